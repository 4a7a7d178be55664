/*
 * Double-tap listener that takes the selection listener but ignores it. All three callbacks return
 * false, so none of these taps is consumed by this listener.
 */
package com.braravia.taskNwrite.drawobjects;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SelectionDoubleTapListener implements GestureDetector.OnDoubleTapListener {

    SelectionDoubleTapListener(OnTouchListenerFormViewSelection selection) {
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        return false;
    }
}
