package com.larvalabs.svgandroid;

import android.graphics.Picture;
import android.graphics.RectF;
import android.graphics.drawable.PictureDrawable;

/**
 * Contains a picture.
 */
public final class b {

	/** The picture. */
	private Picture iX;

	b(Picture picture, RectF bounds) {
		this.iX = picture;
	}

	/** Converts to a PictureDrawable. */
	public PictureDrawable aG() {
		// Each call wraps the same Picture in a new drawable, so all of them share its recorded
		// content.
		return new PictureDrawable(iX);
	}
}
