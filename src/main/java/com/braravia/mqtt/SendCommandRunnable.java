package com.braravia.mqtt;

final class SendCommandRunnable implements java.lang.Runnable {

	private MqttManager manager;
	private final int type;
	private final String text;
	
	SendCommandRunnable(MqttManager manager, final int type, final String text) {
		this.manager = manager;
		this.type = type;
		this.text = text;
	}

	public final void run() {
		
		manager.publish(type + "\u2660" + text + "\u2666\u2666");
	}

}
