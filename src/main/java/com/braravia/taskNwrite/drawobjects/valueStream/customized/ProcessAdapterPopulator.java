/*
 * Runnable that fills a process view's value-stream data box adapter and does nothing while
 * isLoading is set. After initValueStreamDataBoxAdapter, and only when isShownOnlib is false, it
 * appends three items in order: a heading item with no item type set, a PROZESSZEIT item and a
 * PROZESSMENGE item. notifyDataSetChanged then runs whether or not items were added.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemProcess;

final class ProcessAdapterPopulator implements Runnable
{	
	private FormViewValueStreamDataBoxProcess processView;
	
	ProcessAdapterPopulator(FormViewValueStreamDataBoxProcess processView) {
		super();
		this.processView = processView;
	}

	@Override
	public final void run()
	{
		if(!this.processView.isLoading)
		{
			// Must come before the adds, which reach valueStreamDataBoxAdapter only after this
			// call.
			this.processView.initValueStreamDataBoxAdapter();
			//if the process has just been drawn, add first item as heading
			if(!this.processView.isShownOnlib) {
				//heading
				this.processView.valueStreamDataBoxAdapter.add(new FormGUIValueStreamDataBoxItemProcess());				
				//processtime
				FormGUIValueStreamDataBoxItemProcess processTime = new FormGUIValueStreamDataBoxItemProcess();
				// The heading differs from these rows only in having no item type set.
				processTime.setItemType(FormGUIValueStreamDataBoxItemProcess.ValueStreamDataBoxItemProcessType.PROZESSZEIT);
				this.processView.valueStreamDataBoxAdapter.add(processTime);
				//process amount
				FormGUIValueStreamDataBoxItemProcess processAmount = new FormGUIValueStreamDataBoxItemProcess();
				processAmount.setItemType(FormGUIValueStreamDataBoxItemProcess.ValueStreamDataBoxItemProcessType.PROZESSMENGE);
				this.processView.valueStreamDataBoxAdapter.add(processAmount);
			}
			
			//inform adapter that items have changed
			this.processView.valueStreamDataBoxAdapter.notifyDataSetChanged();
		}
	}
}
