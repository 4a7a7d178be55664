/*
 * Uses the same reflective binding as ElementInition and adds a format check. The getter fills an
 * EditText, and a ValueTextFocusListener receives the loaded text along with the setter name.
 * checkText accepts slash-separated whole numbers, and changeText converts the text to the type
 * named by typeString before calling the setter.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braravia.common.reflection.ReflectiveCaller;
import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;

import java.util.regex.Pattern;

public class ElementInitionValueText {

	/**
	 * Matches an optional + or - sign, an optional run of digits ending in a comma, and then at
	 * least one digit: "-3,5" and "12" match, but "1.5" and "3," do not.
	 */
	private Pattern	mPattern	= Pattern.compile("^([+]|-)?(?:\\d*\\,)?\\d+$");

	protected <T extends EditText> T initTextView(String typeString,
			Class<T> type, TaskLifeCycle taskLifeCycle, View rootView,
			int ViewId, String get, String set) {

		EditText editText = rootView.findViewById(ViewId);

		initTextFieldCall(typeString, editText, taskLifeCycle, get, set);

		return (T) editText;
	}

	private void initTextFieldCall(String typeString, EditText editText,
			TaskLifeCycle taskLifeCycle, String get, String set) {
		String value = "";
		Object result;
		Class<?>[] paramTypes = {};
		Object[] paramValues = {};
		result = ReflectiveCaller.invokeMethod(taskLifeCycle,
				taskLifeCycle.getClass().getName(), get, paramTypes,
				paramValues);

		if (result instanceof String) {
			value = (String) result;
		} else if (result instanceof Double) {
			value = ((Double) result).toString();
		} else if (result instanceof Integer) {
			value = ((Integer) result).toString();
		} else if (result instanceof Float) {
			value = ((Float) result).toString();
		} else if (result instanceof Boolean) {
			value = ((Boolean) result).toString();
		} else if (result instanceof Long) {
			value = ((Long) result).toString();
		}

		editText.setText(value + "");

		editText.setOnFocusChangeListener(new ValueTextFocusListener(this, value, editText, typeString, taskLifeCycle, set));
	
	}
	
	

	final boolean checkText(String valueString) {
		boolean result = false;

		// Each slash-separated part must be blank or match mPattern. For example, "12 / -3,5"
		// splits into "12 " and " -3,5", and both match once trimmed, so the result is true. split
		// drops trailing empty parts, and an empty string gives one blank part, which passes.
		String[] stringsSplit = valueString.split("/");

		for (int i = 0; i < stringsSplit.length; i++) {

			if (stringsSplit[i].trim().isEmpty()
					|| mPattern.matcher(stringsSplit[i].trim()).matches()) {
			} else {
				// The first part that fails ends the loop with false.
				result = false;
				return result;
			}
		}
		result = true;

		return result;
	}

	protected void changeText(String typeString, TextView labelView,
			String editTextString, TaskLifeCycle taskLifeCycle, String set) {
		Object object = editTextString;
		Class<?> clas = null;
		
		// A parse failure leaves object as the raw string, and a typeString not listed below
		// leaves clas null.
		if (typeString.equals("String")) {
			clas = String.class;
		} else if (typeString.equals("Double")) {
			clas = Double.class;
			try {
				object = Double.valueOf(editTextString);
			} catch (Exception e) {
			}
		} else if (typeString.equals("Integer")) {
			clas = Integer.class;
			try {
				object = Integer.valueOf(editTextString);
			} catch (Exception e) {
			}

		} else if (typeString.equals("Float")) {
			clas = Float.class;
			try {
				object = Float.valueOf(editTextString);
			} catch (Exception e) {
			}
		} else if (typeString.equals("Boolean")) {
			clas = Boolean.class;
			try {
				object = Boolean.valueOf(editTextString);
			} catch (Exception e) {
			}
		} else if (typeString.equals("Long")) {
			clas = Long.class;
			try {
				object = Long.valueOf(editTextString);
			} catch (Exception e) {
			}
		}

		Class<?>[] paramTypes = { clas };
		Object[] paramValues = { object };
		
		ReflectiveCaller.invokeMethod(taskLifeCycle, taskLifeCycle.getClass().getName(),
				set, paramTypes, paramValues);

		
	}
}
