/*
 * Forwards a click to the activity's local-session handler, which starts the UDP broadcaster and
 * listener and then closes the setup screen.
 */
package com.braravia.mqtt;

import android.view.View;

final class StartSessionClickListener implements android.view.View.OnClickListener {

	private ConnectionSetup_ activity;

	StartSessionClickListener(ConnectionSetup_ activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.button_wifi_connectionClicked();
	}

}
