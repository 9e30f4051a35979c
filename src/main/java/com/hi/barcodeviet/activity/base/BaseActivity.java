package com.hi.barcodeviet.activity.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import com.hi.barcodeviet.util.LanguagePrefs;

import java.util.Locale;

/**
 * Base of the app's screens: applies the saved language before the subclass sets its content.
 */
public class BaseActivity extends Activity
{

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Saved value 1 is Vietnamese; any other value falls back to English.
        Locale locale;
        if (LanguagePrefs.getSavedLanguage(getApplicationContext()) == 1)
        {
            locale = new Locale("vi");
        } else
        {
            locale = new Locale("en");
        }
        // Both the default locale and the resources' configuration are set, so formatting and
        // resource strings follow the saved language.
        Locale.setDefault(locale);
        Configuration conf = new Configuration();
        conf.locale = locale;
        // This runs before the subclass sets its content, so the views it inflates get strings in
        // the chosen language.
        getBaseContext().getResources().updateConfiguration(conf, null);
    }
}
