/*
 * Focus listener that passes the field's current text, together with the stored key, lifecycle and
 * tag, to the element's changeText.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import android.view.View;
import android.widget.EditText;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;

final class ElementFocusListener implements View.OnFocusChangeListener {
	private ElementInition element;
	private final String key;
	private final EditText editText;
	private final TaskLifeCycle lifeCycle;
	private final String tag;

	ElementFocusListener(ElementInition element, String key, EditText editText, TaskLifeCycle lifeCycle, String tag) {
		this.element = element;
		this.key = key;
		this.editText = editText;
		this.lifeCycle = lifeCycle;
		this.tag = tag;
	}

	// Commits the edited text once the field loses focus
	@Override
	public final void onFocusChange(View arg0, boolean hasFocus) {
		// Gaining focus does nothing. The text is sent as typed, without checks or trimming, even
		// when it is empty.
		if (!hasFocus) {
			String neueBezeichnung = editText.getText().toString();
			this.element.changeText(this.key, this.editText, neueBezeichnung, this.lifeCycle, this.tag);
		}
	}

}
