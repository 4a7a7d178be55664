/*
 * Forwards a click to the activity's share handler, which sends the current topic as plain text
 * through an ACTION_SEND intent.
 */
package com.braravia.mqtt;

import android.view.View;

final class ShareClickListener implements android.view.View.OnClickListener {

	private ConnectionSetup_ activity;

	ShareClickListener(ConnectionSetup_ activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.button_share_new_channelClicked();
	}

}
