package com.hi.barcodeviet.activity.inputbytext;

import android.view.View;

import com.hi.barcodeviet.util.ProductSearch;

/**
 * Barcode info (text area) clicked listener
 */
final class InfoClickListener implements View.OnClickListener {

	//attach to parent activity for simpler access to variable fields
	final ScanBarCodeByText screen;

	InfoClickListener(ScanBarCodeByText screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View v) {
		String code = screen.inputField.getText().toString();

		//only act when there is a code and the info view shows a result
		if (code.length() > 3 && screen.infoView.getText().toString().length() != 0) {
			//open product search for barcode
			ProductSearch.openProductSearch(screen, code);
		}
	}

}
