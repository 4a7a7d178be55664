/*
 * Draws the manager's queued path features on the board view once drawing is enabled. While
 * drawing is off, or paths are still left, it reschedules itself through scheduleDrawing.
 */
package com.braravia.mqtt;

import com.braravia.taskNnote.taskModel.DrawPath;
import com.braravia.taskNnote.taskModel.DrawPathFeature;

final class PendingPathsRunnable implements java.lang.Runnable {
	
	private MqttManager manager;
	
	PendingPathsRunnable(MqttManager manager) {
		this.manager = manager;
	}
	
	public final void run() {
		if (!manager.drawing) {
			manager.scheduleDrawing();
		} else {
			if (!manager.pendingPaths.isEmpty()) {
				for (DrawPathFeature pendingPath:manager.pendingPaths) {
					if (!manager.drawing)
						break;
					manager.drawListener.drawFeature(pendingPath, new DrawPath(), false);
					manager.processedPaths.add(pendingPath);
				}
				// Drawn paths are removed after the loop, not inside it, because removing from a
				// list during a for-each would throw ConcurrentModificationException.
				for (DrawPathFeature processedPath:manager.processedPaths) {
					manager.pendingPaths.remove(processedPath);
				}
				manager.processedPaths.clear();
				if (!manager.pendingPaths.isEmpty())
					manager.scheduleDrawing();
			}
		}
	}

}
