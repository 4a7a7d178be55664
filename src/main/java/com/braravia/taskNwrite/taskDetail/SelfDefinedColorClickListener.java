/*
 * Applies the color stored in one custom slot to the board for the current tool and closes the
 * brush dialog, following the same steps as ColorClickListener.
 */
package com.braravia.taskNwrite.taskDetail;

import android.view.View;

import com.braravia.taskNwrite.WhiteBoardState;

final class SelfDefinedColorClickListener implements View.OnClickListener {

    private final int slot;
    private PaintBrushDialog dialog;

    SelfDefinedColorClickListener(PaintBrushDialog d, int slotNumber) {
        dialog = d;
        slot = slotNumber;
    }

    @Override
    public final void onClick(View v) {
        // setupCustomColorButton seeds every slot with -1, so the unboxing here always finds a
        // value. An unpicked slot gives opaque white (0xFFFFFFFF).
        int c = dialog.customColors.get(slot);
        switch (dialog.toolType) {
            case 0:
                WhiteBoardState.getInstance().setPageIndex(0);
                // Normal
                dialog.board.setPaintColor(c, true);
                dialog.previewView.setStrokeColor(c);
                break;
            case 1:
                // Highlight
                WhiteBoardState.getInstance().setPageIndex(1);
                // In marker mode the top bit is flipped, so an unpicked white slot becomes
                // 0x7FFFFFFF.
                int highLightColor = Integer.MIN_VALUE + c;
                dialog.board.setPaintColor(highLightColor, false);
                dialog.previewView.setStrokeColor(highLightColor);
                break;
        }
        dialog.board.setPaintChanged(true);
        dialog.previewView.invalidate();
        dialog.dismiss();
    }
}
