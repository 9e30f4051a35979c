/*
 * Checks two custom widgets, with native graphics mode so text is measured with real fonts.
 * TextViewAutoshrink must lower its text size during layout until the text fits its width.
 * HorizontalScrollViewTop must build one child per adapter item, inside its LinearLayout. It must
 * also colour only the status view of the centred item.
 */
package com.hi.barcodeviet.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hi.barcodeviet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void autoshrinkLowersTheTextSizeUntilTheTextFits() {
        TextViewAutoshrink view = new TextViewAutoshrink(context);
        String text = "a long text that cannot fit in a narrow view at its size";
        view.setText(text);
        float original = view.getTextSize();

        // Laying the view out at 120 by 40 pixels is what must trigger the shrink; the original
        // size was read before this.
        view.layout(0, 0, 120, 40);

        assertTrue(view.getTextSize() < original);
        // measureText uses the paint's current size, so this checks that the text at its shrunk
        // size fits within the 120-pixel width.
        assertTrue(view.getPaint().measureText(text) <= 120);
    }

    @Test
    public void scrollViewTopFillsFromTheAdapterAndHighlightsTheCentredItem() {
        HorizontalScrollViewTop view = new HorizontalScrollViewTop(context);
        LinearLayout items = new LinearLayout(context);
        // The adapter's views are added to this LinearLayout, the scroll view's only child, and
        // the test counts them there.
        view.addView(items);

        view.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each item carries a view with id status, the one the scroll view colours when
                // the item is centred.
                FrameLayout item = new FrameLayout(context);
                View status = new View(context);
                status.setId(R.id.status);
                item.addView(status);
                return item;
            }
        });
        assertEquals(3, items.getChildCount());

        // Centring 2 and then 1 checks that the old centre goes back to transparent, not only that
        // the new centre turns #1db987.
        view.setCenter(2);
        view.setCenter(1);

        assertEquals(Color.TRANSPARENT, ((ColorDrawable) items.getChildAt(2).findViewById(R.id.status).getBackground()).getColor());
        assertEquals(Color.parseColor("#1db987"), ((ColorDrawable) items.getChildAt(1).findViewById(R.id.status).getBackground()).getColor());
    }
}
