/*
 * Scrolls the thumbnail list by the summed bitmap widths of the pages before the current one,
 * taking the note number as 1-based; number 3 with widths 300, 300, 150 scrolls by 600.
 */
package com.braravia.taskNwrite.taskDetail;

final class ScrollToCurrentRunnable implements Runnable {

	private PageThumbnailNavigation pageThumbnailNavigation;

	ScrollToCurrentRunnable(PageThumbnailNavigation pageThumbnailNavigation) {
		this.pageThumbnailNavigation = pageThumbnailNavigation;
	}

	@Override
	public final void run() {
		int i = 0;
		int accWidth = 0;
		for (Integer thumbnailWidth : this.pageThumbnailNavigation.thumbnailWidths) {
			if (i < this.pageThumbnailNavigation.noteBlock.getCurrentNote()
					.getNoteNumber() - 1) {
				accWidth += thumbnailWidth.intValue();
			}
			i += 1;
		}
		this.pageThumbnailNavigation.scrollView.scrollBy(accWidth, 0);
	}
}
