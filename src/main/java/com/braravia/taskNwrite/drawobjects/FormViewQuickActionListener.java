/*
 * Carries out the item picked in a form's quick action popup by matching the action id against the
 * touch listener's ID constants, then calling delete, rotate, clone or copy on it, or asking the
 * activity to change the form's stacking order.
 */
package com.braravia.taskNwrite.drawobjects;

import android.view.ViewGroup;

final class FormViewQuickActionListener implements net.londatiga.android.QuickAction.OnActionItemClickListener
{

	private OnTouchListenerFormView touchView;

	FormViewQuickActionListener( OnTouchListenerFormView touchView )
	{
		this.touchView = touchView;
	}

	@Override
	public void onItemClick( int pos, int actionId )
	{
		// The action ids map as 4 delete, 1 rotate, 2 bring to front, 3 send to back, 5 clone, 6
		// copy. Any other id does nothing beyond the getActionItem call.
		touchView.quickAction.getActionItem( pos );
		// The form's parent is invalidated after a move to front or back so the changed stacking
		// order is redrawn.
		ViewGroup group = (ViewGroup) touchView.formView.getParent();
		if ( actionId == OnTouchListenerFormView.ID_DELETE )
		{
			touchView.deleteFormView();
		}
		else if ( actionId == OnTouchListenerFormView.ID_ROTATE )
		{
			touchView.rotate();
		}
		else if ( actionId == OnTouchListenerFormView.ID_MOVE_TO_FRONT )
		{
			touchView.whiteBoardActivity.bringToFront( touchView.formView );
			group.invalidate();
		}
		else if ( actionId == OnTouchListenerFormView.ID_MOVE_TO_BACK )
		{
			touchView.whiteBoardActivity.sendToBack( touchView.formView );
			group.invalidate();
		}
		else if ( actionId == OnTouchListenerFormView.ID_CLONE )
		{
			touchView.cloneFormView( -1, -1 );
		}
		else if ( actionId == OnTouchListenerFormView.ID_COPY )
		{
			touchView.copyFormView();
		}
	}

}
