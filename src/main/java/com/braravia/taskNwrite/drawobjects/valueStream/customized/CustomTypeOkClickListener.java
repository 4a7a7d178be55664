/*
 * Confirms a custom item type: the adapter stores the edited text as the item's type, the label
 * shows the trimmed text, and the dialog is cancelled.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItem;

final class CustomTypeOkClickListener implements View.OnClickListener {
	private ValueStreamDataBoxAdapter adapter;
	private final FormGUIValueStreamDataBoxItem item;
	private final EditText editText;
	private final TextView textView;
	private final Dialog dialog;

	CustomTypeOkClickListener(ValueStreamDataBoxAdapter adapter, FormGUIValueStreamDataBoxItem item, EditText edit, TextView textView, Dialog dialog) {
		this.adapter = adapter;
		this.item = item;
		this.editText = edit;
		this.textView = textView;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// The adapter is called before the label changes, so the item holds the new type by the
		// time it is shown.
		this.adapter.setCustomType(this.item, this.editText);
		// Whitespace is trimmed for display, e.g. "  Lot  " shows as "Lot".
		this.textView.setText(this.editText.getText().toString().trim());
		this.dialog.cancel();
	}
}
