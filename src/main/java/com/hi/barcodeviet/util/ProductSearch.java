/*
 * Opens a product search for a query in a browser, or shows a toast when no app can handle the
 * view intent.
 */
package com.hi.barcodeviet.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.hi.barcodeviet.R;

public final class ProductSearch
{

    public static void openProductSearch(Context context, String query)
    {
        // Uri.encode escapes the query, so a code containing spaces or symbols stays a single q
        // parameter; digits pass through unchanged.
        String url = "https://www.google.com/m/products?q=" + Uri.encode(query);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Checking resolveActivity first avoids the ActivityNotFoundException that startActivity
        // throws when no handler exists.
        if (intent.resolveActivity(context.getPackageManager()) != null)
        {
            context.startActivity(intent);
        } else
        {
            Toast.makeText(context, R.string.browser_err, Toast.LENGTH_SHORT).show();
        }
    }
}
