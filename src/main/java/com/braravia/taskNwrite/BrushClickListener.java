/*
 * Click listener that calls brush() on the WhiteBoardActivity_ it was built with, whichever view
 * was clicked.
 */
package com.braravia.taskNwrite;

import android.view.View;

final class BrushClickListener implements View.OnClickListener {

	private WhiteBoardActivity_ activity;

	BrushClickListener(WhiteBoardActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.brush();
	}
}
