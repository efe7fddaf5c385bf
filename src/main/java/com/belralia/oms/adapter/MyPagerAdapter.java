/*
 * Serves prebuilt views as pager pages: instantiateItem adds the page's view to the container and
 * returns it as the page key, and destroyItem removes it again.
 */
package com.belralia.oms.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pager over a fixed list of ready-made page views.
 */
public class MyPagerAdapter extends PagerAdapter {

    private ArrayList<View> mViews;

    public MyPagerAdapter(ArrayList<View> views) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page's key is its view, so the match is by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in the list, so it can be added again later.
        container.removeView((View) object);
    }
}
