/*
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): only the members the app
 * calls, under the names it calls them by. It serves no ads and opens no connection.
 */
package com.google.android.gms.a;

/**
 * Wraps an object to hand it over to the ads settings.
 */
public final class d {

    final Object object;

    private d(Object object) {
        this.object = object;
    }

    public static d a(Object object) {
        return new d(object);
    }
}
