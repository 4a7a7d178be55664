/*
 * Gives other components access to the temp_delete_picture table as a content provider, backed by
 * the database that DatabaseHelper opens in onCreate and copies into place if needed. uriMatcher
 * first sorts each request URI into one of four shapes: the whole table, one row by numeric _id,
 * rows by a path value, or rows by a version value. Query, delete and update turn the keyed shapes
 * into an extra WHERE condition, while insert accepts only the whole-table shape. After each
 * change the content resolver is notified, so cursors that watch the URI can reload.
 */
package com.braravia.taskNwrite.whiteboard.persistency;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

public class TempDeletePictureContentProvider extends ContentProvider
{
	// table name
	private final static String TABLE_TEMP_DELETE_PICTURE = "temp_delete_picture";
	/**
	 * Base for the row URIs that insert returns, such as .../temp_delete_picture/7.
	 */
	private static Uri CONTENT_URI = Uri.parse( "content://" + "com.braravia.taskNwrite.whiteboard.persistency.tempdeletepicturecontentprovider" + "/" + TABLE_TEMP_DELETE_PICTURE );
	private DatabaseHelper dbHelper;
	private static final UriMatcher uriMatcher;
	
	/**
	 * Match codes returned by uriMatcher; each switch below branches on them.
	 */
	private static final int TEMP_DELETE_PICTURE = 1;
	private static final int TEMP_DELETE_PICTURE_ID = 2;
	private static final int TEMP_DELETE_PICTURE_PATH = 3;
	private static final int TEMP_DELETE_PICTURE_VERSION = 4;
	
	static
	{
		// these uris are parsed but not kept
		Uri.parse( "content://" + "com.braravia.taskNwrite.whiteboard.persistency.tempdeletepicturecontentprovider" + "/" + TABLE_TEMP_DELETE_PICTURE.toLowerCase( ) );
		Uri.parse( "content://" + "com.braravia.taskNwrite.whiteboard.persistency.tempdeletepicturecontentprovider" + "/" + TABLE_TEMP_DELETE_PICTURE.toLowerCase( ) + "/" + "path" );
		Uri.parse( "content://" + "com.braravia.taskNwrite.whiteboard.persistency.tempdeletepicturecontentprovider" + "/" + TABLE_TEMP_DELETE_PICTURE.toLowerCase( ) + "/" + "version" );
		// NO_MATCH is the code for a URI that fits no pattern; each switch sends it to its default
		// branch, which throws IllegalArgumentException.
		uriMatcher = new UriMatcher( UriMatcher.NO_MATCH );
		uriMatcher.addURI( "com.braravia.taskNwrite.whiteboard.persistency.tempdeletepicturecontentprovider" , TABLE_TEMP_DELETE_PICTURE.toLowerCase( ) , TEMP_DELETE_PICTURE );
		// The # wildcard matches only a segment of digits, so the _id value later placed unquoted
		// into SQL is always numeric.
		uriMatcher.addURI( "com.braravia.taskNwrite.whiteboard.persistency.tempdeletepicturecontentprovider" , TABLE_TEMP_DELETE_PICTURE.toLowerCase( ) + "/#" , TEMP_DELETE_PICTURE_ID );
		// The * wildcard matches exactly one segment, so a path that contains a slash must be
		// percent-encoded to reach this pattern; getPathSegments returns it decoded.
		uriMatcher.addURI( "com.braravia.taskNwrite.whiteboard.persistency.tempdeletepicturecontentprovider" , TABLE_TEMP_DELETE_PICTURE.toLowerCase( ) + "/path/*" , TEMP_DELETE_PICTURE_PATH );
		uriMatcher.addURI( "com.braravia.taskNwrite.whiteboard.persistency.tempdeletepicturecontentprovider" , TABLE_TEMP_DELETE_PICTURE.toLowerCase( ) + "/version/*" , TEMP_DELETE_PICTURE_VERSION );
		
	}
	private static HashMap< String , String > projectionMap;
	static
	{
		// Maps each column name a caller may request to the table column; it is used only for
		// whole-table queries.
		projectionMap = new HashMap< String , String >( );
		projectionMap.put( "_id" , "_id" );
		projectionMap.put( "path" , "path" );
		projectionMap.put( "version" , "version" );
	}
	
	@Override
	public boolean onCreate( )
	{
		// Building the helper here can copy the bundled database on first start, before any
		// request is served.
		dbHelper = new DatabaseHelper( this.getContext( ) , true );
		return dbHelper != null;
	}
	
	@Override
	public Cursor query( Uri uri , String[ ] projection , String selection , String[ ] selectionArgs , String sortOrder )
	{
		SQLiteDatabase db = dbHelper.getReadableDatabase( );
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder( );
		switch( uriMatcher.match( uri ) )
		{
			case TEMP_DELETE_PICTURE:
				qb.setTables( TABLE_TEMP_DELETE_PICTURE );
				// Only this case routes the projection through projectionMap; the keyed cases pass
				// the requested columns unchanged.
				qb.setProjectionMap( projectionMap );
				break;
			case TEMP_DELETE_PICTURE_ID:
				qb.setTables( TABLE_TEMP_DELETE_PICTURE );
				// Segment 0 is the table name and segment 1 is the id, so
				// .../temp_delete_picture/7 adds _id=7.
				qb.appendWhere( "_id" + "=" + uri.getPathSegments( ).get( 1 ) );
				break;
			case TEMP_DELETE_PICTURE_PATH:
				qb.setTables( TABLE_TEMP_DELETE_PICTURE );
				// sqlEscapeString wraps the value in single quotes and doubles any inner quote, so
				// a'b becomes 'a''b' and cannot end the literal early.
				qb.appendWhere( "path" + "=" + DatabaseUtils.sqlEscapeString( uri.getPathSegments( ).get( 2 ) ) );
				break;
			case TEMP_DELETE_PICTURE_VERSION:
				qb.setTables( TABLE_TEMP_DELETE_PICTURE );
				qb.appendWhere( "version" + "=" + DatabaseUtils.sqlEscapeString( uri.getPathSegments( ).get( 2 ) ) );
				break;
			default:
				throw new IllegalArgumentException( "Unknown URL " + uri );
		}
		//	Get the database and run the query
		sortOrder = TextUtils.isEmpty( sortOrder ) ? "_id" + " ASC" : sortOrder;
		
		// The builder ANDs the caller's selection and arguments with any condition appended above.
		Cursor c = qb.query( db , projection , selection , selectionArgs , null , null , sortOrder );
		
		// Tell the cursor what uri to watch, so it knows when its source data changes
		c.setNotificationUri( getContext( ).getContentResolver( ) , uri );
		return c;
	}
	
	@Override
	public String getType( Uri uri )
	{
		String str = "";
		// The whole-table shape reports a directory type; the three keyed shapes report a
		// single-item type.
		switch( uriMatcher.match( uri ) )
		{
			case TEMP_DELETE_PICTURE:
				str = "vnd.android.cursor.dir/vnd.com.braravia.taskNwrite.persistency.temp_delete_picture";
				break;
			case TEMP_DELETE_PICTURE_ID:
				str = "vnd.android.cursor.item/vnd.com.braravia.taskNwrite.persistency.temp_delete_picture";
				break;
			case TEMP_DELETE_PICTURE_PATH:
				str = "vnd.android.cursor.item/vnd.com.braravia.taskNwrite.persistency.temp_delete_picture";
				break;
			case TEMP_DELETE_PICTURE_VERSION:
				str = "vnd.android.cursor.item/vnd.com.braravia.taskNwrite.persistency.temp_delete_picture";
				break;
			default:
				throw new IllegalArgumentException( "Unknown URL " + uri );
		}
		return str;
	}
	
	@Override
	public Uri insert( Uri uri , ContentValues initialValues )
	{
		SQLiteDatabase db = dbHelper.getWritableDatabase( );
		// The caller's values are copied, and a null argument becomes an empty set.
		ContentValues values = initialValues != null ? new ContentValues( initialValues ) : new ContentValues( );
		long rowId;
		// Validate the requested uri
		if( uriMatcher.match( uri ) != TEMP_DELETE_PICTURE )
		{
			throw new IllegalArgumentException( "Unknown URL " + uri );
		}
		// SQLiteDatabase.insert returns -1 on failure, so only a positive row id counts as
		// success.
		rowId = db.insert( TABLE_TEMP_DELETE_PICTURE , TABLE_TEMP_DELETE_PICTURE , values );
		if( rowId > 0 )
		{
			Uri rowUri = ContentUris.withAppendedId( CONTENT_URI , rowId );
			// Observers are notified on the new row's URI, not on the URI that was passed in.
			getContext( ).getContentResolver( ).notifyChange( rowUri , null );
			return rowUri;
		}
		throw new SQLException( "Failed to insert row into " + uri );
	}
	
	@Override
	public int delete( Uri uri , String where , String[ ] whereArgs )
	{
		int affected;
		SQLiteDatabase db = dbHelper.getWritableDatabase( );
		String value;
		switch( uriMatcher.match( uri ) )
		{
			case TEMP_DELETE_PICTURE:
				affected = db.delete( TABLE_TEMP_DELETE_PICTURE , where , whereArgs );
				break;
			case TEMP_DELETE_PICTURE_ID:
				value = uri.getPathSegments( ).get( 1 );
				// The id condition is joined with the caller's where in parentheses. Because the
				// key is inlined, whereArgs still bind only the caller's placeholders: a delete on
				// .../7 with where version = ? becomes _id=7 AND (version = ?).
				affected = db.delete( TABLE_TEMP_DELETE_PICTURE , "_id" + "=" + value + ( !TextUtils.isEmpty( where ) ? " AND (" + where + ')' : "" ) , whereArgs );
				break;
			case TEMP_DELETE_PICTURE_PATH:
				value = DatabaseUtils.sqlEscapeString( uri.getPathSegments( ).get( 2 ) );
				affected = db.delete( TABLE_TEMP_DELETE_PICTURE , "path" + "=" + value + ( !TextUtils.isEmpty( where ) ? " AND (" + where + ')' : "" ) , whereArgs );
				break;
			case TEMP_DELETE_PICTURE_VERSION:
				value = DatabaseUtils.sqlEscapeString( uri.getPathSegments( ).get( 2 ) );
				affected = db.delete( TABLE_TEMP_DELETE_PICTURE , "version" + "=" + value + ( !TextUtils.isEmpty( where ) ? " AND (" + where + ')' : "" ) , whereArgs );
				break;
			default:
				throw new IllegalArgumentException( "Unknown URL " + uri );
		}
		// The passed URI is notified even when no row was removed.
		getContext( ).getContentResolver( ).notifyChange( uri , null );
		return affected;
	}
	
	@Override
	public int update( Uri uri , ContentValues values , String where , String[ ] whereArgs )
	{
		int affected;
		SQLiteDatabase db = dbHelper.getWritableDatabase( );
		String value;
		switch( uriMatcher.match( uri ) )
		{
			case TEMP_DELETE_PICTURE:
				affected = db.update( TABLE_TEMP_DELETE_PICTURE , values , where , whereArgs );
				break;
			case TEMP_DELETE_PICTURE_ID:
				value = uri.getPathSegments( ).get( 1 );
				// Joins the conditions as delete does: the key condition comes first, and the
				// caller's where is added in parentheses only when it is not empty.
				affected = db.update( TABLE_TEMP_DELETE_PICTURE , values , "_id" + "=" + value + ( !TextUtils.isEmpty( where ) ? " AND (" + where + ')' : "" ) , whereArgs );
				break;
			case TEMP_DELETE_PICTURE_PATH:
				value = DatabaseUtils.sqlEscapeString( uri.getPathSegments( ).get( 2 ) );
				affected = db.update( TABLE_TEMP_DELETE_PICTURE , values , "path" + "=" + value + ( !TextUtils.isEmpty( where ) ? " AND (" + where + ')' : "" ) , whereArgs );
				break;
			case TEMP_DELETE_PICTURE_VERSION:
				value = DatabaseUtils.sqlEscapeString( uri.getPathSegments( ).get( 2 ) );
				affected = db.update( TABLE_TEMP_DELETE_PICTURE , values , "version" + "=" + value + ( !TextUtils.isEmpty( where ) ? " AND (" + where + ')' : "" ) , whereArgs );
				break;
			default:
				throw new IllegalArgumentException( "Unknown URL " + uri );
		}
		// Observers of the passed URI are notified even when affected is 0.
		getContext( ).getContentResolver( ).notifyChange( uri , null );
		return affected;
	}
}
