/*
 * Forwards a click to the activity's join handler, which reads the typed channel name and connects
 * to it.
 */
package com.braravia.mqtt;

import android.view.View;

final class JoinChannelClickListener implements android.view.View.OnClickListener {

	private ConnectionSetup_ activity;

	JoinChannelClickListener(ConnectionSetup_ activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.button_connect_to_channelClicked();
	}

}
