/*
 * Handles a click on the input-text entry: tells the popup's listener, if there is one, and then
 * closes the popup.
 */
package com.hi.barcodeviet.widget;

import android.view.View;

final class InputTextClickListener implements View.OnClickListener {
	final LanguageMenuPopup menu;

	InputTextClickListener(LanguageMenuPopup menuPopup) {
		menu = menuPopup;
	}

	@Override
	public final void onClick(View view) {	
		if (menu.listener != null) {
			menu.listener.onInputTextSelected();
		}
		
		menu.dismiss();
	}
}
