/*
 * Comparator that orders views by ascending getX() through Float.compareTo, so equal x gives 0 and
 * NaN sorts after every number.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import android.view.View;

import java.util.Comparator;

final class ViewXComparator implements Comparator<View>
{

	ViewXComparator(FormViewValueStreamDataBoxSumLine sumLineView) {
	}

	@Override
	public final int compare(View view1, View view2)
	{
		Float x1 = Float.valueOf(view1.getX());
		Float x2 = Float.valueOf(view2.getX());
		return x1.compareTo(x2);
	}

}
