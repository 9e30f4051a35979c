package com.hi.barcodeviet.activity.inputbytext;

import android.view.View;

/**
 * Clear(x) button event handler for barcode input box
 */
final class ClearInputListener implements View.OnClickListener {

	//attach to parent activity for simpler access to variable fields
	final ScanBarCodeByText screen;

	ClearInputListener(ScanBarCodeByText screen) {
		this.screen = screen;

	}

	@Override
	public final void onClick(View v) {
		screen.inputField.setText("");
		screen.inputField.setError(null);
		// Emptying the info view also turns off product search in InfoClickListener.
		screen.infoView.setText("");
		if (screen.arrowRotated) {
			screen.clearButton.startAnimation(screen.rotateBackward);
			screen.arrowRotated = false;
		}
	}

}
