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
		byte[] buffer = new byte[67108864];
		DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
		try {
			DatagramSocket socket = new DatagramSocket(this.broadcaster.port);
			this.broadcaster.listenSocket = socket;
			socket.setReuseAddress(true);
			Log.d("Nachricht", "  L\u00e4uft!");
			// Runs until the session is stopped, which closes the socket; a receive IOException is
			// logged and the loop keeps listening.
			while (!socket.isClosed()) {
				Log.d("Nachricht", "  L\u00e4uft!");

				try {
					socket.receive(packet);
					// A datagram that comes in as the session stops is not handled.
					if (socket.isClosed()) {
						break;
					}
					// Only getLength bytes are decoded, so leftover data from earlier, longer
					// packets is ignored.
					String message = new String(packet.getData(), 0, packet.getLength());
					Log.d("Nachricht", " Empfangen:" + message);
					// Handled on the UI thread, like the messages of the broker.
					MqttManager.getInstance().onMessageReceived(message);
				} catch (IOException e) {
					e.printStackTrace();
					Log.d("IOException", e.getMessage());
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
			Log.d("SocketException", e.getMessage());
		}
	}
}
