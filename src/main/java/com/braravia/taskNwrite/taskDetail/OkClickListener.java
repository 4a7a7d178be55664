/*
 * Closes the brush dialog. The chosen width and color were already applied while editing.
 */
package com.braravia.taskNwrite.taskDetail;

import android.view.View;

final class OkClickListener implements View.OnClickListener {

    private PaintBrushDialog dialog;

    OkClickListener(PaintBrushDialog d) {
        dialog = d;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
