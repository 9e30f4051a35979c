package com.hi.barcodeviet.activity.inputbytext;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.hi.barcodeviet.R;
import com.hi.barcodeviet.contentprovider.BarCodeLookup;
import com.hi.barcodeviet.contentprovider.model.CodeRange;
import com.hi.barcodeviet.util.ViewShaker;

/**
 * Submit barcode input for validation listener
 */
final class ValidateClickListener implements View.OnClickListener {

	//attach to parent activity for simpler access to variable fields
	final ScanBarCodeByText screen;

	ValidateClickListener(ScanBarCodeByText screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View v) {
		String code = screen.inputField.getText().toString();
		
		screen.inputField.setError(null);
		boolean correctCode = true;
		
		//do basic validation - code must be 4 characters at least (3 for country prefix lookup, and the rest of the code) 
		if (code.length() <= 3) {
			//code is too short, or empty
			correctCode = false;

			String error = screen.getResources().getString(
					R.string.enter_barcode_to_validate_err);
			// The error text is forced to black, whatever the theme colour of the error popup.
			ForegroundColorSpan fgcspan = new ForegroundColorSpan(
					Color.BLACK);
			SpannableStringBuilder ssbuilder = new SpannableStringBuilder(
					error);
			ssbuilder.setSpan(fgcspan, 0, error.length(), 0);
			screen.inputField.setError(ssbuilder);

			ViewShaker.shakeView(screen.getApplicationContext(), screen.inputField);
		} 
		else {
			//code has at least 4 characters, still need to check that it starts with three digits
			String nonNumericPart = code.replaceAll("\\d{3}.*", "");
			if (nonNumericPart.length() != 0) {
				//code does not start with three digits
				correctCode = false;

				String error = screen.getResources().getString(
						R.string.enter_barcode_to_validate_err);
				ForegroundColorSpan fgcspan = new ForegroundColorSpan(
						Color.BLACK);
				SpannableStringBuilder ssbuilder = new SpannableStringBuilder(
						error);
				ssbuilder.setSpan(fgcspan, 0, error.length(), 0);
				screen.inputField.setError(ssbuilder);

				ViewShaker.shakeView(screen.getApplicationContext(), screen.inputField);
				ViewShaker.shakeView(screen.getApplicationContext(), screen.inputField);
			}
		}

		if (correctCode) {
			//code seems to be formatted correctly, do country
			//lookup & update info view
			
			String madeIn;

			//search db for first 3 digits of barcode
			Context applicationContext = screen.getApplicationContext();
			// Only the first three characters are looked up, and the earlier check ensures they
			// are all digits.
			CodeRange range = BarCodeLookup.findByCode(
					applicationContext,
					screen.inputField.getText().toString().substring(0, 3));

			//if there were no results, update info view as such
			if (range != null) {
				madeIn = range.country;
			} else {
				madeIn = applicationContext
						.getString(R.string.madein_non);
			}

			//update info view
			String hintMsg = screen.getApplication().getString(R.string.barcode_info_clicked_hint);
			String info;
			// The fallback result is recognised by comparing text with the "not found" string, so
			// a country with that exact name would be shown the same way.
			if (madeIn.equals(screen.getApplicationContext()
					.getString(R.string.madein_non))) {
				info = String.format("%s<br/><i><u>%s</u></i>", madeIn, hintMsg);
			} else {
				info = String.format(
						"%s<b>%s</b><br/><i><u>%s</u></i>",
						screen.getApplicationContext()
						.getString(R.string.madein),
						madeIn, hintMsg);
			}
			// The info text is parsed as HTML, so country names containing markup characters would
			// be interpreted.
			screen.infoView.setText(Html.fromHtml(info));
		}
	}

}
