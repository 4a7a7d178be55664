/*
 * Draws a thicker arrow by setting the stroke width and arrow head size before each draw, then
 * drawing as a normal arrow; forms shown on the lib get 10, all others 20.
 */
package com.braravia.taskNwrite.drawobjects.arrow;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * Paints an arrow with a bigger line size.
 */
public class FormViewThickArrow extends FormViewArrow
{

	public FormViewThickArrow( Context context )
	{
		super( context );
	}

	public FormViewThickArrow( Context context, AttributeSet attrs )
	{
		super( context, attrs );
	}

	public FormViewThickArrow( Context context, AttributeSet attrs, int defStyle )
	{
		super( context, attrs, defStyle );
	}

	public FormViewThickArrow( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes )
	{
		super( context, attrs, defStyleAttr, defStyleRes );
	}

	@Override
	protected void drawForm( Canvas canvas )
	{
		if( isShownOnlib ){
			mPaint.setStrokeWidth( 10 );
			arrowHeadSize = 10;
		}else{
			mPaint.setStrokeWidth( 20 );
			arrowHeadSize = 20;
		}
		// The sizes must be set before this call, as the parent's drawing reads arrowHeadSize to
		// build each arrow head.
		super.drawForm( canvas );
	}
}
