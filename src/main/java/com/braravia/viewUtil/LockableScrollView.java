package com.braravia.viewUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView whose touch scrolling can be locked; the lock is set under three names by its callers.
 */
public class LockableScrollView extends ScrollView {

	private boolean locked = false;

	public LockableScrollView(Context context) {
		super(context);
	}

	public LockableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Locks (true) or unlocks (false) scrolling by touch.
	 */
	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	/**
	 * Allows (true) or blocks (false) scrolling by touch.
	 */
	public void setIsScrollable(boolean scrollable) {
		// The flag is inverted: scrollable true means unlocked.
		setLocked(!scrollable);
	}

	/**
	 * Allows (true) or blocks (false) scrolling by touch.
	 */
	public void setScrollingEnabled(boolean enabled) {
		// The flag is inverted: enabled true means unlocked.
		setLocked(!enabled);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// When locked, this returns false before super is called, so the view never intercepts and
		// touches reach its children.
		return !locked && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// When locked, the ScrollView never sees the event, so no drag or fling starts.
		return !locked && super.onTouchEvent(ev);
	}
}
