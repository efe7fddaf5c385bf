/*
 * Pager adapter serving a list of fragments to a ViewPager by position; the page count follows the
 * list size.
 */
package com.belralia.oms.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter{
	private List<Fragment> lstFragment = null;
	private FragmentManager fm;
	public TabPagerAdapter(FragmentManager fm, List<Fragment> lstFragment) {
		super(fm);
		this.fm = fm;
		this.lstFragment = lstFragment;
		this.notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		// The position must be within the list's bounds.
		return lstFragment.get(position);
	}

	@Override
	public int getCount() {
		// A null list gives zero pages instead of failing.
		return lstFragment == null ? 0 : lstFragment.size();
	}

}
