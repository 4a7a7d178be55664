/*
 * Image button that carries a FormGUIPoint; each constructor makes a fresh one, so the getter
 * returns null only after setFormGUIPoint(null).
 */
package com.braravia.taskNwrite.drawobjects;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.braravia.taskNwrite.drawingObjects.FormGUIPoint;

public class PointFormView extends ImageButton {

	private FormGUIPoint formGUIPoint;

	public PointFormView(final Context context) {
		super(context);
		formGUIPoint = new FormGUIPoint();
	}

	public PointFormView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		formGUIPoint = new FormGUIPoint();
	}

	public PointFormView(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
		formGUIPoint = new FormGUIPoint();
	}

	public FormGUIPoint getFormGUIPoint() {
		return formGUIPoint;
	}

	/**
	 * Replaces the point object outright; the previous one is not kept.
	 */
	public void setFormGUIPoint(final FormGUIPoint newFormGUIPoint) {
		formGUIPoint = newFormGUIPoint;
	}

}
