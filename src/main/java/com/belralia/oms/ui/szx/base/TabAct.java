/*
 * Activity base that shows a tab strip over a ViewPager of fragments. initPage rebuilds
 * everything: it drops the fragments from any earlier build, asks the subclass for titles and
 * fragments, installs a new pager adapter and reselects the last chosen tab.
 */
package com.belralia.oms.ui.szx.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belralia.oms.R;

import java.util.ArrayList;

/**
 * 多标题页面
 */

public abstract class TabAct extends BaseAct {

    @BindView(R.id.tl_head)
    protected SlidingTabLayout tlHead;
    @BindView(R.id.vp_content)
    protected ViewPager vpContent;

    /**
     * Indexed by page position, so it needs at least as many entries as fragments.
     */
    protected String[] titles;
    protected ArrayList<Fragment> fragments;
    /**
     * Kept across rebuilds so initPage returns to the same tab.
     */
    protected int currentTabPosition;

    /**
     * 初始化Tab 的titles
     */
    public abstract String[] initTabTitles();

    /**
     * 初始化Tab的滑动Fragent
     */
    public abstract void initTabFragment();


    @Override
    protected int getContentView() {
        return R.layout.act_tab_viewpage;
    }

    public void initPage() {
        initTab();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPage();
    }

    protected void initTab() {
        // Each old fragment is removed with commitNow, which runs the removal at once rather than
        // queuing it, before the list is replaced.
        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                getSupportFragmentManager().beginTransaction().remove(fragments.get(i)).commitNow();
            }
        }
        titles = initTabTitles();
        // initTabFragment is expected to add the pages to this new empty list, and the page count
        // is its size.
        fragments = new ArrayList<>();
        initTabFragment();
        tlHead.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentTabPosition = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Reads the field on each call, so it reflects whatever list initTabFragment left.
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        tlHead.setViewPager(vpContent);
        // Restores the tab last reported by onTabSelect, which starts at 0.
        tlHead.setCurrentTab(currentTabPosition);
    }

}
