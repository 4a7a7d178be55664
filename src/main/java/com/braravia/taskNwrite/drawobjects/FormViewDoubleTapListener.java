/*
 * Handles taps on a form for its touch listener: a double tap enters edit mode, and a confirmed
 * single tap toggles edit mode or rotates, then hides the tool menu.
 */
package com.braravia.taskNwrite.drawobjects;

import android.view.MotionEvent;

final class FormViewDoubleTapListener implements android.view.GestureDetector.OnDoubleTapListener
{
	private OnTouchListenerFormView touchView;

	FormViewDoubleTapListener( OnTouchListenerFormView touchView )
	{
		this.touchView = touchView;
	}

	@Override
	public boolean onDoubleTap( MotionEvent event )
	{
		touchView.setEditText();
		return false;
	}

	@Override
	public boolean onDoubleTapEvent( MotionEvent e )
	{
		return false;
	}

	@Override
	public boolean onSingleTapConfirmed( MotionEvent e )
	{
		switch ( e.getAction() & MotionEvent.ACTION_MASK )
		{
			// ACTION_DOWN has no break, so it falls through and is handled the same as ACTION_UP.
			case MotionEvent.ACTION_DOWN:

			case MotionEvent.ACTION_UP:
				if ( touchView.formView.isMoveable() ||  touchView.formView.isEditable )
				{
					if ( touchView.formView.isEditable ==false  )
					{
						touchView.setEditText();
					}
					else
					{
						touchView.setUnEditText();
					}
				}
				else
				{
					touchView.rotate();
				}
				break;
		}
		touchView.whiteBoardActivity.getToolMenu().hide( true );
		// Returning false leaves the tap unconsumed.
		return false;
	}

}
