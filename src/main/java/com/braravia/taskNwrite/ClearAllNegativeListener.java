/*
 * Negative button of the clear-all confirmation; it only cancels the dialog and keeps no reference
 * to its parent listener.
 */
package com.braravia.taskNwrite;

import android.content.DialogInterface;

final class ClearAllNegativeListener implements DialogInterface.OnClickListener {
    ClearAllNegativeListener(LongClickClearListener parentListener) {
    }

    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
