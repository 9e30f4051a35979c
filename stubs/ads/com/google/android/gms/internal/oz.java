/*
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): only the members the app
 * calls, under the names it calls them by. It serves no ads and opens no connection.
 */
package com.google.android.gms.internal;

/**
 * The ads settings manager: one instance, whose settings are set once under the lock.
 */
public final class oz {

    public static final Object a = new Object();
    private static oz instance;

    public AdsSettings b;

    public static oz a() {
        synchronized (a) {
            if (instance == null) {
                instance = new oz();
            }
            return instance;
        }
    }
}
