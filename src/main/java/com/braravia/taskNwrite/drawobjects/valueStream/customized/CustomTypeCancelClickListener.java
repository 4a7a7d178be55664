/*
 * Click handler that cancels the dialog it was built with, closing it without touching any item.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import android.app.Dialog;
import android.view.View;

final class CustomTypeCancelClickListener implements View.OnClickListener {
	private final Dialog dialog;

	CustomTypeCancelClickListener(ValueStreamDataBoxAdapter adapter, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.cancel();
	}
}
