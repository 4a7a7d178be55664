package com.braravia.taskNwrite.drawobjects;

import android.view.MotionEvent;

/**
 * Gesture callbacks for a form view. Every handler returns false, so the event is never reported
 * as consumed.
 */
final class FormViewGestureListener implements android.view.GestureDetector.OnGestureListener
{
	private OnTouchListenerFormView touchView;

	FormViewGestureListener( OnTouchListenerFormView touchView )
	{
		this.touchView = touchView;
	}

	@Override
	public boolean onDown( MotionEvent event )
	{
		return false;
	}

	@Override
	public boolean onFling( MotionEvent e1, MotionEvent e2, float velocityX, float velocityY )
	{
		// Any fling hides the tool menu.
		touchView.whiteBoardActivity.getToolMenu().hide( true );
		return false;
	}

	@Override
	public void onLongPress( MotionEvent event )
	{
		
		// The quick action popup is shown only while the form is not editable. Edit mode is then
		// always left, the tool menu hidden and rotate called.
		if ( touchView.formView.isEditable() == false )
		{
			touchView.quickAction.show( touchView.formView );
		}
		touchView.setUnEditText();
		touchView.whiteBoardActivity.getToolMenu().hide( true );
		touchView.rotate();
	}

	@Override
	public boolean onScroll( MotionEvent e1, MotionEvent e2, float distanceX, float distanceY )
	{
		return false;
	}

	@Override
	public void onShowPress( MotionEvent event )
	{}

	@Override
	public boolean onSingleTapUp( MotionEvent event )
	{
		touchView.whiteBoardActivity.getToolMenu().hide( true );
		return false;
	}

}
