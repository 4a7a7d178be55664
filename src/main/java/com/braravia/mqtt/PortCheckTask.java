/*
 * Tries a TCP connect to host and port within the timeout in milliseconds. It reports the result
 * by writing true or false to the PortChecker's returnValue, which isPortOpen reads after this
 * task's thread ends.
 */
package com.braravia.mqtt;

import android.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

final class PortCheckTask implements Runnable {
	private final String host;
	private final int port;
	private final int timeout;
	private PortChecker checker;

	PortCheckTask(PortChecker checker, String host, int port, int timeout) {
		this.checker = checker;
		this.host = host;
		this.port = port;
		this.timeout = timeout;
	}

	@Override
	public final void run() {
		Socket socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(this.host, this.port), this.timeout);
			socket.close();
			Log.d("PortCheck", "Port is open: " + this.port);
			this.checker.returnValue = true;
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure counts as closed, including an unresolved host, a refused connection or
			// a timeout, and the socket is still closed.
			this.checker.returnValue = false;
			Log.d("PortCheck", "Port is not open: " + this.port);
			try {
				socket.close();
			} catch (IOException closeError) {
				closeError.printStackTrace();
			}
		}
	}
}
