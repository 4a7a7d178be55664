/*
 * Gesture handler for library forms that reacts to nothing: the constructor drops its listener,
 * the void callbacks are empty and every boolean callback returns false, so no gesture is
 * consumed.
 */
package com.braravia.taskNwrite.drawobjects;

import android.view.MotionEvent;

final class FormViewLibGestureListener implements android.view.GestureDetector.OnGestureListener
{
	

	FormViewLibGestureListener( OnTouchListenerFormView4Lib touchView )
	{
		
	}

	@Override
	public boolean onDown( MotionEvent event )
	{
		return false;
	}

	@Override
	public boolean onFling( MotionEvent e1, MotionEvent e2, float velocityX, float velocityY )
	{
		
		return false;
	}

	@Override
	public void onLongPress( MotionEvent event )
	{
		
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
		return false;
	}

}
