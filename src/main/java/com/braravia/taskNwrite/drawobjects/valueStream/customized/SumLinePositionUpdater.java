/*
 * Runnable that sets the sum-line view's x position to the whiteboard line distance, the same
 * value PaperBgView uses as one grid unit.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import com.braravia.taskNwrite.WhiteBoardState;

final class SumLinePositionUpdater implements Runnable
{
	private FormViewValueStreamDataBoxSumLine sumLineView;
	
	SumLinePositionUpdater(FormViewValueStreamDataBoxSumLine sumLineView) {
		super();
		this.sumLineView = sumLineView;
	}

	@Override
	public final void run()
	{
		this.sumLineView.setXPos(WhiteBoardState.getInstance().getLineDistance());
	}

}
