/*
 * Adapts the shared value-stream data box dialog to kanban boxes, whose items are
 * FormGUIValueStreamDataBoxItemKanban objects. The constructor sets the kanban title and
 * type-chooser layout. The overrides map the same two radio ids the FIFO adapter uses onto kanban
 * types, hide radios whose type an item already has, and save free text as a custom type, with
 * mapItemName picking resource text or the stored label.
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
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemKanban;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemKanban.ValueStreamDataBoxItemKanbanType;

import java.util.List;

public class ValueStreamDataBoxKanbanAdapter extends ValueStreamDataBoxAdapter {

		
		public ValueStreamDataBoxKanbanAdapter(Context context, List<TaskLifeCycle> lifeCycle) {
			super(context, lifeCycle);
			// Set after super, so it replaces any title from there: kanban string, a space, the
			// values string.
			dialogTitle = context.getString(R.string.value_stream_kanban) + " " + context.getString(R.string.value_stream_values);
			value_stream_dialog_data_box_value_type = R.layout.value_stream_dialog_data_box_value_type_kanban;
		}
		
		@Override
		protected void setcheckBoxvalue(FormGUIValueStreamDataBoxItem item,
				TextView view, int checkId) {
			
			// The cast requires a kanban item; another kind throws ClassCastException.
			FormGUIValueStreamDataBoxItemKanban boxItem = (FormGUIValueStreamDataBoxItemKanban)item;
			switch (checkId){
			// The container radio maps to ANZAHL_KANBAN_BEHAELTER; unmatched ids keep the current
			// type.
			case R.id.radio_kanban_behaelter:
				boxItem.setItemType(ValueStreamDataBoxItemKanbanType.ANZAHL_KANBAN_BEHAELTER);
				break;

			case R.id.radio_reichweite:
				boxItem.setItemType(ValueStreamDataBoxItemKanbanType.REICHWEITE);
				break;
			}
			view.setText(mapItemName(boxItem));

		}
		
		@Override
		protected void setCheckBoxVisibility(RadioGroup group) {
			RadioButton kanbanBehaelter = group.findViewById(R.id.radio_kanban_behaelter);
			RadioButton reichweite = group.findViewById(R.id.radio_reichweite);
		
			// One ANZAHL_KANBAN_BEHAELTER item hides the container radio and leaves reichweite;
			// CUSTOM hides nothing, and a null type makes the switch throw.
			for (int i=0; i<getCount();i++){
				FormGUIValueStreamDataBoxItemKanban supItem = (FormGUIValueStreamDataBoxItemKanban)getItem(i);
				ValueStreamDataBoxItemKanbanType type = supItem.getItemType();
				
				switch (type){
				case ANZAHL_KANBAN_BEHAELTER:	
					kanbanBehaelter.setVisibility(View.GONE);
					break;
				case REICHWEITE:
					reichweite.setVisibility(View.GONE);
					break;
				}
			}
		}
		
		

		private String mapItemName(FormGUIValueStreamDataBoxItemKanban item){
			// Zero marks a type without a string resource, so the stored custom label is shown.
			int resid = item.typeMap2Str();
			if(resid ==0){
				return item.getTypeLabel();
			} else {return getContext().getString(resid); }
			
		}


		@Override
		protected void setCustomType(FormGUIValueStreamDataBoxItem item,
				EditText text) {
			FormGUIValueStreamDataBoxItemKanban boxItem = (FormGUIValueStreamDataBoxItemKanban)item;
			// Free text always becomes CUSTOM with its trimmed content, empty if only spaces were
			// typed.
			boxItem.setItemType(ValueStreamDataBoxItemKanbanType.CUSTOM);
			boxItem.setTypeLabel(text.getText().toString().trim());
			
		}
}
