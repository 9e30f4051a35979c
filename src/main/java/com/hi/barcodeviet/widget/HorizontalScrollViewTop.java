/*
 * A horizontal scroller that fills its single child ViewGroup with an adapter's views and can
 * center one of them while highlighting that item's status view. setAdapter must run after the
 * child exists, and setCenter expects every item to contain a view with the id status.
 */
package com.hi.barcodeviet.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;

import com.hi.barcodeviet.R;
import com.hi.barcodeviet.util.DisplayUtils;

public class HorizontalScrollViewTop extends HorizontalScrollView {
	Context context;
	/**
	 * Index of the currently highlighted item. It starts at 0, so the first setCenter call clears
	 * item 0's highlight.
	 */
	int selectedIndex = 0;
	int highlightColor;

	public HorizontalScrollViewTop(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		setSmoothScrollingEnabled(true);
		highlightColor = Color.parseColor("#1db987");
	}

	public HorizontalScrollViewTop(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setSmoothScrollingEnabled(true);
		highlightColor = Color.parseColor("#1db987");
	}

	public HorizontalScrollViewTop(Context context) {
		super(context);
		this.context = context;
		setSmoothScrollingEnabled(true);
		highlightColor = Color.parseColor("#1db987");
	}

	public void setAdapter(BaseAdapter adapter) {
		if (getChildCount() == 0) {
			return;
		}

		if (adapter == null) {
			return;
		}

		ViewGroup linearLayout = (ViewGroup) getChildAt(0);
		linearLayout.removeAllViews();
		
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each view is created fresh with no convertView, and all of them are added at once.
			linearLayout.addView(adapter.getView(i, null, linearLayout));
		}
	}

	public void setCenter(int idx) {
		ViewGroup linearLayout = (ViewGroup) getChildAt(0);
		View selected = linearLayout.getChildAt(selectedIndex);
		selected.findViewById(R.id.status).setBackgroundColor(Color.TRANSPARENT);
		View vi = linearLayout.getChildAt(idx);
		vi.findViewById(R.id.status).setBackgroundColor(highlightColor);

		int screenWidth = DisplayUtils.getScreenWidth(context);
		// Lines up the item's middle with the screen's middle. On a 1080 px screen, an item at
		// left 900 that is 200 wide gives 900 - 540 + 100 = 460. Screen width is used here, not
		// this view's width.
		int scrollPos = vi.getLeft() - screenWidth / 2 + vi.getWidth() / 2;
		
		this.smoothScrollTo(scrollPos, 0);
		selectedIndex = idx;
	}

}
