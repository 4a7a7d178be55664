/*
 * Click handler that closes the page thumbnail navigation passed at construction.
 */
package com.braravia.taskNwrite.taskDetail;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

	private PageThumbnailNavigation pageThumbnailNavigation;

	CloseClickListener(PageThumbnailNavigation pageThumbnailNavigation) {
		this.pageThumbnailNavigation = pageThumbnailNavigation;
	}

	@Override
	public final void onClick(View v) {
		this.pageThumbnailNavigation.close();
	}
}
