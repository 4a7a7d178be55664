package com.braravia.taskNwrite.drawingObjects.meta;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;
import com.braravia.taskNwrite.drawobjects.valueStream.customized.Profile;

import java.io.Serializable;

/**
 * Base of all forms on a note: the FormView class name, position in grid units, z order,
 * rotation and scale. Forms are ordered by their z order.
 */
public class FormGUI extends TaskLifeCycle implements Serializable, Cloneable, Comparable<FormGUI> {

	private static final long serialVersionUID = 1L;

	private String objName;
	private float pos_X;
	private float pos_Y;
	private int pos_Z;
	private int rotationAngle;
	/**
	 * Starts at 1, so a new form is unscaled.
	 */
	private float scaleFactor = 1f;
	/** The form this one is linked to, by uuid, with the link's label and profile. */
	private String linkedFormUuid;
	private String linkLabel;
	private Profile linkProfile;

	/**
	 * Copies the base values; like the subclasses, the copy gets a new uuid and no z order.
	 */
	@Override
	public FormGUI clone() {
		// The link uuid, label and profile are not copied either, so the clone starts unlinked.
		FormGUI formGUI = new FormGUI();
		formGUI.setObjName(objName);
		formGUI.setPos_X(pos_X);
		formGUI.setPos_Y(pos_Y);
		formGUI.setRotationAngle(rotationAngle);
		formGUI.setScaleFactor(scaleFactor);
		return formGUI;
	}

	/**
	 * Links this form to another under the given profile, replacing an earlier link.
	 */
	public void setLinkedFormGUI(FormGUI linkedFormGUI, Profile profile) {
		// The label is set to null, so a label left by an earlier link is cleared.
		setLinkedFormGUI(linkedFormGUI, null, profile);
	}

	/**
	 * Links this form to another under the given profile and label (e.g. the name of an item),
	 * replacing an earlier link.
	 */
	public void setLinkedFormGUI(FormGUI linkedFormGUI, String label, Profile profile) {
		// Only the uuid of the other form is stored, not the form object, so linkedFormGUI must
		// not be null.
		linkedFormUuid = linkedFormGUI.getUuid();
		linkLabel = label;
		linkProfile = profile;
	}

	@Override
	public int compareTo(FormGUI another) {
		// A lower pos_Z sorts first. Integer.compare avoids the overflow a subtraction would hit
		// near the int limits. Forms with equal z compare as 0 even when they differ otherwise.
		return Integer.compare(pos_Z, another.pos_Z);
	}

	public String getObjName() {
		return objName;
	}

	public void setObjName(String objName) {
		this.objName = objName;
	}

	public float getPos_X() {
		return pos_X;
	}

	public void setPos_X(float pos_X) {
		this.pos_X = pos_X;
	}

	public float getPos_Y() {
		return pos_Y;
	}

	public void setPos_Y(float pos_Y) {
		this.pos_Y = pos_Y;
	}

	public int getPos_Z() {
		return pos_Z;
	}

	public void setPos_Z(int pos_Z) {
		this.pos_Z = pos_Z;
	}

	public int getRotationAngle() {
		return rotationAngle;
	}

	public void setRotationAngle(int rotationAngle) {
		this.rotationAngle = rotationAngle;
	}

	public float getScaleFactor() {
		return scaleFactor;
	}

	public void setScaleFactor(float scaleFactor) {
		this.scaleFactor = scaleFactor;
	}
}
