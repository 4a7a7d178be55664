/*
 * View that previews the pen: it draws a dot at (130,30) and a fixed polyline from about x=210 to
 * x=391 with one paint in the stored color and width. Each constructor seeds color and thickness
 * from WhiteBoardState. init switches between eraser settings, black with the erase thickness, and
 * pen settings, then invalidates. The plain setters only store values and take effect at the next
 * redraw.
 */
package com.braravia.taskNwrite.taskDetail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.braravia.taskNwrite.WhiteBoardState;

public class PointView extends View
{
	private final Paint mPaint;
	private int strokeColor;
	private float strokeWidth;	
	

	public PointView(Context context)
	{
		super(context);
		this.mPaint = new Paint();
		this.strokeColor = WhiteBoardState.getInstance().getLineColor();
		this.strokeWidth = WhiteBoardState.getInstance().getLineThickness();
	}

	public PointView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.mPaint = new Paint();
		this.strokeColor = WhiteBoardState.getInstance().getLineColor();
		this.strokeWidth = WhiteBoardState.getInstance().getLineThickness();
	}

	public PointView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.mPaint = new Paint();
		this.strokeColor = WhiteBoardState.getInstance().getLineColor();
		this.strokeWidth = WhiteBoardState.getInstance().getLineThickness();
	}

	public final void init(boolean erase)
	{		
		// Eraser preview is black at the erase thickness on every page.
		if(erase) {
			this.strokeColor = Color.BLACK;
			this.strokeWidth = WhiteBoardState.getInstance().getEraseThickness();
		} else {
			this.strokeColor = WhiteBoardState.getInstance().getLineColor();
			this.strokeWidth = WhiteBoardState.getInstance().getLineThickness();
			// Subtracting 0x80000000 wraps modulo 2^32, so it toggles bit 31 either way; for
			// example, 0xFF112233 becomes 0x7F112233, dropping alpha from 255 to 127.
			if(WhiteBoardState.getInstance().getPageIndex() == 1) {
				this.strokeColor = WhiteBoardState.getInstance().getLineColor() - 0x80000000; //flip the top alpha bit
			} else {
				this.strokeColor = WhiteBoardState.getInstance().getLineColor();
			}			
		}		
		
		this.invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) 
	{
		
		this.mPaint.setStyle(Paint.Style.STROKE);
		this.mPaint.setStrokeJoin(Paint.Join.ROUND);
		this.mPaint.setStrokeCap(Paint.Cap.ROUND);
		
		this.mPaint.setAntiAlias(true);
		this.mPaint.setFilterBitmap(true);
		this.mPaint.setDither(false);
		// The paint is reconfigured on every draw, so values from init or the setters apply at the
		// next redraw.
		this.mPaint.setColor(this.strokeColor);
		this.mPaint.setStyle(Paint.Style.STROKE);
		this.mPaint.setStrokeJoin(Paint.Join.ROUND);
		this.mPaint.setStrokeCap(Paint.Cap.ROUND);
		
		this.mPaint.setStrokeWidth(this.strokeWidth);
		
		// Fixed pixel coordinates; the dot sits to the left of the curve, which starts near x=210.
		canvas.drawPoint(130, 30, this.mPaint);

		// A new Path per draw; y falls from about 29 to 24.7, rises to 39.4 near x=336 and falls
		// back to 25.2, forming a wave.
		Path linePath = new Path();
		linePath.moveTo(209.8002f, 29.024408f);
		linePath.lineTo(212.9859f, 27.844553f);
		linePath.lineTo(216.93852f, 26.6647f);
		linePath.lineTo(224.01784f, 25.720818f);
		linePath.lineTo(229.32733f, 25.366861f);
		linePath.lineTo(238.29446f, 24.717941f);
		linePath.lineTo(245.1378f, 24.658949f);
		linePath.lineTo(252.33511f, 25.248875f);
		linePath.lineTo(259.6504f, 26.546715f);
		linePath.lineTo(270.1514f, 28.670452f);
		linePath.lineTo(277.70267f, 30.263254f);
		linePath.lineTo(285.19495f, 32.681953f);
		linePath.lineTo(292.21527f, 34.80569f);
		linePath.lineTo(299.58957f, 36.10353f);
		linePath.lineTo(311.21146f, 38.168278f);
		linePath.lineTo(319.0577f, 38.7582f);
		linePath.lineTo(327.1989f, 39.230145f);
		linePath.lineTo(336.04807f, 39.407124f);
		linePath.lineTo(345.48715f, 38.640217f);
		linePath.lineTo(361.06168f, 35.21864f);
		linePath.lineTo(372.62454f, 32.386993f);
		linePath.lineTo(384.95438f, 27.844553f);
		linePath.lineTo(391.32574f, 25.189882f);
		canvas.drawPath(linePath, mPaint);
	}

	public final void setStrokeWidth(float strokeWidth) {
		this.strokeWidth = strokeWidth;
	}

	public final void setStrokeColor(int strokeColor) {
		this.strokeColor = strokeColor;
	}

}
