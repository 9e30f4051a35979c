package com.hi.barcodeviet.activity;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hi.barcodeviet.R;
import com.hi.barcodeviet.contentprovider.BarCodeLookup;
import com.hi.barcodeviet.contentprovider.model.CodeRange;

/**
 * Stores a scanned code and shows it as HTML, adding the country when the first three digits match
 * a known range.
 */
final class ScanResultDisplayListener
    implements com.hi.barcodeviet.widget.scanner.ScanResultListener
{

    final HomeActivityBasic activity;

    ScanResultDisplayListener(HomeActivityBasic basic)
    {
        activity = basic;
    }

    @Override
    public final void onBarcodeScanned(String s)
    {
        // Stored before formatting so a later tap on the text searches the raw code; the shown code
        // is escaped, so its own characters are not read as markup.
        activity.barcode = s;
        activity.contentLayout.setVisibility(View.VISIBLE);
        activity.hintText.setVisibility(View.GONE);
        TextView textview = activity.contentText;
        Context context = activity.getApplicationContext();
        String s1 = context.getString(R.string.barcode);
        String s2 = context.getString(R.string.notbarcodeproduct);
        String s3 = String.format("<i><u>%s</u></i>", new Object[] {
            context.getString(R.string.clicked_to_barcode_to_show_more)
        });
        if (s != null)
        {
            // Codes of three characters or fewer skip the country lookup and get the not-a-product
            // text.
            if (s.length() > 3)
            {
                // The first three characters are the country prefix
                String s4 = s.substring(0, 3);
                // All three prefix characters must be digits; for example "89a" keeps 2 digits and
                // is not looked up.
                if (s4.replaceAll("\\D", "").length() >= 3)
                {
                    CodeRange range = BarCodeLookup.findByCode(context, s4);
                    if (range != null)
                    {
                        s = String.format("%s <font color=\"#4777f2\"><u>%s</u></font><br/>%s %s<br/>%s", new Object[] {
                            s1, TextUtils.htmlEncode(s), context.getString(R.string.madein), range.country, s3
                        });
                    } else
                    {
                        s = String.format("%s <font color=\"#4777f2\"><u>%s</u></font><br/> %s<br/>%s", new Object[] {
                            s1, TextUtils.htmlEncode(s), context.getString(R.string.madein_non), s3
                        });
                    }
                } else
                {
                    s = String.format("%s <font color=\"#4777f2\"><u>%s</u></font> %s", new Object[] {
                        s1, TextUtils.htmlEncode(s), s2
                    });
                }
            } else
            {
                s = String.format("%s <font color=\"#4777f2\"><u>%s</u></font> %s", new Object[] {
                    s1, TextUtils.htmlEncode(s), s2
                });
            }
        } else
        {
            // A null code shows an empty text.
            s = "";
        }
        textview.setText(Html.fromHtml(s));
    }
}
