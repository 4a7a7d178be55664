/*
 * Writes note blocks through the writer classes, reads them back through the loader and queries
 * the content providers directly to check the stored rows. Rows inserted by hand hold older data:
 * a Java-serialized legacy note that the loader must convert into grid units and write back, and
 * an unreadable row that it must skip. The database test packs upgrade scripts into a zip, loads
 * that zip into an AssetManager by reflection, and checks three things: that a missing database
 * asset makes the helper fail, that a failing script leaves the stored version alone, and that
 * scripts run in numeric order.
 */
package com.braravia.taskNwrite.whiteboard.persistency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.braravia.taskNwrite.AppSettings;
import com.braravia.taskNnote.taskModel.DrawPathFeature;
import com.braravia.taskNnote.taskModel.Note;
import com.braravia.taskNnote.taskModel.NoteBlock;
import com.braravia.taskNnote.taskModel.NotePicture;
import com.braravia.taskNnote.taskModel.Note_v2;
import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxCustomer;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemCustomer;
import com.braravia.taskNwrite.drawingObjects.meta.FormGUI;
import com.braravia.taskNwrite.whiteboard.persistency.sync.NoteBlockLoader;
import com.braravia.taskNwrite.whiteboard.persistency.sync.NoteBlockWriter;
import com.braravia.taskNwrite.whiteboard.persistency.sync.NoteWriter;
import com.braravia.taskNwrite.whiteboard.persistency.sync.TempPictureLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Note blocks through the providers the manifest registers: save, reload, legacy conversion and
 * the log of deleted pictures; the database's upgrade scripts.
 */
@RunWith(RobolectricTestRunner.class)
public class NotePersistencyTest {

	/**
	 * The application context, whose content resolver reaches the providers that the manifest
	 * declares.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Takes an even count of coordinates as x, y pairs; an odd count throws when it reads the last
	 * y. The width of 6 is what the legacy test divides by the line distance.
	 */
	private static DrawPathFeature stroke(float... xy) {
		DrawPathFeature feature = new DrawPathFeature();
		feature.setStrokeWidth(6f);
		feature.setColor(-16776961);
		for (int i = 0; i < xy.length; i += 2) {
			feature.getX_point().add(xy[i]);
			feature.getY_point().add(xy[i + 1]);
		}
		return feature;
	}

	/**
	 * Loads task-1 with both flags off; the bitmap test shows that setting the first flag makes
	 * pictures come back with decoded bitmaps.
	 */
	private NoteBlock load() {
		return new NoteBlockLoader(context, "task-1").load(false, false);
	}

	@Test
	public void savedBlockComesBackWholeAndSavesAgainInPlace() {
		// Two empty pages, filled below: a stroke, a thumbnail path and two forms on the first,
		// and a picture on the second.
		NoteBlock block = new NoteBlock(2);
		Note_v2 page1 = block.getNotes().get(0);
		Note_v2 page2 = block.getNotes().get(1);
		page1.getDrawPathFeatures().add(stroke(1f, 2f, 3f, 4f));
		page1.setThumbnail_png_path("thumb1.png");
		FormGUIQuadrilateral form = new FormGUIQuadrilateral();
		form.setObjName("FormViewQuadrilateral");
		form.setPos_X(5f);
		form.setPos_Z(0);
		FormGUIValueStreamDataBoxCustomer box = new FormGUIValueStreamDataBoxCustomer();
		box.setObjName("FormViewValueStreamDataBoxCustomer");
		box.setCustomerName("ACME");
		box.setPos_Z(1);
		// An item inside the box checks that nested lists survive the round trip.
		FormGUIValueStreamDataBoxItemCustomer item = new FormGUIValueStreamDataBoxItemCustomer();
		item.setValue("12");
		box.getItemList().add(item);
		page1.getNoteFormGUI().getFormGuiList().addAll(Arrays.asList(form, box));
		NotePicture picture = new NotePicture();
		picture.setPath("/pictures/p.png");
		picture.setX(7f);
		picture.setScaleX(2f);
		page2.getNotePictures().add(picture);

		// Saving goes through the providers, and load() reads the block back from them.
		new NoteBlockWriter(block, "task-1").save(context);
		NoteBlock loaded = load();

		assertEquals(block.getUuid(), loaded.getUuid());
		assertEquals(2, loaded.getNotes().size());
		Note_v2 loaded1 = loaded.getNotes().get(0);
		assertEquals(page1.getUuid(), loaded1.getUuid());
		// The loaded block's current note is its first page.
		assertEquals(loaded1, loaded.getCurrentNote());
		assertEquals(Arrays.asList(1f, 3f), loaded1.getDrawPathFeatures().get(0).getX_point());
		// Forms come back in the order they were added, first the quadrilateral and then the box,
		// each with its concrete type.
		Iterator<FormGUI> forms = loaded1.getNoteFormGUI().getFormGuiList().iterator();
		assertEquals(5f, ((FormGUIQuadrilateral) forms.next()).getPos_X(), 0f);
		FormGUIValueStreamDataBoxCustomer loadedBox = (FormGUIValueStreamDataBoxCustomer) forms.next();
		assertEquals("ACME", loadedBox.getCustomerName());
		assertEquals("12", ((FormGUIValueStreamDataBoxItemCustomer) loadedBox.getItemList().get(0)).getValue());
		Note_v2 loaded2 = loaded.getNotes().get(1);
		// Note numbers count from 1.
		assertEquals(2, loaded2.getNoteNumber());
		NotePicture loadedPicture = loaded2.getNotePictures().get(0);
		assertEquals(picture.getUuid(), loadedPicture.getUuid());
		assertEquals("/pictures/p.png", loadedPicture.getPath());
		assertEquals(7f, loadedPicture.getX(), 0f);
		assertEquals(2f, loadedPicture.getScaleX(), 0f);
		// The thumbnail path, given as a path segment, selects notes by that column, and exactly
		// one row matches.
		Cursor byThumbnail = context.getContentResolver().query(
				Uri.withAppendedPath(NoteContentProvider.CONTENT_URI, "thumbnail_png_path/thumb1.png"), null, null, null, null);
		assertEquals(1, byThumbnail.getCount());
		byThumbnail.close();

		// A second save updates the rows; a deleted page stays away.
		loaded1.getDrawPathFeatures().add(stroke(9f, 9f));
		// The loaded block is saved again under the same task; finding two strokes after reload,
		// not duplicate pages, shows that the rows were updated in place.
		new NoteBlockWriter(loaded, "task-1").save(context);
		// Marking the second page recycled keeps it out of later loads.
		new NoteWriter(loaded, loaded2).markRecycled(context);
		NoteBlock reloaded = load();
		assertEquals(1, reloaded.getNotes().size());
		assertEquals(2, reloaded.getNotes().get(0).getDrawPathFeatures().size());
	}

	@Test
	public void legacyNoteIsConvertedAndWrittenBack() throws Exception {
		// Block and note rows are written straight into the providers with life-cycle state 0,
		// which the loader then reads.
		ContentValues blockRow = new ContentValues();
		blockRow.put("uuid", "block-1");
		blockRow.put("task_uuid", "task-1");
		blockRow.put("life_cycle_state", 0);
		context.getContentResolver().insert(NoteBlockContentProvider.CONTENT_URI, blockRow);
		Note legacy = new Note();
		legacy.setDrawPathFeatures(new ArrayList<DrawPathFeature>(Arrays.asList(stroke(60f, 90f))));
		// The legacy Note is Java-serialized and Base64-encoded into note_content, the form the
		// loader converts.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(legacy);
		out.close();
		ContentValues noteRow = new ContentValues();
		noteRow.put("uuid", legacy.getUuid());
		noteRow.put("note_block_uuid", "block-1");
		noteRow.put("life_cycle_state", 0);
		noteRow.put("note_content", Base64.getEncoder().encodeToString(bytes.toByteArray()));
		context.getContentResolver().insert(NoteContentProvider.CONTENT_URI, noteRow);
		// A row that is neither JSON nor a serialized note is left out.
		noteRow.put("uuid", "unreadable");
		noteRow.put("note_content", "garbage");
		context.getContentResolver().insert(NoteContentProvider.CONTENT_URI, noteRow);

		// The converted note comes first and keeps its uuid.
		Note_v2 converted = load().getNotes().get(0);
		assertEquals(legacy.getUuid(), converted.getUuid());
		// Pixels become grid units of the configured line distance (30 until a board saves its own).
		float unit = AppSettings.getInstance().getLineDistance();
		// With the default of 30, x 60 becomes 2 and width 6 becomes 0.2.
		assertEquals(60f / unit, converted.getDrawPathFeatures().get(0).getX_point().get(0), 1e-4f);
		assertEquals(6f / unit, converted.getDrawPathFeatures().get(0).getStrokeWidth(), 1e-4f);

		// On a second load, y 90 is still 3 at 30 and not divided again, so the converted note was
		// saved in its new form; the garbage row stays out as well.
		NoteBlock again = load();
		assertEquals(1, again.getNotes().size());
		assertEquals(legacy.getUuid(), again.getNotes().get(0).getUuid());
		assertEquals(90f / unit, again.getNotes().get(0).getDrawPathFeatures().get(0).getY_point().get(0), 1e-4f);
	}

	@Test
	public void loadingPictureBitmapsLeavesNoFileOpen() throws Exception {
		File file = new File(context.getFilesDir(), "p.png");
		FileOutputStream out = new FileOutputStream(file);
		// A real 2×2 PNG gives bitmap decoding a file to open.
		Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		NoteBlock block = new NoteBlock(1);
		NotePicture picture = new NotePicture();
		picture.setPath(file.getPath());
		block.getNotes().get(0).getNotePictures().add(picture);
		new NoteBlockWriter(block, "task-1").save(context);

		// With the first flag set, pictures come back with bitmaps.
		NoteBlock loaded = new NoteBlockLoader(context, "task-1").load(true, false);
		assertNotNull(loaded.getNotes().get(0).getNotePictures().get(0).getBitmap());
		int open = 0;
		// On Linux, /proc/self/fd lists this process's open descriptors as links, and any link
		// that resolves to the PNG means a stream was left open.
		for (File fd : new File("/proc/self/fd").listFiles()) {
			if (fd.getCanonicalPath().equals(file.getCanonicalPath())) {
				open++;
			}
		}
		assertEquals(0, open);
	}

	@Test
	public void databaseFailsWithoutItsAssetAndUpgradesInVersionOrder() throws Exception {
		File apk = new File(context.getFilesDir(), "scripts.apk");
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
		// Versions 2, 10 and 11: sorted as strings, "10" comes before "2", so only numeric
		// ordering runs the CREATE before the ALTER. Script 11 cannot run.
		String[][] scripts = {{"2", "CREATE TABLE t (a)"}, {"10", "ALTER TABLE t ADD COLUMN b"}, {"11", "NOT SQL"}};
		for (String[] script : scripts) {
			// Placing entries under assets/ makes the asset manager see them as sql/upgrade-N.sql.
			zip.putNextEntry(new ZipEntry("assets/sql/upgrade-" + script[0] + ".sql"));
			zip.write(script[1].getBytes("UTF-8"));
		}
		zip.close();
		// The AssetManager constructor and addAssetPath are reached by reflection, giving an asset
		// manager that sees only the zip.
		final AssetManager assets = AssetManager.class.newInstance();
		AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
		// A context that differs from the application context only in its assets.
		Context withScripts = new ContextWrapper(context) {
			@Override
			public AssetManager getAssets() {
				return assets;
			}
		};
		// These assets hold no database to copy in.
		try {
			// The constructor throws with these assets, and no database file is left at the path
			// afterwards.
			new DatabaseHelper(withScripts, true);
			fail("taskNwrite.sqlite is missing");
		} catch (RuntimeException expected) {
		}
		assertFalse(context.getDatabasePath("taskNwrite.sqlite").exists());

		// One query through the provider creates the database file from the app's own assets, and
		// the read-only open below finds it at version 1.
		context.getContentResolver().query(NoteBlockContentProvider.CONTENT_URI, null, null, null, null).close();
		DatabaseHelper helper = new DatabaseHelper(withScripts, true);
		try {
			// Opening for writing runs the upgrades and fails at script 11; afterwards the stored
			// version is still 1.
			helper.getWritableDatabase();
			fail("upgrade-11 cannot run");
		} catch (RuntimeException expected) {
		}
		SQLiteDatabase stored = SQLiteDatabase.openDatabase(context.getDatabasePath("taskNwrite.sqlite").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		assertEquals(1, stored.getVersion());
		stored.close();
		// A null path gives an in-memory database, so this upgrade touches no file.
		SQLiteDatabase database = SQLiteDatabase.create(null);
		// Going from 1 to 10 must run script 2 and then script 10, but not 11; the insert into
		// both columns succeeds only if the table was created and then altered.
		helper.onUpgrade(database, 1, 10);
		database.execSQL("INSERT INTO t (a, b) VALUES (1, 2)");
		database.close();
	}

	@Test
	public void deletedPictureIsLogged() {
		// Writes the path into the provider for deleted pictures; the query reads it back from the
		// path column.
		new TempPictureLogger(context).logDeletedPicture("/pictures/gone.png");
		Cursor cursor = context.getContentResolver().query(Uri.parse(
				"content://com.braravia.taskNwrite.whiteboard.persistency.tempdeletepicturecontentprovider/temp_delete_picture"),
				null, null, null, null);
		assertTrue(cursor.moveToFirst());
		assertEquals("/pictures/gone.png", cursor.getString(cursor.getColumnIndex("path")));
		cursor.close();
	}
}
