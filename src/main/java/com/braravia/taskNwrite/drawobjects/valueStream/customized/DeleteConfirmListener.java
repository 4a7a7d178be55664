package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import android.content.DialogInterface;
import android.util.Log;

import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBox;

/**
 * Positive button of the delete dialog: removes the item at the stored position from the adapter
 * and, unless the box is loading or shown on lib, shrinks the box view and its stored form height
 * by two grid cells.
 */
final class DeleteConfirmListener implements DialogInterface.OnClickListener {

	private ItemRemoveListener parent;
	private final int position;
	
	DeleteConfirmListener(ItemRemoveListener parent, int position) {
		this.parent = parent;
		// Position captured when the dialog was built.
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {

		Log.d("position ...    ", "" + this.position);
		// Looks the item up by position and removes it by reference.
		this.parent.box.valueStreamDataBoxAdapter.remove(this.parent.box.valueStreamDataBoxAdapter.getItem(this.position));

		if(!this.parent.box.isLoading && !this.parent.box.isShownOnlib){
			// Any exception during resizing is swallowed, so the removal above still stands.
			try {
				// Shrink the box by two grid cells
				final FormViewCustomizedDataBox box = this.parent.box;
				// Starts from the current measured height, e.g. 300 px with caroSize 25 becomes
				// 250 px.
				box.getLayoutParams().height = (int) (box.getHeight() - 2.0F * box.caroSize);
				box.requestLayout();
				((FormGUIValueStreamDataBox) box.formGUI).setForm_height(((FormGUIValueStreamDataBox) box.formGUI).getForm_height() - 2);
			} catch (final Exception e) {
			}
		}

	}
}
