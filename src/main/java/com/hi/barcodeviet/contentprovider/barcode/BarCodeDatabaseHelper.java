/*
 * Opens the app's SQLite database file at schema version 2 and hands table creation and upgrades
 * to BarCodeTable. Android calls onCreate when the file does not exist yet, and onUpgrade when the
 * stored version is lower than DATABASE_VERSION.
 */
package com.hi.barcodeviet.contentprovider.barcode;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final public class BarCodeDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Raising this number makes the next open run onUpgrade, which drops the table and all its
	 * rows.
	 */
	private static final int DATABASE_VERSION = 2;
	private static final String DATABASE_NAME = "tQuestionTable.db";

	public  BarCodeDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/* (non-Javadoc)
	 * @see android.database.sqlite.SQLiteOpenHelper#onCreate(android.database.sqlite.SQLiteDatabase)
	 */
	@Override
	public final void onCreate(SQLiteDatabase db) {
		BarCodeTable.createTable(db);
	}

	/* (non-Javadoc)
	 * @see android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database.sqlite.SQLiteDatabase, int, int)
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		BarCodeTable.upgradeTable(db, oldVersion, newVersion);
	}
}
