package com.larvalabs.svgandroid;

import android.graphics.Picture;
import android.graphics.RectF;
import android.graphics.drawable.PictureDrawable;

/**
 * Contains a picture.
 */
public final class SVG {

	/** The picture. */
	private Picture picture;

	SVG(Picture picture, RectF bounds) {
		// The Picture is stored as given, not copied.
		this.picture = picture;
	}

	/** Converts to a PictureDrawable. */
	public PictureDrawable createPictureDrawable() {
		// Each call wraps the same Picture in a new drawable, so all of them share its recorded
		// content.
		return new PictureDrawable(picture);
	}
}
