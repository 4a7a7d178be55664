/*
 * Acts only when the animation ends: the line is made read-only, its Y set to 0, its points moved
 * by (0, 0) against pointBuffer, and the form deleted. Start, cancel and repeat do nothing.
 */
package com.braravia.taskNwrite.drawobjects;

import android.animation.Animator;

final class FormViewLineAnimatorListener implements Animator.AnimatorListener
{
	private FormViewLine formViewLine;

	FormViewLineAnimatorListener(FormViewLine formViewLine)
	{
		this.formViewLine = formViewLine;
	}

	@Override
	public void onAnimationStart(Animator animator)
	{
	}

	@Override
	public void onAnimationEnd(Animator animator)
	{
		formViewLine.setReadOnly(true);
		formViewLine.setY(0);
		formViewLine.moveAllPointsToNewCoordinate(0, 0, formViewLine.pointBuffer);
		formViewLine.deleteFormView();
	}

	@Override
	public void onAnimationCancel(Animator animator)
	{
	}

	@Override
	public void onAnimationRepeat(Animator animator)
	{
	}
}
