package com.braravia.colorPicker.views;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

/**
 * Colour picker for a text field: on OK the chosen colour is given to the text that was selected
 * when the dialog was made, or to the whole text if nothing was selected.
 */
public class ColorPickerDialog extends com.braravia.colorPicker.ColorPickerDialog {

	public ColorPickerDialog(Context context, final EditText editText) {
		super(context, editText.getCurrentTextColor());
		// The selection is read once, when the dialog is made; min and max order a selection made
		// backwards, and both are -1 without one.
		final int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
		final int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
		setButton(context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Editable text = editText.getText();
				// An empty selection, a missing one, or a text shortened since then colours the
				// whole text instead.
				if (start >= 0 && start < end && end <= text.length()) {
					// EXCLUSIVE_EXCLUSIVE: text typed at either edge of the span does not take the
					// colour.
					text.setSpan(new ForegroundColorSpan(getColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else {
					editText.setTextColor(getColor());
				}
			}
		});
		// A null listener: Cancel only dismisses the dialog.
		setButton2(context.getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
	}
}
