package com.braravia.mqtt;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Sends UDP broadcasts on the Wi-Fi subnet, on port 12349 by default.
 */
public final class UdpBroadcaster {
	private WifiManager wifiManager;
	private boolean running = false;
	int port = 12349;
	/** The socket that UdpListenTask receives on. */
	DatagramSocket listenSocket;

	public UdpBroadcaster(Context paramContext) {
		this.wifiManager = ((WifiManager) paramContext.getSystemService("wifi"));
	}

	private InetAddress getBroadcastAddress()
			throws UnknownHostException {
		DhcpInfo localDhcpInfo = this.wifiManager.getDhcpInfo();
		int i = localDhcpInfo.ipAddress & localDhcpInfo.netmask | (localDhcpInfo.netmask ^ 0xFFFFFFFF);
		byte[] arrayOfByte = new byte[4];
		for (int j = 0; j < 4; j++) {
			// DhcpInfo stores the address low byte first, so shifting by j*8 gives the bytes in
			// network order.
			arrayOfByte[j] = (byte) (i >> j * 8);
		}
		Log.d("test---------", InetAddress.getByAddress(arrayOfByte).toString());
		return InetAddress.getByAddress(arrayOfByte);
	}

	/**
	 * Ends the session: the listening stops and its port is free again.
	 */
	final void stop() {
		if (listenSocket != null) {
			listenSocket.close();
		}
	}

	public final void broadcast(String paramString) {
		DatagramSocket localDatagramSocket = null;
		try {
			// Uses the platform default charset; the receiver must decode with the same one.
			byte[] arrayOfByte1 = paramString.getBytes();
			DatagramPacket localDatagramPacket = new DatagramPacket(arrayOfByte1, arrayOfByte1.length,
					getBroadcastAddress(), this.port);
			localDatagramSocket = new DatagramSocket();
			localDatagramSocket.setReuseAddress(true);
			// Broadcast must be enabled before send, or sending to the broadcast address fails.
			localDatagramSocket.setBroadcast(true);
			localDatagramSocket.send(localDatagramPacket);
			byte[] arrayOfByte2 = new byte[localDatagramPacket.getLength()];
			System.arraycopy(localDatagramPacket.getData(), 0, arrayOfByte2, 0,
					localDatagramPacket.getLength());
			String str = new String(arrayOfByte2);
			Log.d("send data over socket", String.valueOf(str.length()) + "  +++  " + str);

			localDatagramSocket.close();
		} catch (Exception localException) {
			localException.printStackTrace();
			Log.i("CTHREAD", "erreur");
			if (localDatagramSocket != null) {
				localDatagramSocket.close();
			}
		}
	}
}
