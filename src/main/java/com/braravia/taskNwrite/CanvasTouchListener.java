/*
 * Touch handler for a draggable scroll handle that drives the activity's scroll view and shares
 * its position over MQTT. A press stores the finger offset and a scroll ratio in fields on the
 * activity. Each move repositions the handle inside the layout and scrolls the view in proportion.
 * Release sends the scroll and handle positions.
 */
package com.braravia.taskNwrite;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.braravia.mqtt.MqttManager;

final class CanvasTouchListener implements View.OnTouchListener {
    private WhiteBoardActivity activity;
    private final RelativeLayout layout;

    CanvasTouchListener(WhiteBoardActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                this.activity.diff_y = event.getRawY() - this.activity.scrollHandle.getY();
                // Content height padded by twice the finger offset, divided by layout height,
                // minus one; e.g. content 3000, offset 50, layout 1000 gives 3100/1000 - 1 = 2.1,
                // so handle Y 100 maps to scroll 210.
                this.activity.scrollRatio = (this.activity.scrollContent.getHeight() + (this.activity.diff_y * 2)) / this.layout.getHeight() - 1;
                break;
            case MotionEvent.ACTION_UP:
                // Send the scroll and handle positions in caro units
                MqttManager.getInstance().sendCommand(((int) (this.activity.scrollView.getScrollY() / this.activity.caroSize)) + "♣" + this.activity.scrollHandle.getY() / this.activity.caroSize, 30);
                break;
            case MotionEvent.ACTION_MOVE:
                // The target uses the handle position from before this move is applied.
                this.activity.scrollTarget = (int) (this.activity.scrollHandle.getY() * this.activity.scrollRatio);
                // Inside the layout the handle follows the finger; past the bottom it is pinned
                // there and the view scrolls to the content's end.
                if ((event.getRawY() - this.activity.diff_y) + this.activity.scrollHandle.getHeight() < this.layout.getHeight()) {
                    this.activity.scrollHandle.setY(event.getRawY() - this.activity.diff_y);
                    this.activity.scrollView.smoothScrollTo(this.activity.scrollView.getScrollX(), this.activity.scrollTarget);
                } else {
                    if ((event.getRawY() - this.activity.diff_y) + this.activity.scrollHandle.getHeight() >= this.layout.getHeight()) {
                        this.activity.scrollHandle.setY(this.layout.getHeight() - this.activity.scrollHandle.getHeight());
                        this.activity.scrollView.smoothScrollTo(this.activity.scrollView.getScrollX(), this.activity.scrollContent.getHeight());
                    }
                }
                // Once the finger is above the original touch offset, the handle is clamped to the
                // top.
                if (event.getRawY() <= this.activity.diff_y) {
                    this.activity.scrollHandle.setY(0.0f);
                    this.activity.scrollView.smoothScrollTo(this.activity.scrollView.getScrollX(), this.activity.scrollTarget);
                    break;
                }
                break;
        }
        // Always consumes the event, so later moves and the release keep arriving here.
        return true;
    }
}
