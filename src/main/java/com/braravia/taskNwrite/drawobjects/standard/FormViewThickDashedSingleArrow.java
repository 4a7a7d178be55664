/*
 * Thick arrow with a single head and a dashed line. drawForm sets the flag and the dash effect on
 * the shared state and paint, and then delegates the drawing to the parent drawForm.
 */
package com.braravia.taskNwrite.drawobjects.standard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Path;
import android.util.AttributeSet;

import com.braravia.taskNwrite.drawobjects.arrow.FormViewThickArrow;

/**
 * GUI of a thick Dashed single Arrow.
 */
public class FormViewThickDashedSingleArrow extends FormViewThickArrow {

	protected Path path = new Path();

	//Dashed
	private DashPathEffect effect = new DashPathEffect(new float[] { 20, 7, 20, 7 }, 0);

	public FormViewThickDashedSingleArrow(Context context) {
		super(context);
	}

	public FormViewThickDashedSingleArrow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FormViewThickDashedSingleArrow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FormViewThickDashedSingleArrow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	@Override
	protected void drawForm(Canvas canvas) {
		// Set on every draw, so the single-head choice applies whatever the earlier state was.
		has2Arrows = false;
		
		//set dashed
		mPaint.setPathEffect(effect);
		
		// Called last, so the flag and the dash effect are already in place.
		super.drawForm(canvas);
	}
}
