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
		// Stores the connection state that the page reports.
		this.connected = paramBoolean;
	}

	public final boolean isConnected() {
		Log.d("MqttWebsocketInterface", this.connected + "");
		return this.connected;
	}
}
