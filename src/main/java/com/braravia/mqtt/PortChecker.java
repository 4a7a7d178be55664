package com.braravia.mqtt;

public final class PortChecker
{
	boolean returnValue = false;

	/**
	 * Blocks the caller until the probe thread ends; the timeout is always 200 ms and the given
	 * timeout is ignored.
	 */
	public final boolean isPortOpen(String host, int port, int timeout) {
		Thread thread = new Thread(new PortCheckTask(this, host, port, 200));
		thread.start();
		// Polls every millisecond rather than joining, so the caller's thread stays busy until the
		// probe ends.
		while (thread.isAlive()) {
			try {
				Thread.sleep(1L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return this.returnValue;
	}
}
