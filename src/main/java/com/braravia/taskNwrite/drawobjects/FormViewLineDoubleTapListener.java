/*
 * Double-tap callbacks for a line form, each hit-tested by isPointInMoveableRange with half of
 * BUTTON_WIDTH as tolerance. A confirmed single tap on the line makes it moveable and shows its
 * point views; a double tap adds a point there, but only when the line is already moveable. Every
 * callback returns false.
 */
package com.braravia.taskNwrite.drawobjects;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class FormViewLineDoubleTapListener implements GestureDetector.OnDoubleTapListener
{
	private FormViewLine formViewLine;

	FormViewLineDoubleTapListener(FormViewLine formViewLine)
	{
		this.formViewLine = formViewLine;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e)
	{
		//check if the(!) line has been touched!
		if (formViewLine.isPointInMoveableRange(e.getX(), e.getY(), FormViewLine.BUTTON_WIDTH / 2.0F))
		{
			formViewLine.isMoveable = true;
			formViewLine.showPointViews(View.VISIBLE);
		}
		return false;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e)
	{
		// Check if the(!) line has been touched
		if (formViewLine.isMoveable && formViewLine.isPointInMoveableRange(e.getX(), e.getY(), FormViewLine.BUTTON_WIDTH / 2.0F))
		{
			formViewLine.addPointToline(e.getX(), e.getY());
		}
		return false;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e)
	{
		return false;
	}
}
