/*
 * Confirmation button handler that shows a short toast, deletes the activity's current page and
 * closes the page menu. When built with closeAfterDelete set, it also simulates a tap on the page
 * button after the menu closes.
 */
package com.braravia.taskNwrite;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

final class DeletePageClickListener implements DialogInterface.OnClickListener {
    private final Context context;
    private final boolean closeAfterDelete;
    private WhiteBoardActivity activity;

    DeletePageClickListener(WhiteBoardActivity activity, Context context, boolean closeAfterDelete) {
        this.activity = activity;
        this.context = context;
        this.closeAfterDelete = closeAfterDelete;
    }

    public final void onClick(DialogInterface dialog, int id) {
        Toast.makeText(this.activity, this.context.getString(R.string.page_is_deleted), Toast.LENGTH_SHORT).show();
        this.activity.deleteCurrentPage();
        // Either view may still be null; in that case the menu close and the optional button click
        // are both skipped.
        if (this.activity.pageMenu != null && this.activity.pageButton != null) {
            this.activity.pageMenu.close();
            if (this.closeAfterDelete) {
                this.activity.pageButton.performClick();
            }
        }
    }
}
