/*
 * Click listener that calls sync() on the WhiteBoardActivity_ it was built with, whichever view
 * was clicked.
 */
package com.braravia.taskNwrite;

import android.view.View;

final class SyncClickListener implements View.OnClickListener {

	private WhiteBoardActivity_ activity;

	SyncClickListener(WhiteBoardActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.sync();
	}
}
