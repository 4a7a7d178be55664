/*
 * Click listener whose constructor ignores its argument and whose onClick does nothing.
 */
package com.braravia.taskNwrite.drawobjects;

import android.view.View;

final class FormViewLineClickListener implements View.OnClickListener
{
	FormViewLineClickListener(FormViewLine formViewLine)
	{

	}

	@Override
	public final void onClick(View v)
	{
	}
}
