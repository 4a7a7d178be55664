/*
 * Builds one NoteBlock from three content-provider queries that load runs in a fixed order: the
 * running block, then that block's running notes, then the running pictures. Each step depends on
 * the one before it. loadNotes filters by the uuid that loadBlock stored in noteBlock, and
 * loadPictures attaches pictures only through the notesByUuid map that loadNotes fills. Notes
 * stored in the older serialized form are converted while loading, rescaled and written back
 * through NoteWriter. The map lasts for a single load call, and noteBlock is replaced on every
 * call.
 */
package com.braravia.taskNwrite.whiteboard.persistency.sync;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import an.stop.Stopwatch;

import com.braravia.util.GsonHolder;
import com.braravia.taskNnote.taskModel.DrawPathFeature;
import com.braravia.taskNnote.taskModel.Note;
import com.braravia.taskNnote.taskModel.NoteBlock;
import com.braravia.taskNnote.taskModel.NotePicture;
import com.braravia.taskNnote.taskModel.Note_v2;
import com.braravia.taskNnote.taskModel.Paper;
import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;
import com.braravia.taskNwrite.AppSettings;
import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.whiteboard.persistency.NoteBlockContentProvider;
import com.braravia.taskNwrite.whiteboard.persistency.NoteContentProvider;
import com.braravia.taskNwrite.whiteboard.persistency.NotePictureContentProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads a NoteBlock with its notes and pictures and gives the NoteBlock object back at the end with load().
 */
public final class NoteBlockLoader
{
	private final Context context;
	
	private NoteBlock noteBlock;
	private final String task_uuid;
	/**
	 * Maps each note uuid to its loaded note; loadNotes builds it, loadPictures reads it, and load
	 * sets it to null when it finishes.
	 */
	private HashMap< String , Note_v2 > notesByUuid;
	
	public NoteBlockLoader( Context context , String task_uuid )
	{
		this.task_uuid = task_uuid;
		this.context = context;
	}
	
	/**
	 * The main NoteBlock and sub data (Notes, NotePictures) to give back a complete NoteBlock object.
	 */
	public NoteBlock load( boolean loadBitmaps , boolean anyTask )
	{
		// New objects are made on each call, so a loader can be reused without mixing in results
		// from earlier loads.
		this.notesByUuid = new HashMap< String , Note_v2 >( );
		this.noteBlock = new NoteBlock( );
		loadBlock( context , anyTask );
		loadNotes( context );
		loadPictures( context , loadBitmaps );
		notesByUuid = null;
		return noteBlock;
	}
	
	/**
	 * Load note block. If anyTask is true the first running note block is loaded. If anyTask is false you get the running note block of task_uuid.
	 */
	private synchronized void loadBlock( Context context , boolean anyTask )
	{
		Uri allNoteBlocks = NoteBlockContentProvider.CONTENT_URI;
		String[ ] columns = new String[ ] { "_id" , "uuid" , "task_uuid" , "life_cycle_state" , "synchronized_state" };
		Cursor noteBlockCursor;
		String[ ] selectionArgs =
			{
				""
			};
		String[ ] selectionArgs2 =
			{
			        "" ,
			        ""
			};
		// The life-cycle state is stored as the enum ordinal, so the RUNNING ordinal is passed as
		// a string argument.
		if( anyTask )
		{
			selectionArgs[ 0 ] = TaskLifeCycle.LifeCycleStateType.RUNNING.ordinal( ) + "";
			noteBlockCursor = context.getContentResolver( ).query( allNoteBlocks , columns , "life_cycle_state = ?" , selectionArgs , null );
		}
		else
		{
			selectionArgs2[ 0 ] = TaskLifeCycle.LifeCycleStateType.RUNNING.ordinal( ) + "";
			selectionArgs2[ 1 ] = this.task_uuid;
			noteBlockCursor = context.getContentResolver( ).query( allNoteBlocks , columns , "life_cycle_state = ? AND task_uuid = ?" , selectionArgs2 , null );
		}
		if( noteBlockCursor != null )
		{
			if( noteBlockCursor.getCount( ) > 0 )
			{
				// With anyTask, the break below makes the first row win; otherwise each matching
				// row overwrites the fields and the last one read stays.
				while( noteBlockCursor.moveToNext( ) )
				{
					noteBlock.setUuid( getStringColumn( noteBlockCursor , "uuid" ) );
					int state_ID = getIntColumn( noteBlockCursor , "synchronized_state" );
					// The stored number indexes values(); a value outside the enum's range throws
					// ArrayIndexOutOfBoundsException.
					noteBlock.setSynchronizedState( TaskLifeCycle.SynchronizedStateType.values( )[ state_ID ] );
					state_ID = getIntColumn( noteBlockCursor , "life_cycle_state" );
					noteBlock.setLifeCycleState( TaskLifeCycle.LifeCycleStateType.values( )[ state_ID ] );
					noteBlock.setTaskUuid( getStringColumn( noteBlockCursor , "task_uuid" ) );
					if( anyTask )
					{
						break;
					}
				}
			}
			noteBlockCursor.close( );
		}
	}
	
	private synchronized void loadNotes( Context context )
	{
		Uri allNotes = NoteContentProvider.CONTENT_URI;
		String[ ] columns = new String[ ] { "_id" , "uuid" , "note_block_uuid" , "note_content" , "life_cycle_state" , "note_number" , "thumbnail_png_path" , "synchronized_state" };
		String[ ] selectionArgs =
			{
			        TaskLifeCycle.LifeCycleStateType.RUNNING.ordinal( ) + "" , noteBlock.getUuid( )
			};
		// Sorting by ascending note_number puts the lowest-numbered note first in the list.
		String sortOrder = "note_number" + " ASC";
		
		Cursor noteCursor = context.getContentResolver( ).query( allNotes , columns , "life_cycle_state = ? AND note_block_uuid = ?" , selectionArgs , sortOrder );
		if( noteCursor != null )
		{
			if( noteCursor.getCount( ) > 0 )
			{
				while( noteCursor.moveToNext( ) )
				{
					if( noteBlock != null )
					{
						String note_content = getStringColumn( noteCursor , "note_content" );
						Note_v2 note_v2 = null;
						try
						{
							// Gson returns null for empty content, and such a row is skipped
							// without trying the legacy path; only a parse exception leads to
							// convertLegacyNote.
							note_v2 = GsonHolder.getInstance( ).getGson( ).fromJson( note_content , Note_v2.class );
							if( note_v2 != null )
							{
								note_v2.setUuid( getStringColumn( noteCursor , "uuid" ) );
								noteBlock.getNotes( ).add( note_v2 );
								// This is set again after every add, but it always points at
								// element 0, so the current note ends up as the lowest-numbered
								// one.
								noteBlock.setCurrentNote( noteBlock.getNotes( ).get( 0 ) );
								// The picture list starts empty here; loadPictures fills it later.
								note_v2.setNotePictures( new ArrayList< NotePicture >( ) );
								note_v2.setThumbnail_png_path( getStringColumn( noteCursor , "thumbnail_png_path" ) );
								note_v2.setNoteNumber( getIntColumn( noteCursor , "note_number" ) );
								int state_ID = getIntColumn( noteCursor , "synchronized_state" );
								note_v2.setSynchronizedState( TaskLifeCycle.SynchronizedStateType.values( )[ state_ID ] );
								state_ID = getIntColumn( noteCursor , "life_cycle_state" );
								note_v2.setLifeCycleState( TaskLifeCycle.LifeCycleStateType.values( )[ state_ID ] );
								// The uuid from the row replaces any uuid in the JSON, so pictures
								// link to the note by the database value.
								this.notesByUuid.put( note_v2.getUuid( ) , note_v2 );
							}
						}
						catch( Exception e )
						{
							// A note that is neither JSON nor a legacy note converts to null and is
							// left out.
							Note_v2 convertedNote = convertLegacyNote( note_content );
							if( convertedNote != null )
							{
								// A converted note keeps the uuid, number and states of the
								// deserialized object, not the row's columns.
								noteBlock.getNotes( ).add( convertedNote );
								noteBlock.setCurrentNote( noteBlock.getNotes( ).get( 0 ) );
								this.notesByUuid.put( convertedNote.getUuid( ) , convertedNote );
							}
						}
					}
				}
				noteCursor.close( );
				noteCursor = null;
			}
			else
			{
				noteCursor.close( );
				noteCursor = null;
			}
		}
	}
	
	private Note_v2 convertLegacyNote( String note_content )
	{
		if( note_content != null )
		{
			Note note = null;
			try
			{
				// The content is passed to Stopwatch.deserialize and cast to Note; an IOException
				// or ClassNotFoundException is logged and leaves note null, so the method returns
				// null.
				note = (Note) Stopwatch.deserialize( note_content );
			}
			catch( IOException e )
			{
				android.util.Log.d( "Notes create in DB" , "Notes is not serializable" + e.getMessage( ) );
			}
			catch( ClassNotFoundException e )
			{
				android.util.Log.d( "Notes create in DB" , "Notes is not serializable" + e.getMessage( ) );
			}
			if( note != null )
			{
				Note_v2 note_v2 = new Note_v2( );
				note_v2.setUuid( note.getUuid( ) );
				// Legacy notes get the CARO paper type, an empty thumbnail path and version 0.
				note_v2.setBgType( Paper.PaperType.CARO );
				note_v2.setDrawPathFeatures( scaleDrawPathFeatures( note.getDrawPathFeatures( ) ) );
				note_v2.setDrawPathFeaturesForward( scaleDrawPathFeatures( note.getDrawPathFeaturesForward( ) ) );
				note_v2.setGestures( note.getGestures( ) );
				note_v2.setGesturesForward( note.getGesturesForward( ) );
				note_v2.setLifeCycleState( note.getLifeCycleState( ) );
				note_v2.setNoteNumber( note.getNoteNumber( ) );
				note_v2.setNotePictures( note.getNotePictures( ) );
				note_v2.setSynchronizedState( note.getSynchronizedState( ) );
				note_v2.setThumbnail_png_path( "" );
				note_v2.setVersion( 0 );
				// While loading, the converted note is written back through NoteWriter under the
				// current block's uuid.
				new NoteWriter( null , note_v2 ).updateConvertedNote( context , noteBlock.getUuid( ) );
				return note_v2;
			}
		}
		return null;
	}
	
	/**
	 * Turns point coordinates and stroke width into multiples of the line distance, changing each
	 * feature in place and replacing its point lists. With a line distance of 40, a point at x 80
	 * becomes 2.0 and a stroke width of 4 becomes 0.1. A null list becomes a new empty list.
	 */
	private static ArrayList< DrawPathFeature > scaleDrawPathFeatures( ArrayList< DrawPathFeature > drawPathFeatures )
	{
		if( drawPathFeatures == null )
		{
			drawPathFeatures = new ArrayList< DrawPathFeature >( );
		}
		else if( drawPathFeatures != null )
		{
			for( DrawPathFeature dpf : drawPathFeatures )
			{
				// The divisor is read from AppSettings; with a line distance of 0, float division
				// gives infinity or NaN instead of throwing.
				dpf.setStrokeWidth( dpf.getStrokeWidth( ) / AppSettings.getInstance( ).getLineDistance( ) );
				ArrayList< Float > scaledX = new ArrayList< Float >( );
				for( Float x : dpf.getX_point( ) )
				{
					scaledX.add( x.floatValue( ) / AppSettings.getInstance( ).getLineDistance( ) );
				}
				dpf.setX_point( scaledX );
				
				ArrayList< Float > scaledY = new ArrayList< Float >( );
				for( Float y : dpf.getY_point( ) )
				{
					scaledY.add( y.floatValue( ) / AppSettings.getInstance( ).getLineDistance( ) );
				}
				dpf.setY_point( scaledY );
			}
		}
		return drawPathFeatures;
	}
	
	/**
	 * Loads the running note pictures and attaches them to their loaded notes.
	 *
	 * @param context
	 *            the context
	 * @param loadBitmaps
	 *            whether the picture bitmaps are decoded
	 */
	private synchronized void loadPictures( Context context , boolean loadBitmaps )
	{
		Uri allNotePictures = NotePictureContentProvider.CONTENT_URI;
		String[ ] columns = new String[ ] { "_id" , "uuid" , "note_uuid" , "path" , "scale_x" , "scale_y" , "rotation" , "x_pos" , "y_pos", "life_cycle_state" , "synchronized_state" };
		String[ ] selectionArgs =
			{
			        TaskLifeCycle.LifeCycleStateType.RUNNING.ordinal( ) + ""
			};
		// This query is not limited to the block's notes; the map lookup below drops rows whose
		// note_uuid has no loaded note.
		Cursor notePictureCursor = context.getContentResolver( ).query( allNotePictures , columns , "life_cycle_state = ?" , selectionArgs , null );
		
		if( notePictureCursor != null )
		{
			if( notePictureCursor.getCount( ) > 0 )
			{
				while( notePictureCursor.moveToNext( ) )
				{
					String uuid = getStringColumn( notePictureCursor , "note_uuid" );
					Note_v2 note_v2 = this.notesByUuid.get( uuid );
					if( note_v2 != null )
					{
						NotePicture notePicture = new NotePicture( );
						notePicture.setPath( getStringColumn( notePictureCursor , "path" ) );
						
						notePicture.setScaleX( getFloatColumn( notePictureCursor , "scale_x" ) );
						notePicture.setScaleY( getFloatColumn( notePictureCursor , "scale_y" ) );
						notePicture.setRotation( getFloatColumn( notePictureCursor , "rotation" ) );
						notePicture.setX( getFloatColumn( notePictureCursor , "x_pos" ) );
						notePicture.setY( getFloatColumn( notePictureCursor , "y_pos" ) );
						// With loadBitmaps false, a picture keeps only its placement data and
						// path, and no file is read.
						if( loadBitmaps )
							loadBitmap( notePicture );
						notePicture.setUuid( getStringColumn( notePictureCursor , "uuid" ) );
						int state_ID = getIntColumn( notePictureCursor , "synchronized_state" );
						notePicture.setSynchronizedState( TaskLifeCycle.SynchronizedStateType.values( )[ state_ID ] );
						state_ID = getIntColumn( notePictureCursor , "life_cycle_state" );
						notePicture.setLifeCycleState( TaskLifeCycle.LifeCycleStateType.values( )[ state_ID ] );
						note_v2.getNotePictures( ).add( notePicture );
					}
				}
				
				notePictureCursor.close( );
			}
			else
			{
				notePictureCursor.close( );
			}
		}
	}
	
	/**
	 * Load bitmap.
	 *
	 * @param notePicture
	 *            the note picture
	 */
	private synchronized void loadBitmap( NotePicture notePicture )
	{
		// Decodes the picture file at the stored path into a 32-bit ARGB bitmap; a missing file
		// gives the cancel96 drawable instead.
		BitmapFactory.Options options = new BitmapFactory.Options( );
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		File file = new File( notePicture.getPath( ) );
		
		Bitmap picture_bitmap = null;
		try( FileInputStream pictureStream = new FileInputStream( file ) )
		{
			// decodeStream returns null for data it cannot decode, and that null is stored on the
			// picture.
			picture_bitmap = BitmapFactory.decodeStream( pictureStream , null , options );
		}
		catch( FileNotFoundException e )
		{
			picture_bitmap = BitmapFactory.decodeResource( context.getResources( ) , R.drawable.cancel96 );
			e.printStackTrace( );
		}
		catch( IOException e )
		{
			// Only closing failed; the bitmap is already decoded.
			e.printStackTrace( );
		}
		notePicture.setBitmap( picture_bitmap );
		picture_bitmap = null;
	}
	
	/**
	 * Gets the int column.
	 *
	 * @param cursor
	 *            the cursor
	 * @param columnName
	 *            the column name
	 * @return the int column
	 */
	private static int getIntColumn( Cursor cursor , String columnName )
	{
		// The name must be one of the queried columns; otherwise getColumnIndex returns -1, which
		// is not a valid column to read.
		int columnIndex = cursor.getColumnIndex( columnName );
		return cursor.getInt( columnIndex );
	}
	
	/**
	 * Gets the string column.
	 *
	 * @param cursor
	 *            the cursor
	 * @param columnName
	 *            the column name
	 * @return the string column
	 */
	private static String getStringColumn( Cursor cursor , String columnName )
	{
		int columnIndex = cursor.getColumnIndex( columnName );
		return cursor.getString( columnIndex );
	}
	
	/**
	 * Gets the float column.
	 *
	 * @param cursor
	 *            the cursor
	 * @param columnName
	 *            the column name
	 * @return the float column
	 */
	private static Float getFloatColumn( Cursor cursor , String columnName )
	{
		int columnIndex = cursor.getColumnIndex( columnName );
		// The float from the cursor is boxed into a Float for the NotePicture setters.
		return cursor.getFloat( columnIndex );
	}
	
}
