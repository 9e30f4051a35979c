/*
 * Opens the language menu popup anchored to the activity's menu button, and routes the chosen
 * option to a new MenuOptionsListener for the same activity.
 */
package com.hi.barcodeviet.activity;

import android.view.View;

import com.hi.barcodeviet.widget.LanguageMenuPopup;

final class MenuClickListener
    implements View.OnClickListener
{

    final HomeActivityBasic activity;

    MenuClickListener(HomeActivityBasic activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        LanguageMenuPopup.show(activity, activity.menuButton, new MenuOptionsListener(activity));
    }
}
