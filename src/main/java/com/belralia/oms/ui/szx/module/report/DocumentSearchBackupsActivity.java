/*
 * Shows a paged, two-part table of bills for one transaction type: a fixed left column, and right
 * columns that scroll sideways in step with their headers. At startup the type comes from the
 * launching Intent. A type of 0 first opens a type picker (request 1002). Otherwise getStruct
 * fetches the column layout, initStruct builds the headers and adapters over the shared
 * documentDatas list, and getGoodsBuy posts the query, which initData then fills or extends by
 * pageNo. Date buttons, pull-to-refresh, condition screens returned through onActivityResult and
 * EventBus events each reset or advance pageNo and query again, and the static showDetailsType
 * flags decide whether the structure is rebuilt before rows reload.
 */
package com.belralia.oms.ui.szx.module.report;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.reflect.TypeToken;
import com.belralia.oms.R;
import com.belralia.oms.adapter.DocumentSearchAdapter;
import com.belralia.oms.adapter.DocumentSearchLeftAdapter;
import com.belralia.oms.api.DocumentAPI;
import com.belralia.oms.bean.BillStructBean;
import com.belralia.oms.bean.DocumentSearchBean;
import com.belralia.oms.bean.SearchBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.belralia.oms.ui.szx.adapter.ConditionVo;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.bill.BillSearchConditionAct;
import com.belralia.oms.ui.szx.module.bill.CategoryAct;
import com.belralia.oms.ui.szx.module.bill.SettingAct;
import com.belralia.oms.ui.szx.module.bill.vo.ConditionCustVo;
import com.belralia.oms.ui.szx.module.order.ToolMenuAct;
import com.belralia.oms.ui.szx.module.order.vo.BillPageDataVo;
import com.belralia.oms.ui.szx.module.order.vo.ConditionSubmitVo;
import com.belralia.oms.ui.szx.module.search.ConditionModel;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;
import com.belralia.oms.view.FlowLayout;
import com.belralia.oms.view.SyncHorizontalScrollView;
import com.belralia.oms.view.time.selector.DocumentSearchTime;
import com.belralia.oms.view.widget.yzf.SimpleTextWatcher;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.TimeUtils;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends ToolMenuAct, from which tvTitle, currentHandlePosition, initToolMenu, the click handlers
 * and the handleBill hooks overridden at the end are inherited; both list views send their clicks
 * and long clicks to this instance.
 */
@SuppressLint("ValidFragment")
public class DocumentSearchBackupsActivity extends ToolMenuAct implements ViewPager.OnPageChangeListener, AdapterView.OnItemLongClickListener {

    /**
     * Read in onActivityResult to build the lookup key for saved advanced conditions, so each
     * detail mode keeps its own set.
     */
    public static int getShowDetailsType() {
        return showDetailsType;
    }

    /**
     * Raised by setShowDetailsType and cleared in onCreate and initStruct; if it is still true
     * when a condition result arrives, onActivityResult fetches the column structure again instead
     * of only the rows.
     */
    public static boolean isChangeShowDetailsType;
    /**
     * Detail mode sent with both the structure query and the list query; it is static, so outside
     * callers and every instance share one value, and it is reset to 0 in onCreate and after
     * getQueryBillDetailVisible.
     */
    protected static int showDetailsType;
    /**
     * 是否可切换明细显示
     **/
    public static boolean isShowDetailsType;

    public static void setIsChangeShowDetailsType(boolean isChange) {
        isChangeShowDetailsType = isChange;
    }

    /**
     * Changing the mode also raises the change flag, so the next condition result rebuilds the
     * headers for the new mode before any rows load.
     */
    public static void setShowDetailsType(int type) {
        showDetailsType = type;
        isChangeShowDetailsType = true;
    }

    protected ImageView ivTitle;
    protected RelativeLayout rl_date;
    protected LinearLayout llCanSearch;

    protected PullToRefreshScrollView mpPullToRefreshScrollView;
    protected EmptyLayout emptyLayout;
    protected LinearLayout llMore;
    protected LinearLayout llBack;
    protected LinearLayout llTitle;
    protected TextView tvTotal1;
    protected TextView tvCondition;
    /**
     * One list shared by both adapters, so the fixed column and the scrolling columns stay aligned
     * by position; it stays null until initStruct receives a non-empty structure.
     */
    protected List<DocumentSearchBean.DocumentData> documentDatas;//账表主数据
    protected LinearLayout llAfter;// 今天
    protected LinearLayout llHead;//表头
    protected TextView tvAfter;
    protected ImageView ivAfter;
    protected TextView tvTime;//时间
    protected LinearLayout llLast;//前一天
    protected TextView tvLeft;
    protected DocumentSearchAdapter documentSearchAdapter;//表单主数据内容适配器
    protected DocumentSearchLeftAdapter documentSearchLeftAdapter;//表单主数据,固定列 适配器
    protected DocumentSearchTime mPopwindow;//时间选择器
    protected Activity mActivity;
    protected ListView lvBillDetail;
    protected ListView leftListView;
    /**
     * Page 0 means initData replaces the rows, and higher pages mean it appends them; each new
     * query path sets this to 0, and pulling up increments it.
     */
    protected int pageNo = 0;
    private TimePickerView timePickerView;
    private LayoutInflater inflater;
    private SearchBean searchBean = new SearchBean();
    private UserBean userBean;// 用户信息
    /**
     * Column index whose caption contains the audit marker: 0 is the fixed left column and i is
     * right column i; setData writes the audit state into the matching FCol field.
     */
    private int auditLine;//审核所在的行
    private int feiLine;//作废所在的行
    protected String groupByName;
    /**
     * One-shot switch. initLastAndBefore clears it before setting tvTime, so the text watcher
     * skips its own reload, and the watcher sets it back to true.
     */
    private boolean tvTimeUpdate = true;
    /**
     * Replaced by the "_onlyread" bundle value in initView when the Intent carries extras;
     * goActivity is the launcher that supplies it.
     */
    private String _onlyread = "0";


    /**
     * Puts only _onlyread into the Intent and sets no billType extra, so getSearch reads type 0
     * and opens the type picker with request 1002.
     */
    public static void goActivity(Context context, String _onlyread) {
        Bundle bundle = new Bundle();
        bundle.putString("_onlyread", _onlyread);
        IntentUtil.mStartActivityWithBundle(context, DocumentSearchBackupsActivity.class, bundle);
    }

    protected DocumentSearchBean.DocumentSearchData goodsBuyDatas;
    /**
     * Column descriptors from the structure query: index 0 is the fixed left column, and the rest
     * become the right-hand headers in order.
     */
    protected List<BillStructBean.BillStructData> structList = new ArrayList<>();
    /**
     * The value "[]" means no conditions; getGoodsBuy sends the on-screen date only while both
     * JSON fields are "[]" and the date bar is visible.
     */
    protected String baseConditionJson = "[]", highConditionJson = "[]", condition = "";
    /**
     * Returned by the condition screen; when false, tapping a row never opens the detail screen.
     */
    protected boolean canInDetails = true;
    protected String currentGroupByName = "汇总依据";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_document_search);
        tvTitle = (TextView) findViewById(R.id.tv_top_center);
        mActivity = this;
        // Static flags outlive earlier instances of this screen, so they are reset here before
        // initView starts any request that reads them.
        showDetailsType = 0;
        isChangeShowDetailsType = false;
        isShowDetailsType = false;
        initView();
    }

    /**
     * Launcher for a known bill type, name, date and salesman; getSearch turns the date and
     * salesman into a fixed set of conditions and hides the date bar.
     */
    public static void action(int billType, String billName, String date, String saleman, Context context) {
        Intent intent = new Intent(context, DocumentSearchBackupsActivity.class);
        intent.putExtra("billType", billType);
        intent.putExtra("billName", billName);
        intent.putExtra("date", date);
        intent.putExtra("saleman", saleman);
        context.startActivity(intent);
    }

    /**
     * Each scroll view is given the other in initView, so scrolling the header row moves the
     * content columns and the reverse.
     */
    private SyncHorizontalScrollView titleHorsv, contentHorsv;//头部和内容水平滚动条

    /**
     * 初始化控件
     */
    private void initView() {
        // Paired with the unregister call in onDestroy; onEventMainThread receives the search,
        // refresh and row-operation events.
        EventBus.getDefault().register(this);
        timePickerView = PickerTimeUtil.initTimePickerView(this, "yyyy/MM/dd");
        userBean = DataStorage.getLoginData(this);
        // Both ends of the search range start at today's date, and tvTime shows the from date.
        searchBean.setFromdate(TimeUtils.getSystemTimeChina());
        searchBean.setTodate(TimeUtils.getSystemTimeChina());
        if (getIntent().getExtras() != null) {
            _onlyread = getIntent().getExtras().getString("_onlyread");
        }
        inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        ivTitle = (ImageView) findViewById(R.id.iv_document_search_up_or_down);
        rl_date = (RelativeLayout) findViewById(R.id.rl_date);
        llCanSearch = (LinearLayout) findViewById(R.id.ll_search_title);
        tvCondition = (TextView) findViewById(R.id.tv_condition);
        tvTotal1 = (TextView) findViewById(R.id.tv_document_search_total_1);
        llMore = (LinearLayout) findViewById(R.id.ll_document_search_more);
        llBack = (LinearLayout) findViewById(R.id.ll_document_search_back);
        llTitle = (LinearLayout) findViewById(R.id.ll_document_search_title);
        lvBillDetail = (ListView) findViewById(R.id.lv_document_search);
        mpPullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.psl_document_search);
        PrtUtils.setPullToRefreshScrollView(mpPullToRefreshScrollView, true, true);
        flTitle = (FlowLayout) findViewById(R.id.fl_search_title);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_documentsearch);
        // The empty layout starts visible and covers the table until initData receives rows.
        emptyLayout.setVisibility(View.VISIBLE);

        llAfter = (LinearLayout) findViewById(R.id.ll_document_search_after);
        tvAfter = (TextView) findViewById(R.id.tv_document_search_after);
        ivAfter = (ImageView) findViewById(R.id.iv_document_search_after);
        llLast = (LinearLayout) findViewById(R.id.ll_document_search_before);
        tvTime = (TextView) findViewById(R.id.tv_document_search_time);
        tvTime.setText(searchBean.getFromdate());
        llHead = (LinearLayout) findViewById(R.id.right_document_search);
        tvLeft = (TextView) findViewById(R.id.tv_document_search_left_num);
        leftListView = (ListView) findViewById(R.id.left_document_search_container_listview);

        titleHorsv = (SyncHorizontalScrollView) findViewById(R.id.title_document_search_horsv);//头部
        contentHorsv = (SyncHorizontalScrollView) findViewById(R.id.content_document_search_horsv);//内容

        titleHorsv.setScrollView(contentHorsv);
        contentHorsv.setScrollView(titleHorsv);
        // getSearch runs before any listener is attached; it either starts the structure request
        // or opens the type picker.
        getSearch();
        tvTime.setOnClickListener(this);
        llMore.setOnClickListener(this);
        llTitle.setOnClickListener(this);
        llBack.setOnClickListener(this);
        llCanSearch.setOnClickListener(this);
        flTitle.setOnClickListener(this);
        llAfter.setOnClickListener(this);
        llLast.setOnClickListener(this);

        // The text watcher is attached only after tvTime already holds the start date, so that
        // first setText does not start a query.
        setOnClick();
    }

    /**
     * Installs the reload triggers: a change to the date text, pull down for the first page, pull
     * up for the next page, and item clicks on both lists, which share one handler because their
     * rows line up by position.
     */
    protected void setOnClick() {
        tvTime.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to tvTime, except one made by initLastAndBefore, turns the new text
                // into a one-day range and reloads page 0 behind the loading layout.
                if (tvTimeUpdate) {
                    String time = tvTime.getText().toString();
                    searchBean.setFromdate(time);
                    searchBean.setFromdateNoInit(time);
                    searchBean.setTodateNoInit(time);
                    searchBean.setTodate(time);
                    pageNo = 0;
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    getGoodsBuy();
                } else {
                    // Uses up the suppression set by initLastAndBefore, so the next text change
                    // reloads again.
                    tvTimeUpdate = true;
                }
            }
        });

        mpPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Pulling down restarts at page 0, so initData replaces the rows instead of
                // appending.
                pageNo = 0;
                getGoodsBuy();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // Pulling up asks for the next page; initData appends its rows or shows a
                // no-more-data toast.
                pageNo++;
                getGoodsBuy();
            }
        });
        leftListView.setOnItemClickListener(this);
        lvBillDetail.setOnItemClickListener(this);
        lvBillDetail.setOnItemLongClickListener(this);
        leftListView.setOnItemLongClickListener(this);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // A long press on any row opens the settings screen for the current title and type with
        // request 1003, which onActivityResult sends to its default branch.
        SettingAct.action(tvTitle.getText().toString(), _trantype, this, 1003);
        return true;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position indexes documentDatas, which both lists show in the same order. The
        // detail screen opens only when the row's FNoLink is 0, details are allowed, and FInterID
        // is not "0".
        DocumentSearchBean.DocumentData goodsBuyDetail = documentDatas.get(position);
        if (goodsBuyDetail.getFNoLink() == 0 && canInDetails) {
            if (!"0".equals(goodsBuyDetail.getFInterID())) {
                CustomerReportDetailActivity.goActivity(mActivity, goodsBuyDetail.getFInterID(), goodsBuyDetail.getFTrantype(), position, goodsBuyDetail.getFOrgaID(), false);
            }
        }
    }

    /**
     * 跳转 条件查询
     */
    protected void actionCondition(String currentDate, int requestCode) {
        // Passes the current date, the title, the query type and the bill type; the chosen
        // conditions come back to onActivityResult under the given request code.
        BillSearchConditionAct.action(currentDate, tvTitle.getText().toString(), getQueryType(), _trantype, this, requestCode);
    }

    @Override
    public void onClick(View view) {
        // Dispatches the header controls by view id, then always passes the click to the inherited
        // onClick so the tool-menu buttons are handled too.
        switch (view.getId()) {
            case R.id.ll_document_search_more:
                // The date goes to the condition screen only while the single-date bar is showing;
                // once conditions hide it, an empty date is passed.
                String currentDate = "";
                if (rl_date.getVisibility() == View.VISIBLE) {
                    currentDate = tvTime.getText().toString();
                }
                actionCondition(currentDate, 1001);
                break;
            case R.id.ll_document_search_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.ll_document_search_after:
                // A visible ivAfter means single-day mode, so the button steps one day forward; in
                // the range mode set by a search event, the button instead resets the range to
                // today and restores the step controls.
                if (ivAfter.getVisibility() == View.VISIBLE) {
                    initLastAndBefore(1);
                } else {
                    String time = TimeUtils.getSystemTimeChina();
                    searchBean.setFromdate(time);
                    searchBean.setFromdateNoInit(time);
                    searchBean.setTodateNoInit(time);
                    searchBean.setTodate(time);
                    tvTime.setText(time);
                    ivAfter.setVisibility(View.VISIBLE);

                    llLast.setVisibility(View.VISIBLE);
                    ivAfter.setVisibility(View.VISIBLE);
                    tvAfter.setText(this.getResources()
                            .getString(R.string.document_search_time_after_day));
                    pageNo = 0;
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    getGoodsBuy();
                }
                break;
            case R.id.ll_document_search_before:
                initLastAndBefore(-1);
                break;
            case R.id.ll_document_search_title:
                // onActivityResult has no branch for request code 0; in this class, a bill type
                // chosen later is taken from the queryBillData event.
                CategoryAct.action("选择单据类型", 1, this, 0);
                break;
            case R.id.ll_search_title:
                // Collapses the search title row and switches the arrow icon to point down.
                llCanSearch.setVisibility(View.GONE);
                ivTitle.setBackgroundResource(R.drawable.iv_arrow_white_down);
                break;
            case R.id.tv_document_search_time:
                // Text containing 至 is treated as a range and opens no picker; a single date is
                // split on "-" into year, month and day to preset the picker, so it must hold
                // three numeric parts.
                if (!tvTime.getText().toString().contains("至")) {
                    String[] split = tvTime.getText().toString().split("-");
                    int year = Integer.parseInt(split[0]);
                    int month = Integer.parseInt(split[1]);
                    int day = Integer.parseInt(split[2]);
                    timePickerView = PickerTimeUtil.initTimePickerViewYearMonthDay(this, "yyyy-MM-dd", year, month, day);
                    timePickerView.show(tvTime, true);
                }
                break;
        }
        super.onClick(view);
    }

    // 上下一天
    private void initLastAndBefore(int day) {
        // nDaysAftertoday shifts the shown date by day, +1 or -1. tvTimeUpdate is cleared first so
        // the watcher fired by setText skips its reload, and the getGoodsBuy call at the end is
        // the only request.
        String date = TimeUtils.nDaysAftertoday(day, tvTime.getText().toString());
        tvTimeUpdate = false;
        tvTime.setText(date);
        searchBean.setFromdate(date);
        searchBean.setFromdateNoInit(date);
        searchBean.setTodateNoInit(date);
        searchBean.setTodate(date);
        pageNo = 0;
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        getGoodsBuy();
    }

    public void getSearch() {
        // All four values come from the Intent extras; a missing billType reads as 0, the same as
        // an explicit 0.
        String billName = getIntent().getStringExtra("billName");
        String date = getIntent().getStringExtra("date");
        String saleman = getIntent().getStringExtra("saleman");
        tvTitle.setText(billName);
        _trantype = getIntent().getIntExtra("billType", 0);

        if (_trantype == 0) {
            // With no bill type, the picker opens under request 1002; if the user cancels it,
            // onActivityResult finishes this screen.
            CategoryAct.action("选择单据类型", 1, this, 1002);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("FFromDate", date);
            params.put("FToDate", date);
            params.put("FSaler", saleman);
            // The date becomes both range ends, so the query covers exactly that one day for the
            // given biller.
            List<ConditionSubmitVo> searchConditions = new ArrayList<>();
            searchConditions.add(new ConditionSubmitVo("FFromDate", "string", date, ""));
            searchConditions.add(new ConditionSubmitVo("FToDate", "string", date, ""));
            searchConditions.add(new ConditionSubmitVo("FBiller", "string", saleman, ""));

            StringBuilder sb = new StringBuilder();
            // The caption reads 日期：date, then 制单：saleman, and it is shown in place of the date bar
            // that these conditions replace.
            sb.append("日期").append("：").append(date)
                    .append("    ")
                    .append("制单").append("：").append(saleman);
            // A non-empty condition JSON makes getGoodsBuy send an empty date, so the date reaches
            // the server only inside these conditions.
            baseConditionJson = GsonUtils.getInstance().toJson(searchConditions);
            rl_date.setVisibility(View.GONE);
            tvCondition.setVisibility(View.VISIBLE);
            tvCondition.setText(sb.toString());


            getStruct();
        }
    }

    protected void getStruct() {
        // The URL joins the logged-in user's server address and account values with the bill type
        // and the detail mode. On success, initStruct rebuilds the headers and reloads the rows; a
        // failure reply is shown as a toast, and a transport error is only logged.
        String url = userBean.getHttpUrl()
                + DocumentAPI
                .QueryBillStruct(userBean
                        .getYdhid(), userBean
                        .getResult(), _trantype + "", showDetailsType);
        Log.e("单据列表，表格结构", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<BillStructBean>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("result", e + "");
            }

            @Override
            public void onResponse(BillStructBean result) {
                Log.e("result", result.toString());
                if (result.getSuccess().equals("1")) {
                    initStruct(result.getResult());
                } else {
                    ToastUtil.showToast(mActivity, result.getMessage());
                }
            }
        });
    }

    protected void initStruct(List<BillStructBean.BillStructData> result) {
        // The flag is cleared even when the structure is empty; an empty or null structure leaves
        // the old headers, adapters and rows in place.
        isChangeShowDetailsType = false;
        structList = result;
        if (structList != null && structList.size() != 0) {
            createStructView();
            // Each structure gets a new list object, so both adapters are recreated to share it;
            // initData then fills that list in place and notifies them.
            documentDatas = new ArrayList<>();
            documentSearchAdapter = new DocumentSearchAdapter(documentDatas, structList, mActivity);
            lvBillDetail.setAdapter(documentSearchAdapter);
            documentSearchLeftAdapter = new DocumentSearchLeftAdapter(documentDatas, structList, mActivity);
            leftListView.setAdapter(documentSearchLeftAdapter);
            getGoodsBuy();
        }
    }

    /**
     * 创建表格结构
     */
    @SuppressLint("RtlHardcoded")
    protected void createStructView() {
        // Each column width is FWidth times 0.006 of the screen width, so FWidth 100 on a 1080 px
        // screen gives 648 px; the left list adds 11 dp to its column's width.
        int width = DeviceUtils.getScreenWidth();
        String leftCaption = structList.get(0).getFCaption();
        tvLeft.setText(leftCaption);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvLeft.getLayoutParams();
        lp.width = (int) ((structList.get(0).getFWidth() * 0.006f) * width);
        tvLeft.setLayoutParams(lp);
        LinearLayout.LayoutParams lpLeft = (LinearLayout.LayoutParams) leftListView.getLayoutParams();
        lpLeft.width = (int) ((structList.get(0).getFWidth() * 0.006f) * width) + (int) DeviceUtils.dipToPx(11);
        leftListView.setLayoutParams(lpLeft);

        // A caption containing the audit or void marker records that column's index: 0 for the
        // left column and i for right column i, matching setData, where index i maps to field
        // FCol(i+1).
        if (leftCaption.contains(getResources().getString(R.string.document_shen))) {
            auditLine = 0;
        } else if (leftCaption.contains(getResources().getString(R.string.document_fei))) {
            feiLine = 0;
        }
        // Old headers are removed first, so rebuilding after a type or mode change does not leave
        // stale columns.
        llHead.removeAllViews();
        int size = structList.size();
        // Right-hand headers start at index 1; each one has its divider view hidden and a fixed
        // height of 40 dp.
        for (int i = 1; i < size; i++) {
            View view = View.inflate(mActivity, R.layout.item_document_search_struct_right, null);
            TextView tvName = (TextView) view.findViewById(R.id.tv_document_search_struct_num);
            view.findViewById(R.id.v_document_search_struct).setVisibility(View.GONE);
            String rightCaption = structList.get(i).getFCaption();
            tvName.setText(rightCaption);
            LinearLayout.LayoutParams rightLp = (LinearLayout.LayoutParams) tvName.getLayoutParams();
            rightLp.width = (int) ((structList.get(i).getFWidth() * 0.006f) * width);
            rightLp.height = (int) DeviceUtils.dipToPx(40);
            tvName.setLayoutParams(rightLp);
            llHead.addView(view);
            if (rightCaption.contains(getResources().getString(R.string.document_shen))) {
                auditLine = i;
            } else if (rightCaption.contains(getResources().getString(R.string.document_fei))) {
                feiLine = i;
            }
        }
    }

    protected String getQueryType() {
        // Query type passed to the condition screen and joined with the bill type to form the
        // ConditionModel keys; the method is protected, so a subclass can return a different key.
        return "单据查询";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 (condition screen) and request 1002 (the type picker at start) share one
        // path: read the returned flag and condition JSON, show the loading layout for page 0,
        // rebuild the caption from ConditionModel, then reload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                case 1002:
                    canInDetails = data.getBooleanExtra("canInDetails", true);
                    baseConditionJson = data.getStringExtra("baseConditionJson");
                    highConditionJson = data.getStringExtra("highConditionJson");
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyLayout
                            .setErrorType(EmptyLayout.NETWORK_LOADING);
                    pageNo = 0;

                    // Saved base conditions are looked up by the bill type followed by the query
                    // type; for example, type 12 gives the key "12单据查询".
                    List<ConditionVo> baseConditionList = GsonUtils.getInstance().fromJson(ConditionModel.mapBaseCondition.get(_trantype + getQueryType()), new TypeToken<List<ConditionVo>>() {
                    }.getType());
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < baseConditionList.size(); i++) {
                        ConditionVo conditionVo = baseConditionList.get(i);
                        if (!TextUtils.isEmpty(conditionVo.getFValue())) {
                            // Sort and grouping entries stay out of the caption, but the GroupBy
                            // value is still kept in groupByName.
                            if (!"OrderBy".equals(conditionVo.getFName()) && !"Order".equals(conditionVo.getFName()) && !"GroupBy".equals(conditionVo.getFName())) {
                                sb.append(conditionVo.getFCaption()).append("：").append(conditionVo.getFValue())
                                        .append("    ");
                            }
                        }
                        if ("GroupBy".equals(conditionVo.getFName())) {
                            groupByName = conditionVo.getFValue();
                        }
                    }
                    // Advanced conditions use the same key with the detail mode appended, so type
                    // 12 in mode 0 gives "12单据查询0".
                    List<ConditionCustVo> conditionCustVos = GsonUtils.getInstance().fromJson(ConditionModel.mapHighConditionCust.get(_trantype + getQueryType() + getShowDetailsType()), new TypeToken<List<ConditionCustVo>>() {
                    }.getType());
                    for (int i = 0; i < conditionCustVos.size(); i++) {
                        ConditionCustVo conditionCustVo = conditionCustVos.get(i);
                        if (!TextUtils.isEmpty(conditionCustVo.getValueStr())) {
                            sb.append(conditionCustVo.getCondition().getFCaption()).append("：").append(conditionCustVo.getValueStr())
                                    .append("    ");
                        }
                    }
                    rl_date.setVisibility(View.GONE);
                    tvCondition.setVisibility(View.VISIBLE);
                    // When no condition has a value, the caption shows 全部.
                    if (!TextUtils.isEmpty(sb.toString())) {
                        tvCondition.setText(sb.toString());
                    } else {
                        tvCondition.setText("全部");
                    }
                    // After a detail-mode change, the headers are fetched first, and initStruct's
                    // own getGoodsBuy loads the rows; otherwise rows reload under the existing
                    // headers.
                    if (isChangeShowDetailsType) {
                        getStruct();
                    } else {
                        getGoodsBuy();
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (requestCode == 1002) {
                finish();
            }
        }
    }

    public void getGoodsBuy() {
        // The date from tvTime is sent only while no condition JSON is set and the date bar is
        // visible; otherwise an empty date is sent.
        String date = tvTime.getText().toString();
        if (!"[]".equals(baseConditionJson) || !"[]".equals(highConditionJson) || rl_date.getVisibility() == View.GONE) {
            date = "";
        }
        // Posts the type, date, both condition JSON strings, the condition text, the detail mode
        // and pageNo. A failure ends the refresh and shows the no-data layout, and a success
        // passes the data to initData.
        OkHttpHelper.requestPost(com.belralia.oms.ui.szx.net.Api.listBill(),
                com.belralia.oms.ui.szx.net.Api.listBill(_trantype + "", date,
                        baseConditionJson, highConditionJson, condition, showDetailsType, pageNo),
                new NetCallBack<ResponseVo<DocumentSearchBean.DocumentSearchData>>() {
                    @Override
                    public void doFail(ResponseVo<DocumentSearchBean.DocumentSearchData> data) {
                        mpPullToRefreshScrollView.onRefreshComplete();
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }

                    @Override
                    public void doSuccess(ResponseVo<DocumentSearchBean.DocumentSearchData> data) {
                        initData(data.getData());
                    }
                });
    }

    protected void initData(DocumentSearchBean.DocumentSearchData result) {
        // The empty layout is hidden first and shown again only when the first page comes back
        // empty.
        emptyLayout.setVisibility(View.GONE);
        goodsBuyDatas = result;
        if (pageNo == 0) {
            if (goodsBuyDatas.getFData() != null && goodsBuyDatas.getFData().size() != 0) {
                // The total caption from the server is updated only on page 0, and the first page
                // replaces the rows in the shared list.
                tvTotal1.setText(goodsBuyDatas.getFtotaldest());
                documentDatas.clear();
                documentDatas.addAll(goodsBuyDatas.getFData());
                documentSearchLeftAdapter.notifyDataSetChanged();
                documentSearchAdapter.notifyDataSetChanged();
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NODATA);
            }
        } else {
            if (goodsBuyDatas.getFData() != null && goodsBuyDatas.getFData().size() != 0) {
                // Later pages are appended after the rows already loaded.
                documentDatas.addAll(goodsBuyDatas.getFData());
                documentSearchLeftAdapter.notifyDataSetChanged();
                documentSearchAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(mActivity, getResources().getString(R.string.toast_no_more_data));
            }
        }
        // Both the first-page and later-page branches end the pull refresh and resize the list.
        mpPullToRefreshScrollView.onRefreshComplete();
        setHeight();
    }

    private void setHeight() {
        ViewGroup.LayoutParams vlp = lvBillDetail.getLayoutParams();
        // Sets the list height to 34 dp per loaded row, so 20 rows give 680 dp converted to
        // pixels.
        vlp.height = (int) ((DeviceUtils.dipToPx(34)) * documentDatas.size());
        lvBillDetail.setLayoutParams(vlp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Current bill type: set from the Intent in getSearch and from queryBillData events, and sent
     * with every structure, list and condition request.
     */
    protected int _trantype;

    /**
     * EventBus delivers events here on the main thread. They are checked in a fixed order: a
     * search bean, then the refresh flag, then, only when getResult is null, row operations, time
     * terms, a bill type change and added terms.
     */
    public void onEventMainThread(EventBusUtil event) {
        if (event.getSearchDocumentBean() != null) {
            searchBean = event.getSearchDocumentBean();
            llBack.setVisibility(View.VISIBLE);
            // Equal from and to dates mean single-day mode, where the step controls show; a true
            // range shows "from to" text and turns the after button into a today button.
            if (searchBean.isSearch()) {
                if (searchBean.getFromdate()
                        .equals(searchBean.getTodate())) {
                    tvTime.setText(searchBean.getFromdate());
                    llLast.setVisibility(View.VISIBLE);
                    ivAfter.setVisibility(View.VISIBLE);
                    tvAfter.setText(this.getResources().getString(R.string.document_search_time_after_day));
                } else {
                    tvTime.setText(searchBean.getFromdate()
                            + " "
                            + this.getResources().getString(R.string.document_search_time_to)
                            + " "
                            + searchBean.getTodate());
                    llLast.setVisibility(View.GONE);
                    ivAfter.setVisibility(View.GONE);
                    tvAfter.setText(this.getResources().getString(
                            R.string.commonly_today));
                }
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                pageNo = 0;
                // Restarting from the structure request also reloads the rows through initStruct.
                getStruct();
            }

        } else if (event.getIsRefresh()) {
            getStruct();
        } else if (event.getResult() == null) {
            // 其他几个handle
            if (event.getDocumentData() != null) {
                // The event's position indexes documentDatas, and the row's long-click mark is
                // cleared before the operation runs.
                documentDatas.get(event.getDocumentData().getPosition()).setLongClick(false);
                // Opertype 3 removes the row locally, 4 and 5 write "Y" or an empty string into
                // the audit column, and 1, 2 and 8 query again with the current pageNo.
                if (event.getDocumentData().getOpertype() == 3) {//删除
                    documentDatas.remove(event.getDocumentData().getPosition());
                } else if (event.getDocumentData().getOpertype() == 1) {
                    getGoodsBuy();
                } else if (event.getDocumentData().getOpertype() == 4) {//审核
                    setData(auditLine, event.getDocumentData().getPosition(), "Y");
                } else if (event.getDocumentData().getOpertype() == 5) {//反审
                    setData(auditLine, event.getDocumentData().getPosition(), "");
                } else if (event.getDocumentData().getOpertype() == 2) {
                    getGoodsBuy();
                } else if (event.getDocumentData().getOpertype() == 8) {
                    getGoodsBuy();
                }
                documentSearchAdapter.notifyDataSetChanged();
                documentSearchLeftAdapter.notifyDataSetChanged();
            } else if (event.getTermTimeBean() != null) {
                mPopwindow.setTime(event.getTermTimeBean());
            } else if (event.getQueryBillData() != null) {
                // A new bill type clears the conditions and shows the date bar again, then asks
                // whether detail mode is available before the structure is fetched; the tool menu
                // is rebuilt for the new type.
                _trantype = event.getQueryBillData().getFTrantype();
                tvTitle.setText(event.getQueryBillData().getFName());
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                pageNo = 0;
                if (mPopwindow != null) {
                    mPopwindow.clearAddTermBeans();
                }
                baseConditionJson = "[]";
                highConditionJson = "[]";
                rl_date.setVisibility(View.VISIBLE);
                tvCondition.setVisibility(View.GONE);
                getQueryBillDetailVisible(_trantype);
                initToolMenu(_trantype);
            } else if (event.getAddTermBean() != null && mPopwindow != null) {
                mPopwindow.onEventMainThread(event);
            }
        }
    }

    protected void getQueryBillDetailVisible(int _trantype) {
        // A reply of 1 allows switching the detail mode; either way the mode goes back to 0 and
        // the structure is fetched for the current type, but only inside the success callback.
        OkHttpHelper.request(
                Api.getQueryBillDetailVisible(_trantype + ""),
                new NetCallBack<ResponseVo<Integer>>() {
                    @Override
                    public void doSuccess(ResponseVo<Integer> data) {
                        isShowDetailsType = data.getData() == 1;
                        showDetailsType = 0;
                        getStruct();
                    }
                });
    }

    private FlowLayout flTitle;

    // 按列号设置对应列的数据
    private void setData(int line, int id, String text) {
        // Index 0 maps to FCol1 and index 19 to FCol20; any other index changes nothing, and
        // callers must notify the adapters afterwards.
        if (line == 0) {
            documentDatas.get(id).setFCol1(text);
        } else if (line == 1) {
            documentDatas.get(id).setFCol2(text);
        } else if (line == 2) {
            documentDatas.get(id).setFCol3(text);
        } else if (line == 3) {
            documentDatas.get(id).setFCol4(text);
        } else if (line == 4) {
            documentDatas.get(id).setFCol5(text);
        } else if (line == 5) {
            documentDatas.get(id).setFCol6(text);
        } else if (line == 6) {
            documentDatas.get(id).setFCol7(text);
        } else if (line == 7) {
            documentDatas.get(id).setFCol8(text);
        } else if (line == 8) {
            documentDatas.get(id).setFCol9(text);
        } else if (line == 9) {
            documentDatas.get(id).setFCol10(text);
        } else if (line == 10) {
            documentDatas.get(id).setFCol11(text);
        } else if (line == 11) {
            documentDatas.get(id).setFCol12(text);
        } else if (line == 12) {
            documentDatas.get(id).setFCol13(text);
        } else if (line == 13) {
            documentDatas.get(id).setFCol14(text);
        } else if (line == 14) {
            documentDatas.get(id).setFCol15(text);
        } else if (line == 15) {
            documentDatas.get(id).setFCol16(text);
        } else if (line == 16) {
            documentDatas.get(id).setFCol17(text);
        } else if (line == 17) {
            documentDatas.get(id).setFCol18(text);
        } else if (line == 18) {
            documentDatas.get(id).setFCol19(text);
        } else if (line == 19) {
            documentDatas.get(id).setFCol20(text);
        }
    }

    @Override
    protected void updateStatus(BillPageDataVo.Status billStatus) {
    }

    @Override
    protected void handleBill1() {
        // The tool-menu callbacks use the same numbers as the event opertypes: 1, 2 and 8 query
        // again, 3 removes the row at currentHandlePosition, and 4 and 5 set or clear the audit
        // column.
        getGoodsBuy();
    }

    @Override
    protected void handleBill2() {
        getGoodsBuy();
    }

    @Override
    protected void handleBill3() {
        // Removing a row shifts the positions in both lists, so both adapters are notified.
        documentDatas.remove(currentHandlePosition);
        documentSearchAdapter.notifyDataSetChanged();
        documentSearchLeftAdapter.notifyDataSetChanged();
    }

    @Override
    protected void handleBill4() {
        // Writes "Y" into the audit column of the row being handled.
        setData(auditLine, currentHandlePosition, "Y");
        documentSearchAdapter.notifyDataSetChanged();
    }

    @Override
    protected void handleBill5() {
        // Clears the audit column of the row being handled to an empty string.
        setData(auditLine, currentHandlePosition, "");
        documentSearchAdapter.notifyDataSetChanged();
    }

    @Override
    protected void handleBill8() {
        getGoodsBuy();
    }

    @Override
    protected void handleSubmitFiles() {

    }
}
