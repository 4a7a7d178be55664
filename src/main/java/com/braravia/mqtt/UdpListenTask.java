package com.braravia.mqtt;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

/**
 * Listens on the broadcaster's port and passes each received datagram to the MqttManager.
 */
final class UdpListenTask implements Runnable {
	private UdpBroadcaster broadcaster;

	UdpListenTask(UdpBroadcaster broadcaster) {
		this.broadcaster = broadcaster;
	}

	@Override
	public final void run() {
		// 64 MiB buffer; one UDP datagram cannot exceed about 64 KiB, so the buffer never
		// truncates a packet.
		byte[] arrayOfByte = new byte[67108864];
		DatagramPacket localDatagramPacket = new DatagramPacket(arrayOfByte, arrayOfByte.length);
		try {
			DatagramSocket localDatagramSocket = new DatagramSocket(this.broadcaster.port);
			this.broadcaster.listenSocket = localDatagramSocket;
			localDatagramSocket.setReuseAddress(true);
			Log.d("Nachricht", "  L\u00e4uft!");
			// Runs until the session is stopped, which closes the socket; a receive IOException is
			// logged and the loop keeps listening.
			while (!localDatagramSocket.isClosed()) {
				Log.d("Nachricht", "  L\u00e4uft!");

				try {
					localDatagramSocket.receive(localDatagramPacket);
					// A datagram that comes in as the session stops is not handled.
					if (localDatagramSocket.isClosed()) {
						break;
					}
					// Only getLength bytes are decoded, so leftover data from earlier, longer
					// packets is ignored.
					String str = new String(localDatagramPacket.getData(), 0, localDatagramPacket.getLength());
					Log.d("Nachricht", " Empfangen:" + str);
					// Handled on the UI thread, like the messages of the broker.
					MqttManager.getInstance().onMessageReceived(str);
				} catch (IOException localIOException) {
					localIOException.printStackTrace();
					Log.d("IOException", localIOException.getMessage());
				}
			}
		} catch (SocketException localSocketException) {
			localSocketException.printStackTrace();
			Log.d("SocketException", localSocketException.getMessage());
		}
	}
}
