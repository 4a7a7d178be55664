/*
 * Runs after a vertical drag ends. It moves the vertical handle so its bottom edge meets the
 * form's snapped height, then re-initialises the other handles with a delay. For example, a height
 * of 160 with a 30 px handle gives y 130.
 */
package com.braravia.taskNwrite.drawobjects;

final class ResizeVerticalEndTask implements Runnable {
    private ResizeVerticalTouchListener touchListener;

    ResizeVerticalEndTask(ResizeVerticalTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public final void run() {
        float curY = touchListener.resizeView.formView.getLayoutParams().height -touchListener.resizeView.buttonResizeVertical.getHeight();
        touchListener.resizeView.buttonResizeVertical.setY(curY);
        touchListener.resizeView.initOtherResizeButtonsDelayed();
    }
}
