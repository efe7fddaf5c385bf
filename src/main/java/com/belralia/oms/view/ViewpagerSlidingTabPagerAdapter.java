/*
 * Feeds a ViewPager from a fixed fragment list with a parallel list of tab titles; a position
 * indexes both, so titleList needs at least as many entries as lstFragments.
 */
package com.belralia.oms.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewpagerSlidingTabPagerAdapter extends FragmentPagerAdapter {
	private List<Fragment> lstFragment = null;
	private FragmentManager fm;
	List<String> titles = new ArrayList<>();

	/**
	 * 
	 * @param fragmentManager
	 *            fragmentManager
	 * @param lstFragments
	 *            fragment
	 * @param titleList
	 *            title
	 */
	public ViewpagerSlidingTabPagerAdapter(FragmentManager fragmentManager,
                                           List<Fragment> lstFragments, List<String> titleList) {
		super(fragmentManager);
		this.fm = fragmentManager;
		this.lstFragment = lstFragments;
		this.titles.clear();
		// The titles are copied into this adapter's own list, while the fragment list is kept by
		// reference.
		titles.addAll(titleList);
	}

	@Override
	public Fragment getItem(int position) {
		return lstFragment.get(position);
	}

	@Override
	public int getCount() {
		// A null fragment list gives zero pages instead of throwing.
		return lstFragment == null ? 0 : lstFragment.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}

}
