/*
 * Posted when a long press starts a drag: redraws the strip's root layout and clears longTouchMode
 * so a later long press works again.
 */
package com.braravia.taskNwrite.taskDetail;

final class InvalidateRunnable implements Runnable {
	InvalidateRunnable(ThumbnailGestureListener thumbnailGestureListener) {
		this.listener = thumbnailGestureListener;
	}

	private ThumbnailGestureListener listener;

	@Override
	public final void run() {
		listener.pageThumbnailNavigation.thumbnailLayout.invalidate();
		listener.pageThumbnailNavigation.longTouchMode = false;
	}
}
