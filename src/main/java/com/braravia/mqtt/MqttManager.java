package com.braravia.mqtt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.braravia.taskNnote.taskModel.DrawPath;
import com.braravia.taskNnote.taskModel.DrawPathFeature;
import com.braravia.taskNnote.taskModel.PaperBackground;
import com.braravia.taskNnote.taskModel.TaskConst;
import com.braravia.taskNwrite.AppSettings;
import com.braravia.taskNwrite.WhiteBoardActivity;
import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.sync.NoteSyncHelper;

import an.stop.Stopwatch;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;

/*
 * Singleton class to hold all things MQTT
 */
public final class MqttManager {

	//Singleton
	private static MqttManager instance = null;
	/**
	 * Created lazily. The handler field binds to the Looper of the thread making the first call,
	 * so that call has to come from a thread with a Looper, normally the main thread.
	 */
	public static MqttManager getInstance() {
		if(instance == null) {
			instance = new MqttManager();
		}
		return instance;
	}

	//Handler
	private Handler handler = new Handler();

	//MQTT client
	MqttClient mqttClient;
	public boolean mqttReachable;
	
	//HTTP client
	WebViewBridge httpClient;
	public boolean usingHttpFallback;

	//View on which to apply the received paths
	WhiteBoardActivity.BoardView drawListener;

	private HashMap<String, String> subscriptions = new HashMap<String, String>();
	String topic = "mck123-456-789";
	WhiteBoardActivity whiteBoardActivity;

	String lastPublished = TaskConst.EMPTY_STRING;
	boolean drawing = true;
	ArrayList<DrawPathFeature> pendingPaths = new ArrayList<DrawPathFeature>();
	final ArrayList<DrawPathFeature> processedPaths = new ArrayList<DrawPathFeature>();

	/**
	 * Only the first maxLength characters are stored and compared when matching echoes.
	 */
	int maxLength = 1000;

	UdpBroadcaster channelSession;

	/**
	 * Initialize the MQTT Client
	 */
	protected MqttManager() {
		pendingPaths = new ArrayList<DrawPathFeature>();
		subscriptions = new HashMap<String, String>();
		maxLength = 1000;
	}

	public void probeServers() {
		final String targetHttpHost = AppSettings.getInstance().getBrokerHost();
		PortChecker checker = new PortChecker();
		mqttReachable = checker.isPortOpen(targetHttpHost, AppSettings.getInstance().getBrokerPort(), 200);
		boolean httpReachable = checker.isPortOpen(targetHttpHost, 80, 200);
		
		// The HTTP fallback is chosen only when port 80 answers and the broker port does not.
		usingHttpFallback = httpReachable && !mqttReachable;
		if(usingHttpFallback) {
			httpClient = new WebViewBridge(whiteBoardActivity);
		}
	}
	
	/**
	 * Sends a command to the server
	 * @param message
	 * @param type
	 */
	public void sendCommand(String message, int type) {
		// Each command is sent from a new thread.
		Thread thread = new Thread(new SendCommandRunnable(this, type, message));
		thread.start();
	}

	/**
	 * Disconnects from, closes and eliminates this object
	 */
	public void disconnect() {
		try {
			if (mqttClient != null)
				mqttClient.disconnect();
		} catch (MqttException e) {
			e.printStackTrace();
		}
		// A failed disconnect is only printed; the client is dropped either way.
		mqttClient = null;
		if (httpClient != null) {
			httpClient.disconnect();
			httpClient = null;
		}
		if (channelSession != null) {
			channelSession.stop();
		}
		channelSession = null;
	}

	/**
	 * Keeps the message, on its first maxLength characters, to know its echo.
	 */
	final void recordPublished(String message) {
		// A 1500-character message keeps its first 1000 characters. onMessageReceived cuts
		// incoming messages the same way, so the two compare equal.
		if (message.length() > maxLength)
			lastPublished = message.substring(0, maxLength);
		else
			lastPublished = message;
	}

	final void scheduleDrawing() {
		// Retries after 10 ms on the board view's thread.
		drawListener.postDelayed(new PendingPathsRunnable(this), 10);
	}

	/**
	 * Ignores the echo of the last published message and passes others on for handling
	 * @param message
	 */
	public final void onMessageReceived(String message) {
		String compared = message;
		if (message.length() > maxLength)
			compared = message.substring(0, maxLength);

		// One publish drops only one echo: the match clears lastPublished, so a second identical
		// message is handled.
		if (lastPublished.equals(compared))
			lastPublished = TaskConst.EMPTY_STRING;
		else {
			Log.d("MQTTClient", message);
			if (message != null)
				handler.post(new HandleMessageRunnable(this, message));
		}

	}

	/**
	 * Handles incoming messages
	 * @param message
	 */
	public final synchronized void handleMessage(String message) {
		// message format is typeint + token + payload + delimiter
		try {
			int type = Integer.parseInt(message.substring(0, message.indexOf("\u2660")));
			String temp = message.substring(message.indexOf("\u2660") + 1, message.length());
			// A limit of -1 keeps an empty payload, as in "31\u2660\u2666\u2666".
			String payload = temp.split("\u2666\u2666", -1)[0];
			switch (type) {
			case 0: // paths
				try {
					DrawPathFeature tempPathFeature = new DrawPathFeature();
					new NoteSyncHelper().deserializeFeature(payload, tempPathFeature);
					if (drawListener != null) {
						// While drawing is off, paths queue in pendingPaths and a retry is
						// scheduled.
						if (drawing)
							drawListener.drawFeature(tempPathFeature, new DrawPath(), false);
						else {
							pendingPaths.add(tempPathFeature);
							scheduleDrawing();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 2: // stroke selected
				whiteBoardActivity.selectStrokeTool();
				break;
			case 3: // line selected
				whiteBoardActivity.selectLineTool();
				break;
			case 4: // finger selected
				whiteBoardActivity.selectFingerTool();
				break;
			case 5: // redraw triggered
				whiteBoardActivity.redraw();
				break;
			case 6: // screen lock triggered
				whiteBoardActivity.setReadOnly();
				break;
			case 10: // image copied to screen
				String[] vars = payload.split("\u2663");
				float y = Float.valueOf(vars[0]);
				final String imagefile = vars[1];
				String imageString = vars[2];
				byte[] imageBytes;
				Bitmap image;
				try {
					imageBytes = Stopwatch.decode(imageString);
					image = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
					if (image != null && imagefile != null && whiteBoardActivity != null)
						whiteBoardActivity.addImage(image, false, imagefile, y);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 11: // page cleared
				whiteBoardActivity.clearPage();
				break;
			case 30: // scroll to position
				String[] parts = payload.split("\u2663");
				int position = Integer.parseInt(parts[0]);
				// Both parts count lines and are multiplied by the line distance to get pixels.
				// For example, position 3 at a line distance of 40 scrolls to 120 px.
				final float exactPosition = Float.parseFloat(parts[1]);
				handler.post(new ScrollRunnable(this, position));
				// On JELLY_BEAN and later the handle animates over 500 ms. Earlier versions set it
				// directly.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					whiteBoardActivity.scrollHandle.animate().translationY(exactPosition * WhiteBoardState.getInstance().getLineDistance());
					whiteBoardActivity.scrollHandle.animate().setDuration(500);
					whiteBoardActivity.scrollHandle.animate().start();
				} else {
					whiteBoardActivity.scrollHandle.setY(exactPosition * WhiteBoardState.getInstance().getLineDistance());
				}
				break;
			case 31: // page added
				whiteBoardActivity.addPage();
				break;
			case 32: // grid white
				whiteBoardActivity.setGrid(PaperBackground.WHITE);
				break;
			case 33: // grid black
				whiteBoardActivity.setGrid(PaperBackground.CARO);
				break;
			case 34: // grid lined
				whiteBoardActivity.setGrid(PaperBackground.LINE);
				break;
			case 35:
				whiteBoardActivity.setGrid(PaperBackground.PICTURE);
				break;
			case 36: // font proportional
				whiteBoardActivity.setProportionalFont();
				break;
			case 37: // font monospace
				whiteBoardActivity.setMonospaceFont();
				break;
			case 38: // page selected
				String[] paras = payload.split("\u2663");
				int pageIndex = Integer.parseInt(paras[0]);
				whiteBoardActivity.selectPage(pageIndex);
				// Selecting a page resets both the scroll and the handle to the top.
				whiteBoardActivity.getScrollView().smoothScrollTo(0, 0);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					whiteBoardActivity.scrollHandle.animate().translationY(0);
					whiteBoardActivity.scrollHandle.animate().setDuration(500);
					whiteBoardActivity.scrollHandle.animate().start();
				} else {
					whiteBoardActivity.scrollHandle.setY(0);
				}
				break;
			}
		} catch(Exception e) {
			Log.w("MQTTClient", "Message not handled: " + message, e);
		}
	}

	/**
	 * Called when leaving a drawing session
	 */
	public void leaveSession() {
		disconnect();
		lastPublished = TaskConst.EMPTY_STRING;
		Log.d("MQTTClient", "Connection is closed by leaving the drawing session.");
		return;
	}

	//TODO does this need to happen?
	/**
	 * De-references the activity and the draw listener
	 */
	public void detach() {
		drawListener = null;
		lastPublished = TaskConst.EMPTY_STRING;
		whiteBoardActivity = null;
	}

	/**
	 * Checks whether a local session, the MQTT client or the HTTP fallback is connected
	 * @return True if the client is connected
	 */
	public boolean isConnected() {
		boolean connected = false;

		// A local session counts as connected without checking the network.
		if(channelSession != null) {
			return true;
		}
		
		// The MQTT client counts only when an attached activity reports an active network. With no
		// activity attached, connected stays false.
		if (mqttClient != null) {
			if (whiteBoardActivity != null) {
				ConnectivityManager cm = (ConnectivityManager) whiteBoardActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
				if (activeNetwork != null && activeNetwork.isConnected()) {
					connected = true;
				} else {
					connected = false;
				}
			}
			if (connected)
				return mqttClient.isConnected();
			else
				connected = false;
		}
		// The fallback is checked last, and its own state is returned unchanged.
		if (usingHttpFallback && httpClient != null) {
			return httpClient.isConnected();
		}
		return connected;

	}

	/**
	 * @param drawListener the drawListener to set
	 */
	public void setDrawListener(WhiteBoardActivity.BoardView drawListener) {
		this.drawListener = drawListener;
	}

	/**
	 * @param drawing the drawing to set
	 */
	public void setDrawing(boolean drawing) {
		this.drawing = drawing;
	}

	/**
	 * @return the whiteBoardActivity
	 */
	public WhiteBoardActivity getWhiteBoardActivity() {
		return whiteBoardActivity;
	}

	/**
	 * @param whiteBoardActivity the whiteBoardActivity to set
	 */
	public void setWhiteBoardActivity(WhiteBoardActivity whiteBoardActivity) {
		this.whiteBoardActivity = whiteBoardActivity;
	}

	/**
	 * @return the topic
	 */
	public String getTopic() {
		return topic;
	}

	/**
	 * @param topic the topic to set
	 */
	public void setTopic(String topic) {
		this.topic = topic;
	}
	
	public void setChannelSession(UdpBroadcaster broadcaster) {
		this.channelSession = broadcaster;
	}

	/**
	 * @return the subscriptions
	 */
	public HashMap<String, String> getSubscriptions() {
		return subscriptions;
	}

	/**
	 * @param mqttClient the mqttClient to set
	 */
	public void setClient(MqttClient mqttClient) {
		this.mqttClient = mqttClient;
	}

	/**
	 * When both are set, the message goes to the local session and to the broker or HTTP path.
	 */
	public void publish(String message) {
		
		//Forward the message to the connected wifi clients
		if(channelSession != null) {
			// The own broadcast comes back like the broker's echo, and is dropped the same way.
			recordPublished(message);
			Thread forward = new Thread(new ForwardMessageRunnable(this, message));
			forward.start();
		}
		
		//Publish over the HTTP fallback or the MQTT client
		if(whiteBoardActivity != null) {
			// Routing runs on the UI thread, so nothing goes to the broker or HTTP path while no
			// activity is attached.
			whiteBoardActivity.runOnUiThread(new RouteMessageRunnable(this, message));
		}

		
	}

}
