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

/**
 * Content provider for the note table. Every Uri is matched against the patterns built in the
 * static block, and any Uri outside them is rejected with an IllegalArgumentException.
 */
public class NoteContentProvider extends ContentProvider {
    public static final Uri CONTENT_URI = Uri.parse("content://com.braravia.taskNwrite.whiteboard.persistency.notecontentprovider/note");
    
    private DatabaseHelper dbHelper;
    
    private static final UriMatcher uriMatcher;
    
    private static HashMap<String, String> projectionMap;

    /**
     * Match codes returned by uriMatcher. They must stay distinct, because each switch in this
     * class uses them to tell the Uri shapes apart.
     */
    private static final int note = 1;
    private static final int note_id = 2;
    private static final int note_note_content = 3;
    private static final int note_synchronized_state = 4;
    private static final int note_uuid = 5;
    private static final int note_block_uuid = 6;
    private static final int note_version = 7;
    private static final int note_life_cycle_state = 8;
    private static final int note_number = 9;
    private static final int note_thumnail_png_path = 10;

    static {
        // The per-column URIs are parsed here but not kept
        Uri.parse("content://com.braravia.taskNwrite.whiteboard.persistency.notecontentprovider/" + "note".toLowerCase());
        Uri.parse("content://com.braravia.taskNwrite.whiteboard.persistency.notecontentprovider/" + "note".toLowerCase() + 
            "/note_content");
        Uri.parse("content://com.braravia.taskNwrite.whiteboard.persistency.notecontentprovider/" + "note".toLowerCase() + 
            "/synchronized_state");
        Uri.parse("content://com.braravia.taskNwrite.whiteboard.persistency.notecontentprovider/" + "note".toLowerCase() + 
            "/uuid");
        Uri.parse("content://com.braravia.taskNwrite.whiteboard.persistency.notecontentprovider/" + "note".toLowerCase() + 
            "/note_block_uuid");
        Uri.parse("content://com.braravia.taskNwrite.whiteboard.persistency.notecontentprovider/" + "note".toLowerCase() + 
            "/version");
        Uri.parse("content://com.braravia.taskNwrite.whiteboard.persistency.notecontentprovider/" + "note".toLowerCase() + 
            "/life_cycle_state");
        Uri.parse("content://com.braravia.taskNwrite.whiteboard.persistency.notecontentprovider/" + "note".toLowerCase() + 
            "/note_number");
        Uri.parse("content://com.braravia.taskNwrite.whiteboard.persistency.notecontentprovider/" + "note".toLowerCase() + 
            "/thumbnail_png_path");
        
        // An unmatched Uri yields NO_MATCH (-1). No match code below uses -1, so such a Uri always
        // falls to the default case in every switch.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        
        uriMatcher.addURI("com.braravia.taskNwrite.whiteboard.persistency.notecontentprovider", "note".toLowerCase(), 
            note);
        // The "#" wildcard matches only a numeric segment. That lets the row id taken from this
        // segment be joined directly into the WHERE clauses below without quoting.
        uriMatcher.addURI("com.braravia.taskNwrite.whiteboard.persistency.notecontentprovider", "note".toLowerCase() + "/#", 
            note_id);
        // The "*" wildcard matches exactly one path segment of any text. A value containing a
        // slash therefore never reaches these column-value cases.
        uriMatcher.addURI("com.braravia.taskNwrite.whiteboard.persistency.notecontentprovider", 
            "note".toLowerCase() + "/note_content/*", 
            note_note_content);
        uriMatcher.addURI("com.braravia.taskNwrite.whiteboard.persistency.notecontentprovider", 
            "note".toLowerCase() + "/synchronized_state/*", 
            note_synchronized_state);
        uriMatcher.addURI("com.braravia.taskNwrite.whiteboard.persistency.notecontentprovider", 
            "note".toLowerCase() + "/uuid/*", 
            note_uuid);
        uriMatcher.addURI("com.braravia.taskNwrite.whiteboard.persistency.notecontentprovider", 
            "note".toLowerCase() + "/note_block_uuid/*", 
            note_block_uuid);
        uriMatcher.addURI("com.braravia.taskNwrite.whiteboard.persistency.notecontentprovider", 
            "note".toLowerCase() + "/version/*", 
            note_version);
        uriMatcher.addURI("com.braravia.taskNwrite.whiteboard.persistency.notecontentprovider", 
            "note".toLowerCase() + "/life_cycle_state/*", 
            note_life_cycle_state);
        uriMatcher.addURI("com.braravia.taskNwrite.whiteboard.persistency.notecontentprovider",
            "note".toLowerCase() + "/note_number/*",
            note_number);
        uriMatcher.addURI("com.braravia.taskNwrite.whiteboard.persistency.notecontentprovider",
            "note".toLowerCase() + "/thumbnail_png_path/*",
            note_thumnail_png_path);
        
        // Each public column name maps to the identically named column in the note table.
        projectionMap = new HashMap<String, String>();
        projectionMap.put("_id", "_id");
        projectionMap.put("note_content", "note_content");
        projectionMap.put("synchronized_state", "synchronized_state");
        projectionMap.put("uuid", "uuid");
        projectionMap.put("note_block_uuid", "note_block_uuid");
        projectionMap.put("version", "version");
        projectionMap.put("life_cycle_state", "life_cycle_state");
        projectionMap.put("note_number", "note_number");
        projectionMap.put("thumbnail_png_path", "thumbnail_png_path");
    }
    
    /** This is a general query function that can be used to query data from the note repository. The caller may specify which notes and 
     * data are to be retrieved by passing in the Uri object and other relevant parameters that are listed in the argument list of the 
     * function.<br><br>
     * <b><i>Upon success, the function shall return a Cursor over the matching rows of the note table. The cursor is registered to be
     * notified of changes to the given Uri.</i></b><br>
     * &nbsp;
     * @param uri
     * <b><i>[Compulsory field]</i></b><br>The Uri endpoint to indicate whether all the notes, a single note by its row id, or the notes
     * matching the value of one column shall be retrieved.<br>&nbsp;
     * @param projection
     * <b><i>[Optional field]</i></b><br>The columns that are to be returned in the cursor.<br>&nbsp;
     * @param selection
     * <b><i>[Optional field]</i></b><br>The where clause of the SQL statement to filter out the relevant notes to be retrieved.<br>&nbsp;
     * @param selectionArgs
     * <b><i>[Optional field]</i></b><br>The arguments which are to be used in the WHERE clause for the SQL statement.<br>&nbsp;
     * @param sortOrder
     * <b><i>[Optional field]</i></b><br>The sorting order of the rows in the cursor output. If empty, the rows are sorted by _id in
     * ascending order.<br>&nbsp;
     * @return <b><i>[Output parameter]</i></b><br>A Cursor over the rows that match the given criteria.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        int uriType = uriMatcher.match(uri);
        switch (uriType) {
        case note:
            queryBuilder.setTables("note");
            // With a projection map set, the query builder accepts only the mapped column names in
            // the projection.
            queryBuilder.setProjectionMap(projectionMap);
            // Complete list will be retrieved from the table
            break;
        case note_id :
            queryBuilder.setTables("note");
            // Path segments are ["note", id], so index 1 is the row id. The "/#" pattern
            // guarantees it is digits only, so it needs no quoting.
            queryBuilder.appendWhere("_id=" + uri.getPathSegments().get(1));
            break;
        case note_note_content:
            queryBuilder.setTables("note");
            // Path segments are ["note", column, value], so index 2 is the value. It is escaped
            // and quoted because it is arbitrary text taken from the Uri.
            queryBuilder.appendWhere("note_content=" + DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2)));
            break;
        case note_synchronized_state:
            queryBuilder.setTables("note");
            queryBuilder.appendWhere("synchronized_state=" + DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2)));
            break;
        case note_uuid:
            queryBuilder.setTables("note");
            queryBuilder.appendWhere("uuid=" + DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2)));
            break;
        case note_block_uuid:
            queryBuilder.setTables("note");
            queryBuilder.appendWhere("note_block_uuid=" + DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2)));
            break;
        case note_version:
            queryBuilder.setTables("note");
            queryBuilder.appendWhere("version=" + DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2)));
            break;
        case note_life_cycle_state:
            queryBuilder.setTables("note");
            queryBuilder.appendWhere("life_cycle_state=" + DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2)));
            break;
        case note_number:
            queryBuilder.setTables("note");
            queryBuilder.appendWhere("note_number=" + DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2)));
            break;
        case note_thumnail_png_path:
            queryBuilder.setTables("note");
            queryBuilder.appendWhere("thumbnail_png_path=" + DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2)));
            break;
        default:
            throw new IllegalArgumentException("Unknown URL " + uri);
        }
        
        // If no sort order is specified use the default;
        String orderBy;
        // An empty or null sort order falls back to ascending row id, so the row order is always
        // deterministic.
        if (TextUtils.isEmpty(sortOrder))
        {
            orderBy = "_id ASC"; // Use the ID as the default sort order
        }
        else 
        {
            orderBy = sortOrder;
        }
        
        // Apply the query to the underlying database
        Cursor c = queryBuilder.query(db, projection, selection, selectionArgs, null, null, orderBy);
        
        // Register the contexts ContentResolver to be notified if the cursor result set changes.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        
        return c;
    }
    
    /** This method is to obtain the content type of the data inside the passed in Uri. The Uri of the whole note table gives a
     * directory type, every other known Uri gives an item type.
     * @param uri
     * <b><i>[Compulsory field]</i></b><br>The Uri endpoint whose content type is requested.<br>&nbsp;
     */
    @Override
    public String getType(Uri uri) {
        String type;
        // Only the whole-table Uri is reported as a directory type. Every column-value Uri is
        // reported as an item type, even when it can match several rows.
        switch (uriMatcher.match(uri))
        {
        case note:
            type = "vnd.android.cursor.dir/vnd.com.braravia.taskNwrite.persistency.note";
            break;
        case note_id:
        case note_note_content:
        case note_synchronized_state:
        case note_uuid:
        case note_block_uuid:
        case note_version:
        case note_life_cycle_state:
        case note_number:
        case note_thumnail_png_path:
            type = "vnd.android.cursor.item/vnd.com.braravia.taskNwrite.persistency.note";
            break;
        default:
            throw new IllegalArgumentException("Unknown URL " + uri);
        }
        return type;
    }
    
    /** This method call is to add a new row of data into the note table. Only the Uri of the whole note table is accepted.<br><br>
     * <b><i>Upon success, the function shall return the Uri of the newly inserted row, i.e. CONTENT_URI with the row id appended. If
     * the row could not be inserted, an SQLException is thrown.</i></b>
     * <br>
     * &nbsp;
     * @param uri
     * <b><i>[Compulsory field]</i></b><br>The Uri endpoint to indicate the path to which the insertion is carried out.<br>&nbsp;
     * @param values
     * <b><i>[Optional field]</i></b><br>The column values of the new row.
     * 
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Works on a copy so the caller's ContentValues object is left untouched. A null argument
        // becomes an empty set.
        ContentValues dummyValues = (values != null) ? new ContentValues(values) : new ContentValues();
         
        int uriType = uriMatcher.match(uri);
        long id;
        switch (uriType) {
        case note:
            // The second argument names a column that SQLite may set to NULL when the values are
            // empty. Without it, an empty ContentValues could not be inserted as a row.
            id = db.insert("note", "note_content", dummyValues);
            break;
        default:
            throw new IllegalArgumentException("Unknown URL " + uri);
        }
        // SQLiteDatabase.insert returns -1 on failure, so only a positive row id is treated as
        // success.
        if (id > 0)
        {
            // The returned Uri has the form CONTENT_URI/<id>, for example ".../note/42". It
            // matches the note_id pattern, so it can be passed straight back to query, update or
            // delete.
            Uri returnedUri = ContentUris.withAppendedId(CONTENT_URI, id);
            getContext().getContentResolver().notifyChange(returnedUri, null);
            return returnedUri;                  
        }
        
        throw new SQLException("Failed to insert row into " + uri);
    }
    
    /** This is a general function that performs the SQL delete statement on the database for the specific note or collection of notes as 
     * specified in the Uri syntax.<br><br>
     * <b><i>Upon success, the function shall return the number of rows affected in the deletion operation.</i></b><br>
     * &nbsp;
     * @param uri
     * <b><i>[Compulsory field]</i></b><br>The Uri endpoint to indicate whether all the notes, a single note by its row id, or the notes
     * matching the value of one column shall be deleted.<br>&nbsp;
     * @param selection
     * <b><i>[Optional field]</i></b><br>The where clause of the SQL statement to filter out the relevant notes to be deleted. It is
     * combined with the condition given by the Uri.<br>&nbsp;
     * @param selectionArgs
     * <b><i>[Optional field]</i></b><br>The arguments which are to be used in the WHERE clause for the SQL statement.<br>&nbsp;
     * @return <b><i>[Output parameter]</i></b><br>The number of rows affected; ZERO if no row has been deleted.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count;
        switch (uriMatcher.match(uri)) {
        case note:
            count = db.delete("note", selection, selectionArgs);
            break;
        case note_id:
            String rowId = uri.getPathSegments().get(1);
            count = db.delete("note", "_id=" + rowId +
                (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
            break;
        case note_note_content:
            String noteContent = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
            
            count = db.delete("note", "note_content=" + noteContent +
                (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
            break;
        case note_synchronized_state:
            String synchronizedState = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
            
            count = db.delete("note", "synchronized_state=" + synchronizedState +
                (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
            break;
        case note_uuid:
            String uuidString = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
            
            count = db.delete("note", "uuid=" + uuidString +
                (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
            break;
        case note_block_uuid:
                String blockUuidString = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
                
                count = db.delete("note", "note_block_uuid=" + blockUuidString +
                    (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
        case note_version:
            String version = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
            
            count = db.delete("note", "version=" + version +
                (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
            break;
        case note_life_cycle_state:
            String lifeCycleState = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
            
            count = db.delete("note", "life_cycle_state=" + lifeCycleState +
                (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
            break;
        case note_number:
            String noteNumber = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
            
            count = db.delete("note", "note_number=" + noteNumber +
                (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
            break;
        case note_thumnail_png_path:
            String thumnailPngPath = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
            
            count = db.delete("note", "thumbnail_png_path=" + thumnailPngPath +
                (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
            break;
        default:
            throw new IllegalArgumentException("Unknown URL " + uri);
        }
        
        // Observers of the Uri are notified even when count is zero.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
    
    /** This is a general function that updates the relevant item/ details within the persistent storage. The caller sets which rows are
     * to be updated via the Uri endpoint and the where clause.
     * <br><br>
     * <i><b>Upon success, the function returns the number of rows affected</b></i><br>
     * &nbsp;
     * @param uri
     * <b><i>[Compulsory field]</i></b><br>The Uri endpoint to indicate whether all the notes, a single note by its row id, or the notes
     * matching the value of one column shall be updated.<br>&nbsp;
     * @param values
     * <b><i>[Compulsory field]</i></b><br>The new column values.<br>&nbsp;
     * @param where
     * <b><i>[Optional field]</i></b><br>The where clause of the SQL statement to filter out the relevant notes to be updated. It is
     * combined with the condition given by the Uri.<br>&nbsp;
     * @param whereArgs
     * <b><i>[Optional field]</i></b><br>The arguments which are to be used in the WHERE clause for the SQL statement.<br>&nbsp;
     * @return <b><i>[Output parameter]</i></b><br>The number of rows affected; ZERO if no row has been updated.
     * 
     */
    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        
        int count;
        switch (uriMatcher.match(uri)) {
        case note:
            count = db.update("note", values, where, whereArgs);
            break;
        case note_id:
            String rowId = uri.getPathSegments().get(1);
            count = db.update("note", values, "_id=" + rowId + 
                (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""), whereArgs);
            break;
        case note_note_content:
            String noteContent = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
            
            count = db.update("note", values, "note_content=" + noteContent + 
                (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""), whereArgs);
            break;
        case note_synchronized_state:
            String synchronizedState = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
            
            count = db.update("note", values, "synchronized_state=" + synchronizedState + 
                (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""), whereArgs);
            break;
        case note_uuid:
            String UuidString = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
            
            count = db.update("note", values, "uuid=" + UuidString + 
                (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""), whereArgs);
            break;
        case note_block_uuid:
            String NoteBlockUuidString = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
            
            count = db.update("note", values, "note_block_uuid=" + NoteBlockUuidString + 
                (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""), whereArgs);
            break;
        case note_version:
            String noteVersion = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
            
            count = db.update("note", values, "version=" + noteVersion + 
                (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""), whereArgs);
            break;
        case note_life_cycle_state:
            String lifecycleState = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
            
            count = db.update("note", values, "life_cycle_state=" + lifecycleState + 
                (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""), whereArgs);
            break;
        case note_number:
            String noteNumber = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
            
            count = db.update("note", values, "note_number=" + noteNumber + 
                (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""), whereArgs);
            break;
        case note_thumnail_png_path:
            String thumnailPngPath = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
            
            count = db.update("note", values, "thumbnail_png_path=" + thumnailPngPath + 
                (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""), whereArgs);
            break;
        default:
            throw new IllegalArgumentException("Unknown URL " + uri);
        }
        // Observers are notified with the Uri that was passed in, which is the same Uri that query
        // registers its cursors against.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
    
    /** Creates the DatabaseHelper through which the other functions of this ContentProvider access the database.
     */
    @Override
    public boolean onCreate() {
        dbHelper = new DatabaseHelper(getContext(), true);
        // Always returns true, since dbHelper has just been assigned a new object.
        return (dbHelper != null);
    }
}
