/*
 * Handles a pick in the page action menu, acting on the page index stored in targetIndex by the
 * last single tap. Action 2 copies that note, 1 makes it current and deletes the current note, 4
 * inserts before it and 5 after it; other ids change nothing.
 */
package com.braravia.taskNwrite.taskDetail;

import android.view.View;

import com.braravia.taskNnote.taskModel.Note_v2;

final class QuickActionItemListener implements net.londatiga.android.QuickAction.OnActionItemClickListener {

	private PageThumbnailNavigation pageThumbnailNavigation;

	QuickActionItemListener(PageThumbnailNavigation pageThumbnailNavigation) {
		this.pageThumbnailNavigation = pageThumbnailNavigation;
	}

	@Override
	public final void onItemClick(int position, int actionId) {
		// Only the upper bound is checked; with 3 pages a targetIndex of 3 skips every action but
		// still closes.
		if (this.pageThumbnailNavigation.targetIndex < this.pageThumbnailNavigation.noteBlock
				.getNotes().size()) {
			if (actionId == 2) {
				Note_v2 copyNote = this.pageThumbnailNavigation.noteBlock
						.getNotes().get(this.pageThumbnailNavigation.targetIndex);

				this.pageThumbnailNavigation.activity.copyNote(copyNote);
			} else if (actionId == 1) {
				this.pageThumbnailNavigation.noteBlock
						.setCurrentNote(this.pageThumbnailNavigation.noteBlock
								.getNotes().get(
										this.pageThumbnailNavigation.targetIndex));
				this.pageThumbnailNavigation.activity.deleteCurrentNote(
						this.pageThumbnailNavigation.activity, true);
			} else if (actionId == 3) {

			} else if (actionId == 4) {
				this.pageThumbnailNavigation.activity.insertNote(this.pageThumbnailNavigation.targetIndex);
			} else if (actionId == 5) {
				this.pageThumbnailNavigation.activity
						.insertNote(this.pageThumbnailNavigation.targetIndex + 1);
			}

		}
		// Close and the page navigation button click run for every pick; after a copy the strip's
		// list is also scrolled fully right.
		this.pageThumbnailNavigation.close();
		this.pageThumbnailNavigation.activity.pageNavigationButton.performClick();
		if (actionId == 2) {// copy
			this.pageThumbnailNavigation.scrollView.fullScroll(View.FOCUS_RIGHT);
		}
	}
}
