/*
 * End action of fadeOut: hides the faded text view, then resets its alpha to 1 so showing it again
 * makes it opaque.
 */
package com.braravia.taskNwrite.taskDetail;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

final class FadeInTutorialRunnable implements Runnable {

	FadeInTutorialRunnable(PalmShieldView palmShieldView, TextView fadedView) {
		this.fadedView = fadedView;
	}
	
	private final TextView fadedView;

	@SuppressLint("NewApi")
	@Override
	public final void run() {
		this.fadedView.setVisibility(View.GONE);
		this.fadedView.animate().alpha(1.0f);
	}
}
