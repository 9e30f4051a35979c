/*
 * Waits half a second after the copy callback fires, then hands control to SplashLauncher to open
 * the home screen.
 */
package com.hi.barcodeviet;

import android.os.Handler;

import com.hi.barcodeviet.contentprovider.CopyCallback;

final class SplashDelay
    implements CopyCallback
{

    final SplashActivity activity;

    SplashDelay(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCopyDone()
    {
        (new Handler()).postDelayed(new SplashLauncher(this), 500L);
    }
}
