/*
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt here): only the members the app
 * calls, under the names it calls them by. It serves no ads and opens no connection.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The banner: a plain grey box that reads "Ad".
 */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The label and grey box show at once; the library's own view stays blank until an ad
        // loads.
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
    }

    /** Loads a request: no ads are served here. */
    public void a(d request) {
    }

    /** Resume. */
    public void a() {
    }

    /** Pause. */
    public void b() {
    }

    /** Destroy. */
    public void d() {
    }
}
