/*
 * Runs the app's home screen: a five-page pager switched by a bottom tab bar, under a header
 * showing the logged-in user's name and company. onCreate builds the views and pages, initialises
 * ConditionModel, starts WmsService and asks the server for the message list so one message can
 * pop up as a push-style banner. Each onResume refreshes the unread-message badge and keeps the
 * location service running, restarting it once the calendar day has changed; the server config
 * decides whether it starts at all. Scan results handed back through the ScanAct base class are
 * sent to the server, and the result code picks a report detail screen, a single goods page or a
 * goods picker dialog. Tab clicks move the pager, and the page listener then recolours every tab
 * icon and label.
 */
package com.belralia.oms.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belralia.oms.R;
import com.belralia.oms.bean.ConfigBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.brodercast.server.LocationService;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.brodercast.server.WmsService;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.common.CommonlyFrgment;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanAct;
import com.belralia.oms.ui.szx.module.main.MainFra;
import com.belralia.oms.ui.szx.module.main.msg.MsgAct;
import com.belralia.oms.ui.szx.module.main.msg.MsgVo;
import com.belralia.oms.ui.szx.module.main.remind.RemindAct;
import com.belralia.oms.ui.szx.module.main.search.SearchGoodsAct;
import com.belralia.oms.ui.szx.module.search.ConditionModel;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.AppUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.vo.PushVo;
import com.belralia.oms.utils.yzfutils.DateUtil;
import com.smart.library.view.NoScrollViewPager;

import java.util.ArrayList;

/**
 * Extends ScanAct, which calls getCallBack for scanning and reads getContentView, isTipBack and
 * getBackTips from this class.
 */
public class MainActivity extends ScanAct {
    /**
     * tab0 to tab4 select pager pages 0 to 4 in onClick, while llScan opens RemindAct rather than
     * starting a scan.
     */
    private LinearLayout tab0, tab1, tab2, tab3, tab4, llScan;
    private LinearLayout llSearch;
    /**
     * tv_msg_1_count is the badge that onResume fills with the home-page message count.
     */
    private TextView tv_msg_1_count, tv_msg_2_count;
    /**
     * Tab icons in page order 0 to 4; onPageSelected sets the selected one to its yellow drawable
     * and the rest to grey.
     */
    private ImageView pageIvf, pageIvs, pageIvt, pageIvfo, pageIvFive;
    /**
     * Tab labels in page order 0 to 4, coloured orange when selected and grey otherwise.
     */
    private TextView pageTvf, pageTvs, pageTvt, pageTvfo, pageTvFire;
    private ImageView iv_commonly_scan;
    private ImageView iv_commonly_sesrch;
    private TextView tvName;
    private TextView tvCompany;

    /**
     * The order of this list fixes the page indices that onClick and onPageSelected both rely on.
     */
    private ArrayList<Fragment> fragmentList;

    private CommonlyFrgment commonFragment = new CommonlyFrgment();          //常用功能
    /**
     * The four MainFra pages differ only in the number passed to newInstance, which matches their
     * pager position (1 to 4).
     */
    private MainFra documentFrgment = MainFra.newInstance(1);            //单据中心
    private MainFra reportFrgment = MainFra.newInstance(2);                  //汇报
    private MainFra fieldFragment = MainFra.newInstance(3);
    private MainFra dataFragment = MainFra.newInstance(4);                   //数据分析

    /**
     * Static, so it always refers to the pager of the MainActivity created most recently; initView
     * sets it before initFragment attaches the adapter.
     */
    public static NoScrollViewPager mViewPager;
    private MyFragmentPagerAdapter mMyFragmentPagerAdapter;
    private UserBean userBean;
    boolean isBack = false;

    @Override
    protected ScanUtils.CallBack getCallBack() {
        // Handler for a decoded scan: the scanned text goes to the server, and the screen opened
        // depends on the reply.
        return new ScanUtils.CallBack() {
            @Override
            public void success(String content) {
                OkHttpHelper.request(Api.scan(content), new NetCallBack<ResponseVo<com.belralia.oms.ui.szx.module.main.search.ScanAct.Value>>() {
                    @Override
                    public void doSuccess(ResponseVo<com.belralia.oms.ui.szx.module.main.search.ScanAct.Value> vo) {
                        int fValue1 = vo.getData().getFValue1();
                        // FValue1 is the result kind: 0 means nothing matched, 1 means a document
                        // (opened in the report detail screen) and 2 means goods; any other value
                        // is ignored.
                        switch (fValue1) {
                            case 0:
                                ToastManager.show("未找到商品或单据");
                                break;
                            case 1:
                                // The document id from FValue2's FValue2 is turned into a String
                                // by appending "", and its FValue1 is passed as the second
                                // argument.
                                CustomerReportDetailActivity.goActivity(mActivity,vo.getData().getFValue2().getFValue2()+"", vo.getData().getFValue2().getFValue1(),0,0,false);
                                break;
                            case 2:
                                // With exactly one matching item, its FItemID opens SearchGoodsAct
                                // directly; with three matches, for example, the dialog lists all
                                // three and the user picks one.
                                if (vo.getData().getFValue3().size() == 1) {
                                    SearchGoodsAct.action(vo.getData().getFValue3().get(0).getFItemID(), mActivity);
                                } else {
                                    new com.belralia.oms.ui.szx.module.main.search.ScanAct.GoodsListDialog(mActivity, vo.getData().getFValue3(), null).show();
                                }
                                break;
                        }
                    }
                });
            }

        };
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView runs after super.onCreate because it looks up views in R.layout.ac_main, the
        // layout getContentView names.
        super.onCreate(savedInstanceState);
        initView();
        ConditionModel.initCondition();
        WmsService.start(mActivity);
        //弹出消息滚动条
        OkHttpHelper.request(Api.messageList(), new NetCallBack<ResponseVo<MsgVo.MainVo>>() {
            @Override
            public void doSuccess(ResponseVo<MsgVo.MainVo> vo) {
                // Only a positive message count triggers the banner; the fields of the reply are
                // copied into a PushVo, with an empty time, so ViewHelper can show it like a push
                // message.
                if(vo.getData().getFMsgCount()>0){
                    PushVo msgVo = new PushVo();
                    msgVo.setTrantype(vo.getData().getFTrantype());
                    msgVo.setMsgtitle(vo.getData().getFTitle());
                    msgVo.setTime("");
                    msgVo.setMsgtext(vo.getData().getFText());
                    msgVo.setBillid(vo.getData().getFBillID());
                    msgVo.setUsescmode(vo.getData().getFUseScMode());
                    ViewHelper.showPushMsg(msgVo,mActivity);
                }
            }
        });

    }

    private void initFragment() {
        // Pager pages in tab order: index 0 is the common-functions fragment and indices 1 to 4
        // are the MainFra instances.
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(commonFragment);
        fragmentList.add(documentFrgment);
        fragmentList.add(reportFrgment);
        fragmentList.add(fieldFragment);
        fragmentList.add(dataFragment);

        mMyFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(mMyFragmentPagerAdapter);
        // Page 0 is selected before the listener is registered, so onPageSelected does not run for
        // it and the first tab's colours come from the layout.
        mViewPager.setCurrentItem(0, false);
        // With five pages, a limit of 5 exceeds the four neighbours any page can have, so every
        // fragment stays alive and switching tabs never rebuilds one.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    private void initView() {
        userBean = DataStorage.getLoginData(this);

        llScan = findViewById(R.id.ll_commonly_scan);
        iv_commonly_scan = (ImageView) findViewById(R.id.iv_commonly_scan);
        iv_commonly_sesrch = (ImageView) findViewById(R.id.iv_commonly_sesrch);
        llSearch = findViewById(R.id.ll_commonly_seach);
        tvName = findViewById(R.id.tv_commonly_name);
        tvCompany = findViewById(R.id.tv_commonly_compnay);
        // The header shows the stored login data straight away, so userBean must already be saved
        // by the time this screen opens.
        tvName.setText(userBean.getUserName());
        tvCompany.setText(userBean.getCompanyName());
        mViewPager = findViewById(R.id.vp_main);
        tab0 = (LinearLayout) findViewById(R.id.rl_tab0);
        tab1 = (LinearLayout) findViewById(R.id.rl_tab1);
        tab2 = (LinearLayout) findViewById(R.id.rl_tab2);
        tab3 = (LinearLayout) findViewById(R.id.rl_tab3);
        tab4 = (LinearLayout) findViewById(R.id.rl_tab4);
        // The activity itself handles these clicks through onClick below.
        tab0.setOnClickListener(this);
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        tab4.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        llScan.setOnClickListener(this);
        pageIvf = (ImageView) findViewById(R.id.iv_tab_page1);
        pageIvs = (ImageView) findViewById(R.id.iv_tab_page2);
        pageIvt = (ImageView) findViewById(R.id.iv_tab_page3);
        pageIvfo = (ImageView) findViewById(R.id.iv_tab_page4);
        pageIvFive = (ImageView) findViewById(R.id.iv_tab_page5);
        tv_msg_1_count = (TextView) findViewById(R.id.tv_msg_1_count);
        tv_msg_2_count = (TextView) findViewById(R.id.tv_msg_2_count);
        pageTvf = (TextView) findViewById(R.id.tv_tab_page1);
        pageTvs = (TextView) findViewById(R.id.tv_tab_page2);
        pageTvt = (TextView) findViewById(R.id.tv_tab_page3);
        pageTvfo = (TextView) findViewById(R.id.tv_tab_page4);
        pageTvFire = (TextView) findViewById(R.id.tv_tab_page5);
        // Called last, because the pager it configures is looked up earlier in this method.
        initFragment();


    }


    long downTime;  //定义long类型时间变量

    /**
     * super.onClick runs first, so the base class still sees every click; the tab ids jump to
     * their page without animation because setCurrentItem gets false.
     */
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_tab0:
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.rl_tab1:
                mViewPager.setCurrentItem(1, false);
                break;
            case R.id.rl_tab2:
                mViewPager.setCurrentItem(2, false);
                break;
            case R.id.rl_tab3:
                mViewPager.setCurrentItem(3, false);
                break;
            case R.id.rl_tab4:
                mViewPager.setCurrentItem(4, false);
                break;
            case R.id.ll_commonly_scan:
                // The view with id ll_commonly_scan opens RemindAct, and the one with
                // ll_commonly_seach opens MsgAct with argument 0.
                startActivity(new Intent(MainActivity.this, RemindAct.class));
                break;
            case R.id.ll_commonly_seach:
                MsgAct.action(0,mActivity);
                break;
            default:
                break;
        }
    }

    /**
     * Serves fragments straight from the list passed in, so the page count and order are those of
     * fragmentList.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        ArrayList<Fragment> list;

        public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * These values persist between calls, so the default branch, reached by a position outside
         * 0 to 4, applies whatever the previous selection set, or 0 on the first call.
         */
        int reasource = 0, reasource1 = 0, reasource2 = 0, reasource3 = 0, reasource4 = 0;
        int color = 0, color1 = 0, color2 = 0, color3 = 0, color4 = 0;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position) {
            // Example: selecting position 2 makes the report icon yellow and its label orange, and
            // turns the other four icons grey with grey labels.
            switch (position) {
                case 0:
                    reasource = R.drawable.iv_home_commonly_yellow;
                    reasource1 = R.drawable.iv_home_document_grey;
                    reasource2 = R.drawable.iv_home_report_grey;
                    reasource3 = R.drawable.iv_home_field_grey;
                    reasource4 = R.drawable.iv_home_data_grey;
                    color = R.color.orange;
                    color1 = R.color.gray_text_color;
                    color2 = R.color.gray_text_color;
                    color3 = R.color.gray_text_color;
                    color4 = R.color.gray_text_color;
                    break;
                case 1:
                    reasource = R.drawable.iv_home_commonly_grey;
                    reasource1 = R.drawable.iv_home_document_yellow;
                    reasource2 = R.drawable.iv_home_report_grey;
                    reasource3 = R.drawable.iv_home_field_grey;
                    reasource4 = R.drawable.iv_home_data_grey;
                    color = R.color.gray_text_color;
                    color1 = R.color.orange;
                    color2 = R.color.gray_text_color;
                    color3 = R.color.gray_text_color;
                    color4 = R.color.gray_text_color;
                    break;
                case 2:
                    reasource = R.drawable.iv_home_commonly_grey;
                    reasource1 = R.drawable.iv_home_document_grey;
                    reasource2 = R.drawable.iv_home_report_yellow;
                    reasource3 = R.drawable.iv_home_field_grey;
                    reasource4 = R.drawable.iv_home_data_grey;
                    color = R.color.gray_text_color;
                    color1 = R.color.gray_text_color;
                    color2 = R.color.orange;
                    color3 = R.color.gray_text_color;
                    color4 = R.color.gray_text_color;
                    break;
                case 3:
                    reasource = R.drawable.iv_home_commonly_grey;
                    reasource1 = R.drawable.iv_home_document_grey;
                    reasource2 = R.drawable.iv_home_report_grey;
                    reasource3 = R.drawable.iv_home_field_yellow;
                    reasource4 = R.drawable.iv_home_data_grey;
                    color = R.color.gray_text_color;
                    color1 = R.color.gray_text_color;
                    color2 = R.color.gray_text_color;
                    color3 = R.color.orange;
                    color4 = R.color.gray_text_color;
                    break;
                case 4:
                    reasource = R.drawable.iv_home_commonly_grey;
                    reasource1 = R.drawable.iv_home_document_grey;
                    reasource2 = R.drawable.iv_home_report_grey;
                    reasource3 = R.drawable.iv_home_field_grey;
                    reasource4 = R.drawable.iv_home_data_yellow;
                    color = R.color.gray_text_color;
                    color1 = R.color.gray_text_color;
                    color2 = R.color.gray_text_color;
                    color3 = R.color.gray_text_color;
                    color4 = R.color.orange;
                    break;


                default:
                    break;

            }

            pageIvf.setImageResource(reasource);
            pageIvs.setImageResource(reasource1);
            pageIvt.setImageResource(reasource2);
            pageIvfo.setImageResource(reasource3);
            pageIvFive.setImageResource(reasource4);
            // getColor resolves each colour resource id to the actual colour value that
            // setTextColor expects.
            pageTvf.setTextColor(getResources().getColor(color));
            pageTvs.setTextColor(getResources().getColor(color1));
            pageTvt.setTextColor(getResources().getColor(color2));
            pageTvfo.setTextColor(getResources().getColor(color3));
            pageTvFire.setTextColor(getResources().getColor(color4));
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * super is not called, so nothing is written into outState and the pages and pager position
     * are not saved here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }


    @Override
    protected int getContentView() {
        // The layout that supplies every view id looked up in initView.
        return R.layout.ac_main;
    }

    @Override
    protected void initTopView() {
    }

    @Override
    protected String getTitleStr() {
        return null;
    }

    @Override
    protected boolean isTipBack() {
        // Returns true to the base class's isTipBack query; getBackTips supplies the text for that
        // case.
        return true;
    }

    @Override
    protected String getBackTips() {
        return "是否退出云外勤？";
    }
    /**
     * 首页消息数量（所有消息）
     */

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badge catches up after the user comes back from another
        // screen.
        OkHttpHelper.request(Api.homePageMsgCount(), new NetCallBack<ResponseVo<Integer>>() {

            @Override
            public void doSuccess(ResponseVo<Integer> vo) {
                // A count of 3 shows the badge reading "3"; a count of 0 hides it with INVISIBLE,
                // which keeps its space in the layout, and still sets its text to "0".
                if(vo.getData()>0){
                    tv_msg_1_count.setVisibility(View.VISIBLE);
                }else{
                    tv_msg_1_count.setVisibility(View.INVISIBLE);
                }
                tv_msg_1_count.setText(""+String.valueOf(vo.getData()));
            }
        });
        // There are three cases: no LocationService running means config is fetched and the
        // service may start; a running service with no recorded day records today; a running
        // service whose recorded day differs from today is stopped and started again with fresh
        // config.
        if(!AppUtils.isServiceWork(mActivity,"com.belralia.oms.brodercast.server.LocationService")){
            initConfigAndStartService();
        }else if(TextUtils.isEmpty(currentDate)){
            // currentDate is only set here, on the first resume that finds the service already
            // running, for example the resume after the first branch started it.
            currentDate = DateUtil.getCurrentDate("yyyy-MM-dd");
        }else{
            if(!currentDate.equals(DateUtil.getCurrentDate("yyyy-MM-dd"))){
                LocationService.stop(mActivity);
                initConfigAndStartService();
            }
        }

    }



    /**
     * Day string in yyyy-MM-dd form, compared in onResume to spot a change of calendar day.
     */
    private String currentDate;
    private void initConfigAndStartService() {
        //启动定位服务
        OkHttpHelper.request(Api.configData(),new NetCallBack<ResponseVo<ConfigBean.ConfigData>>() {
            @Override
            public void doSuccess(ResponseVo<ConfigBean.ConfigData> vo) {
                ConfigBean.ConfigData data = vo.getData();
                // When isPostLocation is false the service is not started, so the next onResume
                // will find it stopped and ask for config again.
                if(!data.isPostLocation()){
                }else{
                    //开启定位服务
                    LocationService.start(data,mActivity);
                }
            }
        });
    }
}
