package com.mobeta.android.dslv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * Stand-in for the drag-sort list library's DragSortListView (not served by any registry): a
 * ListView whose items are reordered by a long press, a move and a release (the drop listener gets
 * the old and the new position), and removed by a fling to the right (the remove listener gets the
 * position).
 */
public class DragSortListView extends ListView {

	/** Called when a dragged item is released at another position. */
	public interface DropListener {
		void drop(int from, int to);
	}

	/** Called when an item is flung out to the right. */
	public interface RemoveListener {
		void remove(int which);
	}

	private DropListener dropListener;
	private RemoveListener removeListener;
	private final GestureDetector detector;

	private int dragFrom = INVALID_POSITION;
	private View dragView;
	private float dragStartY;
	private boolean cancelChildren;

	public DragSortListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public void onLongPress(MotionEvent e) {
				startDrag(e);
			}

			@Override
			public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
				if (removeListener == null || down == null || dragFrom != INVALID_POSITION
						|| velocityX < Math.abs(velocityY) || up.getX() - down.getX() < getWidth() / 3f) {
					return false;
				}
				int which = pointToPosition((int) down.getX(), (int) down.getY());
				if (which == INVALID_POSITION) {
					return false;
				}
				removeListener.remove(which);
				return true;
			}
		});
	}

	public void setDropListener(DropListener listener) {
		dropListener = listener;
	}

	public void setRemoveListener(RemoveListener listener) {
		removeListener = listener;
	}

	private void startDrag(MotionEvent e) {
		int from = pointToPosition((int) e.getX(), (int) e.getY());
		if (from == INVALID_POSITION || dropListener == null) {
			return;
		}
		dragFrom = from;
		dragStartY = e.getY();
		dragView = getChildAt(from - getFirstVisiblePosition());
		if (dragView != null) {
			dragView.setAlpha(0.5f);
		}
		cancelChildren = true;
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
	}

	/** The position under y; above or below the items, the first or last visible one. */
	private int dropPosition(float x, float y) {
		int to = pointToPosition((int) x, (int) y);
		if (to == INVALID_POSITION) {
			to = getChildCount() > 0 && y < getChildAt(0).getTop() ? getFirstVisiblePosition() : getLastVisiblePosition();
		}
		return Math.max(0, Math.min(to, getCount() - 1));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean flung = detector.onTouchEvent(ev);
		if (dragFrom == INVALID_POSITION && !flung) {
			return super.dispatchTouchEvent(ev);
		}
		if (cancelChildren || flung) {
			cancelChildren = false;
			MotionEvent cancel = MotionEvent.obtain(ev);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.dispatchTouchEvent(cancel);
			cancel.recycle();
		}
		if (dragFrom == INVALID_POSITION) {
			return true;
		}
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_MOVE && dragView != null) {
			dragView.setTranslationY(ev.getY() - dragStartY);
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			int from = dragFrom;
			dragFrom = INVALID_POSITION;
			if (dragView != null) {
				dragView.setTranslationY(0);
				dragView.setAlpha(1f);
				dragView = null;
			}
			int to = dropPosition(ev.getX(), ev.getY());
			if (action == MotionEvent.ACTION_UP && to != from) {
				dropListener.drop(from, to);
			}
		}
		return true;
	}
}
