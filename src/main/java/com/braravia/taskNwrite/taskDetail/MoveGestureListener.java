/*
 * Supplies the gesture callbacks that the GestureDetector constructor takes, all doing nothing and
 * returning false. Double taps reach MoveDoubleTapListener through a separate listener, and the
 * touch listener passed in is not kept.
 */
package com.braravia.taskNwrite.taskDetail;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class MoveGestureListener implements GestureDetector.OnGestureListener {
	
	MoveGestureListener(MoveableTouchListener moveTouchListener) {
	}
	@Override
	public final boolean onDown(MotionEvent e) {
		return false;
	}
	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}
	@Override
	public final void onLongPress(MotionEvent e) {
	}
	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		return false;
	}
	@Override
	public final void onShowPress(MotionEvent e) {
	}
	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}
