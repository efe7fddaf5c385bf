/*
 * Provides the condition screen for the stock detail report, where the user picks warehouses, date
 * values, display range, price type and the customer-order/in-transit option. The screen is filled
 * from an InitPageData passed in under the "initPageData" key. getStock then loads the server's
 * options into a PageData, marks warehouses that were chosen before, and fills blank text
 * conditions with each list's first option. Pickers and bottom menus write each choice both to its
 * TextView and to initPageData. On submit, the selected warehouses are copied into initPageData,
 * which is returned as the activity result, and onDestroy stores it through DataStorage.
 */
package com.belralia.oms.ui.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.adapter.StockTermAdapter;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.util.IntentUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 库存条件选择窗口
 *
 */
public class StockDetailTermActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_time_range)
    TextView tvTimeRange;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_date_start)
    TextView tvDateStart;
    @BindView(R.id.tv_date_end)
    TextView tvDateEnd;
    @BindView(R.id.tv_price_type)
    TextView tvPriceType;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.tv_contain_order)
    TextView tvContainOrder;
    /**
     * Plain view lookups done in initView, unlike the ButterKnife-bound fields above.
     */
    private TextView tvSelectAll, tvCancalAll, tvSubmit;
    private ListView lvStock;
    /**
     * Server-supplied option lists; null until the getStock request succeeds, so every handler
     * that reads it must check for null first.
     */
    private PageData pageData;
    /**
     * The conditions being edited: read from the launching intent, changed by every picker and
     * menu, returned on submit and stored in onDestroy.
     */
    private InitPageData initPageData;
    private StockTermAdapter stockTermAdapter;
    @BindView(R.id.ll_condition_1)
    LinearLayout llCondition1;
    @BindView(R.id.ll_condition_2)
    LinearLayout llCondition2;
    /**
     * Preset date-range labels; their order must match the position cases in onViewClicked,
     * because a click is handled by index, not by label.
     */
    private List<ValueVo> dates;

    /**
     * Starts the screen for a result, so the caller gets the edited InitPageData back under the
     * same "initPageData" key with RESULT_OK; initPageData is passed unchanged, and initView
     * expects it to be non-null.
     */
    public static void action(InitPageData initPageData, Activity mActivity, int requestCode) {
        Intent intent = new Intent(mActivity, StockDetailTermActivity.class);
        intent.putExtra("initPageData", initPageData);
        mActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转
     */
    public static void goActivity(Context context, InitPageData initPageData) {
        Bundle bundle = new Bundle();
        // A null argument is replaced with an empty InitPageData so initView always finds an
        // object under the extra; its getters then supply the default dates and empty strings.
        if (initPageData == null) {
            initPageData = new InitPageData();
        }
        bundle.putSerializable("initPageData", initPageData);
        IntentUtil.mStartActivityWithBundle(context, StockDetailTermActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_stockey_detail_term);
        // Binding must run before initView, which sets the ButterKnife-bound TextViews and
        // layouts.
        ButterKnife.bind(this);
        initView();
        // Built after initView, which is safe because the list is first read when the time-range
        // menu is clicked.
        dates = new ArrayList<>();
        dates.add(new ValueVo("今天"));
        dates.add(new ValueVo("昨天"));
        dates.add(new ValueVo("前天"));
        dates.add(new ValueVo("本月"));
        dates.add(new ValueVo("上月"));
        dates.add(new ValueVo("上上月"));
        dates.add(new ValueVo("本季"));
        dates.add(new ValueVo("上季"));
        dates.add(new ValueVo("上上季"));
        dates.add(new ValueVo("本年"));
        dates.add(new ValueVo("去年"));
        dates.add(new ValueVo("前年"));
    }


    private void initView() {
        // The six flags are passed to the shared top-bar helper as given; their meaning is defined
        // there.
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, getResources().getString(R.string.stock_detail_title));
        TopUtil.setRightText(this, "查询");

        // Reads the conditions back from the extras; both launch methods store them under the same
        // key.
        initPageData = (InitPageData) getIntent().getExtras().getSerializable("initPageData");

        tvSelectAll = (TextView) findViewById(R.id.tv_stockey_detail_term_select_all);
        tvCancalAll = (TextView) findViewById(R.id.tv_stockey_detail_term_clear_all);
        tvSubmit = (TextView) findViewById(R.id.tv_stockey_detail_term_submit);
        lvStock = (ListView) findViewById(R.id.lv_stockey_detail_term);

        // A goods value selects which condition block is shown: with no goods, block 1 is visible
        // and block 2 is hidden; with goods, the other way round.
        if (initPageData.getGoods() == null) {
            llCondition1.setVisibility(View.VISIBLE);
            llCondition2.setVisibility(View.GONE);
        } else {
            llCondition1.setVisibility(View.GONE);
            llCondition2.setVisibility(View.VISIBLE);
        }
        // Runs asynchronously; the list adapter and any default range, price type and order option
        // arrive only when the response comes back.
        getStock();

        tvSelectAll.setOnClickListener(this);
        tvCancalAll.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        findViewById(R.id.tv_top_more).setOnClickListener(this);

        // These getters never return null: the date getters compute defaults from today's date
        // when empty, and the three option getters return "" in place of null.
        tvDate.setText(initPageData.getDate());
        tvDateStart.setText(initPageData.getDateStart());
        tvDateEnd.setText(initPageData.getDateEnd());
        tvRange.setText(initPageData.getFRange());
        tvPriceType.setText(initPageData.getFPriceType());
        tvContainOrder.setText(initPageData.getFContainOrder());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Until getStock succeeds there is no list to select from, so every click this handler
        // covers is ignored before then.
        if (pageData == null || stockTermAdapter == null) return;
        switch (view.getId()) {
            case R.id.tv_stockey_detail_term_select_all:
                // Marks every row and then refreshes the list once; the clear-all case below does
                // the same with false.
                for (int i = 0; i < pageData.getFStock().size(); i++) {
                    pageData.getFStock().get(i).setSelect(true);
                }
                stockTermAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_stockey_detail_term_clear_all:
                for (int i = 0; i < pageData.getFStock().size(); i++) {
                    pageData.getFStock().get(i).setSelect(false);
                }
                stockTermAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_stockey_detail_term_submit:
                // 获取选择后的id集合
                initPageData.setFStock(getStockIds());
                // An empty selection shows a toast and keeps the screen open without setting a
                // result.
                if (initPageData.getFStock().size() == 0) {
                    ToastManager.show("请选择仓库");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("initPageData", initPageData);
                setResult(RESULT_OK, intent);
                // Closing goes through the app's activity stack manager, not a direct finish call.
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    /**
     * Collects the selected ValueVo objects themselves, not copies or bare ids, in list order; for
     * example, rows 0 and 2 checked out of 3 gives a two-item list.
     */
    private List<ValueVo> getStockIds() {
        List<ValueVo> checkIds = new ArrayList<>();
        for (int i = 0; i < pageData.getFStock().size(); i++) {
            ValueVo valueVo = pageData.getFStock().get(i);
            if (valueVo.isSelect()) {
                checkIds.add(valueVo);
            }
        }
        return checkIds;
    }

    /**
     * Toggles one row's selected flag by its position in pageData's warehouse list and redraws the
     * list; this needs pageData and the adapter, which exist only after getStock succeeds.
     */
    public void updateSelect(int position) {
        if (pageData.getFStock().get(position).isSelect()) {
            pageData.getFStock().get(position).setSelect(false);
        } else {
            pageData.getFStock().get(position).setSelect(true);
        }
        stockTermAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Goods and group id are cleared before the conditions are stored, so they are not saved
        // with the other conditions.
        initPageData.setGoods(null);
        initPageData.setGroupId(0);
        DataStorage.setStockData(initPageData, this);
    }

    /**
     * Serializable so it can travel in intent extras and bundles between screens.
     */
    public static class InitPageData implements Serializable {
        private int groupId;// 组id
        private String dateStart;      // 起始时间；
        private String dateEnd;  // 结束时间；
        private String date;            // 时间(日期)
        private ValueVo goods;             // 商品
        private List<ValueVo> FStock;        //仓库
        private String FRange;// 范围
        private String FPriceType;// 价格类型
        private String FContainOrder;// 包含客订+在途

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }
        /**
         * An empty start date is filled on first read with TimeUtils.nMonthAfterToDay(-1, today)
         * in yyyy/MM/dd and stored in the field, so later reads return the same value.
         */
        public String getDateStart() {
            if (TextUtils.isEmpty(dateStart))
                dateStart = TimeUtils.nMonthAfterToDay(-1, TimeUtils.getCurrentDate("yyyy/MM/dd"), "yyyy/MM/dd");
            return dateStart;
        }

        public void setDateStart(String dateStart) {
            this.dateStart = dateStart;
        }

        /**
         * An empty end date is not stored; each read returns getDate(), which may in turn fill the
         * date field with its own default.
         */
        public String getDateEnd() {
            if (TextUtils.isEmpty(dateEnd))
                return getDate();
            return dateEnd;
        }

        public void setDateEnd(String dateEnd) {
            this.dateEnd = dateEnd;
        }

        public String getDate() {
            // The default is computed on every call, even when date is already set, and is used
            // only when date is empty.
            String oneMonthLater = TimeUtils.nMonthAfterToDay(1, TimeUtils.getCurrentDate("yyyy/MM/dd"), "yyyy/MM/dd");
            if (TextUtils.isEmpty(date))
                date = oneMonthLater;
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public ValueVo getGoods() {
            return goods;
        }

        public void setGoods(ValueVo goods) {
            this.goods = goods;
        }

        public List<ValueVo> getFStock() {
            // When the field is null this returns a new empty list each time, so items added to
            // that list are not kept; use setFStock to store a list.
            return FStock == null ? new ArrayList<>() : FStock;
        }

        public void setFStock(List<ValueVo> FStock) {
            this.FStock = FStock;
        }

        public String getFRange() {
            return FRange == null ? "" : FRange;
        }

        public void setFRange(String FRange) {
            this.FRange = FRange;
        }

        public String getFPriceType() {
            return FPriceType == null ? "" : FPriceType;
        }

        public void setFPriceType(String FPriceType) {
            this.FPriceType = FPriceType;
        }

        public String getFContainOrder() {
            return FContainOrder == null ? "" : FContainOrder;
        }

        public void setFContainOrder(String FContainOrder) {
            this.FContainOrder = FContainOrder;
        }
    }


    /**
     * Holds the condition options decoded from the server response, one ValueVo list per
     * condition; it is never sent back.
     */
    private class PageData {
        private List<ValueVo> FStock;
        private List<ValueVo> FRange;
        private List<ValueVo> FPriceType;
        private List<ValueVo> FContainOrder;

        public List<ValueVo> getFStock() {
            return FStock;
        }

        public void setFStock(List<ValueVo> FStock) {
            this.FStock = FStock;
        }

        public List<ValueVo> getFRange() {
            return FRange;
        }

        public void setFRange(List<ValueVo> FRange) {
            this.FRange = FRange;
        }

        public List<ValueVo> getFPriceType() {
            return FPriceType;
        }

        public void setFPriceType(List<ValueVo> FPriceType) {
            this.FPriceType = FPriceType;
        }

        public List<ValueVo> getFContainOrder() {
            return FContainOrder;
        }

        public void setFContainOrder(List<ValueVo> FContainOrder) {
            this.FContainOrder = FContainOrder;
        }
    }


    /**
     * 获取仓库列表
     */
    private void getStock() {
        // The callback writes pageData and creates the adapter; onClick and the menu cases test
        // pageData for null because they can run before this finishes.
        OkHttpHelper.request(Api.ckStockBalCondition(), new NetCallBack<ResponseVo<PageData>>() {
            @Override
            public void doSuccess(ResponseVo<PageData> json) {
                pageData = json.getData();
                // Marks a server warehouse as selected when its FValue1 equals that of any
                // warehouse saved in initPageData; for example, server rows A, B and C with a
                // saved B leaves only B checked.
                for (int i = 0; i < pageData.getFStock().size(); i++) {
                    ValueVo valueVo = pageData.getFStock().get(i);
                    for (int k = 0; k < initPageData.getFStock().size(); k++) {
                        if(initPageData.getFStock()!=null && initPageData.getFStock().get(k).getFValue1().equals(valueVo.getFValue1()))
                            valueVo.setSelect(true);
                    }
                }
                // The adapter gets the same list objects that select-all, clear-all, updateSelect
                // and getStockIds read and change.
                stockTermAdapter = new StockTermAdapter(pageData.getFStock(), StockDetailTermActivity.this, StockDetailTermActivity.this);
                lvStock.setAdapter(stockTermAdapter);

                // Fills a condition only when nothing is set yet, and then takes the first server
                // option; a saved value is never overwritten. The same rule applies to price type
                // and the customer-order option below.
                if(TextUtils.isEmpty(initPageData.getFRange())&& pageData.getFRange().size()>0){
                    initPageData.setFRange(pageData.getFRange().get(0).getFValue());
                    tvRange.setText(initPageData.getFRange());
                }
                if(TextUtils.isEmpty(initPageData.getFPriceType())&&pageData.getFPriceType().size()>0){
                    initPageData.setFPriceType(pageData.getFPriceType().get(0).getFValue());
                    tvPriceType.setText(initPageData.getFPriceType());
                }
                if(TextUtils.isEmpty(initPageData.getFContainOrder())&& pageData.getFContainOrder().size()>0){
                    initPageData.setFContainOrder(pageData.getFContainOrder().get(0).getFValue());
                    tvContainOrder.setText(initPageData.getFContainOrder());
                }
            }
        });
    }

    /**
     * Keeps the two date TextViews and the stored start and end dates in step; every time-range
     * preset goes through here.
     */
    protected void setDate(String dateStart, String dateEnd) {
        this.tvDateStart.setText(dateStart);
        this.tvDateEnd.setText(dateEnd);
        initPageData.setDateStart(dateStart);
        initPageData.setDateEnd(dateEnd);
    }


    @OnClick({R.id.ll_contain_order, R.id.ll_date_start,R.id.ll_date_end, R.id.ll_range, R.id.ll_date, R.id.ll_price_type,R.id.tv_time_range})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_date_start:
                // The picker opens on the date currently shown, read in yyyy/MM/dd, and the picked
                // date is written back in the same format to the view and to initPageData.
                PickerTimeUtil.initTimePickerView(StockDetailTermActivity.this, tvDateStart.getText().toString(),
                        "yyyy/MM/dd", new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                String date1 = TimeUtils.date2DateStr(date, "yyyy/MM/dd");
                                tvDateStart.setText(date1);
                                initPageData.setDateStart(date1);
                            }
                        }).show();
                break;
            case R.id.ll_date_end:
                PickerTimeUtil.initTimePickerView(StockDetailTermActivity.this, tvDateEnd.getText().toString(),
                        "yyyy/MM/dd", new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                String date1 = TimeUtils.date2DateStr(date, "yyyy/MM/dd");
                                tvDateEnd.setText(date1);
                                initPageData.setDateEnd(date1);
                            }
                        }).show();
                break;
            // Edits the single date condition, which is separate from the start and end range
            // above.
            case R.id.ll_date:
                PickerTimeUtil.initTimePickerView(StockDetailTermActivity.this, tvDate.getText().toString(),
                        "yyyy/MM/dd", new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                String date1 = TimeUtils.date2DateStr(date, "yyyy/MM/dd");
                                tvDate.setText(date1);
                                initPageData.setDate(date1);
                            }
                        }).show();
                break;
            case R.id.tv_time_range:
                ViewHelper.showMenuBottomDialog(dates, "日期段", this, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The chosen preset's label is shown as given; the dates it sets stay
                        // editable through the start and end pickers.
                        tvTimeRange.setText(dates.get(position).getFValue());
                        switch (position) {
                            case 0:
                                // 今天
                                setDate(TimeUtils.getTodayDate(),TimeUtils.getTodayDate());
                                break;
                            case 1:
                                // 昨天
                                setDate(TimeUtils.getYesterdayDate(-1),TimeUtils.getYesterdayDate(-1));
                                break;
                            case 2:
                                // 前天
                                setDate(TimeUtils.getYesterdayDate(-2),TimeUtils.getYesterdayDate(-2));
                                break;
                            case 3:
                                // 本月
                                setDate(TimeUtils.getCurrentMonthFirstDate(),TimeUtils.getTodayDate());
                                break;
                            case 4:
                                // 上月
                                setDate(TimeUtils.getPreviousMonthFirstDate(-1),TimeUtils.getPreviousMonthLastDate(-1));
                                break;
                            case 5:
                                // 上上月
                                setDate(TimeUtils.getPreviousMonthFirstDate(-2),TimeUtils.getPreviousMonthLastDate(-2));
                                break;
                            case 6:
                                // 本季
                                setDate(TimeUtils.getCurrentQuarterFirstDate(),TimeUtils.getTodayDate());
                                break;
                            case 7:
                                // 上季
                                setDate(TimeUtils.getPreviousQuarterFirstDate(-1),TimeUtils.getPreviousQuarterLastDate(-1));
                                break;
                            case 8:
                                // 上上季
                                setDate(TimeUtils.getPreviousQuarterFirstDate(-2),TimeUtils.getPreviousQuarterLastDate(-2));
                                break;
                            case 9:
                                // 本年
                                setDate(TimeUtils.getCurrentYearFirstDate(),TimeUtils.getTodayDate());
                                break;
                            case 10:
                                // 去年
                                setDate(TimeUtils.getPreviousYearFirstDate(-1),TimeUtils.getPreviousYearLastDate(-1));
                                break;
                            case 11:
                                // 前年
                                setDate(TimeUtils.getPreviousYearFirstDate(-2),TimeUtils.getPreviousYearLastDate(-2));
                                break;
                        }
                    }
                });
                break;
            case R.id.ll_price_type:
                // These three menus list server options, so they do nothing until getStock has
                // returned.
                if (pageData == null) break;
                ViewHelper.showMenuBottomDialog(pageData.getFPriceType(), "单价类型", this, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reads the item from the adapter's data rather than pageData, and stores
                        // only its FValue text as the condition.
                        ValueVo valueVo = (ValueVo) adapter.getData().get(position);
                        tvPriceType.setText(valueVo.getFValue());
                        initPageData.setFPriceType(valueVo.getFValue());
                    }
                });
                break;
            case R.id.ll_range:
                if (pageData == null) break;
                ViewHelper.showMenuBottomDialog(pageData.getFRange(), "显示范围", this, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ValueVo valueVo = (ValueVo) adapter.getData().get(position);
                        tvRange.setText(valueVo.getFValue());
                        initPageData.setFRange(valueVo.getFValue());
                    }
                });
                break;
            case R.id.ll_contain_order:
                if (pageData == null) break;
                // The picked FValue replaces the default set in getStock and is what the result
                // and stored conditions carry.
                ViewHelper.showMenuBottomDialog(pageData.getFContainOrder(), "显示客订+在途", this, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ValueVo valueVo = (ValueVo) adapter.getData().get(position);
                        tvContainOrder.setText(valueVo.getFValue());
                        initPageData.setFContainOrder(valueVo.getFValue());
                    }
                });
                break;
        }
    }
}
