/*
 * Tap handling for one thumbnail at a fixed page position. A confirmed single tap opens the action
 * menu anchored at the thumbnail and records the position as targetIndex for
 * QuickActionItemListener. A double tap closes the strip, makes that page current, shows it and
 * sends the position as a command through MqttManager.
 */
package com.braravia.taskNwrite.taskDetail;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.braravia.mqtt.MqttManager;

final class ThumbnailDoubleTapListener implements GestureDetector.OnDoubleTapListener {
	
	private final int position;
	
	private PageThumbnailNavigation pageThumbnailNavigation;
	private final View view;
	ThumbnailDoubleTapListener(PageThumbnailNavigation pageThumbnailNavigation, View img, int position) {
		this.pageThumbnailNavigation = pageThumbnailNavigation;
		this.view = img;
		this.position = position;
	}
	@Override
	public final boolean onSingleTapConfirmed(MotionEvent e) {
		this.pageThumbnailNavigation.quickAction.show(this.view);
		this.pageThumbnailNavigation.targetIndex = position;
		return false;
	}
	@Override
	public final boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}
	@Override
	public final boolean onDoubleTap(MotionEvent e) {
		this.pageThumbnailNavigation.close();
		this.pageThumbnailNavigation.noteBlock.setCurrentNote(this.pageThumbnailNavigation.noteBlock.getNotes().get(position));
		this.pageThumbnailNavigation.activity.showCurrentNote(-1);
		// publish the index of the selected page
		MqttManager.getInstance().sendCommand(position + "", 38);
		return false;
	}
}
