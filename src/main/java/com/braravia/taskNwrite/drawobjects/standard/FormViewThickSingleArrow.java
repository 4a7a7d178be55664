/*
 * Thick arrow with one head: drawForm clears has2Arrows on every call and then delegates all the
 * drawing to FormViewThickArrow.
 */
package com.braravia.taskNwrite.drawobjects.standard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.braravia.taskNwrite.drawobjects.arrow.FormViewThickArrow;

/**
 * GUI of single thick Arrow.
 */
public class FormViewThickSingleArrow extends FormViewThickArrow {

	protected Path path = new Path();

	public FormViewThickSingleArrow(Context context) {
		super(context);
	}

	public FormViewThickSingleArrow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FormViewThickSingleArrow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FormViewThickSingleArrow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	@Override
	protected void drawForm(Canvas canvas) {
		has2Arrows = false;
		// The flag is cleared first, so this parent call sees it as false.
		super.drawForm(canvas);
	}

}
