/*
 * Shows the storage places of one stock area so the user can highlight, check, edit, delete or add
 * places, and sends the checked ones to the server to get print notes for a Bluetooth print
 * screen. The area is chosen from a menu or taken from a scanned place barcode. Either way
 * currentStockArea is set and initPage reloads the rows, then scan() highlights any pending
 * scanned place. Each row has two flags: "scan" marks the single highlighted row tracked by
 * currentSelectPosition, and "select" marks rows checked for printing. list keeps the full server
 * result and filterList the search matches.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListRefreshAct;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.print.PrintBluetoothAct;
import com.belralia.oms.ui.szx.module.print.PrintVo;
import com.belralia.oms.ui.szx.module.wms.vo.WarehouseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.NetScanCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.XEditText;
import com.smart.library.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class WarehouseAreaPrintAct extends ScanListRefreshAct<BaseAdapter<WarehouseVo.StockAreaPlace>> {
    @BindView(R.id.tv_stock_area)
    TextView tvStockArea;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.ll_stock_area)
    LinearLayout llStockArea;

    /**
     * Null until an area is picked from the menu or read from a scan. initPage, the edit, delete
     * and add actions all dereference it.
     */
    protected DistributionVo.StockArea currentStockArea;
    /**
     * list is the search source and is reassigned on each load. filterList is a reused buffer that
     * is cleared before each filtering pass.
     */
    private List<WarehouseVo.StockAreaPlace> filterList, list;
    /**
     * isGrant comes from the launching intent and enables editing. isHandle becomes true in
     * selected() and false again after each load.
     */
    private boolean isHandle, isGrant;

    @BindView(R.id.et_search)
    XEditText etSearch;
    /**
     * Index into the adapter's currently displayed data, not into list. A value of -1 means no row
     * is highlighted, and it is reset whenever the displayed rows are replaced or shifted.
     */
    private int currentSelectPosition = -1;

    /**
     * Starts the screen. isGrant turns on the per-row edit and delete icons and the add button.
     */
    public static void action(String title, boolean isGrant, Context mContext) {
        Intent intent = new Intent(mContext, WarehouseAreaPrintAct.class);
        intent.putExtra("title", title);
        intent.putExtra("isGrant", isGrant);
        mContext.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_wms_warehouse_area_print;
    }

    @Override
    protected BaseAdapter<WarehouseVo.StockAreaPlace> initAdapter() {
        return new BaseAdapter<WarehouseVo.StockAreaPlace>(R.layout.item_wms_warehouse_area_print) {
            @Override
            protected void convert(BaseMyViewHolder helper, WarehouseVo.StockAreaPlace item) {
                LinearLayout ll_content = helper.getView(R.id.ll_content);
                // The highlighted row gets a tinted background and all other rows are white.
                ll_content.setBackgroundColor(item.isScan() ? Color.parseColor("#ffead5") : Color.parseColor("#ffffff"));
                helper
                        .setText(R.id.tv_stock_area, item.getFName())
                        .setText(R.id.tv_number, item.getFNumber());

                ImageView iv_edit = helper.getView(R.id.iv_edit);
                ImageView iv_del = helper.getView(R.id.iv_del);
                // Edit and delete appear only on the highlighted row, and only when editing is
                // granted.
                if (isGrant && item.isScan()) {
                    iv_edit.setVisibility(View.VISIBLE);
                    iv_del.setVisibility(View.VISIBLE);
                } else {
                    iv_edit.setVisibility(View.GONE);
                    iv_del.setVisibility(View.GONE);
                }

                ImageView iv_select = helper.getView(R.id.iv_select);
                iv_select.setImageResource(item.isSelect() ? R.mipmap.ic_distribution_entry_select_1 : R.mipmap.ic_distribution_entry_select_2);

                // These child ids are handled in the onItemChildClick listener set up in onCreate.
                helper
                        .addOnClickListener(R.id.iv_select)
                .addOnClickListener(R.id.tv_stock_area)
                .addOnClickListener(R.id.tv_number)
                        .addOnClickListener(R.id.iv_edit)
                        .addOnClickListener(R.id.iv_del);
            }
        };
    }

    @Override
    protected void initPage() {
        initTopView();

        // Dereferences currentStockArea, so an area must be chosen before this runs.
        OkHttpHelper.request(Api.storeplaceList(currentStockArea.getFAreaID(), currentStockArea.getFAreaName()), new NetCallBack<ResponseVo<List<WarehouseVo.StockAreaPlace>>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<List<WarehouseVo.StockAreaPlace>> data) {
                // Cleared before the rows are replaced, because an old index would otherwise point
                // at an unrelated row of the new data.
                currentSelectPosition = -1;
                list = data.getData();
                initData(data.getData());
                etSearch.setText(null);
                // Cleared after the search box reset, so a freshly loaded list counts as not yet
                // handled.
                isHandle = false;
                // Head and foot are only ever made visible here. A later empty result does not
                // hide them again.
                if (listAdapter.getData().size() > 0) {
                    llHead.setVisibility(View.VISIBLE);
                    llFoot.setVisibility(View.VISIBLE);
                }
                // Only the label is reset here; the select flags of the fetched items are left as
                // they came.
                tvCount.setText("共选择0个库位");
                scan();
            }
        });
    }

    /**
     * Matches the pending scanned place by FStorePlaceId against the displayed rows and highlights
     * the first match. The pending value is cleared whether or not a match was found, so a later
     * reload does not highlight it again. A place hidden by the search filter is not found.
     */
    public void scan() {
        if (scanStockAreaPlace != null) {
            for (int i = 0; i < listAdapter.getData().size(); i++) {
                WarehouseVo.StockAreaPlace item = listAdapter.getData().get(i);
                if (item.getFStorePlaceId().equals(scanStockAreaPlace.getFStorePlaceId())) {
                    setSelect(i);
                    break;
                }
            }
            scanStockAreaPlace = null;
        }
    }

    /**
     * Moves the highlight from currentSelectPosition to position; calling it again with the same
     * position does nothing. Out-of-range values only clear the old highlight. For example, with
     * row 2 highlighted, setSelect(5) sets row 5's scan flag, clears row 2's, stores 5, redraws
     * and scrolls to row 5.
     */
    public void setSelect(int position) {
        if (position != currentSelectPosition) {
            if (position >= 0 && position < listAdapter.getData().size()) {
                listAdapter.getData().get(position).setScan(true);
            }
            if (currentSelectPosition >= 0 && currentSelectPosition < listAdapter.getData().size()) {
                listAdapter.getData().get(currentSelectPosition).setScan(false);
            }
            currentSelectPosition = position;
            listAdapter.notifyDataSetChanged();
            rvList.scrollToPosition(position);
        }
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the flag is already set if base setup binds rows or asks
        // isShowMoreText.
        isGrant = getIntent().getBooleanExtra("isGrant", false);
        super.onCreate(savedInstanceState);

        elView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        filterList = new ArrayList<>();
        list = new ArrayList<>();

        // A plain row tap only moves the highlight and does not toggle the print check.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setSelect(position);
            }
        });

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                final WarehouseVo.StockAreaPlace item = listAdapter.getData().get(position);
                // Every child click highlights its row first. This lets the edit result in
                // onActResultOK (case 1001) find the row through currentSelectPosition.
                setSelect(position);
                switch (view.getId()) {
                    case R.id.tv_stock_area:
                    case R.id.tv_number:
                        WarehouseAreaManagerAct.action("物料管理", item.getFStorePlaceId(), isGrant, mActivity);
                        break;
                    case R.id.iv_select:
                        // Toggles the print check for this row only, then recounts the checked
                        // rows.
                        item.setSelect(!item.isSelect());
                        listAdapter.notifyItemChanged(position);
                        selected();
                        break;
                    case R.id.iv_edit:
                        // Opens the editor in mode 2 with request code 1001. The returned name and
                        // number are applied in onActResultOK.
                        WarehouseAreaAddAct.action(item.getFStorePlaceId(),
                                currentStockArea.getFAreaID(), currentStockArea.getFAreaName(), 2, mActivity, 1001);
                        break;
                    case R.id.iv_del:
                        ViewHelper.showConfirmDialog("是否删除？", mActivity, new ViewHelper.SimpleConfirmListener() {
                            @Override
                            public void confirm(TextView view) {
                                OkHttpHelper.request(Api.storePlaceHandle(currentStockArea.getFAreaID(),
                                        item.getFStorePlaceId(), item.getFNumber(), item.getFName(), 3), new NetCallBack<ResponseVo>(mActivity) {
                                    @Override
                                    public void doSuccess(ResponseVo data) {
                                        // The row is removed from the adapter by its captured
                                        // position and from list by object, so both the shown rows
                                        // and the search source lose it. The highlight is dropped
                                        // because the positions have shifted.
                                        listAdapter.remove(position);
                                        list.remove(item);
                                        currentSelectPosition = -1;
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
                // The highlight is cleared before the shown rows are swapped, since the index
                // would refer to the old set.
                if (currentSelectPosition >= 0 && currentSelectPosition < listAdapter.getData().size()) {
                    listAdapter.getData().get(currentSelectPosition).setScan(false);
                }
                currentSelectPosition = -1;
                if (TextUtils.isEmpty(s)) {
                    initData(list);
                } else {
                    filterList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        WarehouseVo.StockAreaPlace item = list.get(i);
                        // Underscores and hyphens are removed from the name but not from the
                        // query, and the match is a case-sensitive substring test. For example,
                        // the name "A-01_2" becomes "A012", so the query "A01" matches but "A-01"
                        // does not.
                        if (item.getFName().replace("_", "").replace("-", "").contains(s.toString())) {
                            filterList.add(item);
                        }
                    }
                    initData(filterList);
                }
                // Recounts over the newly shown rows only. Checked rows hidden by the filter are
                // not counted and are not printed.
                selected();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        // Both result codes return a number and a name.
        String number = data.getStringExtra("number");
        String name = data.getStringExtra("name");
        switch (requestCode) {
            case 1001:
                // Applies the edited name and number to the highlighted row. If the highlight was
                // lost meanwhile, for example by typing in the search box, nothing is updated.
                if (currentSelectPosition >= 0 && currentSelectPosition < listAdapter.getData().size()) {
                    WarehouseVo.StockAreaPlace item = listAdapter.getData().get(currentSelectPosition);
                    item.setFName(name);
                    item.setFNumber(number);
                    listAdapter.notifyItemChanged(currentSelectPosition);
                }
                break;
            case 1002:
                // Builds the new place locally from the returned id. Its QR value is the area id,
                // an underscore and the place id; for example, area 7 and place "15" give "7_15".
                String placeId = data.getStringExtra("placeId");
                WarehouseVo.StockAreaPlace stockAreaPlace = new WarehouseVo.StockAreaPlace();
                stockAreaPlace.setFNumber(number);
                stockAreaPlace.setFName(name);
                stockAreaPlace.setFStockArea(currentStockArea.getFAreaName());
                stockAreaPlace.setFStorePlaceId(placeId);
                stockAreaPlace.setFplace_qrcode(currentStockArea.getFAreaID() + "_" + stockAreaPlace.getFStorePlaceId());
                listAdapter.addData(stockAreaPlace);
                // The new row is appended at the end, so the last index highlights it and scrolls
                // to it.
                setSelect(listAdapter.getData().size() - 1);
                break;
        }
    }

    @Override
    protected int isShowMoreText() {
        // The add icon is shown only when editing is granted and an area has been chosen.
        setShowMoreText(R.mipmap.ic_add);
        return isGrant && currentStockArea != null ? 1 : 0;
    }

    @Override
    protected CharSequence getTitleStr() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected boolean isTipBack() {
        // This value is also passed to the warning dialog in showStockArea.
        return false;
    }

    /**
     * Counts the checked rows among the shown data and updates the footer. The select-all icon is
     * on only when every shown row is checked and at least one exists. For example, 3 checked of 5
     * turns it off and shows 3, and an empty list gives 0 with the icon off and submit disabled.
     */
    private void selected() {
        int selectCount = 0;
        for (WarehouseVo.StockAreaPlace item : listAdapter.getData()) {
            if (item.isSelect()) {
                selectCount++;
            }
        }

        if (selectCount == 0) {
            ivSelectAll.setSelected(false);
        } else if (selectCount == listAdapter.getData().size()) {
            ivSelectAll.setSelected(true);
        } else {
            ivSelectAll.setSelected(false);
        }
        ivSelectAll.setImageResource(ivSelectAll.isSelected() ? R.mipmap.ic_distribution_entry_select_1 : R.mipmap.ic_distribution_entry_select_2);
        tvSubmit.setEnabled(selectCount > 0);
        tvCount.setText(String.format("共选择%s个库位", selectCount));
        isHandle = true;
    }

    /**
     * Place from the last scan, waiting to be highlighted by scan() once the matching rows are
     * shown.
     */
    private WarehouseVo.StockAreaPlace scanStockAreaPlace;

    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String code) {
                OkHttpHelper.request(Api.scanstoreplacebarcode(code), new NetScanCallBack<ResponseVo<WarehouseVo.StockAreaScan>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<WarehouseVo.StockAreaScan> data) {
                        super.doSuccess(data);
                        WarehouseVo.StockAreaScan stockAreaScan = data.getData();
                        scanStockAreaPlace = stockAreaScan.getFStorePlaceList();
                        // If the scan is in the current area, the place is highlighted at once.
                        // Otherwise the area is switched and initPage reloads it, and its success
                        // callback calls scan() to consume the pending place.
                        if (currentStockArea != null && currentStockArea.getFAreaID() == stockAreaScan.getFStockAreaId()) {
                            scan();
                        } else {
                            currentStockArea = new DistributionVo.StockArea(stockAreaScan.getFStockAreaId(), stockAreaScan.getFStockArea());
                            tvStockArea.setText(currentStockArea.getFAreaName());
                            initPage();
                        }
                    }
                });
            }
        };
    }

    @Override
    @OnClick({R.id.ll_stock_area, R.id.iv_select_all, R.id.tv_submit, R.id.tv_top_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_stock_area:
                // The area list is fetched once and cached in both stockAreaList and
                // stockAreaListStr. Later taps reuse the cache.
                if (stockAreaListStr == null) {
                    OkHttpHelper.request(Api.stockArealist(0, 0, ""), new NetCallBack<ResponseVo<List<DistributionVo.StockArea>>>(mActivity) {
                        @Override
                        public void doSuccess(ResponseVo<List<DistributionVo.StockArea>> data) {
                            stockAreaList = data.getData();
                            stockAreaListStr = new ArrayList<>();
                            for (DistributionVo.StockArea stockArea : stockAreaList) {
                                stockAreaListStr.add(stockArea.getFAreaName());
                            }
                            showStockArea();
                        }
                    });
                } else {
                    showStockArea();
                }
                break;
            case R.id.iv_select_all:
                // The target state is the opposite of the icon: if every row was checked, all are
                // unchecked; otherwise all become checked.
                for (WarehouseVo.StockAreaPlace item : listAdapter.getData()) {
                    item.setSelect(!ivSelectAll.isSelected());
                }
                listAdapter.notifyDataSetChanged();
                selected();
                break;
            case R.id.tv_submit:
                // Each checked shown row contributes its name, area and QR value to the print
                // request.
                List<WarehouseVo.StockAreaPlacePrint> selectList = new ArrayList<>();
                for (WarehouseVo.StockAreaPlace stockAre : listAdapter.getData()) {
                    if (stockAre.isSelect()) {
                        selectList.add(new WarehouseVo.StockAreaPlacePrint(stockAre.getFName(), stockAre.getFStockArea(), stockAre.getFplace_qrcode()));
                    }
                }

                // More than 100 checked rows are refused before any request is sent.
                if (selectList.size() > 100) {
                    toastFail("最多选择100个库位");
                    return;
                }

                // The selection is sent as JSON. The reply is a list of note lists, which is
                // handed to the Bluetooth print screen.
                OkHttpHelper.requestPost(Api.storePlacePrintData(), Api.storePlacePrintData(GsonUtils.getGsonExcludeFields().toJson(selectList)), new NetCallBack<ResponseVo<ArrayList<List<PrintVo.Note>>>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<ArrayList<List<PrintVo.Note>>> data) {
                        PrintBluetoothAct.action(data.getData(), mActivity);
                    }
                });
                break;
            case R.id.tv_top_more:
                // Opens the add editor in mode 2 with request code 1002, passing the highlighted
                // place's id, or "0" when no row is highlighted.
                if (currentSelectPosition >= 0 && currentSelectPosition < listAdapter.getData().size()) {
                    WarehouseVo.StockAreaPlace item = listAdapter.getData().get(currentSelectPosition);
                    WarehouseAreaAddAct.action(item.getFStorePlaceId(),
                            currentStockArea.getFAreaID(), currentStockArea.getFAreaName(), 1, mActivity, 1002);
                } else {
                    WarehouseAreaAddAct.action("0",
                            currentStockArea.getFAreaID(), currentStockArea.getFAreaName(), 1, mActivity, 1002);
                }
                break;
        }
    }

    @Override
    protected String getBackTips() {
        return "数据未打印，是否现在退出？";
    }

    private void showStockArea() {
        // Asks for confirmation, then shows the area names. Picking one sets the area and reloads
        // the rows.
        ViewHelper.showWarnDialog(isTipBack(), "数据未打印，是否重新选择库区？", mActivity, new ViewHelper.SimpleConfirmListener() {
            @Override
            public void confirm(TextView view) {
                ViewHelper.showMenuDialog(stockAreaListStr, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The menu was built from stockAreaList in the same order, so the menu
                        // position indexes it directly.
                        currentStockArea = stockAreaList.get(position);
                        tvStockArea.setText(currentStockArea.getFAreaName());
                        initPage();
                    }
                });
            }
        });
    }

    /**
     * Area objects that run parallel to the names in stockAreaListStr. Both stay null until the
     * first area fetch succeeds.
     */
    private List<DistributionVo.StockArea> stockAreaList;
    private List<String> stockAreaListStr;
}
