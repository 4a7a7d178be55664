/*
 * Click listener that calls zoom100() on the WhiteBoardActivity_ it was built with, whichever view
 * was clicked.
 */
package com.braravia.taskNwrite;

import android.view.View;

final class ZoomClickListener implements View.OnClickListener {

	private WhiteBoardActivity_ activity;

	ZoomClickListener(WhiteBoardActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.zoom100();
	}
}
