/*
 * Click listener that calls previousPage() on the WhiteBoardActivity_ it was built with, whichever
 * view was clicked.
 */
package com.braravia.taskNwrite;

import android.view.View;

final class PreviousPageClickListener implements View.OnClickListener {

	private WhiteBoardActivity_ activity;

	PreviousPageClickListener(WhiteBoardActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.previousPage();
	}
}
