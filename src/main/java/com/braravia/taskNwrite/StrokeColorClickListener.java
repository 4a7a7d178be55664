/*
 * Click listener that calls strokeColor() on the WhiteBoardActivity_ it was built with, whichever
 * view was clicked.
 */
package com.braravia.taskNwrite;

import android.view.View;

final class StrokeColorClickListener implements View.OnClickListener {

	private WhiteBoardActivity_ activity;

	StrokeColorClickListener(WhiteBoardActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.strokeColor();
	}
}
