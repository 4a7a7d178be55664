/*
 * On down it disables scrolling and stores the finger-to-button offset and, for quadrilaterals,
 * the start size on rotateView; each move snaps the target to the grid, passes it to
 * checkResizeAble, refreshes the resize position and notifies the activity; up records a
 * FormResizeCommand if the scaled size changed.
 */
package com.braravia.taskNwrite.drawobjects;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.braravia.taskNwrite.command.FormResizeCommand;
import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;

/**
 * Listener which handles touch events of the resize button
 */
final class ResizeButtonTouchListener implements View.OnTouchListener
{
	private final ImageButton resizeButton;
	/**
	 * Finger-to-button offset at down, kept in this listener rather than on rotateView.
	 */
	private float diff_x;
	private float diff_y;

	/**
	 * Reference to the rotateView instance in order to access rotateView fields
	 */
	private RotateView rotateView;

	/**
	 * Creates an instance and initiates it with the reference to <code>rotateView</code> and <code>resizeButton</code>
	 *
	 * @param rotateView reference to the rotateView instance
	 * @param resizeButton the button which is dragged to resize the form
	 */
	ResizeButtonTouchListener(RotateView rotateView, ImageButton resizeButton)
	{
		this.rotateView = rotateView;
		this.resizeButton = resizeButton;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		switch ((event.getAction()) & MotionEvent.ACTION_MASK)
		{
			case MotionEvent.ACTION_DOWN:
				Log.d("setIsScrollable initResizeButton", "value: false");
				rotateView.whiteBoardActivity.setFormTouched(true);
				rotateView.whiteBoardActivity.getScrollView().setIsScrollable(false);
				diff_x = event.getRawX() - resizeButton.getX();
				diff_y = event.getRawY() - resizeButton.getY();

				if (rotateView.formView instanceof FormViewQuadrilateral)
				{
					// Model height and width are scaled by caroSize and truncated; example: height
					// 3.5 with caroSize 20 stores 70.
					rotateView.startHeight = (int)
							(((FormGUIQuadrilateral) rotateView.formView.getFormGUI()).getForm_height() * rotateView.caroSize);

					rotateView.startWidth = (int)
							(((FormGUIQuadrilateral) rotateView.formView.getFormGUI()).getForm_width() * rotateView.caroSize);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				float x = event.getRawX() - diff_x;
				float y = event.getRawY() - diff_y;

				// Snapping here happens on every move, without checking isAlignToGrid; example:
				// caroSize 20 and x 59 give 40.
				x = (int) (x / rotateView.caroSize) * rotateView.caroSize;
				y = (int) (y / rotateView.caroSize) * rotateView.caroSize;

				rotateView.checkResizeAble(resizeButton, x, y);

				rotateView.updateResizePosition();

				rotateView.whiteBoardActivity.onFormResized();
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				break;
			case MotionEvent.ACTION_POINTER_UP:
				break;
			case MotionEvent.ACTION_UP:
				rotateView.updateResizePosition();

				if (rotateView.formView instanceof FormViewQuadrilateral)
				{
					int newHeight = (int) (((FormGUIQuadrilateral) rotateView.formView.getFormGUI()).getForm_height() *
							rotateView.caroSize);
					int newWidth = (int) (((FormGUIQuadrilateral) rotateView.formView.getFormGUI()).getForm_width() *
							rotateView.caroSize);

					// Only quadrilaterals can record a resize, and only if either scaled size
					// differs from the one stored on down.
					if (rotateView.startHeight != newHeight || rotateView.startWidth != newWidth)
					{
						FormResizeCommand resizeCommand = new FormResizeCommand((FormViewQuadrilateral) rotateView.formView,
								rotateView.startHeight, rotateView.startWidth, newHeight, newWidth);

						rotateView.whiteBoardActivity.addCommand(resizeCommand);
					}
				}
			// ACTION_UP falls through to here, which only breaks.
			default:
				break;
		}

		// Returning false lets the button's own touch handling receive every event as well.
		return false;
	}
}
