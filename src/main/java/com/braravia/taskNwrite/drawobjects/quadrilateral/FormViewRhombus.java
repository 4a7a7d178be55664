/*
 * Diamond form whose corners sit at the midpoints of the view's edges, inset by 2 px. A single
 * Path object is rebuilt on every draw, filled with a vertical gradient, and then stroked again
 * for the outline.
 */
package com.braravia.taskNwrite.drawobjects.quadrilateral;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.braravia.taskNwrite.drawobjects.FormViewQuadrilateral;

/**
 * GUI of Rhombus. 
 */
public class FormViewRhombus extends FormViewQuadrilateral {
	
	/**
	 * Path of the Rhombus.
	 */
	private Path path = new Path();
	
	public FormViewRhombus(Context context) {
		super(context);
	}

	public FormViewRhombus(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}

	public FormViewRhombus(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FormViewRhombus(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void drawForm(Canvas canvas) {
		super.drawForm(canvas);
		// draw gradient
		mPaint.setStyle(Paint.Style.FILL);
		Shader shader = new LinearGradient(0, 0, 0, getHeight(), gradientColorStart, gradientColorEnd, Shader.TileMode.MIRROR);
		mPaint.setShader(shader);
		// Without the reset, the new points would be appended to the previous frame's path.
		path.reset();
		drawObject(canvas);
		
		// draw broder
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setShader(null);
		// Reuses the path that drawObject just built, so the outline matches the fill.
		canvas.drawPath(path, mPaint);
	}

	/**
	 * Draw the Rhombus.
	 * @param canvas Draw canvas.
	 */
	private void drawObject(Canvas canvas) {
		// For a 200x100 view the points are (100,2), (198,50), (100,98) and (2,50), then back to
		// the top.
		path.moveTo(getWidth()/2, 2);
		path.lineTo(getWidth()-2, getHeight()/2);
		path.lineTo(getWidth()/2, getHeight()-2);
		path.lineTo(2,getHeight()/2);
		// Ending at the start point makes the stroke cover all four sides.
		path.lineTo(getWidth()/2, 2);
		
		canvas.drawPath(path, mPaint);
	}

}
