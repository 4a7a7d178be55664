/*
 * Adapts the shared value-stream data box dialog to process values. The constructor sets the
 * dialog title and the value-type layout. When a radio button is chosen, the matching process type
 * is written into the item and the row label is refreshed. When the choices are built, any type
 * already held by an item in this adapter is hidden. A free-text entry marks the item as CUSTOM
 * and stores its trimmed text as the label.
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
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemProcess;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemProcess.ValueStreamDataBoxItemProcessType;

import java.util.List;

public class ValueStreamDataBoxProcessAdapter extends ValueStreamDataBoxAdapter
{	

	/**
	 * Runs super(...) first, so the two inherited fields below are overwritten only after the base
	 * constructor has finished.
	 */
	public ValueStreamDataBoxProcessAdapter(Context context,List<TaskLifeCycle> tasks)
	{
		super(context, tasks);
		// The title is two localized strings joined by one space, so the word order follows the
		// resource values.
		dialogTitle = context.getString(R.string.value_stream_process) + " " + context.getString(R.string.value_stream_values);
		value_stream_dialog_data_box_value_type = R.layout.value_stream_dialog_data_box_value_type_process;
	}
	
	/**
	 * Casts the generic item to the process subtype, so every item in this adapter must be a
	 * process item or the cast throws.
	 */
	@Override
	protected void setcheckBoxvalue(FormGUIValueStreamDataBoxItem item, TextView itemName, int radioButtonId) 
	{
		FormGUIValueStreamDataBoxItemProcess processItem = (FormGUIValueStreamDataBoxItemProcess) item;
		// Each of the fifteen radio ids maps to exactly one process type; the same pairs appear in
		// setCheckBoxVisibility and must be kept in step when a type is added.
		switch(radioButtonId)
		{
			case R.id.radio_bearbeitungszeit:
			{
				processItem.setItemType(ValueStreamDataBoxItemProcessType.BEARBEITUNGSZEIT);
				break;
			}
			case R.id.radio_prozess_zeit:
			{
				processItem.setItemType(ValueStreamDataBoxItemProcessType.PROZESSZEIT);
				break;
			}
			case R.id.radio_prozess_menge:
			{
				processItem.setItemType(ValueStreamDataBoxItemProcessType.PROZESSMENGE);
				break;
			}
			case R.id.radio_anzahl_teile_je_produkt:
			{
				processItem.setItemType(ValueStreamDataBoxItemProcessType.ANZAHL_TEILE_JE_PRODUKT);
				break;
			}
			case R.id.radio_zyklus_zeit:
			{
				processItem.setItemType(ValueStreamDataBoxItemProcessType.ZYKLUSZEIT);
				break;
			}
			case R.id.radio_ruest_zeit:
			{
				processItem.setItemType(ValueStreamDataBoxItemProcessType.RUESTZEIT);
				break;
			}
			case R.id.radio_los_groesse:
			{
				processItem.setItemType(ValueStreamDataBoxItemProcessType.LOS_GROESSE);
				break;
			}
			case R.id.radio_anzahl_teile_varianten:
			{
				processItem.setItemType(ValueStreamDataBoxItemProcessType.ANZAHL_TEILE_VARIANTEN);
				break;
			}
			case R.id.radio_verfuegbarkeit:
			{
				processItem.setItemType(ValueStreamDataBoxItemProcessType.VERFUEGBARKEIT);
				break;
			}
			case R.id.radio_epei_wert:
			{
				processItem.setItemType(ValueStreamDataBoxItemProcessType.EPEI);
				break;
			}
			case R.id.radio_gut_ausbeute:
			{
				processItem.setItemType(ValueStreamDataBoxItemProcessType.GUT_AUSBEUTE);
				break;
			}
			case R.id.radio_nacharbeit:
			{
				processItem.setItemType(ValueStreamDataBoxItemProcessType.NACHARBEIT);
				break;
			}
			case R.id.radio_prozess_arbeitszeit:
			{
				processItem.setItemType(ValueStreamDataBoxItemProcessType.PROZESS_ARBEITSZEIT);
				break;
			}
			case R.id.radio_prozess_jahresstueckzahl:
			{
				processItem.setItemType(ValueStreamDataBoxItemProcessType.PROZESS_JAHRES_STUECKZAHL);
				break;
			}
			case R.id.radio_prozess_kundentakt:
			{
				processItem.setItemType(ValueStreamDataBoxItemProcessType.PROZESS_KUNDENTAKT);
				break;
			}
			// An id not listed here leaves the item's type unchanged, but the label below is still
			// refreshed from it.
			default:
		}
		// The label is rebuilt from the item's type after it is set, so the row shows the new
		// choice, not the old text.
		itemName.setText(mapItemName(processItem));
	}

	/**
	 * Hides the choice for each type already used, so a type can be picked only once per data box.
	 * For example, items typed ZYKLUSZEIT and RUESTZEIT hide those two buttons and leave 13 of the
	 * 15 visible.
	 */
	@Override
	protected void setCheckBoxVisibility(RadioGroup customRadioButtons)
	{
		RadioButton bearbeitungszeit 			= customRadioButtons.findViewById(R.id.radio_bearbeitungszeit);
		RadioButton prozessZeit 				= customRadioButtons.findViewById(R.id.radio_prozess_zeit);
		RadioButton prozessMenge 				= customRadioButtons.findViewById(R.id.radio_prozess_menge);
		RadioButton anzahlTeileJeProdukt 		= customRadioButtons.findViewById(R.id.radio_anzahl_teile_je_produkt);
		RadioButton zyklusZeit 					= customRadioButtons.findViewById(R.id.radio_zyklus_zeit);
		RadioButton ruestZeit 					= customRadioButtons.findViewById(R.id.radio_ruest_zeit);
		RadioButton losGroesse 					= customRadioButtons.findViewById(R.id.radio_los_groesse);
		RadioButton anzahlTeileVarianten 		= customRadioButtons.findViewById(R.id.radio_anzahl_teile_varianten);
		RadioButton verfuegbarkeit 				= customRadioButtons.findViewById(R.id.radio_verfuegbarkeit);
		RadioButton epei 						= customRadioButtons.findViewById(R.id.radio_epei_wert);
		RadioButton gutAusbeute 				= customRadioButtons.findViewById(R.id.radio_gut_ausbeute);
		RadioButton nacharbeit 					= customRadioButtons.findViewById(R.id.radio_nacharbeit);
		RadioButton prozessArbeitszeit 			= customRadioButtons.findViewById(R.id.radio_prozess_arbeitszeit);
		RadioButton prozessJahresStueckzahl 	= customRadioButtons.findViewById(R.id.radio_prozess_jahresstueckzahl);
		RadioButton prozessKundentakt 			= customRadioButtons.findViewById(R.id.radio_prozess_kundentakt);
		
		// Scans every item in the adapter; buttons are only set to GONE here, never back to
		// visible.
		for(int i = 0 ; i < getCount(); i++)
		{
			FormGUIValueStreamDataBoxItemProcess processItem = (FormGUIValueStreamDataBoxItemProcess) getItem(i);
			ValueStreamDataBoxItemProcessType valueType = processItem.getItemType();
			// CUSTOM and any unlisted type fall through to default and hide nothing, so several
			// custom entries can coexist.
			switch(valueType)
			{
				case BEARBEITUNGSZEIT:
				{
					bearbeitungszeit.setVisibility(View.GONE);
					break;
				}
				case PROZESSZEIT:
				{
					prozessZeit.setVisibility(View.GONE);
					break;
				}
				case PROZESSMENGE:
				{
					prozessMenge.setVisibility(View.GONE);
					break;
				}
				case ANZAHL_TEILE_JE_PRODUKT:
				{
					anzahlTeileJeProdukt.setVisibility(View.GONE);
					break;
				}
				case ZYKLUSZEIT:
				{
					zyklusZeit.setVisibility(View.GONE);
					break;
				}
				case RUESTZEIT:
				{
					ruestZeit.setVisibility(View.GONE);
					break;
				}
				case LOS_GROESSE:
				{
					losGroesse.setVisibility(View.GONE);
					break;
				}
				case ANZAHL_TEILE_VARIANTEN:
				{
					anzahlTeileVarianten.setVisibility(View.GONE);
					break;
				}
				case VERFUEGBARKEIT:
				{
					verfuegbarkeit.setVisibility(View.GONE);
					break;
				}
				case EPEI:
				{
					epei.setVisibility(View.GONE);
					break;
				}
				case GUT_AUSBEUTE:
				{
					gutAusbeute.setVisibility(View.GONE);
					break;
				}
				case NACHARBEIT:
				{
					nacharbeit.setVisibility(View.GONE);
					break;
				}
				case PROZESS_ARBEITSZEIT:
				{
					prozessArbeitszeit.setVisibility(View.GONE);
					break;
				}
				case PROZESS_JAHRES_STUECKZAHL:
				{
					prozessJahresStueckzahl.setVisibility(View.GONE);
					break;
				}
				case PROZESS_KUNDENTAKT:
				{
					prozessKundentakt.setVisibility(View.GONE);
					break;
				}
				default:
			}
		}
		
	}
	/**
	 * Resolves the label shown for an item, from a string resource when the type has one.
	 */
	private String mapItemName(FormGUIValueStreamDataBoxItemProcess processItem) 
	{
		int stringId = processItem.typeMap2Str();
		// A resource id of 0 is taken as "no resource", and the free-text label stored on the item
		// is returned instead.
		return (stringId == 0) ? processItem.getTypeLabel() : getContext().getString(stringId);
	}

	/**
	 * Used for a user-typed value name in place of a fixed type.
	 */
	@Override
	protected void setCustomType(FormGUIValueStreamDataBoxItem item, EditText customItemText)
	{
		FormGUIValueStreamDataBoxItemProcess processValueItem = (FormGUIValueStreamDataBoxItemProcess) item;
		processValueItem.setItemType(ValueStreamDataBoxItemProcessType.CUSTOM);
		// The text is trimmed before storing, so "  Takt 2 " is kept as "Takt 2".
		processValueItem.setTypeLabel(customItemText.getText().toString().trim());
	}
}
