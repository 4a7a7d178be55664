/*
 * Carries one received message so that it can be posted to a Handler and passed later to the
 * manager's synchronized handleMessage.
 */
package com.braravia.mqtt;

final class HandleMessageRunnable implements java.lang.Runnable {

	private MqttManager manager;
	private final String message;
	
	HandleMessageRunnable(MqttManager manager, final String message) {
		this.manager = manager;
		this.message = message;
	}

	public final void run() {
		manager.handleMessage(message);
	}

}
