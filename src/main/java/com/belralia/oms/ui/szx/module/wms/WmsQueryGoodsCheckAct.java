/*
 * Shows a paged, filterable history of stock-count records and keeps its filters across launches.
 * onCreate restores worker, result range, warehouse, warehouse area and date range from
 * SharedPreferences, wires a debounced search box, then calls initPage. Every filter change writes
 * its id and label back to preferences and calls initPage again, which resets to page 0 and
 * requests Api.PdHistory with all current filters; loadMorePage sends the same filter set for
 * later pages. Warehouse and area choices come from lazily fetched lists cached in fields, and
 * because areas belong to a warehouse, changing or clearing the warehouse drops the area cache and
 * selection.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.Constant;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsGoodsVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsStockVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.SPManager;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 盘点历史
 */
public class WmsQueryGoodsCheckAct extends ListRefreshAct<BaseAdapter<WmsGoodsVo.QueryCheck>> {

    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.tv_worker)
    TextView tvWorker;
    @BindView(R.id.iv_worker)
    ImageView ivWorker;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.iv_stock)
    ImageView ivStock;
    @BindView(R.id.tv_stock_area)
    TextView tvStockArea;
    @BindView(R.id.iv_stock_area)
    ImageView ivStockArea;
    @BindView(R.id.tv_date_1)
    TextView tvDate1;
    @BindView(R.id.tv_date_2)
    TextView tvDate2;

    private int workId;//0为全部
    /**
     * Menu labels for the range filter; a label's position is used directly as the range value, so
     * this order must match the 0 to 3 meanings noted on range.
     */
    private List<String> rangeList;
    private int range;//0 全部 1 盘盈  2 盘亏 3 盈亏
    /**
     * Parallel to stockListStr: showStock uses the position picked in the names list as an index
     * into this list, so both must be built together and in the same order.
     */
    private List<WmsStockVo> stockList;
    /**
     * Null means the warehouse list has not been fetched yet; tapping the warehouse filter fetches
     * it first.
     */
    private List<String> stockListStr;
    private int stockId;//0为全部
    /**
     * Built for the current stockId only; it and stockAreaListStr are set back to null whenever
     * the warehouse changes or is cleared, so the next tap fetches areas for the new warehouse.
     */
    private List<WmsStockVo.StockArea> stockAreaList;
    private List<String> stockAreaListStr;
    private int stockAreaId;//0为全部


    /**
     * Created with no looper argument while the activity is being built, so it posts to the main
     * thread and the delayed initPage runs on the UI thread.
     */
    private final Handler searchHandler = new Handler();
    /**
     * Holds the most recently posted search so the next keystroke can cancel it before posting a
     * new one.
     */
    private Runnable searchRunnable;

    /**
     * Starts this screen with a title extra, which getTitleStr reads back as the toolbar text.
     */
    public static void action(String title, Context mContext) {
        Intent intent = new Intent(mContext, WmsQueryGoodsCheckAct.class);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_wms_query_goods_check;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));
        // Kept in index order; position 0 is "all", matching the default range of 0.
        rangeList = new ArrayList<>();
        rangeList.add("全部");
        rangeList.add("盘盈");
        rangeList.add("盘亏");
        rangeList.add("盈亏");
        // Each filter is stored as an id key plus a separate label key, and the two are always
        // written together below; an id of 0 means no filter for that field.
        workId = SPManager.getDefaultPre().getInt("WmsQueryGoodsCheckAct_workId", 0);
        range = SPManager.getDefaultPre().getInt("WmsQueryGoodsCheckAct_range", 0);
        stockId = SPManager.getDefaultPre().getInt("WmsQueryGoodsCheckAct_stockId", 0);
        stockAreaId = SPManager.getDefaultPre().getInt("WmsQueryGoodsCheckAct_stockAreaId", 0);
        // The first launch defaults to TimeUtils.getPastDate(7) through today's date in
        // yyyy-MM-dd, the same format the date pickers write.
        tvDate1.setText(SPManager.getDefaultPre().getString("WmsQueryGoodsCheckAct_tvDate1", TimeUtils.getPastDate(7)));
        tvDate2.setText(SPManager.getDefaultPre().getString("WmsQueryGoodsCheckAct_tvDate2", TimeUtils.getCurrentDate("yyyy-MM-dd")));
        tvWorker.setText(SPManager.getDefaultPre().getString("WmsQueryGoodsCheckAct_work", "全部"));
        tvRange.setText(SPManager.getDefaultPre().getString("WmsQueryGoodsCheckAct_rangeStr", "全部"));
        tvStock.setText(SPManager.getDefaultPre().getString("WmsQueryGoodsCheckAct_stock", "全部"));
        tvStockArea.setText(SPManager.getDefaultPre().getString("WmsQueryGoodsCheckAct_stockArea", "全部"));
        // The underline marks each filter text as tappable; the taps are handled in onClick.
        TextViewUtils.setTextViewUnderLine(tvRange);
        TextViewUtils.setTextViewUnderLine(tvWorker);
        TextViewUtils.setTextViewUnderLine(tvStock);
        TextViewUtils.setTextViewUnderLine(tvStockArea);
        TextViewUtils.setTextViewUnderLine(tvDate1);
        TextViewUtils.setTextViewUnderLine(tvDate2);
        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Each change cancels the pending search and posts a new one, so only a pause reloads;
            // with the 600 ms delay, keys at 0, 200 and 400 ms give one request at about 1000 ms.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入停止600ms后再刷新
                searchHandler.removeCallbacks(searchRunnable);
                searchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        initPage();
                    }
                };
                searchHandler.postDelayed(searchRunnable, Constant.SEARCH_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs after all filters are restored, so the first request already uses the persisted
        // values.
        initPage();
    }

    @Override
    protected CharSequence getTitleStr() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected BaseAdapter<WmsGoodsVo.QueryCheck> initAdapter() {
        // Each row shows the image, counted quantity, the getFQty value with a prefix and colour
        // chosen by status, position, creator, name, packages plus barcode, and stock quantity.
        return new BaseAdapter<WmsGoodsVo.QueryCheck>(R.layout.item_distribution_bill_entry_query_check) {
            @Override
            protected void convert(BaseMyViewHolder helper, WmsGoodsVo.QueryCheck item) {
                ImageView iv_img = helper.getView(R.id.iv_img);
                ImgLoad.loadImg(item.getFImageUrl(), iv_img, R.mipmap.ic_files_default);
                TextView qtyText2=helper.getView(R.id.tv_qty_2);
                String qtyFormat = "%s";
                // Status 1 shows green with the surplus prefix and status 2 shows red with the
                // loss prefix; any other status shows the bare value with no prefix.
                if (item.getFStatus() == 1) {
                    qtyText2.setTextColor(Color.parseColor("#81B826"));
                    qtyFormat = "盘盈：%s";
                } else if (item.getFStatus() == 2) {
                    qtyText2.setTextColor(Color.RED);
                    qtyFormat = "盘亏：%s";
                }
                helper.setTextAndGone(R.id.tv_qty_1, item.getFPdQty(), "盘点：%s")
                        .setTextAndGone(R.id.tv_qty_2,item.getFQty(),qtyFormat)
                        .setTextAndGone(R.id.tv_position, item.getFPlace())
                        .setTextAndGone(R.id.tv_worker, item.getFCreater())
                        .setText(R.id.tv_name, item.getFName())
                        .setText(R.id.tv_des, item.getFPackages() + "    " + item.getFBarCode())
                        .setText(R.id.tv_qty, "库存：" + item.getFStockQty());
            }
        };
    }

    @Override
    protected boolean isCanLoadMore() {
        // Returning true enables paging, so loadMorePage is called for pages after the first.
        return true;
    }

    @Override
    protected void initPage() {
        // Resets to the first page before the request so that a filter change reloads from page 0
        // rather than the page reached by scrolling.
        pageNo = 0;
        // Each clear icon shows only while its filter holds a non-zero id; every filter change
        // routes through here, so the icons stay in step with the ids.
        ivStock.setVisibility(stockId == 0 ? View.GONE : View.VISIBLE);
        ivStockArea.setVisibility(stockAreaId == 0 ? View.GONE : View.VISIBLE);
        ivWorker.setVisibility(workId == 0 ? View.GONE : View.VISIBLE);
        // Argument order is start date, end date, warehouse, area, worker, range, trimmed search
        // text, page. The result goes to initData, while loadMorePage sends its result to addData.
        OkHttpHelper.request(Api.PdHistory(tvDate1.getText().toString(), tvDate2.getText().toString(), stockId, stockAreaId, workId, range, etSearch.getTrimmedString(), pageNo), new NetCallBack<ResponseVo<List<WmsGoodsVo.QueryCheck>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<WmsGoodsVo.QueryCheck>> bean) {
                initData(bean.getData());
            }
        });
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig();
    }

    @Override
    protected void loadMorePage() {
        // Sends the same filters as initPage but does not reset pageNo; pageNo is the field shared
        // with initPage.
        OkHttpHelper.request(Api.PdHistory(tvDate1.getText().toString(), tvDate2.getText().toString(), stockId, stockAreaId, workId, range, etSearch.getTrimmedString(), pageNo), new NetCallBack<ResponseVo<List<WmsGoodsVo.QueryCheck>>>() {
            @Override
            public void doSuccess(ResponseVo<List<WmsGoodsVo.QueryCheck>> bean) {
                addData(bean.getData());
            }
        });
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        switch (requestCode) {
            // Request code 1001 pairs with the FilesAct.action10 call in onClick; the result
            // carries a BaseFilesVo under "object", and its FItemID becomes the worker id.
            case 1001: {
                BaseFilesVo filesVo = (BaseFilesVo) data.getSerializableExtra("object");
                workId = filesVo.getFItemID();
                tvWorker.setText(filesVo.getFName());
                SPManager.getDefaultPreEditor().putInt("WmsQueryGoodsCheckAct_workId", workId).commit();
                SPManager.getDefaultPreEditor().putString("WmsQueryGoodsCheckAct_work", tvWorker.getText().toString()).commit();
                initPage();
            }
            break;
        }
    }


    @Override
    @OnClick({R.id.iv_worker, R.id.tv_worker, R.id.tv_range, R.id.tv_stock, R.id.iv_stock, R.id.tv_stock_area, R.id.iv_stock_area, R.id.tv_date_1, R.id.tv_date_2})
    public void onClick(View view) {
        switch (view.getId()) {
            // The worker clear icon resets to all workers, saves that choice and reloads.
            case R.id.iv_worker: {
                workId = 0;
                tvWorker.setText("全部");
                SPManager.getDefaultPreEditor().putInt("WmsQueryGoodsCheckAct_workId", workId).commit();
                SPManager.getDefaultPreEditor().putString("WmsQueryGoodsCheckAct_work", tvWorker.getText().toString()).commit();
                initPage();
            }
            break;
            case R.id.tv_worker: {
                // Opens the worker picker, whose result arrives in onActResultOK under request
                // code 1001.
                FilesAct.action10("", mActivity, 1001);
            }
            break;
            case R.id.tv_range: {
                ViewHelper.showMenuDialog(rangeList, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tapped position becomes the range value sent to the server, so 1
                        // requests surplus records.
                        range = position;
                        tvRange.setText(rangeList.get(position));
                        SPManager.getDefaultPreEditor().putInt("WmsQueryGoodsCheckAct_range", range).commit();
                        SPManager.getDefaultPreEditor().putString("WmsQueryGoodsCheckAct_rangeStr", tvRange.getText().toString()).commit();
                        initPage();
                    }
                });
            }
            break;
            case R.id.tv_stock: {
                // stockListStr is assigned only inside doSuccess, so until a fetch succeeds every
                // tap sends a new request; after that the cached list is reused while the activity
                // lives.
                if (stockListStr == null) {
                    OkHttpHelper.request(Api.stocklist(), new NetCallBack<ResponseVo<List<WmsStockVo>>>(mActivity) {
                        @Override
                        public void doSuccess(ResponseVo<List<WmsStockVo>> bean) {
                            stockList = bean.getData();
                            stockListStr = new ArrayList<>();
                            for (WmsStockVo vo : stockList) {
                                stockListStr.add(vo.getFName());
                            }
                            showStock();
                        }
                    });
                } else {
                    showStock();
                }
            }
            break;
            case R.id.iv_stock: {
                // Clearing the warehouse also clears the area selection and the area cache,
                // because those areas were fetched for the old warehouse.
                stockId = 0;
                tvStock.setText("全部");
                stockAreaList = null;
                stockAreaListStr = null;
                stockAreaId = 0;
                tvStockArea.setText("全部");
                SPManager.getDefaultPreEditor().putInt("WmsQueryGoodsCheckAct_stockId", stockId).commit();
                SPManager.getDefaultPreEditor().putString("WmsQueryGoodsCheckAct_stock", tvStock.getText().toString()).commit();
                SPManager.getDefaultPreEditor().putInt("WmsQueryGoodsCheckAct_stockAreaId", stockAreaId).commit();
                SPManager.getDefaultPreEditor().putString("WmsQueryGoodsCheckAct_stockArea", tvStockArea.getText().toString()).commit();
                initPage();
            }
            break;
            case R.id.tv_stock_area: {
                // Areas are requested by warehouse id, so with no warehouse chosen the tap shows a
                // toast and does nothing else.
                if (stockId == 0) {
                    toastFail("请先选择仓库");
                    return;
                }
                if (stockAreaListStr == null) {
                    // The warehouse id is the last argument; the list is cached until the
                    // warehouse changes.
                    OkHttpHelper.request(Api.stockArealist(0, 0, "", 0, stockId), new NetCallBack<ResponseVo<List<WmsStockVo.StockArea>>>(mActivity) {
                        @Override
                        public void doSuccess(ResponseVo<List<WmsStockVo.StockArea>> bean) {
                            stockAreaList = bean.getData();
                            stockAreaListStr = new ArrayList<>();
                            for (WmsStockVo.StockArea vo : stockAreaList) {
                                stockAreaListStr.add(vo.getFAreaName());
                            }
                            showStockArea();
                        }
                    });
                } else {
                    showStockArea();
                }
            }
            break;
            case R.id.iv_stock_area: {
                // Clears only the area; the warehouse filter and the cached area list stay as they
                // are.
                stockAreaId = 0;
                tvStockArea.setText("全部");
                SPManager.getDefaultPreEditor().putInt("WmsQueryGoodsCheckAct_stockAreaId", stockAreaId).commit();
                SPManager.getDefaultPreEditor().putString("WmsQueryGoodsCheckAct_stockArea", tvStockArea.getText().toString()).commit();
                initPage();
            }
            break;
            case R.id.tv_date_1: {
                // The picker opens on the current start date, and the chosen date is stored in
                // yyyy-MM-dd, the same format sent to PdHistory.
                PickerTimeUtil.initForTimeRange(mActivity, tvDate1.getText().toString(), "yyyy-MM-dd", 1, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvDate1.setText(TimeUtils.date2DateStr(date, "yyyy-MM-dd"));
                        SPManager.getDefaultPreEditor().putString("WmsQueryGoodsCheckAct_tvDate1", tvDate1.getText().toString()).commit();
                        initPage();
                    }
                }).show();
            }
            break;
            case R.id.tv_date_2: {
                // Same flow as the start date, applied to the end date and its own preference key.
                PickerTimeUtil.initForTimeRange(mActivity, tvDate2.getText().toString(), "yyyy-MM-dd", 1, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvDate2.setText(TimeUtils.date2DateStr(date, "yyyy-MM-dd"));
                        SPManager.getDefaultPreEditor().putString("WmsQueryGoodsCheckAct_tvDate2", tvDate2.getText().toString()).commit();
                        initPage();
                    }
                }).show();
            }
            break;
        }
    }

    /**
     * The tapped position indexes stockList, which lines up with stockListStr because both were
     * built in one loop. Choosing a warehouse resets the area exactly as clearing the warehouse
     * does, then saves all four keys and reloads.
     */
    private void showStock() {
        ViewHelper.showMenuDialog(stockListStr, mActivity, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WmsStockVo vo = stockList.get(position);
                stockId = vo.getFItemId();
                tvStock.setText(vo.getFName());
                stockAreaList = null;
                stockAreaListStr = null;
                stockAreaId = 0;
                tvStockArea.setText("全部");
                SPManager.getDefaultPreEditor().putInt("WmsQueryGoodsCheckAct_stockId", stockId).commit();
                SPManager.getDefaultPreEditor().putString("WmsQueryGoodsCheckAct_stock", tvStock.getText().toString()).commit();
                SPManager.getDefaultPreEditor().putInt("WmsQueryGoodsCheckAct_stockAreaId", stockAreaId).commit();
                SPManager.getDefaultPreEditor().putString("WmsQueryGoodsCheckAct_stockArea", tvStockArea.getText().toString()).commit();
                initPage();
            }
        });
    }

    /**
     * The tapped position indexes stockAreaList, built in the same loop as stockAreaListStr; only
     * the area id and label are saved, and the warehouse choice is left unchanged.
     */
    private void showStockArea() {
        ViewHelper.showMenuDialog(stockAreaListStr, mActivity, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WmsStockVo.StockArea vo = stockAreaList.get(position);
                stockAreaId = vo.getFAreaID();
                tvStockArea.setText(vo.getFAreaName());
                SPManager.getDefaultPreEditor().putInt("WmsQueryGoodsCheckAct_stockAreaId", stockAreaId).commit();
                SPManager.getDefaultPreEditor().putString("WmsQueryGoodsCheckAct_stockArea", tvStockArea.getText().toString()).commit();
                initPage();
            }
        });
    }

}
