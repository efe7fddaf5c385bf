/*
 * Shows the storage places inside one warehouse area and lets the user search them, maintain them
 * and print their labels, or pick one place and return it to the caller. The static action
 * overloads put the settings into an Intent. onCreate then reads those extras, or the stock and
 * area last saved in shared preferences, and initPage and loadMorePage load pages of places for
 * currentStockArea plus the search text. Picking a warehouse, picking an area or scanning a
 * barcode changes currentStock and currentStockArea, and the picks from the menus are saved back
 * to preferences. After each change to the rows or their checks, initCount refreshes the
 * select-all icon, the counter and the submit button, and submit sends the checked places to the
 * server for print data.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.print.PrintBluetoothAct;
import com.belralia.oms.ui.szx.module.print.PrintVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsStockVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.SPManager;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.XEditText;
import com.smart.library.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class WmsStockAreaAct extends ScanListRefreshAct<BaseSelectAdapter<WmsStockVo.StockAreaDetails>> {
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.ll_stock)
    LinearLayout llStock;
    @BindView(R.id.tv_stock_area)
    TextView tvStockArea;
    @BindView(R.id.ll_stock_area)
    LinearLayout llStockArea;
    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    /**
     * Warehouses from the server, loaded once on the first tap of the warehouse row; stockListStr
     * holds their names in the same order, so a menu position indexes both lists.
     */
    private List<WmsStockVo> stockList;
    private List<String> stockListStr;
    /**
     * Areas of the current warehouse, in the same order as stockAreaListStr; both are set back to
     * null when another warehouse is picked, so they are fetched again for it.
     */
    private List<WmsStockVo.StockArea> stockAreaList;
    private List<String> stockAreaListStr;
    protected WmsStockVo.StockArea currentStockArea;
    protected WmsStockVo currentStock;
    private List<WmsStockVo.StockAreaDetails> filterList;
    private List<WmsStockVo.StockAreaDetails> list;
    /**
     * True when the screen was opened to pick one place and send it back as the result; row clicks
     * then finish the screen and the check, edit and delete controls are hidden or ignored.
     */
    private boolean isReturn;
    private boolean isEditStockArea;
    /**
     * Holds the pending debounced search so that the next keystroke or a warehouse change can
     * cancel it.
     */
    private Runnable searchRunnable;
    private final Handler searchHandler = new Handler();
    private DistributionVo.Config config;
    /**
     * Whether the user holds the place-management grant; this gates the add icon and the edit and
     * delete icons on the selected row.
     */
    private boolean isGrant;
    private String stockAreaPlaceName;

    /**
     * Builds the launch Intent with every option and starts the screen for a result; the other
     * overloads fill in defaults and end up here.
     */
    public static void action(int stockId, String stockName, int stockAreaId, String stockAreaName, String stockAreaPlaceName, String title, DistributionVo.Config config, boolean isReturn, boolean isEditStockArea, Activity mActivity, int requestCode) {
        Intent intent = new Intent(mActivity, WmsStockAreaAct.class);
        intent.putExtra("stockId", stockId);
        intent.putExtra("stockName", stockName);
        intent.putExtra("stockAreaId", stockAreaId);
        intent.putExtra("stockAreaName", stockAreaName);
        intent.putExtra("stockAreaPlaceName", stockAreaPlaceName);
        intent.putExtra("title", title);
        intent.putExtra("config", config);
        intent.putExtra("isReturn", isReturn);
        intent.putExtra("isEditStockArea", isEditStockArea);
        mActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * Return-mode launch with the fixed title; getTitleStr ignores that title while isReturn is
     * true.
     */
    public static void action(int stockId, String stockName, int stockAreaId, String stockAreaName, String stockAreaPlaceName, DistributionVo.Config config, boolean isEditStockArea, Activity mActivity, int requestCode) {
        action(stockId, stockName, stockAreaId, stockAreaName, stockAreaPlaceName, "库位档案", config, true, isEditStockArea, mActivity, requestCode);
    }

    /**
     * Return-mode launch with no preset warehouse or area, so onCreate falls back to the saved
     * preferences.
     */
    public static void action(DistributionVo.Config config, Activity mActivity, int requestCode) {
        action(0, "", 0, "", "", config, true, mActivity, requestCode);
    }

    public static void action(DistributionVo.Config config, Activity mActivity) {
        action("库位档案", config, mActivity);
    }

    /**
     * Browse-and-print launch: not return mode, area editing allowed, request code 0.
     */
    public static void action(String title, DistributionVo.Config config, Activity mActivity) {
        action(0, "", 0, "", "", title, config, false, true, mActivity, 0);
    }

    @Override
    protected BaseSelectAdapter<WmsStockVo.StockAreaDetails> initAdapter() {
        // Row adapter: the selected row gets the highlight color and, for granted users, its edit
        // and delete icons; the check icon shows the row's check state and is hidden in return
        // mode.
        return new BaseSelectAdapter<WmsStockVo.StockAreaDetails>(R.layout.item_wms_warehouse_area_print) {
            @Override
            protected void convert(BaseMyViewHolder helper, WmsStockVo.StockAreaDetails item) {
                super.convert(helper, item);
                helper.<LinearLayout>getView(R.id.ll_content).setBackgroundColor(Color.parseColor(item.isSelect() ? "#ffead5" : "#ffffff"));
                helper.setText(R.id.tv_stock_area, item.getName())
                        .setText(R.id.tv_number, item.getNumber());
                ImageView ivEdit = helper.getView(R.id.iv_edit);
                ImageView ivDel = helper.getView(R.id.iv_del);
                if (isGrant && item.isSelect()) {
                    ivEdit.setVisibility(View.VISIBLE);
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    ivEdit.setVisibility(View.GONE);
                    ivDel.setVisibility(View.GONE);
                }
                ImageView ivSelect = helper.getView(R.id.iv_select);
                if (isReturn) {
                    ivSelect.setVisibility(View.GONE);
                }
                ivSelect.setImageResource(item.isCheck() ? R.mipmap.ic_distribution_entry_select_1 : R.mipmap.ic_distribution_entry_select_2);
                // These child clicks are handled by the OnItemChildClickListener set in onCreate.
                helper.addOnClickListener(R.id.iv_select)
                        .addOnClickListener(R.id.iv_edit)
                        .addOnClickListener(R.id.iv_del);
            }
        };
    }

    /**
     * Reloads from page 0 for the current area and search text; called on start, after a debounced
     * search, after an area pick and after a multi-place add.
     */
    @Override
    protected void initPage() {
        pageNo = 0;
        initTopView();
        OkHttpHelper.request(Api.storeplaceList(currentStockArea.getFAreaID(), currentStockArea.getFAreaName(), etSearch.getTrimmedString(), pageNo), new NetCallBack<ResponseVo<List<WmsStockVo.StockAreaDetails>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<WmsStockVo.StockAreaDetails>> data) {
                WmsStockAreaAct.this.list = data.getData();
                initData(data.getData());
                // When a place name was passed in, the first row on the first page whose name
                // matches it exactly is selected; rows on later pages are not searched.
                if (!TextUtils.isEmpty(stockAreaPlaceName)) {
                    for (WmsStockVo.StockAreaDetails item : listAdapter.getData()) {

                    }
                    for (int i = 0; i < listAdapter.getData().size(); i++) {
                        WmsStockVo.StockAreaDetails item = listAdapter.getData().get(i);
                        if (stockAreaPlaceName.equals(item.getName())) {
                            listAdapter.setSelect(i);
                            break;
                        }
                    }
                }
                initCount();
            }
        });
    }

    /**
     * Same query as initPage at the current pageNo, with the rows appended to the list.
     */
    @Override
    protected void loadMorePage() {
        OkHttpHelper.request(Api.storeplaceList(currentStockArea.getFAreaID(), currentStockArea.getFAreaName(), etSearch.getTrimmedString(), pageNo), new NetCallBack<ResponseVo<List<WmsStockVo.StockAreaDetails>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<WmsStockVo.StockAreaDetails>> data) {
                addData(data.getData());
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.act_wms_stock_area;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Null means no divider is added between rows.
        return null;
    }

    @Override
    protected boolean isCanLoadMore() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Config and the mode flags are read before super.onCreate so they are in place before the
        // base setup runs; config must be in the extras, since getGrant is called on it without a
        // check.
        config = (DistributionVo.Config) getIntent().getSerializableExtra("config");
        isGrant = config.getGrant("wq_StorePlaceManager") == 1;
        isReturn = getIntent().getBooleanExtra("isReturn", false);
        isEditStockArea = getIntent().getBooleanExtra("isEditStockArea", true);
        super.onCreate(savedInstanceState);
        int stockAreaId = getIntent().getIntExtra("stockAreaId", 0);
        // A preset area is used only in return mode with a positive area id; otherwise the
        // warehouse and area last saved in preferences are used, and an id of 0 there means no
        // area yet.
        if (isReturn && stockAreaId > 0) {
            int stockId = getIntent().getIntExtra("stockId", 0);
            String stockName = getIntent().getStringExtra("stockName");
            String stockAreaName = getIntent().getStringExtra("stockAreaName");
            stockAreaPlaceName = getIntent().getStringExtra("stockAreaPlaceName");
            if (!TextUtils.isEmpty(stockAreaPlaceName)) {
                // The search box gets the text before the first '-', so a preset place "A-01-03"
                // searches for "A".
                String[] split = stockAreaPlaceName.split("-");
                etSearch.setText(split[0]);
            }
            currentStock = new WmsStockVo(stockId, stockName);
            currentStockArea = new WmsStockVo.StockArea(stockAreaId, stockAreaName);
        } else {
            currentStock = new WmsStockVo(SPManager.getDefaultPre().getInt("WmsFilesAct_stock_id", 0), SPManager.getDefaultPre().getString("WmsFilesAct_stock", ""));
            currentStockArea = new WmsStockVo.StockArea(SPManager.getDefaultPre().getInt("WmsFilesAct_stock_area_id", 0), SPManager.getDefaultPre().getString("WmsFilesAct_stock_area", ""));
        }
        tvStock.setText(currentStock.getFName());
        tvStockArea.setText(currentStockArea.getFAreaName());
        filterList = new ArrayList<>();
        list = new ArrayList<>();

        // In return mode the tapped row is sent back with the current area and the screen
        // finishes; otherwise the tap only moves the selection.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isReturn) {
                    WmsStockVo.StockAreaDetails item = listAdapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("item", item);
                    intent.putExtra("stockArea", currentStockArea);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                listAdapter.setSelect(position);
            }
        });

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // In return mode the child icons do nothing.
                if (isReturn) {
                    return;
                }
                WmsStockVo.StockAreaDetails item = listAdapter.getData().get(position);
                // Selecting the row first matters for edit: when the edit screen returns, code
                // 1001 in onActResultOK updates whichever row is selected.
                listAdapter.setSelect(position);
                switch (view.getId()) {
                    case R.id.iv_edit:
                        WmsStockAreaAddAct.action(item.getId(), currentStockArea.getFAreaID(), currentStockArea.getFAreaName(), 2, mActivity, 1001);
                        break;
                    case R.id.iv_select:
                        item.setCheck(!item.isCheck());
                        listAdapter.setSelect(position);
                        initCount();
                        break;
                    case R.id.iv_del:
                        ViewHelper.showConfirmDialog("是否删除？", mActivity, new ViewHelper.SimpleConfirmListener() {
                            @Override
                            public void confirm(TextView tv) {
                                // The row is removed by the position captured when its icon was
                                // tapped, and only after the server call succeeds.
                                OkHttpHelper.request(Api.storePlaceHandle(currentStockArea.getFAreaID(), item.getId(), item.getNumber(), item.getName(), item.getFCube(), item.getFWeight(), 3), new NetCallBack<ResponseVo>(mActivity) {
                                    @Override
                                    public void doSuccess(ResponseVo data) {
                                        remove(position);
                                        initCount();
                                    }
                                });
                            }
                        });
                        break;

                }
            }
        });
        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text containing an apostrophe schedules no search and leaves any pending one
                // running.
                if (s.toString().contains("'")) {
                    return;
                }
                // Debounce: each keystroke cancels the pending search and posts a new one, so
                // initPage runs once typing has paused for Constant.SEARCH_DELAY.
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
        // With no area id there is nothing to query, so the empty layout is hidden and the list
        // stays empty until an area is chosen.
        if (currentStockArea.getFAreaID() > 0) {
            initPage();
        } else {
            elView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    /**
     * Handles results from the edit screen (1001), the add screen (1002) and the camera scanner
     * (1003); number and name are read for every code but used only by the first two.
     */
    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        String number = data.getStringExtra("number");
        String name = data.getStringExtra("name");
        switch (requestCode) {
            case 1001:
                // The bounds check covers an empty list and a selection that is no longer there,
                // in which case nothing is updated.
                if (listAdapter.getCurrentSelectPosition() >= 0 && listAdapter.getCurrentSelectPosition() < listAdapter.getData().size()) {
                    WmsStockVo.StockAreaDetails record = listAdapter.getData().get(listAdapter.getCurrentSelectPosition());
                    record.setName(name);
                    record.setNumber(number);
                    listAdapter.notifyItemChanged(listAdapter.getCurrentSelectPosition());
                }

                break;
            case 1002:
                int editCount = data.getIntExtra("editCount", 0);
                // When the add screen created more than one place, the list is reloaded instead of
                // inserting a row locally.
                if (editCount > 1) {
                    initPage();
                    return;
                }
                String id = data.getStringExtra("placeId");
                String barCode = data.getStringExtra("barCode");
                String stock = data.getStringExtra("stock");
                WmsStockVo.StockAreaDetails record =
                        new WmsStockVo.StockAreaDetails();
                record.setNumber(number);
                record.setName(name);
                record.setStockarea(stock);
                record.setId(id);
                record.setBarcode(barCode);
                // The new row goes just after the selected one, or at the end when nothing is
                // selected: with 5 rows and row 2 selected it is inserted at 3, and with no
                // selection at 5. It then becomes the selected row.
                int position = listAdapter.getData().size();
                if (listAdapter.getCurrentSelectPosition() >= 0 && listAdapter.getCurrentSelectPosition() < listAdapter.getData().size()) {
                    position = listAdapter.getCurrentSelectPosition() + 1;
                }
                addData(record, position);
                listAdapter.setSelect(position);
                break;
            case 1003:
                scan(data.getStringExtra("value"));
                break;
        }
    }

    /**
     * Handles both camera results and the scanner callback. When the area may not be changed,
     * scans are ignored; otherwise the barcode is looked up and its warehouse and area become
     * current, and its place name is put into the search box.
     */
    private void scan(String text) {
        if (!isEditStockArea) {
            return;
        }
        OkHttpHelper.request(Api.PlaceBarCode(text), new NetCallBack<ResponseVo<WmsStockVo.StockAreaDetailsPageData>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<WmsStockVo.StockAreaDetailsPageData> data) {
                WmsStockVo.StockAreaDetailsPageData pageData = data.getData();
                currentStock = new WmsStockVo(pageData.getFStockId(), pageData.getFStockName());
                currentStockArea = new WmsStockVo.StockArea(pageData.getFStockAreaId(), pageData.getFStockArea());
                tvStock.setText(currentStock.getFName());
                tvStockArea.setText(currentStockArea.getFAreaName());
                etSearch.setText(data.getData().getFPlace());
            }
        });
    }

    @Override
    protected int isShowMoreText() {
        // The top-bar scan icon is shown only when the area may be changed.
        setShowMoreText(R.mipmap.ic_scan_1);
        return isEditStockArea ? 1 : 0;
    }

    @Override
    protected int isShowMoreImg() {
        setShowMoreImg(R.mipmap.ic_add);
        // The add icon needs browse mode, the grant and a current area; showStock sets the area to
        // null, and initTopView is called right after that.
        return ((!isReturn) && isGrant && currentStockArea != null) ? 1 : 0;
    }

    @Override
    protected CharSequence getTitleStr() {
        return isReturn ? "选择库位" : getIntent().getStringExtra("title");
    }

    /**
     * Head and foot show only in browse mode with at least one row. Select-all is on only when
     * every row is checked: 5 of 5 checked turns it on, 3 of 5 leaves it off with the counter at
     * 3, and 0 also disables submit.
     */
    private void initCount() {
        if (listAdapter.getData().size() > 0 && !isReturn) {
            llHead.setVisibility(View.VISIBLE);
            llFoot.setVisibility(View.VISIBLE);
        } else {
            llHead.setVisibility(View.GONE);
            llFoot.setVisibility(View.GONE);
        }
        int count = 0;
        for (WmsStockVo.StockAreaDetails stockAreaDetails : listAdapter.getData()) {
            if (stockAreaDetails.isCheck()) {
                count++;
            }
        }
        if (count == 0) {
            ivSelectAll.setSelected(false);
        } else if (count == listAdapter.getData().size()) {
            ivSelectAll.setSelected(true);
        } else {
            ivSelectAll.setSelected(false);
        }
        // The icon follows the selected state just set, so select-all's next tap can read that
        // state to decide which way to toggle.
        ivSelectAll.setImageResource(ivSelectAll.isSelected() ? R.mipmap.ic_distribution_entry_select_1 : R.mipmap.ic_distribution_entry_select_2);
        tvSubmit.setEnabled(count > 0);
        tvCount.setText(String.format("共选择%s个库位", count));
    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String result) {
                scan(result);
            }
        };
    }

    @OnClick({R.id.iv_top_more, R.id.ll_stock, R.id.ll_stock_area, R.id.iv_select_all, R.id.tv_submit, R.id.tv_top_more})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_top_more:
                MipcaActivityCapture.action(mActivity, 1003);
                break;
            case R.id.iv_top_more:
                // The selected place's id is passed to the add screen, or "0" when nothing valid
                // is selected; the result comes back as 1002.
                WmsStockAreaAddAct.action(listAdapter.getCurrentSelectPosition() >= 0 && listAdapter.getCurrentSelectPosition() < listAdapter.getData().size() ? listAdapter.getCurrentSelectItem().getId() : "0", currentStockArea.getFAreaID(), currentStockArea.getFAreaName(), 1, mActivity, 1002);
                break;
            case R.id.ll_stock:
                if (!isEditStockArea) {
                    return;
                }
                // The warehouse list is fetched only once and reused for later taps.
                if (stockListStr == null) {
                    OkHttpHelper.request(Api.stocklist(), new NetCallBack<ResponseVo<List<WmsStockVo>>>(mActivity) {
                        @Override
                        public void doSuccess(ResponseVo<List<WmsStockVo>> data) {
                            stockList = data.getData();
                            stockListStr = new ArrayList<>();
                            for (WmsStockVo item : stockList) {
                                stockListStr.add(item.getFName());
                            }
                            showStock();
                        }
                    });
                } else {
                    showStock();
                }
                break;
            case R.id.ll_stock_area:
                if (!isEditStockArea) {
                    return;
                }
                // An area can only be picked once a warehouse is known.
                if (currentStock == null) {
                    toastFail("请先选择仓库");
                    return;
                }
                // The area list is fetched for the current warehouse and cached until another
                // warehouse is picked.
                if (stockAreaListStr == null) {
                    OkHttpHelper.request(Api.stockArealist(0, 0, "", 0, currentStock.getFItemId()), new NetCallBack<ResponseVo<List<WmsStockVo.StockArea>>>(mActivity) {
                        @Override
                        public void doSuccess(ResponseVo<List<WmsStockVo.StockArea>> data) {
                            stockAreaList = data.getData();
                            stockAreaListStr = new ArrayList<>();
                            for (WmsStockVo.StockArea item : stockAreaList) {
                                stockAreaListStr.add(item.getFAreaName());
                            }
                            showStockArea();
                        }
                    });
                } else {
                    showStockArea();
                }
                break;
            case R.id.iv_select_all:
                // Toggles from the current icon state: with all rows checked every row is
                // unchecked, otherwise every row is checked, for example 2 of 5 checked becomes 5
                // of 5.
                for (WmsStockVo.StockAreaDetails item :
                        listAdapter.getData()) {
                    item.setCheck(!ivSelectAll.isSelected());
                }
                listAdapter.notifyDataSetChanged();
                initCount();
                break;
            case R.id.tv_submit:
                // Only checked rows are sent, as name and barcode pairs.
                List<WmsStockVo.StockAreaPrint> printList = new ArrayList<>();
                for (WmsStockVo.StockAreaDetails item :
                        listAdapter.getData()) {
                    if (item.isCheck()) {
                        printList.add(new WmsStockVo.StockAreaPrint(item.getName(), item.getBarcode()));
                    }
                }
                // More than 100 places are rejected before any request; exactly 100 is allowed.
                if (printList.size() > 100) {
                    toastFail("最多选择100个库位");
                    return;
                }
                // The checked places are sent as JSON, and the returned print notes are handed to
                // the Bluetooth print screen.
                OkHttpHelper.requestPost(Api.storePlacePrintData(), Api.storePlacePrintData(GsonUtils.getGsonExcludeFields().toJson(printList)), new NetCallBack<ResponseVo<ArrayList<List<PrintVo.Note>>>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<ArrayList<List<PrintVo.Note>>> data) {
                        PrintBluetoothAct.action(data.getData(), mActivity);
                    }
                });
                break;
        }
    }

    /**
     * Picking an area saves it to preferences, clears the search box and reloads from page 0.
     */
    private void showStockArea() {
        ViewHelper.showMenuDialog(stockAreaListStr, mActivity, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentStockArea = WmsStockAreaAct.this.stockAreaList.get(position);
                tvStockArea.setText(currentStockArea.getFAreaName());
                SPManager.getDefaultPreEditor().putInt("WmsFilesAct_stock_area_id", currentStockArea.getFAreaID()).commit();
                SPManager.getDefaultPreEditor().putString("WmsFilesAct_stock_area", currentStockArea.getFAreaName()).commit();
                etSearch.resetText();
                initPage();
            }
        });
    }

    /**
     * Picking a warehouse saves it and clears the cached areas, the current area and the list,
     * because those belonged to the old warehouse.
     */
    private void showStock() {
        ViewHelper.showMenuDialog(stockListStr, mActivity, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentStock = stockList.get(position);
                tvStock.setText(currentStock.getFName());
                SPManager.getDefaultPreEditor().putInt("WmsFilesAct_stock_id", currentStock.getFItemId()).commit();
                SPManager.getDefaultPreEditor().putString("WmsFilesAct_stock", currentStock.getFName()).commit();
                stockAreaList = null;
                stockAreaListStr = null;
                currentStockArea = null;
                tvStockArea.setText(null);
                initTopView();
                etSearch.resetText();
                // The pending search is cancelled because a delayed initPage would read
                // currentStockArea, which is now null.
                searchHandler.removeCallbacks(searchRunnable);
                // Null empties the list; no reload is started until an area is picked.
                initData(null);
            }
        });
    }

    @Override
    protected String getBackTips() {
        return "数据未打印，是否现在退出？";
    }

}
