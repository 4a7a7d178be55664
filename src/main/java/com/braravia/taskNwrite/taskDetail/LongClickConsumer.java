/*
 * Consumes every long click on a thumbnail by returning true, doing nothing else.
 */
package com.braravia.taskNwrite.taskDetail;

import android.view.View;

final class LongClickConsumer implements View.OnLongClickListener {
	LongClickConsumer(PageThumbnailNavigation pageThumbnailNavigation) {
	}

	@Override
	public final boolean onLongClick(View view) {
		return true;
	}
}
