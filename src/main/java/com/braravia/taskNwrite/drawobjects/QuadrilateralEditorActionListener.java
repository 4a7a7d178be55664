/*
 * Editor action handler for a quadrilateral's text field. The Done action ends editing through
 * setEditTextUnEditable and consumes the event; any other action copies the field's current text
 * into the form's FormGUIText and returns false, so the system still handles it.
 */
package com.braravia.taskNwrite.drawobjects;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;

final class QuadrilateralEditorActionListener implements TextView.OnEditorActionListener
{
	private FormViewQuadrilateral quadrilateral;

	QuadrilateralEditorActionListener(FormViewQuadrilateral quadrilateral)
	{
		this.quadrilateral = quadrilateral;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		if (actionId == EditorInfo.IME_ACTION_DONE)
		{
			quadrilateral.setEditTextUnEditable();
			return true;
		} else
		{
			String text = "" + quadrilateral.editText.getText();
			((FormGUIQuadrilateral) quadrilateral.formGUI).getFormGUIText().setText(text);
			return false;
		}
	}
}
