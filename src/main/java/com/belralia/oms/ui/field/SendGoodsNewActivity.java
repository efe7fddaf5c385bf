/*
 * Shows two delivery lists as pages of a ViewPager, pending first and shipped second, with a
 * sliding tab strip bound to the pager. Setup is split across the overridden hooks getLayoutId,
 * initView, initLogic and initViewListener. initViewListener and onEventMainThread both use
 * mViewPager, which initView assigns, so they depend on initView having run first. The activity
 * registers with EventBus in initView and unregisters in onDestroy. While it is registered, each
 * refresh event makes the page now in view reload its data.
 */
package com.belralia.oms.ui.field;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.belralia.oms.R;
import com.belralia.oms.base.YBaseActivity;
import com.belralia.oms.ui.field.fragment.SendGoodsNewFragment;
import com.belralia.oms.ui.field.fragment.UnSendGoodsNewFragment;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.view.ViewpagerSlidingTabPagerAdapter;
import com.belralia.oms.view.widget.yzf.viewpagerslidingtabstrip.AdvancedPagerSlidingTabStrip;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SendGoodsNewActivity extends YBaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPager mViewPager;
    /**
     * Pages in display order: index 0 is the pending list and index 1 the shipped list, matching
     * titleList and the index checks in onEventMainThread.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    private UnSendGoodsNewFragment unAssignWorkerFragment;
    private SendGoodsNewFragment sendGoodsNewFragment;
    /**
     * Set by the generated binding class, so it is null until binding has run and again after
     * unbind.
     */
    @BindView(R.id.tabs)
    AdvancedPagerSlidingTabStrip mAPSTS;
    private TextView tabUnAssign, tabAssign;
    /**
     * Tab titles, one for each entry of fragmentList at the same index.
     */
    List<String> titleList = new ArrayList<String>();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would keep delivering
        // events to this destroyed activity.
        EventBus.getDefault().unregister(this);//注销EventBus
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_goods_new;
    }

    @Override
    protected void initLogic() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, "送货接单");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);//注册EventBus

        mViewPager = (ViewPager) findViewById(R.id.viewpager);

        unAssignWorkerFragment = new UnSendGoodsNewFragment();
        Bundle bundle = new Bundle();
        // The "type" argument is what tells the tabs apart.
        bundle.putInt("type", UnSendGoodsNewFragment.TYPE_UNSEND);
        unAssignWorkerFragment.setArguments(bundle);

        fragmentList.add(unAssignWorkerFragment);

        sendGoodsNewFragment = new SendGoodsNewFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", SendGoodsNewFragment.TYPE_SEND);
        sendGoodsNewFragment.setArguments(bundle2);

        fragmentList.add(sendGoodsNewFragment);

        titleList.clear();
        titleList.add("   待" + "送货" + "   ");
        titleList.add("   " + "已发货" + "   ");

        ViewpagerSlidingTabPagerAdapter adapter = new ViewpagerSlidingTabPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);

        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // With only two pages, a limit of 2 keeps both fragments created while the activity is
        // shown, so switching tabs destroys neither one.
        mViewPager.setOffscreenPageLimit(2);
        mAPSTS.setViewPager(mViewPager);
        // The activity also listens through the tab strip, on top of the anonymous pager listener
        // added in initViewListener.
        mAPSTS.setOnPageChangeListener(this);
    }

    @Override
    protected void initViewListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 maps to page 1, the last of the two pages.
                if (position == 0) {
                    mViewPager.setCurrentItem(0);
                } else {
                    mViewPager.setCurrentItem(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void requestData() {

    }

    /**
     * EventBus calls this on the main thread for each posted EventBusUtil. Only events flagged as
     * refresh act, and only the visible page reloads; for example, with page 1 shown the pending
     * list is left as it is.
     */
    public void onEventMainThread(EventBusUtil event) {
        if (event.getIsRefresh()) {
            int index = mViewPager.getCurrentItem();
            if (index == 0) {
                unAssignWorkerFragment.getData(true);
            } else {
                sendGoodsNewFragment.getData(true);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Same mapping as the anonymous listener: 0 stays on page 0 and every other position goes
        // to page 1.
        if (position == 0) {
            mViewPager.setCurrentItem(0);
        } else {
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
