/*
 * Click listener that calls erase() on the WhiteBoardActivity_ it was built with, whichever view
 * was clicked.
 */
package com.braravia.taskNwrite;

import android.view.View;

final class EraseClickListener implements View.OnClickListener {

	private WhiteBoardActivity_ activity;

	EraseClickListener(WhiteBoardActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.erase();
	}
}
