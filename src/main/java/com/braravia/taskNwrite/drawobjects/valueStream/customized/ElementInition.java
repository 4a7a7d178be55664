/*
 * Binds an EditText to a property of a TaskLifeCycle by reflection. A named getter fills the
 * field, and changeText writes text back through a named setter after converting it to the type
 * named by typeString. initTextView finds the field, loads it and installs an ElementFocusListener
 * that carries the setter name.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braravia.common.reflection.ReflectiveCaller;
import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;

public class ElementInition {

	protected <T extends EditText> T initTextView(String typeString,
			Class<T> type, TaskLifeCycle taskLifeCycle, View rootView,
			int ViewId, String get, String set) {
		// The cast to T is unchecked, so the caller's type argument must match the view found
		// under ViewId.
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
		// The getter is called with no arguments; a null result, or a type not listed below,
		// leaves the field empty.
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

		editText.setOnFocusChangeListener(new ElementFocusListener(this,
				typeString, editText, taskLifeCycle, set));
	}

	protected void changeText(String typeString, TextView labelView,
			String editTextString, TaskLifeCycle taskLifeCycle, String set) {
		// The object starts as the raw text; if parsing throws, the catch is empty and the object
		// stays that string.
		Object object = editTextString;
		Class<?> clas = null;
		// typeString picks both the parameter type used to look up the setter and the conversion;
		// for example, "Integer" with "42" calls the setter with Integer 42.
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
