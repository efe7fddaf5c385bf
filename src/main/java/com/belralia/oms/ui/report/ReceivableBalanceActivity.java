/*
 * Shows a paged receivable-balance report in a SmartTable, where pull-to-refresh reloads page 0
 * and load-more asks for the next page. The query filter lives in searchBean: initView seeds it,
 * the top-bar filter screens edit it, and EventBus events update or replace it. getGoodsBuy builds
 * each request from that filter, the logged-in user and pageNo. On page 0 the first returned row
 * is consumed by initStruct as the column titles, and the remaining rows fill the table. Tapping
 * any cell opens a dialog that either opens the customer bill or loads, edits and saves a memo,
 * after which the report reloads.
 */
package com.belralia.oms.ui.report;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.format.title.TitleImageDrawFormat;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belralia.oms.R;
import com.belralia.oms.api.ReportAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.base.XiubaApplication;
import com.belralia.oms.bean.ReceiverBalanceBean;
import com.belralia.oms.bean.SearchReceiverBalanceBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.module.bill.MultiLineFormat;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.view.time.selector.ReceivableBalanceTime;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.TimeUtils;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity handles the top-bar clicks in onClick and receives filter results in
 * onEventMainThread. It registers with EventBus in initView and unregisters in onDestroy.
 */
@SuppressLint("ValidFragment")
public class ReceivableBalanceActivity extends BaseActivity {
    /**
     * Current query filter, read field by field when each request URL is built. It is handed to
     * both filter screens, and onEventMainThread may replace the whole object.
     */
    private SearchReceiverBalanceBean searchBean = new SearchReceiverBalanceBean();
    /**
     * Login data read in initView; getGoodsBuy and the memo calls take the base URL and account
     * values from it, so it must be set before the first request is sent.
     */
    private UserBean userBean;

    /**
     * Zero-based page index sent with each request. At 0 the response rebuilds the columns and
     * rows; above 0 the rows are appended. It is read again inside the async response to choose
     * which branch handles the result.
     */
    private int pageNo = 0;

    private LayoutInflater inflater;
    /**
     * tvMore and tvMoreTwo are the top bar's right-hand views, both routed to onClick. tvTotal1
     * shows the total string from the first page.
     */
    private TextView tvMore,tvMoreTwo,tvGroupName,tvEndTime,tvTotal1;

    /**
     * Covers the table while loading, on errors and when no rows come back; tapping it retries
     * from page 0.
     */
    private EmptyLayout emptyLayout;
    protected SmartRefreshLayout refreshLayout;

    /**
     * Created anew on each tap of tv_top_more; group results arriving as events are passed to it.
     */
    private ReceivableBalanceTime mPopwindow;

    //表格start，
    protected SmartTable<ReceiverBalanceBean.BalanceData> stData;
    /**
     * Rows of the current first page after the header row has been removed. Cell clicks index into
     * it by row position to get the customer name and id.
     */
    private List<ReceiverBalanceBean.BalanceData> documentDatas = new ArrayList<ReceiverBalanceBean.BalanceData>();
    /**
     * Rebuilt by initStruct from the header row of every first page.
     */
    protected List<Column> columnList ;
    //表格end

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_receivable_balance);
        initTitle();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        stData = (SmartTable<ReceiverBalanceBean.BalanceData>) findViewById(R.id.st_data);
        // Pull-to-refresh restarts at page 0, which makes the response rebuild the columns and
        // replace the table data.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 0;
                getGoodsBuy();
            }
        });
        // Load-more raises pageNo before the request; onError lowers it again if that page fails.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo = pageNo + 1;
                getGoodsBuy();
            }
        });

        // Zoom is off and no table title or sequence row or column is drawn, so only the padded
        // column titles and the data cells show.
        stData.setZoom(false);
        stData.getConfig()
                .setShowTableTitle(false)
                .setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
                    @Override
                    public int getBackGroundColor(CellInfo cellInfo) {
                        // Odd row indexes get gray0 and even ones white, so row 0 is white, row 1
                        // gray and row 2 white again.
                        if(cellInfo.row%2 != 0){//偶数
                            return ContextCompat.getColor(ReceivableBalanceActivity.this, R.color.gray0);
                        }else {
                            return Color.WHITE;
                        }
                    }
                })
                .setColumnTitleVerticalPadding(DimenUtils.dp2px(8))
                .setColumnTitleBackground(new BaseBackgroundFormat(Color.parseColor("#FEF4E9")))
                .setHorizontalPadding(DimenUtils.dp2px(2))
                .setVerticalPadding(DimenUtils.dp2px(2))
                .setShowColumnTitle(true)
                .setShowXSequence(false)
                .setShowYSequence(false);

        // Runs last so that the refresh listeners and the table config are in place before
        // initView sends the first request.
        initView();
    }

    /**
     * Starts this screen with an empty bundle.
     */
    public static void goActivity(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.mStartActivityWithBundle(context, ReceivableBalanceActivity.class, bundle);
    }
    /**
     * Sets the top-bar title and the labels of its two right-hand views, which initView later
     * wires to onClick.
     */
    private void initTitle() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 1, 1);
        TopUtil.setCenterText(this, getResources().getString(R.string.receiver_banlance));
        TopUtil.setRightImage(this, getResources().getString(R.string.stock_detail_more_one));
        TopUtil.setRightText(this, getResources().getString(R.string.sale_report_more_two));
    }

    /**
     * Registers for events, loads the user, seeds the default filter, fills the header labels,
     * wires the clicks and sends the first request. The EventBus registration here is paired with
     * the unregister in onDestroy.
     */
    private void initView() {
        EventBus.getDefault().register(this);
        userBean = DataStorage.getLoginData(this);

        // The default filter is item class "1", range "3", order 0, end date today and the stored
        // merge setting. These values go straight into the request URL.
        searchBean.setItemclassid("1");
        searchBean.set_range("3");
        searchBean.set_orderBy(0);
        searchBean.set_enddate(TimeUtils.getSystemTimeChina());
        searchBean.set_merge(DataStorage.getMergeSupplier(XiubaApplication.getInstance()));

        // The group name starts as the all-customers label, and tvGroupName shows it with its
        // prefix.
        searchBean.setGroupName(getResources().getString(R.string.receiver_banlance_all_customer));

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        tvGroupName = (TextView) findViewById(R.id.tv_receivable_balance_groupname);
        tvGroupName.setText(getResources().getString(R.string.receiver_banlance_who) +searchBean.getGroupName());

        tvEndTime = (TextView) findViewById(R.id.tv_receivable_balance_endtime);
        tvEndTime.setText(getResources().getString(R.string.receiver_banlance_endtime) + TimeUtils.getSystemTimeChina());
        searchBean.set_enddate(TimeUtils.getSystemTimeChina());
        tvMore = (TextView) findViewById(R.id.iv_top_more);
        tvMoreTwo = (TextView) findViewById(R.id.tv_top_more);

        tvTotal1 = (TextView) findViewById(R.id.tv_receivable_balance_total_1);

        emptyLayout = (EmptyLayout) findViewById(R.id.empty_receivable_balance);
        // Shown from the start so it covers the table until the first response arrives.
        emptyLayout.setVisibility(View.VISIBLE);
        // Tapping the empty view switches it to the loading state and reloads from page 0.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                pageNo = 0;
                getGoodsBuy();
            }
        });
        tvMore.setOnClickListener(this);
        tvMoreTwo.setOnClickListener(this);

        getGoodsBuy();
    }

    @Override
    public void onClick(View view) {
        // Both top buttons reset the group id to "0" before opening a filter UI; the chosen filter
        // comes back as an event to onEventMainThread.
        switch (view.getId()){
            case R.id.iv_top_more:
                searchBean.set_groupid("0");
                // Opens SelectBalanceActivity with the current filter object.
                SelectBalanceActivity.goActivity(this,searchBean);
                break;
            case R.id.tv_top_more:
                searchBean.set_groupid("0");
                searchBean.setGroupName("");
                // Also clears the group name, then opens a new ReceivableBalanceTime popup over
                // this filter. The reference is kept because group results from events are
                // forwarded to it.
                mPopwindow = new ReceivableBalanceTime(inflater, this,searchBean);
                if(mPopwindow != null){
                    mPopwindow.showPopwindow(mPopwindow.getDataPick());
                }
                break;
        }
        // Every click is passed on to BaseActivity's handler as well.
        super.onClick(view);
    }

    /**
     * 应收余额
     */
    private void getGoodsBuy() {

            // The merge setting is read from storage on every request, not from searchBean.
            String merge = DataStorage.getMergeSupplier(XiubaApplication.getInstance());
            // The URL is the user's base address plus ReportAPI's receivable-balance query built
            // from the filter fields and pageNo.
            String url = userBean.getHttpUrl() + ReportAPI.getReceiverBalance(userBean.getYdhid(),
                    userBean.getResult(),searchBean.getItemclassid(),searchBean.get_enddate(),
                    searchBean.get_range(),searchBean.get_organame(),searchBean.get_saler(),searchBean.get_deptId(),
                    searchBean.getCurrId(),
                    merge,searchBean.get_groupid(),searchBean.get_orderBy(),
                    searchBean.get_orgaType(), pageNo);

            Log.e("应收余额",url);
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<ReceiverBalanceBean>() {
                @Override
                public void onResponse(ReceiverBalanceBean result) {
                    Log.e("result", result.toString());
                    // A success flag of "1" means the body can be used. Any other value ends both
                    // refresh and load-more and shows the server message.
                    if (result.getSuccess().equals("1")) {
                        if(result.getResult()!=null){
                            emptyLayout.setVisibility(View.GONE);
                            ReceiverBalanceBean.ReceiverBalanceData goodsBuyDatas = result.getResult();
                            // Page 0 replaces the whole table; any later page appends to it.
                            if (pageNo == 0) {
                                // Clears the no-more-data state set by an earlier empty page, so
                                // load-more works again after a refresh.
                                refreshLayout.setNoMoreData(false);
                                refreshLayout.finishRefresh();
                                // An empty first page leaves the empty layout in the no-data
                                // state.
                                if(goodsBuyDatas.getFData() == null || goodsBuyDatas.getFData().size() == 0 ){
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    emptyLayout.setErrorType(EmptyLayout.NODATA);
                                }else{
                                    tvTotal1.setText(goodsBuyDatas.getFTotal());
                                    // The first row carries the column titles, not data.
                                    // initStruct builds the columns from it and then it is
                                    // removed, so a reply of three rows shows two table rows.
                                    documentDatas = goodsBuyDatas.getFData();
                                    initStruct(documentDatas.get(0));
                                    documentDatas.remove(0);

                                    // A new TableData with an empty title binds the remaining rows
                                    // to the columns by their field names.
                                    TableData<ReceiverBalanceBean.BalanceData> tableData = new TableData<>("", documentDatas, columnList);
                                    stData.setTableData(tableData);

                                    int size = DimenUtils.dp2px(15);
                                    // Titles are drawn with a 15dp square image slot, and
                                    // getResourceID returns 0 for every column.
                                    tableData.setTitleDrawFormat(new TitleImageDrawFormat(size, size, 2, 10) {
                                        @Override
                                        protected Context getContext() {
                                            return ReceivableBalanceActivity.this;
                                        }
                                        @Override
                                        protected int getResourceID(Column column) {
                                            return 0;
                                        }
                                    });


                                }
                            } else {
                                // An empty later page marks the end, so load-more stays off until
                                // the next refresh clears it.
                                if(goodsBuyDatas.getFData() == null || goodsBuyDatas.getFData().size() == 0 ){
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }else{
                                    // Appends this page's rows to the table already shown.
                                    stData.addData(goodsBuyDatas.getFData(),true);

                                    refreshLayout.finishLoadMore();
                                }
                            }

                        }else{
                            // A success reply without a result body shows the no-data state.
                            emptyLayout.setVisibility(View.VISIBLE);
                            emptyLayout.setErrorType(EmptyLayout.NODATA);
                        }


                    } else {
                        // Both indicators are finished because either a refresh or a load-more may
                        // be pending.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        ToastUtil.showToast(ReceivableBalanceActivity.this, result.getMessage());
                    }
                }

                @Override
                public void onError(Request request, Exception e) {
                    // On a network error the empty layout's type changes, the pending indicator
                    // finishes and a failed load-more page is requested again next time.
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    if (pageNo > 0) {
                        pageNo = pageNo - 1;
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishRefresh();
                    }
                    // For example, a failed page 3 leaves pageNo at 2, so the next load-more asks
                    // for page 3 again.
                    ToastUtil.showToast(ReceivableBalanceActivity.this, e+"");
                }
            });
    }

    /**
     * Builds six String columns whose titles are the header row's values and whose field names
     * match BalanceData's properties. MultiLineFormat gets 150 for the name column and 100 for the
     * others. One shared click listener goes on every column, so a tap anywhere in a row acts on
     * that row's customer.
     */
    protected void initStruct(final ReceiverBalanceBean.BalanceData header) {
        columnList = new ArrayList<>();
        final Column<String> column1 = new Column<String>(header.getFOrgaName(), "FOrgaName",new MultiLineFormat(this, 150));
        final Column<String> column2 = new Column<String>(header.getFAmount(), "FAmount",new MultiLineFormat(this, 100));
        final Column<String> column3 = new Column<String>(header.getFLastTradeDate(), "FLastTradeDate",new MultiLineFormat(this, 100));
        final Column<String> column4 = new Column<String>(header.getFSaler(), "FSaler",new MultiLineFormat(this, 100));
        final Column<String> column5 = new Column<String>(header.getFMovePhone(), "FMovePhone",new MultiLineFormat(this, 100));
        final Column<String> column6 = new Column<String>(header.getFAttacher(), "FAttacher",new MultiLineFormat(this, 100));
        columnList.add(column1);
        columnList.add(column2);
        columnList.add(column3);
        columnList.add(column4);
        columnList.add(column5);
        columnList.add(column6);
        OnColumnItemClickListener<String> onColumnItemClickListener = new OnColumnItemClickListener<String>() {
            @Override
            public void onClick(Column<String> column, String value, String unit, final int position) {

                // A two-choice dialog: tv_1 opens the customer bill and tv_2 edits the memo.
                final AlertDialog dialog = new AlertDialog.Builder(ReceivableBalanceActivity.this,R.style.Dialog).create();
                // The custom content is set on the window after show(), because AlertDialog
                // installs its own content when it is first shown.
                dialog.show();
                dialog.setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog
                dialog.getWindow().setContentView(R.layout.dialog_sendgoods_1);
                dialog.getWindow().findViewById(R.id.tv_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                        // Opens the customer bill for the tapped row's customer name, using the
                        // current end date, currency and the stored merge setting.
                        CustomerBillActivity.goActivity(ReceivableBalanceActivity.this,true,true,"1",
                                searchBean.get_enddate(),
                                documentDatas.get(position).getFOrgaName(),
                                searchBean.getCurrId(),searchBean.getCurrName(),
                                DataStorage.getMergeSupplier(XiubaApplication.getInstance()));
                    }
                });
                dialog.getWindow().findViewById(R.id.tv_2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Fetches the saved memo for the row's customer id. Only a reply whose
                        // success flag is "1" opens the edit dialog.
                        String url = userBean.getHttpUrl() + ReportAPI.getReceiverBalanceMemo(userBean.getYdhid(),
                                userBean.getResult(),documentDatas.get(position).getFOrgaID());
                        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
                            @Override
                            public void onError(Request request, Exception e) {

                            }
                            @Override
                            public void onResponse(SuccessBean response) {
                                if(response.getSuccess().equals("1")){
                                    final AlertDialog dialogTwo = new AlertDialog.Builder(ReceivableBalanceActivity.this).create();
                                    dialogTwo.show();
                                    dialogTwo.setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog
                                    dialogTwo.getWindow().setContentView(R.layout.dialog_sendgoods_2);
                                    // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open
                                    // for the memo field inside the dialog.
                                    dialogTwo.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                    final EditText et_memo = (EditText) dialogTwo.getWindow().findViewById(R.id.et_memo);
                                    final CheckBox cb_top = (CheckBox) dialogTwo.getWindow().findViewById(R.id.cb_top);
                                    et_memo.setText(response.getResult());
                                    // Puts the cursor after the loaded memo text so typing
                                    // continues at the end.
                                    et_memo.setSelection(et_memo.getText().toString().length());
                                    dialogTwo.getWindow().findViewById(R.id.btn_complete).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialogTwo.dismiss();
                                            // Saves the edited memo for the same customer, sending
                                            // the checkbox as "1" when checked and "0" otherwise.
                                            String url = userBean.getHttpUrl() + ReportAPI.setReceiverBalanceMemo(userBean.getYdhid(),
                                                    userBean.getResult(),documentDatas.get(position).getFOrgaID(),
                                                    (cb_top.isChecked() ? "1" : "0"),et_memo.getText().toString());
                                            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
                                                @Override
                                                public void onError(Request request, Exception e) {
                                                    ToastUtil.showToast(ReceivableBalanceActivity.this, e+"");
                                                }
                                                @Override
                                                public void onResponse(SuccessBean response) {
                                                    // Reloads from page 0 once the save
                                                    // returns, whatever its success flag.
                                                    pageNo = 0;
                                                    getGoodsBuy();
                                                }
                                            });
                                        }
                                    });

                                }
                            }
                        });
                    }
                });
            }
            @Override
            public void onLongClick(Column<String> column, String value, String unit, int position) {

            }
        };

        // The name column stays fixed while the others scroll sideways. Names align left, amounts
        // right, and the rest are centred.
        column1.setFixed(true);
        column1.setTextAlign(Paint.Align.LEFT);
        column2.setTextAlign(Paint.Align.RIGHT);
        column3.setTextAlign(Paint.Align.CENTER);
        column4.setTextAlign(Paint.Align.CENTER);
        column5.setTextAlign(Paint.Align.CENTER);
        column6.setTextAlign(Paint.Align.CENTER);

        column1.setOnColumnItemClickListener(onColumnItemClickListener);
        column2.setOnColumnItemClickListener(onColumnItemClickListener);
        column3.setOnColumnItemClickListener(onColumnItemClickListener);
        column4.setOnColumnItemClickListener(onColumnItemClickListener);
        column5.setOnColumnItemClickListener(onColumnItemClickListener);
        column6.setOnColumnItemClickListener(onColumnItemClickListener);

        // Every column gets the same 35dp minimum height, so rows keep one height across columns.
        column1.setMinHeight(DimenUtils.dp2px(35));
        column2.setMinHeight(DimenUtils.dp2px(35));
        column3.setMinHeight(DimenUtils.dp2px(35));
        column4.setMinHeight(DimenUtils.dp2px(35));
        column5.setMinHeight(DimenUtils.dp2px(35));
        column6.setMinHeight(DimenUtils.dp2px(35));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in initView so events stop reaching this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 事件总线
     */
    public void onEventMainThread(EventBusUtil event) {
        // Two kinds of event arrive here. A group result from the group picker updates the label
        // and is forwarded to the popup without reloading. A complete filter replaces searchBean
        // and reloads from page 0.
        if (event.getResult() != null) {
            searchBean.setGroupName(event.getResult().getFGroupName());
            // Only a non-empty group name changes the label; searchBean takes the name either way.
            if(event.getResult().getFGroupName() != null && !event.getResult().getFGroupName().equals("")){
                tvGroupName.setText(getResources().getString(R.string.receiver_banlance_who) + event.getResult().getFGroupName());
            }
            mPopwindow.setSelect(event.getResult());
        }else if(event.getSearchReceiverBalanceBean() != null){
            searchBean = event.getSearchReceiverBalanceBean();

            // Label priority is the group name first; otherwise the all-customers label when no
            // organisation name is set; otherwise the organisation name.
            if(searchBean.getGroupName()!= null && !searchBean.getGroupName().equals("")){
                tvGroupName.setText(getResources().getString(R.string.receiver_banlance_who) + searchBean.getGroupName());
            }else if(searchBean.get_organame().equals("")){
                tvGroupName.setText(getResources().getString(R.string.receiver_banlance_who)+getResources().getString(R.string.receiver_banlance_all_customer));
            }else{
                tvGroupName.setText(getResources().getString(R.string.receiver_banlance_who)+searchBean.get_organame());
            }
            tvEndTime.setText(getResources().getString(R.string.receiver_banlance_endtime)+searchBean.get_enddate());
            // Shows loading and restarts at page 0 so the columns and rows are rebuilt under the
            // new filter.
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            pageNo = 0;
            getGoodsBuy();
        }
    }
}
