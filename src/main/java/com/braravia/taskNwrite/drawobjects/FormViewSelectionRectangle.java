/*
 * Draws a dashed red rectangle around a group of selected form views and moves the whole group
 * when the rectangle is dragged. generateDiffList must run before moving: it records each view's
 * offset from the rectangle, and for lines the offset of every point. moveAllSelectedFormView then
 * places each view at the new rectangle position plus its saved offset. Both methods walk the same
 * TreeSet in the same order, so the set must not change between them.
 */
package com.braravia.taskNwrite.drawobjects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Path;
import android.util.AttributeSet;

import com.braravia.taskNwrite.WhiteBoardActivity;
import com.braravia.taskNwrite.drawobjects.FormViewLine.PointBuffer;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * FormView for the rectangle that encloses a group of Form Views
 * Used When a set of Form Views is selected
 * 
 */
public class FormViewSelectionRectangle extends FormViewQuadrilateral {

	/**
	 * Offset of one selected view from the rectangle's top-left corner.
	 */
	public class DiffPoint {
		public float diffX = 0;
		public float diffY = 0;
	}

	private ArrayList<DiffPoint> diffList = new ArrayList<FormViewSelectionRectangle.DiffPoint>();
	/**
	 * One point buffer per selected line, in set order; used apart from diffList.
	 */
	private ArrayList<PointBuffer> pointBufferList = new ArrayList<FormViewLine.PointBuffer>();
	private TreeSet<FormView> selectedFormViews = new TreeSet<FormView>();

	/**
	 * Dashes of 5 px drawn, then 5 px gap.
	 */
	private DashPathEffect effect = new DashPathEffect(new float[] { 5, 5, 5, 5 }, 0);
	protected Path path = new Path();
	private OnTouchListenerFormViewSelection onTouchListenerFormViewSelection;

	public FormViewSelectionRectangle(Context context) {
		super(context);
	}

	public FormViewSelectionRectangle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FormViewSelectionRectangle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FormViewSelectionRectangle(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	@Override
	protected void init() {
		// Does not call super.init(), so no quadrilateral model, text field or form touch listener
		// is set up here; only the paint and the selection listener are.
		this.setBackgroundColor(Color.TRANSPARENT);
		super.initPaint();

		if (!this.isShownOnlib) {
			onTouchListenerFormViewSelection = new OnTouchListenerFormViewSelection(context, (WhiteBoardActivity) context, this);
			setOnTouchListener(onTouchListenerFormViewSelection);
		} else {
			setOnTouchListener(new OnTouchListenerFormView4Lib(context, (WhiteBoardActivity) context, this));
		}

		// disable editText
		this.removeView(this.editText);

		mPaint.setColor(Color.RED);
	}

	@Override
	protected void drawForm(Canvas canvas) {
		super.drawForm(canvas);
		drawObject(canvas);
	}

	private void drawObject(Canvas canvas) {
		mPaint.setPathEffect(effect);
		path.reset();
		// The outline is inset by 2 px so the stroke stays inside the view; a width of 100 gives
		// corners at x 2 and 98.
		path.moveTo(2, 2);
		path.lineTo(getWidth() - 2, 2);
		path.lineTo(getWidth() - 2, getHeight() - 2);
		path.lineTo(2, getHeight() - 2);
		path.lineTo(2, 2);
		canvas.drawPath(path, mPaint);
	}

	public void generateDiffList() {
		diffList.clear();
		pointBufferList.clear();
		for (FormView fv : selectedFormViews) {
			DiffPoint dp = new DiffPoint();
			// Lines still get a zero DiffPoint, so that index i in moveAllSelectedFormView lines
			// up with the iteration order.
			if (fv instanceof FormViewLine) {
				generateDiffList4Line((FormViewLine) fv);
			} else {
				dp.diffX = fv.getX() - getX();
				dp.diffY = fv.getY() - getY();
			}
			diffList.add(dp);
		}
	}

	private void generateDiffList4Line(FormViewLine formViewLine) {
		PointBuffer pointBuffer = formViewLine.getPointBuffer();
		// Reuses the line's own buffer, so earlier offsets are cleared before the points are
		// stored again.
		pointBuffer.getPointXs().clear();
		pointBuffer.getPointYs().clear();
		for (PointFormView pv : formViewLine.getButtonList()) {
			pointBuffer.getPointXs().add(pv.getFormGUIPoint().getPos_X() - getX());
			pointBuffer.getPointYs().add(pv.getFormGUIPoint().getPos_Y() - getY());
		}
		pointBufferList.add(pointBuffer);

	}

	public void moveAllSelectedFormView(float newX, float newY) {
		// i counts every selected view, while index counts only lines; for [quad A, line L, quad
		// B], L reads pointBufferList[0] and B reads diffList[2].
		int i = 0;
		int index = 0;
		for (FormView fv : selectedFormViews) {
			if (fv instanceof FormViewLine) {
				FormViewLine formViewLine = (FormViewLine) fv;
				int i2 = 0;
				for (PointFormView pv : formViewLine.getButtonList()) {
					pv.setX(pointBufferList.get(index).getPointXs().get(i2) + newX);
					pv.setY(pointBufferList.get(index).getPointYs().get(i2) + newY);
					// The point's model position is copied from its new view position, so both
					// stay in step.
					pv.getFormGUIPoint().setPos_X(pv.getX());
					pv.getFormGUIPoint().setPos_Y(pv.getY());
					i2++;
				}
				formViewLine.invalidate();
				index++;
			} else if (fv instanceof FormViewQuadrilateral) {
				FormViewQuadrilateral fvQuad = (FormViewQuadrilateral) fv;
				fvQuad.setXPos(diffList.get(i).diffX + newX);
				fvQuad.setYPos(diffList.get(i).diffY + newY);
			}
			i++;
		}
	}

	public void removeAllSelectedFormview() {
		for (FormView fv : selectedFormViews) {
			fv.removeFormView();
		}
	}

	public TreeSet<FormView> getSelectedFormViews() {
		return selectedFormViews;
	}

	public void setSelectedFormViews(TreeSet<FormView> selectedFormViews) {
		// Replaces the set, so generateDiffList must run again before the next move.
		this.selectedFormViews = selectedFormViews;
	}

	public void setLineColor(int color) {
		mPaint.setColor(color);
		// Redraws the outline in the new colour.
		invalidate();
	}

	public OnTouchListenerFormViewSelection getOnTouchListenerFormViewSelection() {
		return onTouchListenerFormViewSelection;
	}

	public void setOnTouchListenerFormViewSelection(OnTouchListenerFormViewSelection onTouchListenerFormViewSelection) {
		this.onTouchListenerFormViewSelection = onTouchListenerFormViewSelection;
	}

}
