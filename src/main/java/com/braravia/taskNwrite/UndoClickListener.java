package com.braravia.taskNwrite;

import android.view.View;

/**
 * Click listener that calls undo() on the WhiteBoardActivity_ it was built with, whichever view
 * was clicked.
 */
final class UndoClickListener implements View.OnClickListener {

	private WhiteBoardActivity_ activity;

	UndoClickListener(WhiteBoardActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.undo();
	}
}
