/*
 * Drives a started whiteboard activity under Robolectric through its toolbar buttons, then checks
 * the result on the activity, on the process-wide WhiteBoardState and in the saved settings. Each
 * test starts from start(), which resets the page index, builds a fresh board and lets the main
 * looper run its posted work before any view is touched. Dialogs are fetched as the latest one
 * shown after a button click. Gestures are fed in as hand-built MotionEvents, and idle() advances
 * the looper wherever timing matters, as with the palm shield's title timeout, long presses,
 * double taps and the tap menu.
 */
package com.braravia.taskNwrite.taskDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.braravia.taskNnote.taskModel.Note_v2;
import com.braravia.taskNnote.taskModel.Paper;
import com.braravia.taskNwrite.AppSettings;
import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.WhiteBoardActivity_;
import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.whiteboard.persistency.sync.NoteBlockLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * The brush dialog, the palm shield and the page strip, each opened from its toolbar button of the
 * started board.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
public class TaskDetailTest {

	/**
	 * Rebuilt before each test; one test replaces it partway through to check what survives a
	 * restart.
	 */
	private WhiteBoardActivity_ board;

	@Before
	public void start() {
		// The state instance outlives each activity, so without this a page index left by an
		// earlier test would carry into this one.
		WhiteBoardState.getInstance().setPageIndex(0);
		board = Robolectric.buildActivity(WhiteBoardActivity_.class).setup().get();
		// Robolectric's paused looper holds posted work, so a second of idle time lets startup
		// tasks finish before the tests click.
		idle(Duration.ofSeconds(1));
	}

	/**
	 * Advances the main looper's clock by the given time and runs every runnable that falls due in
	 * that span.
	 */
	private static void idle(Duration time) {
		shadowOf(Looper.getMainLooper()).idleFor(time);
	}

	private Dialog open(int button) {
		board.findViewById(button).performClick();
		// Meaningful only straight after a click that shows a dialog; otherwise it returns
		// whichever dialog was shown last.
		return ShadowDialog.getLatestDialog();
	}

	private static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
	}

	/**
	 * Builds a single-pointer event at height 10 with no meta state; giving every event of a
	 * gesture the same down time keeps them in one gesture, while the event time is always the
	 * current uptime.
	 */
	private static MotionEvent touch(long down, int action, float x) {
		return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, 10f, 0);
	}

	@Test
	public void swatchesAndMarkerSetThePaint() {
		Dialog dialog = open(R.id.button_paint_brush_taskdetail);
		click(dialog, R.id.color_DC0000);
		// Opaque red must reach both the view's paint and the shared state, and choosing a swatch
		// closes the dialog.
		assertEquals(0xFFDC0000, board.getPaintColor());
		assertEquals(0xFFDC0000, WhiteBoardState.getInstance().getLineColor());
		assertTrue(!dialog.isShowing());

		// The marker is the colour with its top alpha bit flipped, kept for the next dialog.
		dialog = open(R.id.button_paint_brush_taskdetail);
		// The marker applies its half alpha to the red chosen earlier, and a later swatch keeps
		// it, so 0x0000FF becomes 0x7F0000FF.
		click(dialog, R.id.button_marker);
		assertEquals(0x7FDC0000, board.getPaintColor());
		click(dialog, R.id.color_0000FF);
		assertEquals(0x7F0000FF, board.getPaintColor());
		assertEquals(1, WhiteBoardState.getInstance().getPageIndex());
		// Switching back to the pen restores full alpha on the current blue.
		click(open(R.id.button_paint_brush_taskdetail), R.id.button_pen);
		assertEquals(0xFF0000FF, board.getPaintColor());
	}

	@Test
	public void brushButtonDrawsItsImageAndADialogAfterARestartStartsOnThePen() {
		BrushColorWidthButton brush = (BrushColorWidthButton) board.findViewById(R.id.button_paint_brush_taskdetail);
		brush.setImageResource(R.drawable.paint_brush);
		// A bitmap of the button's own size gives draw() a surface; the shadow canvas records a
		// text description of what gets drawn.
		Canvas canvas = new Canvas(Bitmap.createBitmap(brush.getWidth(), brush.getHeight(), Bitmap.Config.ARGB_8888));
		brush.draw(canvas);
		// Passing the description as the message shows what was drawn if the drawable's name is
		// missing.
		assertTrue(shadowOf(canvas).getDescription(), shadowOf(canvas).getDescription().contains("paint_brush"));

		// The board starts again with the pen, though the marker was the last tool.
		click(open(R.id.button_paint_brush_taskdetail), R.id.button_marker);
		// A second activity is built over the same shared state; the red swatch below comes out
		// opaque only if the tool went back to the pen.
		board = Robolectric.buildActivity(WhiteBoardActivity_.class).setup().get();
		idle(Duration.ofSeconds(1));
		click(open(R.id.button_paint_brush_taskdetail), R.id.color_DC0000);
		assertEquals(0xFFDC0000, board.getPaintColor());
	}

	@Test
	public void a2GridKeepsItsRowsOverRepeatedDraws() {
		WhiteBoardState state = WhiteBoardState.getInstance();
		// Kept so that the shared line distance can be restored after it is set to zero.
		float unit = state.getLineDistance();
		PaperBgView paper = new PaperBgView(board);
		paper.setPaperSize(Paper.PaperSize.DIN_2);
		// A canvas without a bitmap is enough, because the shadow counts path draws rather than
		// rendering them.
		Canvas canvas = new Canvas();
		state.setLineDistance(0);
		// The expected total is one draw's worth of paths, so the draws at line distance zero must
		// add none, and repeating them must not leave rows behind for the later draw to add to.
		for (int i = 0; i < 2; i++) {
			paper.draw(canvas);
		}
		state.setLineDistance(unit);
		paper.draw(canvas);
		// 59 * 4 rows and 84 - 1 columns.
		assertEquals(236 + 83, shadowOf(canvas).getPathPaintHistoryCount());
	}

	@Test
	public void widthsAndDefaultsAreSaved() {
		Dialog dialog = open(R.id.button_stroke_taskdetail);
		((SeekBar) dialog.findViewById(R.id.seekBar_brush_width)).setProgress(9);
		// Progress 9 gives width 5 here, and progress 19 on the eraser gives 10; both fit
		// (progress + 1) / 2.
		assertEquals(5f, board.getBrushWidth(), 0f);
		assertEquals(5f, WhiteBoardState.getInstance().getLineThickness(), 0f);
		// The stroke button's label shows the width as a float string.
		assertEquals("5.0", ((TextView) board.findViewById(R.id.button_stroke_taskdetail)).getText().toString());
		// A preset button sets the width directly, and preset 03 gives 7.
		click(dialog, R.id.standard_brush_width_03);
		assertEquals(7f, board.getBrushWidth(), 0f);

		click(open(R.id.button_paint_brush_taskdetail), R.id.color_009100);
		// The config button stores the current green and width 7 as defaults, which are read back
		// through loadConfig at the end.
		click(open(R.id.button_stroke_taskdetail), R.id.button_config);
		// The erase width dialog opens on a long click of the eraser.
		board.findViewById(R.id.button_erase_taskdetail).performLongClick();
		dialog = ShadowDialog.getLatestDialog();
		((SeekBar) dialog.findViewById(R.id.seekBar_brush_width)).setProgress(19);
		assertEquals(10f, WhiteBoardState.getInstance().getEraseThickness(), 0f);
		// Stores the erase width of 10 the same way.
		click(dialog, R.id.button_config);

		AppSettings settings = AppSettings.getInstance();
		settings.loadConfig(board);
		// The colour is saved as the decimal string of the signed int.
		assertEquals(String.valueOf(0xFF009100), settings.getProperties().getProperty(AppSettings.lineColorKey));
		assertEquals("7.0", settings.getProperties().getProperty(AppSettings.lineThicknessKey));
		assertEquals("10.0", settings.getProperties().getProperty(AppSettings.eraseThicknessKey));
	}

	@Test
	public void palmShieldShowsMovesAndHides() {
		board.findViewById(R.id.button_palm_shield_taskdetail).performClick();
		View title = board.findViewById(R.id.textView_title);
		// The shield is reached as the title's parent.
		View shield = (View) title.getParent();
		assertEquals(View.VISIBLE, title.getVisibility());
		// The title hides after a delay, and six seconds of idle time is longer than it.
		idle(Duration.ofSeconds(6));
		assertEquals(View.GONE, title.getVisibility());

		long down = SystemClock.uptimeMillis();
		shield.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, 10f));
		// A 100 pixel move, from x 10 to x 110, must leave the shield's x at 100, within half a
		// pixel.
		shield.dispatchTouchEvent(touch(down, MotionEvent.ACTION_MOVE, 110f));
		assertEquals(100f, shield.getX(), 0.5f);

		board.findViewById(R.id.button_palm_shield_taskdetail).performClick();
		// The second click takes the shield out of the view hierarchy rather than only hiding it.
		assertNull(shield.getParent());
	}

	@Test
	public void pageStripOpensAtTheCurrentPageAndKeepsUndo() {
		// One starting page plus seven new ones gives eight; going back five from the last lands
		// on page 3, as the label check expects.
		for (int i = 0; i < 7; i++) {
			board.findViewById(R.id.button_new_page).performClick();
		}
		for (int i = 0; i < 5; i++) {
			board.findViewById(R.id.button_previous_page).performClick();
		}
		assertEquals("Page 3 of 8", ((TextView) board.findViewById(R.id.textView_page_number)).getText().toString());
		View page = board.getBoardView();
		long down = SystemClock.uptimeMillis();
		// Three events with rising times draw one stroke on the board, the stroke the undo later
		// removes.
		page.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
		page.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 50f, 50f, 0));
		page.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, 100f, 100f, 0));

		board.findViewById(R.id.button_note_block).performClick();
		idle(Duration.ofSeconds(1));
		ViewGroup strip = (ViewGroup) board.findViewById(R.id.linearLayout_page_thumbnail_navigation);
		// Children alternate between spacer and thumbnail, so the thumbnails sit at odd indices
		// and index 5 is the third page.
		View third = strip.getChildAt(5);
		// Left edge as seen in the scrolling parent's viewport; the whole thumbnail must lie
		// inside it, so the strip has to scroll to the current page when it opens.
		int left = third.getLeft() - ((View) strip.getParent()).getScrollX();
		assertTrue(left >= 0 && left + third.getWidth() <= ((View) strip.getParent()).getWidth());

		// Closing the strip leaves the stroke to undo.
		board.findViewById(R.id.button_close_page_thumbnail_navigation).performClick();
		board.findViewById(R.id.button_Undo_taskdetail).performClick();
		// Zero strokes after undo means that opening and closing the strip left the undo history
		// in place.
		assertEquals(0, WhiteBoardState.getInstance().getCurrentNote().getDrawPathFeatures().size());
	}

	@Test
	public void pageStripShowsMovesAndOpensPages() {
		board.findViewById(R.id.button_new_page).performClick();
		board.findViewById(R.id.button_new_page).performClick();
		Note_v2[] before = new Note_v2[3];
		// Walks pages 0 to 2 so each note object is captured, in order A, B, C.
		for (int i = 0; i < 3; i++) {
			board.showCurrentNote(i);
			before[i] = WhiteBoardState.getInstance().getCurrentNote();
		}
		board.findViewById(R.id.button_note_block).performClick();
		idle(Duration.ofSeconds(1));
		ViewGroup strip = (ViewGroup) board.findViewById(R.id.linearLayout_page_thumbnail_navigation);
		// Spacer, thumbnail, spacer, thumbnail ... spacer.
		assertEquals(7, strip.getChildCount());

		// Long press on the first thumbnail, drag it past the last one and let go.
		View first = strip.getChildAt(1);
		long down = SystemClock.uptimeMillis();
		first.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, 10f));
		// Holding for a second before moving turns the press into a long press that starts the
		// drag.
		idle(Duration.ofSeconds(1));
		first.dispatchTouchEvent(touch(down, MotionEvent.ACTION_MOVE, 5000f));
		first.dispatchTouchEvent(touch(down, MotionEvent.ACTION_UP, 5000f));
		// The new order B, C, A is saved at once.
		List<Note_v2> saved = new NoteBlockLoader(board, null).load(false, true).getNotes();
		// A fresh loader reads the block back from storage, which shows the new order reached it
		// without any further save.
		assertEquals(before[1].getUuid(), saved.get(0).getUuid());
		assertEquals(before[0].getUuid(), saved.get(2).getUuid());

		// A double tap on a thumbnail closes the strip and shows that page.
		View second = strip.getChildAt(3);
		// After the move, child 3 is the second thumbnail, page C, which is before[2] and shows as
		// page 2 of 3.
		for (int tap = 0; tap < 2; tap++) {
			down = SystemClock.uptimeMillis();
			second.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, 10f));
			second.dispatchTouchEvent(touch(down, MotionEvent.ACTION_UP, 10f));
			// 50 ms between the taps keeps them inside the double-tap window.
			idle(Duration.ofMillis(50));
		}
		// The strip's grandparent has no parent, so the whole strip container was removed.
		assertNull(((View) strip.getParent().getParent()).getParent());
		assertSame(before[2], WhiteBoardState.getInstance().getCurrentNote());
		assertEquals("Page 2 of 3", ((TextView) board.findViewById(R.id.textView_page_number)).getText().toString());

		// A single tap opens the page menu: copy, delete, insert before, insert after.
		board.findViewById(R.id.button_note_block).performClick();
		// Looked up again because reopening rebuilds the strip.
		strip = (ViewGroup) board.findViewById(R.id.linearLayout_page_thumbnail_navigation);
		down = SystemClock.uptimeMillis();
		strip.getChildAt(1).dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, 10f));
		strip.getChildAt(1).dispatchTouchEvent(touch(down, MotionEvent.ACTION_UP, 10f));
		// A second of waiting lets the tap be confirmed as single before the menu appears.
		idle(Duration.ofSeconds(1));
		ViewGroup menu = (ViewGroup) shadowOf(board.getApplication()).getLatestPopupWindow().getContentView();
		// Child 3 is the fourth entry, insert after; tapped on page 1, the new page becomes page 2
		// of 4, and the strip grows to four thumbnails and five spacers, which is nine children.
		menu.getChildAt(3).performClick();
		assertEquals("Page 2 of 4", ((TextView) board.findViewById(R.id.textView_page_number)).getText().toString());
		assertEquals(9, ((ViewGroup) board.findViewById(R.id.linearLayout_page_thumbnail_navigation)).getChildCount());
	}
}
