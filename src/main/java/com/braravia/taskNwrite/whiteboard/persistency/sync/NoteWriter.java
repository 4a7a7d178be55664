/*
 * Writes one note row through the note content provider, keyed by the note's uuid and linked to
 * its block by note_block_uuid, storing number, thumbnail path and version as columns and the
 * whole note serialized to JSON by the shared Gson in note_content. save and insert also write
 * each picture through NotePictureWriter, and markRecycled recycles the note together with all its
 * pictures. The note number is read as it stands, so callers such as NoteBlockWriter set it first.
 */
package com.braravia.taskNwrite.whiteboard.persistency.sync;

import java.util.Iterator;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.braravia.util.GsonHolder;
import com.braravia.taskNnote.taskModel.NoteBlock;
import com.braravia.taskNnote.taskModel.NotePicture;
import com.braravia.taskNnote.taskModel.Note_v2;
import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;
import com.braravia.taskNwrite.whiteboard.persistency.NoteContentProvider;

public final class NoteWriter {
	private final NoteBlock noteBlock;
	private final Note_v2 note;

	public NoteWriter(NoteBlock block, Note_v2 currentNote) {
		noteBlock = block;
		note = currentNote;
	}

	/**
	 * Always stores RUNNING here regardless of the note's own state, with UPDATED as sync state.
	 */
	public final synchronized void save(Context context) {
		Uri uri = NoteContentProvider.CONTENT_URI;
		ContentValues values = new ContentValues();
		values.put("note_block_uuid", noteBlock.getUuid());
		values.put("note_number",
				note.getNoteNumber());
		values.put("thumbnail_png_path",
				note.getThumbnail_png_path());
		values.put("version",
				note.getVersion());
		values.put("life_cycle_state",
				TaskLifeCycle.LifeCycleStateType.RUNNING
						.ordinal());
		values
				.put("synchronized_state",
						TaskLifeCycle.SynchronizedStateType.UPDATED
								.ordinal());
		values.put("note_content", GsonHolder.getInstance().getGson()
				.toJson(note));

		String selection = "uuid = '" + note.getUuid() + "'";

		// With no matching row insert creates the note and inserts its pictures; the loop below
		// then saves those pictures too, which turns their sync state from CREATE_NEW into
		// UPDATED.
		if (context.getContentResolver().update(uri,
				values, selection, null) == 0) {
			insert(context);
		}
		Iterator<NotePicture> iterator = note.getNotePictures().iterator();
		while (iterator.hasNext()) {
			NotePicture picture = iterator.next();
			NotePictureWriter pictureWriter = new NotePictureWriter(
					note, picture);
			pictureWriter.save(context);
		}
	}

	public final synchronized void markRecycled(Context context) {
		Uri uri = NoteContentProvider.CONTENT_URI;
		ContentValues values = new ContentValues();
		values.put("life_cycle_state",
				TaskLifeCycle.LifeCycleStateType.RECYCLED
						.ordinal());
		values
				.put("synchronized_state",
						TaskLifeCycle.SynchronizedStateType.UPDATED
								.ordinal());
		String selection = "uuid = '" + note.getUuid() + "'";
		context.getContentResolver().update(uri,
				values, selection, null);
		// No picture is needed, since the picture writer's markRecycled selects by note uuid only.
		NotePictureWriter pictureWriter = new NotePictureWriter(note,
				null);
		pictureWriter.markRecycled(context);
	}

	/**
	 * Same columns as save, but the block uuid comes from the argument, there is no insert
	 * fallback and pictures are left alone; a count of 0 is only logged.
	 */
	public final synchronized void updateConvertedNote(Context context,
			String noteBlockUuid) {
		Uri uri = NoteContentProvider.CONTENT_URI;
		ContentValues values = new ContentValues();
		values.put("note_block_uuid", noteBlockUuid);
		values.put("note_number",
				note.getNoteNumber());
		values.put("thumbnail_png_path",
				note.getThumbnail_png_path());
		values.put("version",
				note.getVersion());
		values.put("life_cycle_state",
				TaskLifeCycle.LifeCycleStateType.RUNNING
						.ordinal());
		values
				.put("synchronized_state",
						TaskLifeCycle.SynchronizedStateType.UPDATED
								.ordinal());
		values.put("note_content", GsonHolder.getInstance().getGson()
				.toJson(note));

		String selection = "uuid = '" + note.getUuid() + "'";
		int count = context.getContentResolver().update(uri,
				values, selection, null);
		Log.d("updateConvertedNoteToDB result: ", String
				.valueOf(count));
	}

	/**
	 * Unlike save, keeps the note's own life cycle state and marks the row CREATE_NEW.
	 */
	public final synchronized void insert(Context context) {
		Uri uri = NoteContentProvider.CONTENT_URI;
		ContentValues values = new ContentValues();
		values.put("uuid", note.getUuid());
		values.put("note_block_uuid", noteBlock.getUuid());
		values.put("version",
				note.getVersion());
		values.put("note_number",
				note.getNoteNumber());
		values.put("thumbnail_png_path",
				note.getThumbnail_png_path());
		values.put("life_cycle_state",
				note.getLifeCycleState().ordinal());
		values.put("synchronized_state", TaskLifeCycle.SynchronizedStateType.CREATE_NEW
						.ordinal());

		values.put("note_content", GsonHolder.getInstance().getGson()
				.toJson(note));

		context.getContentResolver().insert(uri,
				values);

		if (noteBlock != null) {
			Iterator<NotePicture> iterator = note.getNotePictures().iterator();
			while (iterator.hasNext()) {
				NotePicture picture = iterator
						.next();
				NotePictureWriter pictureWriter = new NotePictureWriter(
						note, picture);

				pictureWriter.insert(context);
			}
		}
	}
}
