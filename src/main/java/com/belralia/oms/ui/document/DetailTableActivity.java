/*
 * Shows a two-part table of bill records for the logged-in user: a fixed left column list and a
 * horizontally scrolled right-hand list, both fed by the same row list. Startup runs getSearch to
 * fetch the bill types the user may pick and choose one. It then runs getStruct to fetch that
 * type's column layout, createStructView to build the header, and getGoodsBuy to load pages of
 * rows, after which setHeight sizes the lists. These steps share the current type _trantype, the
 * column list, the row list, the page counter and the filter values. EventBus messages change the
 * filters, switch the bill type or mark a row's audit column.
 */
package com.belralia.oms.ui.document;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.DocumentSearchAdapter;
import com.belralia.oms.adapter.DocumentSearchLeftAdapter;
import com.belralia.oms.api.DocumentAPI;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.BillStructBean;
import com.belralia.oms.bean.CostMenuBean;
import com.belralia.oms.bean.DocumentSearchBean;
import com.belralia.oms.bean.QueryBillBean;
import com.belralia.oms.bean.SearchBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.common.BillToastToolsMenuActivity;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.belralia.oms.ui.report.CostDetailMenuActivity;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.yzfutils.DateUtil;
import com.belralia.oms.utils.yzfutils.eventbus.EventBase;
import com.belralia.oms.view.SyncHorizontalScrollView;
import com.belralia.oms.view.time.selector.DocumentSearchTime;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.TimeUtils;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.AlertDialog;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 单据
 */
public class DetailTableActivity extends BaseActivity {

    /**
     * Shown while loading, on a network error or when there are no rows; tapping it retries
     * through getStruct.
     */
    private EmptyLayout emptyLayout;
    private LinearLayout llList;
    private TextView tvTotal1, start_date, end_date;
    private LinearLayout llMore, llBack, llTitle;
    private TextView tvTitle;
    private ListView lvBillDetail;
    private LinearLayout llHead;
    private SyncHorizontalScrollView titleHorsv, contentHorsv;

    private TextView tvLeft;
    private ListView leftListView;
    private LinearLayout.LayoutParams lpLeftList;
    private PullToRefreshScrollView mpPullToRefreshScrollView;

    /**
     * Struct index of the column whose caption contains the document_shen or document_fei string;
     * both start at 0 and are set in createStructView.
     */
    private int auditLine, feiLine;
    private LayoutInflater inflater;

    /**
     * Last page payload from getGoodsBuy, holding the rows and the total text.
     */
    private DocumentSearchBean.DocumentSearchData goodsBuyDatas;
    /**
     * Bill types from getSearch; the first one is the default choice, and the whole list is handed
     * to the title switcher.
     */
    private List<QueryBillBean.QueryBillData> titleList = new ArrayList<>();
    private String _onlyread = "0";//0销售单据 1销售订单
    /**
     * Column definitions from getStruct; entry 0 is the fixed left column and entries 1 onward are
     * the right-hand columns, each FWidth taken as a percentage of screen width.
     */
    private List<BillStructBean.BillStructData> structList = new ArrayList<>();
    /**
     * Rows for both lists; every click handler and setData index into it by list position, and
     * paging appends to it.
     */
    private List<DocumentSearchBean.DocumentData> documentDatas = new ArrayList<>();
    private DocumentSearchAdapter documentSearchAdapter;
    private DocumentSearchLeftAdapter documentSearchLeftAdapter;

    private DocumentSearchTime mPopwindow;
    private UserBean userBean;
    /**
     * Filter value from the search screen, sent with every detail request and cleared when the
     * bill type changes.
     */
    private String beans = "";
    /**
     * Current bill type, sent with the structure and detail requests and used to choose what a row
     * click opens.
     */
    private int _trantype;
    private SearchBean searchBean = new SearchBean();
    String _totalfield = "";//所属销售字段名
    String _totalvalue = "";//所属销售字段值
    /**
     * True when launched from the sales report: the title is fixed, and the filter screen is not
     * opened automatically after getSearch.
     */
    private boolean isFromSaleReportActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_table);
        // initView must come first: it registers for events, loads userBean and finds the views
        // that initListener and getSearch use.
        initView();
        initListener();
        getSearch();
    }

    /**
     * Static launcher that packs the four extras initView reads; initView calls
     * getIntent().getExtras() with no null check, so starting this activity with no extras at all
     * would throw there.
     */
    public static void goActivity(Context context, String _onlyread, String _totalfield, String _totalvalue, boolean isFromSaleReportActivity) {
        Bundle bundle = new Bundle();
        bundle.putString("_onlyread", _onlyread);
        bundle.putString("_totalfield", _totalfield);
        bundle.putString("_totalvalue", _totalvalue);
        bundle.putBoolean("isFromSaleReportActivity", isFromSaleReportActivity);
        IntentUtil.mStartActivityWithBundle(context, DetailTableActivity.class, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // Registration lasts until onDestroy, so events still arrive while another screen, such as
        // the filter or the title switcher, is in front.
        EventBus.getDefault().register(this);
        userBean = DataStorage.getLoginData(DetailTableActivity.this);

        String nowDate = DateUtil.getCurrentDate("yyyy/MM/dd");
        end_date = (TextView) findViewById(R.id.end_date);
        end_date.setText(nowDate);
        searchBean.setTodate(nowDate);
        // The start date comes from DateUtil.addOrSubDate applied to today; both dates go into the
        // TextViews, which getGoodsBuy later reads back as the request range.
        String lastDate = DateUtil.addOrSubDate("yyyy/MM/dd", nowDate, 0, -1, 0);
        start_date = (TextView) findViewById(R.id.start_date);
        start_date.setText(lastDate);
        searchBean.setFromdate(lastDate);

        // _onlyread decides in getSearch whether the sale-order type is forced; _totalfield and
        // _totalvalue are sent with each detail request until a bill-type switch clears them.
        _onlyread = getIntent().getExtras().getString("_onlyread");
        _totalfield = getIntent().getExtras().getString("_totalfield");
        _totalvalue = getIntent().getExtras().getString("_totalvalue");
        isFromSaleReportActivity = getIntent().getExtras().getBoolean("isFromSaleReportActivity");

        llList = (LinearLayout) findViewById(R.id.ll_document_search_list);
        tvTotal1 = (TextView) findViewById(R.id.tv_document_search_total_1);
        llMore = (LinearLayout) findViewById(R.id.ll_document_search_more);
        llBack = (LinearLayout) findViewById(R.id.ll_document_search_back);
        llTitle = (LinearLayout) findViewById(R.id.ll_document_search_title);
        tvTitle = (TextView) findViewById(R.id.tv_document_search_title);
        tvTitle.setText(getResources().getString(R.string.doucument_search_title));
        lvBillDetail = (ListView) findViewById(R.id.lv_document_search);
        llHead = (LinearLayout) findViewById(R.id.right_document_search);
        tvLeft = (TextView) findViewById(R.id.tv_document_search_left_num);
        leftListView = (ListView) findViewById(R.id.left_document_search_container_listview);
        lpLeftList = (LinearLayout.LayoutParams) leftListView.getLayoutParams();
        mpPullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.psl_document_search);
        PrtUtils.setPullToRefreshScrollView(mpPullToRefreshScrollView, true, true);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_documentsearch);
        emptyLayout.setVisibility(View.VISIBLE);
        titleHorsv = (SyncHorizontalScrollView) findViewById(R.id.title_document_search_horsv);
        contentHorsv = (SyncHorizontalScrollView) findViewById(R.id.content_document_search_horsv);
        // Each horizontal scroll view is given the other, linking the header row and the body in
        // both directions.
        titleHorsv.setScrollView(contentHorsv);
        contentHorsv.setScrollView(titleHorsv);
    }

    private void initListener() {
        llMore.setOnClickListener(this);
        llTitle.setOnClickListener(this);
        llBack.setOnClickListener(this);

        //页面加载失败，点击重新加载
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying restarts at getStruct, so both the column layout and the first page are
                // fetched again.
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getStruct();
            }
        });

        //详情
        lvBillDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For these three types row taps do nothing; 6002 and 6007 open the cost detail
                // screen; any other type opens the customer report detail, but only for a row
                // whose FInterID parses to a number above 0. A non-numeric id makes
                // Integer.parseInt throw NumberFormatException.
                if (_trantype == 2323 || _trantype == 1313 || _trantype == 1312) {
                    return;
                } else if (_trantype == 6002 || _trantype == 6007) {
                    CostDetailActivity.goActivity(DetailTableActivity.this, documentDatas.get(position).getFInterID() + "", _trantype);
                } else {
                    if (Integer.parseInt(documentDatas.get(position).getFInterID()) > 0) {
                        CustomerReportDetailActivity.goActivity(DetailTableActivity.this,
                                documentDatas.get(position).getFInterID(), _trantype, position, false);
                    }
                }
            }
        });
        //长按
        lvBillDetail.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is flagged and both adapters refreshed before the tools menu opens, so
                // both halves of the row redraw together; the position is passed on so a later
                // event can find the row.
                documentDatas.get(position).setLongClick(true);
                documentSearchAdapter.notifyDataSetChanged();
                documentSearchLeftAdapter.notifyDataSetChanged();
                BillToastToolsMenuActivity.goActivity(DetailTableActivity.this, _trantype + "", documentDatas.get(position).getFInterID() + "", false, false, position);
                return true;
            }
        });

        //左边详情
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same rules as the right-hand list, since both lists show the same rows in the
                // same order.
                if (_trantype == 2323 || _trantype == 1313 || _trantype == 1312) {
                    return;
                } else if (_trantype == 6002 || _trantype == 6007) {
                    CostDetailActivity.goActivity(DetailTableActivity.this, documentDatas.get(position).getFInterID() + "", _trantype);
                } else {
                    if (Integer.parseInt(documentDatas.get(position).getFInterID()) > 0) {
                        CustomerReportDetailActivity.goActivity(DetailTableActivity.this,
                                documentDatas.get(position).getFInterID(), _trantype, position, false);
                    }
                }
            }
        });

        //左边长按详情
        leftListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the right-hand long press, this one opens a different tools menu and does
                // not flag the row.
                DocumentSearchToolsMenuActivity.goActivity(DetailTableActivity.this, _trantype + "", documentDatas.get(position).getFInterID() + "", position);
                return true;
            }
        });

        //下拉刷新，上拉加载更多
        mpPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Pull down reloads from page 0 with the loading overlay; pull up asks for the
                // next page and appends it without the overlay.
                getGoodsBuy(true, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                getGoodsBuy(false, true);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The activity itself is the click listener that initListener registers for the back, more
        // and title views.
        switch (view.getId()) {
            case R.id.ll_document_search_back://返回
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.ll_document_search_more://条件查询
                conditionsQuery();
                break;
            case R.id.ll_document_search_title://切换单据
                // Opens the bill-type picker with the list from getSearch; the type switch itself
                // happens in onEventMainThread(EventBusUtil).
                ToastSearchTitleActivity.goActivity(DetailTableActivity.this, titleList);
                break;
        }
    }

    private void conditionsQuery() {
        // A fresh local SearchBean, separate from the field, carrying today's date from TimeUtils
        // as both its from and to date, with the current extra terms attached.
        SearchBean searchBean = new SearchBean();
        searchBean.setFromdate(TimeUtils.getSystemTimeChina());
        searchBean.setTodate(TimeUtils.getSystemTimeChina());
        searchBean.setAddTermBean(addTermBeans);
        Intent intent = new Intent(DetailTableActivity.this, CostDetailMenuActivity.class);
        // The current type goes as fid, and the date range shown on screen goes as start_date and
        // end_date.
        intent.putExtra("fid", _trantype + "");
        intent.putExtra("start_date", start_date.getText().toString());
        intent.putExtra("end_date", end_date.getText().toString());
        intent.putExtra("searchBean", searchBean);
        startActivity(intent);
    }

    /**
     * Extra search terms from the last search event; conditionsQuery passes them back to the
     * filter screen, and a bill-type switch clears them.
     */
    private List<SearchBean.AddTermBean> addTermBeans;

    /**
     * greenrobot EventBus calls methods named onEventMainThread on the main thread, so view
     * updates here are allowed. Code 1 carries a CostMenuBean whose dates replace the shown range
     * and whose filters replace beans and addTermBeans before page 0 is reloaded; other codes are
     * ignored.
     */
    public void onEventMainThread(EventBase event) {
        switch (event.getCode()) {
            case 1://搜索
                CostMenuBean costMenuBean = (CostMenuBean) event.getData();
                start_date.setText(costMenuBean.getStartDate());
                end_date.setText(costMenuBean.getEndDate());
                beans = costMenuBean.getBeans();
                addTermBeans = costMenuBean.getAddTermBeans();
                getGoodsBuy(true, false);
                break;
        }
    }

    /**
     * A message with QueryBillData switches the bill type: the filters and the launch-time total
     * field and value are cleared, and getStruct rebuilds the columns and reloads the rows.
     * Otherwise the message must carry document data; opertype 4 writes "Y" into the audit column
     * of the row at the given position, and other opertypes change nothing.
     */
    public void onEventMainThread(EventBusUtil event) {
        if (event.getQueryBillData() != null){

                        /*切换表头，获取单据明细，赋值*/
            _trantype = event.getQueryBillData().getFTrantype();
            tvTitle.setText(event.getQueryBillData().getFName());

            beans = "";
            if (addTermBeans!=null){
                // Cleared in place, so the list object that conditionsQuery sends to the filter
                // screen next time is empty.
                addTermBeans.clear();
            }
            _totalfield="";
            _totalvalue="";
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            getStruct();

        }else if (event.getDocumentData().getOpertype() == 4){
            // auditLine is a struct index that setData maps to a FCol setter; e.g. auditLine 3
            // with position 5 sets FCol4 of the sixth row to "Y".
            setData(auditLine, event.getDocumentData().getPosition(), "Y");
            documentSearchAdapter.notifyDataSetChanged();
            documentSearchLeftAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取单据
     */
    public void getSearch() {
        // Asks the server for the bill types this user may query; a getSuccess() of "1" marks
        // success here and in the other requests.
        String url = userBean.getHttpUrl() + DocumentAPI.QueryBillType(userBean.getYdhid(),
                userBean.getResult(), 4);
        Log.e("查询单据，获取可供查询单据列表", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<QueryBillBean>() {
            @Override
            public void onResponse(QueryBillBean result) {
                Log.e("result", result.toString());
                if (result.getSuccess().equals("1")) {
                    // With no types there is nothing to show, so the loading view is hidden and
                    // the dialog's only button closes the activity.
                    if (result.getResult() == null || result.getResult().size() == 0) {
                        emptyLayout.setVisibility(View.GONE);
                        AlertDialog dialogOther = new AlertDialog(DetailTableActivity.this);
                        dialogOther.setTitle(getResources().getString(R.string.toast_no_search_document));
                        dialogOther.setGreenButtonListener(getResources().getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AppManager.getAppManager().finishActivity();
                            }
                        });
                        dialogOther.show();
                    } else {
                        titleList = result.getResult();
                        // Type choice, in order: an _onlyread ending in "1" forces type 2221 with
                        // the sale-order title, a launch from the sales report forces 2222 with a
                        // fixed title, and otherwise the first returned type is used. E.g.
                        // _onlyread "0" with isFromSaleReportActivity false picks
                        // titleList.get(0).
                        if (_onlyread.endsWith("1")) {
                            _trantype = 2221;
                            tvTitle.setText(getResources().getString(R.string.commonly_sale_order));
                        } else if (isFromSaleReportActivity) {
                            _trantype = 2222;
                            tvTitle.setText("销售明细表");
                        } else {
                            _trantype = titleList.get(0).getFTrantype();
                            tvTitle.setText(titleList.get(0).getFName());
                        }
                        getStruct();
                    }
                    // Runs after either branch above, so unless the activity was launched from the
                    // sales report, the filter screen opens at once on top of the loading table.
                    if (!isFromSaleReportActivity){
                        conditionsQuery();
                    }
                } else {
                    ToastUtil.showToast(DetailTableActivity.this, result.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                Log.e("result", e + "");
                ToastUtil.showToast(DetailTableActivity.this, e + "");
            }
        });
    }

    /**
     * 单据列表，表格结构
     */
    private void getStruct() {
        // Fetches the column layout for the current _trantype; it must arrive before the rows,
        // since both the header and the adapters take structList.
        String url = userBean.getHttpUrl() + DocumentAPI.QueryBillStruct(userBean.getYdhid(), userBean.getResult(), _trantype + "", 4);
        Log.e("单据列表，表格结构", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<BillStructBean>() {
            @Override
            public void onResponse(BillStructBean result) {
                Log.e("result", result.toString());
                if (result.getSuccess().equals("1")) {
                    structList = result.getResult();
                    // With no columns the method stops here: no header is built and no rows are
                    // requested.
                    if (structList == null || structList.size() == 0) {
                        return;
                    }
                    // Header first, then page 0 with the loading overlay, so the adapters built in
                    // getGoodsBuy receive the new structList.
                    createStructView();
                    getGoodsBuy(true, false);
                } else {
                    ToastUtil.showToast(DetailTableActivity.this, result.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                Log.e("result", e + "");
                // Tapping the empty layout in this state retries through its listener, which calls
                // getStruct.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ToastUtil.showToast(DetailTableActivity.this, e + "");
            }
        });
    }

    /**
     * 创建表格结构
     */
    @SuppressLint("RtlHardcoded")
    private void createStructView() {
        // Every column width is FWidth percent of this screen width; e.g. FWidth 25 on a
        // 1080-pixel screen gives 0.01 × 25 × 1080 = 270 pixels.
        int width = DeviceUtils.getScreenWidth();

        /*创建左边表*/
        String leftCaption = structList.get(0).getFCaption();
        tvLeft.setText(leftCaption);
        LinearLayout.LayoutParams lpLeft = (LinearLayout.LayoutParams) tvLeft.getLayoutParams();
        lpLeft.width = (int) (0.01 * structList.get(0).getFWidth() * width);
        tvLeft.setLayoutParams(lpLeft);

        // The left list is as wide as its caption plus dipToPx(15); for the case above that is 270
        // + dipToPx(15).
        lpLeftList.width = (int) (width * (structList.get(0).getFWidth() * 0.01)) + (int) DeviceUtils.dipToPx(15);
        leftListView.setLayoutParams(lpLeftList);
        // If the left column's caption holds the document_shen or document_fei string, index 0 is
        // recorded; because of the else-if, a caption holding both counts only for auditLine.
        if (leftCaption.contains(getResources().getString(R.string.document_shen))) {
            auditLine = 0;
        } else if (leftCaption.contains(getResources().getString(R.string.document_fei))) {
            feiLine = 0;
        }

        // Cleared first, so switching the bill type replaces the old header cells instead of
        // adding to them.
        llHead.removeAllViews();
        int size = structList.size();
        // Starts at 1 because entry 0, the left column, is already handled; each right-hand cell
        // gets its percentage width and a fixed height of dipToPx(40).
        for (int i = 1; i < size; i++) {
            View convertView = View.inflate(this, R.layout.item_document_search_struct_right, null);

            TextView tvName = (TextView) convertView.findViewById(R.id.tv_document_search_struct_num);
            View v = convertView.findViewById(R.id.v_document_search_struct);
            v.setVisibility(View.GONE);


            String rightCaption = structList.get(i).getFCaption();
            tvName.setText(rightCaption);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvName.getLayoutParams();
            lp.width = (int) (0.01 * structList.get(i).getFWidth() * width);
            lp.height = (int) DeviceUtils.dipToPx(40);
            tvName.setLayoutParams(lp);

            llHead.addView(convertView);
            // A later matching column overwrites an earlier one, so auditLine and feiLine end at
            // the last match.
            if (rightCaption.contains(getResources().getString(R.string.document_shen))) {
                auditLine = i;
            } else if (rightCaption.contains(getResources().getString(R.string.document_fei))) {
                feiLine = i;
            }
        }
    }

    /**
     * Page number for the next detail request: reset to 0 on a fresh load and raised by one after
     * each successful response.
     */
    int _pageno;
    /**
     * 获取单据明细
     *
     * @param loadAnimal 第一次请求，显示进度加载
     * @param isLoad     切换页码，显示在listview最后
     */
    public void getGoodsBuy(final boolean loadAnimal, final boolean isLoad) {
        String url;
        // Only a pull-up keeps the counter. Trace: a refresh sends page 0 and leaves _pageno at 1,
        // then a pull-up sends page 1 and leaves 2.
        if (!isLoad) {
            _pageno = 0;
        }

        if (loadAnimal) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        // The request carries the shown date range, page, filter string, type and the launch-time
        // total field and value, so a change to any of them takes effect only on the next call.
        url = userBean.getHttpUrl() + FiledAPI.detailtable(userBean.getYdhid(), userBean.getResult(), start_date.getText().toString(), end_date.getText().toString(), _pageno, beans, _trantype, _totalfield, _totalvalue);
        Log.e("获取单据明细", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<DocumentSearchBean>() {
            @Override
            public void onResponse(DocumentSearchBean result) {
                Log.e("result", result.toString());
                // Called first, so the pull indicator stops whether or not the response reports
                // success.
                mpPullToRefreshScrollView.onRefreshComplete();
                if (result.getSuccess().equals("1")) {
                    // Raised on every successful response, including one with no rows.
                    _pageno++;
                    if (result.getResult() != null) {
                        emptyLayout.setVisibility(View.GONE);
                        goodsBuyDatas = result.getResult();
                        // A fresh load replaces documentDatas and builds new adapters for both
                        // lists with the current structList; an empty first page shows the NODATA
                        // state instead.
                        if (!isLoad) {
                            if (goodsBuyDatas.getFData() == null || goodsBuyDatas.getFData().size() == 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyLayout.setErrorType(EmptyLayout.NODATA);
                            } else {
                                tvTotal1.setText(goodsBuyDatas.getFtotaldest());//合计

                                documentDatas = goodsBuyDatas.getFData();
                                documentSearchAdapter = new DocumentSearchAdapter(documentDatas, structList, DetailTableActivity.this);
                                lvBillDetail.setAdapter(documentSearchAdapter);

                                documentSearchLeftAdapter = new DocumentSearchLeftAdapter(documentDatas, structList, DetailTableActivity.this);
                                leftListView.setAdapter(documentSearchLeftAdapter);
                            }
                        } else {
                            if (goodsBuyDatas.getFData() == null || goodsBuyDatas.getFData().size() == 0) {
                                ToastUtil.showToast(DetailTableActivity.this, getResources().getString(R.string.toast_no_more_data));
                            } else {
                                // A later page is appended to documentDatas, the list both
                                // adapters were built with, and both are notified; an empty page
                                // only shows a toast.
                                documentDatas.addAll(goodsBuyDatas.getFData());
                                documentSearchLeftAdapter.notifyDataSetChanged();
                                documentSearchAdapter.notifyDataSetChanged();
                            }
                        }
                        // Runs after both a fresh load and an appended page, since the row count
                        // sets the list heights.
                        setHeight();

                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }
                } else {
                    ToastUtil.showToast(DetailTableActivity.this, result.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                mpPullToRefreshScrollView.onRefreshComplete();
                Log.e("result", e + "");
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ToastUtil.showToast(DetailTableActivity.this, e + "");
            }
        });
    }

    /**
     * 设置高度
     */
    private void setHeight() {

        // Each list is made exactly as tall as its rows at dipToPx(34) per row, e.g. 20 rows give
        // 20 × dipToPx(34), so all rows are laid out at once and neither list scrolls on its own.
        lpLeftList.height = (int) (documentDatas.size() * DeviceUtils.dipToPx(34));
        ViewGroup.LayoutParams lp = lvBillDetail.getLayoutParams();
        lp.height = (int) (documentDatas.size() * DeviceUtils.dipToPx(34));
        lvBillDetail.setLayoutParams(lp);

        //动态设置合计线到底部
        ViewTreeObserver vto = tvTotal1.getViewTreeObserver();
        // tvTotal1 has no height until it is laid out, so the margin is set in a one-shot global
        // layout listener that removes itself after the first pass, making the list's bottom
        // margin equal to the total bar's height.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RelativeLayout.LayoutParams lpList = (RelativeLayout.LayoutParams) llList.getLayoutParams();
                lpList.bottomMargin = tvTotal1.getHeight();
                llList.setLayoutParams(lpList);
                tvTotal1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    private void setData(int line, int position, String data) {
        if (line == 0) {
            documentDatas.get(position).setFCol1(data);
        } else if (line == 1) {
            documentDatas.get(position).setFCol2(data);
        } else if (line == 2) {
            documentDatas.get(position).setFCol3(data);
        } else if (line == 3) {
            documentDatas.get(position).setFCol4(data);
        } else if (line == 4) {
            documentDatas.get(position).setFCol5(data);
        } else if (line == 5) {
            documentDatas.get(position).setFCol6(data);
        } else if (line == 6) {
            documentDatas.get(position).setFCol7(data);
        } else if (line == 7) {
            documentDatas.get(position).setFCol8(data);
        } else if (line == 8) {
            documentDatas.get(position).setFCol9(data);
        } else if (line == 9) {
            documentDatas.get(position).setFCol10(data);
        } else if (line == 10) {
            documentDatas.get(position).setFCol11(data);
        } else if (line == 11) {
            documentDatas.get(position).setFCol12(data);
        } else if (line == 12) {
            documentDatas.get(position).setFCol13(data);
        } else if (line == 13) {
            documentDatas.get(position).setFCol14(data);
        } else if (line == 14) {
            documentDatas.get(position).setFCol15(data);
        } else if (line == 15) {
            documentDatas.get(position).setFCol16(data);
        } else if (line == 16) {
            documentDatas.get(position).setFCol17(data);
        } else if (line == 17) {
            documentDatas.get(position).setFCol18(data);
        } else if (line == 18) {
            documentDatas.get(position).setFCol19(data);
        } else if (line == 19) {
            documentDatas.get(position).setFCol20(data);
        }
    }
}
