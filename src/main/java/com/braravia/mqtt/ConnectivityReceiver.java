package com.braravia.mqtt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Restarts the MQTT connection when the device's connectivity changes.
 */
final class ConnectivityReceiver extends BroadcastReceiver
{
    private MqttService service;

    ConnectivityReceiver(MqttService service) {
		this.service = service;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
        Log.i("MqttService", "Connectivity Changed...");
        // Reconnects only when the client exists and has dropped its connection; a null or still
        // connected client is left alone.
        if ((this.service.client != null) && (!this.service.client.isConnected())) {
            this.service.connect();
        }
    }
}
