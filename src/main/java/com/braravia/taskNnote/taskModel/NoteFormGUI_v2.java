/*
 * Keeps FormGUI entries in a TreeSet, held in the order FormGUI's comparison gives. clone rebuilds
 * that set from per-entry clones.
 */
package com.braravia.taskNnote.taskModel;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;
import com.braravia.taskNwrite.drawingObjects.meta.FormGUI;

import java.io.Serializable;
import java.util.TreeSet;

public class NoteFormGUI_v2 extends TaskLifeCycle implements Serializable, Cloneable {
	private static final long serialVersionUID = 7901859888211167010L;
	TreeSet<FormGUI> formGuiList = new TreeSet<FormGUI>();

	@Override
	public NoteFormGUI_v2 clone() {
		NoteFormGUI_v2 noteFormGUI = new NoteFormGUI_v2();

		noteFormGUI.setFormGuiList(deepCloneFormGUIs(this.formGuiList));

		return noteFormGUI;
	}

	private TreeSet<FormGUI> deepCloneFormGUIs(TreeSet<FormGUI> source) {

		TreeSet<FormGUI> target = new TreeSet<FormGUI>();
		for (FormGUI f : source) {
			FormGUI clone = f.clone();
			// The Z position is set on the clone before add, so the set places it with the
			// original's value; an entry comparing equal to one already added is dropped.
			clone.setPos_Z(f.getPos_Z());
			target.add(clone);
		}

		return target;
	}

	public TreeSet<FormGUI> getFormGuiList() {
		return formGuiList;
	}

	public void setFormGuiList(TreeSet<FormGUI> formGuiList) {
		this.formGuiList = formGuiList;
	}
}
