package com.braravia.viewUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView whose touch scrolling can be switched off, e.g. while a sample is dragged out of it.
 */
public class LockableHorizontalScrollView extends HorizontalScrollView {

	private boolean scrollingEnabled = true;

	public LockableHorizontalScrollView(Context context) {
		super(context);
	}

	public LockableHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Allows (true) or blocks (false) scrolling by touch.
	 */
	public void setScrollingEnabled(boolean enabled) {
		this.scrollingEnabled = enabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// When disabled, this returns false without calling super. The view then never intercepts,
		// and children keep receiving the touch events.
		return scrollingEnabled && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning false here drops the gesture, so no drag or fling scroll starts while
		// disabled.
		return scrollingEnabled && super.onTouchEvent(ev);
	}
}
