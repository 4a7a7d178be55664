/*
 * Runnable that hides the whiteboard's tool menu, passing true, whenever it is run.
 */
package com.braravia.taskNwrite.drawobjects;

final class FormViewRefreshRunnable implements Runnable
{
	private OnTouchListenerFormView touchView;

	FormViewRefreshRunnable( OnTouchListenerFormView touchView )
	{
		this.touchView = touchView;
	}

	@Override
	public void run()
	{
		touchView.whiteBoardActivity.getToolMenu().hide( true );
	}

}
