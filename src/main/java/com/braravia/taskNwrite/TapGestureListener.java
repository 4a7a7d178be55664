/*
 * Tap listener for the board view: a confirmed single tap clears popups and selection, locks the
 * scroll view, switches to read-only and hides the soft keyboard, while a double tap goes to a
 * static activity helper.
 */
package com.braravia.taskNwrite;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

final class TapGestureListener implements GestureDetector.OnDoubleTapListener {

	private WhiteBoardActivity.BoardView boardView;

	TapGestureListener(WhiteBoardActivity.BoardView boardView) {
		this.boardView = boardView;
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent e) {
		boardView.activity.dismissPopups();
		boardView.activity.deselectAll();
		boardView.activity.drawingScrollView.setLocked(true);
		boardView.activity.setReadOnly();
		((InputMethodManager) boardView.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow
				(boardView.getWindowToken(), 0);
		// Returning false reports the tap as not consumed, although all its effects have already
		// run.
		return false;
	}

	@Override
	public final boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}

	@Override
	public final boolean onDoubleTap(MotionEvent e) {
		// The static helper receives the activity and the tap event; the tap stays unconsumed
		// afterwards.
		WhiteBoardActivity.handleDoubleTap(boardView.activity, e);
		return false;
	}
}
