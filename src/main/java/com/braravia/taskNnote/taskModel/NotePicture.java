package com.braravia.taskNnote.taskModel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.UUID;

/**
 * A placed picture on a note: image plus scale, rotation and position; the bitmaps are transient
 * and handled by writeObject/readObject.
 */
public class NotePicture extends TaskLifeCycle implements Serializable, Cloneable
{
	private static final long serialVersionUID = 8983537570071023312L;
    
	private float scaleX = 1.0f;
	private float scaleY = 1.0f;
	
	private float rotation;
	private float x;
	private float y;
	private String path;
	private transient Bitmap bitmap;
	private transient Bitmap resizedBitmap;
	
	public class BitmapDataObject implements Serializable
	{
		private static final long serialVersionUID = 111696345129311948L;
		public byte[] imageByteArray;
		// The path travels here, so a stream written before this field existed still reads, with
		// a null path.
		public String path;
		protected BitmapDataObject(){
			
		}
	}

	// Bitmap is not serializable, so the picture is written by hand as PNG bytes
	private void writeObject(java.io.ObjectOutputStream stream)
			throws IOException {
		// The five transform floats and the data object are always written; without a bitmap the
		// object holds no image bytes.
		stream.writeFloat(this.scaleX );
		stream.writeFloat(this.scaleY );
		stream.writeFloat(this.rotation );
		stream.writeFloat(this.x );
		stream.writeFloat(this.y );
		NotePicture.BitmapDataObject bitmapDataObject = new NotePicture.BitmapDataObject();
		bitmapDataObject.path = this.path;
		if(bitmap != null)
		{
			ByteArrayOutputStream stream_temp = new ByteArrayOutputStream();
			// PNG is lossless, so the quality argument 100 has no effect on the bytes written.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream_temp);
			
			bitmapDataObject.imageByteArray =  stream_temp.toByteArray();
		}
		stream.writeObject(bitmapDataObject);
	}

	private void readObject(java.io.ObjectInputStream stream)
			throws IOException, ClassNotFoundException 
	{
		// The read order must match the write order in writeObject exactly: scaleX, scaleY,
		// rotation, x, y, then the data object with the path and image bytes.
		this.scaleX = stream.readFloat();
		this.scaleY = stream.readFloat();
		this.rotation = stream.readFloat();
		this.x = stream.readFloat();
		this.y = stream.readFloat();
		NotePicture.BitmapDataObject bitmapDataObject = (NotePicture.BitmapDataObject)stream.readObject();
		// resizedBitmap is not in the stream and stays null after reading.
		path = bitmapDataObject.path;
		if(bitmapDataObject.imageByteArray != null)
			bitmap = BitmapFactory.decodeByteArray(bitmapDataObject.imageByteArray, 0, bitmapDataObject.imageByteArray.length);
	}
	
	public NotePicture() {
		
	}
	
	/**
	 * The copy gets a fresh UUID, so it is a new entity rather than the same picture;
	 * resizedBitmap is not copied and stays null.
	 */
	public NotePicture clone()
	{
	    NotePicture clone = new NotePicture();
        
        clone.setUuid( UUID.randomUUID().toString() );
        
        // createBitmap gives the clone its own bitmap object, so recycling the original does not
        // touch the clone's.
        if ( this.bitmap != null ) clone.setBitmap( Bitmap.createBitmap( this.bitmap ) );
        clone.setScaleX( this.scaleX );
        clone.setScaleY( this.scaleY );
        clone.setRotation( this.rotation );
        clone.setX( this.x );
        clone.setY( this.y );
        clone.setPath( this.path );
        
        return clone;
	}
	
	public Bitmap getBitmap() {
		return bitmap;
	}
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	public float getScaleX() {
		return scaleX;
	}
	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}
	public float getScaleY() {
		return scaleY;
	}
	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}
	public float getRotation() {
		return rotation;
	}
	public void setRotation(float rotation) {
		this.rotation = rotation;
	}
	public float getX() {
		return x;
	}
	public void setX(float x) {
		this.x = x;
	}
	public float getY() {
		return y;
	}
	public void setY(float y) {
		this.y = y;
	}
	public Bitmap getResizedBitmap() {
		return resizedBitmap;
	}
	public void setResizedBitmap(Bitmap resizedBitmap) {
		this.resizedBitmap = resizedBitmap;
	}
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
}
