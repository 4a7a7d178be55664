/*
 * Picture form for a value stream truck. Each constructor runs the superclass setup and then sets
 * the truck icon, so the image is in place whether the view is created from code or from an XML
 * layout.
 */
package com.braravia.taskNwrite.drawobjects.valueStream;

import android.content.Context;
import android.util.AttributeSet;

import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.drawobjects.standard.FormViewPicture;

public class FormViewValueStreamTruck extends FormViewPicture {

	public FormViewValueStreamTruck(Context context, AttributeSet attrs,
			int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		initImage();
	}

	public FormViewValueStreamTruck(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initImage();
	}

	public FormViewValueStreamTruck(Context context, AttributeSet attrs) {
		super(context, attrs);
		initImage();
	}

	public FormViewValueStreamTruck(Context context) {

		super(context);
		initImage();
	}

	private void initImage(){
		setPicture(R.drawable.value_stream_truck_icon); 
	}
}
