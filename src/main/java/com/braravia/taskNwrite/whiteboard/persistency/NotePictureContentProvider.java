/*
 * Exposes the note_picture SQLite table as an Android ContentProvider reached through CONTENT_URI.
 * A static UriMatcher maps each incoming URI to one of fourteen codes: the whole table, one row by
 * numeric _id, or the rows whose named column equals the last path segment. query, delete and
 * update each switch on that code, build a WHERE condition from the URI, join it with any caller
 * selection, and run it on a database obtained from dbHelper, which onCreate must have set first.
 * insert accepts only the bare table URI. insert, delete and update notify the content resolver,
 * so cursors registered by query can refresh.
 */
package com.braravia.taskNwrite.whiteboard.persistency;

import android.content.ContentProvider;
import android.content.ContentResolver;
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
import java.util.List;

public class NotePictureContentProvider extends ContentProvider
{    
	/**
	 * Assigned in onCreate and used by query, insert, delete and update to get a readable or
	 * writable database, so those methods rely on onCreate having run first.
	 */
	private DatabaseHelper dbHelper;
	
	// constants for identifying the URI
	private static final int URI_ALL 		= 1;
	private static final int URI_ID 		= 2;
	/**
	 * Codes 3 to 14 each bind one column name to a three-segment path whose last segment is the
	 * value to compare, so every handler for them reads getPathSegments().get(2).
	 */
	private static final int URI_UUID 		= 3;
	private static final int URI_PATH 		= 4;
	private static final int URI_NOTE_UUID 	= 5;
	private static final int URI_SCALE_X	= 6;    
	private static final int URI_SCALE_Y	= 7;    
	private static final int URI_X_POS		= 8;  
	private static final int URI_Y_POS		= 9;  
	private static final int URI_ROTATION 	= 10;    
	private static final int URI_CONTENT 	= 11;    
	private static final int URI_SYNC_STATE = 12;  
	private static final int URI_VERSION 	= 13;     
	private static final int URI_PHASE 		= 14;    
				
	// note type
	private static final String MIME_SUBTYPE = ".com.braravia.taskNwrite.persistency.";
	/**
	 * Shared suffix of the directory and item MIME types that getType returns.
	 */
	private static final String TYPE =  "/vnd" + MIME_SUBTYPE + "note_picture";
		
	// identifying the provider
	private static final String AUTHORITY = "com.braravia.taskNwrite.whiteboard.persistency.notepicturecontentprovider";
    
    // URI for note
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + "note_picture");
	
	// column names in the returned cursor
	private static HashMap<String, String> projectionMap;
	
	// UriMatcher
    private static final UriMatcher uriMatcher;
    
    /**
     * Runs once when the class loads, so uriMatcher and projectionMap are filled before any
     * provider method can use them.
     */
    static 
    {
    	// URIs of the single columns; the parsed results are not kept
    	Uri.parse("content://" + AUTHORITY + "/" + "note_picture");
    	Uri.parse("content://" + AUTHORITY + "/" + "note_picture" + "/uuid");
    	Uri.parse("content://" + AUTHORITY + "/" + "note_picture" + "/path");
    	Uri.parse("content://" + AUTHORITY + "/" + "note_picture" + "/note_uuid");
    	Uri.parse("content://" + AUTHORITY + "/" + "note_picture" + "/scale_x");
    	Uri.parse("content://" + AUTHORITY + "/" + "note_picture" + "/scale_y");
    	Uri.parse("content://" + AUTHORITY + "/" + "note_picture" + "/x_pos");
    	Uri.parse("content://" + AUTHORITY + "/" + "note_picture" + "/y_pos");
    	Uri.parse("content://" + AUTHORITY + "/" + "note_picture" + "/rotation");
    	Uri.parse("content://" + AUTHORITY + "/" + "note_picture" + "/content");
    	Uri.parse("content://" + AUTHORITY + "/" + "note_picture" + "/synchronized_state");
    	Uri.parse("content://" + AUTHORITY + "/" + "note_picture" + "/version");
    	Uri.parse("content://" + AUTHORITY + "/" + "note_picture" + "/life_cycle_state");
        	
    	// NO_MATCH is returned for the root and for any path not registered below, which sends
    	// unknown URIs to the default branch of every switch.
    	uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    	
    	// defining how to match the URIs
        uriMatcher.addURI(AUTHORITY, "note_picture", URI_ALL);
        // '#' matches only a segment of digits, so note_picture/12 gives URI_ID while
        // note_picture/abc matches nothing; '*' in the column patterns below matches any single
        // segment.
        uriMatcher.addURI(AUTHORITY, "note_picture" + "/#", URI_ID);
        // For note_picture/uuid/abc the path segments are [note_picture, uuid, abc], hence get(2)
        // in the handlers; an unencoded slash inside the value adds segments, and the URI then
        // matches none of these patterns.
        uriMatcher.addURI(AUTHORITY, "note_picture" + "/" + "uuid" 				+ "/*", URI_UUID);
        uriMatcher.addURI(AUTHORITY, "note_picture" + "/" + "path" 				+ "/*", URI_PATH);
        uriMatcher.addURI(AUTHORITY, "note_picture" + "/" + "note_uuid" 		+ "/*", URI_NOTE_UUID);
        uriMatcher.addURI(AUTHORITY, "note_picture" + "/" + "scale_x" 			+ "/*", URI_SCALE_X);
        uriMatcher.addURI(AUTHORITY, "note_picture" + "/" + "scale_y" 			+ "/*", URI_SCALE_Y);
        uriMatcher.addURI(AUTHORITY, "note_picture" + "/" + "x_pos" 	 		+ "/*", URI_X_POS);
        uriMatcher.addURI(AUTHORITY, "note_picture" + "/" + "y_pos" 	 		+ "/*", URI_Y_POS);
        uriMatcher.addURI(AUTHORITY, "note_picture" + "/" + "rotation" 			+ "/*", URI_ROTATION);
        uriMatcher.addURI(AUTHORITY, "note_picture" + "/" + "content" 			+ "/*", URI_CONTENT);
        uriMatcher.addURI(AUTHORITY, "note_picture" + "/" + "synchronized_state" + "/*", URI_SYNC_STATE);
        uriMatcher.addURI(AUTHORITY, "note_picture" + "/" + "version"			+ "/*", URI_VERSION);
        uriMatcher.addURI(AUTHORITY, "note_picture" + "/" + "life_cycle_state" 	+ "/*", URI_PHASE);
           
        
        // defining the specified names in the returned cursor
        projectionMap = new HashMap<String, String>();
        // Identity mapping from requested names to table columns, thirteen entries in all; only
        // the URI_ALL branch of query installs it, and there a null projection expands to these
        // columns.
        projectionMap.put("_id", 				"_id");		
        projectionMap.put("uuid", 				"uuid");				
        projectionMap.put("path", 				"path");				
        projectionMap.put("note_uuid",	 		"note_uuid"); 		
        projectionMap.put("scale_x",		 	"scale_x");		
        projectionMap.put("scale_y", 			"scale_y");			
        projectionMap.put("x_pos",				"x_pos");				
        projectionMap.put("y_pos",				"y_pos");				
        projectionMap.put("rotation", 			"rotation");			
        projectionMap.put("content",	 		"content"); 			
        projectionMap.put("synchronized_state",	"synchronized_state");	
        projectionMap.put("version", 			"version");			
        projectionMap.put("life_cycle_state", 	"life_cycle_state");		
    }

	/**
	 * Returns true once dbHelper is assigned; the database itself is obtained later by each
	 * operation through getReadableDatabase or getWritableDatabase.
	 */
	@Override
	public boolean onCreate() 
	{
        boolean result;
        
		dbHelper = new DatabaseHelper(getContext(), true);
        
		if(dbHelper != null)
		{
			result = true;
		}
		else
		{
			result = false;
		}
        
        return result;
	}

	
	/**
	 * Builds a SELECT on note_picture whose WHERE starts with the condition from the URI;
	 * SQLiteQueryBuilder joins the caller's selection to it with AND, and selectionArgs bind only
	 * placeholders in that selection, because the URI value is written into the SQL text.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,  String[] selectionArgs, String sortOrder) 
	{
		// building SQL statement
		SQLiteDatabase mydb = dbHelper.getReadableDatabase();
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		Cursor c = null;	
		// For note_picture/uuid/abc this is [note_picture, uuid, abc]; for note_picture/7 it is
		// [note_picture, 7].
		List<String> pathSegments = uri.getPathSegments();
		
		switch(uriMatcher.match(uri))
		{		
			case URI_ALL:
				qb.setTables("note_picture");
				// Only this branch sets the projection map, so mapped-column handling applies to
				// whole-table queries; the other branches pass the caller's projection to SQLite
				// as given.
				qb.setProjectionMap(projectionMap);
				
				break;
				
			case URI_ID:
						
				qb.setTables("note_picture");	
				// The '#' pattern already restricted this segment to digits, so note_picture/7
				// yields the condition _id=7.
				qb.appendWhere("_id" + "="+pathSegments.get(1));
				
				break;
				
			case URI_UUID:
				
				qb.setTables("note_picture");	
				// sqlEscapeString wraps the segment in single quotes and doubles any quote inside
				// it, so it's becomes 'it''s' and the value is compared as a string literal; every
				// column branch below uses the same quoting.
				qb.appendWhere("uuid" + "=" + DatabaseUtils.sqlEscapeString(pathSegments.get(2)));
				
				break;
			
			case URI_PATH:
				
				qb.setTables("note_picture");	
				qb.appendWhere("path" + "=" + DatabaseUtils.sqlEscapeString(pathSegments.get(2)));
				
				break; 	
				
			case URI_NOTE_UUID:
				
				qb.setTables("note_picture");	
				qb.appendWhere("note_uuid" + "=" + DatabaseUtils.sqlEscapeString(pathSegments.get(2)));
				
				break; 
				
			case URI_SCALE_X:
				
				qb.setTables("note_picture");	
				qb.appendWhere("scale_x" + "=" + DatabaseUtils.sqlEscapeString(pathSegments.get(2)));
				
				break; 
				
			case URI_SCALE_Y:
				
				qb.setTables("note_picture");	
				qb.appendWhere("scale_y" + "=" + DatabaseUtils.sqlEscapeString(pathSegments.get(2)));
				
				break; 
				
			case URI_X_POS:
				
				qb.setTables("note_picture");	
				qb.appendWhere("x_pos" + "=" + DatabaseUtils.sqlEscapeString(pathSegments.get(2)));
				
				break; 
				
			case URI_Y_POS:
				
				qb.setTables("note_picture");	
				qb.appendWhere("y_pos" + "=" + DatabaseUtils.sqlEscapeString(pathSegments.get(2)));
				
				break; 
				
			case URI_ROTATION:
				
				qb.setTables("note_picture");	
				qb.appendWhere("rotation" + "=" + DatabaseUtils.sqlEscapeString(pathSegments.get(2)));
				
				break; 
				
			case URI_CONTENT:
				
				qb.setTables("note_picture");	
				qb.appendWhere("content" + "=" + DatabaseUtils.sqlEscapeString(pathSegments.get(2)));
				
				break;
				
			case URI_SYNC_STATE:
				
				qb.setTables("note_picture");	
				qb.appendWhere("synchronized_state" + "=" + DatabaseUtils.sqlEscapeString(pathSegments.get(2)));
				
				break;
			
			case URI_VERSION:
				
				qb.setTables("note_picture");	
				qb.appendWhere("version" + "=" + DatabaseUtils.sqlEscapeString(pathSegments.get(2)));
				
				break;
					
			case URI_PHASE:
				
				qb.setTables("note_picture");	
				qb.appendWhere("life_cycle_state" + "=" + DatabaseUtils.sqlEscapeString(pathSegments.get(2)));
				
				break;
				
			default:
				// Reached for NO_MATCH as well, so an unregistered path fails before any query is
				// built or run.
				throw new IllegalArgumentException("Unknown URL " + uri);
		}

		// With an empty or null sortOrder the rows come back in ascending _id order; grouping and
		// having are not used.
		c = qb.query(mydb, projection, selection, selectionArgs, null, null,
				(TextUtils.isEmpty(sortOrder)?	"_id" + " ASC" : sortOrder));		
		
		// Make sure that potential listeners are getting notified
		c.setNotificationUri(getContext().getContentResolver(), uri);
				
		// The cursor is registered for change notifications on the request URI; the caller owns it
		// and is responsible for closing it.
		return c;		
	}

	
	/**
	 * Resolves a URI to its MIME type without opening the database: the table URI gets the
	 * directory type and every other matched URI gets the item type.
	 */
	@Override
	public String getType(Uri uri) 
	{
		String stringReturn = null;
		
		switch(uriMatcher.match(uri))
		{
		
			case URI_ALL:
				// Collection type, giving
				// vnd.android.cursor.dir/vnd.com.braravia.taskNwrite.persistency.note_picture.
				stringReturn = ContentResolver.CURSOR_DIR_BASE_TYPE + TYPE;
				break;
				
			case URI_ID:
				// Item type, giving
				// vnd.android.cursor.item/vnd.com.braravia.taskNwrite.persistency.note_picture.
				// Every column URI below returns this same item type.
				stringReturn = ContentResolver.CURSOR_ITEM_BASE_TYPE + TYPE;
				break;
							
			case URI_UUID:
				stringReturn = ContentResolver.CURSOR_ITEM_BASE_TYPE + TYPE;
				break;
				
			case URI_PATH:
				stringReturn = ContentResolver.CURSOR_ITEM_BASE_TYPE + TYPE;
				break;
				
			case URI_NOTE_UUID:
				stringReturn = ContentResolver.CURSOR_ITEM_BASE_TYPE + TYPE;
				break;
				
			case URI_SCALE_X:
				stringReturn = ContentResolver.CURSOR_ITEM_BASE_TYPE + TYPE;
				break;
				
			case URI_SCALE_Y:
				stringReturn = ContentResolver.CURSOR_ITEM_BASE_TYPE + TYPE;
				break;
			
			case URI_X_POS:
				stringReturn = ContentResolver.CURSOR_ITEM_BASE_TYPE + TYPE;
				break;
					
			case URI_Y_POS:
				stringReturn = ContentResolver.CURSOR_ITEM_BASE_TYPE + TYPE;
				break;
				
			case URI_ROTATION:
				stringReturn = ContentResolver.CURSOR_ITEM_BASE_TYPE + TYPE;
				break;
				
			case URI_CONTENT:
				stringReturn = ContentResolver.CURSOR_ITEM_BASE_TYPE + TYPE;
				break;
				
			case URI_SYNC_STATE:
				stringReturn = ContentResolver.CURSOR_ITEM_BASE_TYPE + TYPE;
				break;
				
			case URI_VERSION:
				stringReturn = ContentResolver.CURSOR_ITEM_BASE_TYPE + TYPE;
				break;
				
			case URI_PHASE:
				stringReturn = ContentResolver.CURSOR_ITEM_BASE_TYPE + TYPE;
				break;
	
			default:
				// Unknown URIs raise an exception here instead of returning null, so callers
				// asking for the type of a foreign path must be ready to catch it.
				throw new IllegalArgumentException("Unknown URL " + uri);	
		}
		
		return stringReturn;
	}

	
	/**
	 * Inserts one row and returns its URI, for example CONTENT_URI/42, which is also the URI whose
	 * observers are notified; every URI other than the bare table URI is refused.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues initialValues) 
	{
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values;
		long rowID;
		Uri rowUri = null;

		// arguments for inserted values
		if(initialValues != null)
		{
			// The copy constructor means the database receives a separate ContentValues object,
			// and a null argument becomes an empty set instead of failing.
			values = new ContentValues(initialValues);
		}
		else
		{
			values = new ContentValues();
		}
			
		
		switch(uriMatcher.match(uri))
		{
			case URI_ALL:
				// path is passed as the null-column hack: when values is empty, SQLite receives an
				// explicit NULL for path so the INSERT statement is still valid; the call returns
				// -1 when the insert fails.
				rowID = db.insert("note_picture", "path",	values);
				
				// Any non-positive row ID is raised as SQLException, so this branch returns only a
				// non-null row URI or throws.
				if(rowID > 0 )
				{
					rowUri = ContentUris.withAppendedId(CONTENT_URI, rowID);
					getContext().getContentResolver().notifyChange(rowUri, null);
				}
				else
				{
					throw new SQLException("Failed to insert row into " + uri);
				}
				break;
				
			default:
				throw new IllegalArgumentException("Unknown URL " + uri);
		}
		
		return rowUri;
	}

	
	/**
	 * Removes the rows the URI selects, narrowed by the caller's selection, and returns how many
	 * were removed; observers of the request URI are notified afterwards even when the count is
	 * zero.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) 
	{
        int count = 0;
        String id = null;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String selectionOfDelete;
        String value;
        
        
        switch(uriMatcher.match(uri))
        {
        	case URI_ALL:
        		// Passes the caller's selection unchanged; with a null selection
        		// SQLiteDatabase.delete removes every row of the table.
        		count = db.delete("note_picture", selection, selectionArgs);
        		break;
        		
	       	case URI_ID:		
	       		id = uri.getPathSegments().get(1);
	    		// The caller's selection is put in parentheses after the AND, e.g. _id=7 AND
	    		// (version<?), so an OR inside it cannot widen the match past row 7.
	    		count = db.delete("note_picture", 
	    				"_id" + "=" + id + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);         
	        	break;
	       	  
	       	case URI_UUID:		
	       		// The value is quoted as in query.
	       		value = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));

				// For note_picture/uuid/abc with selection version=? this builds uuid='abc' AND
				// (version=?), and selectionArgs fill only the caller's placeholder.
				selectionOfDelete =	"uuid" + "=" + value
						+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
	       		
				count = db.delete("note_picture", selectionOfDelete, selectionArgs);        		
	       			
	        	break;
	        	
	       	case URI_PATH:		
	       		value = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));

				selectionOfDelete =	"path" + "=" + value
						+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
	       		
				count = db.delete("note_picture", selectionOfDelete, selectionArgs);        		
	       			
	        	break;  
	        	
	       	case URI_NOTE_UUID:		
	       		// Matches every row whose note_uuid equals the segment, so a single call can
	       		// remove many rows.
	       		value = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));

				selectionOfDelete =	"note_uuid" + "=" + value
						+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
	       		
				count = db.delete("note_picture", selectionOfDelete, selectionArgs);        		
	       			
	        	break;    
	        	
	       	// This and each later column branch repeat the same three steps with only the column
	       	// name changed; adding a column needs a constant, an addURI line, a projectionMap
	       	// entry and a matching branch in query, getType, delete and update.
	       	case URI_SCALE_X:		
	       		value = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));

				selectionOfDelete =	"scale_x" + "=" + value
						+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
	       		
				count = db.delete("note_picture", selectionOfDelete, selectionArgs);        		
	       			
	        	break;   
	        	
	       	case URI_SCALE_Y:		
	       		value = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));

				selectionOfDelete =	"scale_y" + "=" + value
						+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
	       		
				count = db.delete("note_picture", selectionOfDelete, selectionArgs);        		
	       			
	        	break;    
	        	
	       	case URI_X_POS:		
	       		value = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));

				selectionOfDelete =	"x_pos" + "=" + value
						+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
	       		
				count = db.delete("note_picture", selectionOfDelete, selectionArgs);        		
	       			
	        	break;   
	        	
	       	case URI_Y_POS:		
	       		value = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));

				selectionOfDelete =	"y_pos" + "=" + value
						+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
	       		
				count = db.delete("note_picture", selectionOfDelete, selectionArgs);        		
	       			
	        	break;    
	        	
	       	case URI_ROTATION:		
	       		value = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));

				selectionOfDelete =	"rotation" + "=" + value
						+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
	       		
				count = db.delete("note_picture", selectionOfDelete, selectionArgs);        		
	       			
	        	break;    
	        	
	       	case URI_CONTENT:		
	       		value = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));

				selectionOfDelete =	"content" + "=" + value
						+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
	       		
				count = db.delete("note_picture", selectionOfDelete, selectionArgs);        		
	       			
	        	break;   
	        	
	       	case URI_SYNC_STATE:		
	       		value = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));

				selectionOfDelete =	"synchronized_state" + "=" + value
						+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
	       		
				count = db.delete("note_picture", selectionOfDelete, selectionArgs);        		
	       			
	        	break;  
	        	 
	       	case URI_VERSION:		
	       		value = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));

				selectionOfDelete =	"version" + "=" + value
						+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
	       		
				count = db.delete("note_picture", selectionOfDelete, selectionArgs);        		
	       			
	        	break; 
	        	
	       	case URI_PHASE:		
	       		// URI_PHASE reads the life_cycle_state path, so the constant and the column carry
	       		// different names; search for both when changing it.
	       		value = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));

				selectionOfDelete =	"life_cycle_state" + "=" + value
						+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
	       		
				count = db.delete("note_picture", selectionOfDelete, selectionArgs);        		
	       			
	        	break; 
	        	    	
	       	default:
				throw new IllegalArgumentException("Unknown URL " + uri);
		}

        // Notifies the request URI rather than each deleted row's _id URI, and runs after every
        // matched branch, including deletes that removed nothing.
        getContext().getContentResolver().notifyChange(uri, null);
        
        return count;
	}

	
	/**
	 * Applies initialValues to the rows the URI selects, narrowed by the caller's selection, and
	 * returns the number of rows changed; unlike insert it accepts every matched URI and passes
	 * the caller's values object without copying it.
	 */
	@Override
	public int update(Uri uri, ContentValues initialValues, String selection, String[] selectionArgs) 
	{	
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int count = 0;	
        String id;
        String value;
        String selectionOfUpdate;
		
		switch(uriMatcher.match(uri))
		{
			case URI_ALL:
				// With a null selection SQLiteDatabase.update changes every row of the table.
				count = db.update("note_picture", initialValues, selection, selectionArgs);	
				break;
				
			case URI_ID:		
				id = uri.getPathSegments().get(1);
				// For note_picture/7 with a null selection the condition is just _id=7, so at most
				// row 7 is updated.
				count = db.update("note_picture", initialValues, 
						"_id" + "=" + id	+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);        					
				break;
		       	  
			case URI_UUID:		
	       		value = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));

				// For uuid/abc with selection version=? and args {3} the clause becomes uuid='abc'
				// AND (version=?), updating only rows that satisfy both.
				selectionOfUpdate = "uuid" + "=" + value
							+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
	       		
				count = db.update("note_picture", initialValues, selectionOfUpdate, selectionArgs);			        		
	       			
				break; 
				
			case URI_PATH:		
	       		value = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));

				selectionOfUpdate =	"path" + "=" + value
						+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
	       		
				count = db.update("note_picture", initialValues, selectionOfUpdate, selectionArgs);      		
	       			
	        	break; 
	        	
			case URI_NOTE_UUID:		
	       		value = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));

				// Like the delete branch, this can change every row sharing one note_uuid in a
				// single call.
				selectionOfUpdate =	"note_uuid" + "=" + value
						+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
	       		
				count = db.update("note_picture", initialValues, selectionOfUpdate, selectionArgs);        		
	       			
	        	break;     
				
			case URI_SCALE_X:		
	       		value = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));

				selectionOfUpdate =	"scale_x" + "=" + value
						+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
	       		
				count = db.update("note_picture", initialValues, selectionOfUpdate, selectionArgs);        		
	       			
	        	break;   
	        	
			case URI_SCALE_Y:		
	       		value = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));

				selectionOfUpdate =	"scale_y" + "=" + value
						+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
	       		
				count = db.update("note_picture", initialValues, selectionOfUpdate, selectionArgs);        		
	       			
	        	break;  
	        	
			case URI_X_POS:		
	       		value = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));

				selectionOfUpdate =	"x_pos" + "=" + value
						+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
	       		
				count = db.update("note_picture", initialValues, selectionOfUpdate, selectionArgs);        		
	       			
	        	break;   
	        	
			case URI_Y_POS:		
	       		value = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));

				selectionOfUpdate =	"y_pos" + "=" + value
						+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
	       		
				count = db.update("note_picture", initialValues, selectionOfUpdate, selectionArgs);        		
	       			
	        	break;  
	        	
			case URI_ROTATION:		
	       		value = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));

				selectionOfUpdate =	"rotation"+ "=" + value
						+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
	       		
				count = db.update("note_picture", initialValues, selectionOfUpdate, selectionArgs);        		
	       			
	        	break;  
				
			case URI_CONTENT:		
	       		value = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));

				selectionOfUpdate =	"content" + "=" + value
						+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
	       		
				count = db.update("note_picture", initialValues, selectionOfUpdate, selectionArgs);        		
	       			
	        	break;  
	        	
			case URI_SYNC_STATE:		
	       		value = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));

				selectionOfUpdate =	"synchronized_state" + "=" + value
						+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
	       		
				count = db.update("note_picture", initialValues, selectionOfUpdate, selectionArgs);        		
	       			
	        	break;   
	        	
			case URI_VERSION:		
	       		value = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));

				selectionOfUpdate =	"version" + "=" + value
						+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
	       		
				count = db.update("note_picture", initialValues, selectionOfUpdate, selectionArgs);        		
	       			
	        	break;  
	        	
			case URI_PHASE:		
	       		value = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));

				selectionOfUpdate =	"life_cycle_state" + "=" + value
						+ (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
	       		
				count = db.update("note_picture", initialValues, selectionOfUpdate, selectionArgs);        		
	       			
	        	break;   
	        	    		
			default:
				throw new IllegalArgumentException("Unknown URL " + uri);
		}
		
        // Sent once after the switch with the request URI, so observers of that URI refresh even
        // when count is 0.
        getContext().getContentResolver().notifyChange(uri, null);
       
        return count;
	}

}
