package com.braravia.mqtt;

import android.util.Log;
import android.webkit.JavascriptInterface;

/**
 * Holds the connection flag that the page's JavaScript reports through setConnected.
 */
public final class MqttJsInterface
{
	private boolean connected;

	// Called by name from the page's JavaScript.
	@JavascriptInterface
	public final void setConnected(boolean connected) {
		// Stores the connection state that the page reports.
		this.connected = connected;
	}

	public final boolean isConnected() {
		Log.d("MqttWebsocketInterface", this.connected + "");
		return this.connected;
	}
}
