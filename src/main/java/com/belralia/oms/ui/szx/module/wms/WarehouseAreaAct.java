/*
 * Lists goods stock for a warehouse area as a paged, scannable list filtered by warehouse, area,
 * stock range and search text. The four filters live in fields. They are restored from default
 * shared preferences when the screen opens and saved again whenever a picker changes one. initPage
 * reloads page zero and the total, and loadMorePage appends further pages using the same filters.
 * Picker changes only clear the search box and leave reloading to its text-change listener. A
 * scanned code, from the camera callback or from the capture screen's result, opens the goods
 * screen for that code.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListRefreshAct;
import com.belralia.oms.ui.szx.module.files.vo.FilesVo;
import com.belralia.oms.ui.szx.module.wms.vo.WarehouseVo;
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
import java.util.Map;

public class WarehouseAreaAct extends ScanListRefreshAct<BaseAdapter<WarehouseVo.Item>> {


    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_stock_area)
    TextView tvStockArea;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    /**
     * Labels for the stock-range picker; the picked index itself is stored in range and sent to
     * the server, so the order of these entries defines range codes 0, 1 and 2.
     */
    private List<String> rangeList;
    /**
     * Actions offered when a list row is tapped; the row handler maps index 0 to the distribution
     * screen and any other index to the in/out detail screen.
     */
    private List<String> menuList;
    /**
     * Warehouse and area picker data as parallel key and label lists, null until first fetched and
     * then cached; index 0 always holds id 0 with the all label, so a picker position maps
     * straight to an id.
     */
    private List<Integer> stockKeyList;
    private List<Integer> stockAreaKeyList;
    private List<String> stockValueList;
    private List<String> stockAreaValueList;
    /**
     * Index into rangeList, restored from preferences with default 0.
     */
    private int range;

    /**
     * Filter ids sent to the server; 0 is the id of the all entry prepended to each picker.
     */
    private int stockId;
    private int stockAreaId;
    /**
     * Current search text, kept in step with the search box by its change listener.
     */
    private String search;

    /**
     * Starts this screen, passing the title that getTitleStr reads back.
     */
    public static void action(String title, Context mContext) {
        Intent intent = new Intent(mContext, WarehouseAreaAct.class);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        // Camera scan results open the goods screen for the scanned code.
        return new ScanUtils.CallBack() {
            @Override
            public void success(String code) {
                WarehouseAreaGoodsAct.action(code, mActivity);
            }
        };
    }

    @Override
    protected int getContentView() {
        return R.layout.act_wms_warehouse_area;
    }


    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig();
    }

    @Override
    protected BaseAdapter<WarehouseVo.Item> initAdapter() {
        return new BaseAdapter<WarehouseVo.Item>(R.layout.item_wms_warehouse_area) {
            @Override
            protected void convert(BaseMyViewHolder helper, WarehouseVo.Item item) {
                helper.setText(R.id.tv_less, item.getFUnInQty())
                        .setText(R.id.tv_name, item.getFName())
                        .setText(R.id.tv_code, item.getFBarCode())
                        .setText(R.id.tv_stock, item.getFStockQty())
                        .setText(R.id.tv_package, item.getFPackages());
                // Each flag is true only when the value is non-empty, so the barcode, package and
                // un-received quantity views are toggled by whether the item has that text.
                helper.setGone(R.id.tv_code, !TextUtils.isEmpty(item.getFBarCode()))
                        .setGone(R.id.tv_package, !TextUtils.isEmpty(item.getFPackages()))
                        .setGone(R.id.tv_less, !TextUtils.isEmpty(item.getFUnInQty()));
                ImageView iv_img = helper.getView(R.id.iv_img);
                ImgLoad.loadImg(item.getFImageUrl(), iv_img, R.mipmap.ic_files_default);
                // Registers the image as a clickable child, so taps on it reach the child click
                // listener set in onCreate instead of the row menu.
                helper.addOnClickListener(R.id.iv_img);
            }
        };
    }

    /**
     * Sets the top action label to the scan text; tapping it (tv_top_more) opens the capture
     * screen with request code 1002.
     */
    @Override
    protected int isShowMoreText() {
        setShowMoreText("扫描");
        return 1;
    }

    @Override
    protected boolean isCanLoadMore() {
        return true;
    }

    @Override
    protected void loadMorePage() {
        // Requests the next page with the current filters and appends its rows; pageNo is not
        // changed here.
        OkHttpHelper.request(Api.wmsAreaStock(stockId, stockAreaId, range, search, pageNo), new NetCallBack<ResponseVo<WarehouseVo.PageItem>>() {
            @Override
            public void doSuccess(ResponseVo<WarehouseVo.PageItem> data) {
                addData(data.getData().getFData());
            }
        });
    }

    @Override
    protected void initPage() {
        // Resets to the first page before requesting, so every filter or search change restarts
        // paging; the total label is set from FTotal as returned.
        pageNo = 0;
        OkHttpHelper.request(Api.wmsAreaStock(stockId, stockAreaId, range, search, pageNo), new NetCallBack<ResponseVo<WarehouseVo.PageItem>>(elView) {
            @Override
            public void doSuccess(ResponseVo<WarehouseVo.PageItem> data) {
                initData(data.getData().getFData());
                tvTotal.setText(data.getData().getFTotal());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picker and menu lists are built before any click handler can read them.
        rangeList = new ArrayList<>();
        rangeList.add("全部库存");
        rangeList.add("有库存");
        rangeList.add("无库存");
        menuList = new ArrayList<>();
        menuList.add("库存分布");
        menuList.add("出入库明细");
        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));

        // Search starts empty; saved filters are restored, with 0 ids and the all labels as
        // defaults when nothing was saved yet.
        search = "";
        tvStock.setText(SPManager.getDefaultPre().getString("WarehouseArea_stock", "全部仓库"));
        stockId = SPManager.getDefaultPre().getInt("WarehouseArea_stockId", 0);
        tvStockArea.setText(SPManager.getDefaultPre().getString("WarehouseArea_area", "全部库区"));
        stockAreaId = SPManager.getDefaultPre().getInt("WarehouseArea_areaId", 0);
        tvRange.setText(SPManager.getDefaultPre().getString("WarehouseArea_range", "全部库存"));
        range = SPManager.getDefaultPre().getInt("WarehouseArea_rangeId", 0);

        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                search = s.toString();
                // Every text change, including the clear done by the pickers, reloads from page
                // zero, so each typed character sends a new request.
                initPage();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
                // The row item is captured before the menu opens; the inner position parameter is
                // the menu entry, not the row.
                final WarehouseVo.Item item = listAdapter.getData().get(position);
                ViewHelper.showMenuDialog(menuList, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (position == 0) {
                            WarehouseAreaItemAct.action(stockAreaId, item, mActivity);
                        } else {
                            // The in/out detail screen also receives the area label as currently
                            // shown.
                            WarehouseAreaItemInOutAct.action(stockAreaId, tvStockArea.getText().toString(), item, mActivity);
                        }
                    }
                });
            }
        });

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the image is registered as a clickable child, so any child click opens that
                // item's image full size.
                WarehouseVo.Item item = listAdapter.getData().get(position);
                LargerImageActivity.action(item.getFImageUrl(), mActivity);
            }
        });
        // First load runs after the filters are restored, so it uses the saved selection.
        initPage();
    }

    @Override
    protected CharSequence getTitleStr() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        switch (requestCode) {
            // Result of the capture screen started from tv_top_more; the scanned code comes back
            // under the value extra.
            case 1002:
                WarehouseAreaGoodsAct.action(data.getStringExtra("value"), mActivity);
                break;
        }
    }

    @Override
    @OnClick({R.id.tv_stock, R.id.tv_stock_area, R.id.tv_range, R.id.tv_top_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_stock:
                // The warehouse list is fetched on first tap only; later taps reuse the cached
                // lists.
                if (stockKeyList == null) {
                    OkHttpHelper.request(Api.listFiles(5, 0, "", "", "", "", 0), new NetCallBack<ResponseVo<List<FilesVo>>>() {
                        @Override
                        public void doSuccess(ResponseVo<List<FilesVo>> data) {
                            stockKeyList = new ArrayList<>();
                            stockValueList = new ArrayList<>();
                            for (FilesVo filesVo : data.getData()) {
                                stockKeyList.add(filesVo.getFItemID());
                                stockValueList.add(filesVo.getFName());
                            }
                            // Prepending id 0 and the all label after the loop shifts every server
                            // entry by one: entries with ids 7 and 9 give keys [0, 7, 9], and
                            // picking position 2 sets stockId 9.
                            stockKeyList.add(0, 0);
                            stockValueList.add(0, "全部仓库");
                            showStock();
                        }
                    });
                } else
                    showStock();
                break;
            case R.id.tv_stock_area:
                if (stockAreaKeyList == null) {
                    OkHttpHelper.request(Api.wmsarealist(), new NetCallBack<ResponseVo<Map<Integer, String>>>(mActivity) {
                        @Override
                        public void doSuccess(ResponseVo<Map<Integer, String>> data) {
                            // Keys and labels come from the same map, whose keySet and values
                            // iterate in the same order, so the two lists stay aligned index by
                            // index.
                            stockAreaKeyList = new ArrayList<Integer>(data.getData().keySet());
                            stockAreaValueList = new ArrayList<String>(data.getData().values());
                            stockAreaKeyList.add(0, 0);
                            stockAreaValueList.add(0, "全部库区");
                            showStockArea();
                        }
                    });
                } else {
                    showStockArea();
                }

                break;
            case R.id.tv_range:
                ViewHelper.showMenuDialog(rangeList, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String value = rangeList.get(position);
                        tvRange.setText(value);
                        // The picked position itself becomes the range code, as the rangeList
                        // order defines it.
                        range = position;
                        SPManager.getDefaultPreEditor().putString("WarehouseArea_range", value).commit();
                        SPManager.getDefaultPreEditor().putInt("WarehouseArea_rangeId", range).commit();
                        // Clearing the search box is the only reload step here; it relies on the
                        // text-change listener to reset search and call initPage.
                        etSearch.setText(null);
                    }
                });
                break;

            case R.id.tv_top_more:
                MipcaActivityCapture.action(mActivity, 1002);
                break;
        }
    }

    /**
     * Shows the cached warehouse labels; the picked position indexes both parallel lists, then the
     * choice is saved and the list reloads through the search-box clear.
     */
    protected void showStock() {
        ViewHelper.showMenuDialog(stockValueList, mActivity, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String value = stockValueList.get(position);
                tvStock.setText(value);
                stockId = stockKeyList.get(position);
                SPManager.getDefaultPreEditor().putString("WarehouseArea_stock", value).commit();
                SPManager.getDefaultPreEditor().putInt("WarehouseArea_stockId", stockKeyList.get(position)).commit();
                etSearch.setText(null);

            }
        });
    }

    /**
     * Same flow as showStock for areas, using the area lists and the area preference keys.
     */
    protected void showStockArea() {
        ViewHelper.showMenuDialog(stockAreaValueList, mActivity, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String value = stockAreaValueList.get(position);
                tvStockArea.setText(value);
                stockAreaId = stockAreaKeyList.get(position);

                SPManager.getDefaultPreEditor().putString("WarehouseArea_area", value).commit();
                SPManager.getDefaultPreEditor().putInt("WarehouseArea_areaId", stockAreaKeyList.get(position)).commit();
                etSearch.setText(null);

            }
        });
    }
}
