/*
 * Checks the typed-code screen. A valid code shows its country and a search hint, a tap on that
 * text opens the product search, and clear empties both the field and the info text. Invalid input
 * sets the field's error, animates the field and leaves the info text empty. setUp inserts the
 * Vietnam range and builds a new screen for each test.
 */
package com.hi.barcodeviet.activity.inputbytext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.hi.barcodeviet.Fixtures;
import com.hi.barcodeviet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScanBarCodeByTextTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ScanBarCodeByText screen;

    @Before
    public void setUp() {
        Fixtures.insertVietnam(app);
        screen = Robolectric.buildActivity(ScanBarCodeByText.class).setup().get();
    }

    private void validate(String code) {
        // The code is typed and validate is pressed, the same path a user takes.
        screen.inputField.setText(code);
        screen.validateButton.performClick();
    }

    @Test
    public void validCodeShowsItsCountryClearsAndSearches() {
        validate("8934588012228");
        assertNull(screen.inputField.getError());
        assertEquals("Made in Vietnam\nTap here to search for the product", screen.infoView.getText().toString());
        // The clear button holds rotateForward while a result shows and rotateBackward after
        // clearing. assertSame checks the exact animation objects the screen keeps.
        assertSame(screen.rotateForward, screen.clearButton.getAnimation());

        Fixtures.installBrowser(app);
        screen.infoView.performClick();
        assertEquals("https://www.google.com/m/products?q=8934588012228",
                shadowOf(screen).getNextStartedActivity().getDataString());

        screen.clearButton.performClick();
        assertEquals("", screen.inputField.getText().toString());
        assertEquals("", screen.infoView.getText().toString());
        assertSame(screen.rotateBackward, screen.clearButton.getAnimation());
    }

    @Test
    public void shortOrNonNumericCodesSetTheErrorAndSkipTheLookup() {
        String error = app.getString(R.string.enter_barcode_to_validate_err);
        // Empty, too short and letter-led input must each be rejected. All three passes use one
        // screen, so each pass also checks that the earlier rejections left no info text.
        for (String code : new String[] {"", "893", "a8934588"}) {
            validate(code);
            assertEquals(error, screen.inputField.getError().toString());
            assertNotNull(screen.inputField.getAnimation());
            assertEquals("", screen.infoView.getText().toString());
        }
    }
}
