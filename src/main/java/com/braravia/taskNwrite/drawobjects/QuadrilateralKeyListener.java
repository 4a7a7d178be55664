package com.braravia.taskNwrite.drawobjects;

import android.view.KeyEvent;
import android.view.View;

final class QuadrilateralKeyListener implements View.OnKeyListener
{
	private FormViewQuadrilateral quadrilateral;

	QuadrilateralKeyListener(FormViewQuadrilateral quadrilateral)
	{
		this.quadrilateral = quadrilateral;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event)
	{
		// Back ends editing and is consumed. All other keys reach the system.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			quadrilateral.setEditTextUnEditable();

			// consume the event, don't handle it any furthermore
			return true;
		}

		// let the system handle the event furthermore
		return false;
	}
}
