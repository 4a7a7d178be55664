/*
 * Dialog button handler that cancels its dialog; the constructor takes the activity but keeps no
 * reference to it.
 */
package com.braravia.taskNwrite;

import android.content.DialogInterface;

final class CancelOnClickListener implements DialogInterface.OnClickListener {

    CancelOnClickListener(WhiteBoardActivity activity) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
