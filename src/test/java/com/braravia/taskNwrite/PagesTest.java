/*
 * Walks the page toolbar of one WhiteBoardActivity_ through a fixed sequence and checks the page
 * label and the noteBlock after each step. The click helper idles the main looper so each button's
 * posted handling finishes before the next check. The uuid list taken before the activity is
 * destroyed is compared with the one after a fresh start. The page order must therefore survive
 * persistence.
 */
package com.braravia.taskNwrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.braravia.taskNnote.taskModel.Note_v2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages from the toolbar: new, next and previous (the number follows), clone, delete after asking,
 * and the pages coming back in their order after a restart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
public class PagesTest {

	private static String pageNumber(WhiteBoardActivity activity) {
		return ((TextView) activity.findViewById(R.id.textView_page_number)).getText().toString();
	}

	private static void click(WhiteBoardActivity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> uuids(WhiteBoardActivity activity) {
		List<String> uuids = new ArrayList<String>();
		for (Note_v2 note : activity.noteBlock.getNotes()) {
			uuids.add(note.getUuid());
		}
		return uuids;
	}

	@Test
	public void newNextPreviousCloneDeleteAndRestart() {
		ActivityController<WhiteBoardActivity_> controller = Robolectric.buildActivity(WhiteBoardActivity_.class);
		WhiteBoardActivity activity = DrawingTest.start(controller);
		DrawingTest.stroke(activity, 10, 10, 100, 100);

		// New page appends a page and shows it, so the label reads Page 2 of 2. Next on the last
		// page stays there, and two previous clicks reach page 1.
		click(activity, R.id.button_new_page);
		assertEquals("Page 2 of 2", pageNumber(activity));
		DrawingTest.stroke(activity, 50, 50, 60, 200);
		click(activity, R.id.button_next_page);
		assertEquals("Page 2 of 2", pageNumber(activity));
		click(activity, R.id.button_previous_page);
		click(activity, R.id.button_previous_page);
		assertEquals("Page 1 of 2", pageNumber(activity));
		assertEquals(1, activity.noteBlock.getCurrentNote().getDrawPathFeatures().size());

		// Clone puts the copy at the end as page 3 and shows it. The copy gets a new uuid but
		// keeps page 1's stroke points.
		click(activity, R.id.button_clone_page);
		assertEquals("Page 3 of 3", pageNumber(activity));
		Note_v2 copy = activity.noteBlock.getCurrentNote();
		Note_v2 original = activity.noteBlock.getNotes().get(0);
		assertNotSame(original.getUuid(), copy.getUuid());
		assertEquals(original.getDrawPathFeatures().get(0).getX_point(), copy.getDrawPathFeatures().get(0).getX_point());

		click(activity, R.id.button_previous_page);
		// Delete asks first. The negative answer leaves all three pages; the positive one removes
		// the shown page 2, so the clone becomes Page 2 of 2.
		click(activity, R.id.button_delete_page);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(3, activity.noteBlock.getNotes().size());
		click(activity, R.id.button_delete_page);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Page 2 of 2", pageNumber(activity));
		List<String> order = uuids(activity);

		controller.pause().stop().destroy();
		WhiteBoardActivity restarted = DrawingTest.start(Robolectric.buildActivity(WhiteBoardActivity_.class));
		assertEquals(order, uuids(restarted));
		// A fresh start opens on page 1 even though page 2 was last shown. The clone, now at index
		// 1, still holds its one copied stroke.
		assertEquals("Page 1 of 2", pageNumber(restarted));
		assertEquals(1, restarted.noteBlock.getNotes().get(1).getDrawPathFeatures().size());
	}
}
