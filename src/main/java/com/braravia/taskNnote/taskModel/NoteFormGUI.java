/*
 * Holds an ordered list of FormGUI entries. clone builds a new list of each entry's own clone in
 * the same order, so adding or removing entries on the copy leaves the original's list unchanged.
 */
package com.braravia.taskNnote.taskModel;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;
import com.braravia.taskNwrite.drawingObjects.meta.FormGUI;

import java.io.Serializable;
import java.util.ArrayList;

public class NoteFormGUI extends TaskLifeCycle implements Serializable, Cloneable {
	ArrayList<FormGUI> formGuiList = new ArrayList<FormGUI>();

	@Override
	public NoteFormGUI clone() {
		NoteFormGUI noteFormGUI = new NoteFormGUI();

		ArrayList<FormGUI> clonedList = new ArrayList<FormGUI>();
		for (FormGUI f : this.formGuiList) {
			clonedList.add(f.clone());
		}
		noteFormGUI.setFormGuiList(clonedList);

		return noteFormGUI;
	}

	public ArrayList<FormGUI> getFormGuiList() {
		return formGuiList;
	}

	public void setFormGuiList(ArrayList<FormGUI> formGuiList) {
		this.formGuiList = formGuiList;
	}
}
