/*
 * Disconnects the service's MQTT client, then clears the status, drops the connected flag and
 * stops keep-alives. These three steps run even when disconnect throws.
 */
package com.braravia.mqtt;

import org.eclipse.paho.client.mqttv3.MqttException;

final class DisconnectTask implements Runnable {
	private MqttService service;
	
	DisconnectTask(MqttService service){
		this.service = service;
	}
	
	@Override
	public final void run() {
        try {
            this.service.client.disconnect();
        } catch (MqttException e) {
            e.printStackTrace();
        }
        this.service.updateStatus(null);
        this.service.connected = false;
        this.service.stopKeepAlives();
    }
}
