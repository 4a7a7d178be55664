/*
 * Closes the brush dialog. Width and color changes that other listeners already applied stay in
 * effect.
 */
package com.braravia.taskNwrite.taskDetail;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    private PaintBrushDialog dialog;

    CancelClickListener(PaintBrushDialog d) {
        dialog = d;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
