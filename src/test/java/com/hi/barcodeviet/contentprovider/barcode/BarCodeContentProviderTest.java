/*
 * Checks the provider behind contentUri. Insert returns the new row id, update changes the
 * matching rows and reports how many, delete with no selection clears the table, and bulkInsert
 * returns the number of values added. A URI with a row id appended is refused with
 * UnsupportedOperationException for query, insert and delete.
 */
package com.hi.barcodeviet.contentprovider.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.hi.barcodeviet.Fixtures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BarCodeContentProviderTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    private final Uri uri = BarCodeContentProvider.contentUri;

    /**
     * Reads the "cccdwdawdwdtry" column, which Fixtures.range fills with the country, from the
     * first row whose cCode matches. It returns null when no row matches.
     */
    private String countryOf(String code) {
        Cursor cursor = resolver.query(uri, null, "cCode = ?", new String[] {code}, null);
        String country = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex("cccdwdawdwdtry")) : null;
        cursor.close();
        return country;
    }

    @Test
    public void insertQueryUpdateDeleteAndBulkInsert() {
        // The first insert into the empty table must get row id 1.
        assertEquals(1, ContentUris.parseId(resolver.insert(uri, Fixtures.range("893", "Vietnam", 893, 893))));
        assertEquals("Vietnam", countryOf("893"));

        // One row matches "893", so 1 is returned and the new country replaces the old one in
        // place.
        assertEquals(1, resolver.update(uri, Fixtures.range("893", "Viet Nam", 893, 893), "cCode = ?", new String[] {"893"}));
        assertEquals("Viet Nam", countryOf("893"));
        // No row matches: the values go in as a new row, and 0 is returned.
        assertEquals(0, resolver.update(uri, Fixtures.range("380", "Bulgaria", 380, 380), "cCode = ?", new String[] {"380"}));
        assertEquals("Bulgaria", countryOf("380"));

        assertEquals(1, resolver.delete(uri, null, null));
        assertEquals(0, Fixtures.rows(RuntimeEnvironment.getApplication()));
        // A second delete on the now empty table finds nothing and returns 0.
        assertEquals(0, resolver.delete(uri, null, null));

        // Range codes such as "300-379" are stored as given, with their bounds in separate
        // columns.
        ContentValues[] values = {Fixtures.range("300-379", "France", 300, 379), Fixtures.range("400-440", "Germany", 400, 440)};
        assertEquals(2, resolver.bulkInsert(uri, values));
        assertEquals(2, Fixtures.rows(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void otherUrisAreRefused() {
        // Appending id 1 to contentUri is enough for the provider to refuse the URI, whether or
        // not a row with that id exists.
        Uri row = ContentUris.withAppendedId(uri, 1);
        try {
            resolver.query(row, null, null, null, null);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        try {
            resolver.insert(row, Fixtures.range("893", "Vietnam", 893, 893));
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        try {
            resolver.delete(row, null, null);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }
}
