/*
 * Dismiss listener for the quick-action popup. It takes the selection listener but ignores it and
 * does nothing when the popup closes.
 */
package com.braravia.taskNwrite.drawobjects;

final class QuickActionDismissListener implements net.londatiga.android.QuickAction.OnDismissListener {

    QuickActionDismissListener(OnTouchListenerFormViewSelection s) {
    }

    @Override
    public final void onDismiss() {
    }

}
