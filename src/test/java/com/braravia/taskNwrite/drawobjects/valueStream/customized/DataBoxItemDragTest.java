/*
 * Adds a process data box through a FormAddCommand and switches it to edit mode. It then feeds raw
 * touches to its list view, checking the adapter's order by item identity after a long-press drag
 * and after a swipe. touch() gives DOWN the gesture's own down time and every later action a time
 * 10 ms past now.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;
import com.braravia.taskNwrite.WhiteBoardActivity_;
import com.braravia.taskNwrite.command.FormAddCommand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The items of a data box on the board are reordered by long press, move and release, and
 * removed by a fling to the right.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
public class DataBoxItemDragTest {

	private FormViewValueStreamDataBoxProcess box;

	@Test
	public void dragMovesAndFlingRemovesItem() {
		WhiteBoardActivity_ activity = Robolectric.buildActivity(WhiteBoardActivity_.class).setup().get();
		box = new FormViewValueStreamDataBoxProcess(activity);
		activity.executeCommand(new FormAddCommand(box, activity));
		idle();
		box.setEditTextEditable();
		idle();
		// The first three adapter items are captured so the order can be compared by identity.
		TaskLifeCycle first = box.valueStreamDataBoxAdapter.getItem(0);
		TaskLifeCycle second = box.valueStreamDataBoxAdapter.getItem(1);
		TaskLifeCycle third = box.valueStreamDataBoxAdapter.getItem(2);

		// long press on the first row, move onto the second, release: the first row moves there
		float x = box.objListView.getChildAt(0).getWidth() / 2f;
		long down = SystemClock.uptimeMillis();
		touch(down, MotionEvent.ACTION_DOWN, x, centreY(0));
		// Advances past the long-press timeout so the long press fires before the move.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		touch(down, MotionEvent.ACTION_MOVE, x, centreY(1));
		touch(down, MotionEvent.ACTION_UP, x, centreY(1));
		idle();
		assertEquals(Arrays.asList(second, first, third), items());

		// a quick swipe to the right over the second row removes it
		float y = centreY(1);
		int width = box.objListView.getChildAt(1).getWidth();
		down = SystemClock.uptimeMillis();
		touch(down, MotionEvent.ACTION_DOWN, 2, y);
		touch(down, MotionEvent.ACTION_MOVE, width / 2f, y);
		// DOWN, MOVE and UP arrive within milliseconds, across nearly the whole row width, which
		// makes the swipe count as a fling.
		touch(down, MotionEvent.ACTION_UP, width - 2, y);
		idle();
		assertEquals(Arrays.asList(second, third), items());
	}

	private List<TaskLifeCycle> items() {
		List<TaskLifeCycle> items = new ArrayList<TaskLifeCycle>();
		for (int i = 0; i < box.valueStreamDataBoxAdapter.getCount(); i++) {
			items.add(box.valueStreamDataBoxAdapter.getItem(i));
		}
		return items;
	}

	private float centreY(int row) {
		View child = box.objListView.getChildAt(row);
		// The centre is in the list's layout coordinates, and the row index is a child index, so
		// only rows on screen can be used.
		return (child.getTop() + child.getBottom()) / 2f;
	}

	private void touch(long downTime, int action, float x, float y) {
		long time = action == MotionEvent.ACTION_DOWN ? downTime : SystemClock.uptimeMillis() + 10;
		MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
		box.objListView.dispatchTouchEvent(event);
		// The event is recycled after dispatch, since MotionEvent.obtain takes it from a pool.
		event.recycle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
