/*
 * Click handler that adds a new item to the box. Unless the box is loading or shown on lib, it
 * also grows the box view and its stored form height by two grid cells.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import android.view.View;

import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBox;

final class NewItemClickListener implements View.OnClickListener {

	private FormViewCustomizedDataBox box;

	NewItemClickListener(FormViewCustomizedDataBox box) {
		this.box = box;
	}

	@Override
	public final void onClick(View arg0) {
		// The item is created even while loading; only the resize is skipped.
		this.box.createNewItemObject();
		if (!this.box.isLoading) {
			if (!this.box.isShownOnlib) {
				// Any exception during resizing is swallowed, and the new item stays.
				try {
					// Grow the box by two grid cells
					this.box.getLayoutParams().height = (int) (this.box.getHeight() + 2.0F * this.box.caroSize);
					this.box.requestLayout();
					((FormGUIValueStreamDataBox) this.box.formGUI).setForm_height(((FormGUIValueStreamDataBox) this.box.formGUI).getForm_height() + 2);
				} catch (final Exception e) {
				}
			}
		}
	}
}
