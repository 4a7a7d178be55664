/*
 * Runnable that fills a FIFO data box with defaults when it is not loading. After the adapter
 * initialisation it adds an item with the constructor's type and a REICHWEITE item, unless the box
 * is shown on lib. It then refreshes the list.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemFifo;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemFifo.ValueStreamDataBoxItemFifoType;

final class FifoAdapterPopulator implements Runnable {
	private FormViewValueStreamDataBoxFifo box;

	FifoAdapterPopulator(FormViewValueStreamDataBoxFifo box) {
		this.box = box;
	}

	@Override
	public final void run() {
		if (!this.box.isLoading) {
			this.box.initValueStreamDataBoxAdapter();
			
			if (!this.box.isShownOnlib) {
				this.box.valueStreamDataBoxAdapter.add(new FormGUIValueStreamDataBoxItemFifo());
				final FormGUIValueStreamDataBoxItemFifo itemReichweite = new FormGUIValueStreamDataBoxItemFifo();
				itemReichweite.setItemType(ValueStreamDataBoxItemFifoType.REICHWEITE);
				this.box.valueStreamDataBoxAdapter.add(itemReichweite);
			}

			// Runs even when shown on lib, so the initialised adapter is drawn without defaults.
			this.box.valueStreamDataBoxAdapter.notifyDataSetChanged();

		}
	}
}
