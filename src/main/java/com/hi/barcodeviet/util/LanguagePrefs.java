/*
 * Reads the saved language choice as an int from the default shared preferences, under the key
 * returned by getLanguageKey.
 */
package com.hi.barcodeviet.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class LanguagePrefs
{

    public static int getSavedLanguage(Context context)
    {
        if (context != null)
        {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // Returns 0 when nothing is stored, the same value returned for a null context.
            return preferences.getInt(getLanguageKey(), 0);
        } else
        {
            return 0;
        }
    }

    public static String getLanguageKey()
    {
        // The key is rebuilt from characters on each call. Code that writes this preference must
        // use the same method so that reads and writes match.
        return String.valueOf(new char[] {
            'l', 'a', 'n', 'g', 'g', 'u', 'a', 'g', 'e', 's', 
            'y', 'i', 't'
        });
    }
}
