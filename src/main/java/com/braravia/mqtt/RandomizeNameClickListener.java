/*
 * Forwards a click to the activity's create handler, which posts the generation of a random
 * channel name to a Handler.
 */
package com.braravia.mqtt;

import android.view.View;

final class RandomizeNameClickListener implements android.view.View.OnClickListener {

	private ConnectionSetup_ activity;

	RandomizeNameClickListener(ConnectionSetup_ activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.button_create_new_channelClicked();
	}

}
