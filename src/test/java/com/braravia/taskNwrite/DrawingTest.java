/*
 * Drives WhiteBoardActivity_ through real views: touch events go to the scroll view or the board,
 * toolbar buttons are clicked, and the main looper is idled so posted work runs. The
 * package-visible start and stroke helpers are also used by PagesTest. Strokes are read back from
 * the current note of the activity's noteBlock. The restart checks destroy one controller and
 * build a fresh activity, so what they see must have been persisted. Stroke widths and coordinates
 * in DrawPathFeature are compared after dividing by the line distance from the WhiteBoardState
 * singleton.
 */
package com.braravia.taskNwrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.braravia.taskNnote.taskModel.DrawPathFeature;
import com.braravia.taskNwrite.drawobjects.FormViewSelectionRectangle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * Drawing on the board from the toolbar: strokes, erase, undo and redo, clear all, side panels,
 * and the strokes coming back after a restart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
public class DrawingTest {

	/**
	 * Runs the full create, start and resume sequence, then drains the main looper so setup work
	 * is done before the test reads the activity.
	 */
	static WhiteBoardActivity start(ActivityController<WhiteBoardActivity_> controller) {
		controller.setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	/** A finger stroke on the board, delivered through the scroll view that holds it. */
	static void stroke(WhiteBoardActivity activity, float x0, float y0, float x1, float y1) {
		View board = activity.drawingScrollView;
		long t = SystemClock.uptimeMillis();
		// All three events share down time t, and the move goes to the midpoint. A stroke from
		// (10,10) to (200,50) therefore sends three points, the last at x = 200.
		board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		board.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
		board.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x1, y1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<DrawPathFeature> strokes(WhiteBoardActivity activity) {
		return activity.noteBlock.getCurrentNote().getDrawPathFeatures();
	}

	/**
	 * Presses BUTTON_POSITIVE or BUTTON_NEGATIVE on the newest AlertDialog Robolectric has seen,
	 * then idles so the click's handling finishes.
	 */
	private static void answerLatestDialog(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void strokesEraseUndoRedoAndRestart() {
		ActivityController<WhiteBoardActivity_> controller = Robolectric.buildActivity(WhiteBoardActivity_.class);
		WhiteBoardActivity activity = start(controller);
		// Stored values are screen pixels divided by this unit, so a 4 px brush is expected as 4f
		// / unit.
		float unit = WhiteBoardState.getInstance().getLineDistance();

		activity.setPaintColor(Color.RED, true);
		activity.setBrushWidth(4f);
		stroke(activity, 10, 10, 200, 50);
		activity.setPaintColor(Color.GREEN, true);
		activity.setBrushWidth(8f);
		stroke(activity, 10, 100, 200, 150);
		assertEquals(2, strokes(activity).size());
		DrawPathFeature first = strokes(activity).get(0);
		assertEquals(Color.RED, first.getColor());
		assertEquals(4f / unit, first.getStrokeWidth(), 1e-4);
		// Index 2 is the ACTION_UP point, the third of the three points that stroke sends.
		assertEquals(200f / unit, first.getX_point().get(2), 1e-4);
		assertEquals(Color.GREEN, strokes(activity).get(1).getColor());

		// The width follows the tool: the eraser's in erase mode, the pen's after it. WIDTH while
		// erasing sets the eraser's width.
		float pen = WhiteBoardState.getInstance().getLineThickness();
		activity.findViewById(R.id.button_erase_taskdetail).performClick();
		assertEquals(WhiteBoardState.getInstance().getEraseThickness(), activity.getBrushWidth(), 0f);
		activity.findViewById(R.id.button_stroke_taskdetail).performClick();
		// Choosing the standard width 04 while erasing must give the eraser stroke below a width
		// of 10 px, stored as 10f / unit.
		ShadowDialog.getLatestDialog().findViewById(R.id.standard_brush_width_04).performClick();
		stroke(activity, 0, 0, 220, 160);
		// An eraser stroke is stored like any other, as a third DrawPathFeature whose Porter-Duff
		// mode is CLEAR.
		assertEquals(DrawPathFeature.CLEAR, strokes(activity).get(2).getPorterDuffMode());
		assertEquals(10f / unit, strokes(activity).get(2).getStrokeWidth(), 1e-4);
		// Leaving erase mode must restore the pen width. The eraser width change must not alter
		// the state's line thickness.
		activity.findViewById(R.id.button_erase_taskdetail).performClick();
		assertEquals(pen, WhiteBoardState.getInstance().getLineThickness(), 0f);
		assertEquals(pen, activity.getBrushWidth(), 0f);

		View undo = activity.findViewById(R.id.button_Undo_taskdetail);
		View redo = activity.findViewById(R.id.button_Redo_taskdetail);
		// Redo starts disabled, becomes enabled once undo removes the last stroke, and is disabled
		// again after redo puts it back.
		assertFalse(redo.isEnabled());
		undo.performClick();
		assertEquals(2, strokes(activity).size());
		assertTrue(redo.isEnabled());
		redo.performClick();
		assertEquals(3, strokes(activity).size());
		assertFalse(redo.isEnabled());

		// The first activity is destroyed before the new one is built, so the count of 3 must come
		// from saved data.
		controller.pause().stop().destroy();
		WhiteBoardActivity restarted = start(Robolectric.buildActivity(WhiteBoardActivity_.class));
		assertEquals(3, strokes(restarted).size());
		assertEquals(Color.GREEN, strokes(restarted).get(1).getColor());
	}

	@Test
	public void clearAllAsksFirst() {
		WhiteBoardActivity activity = start(Robolectric.buildActivity(WhiteBoardActivity_.class));
		stroke(activity, 10, 10, 100, 100);
		View undo = activity.findViewById(R.id.button_Undo_taskdetail);

		// A long press on undo asks before clearing. The negative answer keeps the stroke; the
		// positive one removes every stroke on the page.
		undo.performLongClick();
		answerLatestDialog(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, strokes(activity).size());
		undo.performLongClick();
		answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, strokes(activity).size());
	}

	@Test
	public void readOnlyModeDrawsNothing() {
		WhiteBoardActivity activity = start(Robolectric.buildActivity(WhiteBoardActivity_.class));
		View readOnly = activity.findViewById(R.id.button_read_only_page_mode);

		// The read-only button toggles: the first click blocks drawing, and the second click at
		// the end lets the same stroke be recorded.
		readOnly.performClick();
		stroke(activity, 10, 10, 100, 100);
		assertEquals(0, strokes(activity).size());
		// A long press selects nothing either.
		View board = activity.getBoardView();
		long t = SystemClock.uptimeMillis();
		board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
		// Advancing the clock one second while the finger is down gives any long-press timeout
		// time to fire before the up event.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		board.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 50, 50, 0));
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup page = (ViewGroup) activity.findViewById(R.id.relativeLayout_task_detail);
		// A FormViewSelectionRectangle child in the page layout would mean the long press selected
		// something.
		for (int i = 0; i < page.getChildCount(); i++) {
			assertFalse(page.getChildAt(i) instanceof FormViewSelectionRectangle);
		}
		readOnly.performClick();
		stroke(activity, 10, 10, 100, 100);
		assertEquals(1, strokes(activity).size());
	}

	@Test
	@Config(qualifiers = "w6000dp-h2000dp-land")
	public void scrollHandleDraggedToTheBottomShowsThePageEnd() {
		// The page takes the width of this large screen, not one saved before.
		AppSettings.getInstance().saveDrawingWidth(0, RuntimeEnvironment.getApplication());
		WhiteBoardActivity activity = start(Robolectric.buildActivity(WhiteBoardActivity_.class));
		View handle = activity.scrollHandle;
		// bottom is the height of the track that holds the handle, so a move there drags the
		// handle to the end of its range.
		float bottom = ((View) handle.getParent()).getHeight();
		long t = SystemClock.uptimeMillis();
		handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// The second move follows the first at once, so it scrolls without an animation.
		handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, bottom, 0));
		handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, bottom, 0));
		// end is the largest scroll offset the scroll view can reach, and it must exceed 4000 px
		// on this 2000dp-tall screen.
		int end = activity.scrollContent.getHeight() - activity.drawingScrollView.getHeight();
		assertTrue(end > 4000);
		assertEquals(end, activity.drawingScrollView.getScrollY());
	}

	@Test
	public void sidePanelsCollapseAndExpand() {
		WhiteBoardActivity activity = start(Robolectric.buildActivity(WhiteBoardActivity_.class));
		View left = activity.findViewById(R.id.relativeLayout_menu_left);

		int leftWidth = left.getWidth();
		// The left panel is hidden as INVISIBLE rather than GONE, and smallScreenButton appears;
		// the second click reverses both.
		activity.fullScreenButton.performClick();
		assertEquals(View.INVISIBLE, left.getVisibility());
		assertEquals(View.VISIBLE, activity.smallScreenButton.getVisibility());
		// The button to go back stands on the screen, in the place of the left panel.
		assertTrue(activity.smallScreenButton.getX() >= 0 && activity.smallScreenButton.getX() < leftWidth);
		activity.smallScreenButton.performClick();
		assertEquals(View.VISIBLE, left.getVisibility());
		assertEquals(View.GONE, activity.smallScreenButton.getVisibility());
	}
}
