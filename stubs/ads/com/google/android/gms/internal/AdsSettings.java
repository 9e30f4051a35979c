/*
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): only the members the app
 * calls, under the names it calls them by. It serves no ads and opens no connection.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

/**
 * The ads settings object.
 */
public final class AdsSettings {

    /** Initialise: nothing to set up here. */
    public void b() throws RemoteException {
    }

    /** Sets the app id up with the ads service: there is none here. */
    public void a(String appId, com.google.android.gms.a.d callback) throws RemoteException {
    }
}
