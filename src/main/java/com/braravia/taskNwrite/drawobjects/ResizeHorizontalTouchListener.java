/*
 * Drags the horizontal resize handle and snaps its form view's width to whole grid cells. Down
 * resets the other handles, turns off board scrolling and records the finger's x offset from the
 * handle. Move clamps the handle to at least MINIMAL_X and sets the width from the handle's right
 * edge. Up posts the end task. Every event is consumed, and the height is never changed here.
 */
package com.braravia.taskNwrite.drawobjects;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.braravia.taskNwrite.WhiteBoardActivity;

final class ResizeHorizontalTouchListener implements View.OnTouchListener {
	ResizeView resizeView;

	private float diff_x;
	ResizeHorizontalTouchListener(ResizeView resizeView) {
		this.resizeView = resizeView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		
		case MotionEvent.ACTION_DOWN:

            resizeView.initOtherResizeButtons();
            Log.d("setIsScrollable initButtonResizeHorizontal", "value: false");
            ((WhiteBoardActivity) resizeView.context).getScrollContainer().setIsScrollable(false);
			float curX = resizeView.buttonResizeHorizontal.getX();
			// The offset keeps the same spot of the handle under the finger for the whole drag.
			diff_x = event.getRawX()-curX;
			
			break;
		case MotionEvent.ACTION_MOVE:

			curX = event.getRawX()-diff_x;

			if (curX>=ResizeView.MINIMAL_X){
				resizeView.buttonResizeHorizontal.setX(curX);
			}
			else{
				resizeView.buttonResizeHorizontal.setX(ResizeView.MINIMAL_X);
			}
			
			// The handle's right edge is the unsnapped width. For example, handle x 150 plus width
			// 30 gives 180, which with caroSize 40 is 4 cells, so the width becomes 160.
			curX = (int) resizeView.buttonResizeHorizontal.getX()+resizeView.buttonResizeHorizontal.getWidth();

			// Truncated to whole cells, so the width snaps to the grid the way the height does.
			int tempVal= (int) (curX/resizeView.caroSize);
			if (curX>=ResizeView.MINIMAL_X){
				resizeView.formView.getLayoutParams().width = (int) (tempVal*resizeView.caroSize);
			}
			else{
				resizeView.formView.getLayoutParams().width = ResizeView.MINIMAL_X;
			}
			resizeView.formView.requestLayout();

			break;
		case MotionEvent.ACTION_UP:
			resizeView.handler.post(new ResizeHorizontalEndTask(this));
            break;
		}
		return true;
	}

}
