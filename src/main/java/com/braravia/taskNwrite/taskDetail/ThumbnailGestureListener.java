/*
 * Starts a page drag on long press. Each gesture begins with onDown clearing dragImage. Unless
 * longTouchMode is already set, onLongPress sets it, vibrates for 50 ms, copies the thumbnail's
 * drawing cache into a new ImageView added to the strip's root layout, and posts
 * InvalidateRunnable to redraw and clear the flag. The other callbacks do nothing.
 */
package com.braravia.taskNwrite.taskDetail;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

final class ThumbnailGestureListener implements GestureDetector.OnGestureListener {

	PageThumbnailNavigation pageThumbnailNavigation;
	private final View view;

	ThumbnailGestureListener(
			PageThumbnailNavigation pageThumbnailNavigation, View iv) {
		this.pageThumbnailNavigation = pageThumbnailNavigation;
		this.view = iv;
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public final void onShowPress(MotionEvent e) {
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		return false;
	}

	@Override
	public final void onLongPress(final MotionEvent e) {
		Log.d("PageThumbnailNavigation - isLongTouchMode",
				String.valueOf(this.pageThumbnailNavigation.longTouchMode));
		if (!this.pageThumbnailNavigation.longTouchMode) {
			this.pageThumbnailNavigation.longTouchMode = true;
			this.pageThumbnailNavigation.myVib.vibrate(50L);
			this.pageThumbnailNavigation.dragImage = new ImageView(
					this.pageThumbnailNavigation.context);
			
			// Dropping the cache first makes getDrawingCache capture the thumbnail afresh.
			this.view.destroyDrawingCache();
			this.pageThumbnailNavigation.dragImage.setImageBitmap(this.view
					.getDrawingCache());
			this.pageThumbnailNavigation.thumbnailLayout
					.addView(this.pageThumbnailNavigation.dragImage);
			// rawX minus x is the touched view's left edge in screen pixels, so a touch at rawX
			// 420 and x 20 places the copy at 405.
			this.pageThumbnailNavigation.dragImage.setX(e.getRawX()
					- e.getX() + 5.0F);
			this.pageThumbnailNavigation.dragImage.setY(e.getRawY()
					- e.getY() + 5.0F);
			this.pageThumbnailNavigation.handler.post(new InvalidateRunnable(
					this));
		}
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {
		return false;
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		this.pageThumbnailNavigation.dragImage = null;
		return false;
	}
}
