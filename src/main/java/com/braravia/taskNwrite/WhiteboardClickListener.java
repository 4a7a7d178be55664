/*
 * Click listener that calls whiteboard() on the WhiteBoardActivity_ it was built with, whichever
 * view was clicked.
 */
package com.braravia.taskNwrite;

import android.view.View;

final class WhiteboardClickListener implements View.OnClickListener {

	private WhiteBoardActivity_ activity;

	WhiteboardClickListener(WhiteBoardActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.whiteboard();
	}
}
