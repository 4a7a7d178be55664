/*
 * Runnable that sets the stock view's space_buffer height to three whiteboard line distances,
 * writing into its current layout params and then requesting a layout.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import com.braravia.taskNwrite.WhiteBoardState;

final class StockBufferSpaceUpdater implements Runnable 
{
	private FormViewValueStreamDataBoxStock stockView;

	
	StockBufferSpaceUpdater(FormViewValueStreamDataBoxStock stockView) {
		super();
		this.stockView = stockView;
	}

	@Override
	public final void run()
	{
		// The cast truncates: a line distance of 20.5 gives 61.5, stored as 61.
		int desiredHeight = (int) (3 * WhiteBoardState.getInstance().getLineDistance());
		this.stockView.space_buffer.getLayoutParams().height = desiredHeight;
		this.stockView.space_buffer.requestLayout();
	}

}
