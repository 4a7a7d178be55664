package com.braravia.taskNwrite.drawobjects;

import android.view.View;

/**
 * Task which changes the visibility of some child views of the rotate view
 * Based on the set value <code>visibility</code>, the visibility will be changed to the set one.
 * Example: visibility=View.VISIBLE => rotateLayout, rotateRing, buttonRotate, ... => become View.VISIBLE
 */
final class RotateViewVisibilityTask implements Runnable
{
	private final int visibility;

	/**
	 * Reference to the rotateView instance in order to access rotateView fields
	 */
	private RotateView rotateView;

	/**
	 * Creates an instance and initiates it with the reference to <code>rotateView</code> and the visibility to set
	 * @param rotateView reference to the rotateView instance
	 * @param visibility {@link android.view.View#VISIBLE} or {@link android.view.View#INVISIBLE} or {@link android.view
	 * .View#GONE}
	 */
	RotateViewVisibilityTask(RotateView rotateView, int visibility)
	{
		this.rotateView = rotateView;
		this.visibility = visibility;
	}

	@Override
	public final void run()
	{
		// Hiding is always applied, while showing happens only when the form allows rotation
		// buttons.
		if (rotateView.formView.showRotationButtons || visibility != View.VISIBLE)
		{
			rotateView.rotateLayout.setVisibility(visibility);
			rotateView.rotateRing.setVisibility(visibility);
			rotateView.buttonRotate.setVisibility(visibility);

			rotateView.button_top_left.setVisibility(visibility);
			rotateView.button_bottom_right.setVisibility(visibility);

			// The capability checks run after the general visibility is set, so a form that cannot
			// rotate or resize keeps those controls GONE even when VISIBLE was requested.
			if (!rotateView.formView.canRotate)
			{
				rotateView.rotateLayout.setVisibility(View.GONE);
				rotateView.rotateRing.setVisibility(View.GONE);
				rotateView.buttonRotate.setVisibility(View.GONE);
				rotateView.textViewDegree.setVisibility(View.GONE);
			}
			if (!rotateView.formView.canResize)
			{
				rotateView.button_top_left.setVisibility(View.GONE);
				rotateView.button_bottom_right.setVisibility(View.GONE);
			}
		}
	}
}
