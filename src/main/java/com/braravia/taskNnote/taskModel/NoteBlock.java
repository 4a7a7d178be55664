/*
 * Groups notes as an ordered list of Note_v2 pages numbered from 1. It also keeps a current note
 * that is transient and marked @ExcludeField.
 */
package com.braravia.taskNnote.taskModel;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;
import com.syneza.connector.client.exclusion.ExcludeField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class NoteBlock extends TaskLifeCycle implements Serializable, Cloneable {
	public static final int NOTE_NUMBER = 1;
	private static final long serialVersionUID = 8429892773961191511L;
	private List<Note_v2> notes = new ArrayList<Note_v2>();

	@ExcludeField
	private transient Note_v2 currentNote;

	@Deprecated
	private String taskUuid;

	public NoteBlock() {
	}

	/**
	 * Always creates the first note, numbered 1 and made current, then adds notes numbered 2 up to
	 * noteNumber. A count of 3 gives notes 1, 2 and 3; 0 or a negative count gives only note 1.
	 */
	public NoteBlock(int noteNumber) {
		createFirstNote();
		for (int i = 0; i < noteNumber - 1; i++) {
			Note_v2 n = new Note_v2();
			n.setNoteNumber(i + 1 + 1);
			this.notes.add(n);
		}
	}

	private void createFirstNote() {
		Note_v2 firstNote = new Note_v2();
		this.notes.add(firstNote);
		this.currentNote = firstNote;
		firstNote.setNoteNumber(1);
	}

	@Override
	public NoteBlock clone() {
		// The copy gets a fresh UUID and a clone of every note. Its current note is the first
		// clone, not the copy of the original's current note, and taskUuid is not carried over.
		NoteBlock nb = new NoteBlock();
		nb.setUuid(UUID.randomUUID().toString());
		ArrayList<Note_v2> notes = new ArrayList<Note_v2>();
		for (Note_v2 note : getNotes()) {
			notes.add(note.clone());
		}
		nb.setNotes(notes);

		if (!nb.getNotes().isEmpty()) {
			nb.setCurrentNote(nb.getNotes().get(0));
		}

		return nb;
	}

	public List<Note_v2> getNotes() {
		return this.notes;
	}

	public void setNotes(ArrayList<Note_v2> notes) {
		this.notes = notes;
	}

	public Note_v2 getCurrentNote() {
		return this.currentNote;
	}

	public void setCurrentNote(Note_v2 currentNote) {
		this.currentNote = currentNote;
	}

	public String getTaskUuid() {
		return this.taskUuid;
	}

	public void setTaskUuid(String taskUuid) {
		this.taskUuid = taskUuid;
	}
}
