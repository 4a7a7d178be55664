/*
 * Click listener that calls noteBlock() on the WhiteBoardActivity_ it was built with, whichever
 * view was clicked.
 */
package com.braravia.taskNwrite;

import android.view.View;

final class NoteBlockClickListener implements View.OnClickListener {

	private WhiteBoardActivity_ activity;

	NoteBlockClickListener(WhiteBoardActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.noteBlock();
	}
}
