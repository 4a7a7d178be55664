/*
 * Runs after a horizontal drag ends. It aligns the horizontal handle's right edge with the form's
 * snapped width and re-initialises the other handles with a delay. For example, a width of 200
 * with a 30 px handle puts the handle at x 170.
 */
package com.braravia.taskNwrite.drawobjects;

final class ResizeHorizontalEndTask implements Runnable {
    private ResizeHorizontalTouchListener touchListener;

    ResizeHorizontalEndTask(ResizeHorizontalTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public final void run() {
        float curX = touchListener.resizeView.formView.getLayoutParams().width -touchListener.resizeView.buttonResizeHorizontal.getWidth();
        touchListener.resizeView.buttonResizeHorizontal.setX(curX);

        touchListener.resizeView.initOtherResizeButtonsDelayed();
    }
}
