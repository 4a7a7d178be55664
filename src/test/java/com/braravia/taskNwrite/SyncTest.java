/*
 * Tests the sync button against a connector content provider that the test registers under the
 * connector's authority, or leaves out. stored reads the connector's documents table and parses
 * its payload JSON as a NoteBlock. wipeInConnector writes back a copy with page 1's strokes
 * cleared, playing a change from the server. When both sides have changed, an AlertDialog asks
 * which version to keep. The two provider subclasses add every cursor they return to one static
 * list, so a test can check that each was closed.
 */
package com.braravia.taskNwrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.braravia.taskNnote.taskModel.NoteBlock;
import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;
import com.braravia.taskNwrite.drawobjects.FormViewQuadrilateral;
import com.braravia.taskNwrite.whiteboard.persistency.NoteBlockContentProvider;
import com.braravia.util.GsonHolder;
import com.syneza.connector.ConnectorStandInProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The sync button with the connector stand-in registered as an installed connector app, and
 * without it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
public class SyncTest {

	/**
	 * The connector's documents URI; stored and wipeInConnector rely on it holding one row per
	 * block.
	 */
	private static final Uri DOCUMENTS = Uri.parse("content://com.syneza.connector.contentprovider/documents");

	private WhiteBoardActivity board;

	/**
	 * Static so the provider subclasses, which Robolectric instantiates, can add to it; it is
	 * cleared at the start of the test that reads it.
	 */
	private static final List<Cursor> cursors = new ArrayList<Cursor>();

	/** The connector stand-in, keeping the cursors it hands out. */
	public static class KeptConnector extends ConnectorStandInProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
			cursors.add(cursor);
			return cursor;
		}
	}

	/** The app's note block provider, keeping the cursors it hands out. */
	public static class KeptNoteBlocks extends NoteBlockContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
			cursors.add(cursor);
			return cursor;
		}
	}

	private void start(boolean connector) {
		if (connector) {
			// Registering this provider under the connector's authority is what the app finds as
			// an installed connector.
			Robolectric.buildContentProvider(ConnectorStandInProvider.class).create("com.syneza.connector.contentprovider");
		}
		board = Robolectric.buildActivity(WhiteBoardActivity_.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// Dropping dialogs from startup means a later null from getLatestAlertDialog shows that
		// sync opened none.
		ShadowAlertDialog.reset();
	}

	/** Draws a stroke on the page shown, as a finger does. */
	private void draw() {
		View view = board.getBoardView();
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 90, 90, 0));
	}

	private void sync() {
		board.findViewById(R.id.button_sync).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int strokesShown() {
		return board.noteBlock.getCurrentNote().getDrawPathFeatures().size();
	}

	private NoteBlock stored() {
		Cursor cursor = board.getContentResolver().query(DOCUMENTS, new String[] {"payload"}, null, null, null);
		// Exactly one document must be in the connector.
		assertEquals(1, cursor.getCount());
		cursor.moveToFirst();
		NoteBlock block = GsonHolder.getInstance().getGson().fromJson(cursor.getString(0), NoteBlock.class);
		cursor.close();
		return block;
	}

	/** Wipes the strokes of the block's first page in the connector, as a change from the server. */
	private void wipeInConnector() {
		NoteBlock block = stored();
		block.getNotes().get(0).getDrawPathFeatures().clear();
		ContentValues values = new ContentValues();
		values.put("payload", GsonHolder.getInstance().getGson().toJson(block));
		// Matching on uuid replaces only this block's payload.
		board.getContentResolver().update(DOCUMENTS, values, "uuid=?", new String[] {block.getUuid()});
	}

	private void answerConflict(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog must be the conflict prompt. The reset afterwards means the next null check
		// shows that no new dialog opened.
		assertEquals("Conflict found", shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.reset();
	}

	@Test
	public void blockGoesToTheConnectorAndItsChangeComesBack() {
		start(true);
		draw();
		// The quadrilateral form shows whether form objects keep their concrete class through the
		// JSON round trip.
		FormGUIQuadrilateral form = new FormGUIQuadrilateral();
		form.setObjName(FormViewQuadrilateral.class.getName());
		board.noteBlock.getCurrentNote().getNoteFormGUI().getFormGuiList().add(form);
		// A second page saves the new block again before its first sync.
		board.findViewById(R.id.button_new_page).performClick();
		board.findViewById(R.id.button_previous_page).performClick();
		sync();
		assertEquals(board.noteBlock.getUuid(), stored().getUuid());
		assertEquals(2, stored().getNotes().size());
		assertEquals(1, stored().getNotes().get(0).getDrawPathFeatures().size());

		wipeInConnector();
		// Two syncs after the wipe must end with no dialog, the wiped page shown, and the form
		// still a FormGUIQuadrilateral.
		sync();
		sync();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(0, strokesShown());
		assertEquals(FormGUIQuadrilateral.class, board.noteBlock.getCurrentNote().getNoteFormGUI().getFormGuiList().first().getClass());
	}

	@Test
	public void changeOnBothSidesAsksAndEachAnswerKeepsItsVersion() {
		start(true);
		draw();
		sync();
		wipeInConnector();
		draw();
		// Both sides changed after the last sync: the connector wiped page 1 and the board added a
		// stroke, so the conflict dialog opens.
		sync();
		// The positive answer takes the connector's version, so the wiped page is shown, and the
		// next sync has nothing to ask.
		answerConflict(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, strokesShown());
		sync();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(0, strokesShown());

		draw();
		draw();
		sync();
		// The negative answer keeps the board's two new strokes and writes them to the connector.
		answerConflict(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(2, stored().getNotes().get(0).getDrawPathFeatures().size());
		sync();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(2, strokesShown());
	}

	@Test
	public void withoutTheConnectorSyncChangesNothing() {
		start(false);
		draw();
		sync();
		assertEquals(1, strokesShown());
		Cursor cursor = board.getContentResolver().query(NoteBlockContentProvider.CONTENT_URI,
				new String[] {"synchronized_state"}, null, null, null);
		cursor.moveToFirst();
		// Without the connector the block stays unsynced; synchronized_state holds the ordinal of
		// CREATE_NEW.
		assertEquals(NoteBlock.SynchronizedStateType.CREATE_NEW.ordinal(), cursor.getInt(0));
		cursor.close();
	}

	@Test
	public void syncClosesTheCursorsItOpens() {
		cursors.clear();
		// Both providers are replaced with the collecting subclasses before the activity starts,
		// so every query goes through them. start(false) then skips registering the plain
		// connector.
		Robolectric.buildContentProvider(KeptConnector.class).create("com.syneza.connector.contentprovider");
		Robolectric.buildContentProvider(KeptNoteBlocks.class).create(NoteBlockContentProvider.CONTENT_URI.getAuthority());
		start(false);
		draw();
		sync();
		sync();
		// stored also queries the connector and closes its own cursor, so the loop below covers
		// that cursor too.
		assertEquals(1, stored().getNotes().size());
		for (Cursor cursor : cursors) {
			assertTrue(cursor.isClosed());
		}
	}
}
