/*
 * Click listener that calls togglePalmShield() on the WhiteBoardActivity_ it was built with,
 * whichever view was clicked.
 */
package com.braravia.taskNwrite;

import android.view.View;

final class PalmShieldClickListener implements View.OnClickListener {

	private WhiteBoardActivity_ activity;

	PalmShieldClickListener(WhiteBoardActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.togglePalmShield();
	}
}
