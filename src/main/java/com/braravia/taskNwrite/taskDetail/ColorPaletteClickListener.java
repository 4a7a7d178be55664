/*
 * Opens a color picker seeded with the board's current paint color, with alpha adjustable. Its OK
 * button stores the choice in a custom slot through ColorPickedListener.
 */
package com.braravia.taskNwrite.taskDetail;

import android.view.View;

import com.braravia.colorPicker.ColorPickerDialog;
import com.braravia.taskNwrite.R;

final class ColorPaletteClickListener implements View.OnClickListener {

    /**
     * The field is package-visible so that ColorPickedListener can reach the brush dialog through
     * this listener.
     */
    PaintBrushDialog dialog;

    ColorPaletteClickListener(PaintBrushDialog d) {
        dialog = d;
    }

    @Override
    public final void onClick(View v) {
        ColorPickerDialog picker = new ColorPickerDialog(dialog.context,
                dialog.board.getPaintColor());
        picker.setAlphaSliderVisible(true);
        picker.setButton(dialog.context.getString(android.R.string.ok),
                new ColorPickedListener(this, picker));
        picker.setButton2(dialog.context.getString(R.string.back),
                new ColorPickCancelListener(this));
        picker.show();
    }
}
