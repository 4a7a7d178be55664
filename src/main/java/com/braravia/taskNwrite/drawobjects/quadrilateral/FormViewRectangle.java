/*
 * Rounded rectangle form drawn as a vertical gradient fill followed by an outline of the same
 * shape, with its text centred. Both passes share the inherited rect and mPaint, and drawObject
 * sets the bounds that the outline then reuses.
 */
package com.braravia.taskNwrite.drawobjects.quadrilateral;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Gravity;

import com.braravia.taskNwrite.drawobjects.FormViewQuadrilateral;

/**
 * GUI of Rectangle.
 */
public class FormViewRectangle extends FormViewQuadrilateral {

	public FormViewRectangle(Context context) {
		super(context);
	}

	public FormViewRectangle(Context context, AttributeSet attrs) {
		super(context, attrs);	
	}

	public FormViewRectangle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FormViewRectangle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

	}
	
	@Override
	protected void init() {
		super.init();
		// Centres the inherited edit text inside the shape.
		editText.setGravity(Gravity.CENTER);
	}
	
	@Override
	protected void drawForm(Canvas canvas) {
		super.drawForm(canvas);
		// draw gradient
		mPaint.setStyle(Paint.Style.FILL);
		Shader shader = new LinearGradient(0, 0, 0, getHeight(), gradientColorStart, gradientColorEnd, Shader.TileMode.MIRROR);
		mPaint.setShader(shader);
		// Must run before the outline, because it writes the current size into rect.
		drawObject(canvas);
		
		// draw broder
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setShader(null);
		// Uses the same 5 px corner radius as the fill, so the outline and the fill line up.
		canvas.drawRoundRect(rect, 5, 5, mPaint);
	}

	/**
	 * Draw rectangle. 
	 * @param canvas Draw canvas.
	 */
	private void drawObject(Canvas canvas) {
		// Insets 2 px on each side, so a 300x150 view gives (2, 2, 298, 148).
		rect.set(2, 2, getWidth()-2, getHeight()-2);
		canvas.drawRoundRect(rect, 5, 5, mPaint);
	}

}
