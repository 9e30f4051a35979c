package com.hi.barcodeviet.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pager adapter that serves the activity's prepared views by position.
 */
final class HomePagerAdapter extends PagerAdapter
{

    final HomeActivity home;

    private HomePagerAdapter(HomeActivity homeactivity)
    {
        super();
        home = homeactivity;
    }

    HomePagerAdapter(HomeActivity homeactivity, byte byte0)
    {
        this(homeactivity);
    }

    @Override
    public final void destroyItem(ViewGroup viewgroup, int i, Object obj)
    {
        ((ViewPager)viewgroup).removeView((View)obj);
    }

    @Override
    public final int getCount()
    {
        // Fixed at 2, so the views list must hold at least two entries before the pager asks for
        // pages.
        return 2;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewgroup, int i)
    {
        // The view itself is the page key, which is why isViewFromObject compares by identity.
        View view = (View)home.views.get(i);
        ((ViewPager)viewgroup).addView(view, 0);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj)
    {
        return view == obj;
    }
}
