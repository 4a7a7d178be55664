/*
 * Starts WhiteBoardActivity_ with one stroke on page 1 before each test, then checks the share and
 * OK buttons. Share must write each page as an image and start an intent whose EXTRA_INTENT is a
 * SEND_MULTIPLE of content URIs, leaving the last page current. NATIVE graphics mode makes decoded
 * bitmaps hold real pixels, so pages can be compared. OK must finish the activity after storing
 * the page, which is read back through NoteBlockLoader.
 */
package com.braravia.taskNwrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.StrictMode;
import android.os.strictmode.Violation;
import android.view.MotionEvent;
import android.view.View;

import com.braravia.taskNwrite.whiteboard.persistency.sync.NoteBlockLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1024dp-h768dp-land")
public class ShareAndOkTest {

	private WhiteBoardActivity board;

	@Before
	public void startAndDraw() {
		board = Robolectric.buildActivity(WhiteBoardActivity_.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		View view = board.getBoardView();
		// The events go straight to the board view with times 0 and 9, so the stroke has only its
		// down and up points.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 90, 90, 0));
	}

	private Bitmap decode(Uri image) throws IOException {
		// Reads the image through the content resolver, as a receiving app would, and closes the
		// stream after decoding.
		try (InputStream in = board.getContentResolver().openInputStream(image)) {
			return BitmapFactory.decodeStream(in);
		}
	}

	@Test
	public void shareSavesEveryPageAsImageAndSendsThem() throws IOException {
		// A file:// URI leaving the app, which a device refuses, is a violation here.
		List<Violation> violations = new ArrayList<Violation>();
		// Runnable::run reports each violation at once on the calling thread, so the list is
		// complete when read. The policy is set back to LAX right after the share.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectFileUriExposure().penaltyListener(Runnable::run, violations::add).build());
		board.findViewById(R.id.button_new_page).performClick();
		board.findViewById(R.id.button_share_taskdetail).performClick();

		Intent send = shadowOf(board).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
		assertEquals("[]", violations.toString());
		assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
		assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		List<Uri> images = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		assertEquals(2, images.size());
		assertEquals("content", images.get(0).getScheme());
		// The last path segment of the shared URI must be the file name of page 1's thumbnail png.
		assertEquals(images.get(0).getLastPathSegment(), new File(board.noteBlock.getNotes().get(0).getThumbnail_png_path()).getName());
		Bitmap first = decode(images.get(0));
		Bitmap second = decode(images.get(1));
		// Page 1 has the stroke and page 2 is empty, so their images must differ.
		assertFalse(first.sameAs(second));
		assertEquals(board.noteBlock.getNotes().get(1), board.noteBlock.getCurrentNote());
	}

	@Test
	public void okClosesTheBoardWithThePageSaved() {
		board.findViewById(R.id.button_ok).performClick();
		assertTrue(board.isFinishing());
		// A new NoteBlockLoader reads the block from storage, so the stroke must have been
		// written, not only kept in memory.
		assertEquals(1, new NoteBlockLoader(board, null).load(false, true).getNotes().get(0).getDrawPathFeatures().size());
	}
}
