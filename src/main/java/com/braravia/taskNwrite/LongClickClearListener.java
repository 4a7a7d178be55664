/*
 * Long-press handler that asks for confirmation before clearing all drawing lines.
 */
package com.braravia.taskNwrite;

import android.app.AlertDialog;
import android.view.View;

final class LongClickClearListener implements View.OnLongClickListener {
    WhiteBoardActivity activity;

    LongClickClearListener(WhiteBoardActivity activity) {
        this.activity = activity;
    }

    public final boolean onLongClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        // The dialog cannot be cancelled by back or an outside touch; yes delegates to
        // ClearAllPositiveListener and no only cancels.
        builder.setMessage(this.activity.getString(R.string.delete_all_drawing_line_question)).setCancelable(false).setPositiveButton(this.activity.getString(android.R.string.yes), new ClearAllPositiveListener(this)).setNegativeButton(this.activity.getString(android.R.string.no), new ClearAllNegativeListener(this));
        builder.create().show();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
