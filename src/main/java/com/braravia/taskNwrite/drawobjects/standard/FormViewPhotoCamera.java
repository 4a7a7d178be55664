/*
 * Photo form shown with a camera icon that starts an image capture activity when a photo is added.
 * Before starting the activity, it records itself in WhiteBoardState as the selected picture. When
 * AppSettings reports the default camera, the capture is directed to a new file in
 * AppSettings.imagesDir, and that file's Uri is kept in the static WhiteBoardActivity.photoUri.
 * The request uses code 2 and needs the context to be an Activity.
 */
package com.braravia.taskNwrite.drawobjects.standard;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;

import com.braravia.taskNwrite.AppSettings;
import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.WhiteBoardActivity;
import com.braravia.taskNwrite.WhiteBoardState;

import java.io.File;
import java.util.UUID;

/**
 * GUI of a Photo which will be captured by camera.
 */
public class FormViewPhotoCamera extends FormViewPhotoCustomized {

	protected int rawImage;
	
	public FormViewPhotoCamera(Context context) {
		super(context);
	}
	
	public FormViewPhotoCamera(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FormViewPhotoCamera(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FormViewPhotoCamera(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	} 

	@Override
	protected void initImage() {
		super.initImage();
		// Called from the FormViewPhotoCustomized constructors after the parent constructor
		// returns, to set the camera icon.
		setPicture(R.drawable.camera48_black);	
	}
	
	@Override
	public void addPhoto(){
		
		WhiteBoardState.getInstance().setSelectedPicture(this);
		
		//for Camera
		String filename = "Acme-taskNnote-" + UUID.randomUUID().toString();
		
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	    if(AppSettings.getInstance().isDefaultCamera(context)){
    	    File file = new File(AppSettings.imagesDir, filename);
    	    // The Uri is held in WhiteBoardActivity's static field, and EXTRA_OUTPUT below passes
    	    // that same Uri to the capture activity.
    	    WhiteBoardActivity.photoUri = Uri.fromFile(file);
     	    ContentValues uriValues = new ContentValues();
     	    uriValues.put(MediaStore.MediaColumns.TITLE, filename);
     	    
			intent.putExtra(MediaStore.EXTRA_OUTPUT, WhiteBoardActivity.photoUri);
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("scale", true);
			intent.putExtra("return-data", true);
		}else{
     	    ContentValues uriValues = new ContentValues();
     	    uriValues.put(MediaStore.MediaColumns.TITLE, filename);
			// Cameras other than the default one get only the aspect and scale extras, with no
			// output file.
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("scale", true);
		}
	    
	    ((Activity) context).startActivityForResult(intent, 2);
	}
	
}
