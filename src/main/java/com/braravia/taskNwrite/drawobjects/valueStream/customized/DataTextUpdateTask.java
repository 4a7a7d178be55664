/*
 * Runnable that builds a text summary of the box's adapter items and shows it in the box's data
 * text view.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItem;

final class DataTextUpdateTask implements Runnable {

	private FormViewCustomizedDataBox box;

	DataTextUpdateTask(FormViewCustomizedDataBox box) {
		this.box = box;
	}

	@Override
	public final void run() {
		// An empty adapter leaves the text view blank.
		String describe = "";

		for (int i = 0; i < this.box.valueStreamDataBoxAdapter.getCount(); i++) {
			final FormGUIValueStreamDataBoxItem whichitem = (FormGUIValueStreamDataBoxItem) this.box.valueStreamDataBoxAdapter.getItem(i);
			// Null items are skipped and add nothing.
			if (whichitem != null) {
				describe += this.box.mapItemName(whichitem);

				describe += ": " + whichitem.getValue();

				// Each entry reads name, colon, value, space, unit, then a blank line, e.g. "Name:
				// 5 pcs\n\n".
				describe += " " + whichitem.getUnit() + "\n\n";
			}
		}
		this.box.textview_data.setText(describe);
	}
}
