/*
 * Exposes one SQLite table through a content URI, backed by BarCodeDatabaseHelper, which creates
 * and upgrades the table that BarCodeTable defines. Every operation accepts only the exact
 * contentUri, and any other URI, including one with a row id appended, ends in
 * UnsupportedOperationException. bulkInsert and insert notify the content resolver, and query
 * registers its cursor on the URI it was asked for. onCreate must have run before any other call,
 * because each method reads dbHelper.
 */
package com.hi.barcodeviet.contentprovider.barcode;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class BarCodeContentProvider extends ContentProvider{

	private BarCodeDatabaseHelper dbHelper;
	/**
	 * Each method compares the incoming URI with this value using equals, so an added path segment
	 * or query makes it a different URI.
	 */
	public static final Uri contentUri =
			Uri.parse("content://com.hi.barcodeviet.contentprovider.barcode.BarCodeContentProvider");

	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		
		// All rows go in one transaction. insertOrThrow throws SQLException on a failed row, and
		// then the finally block ends the transaction without setTransactionSuccessful, so every
		// row added so far is rolled back.
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		database.beginTransaction();
	    try {
	        for (ContentValues cv : values) {
	            long newID = database.insertOrThrow(
	            		BarCodeTable.TABLE_NAME, null, cv);
	            if (newID <= 0) {
	                throw new SQLException("Failed to insert row into " + uri);
	            }
	        }
	        database.setTransactionSuccessful();
	        getContext().getContentResolver().notifyChange(uri, null);
	        // Returns the number of supplied rows. An empty array inserts nothing, still notifies
	        // and returns 0.
	        return values.length;
	    } finally {
	        database.endTransaction();
	    }
	}
	
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {

		if (uri.equals(contentUri)) {
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			int retCount =  database.delete(
					BarCodeTable.TABLE_NAME, selection, selectionArgs);
			// Callers get 0 or 1, not the row count: deleting five rows returns 1.
			if (retCount == 0) {
				return 0;
			} else {
				return 1;
			}
		} else {
			throw new UnsupportedOperationException("Not yet implemented");
		}
	}

	@Override
	public String getType(Uri uri) {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if (uri.equals(contentUri)) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			long id = db.insert(
					BarCodeTable.TABLE_NAME, null, values);
			// insert returns -1 when it fails, so a failed insert falls through to the same
			// UnsupportedOperationException as an unknown URI.
			if (id > 0) {
				// The returned URI is contentUri with the new id as its last segment, so id 7
				// gives .../BarCodeContentProvider/7. Observers are notified with that URI.
				Uri _uri = ContentUris.withAppendedId(contentUri, id);
				getContext().getContentResolver().notifyChange(_uri, null);
				return _uri;
			}
		}

		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public boolean onCreate() {
		dbHelper = new BarCodeDatabaseHelper(getContext());
		if (dbHelper != null) {
			return true;
		}
		
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		if (uri.equals(contentUri)) {
			SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            // Set the table
            builder.setTables(BarCodeTable.TABLE_NAME);

            Cursor cursor = builder.query(dbHelper.getWritableDatabase(),
                    projection, selection, selectionArgs, null, null, sortOrder);

            // Ties the cursor to this URI so that a notifyChange on it can prompt observers to
            // requery.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
			return cursor;
		}
        
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {

		if (uri.equals(contentUri)) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			int updatedCount =  db.update(
					BarCodeTable.TABLE_NAME, values,
					selection, selectionArgs);
			// Acts as an upsert: when the selection matches no row, the values are inserted as a
			// new row. The method still returns 0 in that case, so callers cannot tell an insert
			// from a miss.
			if (updatedCount == 0) {
				db.insert(BarCodeTable.TABLE_NAME, null, values);
			}
			return updatedCount;
		}
        
		throw new UnsupportedOperationException("Not yet implemented");
	}

}
