/*
 * Shows the line's point views and makes it moveable; when both mX and mY exceed -1, all points
 * shift by the distance from the first point of the task's formViewLine to (mX, mY). Example: mX
 * 100 with that point at X 40 shifts by 60.
 */
package com.braravia.taskNwrite.drawobjects;

import android.view.View;

final class PostMoveRunnable implements Runnable
{
	private final FormViewLine line;
	private final float mX;
	private final float mY;
	private DelayedMoveTask moveTask;

	PostMoveRunnable(DelayedMoveTask moveTask, FormViewLine line, float mX, float mY)
	{
		this.moveTask = moveTask;
		this.line = line;
		this.mX = mX;
		this.mY = mY;
	}

	@Override
	public void run()
	{
		line.showPointViews(View.VISIBLE);
		line.setMoveable(true);

		if (-1 < mX && -1 < mY)
		{
			float diffX = mX - moveTask.formViewLine.buttonList.get(0).getFormGUIPoint().getPos_X();
			float diffY = mY - moveTask.formViewLine.buttonList.get(0).getFormGUIPoint().getPos_Y();
			line.moveAllPointsToNewCoordinate(diffX, diffY);
		}
	}
}
