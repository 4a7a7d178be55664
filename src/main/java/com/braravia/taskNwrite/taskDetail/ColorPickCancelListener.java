/*
 * Handles the picker's back button by doing nothing. The palette listener passed in is not kept.
 */
package com.braravia.taskNwrite.taskDetail;

import android.content.DialogInterface;

final class ColorPickCancelListener implements DialogInterface.OnClickListener {

    ColorPickCancelListener(ColorPaletteClickListener colorPaletteClickListener) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
