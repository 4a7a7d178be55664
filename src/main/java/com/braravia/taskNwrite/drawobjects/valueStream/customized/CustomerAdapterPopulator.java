/*
 * Runnable that fills a customer data box with default rows. It does nothing while the box is
 * loading. Otherwise it calls the adapter initialisation, adds three items unless the box is shown
 * on lib, and always refreshes the list. The three items are one with its constructor's type, one
 * typed ANZAHL_VARIANTEN and one typed REPRAESENTANT, added in that order.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemCustomer;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemCustomer.ValueStreamDataBoxItemCustomerType;

final class CustomerAdapterPopulator implements Runnable {
	private FormViewValueStreamDataBoxCustomer box;

	CustomerAdapterPopulator(FormViewValueStreamDataBoxCustomer box) {
		this.box = box;
	}

	@Override
	public final void run() {
		// While loading, no refresh happens either.
		if (!this.box.isLoading) {
			this.box.initValueStreamDataBoxAdapter();
			
			if (!this.box.isShownOnlib) {
				// This first item keeps whatever type its constructor sets.
				this.box.valueStreamDataBoxAdapter.add(new FormGUIValueStreamDataBoxItemCustomer());
				final FormGUIValueStreamDataBoxItemCustomer itemVariant = new FormGUIValueStreamDataBoxItemCustomer();
				itemVariant.setItemType(ValueStreamDataBoxItemCustomerType.ANZAHL_VARIANTEN);
				this.box.valueStreamDataBoxAdapter.add(itemVariant);
				
				final FormGUIValueStreamDataBoxItemCustomer itemRepresentative = new FormGUIValueStreamDataBoxItemCustomer();
				itemRepresentative.setItemType(ValueStreamDataBoxItemCustomerType.REPRAESENTANT);
				this.box.valueStreamDataBoxAdapter.add(itemRepresentative);
			}

			// Runs even when shown on lib, so the initialised adapter is drawn with no defaults.
			this.box.valueStreamDataBoxAdapter.notifyDataSetChanged();

		}
	}
}
