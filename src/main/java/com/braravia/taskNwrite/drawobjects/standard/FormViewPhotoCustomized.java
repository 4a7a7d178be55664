/*
 * Base for photo forms whose image comes from a file path stored in the form's FormGUIPicture.
 * Every constructor calls initImage after the parent constructor, which lets subclasses set their
 * icon. loadPicture reads the image only when a path is set, and readImageFromFolder decodes the
 * file into the inherited ImageView, using a fallback drawable when the file does not exist.
 */
package com.braravia.taskNwrite.drawobjects.standard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.drawingObjects.FormGUIPicture;
import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Base class of customized FormViewPhoto.
 */
public class FormViewPhotoCustomized extends FormViewPicture {

	protected int rawImage;
	
	public FormViewPhotoCustomized(Context context) {
		super(context);
		initImage();
	}
	
	public FormViewPhotoCustomized(Context context, AttributeSet attrs) {
		super(context, attrs);
		initImage();
	}

	public FormViewPhotoCustomized(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initImage();
	}

	public FormViewPhotoCustomized(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initImage();
	} 

	@Override
	protected void init() {
		super.init();
		// Off the library, a new photo form starts with a width and height of 10 on formGUI, which
		// FormViewPicture.init has just replaced with a FormGUIPicture.
		if(!isShownOnlib){
			((FormGUIQuadrilateral) formGUI).setForm_height(10);
			((FormGUIQuadrilateral) formGUI).setForm_width(10);
		}
	}
	
	/**
	 * Empty here; FormViewPhotoCamera and FormViewPhotoGallery override it to set their icons.
	 */
	protected void initImage(){

	}
	
	public void loadPicture(){
		
		// A null or empty path leaves the current image as it is.
		if(getRawImageFilePath() != null && !getRawImageFilePath().isEmpty()){
			readImageFromFolder();
		}
	}
	
	/**
	 * Does nothing here; each subclass starts its own pick or capture activity.
	 */
	public void addPhoto(){
	}
	
	public void readImageFromFolder(){
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes with 8 bits per channel, including alpha.
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		File imgFile = new  File(getRawImageFilePath());
		Bitmap bitmap = null;
		
		try (FileInputStream in = new FileInputStream(imgFile)) {
			bitmap = BitmapFactory.decodeStream(in,null, options);
		} catch (FileNotFoundException e) {
			// A missing file shows the cancel96 drawable instead, and the stack trace is still
			// printed.
			bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.cancel96);
			e.printStackTrace();
		} catch (IOException e) {
			// Only closing failed; the image is already decoded.
			e.printStackTrace();
		}
		
		// If the file exists but cannot be decoded, decodeStream returns null and that bitmap is
		// wrapped as it is.
		setPicture(new BitmapDrawable(getResources(), bitmap));	
	}
	
	public String getRawImageFilePath() {
		// The cast relies on formGUI being the FormGUIPicture created in FormViewPicture.init.
		return ((FormGUIPicture)formGUI).getRawImageFilePath();
	}
	
	public void setRawImageFilePath(String rawImageFilePath) {
		((FormGUIPicture)formGUI).setRawImageFilePath(rawImageFilePath);
	}

}
