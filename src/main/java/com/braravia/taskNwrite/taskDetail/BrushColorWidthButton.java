/*
 * Image button that, while preview is enabled, draws a round dot at (15,15) over its normal image
 * in the stored brush color and width. Unset color falls back to blue and unset width to 2.5. The
 * setters only store values, so a change shows at the next draw.
 */
package com.braravia.taskNwrite.taskDetail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class BrushColorWidthButton extends ImageButton 
{
	/**
	 * null (color) and -1 (width) mean unset, and onDraw then falls back to its defaults.
	 */
	private Integer brushColor = null;
	private float brushWidth = -1;
	private Paint mPaint;
	private boolean previewEnabled = true;
	

	public BrushColorWidthButton(Context context) {
		super(context);
		// Created in every constructor because onDraw uses the paint whenever preview is on.
		this.mPaint = new Paint();
		this.invalidate();
	}

	public BrushColorWidthButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mPaint = new Paint();
		this.invalidate();
	}

	public BrushColorWidthButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mPaint = new Paint();
		this.invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) 
	{
		super.onDraw(canvas);
		// With preview off only the plain ImageButton image is drawn.
		if(this.previewEnabled) {
			this.mPaint.setAntiAlias(true);
			this.mPaint.setFilterBitmap(true);
			this.mPaint.setDither(false);
			if(this.brushColor == null) {
				this.mPaint.setColor(Color.BLUE);
			} else {
				this.mPaint.setColor(this.brushColor);
			}
			// Exact match against the -1 sentinel; any other value, including 0, is used as the
			// width.
			if(this.brushWidth == -1) {
				this.mPaint.setStrokeWidth(2.5f);
			} else {
				this.mPaint.setStrokeWidth(this.brushWidth);
			}
			// The round cap makes the single drawPoint render as a filled circle whose diameter is
			// the stroke width.
			this.mPaint.setStyle(Paint.Style.STROKE);
			this.mPaint.setStrokeJoin(Paint.Join.ROUND);
			this.mPaint.setStrokeCap(Paint.Cap.ROUND);
			
			// Fixed pixel position, not scaled to the button's size.
			canvas.drawPoint(15, 15, this.mPaint);
		}
		
		
	}

	public final void setPreviewEnabled(boolean previewEnabled) {
		this.previewEnabled = previewEnabled;
	}

	public final void setBrushColor(int brushColor) {
		this.brushColor = brushColor;
	}

	public final void setBrushWidth(float brushWidth) {
		this.brushWidth = brushWidth;
	}

}
