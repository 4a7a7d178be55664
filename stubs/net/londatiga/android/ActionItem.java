package net.londatiga.android;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the quick-action popup library's ActionItem (not served by any registry): one entry
 * of a {@link QuickAction}, with the id handed to the click listener, a title and an icon.
 */
public class ActionItem {

	private final int actionId;
	private final String title;
	private final Drawable icon;

	public ActionItem(int actionId, String title, Drawable icon) {
		this.actionId = actionId;
		this.title = title;
		this.icon = icon;
	}

	public int getActionId() {
		return actionId;
	}

	public String getTitle() {
		return title;
	}

	public Drawable getIcon() {
		return icon;
	}
}
