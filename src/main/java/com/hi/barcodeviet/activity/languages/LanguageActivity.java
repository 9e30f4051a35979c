/*
 * Lets the user pick English or Vietnamese. onCreate binds the two option rows, their check icons
 * and the navigation bar, then shows the checkmark for the language already saved in preferences.
 * Each option listener stores the choice in selectedLanguage, commits it to preferences, switches
 * the locale, calls updateCheckmarks and finishes with RESULT_OK. The back icon only finishes the
 * screen.
 */
package com.hi.barcodeviet.activity.languages;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hi.barcodeviet.R;
import com.hi.barcodeviet.activity.base.BaseActivity;
import com.hi.barcodeviet.util.LanguagePrefs;
import com.hi.barcodeviet.widget.TextViewAutoshrink;

/**
 * Language selection screen, only applies language preference,
 * no actual translations are done here
 */
public class LanguageActivity extends BaseActivity {

	RelativeLayout	vietnameseButton,
					englishButton;
	
	ImageView		vietnameseCheck,
					englishCheck;
	
	TextViewAutoshrink titleView;
	ImageView       navIcon;

	/**
	 * Language code set by the option listeners: 1 means Vietnamese and 0 means English.
	 */
	int             selectedLanguage;
	
	final void updateCheckmarks()
	{
		// Reads the saved preference rather than selectedLanguage, so the marks show what was
		// committed; any value other than 1 shows English as selected.
		if (LanguagePrefs.getSavedLanguage(getApplicationContext()) == 1) {
			vietnameseCheck.setVisibility(View.VISIBLE);
			englishCheck.setVisibility(View.GONE);
		} else {
			vietnameseCheck.setVisibility(View.GONE);
			englishCheck.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        englishButton = (RelativeLayout) findViewById(R.id.btnEnglish);
        vietnameseButton = (RelativeLayout) findViewById(R.id.btnVietnamese);
        
        vietnameseCheck = (ImageView) findViewById(R.id.ic_check_vi);
        englishCheck = (ImageView) findViewById(R.id.ic_check_en);
        
        titleView = (TextViewAutoshrink) findViewById(R.id.navigation_title);
        titleView.setText(R.string.languages);

        navIcon = (ImageView) findViewById(R.id.icon_nav);
        navIcon.setOnClickListener(new LanguageBackListener(this));
        
    	vietnameseButton.setOnClickListener(new VietnameseClickListener(this));
    	englishButton.setOnClickListener(new EnglishClickListener(this));
    	
    	updateCheckmarks();
    }
	
}
