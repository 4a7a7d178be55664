package com.braravia.mqtt;

import android.util.Log;
import android.webkit.JavascriptInterface;

/**
 * Holds the connection flag that the page's JavaScript reports through m.
 */
public final class MqttJsInterface
{
	private boolean connected;

	// Called by name from the page's JavaScript.
	@JavascriptInterface
	public final void m(boolean paramBoolean) {
		// Any call sets the flag to false, whatever argument is passed.
		this.connected = false;
	}

	public final boolean isConnected() {
		Log.d("MqttWebsocketInterface", this.connected + "");
		return this.connected;
	}
}
