package com.hi.barcodeviet;

import android.app.Activity;
import android.os.Bundle;

import com.hi.barcodeviet.contentprovider.AssetCopyTask;

/**
 * Launcher screen: runs the first-launch import, then SplashDelay opens the home screen.
 */
public class SplashActivity extends Activity
{

    /**
     * The layout is set before the import starts, so the splash shows while the task runs.
     */
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        (new AssetCopyTask(this, new SplashDelay(this))).execute();
    }
}
