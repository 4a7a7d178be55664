package com.syneza.connector;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Stand-in for the documents provider of the connector app, another app on the device that moves
 * the documents to a server and is not part of this project. It keeps the table "documents" (uuid,
 * type, payload, state, last_sync_ts) in an in-memory SQLite database and sets state (a SyncState
 * name: NEW on insert, UPDATED on update) and last_sync_ts itself.
 * The app's manifest does not declare it: the host registers it under the authority
 * com.syneza.connector.contentprovider, as an installed connector app would be.
 */
public class ConnectorStandInProvider extends ContentProvider {

	private SQLiteDatabase database;

	@Override
	public boolean onCreate() {
		database = SQLiteDatabase.create(null);
		database.execSQL("CREATE TABLE documents (uuid TEXT PRIMARY KEY, type TEXT, payload TEXT, state TEXT, last_sync_ts INTEGER)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return database.query("documents", projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		values.put("state", "NEW");
		values.put("last_sync_ts", System.currentTimeMillis());
		database.insertOrThrow("documents", null, values);
		return Uri.withAppendedPath(uri, values.getAsString("uuid"));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		values.put("state", "UPDATED");
		values.put("last_sync_ts", System.currentTimeMillis());
		return database.update("documents", values, selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return database.delete("documents", selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		return "vnd.android.cursor.dir/vnd.com.syneza.connector.documents";
	}
}
