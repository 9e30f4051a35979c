/*
 * Feeds HomeActivity's views list to its ViewPager. Each page object is the View itself: it is
 * added to the container when created and removed when destroyed.
 */
package com.hi.barcodeviet.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class HomePagerAdapter extends PagerAdapter
{

    final HomeActivity home;

    HomePagerAdapter(HomeActivity home)
    {
        this.home = home;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View)object);
    }

    @Override
    public final int getCount()
    {
        // Matches the two views that HomeActivity.onResume adds; the list must hold at least this
        // many entries whenever the pager asks for pages.
        return 2;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position)
    {
        View view = home.views.get(position);
        container.addView(view, 0);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }
}
