/*
 * Gesture callbacks for a selected form view. A long press opens the selection's quick-action
 * popup anchored to its form view. Every other callback does nothing, and the ones that return a
 * boolean return false.
 */
package com.braravia.taskNwrite.drawobjects;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SelectionGestureListener implements GestureDetector.OnGestureListener {

    private OnTouchListenerFormViewSelection selection;

    SelectionGestureListener(OnTouchListenerFormViewSelection selection) {
        this.selection = selection;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        selection.quickAction.show(selection.formView);
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        // Returning false here only sets the detector's result for the down event. GestureDetector
        // still schedules the long press, so onLongPress keeps firing.
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent event) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent startEvent, MotionEvent endEvent, float distanceX, float distanceY) {
        return false;
    }

}
