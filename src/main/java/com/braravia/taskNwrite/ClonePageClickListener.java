/*
 * Click listener that calls clonePage() on the WhiteBoardActivity_ it was built with, whichever
 * view was clicked.
 */
package com.braravia.taskNwrite;

import android.view.View;

final class ClonePageClickListener implements View.OnClickListener {

	private WhiteBoardActivity_ activity;

	ClonePageClickListener(WhiteBoardActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.clonePage();
	}
}
