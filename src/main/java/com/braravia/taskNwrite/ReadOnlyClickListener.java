/*
 * Click listener that calls toggleReadOnly() on the WhiteBoardActivity_ it was built with,
 * whichever view was clicked.
 */
package com.braravia.taskNwrite;

import android.view.View;

final class ReadOnlyClickListener implements View.OnClickListener {

	private WhiteBoardActivity_ activity;

	ReadOnlyClickListener(WhiteBoardActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.toggleReadOnly();
	}
}
