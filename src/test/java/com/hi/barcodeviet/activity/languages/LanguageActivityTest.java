/*
 * Checks the language choice. Picking Vietnamese saves 1 through LanguagePrefs, moves the check
 * mark, returns RESULT_OK and finishes the screen. The saved choice must then win over the device
 * language in screens created afterwards, and picking English saves 0. The second test checks that
 * the navigation icons close both the language screen and the privacy policy screen.
 */
package com.hi.barcodeviet.activity.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.hi.barcodeviet.R;
import com.hi.barcodeviet.activity.HomeActivityBasic;
import com.hi.barcodeviet.activity.help.privacypolicy.PrivacyPolicyActivity;
import com.hi.barcodeviet.util.LanguagePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void choiceIsSavedCheckedAndKeptAfterARestart() {
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // English is checked on a fresh start, since no 1 has been saved yet.
        assertEquals(View.VISIBLE, screen.englishCheck.getVisibility());

        screen.vietnameseButton.performClick();
        assertEquals(1, LanguagePrefs.getSavedLanguage(app));
        assertEquals(View.VISIBLE, screen.vietnameseCheck.getVisibility());
        assertEquals(View.GONE, screen.englishCheck.getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());

        // A restart comes back with the device's language: the saved choice must win.
        RuntimeEnvironment.setQualifiers("en");
        HomeActivityBasic home = Robolectric.buildActivity(HomeActivityBasic.class).setup().get();
        // The hint must come out in Vietnamese even though the qualifiers say "en". As
        // BaseActivity shows, the saved value sets the locale when a screen is created.
        assertEquals("Hãy đưa mã vạch vào trước camera", ((TextView) home.findViewById(R.id.hint)).getText().toString());

        screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // A new language screen also opens in Vietnamese, so its title reads "Ngôn ngữ" before
        // English is picked again.
        assertEquals("Ngôn ngữ", screen.titleView.getText().toString());
        screen.englishButton.performClick();
        assertEquals(0, LanguagePrefs.getSavedLanguage(app));
        assertEquals(View.VISIBLE, screen.englishCheck.getVisibility());
    }

    @Test
    public void navigationIconsCloseLanguageAndPrivacyPolicy() {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        language.navIcon.performClick();
        assertTrue(language.isFinishing());
        // Closing through the navigation icon sets no result, so the caller sees RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(language).getResultCode());

        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        policy.findViewById(R.id.icon_nav).performClick();
        assertTrue(policy.isFinishing());
    }
}
