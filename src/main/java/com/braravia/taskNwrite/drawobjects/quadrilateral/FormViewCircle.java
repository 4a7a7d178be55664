/*
 * Circular form, centred in the view and sized by the shorter side, that fills a circle with a
 * vertical gradient and then strokes its outline. Circles are marked as not rotatable.
 */
package com.braravia.taskNwrite.drawobjects.quadrilateral;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.braravia.taskNwrite.drawobjects.FormViewQuadrilateral;

/**
 * GUI of Circle. 
 */
public class FormViewCircle extends FormViewQuadrilateral {

	public FormViewCircle(Context context) {
		super(context);
	}

	public FormViewCircle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FormViewCircle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FormViewCircle(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}
	
	@Override
	protected void init() {
		super.init();
		// Set after super.init() so that this value overrides whatever the parent init assigns.
		canRotate = false;
	}
	
	@Override
	protected void drawForm(Canvas canvas) {
		super.drawForm(canvas);

		// draw gradient
		mPaint.setStyle(Paint.Style.FILL);
		// The gradient runs from the top edge down to the view's height; MIRROR reflects it beyond
		// that range.
		Shader shader = new LinearGradient(0, 0, 0, getHeight(), gradientColorStart, gradientColorEnd, Shader.TileMode.MIRROR);
		mPaint.setShader(shader);
		drawCircle(canvas);
		
		// draw broder
		mPaint.setStyle(Paint.Style.STROKE);
		// Clearing the shader lets the outline use the paint's plain colour.
		mPaint.setShader(null);
		drawCircle(canvas);
	}

	/**
	 * Draw circle.
	 * @param canvas Draw canvas.
	 */
	protected void drawCircle(Canvas canvas) {
		// The division is done on integers before the conversion to float, so a width of 101 gives
		// 50.
		float cx = getWidth()/2;
		float cy = getHeight()/2;
		// The radius is half the shorter side minus 2: at 200x120, cx is 100 and cy is 60, so the
		// radius is 58 and the circle stays inside the view.
		canvas.drawCircle(cx, cy, getWidth() < getHeight() ? cx-2 : cy-2, mPaint);
	}

}
