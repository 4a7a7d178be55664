/*
 * Draws a work-cell outline: a rectangle inset from the view edges with its top-right corner cut
 * off. The outline is filled with a vertical gradient and then stroked along the same path.
 */
package com.braravia.taskNwrite.drawobjects.valueStream;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.braravia.taskNwrite.drawobjects.FormViewQuadrilateral;

public class FormViewValueStreamWorkCell extends FormViewQuadrilateral
{

	public FormViewValueStreamWorkCell(Context context, AttributeSet attrs, int defStyle,int defStyleRes)
	{	
		super(context, attrs, defStyle, defStyleRes);
	}

	public FormViewValueStreamWorkCell(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public FormViewValueStreamWorkCell(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public FormViewValueStreamWorkCell(Context context)
	{
		super(context);
	}
	
	protected Path	path	= new Path();

	@Override
	protected void drawForm(Canvas canvas)
	{
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), gradientColorStart, gradientColorEnd, Shader.TileMode.MIRROR));
		drawObject(canvas);

		// The shader is cleared so the stroke uses the plain paint colour.
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setShader(null);
		canvas.drawPath(path, mPaint);
	}

	private void drawObject(Canvas canvas)
	{
		// The path is reset first because drawForm runs on every draw, and the shared path would
		// otherwise collect the old segments.
		path.reset();
		
		path.moveTo(10, 20);		
		path.lineTo(10, getHeight() - 20);		
		path.lineTo(getWidth() - 10, getHeight() - 20);		
		// The y value reduces to 35 + 10 = 45 for any height, so the cut corner runs from (width -
		// 35, 20) to (width - 10, 45).
		path.lineTo(getWidth() - 10, (getHeight() - (getHeight() - 35)) + 10);		
		path.lineTo(getWidth() - 35, 20);	
		path.lineTo(10, 20);			
	
		canvas.drawPath(path, mPaint);
	}

}
