/*
 * Handles a click on the privacy policy entry: tells the popup's listener, if there is one, and
 * then closes the popup.
 */
package com.hi.barcodeviet.widget;

import android.view.View;

final class PrivacyClickListener implements View.OnClickListener {
	final LanguageMenuPopup menu;

	PrivacyClickListener(LanguageMenuPopup menuPopup) {
		menu = menuPopup;
	}

	@Override
	public final void onClick(View view) {	
		if (menu.listener != null) {
			menu.listener.onPrivacyPolicySelected();
		}
		
		menu.dismiss();
	}
}
