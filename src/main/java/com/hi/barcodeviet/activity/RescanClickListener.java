/*
 * Handles the rescan button. When a scanner exists, it hides the result panel and starts scanning
 * again; before the first scanner is created, a tap does nothing.
 */
package com.hi.barcodeviet.activity;

import android.view.View;

final class RescanClickListener
    implements View.OnClickListener
{

    final HomeActivityBasic activity;

    RescanClickListener(HomeActivityBasic activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        if (activity.scanner != null)
        {
            activity.contentLayout.setVisibility(View.GONE);
            activity.scanner.startScanning();
        }
    }
}
