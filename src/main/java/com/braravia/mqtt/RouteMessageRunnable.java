/*
 * Sends one outgoing message over the remote transport the manager chose. When the fallback is
 * active it uses the HTTP bridge; otherwise it uses the MQTT client if that client is connected.
 * If neither applies, the message goes nowhere.
 */
package com.braravia.mqtt;

import com.braravia.taskNnote.taskModel.TaskConst;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;

//TODO make this throw Exceptions if messages aren't sent
final class RouteMessageRunnable implements java.lang.Runnable {

	private MqttManager manager;
	private final String message;
	
	RouteMessageRunnable(MqttManager manager, final String message) {
		this.manager = manager;
		this.message = message;
	}

	public final void run() {
		
		if(manager.usingHttpFallback) {
			if(manager.httpClient != null) {
				manager.httpClient.sendMessage(message);
			}
		}
		
		else if (manager.mqttClient != null && manager.mqttClient.isConnected()) {
			MqttMessage mqttMessage = new MqttMessage();
			// QoS 2 requests exactly-once delivery from the broker.
			mqttMessage.setQos(2);
			mqttMessage.setPayload(message.getBytes());
			try {
				// The message is recorded before publishing so that onMessageReceived can
				// recognise the broker's echo and drop it.
				manager.recordPublished(message);
				manager.mqttClient.publish(manager.topic, mqttMessage);
			} catch (MqttPersistenceException e) {
				e.printStackTrace();
				// The record is cleared on failure because no echo will arrive to consume it.
				manager.lastPublished = TaskConst.EMPTY_STRING;
			} catch (MqttException e) {
				e.printStackTrace();
				manager.lastPublished = TaskConst.EMPTY_STRING;
			}
		}
		
	}

}
