/*
 * Adapts the shared value-stream data box dialog to producer values, with six fixed types plus a
 * custom one. The constructor sets the dialog title and the producer layout. A radio choice writes
 * the matching type into the item and refreshes its label. While the choices are built, types
 * already held by items in this adapter are hidden. A free-text entry stores CUSTOM with the
 * trimmed text as its label.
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
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemProducer;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemProducer.ValueStreamDataBoxItemProducerType;

import java.util.List;

public class ValueStreamDataBoxProducerAdapter extends ValueStreamDataBoxAdapter 
{
	/**
	 * Assigns the inherited title and layout fields after super(...) returns, so these values
	 * replace whatever the base constructor left there.
	 */
	public ValueStreamDataBoxProducerAdapter(Context context,List<TaskLifeCycle> tasks) 
	{
		super(context, tasks);
		dialogTitle = context.getString(R.string.value_stream_producer) + " " + context.getString(R.string.value_stream_values);
		value_stream_dialog_data_box_value_type = R.layout.value_stream_dialog_data_box_value_type_producer;
	}
	
	/**
	 * Items must be producer items, because the cast throws for any other subtype.
	 */
	@Override
	protected void setcheckBoxvalue(FormGUIValueStreamDataBoxItem item, TextView itemName, int radioButtonId) 
	{
		FormGUIValueStreamDataBoxItemProducer producerItem = (FormGUIValueStreamDataBoxItemProducer) item;
		switch(radioButtonId)
		{
			case R.id.radio_roh_marterial:
			{
				producerItem.setItemType(ValueStreamDataBoxItemProducerType.ROH_MATERIAL);
				break;
			}
			case R.id.radio_anzahl_typen:
			{
				producerItem.setItemType(ValueStreamDataBoxItemProducerType.ANZAHL_TYPEN);
				break;
			}
			case R.id.radio_wieder_beschaffungszeit:
			{
				producerItem.setItemType(ValueStreamDataBoxItemProducerType.WIEDER_BESCHAFFUNGSZEIT);
				break;
			}
			case R.id.radio_fehler_quote:
			{
				producerItem.setItemType(ValueStreamDataBoxItemProducerType.FEHLERQUOTE);
				break;
			}
			case R.id.radio_mengen_treue:
			{
				producerItem.setItemType(ValueStreamDataBoxItemProducerType.MENGEN_TREUE);
				break;
			}
			case R.id.radio_liefer_treue:
			{
				producerItem.setItemType(ValueStreamDataBoxItemProducerType.LIEFER_TREUE);
				break;
			}
			// Unknown ids keep the previous type, but the label is still rebuilt from it below.
			default:
		}
		itemName.setText(mapItemName(producerItem));
	}
	
	/**
	 * Looks up the six buttons whose ids match the cases in setcheckBoxvalue; both lists must
	 * change together.
	 */
	@Override
	protected void setCheckBoxVisibility(RadioGroup customRadioButtons) 
	{
		RadioButton rohMarterial 			= customRadioButtons.findViewById(R.id.radio_roh_marterial);
		RadioButton anzahlTypen 			= customRadioButtons.findViewById(R.id.radio_anzahl_typen);
		RadioButton wiederBeschaffungszeit 	= customRadioButtons.findViewById(R.id.radio_wieder_beschaffungszeit);
		RadioButton fehlerQuote 			= customRadioButtons.findViewById(R.id.radio_fehler_quote);
		RadioButton mengenTreue 			= customRadioButtons.findViewById(R.id.radio_mengen_treue);
		RadioButton lieferTreue 			= customRadioButtons.findViewById(R.id.radio_liefer_treue);
		
		// For each item, the button for its type is set to GONE. With items typed FEHLERQUOTE and
		// LIEFER_TREUE, four of the six choices stay visible.
		for(int i = 0 ; i < getCount(); i++)
		{
			FormGUIValueStreamDataBoxItemProducer producerItem = (FormGUIValueStreamDataBoxItemProducer) getItem(i);
			ValueStreamDataBoxItemProducerType valueType = producerItem.getItemType();
			switch(valueType)
			{
				case ROH_MATERIAL:
				{
					rohMarterial.setVisibility(View.GONE);
					break;
				}
				case ANZAHL_TYPEN:
				{
					anzahlTypen.setVisibility(View.GONE);
					break;
				}
				case WIEDER_BESCHAFFUNGSZEIT:
				{
					wiederBeschaffungszeit.setVisibility(View.GONE);
					break;
				}
				case FEHLERQUOTE:
				{
					fehlerQuote.setVisibility(View.GONE);
					break;
				}
				case MENGEN_TREUE:
				{
					mengenTreue.setVisibility(View.GONE);
					break;
				}
				case LIEFER_TREUE:
				{
					lieferTreue.setVisibility(View.GONE);
					break;
				}
				// CUSTOM items match no button and hide nothing.
				default:
			}
		}
	}
	
	/**
	 * A string id of 0 means the type has no resource text, so the item's stored label is shown.
	 */
	private String mapItemName(FormGUIValueStreamDataBoxItemProducer producerItem) 
	{
		int stringId = producerItem.typeMap2Str();
		return (stringId == 0) ? producerItem.getTypeLabel() : getContext().getString(stringId);
	}
	
	/**
	 * Marks the item CUSTOM and keeps the edit text, trimmed of surrounding spaces, as its label.
	 */
	@Override
	protected void setCustomType(FormGUIValueStreamDataBoxItem item, EditText customItemText) 
	{
		FormGUIValueStreamDataBoxItemProducer producerValueItem = (FormGUIValueStreamDataBoxItemProducer) item;
		producerValueItem.setItemType(ValueStreamDataBoxItemProducerType.CUSTOM);
		producerValueItem.setTypeLabel(customItemText.getText().toString().trim());
	}
}
