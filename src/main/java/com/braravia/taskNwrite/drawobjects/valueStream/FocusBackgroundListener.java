/*
 * Shows the given drawable as a view's background while the view has focus, and sets the
 * background to transparent when focus leaves.
 */
package com.braravia.taskNwrite.drawobjects.valueStream;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

final class FocusBackgroundListener implements View.OnFocusChangeListener {

	private final Drawable background;

	FocusBackgroundListener(
			FormViewValueStreamProductionProcess handleValueStreamProductionProcess,
			Drawable background) {
		this.background = background;
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			// setBackground exists only from API level 16 (Jelly Bean); older devices get the same
			// drawable through the deprecated setBackgroundDrawable.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				view.setBackground(this.background);
			} else {
				view.setBackgroundDrawable(this.background);
			}
		} else {
			view.setBackgroundColor(Color.TRANSPARENT);
		}
	}
}
