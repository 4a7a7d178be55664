/*
 * Runs the base class's name generation from a posted task. Any RuntimeException is logged and
 * caught here, so it does not propagate to the looper.
 */
package com.braravia.mqtt;

import android.util.Log;

final class RandomizeNameRunnable implements java.lang.Runnable {

	private ConnectionSetup_ activity;

	RandomizeNameRunnable(ConnectionSetup_ activity) {
		this.activity = activity;
	}

	public final void run() {
		try {
			activity.superRandomizeName();
		} catch (RuntimeException e) {
			Log.e("ConnectionSetup_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}

}
