/*
 * Gesture callbacks for a line form in which only a long press acts; every other callback returns
 * false or does nothing.
 */
package com.braravia.taskNwrite.drawobjects;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class FormViewLineGestureListener implements GestureDetector.OnGestureListener
{
	private FormViewLine formViewLine;

	FormViewLineGestureListener(FormViewLine formViewLine)
	{
		this.formViewLine = formViewLine;
	}

	@Override
	public boolean onDown(MotionEvent e)
	{
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e)
	{
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e)
	{
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float v, float v2)
	{
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e)
	{
		if (formViewLine.isPointInMoveableRange(e.getX(), e.getY(), FormViewLine.BUTTON_WIDTH / 2.0F))
		{
			// A long press near the line anchors the quick-action menu at the second entry of
			// buttonList, so the list needs at least two buttons, then makes the line moveable and
			// shows its points.
			formViewLine.quickAction.show(formViewLine.buttonList.get(1));
			formViewLine.isMoveable = true;
			formViewLine.showPointViews(View.VISIBLE);
		}
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		return false;
	}
}
