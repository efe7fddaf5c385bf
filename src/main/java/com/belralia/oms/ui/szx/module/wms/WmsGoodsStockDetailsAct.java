/*
 * Shows a stock ledger for one goods item: daily inbound, outbound and closing quantities between
 * two dates, optionally narrowed to a stock, an area within that stock and a place within that
 * area. Filter ids arrive through the launch intent, where 0 means no filter. Every change to a
 * filter or a date goes through initPage, which resends the request with the current ids and date
 * texts and passes the rows to initData. The three levels are nested, so changing or clearing one
 * level resets every level below it. Stock and area choices come from menu dialogs fed by lists
 * fetched on demand and cached, while the place is picked in another screen whose result returns
 * through onActResultOK.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsStockVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WmsGoodsStockDetailsAct extends ListRefreshAct<BaseAdapter<WmsVo.WmsGoodsStockDetails>> {


    @BindView(R.id.iv_stock)
    ImageView ivStock;
    @BindView(R.id.iv_stock_area)
    ImageView ivStockArea;
    @BindView(R.id.iv_stock_area_place)
    ImageView ivStockAreaPlace;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_stock_area)
    TextView tvStockArea;
    @BindView(R.id.tv_stock_area_place)
    TextView tvStockAreaPlace;
    @BindView(R.id.tv_date_1)
    TextView tvDate1;
    @BindView(R.id.tv_date_2)
    TextView tvDate2;
    /**
     * Passed through unchanged to the place picker opened from onClick.
     */
    private DistributionVo.Config config;
    /**
     * Current filter ids; 0 means that level is unfiltered and also hides its clear icon in
     * initPage.
     */
    private int stockId;
    private int stockAreaId;
    private int stockAreaPlaceId;
    /**
     * Names for the stock menu, built in the same order as stockList so one menu position indexes
     * both; null until the first fetch and never reset afterwards, so the stock list is fetched at
     * most once per screen.
     */
    private List<String> stockListStr;
    /**
     * Area names parallel to stockAreaList; set back to null whenever the stock changes so the
     * next tap refetches areas for the new stock.
     */
    private List<String> stockAreaListStr;
    private List<WmsStockVo> stockList;
    private List<WmsStockVo.StockArea> stockAreaList;
    /**
     * Goods item whose ledger is shown; supplies the image, name and barcode, and the item id sent
     * with each request.
     */
    private WmsVo.BaseGoods item;

    /**
     * The extra keys written here must match the keys read in onCreate; passing 0 as an id starts
     * that level unfiltered.
     */
    public static void action(DistributionVo.Config config, int stockId, String stockName, int stockAreaId, String stockAreaName,
                              int stockAreaPlaceId, String stockAreaPlaceName, WmsVo.BaseGoods item, Context mActivity) {
        Intent intent = new Intent(mActivity, WmsGoodsStockDetailsAct.class);
        intent.putExtra("config", config);
        intent.putExtra("stockId", stockId);
        intent.putExtra("stockName", stockName);
        intent.putExtra("stockAreaId", stockAreaId);
        intent.putExtra("stockAreaName", stockAreaName);
        intent.putExtra("stockAreaPlaceId", stockAreaPlaceId);
        intent.putExtra("stockAreaPlaceName", stockAreaPlaceName);
        intent.putExtra("item", item);
        mActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing int extras fall back to 0, so an absent id also starts that level unfiltered.
        config = (DistributionVo.Config) getIntent().getSerializableExtra("config");
        stockId = getIntent().getIntExtra("stockId", 0);
        stockAreaId = getIntent().getIntExtra("stockAreaId", 0);
        stockAreaPlaceId = getIntent().getIntExtra("stockAreaPlaceId", 0);
        item = (WmsVo.BaseGoods) getIntent().getSerializableExtra("item");

        String stockName = getIntent().getStringExtra("stockName");
        String stockAreaName = getIntent().getStringExtra("stockAreaName");
        String stockAreaPlaceName = getIntent().getStringExtra("stockAreaPlaceName");
        tvStock.setText(stockName);
        tvStockArea.setText(stockAreaName);
        tvStockAreaPlace.setText(stockAreaPlaceName);

        TextViewUtils.setTextViewUnderLine(tvStock);
        TextViewUtils.setTextViewUnderLine(tvStockArea);
        TextViewUtils.setTextViewUnderLine(tvStockAreaPlace);
        TextViewUtils.setTextViewUnderLine(tvDate1);
        TextViewUtils.setTextViewUnderLine(tvDate2);

        // The default range runs from seven days back up to today; both texts must be set before
        // initPage runs, because it reads them as request parameters.
        tvDate1.setText(TimeUtils.getPastDate(7));
        tvDate2.setText(TimeUtils.getCurrentDate("yyyy-MM-dd"));

        ImgLoad.loadImg(item.getFImageUrl(), ivImg, R.mipmap.ic_files_default);
        tvName.setText(item.getFName());
        tvCode.setText(item.getFBarCode());
        // First load, run only after the ids and dates are in place.
        initPage();
    }

    @Override
    protected BaseAdapter<WmsVo.WmsGoodsStockDetails> initAdapter() {
        // Each row fills five columns from one ledger record.
        return new BaseAdapter<WmsVo.WmsGoodsStockDetails>(R.layout.item_table_5) {
            @Override
            protected void convert(BaseMyViewHolder helper, WmsVo.WmsGoodsStockDetails item) {
                helper.setText(R.id.tv_1, item.getFDate())
                        .setText(R.id.tv_2, item.getFInQty())
                        .setText(R.id.tv_3, item.getFOutQty())
                        .setText(R.id.tv_4, item.getFEndQty())
                        .setText(R.id.tv_5, item.getFType());
                View view1 = helper.getView(R.id.tv_1);
                View view2 = helper.getView(R.id.fl_2);
                View view3 = helper.getView(R.id.fl_3);
                View view4 = helper.getView(R.id.fl_4);
                View view5 = helper.getView(R.id.fl_5);
                // The last row is highlighted
                int color = Color.parseColor(helper.getAdapterPosition() == getItemCount() - 1 ? "#FFFFF5ED" : "#FFFFFF");
                view1.setBackgroundColor(color);
                view2.setBackgroundColor(color);
                view3.setBackgroundColor(color);
                view4.setBackgroundColor(color);
                view5.setBackgroundColor(color);
            }
        };
    }

    @Override
    protected void initPage() {
        // A clear icon shows only while its level has a nonzero id.
        ivStock.setVisibility(stockId == 0 ? View.GONE : View.VISIBLE);
        ivStockArea.setVisibility(stockAreaId == 0 ? View.GONE : View.VISIBLE);
        ivStockAreaPlace.setVisibility(stockAreaPlaceId == 0 ? View.GONE : View.VISIBLE);
        // Sends the current ids, the item id and both date texts; each response replaces the list
        // through initData.
        OkHttpHelper.request(Api.GoodsStockMxz(stockId, stockAreaId, stockAreaPlaceId, item.getFItemId(), tvDate1.getText().toString(),
                tvDate2.getText().toString()),
                new NetCallBack<ResponseVo<List<WmsVo.WmsGoodsStockDetails>>>(elView) {
                    @Override
                    public void doSuccess(ResponseVo<List<WmsVo.WmsGoodsStockDetails>> response) {
                        initData(response.getData());
                    }
                });
    }

    @OnClick({R.id.iv_stock, R.id.iv_stock_area, R.id.iv_stock_area_place, R.id.tv_stock, R.id.tv_stock_area, R.id.tv_stock_area_place,
            R.id.tv_date_1, R.id.tv_date_2, R.id.iv_img})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_img:
                LargerImageActivity.action(item.getFImageUrl(), mActivity);
                break;
            case R.id.iv_stock:
                // Nothing to clear, so no reload is made.
                if (stockId == 0) {
                    return;
                }
                // Clearing the stock also drops the cached areas, which belong to that stock, and
                // resets area and place to unfiltered.
                stockId = 0;
                tvStock.setText("全部");
                stockAreaList = null;
                stockAreaListStr = null;

                stockAreaId = 0;
                tvStockArea.setText("全部");
                stockAreaPlaceId = 0;
                tvStockAreaPlace.setText("全部");

                initPage();
                break;
            case R.id.iv_stock_area:
                if (stockAreaId == 0) {
                    return;
                }
                // The areas stay cached because the stock is unchanged; only area and place are
                // reset.
                stockAreaId = 0;
                tvStockArea.setText("全部");
                stockAreaPlaceId = 0;
                tvStockAreaPlace.setText("全部");
                initPage();
                break;
            case R.id.iv_stock_area_place:
                if (stockAreaPlaceId == 0) {
                    return;
                }
                stockAreaPlaceId = 0;
                tvStockAreaPlace.setText("全部");
                initPage();
                break;
            case R.id.tv_stock:
                // The stock list is fetched only on the first tap; later taps reuse the cached
                // lists.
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
            case R.id.tv_stock_area:
                // Areas are fetched per stock, so a stock must be chosen first.
                if (stockId == 0) {
                    toastFail("请先选择仓库");
                    return;
                }
                if (stockAreaListStr == null) {
                    // Requests the areas of the current stock; the result stays cached until the
                    // stock changes or is cleared.
                    OkHttpHelper.request(Api.stockArealist(0, 0, "", 0, stockId),
                            new NetCallBack<ResponseVo<List<WmsStockVo.StockArea>>>(mActivity) {
                                @Override
                                public void doSuccess(ResponseVo<List<WmsStockVo.StockArea>> response) {
                                    stockAreaList = response.getData();
                                    // Prepends an entry with id 0 so the user can pick it to drop
                                    // the area filter; for example, two areas from the server give
                                    // a three-entry menu whose position 0 sets stockAreaId back to
                                    // 0.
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
            case R.id.tv_stock_area_place:
                if (stockId == 0) {
                    toastFail("请先选择仓库");
                    return;
                }
                // Places belong to an area, so both stock and area must be set before the picker
                // opens.
                if (stockAreaId == 0) {
                    toastFail("请先选择库区");
                    return;
                }
                // Request code 1001 is matched in onActResultOK, which applies the chosen place.
                WmsStockAreaAct.action(stockId, tvStock.getText().toString(), stockAreaId, tvStockArea.getText().toString(), "", config, false, mActivity, 1001);
                break;
            case R.id.tv_date_1:
                // The picker opens at the current text and writes back in the same yyyy-MM-dd form
                // that initPage sends.
                PickerTimeUtil.initForTimeRange(mActivity, tvDate1.getText().toString(), "yyyy-MM-dd", 1, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvDate1.setText(TimeUtils.date2DateStr(date, "yyyy-MM-dd"));
                        initPage();
                    }
                }).show();
                break;
            case R.id.tv_date_2:
                // Same flow as the start date, for the end of the range.
                PickerTimeUtil.initForTimeRange(mActivity, tvDate2.getText().toString(), "yyyy-MM-dd", 1, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvDate2.setText(TimeUtils.date2DateStr(date, "yyyy-MM-dd"));
                        initPage();
                    }
                }).show();
                break;
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        // Only the place picker's result is handled; the returned id is a string, and
        // Integer.parseInt throws NumberFormatException if it is not a decimal integer.
        if (requestCode == 1001) {
            WmsStockVo.StockAreaDetails item = (WmsStockVo.StockAreaDetails) data.getSerializableExtra("item");
            stockAreaPlaceId = Integer.parseInt(item.getId());
            tvStockAreaPlace.setText(item.getName());
            initPage();
        }
    }

    /**
     * Opens the stock menu; this list has no id-0 entry, so clearing the stock goes through the
     * clear icon instead.
     */
    private void showStock() {
        ViewHelper.showMenuDialog(stockListStr, mActivity, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes stockList directly, because the menu names were built from
                // it in the same order.
                WmsStockVo vo = stockList.get(position);
                stockId = vo.getFItemId();
                tvStock.setText(vo.getFName());
                // A new stock makes the cached areas, the chosen area and the chosen place invalid,
                // so all are reset before reloading.
                stockAreaList = null;
                stockAreaListStr = null;
                stockAreaId = 0;
                tvStockArea.setText("全部");
                stockAreaPlaceId = 0;
                tvStockAreaPlace.setText("全部");
                initPage();
            }
        });
    }

    /**
     * Opens the area menu; choosing an area resets only the place, and picking the id-0 entry
     * clears the area filter.
     */
    private void showStockArea() {
        ViewHelper.showMenuDialog(stockAreaListStr, mActivity, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WmsStockVo.StockArea vo = stockAreaList.get(position);
                stockAreaId = vo.getFAreaID();
                tvStockArea.setText(vo.getFAreaName());
                stockAreaPlaceId = 0;
                tvStockAreaPlace.setText("全部");
                initPage();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.act_wms_goods_stock_details;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "库存台账";
    }
}
