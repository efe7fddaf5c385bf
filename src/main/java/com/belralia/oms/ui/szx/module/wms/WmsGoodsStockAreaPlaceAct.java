/*
 * Lets the user pick a storage place for one goods entry of a warehouse order, then hands off to
 * the entry editor. action() either jumps straight to the editor when an outbound request already
 * names a place that has stock, or opens this activity with the order, goods, config and flags as
 * intent extras and the goods list kept in WmsModel. Paged place rows come from
 * Api.bhyhPlaceSelect, filtered by searchKey, which is set by the debounced search box, the
 * scanner callback or the scan-activity result. Tapping a row, or an exact barcode match, opens
 * the editor under request 1003, and the editor's OK result becomes this screen's result.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.szx.Constant;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListRefreshAct;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionEntryEditAct;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionEntryEditThAct;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsGoodsStockVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsModel;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.SoundUtils;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.XEditText;

import java.math.BigDecimal;
import java.util.List;

/**
 * 选库位
 */
public class WmsGoodsStockAreaPlaceAct extends ScanListRefreshAct<BaseSelectAdapter<WmsGoodsStockVo.GoodsStockAreaPlace>> {
    /**
     * Debounces search-box input: each change removes the pending searchRunnable and posts a new
     * one after Constant.SEARCH_DELAY, so only the last change in that window sends a request.
     */
    private final Handler searchHandler = new Handler();
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    private String goodsCode;
    /**
     * Filter sent with every place request: empty on first load, then taken from the trimmed
     * search text, a scanner callback or a scan result.
     */
    private String searchKey;
    private Runnable searchRunnable;
    /**
     * Read in onCreate for the wq_StorePlaceManager grant and forwarded unchanged to the editors
     * and the management screen.
     */
    private DistributionVo.Config config;
    private WmsVo.Order order;
    private WmsVo.Goods goods;
    /**
     * A type of 2 makes getUnCompleteAmount use FBhQtyV as the required quantity, and any other
     * value uses FOrderQtyV. A wq_StorePlaceManager value of 1, together with an order FTrantype
     * other than 2221, shows the manage text and the add button.
     */
    private int type, wq_StorePlaceManager;
    /**
     * Only the value "out" changes behaviour here. It enables the stock pre-check in action(),
     * hides the third column and shows the stock tips.
     */
    private String FQtyType;
    private boolean isDb;
    /**
     * Assigned once in onCreate and not recomputed afterwards, so every row's tip is judged
     * against the same value.
     */
    private BigDecimal unCompleteAmount;
    /**
     * Passed through WmsModel instead of the intent, then forwarded to the editors.
     */
    private List<WmsVo.Goods> goodsList;

    /**
     * A stock query runs first only when placeId is non-empty and FQtyType is "out". It requests
     * page 0 filtered by placeName, and a returned row with the same place id and positive stock
     * opens the editor directly, so this screen never appears. In every other case, including an
     * empty result or a matching row with zero stock, this activity is started for result with
     * requestCode.
     */
    public static void action(String goodsCode, String placeId, String placeName, String produceDate, int itemId, int type, String FQtyType, WmsVo.Goods goods, List<WmsVo.Goods> goodsList, WmsVo.Order order, DistributionVo.Config config, boolean isDb, Activity mContext, int requestCode) {
        if (!TextUtils.isEmpty(placeId) && "out".equals(FQtyType)) {
            //已带入库位时，先查询该库位是否有库存
            OkHttpHelper.request(Api.bhyhPlaceSelect(goods.getFItemId(), order.getFStockAreaIDOrStockId(), order.getFTrantype(), 0, placeName, FQtyType), new NetCallBack<ResponseVo<List<WmsGoodsStockVo.GoodsStockAreaPlace>>>(mContext) {
                @Override
                public void doSuccess(ResponseVo<List<WmsGoodsStockVo.GoodsStockAreaPlace>> vo) {
                    if (vo.getData().size() > 0) {
                        for (int j = 0; j < vo.getData().size(); j++) {
                            WmsGoodsStockVo.GoodsStockAreaPlace esp = vo.getData().get(j);
                            // Example: placeId "12" and a row with FPlaceId "12" and FStockQty "3"
                            // open the editor. The same row with stock "0" falls through to the
                            // picker. The return editor receives produceDate, while the normal
                            // editor gets an empty string in that slot.
                            if (esp.getFPlaceId().equals(placeId) && BigDecimalUtils.string2BigDecimal0(esp.getFStockQty()).doubleValue() > 0) {
                                //包含库位
                                if (order.isTh()) {
                                    //退货单
                                    DistributionEntryEditThAct.action(type, placeId, placeName, produceDate, "", goods.getFItemId(), goods.getFInterID(), goods.getFProduceDateMan(), order, goodsList, config, goodsCode, FQtyType, mContext, requestCode);
                                } else {
                                    //不是退货单
                                    DistributionEntryEditAct.action(type, placeId, placeName, "", "", goods.getFItemId(), goods.getFInterID(), goods.getFProduceDateMan(), order, goodsList, config, goodsCode, FQtyType, isDb, mContext, requestCode);
                                }
                                // Stops here so the picker launch after the loop is skipped.
                                return;
                            }
                        }
                        // No row for the preset place had stock, so the user chooses another place
                        // in the picker.
                        Intent intent = new Intent(mContext, WmsGoodsStockAreaPlaceAct.class);
                        intent.putExtra("goodsCode", goodsCode);
                        intent.putExtra("order", order);
                        intent.putExtra("type", type);
                        intent.putExtra("isDb", isDb);
                        intent.putExtra("FQtyType", FQtyType);
                        intent.putExtra("config", config);
                        intent.putExtra("entry", goods);
                        WmsModel.setGoodsList(goodsList);
                        mContext.startActivityForResult(intent, requestCode);
                    } else {
                        // The query returned no places; the picker is opened anyway.
                        Intent intent = new Intent(mContext, WmsGoodsStockAreaPlaceAct.class);
                        intent.putExtra("goodsCode", goodsCode);
                        intent.putExtra("order", order);
                        intent.putExtra("type", type);
                        intent.putExtra("isDb", isDb);
                        intent.putExtra("FQtyType", FQtyType);
                        intent.putExtra("config", config);
                        intent.putExtra("entry", goods);
                        WmsModel.setGoodsList(goodsList);
                        mContext.startActivityForResult(intent, requestCode);
                    }

                }
            });
        } else {
            // There is no preset place, or the flow is not outbound, so the picker opens without a
            // pre-check.
            Intent intent = new Intent(mContext, WmsGoodsStockAreaPlaceAct.class);
            intent.putExtra("goodsCode", goodsCode);
            intent.putExtra("order", order);
            intent.putExtra("type", type);
            intent.putExtra("isDb", isDb);
            intent.putExtra("FQtyType", FQtyType);
            intent.putExtra("config", config);
            intent.putExtra("entry", goods);
            WmsModel.setGoodsList(goodsList);
            mContext.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected BaseSelectAdapter<WmsGoodsStockVo.GoodsStockAreaPlace> initAdapter() {
        return new BaseSelectAdapter<WmsGoodsStockVo.GoodsStockAreaPlace>(R.layout.item_table_4_1_1) {
            @Override
            protected void convert(BaseMyViewHolder helper, WmsGoodsStockVo.GoodsStockAreaPlace item) {
                helper.setTextZero2Empty(R.id.tv_3, item.getFItemsCount())
                        .setText(R.id.tv_1, item.getFName())
                        .setText(R.id.tv_2, item.getFStockQtyTxt())
                        .setText(R.id.tv_4, item.getFProduceDate());
                TextView tv1 = helper.getView(R.id.tv_1);
                TextView tv2 = helper.getView(R.id.tv_2);
                TextView tv3 = helper.getView(R.id.tv_3);
                FrameLayout fl2 = helper.getView(R.id.fl_2);
                FrameLayout fl3 = helper.getView(R.id.fl_3);
                FrameLayout fl4 = helper.getView(R.id.fl_4);
                // Even and odd adapter positions get two alternating background colours across all
                // four cells, which stripes the table.
                if (helper.getAdapterPosition() % 2 == 0) {
                    tv1.setBackgroundColor(Color.parseColor("#ffffff"));
                    fl2.setBackgroundColor(Color.parseColor("#ffffff"));
                    fl3.setBackgroundColor(Color.parseColor("#ffffff"));
                    fl4.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    tv1.setBackgroundColor(Color.parseColor("#f5f5f5"));
                    fl2.setBackgroundColor(Color.parseColor("#f5f5f5"));
                    fl3.setBackgroundColor(Color.parseColor("#f5f5f5"));
                    fl4.setBackgroundColor(Color.parseColor("#f5f5f5"));
                }
                // Places whose FCommon is 1 get a distinct name colour.
                if (item.getFCommon() == 1) {
                    tv1.setTextColor(Color.parseColor("#ff50b100"));
                } else {
                    tv1.setTextColor(Color.parseColor("#ff333333"));
                }
                if ("out".equals(FQtyType)) {
                    //出库时隐藏单品栏
                    fl3.setVisibility(View.GONE);
                    TextView tvTip = helper.getView(R.id.tv_2_tip);
                    //库存满足未完成数量时标注充足，否则有库存时标注有货
                    BigDecimal stockQty = BigDecimalUtils.string2BigDecimal0(item.getFStockQty());
                    // Example: with unCompleteAmount 5, stock 8 shows the sufficient tip, stock 3
                    // shows the in-stock tip and stock 0 hides the tip. When unCompleteAmount is
                    // zero or negative the first branch never applies, so any positive stock shows
                    // the in-stock tip.
                    if (stockQty.compareTo(unCompleteAmount) >= 0 && unCompleteAmount.doubleValue() > 0) {
                        tvTip.setVisibility(View.VISIBLE);
                        tvTip.setText("充足");
                        tvTip.setTextColor(Color.parseColor("#ff2fb535"));
                        tvTip.setBackgroundColor(Color.parseColor("#DFF5E0"));
                    } else if (stockQty.doubleValue() > 0) {
                        tvTip.setVisibility(View.VISIBLE);
                        tvTip.setText("有货");
                        tvTip.setTextColor(Color.parseColor("#EE7900"));
                        tvTip.setBackgroundColor(Color.parseColor("#FFE9D1"));
                    } else {
                        tvTip.setVisibility(View.GONE);
                    }
                } else {
                    fl3.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    /**
     * 获取未完成数量
     */
    protected BigDecimal getUnCompleteAmount() {
        // Required quantity minus getSum(). Example: FBhQtyV "10" with detail quantities "4" and
        // "3" gives 3. The result can be zero or negative once the details reach or exceed the
        // requirement.
        if (type == 2) {
            return BigDecimalUtils.string2BigDecimal0(goods.getFBhQtyV())
                    .subtract(getSum());
        } else {
            return BigDecimalUtils.string2BigDecimal0(goods.getFOrderQtyV())
                    .subtract(getSum());
        }
    }

    /**
     * 获得当前已选择库位的数量合计
     */
    protected BigDecimal getSum() {
        // Adds up every detail quantity of the goods, parsing each one with string2BigDecimal0; a
        // null detail list yields 0.
        BigDecimal decimal = new BigDecimal(0);
        if (goods.getFQtyDetailList() != null) {
            for (int i = 0; i < goods.getFQtyDetailList().size(); i++) {
                decimal = decimal.add(BigDecimalUtils.string2BigDecimal0(goods.getFQtyDetailList().get(i).getFQty()));
            }
        }
        return decimal;
    }

    @Override
    protected void onRefreshPage() {
        // Takes the current trimmed box text before the base refresh, so pull-to-refresh reloads
        // with whatever is typed.
        searchKey = etSearch.getTrimmedString();
        super.onRefreshPage();
    }

    @Override
    protected void initPage() {
        // Every search, scan or refresh restarts from page 0, and initData replaces the list.
        pageNo = 0;
        OkHttpHelper.request(Api.bhyhPlaceSelect(goods.getFItemId(), order.getFStockAreaIDOrStockId(), order.getFTrantype(), pageNo, searchKey, FQtyType), new NetCallBack<ResponseVo<List<WmsGoodsStockVo.GoodsStockAreaPlace>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<WmsGoodsStockVo.GoodsStockAreaPlace>> vo) {
                // The header row is shown only when at least one place came back.
                if (vo.getData().size() > 0) {
                    flHead.setVisibility(View.VISIBLE);
                    initData(vo.getData());
                    boolean found = false;
                    //满足条件，直接跳转到修改页面
                    if (!TextUtils.isEmpty(searchKey) && searchKey.contains("_")) {
                        for (int i = 0; i < listAdapter.getData().size(); i++) {
                            WmsGoodsStockVo.GoodsStockAreaPlace esp = listAdapter.getData().get(i);
                            if (esp.getFBarCode().equals(searchKey)) {
                                SoundUtils.playRightTips();
                                actionEdit(esp);
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            SoundUtils.playErrorTips();
                        }
                    }
                } else {
                    flHead.setVisibility(View.GONE);
                    initData(vo.getData());
                }
            }
        });
    }

    @Override
    protected void loadMorePage() {
        OkHttpHelper.request(Api.bhyhPlaceSelect(goods.getFItemId(), order.getFStockAreaIDOrStockId(), order.getFTrantype(), pageNo, searchKey, FQtyType), new NetCallBack<ResponseVo<List<WmsGoodsStockVo.GoodsStockAreaPlace>>>() {
            @Override
            public void doSuccess(ResponseVo<List<WmsGoodsStockVo.GoodsStockAreaPlace>> vo) {
                // Appends the next page, using the same item, area, transaction type, key and
                // FQtyType as initPage.
                addData(vo.getData());
            }
        });
    }

    @Override
    protected int isShowMoreText() {
        setShowMoreText("管理");
        // Uses the same test that sets ivAdd visibility in onCreate, so the manage text and the
        // add button appear together.
        return wq_StorePlaceManager == 1 && order.getFTrantype() != 2221 ? 1 : 0;
    }

    @Override
    protected int isShowMoreImg() {
        setShowMoreImg("扫描");
        // The scan icon is always shown; tapping it starts the capture screen under request 1001.
        return 1;
    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String value) {
                // Scanned values skip the search box and the debounce and reload at once; the box
                // text is left as it was.
                searchKey = value;
                initPage();
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        goodsCode = getIntent().getStringExtra("goodsCode");
        isDb = getIntent().getBooleanExtra("isDb", false);
        FQtyType = getIntent().getStringExtra("FQtyType");
        order = (WmsVo.Order) getIntent().getSerializableExtra("order");
        goods = (WmsVo.Goods) getIntent().getSerializableExtra("entry");
        goodsList = WmsModel.getGoodsList();
        type = getIntent().getIntExtra("type", 0);
        config = (DistributionVo.Config) getIntent().getSerializableExtra("config");
        // config is dereferenced immediately, so the launching intent must carry it, as action()
        // does on every path.
        wq_StorePlaceManager = config.getGrant("wq_StorePlaceManager");
        super.onCreate(savedInstanceState);
        // Computed once here; rows drawn later compare their stock against this value.
        unCompleteAmount = getUnCompleteAmount();
        ImgLoad.loadImg(goods.getFImageUrl(), ivImg, R.mipmap.ic_files_default);
        tvName.setText(goods.getFName());
        // Shows the barcode and the package text separated by three spaces.
        tvCode.setText(goods.getFBarCode() + "   " + goods.getFPackages());
        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text containing an apostrophe schedules no search, and any search already
                // pending is left to run.
                if (s.toString().contains("'")) {
                    return;
                }
                searchHandler.removeCallbacks(searchRunnable);
                searchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        searchKey = etSearch.getTrimmedString();
                        initPage();
                    }
                };
                searchHandler.postDelayed(searchRunnable, Constant.SEARCH_DELAY);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivAdd.setVisibility(wq_StorePlaceManager == 1 && order.getFTrantype() != 2221 ? View.VISIBLE : View.GONE);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WmsGoodsStockVo.GoodsStockAreaPlace esp = listAdapter.getData().get(position);
                // Tapping the row named "未收货" does nothing; every other row opens the editor.
                if ("未收货".equals(esp.getFName())) {
                    return;
                }
                actionEdit(esp);
            }
        });
        // The header is added once before the first load, and initPage then shows or hides flHead
        // depending on the results.
        initHead();
        // Starts with an unfiltered first page.
        searchKey = "";
        initPage();
    }

    private void initHead() {
        // Builds the column-title row from item_table_4_1 with one shared background colour. Its
        // third column follows the same outbound rule as the rows, so the header and the cells
        // line up.
        View head = View.inflate(mActivity, R.layout.item_table_4_1, null);
        FrameLayout fl3 = head.findViewById(R.id.fl_3);
        TextView tv1 = head.findViewById(R.id.tv_1);
        TextView tv2 = head.findViewById(R.id.tv_2);
        TextView tv3 = head.findViewById(R.id.tv_3);
        TextView tv4 = head.findViewById(R.id.tv_4);
        tv1.setText("库位");
        tv2.setText("库存");
        tv3.setText("单品");
        tv4.setText("备注");
        if ("out".equals(FQtyType)) {
            //出库时隐藏单品栏
            fl3.setVisibility(View.GONE);
        } else {
            fl3.setVisibility(View.VISIBLE);
        }
        head.findViewById(R.id.tv_1).setBackgroundColor(Color.parseColor("#FFEAD5"));
        head.findViewById(R.id.fl_2).setBackgroundColor(Color.parseColor("#FFEAD5"));
        head.findViewById(R.id.fl_3).setBackgroundColor(Color.parseColor("#FFEAD5"));
        head.findViewById(R.id.fl_4).setBackgroundColor(Color.parseColor("#FFEAD5"));
        flHead.addView(head);
    }

    private void actionEdit(WmsGoodsStockVo.GoodsStockAreaPlace esp) {
        // Return orders open the return editor with the row's produce date. Other orders open the
        // normal editor with a blank date and the isDb flag. Both use request 1003, whose OK
        // result is forwarded in onActResultOK.
        if (order.isTh()) {
            //退货单
            DistributionEntryEditThAct.action(type, esp.getFPlaceId(), esp.getFName(), esp.getFProduceDate(), "", goods.getFItemId(), goods.getFInterID(), goods.getFProduceDateMan(), order, goodsList, config, goodsCode, FQtyType, mActivity, 1003);
        } else {
            //不是退货单
            DistributionEntryEditAct.action(type, esp.getFPlaceId(), esp.getFName(), "",
                    "", goods.getFItemId(), goods.getFInterID(), goods.getFProduceDateMan(), order, goodsList, config, goodsCode, FQtyType, isDb, mActivity, 1003);
        }
    }

    @Override
    @OnClick({R.id.iv_add, R.id.iv_top_more, R.id.tv_top_more})
    public void onClick(View view) {
        // iv_top_more opens the camera scanner under 1001. tv_top_more opens place management
        // without waiting for a result. iv_add opens the add-place screen for the order's stock
        // area under 1002.
        switch (view.getId()) {
            case R.id.iv_top_more:
                MipcaActivityCapture.action(mActivity, 1001);
                break;
            case R.id.tv_top_more:
                //管理
                WmsStockAreaAct.action(config, mActivity);
                break;
            case R.id.iv_add:
                WmsStockAreaAddAct.action("0", order.getFStockAreaID(), order.getFStockArea(), 1, mActivity, 1002);
                break;
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        switch (requestCode) {
            case 1001:
                //扫一扫完成
                searchKey = data.getStringExtra("value");
                initPage();
                break;
            case 1002:
                //新储位新增完成
                String placeId = data.getStringExtra("placeId");
                String number = data.getStringExtra("number");
                String name = data.getStringExtra("name");
                String barCode = data.getStringExtra("barCode");
                String stock = data.getStringExtra("stock");
                // The new place is inserted locally without a reload. With no row selected (-1),
                // addData gets no position; otherwise it is placed at the selected index.
                WmsGoodsStockVo.GoodsStockAreaPlace esp = new WmsGoodsStockVo.GoodsStockAreaPlace();
                esp.setFPlaceId(placeId);
                esp.setFNumber(number);
                esp.setFName(name);
                esp.setFBarCode(barCode);
                //插入到对应的位置上
                if (listAdapter.getCurrentSelectPosition() == -1) {
                    addData(esp);
                } else {
                    addData(esp, listAdapter.getCurrentSelectPosition());
                }
                break;
            case 1003:
                // The editor's result data goes straight back to whoever launched this picker,
                // then the picker closes.
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    @Override
    protected CharSequence getTitleStr() {
        return "选择库位";
    }

    @Override
    protected int getContentView() {
        return R.layout.act_wms_goods_stock_area_place;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // No divider is used; the striping in convert separates the rows instead.
        return null;
    }

    @Override
    protected boolean isCanLoadMore() {
        // Enables paging, so loadMorePage fetches further pages.
        return true;
    }


}
