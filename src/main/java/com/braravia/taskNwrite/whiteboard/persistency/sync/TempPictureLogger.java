/*
 * Logs the path of a deleted picture as a new row of TEMP_DELETE_PICTURE, opening the database
 * through DatabaseHelper on every call and closing it before returning.
 */
package com.braravia.taskNwrite.whiteboard.persistency.sync;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.braravia.taskNwrite.whiteboard.persistency.DatabaseHelper;

public final class TempPictureLogger {
	private Context context;

	public TempPictureLogger(Context ctx) {
		context = ctx;
	}
	public final synchronized void logDeletedPicture(String path) {
		SQLiteDatabase database = new DatabaseHelper(context, true)
				.getWritableDatabase();
		Cursor cursor = database
				.rawQuery(
						"INSERT INTO TEMP_DELETE_PICTURE (path) VALUES (?)",
						new String[] { path.toString() });
		// rawQuery runs lazily; moving the cursor executes the insert.
		cursor.moveToFirst();
		cursor.close();
		database.close();
	}
}
