package com.braravia.mqtt;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;

import com.braravia.taskNwrite.AppSettings;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * Keeps the connection to the MQTT broker named in the settings: "MqttService.START" connects and
 * subscribes to the manager's topic, "MqttService.STOP" disconnects and stops the service.
 * Received messages are passed on to the MqttManager.
 */
public class MqttService extends Service implements MqttCallback {

	/** Interval of the keep-alive check in milliseconds. */
	private static final long KEEP_ALIVE_INTERVAL = 60000;

	/**
	 * Package-private so that code of this package can reach the client, options and state.
	 */
	MqttClient client;
	MqttConnectOptions connectOptions;
	boolean connected;

	private HandlerThread worker;
	private Handler handler;
	private ConnectivityReceiver connectivityReceiver;
	/**
	 * After a drop, connect() stops the checks and posts a ConnectTask, so this runnable does not
	 * repost itself then; startKeepAlives must start it again. Without a client it just waits
	 * another interval.
	 */
	private final Runnable keepAlive = new Runnable() {
		@Override
		public void run() {
			if (client != null && !client.isConnected()) {
				connect();
			} else {
				handler.postDelayed(this, KEEP_ALIVE_INTERVAL);
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		// Network work runs on a looper thread of its own, where the tasks' toasts can be shown.
		worker = new HandlerThread("MqttService");
		// The thread must be started before getLooper can return its looper.
		worker.start();
		handler = new Handler(worker.getLooper());
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent or another action does nothing.
		String action = intent != null ? intent.getAction() : null;
		if ("MqttService.START".equals(action)) {
			start();
		} else if ("MqttService.STOP".equals(action)) {
			stop();
		}
		// The service is not restarted after the system kills it.
		return START_NOT_STICKY;
	}

	/**
	 * Creates the client for the broker of the settings, hands it to the MqttManager and connects.
	 */
	private void start() {
		// The old client's receiver and checks go first; its disconnect is posted before the new
		// ConnectTask, and the single worker thread runs them in that order.
		if (client != null) {
			release();
			disconnectLater(client);
		}
		AppSettings settings = AppSettings.getInstance();
		try {
			// A new random client id on every start; MemoryPersistence keeps in-flight state only
			// in memory.
			client = new MqttClient("tcp://" + settings.getBrokerHost() + ":" + settings.getBrokerPort(),
					MqttClient.generateClientId(), new MemoryPersistence());
		} catch (MqttException e) {
			e.printStackTrace();
			return;
		}
		connectOptions = new MqttConnectOptions();
		// With a clean session the broker keeps no subscriptions, so every connect must subscribe
		// again.
		connectOptions.setCleanSession(true);
		MqttManager.getInstance().setClient(client);
		// release unregisters it and sets the field to null, so it is never unregistered twice.
		connectivityReceiver = new ConnectivityReceiver(this);
		registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		handler.post(new ConnectTask(this));
	}

	/**
	 * Disconnects the client and stops the service.
	 */
	private void stop() {
		release();
		if (client != null) {
			// Posted before stopSelf; onDestroy quits the worker safely, so this disconnect still
			// runs.
			handler.post(new DisconnectTask(this));
		}
		stopSelf();
	}

	private void release() {
		if (connectivityReceiver != null) {
			unregisterReceiver(connectivityReceiver);
			connectivityReceiver = null;
		}
		stopKeepAlives();
	}

	/**
	 * Connects the client again, closing the old connection first if it is still open.
	 */
	final void connect() {
		stopKeepAlives();
		// The old connection is closed on the worker before the new ConnectTask runs, as both go
		// to the same thread in order.
		disconnectLater(client);
		handler.post(new ConnectTask(this));
	}

	private void disconnectLater(final MqttClient oldClient) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					// A client that never connected is not disconnected.
					if (oldClient.isConnected()) {
						oldClient.disconnect();
					}
				} catch (MqttException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Checks the connection at regular intervals and connects again when it has dropped.
	 */
	final void startKeepAlives() {
		// Removed first so at most one check is pending.
		handler.removeCallbacks(keepAlive);
		handler.postDelayed(keepAlive, KEEP_ALIVE_INTERVAL);
	}

	final void stopKeepAlives() {
		handler.removeCallbacks(keepAlive);
	}

	/**
	 * Logs the connection status.
	 *
	 * @param status The new status, null when disconnected.
	 */
	final void updateStatus(String status) {
		Log.i("MqttService", status == null ? "Disconnected" : status);
	}

	@Override
	public void onDestroy() {
		release();
		// The worker ends after the tasks already posted, such as the disconnect.
		worker.quitSafely();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void connectionLost(Throwable cause) {
		// The keep-alive check finds the drop through isConnected, not through this flag.
		connected = false;
		updateStatus("Connection lost: " + cause);
	}

	@Override
	public void messageArrived(String topic, MqttMessage message) throws Exception {
		// The payload is decoded with the platform's default charset, UTF-8 on Android.
		MqttManager.getInstance().onMessageReceived(new String(message.getPayload()));
	}

	@Override
	public void deliveryComplete(IMqttDeliveryToken token) {
	}
}
