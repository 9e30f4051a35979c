package com.hi.barcodeviet.activity.languages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.view.View;

import com.hi.barcodeviet.R;
import com.hi.barcodeviet.util.LanguagePrefs;

import java.util.Locale;

/**
 * Listener for Vietnamese selection
 */
final class VietnameseClickListener implements View.OnClickListener {

	//attach to parent activity for simpler access to variable fields
	final LanguageActivity activity;

	VietnameseClickListener(LanguageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		//set selected language

		switch (v.getId()) {
		case R.id.btnVietnamese:
			activity.selectedLanguage = 1;
			break;
		case R.id.btnEnglish:
			activity.selectedLanguage = 0;
			break;
		default:
			// do nothing
		}

		//save the selected language
		Context ctx = activity.getApplicationContext();
		int lang = activity.selectedLanguage;
		// commit() writes synchronously, so the saved language is in place before the activity
		// finishes.
		if (ctx != null) {
			//commit select preference to shared settings
			PreferenceManager
			.getDefaultSharedPreferences(ctx).edit()
			.putInt(LanguagePrefs.getLanguageKey(), lang)
			.commit();
		}

		Locale locale;
		//update application configuration
		if (activity.selectedLanguage == 1) {
			locale = new Locale("vi");
		} else {
			locale = new Locale("en");
		}
		// Changes the locale for the whole process and the base context resources. Screens already
		// open keep their old strings until recreated.
		Locale.setDefault(locale);
		Configuration conf = new Configuration();
		conf.locale = locale;
		activity.getBaseContext()
		.getResources()
		.updateConfiguration(conf, null);

		//update checkmarks
		activity.updateCheckmarks();

		//notify caller that selection may have changed
		activity.setResult(Activity.RESULT_OK, new Intent());

		// finally
		// close the activity
		activity.finish();
	}

}
