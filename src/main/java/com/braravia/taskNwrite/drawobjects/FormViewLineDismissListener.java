/*
 * Quick-action dismiss listener that keeps no reference to the line and does nothing.
 */
package com.braravia.taskNwrite.drawobjects;

final class FormViewLineDismissListener implements net.londatiga.android.QuickAction.OnDismissListener
{
	FormViewLineDismissListener(FormViewLine formViewLine)
	{

	}

	@Override
	public final void onDismiss()
	{

	}
}
