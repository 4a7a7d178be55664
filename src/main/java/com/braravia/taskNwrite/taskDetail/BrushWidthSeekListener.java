/*
 * Turns the seek bar's progress into a brush width and applies it to the board and the preview
 * while the bar moves. The width therefore takes effect before the dialog is closed.
 */
package com.braravia.taskNwrite.taskDetail;

import android.widget.SeekBar;

import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.WhiteBoardState;

final class BrushWidthSeekListener implements SeekBar.OnSeekBarChangeListener {

    private PaintBrushDialog dialog;

    BrushWidthSeekListener(PaintBrushDialog d) {
        dialog = d;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        // Each step is half a unit: progress 0 gives 0.5, 4 gives 2.5 and 13 gives 7.0.
        float brushWidth = (float) (progress + 1) / 2;
        dialog.sizeText.setText(dialog.context.getString(R.string.brush_width)
                + ": " + brushWidth);
        // The width is stored on the board in both modes, and ConfigClickListener reads it back
        // from there when saving defaults.
        dialog.board.setBrushWidth(brushWidth);
        // Outside default mode the width is the line thickness and also reaches the board view and
        // its width label. In default mode only the preview and the erase thickness change.
        if (!dialog.isDefaultMode) {
            dialog.previewView.setStrokeColor(dialog.board.getPaintColor());
            dialog.previewView.setStrokeWidth(brushWidth);
            dialog.previewView.invalidate();
            dialog.board.getBoardView().setStrokeWidth(brushWidth);
            dialog.board.getBoardView().invalidate();
            WhiteBoardState.getInstance().setLineThickness(brushWidth);
            dialog.board.getBrushWidthText().setText(brushWidth + "");
        } else {
            dialog.previewView.setStrokeWidth(brushWidth);
            dialog.previewView.invalidate();
            WhiteBoardState.getInstance().setEraseThickness(brushWidth);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
