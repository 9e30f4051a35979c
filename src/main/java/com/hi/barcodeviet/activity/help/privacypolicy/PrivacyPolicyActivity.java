/*
 * Shows the privacy policy layout as a plain Activity and wires the navigation icon to a listener
 * that finishes it, so tapping the icon closes the screen.
 */
package com.hi.barcodeviet.activity.help.privacypolicy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.hi.barcodeviet.R;

public class PrivacyPolicyActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy_policy);
		((ImageView) findViewById(R.id.icon_nav)).setOnClickListener(new PrivacyPolicyCloseListener(this));
	}

	

}
