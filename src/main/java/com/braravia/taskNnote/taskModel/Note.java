/*
 * A drawable note page: pictures, stroke features and gesture paths, plus forward lists of
 * features and paths, a form-GUI holder, a background type, a note number and a version. clone
 * builds a copy under a new random UUID, rebuilding every list from per-element copies so the copy
 * and the original share no list.
 */
package com.braravia.taskNnote.taskModel;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

public class Note extends TaskLifeCycle implements Serializable, Cloneable {
	private static final long serialVersionUID = 753652366388697586L;
	private ArrayList<NotePicture> notePictures = new ArrayList<NotePicture>();
	private ArrayList<DrawPathFeature> drawPathFeatures = new ArrayList<DrawPathFeature>();
	private int bgType = 1;
	private int noteNumber = 0;
	private int version;
	private ArrayList<DrawPath> gestures = new ArrayList<DrawPath>();
	/**
	 * The forward lists are transient, so they are not serialized and are null rather than empty
	 * after Java deserialization. The clone helpers turn a null input into an empty list.
	 */
	private transient ArrayList<DrawPath> gesturesForward = new ArrayList<DrawPath>();
	private transient ArrayList<DrawPathFeature> drawPathFeaturesForward = new ArrayList<DrawPathFeature>();
	private NoteFormGUI noteFormGUI = new NoteFormGUI();

	@Override
	public Note clone() {
		Note tmpNote = new Note();
		// The copy gets its own random UUID instead of the original's; this is the only
		// TaskLifeCycle setter called here.
		tmpNote.setUuid(UUID.randomUUID().toString());
		tmpNote.bgType = this.bgType;
		tmpNote.setDrawPathFeatures(deepCloneLineFeatures(this.drawPathFeatures));
		// setLineFeaturesForward is the setter of drawPathFeaturesForward.
		tmpNote.setLineFeaturesForward(deepCloneLineFeatures(this.drawPathFeaturesForward));
		tmpNote.setGestures(deepClonePath(this.gestures));
		tmpNote.setGesturesForward(deepClonePath(this.gesturesForward));
		tmpNote.setNotePictures(deepClonePictures(this.notePictures));
		// noteFormGUI is copied through NoteFormGUI.clone, which clones each form entry.
		tmpNote.setNoteFormGUI(this.noteFormGUI.clone());
		tmpNote.noteNumber = this.noteNumber;
		tmpNote.version = this.version;

		return tmpNote;
	}

	private ArrayList<DrawPathFeature> deepCloneLineFeatures(ArrayList<DrawPathFeature> input) {
		ArrayList<DrawPathFeature> temp = new ArrayList<DrawPathFeature>();
		if (input != null) {
			for (DrawPathFeature p : input) {
				temp.add(p.clone());
			}
			return temp;
		}
		return temp;
	}

	private ArrayList<NotePicture> deepClonePictures(ArrayList<NotePicture> input) {
		ArrayList<NotePicture> temp = new ArrayList<NotePicture>();
		if (input != null) {
			for (NotePicture p : input) {
				temp.add(p.clone());
			}
			return temp;
		}
		return temp;
	}

	/**
	 * Copies each path's contours with Path.set into a new DrawPath, so later edits to either path
	 * do not reach the other.
	 */
	private ArrayList<DrawPath> deepClonePath(ArrayList<DrawPath> input) {
		ArrayList<DrawPath> temp = new ArrayList<DrawPath>();
		if (input != null) {
			for (DrawPath p : input) {
				DrawPath newPath = new DrawPath();
				newPath.set(p);
				temp.add(newPath);
			}
			return temp;
		}
		return temp;
	}

	/**
	 * The getters return the live lists, so changes made through them change this note.
	 */
	public ArrayList<NotePicture> getNotePictures() {
		return this.notePictures;
	}

	public void setNotePictures(ArrayList<NotePicture> notePictures) {
		this.notePictures = notePictures;
	}

	public ArrayList<DrawPathFeature> getDrawPathFeatures() {
		return this.drawPathFeatures;
	}

	public void setDrawPathFeatures(ArrayList<DrawPathFeature> drawPathFeatures) {
		this.drawPathFeatures = drawPathFeatures;
	}

	public ArrayList<DrawPathFeature> getDrawPathFeaturesForward() {
		return this.drawPathFeaturesForward;
	}

	public ArrayList<DrawPath> getGestures() {
		return this.gestures;
	}

	public void setGestures(ArrayList<DrawPath> gestures) {
		this.gestures = gestures;
	}

	public ArrayList<DrawPath> getGesturesForward() {
		return this.gesturesForward;
	}

	public void setGesturesForward(ArrayList<DrawPath> gesturesForward) {
		this.gesturesForward = gesturesForward;
	}

	public void setLineFeaturesForward(ArrayList<DrawPathFeature> drawPathFeaturesForward) {
		this.drawPathFeaturesForward = drawPathFeaturesForward;
	}

	public int getBgType() {
		return this.bgType;
	}

	public void setBgType(int bgType) {
		this.bgType = bgType;
	}

	public int getNoteNumber() {
		return this.noteNumber;
	}

	public void setNoteNumber(int noteNumber) {
		this.noteNumber = noteNumber;
	}

	public int getVersion() {
		return this.version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public NoteFormGUI getNoteFormGUI() {
		return this.noteFormGUI;
	}

	public void setNoteFormGUI(NoteFormGUI noteFormGUI) {
		this.noteFormGUI = noteFormGUI;
	}
}
