/*
 * Draws a filled polygon: a FormViewLine that needs at least three points, is marked complex and
 * gains one extra point button when the line form is created. drawForm fills the closed outline
 * through the buttons' points with a vertical gradient, then strokes the same outline with the
 * plain paint.
 */
package com.braravia.taskNwrite.drawobjects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.braravia.taskNwrite.WhiteBoardState;

/***
 *
 * 多边形表单
 */
public class FormViewComplex extends FormViewLine {
	private static final int MIN_EXISTED_POINTS = 3;

	public FormViewComplex(Context context) {
		super(context);
		// Assigned after the superclass constructor returns, so anything that constructor runs
		// still sees the inherited values.
		minExistedPoints = MIN_EXISTED_POINTS;
		isComplex = true;
	}

	public FormViewComplex(Context context, AttributeSet attr) {
		super(context, attr);
		minExistedPoints = MIN_EXISTED_POINTS;
		isComplex = true;
	}

	public FormViewComplex(Context context, AttributeSet attr, int defStype) {
		super(context, attr, defStype);
		minExistedPoints = MIN_EXISTED_POINTS;
		isComplex = true;
	}

	@Override
	protected void createLineForm() {
		super.createLineForm();
		// Both branches subtract START_POINT_X because drawObject adds it back: at scale 1 the
		// library preview places the point at x=40 on screen with y raised by BUTTON_WIDTH/4 = 10,
		// the editor places it at x=120, y unchanged.
		if (isShownOnlib) {
			// 模型库用
			addButton4Point(40 * WhiteBoardState.getInstance().getScaleFactor() - START_POINT_X, -BUTTON_WIDTH / 4, false, null);
		} else {
			addButton4Point(120 * WhiteBoardState.getInstance().getScaleFactor() - START_POINT_X, 0, false, null);
		}
	}

	@Override
	protected void drawForm(Canvas canvas) {
		mPaint.setStyle(Paint.Style.FILL); // 属性是填充
		// Gradient runs from the top (y=0) to the view's height; MIRROR reflects it beyond those
		// bounds.
		mPaint.setShader(new LinearGradient(0, 0, 0, this.getHeight(), gradientColorStart, gradientColorEnd, Shader.TileMode.MIRROR));
		// Cleared on each draw so points from earlier frames do not pile up in the path.
		path.reset();
		drawObject(canvas);
		mPaint.setStyle(Paint.Style.STROKE); // 画笔样式空心
		// Removing the shader makes the outline a plain stroke instead of the gradient.
		mPaint.setShader(null);
		canvas.drawPath(path, mPaint);
	}

	/**
	 * Moves to the first button's point, draws lines through the rest, each shifted by
	 * START_POINT_X/Y, and closes back to the first point; buttonList must be non-empty, or get(0)
	 * throws.
	 */
	private void drawObject(Canvas canvas) {
		// Only tells the first iteration (moveTo) from the rest (lineTo).
		int i = 1; // 这个用来记数，用来判断有没有moveTo
		for (PointFormView myButton : buttonList) {
			if (i == 1) {
				path.moveTo(myButton.getFormGUIPoint().getPos_X() + START_POINT_X, myButton.getFormGUIPoint().getPos_Y() + START_POINT_Y);
			} else {
				path.lineTo(myButton.getFormGUIPoint().getPos_X() + START_POINT_X, myButton.getFormGUIPoint().getPos_Y() + START_POINT_Y);
			}
			i++;
		}
		// 使path闭合
		path.lineTo(buttonList.get(0).getFormGUIPoint().getPos_X() + START_POINT_X, buttonList.get(0).getFormGUIPoint().getPos_Y() + START_POINT_Y);
		// 画多边形
		canvas.drawPath(path, mPaint);
	}
}
