/*
 * Runnable that fills a Kanban data box with defaults when it is not loading. After the adapter
 * initialisation it adds an item with the constructor's type and a REICHWEITE item, unless the box
 * is shown on lib. It then refreshes the list.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemKanban;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemKanban.ValueStreamDataBoxItemKanbanType;

final class KanbanAdapterPopulator implements Runnable {
	private FormViewValueStreamDataBoxKanban box;

	KanbanAdapterPopulator(FormViewValueStreamDataBoxKanban box) {
		this.box = box;
	}

	@Override
	public final void run() {
		if (!this.box.isLoading) {
			this.box.initValueStreamDataBoxAdapter();
			
			if (!this.box.isShownOnlib) {
				this.box.valueStreamDataBoxAdapter.add(new FormGUIValueStreamDataBoxItemKanban());
				final FormGUIValueStreamDataBoxItemKanban itemReichweite = new FormGUIValueStreamDataBoxItemKanban();
				itemReichweite.setItemType(ValueStreamDataBoxItemKanbanType.REICHWEITE);
				this.box.valueStreamDataBoxAdapter.add(itemReichweite);
			}

			// Runs even when shown on lib, so the initialised adapter is drawn without defaults.
			this.box.valueStreamDataBoxAdapter.notifyDataSetChanged();

		}
	}
}
