package com.hi.barcodeviet.activity.help.privacypolicy;

import android.view.View;

/**
 * Listener class, closes PrivacyPolicyActivity
 *
 */
final class PrivacyPolicyCloseListener implements View.OnClickListener {

	//attach to parent activity for simpler access
	final PrivacyPolicyActivity activity;
	
	PrivacyPolicyCloseListener(PrivacyPolicyActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Finishing returns to whichever screen opened the policy.
	 */
	@Override
	public final void onClick(View v) {
		//closes the privacy policy activity
		activity.finish();
	}

}
