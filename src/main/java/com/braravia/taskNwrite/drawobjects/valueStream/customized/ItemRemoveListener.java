package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import android.app.AlertDialog;

import com.mobeta.android.dslv.DragSortListView;
import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItem;

/**
 * Remove handler for the drag-sort list that asks for confirmation before deleting. It shows a
 * dialog naming the item, its value and unit. The yes button deletes the item through
 * DeleteConfirmListener, and the no button restores the list through DeleteCancelListener.
 */
final class ItemRemoveListener implements DragSortListView.RemoveListener {

	/**
	 * Package-visible so both dialog listeners can reach the box and its adapter.
	 */
	final FormViewCustomizedDataBox box;

	ItemRemoveListener(FormViewCustomizedDataBox box) {
		this.box = box;
	}

	@Override
	public final void remove(final int which_item) {

		final AlertDialog.Builder alertbox = new AlertDialog.Builder(this.box.getContext());
		
		// The cast requires every adapter item to be a FormGUIValueStreamDataBoxItem.
		final FormGUIValueStreamDataBoxItem whichitem = (FormGUIValueStreamDataBoxItem)this.box.valueStreamDataBoxAdapter.getItem(which_item);
		
		// The message is the delete_confirm string, a newline, then "Name; 5; pcs". Because it is
		// not cancelable, only the two buttons close it.
		alertbox.setMessage(this.box.getContext().getString(R.string.delete_confirm)+"\n "+this.box.mapItemName(whichitem)+"; "+whichitem.getValue()+"; "+whichitem.getUnit())
		.setCancelable(false)
		.setPositiveButton(this.box.getContext().getString(android.R.string.yes), new DeleteConfirmListener(this, which_item))
		.setNegativeButton(this.box.getContext().getString(android.R.string.no), new DeleteCancelListener(this));

		final AlertDialog alert = alertbox.create();
		alert.show();

	}
}
