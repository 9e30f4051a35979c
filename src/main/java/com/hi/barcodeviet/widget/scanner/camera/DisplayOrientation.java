package com.hi.barcodeviet.widget.scanner.camera;

import android.content.Context;

/**
 * Helper that returns the current screen orientation.
 */
public final class DisplayOrientation
{

    /**
     * Returns Configuration.ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2).
     */
    public static int getScreenOrientation(Context context)
    {
        // Square or undefined configurations give other values, which callers treat as not
        // portrait.
        return context.getResources().getConfiguration().orientation;
    }
}
