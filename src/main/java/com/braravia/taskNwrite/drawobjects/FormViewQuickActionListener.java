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
		ViewGroup group = (ViewGroup) touchView.formView.getParent();
		if ( actionId == 4 )
		{
			touchView.deleteFormView();
		}
		else if ( actionId == 1 )
		{
			touchView.rotate();
		}
		else if ( actionId == 2 )
		{
			touchView.whiteBoardActivity.bringToFront( (FormView) touchView.formView );
			// The parent is invalidated so the changed drawing order is repainted.
			group.invalidate();
		}
		else if ( actionId == 3 )
		{
			touchView.whiteBoardActivity.sendToBack( touchView.formView );
			group.invalidate();
		}
		else if ( actionId == 5 )
		{
			touchView.cloneFormView( -1, -1 );
		}
		else if ( actionId == 6 )
		{
			touchView.copyFormView();
		}
	}

}
