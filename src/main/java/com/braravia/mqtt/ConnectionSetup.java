/*
 * Lets the user choose how the whiteboard connects: start a local UDP session, join a typed
 * channel, create a random channel, or share the current topic. Joining or creating a channel sets
 * the shared manager's topic and probes the servers. MqttService is started only when the probe
 * finds the MQTT port open.
 */
package com.braravia.mqtt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import java.util.Random;

public class ConnectionSetup extends Activity {

	/*fields _XML*/
	EditText channelInput;
	EditText createInput;
	
	private static final char[] ALPHANUMERIC = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();
	private String defaultChannel = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Closes any MQTT, HTTP or local session still held by the shared manager, so each visit
		// to this screen starts with no live connection.
		MqttManager.getInstance().disconnect();
	}
	
	final void button_wifi_connectionClicked() {
		
		final UdpBroadcaster broadcaster = new UdpBroadcaster(this);
		// Registered before the listener thread starts, so anything published from now on is also
		// forwarded to local clients.
		MqttManager.getInstance().setChannelSession(broadcaster);
		final UdpListenTask server = new UdpListenTask(broadcaster);
		Thread thread = new Thread(server);
		thread.start();
		
		// The listener thread keeps running after the screen closes.
		finish();
	}

	final void button_connect_to_channelClicked() {
		String connectToChannel = channelInput.getText().toString();
		connect(connectToChannel);
	}

	private void connect(String connectToChannel) {
		// Empty text does nothing: the topic is not changed and no probe runs.
		if (!connectToChannel.isEmpty()) {
			MqttManager.getInstance().setTopic(connectToChannel);
			MqttManager.getInstance().probeServers();
			// This flag is set by the probe just above; when only HTTP answers, the service is not
			// started.
			if (MqttManager.getInstance().mqttReachable) {
				Intent desintent = new Intent(this, MqttService.class);
				desintent.setAction("MqttService.START");
				startService(desintent);
			}
		}
	}
	
	final void button_share_new_channelClicked() {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, MqttManager.getInstance().getTopic());
		sendIntent.setType("text/plain");
		startActivity(sendIntent);
	}

	final void button_create_new_channelClicked() {
		randomizeName();

	}

	void randomizeName() {
		char[] channel = new char[8];
		Random rand = new Random(System.currentTimeMillis());
		for (int i = 0; i < channel.length; i ++) {
			// Each of the 8 characters is picked from 62 symbols, so nextInt returns an index from
			// 0 to 61.
			channel[i] = ALPHANUMERIC[rand.nextInt(ALPHANUMERIC.length)];
		}
		String name = new String(channel);
		createInput.setText(name);
		defaultChannel = name;
		// The new name is joined at once, the same way as a typed channel.
		connect(defaultChannel);
	}
	
}
