/*
 * Plays the shake animation resource on the given view, loading it fresh through AnimationUtils on
 * each call.
 */
package com.hi.barcodeviet.util;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.hi.barcodeviet.R;

public final class ViewShaker
{

    public static void shakeView(Context context, View view)
    {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake));
    }
}
