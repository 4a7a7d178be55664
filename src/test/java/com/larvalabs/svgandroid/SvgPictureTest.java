package com.larvalabs.svgandroid;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.PictureDrawable;

import com.braravia.taskNwrite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The raw SVGs that the BPMN and value-stream forms load become pictures of the SVG's size, with
 * the shape filled in its colour.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SvgPictureTest {

	/** A path with curves (C), filled with the colour keyword "turquoise". */
	@Test
	public void curvedPathIsFilledWithKeywordColour() {
		PictureDrawable drawable = SVGParser.getSVGFromResource(RuntimeEnvironment.getApplication().getResources(),
				R.raw.value_stream_datenbank).createPictureDrawable();
		// The intrinsic size is the SVG's width and height, which are 100 by 100 in this resource.
		assertEquals(100, drawable.getIntrinsicWidth());
		assertEquals(100, drawable.getIntrinsicHeight());

		// Real pixels come only from the native graphics mode set on the class.
		Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		drawable.setBounds(0, 0, 100, 100);
		drawable.draw(new Canvas(bitmap));
		assertEquals(0xff40e0d0, bitmap.getPixel(50, 50));
		// Outside the path (left of x=10) nothing is drawn.
		assertEquals(0, bitmap.getPixel(4, 50));
	}
}
