/*
 * Click listener that calls deletePage() on the WhiteBoardActivity_ it was built with, whichever
 * view was clicked.
 */
package com.braravia.taskNwrite;

import android.view.View;

final class DeletePageButtonClickListener implements View.OnClickListener {

	private WhiteBoardActivity_ activity;

	DeletePageButtonClickListener(WhiteBoardActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.deletePage();
	}
}
