/*
 * Posted 3 s after showTitlesTemporarily shows the palm shield's title and tutorial texts, and
 * fades both out through the shield's fadeOut.
 */
package com.braravia.taskNwrite.taskDetail;

import android.widget.TextView;

final class HideTitlesRunnable implements Runnable {
	HideTitlesRunnable(PalmShieldView palmShieldView, TextView title, TextView titleTutorial) {
		this.palmShield = palmShieldView;
		this.titleView = title;
		this.tutorialView = titleTutorial;
	}
	private PalmShieldView palmShield;
	private final TextView titleView;
	private final TextView tutorialView;
	@Override
	public void run() {
		this.palmShield.fadeOut(this.titleView);
		this.palmShield.fadeOut(this.tutorialView);
	}
}
