package com.braravia.taskNwrite.drawobjects;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.util.AttributeSet;

import com.braravia.taskNwrite.drawobjects.standard.FormViewPicture;

/**
 * Form View for a Raw Image stored in the APP
 * 
 */
public abstract class FormViewRawImage extends FormViewPicture {

	/**
	 * A value of 0 means no image, and initImage then draws nothing.
	 */
	protected int rawImage = 0;

	public FormViewRawImage(Context context) {
		super(context);
		// initRawImageAttributes has to run before initImage, because that is where subclasses set
		// rawImage.
		initRawImageAttributes();
		initImage();
	}

	public FormViewRawImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		initRawImageAttributes();
		initImage();
	}

	public FormViewRawImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initRawImageAttributes();
		initImage();
	}

	public FormViewRawImage(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		initRawImageAttributes();
		initImage();
	}

	/**
	 * Raw image taken from SVG Files
	 */
	private void initImage() {
		if (rawImage != 0) {
			// The image is loaded from an SVG raw resource; if it gives no drawable, the current
			// picture stays.
			PictureDrawable pictureDrawable = com.larvalabs.svgandroid.SVGParser.getSVGFromResource(getResources(), rawImage).createPictureDrawable();
			if (pictureDrawable != null) {
				setPicture(pictureDrawable);
			}
		}
	}

	/**
	 * Sets rawImage to the resource id of the image to show
	 */
	protected abstract void initRawImageAttributes();

}
