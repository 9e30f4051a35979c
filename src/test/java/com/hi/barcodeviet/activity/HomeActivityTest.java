/*
 * Checks the pager home screen: it has two pages, a scanner first and a text view second. Each
 * scan is shown as a toast and releases the camera, and a tap on the scanner opens the camera
 * again. The controller is then driven through pause and resume to check that the first page gets
 * a new, open scanner. Finally, a scanner that has been stopped must reopen its camera on a tap.
 */
package com.hi.barcodeviet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.hi.barcodeviet.R;
import com.hi.barcodeviet.widget.scanner.ScannerViewerWithFlashLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import start.AppStart;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void pagerShowsScannerAndTextAndToastsEachScan() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        ViewPager pager = (ViewPager) home.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        // home.views holds the pager's pages in order, and the scanner must be attached to the
        // pager itself rather than to a wrapper.
        ScannerViewerWithFlashLayout scanner = (ScannerViewerWithFlashLayout) home.views.get(0);
        assertSame(pager, scanner.getParent());
        assertTrue(home.views.get(1) instanceof TextView);

        AppStart.showCode(scanner, "8934588012228");
        assertEquals("8934588012228", ShadowToast.getTextOfLatestToast());
        // The scan releases the camera, so the tap below must open a new one.
        assertNull(AppStart.cameraOf(scanner));

        scanner.performClick();
        assertNotNull(AppStart.cameraOf(scanner));

        // A pause stops the scanner; a resume without a stop puts a new one in the pager.
        controller.pause();
        assertNull(AppStart.cameraOf(scanner));
        controller.resume();
        // The page is read again from home.views instead of reusing the reference held from before
        // the pause.
        ScannerViewerWithFlashLayout resumed = (ScannerViewerWithFlashLayout) home.views.get(0);
        assertSame(pager, resumed.getParent());
        assertNotNull(AppStart.cameraOf(resumed));

        // Once stopped, a tap opens a new scanner view in it.
        resumed.stopScanning();
        resumed.performClick();
        assertNotNull(AppStart.cameraOf(resumed));
    }
}
