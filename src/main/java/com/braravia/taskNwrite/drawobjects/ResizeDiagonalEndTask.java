/*
 * Runs after a diagonal resize drag ends. It puts the diagonal handle on the form's snapped
 * bottom-right corner, refreshes the selection, and re-initialises the other resize handles with a
 * delay.
 */
package com.braravia.taskNwrite.drawobjects;

final class ResizeDiagonalEndTask implements Runnable {
    private ResizeDiagonalTouchListener touchListener;

    ResizeDiagonalEndTask(ResizeDiagonalTouchListener touchListener) {
        this.touchListener = touchListener;
    }

	@Override
	public final void run() {
        // A width of 200 px and a 30 px handle put the handle at x 170, so its right edge meets
        // the form's edge.
        float curX = touchListener.resizeView.formView.getLayoutParams().width -touchListener.resizeView.buttonResizeDiagonal.getWidth();
        float curY = touchListener.resizeView.formView.getLayoutParams().height -touchListener.resizeView.buttonResizeDiagonal.getHeight();
        touchListener.resizeView.buttonResizeDiagonal.setX(curX);
        touchListener.resizeView.buttonResizeDiagonal.setY(curY);

		touchListener.resizeView.initSelection();
		touchListener.resizeView.initOtherResizeButtonsDelayed();
	}
}
