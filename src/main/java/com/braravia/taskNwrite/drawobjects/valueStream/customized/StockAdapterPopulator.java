/*
 * Runnable that fills a stock view's adapter while it is not loading: after
 * initValueStreamDataBoxAdapter, a view with isShownOnlib false gets a heading item and one
 * REICHWEITE item, and the adapter is then notified of the change.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemStock;

final class StockAdapterPopulator implements Runnable
{
	private FormViewValueStreamDataBoxStock stockView;
	
	StockAdapterPopulator(FormViewValueStreamDataBoxStock stockView) {
		super();
		this.stockView = stockView;
	}

	@Override
	public final void run()
	{
		if(!this.stockView.isLoading) {
			this.stockView.initValueStreamDataBoxAdapter();
			//if the stock has just been drawn, add first item as heading
			if(!this.stockView.isShownOnlib) {
				// Heading item with no item type set; REICHWEITE is the only typed default row for
				// a stock.
				this.stockView.valueStreamDataBoxAdapter.add(new FormGUIValueStreamDataBoxItemStock());
				FormGUIValueStreamDataBoxItemStock reichweite = new FormGUIValueStreamDataBoxItemStock();
				reichweite.setItemType(FormGUIValueStreamDataBoxItemStock.ValueStreamDataBoxItemStockType.REICHWEITE);
				this.stockView.valueStreamDataBoxAdapter.add(reichweite);
			}
			//inform adapter that items have changed
			this.stockView.valueStreamDataBoxAdapter.notifyDataSetChanged();
		}
	}
}
