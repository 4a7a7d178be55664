/*
 * Base picture form made of a transparent rounded frame with a full-size ImageView inside and the
 * edit text layered above it. init swaps formGUI for a new FormGUIPicture, adds the ImageView,
 * posts EditTextUnEditableTask to run later on the constructing thread's looper, and shows a
 * sticky-note drawable by default. Subclasses change the image through the two setPicture
 * overloads.
 */
package com.braravia.taskNwrite.drawobjects.standard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.drawingObjects.FormGUIPicture;
import com.braravia.taskNwrite.drawobjects.FormViewQuadrilateral;

/**
 * Base GUI class of Picture.
 */
public class FormViewPicture extends FormViewQuadrilateral {

	protected ImageView imageView;
	
	private boolean isEditable;

	/**
	 * Unlike the other three constructors, this one skips initAttributes.
	 */
	public FormViewPicture(Context context) {
		super(context);
	}

	public FormViewPicture(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	public FormViewPicture(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs);
	}

	public FormViewPicture(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		initAttributes(context, attrs);
	}

	@Override
	protected void init() {
		super.init();

		// Later casts of formGUI to FormGUIPicture, in this class's subclasses, depend on this
		// assignment.
		formGUI = new FormGUIPicture();
		imageView = new ImageView(context);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// The software layer type exists only from API 11, hence the version check; after
			// this, the ImageView is drawn without hardware acceleration.
			imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// MATCH_PARENT in both directions makes the image fill the form.
		super.addView(imageView, lp);

		Handler handler = new Handler();
		// Posting defers the task to a later turn of the message loop, after the current
		// construction work has finished.
		handler.post((new EditTextUnEditableTask(this)));
		 // Puts the edit text in front of the ImageView just added, so the text stays visible.
		 editText.bringToFront();
		 
		 setPicture(R.drawable.sticky_notes01_yellow);
	}

	@Override
	protected void drawForm(Canvas canvas) {

		// In Color.parseColor's #AARRGGBB form this value has zero alpha, so both the fill and the
		// outline drawn below are invisible; these assignments overwrite any gradient colours on
		// every draw.
		gradientColorStart = Color.parseColor("#00000000");
		gradientColorEnd = Color.parseColor("#00000000");
		// color
		mPaint.setColor(gradientColorStart);
		// draw fill
		mPaint.setStyle(Paint.Style.FILL);
		Shader shader = new LinearGradient(0, 0, 0, getHeight(), gradientColorStart, gradientColorEnd, Shader.TileMode.MIRROR);
		mPaint.setShader(shader);
		drawObject(canvas);

		// draw border
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setShader(null);
		// Reuses the rect that drawObject set.
		canvas.drawRoundRect(rect, 5, 5, mPaint);
	}

	private void drawObject(Canvas canvas) {
		// Insets 2 px on each side, so a 300x150 view gives (2, 2, 298, 148).
		rect.set(2, 2, getWidth() - 2, getHeight() - 2);
		canvas.drawRoundRect(rect, 5, 5, mPaint);
	}

	public void setPicture(int resId) {
		imageView.setImageResource(resId);
	}

	public void setPicture(Drawable drawable) {
		imageView.setImageDrawable(drawable);
	}
	
}
