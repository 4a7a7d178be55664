/*
 * Binds value-stream data box items to list rows and builds the dialogs for choosing each item's
 * type. getView fills a row's value and unit fields through helper classes given getter and setter
 * names, and shows the item's type name with a click listener that receives this adapter and the
 * item. initTypeConfigDialog and createCustomdialog build the type-choice and custom-type dialogs.
 * Subclasses decide which options show, how a checked option or a custom type is stored, and set
 * the dialog layout id and title.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;
import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItem;
import an.stop.Stopwatch;

import java.util.List;

public abstract class ValueStreamDataBoxAdapter extends
		ArrayAdapter<TaskLifeCycle> {
	
	/**
	 * Built with the no-argument constructor, so it posts to the looper of the thread that
	 * constructs the adapter.
	 */
	protected Handler handler = new Handler();
	/**
	 * Layout resource id for the type dialog; subclasses must set it, together with dialogTitle,
	 * before initTypeConfigDialog runs.
	 */
	protected int value_stream_dialog_data_box_value_type;
	protected String dialogTitle;

	public ValueStreamDataBoxAdapter(Context context,
			List<TaskLifeCycle> objects) {
		// Resource id 0 is passed because getView inflates its own row layout instead of using a
		// default one.
		super(context, 0, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Get the data item for this position
		FormGUIValueStreamDataBoxItem item = (FormGUIValueStreamDataBoxItem) this
				.getItem(position);
		ViewHolder viewHolder;
		// Check if an existing view is being reused, otherwise inflate the view
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = ((LayoutInflater) getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.value_stream_data_box_item, null);
			convertView.setTag(viewHolder);
			convertView.findViewById(R.id.value);
			convertView.findViewById(R.id.unit);
			viewHolder.typeText = convertView.findViewById(R.id.type);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		this.<EditText> initTextView4ElementValueText("String", EditText.class,
				item, convertView, R.id.value, "getValue", "setValue");
		this.<EditText> initTextView4Element("String", EditText.class, item,
				convertView, R.id.unit, "getUnit", "setUnit");

		// A reused row gets a new listener on each bind, so taps act on the item now at this
		// position.
		viewHolder.typeText.setOnClickListener(new TypeConfigClickListener(this,item));
		viewHolder.typeText.setText(this.mapItemName(item));

		return convertView;
	}

	final static class ViewHolder {
		public TextView typeText;
	}

	/**
	 * Binding is delegated to a new ElementInition, given the item and the getter and setter names
	 * as strings.
	 */
	protected <T extends EditText> T initTextView4Element(String namefield,
			Class<T> textType, TaskLifeCycle item, View convertView,
			int layoutId, String methodeget, String methodeset) {

		ElementInition eInition = new ElementInition();
		return eInition.initTextView(namefield, textType, item, convertView,
				layoutId, methodeget, methodeset);
	}

	/**
	 * Same as initTextView4Element but through ElementInitionValueText, used for the value field.
	 */
	protected <T extends EditText> T initTextView4ElementValueText(
			String namefield, Class<T> textType, TaskLifeCycle item,
			View convertView, int layoutId, String methodeget, String methodeset) {

		ElementInitionValueText eInition = new ElementInitionValueText();
		return eInition.initTextView(namefield, textType, item, convertView,
				layoutId, methodeget, methodeset);
	}

	protected abstract void setCheckBoxVisibility(RadioGroup radioGroup);

	protected abstract void setcheckBoxvalue(FormGUIValueStreamDataBoxItem item,
			TextView typeText, int checkedId);

	final void initTypeConfigDialog(final FormGUIValueStreamDataBoxItem item,
			final TextView typeText) {
		Dialog dialog = new Dialog(getContext());
		dialog.setTitle(dialogTitle);
		// The content layout comes from the subclass field, so the lookups below need that layout
		// to contain the radio group and custom button ids.
		dialog.setContentView(value_stream_dialog_data_box_value_type);
		RadioGroup radioGroup = (RadioGroup) dialog
				.findViewById(R.id.radiogroup_value_stream_values);
		setCheckBoxVisibility(radioGroup);

		RadioButton btn_custom = (RadioButton) dialog
				.findViewById(R.id.radio_custom);
		// A click listener fires on every tap, even when the custom option is already checked,
		// whereas the group's listener fires only when the selection changes.
		btn_custom.setOnClickListener(new CustomTypeRadioClickListener(this,item,typeText,dialog));
		radioGroup.setOnCheckedChangeListener(new TypeCheckedChangeListener(this,item,typeText,dialog));

		dialog.show();

		Stopwatch.track(dialog.findViewById(R.id.linearlayout_value_stream_data_dialog));
	}

	final void createCustomdialog(final FormGUIValueStreamDataBoxItem item,
			final TextView typeText) {
		Dialog d = new Dialog(getContext());
		d.setTitle(getContext().getString(R.string.value_stream_self_defined_text));
		d.setContentView(R.layout.dialog_custom_type);

		final EditText editText = (EditText) d
				.findViewById(R.id.edittext_type_custom);
		final ImageButton button_ok = d.findViewById(R.id.button_ok);
		// The field starts with the item's current label so it can be edited instead of retyped.
		editText.setText(item.getTypeLabel());
		button_ok.setOnClickListener(new CustomTypeOkClickListener(this,item,editText,typeText,d));

		ImageButton button_cancel = d.findViewById(R.id.button_cancel);
		button_cancel.setOnClickListener(new CustomTypeCancelClickListener(this,d));

		d.show();

		Stopwatch.track(d.findViewById(R.id.linearlayout_type_custom));
	}

	protected abstract void setCustomType(FormGUIValueStreamDataBoxItem item,
			EditText editText);

	private String mapItemName(FormGUIValueStreamDataBoxItem item) {
		// typeMap2Str yields a string resource id, with 0 meaning no mapped name, in which case
		// the item's own label is shown.
		int mapvalue = item.typeMap2Str();
		return ( mapvalue == 0 ) ? item.getTypeLabel() : getContext()
				.getString(mapvalue);
	}
}
