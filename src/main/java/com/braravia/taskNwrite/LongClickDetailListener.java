/*
 * Long-press handler that constructs a PaintBrushDialog for the activity, then tells the activity
 * a detail dialog opened; it consumes the long press.
 */
package com.braravia.taskNwrite;

import android.view.View;

import com.braravia.taskNwrite.taskDetail.PaintBrushDialog;

final class LongClickDetailListener implements View.OnLongClickListener {
    private WhiteBoardActivity activity;

    LongClickDetailListener(WhiteBoardActivity activity) {
        this.activity = activity;
    }

    public final boolean onLongClick(View view) {
        new PaintBrushDialog(this.activity, true, true);
        this.activity.onDetailDialogOpened();
        return true;
    }
}
