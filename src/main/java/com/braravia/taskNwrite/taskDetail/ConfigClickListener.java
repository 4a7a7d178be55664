/*
 * Saves the dialog's current settings as app defaults, shows a confirmation toast and closes the
 * dialog.
 */
package com.braravia.taskNwrite.taskDetail;

import android.view.View;
import android.widget.Toast;

import com.braravia.taskNwrite.AppSettings;
import com.braravia.taskNwrite.R;

final class ConfigClickListener implements View.OnClickListener {

    private PaintBrushDialog dialog;

    ConfigClickListener(PaintBrushDialog d) {
        dialog = d;
    }

    @Override
    public final void onClick(View v) {
        // In default mode the board's brush width holds the value the seek listener last set, and
        // it is saved as the erase thickness. Otherwise the color is saved as its decimal int, so
        // opaque black is stored as -16777216.
        if (dialog.isDefaultMode) {
            AppSettings.getInstance().saveEraseThickness(
                    "" + dialog.board.getBrushWidth(), v.getContext());
            Toast.makeText(dialog.context,
                    dialog.context.getString(R.string.set_default_erase_line),
                    Toast.LENGTH_SHORT).show();
        } else {
            // Save paint color and brush width as default settings
            AppSettings
                    .getInstance()
                    .saveLineColorAndThickness(
                            String.valueOf(dialog.board.getPaintColor()),
                            "" + dialog.board.getBrushWidth(),
                            v.getContext());
            Toast.makeText(dialog.context,
                    dialog.context.getString(R.string.set_default_line),
                    Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
