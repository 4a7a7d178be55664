/*
 * Toggles the side button panels between shown at a stored width and collapsed to 1 pixel wide,
 * with the activity's panelCollapsed flag as the shared state. On collapse the expanded width is
 * saved in the activity if none is saved yet, a button for expanding again appears, and on small
 * screens the bottom panel is removed too. Expanding shows every panel, hides that button and
 * restores the saved width. Both paths end with an activity refresh.
 */
package com.braravia.taskNwrite;

import android.view.View;
import android.widget.RelativeLayout;

import com.braravia.util.ScreenSize;

final class ToggleSidePanelListener implements View.OnClickListener {

	private WhiteBoardActivity activity;
	private final RelativeLayout leftPanel;
	private final RelativeLayout rightPanel;
	private final RelativeLayout bottomPanel;
	/**
	 * Screen size value compared with ScreenSize.sizeNormal to decide whether the bottom panel is
	 * hidden on collapse.
	 */
	private final int threshold;

	ToggleSidePanelListener(WhiteBoardActivity whiteBoardActivity,
	                        RelativeLayout leftButtonPanel,
	                        RelativeLayout rightButtonPanel,
	                        RelativeLayout bottomEditPanel,
	                        int threshold) {
		this.activity = whiteBoardActivity;
		this.leftPanel = leftButtonPanel;
		this.rightPanel = rightButtonPanel;
		this.bottomPanel = bottomEditPanel;
		this.threshold = threshold;
	}

	@Override
	public final void onClick(View v) {
		// Expand-button x position from the widths before this click: half of left panel width
		// minus center view width, e.g. (300 - 100) / 2 = 100, with integer division.
		final int newX = (leftPanel.getWidth() - activity.centerView.getWidth()) / 2;
		//noinspection PointlessBooleanExpression,ConstantConditions
		if (activity.panelCollapsed == true) {
			// Show all ButtonPanels
			leftPanel.setVisibility(View.VISIBLE);
			rightPanel.setVisibility(View.VISIBLE);
			bottomPanel.setVisibility(View.VISIBLE);
			// Hide the button for expanding the panels.
			activity.smallScreenButton.setVisibility(View.GONE);
			// Restores the width saved in panelWidth on an earlier collapse; requestLayout makes
			// the changed LayoutParams take effect.
			rightPanel.getLayoutParams().width = activity.panelWidth;
			rightPanel.requestLayout();
			leftPanel.getLayoutParams().width = activity.panelWidth;
			leftPanel.requestLayout();
			activity.panelCollapsed = false;
		} else {
			// Make the left and right scroll views invisible
			leftPanel.setVisibility(View.INVISIBLE);
			rightPanel.setVisibility(View.INVISIBLE);

			// Only thresholds at or below normal size hide the bottom panel; GONE also frees its
			// space, unlike the INVISIBLE side panels, which keep theirs.
			if (threshold <= ScreenSize.sizeNormal) {
				// If size of View is small, also the bottom EditTool-Panel is hidden
				bottomPanel.setVisibility(View.GONE);
			}
			// Show button for expand panel.
			activity.smallScreenButton.setVisibility(View.VISIBLE);
			activity.smallScreenButton.setX(newX);
			activity.smallScreenButton.bringToFront();
			// The width is saved only when none is stored yet, and it must be read here before the
			// width is set to 1 below.
			if (activity.panelWidth == 0) {
				activity.panelWidth = rightPanel.getWidth();
			}
			// The side panels shrink to 1 pixel wide; without requestLayout the new width would
			// not be applied.
			rightPanel.getLayoutParams().width = 1;
			rightPanel.requestLayout();
			leftPanel.getLayoutParams().width = 1;
			leftPanel.requestLayout();
			activity.panelCollapsed = true;
		}
		// Runs after either branch, so every toggle ends with a refresh.
		activity.refresh();
	}
}
