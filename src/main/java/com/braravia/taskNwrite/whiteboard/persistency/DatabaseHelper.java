/*
 * Opens the app's SQLite database and, the first time, fills it by copying a prebuilt database
 * from the app's assets over the file the helper creates. Later schema changes run through
 * onUpgrade, which executes each numbered SQL script under the assets' sql folder whose version is
 * above the old version and at most the new one. The constructor sets the static databasePath and
 * databaseExists reads it, so a helper must be built before that check runs.
 */
package com.braravia.taskNwrite.whiteboard.persistency;

import an.stop.Stopwatch;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

public class DatabaseHelper extends SQLiteOpenHelper
{
	/**
	 * The same name is used for the file in the app's database folder and for the asset that is
	 * copied into it.
	 */
	private static String databaseName = "taskNwrite.sqlite";
	private static String databasePath;
	private final Context context;
	
	private DatabaseHelper( Context context )
	{
		// The schema version given to SQLiteOpenHelper comes from Stopwatch.getDatabaseVersion;
		// raising it makes the next open call onUpgrade.
		super( context , databaseName , null , Stopwatch.getDatabaseVersion( context ) );
		this.context = context;
		databasePath = context.getDatabasePath( databaseName ).getPath( );
	}
	
	public DatabaseHelper( Context context , boolean deployDatabase )
	{
		this( context );
		// The asset is copied only when the file cannot be opened read-write; this constructor
		// never overwrites a database that opens.
		if( !databaseExists( ) )
		{
			SQLiteDatabase writeableDatabase = null;
			InputStream inpuStream = null;
			OutputStream outputStream = null;
			try
			{
				// Opening through the helper first makes SQLiteOpenHelper create the file and its
				// folder; the copied bytes then replace that content.
				writeableDatabase = this.getReadableDatabase( );
				inpuStream = this.context.getAssets( ).open( databaseName );
				File f = new File( databasePath );
				if( !f.exists( ) )
				{
					f.mkdir( );
				}
				
				outputStream = new FileOutputStream( databasePath );
				
				byte[ ] buffer = new byte[ 1024 ];
				int length;
				// read returns -1 at the end of the stream, which ends the loop; each pass writes
				// only the bytes actually read.
				while( ( length = inpuStream.read( buffer ) ) > 0 )
				{
					outputStream.write( buffer , 0 , length );
				}
			}
			catch( FileNotFoundException e )
			{
				// The empty file is removed, so the next start copies the asset again.
				context.deleteDatabase( databaseName );
				throw new RuntimeException( "Database copy failed" , e );
			}
			catch( IOException e )
			{
				context.deleteDatabase( databaseName );
				throw new RuntimeException( "Database copy failed" , e );
			}
			finally
			{
				try
				{
					// A stream that never opened is null and is skipped.
					if( outputStream != null )
					{
						outputStream.flush( );
						outputStream.close( );
					}
					if( inpuStream != null )
					{
						inpuStream.close( );
					}
					if( writeableDatabase != null && writeableDatabase.isOpen( ) )
					{
						writeableDatabase.close( );
					}
				}
				catch( Exception e )
				{
				}
			}
		}
	}
	
	/**
	 * Tries to open databasePath read-write; any SQLiteException, such as a missing file, counts
	 * as absent, and a handle that did open is closed at once.
	 */
	private static boolean databaseExists( )
	{
		SQLiteDatabase checkDB = null;
		
		try
		{
			checkDB = SQLiteDatabase.openDatabase( databasePath , null , SQLiteDatabase.OPEN_READWRITE );
		}
		catch( SQLiteException e )
		{
		}
		
		if( checkDB != null )
		{
			checkDB.close( );
		}
		
		return checkDB != null ? true : false;
	}
	
	@Override
	public void onCreate( SQLiteDatabase db )
	{
	}
	
	@Override
	public void onUpgrade( SQLiteDatabase database , int oldVersion , int newVersion )
	{
		Log.d( DatabaseHelper.class.getName( ) , "Upgrading database from version " + oldVersion + " to " + newVersion );
		try
		{
			Log.d( DatabaseHelper.class.getName( ) , "upgrade database from " + oldVersion + " to " + newVersion );
			// Shorter names sort first, so "upgrade-2" runs before "upgrade-10"; names of one length
			// sort as text.
			String[ ] files = context.getAssets( ).list( "sql" );
			Arrays.sort( files , Comparator.comparingInt( String::length ).thenComparing( Comparator.< String >naturalOrder( ) ) );
			for( String file : files )
			{
				if( file.startsWith( "upgrade-" ) )
				{
					// Strips the eight-character prefix and a four-character extension, so
					// upgrade-12.sql gives 12. A name whose middle is not a number throws
					// NumberFormatException, which leaves onUpgrade.
					int version = Integer.parseInt( file.substring( 8 , file.length( ) - 4 ) );
					
					// With oldVersion 3 and newVersion 5, upgrade-4 and upgrade-5 run in sorted
					// order, and upgrade-3 is skipped.
					if( version > oldVersion && version <= newVersion )
					{
						try
						{
							execSqlFile( file , database );
						}
						catch( Exception e )
						{
							Log.d( "DBHelper" , "Execute sql: " + e );
							// Rethrown, so the upgrade's transaction rolls back and the version stays.
							throw new RuntimeException( "Database upgrade failed" , e );
						}
					}
				}
			}
		}
		catch( IOException exception )
		{
			throw new RuntimeException( "Database upgrade failed" , exception );
		}
		onCreate( database );
	}
	
	private void execSqlFile( String sqlFile , SQLiteDatabase db ) throws IOException
	{
		Log.d( DatabaseHelper.class.getName( ) , "  exec sql file: " + sqlFile );
		// Each entry that Stopwatch.readLines returns for the asset runs as its own statement, in
		// file order.
		for( String sqlInstruction : Stopwatch.readLines( "sql/" + sqlFile , context.getAssets( ) ) )
		{
			Log.d( DatabaseHelper.class.getName( ) , "    sql: " + sqlInstruction );
			db.execSQL( sqlInstruction );
		}
	}
}
