/*
 * Down disables scrolling and stores the finger offset and the form's current angle; each move
 * turns the button's position around the center of rotateLayout into an angle, snaps it near
 * multiples of 45, rotates quadrilateral forms, vibrates on a new snap and shows the angle; up
 * records a FormRotateCommand if the model angle changed. lastAngle and snapped persist between
 * moves.
 */
package com.braravia.taskNwrite.drawobjects;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.braravia.taskNwrite.command.FormRotateCommand;

/**
 * Listener which handles touch events of the rotate button
 */
final class RotateButtonTouchListener implements View.OnTouchListener
{
	private final ImageButton rotateButton;
	private final TextView angleText;
	private float diff_x;
	private float diff_y;
	/**
	 * Last angle that triggered a vibration, so staying on the same snap angle vibrates only once.
	 */
	private int lastAngle;
	private boolean snapped;

	/**
	 * reference to the rotateView instance in order to access rotateView fields
	 */
	private RotateView rotateView;

	/**
	 * Creates an instance and initiates it with the reference to <code>rotateView</code>, <code>rotateButton</code> and
	 * <code>angleText</code>
	 * @param rotateView reference to the rotateView instance
	 * @param rotateButton the button which is dragged to rotate the form
	 * @param angleText the text view which shows the current angle
	 */
	RotateButtonTouchListener(RotateView rotateView, ImageButton rotateButton, TextView angleText)
	{
		this.rotateView = rotateView;
		this.rotateButton = rotateButton;
		this.angleText = angleText;

		this.lastAngle = 0;
		this.snapped = false;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		switch ((event.getAction()) & MotionEvent.ACTION_MASK)
		{
			case MotionEvent.ACTION_DOWN:
				Log.d("setIsScrollable initRotateButton", "value: false");
				rotateView.whiteBoardActivity.setFormTouched(true);
				rotateView.whiteBoardActivity.getScrollView().setIsScrollable(false);
				diff_x = event.getRawX() - rotateButton.getX();
				diff_y = event.getRawY() - rotateButton.getY();

				rotateView.startRotationAngle = rotateView.formView.getFormGUI().getRotationAngle();
				break;
			case MotionEvent.ACTION_MOVE:

				float x = event.getRawX() - diff_x;
				float y = event.getRawY() - diff_y;

				// getWidth() / 2 is integer division before widening, so a width of 101 gives 50,
				// not 50.5.
				float centerOfViewX = rotateView.rotateLayout.getWidth() / 2;
				float centerOfViewY = rotateView.rotateLayout.getHeight() / 2;

				float centerOfImageX = x + rotateButton.getWidth() / 2;
				float centerOfImageY = y + rotateButton.getHeight() / 2;

				// atan2 of the vector from the button center to the layout center, minus 90, so a
				// button straight above the center gives 0 and one to the right gives 90. Example:
				// dy = +d, dx = 0 gives atan2 90, so angle 0.
				int angle = (int) Math.toDegrees(
						Math.atan2((centerOfViewY - centerOfImageY), (centerOfViewX - centerOfImageX))) - 90;

				// The button is placed from the raw angle, before normalizing and snapping.
				rotateView.setPosButtonRotate(rotateButton, angle);

				// Negative angles gain 360; example: -30 becomes 330.
				if (angle < 0)
				{
					angle = 360 + angle;
				}
				// snap to multiples of 45 degrees
				if (Math.abs(angle) < 10 || Math.abs(angle - 360) < 10)
				{
					// Windows are 10 degrees around 0, 90, 180, 270 and 360, but 5 around the
					// diagonals. Example: 83 snaps to 90, 42 to 45, 355 to 0, while 39 stays 39.
					snapped = true;
					angle = 0;
				} else if (Math.abs(angle - 45) < 5)
				{
					snapped = true;
					angle = 45;
				} else if (Math.abs(angle - 90) < 10)
				{
					snapped = true;
					angle = 90;
				} else if (Math.abs(angle - 90 - 45) < 5)
				{
					snapped = true;
					angle = 135;
				} else if (Math.abs(angle - 180) < 10)
				{
					snapped = true;
					angle = 180;
				} else if (Math.abs(angle - 180 - 45) < 5)
				{
					snapped = true;
					angle = 225;
				} else if (Math.abs(angle - 270) < 10)
				{
					snapped = true;
					angle = 270;
				} else if (Math.abs(angle - 270 - 45) < 5)
				{
					snapped = true;
					angle = 315;
				}

				// Other form types still get the angle text and resize button update.
				if (rotateView.formView instanceof FormViewQuadrilateral)
				{
					((FormViewQuadrilateral) rotateView.formView).setRotation(angle);
				}
				if (lastAngle != angle && snapped)
				{
					rotateView.myVibration.vibrate(10);
					lastAngle = angle;
				}
				// lastAngle only ever rises by one, which is enough to make it differ from the
				// snap angle; example: after a snap to 90, a move to 120 sets lastAngle 91, so
				// snapping back to 90 vibrates again.
				if (Math.abs(lastAngle - angle) > 5)
				{
					lastAngle++;
				}

				snapped = false;

				angleText.setText(angle + "\u00B0");
				angleText.bringToFront();

				rotateView.rotateResizeButton(angle);

				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				break;
			case MotionEvent.ACTION_POINTER_UP:
				break;
			case MotionEvent.ACTION_UP:
				rotateView.rotateResizeButton(rotateView.formView.getFormGUI().getRotationAngle());

				if (rotateView.startRotationAngle != rotateView.formView.getFormGUI().getRotationAngle())
				{
					// Arguments are the new angle then the start angle, the reverse of the resize
					// command's order.
					FormRotateCommand rotateCommand = new FormRotateCommand((FormViewQuadrilateral)
							rotateView.formView, rotateView.formView.getFormGUI().getRotationAngle(), rotateView.startRotationAngle);
					rotateView.whiteBoardActivity.addCommand(rotateCommand);
				}
				break;
			default:
				break;
		}

		return false;
	}
}
