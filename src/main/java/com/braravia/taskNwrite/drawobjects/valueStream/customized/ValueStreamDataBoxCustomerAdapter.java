/*
 * Adapts the shared value-stream data box dialog to customer boxes, whose items are
 * FormGUIValueStreamDataBoxItemCustomer objects. The constructor replaces the dialog title and
 * selects the customer type-chooser layout. The overrides turn a checked radio id into one of nine
 * predefined customer types and show its display text, hide the radios for types any listed item
 * already has, and store typed free text as a custom type. mapItemName links them: it turns an
 * item's type into either a string resource or the stored custom label.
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
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemCustomer;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemCustomer.ValueStreamDataBoxItemCustomerType;

import java.util.List;

/**
 * The Class ValueStreamDataBoxCustomerAdapter is an
 * implementation of the abstract Class
 * ValueStreamDataBoxAdapter with the methods of the
 * customer box in the value stream.
 */
public class ValueStreamDataBoxCustomerAdapter extends
		ValueStreamDataBoxAdapter {

	/**
	 * Instantiates a new value stream data box customer
	 * adapter.
	 * 
	 * @param context
	 *            the context
	 * @param lifeCycle
	 *            the life cycle
	 */
	public ValueStreamDataBoxCustomerAdapter(Context context,
			List<TaskLifeCycle> lifeCycle) {
		// The title is assigned after the super call, so it replaces any title set there; it reads
		// as the customer string, a space, then the values string.
		super(context, lifeCycle);
		super.dialogTitle = context
				.getString(R.string.value_stream_customer)
				+ " "
				+ context
						.getString(R.string.value_stream_values);
		// The radio ids used below are looked up in this layout; findViewById returns null for an
		// id the layout lacks, and setCheckBoxVisibility would then fail as soon as an item of
		// that type exists.
		super.value_stream_dialog_data_box_value_type = R.layout.value_stream_dialog_data_box_value_type_customer;
	}

	@Override
	protected void setcheckBoxvalue(
			FormGUIValueStreamDataBoxItem item,
			TextView view,
			int checkId) {
		// The cast assumes every item handed to this adapter is a customer item; any other item
		// kind throws ClassCastException.
		FormGUIValueStreamDataBoxItemCustomer boxItem = (FormGUIValueStreamDataBoxItemCustomer) item;
		// An id matching none of the nine cases leaves the item's type as it was, but the text
		// view is still refreshed below.
		switch (checkId) {
			case R.id.radio_product_familie:
				boxItem.setItemType(ValueStreamDataBoxItemCustomerType.PRODUCT_FAMILIE);
				break;
	
			case R.id.radio_anzahl_varianten:
				boxItem.setItemType(ValueStreamDataBoxItemCustomerType.ANZAHL_VARIANTEN);
				break;
	
			case R.id.radio_repraesentanten:
				boxItem.setItemType(ValueStreamDataBoxItemCustomerType.REPRAESENTANT);
				break;
	
			case R.id.radio_jahres_stueckzahl:
				boxItem.setItemType(ValueStreamDataBoxItemCustomerType.JAHRES_STUECKZAHL);
				break;
	
			case R.id.radio_fabrik_tage:
				boxItem.setItemType(ValueStreamDataBoxItemCustomerType.FABRIK_TAGE);
				break;
	
			case R.id.radio_arbeitszeit:
				boxItem.setItemType(ValueStreamDataBoxItemCustomerType.ARBEITSZEIT);
				break;
	
			case R.id.radio_kundentakt:
				boxItem.setItemType(ValueStreamDataBoxItemCustomerType.KUNDENTAKT);
				break;
	
			case R.id.radio_lieferzeit:
				boxItem.setItemType(ValueStreamDataBoxItemCustomerType.LIEFERZEIT);
				break;
	
			case R.id.radio_liefertreue:
				boxItem.setItemType(ValueStreamDataBoxItemCustomerType.LIEFERTREUE);
				break;
		}
			
		// The shown text comes from mapItemName, so a predefined type displays its resource
		// string, not its enum name.
		view.setText(mapItemName(boxItem));
	}

	@Override
	protected void setCheckBoxVisibility(RadioGroup group) {
		RadioButton productFamilie = (RadioButton) group
				.findViewById(R.id.radio_product_familie);
		RadioButton anzahlVarianten = (RadioButton) group
				.findViewById(R.id.radio_anzahl_varianten);
		RadioButton repraesentanten = (RadioButton) group
				.findViewById(R.id.radio_repraesentanten);
		RadioButton jahresStueckzahl = (RadioButton) group
				.findViewById(R.id.radio_jahres_stueckzahl);
		RadioButton fabrikTage = (RadioButton) group
				.findViewById(R.id.radio_fabrik_tage);
		RadioButton arbeitszeit = (RadioButton) group
				.findViewById(R.id.radio_arbeitszeit);
		RadioButton kundenTakt = (RadioButton) group
				.findViewById(R.id.radio_kundentakt);
		RadioButton lieferzeit = (RadioButton) group
				.findViewById(R.id.radio_lieferzeit);
		RadioButton liefertreue = (RadioButton) group
				.findViewById(R.id.radio_liefertreue);

		// Each listed item hides the radio of its own type, and nothing here makes a radio visible
		// again. Example: items of type KUNDENTAKT and LIEFERZEIT hide those two radios and leave
		// the other seven as the layout set them.
		for (int i = 0; i < getCount(); i++) {
			FormGUIValueStreamDataBoxItemCustomer supItem = (FormGUIValueStreamDataBoxItemCustomer) getItem(i);
			ValueStreamDataBoxItemCustomerType type = supItem.getItemType();
			// CUSTOM has no case, so any number of custom items hide nothing; an item with a null
			// type makes this switch throw NullPointerException.
			switch (type) {
				case PRODUCT_FAMILIE:
					productFamilie.setVisibility(View.GONE);
					break;
				case ANZAHL_VARIANTEN:
					anzahlVarianten.setVisibility(View.GONE);
					break;
				case REPRAESENTANT:
					repraesentanten.setVisibility(View.GONE);
					break;
				case JAHRES_STUECKZAHL:
					jahresStueckzahl.setVisibility(View.GONE);
					break;
				case FABRIK_TAGE:
					fabrikTage.setVisibility(View.GONE);
					break;
				case ARBEITSZEIT:
					arbeitszeit.setVisibility(View.GONE);
					break;
				case KUNDENTAKT:
					kundenTakt.setVisibility(View.GONE);
					break;
				case LIEFERZEIT:
					lieferzeit.setVisibility(View.GONE);
					break;
				case LIEFERTREUE:
					liefertreue.setVisibility(View.GONE);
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
	private String mapItemName(
			FormGUIValueStreamDataBoxItemCustomer item) {
		// Zero is never a valid Android resource id, so it marks a type with no string resource;
		// the label stored by setCustomType is shown instead.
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
		FormGUIValueStreamDataBoxItemCustomer boxItem = (FormGUIValueStreamDataBoxItemCustomer) item;
		// Free text always yields CUSTOM; trimming means input of only spaces stores an empty
		// label, which mapItemName then shows.
		boxItem.setItemType(ValueStreamDataBoxItemCustomerType.CUSTOM);
		boxItem.setTypeLabel(text.getText()
				.toString().trim());
	}
}
