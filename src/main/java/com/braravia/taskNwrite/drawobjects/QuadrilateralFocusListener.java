/*
 * Focus listener for a quadrilateral's text field: gaining focus sets a background from a
 * resource, losing it makes the background transparent and ends editing. In both cases the soft
 * keyboard is then hidden for the edit text's window, even when focus was just gained.
 */
package com.braravia.taskNwrite.drawobjects;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.braravia.taskNwrite.R;

final class QuadrilateralFocusListener implements View.OnFocusChangeListener
{
	private FormViewQuadrilateral quadrilateral;

	QuadrilateralFocusListener(FormViewQuadrilateral quadrilateral)
	{
		this.quadrilateral = quadrilateral;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus)
	{
		if (hasFocus)
		{
			v.setBackgroundResource(R.layout.detail_section_without_color);
		} else
		{
			v.setBackgroundColor(Color.TRANSPARENT);
			quadrilateral.setEditTextUnEditable();
		}

		InputMethodManager inputManager = (InputMethodManager) quadrilateral.context.getSystemService(
				Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(quadrilateral.editText.getWindowToken(), 0);
	}
}
