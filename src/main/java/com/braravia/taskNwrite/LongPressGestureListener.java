/*
 * Gesture listener for the board view that acts only on a long press; all other callbacks do
 * nothing, and the ones that return a value return false, leaving the event unconsumed.
 */
package com.braravia.taskNwrite;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class LongPressGestureListener implements GestureDetector.OnGestureListener {

	private WhiteBoardActivity.BoardView boardView;

	LongPressGestureListener(WhiteBoardActivity.BoardView boardView) {
		this.boardView = boardView;
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public final void onShowPress(MotionEvent e) {}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
	                              float distanceY) {
		return false;
	}

	@Override
	public final void onLongPress(MotionEvent e) {
		// Popups and any selection are cleared before the overlay is created, so the new overlay
		// starts with nothing else selected.
		boardView.activity.dismissPopups();
		boardView.activity.deselectAll();
		// The activity builds an overlay from the press event with both extra arguments 0, and the
		// returned view is raised above its siblings.
		boardView.activity.createOverlayAt(e, 0.0F, 0.0F).bringToFront();
		// The drawing scroll view is locked only after the overlay has been placed.
		boardView.activity.drawingScrollView.setLocked(true);
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
	                             float velocityY) {
		return false;
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		return false;
	}
}
