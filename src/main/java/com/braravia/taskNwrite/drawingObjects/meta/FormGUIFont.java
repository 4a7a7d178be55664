package com.braravia.taskNwrite.drawingObjects.meta;

import java.io.Serializable;

/**
 * Font of a form text; it holds no property yet.
 */
public class FormGUIFont implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	@Override
	public FormGUIFont clone() {
		// With no fields to copy, a new instance is a complete clone.
		return new FormGUIFont();
	}
}
