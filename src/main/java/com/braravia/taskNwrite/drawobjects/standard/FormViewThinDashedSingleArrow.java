/*
 * Thin arrow with a single head and a dashed line, built on FormViewArrow. drawForm sets
 * has2Arrows to false and installs a dash pattern of 20 on and 7 off on the shared paint, then
 * delegates to the parent drawForm.
 */
package com.braravia.taskNwrite.drawobjects.standard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ComposePathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Path;
import android.util.AttributeSet;

import com.braravia.taskNwrite.drawobjects.arrow.FormViewArrow;

/**
 * GUI of a thin Dashed Arrow.
 */
public class FormViewThinDashedSingleArrow extends FormViewArrow {

	protected Path path = new Path();

	//Dashed
	private DashPathEffect effect = new DashPathEffect(new float[] { 20, 7, 20, 7 }, 0);
	/**
	 * Subclass field initializers run after the parent constructor returns, so this captures
	 * whatever cornerPathEffect holds at that point.
	 */
	private ComposePathEffect composePathEffect = new ComposePathEffect(effect, cornerPathEffect); 

	public FormViewThinDashedSingleArrow(Context context) {
		super(context);
	}

	public FormViewThinDashedSingleArrow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FormViewThinDashedSingleArrow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FormViewThinDashedSingleArrow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	@Override
	protected void drawForm(Canvas canvas) {
		has2Arrows = false;
		// Replaces any path effect already on mPaint with the plain dash effect.
		mPaint.setPathEffect(effect);
		super.drawForm(canvas);
	}
}
