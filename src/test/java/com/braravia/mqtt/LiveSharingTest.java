package com.braravia.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.braravia.taskNnote.taskModel.DrawPathFeature;
import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.WhiteBoardActivity_;
import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.sync.NoteSyncHelper;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Live sharing of the board: over the broker on 127.0.0.1 (the address of the settings), over UDP
 * on loopback, and the rules by which messages are read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
public class LiveSharingTest {

	private WhiteBoardActivity_ board;
	private final MqttManager manager = MqttManager.getInstance();
	private MqttClient peer;

	@Before
	public void openBoard() {
		board = Robolectric.buildActivity(WhiteBoardActivity_.class).setup().get();
		// Runs the work the activity posted during setup before the test starts.
		shadowOf(Looper.getMainLooper()).idle();
		// A topic new for each run, so messages of other runs on the same broker do not reach this
		// test.
		manager.setTopic("board-" + System.nanoTime());
	}

	@After
	public void close() throws Exception {
		manager.disconnect();
		// The peer stays null in the tests that do not use the broker.
		if (peer != null && peer.isConnected()) {
			peer.disconnect();
		}
	}

	/** Waits at most five seconds for the condition, running the main looper meanwhile. */
	private static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.call()) {
			// Fails once the deadline has passed without the condition holding.
			assertTrue("timed out", System.currentTimeMillis() < end);
			// Messages arrive on other threads and are handed to the main looper, so it must run
			// for the condition to change.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** Runs the main looper for half a second, while messages come and go. */
	private static void settle() throws InterruptedException {
		// 10 rounds of 50 ms make the half second.
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

	private static DrawPathFeature stroke(int color) {
		DrawPathFeature feature = new DrawPathFeature();
		// Colours are ARGB ints; -65536 equals Color.RED and -16776961 equals Color.BLUE.
		feature.setColor(color);
		feature.setStrokeWidth(0.3f);
		feature.getX_point().add(1f);
		feature.getX_point().add(4.5f);
		feature.getY_point().add(2f);
		feature.getY_point().add(3f);
		return feature;
	}

	private static int strokes() {
		return WhiteBoardState.getInstance().getCurrentNote().getDrawPathFeatures().size();
	}

	/** Whether the board shows page number of count. */
	private boolean showsPage(int number, int count) {
		return ((TextView) board.findViewById(R.id.textView_page_number)).getText().toString()
				.endsWith(number + " " + board.getString(R.string.of) + " " + count);
	}

	@Test
	public void boardAndPeerShareStrokesAndPagesThroughTheBroker() throws Exception {
		// A session over HTTP before left the fallback on; the next probe finds the broker.
		manager.usingHttpFallback = true;
		manager.probeServers();
		final MqttService service = Robolectric.buildService(MqttService.class,
				new Intent("MqttService.START")).create().startCommand(0, 1).get();
		await(() -> service.connected);
		assertTrue(manager.isConnected());

		final BlockingQueue<String> received = new LinkedBlockingQueue<String>();
		// A unique client id, because an MQTT broker drops a connected client when another
		// connects with the same id.
		peer = new MqttClient("tcp://127.0.0.1:1883", "peer" + System.nanoTime(), new MemoryPersistence());
		peer.connect();
		// This callback runs on the Paho thread, hence the thread-safe queue.
		peer.subscribe(manager.getTopic(), (topic, message) -> received.add(new String(message.getPayload())));

		// A stroke drawn on the board reaches the peer.
		View canvas = board.getBoardView();
		long t = SystemClock.uptimeMillis();
		canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 120, 60, 0));
		List<DrawPathFeature> drawn = WhiteBoardState.getInstance().getCurrentNote().getDrawPathFeatures();
		// The expected payload comes from the same serializer and the stroke just drawn.
		String serialized = new NoteSyncHelper().serializeFeature(drawn.get(drawn.size() - 1));
		String message = null;
		for (long end = System.currentTimeMillis() + 5000; message == null && System.currentTimeMillis() < end; ) {
			// The board publishes from work posted to the main looper, so it runs while the test
			// waits.
			shadowOf(Looper.getMainLooper()).idle();
			message = received.poll(20, TimeUnit.MILLISECONDS);
		}
		// A message is its type, a spade, the payload and two diamonds.
		assertEquals("0\u2660" + serialized + "\u2666\u2666", message);

		// A stroke, a new page and a page choice of the peer reach the board.
		final int before = strokes();
		String peerStroke = new NoteSyncHelper().serializeFeature(stroke(-65536));
		// QoS 0 and not retained, so later subscribers never receive this message.
		peer.publish(manager.getTopic(), ("0\u2660" + peerStroke + "\u2666\u2666").getBytes(), 0, false);
		await(() -> strokes() == before + 1);
		peer.publish(manager.getTopic(), "31\u2660\u2666\u2666".getBytes(), 0, false);
		await(() -> showsPage(2, 2));
		peer.publish(manager.getTopic(), "38\u26600\u2666\u2666".getBytes(), 0, false);
		await(() -> showsPage(1, 2));

		// The client drops; when the network comes back, the service connects it again.
		service.client.disconnect();
		// The connectivity broadcast is what must make the service reconnect.
		board.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		await(() -> service.client.isConnected());

		// Called directly, since the service was built by hand and not through startService.
		service.onStartCommand(new Intent("MqttService.STOP"), 0, 2);
		await(() -> !service.connected);
	}

	@Test
	public void httpFallbackReportsTheStateThePageGives() throws Exception {
		manager.httpClient = new WebViewBridge(board);
		manager.usingHttpFallback = true;
		// The WebView is private to the bridge; reflection reaches it to get the script interface
		// registered as "JSInterface".
		Field page = WebViewBridge.class.getDeclaredField("webView");
		page.setAccessible(true);
		MqttJsInterface script = (MqttJsInterface) shadowOf((WebView) page.get(manager.httpClient))
				.getJavascriptInterface("JSInterface");
		// Stands in for the page reporting its state; with the fallback on, isConnected follows
		// it.
		script.setConnected(true);
		assertTrue(manager.isConnected());
		script.setConnected(false);
		assertFalse(manager.isConnected());
		// The manager is a singleton, so the flag would carry over into later tests.
		manager.usingHttpFallback = false;
	}

	@Test
	public void stopDialogEndsTheSessionOnlyWhenConfirmed() {
		board.findViewById(R.id.button_whiteboard).performClick();
		// Without a session, the button opens the connection screen instead of the stop dialog.
		assertEquals(ConnectionSetup_.class.getName(),
				shadowOf(board).getNextStartedActivity().getComponent().getClassName());

		manager.setChannelSession(new UdpBroadcaster(board));
		board.findViewById(R.id.button_whiteboard).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(manager.isConnected());

		board.findViewById(R.id.button_whiteboard).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(manager.isConnected());
		assertEquals("MqttService.STOP", shadowOf(board).getNextStartedService().getAction());
	}

	@Test
	public void connectionScreenCreatesAndSharesARandomChannel() {
		ConnectionSetup_ setup = Robolectric.buildActivity(ConnectionSetup_.class).setup().get();
		setup.findViewById(R.id.button_create_new_channel).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		String name = ((EditText) setup.findViewById(R.id.editText_create_new_channel)).getText().toString();
		// Eight letters or digits.
		assertTrue(name.matches("[a-zA-Z0-9]{8}"));
		assertEquals(name, manager.getTopic());
		// The broker of the settings answers, so the service is started.
		assertEquals("MqttService.START", shadowOf(setup).getNextStartedService().getAction());

		setup.findViewById(R.id.button_share_new_channel).performClick();
		Intent share = shadowOf(setup).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(name, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void wifiSessionCarriesAStrokeOverUdpOnLoopback() throws Exception {
		// Address and netmask as DhcpInfo holds them (low byte first): the broadcast address is
		// 127.0.0.1.
		DhcpInfo dhcp = new DhcpInfo();
		dhcp.ipAddress = 0x0100007F;
		dhcp.netmask = 0xFFFFFFFF;
		ConnectionSetup_ setup = Robolectric.buildActivity(ConnectionSetup_.class).setup().get();
		shadowOf((WifiManager) setup.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
		setup.findViewById(R.id.button_wifi_connection).performClick();
		assertTrue(setup.isFinishing());
		assertTrue(manager.isConnected());

		// The listener binds on another thread; a packet sent earlier would be lost.
		Thread.sleep(200); // the listener binds its port
		// The board's own stroke and new page come back as broadcasts, and are not applied again.
		final int before = strokes();
		View canvas = board.getBoardView();
		long t = SystemClock.uptimeMillis();
		canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 120, 60, 0));
		settle();
		// Only one new stroke: the echo of the own broadcast is not applied a second time.
		assertEquals(before + 1, strokes());
		board.findViewById(R.id.button_new_page).performClick();
		settle();
		assertTrue(showsPage(2, 2));

		// A peer's stroke arrives; after the session is stopped nothing does, and the port is free.
		byte[] peerStroke = ("0\u2660" + new NoteSyncHelper().serializeFeature(stroke(-16776961)) + "\u2666\u2666").getBytes();
		DatagramSocket peerSocket = new DatagramSocket();
		peerSocket.send(new DatagramPacket(peerStroke, peerStroke.length, InetAddress.getLoopbackAddress(), 12349));
		// 1, not before + 1: after the new page the current note is page 2, which held no strokes.
		await(() -> strokes() == 1);
		manager.disconnect();
		peerSocket.send(new DatagramPacket(peerStroke, peerStroke.length, InetAddress.getLoopbackAddress(), 12349));
		settle();
		assertEquals(1, strokes());
		peerSocket.close();
		// Throws a BindException, and fails the test, if the stopped listener still holds the
		// port.
		new DatagramSocket(12349).close();
	}

	@Test
	public void messagesAreReadByTypeAndPayloadAndEchoesAreDropped() throws Exception {
		// A message without payload.
		manager.handleMessage("31\u2660\u2666\u2666");
		assertTrue(showsPage(2, 2));

		// Only what stands between the spade and the two diamonds is the payload.
		manager.handleMessage("38\u26600\u2666\u2666" + "38\u26601\u2666\u2666");
		// Page 1, not 2: the second message glued on is not read.
		assertTrue(showsPage(1, 2));
		// Unreadable messages are dropped.
		manager.handleMessage("38\u2660x\u2666\u2666");
		manager.handleMessage("no type");
		assertTrue(showsPage(1, 2));

		// The echo of the last published message is dropped once, compared on its first 1000
		// characters.
		manager.lastPublished = "38\u26601\u2666\u2666";
		// The first copy equals the last published message and is dropped as its echo.
		manager.onMessageReceived("38\u26601\u2666\u2666");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(showsPage(1, 2));
		manager.onMessageReceived("38\u26601\u2666\u2666");
		shadowOf(Looper.getMainLooper()).idle();
		// The same text a second time is applied, since the match cleared the last published
		// message.
		assertTrue(showsPage(2, 2));
		// 1200 'x' after the type and spade, 1202 characters; only the first 1000 are stored and
		// compared.
		String longMessage = "5\u2660" + new String(new char[1200]).replace('\0', 'x');
		manager.lastPublished = longMessage.substring(0, 1000);
		manager.onMessageReceived(longMessage);
		assertEquals("", manager.lastPublished);
	}
}
