package com.braravia.mqtt;

import com.braravia.taskNwrite.WhiteBoardState;

final class ScrollRunnable implements java.lang.Runnable {

	private MqttManager manager;
	private final int position;
	
	ScrollRunnable(MqttManager manager, final int position) {
		this.manager = manager;
		this.position = position;
	}

	public final void run() {
		// position counts lines, and fractions of a pixel are truncated: 5 lines at a distance of
		// 30 scroll to 150 px.
		int pixelPosition = (int)(position * WhiteBoardState.getInstance().getLineDistance());
		manager.whiteBoardActivity.getScrollView().smoothScrollTo(0, pixelPosition);
	}

}
