package com.braravia.mqtt;

public final class PortChecker
{
	boolean returnValue = false;

	/**
	 * Blocks the caller until the probe thread ends; the timeout is always 200 ms and paramInt2 is
	 * ignored.
	 */
	public final boolean isPortOpen(String paramString, int paramInt1, int paramInt2) {
		Thread localThread = new Thread(new PortCheckTask(this, paramString, paramInt1, 200));
		localThread.start();
		// Polls every millisecond rather than joining, so the caller's thread stays busy until the
		// probe ends.
		while (localThread.isAlive()) {
			try {
				Thread.sleep(1L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return this.returnValue;
	}
}
