/*
 * Dismiss listener for a form's quick action popup that ignores its argument and does nothing on
 * dismiss.
 */
package com.braravia.taskNwrite.drawobjects;

final class FormViewQuickActionDismissListener implements net.londatiga.android.QuickAction.OnDismissListener
{

	FormViewQuickActionDismissListener( OnTouchListenerFormView touchView )
	{}

	@Override
	public void onDismiss()
	{}

}
