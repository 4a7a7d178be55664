/*
 * Runnable that locks the box's edit text, then clears its loading flag.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

final class LoadingResetTask implements Runnable {
	private FormViewCustomizedDataBox box;

	LoadingResetTask(FormViewCustomizedDataBox box) {
		this.box = box;
	}

	@Override
	public final void run() {
		this.box.setEditTextUnEditable();
		this.box.isLoading = false;
	}
}
