/*
 * Shows a pageable list of goods-movement history that can be filtered by a date range, a stock, a
 * stock area, a worker, a movement range and a search text. Every filter change stores the chosen
 * id and its label in preferences and then calls initPage, which restarts paging and requests the
 * first page with all filters at once; onCreate reads those keys back so the last filters come
 * back on the next launch. Stock and stock-area choices come from server lists that are loaded on
 * first use and then cached. The stock area depends on the stock, so changing or clearing the
 * stock clears the area and its cache. The worker comes back from another screen through
 * onActResultOK.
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
 * The adapter type is WmsGoodsVo.QueryCheck rows; loading, refresh and load-more hooks are
 * supplied to ListRefreshAct below.
 */
public class WmsQueryGoodsMoveAct extends ListRefreshAct<BaseAdapter<WmsGoodsVo.QueryCheck>> {

    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.iv_stock)
    ImageView ivStock;
    @BindView(R.id.tv_stock_area)
    TextView tvStockArea;
    @BindView(R.id.iv_stock_area)
    ImageView ivStockArea;
    @BindView(R.id.tv_worker)
    TextView tvWorker;
    @BindView(R.id.iv_worker)
    ImageView ivWorker;
    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.tv_date_1)
    TextView tvDate1;
    @BindView(R.id.tv_date_2)
    TextView tvDate2;
    @BindView(R.id.tv_range)
    TextView tvRange;


    /**
     * Kept in step with stockListStr: the dialog shows names, and the tapped position indexes back
     * into this list to get the id.
     */
    private List<WmsStockVo> stockList;
    private List<WmsStockVo.StockArea> stockAreaList;
    /**
     * An id of 0 means "no filter" for stock, area and worker; range is a position in rangeList,
     * so 0 is the first entry.
     */
    private int stockId, stockAreaId, workId, range;
    private List<String> rangeList;

    /**
     * A null value means the list has not been fetched yet; the next tap on the matching field
     * then loads it from the server.
     */
    private List<String> stockListStr, stockAreaListStr;

    /**
     * The title passed here is read back by getTitleStr, so any caller must supply it under the
     * "title" key.
     */
    public static void action(String deskTitle, Context context) {
        Intent intent = new Intent(context, WmsQueryGoodsMoveAct.class);
        intent.putExtra("title", deskTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));
        // The order here fixes the range codes sent to the server: position 0, 1 or 2 becomes the
        // range value in showMenuDialog's callback.
        rangeList = new ArrayList<>();
        rangeList.add("全部");
        rangeList.add("移入");
        rangeList.add("移出");

        // Restores the filters saved by the click handlers; ids default to 0 and labels to "全部",
        // which is what the clear icons also write back.
        workId = SPManager.getDefaultPre().getInt("WmsQueryGoodsMoveAct_workId", 0);
        range = SPManager.getDefaultPre().getInt("WmsQueryGoodsMoveAct_range", 0);
        stockId = SPManager.getDefaultPre().getInt("WmsQueryGoodsMoveAct_stockId", 0);
        stockAreaId = SPManager.getDefaultPre().getInt("WmsQueryGoodsMoveAct_stockAreaId", 0);
        // Without a saved value the range runs from TimeUtils.getPastDate(7) to today, both as
        // yyyy-MM-dd text, which is the form MoveHistory is given.
        tvDate1.setText(SPManager.getDefaultPre().getString("WmsQueryGoodsMoveAct_tvDate1", TimeUtils.getPastDate(7)));
        tvDate2.setText(SPManager.getDefaultPre().getString("WmsQueryGoodsMoveAct_tvDate2", TimeUtils.getCurrentDate("yyyy-MM-dd")));
        tvWorker.setText(SPManager.getDefaultPre().getString("WmsQueryGoodsMoveAct_work", "全部"));
        tvRange.setText(SPManager.getDefaultPre().getString("WmsQueryGoodsMoveAct_rangeStr", "全部"));
        tvStock.setText(SPManager.getDefaultPre().getString("WmsQueryGoodsMoveAct_stock", "全部"));
        tvStockArea.setText(SPManager.getDefaultPre().getString("WmsQueryGoodsMoveAct_stockArea", "全部"));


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

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce: reload only after typing pauses
                searchHandler.removeCallbacks(searchRunnable);
                searchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        initPage();
                    }
                };
                // Each keystroke cancels the pending reload, so only the last change inside
                // Constant.SEARCH_DELAY reaches initPage; the search text itself is not saved to
                // preferences.
                searchHandler.postDelayed(searchRunnable, Constant.SEARCH_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // First load runs after all filter views are filled, because initPage reads its request
        // parameters straight from those views and fields.
        initPage();
    }


    @Override
    protected int getContentView() {
        return R.layout.act_wms_query_goods_check;
    }

    @Override
    protected boolean isCanLoadMore() {
        return true;
    }

    @Override
    protected BaseAdapter<WmsGoodsVo.QueryCheck> initAdapter() {
        // Each row shows the item image, with a default drawable as fallback, plus creator, place,
        // name, qty and a line that joins packages and barcode.
        return new BaseAdapter<WmsGoodsVo.QueryCheck>(R.layout.item_distribution_bill_entry_query_move) {
            @Override
            protected void convert(BaseMyViewHolder helper, WmsGoodsVo.QueryCheck vo) {
                ImageView ivImg = helper.getView(R.id.iv_img);

                ImgLoad.loadImg(vo.getFImageUrl(), ivImg, R.mipmap.ic_files_default);


                helper.setTextAndGone(R.id.tv_position, "")
                        .setText(R.id.tv_worker, vo.getFCreater())
                        .setText(R.id.tv_move, vo.getFPlace())
                        .setText(R.id.tv_name, vo.getFName())
                        .setText(R.id.tv_des, vo.getFPackages() + "    " + vo.getFBarCode())
                        .setText(R.id.tv_qty, "数量：" + vo.getFQty());
            }
        };
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {

        return DividerItemDecoration.getBig();
    }

    @Override
    protected void initPage() {

        // Resetting the page before the request makes every filter change start from the first
        // page instead of appending to older results.
        pageNo = 0;

        // The clear icons appear only while their filter is set, so tapping a hidden icon never
        // happens for a 0 id.
        ivStock.setVisibility(stockId == 0 ? View.GONE : View.VISIBLE);
        ivStockArea.setVisibility(stockAreaId == 0 ? View.GONE : View.VISIBLE);
        ivWorker.setVisibility(workId == 0 ? View.GONE : View.VISIBLE);


        // The callback hands the first page to initData, which replaces the list; loadMorePage
        // below appends through addData instead.
        OkHttpHelper.request(Api.MoveHistory(tvDate1.getText().toString(), tvDate2.getText().toString(), stockId, stockAreaId, workId, range, etSearch.getTrimmedString(), pageNo),
                new NetCallBack<ResponseVo<List<WmsGoodsVo.QueryCheck>>>(elView) {
                    @Override
                    public void doSuccess(ResponseVo<List<WmsGoodsVo.QueryCheck>> response) {
                        initData(response.getData());
                    }
                });
    }

    @Override
    protected void loadMorePage() {
        // Sends the same filters as initPage with the current pageNo, so filter changes between
        // pages are picked up by the next load-more call.
        OkHttpHelper.request(Api.MoveHistory(tvDate1.getText().toString(), tvDate2.getText().toString(), stockId, stockAreaId, workId, range, etSearch.getTrimmedString(), pageNo),
                new NetCallBack<ResponseVo<List<WmsGoodsVo.QueryCheck>>>() {
                    @Override
                    public void doSuccess(ResponseVo<List<WmsGoodsVo.QueryCheck>> response) {
                        addData(response.getData());
                    }
                });
    }

    /**
     * Created at field initialisation, which runs before onCreate, so the text listener can use it
     * on the first keystroke.
     */
    private final Handler searchHandler = new Handler();
    private Runnable searchRunnable;


    @Override
    protected CharSequence getTitleStr() {
        return getIntent().getStringExtra("title");
    }

    @Override
    @OnClick({R.id.iv_stock, R.id.iv_stock_area, R.id.iv_worker, R.id.tv_date_1, R.id.tv_date_2, R.id.tv_stock, R.id.tv_stock_area, R.id.tv_worker, R.id.tv_range})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_stock:
                // The stock list is fetched once per activity instance; later taps reuse stockList
                // and stockListStr without a request.
                if (stockListStr == null) {
                    OkHttpHelper.request(Api.stocklist(), new NetCallBack<ResponseVo<List<WmsStockVo>>>(mActivity) {
                        @Override
                        public void doSuccess(ResponseVo<List<WmsStockVo>> response) {
                            stockList = response.getData();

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
                break;

            case R.id.iv_stock:
                // Clearing the stock also clears the area, because the area list belongs to one
                // stock; nulling the cache makes the next area tap fetch the areas again.
                if (stockId == 0) {
                    return;
                }

                stockId = 0;
                tvStock.setText("全部");
                stockAreaList = null;
                stockAreaListStr = null;
                stockAreaId = 0;
                tvStockArea.setText("全部");
                SPManager.getDefaultPreEditor().putInt("WmsQueryGoodsMoveAct_stockId", stockId).commit();
                SPManager.getDefaultPreEditor().putString("WmsQueryGoodsMoveAct_stock", tvStock.getText().toString()).commit();
                SPManager.getDefaultPreEditor().putInt("WmsQueryGoodsMoveAct_stockAreaId", stockAreaId).commit();
                SPManager.getDefaultPreEditor().putString("WmsQueryGoodsMoveAct_stockArea", tvStockArea.getText().toString()).commit();
                initPage();
                break;
            case R.id.iv_stock_area:
                if (stockAreaId == 0) {
                    return;
                }
                stockAreaId = 0;
                tvStockArea.setText("全部");
                SPManager.getDefaultPreEditor().putInt("WmsQueryGoodsMoveAct_stockAreaId", stockAreaId).commit();
                SPManager.getDefaultPreEditor().putString("WmsQueryGoodsMoveAct_stockArea", tvStockArea.getText().toString()).commit();
                initPage();
                break;
            // Unlike the other clear icons there is no early return for 0, but the icon is hidden
            // while workId is 0.
            case R.id.iv_worker:
                workId = 0;
                tvWorker.setText("全部");
                SPManager.getDefaultPreEditor().putInt("WmsQueryGoodsMoveAct_workId", workId).commit();
                SPManager.getDefaultPreEditor().putString("WmsQueryGoodsMoveAct_work", tvWorker.getText().toString()).commit();

                initPage();
                break;
            case R.id.tv_stock_area:
                // Areas are loaded per stock id, so the user is told to pick a stock first and no
                // request is made.
                if (stockId == 0) {
                    toastFail("请先选择仓库");
                    return;
                }
                if (stockAreaListStr == null) {
                    OkHttpHelper.request(Api.stockArealist(0, 0, "", 0, stockId), new NetCallBack<ResponseVo<List<WmsStockVo.StockArea>>>(mActivity) {
                        @Override
                        public void doSuccess(ResponseVo<List<WmsStockVo.StockArea>> response) {
                            stockAreaList = response.getData();
                            // A "全部" entry with id 0 is put at position 0, so picking it clears
                            // the area filter. Example: areas [A id 5, B id 8] become [全部 0, A 5,
                            // B 8]; tapping position 0 sets stockAreaId to 0 and hides the clear
                            // icon.
                            stockAreaList.add(0, new WmsStockVo.StockArea(0, "全部"));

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
                break;
            case R.id.tv_worker:
                // The request code 1001 must match the check in onActResultOK, or the picked
                // worker is ignored.
                FilesAct.action10("", mActivity, 1001);
                break;

            case R.id.tv_range:

                ViewHelper.showMenuDialog(rangeList, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tapped position is stored directly as the range code; choosing the
                        // third entry, "移出", sends range 2.
                        range = position;
                        tvRange.setText(rangeList.get(position));

                        SPManager.getDefaultPreEditor().putInt("WmsQueryGoodsMoveAct_range", range).commit();
                        SPManager.getDefaultPreEditor().putString("WmsQueryGoodsMoveAct_rangeStr", tvRange.getText().toString()).commit();
                        initPage();
                    }
                });
                break;


            case R.id.tv_date_1:
                // The picker opens at the date now shown and writes back in yyyy-MM-dd, so the
                // stored text keeps the same form on each pass.
                PickerTimeUtil.initForTimeRange(mActivity, tvDate1.getText().toString(), "yyyy-MM-dd", 1, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvDate1.setText(TimeUtils.date2DateStr(date, "yyyy-MM-dd"));


                        SPManager.getDefaultPreEditor().putString("WmsQueryGoodsMoveAct_tvDate1", tvDate1.getText().toString()).commit();

                        initPage();
                    }
                }).show();
                break;
            case R.id.tv_date_2:
                PickerTimeUtil.initForTimeRange(mActivity, tvDate2.getText().toString(), "yyyy-MM-dd", 1, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvDate2.setText(TimeUtils.date2DateStr(date, "yyyy-MM-dd"));

                        SPManager.getDefaultPreEditor().putString("WmsQueryGoodsMoveAct_tvDate2", tvDate2.getText().toString()).commit();

                        initPage();
                    }
                }).show();
                break;
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        // Only results for the worker picker are handled; the chosen record comes in the "object"
        // extra and gives both the id and the label.
        if (requestCode == 1001) {
            BaseFilesVo vo = (BaseFilesVo) data.getSerializableExtra("object");
            workId = vo.getFItemID();
            tvWorker.setText(vo.getFName());

            SPManager.getDefaultPreEditor().putInt("WmsQueryGoodsMoveAct_workId", workId).commit();
            SPManager.getDefaultPreEditor().putString("WmsQueryGoodsMoveAct_work", tvWorker.getText().toString()).commit();
            initPage();
        }
    }

    private void showStock() {
        ViewHelper.showMenuDialog(stockListStr, mActivity, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog lists stockListStr, built in the same order as stockList, so the
                // position selects the matching stock record.
                WmsStockVo vo = stockList.get(position);

                stockId = vo.getFItemId();
                tvStock.setText(vo.getFName());

                // A new stock makes the cached areas stale, so the area filter goes back to "全部"
                // and the area list is fetched again on the next tap.
                stockAreaList = null;
                stockAreaListStr = null;
                stockAreaId = 0;
                tvStockArea.setText("全部");
                SPManager.getDefaultPreEditor().putInt("WmsQueryGoodsMoveAct_stockId", stockId).commit();
                SPManager.getDefaultPreEditor().putString("WmsQueryGoodsMoveAct_stock", tvStock.getText().toString()).commit();
                SPManager.getDefaultPreEditor().putInt("WmsQueryGoodsMoveAct_stockAreaId", stockAreaId).commit();
                SPManager.getDefaultPreEditor().putString("WmsQueryGoodsMoveAct_stockArea", tvStockArea.getText().toString()).commit();
                initPage();
            }
        });
    }

    private void showStockArea() {
        ViewHelper.showMenuDialog(stockAreaListStr, mActivity, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions match stockAreaList because stockAreaListStr was built from it after
                // the "全部" entry was inserted.
                WmsStockVo.StockArea vo = stockAreaList.get(position);

                stockAreaId = vo.getFAreaID();
                tvStockArea.setText(vo.getFAreaName());
                SPManager.getDefaultPreEditor().putInt("WmsQueryGoodsMoveAct_stockAreaId", stockAreaId).commit();
                SPManager.getDefaultPreEditor().putString("WmsQueryGoodsMoveAct_stockArea", tvStockArea.getText().toString()).commit();
                initPage();
            }
        });
    }


}
