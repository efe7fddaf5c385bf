/*
 * Shows a paged list of goods stock filtered by warehouse, warehouse area, stock range and a
 * search key, and remembers each chosen filter in the default shared preferences. onCreate
 * restores the filters and calls initPage, which resets pageNo to 0 and replaces the list;
 * loadMorePage appends further pages using the same filters. The search key can come from the
 * debounced search box, the scan callback or the scanner's activity result, and each of these
 * paths ends in initPage. Tapping a row opens an action menu that starts related screens or
 * fetches label print data, and tapping the thumbnail opens the larger image.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.szx.Constant;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListRefreshAct;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.main.search.SearchGoodsAct;
import com.belralia.oms.ui.szx.module.print.PrintBluetoothAct;
import com.belralia.oms.ui.szx.module.print.PrintVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsGoodsVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsStockVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.SPManager;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存查询
 */

public class WmsQueryAct extends ScanListRefreshAct<BaseSelectAdapter<WmsVo.GoodsQuery>> {
    /**
     * Text sent with every page request. It is overwritten by the box, by scan results, and set to
     * empty in onCreate before the first load.
     */
    private String searchKey;
    /**
     * 0 stands for the "all warehouses" entry that onClick inserts at the top of the fetched list;
     * stockAreaId uses 0 for "all areas" in the same way.
     */
    private int stockId;
    private int stockAreaId;
    /**
     * The index picked in rangeList, sent to the server as-is: 0 all stock, 1 in stock, 2 out of
     * stock.
     */
    private int range;
    /**
     * Read from the start intent and forwarded unchanged to the location-setting and ledger
     * screens.
     */
    private DistributionVo.Config config;

    /**
     * Parallel lists where name i labels stock i, so a dialog position indexes both. They stay
     * null until the first warehouse tap fetches them.
     */
    private List<WmsStockVo> stockList;
    private List<String> stockListStr;

    /**
     * Same pairing for areas. showStock resets both to null, so the next area tap fetches again
     * for the newly chosen warehouse.
     */
    private List<WmsStockVo.StockArea> stockAreaList;
    private List<String> stockAreaListStr;

    private List<String> rangeList;
    private List<String> menuList;

    @BindView(R.id.tv_stock) TextView tvStock;
    @BindView(R.id.tv_stock_area) TextView tvStockArea;
    @BindView(R.id.tv_range) TextView tvRange;
    @BindView(R.id.tv_total) TextView tvTotal;
    @BindView(R.id.et_search) XEditText etSearch;

    /**
     * The no-argument Handler uses the looper of the thread that constructs the activity, so the
     * delayed searches run there.
     */
    private final Handler searchHandler = new Handler();
    /**
     * Holds the pending delayed search so that the next text change can cancel it.
     */
    private Runnable searchRunnable;

    @Override protected int getContentView() {
        return R.layout.act_wms_query;
    }

    @Override protected boolean isCanLoadMore() {
        return true;
    }

    /**
     * The title and config travel as extras and are read back by getTitleStr and onCreate.
     */
    public static void action(String title,DistributionVo.Config config, Context context) {
        Intent intent = new Intent(context, WmsQueryAct.class);
        intent.putExtra("title", title);
        intent.putExtra("config", config);
        context.startActivity(intent);
    }

    @Override protected CharSequence getTitleStr() {
        return getIntent().getStringExtra("title");
    }

    @Override protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            // A scanned code replaces the key and reloads directly, leaving the search box text
            // unchanged.
            @Override public void success(String result) {
                searchKey = result;
                initPage();
            }
        };
    }

    @Override
    protected int isShowMoreText() {
        // Relabels the top "more" view as "scan". Its click in onClick opens the scanner with
        // request code 1001.
        setShowMoreText("扫描");
        return 1;
    }

    @Override protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig();
    }

    @Override protected void onActResultOK(final int requestCode, final Intent data) {
        super.onActResultOK(requestCode, data);
        // 1001 is the scanner started from onClick, whose "value" extra becomes the key. Other
        // codes, such as 1002 from the location-setting screen, reach only the super call.
        if (requestCode == 1001) {
            searchKey = data.getStringExtra("value");
            initPage();
        }
    }

    @Override protected void onRefreshPage() {
        // Reads the box before delegating, so a pull refresh uses the typed text rather than an
        // earlier scanned key.
        searchKey = etSearch.getTrimmedString();
        super.onRefreshPage();
    }

    @Override protected BaseSelectAdapter<WmsVo.GoodsQuery> initAdapter() {
        return new BaseSelectAdapter<WmsVo.GoodsQuery>(R.layout.item_distribution_bill_entry_3) {
            @Override protected void convert(BaseMyViewHolder helper, WmsVo.GoodsQuery item) {
                super.convert(helper, item);
                helper.setTextAndGone(R.id.tv_qty_1, item.getFonQty(), "货架：%s")
                    .setTextAndGone(R.id.tv_qty_2, item.getFoffQty(), "未受理：%s")
                    .setTextAndGone(R.id.tv_des, item.getFBarCode())
                    .setTextAndGone(R.id.tv_position, item.getFStorePlace())
                    .setText(R.id.tv_qty, item.getFsumQty(), "库存：%s")
                    .setText(R.id.tv_name, item.getFName());
                //商品图
                ImageView imageView = helper.getView(R.id.iv_img);
                ImgLoad.loadImg(item.getFImageUrl(), imageView, R.mipmap.ic_files_default);
                // Registering the image as a child click target routes taps on it to the
                // child-click listener set in onCreate, which opens the large image instead of the
                // row menu.
                helper.addOnClickListener(R.id.iv_img);
            }
        };
    }

    //加载更多
    @Override protected void loadMorePage() {
        // Uses the current filters and pageNo and leaves pageNo unchanged here. Unlike initPage,
        // it passes no view to the callback and appends rows rather than replacing them.
        OkHttpHelper.request(Api.GoodsStockQuery(stockId, stockAreaId, range, searchKey, pageNo),
            new NetCallBack<ResponseVo<WmsVo.QueryPageData>>() {
                @Override public void doSuccess(ResponseVo<WmsVo.QueryPageData> response) {
                    addData(response.getData().getFData());
                }
            });
    }

    //刷新
    @Override protected void initPage() {
        // Resetting to 0 makes this the first page of a fresh query, and its rows replace the
        // list.
        pageNo = 0;
        OkHttpHelper.request(Api.GoodsStockQuery(stockId, stockAreaId, range, searchKey, pageNo),
            new NetCallBack<ResponseVo<WmsVo.QueryPageData>>(elView) {
                @Override public void doSuccess(ResponseVo<WmsVo.QueryPageData> response) {
                    initData(response.getData().getFData());
                    tvTotal.setText(response.getData().getFTotal());
                }
            });
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so config is already set when the base setup runs.
        config= (DistributionVo.Config) getIntent().getSerializableExtra("config");
        super.onCreate(savedInstanceState);
        // The order matters because the picked position becomes range, so these three entries must
        // line up with the server's range values.
        rangeList = new ArrayList<>();
        rangeList.add("全部库存");
        rangeList.add("有库存");
        rangeList.add("无库存");
        // The action handler matches these labels by exact string equality, so any text change
        // must be made in both places.
        menuList = new ArrayList<>();
        menuList.add("库存分布");
        menuList.add("物料标签");
        menuList.add("库位设置");
        menuList.add("商品台账");
        menuList.add("物料详情");

        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));

        //记忆上一次的搜索条件
        tvStock.setText(SPManager.getDefaultPre().getString("WarehouseArea_stock", "全部仓库"));
        // The defaults (id 0 with the "all" labels) match the ids given to the inserted "all"
        // entries.
        stockId = SPManager.getDefaultPre().getInt("WarehouseArea_stockId", 0);
        tvStockArea.setText(SPManager.getDefaultPre().getString("WarehouseArea_area", "全部库区"));
        stockAreaId = SPManager.getDefaultPre().getInt("WarehouseArea_areaId", 0);

        tvRange.setText(SPManager.getDefaultPre().getString("WarehouseArea_range", "全部库存"));
        range = SPManager.getDefaultPre().getInt("WarehouseArea_rangeId", 0);

        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text with a single quote schedules nothing. Because the return comes before
                // removeCallbacks, an earlier pending search is left scheduled.
                if (s.toString().contains("'")) {
                    return;
                }
                // Debounce: each change cancels the pending run and schedules a new one after
                // Constant.SEARCH_DELAY. Typing "abc" quickly therefore sends one query, for
                // "abc".
                searchHandler.removeCallbacks(searchRunnable);
                searchRunnable = new Runnable() {
                    @Override public void run() {
                        searchKey = etSearch.getTrimmedString();
                        initPage();
                    }
                };
                searchHandler.postDelayed(searchRunnable, Constant.SEARCH_DELAY);
            }
            @Override public void afterTextChanged(Editable editable) {
            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //单击：选中并弹出操作菜单
                listAdapter.setSelect(position);
                // The row is captured here because the inner callback's position refers to the
                // menu entry, not the list row.
                WmsGoodsVo item = listAdapter.getData().get(position);
                ViewHelper.showMenuDialog(menuList, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The chosen label is compared against menuList's texts to decide which
                        // screen to open.
                        String menuName = adapter.getData().get(position).toString();
                        if ("库存分布".equals(menuName)) {
                            WmsGoodsStockAct.action(stockId, tvStock.getText().toString(), item,0, mActivity);
                        }else if("物料标签".equals(menuName)){
                            // The item id is sent as a string. The returned note lists go straight
                            // to the Bluetooth print screen.
                            OkHttpHelper.request(Api.goodsLabelPrintData(item.getFItemId()+""),
                                    new NetCallBack<ResponseVo<ArrayList<List<PrintVo.Note>>>>(mActivity) {
                                        @Override
                                        public void doSuccess(ResponseVo<ArrayList<List<PrintVo.Note>>> data) {
                                            PrintBluetoothAct.action(data.getData(),mActivity);
                                        }
                                    });
                        }else if("库位设置".equals(menuName)){
                            // Started with request code 1002. onActResultOK reacts only to 1001,
                            // so returning from this screen triggers no reload.
                            WmsGoodsStockSetAct.action(stockId, tvStock.getText().toString(), item,item.getFItemId()+"",config, mActivity,1002);
                        }else if("商品台账".equals(menuName)){
                            // The ledger receives both the warehouse and the area filter along
                            // with their current labels.
                            WmsGoodsStockDetailsAct.action(config,stockId, tvStock.getText().toString(),
                                    stockAreaId, tvStockArea.getText().toString(),0,"", item,mActivity);
                        }else if("物料详情".equals(menuName)){
                            SearchGoodsAct.action(item.getFItemId(),mActivity);
                        }
                    }
                });

            }
        });

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LargerImageActivity.action(listAdapter.getData().get(position).getFImageUrl(), mActivity);
            }
        });

        // The key is emptied before the first load, so the initial query applies the restored
        // filters without text.
        searchKey = "";
        initPage();
    }

    @Override
    @OnClick({R.id.tv_top_more, R.id.tv_stock, R.id.tv_stock_area, R.id.tv_range})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_stock:
                // The first tap fetches the warehouses, puts an "all warehouses" entry with id 0
                // at index 0, builds the name list and shows the dialog; later taps reuse that
                // cache. If the request does not succeed, stockListStr stays null and the next tap
                // tries again.
                if (stockListStr == null) OkHttpHelper.request(Api.stocklist(),  new NetCallBack<ResponseVo<List<WmsStockVo>>>(mActivity) {
                    @Override public void doSuccess(ResponseVo<List<WmsStockVo>> data) {
                        stockList = data.getData();
                        stockList.add(0, new WmsStockVo(0, "全部仓库"));
                        stockListStr = new ArrayList<>();
                        for (WmsStockVo item : stockList) {
                            stockListStr.add(item.getFName());
                        }
                        showStock();
                    }
                });
                else showStock();
                break;
            case R.id.tv_stock_area:
                // Areas are requested for a specific warehouse id, so the "all warehouses" choice
                // (0) is refused first.
                if (stockId == 0) {
                    toastFail("请先选择仓库");
                    return;
                }
                if (stockAreaListStr == null) OkHttpHelper.request(Api.stockArealist(0, 0, "", 0, stockId),
                    new NetCallBack<ResponseVo<List<WmsStockVo.StockArea>>>(mActivity) {
                        @Override public void doSuccess(ResponseVo<List<WmsStockVo.StockArea>> data) {
                            stockAreaList = data.getData();
                            stockAreaList.add(0, new WmsStockVo.StockArea(0, "全部库区"));
                            stockAreaListStr = new ArrayList<>();
                            for (WmsStockVo.StockArea item : stockAreaList) {
                                stockAreaListStr.add(item.getFAreaName());
                            }
                            showStockArea();
                        }
                    });
                else showStockArea();
                break;
            case R.id.tv_range:
                ViewHelper.showMenuDialog(rangeList, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The dialog position is stored directly as range, so choosing "in stock"
                        // at index 1 sends range 1.
                        String item = rangeList.get(position);
                        tvRange.setText(item);
                        range = position;
                        SPManager.getDefaultPreEditor().putString("WarehouseArea_range", item).commit();
                        SPManager.getDefaultPreEditor().putInt("WarehouseArea_rangeId", range).commit();
                        // Like the warehouse and area handlers, this does not call initPage. It
                        // clears the search box, so any reload depends on the text-change listener
                        // reacting to that.
                        etSearch.setText(null);
                    }
                });
                break;
            case R.id.tv_top_more:
                // The result comes back through onActResultOK under code 1001.
                MipcaActivityCapture.action(mActivity, 1001);
                break;
        }
    }

    /**
     * When a warehouse is picked, this saves its id and name, then resets the area to "all areas"
     * with id 0 and drops the cached area lists, because those areas belong to the previous
     * warehouse.
     */
    protected void showStock() {
        ViewHelper.showMenuDialog(stockListStr, mActivity, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WmsStockVo item = stockList.get(position);
                stockId = item.getFItemId();
                tvStock.setText(item.getFName());
                SPManager.getDefaultPreEditor().putString("WarehouseArea_stock", item.getFName()).commit();
                SPManager.getDefaultPreEditor().putInt("WarehouseArea_stockId", item.getFItemId()).commit();
                stockAreaList = null;
                stockAreaListStr = null;
                stockAreaId=0;
                tvStockArea.setText("全部库区");
                SPManager.getDefaultPreEditor().putString("WarehouseArea_area", "全部库区").commit();
                SPManager.getDefaultPreEditor().putInt("WarehouseArea_areaId", 0).commit();
                etSearch.setText(null);
            }
        });
    }

    /**
     * Uses stockAreaList and stockAreaListStr, which onClick fills for the current stockId before
     * calling this.
     */
    private void showStockArea() {
        ViewHelper.showMenuDialog(stockAreaListStr, mActivity, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes stockAreaList because index i of stockAreaListStr was built
                // from element i.
                WmsStockVo.StockArea item = stockAreaList.get(position);
                stockAreaId = item.getFAreaID();
                tvStockArea.setText(item.getFAreaName());
                SPManager.getDefaultPreEditor().putString("WarehouseArea_area", item.getFAreaName()).commit();
                SPManager.getDefaultPreEditor().putInt("WarehouseArea_areaId", item.getFAreaID()).commit();
                etSearch.setText(null);
            }
        });
    }
}
