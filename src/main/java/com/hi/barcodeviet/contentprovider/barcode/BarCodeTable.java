/*
 * Holds the table name and the SQL that builds the table. The table has an autoincrement _ID key,
 * two INTEGER columns and two text columns declared as VARCHAR(50) and VARCHAR(500).
 */
package com.hi.barcodeviet.contentprovider.barcode;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class BarCodeTable {
	public static final String TABLE_NAME = "bctdkaowkdpokdpodk";

	// Database creation sql statement.
	private static final String DATABASE_CREATE =
			"create table bctdkaowkdpokdpodk(_ID integer primary key autoincrement, cwjdlasddax INTEGER, cmodwpidaidpin INTEGER, cCode VARCHAR(50), cccdwdawdwdtry VARCHAR(500) );";

	public static void createTable(SQLiteDatabase database) {
		database.execSQL(DATABASE_CREATE);
	}

	public static void upgradeTable(SQLiteDatabase database, int oldVersion,
			int newVersion) {
		Log.w(BarCodeTable.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		// Both version numbers are only logged. Every upgrade drops the table and recreates it
		// empty.
		database.execSQL("DROP TABLE IF EXISTS "
				+ TABLE_NAME);
		database.execSQL(DATABASE_CREATE);
	}

}
