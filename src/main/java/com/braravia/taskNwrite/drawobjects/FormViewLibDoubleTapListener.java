/*
 * Double-tap handler for library forms that ignores its touch listener argument and returns false
 * from every callback, so no tap is consumed.
 */
package com.braravia.taskNwrite.drawobjects;

import android.view.MotionEvent;

final class FormViewLibDoubleTapListener implements android.view.GestureDetector.OnDoubleTapListener
{

	FormViewLibDoubleTapListener( OnTouchListenerFormView4Lib touchView )
	{}

	@Override
	public boolean onDoubleTap( MotionEvent event )
	{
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
		return false;
	}

}
