/*
 * Runs once after the splash delay and opens HomeActivityBasic from the splash activity that
 * SplashDelay holds.
 */
package com.hi.barcodeviet;

import android.content.Intent;

import com.hi.barcodeviet.activity.HomeActivityBasic;

final class SplashLauncher
    implements Runnable
{

    final SplashDelay splash;

    SplashLauncher(SplashDelay splash)
    {
        this.splash = splash;
    }

    @Override
    public final void run()
    {
        Intent intent = new Intent(splash.activity, HomeActivityBasic.class);
        splash.activity.startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the home screen does not
        // return to it.
        splash.activity.finish();
    }
}
