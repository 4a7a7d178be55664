/*
 * Click listener that calls openConfig() on the WhiteBoardActivity_ it was built with, whichever
 * view was clicked.
 */
package com.braravia.taskNwrite;

import android.view.View;

final class ConfigClickListener implements View.OnClickListener {

	private WhiteBoardActivity_ activity;

	ConfigClickListener(WhiteBoardActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.openConfig();
	}
}
