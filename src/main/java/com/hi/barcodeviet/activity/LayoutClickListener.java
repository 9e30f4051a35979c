/*
 * Click listener for the scanner page in HomeActivity: a tap on the scanner layout calls
 * startScanning on that same layout.
 */
package com.hi.barcodeviet.activity;

import android.view.View;

import com.hi.barcodeviet.widget.scanner.ScannerViewerWithFlashLayout;

final class LayoutClickListener
    implements View.OnClickListener
{

    final HomeActivity home;
    final ScannerViewerWithFlashLayout layout;

    LayoutClickListener(HomeActivity home, ScannerViewerWithFlashLayout layout)
    {
        this.home = home;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view)
    {
        layout.startScanning();
    }
}
