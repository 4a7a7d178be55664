/*
 * Switches the brush dialog to the highlighter tool, turning the current paint color translucent,
 * and marks the marker button active without closing the dialog.
 */
package com.braravia.taskNwrite.taskDetail;

import android.view.View;

import com.braravia.taskNwrite.WhiteBoardState;

final class MarkerClickListener implements View.OnClickListener {

    private PaintBrushDialog dialog;

    MarkerClickListener(PaintBrushDialog d) {
        dialog = d;
    }

    @Override
    public final void onClick(View v) {
        // Nothing happens when the marker is already selected, so repeated taps cannot flip the
        // alpha bit back.
        if (dialog.toolType != 1) {
            dialog.toolType = 1;
            int color = dialog.board.getPaintColor();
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
                    // Flipping the top bit makes an opaque color half transparent, so 0xFF0084C8
                    // becomes 0x7F0084C8. PenClickListener flips it back.
                    color = Integer.MIN_VALUE + color;
                    dialog.board.setPaintColor(color, false);
                    dialog.previewView.setStrokeColor(color);
                    break;
            }
            dialog.board.setPaintChanged(true);
            dialog.previewView.invalidate();
            dialog.highlightTool(v);
        }
    }
}
