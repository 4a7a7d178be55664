/*
 * Adapter that specialises the base value stream adapter for stock items. The constructor sets the
 * dialog title and the stock type layout. TypeCheckedChangeListener calls setcheckBoxvalue to
 * apply a chosen radio button, and CustomTypeOkClickListener calls setCustomType to store a typed
 * label. setCheckBoxVisibility hides the buttons of types already in the list. Labels come from
 * mapItemName, which prefers a string resource over the stored label.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;
import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItem;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemStock;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemStock.ValueStreamDataBoxItemStockType;

import java.util.List;

public class ValueStreamDataBoxStockAdapter extends ValueStreamDataBoxAdapter{

	public ValueStreamDataBoxStockAdapter(final Context context, final List<TaskLifeCycle> tasks) {
		super(context, tasks);
		
		// The title is the stock string and the values string joined by one space.
		super.dialogTitle = context.getString(R.string.value_stream_stock)+" "+context.getString(R.string.value_stream_values);
		super.value_stream_dialog_data_box_value_type = R.layout.value_stream_dialog_data_box_value_type_stock;
	}

	@Override
	protected void setcheckBoxvalue(final FormGUIValueStreamDataBoxItem item, final TextView textView, final int id){
		final FormGUIValueStreamDataBoxItemStock realItem = (FormGUIValueStreamDataBoxItemStock)item;
		// Any other id leaves the type unchanged, though the label is still refreshed.
		switch(id){
			// The radio_kanban_behaelter button selects BESTANDS_MENGE.
			case R.id.radio_kanban_behaelter:
				realItem.setItemType(ValueStreamDataBoxItemStockType.BESTANDS_MENGE);
				break;
			case R.id.radio_reichweite:
				realItem.setItemType(ValueStreamDataBoxItemStockType.REICHWEITE);
				break;
		}
		textView.setText(this.mapItemName(realItem));
	}
	
	// Hides the radio buttons of types that are already present in the list
	@Override
	protected void setCheckBoxVisibility(final RadioGroup radioGroup){
		final RadioButton bestandsmengeRadioButton = radioGroup.findViewById(R.id.radio_kanban_behaelter);
		final RadioButton reichweiteRadioButton = radioGroup.findViewById(R.id.radio_reichweite);
		// Each item hides only its own type's button. Duplicates and other types change nothing,
		// and no button is made visible again here.
		for(int i = 0; i < this.getCount(); i++){
			// The cast requires every adapter item to be a stock item.
			final FormGUIValueStreamDataBoxItemStock item = (FormGUIValueStreamDataBoxItemStock)this.getItem(i);
			final FormGUIValueStreamDataBoxItemStock.ValueStreamDataBoxItemStockType itemType = item.getItemType();
			switch(itemType){
				case BESTANDS_MENGE:
					bestandsmengeRadioButton.setVisibility(View.GONE);
					break;
				case REICHWEITE:
					reichweiteRadioButton.setVisibility(View.GONE);
					break;
				default:
					break;
			}
		}
	}
	
	private String mapItemName(final FormGUIValueStreamDataBoxItemStock item){
		// Starts from the stored label, used when typeMap2Str returns 0.
		String name = item.getTypeLabel();
		final int strid = item.typeMap2Str();
		if(strid != 0){
			name = this.getContext().getString(strid);
		}
		return name;
	}
	
	@Override
	protected void setCustomType(final FormGUIValueStreamDataBoxItem item, EditText text){
		final FormGUIValueStreamDataBoxItemStock realItem = (FormGUIValueStreamDataBoxItemStock)item;
		realItem.setItemType(ValueStreamDataBoxItemStockType.CUSTOM);
		// The label is stored trimmed, so "  Lot  " becomes "Lot", and blank input becomes an
		// empty label.
		realItem.setTypeLabel(text.getText().toString().trim());
	}
}
