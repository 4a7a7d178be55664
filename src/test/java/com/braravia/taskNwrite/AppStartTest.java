/*
 * Checks that the manifest makes MyApplication the application and WhiteBoardActivity_ the
 * launcher activity, then starts that activity with the launcher intent and inspects the laid-out
 * board. The one test resolves the MAIN/LAUNCHER intent, builds the activity, and drains the main
 * looper so work posted during setup has run. Only then does it compare view sizes and the page
 * label against the shared WhiteBoardState singleton.
 */
package com.braravia.taskNwrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app starts through its manifest: the application loads the settings, the launcher activity
 * shows the board with its toolbar and page 1 of a note block.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
public class AppStartTest {

	@Test
	public void launcherShowsBoardToolbarAndFirstPage() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		// setPackage limits resolution to this app, so resolveActivity can only return an activity
		// from its own manifest.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
		assertEquals(WhiteBoardActivity_.class.getName(), info.activityInfo.name);

		WhiteBoardActivity activity = Robolectric.buildActivity(WhiteBoardActivity_.class, launch).setup().get();
		// The size checks below read widths that exist only after the work posted during setup has
		// run.
		shadowOf(Looper.getMainLooper()).idle();

		assertNotNull(activity.getBoardView());
		assertTrue(activity.getBoardView().getWidth() > 0);
		assertNotNull(activity.findViewById(R.id.button_new_page));
		assertNotNull(activity.findViewById(R.id.button_paint_brush_taskdetail));
		assertEquals(1, activity.noteBlock.getNotes().size());
		assertEquals("Page 1 of 1", ((TextView) activity.findViewById(R.id.textView_page_number)).getText().toString());
		// The paper must be 42 line distances wide, within one pixel; with a line distance of 20
		// px that is 840 px.
		assertEquals(WhiteBoardState.getInstance().getLineDistance() * 42, activity.paperBgView.getWidth(), 1f);
		// The page fits the board beside the scroll track, and no button stands without a job.
		assertTrue(activity.paperBgView.getWidth() <= activity.drawingScrollView.getWidth());
		// Together with the line above, this keeps the page width in the range (scroll view width
		// − 42, scroll view width].
		assertTrue(activity.paperBgView.getWidth() > activity.drawingScrollView.getWidth() - 42);
		assertEquals(View.GONE, activity.findViewById(R.id.button_plus).getVisibility());
	}
}
