/*
 * Sets the brush dialog's width bar to a preset width and then closes the dialog.
 */
package com.braravia.taskNwrite.taskDetail;

import android.view.View;

final class BrushWidthClickListener implements View.OnClickListener {

    private PaintBrushDialog dialog;
    private final float brushWidth;

    BrushWidthClickListener(PaintBrushDialog d, float sizeW) {
        dialog = d;
        brushWidth = sizeW;
    }

    @Override
    public final void onClick(View v) {
        // This inverts the seek listener's (progress + 1) / 2, so 2.5f gives 4, which reads back
        // as 2.5. setProgress fires that listener when the value changes.
        int width = (int) (brushWidth * 2 - 1);
        dialog.widthSeekBar.setProgress(width);
        dialog.dismiss();
    }
}
