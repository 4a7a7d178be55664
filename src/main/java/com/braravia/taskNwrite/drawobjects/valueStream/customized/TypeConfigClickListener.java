/*
 * Click listener bound to one data box item: a click passes that item and the clicked view to the
 * adapter's initTypeConfigDialog. The view is cast to TextView, so the listener must be attached
 * only to a TextView or the cast throws ClassCastException.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import android.view.View;
import android.widget.TextView;

import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItem;

final class TypeConfigClickListener implements View.OnClickListener
{
	private final FormGUIValueStreamDataBoxItem item;
	private ValueStreamDataBoxAdapter adapter;
	
	
	TypeConfigClickListener(ValueStreamDataBoxAdapter adapter, FormGUIValueStreamDataBoxItem item) {
		super();
		this.adapter = adapter;
		this.item = item;
	}


	@Override
	public final void onClick(View view) {			
		this.adapter.initTypeConfigDialog(this.item, (TextView) view);		
	}
}
