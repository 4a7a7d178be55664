/*
 * Click handler for the custom-type option: it asks the adapter to open its custom-type dialog for
 * this item and label, then dismisses the current dialog.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItem;

final class CustomTypeRadioClickListener implements View.OnClickListener {
	private ValueStreamDataBoxAdapter adapter;
	private final FormGUIValueStreamDataBoxItem item;
	private final TextView textView;
	private final Dialog dialog;

	CustomTypeRadioClickListener(ValueStreamDataBoxAdapter adapter, FormGUIValueStreamDataBoxItem item, TextView textView, Dialog dialog) {
		this.adapter = adapter;
		this.item = item;
		this.textView = textView;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// The item and label are passed on so the custom dialog's OK button can update them.
		this.adapter.createCustomdialog(this.item, this.textView);
		this.dialog.dismiss();
	}

}
