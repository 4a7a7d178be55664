/*
 * Adapts the shared value-stream data box dialog to FIFO boxes, whose items are
 * FormGUIValueStreamDataBoxItemFifo objects with two predefined types plus a custom one. The
 * constructor sets the FIFO dialog title and type-chooser layout. The overrides map a checked
 * radio to a type and its display text, hide radios whose type an item already uses, and store
 * free text as a custom type, with mapItemName choosing between resource text and the stored
 * label.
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
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemFifo;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemFifo.ValueStreamDataBoxItemFifoType;

import java.util.List;

/**
 * The Class ValueStreamDataBoxFifoAdapter is an
 * implementation of the abstract Class
 * ValueStreamDataBoxAdapter with the methods of the fifo
 * box in the value stream.
 */
public class ValueStreamDataBoxFifoAdapter extends
		ValueStreamDataBoxAdapter {

	/**
	 * Instantiates a new value stream data box fifo
	 * adapter.
	 * 
	 * @param context
	 *            the context
	 * @param lifeCycle
	 *            the life cycle
	 */
	public ValueStreamDataBoxFifoAdapter(Context context,
			List<TaskLifeCycle> lifeCycle) {
		super(context, lifeCycle);
		// Assigned after super, so this title replaces any set there: FIFO string, a space, the
		// values string.
		super.dialogTitle = context
				.getString(R.string.value_stream_fifo)
				+ " "
				+ context
						.getString(R.string.value_stream_values);
		// This layout must contain both radio ids looked up in setCheckBoxVisibility, or
		// findViewById returns null.
		super.value_stream_dialog_data_box_value_type = R.layout.value_stream_dialog_data_box_value_type_fifo;
	}

	@Override
	protected void setcheckBoxvalue(
			FormGUIValueStreamDataBoxItem item,
			TextView view, int checkId) {
		FormGUIValueStreamDataBoxItemFifo boxItem = (FormGUIValueStreamDataBoxItemFifo) item;
		// The radio with the kanban container id sets BESTANDS_MENGE here; any other id leaves the
		// type unchanged before the text is refreshed.
		switch (checkId) {
		case R.id.radio_kanban_behaelter:
			boxItem.setItemType(ValueStreamDataBoxItemFifoType.BESTANDS_MENGE);
			break;

		case R.id.radio_reichweite:
			boxItem.setItemType(ValueStreamDataBoxItemFifoType.REICHWEITE);
			break;
		}
		view.setText(mapItemName(boxItem));
	}

	@Override
	protected void setCheckBoxVisibility(RadioGroup group) {
		RadioButton kanbanBehaelter = (RadioButton) group
				.findViewById(R.id.radio_kanban_behaelter);
		RadioButton reichweite = (RadioButton) group
				.findViewById(R.id.radio_reichweite);

		// Each item hides its own type's radio, so with one BESTANDS_MENGE item only the
		// reichweite radio stays; CUSTOM items hide nothing, and a null type makes the switch
		// throw.
		for (int i = 0; i < getCount(); i++) {
			FormGUIValueStreamDataBoxItemFifo supItem = (FormGUIValueStreamDataBoxItemFifo) getItem(i);
			ValueStreamDataBoxItemFifoType type = supItem.getItemType();
			switch (type) {
			case BESTANDS_MENGE:
				kanbanBehaelter.setVisibility(View.GONE);
				break;
			case REICHWEITE:
				reichweite.setVisibility(View.GONE);
				break;
			}
		}
	}

	/**
	 * Map item name.
	 * 
	 * @param item
	 *            the item
	 * @return the string
	 */
	private String mapItemName(FormGUIValueStreamDataBoxItemFifo item) {
		// Resource id zero means no predefined string, so the label saved by setCustomType is
		// returned.
		int resid = item.typeMap2Str();
		if (resid == 0) {
			return item.getTypeLabel();
		} else {
			return getContext().getString(resid);
		}
	}

	@Override
	protected void setCustomType(
			FormGUIValueStreamDataBoxItem item,
			EditText text) {
		FormGUIValueStreamDataBoxItemFifo boxItem = (FormGUIValueStreamDataBoxItemFifo) item;
		// Any typed text becomes CUSTOM with a trimmed label; blank input stores an empty label.
		boxItem.setItemType(ValueStreamDataBoxItemFifoType.CUSTOM);
		boxItem.setTypeLabel(text.getText().toString()
				.trim());

	}
}
