/*
 * Checks the first launch end to end. The splash screen must import the country ranges, open the
 * home screen and finish. The import task, run directly, must fill the table only once and split
 * range codes into numeric bounds. Lookups by three-digit prefix go through BarCodeLookup, which
 * reads the same provider table the import fills.
 */
package com.hi.barcodeviet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.hi.barcodeviet.activity.HomeActivityBasic;
import com.hi.barcodeviet.contentprovider.AssetCopyTask;
import com.hi.barcodeviet.contentprovider.BarCodeLookup;
import com.hi.barcodeviet.contentprovider.model.CodeRange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import start.AppStart;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void splashImportsTheRangesAndOpensHome() throws Exception {
        // setup() runs create, start and resume, so the import task is already running when this
        // returns; the next line waits for the activity that is started after it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppStart.awaitStartedActivity(splash);

        assertEquals(HomeActivityBasic.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(124, Fixtures.rows(app));
        assertEquals("France", BarCodeLookup.findByCode(app, "300").country);
        assertEquals("Germany", BarCodeLookup.findByCode(app, "400").country);
        assertEquals("Vietnam", BarCodeLookup.findByCode(app, "893").country);
        // The test expects null, not a nearest match, for a prefix outside every imported range.
        assertNull(BarCodeLookup.findByCode(app, "384"));
    }

    @Test
    public void importFillsOnlyAnEmptyTableAndSplitsCodes() throws Exception {
        new AssetCopyTask(app, null).execute().get(10, TimeUnit.SECONDS);
        // A second run must leave the count unchanged; an import that appended rows would double
        // it.
        new AssetCopyTask(app, null).execute().get(10, TimeUnit.SECONDS);
        assertEquals(124, Fixtures.rows(app));

        CodeRange single = BarCodeLookup.findByCode(app, "893");
        assertEquals(893, single.min);
        assertEquals(893, single.max);
        // 350 lies between 300 and 379, so the test expects the "300-379" row, with its code split
        // into min 300 and max 379.
        CodeRange range = BarCodeLookup.findByCode(app, "350");
        assertEquals("300-379", range.code);
        assertEquals(300, range.min);
        assertEquals(379, range.max);
    }
}
