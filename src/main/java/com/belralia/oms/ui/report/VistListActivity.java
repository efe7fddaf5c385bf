/*
 * Lists visit records page by page, posting a JSON condition string and a page number to
 * Api.visitTotalSaler() and turning each record into two list rows. After onCreate reads the
 * extras, initView either opens VisitConditionAct for a result when no name is given, or builds a
 * one-day condition from the extras and fetches the first page in its callback. From then on
 * tvTime drives reloads: the day arrows and the date picker change its text, and its watcher
 * rebuilds conditionStr and calls loadData. pageNo, conditionStr and newVistListDatas are shared
 * by the pull-to-refresh listeners, the network callback and onActivityResult, and EventBus events
 * also reload page 0.
 */
package com.belralia.oms.ui.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.reflect.TypeToken;
import com.belralia.oms.R;
import com.belralia.oms.adapter.CustomerVistListAdapter;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.bean.VistListBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.adapter.ConditionVo;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.order.vo.ConditionSubmitVo;
import com.belralia.oms.ui.szx.module.search.ConditionModel;
import com.belralia.oms.ui.szx.module.visit.VisitConditionAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;
import com.belralia.oms.view.widget.yzf.SimpleTextWatcher;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshPinnedSectionListView;
import com.smart.library.util.TimeUtils;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拜访记录
 */

public class VistListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    protected TextView tvCondition, tvCount, tvTerm,tvSelect;
    private RelativeLayout rlDate;
    private PullToRefreshPinnedSectionListView lvCamera;
    private UserBean userBean;
    private LinearLayout llBefore, llAfter, ll_titlev_more;
    protected TextView tvTime, tvWeek, tvValue;
    private VistListBean.VistListJsonData vistListJsonData = new VistListBean.VistListJsonData();
    /**
     * Backs the adapter. Page 0 clears it, and later pages append to it before
     * notifyDataSetChanged.
     */
    private List<VistListBean.VistListData> newVistListDatas = new ArrayList<>();
    private CustomerVistListAdapter adapter;
    private TimePickerView timePickerView;
    /**
     * Set only by the getCondition callback in initView, so it stays null when the screen starts
     * by opening VisitConditionAct. refreshCondition receives it whenever the date changes.
     */
    private List<ConditionSubmitVo> conditionSubmitVoList;

    private EmptyLayout emptyLayout;
    /**
     * 0 is the first page. A pull-up raises it before the request, and a failed request lowers it
     * again.
     */
    protected int pageNo = 0;
    protected String conditionStr = "";
    /**
     * Holds the condition text saved after a condition is picked; setValue1 puts the first-page
     * summary under it.
     */
    protected String conditionDes = "";

    private String name,date,customerStrange;
    private int type;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_vist_list);
        name = getIntent().getStringExtra("name");
        date = getIntent().getStringExtra("date");
        customerStrange = getIntent().getStringExtra("customerStrange");
        // 1 adds a FVisitType filter for temporary visits and picks the temporary-customer title.
        // 2 filters planned visits, and 0 or any other value adds no visit type.
        type=getIntent().getIntExtra("type",0);

        initTitle();
        initView();
    }


    /**
     * customerStrange is not put here, so it is null for screens started this way and FtmpOrgaName
     * is left out of the condition.
     */
    public static void action(String date,String name,int type,Context context){
        Intent intent=new Intent(context,VistListActivity.class);
        intent.putExtra("date",date);
        intent.putExtra("name",name);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }


    private void initTitle() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setCenterText(this, getQueryType());
        TopUtil.setRightText(this, "条件");
    }


    private void initView() {
        userBean=DataStorage.getLoginData(this);

        // Paired with unregister in onDestroy, so onEventMainThread receives EventBusUtil events
        // while the screen lives.
        EventBus.getDefault().register(this);

        tvCondition = (TextView) findViewById(R.id.tv_condition);
        rlDate = (RelativeLayout) findViewById(R.id.rl_date);
        tvCount = (TextView) findViewById(R.id.tv_count);
        tvTerm = (TextView) findViewById(R.id.tv_top_more);
        tvSelect= (TextView) findViewById(R.id.iv_top_more);
        tvSelect.setText(name);
        lvCamera = (PullToRefreshPinnedSectionListView) findViewById(R.id.lv_vist_list);
        // BOTH turns on pull-down and pull-up, which setRefresh maps to a reload and to the next
        // page.
        lvCamera.setMode(PullToRefreshBase.PtrMode.BOTH);
        llBefore = (LinearLayout) findViewById(R.id.ll_vist_list_before);
        llAfter = (LinearLayout) findViewById(R.id.ll_vist_list_after);
        ll_titlev_more = (LinearLayout) findViewById(R.id.ll_titlev_more);
        tvTime = (TextView) findViewById(R.id.tv_vist_list_time);
        tvWeek = (TextView) findViewById(R.id.tv_vist_list_week);
        tvValue = (TextView) findViewById(R.id.tv_vist_list_value);

        emptyLayout = (EmptyLayout) findViewById(R.id.empty_vist_list);
        // The placeholder is visible from the start until the first page arrives. A tap shows the
        // loading state and refetches the current pageNo.
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getCamera();
            }
        });


        tvTime.setOnClickListener(this);
        llAfter.setOnClickListener(this);
        llBefore.setOnClickListener(this);
        ll_titlev_more.setOnClickListener(this);

        // With no date, today's date is shown. A passed date has its slashes turned into dashes so
        // it reads yyyy-MM-dd, the form the picker and the day arrows parse.
        if (date == null || "".equals(date)){
            tvTime.setText(TimeUtils.getSystemTimeChina());
        }else{
            tvTime.setText(date.replace("/", "-"));
        }

        tvWeek.setText(TimeUtils.dayForNowWeek(tvTime.getText().toString()));

        // The text watcher is attached only after tvTime has its first value, so that first
        // setText does not trigger loadData.
        setRefresh();

        if (TextUtils.isEmpty(name)) {
            // Uses request code 1011; canceling that screen closes this one in onActivityResult.
            VisitConditionAct.action("", getQueryType(), getBillType(), this, 1011);
        }else{

            // From and to are the same date, so the condition covers a single day.
            Map<String, String> param = new HashMap<>();
            param.put("FFromDate", date);
            param.put("FToDate", date);
            param.put("FName", name);
            if (!TextUtils.isEmpty(customerStrange)){
                param.put("FtmpOrgaName", customerStrange);
            }

            if (type==1){
                param.put("FVisitType","临时拜访");
            }else if (type==2){
                param.put("FVisitType","计划拜访");
            }

            VisitConditionAct.getCondition(param, getBillType(), new VisitConditionAct.CallBack() {
                @Override
                public void initCondition(List<ConditionSubmitVo> submitData, List<ConditionVo> viewData) {
                    //可选内容区别于submitData，或为null，根据页面进行处理
                    conditionSubmitVoList = submitData;
                    conditionStr = GsonUtils.getInstance().toJson(submitData);
                    // The first page is fetched only once the condition JSON exists.
                    getCamera();
                }
            });
        }


    }


    /**
     * 加载更多
     */
    private void setRefresh() {
        // Any change of tvTime reloads page 0 for the new day. Empty text, as set in
        // onActivityResult, returns early, so no request goes out then.
        tvTime.addTextChangedListener(new SimpleTextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                Map<String, String> param = new HashMap<>();
                param.put("FFromDate", s.toString());
                param.put("FToDate", s.toString());
                conditionStr = VisitConditionAct.refreshCondition(conditionSubmitVoList, param);
                loadData();
            }
        });
        lvCamera.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Starting again at page 0 makes initData clear the old rows.
                pageNo = 0;
                getCamera();
            }

            @Override public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                pageNo++;
                getCamera();
            }
        });
    }

    /**
     * Also part of the ConditionModel.mapBaseCondition key. getBillType() 411 plus "拜访记录" gives
     * "411拜访记录".
     */
    protected String getQueryType() {
        if (type==1){
            return "临时客户拜访记录";

        }else {
            return "拜访记录";

        }
    }

    @Override public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_vist_list_time:
                String date = tvTime.getText().toString();

                // tvTime must hold yyyy-MM-dd, because the three parts go through
                // Integer.parseInt; other text throws before the picker opens.
                String[] strings = date.split("-");

                timePickerView = PickerTimeUtil.initTimePickerViewYearMonthDay(this, "yyyy-MM-dd",
                        Integer.parseInt(strings[0]), Integer.parseInt(strings[1]), Integer.parseInt(strings[2]));
                timePickerView.show(tvTime, true);
                break;
            case R.id.ll_vist_list_before:
                // -1 and 1 move the shown day back or forward by one.
                initLastAndBefore(-1);
                break;
            case R.id.ll_vist_list_after:
                initLastAndBefore(1);
                break;
            case R.id.ll_titlev_more:
                // Uses request code 1001 and passes the shown date. A cancel here keeps this
                // screen, unlike 1011.
                VisitConditionAct.action(tvTime.getText().toString(), getQueryType(), getBillType(), this, 1001);
                break;
        }
    }


    private void initLastAndBefore(int day) {
        // The week label is set first. Setting tvTime afterwards fires the watcher, which reloads
        // for the new date.
        String data = TimeUtils.nDaysAftertoday(day, tvTime.getText().toString());
        tvWeek.setText(TimeUtils.dayForNowWeek(data));
        tvTime.setText(data);
    }

    protected void getCamera() {
        // Posts conditionStr with pageNo. A failure ends the refresh, takes back the page a pull-up
        // added, and turns a loading placeholder into the error one, which retries on a tap.
        OkHttpHelper.requestPost(Api.visitTotalSaler(), Api.getPostBaseCondition(conditionStr, pageNo), new NetCallBack<ResponseVo<VistListBean.VistListJsonData>>() {
            @Override public void doSuccess(ResponseVo<VistListBean.VistListJsonData> response) {
                initData(response);
            }

            @Override public void doFail(ResponseVo<VistListBean.VistListJsonData> response) {
                // A response marked as failed gets the same handling as a network error; doError
                // does not read its exception.
                doError(null);
            }

            @Override public void doError(Exception e) {
                // NetCallBack may call this on OkHttp's thread, so the views change on the main one.
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        lvCamera.onRefreshComplete();
                        if (pageNo > 0) {
                            pageNo--;
                        } else if (emptyLayout.getVisibility() == View.VISIBLE) {
                            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    }
                });
            }
        });
    }

    protected void setValue1(String value1) {
        tvValue.setVisibility(View.VISIBLE);
        tvValue.setText(value1);
        // With conditionDes "A" and value1 "B", the condition view reads A, a newline, then B.
        // Before any condition is picked conditionDes is empty, so the text starts with a blank
        // line.
        tvCondition.setText(conditionDes + "\n" + value1);
    }

    protected void initData(ResponseVo<VistListBean.VistListJsonData> response) {
        // Any successful response hides the placeholder first; an empty first page shows it again
        // below.
        emptyLayout.setVisibility(View.GONE);
        lvCamera.onRefreshComplete();
        // getData() is dereferenced right away, so a success response must carry data.
        vistListJsonData=response.getData();
        // Page 0 clears the rows and builds a new adapter. Later pages append to the same list and
        // notify, or build the adapter if page 0 brought no rows.
        if (pageNo == 0) {
            // Only page 0 updates the summary text.
            setValue1(vistListJsonData.getFValue1());
            if (vistListJsonData.getFValue2() == null || vistListJsonData.getFValue2().size() == 0) {
                tvValue.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                // NODATA is the placeholder for an empty first page. An empty later page
                // only shows a "no more data" toast.
                emptyLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                newVistListDatas.clear();
                initData(vistListJsonData.getFValue2());
                adapter=new CustomerVistListAdapter(this, newVistListDatas,getBillType());
                lvCamera.setAdapter(adapter);
            }
        } else {
            if (vistListJsonData.getFValue2() == null || vistListJsonData.getFValue2().size() == 0) {
                ToastUtil.showToast(this, getResources().getString(R.string.toast_not_more_data));
            } else {
                initData(vistListJsonData.getFValue2());
                if (adapter == null) {
                    adapter=new CustomerVistListAdapter(this, newVistListDatas,getBillType());
                    lvCamera.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Each record becomes two rows. A type 1 row carries FOrgaImage, FOrgaName, FGpsAdd, FSaler,
     * FPhone, FAddress and FAttacher, and a type 0 row carries FDateRange, FOrderAmount, FTall and
     * FVisitData. So 3 records append 6 rows.
     */
    private void initData(List<VistListBean.VistListData> vistListDatas) {
        for (int i = 0; i < vistListDatas.size(); i++) {
            VistListBean.VistListData data1= vistListDatas.get(i);

            VistListBean.VistListData data=new VistListBean.VistListData();
            data.setFOrgaImage(data1.getFOrgaImage());
            data.setFOrgaName(data1.getFOrgaName());
            data.setFGpsAdd(data1.getFGpsAdd());
            data.setFSaler(data1.getFSaler());
            data.setFPhone(data1.getFPhone());
            data.setFAddress(data1.getFAddress());
            data.setFAttacher(data1.getFAttacher());

            data.setType(1);

            newVistListDatas.add(data);

            VistListBean.VistListData data2=new VistListBean.VistListData();
            data2.setType(0);
            data2.setFDateRange(data1.getFDateRange());
            data2.setFOrderAmount(data1.getFOrderAmount());
            data2.setFTall(data1.getFTall());
            data2.setFVisitData(data1.getFVisitData());
            newVistListDatas.add(data2);
        }
    }

    private void loadData() {
        // Shared by the date watcher, the condition result and the events. It always goes back to
        // page 0 and shows the loading placeholder before fetching.
        pageNo = 0;
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        getCamera();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001 || requestCode == 1011) {
                //有条件
                tvTime.setText(null);
                rlDate.setVisibility(View.GONE);
                // The returned JSON replaces the condition built from the date.
                conditionStr = data.getStringExtra("baseConditionJson");
                // The description comes from the stored condition template keyed by getBillType()
                // plus getQueryType().
                ViewHelper.setConditionDes(GsonUtils.getInstance().fromJson(ConditionModel
                                .mapBaseCondition
                                .get(getBillType() + getQueryType()),
                        new TypeToken<List<ConditionVo>>() {
                        }.getType()), null, tvCondition);
                // Saved so that setValue1 can append the summary to it.
                conditionDes = tvCondition.getText().toString();
                loadData();
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Only a cancel on request code 1011 closes this screen; a cancel on 1001 keeps the
            // current list.
            if (requestCode == 1011) {
                //跳转条件无筛选结果，直接关闭界面退出
                finish();
            }
        }
    }
    /**
     * The onEventMainThread name makes greenrobot EventBus deliver on the main thread. A customer
     * bean takes priority over a remark, and either one reloads page 0 with the current
     * conditionStr.
     */
    public void onEventMainThread(EventBusUtil eventBusUtil) {
        if (eventBusUtil.getTaskAddCustomerBean() != null) {
            tvSelect.setText(eventBusUtil.getTaskAddCustomerBean().getName() );
            loadData();
        }else if(eventBusUtil.getRemark()!=null){
            //设置文本，发起网络请求
            tvTerm.setText(eventBusUtil.getRemark());
            loadData();
        }

    }
    protected int getBillType() {
        // Used for the adapter, the condition calls and the condition template key; subclasses can
        // override it.
        return 411;
    }

}
