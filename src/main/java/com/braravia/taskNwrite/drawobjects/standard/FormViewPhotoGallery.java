/*
 * Photo form shown with a gallery icon that picks an existing image through a content chooser.
 * addPhoto records this view in WhiteBoardState as the selected picture and then starts an
 * ACTION_GET_CONTENT request for any image type with request code 0. The context must be an
 * Activity.
 */
package com.braravia.taskNwrite.drawobjects.standard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.WhiteBoardState;

/**
 * GUI of a Photo taken from gallery.
 */
public class FormViewPhotoGallery extends FormViewPhotoCustomized {

	protected int rawImage;
	
	public FormViewPhotoGallery(Context context) {
		super(context);
	}
	
	public FormViewPhotoGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FormViewPhotoGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FormViewPhotoGallery(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	} 

	@Override
	protected void initImage() {
		super.initImage();
		// Called from the FormViewPhotoCustomized constructors to set the gallery icon.
		setPicture(R.drawable.gallery48_black);	
	}
	
	@Override
	public void addPhoto(){
		
		WhiteBoardState.getInstance().setSelectedPicture(this);
		
	   //for gallery
	    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
	    i.putExtra("scale", true);
	    i.setType("image/*");
	    ((Activity) context).startActivityForResult(i, 0);
	}
}
