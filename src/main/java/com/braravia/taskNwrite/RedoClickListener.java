/*
 * Click listener that calls redo() on the WhiteBoardActivity_ it was built with, whichever view
 * was clicked.
 */
package com.braravia.taskNwrite;

import android.view.View;

final class RedoClickListener implements View.OnClickListener {

	private WhiteBoardActivity_ activity;

	RedoClickListener(WhiteBoardActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.redo();
	}
}
