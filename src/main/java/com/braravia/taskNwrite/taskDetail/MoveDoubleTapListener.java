/*
 * Toggles dragging on each double tap of the moveable view. The move button is shown while
 * dragging is off and hidden while it is on.
 */
package com.braravia.taskNwrite.taskDetail;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class MoveDoubleTapListener implements GestureDetector.OnDoubleTapListener {
	
	private MoveableTouchListener touchListener;
	
	MoveDoubleTapListener(MoveableTouchListener moveTouchListener) {
		touchListener = moveTouchListener;
	}
	@Override
	public final boolean onDoubleTap(MotionEvent event) {
		if (touchListener.isMoveable) {
			touchListener.isMoveable = false;
			touchListener.moveButton.setVisibility(View.VISIBLE);
		} else {
			touchListener.isMoveable = true;
			touchListener.moveButton.setVisibility(View.INVISIBLE);
		}
		// Returning false has no effect here, because MoveableTouchListener ignores the detector's
		// result and always consumes the touch.
		return false;
	}
	@Override
	public final boolean onDoubleTapEvent(MotionEvent event) {
		return false;
	}
	@Override
	public final boolean onSingleTapConfirmed(MotionEvent event) {
		return false;
	}
}
