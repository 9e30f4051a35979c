/*
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): only the members the app
 * calls, under the names it calls them by. It serves no ads and opens no connection.
 */
package com.google.android.gms.internal;

import android.content.Context;

/**
 * The initialisation callback, made for the settings manager and a context.
 */
public final class pa {

    final oz manager;
    final Context context;

    public pa(oz manager, Context context) {
        this.manager = manager;
        this.context = context;
    }
}
