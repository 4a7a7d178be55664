/*
 * Drives a Robolectric-built whiteboard activity through the same touches and clicks a user makes,
 * then checks both the views in the form container and the page model held by WhiteBoardState.
 * Each test calls start() first, which sets the controller, board and cell fields that every
 * helper reads. Because cell is the grid spacing in pixels, expected pixel positions are written
 * as multiples of it, and model positions as pixels divided by it. dragOut creates forms the way
 * the library does, and forms(), page(), find() and other() read back what exists afterwards. The
 * main looper is idled or advanced after input so that posted work has run before anything is
 * asserted.
 */
package com.braravia.taskNwrite.drawobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.braravia.taskNwrite.AppSettings;
import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.WhiteBoardActivity_;
import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;
import com.braravia.taskNwrite.drawingObjects.meta.FormGUI;
import com.braravia.taskNwrite.drawobjects.bpmn20.events.FormViewBPMN20End_Event_Message;
import com.braravia.taskNwrite.drawobjects.quadrilateral.FormViewRectangle;
import com.braravia.taskNwrite.drawobjects.standard.FormViewPhotoCustomized;
import com.braravia.taskNwrite.drawobjects.standard.FormViewText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Shapes on the board, as a user handles them: the form library, dragging samples out, editing a
 * form and its menu, undo and redo, the selection rectangle, pasting, and the page after a restart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
public class FormsTest {

	/**
	 * Kept so the restart test can pause, stop and destroy the activity and then build a fresh
	 * one, which must load the saved page.
	 */
	private ActivityController<WhiteBoardActivity_> controller;
	private WhiteBoardActivity_ board;
	/**
	 * Grid spacing in pixels, read after setup. Form model positions are in cells, so a form at 10
	 * * cell pixels has pos X 10.
	 */
	private float cell;

	@Test
	public void libraryGroupsSwapSamplesAndEachKindIsDraggedOut() throws Exception {
		start();
		// The standard group is showing at start, so the text sample is found here until the BPMN
		// group button swaps the samples out.
		ViewGroup libs = board.findViewById(R.id.horizontalScrollView_formview_libs);
		assertNotNull(libs.findViewById(R.id.formViewText));
		click(R.id.formview_lib_bpmn);
		assertNull(libs.findViewById(R.id.formViewText));
		FormView event = dragOut(R.id.formViewBPMN20End_Event_Message, 300, 200);
		click(R.id.formview_lib_standard);
		FormView rectangle = dragOut(R.id.formViewRectangle, 500, 200);
		FormView line = dragOut(R.id.formViewLine, 300, 400);
		assertEquals(View.VISIBLE, ((FormViewLine) line).getButtonList().get(0).getVisibility());
		later(50);
		// After 50 ms of looper time the line view is expected to span the container's full
		// height.
		assertEquals(container().getHeight(), line.getHeight());
		FormView text = dragOut(R.id.formViewText, 600, 400);
		click(R.id.formview_tool);
		FormView photo = dragOut(R.id.formViewPhotoGallery, 200, 500);
		// Dropping the gallery sample starts an activity for a result; the test takes that intent
		// and answers it with a PNG it writes itself.
		Intent pick = shadowOf(board).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		File image = new File(board.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(image)) {
			// An 8 by 8 bitmap is enough, because only the file length is compared later.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(board).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
		// The photo form keeps its own copy under AppSettings.imagesDir; an equal length shows the
		// picked bytes were copied there.
		File kept = new File(((FormViewPhotoCustomized) photo).getRawImageFilePath());
		assertEquals(new File(AppSettings.imagesDir), kept.getParentFile());
		assertEquals(image.length(), kept.length());

		assertTrue(event instanceof FormViewBPMN20End_Event_Message);
		assertTrue(rectangle instanceof FormViewRectangle);
		assertTrue(line instanceof FormViewLine);
		assertTrue(text instanceof FormViewText);
		// Five forms were dragged out (event, rectangle, line, text, photo), and the views and the
		// page model must each hold five.
		assertEquals(5, forms().size());
		assertEquals(5, page().size());
		// Model X is in cells, so it equals the pixel x divided by cell.
		assertEquals(rectangle.getX() / cell, rectangle.getFormGUI().getPos_X(), 0.01);
		// A newly dropped rectangle is 4 cells wide. The resize below grows it from 4 to 7 cells.
		assertEquals(4 * cell, rectangle.getLayoutParams().width, 0.5);
		assertEquals(View.GONE, ((FormViewLine) line).getButtonList().get(0).getVisibility());

		// Deleting the photo through its menu logs its file for deletion.
		new FormViewQuickActionListener(((FormViewQuadrilateral) photo).getOnTouchListenerFormView()).onItemClick(3, 4);
		// The provider's path column must hold the copied file under imagesDir, not the picked
		// file in the cache.
		Cursor logged = board.getContentResolver().query(Uri.parse("content://com.braravia.taskNwrite.whiteboard"
				+ ".persistency.tempdeletepicturecontentprovider/temp_delete_picture"), null, null, null, null);
		// If moveToFirst returns false, nothing was logged.
		assertTrue(logged.moveToFirst());
		assertEquals(kept.getPath(), logged.getString(logged.getColumnIndex("path")));
		logged.close();
	}

	/**
	 * Move, resize, rotate, clone and delete are five undo steps. One undo restores the deleted
	 * clone, four more reverse the clone, rotation, resize and move, and five redos replay all of
	 * them, ending with one form again.
	 */
	@Test
	public void moveResizeRotateCloneDeleteAreUndoneAndRedone() {
		start();
		FormViewQuadrilateral form = (FormViewQuadrilateral) dragOut(R.id.formViewRectangle, 400, 300);
		OnTouchListenerFormView touch = form.getOnTouchListenerFormView();
		FormGUIQuadrilateral gui = (FormGUIQuadrilateral) form.getFormGUI();
		float x0 = form.getX(), y0 = form.getY();

		touch.onTouch(form, event(MotionEvent.ACTION_DOWN, 500, 500));
		// The extra pixel puts the offset just past 2 and 3 whole cells, and the asserts expect
		// the form snapped to exactly 2 and 3 cells.
		touch.onTouch(form, event(MotionEvent.ACTION_MOVE, 500 + 2 * cell + 1, 500 + 3 * cell + 1));
		touch.onTouch(form, event(MotionEvent.ACTION_UP, 500 + 2 * cell + 1, 500 + 3 * cell + 1));
		// Lets posted move work finish before positions are read.
		later(100);
		assertEquals(x0 + 2 * cell, form.getX(), 0.01);
		assertEquals((y0 + 3 * cell) / cell, gui.getPos_Y(), 0.01);

		RotateView ring = touch.getRotateView();
		View corner = ring.button_bottom_right;
		// The bottom-right corner is dragged 3 cells right and 2 cells down, so the 4 by 4
		// rectangle becomes 7 by 6.
		drag(corner, corner.getX(), corner.getY(), corner.getX() + 3 * cell + 1, corner.getY() + 2 * cell + 1);
		assertEquals(7, gui.getForm_width());
		assertEquals(6, gui.getForm_height());

		View handle = ring.buttonRotate;
		// The centre is in the rotate layout's own coordinates, the same coordinates as the
		// handle's getX and getY.
		float centreX = ring.rotateLayout.getWidth() / 2f, centreY = ring.rotateLayout.getHeight() / 2f;
		// Places the handle's centre 40 px right of the ring centre on the same level; the test
		// expects a 90 degree angle for that position.
		drag(handle, handle.getX(), handle.getY(), centreX + 40 - handle.getWidth() / 2f, centreY - handle.getHeight() / 2f);
		assertEquals(90, gui.getRotationAngle());

		// Menu item (2, 5) clones the form, and the clone is expected one cell to the right.
		new FormViewQuickActionListener(touch).onItemClick(2, 5);
		later(100);
		assertEquals(2, forms().size());
		FormViewQuadrilateral clone = (FormViewQuadrilateral) other(form);
		assertEquals(gui.getPos_X() + 1, clone.getFormGUI().getPos_X(), 0.01);
		// Menu item (3, 4) deletes the clone from both the container and the page.
		new FormViewQuickActionListener(clone.getOnTouchListenerFormView()).onItemClick(3, 4);
		assertEquals(1, forms().size());
		assertEquals(1, page().size());

		click(R.id.button_Undo_taskdetail);
		assertEquals(2, forms().size());
		assertEquals(2, page().size());
		// These four undos reverse the clone, rotation, resize and move, in that order.
		for (int i = 0; i < 4; i++) {
			click(R.id.button_Undo_taskdetail);
		}
		assertEquals(1, forms().size());
		assertEquals(4, gui.getForm_width());
		assertEquals(x0, form.getX(), 0.01);
		// Five redos replay every step, including the clone's deletion.
		for (int i = 0; i < 5; i++) {
			click(R.id.button_Redo_taskdetail);
		}
		assertEquals(x0 + 2 * cell, form.getX(), 0.01);
		assertEquals(7, gui.getForm_width());
		assertEquals(90, gui.getRotationAngle());
		assertEquals(1, forms().size());
	}

	@Test
	public void longPressRectangleSelectsMovesAndPasteSurvivesRestart() {
		start();
		// The first two forms are close together and the circle is far away, so the selection
		// later covers only the first two.
		FormView first = dragOut(R.id.formViewRectangle, 300, 300);
		FormView second = dragOut(R.id.formViewText, 500, 300);
		FormView apart = dragOut(R.id.formViewCircle, 700, 600);
		later(100);

		View boardView = board.getBoardView();
		// The press is one cell up and left of the first form, on empty board, where the selection
		// rectangle then starts.
		float pressX = first.getX() - cell, pressY = first.getY() - cell;
		long down = SystemClock.uptimeMillis();
		boardView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, pressX, pressY, 0));
		// One second of looper time between down and up turns the press into a long press.
		later(1000);
		boardView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, pressX, pressY, 0));
		later(100);
		FormViewSelectionRectangle selection = null;
		// The selection rectangle is added as a container child; if there were several, the loop
		// would keep the last.
		for (int i = 0; i < container().getChildCount(); i++) {
			if (container().getChildAt(i) instanceof FormViewSelectionRectangle) {
				selection = (FormViewSelectionRectangle) container().getChildAt(i);
			}
		}
		assertNotNull(selection);
		View sizer = selection.findViewById(R.id.button_resize_diagonal);
		// The far corner is in the selection's coordinates: one cell past the second form's right
		// edge and one cell below the first form's bottom.
		float farX = second.getX() + second.getWidth() + cell - selection.getX();
		float farY = first.getY() + first.getHeight() + cell - selection.getY();
		// Subtracting the handle's size makes the handle end exactly at the far corner.
		drag(sizer, sizer.getX(), sizer.getY(), farX - sizer.getWidth(), farY - sizer.getHeight());
		assertEquals(2, selection.getSelectedFormViews().size());
		assertTrue(first.isSelectedByUser() && second.isSelectedByUser() && !apart.isSelectedByUser());

		float firstX = first.getX(), secondY = second.getY();
		OnTouchListenerFormViewSelection mover = selection.getOnTouchListenerFormViewSelection();
		mover.onTouch(selection, event(MotionEvent.ACTION_DOWN, 600, 600));
		// As with a single form, the extra pixel is dropped by the grid, so every selected form
		// moves exactly 2 cells right and 1 cell down.
		mover.onTouch(selection, event(MotionEvent.ACTION_MOVE, 600 + 2 * cell + 1, 600 + cell + 1));
		mover.onTouch(selection, event(MotionEvent.ACTION_UP, 600 + 2 * cell + 1, 600 + cell + 1));
		assertEquals(firstX + 2 * cell, first.getX(), 0.01);
		assertEquals(secondY + cell, second.getY(), 0.01);
		// The group move is undone by a single undo, and the redo also restores the model X, in
		// cells.
		click(R.id.button_Undo_taskdetail);
		assertEquals(firstX, first.getX(), 0.01);
		click(R.id.button_Redo_taskdetail);
		assertEquals((firstX + 2 * cell) / cell, first.getFormGUI().getPos_X(), 0.01);

		// A tap on the rectangle gives scrolling back, and a second finger that lifts before any move
		// leaves the next drag moving the rectangle and its forms.
		mover.onTouch(selection, event(MotionEvent.ACTION_DOWN, 600, 600));
		mover.onTouch(selection, event(MotionEvent.ACTION_UP, 600, 600));
		// scrolls() reports whether the board's scroll view accepts a touch again after the tap.
		assertTrue(scrolls());
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP,
				MotionEvent.ACTION_UP }) {
			mover.onTouch(selection, event(action, 600, 600));
		}
		mover.onTouch(selection, event(MotionEvent.ACTION_DOWN, 600, 600));
		// This drag adds one more cell, so the first form ends 3 cells right of firstX; the undo
		// below takes that last move back.
		mover.onTouch(selection, event(MotionEvent.ACTION_MOVE, 600 + cell + 1, 600));
		mover.onTouch(selection, event(MotionEvent.ACTION_UP, 600 + cell + 1, 600));
		assertEquals(firstX + 3 * cell, first.getX(), 0.01);
		click(R.id.button_Undo_taskdetail);

		// Delete from the selection's menu takes both forms off the page; undo brings them back.
		new QuickActionItemListener(mover).onItemClick(1, 5);
		later(100);
		// Only the circle is left on the board and on the page.
		assertEquals(1, forms().size());
		assertEquals(1, page().size());
		click(R.id.button_Undo_taskdetail);
		click(R.id.button_Undo_taskdetail);
		assertEquals(3, page().size());

		// Copy the lone circle from its menu, then paste it with a double tap on the board.
		new FormViewQuickActionListener(((FormViewQuadrilateral) apart).getOnTouchListenerFormView()).onItemClick(4, 6);
		// The 3 px past cell (10, 20) are expected to snap away, so the paste lands at exactly pos
		// (10, 20).
		float tapX = 10 * cell + 3, tapY = 20 * cell + 3;
		doubleTap(boardView, tapX, tapY);
		later(100);
		assertEquals(4, forms().size());
		assertEquals(10, find(10, 20).getFormGUI().getPos_X(), 0.01);

		// start() builds a fresh activity, so every form found after this comes from the saved
		// page.
		controller.pause().stop().destroy();
		start();
		assertEquals(4, forms().size());
		// Expected positions come from values captured before the restart.
		assertNotNull(find((firstX + 2 * cell) / cell, first.getFormGUI().getPos_Y()));
		assertNotNull(find(second.getFormGUI().getPos_X(), (secondY + cell) / cell));
		assertNotNull(find(10, 20));
		// A reloaded form's pixel X is its pos X times cell.
		assertEquals(10 * cell, find(10, 20).getX(), 0.01);

		// A form loaded with the page has never shown its rotate ring; its menu still clones it.
		new FormViewQuickActionListener(((FormViewQuadrilateral) find(10, 20)).getOnTouchListenerFormView()).onItemClick(2, 5);
		later(100);
		assertEquals(5, forms().size());
	}

	@Test
	public void textIsTypedAndItsSelectionColoured() {
		start();
		click(R.id.formview_lib_standard);
		FormViewQuadrilateral text = (FormViewQuadrilateral) dragOut(R.id.formViewText, 300, 300);
		// setEditText switches the form into text editing, after which getEditText returns the
		// field being typed into.
		text.getOnTouchListenerFormView().setEditText();
		EditText edit = text.getEditText();
		edit.setText("Hello board");
		// Selects "Hello", characters 0 to 5.
		edit.setSelection(0, 5);
		// The rich editor's colour action calls the form's pick.
		text.pick(null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		List<SeekBar> bars = new ArrayList<SeekBar>();
		collectSeekBars(dialog.getWindow().getDecorView(), bars);
		// With the first bar at 0 and the other two at 100, the test expects Color.RED on the
		// selection.
		bars.get(0).setProgress(0);
		bars.get(1).setProgress(100);
		bars.get(2).setProgress(100);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work posted by the positive button before the spans are read.
		shadowOf(Looper.getMainLooper()).idle();
		ForegroundColorSpan[] spans = edit.getText().getSpans(0, 5, ForegroundColorSpan.class);
		// The last span is read because the range may also carry earlier colour spans.
		assertEquals(Color.RED, spans[spans.length - 1].getForegroundColor());
		// The unselected word "board" (characters 6 to 11) must stay uncoloured.
		assertEquals(0, edit.getText().getSpans(6, 11, ForegroundColorSpan.class).length);
	}

	/**
	 * Walks the tree depth first, so the bars are collected in view-tree order; the test relies on
	 * that order to index them.
	 */
	private static void collectSeekBars(View view, List<SeekBar> bars) {
		if (view instanceof SeekBar) {
			bars.add((SeekBar) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectSeekBars(((ViewGroup) view).getChildAt(i), bars);
			}
		}
	}

	private void start() {
		// setup() runs the activity through create, start and resume. The idle lets posted layout
		// finish, and cell is read afterwards from the state.
		controller = Robolectric.buildActivity(WhiteBoardActivity_.class).setup();
		board = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
		cell = WhiteBoardState.getInstance().getLineDistance();
	}

	/** Whether the board's scroll view takes a touch, i.e. is not locked. */
	private boolean scrolls() {
		// Sends DOWN and then CANCEL so the scroll view does not keep an open gesture; only the
		// result of DOWN is returned.
		boolean taken = board.getScrollView().onTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
		board.getScrollView().onTouchEvent(event(MotionEvent.ACTION_CANCEL, 10, 10));
		return taken;
	}

	private void later(long millis) {
		// Advances the main looper's clock and runs every task due within that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void click(int id) {
		board.findViewById(id).performClick();
		// Idles so work posted by the click has run before the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Two taps 100 ms apart at (x, y). */
	static void doubleTap(View view, float x, float y) {
		// Each tap's UP comes 10 ms after its DOWN. The four events go straight to the view with
		// no idle between them, using synthetic times. This method is static so LineFormTest can
		// reuse it.
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_UP, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(down + 100, down + 100, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(down + 100, down + 110, MotionEvent.ACTION_UP, x, y, 0));
	}

	private static MotionEvent event(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, and meta state is 0.
		return MotionEvent.obtain(now, now, action, x, y, 0);
	}

	private void drag(View view, float fromX, float fromY, float toX, float toY) {
		view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, fromX, fromY));
		// A single MOVE jumps straight to the target, with no steps in between.
		view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, toX, toY));
		view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, toX, toY));
		later(100);
	}

	/** Drags the sample up out of the library and lets go with its corner near (x, y) on the board. */
	private FormView dragOut(int sampleId, float x, float y) {
		FormView sample = board.findViewById(R.id.horizontalScrollView_formview_libs).findViewById(sampleId);
		// A line sample takes touches on itself; every other sample takes them on its last child.
		View grip = sample instanceof FormViewLine ? sample : sample.getChildAt(sample.getChildCount() - 1);
		List<FormView> before = forms();
		grip.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
		// Moving up past the strip's top starts the drag out of the library. The idle lets that
		// start before the pointer jumps onto the board.
		grip.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 10, -20));
		shadowOf(Looper.getMainLooper()).idle();
		// The pointer is 3 cells right of and 2 cells below (x, y), which is where the form's
		// corner is meant to land.
		grip.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x + 3 * cell, y + 2 * cell));
		grip.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x + 3 * cell, y + 2 * cell));
		shadowOf(Looper.getMainLooper()).idle();
		List<FormView> after = forms();
		// The difference between the lists must be exactly one new form, of the sample's class.
		after.removeAll(before);
		assertEquals(1, after.size());
		assertSame(sample.getClass(), after.get(0).getClass());
		return after.get(0);
	}

	private ViewGroup container() {
		return board.findViewById(R.id.relativeLayout_task_detail);
	}

	private List<FormView> forms() {
		List<FormView> forms = new ArrayList<FormView>();
		for (int i = 0; i < container().getChildCount(); i++) {
			View child = container().getChildAt(i);
			// The selection rectangle is itself a FormView, but it is not a form on the page, so
			// it is left out.
			if (child instanceof FormView && !(child instanceof FormViewSelectionRectangle)) {
				forms.add((FormView) child);
			}
		}
		return forms;
	}

	/**
	 * Returns null if the given form is the only one.
	 */
	private FormView other(FormView form) {
		for (FormView each : forms()) {
			if (each != form) {
				return each;
			}
		}
		return null;
	}

	private FormView find(float posX, float posY) {
		for (FormView each : forms()) {
			// Matches model positions in cells to within 0.01 and returns the first match, or
			// null.
			if (Math.abs(each.getFormGUI().getPos_X() - posX) < 0.01 && Math.abs(each.getFormGUI().getPos_Y() - posY) < 0.01) {
				return each;
			}
		}
		return null;
	}

	private java.util.Collection<FormGUI> page() {
		// The current note's model list, which is what gets saved and loaded with the page.
		return WhiteBoardState.getInstance().getCurrentNote().getNoteFormGUI().getFormGuiList();
	}
}
