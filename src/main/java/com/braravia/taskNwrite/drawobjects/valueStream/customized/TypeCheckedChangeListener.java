/*
 * Radio group listener for the type dialog. It passes the checked button id to the adapter, which
 * sets the item's type and label, then dismisses the dialog.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import android.app.Dialog;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItem;

final class TypeCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
	private ValueStreamDataBoxAdapter adapter;
	private final FormGUIValueStreamDataBoxItem item;
	private final TextView textView;
	private final Dialog dialog;

	TypeCheckedChangeListener(ValueStreamDataBoxAdapter adapter, FormGUIValueStreamDataBoxItem item, TextView textView, Dialog dialog) {
		this.adapter = adapter;
		this.item = item;
		this.textView = textView;
		this.dialog = dialog;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// The id is the radio button's view id, which the adapter matches against its layout's
		// button ids.
		this.adapter.setcheckBoxvalue(this.item, this.textView, checkedId);
		// Dismissing right away means one selection closes the dialog.
		this.dialog.dismiss();
	}

}
