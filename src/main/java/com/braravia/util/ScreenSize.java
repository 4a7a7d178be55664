package com.braravia.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class ScreenSize {
	private static int UNDEFINED = 0;

	private static int PHONE = 1;

	public static int sizeNormal = 2;

	public static int sizeLarge = 3;

	public static int sizeXLarge = 4;

	/***
	 * Get the screen type using the formula min(w,h) / density.
	 */
	public static int getScreenSize(final Activity activity) {
		final DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		final int w = dm.widthPixels;
		final int h = dm.heightPixels;
		final float density = dm.density;
		// The shorter side in dp. For example, 1080x1920 at density 3 gives 360, which is PHONE.
		final float smallestWidthDp = Math.min(w / density, h / density);

		if (smallestWidthDp >= 720) {
			return sizeXLarge;
		} else if (smallestWidthDp >= 600) {
			return sizeLarge;
		} else if (smallestWidthDp >= 480) {
			return sizeNormal;
		} else if (smallestWidthDp > 320) {
			return PHONE;
		} else {
			return UNDEFINED;
		}
	}

}
