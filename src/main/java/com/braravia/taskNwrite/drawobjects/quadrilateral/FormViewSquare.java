/*
 * Square form centred in its view, with a side equal to the shorter view dimension, drawn as a
 * gradient-filled rounded square and then outlined. drawObject leaves the square's bounds in the
 * inherited rect, and the outline pass reuses them.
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
 * GUI of Square.
 */
public class FormViewSquare extends FormViewQuadrilateral {

	public FormViewSquare(Context context) {
		super(context);
	}

	public FormViewSquare(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FormViewSquare(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FormViewSquare(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
						
	}
	
	@Override
	protected void drawForm(Canvas canvas) {
		super.drawForm(canvas);
		// draw gradient
		mPaint.setStyle(Paint.Style.FILL);
		Shader shader = new LinearGradient(0, 0, 0, getHeight(), gradientColorStart, gradientColorEnd, Shader.TileMode.MIRROR);
		mPaint.setShader(shader);
		// Runs before the outline, because it computes rect.
		drawObject(canvas);
		
		// draw broder
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setShader(null);
		canvas.drawRoundRect(rect, 5, 5, mPaint);
	}

	/**
	 * Draw Square.
	 * @param canvas Draw canvas.
	 */
	private void drawObject(Canvas canvas) {
		float square_width;
		float square_height;
		float padding_left = 2f;
		float padding_top = 2f;
		
		// The longer dimension gets half of the surplus as extra padding, which centres the square
		// along that axis.
		float shorter_side = getWidth() < getHeight() ? getWidth() : getHeight();
		if(getWidth() > shorter_side){
			padding_left += (getWidth() - shorter_side)/2;			
		}
		if(getHeight() > shorter_side){
			padding_top += (getHeight() - shorter_side)/2;			
		}
		
		square_width = shorter_side;
		square_height = shorter_side;
			
		// The 2 px start padding together with a side shortened by 4 keeps a 2 px margin at both
		// ends; for a 300x200 view the shorter side is 200, padding_left is 52 and padding_top is
		// 2, giving rect (52, 2, 248, 198).
		rect.set(padding_left, padding_top, padding_left+square_width-4, padding_top+square_height-4);
		canvas.drawRoundRect(rect, 5, 5, mPaint);
	}

}
