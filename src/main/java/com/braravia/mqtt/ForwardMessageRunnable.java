package com.braravia.mqtt;

//TODO make this throw Exceptions if it fails?
final class ForwardMessageRunnable implements java.lang.Runnable {

	private MqttManager manager;
	private final String message;

	ForwardMessageRunnable(MqttManager manager, final String message) {
		this.manager = manager;
		this.message = message;
	}

	/**
	 * channelSession is read when this runs, not when it was created.
	 */
	public final void run() {
		manager.channelSession.broadcast(message);
	}

}
