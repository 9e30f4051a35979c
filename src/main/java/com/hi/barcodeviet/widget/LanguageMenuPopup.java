/*
 * A drop-down menu popup with a language row, a privacy policy entry and an input-text entry. show
 * builds it from barcode_popup_menu and anchors it below a view. The private constructor wires
 * each entry to a small click class, which calls the matching PopupActionListener method and then
 * dismisses the popup. The language row shows the flag and name of the language that LanguagePrefs
 * has saved.
 */
package com.hi.barcodeviet.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.hi.barcodeviet.R;
import com.hi.barcodeviet.util.DisplayUtils;
import com.hi.barcodeviet.util.LanguagePrefs;

public final class LanguageMenuPopup extends PopupWindow {

	RelativeLayout languagesLayout;
	TextViewAutoshrink languagesText;
	ImageView flagIcon;
	TextViewAutoshrink privacyPolicyText;
	TextViewAutoshrink inputText;
	
	/**
	 * Read by the three click classes. It may be null, and then a click only dismisses the popup.
	 */
	PopupActionListener listener;
	Context context;

	private LanguageMenuPopup(Context context, PopupActionListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		
		View popView = View.inflate(context, R.layout.barcode_popup_menu, null);
		this.setContentView(popView);
		this.setFocusable(true);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// Two thirds of the screen plus 40 px: a 1080 px screen gives 720 + 40 = 760 px.
		this.setWidth(DisplayUtils.getScreenWidth(context) * 2 / 3 + 40);
		// An empty background together with setOutsideTouchable lets a touch outside the popup
		// dismiss it.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setOutsideTouchable(true);

		languagesLayout = (RelativeLayout)popView.findViewById(R.id.layoutLanguages);
		languagesText = (TextViewAutoshrink)popView.findViewById(R.id.tvlanguages);
		privacyPolicyText = (TextViewAutoshrink)popView.findViewById(R.id.tvPrivacyPolicy);
		flagIcon = (ImageView)popView.findViewById(R.id.iconLanguages);
		inputText = (TextViewAutoshrink)popView.findViewById(R.id.tvBarCodeInputText);
		
		int language = LanguagePrefs.getSavedLanguage(context);
		
		// A saved value of 1 shows the Vietnamese flag and label, and any other value falls back
		// to English.
		if (language == 1) {
			flagIcon.setImageResource(R.drawable.setting_icon_flag_vietnam);
			languagesText.setText(R.string.vietnamese);
		} else {
			flagIcon.setImageResource(R.drawable.setting_icon_flag_english);
			languagesText.setText(R.string.english);	
		}
		
		languagesLayout.setOnClickListener(new LanguageClickListener(this));
		privacyPolicyText.setOnClickListener(new PrivacyClickListener(this));
		inputText.setOnClickListener(new InputTextClickListener(this));
	}

	public static void show(final Context context, View whereToDrop, PopupActionListener listener) {
		LanguageMenuPopup popup = new LanguageMenuPopup(context, listener);
		popup.showAsDropDown(whereToDrop);
	}
}
