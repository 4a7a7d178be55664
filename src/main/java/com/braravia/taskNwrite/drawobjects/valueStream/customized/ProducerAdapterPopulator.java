/*
 * Runnable that fills a producer view's value-stream data box adapter and does nothing while
 * isLoading is set. After initValueStreamDataBoxAdapter, and only when isShownOnlib is false, it
 * appends a heading item with no item type set, then an ANZAHL_TYPEN item and a
 * WIEDER_BESCHAFFUNGSZEIT item. notifyDataSetChanged then runs in both cases.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemProducer;

final class ProducerAdapterPopulator implements Runnable
{
	private FormViewValueStreamDataBoxProducer producerView;

	ProducerAdapterPopulator(FormViewValueStreamDataBoxProducer producerView) {
		super();
		this.producerView = producerView;
	}

	@Override
	public final void run()
	{
		if(!this.producerView.isLoading) {
			this.producerView.initValueStreamDataBoxAdapter();
			//if the producer has just been drawn, add first item as heading
			if(!this.producerView.isShownOnlib) {
				//heading
				this.producerView.valueStreamDataBoxAdapter.add(new FormGUIValueStreamDataBoxItemProducer());				
				//number of types
				FormGUIValueStreamDataBoxItemProducer pType = new FormGUIValueStreamDataBoxItemProducer();
				// Items are appended in this order, so the heading is first and the replenishment
				// row last.
				pType.setItemType(FormGUIValueStreamDataBoxItemProducer.ValueStreamDataBoxItemProducerType.ANZAHL_TYPEN);
				this.producerView.valueStreamDataBoxAdapter.add(pType);
				//replenishment time
				FormGUIValueStreamDataBoxItemProducer bez = new FormGUIValueStreamDataBoxItemProducer();
				bez.setItemType(FormGUIValueStreamDataBoxItemProducer.ValueStreamDataBoxItemProducerType.WIEDER_BESCHAFFUNGSZEIT);
				this.producerView.valueStreamDataBoxAdapter.add(bez);
			}
			
			//inform adapter that items have changed
			this.producerView.valueStreamDataBoxAdapter.notifyDataSetChanged();
		}
	}
}
