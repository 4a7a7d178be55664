package com.braravia.taskNwrite.drawobjects;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * Listener which drags the rotate layout around
 */
final class RotateViewTouchListener implements View.OnTouchListener
{
	private float diff_x;
	private float diff_y;

	/**
	 * Reference to the rotateView instance in order to access rotateView fields
	 */
	private RotateView rotateView;

	/**
	 * Creates an instance and initiates it with the reference to <code>rotateView</code>
	 *
	 * @param rotateView reference to the rotateView instance
	 */
	RotateViewTouchListener(RotateView rotateView)
	{
		this.rotateView = rotateView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		switch ((event.getAction()) & MotionEvent.ACTION_MASK)
		{
			case MotionEvent.ACTION_DOWN:
				Log.d("setIsScrollable initRotateView", "value: false");
				rotateView.whiteBoardActivity.setFormTouched(true);
				rotateView.whiteBoardActivity.getScrollView().setIsScrollable(false);

				// Offset between the raw touch point and the layout's position, so dragging keeps
				// the layout at the same place relative to the finger.
				diff_x = event.getRawX() - rotateView.rotateLayout.getX();
				diff_y = event.getRawY() - rotateView.rotateLayout.getY();

				Log.d("rotateView down", "false");

				break;
			case MotionEvent.ACTION_MOVE:

				float x = event.getRawX() - diff_x;
				float y = event.getRawY() - diff_y;

				// The layout follows the finger directly, with no grid snapping.
				rotateView.rotateLayout.setX(x);
				rotateView.rotateLayout.setY(y);

				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				break;
			case MotionEvent.ACTION_POINTER_UP:
				break;
			case MotionEvent.ACTION_UP:
				break;
			default:
				break;
		}

		// Returning false leaves the event unconsumed.
		return false;
	}
}
