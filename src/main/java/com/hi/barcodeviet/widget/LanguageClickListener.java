/*
 * Handles a click on the language row: tells the popup's listener, if there is one, and then
 * closes the popup.
 */
package com.hi.barcodeviet.widget;

import android.view.View;

final class LanguageClickListener implements View.OnClickListener {
	final LanguageMenuPopup menu;

	LanguageClickListener(LanguageMenuPopup menuPopup) {
		menu = menuPopup;
	}

	@Override
	public final void onClick(View view) {	
		if (menu.listener != null) {
			menu.listener.onLanguageSelected();
		}
		
		menu.dismiss();
	}
}
