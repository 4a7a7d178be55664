package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;
import com.braravia.taskNwrite.WhiteBoardActivity_;
import com.braravia.taskNwrite.command.FormAddCommand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The items of a data box on the board are reordered by long press, move and release, and
 * removed by a fling to the right.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
public class DataBoxItemDragTest {

	private FormViewValueStreamDataBoxProcess box;

	@Before
	public void addProcessBox() {
		WhiteBoardActivity_ activity = Robolectric.buildActivity(WhiteBoardActivity_.class).setup().get();
		box = new FormViewValueStreamDataBoxProcess(activity);
		activity.executeCommand(new FormAddCommand(box, activity));
		idle();
		box.setEditTextEditable();
		idle();
		assertEquals(3, box.valueStreamDataBoxAdapter.getCount());
	}

	@Test
	public void longPressMoveAndReleaseMovesItem() {
		TaskLifeCycle first = box.valueStreamDataBoxAdapter.getItem(0);
		View from = box.objListView.getChildAt(0);
		View to = box.objListView.getChildAt(1);
		float x = from.getWidth() / 2f;
		long down = SystemClock.uptimeMillis();
		touch(down, MotionEvent.ACTION_DOWN, x, centreY(from));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		touch(down, MotionEvent.ACTION_MOVE, x, centreY(to));
		touch(down, MotionEvent.ACTION_UP, x, centreY(to));
		idle();

		assertEquals(3, box.valueStreamDataBoxAdapter.getCount());
		assertSame(first, box.valueStreamDataBoxAdapter.getItem(1));
	}

	@Test
	public void flingRightRemovesItem() {
		TaskLifeCycle last = box.valueStreamDataBoxAdapter.getItem(2);
		View item = box.objListView.getChildAt(1);
		float y = centreY(item);
		long down = SystemClock.uptimeMillis();
		touch(down, MotionEvent.ACTION_DOWN, 2, y);
		touch(down, MotionEvent.ACTION_MOVE, item.getWidth() / 2f, y);
		touch(down, MotionEvent.ACTION_UP, item.getWidth() - 2, y);
		idle();

		assertEquals(2, box.valueStreamDataBoxAdapter.getCount());
		assertSame(last, box.valueStreamDataBoxAdapter.getItem(1));
	}

	private static float centreY(View child) {
		return (child.getTop() + child.getBottom()) / 2f;
	}

	private void touch(long downTime, int action, float x, float y) {
		long time = action == MotionEvent.ACTION_DOWN ? downTime : SystemClock.uptimeMillis() + 10;
		MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
		box.objListView.dispatchTouchEvent(event);
		event.recycle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
