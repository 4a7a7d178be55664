package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;
import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.WhiteBoardActivity_;
import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.command.FormAddCommand;
import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxCustomer;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItem;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxProcess;
import com.braravia.taskNwrite.drawobjects.FormView;
import com.braravia.taskNwrite.drawobjects.standard.FormViewText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Value-stream data boxes on the board: items typed through the kind's dialog, checked values,
 * reordering and removal, the summary, the sum line, and boxes saved with the page and loaded again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
public class ValueStreamDataBoxTest {

	private ActivityController<WhiteBoardActivity_> controller;
	private WhiteBoardActivity_ board;

	@Before
	public void openBoard() {
		// The controller is kept so the activity can be destroyed and built again in
		// boxesComeBackWithTheirItems.
		controller = Robolectric.buildActivity(WhiteBoardActivity_.class).setup();
		board = controller.get();
		idle();
	}

	@Test
	public void itemsAreTypedCheckedSortedAndSummedUp() {
		FormViewValueStreamDataBoxProcess box = add(new FormViewValueStreamDataBoxProcess(board));
		FormGUIValueStreamDataBoxProcess gui = (FormGUIValueStreamDataBoxProcess) box.getFormGUI();
		// a new process box starts with three rows: processing time, process time, process quantity
		assertEquals("[PT, PcT, PQ]", labels(box).toString());

		box.setEditTextEditable();
		name(box, "Press");
		assertEquals("Press", gui.getProcessName());
		addItem(box, R.id.radio_zyklus_zeit, null, "55", "s");
		addItem(box, R.id.radio_ruest_zeit, null, "20", "min");
		addItem(box, R.id.radio_custom, "Transport", "1/2", "h");
		assertEquals("[PT, PcT, PQ, C/T, C/O, Transport]", labels(box).toString());
		// A fraction is kept as typed. The value is refused only when it is no number, as the next
		// step shows.
		assertEquals("1/2", item(box, 5).getValue());

		// a value that is no number is refused: the field and the item keep the last value
		EditText value = row(box, 3).findViewById(R.id.value);
		value.setText("fast");
		// A value is committed only when its field loses focus, so the listener is called directly
		// after setText.
		value.getOnFocusChangeListener().onFocusChange(value, false);
		assertEquals("55", value.getText().toString());
		assertEquals("55", item(box, 3).getValue());

		// the custom type "Transport" moves to the top, then the process quantity goes
		box.onDrop.drop(5, 0);
		// The height is read before the removal. One removed item shrinks the box by 2.
		int height = ((FormGUIQuadrilateral) gui).getForm_height();
		box.onRemove.remove(3);
		idle();
		assertEquals("[Transport, PT, PcT, C/T, C/O]", labels(box).toString());
		assertEquals(height - 2, ((FormGUIQuadrilateral) gui).getForm_height());
		assertEquals(5, gui.getItemList().size());

		// leaving edit mode shows every item in the summary
		box.setEditTextUnEditable();
		idle();
		assertEquals(View.VISIBLE, box.textview_data.getVisibility());
		// The summary joins its lines with the platform line separator. Items with no value show
		// "|- " with a trailing space.
		String nl = System.getProperty("line.separator");
		assertEquals("Transport:" + nl + "|-1/2 h" + nl + "PT:" + nl + "|- " + nl + "PcT:" + nl + "|- " + nl
				+ "C/T:" + nl + "|-55 s" + nl + "C/O:" + nl + "|-20 min", box.textview_data.getText().toString());

		// the timer button links a free-text form that it puts right of the box
		box.setEditTextEditable();
		box.findViewById(R.id.button_tool_timer).performClick();
		idle();
		FormViewText timer = last(FormViewText.class);
		// The timer form starts at or right of the box's right edge.
		assertTrue(timer.getX() >= box.getX() + box.getWidth());

		// with every item removed the summary shows nothing
		for (int i = box.valueStreamDataBoxAdapter.getCount() - 1; i >= 0; i--) {
			box.onRemove.remove(i);
		}
		box.setEditTextUnEditable();
		idle();
		assertEquals("", box.textview_data.getText().toString());
	}

	@Test
	public void sumLineSpansTheProcessBoxes() {
		FormViewValueStreamDataBoxProcess box = add(new FormViewValueStreamDataBoxProcess(board));
		box.setXPos(10 * lineDistance());
		FormViewValueStreamDataBoxSumLine sum = add(new FormViewValueStreamDataBoxSumLine(board));
		// Half a second of looper time lets the sum line place itself after the box was added.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals("[DLZ, \u03a3 BZ]", labels(sum).toString());
		// The sum line starts one cell from the left edge.
		assertEquals(lineDistance(), sum.getX(), 0.01f);

		// Children are counted before the first draw, because drawing adds two fields per process
		// box.
		int children = sum.getChildCount();
		draw(sum);
		// one upper and one lower field for the one process box; the line runs 5 cells past it
		assertEquals(children + 2, sum.getChildCount());
		// end is the box's right edge less one cell. With a cell of 20, a box at 200 that is 100
		// wide and the sum line at 20: end = 280, width = (int) (100 + 280 - 20) = 360.
		float end = box.getX() - lineDistance() + box.getWidth();
		assertEquals((int) (5 * lineDistance() + end - sum.getX()),
				sum.findViewById(R.id.linearlayout_line).getLayoutParams().width);

		// boxes added out of their left-to-right order each get the fields under their own step
		List<FormViewValueStreamDataBoxProcess> boxes = new ArrayList<>();
		boxes.add(box);
		// The boxes go in at 40, 20 and 30 cells, so the order they were added differs from the
		// order left to right.
		for (int cells : new int[] { 40, 20, 30 }) {
			boxes.add(add(new FormViewValueStreamDataBoxProcess(board)));
			boxes.get(boxes.size() - 1).setXPos(cells * lineDistance());
		}
		draw(sum);
		assertFieldsUnder(sum, children, boxes);
		// two boxes removed at once lose their fields
		boxes.remove(2).removeFormView();
		boxes.remove(1).removeFormView();
		draw(sum);
		// Two boxes are left, so there are two fields each above the children counted at the
		// start.
		assertEquals(children + 4, sum.getChildCount());
		assertFieldsUnder(sum, children, boxes);
		// one box removed and another added before the next draw: the new box gets the fields
		boxes.remove(1).removeFormView();
		boxes.add(add(new FormViewValueStreamDataBoxProcess(board)));
		boxes.get(1).setXPos(25 * lineDistance());
		draw(sum);
		assertEquals(children + 4, sum.getChildCount());
		assertFieldsUnder(sum, children, boxes);
	}

	@Test
	public void boxesComeBackWithTheirItems() {
		FormViewValueStreamDataBoxProcess process = add(new FormViewValueStreamDataBoxProcess(board));
		FormViewValueStreamDataBoxCustomer customer = add(new FormViewValueStreamDataBoxCustomer(board));
		customer.setXPos(20 * lineDistance());
		// a new customer box starts with its default row, variant count and representative
		assertEquals("[PF, Var, Rep]", labels(customer).toString());
		customer.setEditTextEditable();
		name(customer, "Retail");
		addItem(customer, R.id.radio_product_familie, null, "3", "");
		addItem(customer, R.id.radio_kundentakt, null, "60", "s");
		addItem(customer, R.id.radio_custom, "Shifts", "2", "");
		customer.setEditTextUnEditable();
		process.setEditTextEditable();
		name(process, "Weld");
		process.setEditTextUnEditable();
		idle();

		// The whole lifecycle runs down before a new board is built, so the boxes come back from
		// what was saved, not from the old views.
		controller.pause().stop().destroy();
		controller = Robolectric.buildActivity(WhiteBoardActivity_.class).setup();
		board = controller.get();
		idle();

		FormViewValueStreamDataBoxCustomer customerAgain = last(FormViewValueStreamDataBoxCustomer.class);
		assertEquals("Retail", ((FormGUIValueStreamDataBoxCustomer) customerAgain.getFormGUI()).getCustomerName());
		// The customer box's default rows come first, then the three typed items in the order they
		// were added.
		assertEquals("[PF, Var, Rep, PF, TT, Shifts]", labels(customerAgain).toString());
		assertEquals("60", item(customerAgain, 4).getValue());
		assertEquals(((EditText) customerAgain.findViewById(R.id.editText_title)).getText().toString(), "Retail");
		FormViewValueStreamDataBoxProcess processAgain = last(FormViewValueStreamDataBoxProcess.class);
		assertEquals("Weld", ((FormGUIValueStreamDataBoxProcess) processAgain.getFormGUI()).getProcessName());
		assertEquals("[PT, PcT, PQ]", labels(processAgain).toString());
		assertTrue(customerAgain.textview_data.getText().toString().contains("Shifts:"));
	}

	private static void draw(View view) {
		// The view must already be laid out, since Bitmap.createBitmap refuses a zero width or
		// height.
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	/**
	 * The sum line makes a top and a bottom field for each process box, from child first on, in the
	 * order the boxes came; each bottom field starts one cell left of its box.
	 */
	private static void assertFieldsUnder(View sum, int first, List<? extends View> boxes) {
		for (int k = 0; k < boxes.size(); k++) {
			// Child first + 2k + 1 is the bottom field of the k-th box. With first = 3 and k = 1
			// that is child 6.
			assertEquals(boxes.get(k).getX() - lineDistance(), ((ViewGroup) sum).getChildAt(first + 2 * k + 1).getX(), 0.01f);
		}
	}

	/** Adds a box as the form library does when a form is dragged out. */
	private <T extends FormViewCustomizedDataBox> T add(T box) {
		FormGUIQuadrilateral gui = (FormGUIQuadrilateral) box.getFormGUI();
		board.addFormView(box, true, gui.getForm_width(), gui.getForm_height(), false);
		board.executeCommand(new FormAddCommand(box, board));
		idle();
		return box;
	}

	private static void name(FormViewCustomizedDataBox box, String name) {
		EditText title = box.findViewById(R.id.editText_title);
		title.setText(name);
		title.getOnFocusChangeListener().onFocusChange(title, false);
	}

	/** Adds an item, picks its type in the kind's dialog and enters value and unit. */
	private void addItem(FormViewCustomizedDataBox box, int radio, String custom, String value, String unit) {
		box.button_add_new.performClick();
		idle();
		// A new item is always added as the last row.
		View row = row(box, box.valueStreamDataBoxAdapter.getCount() - 1);
		row.findViewById(R.id.type).performClick();
		ShadowDialog.getLatestDialog().findViewById(radio).performClick();
		if (custom != null) {
			Dialog dialog = ShadowDialog.getLatestDialog();
			((EditText) dialog.findViewById(R.id.edittext_type_custom)).setText(" " + custom);
			dialog.findViewById(R.id.button_ok).performClick();
		}
		idle();
		// The row is looked up again after the type is picked, since the list may have made new
		// row views.
		row = row(box, box.valueStreamDataBoxAdapter.getCount() - 1);
		for (int id : new int[] { R.id.value, R.id.unit }) {
			EditText field = row.findViewById(id);
			field.setText(id == R.id.value ? value : unit);
			field.getOnFocusChangeListener().onFocusChange(field, false);
		}
	}

	/** The row the list shows for an item. */
	private static View row(FormViewCustomizedDataBox box, int position) {
		// The list is measured and laid out at 600 by 2000 so its rows exist as children before
		// one is read.
		box.objListView.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		box.objListView.layout(0, 0, 600, 2000);
		// getChildAt counts from the first visible row, not from the first item.
		return box.objListView.getChildAt(position - box.objListView.getFirstVisiblePosition());
	}

	private static FormGUIValueStreamDataBoxItem item(FormViewCustomizedDataBox box, int position) {
		return (FormGUIValueStreamDataBoxItem) box.valueStreamDataBoxAdapter.getItem(position);
	}

	private static List<String> labels(FormViewCustomizedDataBox box) {
		List<String> labels = new ArrayList<>();
		for (TaskLifeCycle item : ((com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBox) box
				.getFormGUI()).getItemList()) {
			labels.add(box.mapItemName((FormGUIValueStreamDataBoxItem) item));
		}
		return labels;
	}

	/** The last form of that class on the board. */
	private <T extends FormView> T last(Class<T> type) {
		List<View> found = new ArrayList<>();
		collect(board.getWindow().getDecorView(), type, found);
		assertTrue("no " + type.getSimpleName(), !found.isEmpty());
		// Views are collected depth-first, so the last one found is the last form of that class in
		// view order.
		return type.cast(found.get(found.size() - 1));
	}

	private static void collect(View view, Class<?> type, List<View> found) {
		// A matching view is not searched any deeper.
		if (type.isInstance(view)) {
			found.add(view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), type, found);
			}
		}
	}

	private static float lineDistance() {
		return WhiteBoardState.getInstance().getLineDistance();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
