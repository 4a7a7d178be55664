/*
 * Negative button of the delete dialog: cancels the dialog and refreshes the adapter, so the list
 * redraws with the item still in place.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {
	private ItemRemoveListener parent;

	DeleteCancelListener(ItemRemoveListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {

		dialog.cancel();
		this.parent.box.valueStreamDataBoxAdapter.notifyDataSetChanged();
	}
}
