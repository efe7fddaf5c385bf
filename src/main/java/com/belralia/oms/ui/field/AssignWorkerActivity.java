/*
 * Runs a delivery dispatch screen with two AssignWorkerFragment pages in a ViewPager, one for
 * unassigned bills and one for assigned bills, plus an AssignRightFragment in an end-side drawer.
 * The top-right action reads the selected bill ids from the current page's fragment, hands them to
 * the drawer fragment and opens the drawer. The drawer stays locked closed at all other times. One
 * shared search box feeds whichever page is current, and each fragment keeps its own search text,
 * which is restored into the box when the page changes. requestData fetches the AssignWork list
 * once for the drawer, and updateData closes the drawer and reloads both pages.
 */
package com.belralia.oms.ui.field;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.YBaseActivity;
import com.belralia.oms.bean.AssignWorkPersonBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.field.fragment.AssignRightFragment;
import com.belralia.oms.ui.field.fragment.AssignWorkerFragment;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.KeyBoardUtil;
import com.belralia.oms.view.ViewpagerSlidingTabPagerAdapter;
import com.belralia.oms.view.widget.yzf.viewpagerslidingtabstrip.AdvancedPagerSlidingTabStrip;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class AssignWorkerActivity extends YBaseActivity implements View.OnClickListener,ViewPager.OnPageChangeListener{
    private FragmentManager fManager;
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    List<String> titleList = new ArrayList<String>();
    @BindView(R.id.tabs)
    AdvancedPagerSlidingTabStrip mAPSTS;
    private UserBean userBean;
    private AssignWorkerFragment unAssignWorkerFragment;
    private AssignWorkerFragment assignWorkerFragment;
    private AssignRightFragment rightFragment;
    private DrawerLayout drawerLayout;
    private ViewPager mViewPager;
    @BindView(R.id.btn_search)
    TextView searchBtn;
    @BindView(R.id.et_search)
    EditText searchEt;
    private String searchUnAssignContent="";
    private String searchAssignContent="";
    /**
     * Starts empty and is replaced only by a non-null result from a successful response, so the
     * drawer fragment can receive an empty list.
     */
    private List<AssignWorkPersonBean.AssignWork> result = new ArrayList<AssignWorkPersonBean.AssignWork>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_assign_worker;
    }

    @Override
    protected void initLogic() {
        userBean= DataStorage.getLoginData(AssignWorkerActivity.this);
        TopUtil.setViewVisiable(this, 1,0,0,1,0,1);
        TopUtil.setCenterText(this, "送货派工");
        TopUtil.setRightText(this, "派工");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run first, because it sets rightFragment and drawerLayout, which the top-right
        // click listener and onBackPressed dereference.
        initDrawerLayout();
        mViewPager = (ViewPager) findViewById(R.id.viewpager);

        unAssignWorkerFragment = new AssignWorkerFragment();
        Bundle bundle=new Bundle();
        // The same fragment class serves both pages, and this "type" argument decides which list
        // it shows.
        bundle.putInt("type",AssignWorkerFragment.TYPE_UNASSIGNWORKER);
        unAssignWorkerFragment.setArguments(bundle);
        fragmentList.add(unAssignWorkerFragment);

        assignWorkerFragment = new AssignWorkerFragment();
        Bundle bundle1=new Bundle();
        bundle1.putInt("type",AssignWorkerFragment.TYPE_ASSIGNWORKER);
        assignWorkerFragment.setArguments(bundle1);
        fragmentList.add(assignWorkerFragment);

        titleList.clear();
        titleList.add("   待派工   ");
        titleList.add("   已派工   ");

        // The adapter pairs fragmentList and titleList by index, so the add order makes page 0 the
        // unassigned list and page 1 the assigned list; every getCurrentItem()==0 check in this
        // class relies on it.
        ViewpagerSlidingTabPagerAdapter adapter = new ViewpagerSlidingTabPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        mViewPager.setAdapter(adapter);
        mAPSTS.setViewPager(mViewPager);
        mAPSTS.setOnPageChangeListener(this);


        mViewPager.setCurrentItem(0);
        // A limit equal to the page count (2) keeps both fragments alive off screen, so
        // setSearchText and getData can be called on the page that is not showing.
        mViewPager.setOffscreenPageLimit(fragmentList.size());


    }

    @Override
    protected void initViewListener() {
        findViewById(R.id.tv_top_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The current item is always 0 or 1, so exactly one branch runs; an empty id string
              // means nothing is selected, and the early return keeps the drawer closed.
              if(mViewPager.getCurrentItem()==0){
                  String billidlist = unAssignWorkerFragment.getBillidlist();
                  if("".equals(billidlist)){
                      ToastUtil.showToast(AssignWorkerActivity.this,"请先选择派工单据");
                      return;
                  }
                  rightFragment.setBillList(billidlist);

              }else if(mViewPager.getCurrentItem()==1){
                  String billidlist = assignWorkerFragment.getBillidlist();
                  if("".equals(billidlist)){
                      ToastUtil.showToast(AssignWorkerActivity.this,"请先选择派工单据");
                      return;
                  }
                  rightFragment.setBillList(billidlist);
              }
                // initData runs after setBillList so the drawer fragment works on the new
                // selection; unlocking lets the open drawer be swiped shut, and onDrawerClosed
                // locks it again.
                rightFragment.initData();
                drawerLayout.openDrawer(Gravity.END);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED,Gravity.END);
            }
        });
        //监听输入框内容变化
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit only stores the trimmed text in the current page's fragment; the
                // search itself is started by btn_search through searchDada. setText calls made in
                // onPageSelected also trigger this watcher.
                String searchText = searchEt.getText().toString().trim();
                if(mViewPager.getCurrentItem()==0){
                    unAssignWorkerFragment.setSearchText(searchText);
                }else{
                    assignWorkerFragment.setSearchText(searchText);
                }

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(position==0){
                    KeyBoardUtil.closeKeyboard(AssignWorkerActivity.this);
                    mViewPager.setCurrentItem(0);
                    searchEt.setText(unAssignWorkerFragment.getSearchText());
                }else{
                    KeyBoardUtil.closeKeyboard(AssignWorkerActivity.this);
                    mViewPager.setCurrentItem(1);
                    searchEt.setText(assignWorkerFragment.getSearchText());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });



    }

    @Override
    protected void requestData() {
        getAssignWork();
    }

    private void initDrawerLayout() {
        fManager = getSupportFragmentManager();
        rightFragment = (AssignRightFragment) fManager.findFragmentById(R.id.fg_right_menu);
        drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        // While locked closed, the drawer cannot be opened by a gesture and opens only through the
        // top-right action after bills are selected.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END); //禁用手势打开右侧抽屉
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                //关闭后重新锁定为关闭状态：LOCK_MODE_LOCKED_CLOSED
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,Gravity.END);
            }
            @Override
            public void onDrawerOpened(View drawerView) {}
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {}
            @Override
            public void onDrawerStateChanged(int newState) {}
        });
        rightFragment.setDrawerLayout(drawerLayout);
    }


    /**
     * ButterKnife binds both ids here, but only btn_search has a case, so tv_top_more does nothing
     * in this method; its work is done by the listener set in initViewListener.
     */
    @Override
    @OnClick({R.id.tv_top_more,R.id.btn_search})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_search:
                String trim = searchEt.getText().toString().trim();
                int currentItem = mViewPager.getCurrentItem();
                KeyBoardUtil.closeKeyboard(AssignWorkerActivity.this);
                if(currentItem==0){
                    unAssignWorkerFragment.searchDada();
                }else{
                    assignWorkerFragment.searchDada();
                }
                break;
        }
    }

    @Override
    public boolean isCloseActivity() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when the drawer is already
        // closed.
        if (drawerLayout.isDrawerOpen(findViewById(R.id.fg_right_menu))){
            drawerLayout.closeDrawers();
        }else{
            super.onBackPressed();
        }
    }

    public void closeDrawerLayout() {
        if (drawerLayout!=null){
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Reloads both pages no matter which one is showing, so bills moved by a dispatch appear on
     * the correct tab. The second getData argument matches each page's position.
     */
    public void updateData() {
        int index=mViewPager.getCurrentItem();
        if (drawerLayout!=null){
            drawerLayout.closeDrawers();
        }
        // Keeps the soft keyboard from popping up again after the drawer closes.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        unAssignWorkerFragment.getData(false,0);
        assignWorkerFragment.getData(false,1);
    }

    private void getAssignWork(){
        // The request URL is the login's base HTTP URL followed by the API path built from the
        // user's ids and 0.
        String url = userBean.getHttpUrl()+ FiledAPI.getAssignWorkList(userBean.getYdhid(),userBean.getResult(),0);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<AssignWorkPersonBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure the error is only printed and setData is not called, so the drawer
                // fragment gets no list.
                e.printStackTrace();
            }

            @Override
            public void onResponse(AssignWorkPersonBean response) {
                // "1" marks success. Any other value shows the server's message as a toast.
                if (response.getSuccess().equals("1")) {
                    if (response != null && response.getResult() != null) {
                        result = response.getResult();
                    }
                    rightFragment.setData(result);
                } else {
                    ToastUtil.showToast(AssignWorkerActivity.this, response.getMessage());
                }
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Hides the keyboard each time the screen returns to the foreground.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if(position==0){
            mViewPager.setCurrentItem(0);
        }else{
            mViewPager.setCurrentItem(1);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
