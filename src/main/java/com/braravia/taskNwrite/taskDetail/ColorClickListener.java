/*
 * Applies one fixed palette color to the board for the current tool and closes the brush dialog.
 */
package com.braravia.taskNwrite.taskDetail;

import android.view.View;

import com.braravia.taskNwrite.WhiteBoardState;

final class ColorClickListener implements View.OnClickListener {

    private PaintBrushDialog dialog;
    private final int color;

    ColorClickListener(PaintBrushDialog d, int colorValue) {
        dialog = d;
        color = colorValue;
    }

    @Override
    public final void onClick(View view) {
        // Tool types 0 and 1 also write the tool into WhiteBoardState's page index, which the next
        // dialog starts from. Any other value only repaints and dismisses.
        switch (dialog.toolType) {
            case 0:
                WhiteBoardState.getInstance().setPageIndex(0);
                // Normal
                dialog.board.setPaintColor(color, true);
                dialog.previewView.setStrokeColor(color);
                break;
            case 1:
                // Highlight
                WhiteBoardState.getInstance().setPageIndex(1);
                // Adding Integer.MIN_VALUE flips the int's top bit, which is the high bit of
                // alpha, so 0xFF0084C8 becomes the half-transparent 0x7F0084C8.
                int highLightColor = Integer.MIN_VALUE + color;
                dialog.board.setPaintColor(highLightColor, false);
                dialog.previewView.setStrokeColor(highLightColor);
                break;
        }
        dialog.board.setPaintChanged(true);
        dialog.previewView.invalidate();
        dialog.dismiss();
    }
}
