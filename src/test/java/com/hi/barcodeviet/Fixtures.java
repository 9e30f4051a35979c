package com.hi.barcodeviet;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;

import com.hi.barcodeviet.contentprovider.barcode.BarCodeContentProvider;

/** Test data and device set-up shared by the tests. */
public final class Fixtures {

    /**
     * Code is the prefix text, either one prefix ("893") or a dashed range ("300-379"); min and
     * max are its inclusive numeric bounds.
     */
    public static ContentValues range(String code, String country, int min, int max) {
        ContentValues values = new ContentValues();
        values.put("cCode", code);
        values.put("cccdwdawdwdtry", country);
        values.put("cmodwpidaidpin", min);
        values.put("cwjdlasddax", max);
        return values;
    }

    /** Puts the Vietnam range in the provider's table. */
    public static void insertVietnam(Context context) {
        // One row covering only prefix 893, so scanned codes beginning 893 resolve to Vietnam.
        context.getContentResolver().insert(BarCodeContentProvider.contentUri, range("893", "Vietnam", 893, 893));
    }

    /** The number of rows in the provider's table. */
    public static int rows(Context context) {
        Cursor cursor = context.getContentResolver().query(BarCodeContentProvider.contentUri, null, null, null, null);
        // No selection is passed, so every row is counted.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /** Installs an activity that opens https links, as a browser would. */
    public static void installBrowser(Context context) {
        ComponentName browser = new ComponentName("test.browser", "test.browser.Main");
        // CATEGORY_DEFAULT is needed because implicit activity intents resolve only against
        // filters that list it.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        // Without this activity no handler exists for the search link, and the app toasts
        // browser_err instead.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(browser, filter);
    }
}
