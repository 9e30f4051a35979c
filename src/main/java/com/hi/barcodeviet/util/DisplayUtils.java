/*
 * Returns the current display width in pixels, taken from the context's resources.
 */
package com.hi.barcodeviet.util;

import android.content.Context;

public final class DisplayUtils
{

    public static int getScreenWidth(Context context)
    {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
