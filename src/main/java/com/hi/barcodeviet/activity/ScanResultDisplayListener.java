/*
 * Turns a scanned code into the result panel of HomeActivityBasic. It records the raw code for a
 * later search, shows the panel and hides the hint. It then builds HTML text whose wording depends
 * on whether the code starts with three digits and whether BarCodeLookup returns a range for that
 * prefix.
 */
package com.hi.barcodeviet.activity;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.hi.barcodeviet.R;
import com.hi.barcodeviet.contentprovider.BarCodeLookup;
import com.hi.barcodeviet.contentprovider.model.CodeRange;
import com.hi.barcodeviet.widget.scanner.ScanResultListener;

final class ScanResultDisplayListener
    implements ScanResultListener
{

    final HomeActivityBasic activity;

    ScanResultDisplayListener(HomeActivityBasic activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onBarcodeScanned(String code)
    {
        // Stored before formatting so a later tap on the text searches the raw code; the shown code
        // is escaped, so its own characters are not read as markup.
        activity.barcode = code;
        activity.contentLayout.setVisibility(View.VISIBLE);
        activity.hintText.setVisibility(View.GONE);
        Context context = activity.getApplicationContext();
        String barcodeLabel = context.getString(R.string.barcode);
        String notProductText = context.getString(R.string.notbarcodeproduct);
        // This italic, underlined prompt is appended only in the two branches where the prefix is
        // all digits.
        String showMoreHint = String.format("<i><u>%s</u></i>",
            context.getString(R.string.clicked_to_barcode_to_show_more));
        String html;
        if (code != null)
        {
            // Codes of three characters or fewer, such as "123", take the not-product branch,
            // because the length must exceed 3.
            if (code.length() > 3)
            {
                // The first three characters are the country prefix
                String prefix = code.substring(0, 3);
                // Stripping non-digits makes this an all-digits test. "893" stays 3 long and is
                // looked up, while "A93" shrinks to "93" and falls through to the not-product
                // text.
                if (prefix.replaceAll("\\D", "").length() >= 3)
                {
                    CodeRange range = BarCodeLookup.findByCode(context, prefix);
                    // A null result from the lookup selects the madein_non text instead of a
                    // country name.
                    if (range != null)
                    {
                        html = String.format("%s <font color=\"#4777f2\"><u>%s</u></font><br/>%s %s<br/>%s",
                            barcodeLabel, TextUtils.htmlEncode(code), context.getString(R.string.madein), range.country, showMoreHint);
                    } else
                    {
                        html = String.format("%s <font color=\"#4777f2\"><u>%s</u></font><br/> %s<br/>%s",
                            barcodeLabel, TextUtils.htmlEncode(code), context.getString(R.string.madein_non), showMoreHint);
                    }
                } else
                {
                    html = String.format("%s <font color=\"#4777f2\"><u>%s</u></font> %s",
                        barcodeLabel, TextUtils.htmlEncode(code), notProductText);
                }
            } else
            {
                html = String.format("%s <font color=\"#4777f2\"><u>%s</u></font> %s",
                    barcodeLabel, TextUtils.htmlEncode(code), notProductText);
            }
        } else
        {
            // A null code gives empty HTML, which clears the text. barcode was set to null above,
            // so SearchClickListener will skip the search.
            html = "";
        }
        activity.contentText.setText(Html.fromHtml(html));
    }
}
