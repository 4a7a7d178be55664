/*
 * Dialog button handler that only cancels its own dialog; the activity argument is ignored.
 */
package com.braravia.taskNwrite;

import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener {

    CancelDialogClickListener(WhiteBoardActivity activity) {
    }

    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
