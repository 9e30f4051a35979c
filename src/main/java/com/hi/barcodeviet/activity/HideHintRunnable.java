/*
 * HomeActivityBasic posts this seven seconds after each scanner start, and it hides the scan hint
 * text if that view has been found.
 */
package com.hi.barcodeviet.activity;

import android.view.View;

final class HideHintRunnable
    implements Runnable
{

    final HomeActivityBasic activity;

    HideHintRunnable(HomeActivityBasic activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        if (activity.hintText != null)
        {
            activity.hintText.setVisibility(View.GONE);
        }
    }
}
