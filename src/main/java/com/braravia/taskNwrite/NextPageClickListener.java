/*
 * Click listener that calls nextPage() on the WhiteBoardActivity_ it was built with, whichever
 * view was clicked.
 */
package com.braravia.taskNwrite;

import android.view.View;

final class NextPageClickListener implements View.OnClickListener {

	private WhiteBoardActivity_ activity;

	NextPageClickListener(WhiteBoardActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.nextPage();
	}
}
