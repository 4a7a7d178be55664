/*
 * Holds the fill settings for a form's background: a solid color with its own alpha, plus a
 * two-stop gradient where each stop has a color and an alpha, an angle and a gradient type. clone
 * builds a fresh instance and copies each of these eight fields through the setters; inherited
 * state is left as a new instance starts. All copied fields are ints or an enum constant, so the
 * copy and the original share nothing that can be changed in place.
 */
package com.braravia.taskNwrite.drawingObjects.meta;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;

import java.io.Serializable;

/**
 * 表单GUI背景Feature
 *
 */
public class FormGUISurfaceFeature extends TaskLifeCycle implements Serializable, Cloneable {
	/**
	 * Fixed serialization version; changing it makes streams written with the old value fail to
	 * deserialize.
	 */
	private static final transient long serialVersionUID = 6241774036974661219L;

	private int backgroundColor;
	private int alpha;
	private int gradientColorStart;
	private int alphaStart;
	private int gradientColorEnd;
	private int alphaEnd;
	private int gradientAngle;
	/**
	 * Defaults to LINEAR, so a new instance, and a clone of one, never starts with a null type.
	 */
	private GradientType gradientType = GradientType.LINEAR;

	/**
	 * Builds a new object instead of calling super.clone(), so it never throws
	 * CloneNotSupportedException, and a subclass that inherits it still gets a plain
	 * FormGUISurfaceFeature back.
	 */
	@Override
	public FormGUISurfaceFeature clone() {
		FormGUISurfaceFeature thisObj = new FormGUISurfaceFeature();
		thisObj.setAlpha(this.alpha);
		thisObj.setAlphaEnd(this.alphaEnd);
		thisObj.setAlphaStart(this.alphaStart);
		thisObj.setBackgroundColor(this.backgroundColor);
		thisObj.setGradientAngle(this.gradientAngle);
		thisObj.setGradientColorEnd(this.gradientColorEnd);
		thisObj.setGradientColorStart(this.gradientColorStart);
		thisObj.setGradientType(this.gradientType);
		return thisObj;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public int getAlpha() {
		return alpha;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public int getGradientColorStart() {
		return gradientColorStart;
	}

	public void setGradientColorStart(int gradientColorStart) {
		this.gradientColorStart = gradientColorStart;
	}

	public int getAlphaStart() {
		return alphaStart;
	}

	public void setAlphaStart(int alphaStart) {
		this.alphaStart = alphaStart;
	}

	public int getGradientColorEnd() {
		return gradientColorEnd;
	}

	public void setGradientColorEnd(int gradientColorEnd) {
		this.gradientColorEnd = gradientColorEnd;
	}

	public int getAlphaEnd() {
		return alphaEnd;
	}

	public void setAlphaEnd(int alphaEnd) {
		this.alphaEnd = alphaEnd;
	}

	public int getGradientAngle() {
		return gradientAngle;
	}

	public void setGradientAngle(int gradientAngle) {
		this.gradientAngle = gradientAngle;
	}

	public GradientType getGradientType() {
		return gradientType;
	}

	public void setGradientType(GradientType gradientType) {
		this.gradientType = gradientType;
	}

	public static enum GradientType {
		LINEAR, // 线性
		AXIAL, // 轴向
		RADIAL // 径向
	}

}
