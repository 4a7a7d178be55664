/*
 * Writes one picture row, linked to its parent note through note_uuid, via the picture content
 * provider; NoteWriter creates one writer per picture. save copies path, scale, rotation, position
 * and the picture's life cycle state, updating by picture uuid and inserting when no row matched.
 * insert writes the same geometry but always as RUNNING and CREATE_NEW. markRecycled acts on all
 * pictures of the note at once.
 */
package com.braravia.taskNwrite.whiteboard.persistency.sync;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.braravia.taskNnote.taskModel.NotePicture;
import com.braravia.taskNnote.taskModel.Note_v2;
import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;
import com.braravia.taskNwrite.whiteboard.persistency.NotePictureContentProvider;

public final class NotePictureWriter {
	private final Note_v2 note;
	private final NotePicture picture;

	public NotePictureWriter(Note_v2 parentNote, NotePicture notePicture) {
		note = parentNote;
		picture = notePicture;
	}

	public final synchronized void save(Context context) {
		Uri uri = NotePictureContentProvider.CONTENT_URI;
		ContentValues values = new ContentValues();
		values.put("note_uuid", note.getUuid());
		values.put("path", picture.getPath());
		values.put("uuid", picture.getUuid());
		values.put("scale_x",
				picture.getScaleX());
		values.put("scale_y",
				picture.getScaleY());
		values.put("rotation",
				picture.getRotation());
		values.put("x_pos", picture.getX());
		values.put("y_pos", picture.getY());
		values.put("life_cycle_state",
				picture.getLifeCycleState().ordinal());
		values
				.put("synchronized_state",
						TaskLifeCycle.SynchronizedStateType.UPDATED
								.ordinal());

		String selection = "uuid = '" + picture.getUuid() + "'";
		// A zero count means this uuid has no row yet, so the picture is inserted instead and
		// stored as CREATE_NEW rather than UPDATED.
		if (context.getContentResolver().update(uri,
				values, selection, null) == 0)
			insert(context);
	}

	/**
	 * Reads only the note, so picture may be null, as NoteWriter.markRecycled passes it; the
	 * note_uuid selection flags every picture row of that note RECYCLED and UPDATED in one call.
	 */
	public final synchronized void markRecycled(Context context) {
		Uri uri = NotePictureContentProvider.CONTENT_URI;
		ContentValues values = new ContentValues();
		values.put("life_cycle_state",
				TaskLifeCycle.LifeCycleStateType.RECYCLED
						.ordinal());
		values
				.put("synchronized_state",
						TaskLifeCycle.SynchronizedStateType.UPDATED
								.ordinal());
		String selection = "note_uuid = '" + note.getUuid() + "'";
		context.getContentResolver().update(uri,
				values, selection, null);
	}

	/**
	 * Used both directly and as save's fallback, so a picture first stored through save still gets
	 * RUNNING here, not its own life cycle state.
	 */
	public final synchronized void insert(Context context) {
		Uri uri = NotePictureContentProvider.CONTENT_URI;
		ContentValues values = new ContentValues();
		values.put("uuid", picture.getUuid());
		values.put("note_uuid", note.getUuid());
		values.put("path", picture.getPath());
		values.put("scale_x",
				picture.getScaleX());
		values.put("scale_y",
				picture.getScaleY());
		values.put("rotation",
				picture.getRotation());
		values.put("x_pos", picture.getX());
		values.put("y_pos", picture.getY());
		values.put("life_cycle_state",
				TaskLifeCycle.LifeCycleStateType.RUNNING
						.ordinal());
		values.put("synchronized_state", TaskLifeCycle.SynchronizedStateType.CREATE_NEW
						.ordinal());
		context.getContentResolver().insert(uri,
				values);
	}
}
