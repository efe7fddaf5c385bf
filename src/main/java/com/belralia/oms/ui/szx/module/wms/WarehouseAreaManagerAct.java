/*
 * Screen that lists warehouse goods and lets the user select rows, print labels for them or send
 * them on to a follow-up screen. The list comes from one of three paths in initPage: goods of a
 * fixed place passed in the intent, scanned goods of the current stock area, or a first lookup of
 * the user's own stock area that then reloads through the second path. Scans and typing both feed
 * the search box, whose changes trigger a debounced reload. The selection flag (checkbox) and the
 * scan flag (highlighted row) are separate per-item states, and selected() keeps the footer count
 * and buttons in step with the first.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListRefreshAct;
import com.belralia.oms.ui.szx.module.main.search.SearchGoodsAct;
import com.belralia.oms.ui.szx.module.print.PrintBluetoothAct;
import com.belralia.oms.ui.szx.module.print.PrintVo;
import com.belralia.oms.ui.szx.module.wms.vo.WarehouseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.XEditText;
import com.smart.library.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are WarehouseVo.OutOrderItem objects; the adapter's data list is the single source for
 * selection counts, printing and submitting.
 */
public class WarehouseAreaManagerAct extends ScanListRefreshAct<BaseAdapter<WarehouseVo.OutOrderItem>> {
    /**
     * Set either from the server's own-stock lookup or from the stock picker; while placeId is
     * empty, a non-null value makes initPage load that stock area's goods.
     */
    protected WarehouseVo.Stock currentStock;

    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.ll_stock_area)
    LinearLayout llStockArea;
    @BindView(R.id.tv_stock_area)
    TextView tvStockArea;
    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * When non-empty, switches the screen to place mode: header hidden, no refresh or paging, and
     * stock areas ignored.
     */
    private String placeId;
    /**
     * Names built from stockList in the same order, so a menu position indexes straight back into
     * stockList; fetched once and then reused.
     */
    private List<String> stockListStr;
    private List<WarehouseVo.Stock> stockList;

    // Debounces search input before reloading the list
    private final Handler searchHandler = new Handler();
    private Runnable searchRunnable;
    private final long searchDelay = 300L;

    /**
     * Index of the highlighted row, or -1 when none; reset by initData because positions from an
     * old list are meaningless after a reload.
     */
    protected int currentSelectPosition = -1;

    /**
     * Extras are read back in onCreate, initPage and getTitleStr; isGrant only controls whether
     * the submit button is shown.
     */
    public static void action(String title, String placeId, boolean isGrant, Context mContext) {
        Intent intent = new Intent(mContext, WarehouseAreaManagerAct.class);
        intent.putExtra("title", title);
        intent.putExtra("placeId", placeId);
        intent.putExtra("isGrant", isGrant);
        mContext.startActivity(intent);
    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String code) {
                // Setting the text fires the search box listener, so a scan reloads the list
                // through the same debounce as typing.
                etSearch.setText(code);
            }
        };
    }

    @Override
    protected BaseAdapter<WarehouseVo.OutOrderItem> initAdapter() {
        return new BaseAdapter<WarehouseVo.OutOrderItem>(R.layout.item_wms_warehouse_area_out_order) {
            @Override
            protected void convert(BaseMyViewHolder helper, WarehouseVo.OutOrderItem item) {
                LinearLayout ll_content = (LinearLayout) helper.getView(R.id.ll_content);
                // Yellow background marks the row flagged by setSelect; it is independent of the
                // checkbox icon below.
                ll_content.setBackgroundResource(item.isScan() ? R.drawable.img_bg_yellow_1_10 : R.drawable.img_bg_white_10);
                TextView tv_place = (TextView) helper.getView(R.id.tv_place);
                TextViewUtils.setText(tv_place, item.getFStorePlace());
                ImageView iv_img = (ImageView) helper.getView(R.id.iv_img);
                ImgLoad.loadImg(item.getFImageUrl(), iv_img, R.mipmap.ic_files_default);
                ImageView iv_select = (ImageView) helper.getView(R.id.iv_select);
                iv_select.setImageResource(item.isSelect() ? R.mipmap.ic_distribution_entry_select_1 : R.mipmap.ic_distribution_entry_select_2);
                helper.setText(R.id.tv_name, item.getFName()).setText(R.id.tv_code, item.getFBarCode());
                // Registered child clicks are routed to the OnItemChildClickListener set in
                // onCreate.
                helper.addOnClickListener(R.id.iv_select).addOnClickListener(R.id.iv_img);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        elView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        rvList.setBackgroundColor(Color.parseColor("#ECECEC"));
        placeId = getIntent().getStringExtra("placeId");
        boolean isGrant = getIntent().getBooleanExtra("isGrant", false);
        tvSubmit.setVisibility(isGrant ? View.VISIBLE : View.GONE);
        // Toggling the checkbox redraws only that row, recounts the footer, then moves the
        // highlight, which redraws the whole list.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                WarehouseVo.OutOrderItem item = listAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_select:
                        item.setSelect(!item.isSelect());
                        listAdapter.notifyItemChanged(position);
                        selected();
                        setSelect(position);
                        break;
                    case R.id.iv_img:
                        LargerImageActivity.action(item.getFImageUrl(), mActivity);
                        break;
                }
            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WarehouseVo.OutOrderItem item = listAdapter.getData().get(position);
                SearchGoodsAct.action(item.getFItemId(), mActivity);
                setSelect(position);
            }
        });
        // Each change cancels the pending reload and posts a new one, so typing "abc" quickly
        // queues three runnables but only the last runs, 300 ms after the final keystroke. Text
        // containing an apostrophe posts nothing, leaving the previous request pending.
        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().contains("'")) {
                    searchHandler.removeCallbacks(searchRunnable);
                    searchRunnable = new Runnable() {
                        @Override
                        public void run() {
                            initPage();
                        }
                    };
                    searchHandler.postDelayed(searchRunnable, searchDelay);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // First load; in stock mode with no stock yet, this starts the own-stock lookup.
        initPage();
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    /**
     * The branch order matters: placeId wins over currentStock, and only when both are absent does
     * it ask the server for the user's stock.
     */
    @Override
    protected void initPage() {
        if (!TextUtils.isEmpty(placeId)) {
            llHead.setVisibility(View.GONE);
            OkHttpHelper.request(Api.storePlaceGoodsList(placeId), new NetCallBack<ResponseVo<List<WarehouseVo.OutOrderItem>>>(elView) {
                @Override
                public void doSuccess(ResponseVo<List<WarehouseVo.OutOrderItem>> data) {
                    initData(data.getData());
                    // The footer is only ever made visible here, so it stays hidden until some
                    // load returns at least one row.
                    if (listAdapter.getData().size() > 0)
                        llFoot.setVisibility(View.VISIBLE);
                    selected();
                }
            });
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
        } else if (currentStock != null) {
            // A fresh search restarts paging; loadMorePage then continues from pageNo with the
            // same search text and stock id.
            pageNo = 0;
            OkHttpHelper.request(Api.scanGoodsList(etSearch.getTrimmedString(), currentStock.getFItemId(), pageNo), new NetCallBack<ResponseVo<List<WarehouseVo.OutOrderItem>>>(elView) {
                @Override
                public void doSuccess(ResponseVo<List<WarehouseVo.OutOrderItem>> data) {
                    initData(data.getData());
                    if (listAdapter.getData().size() > 0)
                        llFoot.setVisibility(View.VISIBLE);
                    selected();
                }
            });
        } else {
            OkHttpHelper.request(Api.getmyStock(), new NetCallBack<ResponseVo<WarehouseVo.Stock>>(mActivity) {
                @Override
                public void doSuccess(ResponseVo<WarehouseVo.Stock> data) {
                    // An id of 0 leaves currentStock null and just hides the empty layout, so no
                    // goods request is made.
                    if (data.getData().getFItemId() == 0) {
                        elView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    } else {
                        currentStock = data.getData();
                        tvStockArea.setText(currentStock.getFName());
                        // currentStock is now set, so this second call takes the stock branch and
                        // loads the goods.
                        initPage();
                    }
                }
            });
        }
    }

    @Override
    protected void initData(List list) {
        super.initData(list);
        currentSelectPosition = -1;
    }

    @Override
    protected boolean isCanLoadMore() {
        return true;
    }

    @Override
    protected void loadMorePage() {
        // Uses the current search text, so results appended here match the filter of the first
        // page.
        OkHttpHelper.request(Api.scanGoodsList(etSearch.getTrimmedString(), currentStock.getFItemId(), pageNo), new NetCallBack<ResponseVo<List<WarehouseVo.OutOrderItem>>>() {
            @Override
            public void doSuccess(ResponseVo<List<WarehouseVo.OutOrderItem>> data) {
                addData(data.getData());
            }
        });
    }

    @Override
    protected CharSequence getTitleStr() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected int getContentView() {
        return R.layout.act_wms_warehouse_area_manager;
    }

    @OnClick({R.id.ll_stock_area, R.id.tv_submit, R.id.tv_print})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_stock_area:
                // The stock list is requested only the first time; later taps reuse stockList and
                // stockListStr.
                if (stockListStr == null) {
                    OkHttpHelper.request(Api.stocklist(), new NetCallBack<ResponseVo<List<WarehouseVo.Stock>>>(mActivity) {
                        @Override
                        public void doSuccess(ResponseVo<List<WarehouseVo.Stock>> data) {
                            stockList = data.getData();
                            stockListStr = new ArrayList<>();
                            for (WarehouseVo.Stock stockAre : stockList) {
                                stockListStr.add(stockAre.getFName());
                            }
                            showStock();
                        }
                    });
                } else {
                    showStock();
                }
                break;
            case R.id.tv_print:
                // The callback yields the item id for checked rows and null for the rest, so only
                // selected goods are passed to list2String. The stock id falls back to 0 in place
                // mode.
                OkHttpHelper.request(Api.goodsLabelPrintData(ListUtils.list2String(listAdapter.getData(), new ListUtils.CallBack<WarehouseVo.OutOrderItem>() {
                    @Override
                    public Object getValue(WarehouseVo.OutOrderItem item) {
                        return item.isSelect() ? item.getFItemId() : null;
                    }
                }), currentStock == null ? 0 : currentStock.getFItemId()),
                        new NetCallBack<ResponseVo<ArrayList<List<PrintVo.Note>>>>(mActivity) {
                            @Override
                            public void doSuccess(ResponseVo<ArrayList<List<PrintVo.Note>>> data) {
                                PrintBluetoothAct.action(data.getData(), mActivity);
                            }
                        });
                break;
            case R.id.tv_submit:
                // Collects checked rows in list order; request code 1001 brings the result back to
                // onActResultOK.
                List<WarehouseVo.OutOrderItem> selectList = new ArrayList<>();
                for (WarehouseVo.OutOrderItem item : listAdapter.getData()) {
                    if (item.isSelect()) {
                        selectList.add(item);
                    }
                }
                WarehouseAreaOutOrderAct.action("物料移库", selectList, mActivity, 1001);
                break;
        }
    }

    private void showStock() {
        // The menu of stock areas opens only after the warning dialog is confirmed; picking one
        // replaces currentStock and reloads its goods.
        ViewHelper.showWarnDialog(isTipBack(), "数据未打印，是否重新选择库区？", mActivity, new ViewHelper.SimpleConfirmListener() {
            @Override
            public void confirm(TextView view) {
                ViewHelper.showMenuDialog(stockListStr, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        currentStock = stockList.get(position);
                        tvStockArea.setText(currentStock.getFName());
                        initPage();
                    }
                });
            }
        });
    }

    /**
     * Moves the highlight: sets the scan flag on the new row, clears it on the previous one, then
     * redraws and scrolls. Bounds checks skip stale indexes, and tapping the already highlighted
     * row does nothing.
     */
    public void setSelect(int position) {
        if (position != currentSelectPosition) {
            if (position >= 0 && position < listAdapter.getData().size()) {
                WarehouseVo.OutOrderItem item = listAdapter.getData().get(position);
                item.setScan(true);
            }
            if (currentSelectPosition >= 0 && currentSelectPosition < listAdapter.getData().size()) {
                WarehouseVo.OutOrderItem previousItem = listAdapter.getData().get(currentSelectPosition);
                previousItem.setScan(false);
            }
            currentSelectPosition = position;
            // A full redraw is needed because two rows, possibly far apart, change background.
            listAdapter.notifyDataSetChanged();
            rvList.scrollToPosition(position);
        }
    }

    /**
     * Counts checked rows on every call rather than tracking a running total, so it stays correct
     * after reloads and toggles; zero disables both print and submit.
     */
    private void selected() {
        int selectCount = 0;
        for (WarehouseVo.OutOrderItem item : listAdapter.getData()) {
            if (item.isSelect()) {
                selectCount++;
            }
        }
        tvPrint.setEnabled(selectCount > 0);
        tvSubmit.setEnabled(selectCount > 0);
        tvCount.setText(String.format("共选择%s条记录", selectCount));
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        switch (requestCode) {
            // The follow-up screen finished with OK, so the list is reloaded to reflect what was
            // submitted.
            case 1001:
                initPage();
                break;
        }
    }
}
