/*
 * Sets the Kanban box's buffer spacer height to the whiteboard's line distance and requests a new
 * layout.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import com.braravia.taskNwrite.WhiteBoardState;

final class KanbanBufferSpaceUpdater implements Runnable {
	private FormViewValueStreamDataBoxKanban box;

	KanbanBufferSpaceUpdater(FormViewValueStreamDataBoxKanban box) {
		this.box = box;
	}

	@Override
	public final void run() {
		// The cast truncates toward zero, e.g. 37.8 becomes 37 px.
		int lineHeight = (int) WhiteBoardState.getInstance().getLineDistance();
		this.box.space_buffer.getLayoutParams().height = lineHeight;
		this.box.space_buffer.requestLayout();
	}
}
