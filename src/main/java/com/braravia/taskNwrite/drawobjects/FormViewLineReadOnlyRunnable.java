/*
 * Wraps the switch of a line form view to read-only in a Runnable, so the change can be posted to
 * a handler and run later.
 */
package com.braravia.taskNwrite.drawobjects;

final class FormViewLineReadOnlyRunnable implements Runnable {
	private FormViewLine formViewLine;

	FormViewLineReadOnlyRunnable(FormViewLine formViewLine) {
		this.formViewLine = formViewLine;
	}

	@Override
	public final void run() {
		formViewLine.setReadOnly(true);
	}
}
