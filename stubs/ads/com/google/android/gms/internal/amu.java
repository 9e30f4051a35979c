/*
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): only the members the app
 * calls, under the names it calls them by. It serves no ads and opens no connection.
 */
package com.google.android.gms.internal;

import android.util.Log;

/**
 * The ads log.
 */
public final class amu {

    public static void c(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
