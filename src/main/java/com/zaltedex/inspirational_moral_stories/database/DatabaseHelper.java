package com.zaltedex.inspirational_moral_stories.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves a database shipped in the app assets rather than one built in onCreate. The asset is
 * copied only when no file exists yet at databasePath + databaseName.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Static, so every helper shares these values and each new instance overwrites them.
	 */
	private static String databasePath;
	private static String databaseName;
	private SQLiteDatabase database;
	//set when onUpgrade sees a newer database version.
	private boolean needsUpgrade=false;
	private final Context context;

	public DatabaseHelper(Context context, String databaseName) {
		super(context, databaseName, null, 1);

		//from API 17 on, the databases folder is taken from the application's data directory.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
			databasePath = context.getApplicationInfo().dataDir + "/databases/";
		else
			databasePath = "/data/data/" + context.getPackageName() + "/databases/";
		this.context = context;
		this.databaseName=databaseName;
		ensureDatabase();
		getReadableDatabase();
	}

	//check if database exists or not.
	private boolean databaseExists() {
		File f = new File(databasePath + databaseName);
		return f.exists();
	}

	//ensure it by creating the database and than copying it.
	private void ensureDatabase() {
		if(!databaseExists()){
			// Opening and closing first makes SQLiteOpenHelper create the databases folder, so the
			// FileOutputStream below has a directory to write into.
			this.getReadableDatabase();
			this.close();
			try{
				copyDatabase();
			}catch(IOException e){
				// Any copy failure stops construction with an Error rather than continuing.
				throw new Error("ErrorCopyingDataBase");
			}
		}
	}

	//create a connection to the database.
	public SQLiteDatabase openDatabase() {
		// With CREATE_IF_NECESSARY, a missing file opens as an empty database instead of failing.
		database = SQLiteDatabase.openDatabase(databasePath + databaseName,null, SQLiteDatabase.CREATE_IF_NECESSARY);
		return database;
	}

	//copy file from the assets into app folder.
	private void copyDatabase() throws IOException {
		InputStream i = context.getAssets().open(databaseName);
		String outFileName = databasePath + databaseName;
		OutputStream o = new FileOutputStream(outFileName);
		byte[] b = new byte[1024];
		int length;
		// Copies 1024-byte chunks until read returns -1 at the end of the asset.
		while ((length = i.read(b)) > 0) {
			o.write(b, 0, length);
		}
		o.flush();
		o.close();
		i.close();
	}

	//close connection of the database, if it is not null.
	@Override
	public synchronized void close() {
		if(database != null)
			database.close();
		super.close();
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (newVersion > oldVersion)
			needsUpgrade=true;
	}
}
