/*
 * Runnable that passes the activity held by its BoardHost to the static
 * WhiteBoardActivity.refreshActivity when run.
 */
package com.braravia.taskNwrite;

final class DeferredUpdateTask implements Runnable {

	private WhiteBoardActivity.BoardHost host;

	DeferredUpdateTask(WhiteBoardActivity.BoardHost boardHost) {
		this.host = boardHost;
	}

	@Override
	public final void run() {
		WhiteBoardActivity.refreshActivity(host.activity);
	}
}
