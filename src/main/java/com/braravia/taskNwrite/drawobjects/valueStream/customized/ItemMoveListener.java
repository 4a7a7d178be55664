package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import android.util.Log;

import com.mobeta.android.dslv.DragSortListView;
import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;

/**
 * Drop handler for the drag-sort list that moves the dragged item from its old adapter position to
 * its new one.
 */
final class ItemMoveListener implements DragSortListView.DropListener {

	private FormViewCustomizedDataBox box;

	ItemMoveListener(FormViewCustomizedDataBox box) {
		this.box = box;
	}

	@Override
	public final void drop(int from, int to) {
		// Dropping in place changes nothing.
		if (from != to) {
			TaskLifeCycle item = this.box.valueStreamDataBoxAdapter.getItem(from);
			this.box.valueStreamDataBoxAdapter.remove(item);
			// Removing and then inserting at to leaves the item at index to, e.g. from 0 to 2
			// turns [A,B,C] into [B,C,A].
			this.box.valueStreamDataBoxAdapter.insert(item, to);
			Log.d("DSLV", "Selected item is " + this.box.objListView.getCheckedItemPosition());
		}
	}

}
