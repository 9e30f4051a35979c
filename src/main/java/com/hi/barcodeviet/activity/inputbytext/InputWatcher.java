package com.hi.barcodeviet.activity.inputbytext;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text input watcher detects changes in input and updates GUI as necessary
 */
final class InputWatcher implements TextWatcher {

	//attach to parent activity for simpler access to variable fields
	final ScanBarCodeByText screen;

	InputWatcher(ScanBarCodeByText screen) {
		this.screen = screen;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		//do nothing
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		//do nothing
	}

	@Override
	public final void afterTextChanged(Editable s) {
		//check if we need to perform any GUI changes
		if (!screen.arrowRotated) {
			//clear(x) button transition
			screen.clearButton.startAnimation(screen.rotateForward);
			screen.arrowRotated = true;
		}
	}

}
