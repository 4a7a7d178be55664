/*
 * Holds a piece of text to be written on a form, with its font and an underline flag. clone copies
 * the font through the font's own clone, so changing the copy's font does not reach the original,
 * while the text string is shared as strings are immutable.
 */
package com.braravia.taskNwrite.drawingObjects.meta;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;

import java.io.Serializable;

/**
 * 文本书写到表单上
 *
 */
public class FormGUIText extends TaskLifeCycle implements Serializable, Cloneable {
	private static final transient long serialVersionUID = -5806779812515513136L;
	private String text;
	/**
	 * Starts as a fresh font so clone can call textFont.clone() directly; clone needs this to be
	 * non-null.
	 */
	private FormGUIFont textFont = new FormGUIFont();
	private boolean hasUnderline = false;

	@Override
	public FormGUIText clone() {
		FormGUIText thisObj = new FormGUIText();
		thisObj.setText(this.text);
		thisObj.setTextFont(this.textFont.clone());
		thisObj.setHasUnderline(this.hasUnderline);
		return thisObj;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public FormGUIFont getTextFont() {
		return textFont;
	}

	public void setTextFont(FormGUIFont textFont) {
		this.textFont = textFont;
	}

	public boolean isHasUnderline() {
		return hasUnderline;
	}

	public void setHasUnderline(boolean hasUnderline) {
		this.hasUnderline = hasUnderline;
	}
}
