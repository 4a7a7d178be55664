/*
 * Drags the diagonal resize handle and resizes its form view to the grid while the finger moves.
 * Down resets the other handles, turns off board scrolling, records the finger's offset from the
 * handle and highlights it. Move places the handle, clamped to the minimal position, and snaps
 * width and height down to whole grid cells measured at the handle's far edge. Up posts the end
 * task that realigns the handle, then restores the colour and redraws the board. Every event is
 * consumed.
 */
package com.braravia.taskNwrite.drawobjects;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.braravia.taskNwrite.WhiteBoardActivity;

final class ResizeDiagonalTouchListener implements View.OnTouchListener {

	ResizeView resizeView;
	private float diff_x;
	private float diff_y;

	ResizeDiagonalTouchListener(ResizeView resizeView) {
		this.resizeView=resizeView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		
		case MotionEvent.ACTION_DOWN:

            resizeView.initOtherResizeButtons();
            Log.d("setIsScrollable initButtonResizeDiagonal", "value: false");
            ((WhiteBoardActivity) resizeView.context).getScrollContainer().setIsScrollable(false);
			float curX = resizeView.buttonResizeDiagonal.getX();
			float curY = resizeView.buttonResizeDiagonal.getY();
			// Keeping the offset stops the handle jumping under the finger: each later position is
			// the raw position minus this offset.
			diff_x = event.getRawX()-curX;
			diff_y = event.getRawY()-curY;
			resizeView.setColor();
			
			break;
		case MotionEvent.ACTION_MOVE:

			curX = event.getRawX()-diff_x;
			curY = event.getRawY()-diff_y;
			
			if (curX>=ResizeView.MINIMAL_X){
				resizeView.buttonResizeDiagonal.setX(curX);
			}
			else{
					resizeView.buttonResizeDiagonal.setX(ResizeView.MINIMAL_X);
			}
			
			if (curY>=ResizeView.MINIMAL_Y){
				resizeView.buttonResizeDiagonal.setY(curY);
			}
			else{
				resizeView.buttonResizeDiagonal.setY(ResizeView.MINIMAL_Y);
			}
			
			// The far edge of the clamped handle is the unsnapped new size on each axis.
			curX = (int) resizeView.buttonResizeDiagonal.getX()+resizeView.buttonResizeDiagonal.getWidth();
			curY = (int) resizeView.buttonResizeDiagonal.getY()+resizeView.buttonResizeDiagonal.getHeight();

			// With caroSize 20, an edge at 157 gives 7 cells and a width of 140. At or below
			// MINIMAL_X the width is MINIMAL_X instead.
			int tempVal= (int) (curX/resizeView.caroSize);
			if (curX<=ResizeView.MINIMAL_X){
				resizeView.formView.getLayoutParams().width = ResizeView.MINIMAL_X;
			}
			else{
				resizeView.formView.getLayoutParams().width = (int) (tempVal*resizeView.caroSize);
			}
			
			tempVal= (int) (curY/resizeView.caroSize);
			if (curY<=ResizeView.MINIMAL_Y){
				resizeView.formView.getLayoutParams().height = ResizeView.MINIMAL_Y;
			}
			else{
				resizeView.formView.getLayoutParams().height = (int) (tempVal*resizeView.caroSize);
			}

			resizeView.formView.requestLayout();
			// The selection is refreshed on every move, so it follows the form's new size during
			// the drag.
			resizeView.initSelection();
			break;
		case MotionEvent.ACTION_UP:

			resizeView.handler.post(new ResizeDiagonalEndTask(this));

			resizeView.resetColor();
			((WhiteBoardActivity)resizeView.context).getBoardView().invalidate();
			break;
		}
		return true;
	}


}
