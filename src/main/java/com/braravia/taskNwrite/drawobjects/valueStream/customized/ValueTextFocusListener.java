package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import android.view.View;
import android.widget.EditText;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;

/**
 * Focus listener that validates a value field when it loses focus. Text that passes checkText goes
 * to the element's changeText and is remembered along with its cursor position. Text that fails is
 * replaced by the last accepted value and cursor.
 */
final class ValueTextFocusListener implements View.OnFocusChangeListener {
	private ElementInitionValueText element;
	private final String key;
	private final EditText editText;
	private final TaskLifeCycle lifeCycle;
	private final String tag;
	/**
	 * The last accepted text. It starts as the constructor's value and changes only after
	 * checkText passes.
	 */
	private String lastValue;
	/**
	 * Cursor start saved with lastValue; it begins at 0, so the first revert puts the cursor at
	 * the start.
	 */
	private int lastSelection;

	ValueTextFocusListener(ElementInitionValueText element, String lastValue, EditText editText, String key, TaskLifeCycle lifeCycle, String tag) {
		this.element = element;
		this.editText = editText;
		this.key = key;
		this.lifeCycle = lifeCycle;
		this.tag = tag;
		this.lastValue = lastValue;
		this.lastSelection = 0;
	}

	// On focus loss, commits valid input or restores the last accepted value
	@Override
	public final void onFocusChange(View arg0, boolean hasFocus) {
		if (!hasFocus) {
			// E.g. if checkText rejects "abc" while lastValue is "12", the field reverts to "12".
			if (this.element.checkText(this.editText.getText().toString())) {
				String neueBezeichnung = this.editText.getText().toString();
				this.element.changeText(this.key, this.editText, neueBezeichnung, this.lifeCycle, this.tag);
				this.lastValue = this.editText.getText().toString();
				// Saved together with lastValue, so a later revert places the cursor within the
				// restored text.
				this.lastSelection = this.editText.getSelectionStart();
			} else {
				this.editText.setText(this.lastValue);
				this.editText.setSelection(this.lastSelection);
			}
		}
	}
}
