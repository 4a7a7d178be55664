/*
 * Ignores the quick action's dismissal. The touch listener passed in is not kept.
 */
package com.braravia.taskNwrite.taskDetail;

import net.londatiga.android.QuickAction;

final class MoveDismissListener implements QuickAction.OnDismissListener {
	
	MoveDismissListener(MoveableTouchListener moveTouchListener) {
	}
	
	@Override
	public final void onDismiss() {
	}

}
