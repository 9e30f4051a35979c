/*
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): only the members the app
 * calls, under the names it calls them by. It serves no ads and opens no connection.
 */
package com.google.android.gms.ads;

/**
 * The ad request builder.
 */
public final class e {

    public d a() {
        return new d();
    }
}
