package com.braravia.taskNwrite;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Hands the page images that share sends to the receiving app: content://AUTHORITY/NAME opens the
 * PNG of that name under AppSettings.imagesDir, read only. The receiver is granted the read
 * permission with the share intent.
 */
public final class PageImageProvider extends ContentProvider {

	/**
	 * The authority must be the one the provider is declared with.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://com.braravia.taskNwrite.pageimages");

	@Override
	public boolean onCreate() {
		// There is nothing to set up; true reports the provider as loaded.
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		return ParcelFileDescriptor.open(new File(AppSettings.imagesDir, uri.getLastPathSegment()),
				ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public String getType(Uri uri) {
		// Every uri is reported as a PNG.
		return "image/png";
	}

	/**
	 * Only openFile serves anything; the other operations change nothing and return nothing.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
