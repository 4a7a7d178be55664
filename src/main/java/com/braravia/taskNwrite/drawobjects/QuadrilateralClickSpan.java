/*
 * Clickable text span for a quadrilateral form whose click only shows a long toast with a fixed
 * text, using the quadrilateral's context.
 */
package com.braravia.taskNwrite.drawobjects;

import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

final class QuadrilateralClickSpan extends ClickableSpan
{
	private FormViewQuadrilateral quadrilateral;

	QuadrilateralClickSpan(FormViewQuadrilateral quadrilateral)
	{
		this.quadrilateral = quadrilateral;
	}

	@Override
	public final void onClick(View widget)
	{
		Toast.makeText(quadrilateral.context, "dolor", Toast.LENGTH_LONG).show();
	}
}
