/*
 * Receives the menu popup's choices and starts the matching screen from HomeActivityBasic: typing
 * a barcode as text, language selection, or the privacy policy. The home screen is not finished,
 * so Back returns to it, and its onResume rebuilds the scanner when the camera permission is held.
 */
package com.hi.barcodeviet.activity;

import android.content.Intent;

import com.hi.barcodeviet.activity.help.privacypolicy.PrivacyPolicyActivity;
import com.hi.barcodeviet.activity.inputbytext.ScanBarCodeByText;
import com.hi.barcodeviet.activity.languages.LanguageActivity;
import com.hi.barcodeviet.widget.PopupActionListener;

final class MenuOptionsListener
    implements PopupActionListener
{

    final HomeActivityBasic activity;

    MenuOptionsListener(HomeActivityBasic activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onInputTextSelected()
    {
        Intent intent = new Intent(activity, ScanBarCodeByText.class);
        activity.startActivity(intent);
    }

    @Override
    public final void onLanguageSelected()
    {
        Intent intent = new Intent(activity, LanguageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public final void onPrivacyPolicySelected()
    {
        Intent intent = new Intent(activity, PrivacyPolicyActivity.class);
        activity.startActivity(intent);
    }
}
