package com.hi.barcodeviet.contentprovider;

import android.content.Context;
import android.database.Cursor;

import com.hi.barcodeviet.contentprovider.barcode.BarCodeContentProvider;
import com.hi.barcodeviet.contentprovider.model.CodeRange;

/**
 * Finds country by barcode
 */
public final class BarCodeLookup {

	/**
	 * Performs a (quasi) BETWEEN search on the given 'code' and returns
	 * appropriate Country / min / max info in a CodeRange object bundle
	 * 
	 * @param code
	 *            - code to search for
	 * @return CodeRange with matching country / min / max info
	 */
	public static CodeRange findByCode(Context context, final String code) {
		CodeRange cr = null;

		// A non-numeric code throws NumberFormatException to the caller. Leading zeros are
		// dropped, so "007" is searched as 7.
		int c = Integer.parseInt(code.trim());

		// The number is quoted, so SQLite compares it as text against the min and max columns.
		// Only the first matching row is used.
		Cursor mCursor = context.getContentResolver().query(
				BarCodeContentProvider.contentUri,
				null,
				"'"
						+ c
						+ "' between cmodwpidaidpin AND cwjdlasddax", null, null);

		//open cursor, and use data if any are available
		if (mCursor != null) {
			if (mCursor.moveToFirst()) {
				cr = new CodeRange();

				String country = mCursor
						.getString(mCursor
								.getColumnIndex("cccdwdawdwdtry"));
				String validCode = mCursor
						.getString(mCursor
								.getColumnIndex("cCode"));
				int min = mCursor.getInt(mCursor
						.getColumnIndex("cmodwpidaidpin"));
				int max = mCursor.getInt(mCursor
						.getColumnIndex("cwjdlasddax"));

				cr.code = validCode;
				cr.country = country;
				cr.max = max;
				cr.min = min;
			}
			mCursor.close();
		}

		//return result object
		return cr;
	}
}
