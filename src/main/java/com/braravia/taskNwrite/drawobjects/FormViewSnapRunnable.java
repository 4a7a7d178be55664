/*
 * Finishes placing a form: a quadrilateral target has rotate called on it and is snapped to the
 * grid cell holding the given point, then any target is added to the board through an add command
 * the activity executes.
 */
package com.braravia.taskNwrite.drawobjects;

import com.braravia.taskNwrite.command.FormAddCommand;

final class FormViewSnapRunnable implements Runnable
{
	private OnTouchListenerFormView touchView;

	private final FormView targetView;

	private final float posX, posY;

	FormViewSnapRunnable( OnTouchListenerFormView touchView, FormView targetView, float posX, float posY )
	{
		this.touchView = touchView;
		this.targetView = targetView;

		this.posX = posX;
		this.posY = posY;
	}

	@Override
	public void run()
	{
		// Only quadrilaterals are snapped. The rotate view of the current form, if it has one, is
		// closed, then rotate is called on the target.
		if ( targetView instanceof FormViewQuadrilateral )
		{
			RotateView rotateView = ((FormViewQuadrilateral) touchView.formView).getOnTouchListenerFormView().getRotateView();
			if ( rotateView != null )
			{
				rotateView.closeRotateView();
			}
			FormViewQuadrilateral form = (FormViewQuadrilateral) targetView;
			form.getOnTouchListenerFormView().rotate();
			// Snapping needs both coordinates strictly positive, otherwise the position is kept;
			// truncation rounds down to a cell, so with caroSize 20 and posX 47, 47/20 is 2.35,
			// cut to 2, giving 40.
			if ( 0 < posX && 0 < posY )
			{
				form.setXPos( (int) (posX / touchView.caroSize) * touchView.caroSize );
				form.setYPos( (int) (posY / touchView.caroSize) * touchView.caroSize );
			}
		}
		FormAddCommand addCommand = new FormAddCommand( targetView, touchView.whiteBoardActivity );
		touchView.whiteBoardActivity.executeCommand( addCommand );
	}

}
