/*
 * Runnable that serialises the board view's drawPathFeature with a new NoteSyncHelper and sends
 * the string as a command through the shared MqttManager.
 */
package com.braravia.taskNwrite;

import com.braravia.mqtt.MqttManager;
import com.braravia.taskNwrite.sync.NoteSyncHelper;

final class PublishStateTask implements Runnable {
	private WhiteBoardActivity.BoardView boardView;

	PublishStateTask(WhiteBoardActivity.BoardView boardView) {
		this.boardView = boardView;
	}

	@Override
	public final void run() {
		// The feature is read when run() executes, not at construction, so the latest drawing
		// state is sent.
		String state = new NoteSyncHelper().serializeFeature(boardView.drawPathFeature);
		MqttManager.getInstance().sendCommand(state, 0);
	}
}
