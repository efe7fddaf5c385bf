/*
 * Builds a business-trip request form and sends it. The user picks a customer through FilesAct,
 * and picks an origin and a destination with three linked province/city/district wheels filled
 * from an XML asset. Start and end dates come from month, day, year and half-day wheels, and the
 * form is posted after a confirmation dialog. Setup in onCreate is initView (binds views,
 * registers with EventBus, starts the async fetch of copy-to and approver lists), then
 * setListener, initAddress, initTime and the upload view. The flags isBgAddress and isBeginTime
 * decide which labels the shared address panel (llShow) and time panel (llTime) write back to.
 * Those label texts are exactly what submit sends.
 */
package com.belralia.oms.ui.field;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.ImageAndNameAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.bean.CityModel;
import com.belralia.oms.bean.CopyAndAuditBean;
import com.belralia.oms.bean.DistrictModel;
import com.belralia.oms.bean.ProvinceModel;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.helper.upload.UploadImgView;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.XmlParserHandler;
import com.belralia.oms.view.time.ArrayWheelAdapter;
import com.belralia.oms.view.time.OnWheelChangedListener;
import com.belralia.oms.view.time.OnWheelScrollListener;
import com.belralia.oms.view.time.WheelView;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.TimeUtils;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.AlertDialog;
import com.smart.library.view.NewGridView;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Implements OnWheelChangedListener so the province, city and county wheels can cascade. Rows and
 * buttons register this activity as their click listener, so every tap ends up in the onClick
 * override.
 */
public class ApplyBusinessActivity extends BaseAct implements OnWheelChangedListener {

    /**
     * llShow holds the address wheels and llTime holds the time wheels. Each row that opens one
     * panel hides the other, so they are not shown together.
     */
    private LinearLayout llCustomer,llBeginAddress, llEndAddress, llBeginTime, llEndTime, llShow, llTime;

    private TextView tvCustomer, tvBeginYear, tvBeginMonth, tvBeginDay, tvBeginAm, tvEndPm, tvEndYear, tvEndMonth, tvEndDay, tvSubmit;

    /**
     * tvBgAll and tvEnAll are EditTexts despite the tv prefix. Their current text, possibly typed
     * by hand, is what submit sends as _fromadd and _toadd.
     */
    private EditText tvBgAll, tvEnAll, editTask, editDay, editAddressDetail;

    /**
     * Label arrays behind the time wheels. A wheel index maps to one of these labels, and GetNum
     * maps a label back to an index, so the text views must hold exactly these strings.
     */
    private String[] day, month, year, amOrPm;

    private Button btSubmit, btTimeSubmit;

    private NewGridView gridCopy, gridAudit;

    private ImageAndNameAdapter copyAdapter, auditAdapter;
    private UserBean userBean;
    /**
     * Sent as _orgaid. It stays "0" until a customer arrives from onActResultOK or
     * onEventMainThread, which replace it with the customer's FItemID.
     */
    private String _orgaid = "0";
    /**
     * The confirmed origin pieces (and the destination pieces on the next line). They are only
     * concatenated into tvBgAll and tvEnAll; submit reads those views, not these fields.
     */
    private String bgProvince = "", bgCity = "", bgCounty = "", bgDtetail = "";
    private String enProvince = "", enCity = "", enCounty = "", enDtetail = "";
    /**
     * True while the address panel was opened from the origin row. Read by the address confirm
     * button to pick which side to fill.
     */
    private boolean isBgAddress;// 出差起始地 区分
    private UploadImgView uiv_view;

    /**
     * Entry point that starts this screen through IntentUtil without any extras.
     */
    public static void goActivity(Context context) {
        IntentUtil.mStartActivity(context, ApplyBusinessActivity.class);
    }

    @Override
    protected CharSequence getTitleStr() {
        // Also passed to the upload view as its type in onCreate.
        return "出差申请";
    }

    /**
     * Sets the label of the top "more" text to the submit word. The returned 1 is interpreted by
     * BaseAct.
     */
    @Override
    protected int isShowMoreText() {
        setShowMoreText("提交");
        return 1;
    }

    @Override
    protected int getContentView() {
        return R.layout.ac_apply_business;
    }

    /**
     * initView must run first because setListener, initAddress and initTime all dereference the
     * wheels and text views it binds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setListener();
        initAddress();
        initTime();
        uiv_view = (UploadImgView) findViewById(R.id.uiv_view);
        // The upload view is given this screen's title as its type; submit later reads its file
        // URL list for _imagelist.
        uiv_view.setType(getTitleStr()).init(mActivity);
    }

    /**
     * Registers with EventBus before anything else so onEventMainThread can receive customer
     * events. Loads userBean, which getListData needs to build its URL, which is why getListData
     * is called last here.
     */
    private void initView() {
        EventBus.getDefault().register(this);
        userBean = DataStorage.getLoginData(ApplyBusinessActivity.this);
        llCustomer = (LinearLayout) findViewById(R.id.ll_apply_bussiness_customer);
        llBeginAddress = (LinearLayout) findViewById(R.id.ll_apply_bussiness_begin_address);
        llEndAddress = (LinearLayout) findViewById(R.id.ll_apply_bussiness_end_address);
        llBeginTime = (LinearLayout) findViewById(R.id.ll_apply_bussiness_begin_time);
        llEndTime = (LinearLayout) findViewById(R.id.ll_apply_bussiness_end_time);
        llShow = (LinearLayout) findViewById(R.id.ll_apply_bussiness_show);
        llTime = (LinearLayout) findViewById(R.id.ll_apply_bussiness_time);

        tvCustomer = (TextView) findViewById(R.id.tv_apply_bussiness_customer);

        tvBgAll = (EditText) findViewById(R.id.tv_apply_bussiness_begin_address_all);
        tvEnAll = (EditText) findViewById(R.id.tv_apply_bussiness_end_address_all);
        tvBeginYear = (TextView) findViewById(R.id.tv_apply_bussiness_begin_year);
        tvBeginMonth = (TextView) findViewById(R.id.tv_apply_bussiness_begin_month);
        tvBeginDay = (TextView) findViewById(R.id.tv_apply_bussiness_begin_day);
        tvBeginAm = (TextView) findViewById(R.id.tv_apply_bussiness_begin_am);
        tvEndMonth = (TextView) findViewById(R.id.tv_apply_bussiness_end_month);
        tvEndDay = (TextView) findViewById(R.id.tv_apply_bussiness_end_day);
        tvEndYear = (TextView) findViewById(R.id.tv_apply_bussiness_end_year);
        tvEndPm = (TextView) findViewById(R.id.tv_apply_bussiness_end_pm);
        tvSubmit = (TextView) findViewById(R.id.tv_top_more);

        // 抄送人和审批人
        gridCopy = (NewGridView) findViewById(R.id.grid_apply_bussiness_copy);
        gridAudit = (NewGridView) findViewById(R.id.grid_apply_bussiness_audit);

        // 出差天数
        editDay = (EditText) findViewById(R.id.edit_apply_bussiness_end_day);
        // 出差事由
        editTask = (EditText) findViewById(R.id.edit_apply_bussiness_end_task);
        // 详细地址
        editAddressDetail = (EditText) findViewById(R.id.edit_apply_bussiness_detail);

        btSubmit = (Button) findViewById(R.id.bt_apply_bussiness_submit);
        btTimeSubmit = (Button) findViewById(R.id.bt_apply_bussiness_time_submit);

        // 省、城市、区 的消息
        wvProvince = (WheelView) findViewById(R.id.wt_apply_bussiness_privonce);
        wvCounty = (WheelView) findViewById(R.id.wt_apply_bussiness_country);
        wvCity = (WheelView) findViewById(R.id.wt_apply_bussiness_city);
        // 出差时间
        wvMonth = (WheelView) findViewById(R.id.wt_apply_time_month);
        wvDay = (WheelView) findViewById(R.id.wt_apply_time_day);
        wvYear = (WheelView) findViewById(R.id.wt_apply_time_year);
        wvAmOrPm = (WheelView) findViewById(R.id.wt_apply_time_am_or_pm);
        // Must follow the lookups above because its callback fills gridCopy and gridAudit.
        getListData();// 获取数据
    }

    /**
     * Every click target routes to onClick. Only the three address wheels get change listeners;
     * the time wheels have none, and the month wheel instead gets scrollListener in initTime.
     */
    private void setListener() {
        llCustomer.setOnClickListener(this);
        llBeginAddress.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        llEndAddress.setOnClickListener(this);
        llBeginTime.setOnClickListener(this);
        llEndTime.setOnClickListener(this);
        btSubmit.setOnClickListener(this);
        llBeginTime.setOnClickListener(this);
        llEndTime.setOnClickListener(this);
        btTimeSubmit.setOnClickListener(this);

        wvProvince.addChangingListener(this);
        wvCounty.addChangingListener(this);
        wvCity.addChangingListener(this);
    }

    /**
     * Today's date, captured once in initTime. curYear is also what scrollListener uses when
     * recomputing month length.
     */
    private int curYear, curMonth, curDay;
    private Calendar c;

    /**
     * Defaults both start and end labels to today, with the start on the AM label and the end on
     * the PM label. It then builds the month, year, half-day and day wheels from the same label
     * strings, so GetNum can find the default labels again.
     */
    private void initTime() {
        c = Calendar.getInstance();

        curYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), so adding 1 gives the 1 to 12 values used
        // by labels and getMonthMaxDay.
        curMonth = c.get(Calendar.MONTH) + 1;// 通过Calendar算出的月数要+1
        curDay = c.get(Calendar.DAY_OF_MONTH);
        int curMaxDay = TimeUtils.getMonthMaxDay(curYear, curMonth);

        tvBeginYear.setText(curYear +  getResources().getString(R.string.document_search_where_year));
        tvEndYear.setText(curYear +  getResources().getString(R.string.document_search_where_year));
        tvBeginAm.setText(getResources().getString(R.string.bussiness_apply_time_am));
        tvEndPm.setText(getResources().getString(R.string.bussiness_apply_time_pm));
        tvBeginMonth.setText(curMonth + getResources().getString(R.string.document_search_where_month));
        tvBeginDay.setText(curDay + getResources().getString(R.string.document_search_where_day));
        tvEndMonth.setText(curMonth + getResources().getString(R.string.document_search_where_month));
        tvEndDay.setText(curDay + getResources().getString(R.string.document_search_where_day));

        // Index i is labelled i+1 plus the month suffix, so wheel index equals month minus one.
        // For example, index 0 is month 1 and index 11 is month 12.
        month = new String[12];
        for (int i = 0; i < month.length; i++) {
            month[i] = i + 1 + getResources().getString(R.string.document_search_where_month);
        }
        // Cyclic, so scrolling past month 12 wraps back to month 1.
        wvMonth.setCyclic(true);// 是否可循环滑动
        wvMonth.addScrollingListener(scrollListener);
        wvMonth.setAdapter(new ArrayWheelAdapter<String>(month, month.length));

        // Only the current year and the next are offered. A year label not found here makes GetNum
        // return index 0, the current year.
        year = new String[2];
        year[0] = (curYear +  getResources().getString(R.string.document_search_where_year));
        year[1] = ((curYear + 1) +  getResources().getString(R.string.document_search_where_year));
        wvYear.setAdapter(new ArrayWheelAdapter<String>(year, year.length));

        // Index 0 is the AM label and index 1 the PM label. The wheel is non-cyclic, so it stops
        // at either end.
        amOrPm = new String[2];
        amOrPm[0] = getResources().getString(R.string.bussiness_apply_time_am);
        amOrPm[1] = getResources().getString(R.string.bussiness_apply_time_pm);
        wvAmOrPm.setCyclic(false);
        wvAmOrPm.setAdapter(new ArrayWheelAdapter<String>(amOrPm, amOrPm.length));

        // The first day wheel is sized to the current month's length as returned by
        // getMonthMaxDay.
        initDay(curMaxDay);

    }

    /**
     * Replaces both the day array and the wheel adapter. For example, maxDay 30 gives labels 1 to
     * 30 with the day suffix. The time confirm button and GetNum always read the latest array.
     */
    private void initDay(int maxDay) {
        day = new String[maxDay];
        for (int i = 0; i < day.length; i++) {
            day[i] = (i + 1 + getResources().getString(R.string.document_search_where_day));
        }
        wvDay.setAdapter(new ArrayWheelAdapter<String>(day, day.length));
    }

    // 监听每个月 天数的变化
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingFinished(WheelView wheel) {
            int n_year = curYear;// 终态年
            int n_month = wvMonth.getCurrentItem() + 1;// 终态月
            int maxDay = TimeUtils.getMonthMaxDay(n_year, n_month);// 判断状态天数
            initDay(maxDay);

            if (maxDay < wvDay.getCurrentItem() + 1) {
                wvDay.setCurrentItem(maxDay - 1);
            }

        }

        @Override
        public void onScrollingStarted(WheelView wheel) {
        }
    };

    /**
     * 所有省
     */
    protected String[] mProvinceDatas;
    /**
     * 当前省的名称
     */
    protected String mCurrentProviceName;
    /**
     * key - 省 value - 市
     */
    protected Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
    /**
     * onChanged tells these wheels apart by reference identity.
     */
    private WheelView wvProvince, wvCounty, wvCity;
    /**
     * The arrays currently shown in the city and county wheels. The address confirm button indexes
     * them with the wheel positions, so updateCities and updateAreas always set each array
     * together with its adapter.
     */
    private String[] cities, areas;

    private WheelView wvMonth, wvDay, wvYear, wvAmOrPm;

    protected String mCurrentCityName;// 城市名字
    /**
     * Keyed by city name alone. Because put replaces, a city name repeated under another province
     * keeps only the last district list parsed.
     */
    protected Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();// 区域key-城市名称
    protected String mCurrentDistrictName = ""; // initProvinceDatas() 设置
    protected String mCurrentZipCode = "";// 邮政编码

    /**
     * Keyed by district name; a repeated district name keeps the zipcode parsed last.
     */
    protected Map<String, String> mZipcodeDatasMap = new HashMap<String, String>();// zipcode
    // 地址初始化
    private void initAddress() {
        initProvinceDatas();
        wvProvince.setAdapter(new ArrayWheelAdapter<String>(mProvinceDatas, mProvinceDatas.length));

        updateCities();
        updateAreas();
    }

    // 根据当前市，更新区WheelView的信息
    private void updateAreas() {
        int pCurrentCity = wvCity.getCurrentItem();
        mCurrentCityName = mCitisDatasMap.get(mCurrentProviceName)[pCurrentCity];
        areas = mDistrictDatasMap.get(mCurrentCityName);

        if (areas == null) {
            areas = new String[]{""};
        }
        wvCounty.setAdapter(new ArrayWheelAdapter<String>(areas, areas.length));
        wvCounty.setCurrentItem(0);
    }

    // 根据当前省，更新市WheelView的信息
    private void updateCities() {
        int pCurrentCity = wvProvince.getCurrentItem();
        mCurrentProviceName = mProvinceDatas[pCurrentCity];
        cities = mCitisDatasMap.get(mCurrentProviceName);

        if (cities == null) {
            cities = new String[]{""};
        }
        wvCity.setAdapter(new ArrayWheelAdapter<String>(cities, cities.length));
        wvCity.setCurrentItem(0);
        updateAreas();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == wvProvince) {// 省份
            updateCities();
        } else if (wheel == wvCity) {// 市
            updateAreas();
        } else if (wheel == wvCounty) {// 地域
            mCurrentDistrictName = mDistrictDatasMap.get(mCurrentCityName)[newValue];
            mCurrentZipCode = mZipcodeDatasMap.get(mCurrentDistrictName);
        }
    }

    @Override
    public void onClick(View v) {
        // Lets BaseAct handle its own views first; tv_top_more is also handled below.
        super.onClick(v);
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_apply_bussiness_customer:
                // Opens the files picker with request code 1001; the chosen customer comes back
                // through onActResultOK.
                FilesAct.action(1, -1, ApplyBusinessActivity.this, 1001);
                break;
            case R.id.ll_apply_bussiness_begin_address:// 出差起始地
                // Both address rows open the same panel and differ only in this flag. The wheels
                // keep whatever position they had from the last use.
                isBgAddress = true;
                llTime.setVisibility(View.GONE);
                llShow.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_apply_bussiness_end_address:// 出差目的地
                isBgAddress = false;
                llTime.setVisibility(View.GONE);
                llShow.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_apply_bussiness_submit: // 提交地址
                // The selection is read when the button is pressed, and the parts are joined with
                // no separator. For example, province A, city B, an empty district and detail X
                // give "ABX". The detail field is shared between origin and destination, so its
                // text carries over.
                if (isBgAddress) {
                    bgProvince = mProvinceDatas[wvProvince.getCurrentItem()];
                    bgCity = cities[wvCity.getCurrentItem()];
                    bgCounty = areas[wvCounty.getCurrentItem()];
                    bgDtetail = editAddressDetail.getText().toString();
                    tvBgAll.setText(bgProvince + bgCity + bgCounty + bgDtetail);
                } else {
                    enProvince = mProvinceDatas[wvProvince.getCurrentItem()];
                    enCity = cities[wvCity.getCurrentItem()];
                    enCounty = areas[wvCounty.getCurrentItem()];
                    enDtetail = editAddressDetail.getText().toString();
                    tvEnAll.setText(enProvince + enCity + enCounty + enDtetail);
                }
                llShow.setVisibility(View.GONE);
                break;
            // Preloads the wheels from the start labels through GetNum. The day index is looked up
            // in the current day array, so a day beyond that array falls back to index 0.
            case R.id.ll_apply_bussiness_begin_time:// 开始时间
                llShow.setVisibility(View.GONE);
                isBeginTime = true;
                llTime.setVisibility(View.VISIBLE);
                wvMonth.setCurrentItem(GetNum(tvBeginMonth.getText().toString(), month));
                wvAmOrPm.setCurrentItem(GetNum(tvBeginAm.getText().toString(), amOrPm));
                wvDay.setCurrentItem(GetNum(tvBeginDay.getText().toString(), day));
                wvYear.setCurrentItem(GetNum(tvBeginYear.getText().toString(), year));
                break;
            // Same as the start row, but reads the end labels and clears the flag so the confirm
            // button writes to the end side.
            case R.id.ll_apply_bussiness_end_time:// 结束时间
                isBeginTime = false;
                llShow.setVisibility(View.GONE);
                llTime.setVisibility(View.VISIBLE);
                wvMonth.setCurrentItem(GetNum(tvEndMonth.getText().toString(), month));
                wvAmOrPm.setCurrentItem(GetNum(tvEndPm.getText().toString(), amOrPm));
                wvDay.setCurrentItem(GetNum(tvEndDay.getText().toString(), day));
                wvYear.setCurrentItem(GetNum(tvEndYear.getText().toString(), year));
                break;
            case R.id.bt_apply_bussiness_time_submit:// 提交时间
                // Copies the labels at the current wheel positions straight into the chosen side's
                // text views. These views are what submit concatenates.
                if (isBeginTime) {
                    tvBeginMonth.setText(month[wvMonth.getCurrentItem()]);
                    tvBeginDay.setText(day[wvDay.getCurrentItem()]);
                    tvBeginAm.setText(amOrPm[wvAmOrPm.getCurrentItem()]);
                    tvBeginYear.setText(year[wvYear.getCurrentItem()]);
                } else {
                    tvEndMonth.setText(month[wvMonth.getCurrentItem()]);
                    tvEndDay.setText(day[wvDay.getCurrentItem()]);
                    tvEndPm.setText(amOrPm[wvAmOrPm.getCurrentItem()]);
                    tvEndYear.setText(year[wvYear.getCurrentItem()]);
                }
                llTime.setVisibility(View.GONE);
                break;
            // Only the trip-days and reason fields are required. The break inside each check stops
            // the flow before any dialog appears.
            case R.id.tv_top_more:

                if (editDay.getText().toString().equals("")) {
                    ToastUtil.showToast(this, getResources().getString(R.string.bussiness_apply_days_tip));
                    break;
                }
                if (editTask.getText().toString().equals("")) {
                    ToastUtil.showToast(this, getResources().getString(R.string.bussiness_apply_task_tip));
                    break;
                }

                // The gray button's listener is empty. Only the green button calls submit.
                AlertDialog dialog = new AlertDialog(ApplyBusinessActivity.this);
                dialog.setTitle(getResources().getString(R.string.toast_submit));
                dialog.setGrayButtonListener(getResources().getString(R.string.report_order_zp_cancal),
                		new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                dialog.setGreenButtonListener(getResources().getString(R.string.change_confirm_new_pass_submit),
                		new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                               submit();
                            }
                        });
                dialog.show();

                break;
        }

    }

    /**
     * Linear search for an exact label match that returns the first matching index, or 0 when none
     * matches. For example, the month 3 label in month gives 2, and any text not in the array
     * gives 0.
     */
    private int GetNum(String s, String[] labels) {
        int num = 0;
        for (int i = 0; i < labels.length; i++) {
            if (s.equals(labels[i])) {
                num = i;
                break;
            }
        }

        return num;
    }

    /**
     * Starts true; set by the start and end time rows and read by the time confirm button.
     */
    private boolean isBeginTime = true;// 判断时间是否为出差开始时间


    /**
     * Builds the URL from the user's base address plus the FiledAPI path, using the user's ydhid,
     * result and base address and this form's title string. The request is asynchronous. On
     * success "1" with a result, it stores the three lists and gives each non-null one a grid
     * adapter. Any other success value shows the server message, and a network error is only
     * printed.
     */
    private void getListData() {// 获取接口数据
        String url = userBean.getHttpUrl() + FiledAPI.getBussinessCopyAndAudit(userBean.getYdhid(), userBean.getResult(),
                userBean.getHttpUrl(), getResources().getString(R.string.bussiness_apply_title));
        Log.e("出差申请获取抄送和审批数据", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<CopyAndAuditBean>() {

            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();

            }

            @Override
            public void onResponse(CopyAndAuditBean response) {
                if (response.getSuccess().equals("1")) {
                    if (response.getResult() != null) {
                        FExpItemList = response.getResult().getFExpItemList();// 费用类型
                        FCopyTo = response.getResult().getFCopyTo(); // 抄送人
                        FApproval = response.getResult().getFApproval(); // 审批人

                        if (FCopyTo != null) {
                            copyAdapter = new ImageAndNameAdapter(ApplyBusinessActivity.this, FCopyTo);
                            gridCopy.setAdapter(copyAdapter);
                        }
                        if (FApproval != null) {
                            auditAdapter = new ImageAndNameAdapter(ApplyBusinessActivity.this, FApproval);
                            gridAudit.setAdapter(auditAdapter);
                        }

                    }

                } else {
                    ToastUtil.showToast(ApplyBusinessActivity.this, response.getMessage());
                }

            }
        });
    }

    /**
     * Shows a progress dialog, and both callbacks close it. Parameters are read from the views
     * when this method runs, after the confirmation. _fromtime and _totime are the year, month,
     * day and half-day labels joined as displayed. On success it toasts, posts an EventBusUtil
     * with the result and finishes the current activity through AppManager.
     */
    public void submit() {
        DialogUtil.showRoundProcessDialog(ApplyBusinessActivity.this, getResources()
				.getString(R.string.toast_now_submit));
        OkHttpClientManager.postAsyn(userBean.getHttpUrl() + FiledAPI.bussinessSubmit(),
                new OkHttpClientManager.ResultCallback<SuccessBean>() {
                    @Override
                    public void onResponse(SuccessBean response) {
                        DialogUtil.closeRoundProcessDialog();
                        if (response.getSuccess().equals("1")) {
                            ToastUtil.showToast(ApplyBusinessActivity.this, getResources().getString(R.string.toast_submit_success));
                            EventBus.getDefault().post(new EventBusUtil(response.getResult()));
                            AppManager.getAppManager().finishActivity();

                        } else {
                           ToastUtil.showToast(ApplyBusinessActivity.this, response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        DialogUtil.closeRoundProcessDialog();
                        Log.e("error", "" + e);
                        ToastUtil.showToast(ApplyBusinessActivity.this, e.toString());
                    }

                },
                new OkHttpClientManager.Param("_ydhid", userBean.getYdhid()),
                new OkHttpClientManager.Param("_userid", userBean.getResult()),
                new OkHttpClientManager.Param("_orgaid", _orgaid),
                new OkHttpClientManager.Param("_fromadd", tvBgAll.getText().toString()),
                new OkHttpClientManager.Param("_toadd", tvEnAll.getText().toString()),
                new OkHttpClientManager.Param("_fromtime", tvBeginYear.getText().toString()
                        + tvBeginMonth.getText().toString() + tvBeginDay.getText().toString() + tvBeginAm.getText().toString()),
                new OkHttpClientManager.Param("_totime", tvEndYear.getText().toString() + tvEndMonth.getText().toString() + tvEndDay.getText().toString() + tvEndPm.getText().toString()),
                new OkHttpClientManager.Param("_timelong", editDay.getText().toString()),
                new OkHttpClientManager.Param("_task", editTask.getText().toString()),
                new OkHttpClientManager.Param("_imagelist", uiv_view.getFileUrlList())


        );

    }
    /**
     * These three lists start empty and are replaced by the server lists in getListData, which may
     * be null there.
     */
    private List<CopyAndAuditBean.CopyAndAuditValue> FExpItemList = new ArrayList<CopyAndAuditBean.CopyAndAuditValue>();
    private List<CopyAndAuditBean.CopyAndAuditValue> FCopyTo = new ArrayList<CopyAndAuditBean.CopyAndAuditValue>();
    private List<CopyAndAuditBean.CopyAndAuditValue> FApproval = new ArrayList<CopyAndAuditBean.CopyAndAuditValue>();

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With the EventBus naming convention this runs on the main thread. A non-null result sets the
     * customer label and _orgaid. Because this activity is still registered when submit posts an
     * EventBusUtil, that event can reach this handler too.
     */
    public void onEventMainThread(EventBusUtil eventBusUtil) {
        if (eventBusUtil.getResult() != null) {
            tvCustomer.setText(eventBusUtil.getResult().getFName());
            _orgaid = eventBusUtil.getResult().getFItemID() + "";
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {// 回调数据
        super.onActResultOK(requestCode, data);
        switch (requestCode) {
            case 1001:
                // 客户
                BaseFilesVo mBaseVo = (BaseFilesVo) data.getSerializableExtra("object");
                tvCustomer.setText(mBaseVo.getFName());
                _orgaid = mBaseVo.getFItemID() + "";
                break;
        }
    }

    /**
     * 解析省市区的XML数据
     */

    protected void initProvinceDatas() {
        List<ProvinceModel> provinceList = null;
        AssetManager asset = getAssets();
        try {
            InputStream input = asset.open("province_data.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            XmlParserHandler handler = new XmlParserHandler();
            parser.parse(input, handler);
            input.close();
            // 获取解析出来的数据
            provinceList = handler.getDataList();
            // 初始化默认选中的省、市、区
            if (provinceList != null && !provinceList.isEmpty()) {
                mCurrentProviceName = provinceList.get(0).getName();
                List<CityModel> cityList = provinceList.get(0).getCityList();
                if (cityList != null && !cityList.isEmpty()) {
                    mCurrentCityName = cityList.get(0).getName();
                    List<DistrictModel> districtList = cityList.get(0).getDistrictList();
                    mCurrentDistrictName = districtList.get(0).getName();
                    mCurrentZipCode = districtList.get(0).getZipcode();
                }
            }
            // Sized to the province count, so indexes match the order in which the parser returned
            // provinces.
            mProvinceDatas = new String[provinceList.size()];
            for (int i = 0; i < provinceList.size(); i++) {
                // 遍历所有省的数据
                mProvinceDatas[i] = provinceList.get(i).getName();
                List<CityModel> cityList = provinceList.get(i).getCityList();
                String[] cityNames = new String[cityList.size()];
                for (int j = 0; j < cityList.size(); j++) {
                    // 遍历省下面的所有市的数据
                    cityNames[j] = cityList.get(j).getName();
                    List<DistrictModel> districtList = cityList.get(j).getDistrictList();
                    String[] distrinctNameArray = new String[districtList.size()];
                    DistrictModel[] distrinctArray = new DistrictModel[districtList.size()];
                    // Each district's name goes into the name array in parse order, and its
                    // zipcode into mZipcodeDatasMap.
                    for (int k = 0; k < districtList.size(); k++) {
                        // 遍历市下面所有区/县的数据
                        DistrictModel districtModel = new DistrictModel(districtList.get(k).getName(),
                                districtList.get(k).getZipcode());
                        // 区/县对于的邮编，保存到mZipcodeDatasMap
                        mZipcodeDatasMap.put(districtList.get(k).getName(), districtList.get(k).getZipcode());
                        distrinctArray[k] = districtModel;
                        distrinctNameArray[k] = districtModel.getName();
                    }
                    // 市-区/县的数据，保存到mDistrictDatasMap
                    mDistrictDatasMap.put(cityNames[j], distrinctNameArray);
                }
                // 省-市的数据，保存到mCitisDatasMap
                mCitisDatasMap.put(provinceList.get(i).getName(), cityNames);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
