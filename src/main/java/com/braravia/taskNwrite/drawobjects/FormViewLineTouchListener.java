/*
 * Drags a whole line form. Each event first goes to the gesture detector, which may set
 * isMoveable. Down takes a fresh PointBuffer and stores the finger-to-view offset; moves shift all
 * points, grid-snapped when isAlignToGrid; up records a FormMoveCommand when the position changed.
 * The result is returnValue, set only on down by the hit test, so a gesture is consumed only if
 * its down hit the line.
 */
package com.braravia.taskNwrite.drawobjects;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.braravia.taskNwrite.command.FormMoveCommand;

final class FormViewLineTouchListener implements View.OnTouchListener
{
	private FormViewLine formViewLine;

	FormViewLineTouchListener(FormViewLine formViewLine)
	{
		this.formViewLine = formViewLine;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		formViewLine.gestureDetection.onTouchEvent(event); // let the gesture detector handle taps and long presses

		switch ((event.getAction()) & MotionEvent.ACTION_MASK)
		{
			case MotionEvent.ACTION_DOWN:
				formViewLine.pointBuffer = formViewLine.new PointBuffer();
				if (!formViewLine.isPointInMoveableRange(event.getX(), event.getY(), FormViewLine.BUTTON_WIDTH / 2.0F))
				{
					formViewLine.returnValue = false;
				} else
				{
					formViewLine.setMovedIcons(true);
					formViewLine.returnValue = true;
				}

				// Example: raw X 300 with the view at X 0 gives diff_x 300, so a later move to raw
				// X 340 yields x = 40.
				formViewLine.diff_x = event.getRawX() - v.getX();
				formViewLine.diff_y = event.getRawY() - v.getY();

				// old_pos is overwritten on every move while lastTouch keeps this down value, so
				// up can tell whether anything moved.
				formViewLine.old_posX = formViewLine.buttonList.get(0).getX();
				formViewLine.old_posY = formViewLine.buttonList.get(0).getY();

				formViewLine.lastTouchX = formViewLine.buttonList.get(0).getX();
				formViewLine.lastTouchY = formViewLine.buttonList.get(0).getY();
				break;

			case MotionEvent.ACTION_MOVE:
				Log.d("setIsScrollable initTouch", "value: false");
				// Scrolling is disabled even for a line that is not moveable; this listener
				// re-enables it only on up.
				formViewLine.whiteBoardActivity.getScrollView().setIsScrollable(false);

				if (!formViewLine.isMoveable)
				{
					return false;
				}

				float x = event.getRawX() - formViewLine.diff_x;
				float y = event.getRawY() - formViewLine.diff_y;

				if (formViewLine.isAlignToGrid)
				{
					// Casting to int truncates toward zero: with caroSize 20, 47 gives 40 and -47
					// gives -40.
					x = (int) (x / formViewLine.caroSize) * formViewLine.caroSize;
					y = (int) (y / formViewLine.caroSize) * formViewLine.caroSize;
				}

				// x and y shift the points from where they were at touch down. An upward jump of the
				// first point of at least POS_SENSITY since the last move, while it stays below the
				// top, marks the gesture as a fling and records its time.
				float firstY = formViewLine.pointBuffer.getPointYs().get(0) + y;
				if ((firstY - formViewLine.buttonList.get(0).getY()) <= -formViewLine.POS_SENSITY && firstY > 0)
				{
					formViewLine.isOnFling = true;
					formViewLine.old_time = System.currentTimeMillis();
				}

				Log.d("diff pos ",
						y - formViewLine.old_posY + " - " + y + " - " + formViewLine.old_posY + " - " + formViewLine.isOnFling);

				formViewLine.old_posX = x;
				formViewLine.old_posY = y;

				formViewLine.moveAllPointsToNewCoordinate(x, y, formViewLine.pointBuffer);
				break;
			case MotionEvent.ACTION_POINTER_UP:
				break;

			case MotionEvent.ACTION_UP:
				formViewLine.whiteBoardActivity.getScrollView().setIsScrollable(true);

				// deleteAnimation is called only for a moveable line because && short-circuits;
				// when it returns true, both the command and setMovedIcons(false) are skipped.
				if (formViewLine.isMoveable && !formViewLine.deleteAnimation(false)) //if the line is not flinging
				{
					if (formViewLine.lastTouchX != formViewLine.old_posX || formViewLine.lastTouchY != formViewLine.old_posY)
					{

						FormMoveCommand moveCommand = new FormMoveCommand(formViewLine, 0, 0, formViewLine.old_posX,
								formViewLine.old_posY);
						formViewLine.whiteBoardActivity.addCommand(moveCommand);
					}
					formViewLine.setMovedIcons(false);
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				break;

			case MotionEvent.ACTION_OUTSIDE:
				break;

			case MotionEvent.ACTION_HOVER_MOVE:
				break;

			case MotionEvent.ACTION_POINTER_DOWN: // a second finger starts zooming
				formViewLine.isZooming = true;
				break;
		}
		// Non-moveable moves already returned false; every other event returns what the last down
		// stored.
		return formViewLine.returnValue;
	}
}
