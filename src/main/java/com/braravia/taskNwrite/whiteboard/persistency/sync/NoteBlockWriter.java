/*
 * Persists a note block and, through NoteWriter, each of its notes via the content providers,
 * matching rows by uuid. save tries an update first and falls back to insert when no row matched,
 * so it serves new and existing blocks alike; insert always cascades inserts to the notes. Before
 * each note is written, notes are renumbered from 1 in list order, which also changes the
 * in-memory notes.
 */
package com.braravia.taskNwrite.whiteboard.persistency.sync;

import java.util.Iterator;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.braravia.taskNnote.taskModel.NoteBlock;
import com.braravia.taskNnote.taskModel.Note_v2;
import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;
import com.braravia.taskNwrite.whiteboard.persistency.NoteBlockContentProvider;

public final class NoteBlockWriter {

	private final NoteBlock noteBlock;
	/**
	 * Written to task_uuid by both save and insert; it differs from the block's own task uuid only
	 * when the String constructor is given another value.
	 */
	private String task_uuid;

	private NoteBlockWriter(NoteBlock block, String taskUuid,
			boolean explicitTaskUuid) {
		noteBlock = block;
		task_uuid = taskUuid;
	}

	public NoteBlockWriter(NoteBlock block, String taskUuid) {
		this(block, taskUuid, true);
	}

	// Takes the task uuid from the block itself; the flag only selects this overload.
	public NoteBlockWriter(NoteBlock block, boolean useBlockTaskUuid) {
		this(block, block.getTaskUuid(), false);
	}

	public final synchronized void save(Context context) {
		Uri uri = NoteBlockContentProvider.CONTENT_URI;
		ContentValues values = new ContentValues();

		values.put("task_uuid", task_uuid);
		values
				.put("synchronized_state",
						TaskLifeCycle.SynchronizedStateType.UPDATED
								.ordinal());
		values.put("life_cycle_state",
				noteBlock.getLifeCycleState().ordinal());

		String selection = "uuid = '" + noteBlock.getUuid() + "'";
		// update returns the matched row count; 0 means this block has no row yet, so insert
		// writes it and its notes, otherwise each note is saved in turn.
		if (context.getContentResolver().update(uri,
				values, selection, null) == 0)
			insert(context);
		else {

			// Example: notes [a, b, c] get numbers 1, 2, 3 before each NoteWriter.save.
			int i = 1;
			Iterator<Note_v2> iterator = noteBlock.getNotes().iterator();
			while (iterator.hasNext()) {
				Note_v2 note = iterator.next();
				note.setNoteNumber(i);
				NoteWriter noteWriter = new NoteWriter(noteBlock,
						note);
				noteWriter.save(context);
				i++;
			}
		}
	}

	public final synchronized void insert(Context context) {
		Uri uri = NoteBlockContentProvider.CONTENT_URI;

		ContentValues values = new ContentValues();
		values.put("uuid", noteBlock.getUuid());
		values.put("task_uuid", task_uuid);
		// New rows always start RUNNING whatever the block's own life cycle state, whereas save
		// writes the block's state.
		values.put("life_cycle_state",
				TaskLifeCycle.LifeCycleStateType.RUNNING
						.ordinal());
		values.put("synchronized_state",
				TaskLifeCycle.SynchronizedStateType.CREATE_NEW
						.ordinal());

		context.getContentResolver().insert(uri,
				values);
		int i = 1;
		Iterator<Note_v2> iterator = noteBlock.getNotes().iterator();
		while (iterator.hasNext()) {
			Note_v2 note = iterator.next();
			note.setNoteNumber(i);
			NoteWriter noteWriter = new NoteWriter(noteBlock, note);
			noteWriter.insert(context);
			i++;
		}
	}
}
