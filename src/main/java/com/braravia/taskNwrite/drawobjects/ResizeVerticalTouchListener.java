/*
 * Drags the vertical resize handle and snaps its form view's height to whole grid cells. Down
 * resets the other handles, turns off board scrolling and records the finger's y offset from the
 * handle. Move clamps the handle to at least MINIMAL_Y and sets the height from the handle's
 * bottom edge. Up posts the end task. Every event is consumed, and the width is never changed.
 */
package com.braravia.taskNwrite.drawobjects;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.braravia.taskNwrite.WhiteBoardActivity;

final class ResizeVerticalTouchListener implements View.OnTouchListener {
	
	ResizeView resizeView;
	private float diff_y;

	ResizeVerticalTouchListener(ResizeView resizeView) {
		this.resizeView = resizeView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		
		case MotionEvent.ACTION_DOWN:

            resizeView.initOtherResizeButtons();
            Log.d("setIsScrollable initButtonResizeVertical", "value: false");
            ((WhiteBoardActivity) resizeView.context).getScrollContainer().setIsScrollable(false);
			float curY = resizeView.buttonResizeVertical.getY();
			// The offset keeps the handle under the same point of the finger during the drag.
			diff_y = event.getRawY()-curY;
			
			break;
		case MotionEvent.ACTION_MOVE:

			curY = event.getRawY()-diff_y;

			if (curY>=ResizeView.MINIMAL_Y){
				resizeView.buttonResizeVertical.setY(curY);
			}
			else{
				resizeView.buttonResizeVertical.setY(ResizeView.MINIMAL_Y);
			}
			
			// The handle's bottom edge is the unsnapped height. For example, handle y 110 plus
			// height 30 gives 140, which with caroSize 40 is 3 cells, so the height becomes 120.
			curY = (int) resizeView.buttonResizeVertical.getY()+resizeView.buttonResizeVertical.getHeight();

			int tempVal= (int) (curY/resizeView.caroSize);
			if (curY>=ResizeView.MINIMAL_Y){
				resizeView.formView.getLayoutParams().height = (int) (tempVal*resizeView.caroSize);
			}
			else{
				resizeView.formView.getLayoutParams().height = ResizeView.MINIMAL_Y;
			}
			resizeView.formView.requestLayout();

			break;
		case MotionEvent.ACTION_UP:
			resizeView.handler.post(new ResizeVerticalEndTask(this));
            break;
		}
		return true;
	}

}
