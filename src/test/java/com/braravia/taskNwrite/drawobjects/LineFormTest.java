/*
 * Drags a line sample onto the board in start() and takes the container's last child as the line
 * under test. Each test then checks the line's point buttons (getButtonList) together with the
 * model's point list (points()). Here event() takes a millisecond offset for the event time, so a
 * gesture's down, moves and up carry rising timestamps; the fling test relies on this for its
 * speed. Undo is clicked without idling, so its effect must be immediate.
 */
package com.braravia.taskNwrite.drawobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.WhiteBoardActivity_;
import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.drawingObjects.FormGUILine;
import com.braravia.taskNwrite.drawingObjects.FormGUIPoint;
import com.braravia.taskNwrite.drawingObjects.meta.FormGUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collection;
import java.util.List;

/**
 * A line on the board, as a user edits it: its points are moved, added by a double tap on the
 * line and removed by dropping one onto its neighbour, and the line is flung up to delete it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
public class LineFormTest {

	private WhiteBoardActivity_ board;
	private FormViewLine line;
	private float cell;

	@Test
	public void pointIsMovedOnTheGridAndTheMoveUndone() {
		start();
		PointFormView point = line.getButtonList().get(1);
		float x0 = point.getX(), y0 = point.getY();
		drag(point, x0, y0, x0 + 3 * cell, y0 + 2 * cell);
		// The target is floored to whole cells. For example, with cell 20 and x0 35 the target is
		// 95, 95 / 20 = 4.75, which floors to 4, giving 80.
		assertEquals((int) ((x0 + 3 * cell) / cell) * cell, point.getFormGUIPoint().getPos_X(), 0.01);
		assertEquals((int) ((y0 + 2 * cell) / cell) * cell, point.getY(), 0.01);
		board.findViewById(R.id.button_Undo_taskdetail).performClick();
		assertEquals(x0, point.getFormGUIPoint().getPos_X(), 0.01);
		assertEquals(y0, point.getY(), 0.01);
	}

	@Test
	public void doubleTapOnTheLineAddsAPointThere() {
		start();
		// The double tap adds a point at index 1, both among the buttons and in the model list.
		PointFormView added = doubleTapBetweenFirstPoints();
		assertEquals(3, points().size());
		assertSame(added.getFormGUIPoint(), points().get(1));
		board.findViewById(R.id.button_Undo_taskdetail).performClick();
		assertEquals(2, line.getButtonList().size());
		assertEquals(2, points().size());
	}

	@Test
	public void pointDroppedOntoItsNeighbourIsRemoved() {
		start();
		PointFormView added = doubleTapBetweenFirstPoints();
		PointFormView first = line.getButtonList().get(0);
		// Dropping the new point half a cell inside the first point removes it from the buttons,
		// the model and the view tree.
		drag(added, added.getX(), added.getY(), first.getX() + cell / 2, first.getY() + cell / 2);
		assertEquals(2, line.getButtonList().size());
		assertFalse(points().contains(added.getFormGUIPoint()));
		assertNull(added.getParent());
	}

	@Test
	public void lineFlungUpIsDeleted() {
		start();
		PointFormView first = line.getButtonList().get(0);
		// Presses one button width inside the first point, on the line itself.
		float x = first.getX() + FormView.BUTTON_WIDTH, y = first.getY() + FormView.BUTTON_WIDTH;
		line.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y, 0));
		// Moves up 2 and then 6 cells within 30 ms of event time, which is fast enough to count as
		// an upward fling.
		line.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x, y - 2 * cell, 10));
		line.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x, y - 6 * cell, 20));
		line.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x, y - 6 * cell, 30));
		// One second of looper time lets the delayed removal run.
		later(1000);
		assertNull(line.getParent());
		assertFalse(page().contains(line.getFormGUI()));
	}

	private PointFormView doubleTapBetweenFirstPoints() {
		PointFormView a = line.getButtonList().get(0), b = line.getButtonList().get(1);
		// Takes the midpoint of the first two points in button coordinates and adds the
		// START_POINT offsets to get the view's touch coordinates.
		float x = (a.getX() + b.getX()) / 2 + FormView.START_POINT_X, y = (a.getY() + b.getY()) / 2 + FormView.START_POINT_Y;
		FormsTest.doubleTap(line, x, y);
		later(500);
		PointFormView added = line.getButtonList().get(1);
		// The new point is centred on the tap, so its stored position is the tap minus half a
		// button width.
		assertEquals(x - FormView.BUTTON_WIDTH / 2, added.getFormGUIPoint().getPos_X(), 0.01);
		assertEquals(y - FormView.BUTTON_WIDTH / 2, added.getY(), 0.01);
		return added;
	}

	private List<FormGUIPoint> points() {
		return ((FormGUILine) line.getFormGUI()).getPointList();
	}

	private Collection<FormGUI> page() {
		return WhiteBoardState.getInstance().getCurrentNote().getNoteFormGUI().getFormGuiList();
	}

	private void start() {
		board = Robolectric.buildActivity(WhiteBoardActivity_.class).setup().get();
		// later(0) runs pending tasks without advancing the clock.
		later(0);
		cell = WhiteBoardState.getInstance().getLineDistance();
		View sample = board.findViewById(R.id.horizontalScrollView_formview_libs).findViewById(R.id.formViewLine);
		sample.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10, 0));
		sample.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 10, -20, 0));
		later(0);
		sample.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 300 + 3 * cell, 400 + 2 * cell, 0));
		sample.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 300 + 3 * cell, 400 + 2 * cell, 0));
		later(100);
		ViewGroup container = board.findViewById(R.id.relativeLayout_task_detail);
		// The dropped line is the container's newest, and therefore last, child.
		line = (FormViewLine) container.getChildAt(container.getChildCount() - 1);
		assertTrue(page().contains(line.getFormGUI()));
	}

	private void drag(View view, float fromX, float fromY, float toX, float toY) {
		view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, toX, toY, 10));
		view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, toX, toY, 20));
		later(100);
	}

	private static void later(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static MotionEvent event(int action, float x, float y, long later) {
		long now = SystemClock.uptimeMillis();
		// The event time is offset from the down time by later milliseconds.
		return MotionEvent.obtain(now, now + later, action, x, y, 0);
	}
}
