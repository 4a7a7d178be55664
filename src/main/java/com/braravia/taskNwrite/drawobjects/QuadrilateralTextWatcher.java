/*
 * Keeps the form's FormGUIText in step with the quadrilateral's text field: each change copies the
 * field's full text, read from editText rather than from the callback arguments, into the model.
 * The before and after callbacks do nothing.
 */
package com.braravia.taskNwrite.drawobjects;

import android.text.Editable;
import android.text.TextWatcher;

import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;

final class QuadrilateralTextWatcher implements TextWatcher
{
	private FormViewQuadrilateral quadrilateral;

	QuadrilateralTextWatcher(FormViewQuadrilateral quadrilateral)
	{
		this.quadrilateral = quadrilateral;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		String text = "" + quadrilateral.editText.getText();
		((FormGUIQuadrilateral) quadrilateral.formGUI).getFormGUIText().setText(text);
	}

	@Override
	public final void afterTextChanged(Editable s)
	{

	}
}
