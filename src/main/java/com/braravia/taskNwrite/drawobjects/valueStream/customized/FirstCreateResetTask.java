package com.braravia.taskNwrite.drawobjects.valueStream.customized;

/**
 * Runnable that locks the box's edit text, then clears its first-created flag.
 */
final class FirstCreateResetTask implements Runnable {
	private FormViewCustomizedDataBox box;

	FirstCreateResetTask(FormViewCustomizedDataBox box) {
		this.box = box;
	}

	@Override
	public final void run() {
		this.box.setEditTextUnEditable();
		this.box.isFirstCreated = false;
	}
}
