/*
 * Drives dragging of one thumbnail. Every event reaches the gesture detector first, so DOWN clears
 * dragImage and a long press may create it, and pages move only while it is non-null. DOWN stores
 * the touch offset, MOVE drags the copy, autoscrolls and highlights the drop slot, and UP moves
 * the page if the order changes, then removes the copy and the highlight.
 */
package com.braravia.taskNwrite.taskDetail;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.braravia.taskNnote.taskModel.Note_v2;

final class ThumbnailTouchListener implements View.OnTouchListener {

	private PageThumbnailNavigation pageThumbnailNavigation;
	private final GestureDetector gestureDetector;
	private final int position;
	private float diff_x;
	private float diff_y;
	private final Note_v2 note;

	ThumbnailTouchListener(PageThumbnailNavigation pageThumbnailNavigation,
			GestureDetector gestureDetector, int pos, Note_v2 thisNote) {
		this.pageThumbnailNavigation = pageThumbnailNavigation;
		this.gestureDetector = gestureDetector;
		this.position = pos;
		this.note = thisNote;
		this.diff_x = 0.0F;
		this.diff_y = 0.0F;
		// -1 means no drop slot is highlighted.
		lastTargetIndex = -1;
	}

	private int lastTargetIndex;

	@Override
	public final boolean onTouch(View v, MotionEvent e) {
		this.gestureDetector.onTouchEvent(e);

		switch (e.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// Offset of the finger within the thumbnail, kept so the copy stays under the finger
			// at the same point.
			this.diff_x = e.getX();
			this.diff_y = e.getY();
			break;
		case MotionEvent.ACTION_UP:
			int pos = this.position;
			if (this.pageThumbnailNavigation.dragImage != null) {
				this.pageThumbnailNavigation.scrollView.setScrollingEnabled(true);
				float x = e.getRawX() - this.diff_x;
				// findTargetIndex reads the drag image's x, which the last MOVE set to this same
				// value.
				int newPos = this.pageThumbnailNavigation
						.findTargetIndex(x);
				// only move on if the new position is different from the old one
				// Target p or p+1 leaves the page where it is, so no move happens.
				if ((pos != newPos) && (pos + 1 != newPos)) {
					this.pageThumbnailNavigation.moveThumbnail(pos, newPos,
							this.note);
				}
			}
			this.pageThumbnailNavigation.thumbnailLayout
					.removeView(this.pageThumbnailNavigation.dragImage);
			this.pageThumbnailNavigation.clearSelection();
			// clearSelection leaves the field set, so it is nulled here.
			this.pageThumbnailNavigation.selectedLabel = null;
			break;
		case MotionEvent.ACTION_MOVE:
			if (this.pageThumbnailNavigation.dragImage != null) {
				float x = e.getRawX() - this.diff_x;
				float y = e.getRawY() - this.diff_y;
				// The list's own scrolling is locked during a drag and unlocked on UP; autoScroll
				// moves it instead.
				this.pageThumbnailNavigation.scrollView.setScrollingEnabled(false);

				this.pageThumbnailNavigation.dragImage.setX(x);
				this.pageThumbnailNavigation.dragImage.setY(y);
				// scroll the list when the drag comes near an edge
				this.pageThumbnailNavigation.autoScroll(e.getRawX());
				int newPos = this.pageThumbnailNavigation
						.findTargetIndex(x);
				// highlight the new target
				if ((this.position != newPos) && (this.position + 1 != newPos)) {
					// Highlighting is redone only when the slot changes; for a page at position 1,
					// slots 1 and 2 clear it and slot 3 highlights the label at child 6.
					if (lastTargetIndex != newPos) {
						this.pageThumbnailNavigation.highlightSelected(newPos);
						lastTargetIndex = newPos;
					}
				} else {
					lastTargetIndex = -1;
					this.pageThumbnailNavigation.clearSelection();
				}
			}
			break;
		}
		return false;
	}
}
