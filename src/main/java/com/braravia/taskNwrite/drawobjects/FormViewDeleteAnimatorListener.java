/*
 * Ends a delete animation on a form: once it finishes, a quadrilateral is put back at its recorded
 * start position on each axis it may move along, and then the form is deleted through the shared
 * touch listener.
 */
package com.braravia.taskNwrite.drawobjects;

import android.animation.Animator;

final class FormViewDeleteAnimatorListener implements Animator.AnimatorListener
{
	private OnTouchListenerFormView touchView;

	FormViewDeleteAnimatorListener( OnTouchListenerFormView touchView )
	{
		this.touchView = touchView;
	}

	@Override
	public void onAnimationCancel( Animator animation )
	{}

	@Override
	public void onAnimationEnd( Animator animation )
	{
		if ( touchView.formView instanceof FormViewQuadrilateral )
		{

			FormViewQuadrilateral form = (FormViewQuadrilateral) touchView.moveView;
			if ( form.xDirectionMoveable == true )
			{
				form.setXPos( touchView.formStartX );
			}
			if ( form.yDirectionMoveable == true )
			{
				form.setYPos( touchView.formStartY );
			}
		}
		// Deletion runs for every form type, after any position reset.
		touchView.deleteFormView();
	}

	@Override
	public void onAnimationRepeat( Animator animation )
	{}

	@Override
	public void onAnimationStart( Animator animation )
	{}

}
