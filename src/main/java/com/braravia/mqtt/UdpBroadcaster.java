/*
 * Sends text as UDP broadcasts to the Wi-Fi network's broadcast address. It also holds the socket
 * that UdpListenTask opens, so stop can close it and end that task's receive loop. The same port
 * field is the target of each broadcast and the port the listener binds, so broadcasts arrive on
 * that port.
 */
package com.braravia.mqtt;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;

public final class UdpBroadcaster {
	private WifiManager wifiManager;
	private boolean running = false;
	int port = 12349;
	/** The socket that UdpListenTask receives on. */
	DatagramSocket listenSocket;

	public UdpBroadcaster(Context context) {
		this.wifiManager = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE));
	}

	private InetAddress getBroadcastAddress()
			throws UnknownHostException {
		DhcpInfo dhcpInfo = this.wifiManager.getDhcpInfo();
		int broadcast = dhcpInfo.ipAddress & dhcpInfo.netmask | (dhcpInfo.netmask ^ 0xFFFFFFFF);
		byte[] address = new byte[4];
		// address[0] takes the int's lowest byte and address[3] its highest.
		for (int j = 0; j < 4; j++) {
			address[j] = (byte) (broadcast >> j * 8);
		}
		Log.d("test---------", InetAddress.getByAddress(address).toString());
		return InetAddress.getByAddress(address);
	}

	/**
	 * Ends the session: the listening stops and its port is free again.
	 */
	final void stop() {
		// listenSocket stays null until UdpListenTask has opened it, so stopping before that
		// closes nothing.
		if (listenSocket != null) {
			listenSocket.close();
		}
	}

	public final void broadcast(String message) {
		DatagramSocket socket = null;
		try {
			// getBytes uses the platform's default charset.
			byte[] data = message.getBytes();
			DatagramPacket packet = new DatagramPacket(data, data.length,
					getBroadcastAddress(), this.port);
			socket = new DatagramSocket();
			socket.setReuseAddress(true);
			socket.setBroadcast(true);
			socket.send(packet);
			byte[] sent = new byte[packet.getLength()];
			System.arraycopy(packet.getData(), 0, sent, 0,
					packet.getLength());
			String text = new String(sent);
			Log.d("send data over socket", String.valueOf(text.length()) + "  +++  " + text);

			socket.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("CTHREAD", "erreur");
			if (socket != null) {
				socket.close();
			}
		}
	}
}
