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

    ConnectivityReceiver(MqttService paramService) {
		this.service = paramService;
	}

	@Override
	public final void onReceive(Context paramContext, Intent paramIntent) {
        Log.i("MqttService", "Connectivity Changed...");
        // Reconnects only when the client exists and still reports itself connected; a null or
        // dropped client is left alone.
        if ((this.service.client != null) && (this.service.client.isConnected())) {
            this.service.connect();
        }
    }
}
