/*
 * Exposes the note_block SQLite table through content URIs, so other components can query, insert,
 * update and delete note block rows. A static UriMatcher maps each incoming URI to one of seven
 * codes: the whole table, one row by numeric _id, or rows whose uuid, synchronized_state,
 * task_uuid, version or life_cycle_state equals the last path segment. query, getType, delete and
 * update switch on that code and turn the URI into a column filter, which is ANDed with any caller
 * selection. insert only accepts the whole-table URI. The database comes from the DatabaseHelper
 * built in onCreate, which the platform runs before other calls, and each successful write reports
 * a change to the ContentResolver so that watching cursors can reload.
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
import android.provider.BaseColumns;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * NoteBlockContentProvider a content provider to access all
 * persisted NoteBlock data
 * 
 */
public class NoteBlockContentProvider extends ContentProvider 
{
	//URI identifier for NoteBlock data
	public static final Uri CONTENT_URI = Uri.parse("content://" + 
			"com.braravia.taskNwrite.whiteboard.persistency.noteblockcontentprovider" + "/" + "note_block");

	//URI identifiers
	private static final Uri CONTENT_URI_ENTRIES       	    = Uri.parse("content://"  + 
			"com.braravia.taskNwrite.whiteboard.persistency.noteblockcontentprovider"    + "/" + "note_block");
	
	/**
	 * These are prefixes for the per-column URIs. Appending one value segment, as in
	 * note_block/uuid/abc, gives a URI that the matcher maps to the filter on that column.
	 */
	private static final Uri CONTENT_URI_UUID       	    = Uri.parse("content://"  + 
			"com.braravia.taskNwrite.whiteboard.persistency.noteblockcontentprovider"    + "/" + "note_block" + "/" +
			"uuid");
	
	private static final Uri CONTENT_URI_SYNCHRONIZED_STATE       	    = Uri.parse("content://"  + 
			"com.braravia.taskNwrite.whiteboard.persistency.noteblockcontentprovider"    + "/" + "note_block" + "/" +
			"synchronized_state");
	
	private static final Uri CONTENT_URI_TASK_UUID       	    = Uri.parse("content://"  + 
			"com.braravia.taskNwrite.whiteboard.persistency.noteblockcontentprovider"    + "/" + "note_block" + "/" +
			"task_uuid");
	
	private static final Uri CONTENT_URI_VERSION       	    = Uri.parse("content://"  + 
			"com.braravia.taskNwrite.whiteboard.persistency.noteblockcontentprovider"    + "/" + "note_block" + "/" +
			"version");
	
	private static final Uri CONTENT_URI_LIFE_CYCLE_STATE       	    = Uri.parse("content://"  + 
			"com.braravia.taskNwrite.whiteboard.persistency.noteblockcontentprovider"    + "/" + "note_block" + "/" +
			"life_cycle_state");
	
	//Content URI matching identifiers
	private static final int MATCH_ENTRIES_ALL             = 1;
	private static final int MATCH_ENTRIES_BY_INDEX        = 2;	
	private static final int MATCH_ENTRIES_BY_UUID         = 3;
	private static final int MATCH_ENTRIES_BY_SYNCHRONIZED_STATE         = 4;
	private static final int MATCH_ENTRIES_BY_TASK_UUID         = 5;
	private static final int MATCH_ENTRIES_BY_VERSION          = 6;
	private static final int MATCH_ENTRIES_BY_LIFE_CYCLE_STATE          = 7;
	
	//Initialize a URI Matcher class and add all supported URI alternatives
	private static final UriMatcher uriMatcher;
	static 
	{
		// NO_MATCH is the code returned for a URI that fits none of the patterns below, and every
		// method sends it to its default branch, which throws IllegalArgumentException.
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI("com.braravia.taskNwrite.whiteboard.persistency.noteblockcontentprovider", "note_block",                       MATCH_ENTRIES_ALL);
		// The # pattern matches only a run of digits, so the id segment later concatenated
		// unquoted into SQL is numeric, as in note_block/12.
		uriMatcher.addURI("com.braravia.taskNwrite.whiteboard.persistency.noteblockcontentprovider", "note_block" + "/#",                MATCH_ENTRIES_BY_INDEX);
		// The * pattern matches any single segment, so these values are text. For
		// note_block/uuid/abc the path segments are [note_block, uuid, abc], which is why the
		// methods read index 2.
		uriMatcher.addURI("com.braravia.taskNwrite.whiteboard.persistency.noteblockcontentprovider", "note_block" + "/" + 
					"uuid" + "/*",         MATCH_ENTRIES_BY_UUID);
		uriMatcher.addURI("com.braravia.taskNwrite.whiteboard.persistency.noteblockcontentprovider", "note_block" + "/" + 
				"synchronized_state" + "/*",         MATCH_ENTRIES_BY_SYNCHRONIZED_STATE);
		uriMatcher.addURI("com.braravia.taskNwrite.whiteboard.persistency.noteblockcontentprovider", "note_block" + "/" + 
				"task_uuid" + "/*",         MATCH_ENTRIES_BY_TASK_UUID);
		uriMatcher.addURI("com.braravia.taskNwrite.whiteboard.persistency.noteblockcontentprovider", "note_block" + "/" + 
				"version" + "/*",          MATCH_ENTRIES_BY_VERSION);
		uriMatcher.addURI("com.braravia.taskNwrite.whiteboard.persistency.noteblockcontentprovider", "note_block" + "/" + 
				"life_cycle_state" + "/*",          MATCH_ENTRIES_BY_LIFE_CYCLE_STATE);
	}
	
	//Projection map used to select columns from the database
	private static HashMap<String, String> projectionMap;
	
	//Initialize projection mapping
	static
	{
		// This is an identity mapping of the six exposed columns, and only the whole-table query
		// case installs it.
		projectionMap = new HashMap<String, String>();
		projectionMap.put(BaseColumns._ID,                         		BaseColumns._ID);
		projectionMap.put("uuid",                         "uuid");	
		projectionMap.put("synchronized_state",           	"synchronized_state");    
		projectionMap.put("task_uuid",                 	"task_uuid");
		projectionMap.put("version",                 		"version");      
		projectionMap.put("life_cycle_state",                 "life_cycle_state"); 
	}
	
	//Class handling create and upgrade of database
	private DatabaseHelper dbHelper;
	   
	/**
	 * onCreate handles now instatiation of the class
	 * variables during creation of the content provider
	 */
	@Override
	public boolean onCreate() 
	{
		// Each request method gets its database through this helper, so it must be set before any
		// query or write.
		dbHelper = new DatabaseHelper(getContext(), true);
		return (dbHelper != null);
	}
	
	/**
	 * Builds a SELECT on note_block whose WHERE starts with the URI's filter, which
	 * SQLiteQueryBuilder ANDs with the caller's selection. For example, note_block/uuid/abc with
	 * selection version=? gives (uuid='abc') AND (version=?). The returned cursor is registered on
	 * the request URI, so the notifyChange calls made by the write methods reach it.
	 */
	@Override
	public Cursor query
	(
		Uri uri, 
		String[] projection, 
		String selection, 
		String[] selectionArgs,
		String sortOrder
	)
	{
		//SQLite database used for providing content
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		
		//Query builder used for customizing the exposed data
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
		// match returns the code of the pattern that fits the URI. An unknown URI gets NO_MATCH
		// and falls to default.
		switch(uriMatcher.match(uri))
		{
			case MATCH_ENTRIES_ALL:
				queryBuilder.setTables("note_block");
				queryBuilder.setProjectionMap(projectionMap);
				break;
				
			case MATCH_ENTRIES_BY_INDEX:
				queryBuilder.setTables("note_block");
				// Index 1 is the digit segment guaranteed by the # pattern, so it is appended
				// without quoting.
				queryBuilder.appendWhere(BaseColumns._ID + "=" + uri.getPathSegments().get(1));
				break;				
			
			case MATCH_ENTRIES_BY_UUID:
				queryBuilder.setTables("note_block");
				queryBuilder.appendWhere("uuid" + "=");
				// appendWhereEscapeString wraps the value in single quotes and doubles any quote
				// inside it, so o'x becomes 'o''x' and cannot end the literal early.
				queryBuilder.appendWhereEscapeString(uri.getPathSegments().get(2));
				break;
				
			case MATCH_ENTRIES_BY_SYNCHRONIZED_STATE:
				queryBuilder.setTables("note_block");
				queryBuilder.appendWhere("synchronized_state" + "=");
				queryBuilder.appendWhereEscapeString(uri.getPathSegments().get(2));
				break;
				
			case MATCH_ENTRIES_BY_TASK_UUID:
				queryBuilder.setTables("note_block");
				queryBuilder.appendWhere("task_uuid" + "=");
				queryBuilder.appendWhereEscapeString(uri.getPathSegments().get(2));
				break;	
				
			case MATCH_ENTRIES_BY_VERSION:
				queryBuilder.setTables("note_block");
				queryBuilder.appendWhere("version" + "=");
				queryBuilder.appendWhereEscapeString(uri.getPathSegments().get(2));
				break;	
				
			case MATCH_ENTRIES_BY_LIFE_CYCLE_STATE:
				queryBuilder.setTables("note_block");
				queryBuilder.appendWhere("life_cycle_state" + "=");
				queryBuilder.appendWhereEscapeString(uri.getPathSegments().get(2));
				break;	
				
			default:
				throw new IllegalArgumentException("Unknown URL " + uri);
		}
		
		//If no sort order is specified sort by _id
		String orderBy;
		// TextUtils.isEmpty is true for both null and an empty string, so either one falls back to
		// ascending _id.
		if (TextUtils.isEmpty(sortOrder))
		{
			orderBy = BaseColumns._ID + " ASC";
		}
		else
		{
			orderBy = sortOrder;
		}
		
		// The caller's projection, selection and arguments pass through unchanged, and no grouping
		// or HAVING filter is ever applied.
		Cursor selectionCursor = queryBuilder.query
		(
				db,					// The database to query
				projection,			// The columns to return from the query
				selection,			// The where clause
				selectionArgs,		// The values for the where clause
				null,				// don't group the rows
				null,				// don't filter by row groups
				orderBy				// The sort order
		);
	
		//Tell the cursor what uri to watch, so it knows when its source data changes
		selectionCursor.setNotificationUri(getContext().getContentResolver(), uri);
		return selectionCursor;
	}

	/**
	 * Reports the MIME type for a URI. The whole-table URI gets the directory type, and every
	 * other matched form gets the item type with the same note_block suffix.
	 */
	@Override
	public String getType(Uri uri) 
	{
		String retval = "";
        
		switch (uriMatcher.match(uri))
		{
			case MATCH_ENTRIES_ALL:
				retval = "vnd.android.cursor.dir/vnd.com.braravia.taskNwrite.persistency." + "note_block";
				break;
			
			case MATCH_ENTRIES_BY_INDEX:
				retval = "vnd.android.cursor.item/vnd.com.braravia.taskNwrite.persistency." + "note_block";
				break;
			
			case MATCH_ENTRIES_BY_UUID:
				retval = "vnd.android.cursor.item/vnd.com.braravia.taskNwrite.persistency." + "note_block";
				break;	
				 
			case MATCH_ENTRIES_BY_SYNCHRONIZED_STATE:
				retval = "vnd.android.cursor.item/vnd.com.braravia.taskNwrite.persistency." + "note_block";
				break;
				
			case MATCH_ENTRIES_BY_TASK_UUID:
				retval = "vnd.android.cursor.item/vnd.com.braravia.taskNwrite.persistency." + "note_block";
				break;	
				 
			case MATCH_ENTRIES_BY_VERSION:
				retval = "vnd.android.cursor.item/vnd.com.braravia.taskNwrite.persistency." + "note_block";
				break;	
				
			case MATCH_ENTRIES_BY_LIFE_CYCLE_STATE:
				retval = "vnd.android.cursor.item/vnd.com.braravia.taskNwrite.persistency." + "note_block";
				break;	
				 
			default:
				throw new IllegalArgumentException("Unknown URL " + uri);
		}
	
		return retval;
	}
	
	
	/**
	 * Accepts only the whole-table URI. A row URI such as note_block/5 throws
	 * IllegalArgumentException before anything is written.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) 
	{
		Uri retval = null;
				
		//Insert the new row, will return the row number if successful
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Works on a copy of the caller's values, and a null argument becomes an empty set instead
		// of being passed on.
		ContentValues toInsert = (values != null) ? new ContentValues(values) : new ContentValues();
		long rowID = 0;
		
		switch (uriMatcher.match(uri))
		{
			case MATCH_ENTRIES_ALL:
				// SQLiteDatabase.insert returns -1 when the row cannot be written, and the rowID >
				// 0 test below turns that into an SQLException.
				rowID = db.insert("note_block", "note_block", toInsert);

				//If the insert succeeded, the row ID exists
				if (rowID > 0)
				{
					//Return a URI to the newly inserted row on success 
					retval = ContentUris.withAppendedId(CONTENT_URI, rowID);
					// The notification goes to the new row's own URI, for example note_block/42
					// when row id 42 was assigned.
					getContext().getContentResolver().notifyChange(retval, null);
				}
				else
				{
					//Insert of data failed
					throw new SQLException("Failed to insert row into " + uri);
				}
				
				break;
			
			default:
				//Unknown URL
				throw new IllegalArgumentException("Unknown URL " + uri);
		}
		
        return retval;
	}
	
	/**
	 * Deletes the rows chosen by the URI's filter, ANDed with the caller's where clause in
	 * parentheses. For example, note_block/7 with where version=? deletes with _id=7 AND
	 * (version=?). Returns the count SQLite reports.
	 */
	@Override
	public int delete(Uri uri, String where, String[] whereArgs) 
	{
		int retval = 0;
		
		//Perform the delete for the rows selected by the URI
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		switch (uriMatcher.match(uri))
		{
			case MATCH_ENTRIES_ALL:
				// No URI filter applies here, so the where clause alone limits the delete, and a
				// null where removes every row of the table.
				retval = db.delete("note_block", where, whereArgs);
				break;

			case MATCH_ENTRIES_BY_INDEX:
				// Path segment 1 is the id matched by #, such as 7 in note_block/7.
				String rowId = uri.getPathSegments().get(1);
				retval = db.delete
				(
					"note_block",
					BaseColumns._ID + "=" + rowId 
					+ (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""),
					whereArgs
				);
				
				break;
			
			case MATCH_ENTRIES_BY_UUID: 
				// sqlEscapeString returns the value already quoted and escaped, so it is
				// concatenated directly after the equals sign.
				String uuidValue = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
				retval = db.delete
				(
					"note_block",
					"uuid" + "=" + uuidValue 
					+ (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""),
					whereArgs
				);
				
				break;
				
			case MATCH_ENTRIES_BY_SYNCHRONIZED_STATE:
				String synchronizedStateValue_synchronized_state = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
				retval = db.delete
				(
					"note_block",
					"synchronized_state" + "=" + synchronizedStateValue_synchronized_state 
					+ (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""),
					whereArgs
				);
				
				break;
				
			case MATCH_ENTRIES_BY_TASK_UUID: 
				String taskUuidValue = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
				retval = db.delete
				(
					"note_block",
					"task_uuid" + "=" + taskUuidValue 
					+ (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""),
					whereArgs
				);
				
				break;
				
			case MATCH_ENTRIES_BY_VERSION: 
				String version = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
				retval = db.delete
				(
					"note_block",
					"version" + "=" + version 
					+ (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""),
					whereArgs
				);
				
				break;
				
			case MATCH_ENTRIES_BY_LIFE_CYCLE_STATE: 
				String life_cycle_state = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
				retval = db.delete
				(
					"note_block",
					"life_cycle_state" + "=" + life_cycle_state 
					+ (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""),
					whereArgs
				);
				
				break;
				
			default:
				throw new IllegalArgumentException("Unknown URL " + uri);
		}
		
        // The change is reported on the request URI even when zero rows were removed.
        getContext().getContentResolver().notifyChange(uri, null);
        return retval;
	}
	
	/**
	 * Works the same way as delete: the URI filter and the caller's where clause are combined as
	 * there, values supplies the new column contents, and the return is the number of rows SQLite
	 * changed.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
		//SQLite database used for providing content
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		//Do the update affecting all rows selected by the URI
		int count = 0;
		String rowId;
		switch (uriMatcher.match(uri))
		{
			case MATCH_ENTRIES_ALL:
				// With no URI filter the where clause alone limits the update, and null updates
				// every row.
				count = db.update("note_block", values, where, whereArgs);
				break;
				
			case MATCH_ENTRIES_BY_INDEX:
				// Segment 1 is the numeric id, as in delete, so it is concatenated unquoted.
				rowId = uri.getPathSegments().get(1);
				count = db.update
				(
					"note_block", 
					values,
					BaseColumns._ID + "=" + rowId 
					+ (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""),
					whereArgs
				);
				
				break;
			
			case MATCH_ENTRIES_BY_UUID: 
				// The escaped, quoted uuid is placed ahead of the caller's clause, so the caller's
				// whereArgs bind only placeholders inside that clause.
				String uuidValue_where = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
				count = db.update
				(
					"note_block",
					values,
					"uuid" + "=" + uuidValue_where 
					+ (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""),
					whereArgs
				);
				
				break;
				
			case MATCH_ENTRIES_BY_SYNCHRONIZED_STATE: 
				String synchronizedStateValue_synchronized_state = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
				count = db.update
				(
					"note_block",
					values,
					"synchronized_state" + "=" + synchronizedStateValue_synchronized_state 
					+ (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""),
					whereArgs
				);
				
				break;
				
			case MATCH_ENTRIES_BY_TASK_UUID: 
				String taskUuidValue_where = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
				count = db.update
				(
					"note_block",
					values,
					"task_uuid" + "=" + taskUuidValue_where 
					+ (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""),
					whereArgs
				);
				
				break;
				
			case MATCH_ENTRIES_BY_VERSION: 
				String version_where = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
				count = db.update
				(
					"note_block",
					values,
					"version" + "=" + version_where 
					+ (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""),
					whereArgs
				);
				
				break;
				
			case MATCH_ENTRIES_BY_LIFE_CYCLE_STATE: 
				String life_cycle_state_where = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
				count = db.update
				(
					"note_block",
					values,
					"life_cycle_state" + "=" + life_cycle_state_where 
					+ (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""),
					whereArgs
				);
				
				break;	
				
			default:
				throw new IllegalArgumentException("Unknown URL " + uri);
		}
		
        // The change is reported on the request URI, whatever number of rows was changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
	}
}
