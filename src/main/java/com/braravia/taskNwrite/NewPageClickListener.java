/*
 * Click listener that calls newPage() on the WhiteBoardActivity_ it was built with, whichever view
 * was clicked.
 */
package com.braravia.taskNwrite;

import android.view.View;

final class NewPageClickListener implements View.OnClickListener {

	private WhiteBoardActivity_ activity;

	NewPageClickListener(WhiteBoardActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.newPage();
	}
}
