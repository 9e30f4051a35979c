/*
 * Tap handler for the result text. When HomeActivityBasic holds a non-empty barcode from the last
 * scan, it opens a web product search for that raw code; otherwise the tap is ignored.
 */
package com.hi.barcodeviet.activity;

import android.view.View;

import com.hi.barcodeviet.util.ProductSearch;

final class SearchClickListener
    implements View.OnClickListener
{

    final HomeActivityBasic activity;

    SearchClickListener(HomeActivityBasic activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        if (activity.barcode != null && activity.barcode.length() != 0)
        {
            ProductSearch.openProductSearch(activity, activity.barcode);
        }
    }
}
