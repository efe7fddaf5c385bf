/*
 * A screen for assigning one or more goods to a warehouse, an area and a place, with two place
 * slots held in `details`: the slave slot (tvStockArea/tvStockAreaPlace) and the aux slot
 * (tvStockArea1/tvStockAreaPlace1). onCreate reads the launch extras, then initPage either clears
 * both slots (several items chosen) or loads the current assignment from Api.GoodsAreaPlace. The
 * user fills the slots by scanning a code, by picking a warehouse or an area from menu dialogs
 * whose name lists are fetched once and cached, or by opening WmsStockAreaAct and handling its
 * result in onActResultOK. Submitting sends stockId, itemIdList and the four slot ids to
 * Api.GoodsAreaPlaceSet and posts event 1111.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanAct;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsGoodsStockVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsGoodsVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsStockVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.NetScanCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.utils.yzfutils.eventbus.EventBase;
import com.belralia.oms.utils.yzfutils.eventbus.EventBusManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WmsGoodsStockSetAct extends ScanAct {

    /**
     * Goods shown in the header; after a goods code is scanned, initPage overwrites its id, name,
     * barcode and image with the server's values.
     */
    private WmsGoodsVo item;
    /**
     * stockList and stockListStr are filled together in the same order, so a menu position indexes
     * both; a null stockListStr means the list is not loaded yet.
     */
    private List<WmsStockVo> stockList;
    /**
     * The area lists are reset to null whenever stockId changes, so the next area tap refetches
     * them for the new warehouse.
     */
    private List<WmsStockVo.StockArea> stockAreaList;
    private List<String> stockListStr;
    private List<String> stockAreaListStr;
    @BindView(R.id.ll_stock)
    LinearLayout llStock;
    /**
     * 0 means no warehouse is chosen; clickStockAre refuses to open the area menu in that case.
     */
    private int stockId;
    @BindView(R.id.tv_stock)
    TextView tvStock;

    @BindView(R.id.ll_stock_area_1)
    LinearLayout llStockArea1;
    @BindView(R.id.tv_stock_area_1)
    TextView tvStockArea1;
    @BindView(R.id.ll_stock_area_place_1)
    LinearLayout llStockAreaPlace1;
    @BindView(R.id.ll_stock_area)
    LinearLayout llStockArea;
    @BindView(R.id.tv_stock_area)
    TextView tvStockArea;
    @BindView(R.id.ll_stock_area_place)
    LinearLayout llStockAreaPlace;
    @BindView(R.id.tv_stock_area_place)
    TextView tvStockAreaPlace;
    @BindView(R.id.tv_stock_area_place_1)
    TextView tvStockAreaPlace1;
    @BindView(R.id.iv_stock_area_place_del)
    ImageView ivStockAreaPlaceDel;
    @BindView(R.id.iv_stock_area_place_del_1)
    ImageView ivStockAreaPlaceDel1;
    /**
     * Working assignment sent on submit; initPage replaces the whole object, so nothing should
     * keep a reference to an older instance.
     */
    private WmsGoodsStockVo.GoodsStockAreaPlaceDetails details = new WmsGoodsStockVo.GoodsStockAreaPlaceDetails();
    /**
     * Config flag. When 0, only the slave slot is shown, and scanned codes without "_" are treated
     * as goods codes; when non-zero, every scanned code is looked up as a place.
     */
    private int WqBhDisAuxQty;
    private DistributionVo.Config config;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_stock_title)
    TextView tvStockTitle;
    @BindView(R.id.tv_stock_area_title)
    TextView tvStockAreaTitle;
    @BindView(R.id.tv_stock_area_place_title)
    TextView tvStockAreaPlaceTitle;
    /**
     * Number of ids in itemIdList; above 1 means batch mode, where no current assignment is
     * loaded.
     */
    private int count;
    /**
     * Comma-separated item ids, e.g. "3,8,12" gives count 3. An empty string still splits to one
     * element, so count would be 1.
     */
    private String itemIdList;


    /**
     * Extra keys must match those read in onCreate. onCreate dereferences config, item and
     * itemIdList directly, so all three must be non-null.
     */
    public static void action(int stockId, String stockName, WmsGoodsVo item, String itemIdList, DistributionVo.Config config, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, WmsGoodsStockSetAct.class);
        intent.putExtra("config", config);
        intent.putExtra("stockId", stockId);
        intent.putExtra("stockName", stockName);
        intent.putExtra("itemIdList", itemIdList);
        intent.putExtra("item", item);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected CharSequence getTitleStr() {
        return "库位设置";
    }

    @Override
    protected int getContentView() {
        return R.layout.act_wms_goods_stock_set;
    }

    /**
     * Shows "扫描" as the top-right action; its click (tv_top_more) opens the scanner with request
     * code 1003.
     */
    @Override
    protected int isShowMoreText() {
        setShowMoreText("扫描");
        return 1;
    }

    /**
     * Results from the hardware scanner take the same path as camera results arriving in
     * onActResultOK under 1003.
     */
    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String result) {
                scan(result);
            }
        };
    }

    /**
     * Routes a code to a place lookup or a goods lookup. With the flag at 0, a code containing "_"
     * is looked up as a place and any other code goes to initPage as a goods code; with the flag
     * non-zero, every code is a place.
     */
    private void scan(String result) {
        if (result.contains("_")||WqBhDisAuxQty!=0){
            OkHttpHelper.request(Api.PlaceBarCodeName(result), new NetScanCallBack<ResponseVo<WmsStockVo.StockAreaPlace>>(mActivity) {
                @Override
                public void doSuccess(ResponseVo<WmsStockVo.StockAreaPlace> vo) {
                    super.doSuccess(vo);
                    WmsStockVo.StockAreaPlace data = vo.getData();
                    // Area type "整件区" always fills the aux slot and "散货区" always fills the slave
                    // slot; other types fall through to the flag and warehouse checks below.
                    if ("整件区".equals(data.getAreatype())) {
                        details.setFAuxAreaId(data.getAreaid());
                        details.setFAuxArea(data.getAreaname());
                        details.setFAuxPlaceId(data.getPlaceid());
                        details.setFAuxPlace(data.getName());
                        tvStockArea1.setText(details.getFAuxArea());
                        tvStockAreaPlace1.setText(details.getFAuxPlace());
                        ivStockAreaPlaceDel1.setVisibility(details.getFAuxPlaceId()>0?View.VISIBLE:View.GONE);
                    } else if ("散货区".equals(data.getAreatype())){
                        details.setFSlaveAreaId(data.getAreaid());
                        details.setFSlaveArea(data.getAreaname());
                        details.setFSlavePlaceId(data.getPlaceid());
                        details.setFSlavePlace(data.getName());
                        tvStockArea.setText(details.getFSlaveArea());
                        tvStockAreaPlace.setText(details.getFSlavePlace());
                        ivStockAreaPlaceDel.setVisibility(details.getFSlavePlaceId() > 0?View.VISIBLE:View.GONE);
                    } else if (WqBhDisAuxQty==0){
                        details.setFSlaveAreaId(data.getAreaid());
                        details.setFSlaveArea(data.getAreaname());
                        details.setFSlavePlaceId(data.getPlaceid());
                        details.setFSlavePlace(data.getName());
                        tvStockArea.setText(details.getFSlaveArea());
                        tvStockAreaPlace.setText(details.getFSlavePlace());
                        ivStockAreaPlaceDel.setVisibility(details.getFSlavePlaceId() > 0?View.VISIBLE:View.GONE);
                    } else if (stockId==data.getStockid()){
                        if (details.getFSlavePlaceId() > 0) {
                            details.setFAuxAreaId(data.getAreaid());
                            details.setFAuxArea(data.getAreaname());
                            details.setFAuxPlaceId(data.getPlaceid());
                            details.setFAuxPlace(data.getName());
                            tvStockArea1.setText(details.getFAuxArea());
                            tvStockAreaPlace1.setText(details.getFAuxPlace());
                            ivStockAreaPlaceDel1.setVisibility(details.getFAuxPlaceId()>0?View.VISIBLE:View.GONE);
                        } else {
                            details.setFSlaveAreaId(data.getAreaid());
                            details.setFSlaveArea(data.getAreaname());
                            details.setFSlavePlaceId(data.getPlaceid());
                            details.setFSlavePlace(data.getName());
                            tvStockArea.setText(details.getFSlaveArea());
                            tvStockAreaPlace.setText(details.getFSlavePlace());
                            ivStockAreaPlaceDel.setVisibility(details.getFSlavePlaceId() > 0?View.VISIBLE:View.GONE);
                        }
                    } else {
                        details.setFSlaveAreaId(data.getAreaid());
                        details.setFSlaveArea(data.getAreaname());
                        details.setFSlavePlaceId(data.getPlaceid());
                        details.setFSlavePlace(data.getName());
                        tvStockArea.setText(details.getFSlaveArea());
                        tvStockAreaPlace.setText(details.getFSlavePlace());
                        ivStockAreaPlaceDel.setVisibility(details.getFSlavePlaceId() > 0?View.VISIBLE:View.GONE);
                        details.setFAuxAreaId(0);
                        details.setFAuxArea("");
                        details.setFAuxPlaceId(0);
                        details.setFAuxPlace("");
                        tvStockArea1.setText(null);
                        tvStockAreaPlace1.setText(null);
                        ivStockAreaPlaceDel1.setVisibility(details.getFAuxPlaceId()>0?View.VISIBLE:View.GONE);
                    }
                    // This must run after the comparison at the branch above, which needs the
                    // previous stockId. The cached area lists belong to the old warehouse, so they
                    // are dropped.
                    stockId = data.getStockid();
                    tvStock.setText(data.getStockname());
                    stockAreaList=null;
                    stockAreaListStr=null;
                }
            });
        } else {
            initPage(result);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: config must be read before the flag, and count before initPage, which
        // branches on it.
        super.onCreate(savedInstanceState);
        config= (DistributionVo.Config) getIntent().getSerializableExtra("config");
        WqBhDisAuxQty = config.getConfig("WqBhDisAuxQty");
        item= (WmsGoodsVo) getIntent().getSerializableExtra("item");
        itemIdList = getIntent().getStringExtra("itemIdList");
        count = itemIdList.split(",").length;
        ImgLoad.loadImg(item.getFImageUrl(),ivImg,R.mipmap.ic_files_default);
        tvName.setText(item.getFName());
        tvCode.setText(item.getFBarCode());
        // Defaults to 0 when the extra is missing, which leaves the area menu blocked until a
        // warehouse is picked.
        stockId=getIntent().getIntExtra("stockId",0);
        tvStock.setText(getIntent().getStringExtra("stockName"));
        // The flag hides the second slot's rows (ll1, ll2) and retitles the remaining rows.
        if (WqBhDisAuxQty==0){
            tvStockTitle.setText("仓库：");
            tvStockAreaTitle.setText("库区：");
            tvStockAreaPlaceTitle.setText("库位：");
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
        }
        initPage("");
    }

    /**
     * An empty content loads the assignment by stockId and item id. A non-empty content is a
     * scanned goods code, and the response replaces the item being edited. While count is above 1,
     * this branch ignores content and only clears the slots.
     */
    private void initPage(String content) {
        if (count>1){
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(String.format("共选择%s个单品",count));
            // Batch mode: the slots are explicitly set to 0 and "", so a submit without picks
            // sends zero for all four ids.
            details = new WmsGoodsStockVo.GoodsStockAreaPlaceDetails();
            tvStockArea.setText(null);
            tvStockArea1.setText(null);
            tvStockAreaPlace.setText(null);
            tvStockAreaPlace1.setText(null);
            details.setFAuxPlaceId(0);
            details.setFAuxPlace("");
            details.setFSlavePlaceId(0);
            details.setFSlavePlace("");
            details.setFAuxAreaId(0);
            details.setFAuxArea("");
            details.setFSlaveAreaId(0);
            details.setFSlaveArea("");

            tvStockArea.setText(details.getFSlaveArea());
            tvStockArea1.setText(details.getFAuxArea());
            tvStockAreaPlace.setText(details.getFSlavePlace());
            tvStockAreaPlace1.setText(details.getFAuxPlace());
            ivStockAreaPlaceDel.setVisibility(details.getFSlavePlaceId()>0?View.VISIBLE:View.GONE);
            ivStockAreaPlaceDel1.setVisibility(details.getFAuxPlaceId()>0?View.VISIBLE:View.GONE);
        } else {
            // In single mode the server's details replace the local object, discarding any unsaved
            // picks.
            OkHttpHelper.request(Api.GoodsAreaPlace(stockId, item.getFItemId(),content), new NetCallBack<ResponseVo<WmsGoodsStockVo.GoodsStockAreaPlaceDetails>>(mActivity) {
                @Override
                public void doSuccess(ResponseVo<WmsGoodsStockVo.GoodsStockAreaPlaceDetails> vo) {
                    details = vo.getData();
                    // A scanned goods code narrows the screen to that one item: itemIdList becomes
                    // its id and count becomes 1, so a later submit touches only it.
                    if (!TextUtils.isEmpty(content)){
                        itemIdList = details.getFItemId()+"";
                        count = 1;
                        item.setFItemId(details.getFItemId());
                        item.setFName(details.getFItemName());
                        item.setFBarCode(details.getFBarCode());
                        item.setFImageUrl(details.getFImageUrl());
                        ImgLoad.loadImg(item.getFImageUrl(),ivImg,R.mipmap.ic_files_default);
                        tvName.setText(item.getFName());
                        tvCode.setText(item.getFBarCode());
                    }
                    tvStockArea.setText(details.getFSlaveArea());
                    tvStockArea1.setText(details.getFAuxArea());
                    tvStockAreaPlace.setText(details.getFSlavePlace());
                    tvStockAreaPlace1.setText(details.getFAuxPlace());
                    // The delete icons appear only when the slot holds a place id above 0, keeping
                    // icon visibility tied to the slot state.
                    ivStockAreaPlaceDel.setVisibility(details.getFSlavePlaceId()>0?View.VISIBLE:View.GONE);
                    ivStockAreaPlaceDel1.setVisibility(details.getFAuxPlaceId()>0?View.VISIBLE:View.GONE);
                }
            });
        }
    }

    @Override
    @OnClick({R.id.ll_stock, R.id.ll_stock_area, R.id.ll_stock_area_place, R.id.tv_submit,R.id.tv_top_more
            ,R.id.ll_stock_area_1,R.id.ll_stock_area_place_1,R.id.iv_stock_area_place_del,R.id.iv_stock_area_place_del_1
            ,R.id.iv_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_img:
                LargerImageActivity.action(item.getFImageUrl(),mActivity);
                break;
            case R.id.tv_top_more:// 扫描
                MipcaActivityCapture.action(mActivity, 1003);
                break;
            // The warehouse list is fetched on the first tap and reused afterwards; the dialog
            // opens only after the response arrives.
            case R.id.ll_stock:// 选择仓库
                if (stockListStr == null) {
                    OkHttpHelper.request(Api.stocklist(), new NetCallBack<ResponseVo<List<WmsStockVo>>>(mActivity) {
                        @Override
                        public void doSuccess(ResponseVo<List<WmsStockVo>> vo) {
                            stockList = vo.getData();
                            stockListStr = new ArrayList<>();
                            for (WmsStockVo stockVo : stockList) {
                                stockListStr.add(stockVo.getFName());
                            }
                            showStock();
                        }
                    });
                } else {
                    showStock();
                }
                break;
            case R.id.ll_stock_area:// 库区
                clickStockAre(0);
                break;
            case R.id.ll_stock_area_1:
                clickStockAre(1);
                break;
            case R.id.ll_stock_area_place:// 库位
                // Opens the place picker for the slave slot with the slot's current area; the
                // chosen place comes back under request 1001.
                WmsStockAreaAct.action(stockId,tvStock.getText().toString(),details.getFSlaveAreaId(),details.getFSlaveArea(),details.getFSlavePlace(), config, false,mActivity, 1001);
                break;
            case R.id.ll_stock_area_place_1:
                // Same picker for the aux slot, answered under request 1002.
                WmsStockAreaAct.action(stockId,tvStock.getText().toString(),details.getFAuxAreaId(),details.getFAuxArea(),details.getFAuxPlace(), config, false,mActivity, 1002);
                break;
            // Clearing a place leaves the slot's area unchanged.
            case R.id.iv_stock_area_place_del:
                details.setFSlavePlaceId(0);
                details.setFSlavePlace("");
                tvStockAreaPlace.setText(null);
                ivStockAreaPlaceDel.setVisibility(View.GONE);
                break;
            case R.id.iv_stock_area_place_del_1:
                details.setFAuxPlaceId(0);
                details.setFAuxPlace("");
                tvStockAreaPlace1.setText(null);
                ivStockAreaPlaceDel1.setVisibility(View.GONE);
                break;
            case R.id.tv_submit:// 提交
                // Sends whatever the slots hold, zeros included. On success, the warehouse and
                // item ids are posted as event 1111; the screen stays open.
                OkHttpHelper.request(Api.GoodsAreaPlaceSet(stockId, itemIdList,details.getFSlaveAreaId(),details.getFSlavePlaceId(),details.getFAuxAreaId(),details.getFAuxPlaceId()), new NetCallBack<ResponseVo>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo vo) {
                        toastSuccess("库位设置成功");
                        Map<String,String> map=new HashMap<>();
                        map.put("stockId",stockId+"");
                        map.put("itemIdList",itemIdList);
                        EventBusManager.sendEvent(new EventBase<>(1111,map));
                    }
                });
                break;
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        // 1003 carries the scanner text under "value"; 1001 and 1002 carry a picked place under
        // "item".
        switch (requestCode) {
            case 1003:
                scan(data.getStringExtra("value"));
                break;
            case 1001:
                WmsStockVo.StockAreaDetails slavePlace = (WmsStockVo.StockAreaDetails) data.getSerializableExtra("item");
                // The picker returns the id as a string; Integer.parseInt throws
                // NumberFormatException if it is not numeric. Only the place is updated here, not
                // the slot's area.
                details.setFSlavePlaceId(Integer.parseInt(slavePlace.getId()));
                details.setFSlavePlace(slavePlace.getName());
                tvStockAreaPlace.setText(details.getFSlavePlace());
                ivStockAreaPlaceDel.setVisibility(View.VISIBLE);
                break;
            case 1002:
                WmsStockVo.StockAreaDetails auxPlace = (WmsStockVo.StockAreaDetails) data.getSerializableExtra("item");
                details.setFAuxPlaceId(Integer.parseInt(auxPlace.getId()));
                details.setFAuxPlace(auxPlace.getName());
                tvStockAreaPlace1.setText(details.getFAuxPlace());
                ivStockAreaPlaceDel1.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * The position from the dialog indexes stockList because stockListStr was built from it in the
     * same order.
     */
    private void showStock() {
        ViewHelper.showMenuDialog(stockListStr, mActivity, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WmsStockVo stockVo = stockList.get(position);
                stockId = stockVo.getFItemId();
                tvStock.setText(stockVo.getFName());
                stockAreaList=null;
                stockAreaListStr=null;
                // A new warehouse drops the cached areas and reloads: in batch mode this clears
                // the slots, and in single mode it fetches the item's assignment in that
                // warehouse.
                initPage("");
            }
        });
    }

    /**
     * type 0 targets the slave slot and 1 the aux slot; both share one area list, fetched for the
     * current stockId.
     */
    private void clickStockAre(final int type) {
        if (stockId == 0) {
            toastFail("请先选择仓库");
            return;
        }
        if (stockAreaListStr == null) {
            OkHttpHelper.request(Api.stockArealist(0, 0, "", 0, stockId), new NetCallBack<ResponseVo<List<WmsStockVo.StockArea>>>(mActivity) {
                @Override
                public void doSuccess(ResponseVo<List<WmsStockVo.StockArea>> vo) {
                    stockAreaList = vo.getData();
                    stockAreaListStr = new ArrayList<>();
                    for (WmsStockVo.StockArea areaVo : stockAreaList) {
                        stockAreaListStr.add(areaVo.getFAreaName());
                    }
                    showStockArea(type);
                }
            });
        } else {
            showStockArea(type);
        }
    }

    /**
     * Choosing an area sets only the slot's area id and name; the slot's place is left as it was.
     */
    private void showStockArea(final int type) {
        ViewHelper.showMenuDialog(stockAreaListStr, mActivity, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WmsStockVo.StockArea areaVo = stockAreaList.get(position);
                if (type==0){
                    details.setFSlaveAreaId(areaVo.getFAreaID());
                    details.setFSlaveArea(areaVo.getFAreaName());
                    tvStockArea.setText(details.getFSlaveArea());
                } else{
                    details.setFAuxAreaId(areaVo.getFAreaID());
                    details.setFAuxArea(areaVo.getFAreaName());
                    tvStockArea1.setText(details.getFAuxArea());
                }
            }
        });
    }
}
