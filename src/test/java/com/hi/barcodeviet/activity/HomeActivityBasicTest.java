/*
 * Exercises the basic home screen: camera permission, scanning, result text, vibration, rescan,
 * torch, the popup menu and the product search. Each test inserts only the Vietnam range, so every
 * other prefix has no country. Scans are fed through AppStart.showCode on the window's decor view.
 * AppStart.cameraOf reports the camera the scanner view holds, or null once that camera has been
 * released. Most tests grant the camera permission before the activity is built; the last test
 * builds the activity without a grant and drives the permission request by hand.
 */
package com.hi.barcodeviet.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hi.barcodeviet.Fixtures;
import com.hi.barcodeviet.R;
import com.hi.barcodeviet.activity.help.privacypolicy.PrivacyPolicyActivity;
import com.hi.barcodeviet.activity.inputbytext.ScanBarCodeByText;
import com.hi.barcodeviet.activity.languages.LanguageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import start.AppStart;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityBasicTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private HomeActivityBasic home;

    @Before
    public void setUp() {
        // Only prefix 893 resolves. The result-text test relies on this to reach the no-country
        // text with "3841234567".
        Fixtures.insertVietnam(app);
    }

    private void start() {
        // The grant comes before setup(), so the screen can start the camera while it is created.
        // Without it the screen asks for the permission instead, as the last test shows.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        home = Robolectric.buildActivity(HomeActivityBasic.class).setup().get();
    }

    private View view(int id) {
        return home.findViewById(id);
    }

    private String content() {
        return ((TextView) view(R.id.content)).getText().toString();
    }

    private void scan(String code) throws Exception {
        AppStart.showCode(home.getWindow().getDecorView(), code);
    }

    private Camera camera() throws Exception {
        return AppStart.cameraOf(home.getWindow().getDecorView());
    }

    @Test
    public void scanShowsTheCodeWithItsCountryAndVibrates() throws Exception {
        start();
        assertEquals(View.VISIBLE, view(R.id.hint).getVisibility());
        // idleFor runs every delayed main-looper task that falls due within seven seconds; after
        // that the hint must be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(View.GONE, view(R.id.hint).getVisibility());

        // The prefix 893 of this code resolves to Vietnam through the range inserted in setUp.
        scan("8934588012228");

        assertEquals(View.VISIBLE, view(R.id.layoutCOntent).getVisibility());
        assertTrue(content().startsWith("Barcode 8934588012228\nMade in Vietnam\n"));
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        // Once a result shows, the camera is released, so no more frames come in until a rescan.
        assertNull(camera());
    }

    @Test
    public void rescanHidesTheResultAndOpensTheCamera() throws Exception {
        start();
        scan("8934588012228");

        view(R.id.btnRescan).performClick();

        assertEquals(View.GONE, view(R.id.layoutCOntent).getVisibility());
        assertTrue(shadowOf(camera()).isPreviewing());
    }

    @Test
    public void resultTextForShortCodesOtherPrefixesAndUnknownCountries() throws Exception {
        start();
        // "123" is short and "89A51234" holds a letter, and the test expects both to be reported
        // as not a product barcode. "3841234567" passes those checks, but no range covers prefix
        // 384, so it gets the no-country line and no "Made in" line.
        scan("123");
        assertEquals("Barcode 123 is not a product barcode", content());

        view(R.id.btnRescan).performClick();
        scan("89A51234");
        assertEquals("Barcode 89A51234 is not a product barcode", content());

        view(R.id.btnRescan).performClick();
        scan("3841234567");
        assertTrue(content().contains("No country found for this prefix"));
        assertFalse(content().contains("Made in"));
    }

    @Test
    public void tapOnTheResultSearchesTheProductOrToastsWithoutBrowser() throws Exception {
        start();
        scan("8934588012228");

        // With no app for https links, the tap only shows the browser_err toast. Once
        // installBrowser registers such an app, the same tap starts a VIEW intent with the scanned
        // code as the q parameter.
        view(R.id.content).performClick();
        assertEquals(app.getString(R.string.browser_err), ShadowToast.getTextOfLatestToast());

        Fixtures.installBrowser(app);
        view(R.id.content).performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("https://www.google.com/m/products?q=8934588012228", search.getDataString());
    }

    @Test
    public void flashTogglesTheTorchAndItsIcon() throws Exception {
        start();
        // BarcodeScannerView.setFlash applies a mode only when it is in the camera's supported
        // list, so both modes are declared on the shadow parameters first. Without this, the
        // clicks would leave the flash mode unchanged.
        shadowOf(camera().getParameters()).setSupportedFlashModes("torch", "off");
        View flash = view(R.id.btnFlash);

        flash.performClick();
        assertEquals("torch", camera().getParameters().getFlashMode());
        // The button background follows the torch state: flash_on after the first click and
        // flash_off after the second.
        assertEquals(R.drawable.flash_on, shadowOf(flash.getBackground()).getCreatedFromResId());

        flash.performClick();
        assertEquals("off", camera().getParameters().getFlashMode());
        assertEquals(R.drawable.flash_off, shadowOf(flash.getBackground()).getCreatedFromResId());
    }

    @Test
    public void menuOpensLanguagePrivacyPolicyAndTypedInput() {
        start();
        int[] entries = {R.id.layoutLanguages, R.id.tvPrivacyPolicy, R.id.tvBarCodeInputText};
        Class<?>[] screens = {LanguageActivity.class, PrivacyPolicyActivity.class, ScanBarCodeByText.class};
        // Each pass opens the menu again, because clicking an entry dismisses the popup. The popup
        // reads English here because no Vietnamese choice has been saved.
        for (int i = 0; i < entries.length; i++) {
            view(R.id.btnMenu).performClick();
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            assertEquals("English", ((TextView) popup.getContentView().findViewById(R.id.tvlanguages)).getText().toString());

            popup.getContentView().findViewById(entries[i]).performClick();

            assertFalse(popup.isShowing());
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void cameraPermissionIsAskedAndOnlyAGrantStartsTheCamera() throws Exception {
        // With no grant, setup() asks for CAMERA alone under request code 1000 and leaves the
        // camera closed.
        home = Robolectric.buildActivity(HomeActivityBasic.class).setup().get();
        PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(1000, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, request.requestedPermissions);
        assertNull(camera());

        // A denial must leave the camera closed; only the grant that follows starts a preview.
        home.onRequestPermissionsResult(1000, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(camera());

        home.onRequestPermissionsResult(1000, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(shadowOf(camera()).isPreviewing());
    }
}
