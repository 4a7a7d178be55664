package com.braravia.taskNwrite.taskDetail;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

final class FadeInTutorialRunnable implements Runnable {

	FadeInTutorialRunnable(PalmShieldView palmShieldView, TextView tutorial) {
		this.tutorialView = tutorial;
	}
	
	private final TextView tutorialView;

	@SuppressLint("NewApi")
	@Override
	public final void run() {
		// Hiding before restoring alpha keeps the view from flashing back into sight.
		this.tutorialView.setVisibility(View.GONE);
		this.tutorialView.animate().alpha(1.0f);
	}
}
