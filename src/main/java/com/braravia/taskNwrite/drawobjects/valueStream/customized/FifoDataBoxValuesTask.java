/*
 * Sets the FIFO box's edit text to the fixed word FIFO and disables editing. It also uses a 14sp
 * font with no padding.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import android.util.TypedValue;

final class FifoDataBoxValuesTask implements Runnable {
	private FormViewValueStreamDataBoxFifo box;

	FifoDataBoxValuesTask(FormViewValueStreamDataBoxFifo box) {
		this.box = box;
	}

	@Override
	public final void run() {
		this.box.editText.setText("FIFO");
		this.box.editText.setEnabled(false);

		this.box.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		this.box.editText.setPadding(0, 0, 0, 0);
	}
}
