/*
 * Hosts a two-page ViewPager: a camera scanner that toasts each result, and a plain text page.
 * onResume builds the page views into the shared views list, and HomePagerAdapter reads that list
 * by position. onPause stops the scanner and tears the views down, so the list is filled only
 * between a resume and the next pause.
 */
package com.hi.barcodeviet.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.hi.barcodeviet.R;
import com.hi.barcodeviet.activity.base.BaseActivity;
import com.hi.barcodeviet.widget.scanner.ScannerViewerWithFlashLayout;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity
{

    ViewPager pager;
    /**
     * HomePagerAdapter reads this list, and index 0 must be the scanner because onPause casts it.
     * The adapter's fixed count of two needs both entries to be present.
     */
    public ArrayList<View> views;

    public HomeActivity()
    {
        views = new ArrayList<View>();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_home);
        pager = (ViewPager)findViewById(R.id.pager);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (views != null)
        {
            if (!views.isEmpty())
            {
                ScannerViewerWithFlashLayout scanner = (ScannerViewerWithFlashLayout)views.get(0);
                if (scanner != null)
                {
                    scanner.stopScanning();
                }
            }
            // Clearing on pause and rebuilding in onResume gives each visible session a fresh
            // scanner.
            views.clear();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Cleared first so a second onResume without a pause cannot leave four entries.
        views.clear();
        ScannerViewerWithFlashLayout scanner = new ScannerViewerWithFlashLayout(this);
        scanner.setOnScanCompletedListener(new ScanToastListener(this));
        views.add(scanner);
        TextView textPage = new TextView(this);
        textPage.setText("dwasdasd papasid pad wd as");
        views.add(textPage);
        HomePagerAdapter adapter = new HomePagerAdapter(this);
        pager.setAdapter(adapter);
        // The click listener is attached after the adapter is set. Because each resume sets a new
        // adapter, the pager asks for its pages again from the rebuilt list.
        scanner.setOnClickListener(new LayoutClickListener(this, scanner));
    }
}
