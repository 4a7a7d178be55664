/*
 * Switches the brush dialog back to the pen tool and marks the pen button active without closing
 * the dialog. It also returns the highlighter's translucent paint color to full alpha.
 */
package com.braravia.taskNwrite.taskDetail;

import android.view.View;

import com.braravia.taskNwrite.WhiteBoardState;

final class PenClickListener implements View.OnClickListener {

    private PaintBrushDialog dialog;

    PenClickListener(PaintBrushDialog d) {
        dialog = d;
    }

    @Override
    public final void onClick(View v) {
        // The switch is skipped when the pen is already selected, so the alpha bit is not flipped
        // twice.
        if (dialog.toolType != 0) {
            dialog.toolType = 0;
            // Subtracting Integer.MIN_VALUE wraps around and flips the same top bit that
            // MarkerClickListener flipped, so 0x7F0084C8 becomes 0xFF0084C8.
            int color = dialog.board.getPaintColor() - Integer.MIN_VALUE;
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
