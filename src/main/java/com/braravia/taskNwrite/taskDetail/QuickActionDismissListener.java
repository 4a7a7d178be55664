/*
 * Dismiss handler for the page action menu that does nothing when the menu closes.
 */
package com.braravia.taskNwrite.taskDetail;

final class QuickActionDismissListener implements net.londatiga.android.QuickAction.OnDismissListener {
	
	QuickActionDismissListener(PageThumbnailNavigation pageThumbnailNavigation) {
	}

	@Override
	public final void onDismiss() {
	}
}
