/*
 * Callbacks for the three entries of LanguageMenuPopup, each called just before the popup closes.
 */
package com.hi.barcodeviet.widget;

public interface PopupActionListener {
	public void onLanguageSelected();
	public void onPrivacyPolicySelected();
	public void onInputTextSelected();
}
