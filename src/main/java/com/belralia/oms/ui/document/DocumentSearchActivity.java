/*
 * Shows a paged table of bills for one bill type, fetched from the server, and reacts to filter
 * screens and bill events. onCreate resets shared state, and getSearch either opens the bill-type
 * picker or builds date and biller conditions from the intent. getStruct then fetches the column
 * layout, initStruct builds columns and calls getGoodsBuy, and initData replaces the table on page
 * 0 or appends later pages. Filter results come back through onActivityResult, and EventBus events
 * switch the bill type or patch single rows. The static showDetailsType and
 * isChangeShowDetailsType are shared with other screens; when the flag is set, the next filter
 * result refetches the layout instead of only the rows.
 */
package com.belralia.oms.ui.document;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.TimePickerView;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.column.ColumnInfo;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.format.title.TitleImageDrawFormat;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnClickListener;
import com.bin.david.form.listener.OnColumnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belralia.oms.R;
import com.belralia.oms.api.DocumentAPI;
import com.belralia.oms.bean.BillStructBean;
import com.belralia.oms.bean.DocumentSearchBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.belralia.oms.ui.szx.Constant;
import com.belralia.oms.ui.szx.adapter.ConditionVo;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.bill.BillSearchConditionAct;
import com.belralia.oms.ui.szx.module.bill.CategoryAct;
import com.belralia.oms.ui.szx.module.bill.MultiLineFormat;
import com.belralia.oms.ui.szx.module.bill.SettingAct;
import com.belralia.oms.ui.szx.module.bill.vo.ConditionCustVo;
import com.belralia.oms.ui.szx.module.order.ToolMenuAct;
import com.belralia.oms.ui.szx.module.order.vo.BillPageDataVo;
import com.belralia.oms.ui.szx.module.order.vo.ConditionSubmitVo;
import com.belralia.oms.ui.szx.module.search.ConditionModel;
import com.belralia.oms.ui.szx.module.stock.OrderRecordDetailsAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;
import com.belralia.oms.view.widget.yzf.SimpleTextWatcher;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.TimeUtils;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单据查询
 */
public class DocumentSearchActivity extends ToolMenuAct implements OnColumnItemClickListener<String> {

    /**
     * Read in onActivityResult to build the cache key for advanced conditions, so each detail mode
     * keeps its own cached conditions.
     */
    public static int getShowDetailsType() {
        return showDetailsType;
    }

    public static void setIsChangeShowDetailsType(boolean isChange) {
        isChangeShowDetailsType = isChange;
    }

    /**
     * Setting the mode also raises isChangeShowDetailsType, so the next filter result in
     * onActivityResult calls getStruct instead of only reloading rows; initStruct clears the flag
     * again.
     */
    public static void setShowDetailsType(int showDetailsType) {
        DocumentSearchActivity.showDetailsType = showDetailsType;
        isChangeShowDetailsType = true;
    }

    /**
     * Static, so the value outlives one screen instance; onCreate forces it back to 0 and
     * getQueryBillDetailVisible resets it on each bill-type switch.
     */
    protected static int showDetailsType = 0;// 显示明细：0 不显示明细 1显示明细
    protected Activity mActivity;
    /**
     * Zero-based page index: 0 makes initData replace the table, any higher value makes it append
     * rows.
     */
    protected int pageNo = 0;
    protected SmartTable<DocumentSearchBean.DocumentData> stData;
    protected List<Column> columnList;
    protected SmartRefreshLayout refreshLayout;
    protected LinearLayout llTitle;
    protected TextView tvTime;// 时间控件
    /**
     * Sent unchanged as a query parameter in every getGoodsBuy call.
     */
    protected String condition = "";
    protected TextView tvFoot, tvCondition;
    protected ImageView ivTitle;
    protected RelativeLayout rl_date;
    protected String groupByName;//汇总依据

    /**
     * One-based position of the last column whose caption contains 审, as set in initStruct.
     * handleBill4 and handleBill5 turn it into a field name, e.g. a caption at list index 2 gives
     * 3 and field FCol3.
     */
    private int shenColumn;
    /**
     * One-based position of the last column whose caption contains 废 but not 审, set in initStruct.
     */
    private int feiColumn;
    private TimePickerView timePickerView;
    /**
     * Applied as the minimum height of every column in initStruct.
     */
    private int tableRowHeight = DimenUtils.dp2px(35);
    private int tableRowWidth = DimenUtils.dp2px(35);
    /**
     * Column widths in initStruct are fractions of this width in pixels.
     */
    private int screenWidth = DeviceUtils.getScreenWidth();
    private UserBean userBean;
    protected EmptyLayout emptyLayout;

    /**
     * "[]" means no conditions; only when both strings are "[]" and the date row is visible does
     * getGoodsBuy send the shown date.
     */
    protected String baseConditionJson = "[]";
    protected String highConditionJson = "[]";
    public static boolean isChangeShowDetailsType;
    public static boolean isShowDetailsType;// 后台配置是否显示切换明细选项
    /**
     * Taken from the filter screen's result; onClick opens the generic detail screen only while it
     * is true.
     */
    protected boolean canInDetails = true;// 控制能否由单据查询进入详情
    protected List<DocumentSearchBean.DocumentData> documentDatas;
    /**
     * Bill type code; 0 means no type chosen yet, which sends getSearch to the type picker.
     */
    protected int _trantype;
    /**
     * Copied from each list response; when it is 1, onClick routes a fixed set of bill types to
     * OrderRecordDetailsAct.
     */
    protected int FLinkScModel;
    protected String currentGroupByName = "汇总依据";

    /**
     * Statics survive from an earlier instance, so the detail mode, its change flag and the toggle
     * permission are reset here before initView starts loading.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bill_search);
        mActivity = this;
        showDetailsType = 0;
        isChangeShowDetailsType = false;
        isShowDetailsType = false;
        currentSortFlag = -1;
        initView();
    }

    /**
     * @param billType 单据类型，为 0 时先打开单据类型选择页面
     * @param billName //单据名称
     */
    public static void action(int billType, String billName, String date, String saleman, Context context) {
        // Without a nonzero billType the new screen opens the type picker first; date and saleman
        // become its starting conditions.
        Intent intent = new Intent(context, DocumentSearchActivity.class);
        intent.putExtra("billType", billType);
        intent.putExtra("billName", billName);
        intent.putExtra("date", date);
        intent.putExtra("saleman", saleman);
        context.startActivity(intent);
    }

    /**
     * @param onlyRead 只读标志
     */
    public static void goActivity(Context context, String onlyRead) {
        // Only _onlyread is passed, so billType reads as 0 and the screen starts with the
        // bill-type picker.
        Bundle data = new Bundle();
        data.putString("_onlyread", onlyRead);
        IntentUtil.mStartActivityWithBundle(context, DocumentSearchActivity.class, data);
    }


    /**
     * Registers with EventBus for onEventMainThread; onDestroy unregisters. Loading starts here
     * through getSearch.
     */
    private void initView() {
        EventBus.getDefault().register(this);
        tvTitle = findViewById(R.id.tv_top_center);

        timePickerView = PickerTimeUtil.initTimePickerView(this, "yyyy/MM/dd");
        userBean = DataStorage.getLoginData(this);
        llTitle = findViewById(R.id.ll_document_search_title);
        refreshLayout = findViewById(R.id.refreshLayout);
        stData = findViewById(R.id.st_data);
        ivTitle = findViewById(R.id.iv_document_search_up_or_down);
        rl_date = findViewById(R.id.rl_date);
        tvCondition = findViewById(R.id.tv_condition);
        emptyLayout = findViewById(R.id.empty_documentsearch);// 显示空布局
        emptyLayout.setVisibility(View.VISIBLE);
        tvTime = findViewById(R.id.tv_document_search_time);
        tvFoot = findViewById(R.id.tv_foot);
        // Set before setOnClick attaches the text watcher, so this first text does not start a
        // load by itself.
        tvTime.setText(TimeUtils.getSystemTimeChina());
        stData.setZoom(false);
        stData.getConfig().setShowTableTitle(false).
                setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
                    @Override
                    public int getBackGroundColor(CellInfo cellInfo) {
                        // Zebra striping: odd content rows get gray0, even rows stay white.
                        if (cellInfo.row % 2 != 0) {
                            return ContextCompat.getColor(mActivity, R.color.gray0);
                        }
                        return Color.WHITE;
                    }
                })
                .setColumnTitleVerticalPadding(DimenUtils.dp2px(8))
                .setColumnTitleBackground(new BaseBackgroundFormat(Color.parseColor("#FEF4E9")))
                .setHorizontalPadding(DimenUtils.dp2px(2))
                .setVerticalPadding(DimenUtils.dp2px(2))
                .setShowColumnTitle(true)
                .setShowXSequence(false)
                .setShowYSequence(false);
        // Each tap on a column title cycles currentSortFlag -1, 0, 1, then back to -1, and redraws
        // the table.
        stData.setOnColumnClickListener(new OnColumnClickListener() {
            @Override
            public void onClick(ColumnInfo columnInfo) {
                switch (currentSortFlag) {
                    case -1:
                        currentSortFlag = 0;
                        break;
                    case 0:
                        currentSortFlag = 1;
                        break;
                    case 1:
                        currentSortFlag = -1;
                        break;
                }
                stData.notifyDataChanged();
            }
        });
        // getSearch runs before setOnClick, so the tvTime watcher is not yet attached while the
        // initial conditions are set up.
        getSearch();
        setOnClick();
    }

    protected void setOnClick() {
        findViewById(R.id.ll_document_search_title).setOnClickListener(this);
        findViewById(R.id.tv_document_search_time).setOnClickListener(this);
        findViewById(R.id.ll_document_search_more).setOnClickListener(this);
        findViewById(R.id.ll_document_search_back).setOnClickListener(this);
        findViewById(R.id.ll_document_search_before).setOnClickListener(this);
        findViewById(R.id.ll_document_search_after).setOnClickListener(this);

        // Pull-down restarts at page 0; pull-up moves to the next page, and doFail takes the
        // increment back if that request fails.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 0;
                getGoodsBuy();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                getGoodsBuy();
            }
        });
        // Any change of the shown date, whether from the picker or the previous/next day buttons,
        // restarts the list at page 0 with a loading view.
        tvTime.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pageNo = 0;
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getGoodsBuy();
            }
        });
    }

    /**
     * The filter screen gets the date, title, query type and bill type; its result returns to
     * onActivityResult under requestCode.
     */
    protected void actionCondition(String date, int requestCode) {
        BillSearchConditionAct.action(date, tvTitle.getText().toString(), getQueryType(), _trantype, this, requestCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_document_search_back:// 返回
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.ll_document_search_title://点击标题旁边的图标，获取单据类型
                CategoryAct.action("选择单据类型", 1, this, 0);
                break;
            case R.id.ll_document_search_more:// 高级筛选
                // The date is handed to the filter screen only while the date row is visible; once
                // conditions replaced it, an empty string is sent.
                actionCondition(rl_date.getVisibility() == View.VISIBLE ? tvTime.getText().toString() : "", 1001);
                break;
            case R.id.tv_document_search_time://点击时间进行选择
                // A text containing 至 is a range and opens no picker. Otherwise the text is split
                // on "-" into year, month and day; a text without two dashes would throw on
                // split[2].
                if (!tvTime.getText().toString().contains("至")) {
                    String[] split = tvTime.getText().toString().split("-");
                    timePickerView = PickerTimeUtil.initTimePickerViewYearMonthDay(this, "yyyy-MM-dd", Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
                    timePickerView.show(tvTime, true);
                }
                break;
            case R.id.ll_document_search_before:// 上一日
                // Moves the shown date one day back, then reloads page 0 at once.
                tvTime.setText(TimeUtils.nDaysAftertoday(-1, tvTime.getText().toString()));
                pageNo = 0;
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getGoodsBuy();
                break;
            case R.id.ll_document_search_after:// 下一日
                tvTime.setText(TimeUtils.nDaysAftertoday(1, tvTime.getText().toString()));
                pageNo = 0;
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getGoodsBuy();
                break;
        }
        // Lets ToolMenuAct handle its own menu views after this screen's cases.
        super.onClick(v);
    }

    /**
     * Reads the launch extras. billType 0 opens the type picker under request 1002, and cancelling
     * it closes the screen; any other type gets conditions from the extras and fetches the layout.
     */
    public void getSearch() {
        String billName = getIntent().getStringExtra("billName");
        String date = getIntent().getStringExtra("date");
        String saleman = getIntent().getStringExtra("saleman");
        tvTitle.setText(billName);
        _trantype = getIntent().getIntExtra("billType", 0);
        if (_trantype == 0) {
            CategoryAct.action("选择单据类型", 1, this, 1002);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("FFromDate", date);
            map.put("FToDate", date);
            map.put("FSaler", saleman);
            List<ConditionSubmitVo> searchConditionBean = new ArrayList<>();
            // From and to date are both the passed date, so the query covers that single day, with
            // FBiller set to the passed saleman.
            searchConditionBean.add(new ConditionSubmitVo("FFromDate", "string", date, ""));
            searchConditionBean.add(new ConditionSubmitVo("FToDate", "string", date, ""));
            searchConditionBean.add(new ConditionSubmitVo("FBiller", "string", saleman, ""));
            // Because baseConditionJson is no longer "[]", getGoodsBuy sends an empty date and the
            // server filters by these conditions.
            baseConditionJson = GsonUtils.getGsonExcludeFields().toJson(searchConditionBean);
            rl_date.setVisibility(View.GONE);
            tvCondition.setVisibility(View.VISIBLE);
            tvCondition.setText("日期：" + date + "    制单：" + saleman);
            getStruct();
        }
    }

    /**
     * 获取单据表格结构
     */
    protected void getStruct() {
        // Resets to page 0 because a new layout is always followed by a fresh first page. The URL
        // combines the user's server, account fields, bill type and detail mode.
        pageNo = 0;
        String httpUrl = userBean.getHttpUrl() + DocumentAPI.QueryBillStruct(userBean.getYdhid(), userBean.getResult(), _trantype + "", showDetailsType);
        Log.e("单据列表，表格结构", httpUrl);
        OkHttpClientManager.getAsyn(httpUrl, new OkHttpClientManager.ResultCallback<BillStructBean>() {
            @Override
            public void onResponse(BillStructBean response) {
                Log.e("result", response.toString());
                // Only success "1" builds the columns; any other value shows the server message,
                // and network errors are only logged, leaving the table as it was.
                if (response.getSuccess().equals("1")) {
                    initStruct(response.getResult());
                } else {
                    ToastUtil.showToast(mActivity, response.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                Log.e("result", e + "");
            }
        });
    }

    /**
     * 初始化表格结构
     *
     * @param billStruct 表格结构
     */
    protected void initStruct(List<BillStructBean.BillStructData> billStruct) {
        // Builds one column per structure entry. Width is screenWidth × FWidth × Constant.SCALE,
        // e.g. 1080 px × 0.25 gives 270 px. FAlign "1", "7" and "4" mean left, right and centre;
        // other codes keep the default. Rows are fetched only when at least one column exists.
        isChangeShowDetailsType = false;
        columnList = new ArrayList<>();
        for (int i = 0; i < billStruct.size(); i++) {
            BillStructBean.BillStructData billStructBean = billStruct.get(i);
            // A caption with both characters counts as 审 only; a later matching caption overwrites
            // an earlier one.
            if (billStructBean.getFCaption().contains("审")) {
                shenColumn = i + 1;
            } else if (billStructBean.getFCaption().contains("废")) {
                feiColumn = i + 1;
            }
            int width = ((int) (screenWidth * (billStructBean.getFWidth() * Constant.SCALE)));
            Column<String> column = new Column<>(billStructBean.getFCaption(), billStructBean.getFName(), new MultiLineFormat(mActivity, width));
            if ("1".equals(billStructBean.getFAlign())) {//左对齐
                column.setTextAlign(Paint.Align.LEFT);
            } else if ("7".equals(billStructBean.getFAlign())) {//右对齐
                column.setTextAlign(Paint.Align.RIGHT);
            } else if ("4".equals(billStructBean.getFAlign())) {//居中
                column.setTextAlign(Paint.Align.CENTER);
            }
            // Pinning the first column keeps it visible while the table scrolls sideways.
            if (i == 0) {
                column.setFixed(true);
            }
            column.setMinHeight(tableRowHeight);
            column.setOnColumnItemClickListener(this);
            columnList.add(column);
        }
        if (columnList.size() > 0) {
            getGoodsBuy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001 || requestCode == 1002) {
                canInDetails = data.getBooleanExtra("canInDetails", true);
                baseConditionJson = data.getStringExtra("baseConditionJson");
                highConditionJson = data.getStringExtra("highConditionJson");
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                pageNo = 0;
                // The description text is rebuilt from cached condition lists. The keys
                // concatenate type and query type, e.g. 5 and "单据查询" give "5单据查询"; the advanced
                // key also appends the detail mode, giving "5单据查询0".
                List<ConditionVo> baseConditionList = GsonUtils.getInstance().fromJson(ConditionModel.mapBaseCondition.get(_trantype + getQueryType()), new TypeToken<List<ConditionVo>>() {
                }.getType());
                List<ConditionCustVo> highConditionList = GsonUtils.getInstance().fromJson(ConditionModel.mapHighConditionCust.get(_trantype + getQueryType() + getShowDetailsType()), new TypeToken<List<ConditionCustVo>>() {
                }.getType());
                rl_date.setVisibility(View.GONE);
                if (baseConditionList != null) {
                    for (int i = 0; i < baseConditionList.size(); i++) {
                        ConditionVo conditionVo = baseConditionList.get(i);
                        // The first GroupBy condition supplies the group-by label; later ones are
                        // ignored.
                        if ("GroupBy".equals(conditionVo.getFName())) {
                            groupByName = conditionVo.getFValue();
                            break;
                        }
                    }
                }
                ViewHelper.setConditionDes(baseConditionList, highConditionList, tvCondition);
                // A changed detail mode changes the columns, so the layout is refetched and its
                // success reloads rows; otherwise only rows are reloaded.
                if (isChangeShowDetailsType) {
                    getStruct();
                } else {
                    getGoodsBuy();
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (requestCode == 1002) {
                finish();
            }
        }
    }

    /**
     * 查询单据列表
     */
    public void getGoodsBuy() {
        // The shown date is sent only with no conditions and a visible date row; otherwise an
        // empty date lets the conditions decide the range.
        String FSeltime = tvTime.getText().toString();
        if ("[]".equals(baseConditionJson) && "[]".equals(highConditionJson) && rl_date.getVisibility() != View.GONE) {
            FSeltime = tvTime.getText().toString();
        } else {
            FSeltime = "";
        }
        // One request per page, carrying bill type, date, both condition strings, condition,
        // detail mode and pageNo.
        OkHttpHelper.requestPost(Api.listBill(), Api.listBill(
                _trantype + "", FSeltime, baseConditionJson, highConditionJson, condition,
                showDetailsType, pageNo),
                new NetCallBack<ResponseVo<DocumentSearchBean.DocumentSearchData>>() {
                    @Override
                    public void doFail(ResponseVo<DocumentSearchBean.DocumentSearchData> response) {
                        // Shows the no-data view and undoes a load-more increment, so the next
                        // pull-up requests the same page again.
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                        if (pageNo > 0) {
                            pageNo--;
                            refreshLayout.finishLoadMore(false);
                        } else {
                            refreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void doError(Exception e) {
                        // May run on OkHttp's thread; a network failure ends the load as a refusal does.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                doFail(null);
                            }
                        });
                    }

                    @Override
                    public void doSuccess(ResponseVo<DocumentSearchBean.DocumentSearchData> response) {
                        // The rows go to initData, which decides between replacing and appending
                        // by the current pageNo.
                        initData(response.getData());
                    }
                });
    }

    /**
     * 初始化表格数据
     */

    protected void initData(DocumentSearchBean.DocumentSearchData data) {
        // Page 0 builds a new TableData from the rows and sets the footer total; an empty first
        // page shows the no-data view. Later pages are appended, and an empty later page marks the
        // end of the list.
        FLinkScModel = data.getFLinkScModel();
        emptyLayout.setVisibility(View.GONE);
        if (pageNo == 0) {
            if (data.getFData() == null || data.getFData().size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                TextViewUtils.setText(tvFoot, data.getFtotaldest());
                TableData<DocumentSearchBean.DocumentData> tableData = new TableData<>("", data.getFData(), columnList);
                stData.setTableData(tableData);
                int rgb = DimenUtils.dp2px(15);
                // Title icons use a 15 dp square; getResourceID returns 0 for every column.
                tableData.setTitleDrawFormat(new TitleImageDrawFormat(rgb, rgb, 2, 10) {
                    @Override
                    protected Context getContext() {
                        return DocumentSearchActivity.this;
                    }

                    @Override
                    protected int getResourceID(Column column) {
                        return 0;
                    }

                });
            }
            // Clears any earlier end-of-list mark so pull-up works again after a fresh first page.
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishRefresh();
        } else {
            if (data.getFData() == null || data.getFData().size() == 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                stData.addData(data.getFData(), true);
                refreshLayout.finishLoadMore();
            }
        }
        // Row clicks index into documentDatas, so it is refreshed from the table after every load.
        if (stData.getTableData() != null) {
            documentDatas = stData.getTableData().getT();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Checked in order: a refresh flag refetches the layout; a chosen bill type resets conditions
     * and the date row, then checks the detail toggle, which ends in getStruct; a bill change
     * dispatches on its operation type. Other operation types do nothing.
     */
    public void onEventMainThread(EventBusUtil eventBusUtil) {
        if (eventBusUtil.getIsRefresh()) {
            getStruct();
        } else if (eventBusUtil.getQueryBillData() != null) {
            _trantype = eventBusUtil.getQueryBillData().getFTrantype();
            tvTitle.setText(eventBusUtil.getQueryBillData().getFName());
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            pageNo = 0;
            baseConditionJson = "[]";
            highConditionJson = "[]";
            rl_date.setVisibility(View.VISIBLE);
            tvCondition.setVisibility(View.GONE);
            getQueryBillDetailVisible(_trantype);
            initToolMenu(_trantype);
        } else if (eventBusUtil.getDocumentData() != null) {
            currentHandlePosition = eventBusUtil.getDocumentData().getPosition();
            if (eventBusUtil.getDocumentData().getOpertype() == 3) {//刪除
                handleBill3();
            } else if (eventBusUtil.getDocumentData().getOpertype() == 1) {//新增
                handleBill1();
            } else if (eventBusUtil.getDocumentData().getOpertype() == 4) {//审核
                handleBill4();
            } else if (eventBusUtil.getDocumentData().getOpertype() == 5) {//反审
                handleBill5();
            } else if (eventBusUtil.getDocumentData().getOpertype() == 2) {//修改
                handleBill2();
            } else if (eventBusUtil.getDocumentData().getOpertype() == 8) {//流水帐
                handleBill8();
            }
        }
    }

    /**
     * 查询该单据类型是否可切换显示明细，之后重新获取表格结构
     *
     * @param _trantype 单据类型
     */

    protected void getQueryBillDetailVisible(int _trantype) {
        OkHttpHelper.request(Api.getQueryBillDetailVisible(_trantype + ""), new NetCallBack<ResponseVo<Integer>>() {
            @Override
            public void doSuccess(ResponseVo<Integer> result) {
                isShowDetailsType = result.getData() == 1;
                showDetailsType = 0;// 重置为不显示明细
                getStruct();
            }
        });
    }

    @Override
    protected void handleBill1() {//新增
        getGoodsBuy();
    }

    @Override
    protected void handleBill2() {//修改
        getGoodsBuy();
    }

    @Override
    protected void handleBill3() {//刪除
        stData.getTableData().getT().remove(currentHandlePosition);
        stData.notifyDataChanged();
    }

    @Override
    protected void handleBill4() {//审核
        DocumentSearchBean.DocumentData documentData = stData.getTableData().getT().get(currentHandlePosition);
        try {
            Class<?> documentDataClass = documentData.getClass();
            Field field = documentDataClass.getDeclaredField("FCol" + shenColumn);
            field.setAccessible(true);
            field.set(documentData, "Y");
            stData.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void handleBill5() {//反审
        DocumentSearchBean.DocumentData documentData = stData.getTableData().getT().get(currentHandlePosition);
        try {
            Class<?> documentDataClass = documentData.getClass();
            Field field = documentDataClass.getDeclaredField("FCol" + shenColumn);
            field.setAccessible(true);
            field.set(documentData, "");
            stData.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void handleBill8() {//流水账
        getGoodsBuy();
    }

    @Override
    protected void updateStatus(BillPageDataVo.Status status) {

    }

    /**
     * Title-tap cycle state: -1, 0, 1; onCreate starts it at -1.
     */
    private int currentSortFlag;

    @Override
    public void onClick(Column<String> column, String value, String originValue, int position) {
        DocumentSearchBean.DocumentData documentData = documentDatas.get(position);
        if (documentData.getFTrantype() == 2323 || documentData.getFTrantype() == 1313) {// 显示收款单明细
            PaymentActivity.action(documentData.getFTrantype() + "", Integer.parseInt(documentData.getFInterID()), mActivity);
        } else if ((documentData.getFTrantype() == 2222 || documentData.getFTrantype() == 2224
                || documentData.getFTrantype() == 1211 || documentData.getFTrantype() == 1212
                || documentData.getFTrantype() == 1214 || documentData.getFTrantype() == 3331
                || documentData.getFTrantype() == 3315 || documentData.getFTrantype() == 3325
                || documentData.getFTrantype() == 3311 || documentData.getFTrantype() == 3321 || documentData.getFTrantype() == 2221) && FLinkScModel == 1) {
            OrderRecordDetailsAct.action(Integer.parseInt(documentData.getFInterID()), documentData.getFTrantype(), mActivity);
        } else {
            if (documentData.getFNoLink() == 0 && canInDetails && !"0".equals(documentData.getFInterID())) {
                CustomerReportDetailActivity.goActivity(mActivity, documentData.getFInterID(), documentData.getFTrantype(), position, documentData.getFOrgaID(), false);
            }
        }
    }

    @Override
    public void onLongClick(Column<String> column, String value, String originValue, int position) {
        //长按弹出 设置界面
        SettingAct.action(tvTitle.getText().toString(), _trantype, mActivity, 1003);
    }

    /**
     * 查询条件的json串，获取其中值
     *
     * @param aials
     * @param name
     * @return
     */
    protected String getBaseConditionJsonValue(String aials, String name) {
        List<ConditionSubmitVo> conditionSubmitVos = GsonUtils.getInstance().fromJson(baseConditionJson, new TypeToken<List<ConditionSubmitVo>>() {
        }.getType());
        for (int i = 0; i < conditionSubmitVos.size(); i++) {
            ConditionSubmitVo conditionSubmitVo = conditionSubmitVos.get(i);
            if (conditionSubmitVo.getFAials().equals(aials)) {
                if (conditionSubmitVo.getFName().equals(name)) {
                    return conditionSubmitVo.getFValue();
                }
            }
        }
        return "";
    }


    /**
     * Part of the cached-condition keys and sent to the filter screen; overriding it gives another
     * query its own condition cache.
     */
    protected String getQueryType() {
        return "单据查询";
    }

    @Override
    protected void handleSubmitFiles() {

    }
}
