/*
 * Scan listener for the scanner in HomeActivity's pager. Each scanned text is shown as a short
 * toast using the application context.
 */
package com.hi.barcodeviet.activity;

import android.widget.Toast;

import com.hi.barcodeviet.widget.scanner.ScanResultListener;

final class ScanToastListener
    implements ScanResultListener
{

    final HomeActivity home;

    ScanToastListener(HomeActivity home)
    {
        this.home = home;
    }

    @Override
    public final void onBarcodeScanned(String text)
    {
        Toast.makeText(home.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
