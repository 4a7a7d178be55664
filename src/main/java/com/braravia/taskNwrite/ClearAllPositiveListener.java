/*
 * Positive button of the clear-all confirmation; it reaches the activity through the long-click
 * listener that built the dialog and calls clearAllLines on it.
 */
package com.braravia.taskNwrite;

import android.content.DialogInterface;

final class ClearAllPositiveListener implements DialogInterface.OnClickListener {
    private LongClickClearListener parentListener;

    ClearAllPositiveListener(LongClickClearListener parentListener) {
        this.parentListener = parentListener;
    }

    public final void onClick(DialogInterface dialog, int id) {
        this.parentListener.activity.clearAllLines();
    }
}
