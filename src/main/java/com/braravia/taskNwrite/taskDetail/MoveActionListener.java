/*
 * Turns dragging on when the quick action item with id 1 is clicked; that is the move item added
 * by MoveableTouchListener. Other ids are ignored.
 */
package com.braravia.taskNwrite.taskDetail;

import net.londatiga.android.QuickAction;

final class MoveActionListener implements QuickAction.OnActionItemClickListener {
	
	private MoveableTouchListener touchListener;
	
	MoveActionListener(MoveableTouchListener moveTouchListener) {
		touchListener = moveTouchListener;
	}
	
	@Override
	public final void onItemClick(int pos, int actionId) {
		switch(actionId) {
		case 1:
			touchListener.isMoveable = true;
			break;
		}
	}

}
