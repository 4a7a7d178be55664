/*
 * Down disables board scrolling, flags the point as moving and records the finger offset and start
 * position; moves place the view, grid-snapped when isAlignToGrid, and mirror it into the point's
 * FormGUIPoint; up may record a PointMoveCommand and a RemovePointCommand. diff_x, diff_y,
 * isZooming and isMoved are fields of the FormViewLine, shared with its line touch listener.
 */
package com.braravia.taskNwrite.drawobjects;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.braravia.taskNwrite.command.PointMoveCommand;
import com.braravia.taskNwrite.command.RemovePointCommand;

/**
 * Listens for <code>pointView</code> touches in order to drag it around
 */
final class PointTouchListener implements View.OnTouchListener
{
	private final PointFormView pointView;
	/**
	 * Set on down and compared at up with the final view position to decide whether a move command
	 * is recorded.
	 */
	private float startX;
	private float startY;

	private FormViewLine formViewLine;

	/**
	 * @param pointView the pointView for which the touch listener will be instantiated
	 */
	PointTouchListener(FormViewLine formViewLine, PointFormView pointView)
	{
		this.formViewLine = formViewLine;
		this.pointView = pointView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		switch ((event.getAction()) & MotionEvent.ACTION_MASK)
		{
			case MotionEvent.ACTION_DOWN:
				Log.d("setIsScrollable initButton", "value: false");
				formViewLine.whiteBoardActivity.setFormTouched(true);
				formViewLine.whiteBoardActivity.getScrollView().setIsScrollable(false);
				formViewLine.setMovedIcon(pointView, true);

				formViewLine.diff_x = event.getRawX() - v.getX();
				formViewLine.diff_y = event.getRawY() - v.getY();

				//remember old position for undo/redo
				startX = v.getX();
				startY = v.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				float x = event.getRawX() - formViewLine.diff_x;
				float y = event.getRawY() - formViewLine.diff_y;

				// With a second finger down the point stays put, but isMoved is still set so that
				// the following up clears isZooming.
				if (!formViewLine.isZooming)
				{
					if (formViewLine.isAlignToGrid)
					{
						v.setX((int) (x / formViewLine.caroSize) * formViewLine.caroSize);
						v.setY((int) (y / formViewLine.caroSize) * formViewLine.caroSize);
					} else
					{
						v.setX(x);
						v.setY(y);
					}

					pointView.getFormGUIPoint().setPos_X(v.getX());
					pointView.getFormGUIPoint().setPos_Y(v.getY());

					formViewLine.invalidate(); // Call onDraw()
				}
				formViewLine.isMoved = true;

				break;
			case MotionEvent.ACTION_POINTER_UP:
				break;
			case MotionEvent.ACTION_UP:
				// adjustPos may change the view position, so the model point is copied from the
				// view again and the move target is read only afterwards.
				formViewLine.adjustPos(v);

				pointView.getFormGUIPoint().setPos_X(v.getX());
				pointView.getFormGUIPoint().setPos_Y(v.getY());

				// isZooming is cleared only if a move happened in this gesture; an up without any
				// move leaves it set.
				if (formViewLine.isMoved)
				{
					formViewLine.isZooming = false;
				}
				formViewLine.isMoved = false;

				formViewLine.setMovedIcon(pointView, false);


				float moveToX = v.getX();
				float moveToY = v.getY();

				//save PointMove to the stack
				if (startX != moveToX || startY != moveToY)
				{
					PointMoveCommand moveCommand = new PointMoveCommand(formViewLine, pointView, startX, startY, moveToX,
							moveToY);
					formViewLine.whiteBoardActivity.addCommand(moveCommand);
				}

				int old_size = formViewLine.buttonList.size(); //get the size of the point from button list

				// Runs after every drag, moved or not; only the change in buttonList size tells
				// this listener whether the point was removed.
				formViewLine.removePointFromline((PointFormView) v); //remove a point

				if (old_size != formViewLine.buttonList.size())    //if the point was actually removed?
				{
					//save the RemovePoint command in the command stack
					RemovePointCommand removeCommand = new RemovePointCommand(formViewLine.whiteBoardActivity.getCommandHistory(),
							formViewLine, (PointFormView) v, formViewLine.insertIndex);
					// The command gets insertIndex as it stands after the removal call.
					formViewLine.whiteBoardActivity.addCommand(removeCommand);
				}

				formViewLine.invalidate();
				formViewLine.whiteBoardActivity.getScrollView().setIsScrollable(true);
				break;
			case MotionEvent.ACTION_CANCEL:
				// Cancel only resets the icon and scrolling; no command is recorded and the model
				// keeps the last moved position.
				formViewLine.setMovedIcon(pointView, false);
				formViewLine.whiteBoardActivity.getScrollView().setIsScrollable(true);
				break;
			case MotionEvent.ACTION_OUTSIDE:
				break;
			case MotionEvent.ACTION_HOVER_MOVE:
				break;
			case MotionEvent.ACTION_POINTER_DOWN: // a second finger starts zooming
				formViewLine.isZooming = true;
				break;
		}
		// Every event is consumed, so the point view receives the whole gesture.
		return true;
	}
}
