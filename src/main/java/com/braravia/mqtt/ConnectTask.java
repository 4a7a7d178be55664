/*
 * Connects the service's MQTT client with its connect options, subscribes to the manager's topic
 * at QoS 0 and registers the service as the message callback. On an MqttException it only shows a
 * failure toast and leaves the connected flag unchanged.
 */
package com.braravia.mqtt;

import android.util.Log;
import android.widget.Toast;

import org.eclipse.paho.client.mqttv3.MqttException;

final class ConnectTask implements Runnable {
	private MqttService service;
	
	ConnectTask(MqttService service){
		this.service = service;
	}
	
    @Override
    public final void run() {
        try {
            this.service.client.connect(this.service.connectOptions);
            this.service.client.subscribe(MqttManager.getInstance().getTopic(), 0);
            this.service.client.setCallback(this.service);
            this.service.connected = true;
            Log.i("MqttService", "Successfully connected and subscribed starting keep alives");
            Toast.makeText(this.service, "Successfully connected to: " + MqttManager.getInstance().getTopic(), Toast.LENGTH_SHORT).show();
            // Keep-alives start only on success, after the connected flag is set.
            this.service.startKeepAlives();
        } catch (MqttException e) {
            e.printStackTrace();
	        Toast.makeText(this.service, "Cannot connect to: " + MqttManager.getInstance().getTopic(), Toast.LENGTH_SHORT).show();
        }
    }
}
