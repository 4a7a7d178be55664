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
		
		manager.publish(new StringBuilder(String.valueOf(type)).append("\u2660").append(text).append("\u2666\u2666").toString());
	}

}
