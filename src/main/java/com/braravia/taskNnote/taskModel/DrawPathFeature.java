/*
 * Holds one stroke's color, stroke width, Porter-Duff mode value and its x and y point lists.
 * clone builds a copy whose point lists are new lists, so changing points in the copy leaves the
 * original unchanged.
 */
package com.braravia.taskNnote.taskModel;

import java.io.Serializable;
import java.util.ArrayList;

public class DrawPathFeature implements Serializable, Cloneable {
	private static final long serialVersionUID = 5024099892349430243L;
	private int color;
	private int porterDuffMode;
	private float strokeWidth;
	public static int CLEAR = 0;
	public static int DRAW = 1;
	private ArrayList<Float> x_point = new ArrayList<Float>();
	private ArrayList<Float> y_point = new ArrayList<Float>();

	@Override
	public DrawPathFeature clone() {
		DrawPathFeature df = new DrawPathFeature();

		df.setColor(this.getColor());
		df.setStrokeWidth(this.getStrokeWidth());
		df.setPorterDuffMode(this.porterDuffMode);
		df.setX_point(deepcloneArrayList(x_point));
		df.setY_point(deepcloneArrayList(y_point));

		return df;
	}

	/**
	 * Builds a new list with a newly boxed Float per entry, in the same order; an empty input
	 * gives an empty list.
	 */
	private ArrayList<Float> deepcloneArrayList(ArrayList<Float> input) {
		ArrayList<Float> temp = new ArrayList<Float>();

		for (Float x : input) {
			temp.add(new Float(x));
		}

		return temp;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public float getStrokeWidth() {
		return strokeWidth;
	}

	public void setStrokeWidth(float strokeWidth) {
		this.strokeWidth = strokeWidth;
	}

	/**
	 * Returns the live list, not a copy, so callers that add points change this feature.
	 */
	public ArrayList<Float> getX_point() {
		return x_point;
	}

	public void setX_point(ArrayList<Float> x_point) {
		this.x_point = x_point;
	}

	public ArrayList<Float> getY_point() {
		return y_point;
	}

	public void setY_point(ArrayList<Float> y_point) {
		this.y_point = y_point;
	}

	public int getPorterDuffMode() {
		return porterDuffMode;
	}

	public void setPorterDuffMode(int porterDuffMode) {
		this.porterDuffMode = porterDuffMode;
	}
}
