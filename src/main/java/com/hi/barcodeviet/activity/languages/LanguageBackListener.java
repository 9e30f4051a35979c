package com.hi.barcodeviet.activity.languages;

import android.view.View;

/**
 * Handler for back(up) button
 */
final class LanguageBackListener implements View.OnClickListener {

	//attach to parent activity for simpler access to variable fields
	final LanguageActivity activity;

	LanguageBackListener(LanguageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Ends the screen without setting a result, so the caller gets the default cancelled
		// result.
		activity.finish();
	}

}
