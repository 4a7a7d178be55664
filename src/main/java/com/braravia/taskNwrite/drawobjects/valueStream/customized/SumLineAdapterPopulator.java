/*
 * Runnable that fills a sum-line view's adapter while it is not loading: after
 * initValueStreamDataBoxAdapter, a view with isShownOnlib false gets two process items of type
 * CUSTOM labelled through setTypeLabel, and the adapter is then notified. Unlike the other
 * populators, no heading item is added.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemProcess;

final class SumLineAdapterPopulator implements Runnable
{
	private FormViewValueStreamDataBoxSumLine sumLineView;


	SumLineAdapterPopulator(FormViewValueStreamDataBoxSumLine sumLineView) {
		super();
		this.sumLineView = sumLineView;
	}

	@Override
	public final void run() {
		if(!this.sumLineView.isLoading) {
			this.sumLineView.initValueStreamDataBoxAdapter();
			//if the sum line has just been drawn, add its default items
			if(!this.sumLineView.isShownOnlib) {
				//DLZ
				FormGUIValueStreamDataBoxItemProcess leadTime = new FormGUIValueStreamDataBoxItemProcess();
				// CUSTOM type with an explicit label, since no predefined process type is used for
				// these rows.
				leadTime.setTypeLabel("DLZ");leadTime.setItemType(FormGUIValueStreamDataBoxItemProcess.ValueStreamDataBoxItemProcessType.CUSTOM);
				this.sumLineView.valueStreamDataBoxAdapter.add(leadTime);
				//sum of BZ
				FormGUIValueStreamDataBoxItemProcess processingTimeSum = new FormGUIValueStreamDataBoxItemProcess();
				processingTimeSum.setTypeLabel("\u03A3 BZ");processingTimeSum.setItemType(FormGUIValueStreamDataBoxItemProcess.ValueStreamDataBoxItemProcessType.CUSTOM);
				this.sumLineView.valueStreamDataBoxAdapter.add(processingTimeSum);
			}
			//inform adapter that items have changed
			this.sumLineView.valueStreamDataBoxAdapter.notifyDataSetChanged();
		}		
	}	
}
