/*
 * Stores a color chosen in the picker into the next custom slot, paints that slot's button with it
 * and makes it the board's paint color. The brush dialog stays open.
 */
package com.braravia.taskNwrite.taskDetail;

import android.content.DialogInterface;

import com.braravia.colorPicker.ColorPickerDialog;

final class ColorPickedListener implements DialogInterface.OnClickListener {

    private final ColorPickerDialog picker;
    private ColorPaletteClickListener paletteListener;

    ColorPickedListener(ColorPaletteClickListener colorPaletteClickListener, ColorPickerDialog pick) {
        paletteListener = colorPaletteClickListener;
        picker = pick;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Cycle through the custom color slots 1..6
        if (paletteListener.dialog.nextCustomSlot == 6) {
            paletteListener.dialog.nextCustomSlot = 1;
        } else {
            paletteListener.dialog.nextCustomSlot++;
        }
        int slotID = paletteListener.dialog.nextCustomSlot;
        paletteListener.dialog.customColors.remove(slotID);
        paletteListener.dialog.customColors.put(slotID, picker.getColor());
        // setupCustomColorButton registered a button for each of slots 1 to 6, so the lookup finds
        // one for every slot this cycle produces.
        paletteListener.dialog.customColorButtons.get(slotID)
                .setBackgroundColor(paletteListener.dialog.customColors.get(slotID));
        paletteListener.dialog.board.setPaintColor(
                paletteListener.dialog.customColors.get(slotID), true);
        paletteListener.dialog.previewView.invalidate();
    }
}
