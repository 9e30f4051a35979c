/*
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): only the members the app
 * calls, under the names it calls them by. It serves no ads and opens no connection.
 */
package com.google.android.gms.internal;

import android.content.Context;

/**
 * Makes the ads settings object for a context.
 */
public final class mx {

    private static final mx instance = new mx();

    public static mx b() {
        return instance;
    }

    public AdsSettings a(Context context) {
        return new AdsSettings();
    }
}
