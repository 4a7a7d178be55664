/*
 * Click listener that calls share() on the WhiteBoardActivity_ it was built with, whichever view
 * was clicked.
 */
package com.braravia.taskNwrite;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {

	private WhiteBoardActivity_ activity;

	ShareClickListener(WhiteBoardActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.share();
	}
}
