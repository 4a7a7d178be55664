/*
 * Click listener that calls stroke() on the WhiteBoardActivity_ it was built with, whichever view
 * was clicked.
 */
package com.braravia.taskNwrite;

import android.view.View;

final class StrokeClickListener implements View.OnClickListener {

	private WhiteBoardActivity_ activity;

	StrokeClickListener(WhiteBoardActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.stroke();
	}
}
