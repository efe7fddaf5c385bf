/*
 * Shows the goods stored at one warehouse location and lets the user move them, open related
 * screens and print labels for them. Every barcode from the scan callback, plus the initial intent
 * code, passes through scan. scan hands the code to whichever move dialog is open, or else makes
 * it the current location and reloads it with initPage. initPage stores the response in pageData,
 * then fills the list, applies the zero-stock filter and refreshes the header; moves, labels and
 * row refreshes later read location ids from pageData. A move uses one of two dialogs: a
 * whole-goods move for several items, or a per-item quantity move whose unit entry rows are
 * totalled in the smallest unit and checked against stock as the user types.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListRefreshAct;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionEntryEditAct;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.print.PrintBluetoothAct;
import com.belralia.oms.ui.szx.module.print.PrintVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsGoodsVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsStockVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.utils.SPManager;
import com.belralia.oms.ui.szx.utils.ScreenUtils;
import com.belralia.oms.ui.szx.utils.SoundUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 库位商品
 */
public class WmsStockAreaGoodsAct extends ScanListRefreshAct<BaseSelectAdapter<WmsGoodsVo.Details>> {

    @BindView(R.id.tv_stock_area)
    TextView tvStockArea;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.tv_filter_empty)
    TextView tvFilterEmpty;

    /**
     * Last location response. It is null until the first successful initPage, and onClick's filter
     * toggle returns early while it is null.
     */
    private WmsVo.StockAreaGoodsPageData<WmsGoodsVo.Details> pageData;

    /**
     * The whole-goods move dialog. While it is showing, scan and the 1101/1102 results route a
     * barcode here as the target location instead of reloading the page.
     */
    private Dialog moveDialog1;
    /**
     * The quantity move dialog for a single item. While it is showing, scan and the 1103/1104
     * results route a barcode here as the target location.
     */
    private Dialog moveDialog2;
    private DistributionVo.Config config;

    // 会扫描不同的条码，记录当前条码
    private String currentCode;
    /**
     * Row menu labels, built in onCreate. The item click handler dispatches by comparing these
     * exact strings, so a label changed here must also be changed there.
     */
    private List<String> menuList;

    /**
     * Uses the default title; both overloads put title, code and config extras, which onCreate and
     * getTitleStr read back.
     */
    public static void action(String code, DistributionVo.Config config, Context context) {
        action("库位管理", code, config, context);
    }

    public static void action(String title, String code, DistributionVo.Config config, Context context) {
        Intent intent = new Intent(context, WmsStockAreaGoodsAct.class);
        intent.putExtra("title", title);
        intent.putExtra("code", code);
        intent.putExtra("config", config);
        context.startActivity(intent);
    }

    /**
     * Returns 1 to show the top-bar add button only when the location-management grant equals 1.
     * It dereferences config, so config must be set before this is called.
     */
    @Override
    protected int isShowMoreText() {
        setShowMoreText(R.mipmap.ic_add);
        return config.getGrant("wq_StorePlaceManager") == 1 ? 1 : 0;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig();
    }

    /**
     * Row adapter. iv_select and iv_img are registered as child click targets, which onCreate's
     * child listener handles; the quantity row is hidden when the stock text is empty.
     */
    @Override
    protected BaseSelectAdapter<WmsGoodsVo.Details> initAdapter() {
        return new BaseSelectAdapter<WmsGoodsVo.Details>(R.layout.item_distribution_bill_entry_2) {
            @Override
            protected void convert(BaseMyViewHolder helper, WmsGoodsVo.Details item) {
                super.convert(helper, item);
                ImageView iv_img = helper.getView(R.id.iv_img);
                ImgLoad.loadImg(item.getFImageUrl(), iv_img, R.mipmap.ic_files_default);
                ImageView iv_select = helper.getView(R.id.iv_select);
                iv_select.setImageResource(item.isCheck() ? R.mipmap.ic_distribution_entry_select_1 : R.mipmap.ic_distribution_entry_select_2);
                helper.setTextAndGone(R.id.tv_position, "")
                        .setText(R.id.tv_name, item.getFName())
                        .setText(R.id.tv_des, item.getFPackages() + "\n" + item.getFBarCode())
                        .setText(R.id.tv_qty, "库存：" + item.getFStockQtyTxt());
                helper.getView(R.id.ll_qty).setVisibility(TextUtils.isEmpty(item.getFStockQtyTxt()) ? View.GONE : View.VISIBLE);
                helper.addOnClickListener(R.id.iv_select).addOnClickListener(R.id.iv_img);
            }
        };
    }

    /**
     * Routes every scanner result through scan, so an open move dialog takes the code before the
     * page does.
     */
    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String code) {
                scan(code);
            }
        };
    }

    @Override
    protected void initPage() {
        initPage(false);
    }

    /**
     * Loads the goods at currentCode; the four zeros request the whole location rather than one
     * item (compare refreshItem). isScan only decides whether the success or error sound plays, so
     * picked locations stay silent.
     */
    private void initPage(boolean isScan) {
        OkHttpHelper.request(Api.MoveGoodsList(currentCode, 0, 0, 0, 0), new NetCallBack<ResponseVo<WmsVo.StockAreaGoodsPageData<WmsGoodsVo.Details>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<WmsVo.StockAreaGoodsPageData<WmsGoodsVo.Details>> vo) {
                if (isScan) {
                    SoundUtils.playRightTips();
                }
                pageData = vo.getData();
                tvStockArea.setText(pageData.getPlacename());
                // The order matters: initData loads the full list, filter reads that list back out
                // of the adapter, and initCount must run last so the header counts what is finally
                // shown.
                initData(pageData.getGoodslist());
                filter();
                initCount();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                if (isScan) {
                    SoundUtils.playErrorTips();
                }
            }
        });
    }

    /**
     * The order of checks decides where a barcode goes. An open whole-goods dialog wins, then an
     * open quantity dialog, and only then is the code treated as a new location to load.
     */
    private void scan(String code) {
        if (moveDialog1 != null && moveDialog1.isShowing()) {
            initMoveStock1(code, true);
        } else if (moveDialog2 != null && moveDialog2.isShowing()) {
            initMoveStock2(code, true);
        } else {
            currentCode = code;
            initPage(true);
        }
    }

    /**
     * When the filter view is not selected, only rows whose stock parses above zero are kept; an
     * empty or unparseable quantity is read as zero and dropped. When it is selected, the full
     * list from pageData is restored, so toggling back never loses rows.
     */
    private void filter() {
        if (!tvFilterEmpty.isSelected()) {
            List<WmsGoodsVo.Details> data = new ArrayList<>();
            for (WmsGoodsVo.Details item : listAdapter.getData()) {
                if (BigDecimalUtils.string2BigDecimal0(item.getFStockQty()).doubleValue() > 0) {
                    data.add(item);
                }
            }
            initData(data);
        } else {
            initData(pageData.getGoodslist());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // config is read before super.onCreate because isShowMoreText dereferences it.
        config = (DistributionVo.Config) getIntent().getSerializableExtra("config");
        super.onCreate(savedInstanceState);
        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));
        menuList = new ArrayList<>();
        menuList.add("商品移库");
        // The ledger and stock-distribution entries are offered only when WqAreaQtyManager equals
        // 1.
        if ((config.getConfig("WqAreaQtyManager") == 1)) {
            menuList.add("商品台账");
            menuList.add("库存分布");
        }
        menuList.add("物料标签");
        menuList.add("库位标签");
        // The filter state persists across visits; the default of true means the full list shows
        // until the user toggles it.
        tvFilterEmpty.setSelected(SPManager.getDefaultPre().getBoolean("WmsStockAreaGoodsAct_filter_empty", true));
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                final WmsGoodsVo.Details item = listAdapter.getData().get(position);
                // Highlights the tapped row; this is separate from the check mark used for
                // multi-selection.
                listAdapter.setSelect(position);
                ViewHelper.showMenuDialog(menuList, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter menuAdapter, View menuView, int menuPosition) {
                        String menuName = menuAdapter.getData().get(menuPosition).toString();
                        if ("商品移库".equals(menuName)) {
                            move(item, position);
                        } else if ("商品台账".equals(menuName)) {
                            WmsGoodsStockDetailsAct.action(config, pageData.getStockid(), pageData.getStockname(), pageData.getAreaid(), pageData.getAreaname(), pageData.getPlaceid(), pageData.getPlacename(), item, mActivity);
                        } else if ("库存分布".equals(menuName)) {
                            WmsGoodsStockAct.action(pageData.getStockid(), pageData.getStockname(), item, 0, mActivity);
                        } else if ("物料标签".equals(menuName)) {
                            // Prints the checked items when more than one is checked, otherwise
                            // only the tapped item (see getSelectItemIds).
                            OkHttpHelper.request(Api.goodsLabelPrintData(getSelectItemIds(item)), new NetCallBack<ResponseVo<ArrayList<List<PrintVo.Note>>>>(mActivity) {
                                @Override
                                public void doSuccess(ResponseVo<ArrayList<List<PrintVo.Note>>> vo) {
                                    PrintBluetoothAct.action(vo.getData(), mActivity);
                                }
                            });
                        } else if ("库位标签".equals(menuName)) {
                            List<WmsStockVo.StockAreaPrint> data = new ArrayList<>();
                            // The location label uses the current location's name and the barcode
                            // it was loaded by.
                            data.add(new WmsStockVo.StockAreaPrint(pageData.getPlacename(), currentCode));
                            OkHttpHelper.requestPost(Api.storePlacePrintData(), Api.storePlacePrintData(GsonUtils.getGsonExcludeFields().toJson(data)), new NetCallBack<ResponseVo<ArrayList<List<PrintVo.Note>>>>(mActivity) {
                                @Override
                                public void doSuccess(ResponseVo<ArrayList<List<PrintVo.Note>>> vo) {
                                    PrintBluetoothAct.action(vo.getData(), mActivity);
                                }
                            });
                        }
                    }
                });


            }
        });
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WmsGoodsVo.Details item = listAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_select:
                        // Toggles only the check state, then recounts so the select-all icon and
                        // the header text stay consistent.
                        item.setCheck(!item.isCheck());
                        listAdapter.setSelect(position);
                        initCount();
                        break;
                    case R.id.iv_img:
                        LargerImageActivity.action(item.getFImageUrl(),mActivity);
                        break;
                }
            }
        });
        // An intent code is treated like a scan, so it plays the scan sounds. Without one the
        // empty layout is hidden and the page waits for a scan or a picked location.
        String code = getIntent().getStringExtra("code");
        if (!TextUtils.isEmpty(code)) {
            currentCode = code;
            scan(code);
        } else {
            elView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }



    @Override
    protected CharSequence getTitleStr() {
        return getIntent().getStringExtra("title");
    }

    /**
     * Derives the header from the adapter data. Select-all is marked only when every shown row is
     * checked and there is at least one row. Example: 5 rows with 2 checked gives the count text
     * with 5 and 2 and an unmarked select-all.
     */
    private void initCount() {
        // 头部视图初始化
        if (listAdapter.getData().size() > 0) {
            llHead.setVisibility(View.VISIBLE);
        } else {
            llHead.setVisibility(View.GONE);
        }
        int selectCount = 0;
        for (WmsGoodsVo.Details item : listAdapter.getData()) {
            if (item.isCheck()) {
                selectCount++;
            }
        }
        if (selectCount == 0) {
            ivSelectAll.setSelected(false);
        } else if (selectCount == listAdapter.getData().size()){
            ivSelectAll.setSelected(true);
        }else {
            ivSelectAll.setSelected(false);
        }
        ivSelectAll.setImageResource(ivSelectAll.isSelected() ? R.mipmap.ic_distribution_entry_select_1 : R.mipmap.ic_distribution_entry_select_2);
        // Three forms: the bare title for an empty list, the title with the row count, or the row
        // count plus the checked count once anything is checked.
        tvCount.setText(selectCount == 0 ? (listAdapter.getData().size() == 0 ? "库位商品" : String.format("库位商品（%s）", listAdapter.getData().size())) : String.format("库位商品（%s） 勾选（%s）", listAdapter.getData().size(), selectCount));
    }

    @OnClick({R.id.iv_scan,R.id.tv_stock_area, R.id.iv_select_all, R.id.tv_filter_empty,R.id.tv_top_more})
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.tv_top_more:
                WmsStockAreaAct.action(config,mActivity);
                break;
            case R.id.iv_scan:
                MipcaActivityCapture.action(mActivity, 1001);
                break;
            case R.id.tv_stock_area:
                WmsStockAreaAct.action(config, mActivity, 1234);
                break;
            case R.id.iv_select_all:
                // Sets every row to the opposite of the current select-all state: checks all
                // unless all were already checked, in which case it clears all. initCount then
                // re-derives the icon from the rows.
                for (WmsGoodsVo.Details item : listAdapter.getData()) {
                    item.setCheck(!ivSelectAll.isSelected());
                }
                listAdapter.notifyDataSetChanged();
                initCount();
                break;
            case R.id.tv_filter_empty:
                // Ignored until a location has loaded, because filter's selected branch reads
                // pageData's goods list.
                if (pageData == null) {
                    return;
                }
                tvFilterEmpty.setSelected(!tvFilterEmpty.isSelected());
                SPManager.getDefaultPreEditor().putBoolean("WmsStockAreaGoodsAct_filter_empty", tvFilterEmpty.isSelected()).commit();
                filter();
                initCount();
                break;
        }
    }

    /**
     * Each request code matches one launch made in this class. 1001 and 1234 load a new location.
     * 1101/1102 set the target for the whole-goods dialog and 1103/1104 the target for the
     * quantity dialog, by camera scan or by picking a location. Picked results pass isScan false,
     * so no sound plays.
     */
    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        switch (requestCode) {
            case 1001:
                currentCode = data.getStringExtra("value");
                initPage(true);
                break;
            case 1234:
                WmsStockVo.StockAreaDetails item = (WmsStockVo.StockAreaDetails) data.getSerializableExtra("item");
                currentCode = item.getBarcode();
                initPage();
                break;
            case 1101://移库扫描
                String value = data.getStringExtra("value");
                initMoveStock1(value, true);
                break;
            case 1102:
                item = (WmsStockVo.StockAreaDetails) data.getSerializableExtra("item");
                initMoveStock1(item.getBarcode(), false);
                break;
            case 1103://移库扫描
                value = data.getStringExtra("value");
                initMoveStock2(value, true);
                break;
            case 1104:
                item = (WmsStockVo.StockAreaDetails) data.getSerializableExtra("item");
                initMoveStock2(item.getBarcode(), false);
                break;
        }
    }

    /**
     * Returns the ids of the checked rows when more than one is checked. Otherwise it returns the
     * tapped item's id alone, even when a single different row is checked. The split on ","
     * assumes list2String's default separator is a comma.
     */
    private String getSelectItemIds(WmsGoodsVo.Details item) {
        String ids = ListUtils.list2String(listAdapter.getData(), new ListUtils.CallBack<WmsGoodsVo.Details>() {
            @Override
            public Object getValue(WmsGoodsVo.Details item) {
                if (item.isCheck()) {
                    return item.getFItemId();
                }
                return null;
            }
        });
        if (!TextUtils.isEmpty(ids) && ids.split(",").length > 1) {
        } else {
            ids = item.getFItemId() + "";
        }
        return ids;
    }

    /**
     * Collects the checked names with a full-width comma. Because && binds tighter than ||, the
     * whole-goods dialog is chosen when more than one row is checked or when either
     * quantity-management setting is 0; otherwise the quantity dialog opens for the tapped item.
     */
    private void move(WmsGoodsVo.Details item, int position) {
        String ids = ListUtils.list2String("，", listAdapter.getData(), new ListUtils.CallBack<WmsGoodsVo.Details>() {
            @Override
            public Object getValue(WmsGoodsVo.Details item) {
                if (item.isCheck()) {
                    return item.getFName();
                }
                return null;
            }
        });
        if (!TextUtils.isEmpty(ids) && ids.split("，").length > 1 || config.getConfig("WqAreaQtyManager") == 0 || config.getWqPlaceQtyManager() == 0) {
            // With nothing checked, the tapped item moves alone with its full stock quantity. With
            // checked rows, the checked ids move and an empty quantity is sent; this includes a
            // single checked row, which is used instead of the tapped one.
            if (ids.length() == 0) {
                showMoveDialog1(item.getFName(), item.getFItemId() + "",item.getFStockQty());
            } else {
                showMoveDialog1(ids, ListUtils.list2String(listAdapter.getData(), new ListUtils.CallBack<WmsGoodsVo.Details>() {
                    @Override
                    public Object getValue(WmsGoodsVo.Details item) {
                        if (item.isCheck()) {
                            return item.getFItemId();
                        }
                        return null;
                    }
                }),"");
            }
        } else {
            showMoveDialog2(item, position);
        }
    }

    /**
     * Looks up the scanned or picked place barcode and stores the returned place in the dialog's
     * tv_stock tag. The confirm button requires that tag, so a failed lookup leaves the move
     * blocked. The isShowing check drops a result that arrives after the dialog has closed.
     */
    private void initMoveStock2(String value, boolean isScan) {
        // 可能滞留的弹框问题
        if (moveDialog2 != null && moveDialog2.isShowing()) {
            OkHttpHelper.request(Api.PlaceBarCodeName(value), new NetCallBack<ResponseVo<WmsStockVo.StockAreaPlace>>(mActivity) {
                @Override
                public void doSuccess(ResponseVo<WmsStockVo.StockAreaPlace> vo) {
                    if (isScan) {
                        SoundUtils.playRightTips();
                    }
                    TextView tv_stock = moveDialog2.findViewById(R.id.tv_stock);
                    tv_stock.setText(vo.getData().getName());
                    tv_stock.setTag(vo.getData());
                }

                @Override
                public void onFailure(Request request, IOException e) {
                    super.onFailure(request, e);
                    if (isScan) {
                        SoundUtils.playErrorTips();
                    }
                }
            });
        }
    }

    /**
     * Same lookup as initMoveStock2, but for the whole-goods dialog; the tag it stores is what
     * that dialog's confirm handler reads as the target location.
     */
    private void initMoveStock1(String value, boolean isScan) {
        // 可能滞留的弹框问题
        if (moveDialog1 != null && moveDialog1.isShowing()) {
            OkHttpHelper.request(Api.PlaceBarCodeName(value), new NetCallBack<ResponseVo<WmsStockVo.StockAreaPlace>>(mActivity) {
                @Override
                public void doSuccess(ResponseVo<WmsStockVo.StockAreaPlace> vo) {
                    if (isScan) {
                        SoundUtils.playRightTips();
                    }
                    TextView tv_stock = moveDialog1.findViewById(R.id.tv_stock);
                    tv_stock.setText(vo.getData().getName());
                    tv_stock.setTag(vo.getData());
                }

                @Override
                public void onFailure(Request request, IOException e) {
                    super.onFailure(request, e);
                    if (isScan) {
                        SoundUtils.playErrorTips();
                    }
                }
            });
        }

    }

    /**
     * Builds the whole-goods move dialog at the screen width minus 60dp. itemIds is
     * comma-separated, so the count shown is the number of ids, and maxQty is sent unchanged as
     * the move quantity. A success reloads the whole page, because several rows may have changed.
     */
    private void showMoveDialog1(String name, final String itemIds, final String maxQty) {
        View dialogView = View.inflate(mActivity, R.layout.dia_wms_goods_move_submit_1, null);
        moveDialog1 = new AlertDialog.Builder(mActivity).create();
        moveDialog1.show();
        Window window = moveDialog1.getWindow();
        window.setContentView(dialogView);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth() - DimenUtils.dp2px(60);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        TextView tv_count = dialogView.findViewById(R.id.tv_count);
        tv_count.setText(String.format("共选择【%s】个产品", itemIds.split(",").length));
        TextView tv_goods = dialogView.findViewById(R.id.tv_goods);
        tv_goods.setText(name);
        ImageView iv_scan = dialogView.findViewById(R.id.iv_scan);
        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MipcaActivityCapture.action(mActivity, 1101);
            }
        });
        TextView tv_stock = dialogView.findViewById(R.id.tv_stock);
        tv_stock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmsStockAreaAct.action(config, mActivity, 1102);
            }
        });
        TextView tv_confirm = dialogView.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up from the live dialog so that the tag set later by initMoveStock1 is
                // seen.
                TextView tv_stock = moveDialog1.findViewById(R.id.tv_stock);

                if (tv_stock.getTag() == null) {
                    toastFail("请扫描移入库位");
                    return;
                }
                final WmsStockVo.StockAreaPlace stockArea = (WmsStockVo.StockAreaPlace) tv_stock.getTag();
                // Source location ids come from pageData and target ids from the looked-up place;
                // the production date is sent empty because this dialog moves goods without one.
                OkHttpHelper.request(Api.GoodsMovePlace(itemIds, "", maxQty, pageData.getAreaid(), pageData.getPlaceid(), stockArea.getAreaid(), stockArea.getPlaceid()), new NetCallBack<ResponseVo>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo vo) {
                        moveDialog1.dismiss();
                        toastSuccess("移库成功！");
                        initPage();
                    }
                });
            }
        });


    }

    /**
     * Builds the single-item quantity dialog. The first production-date batch, if any, is
     * preselected and its stock becomes the maximum for the unit entry rows. Picking another batch
     * rebuilds the rows with that batch's stock. With no batches the maximum is zero, so any
     * nonzero entry is rolled back by the row listener.
     */
    private void showMoveDialog2(final WmsGoodsVo.Details item, final int position) {
        View dialogView = View.inflate(mActivity, R.layout.dia_wms_goods_move_submit_2, null);
        moveDialog2 = new AlertDialog.Builder(mActivity).create();
        moveDialog2.show();
        Window window = moveDialog2.getWindow();
        // Clearing the alt-focusable flag and forcing the soft input visible let the dialog's
        // quantity fields receive the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//设置可获得焦点
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//设置弹出软键盘
        window.setContentView(dialogView);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth() - DimenUtils.dp2px(60);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // 商品信息初始化
        ImageView iv_img = dialogView.findViewById(R.id.iv_img);
        TextView tv_name = dialogView.findViewById(R.id.tv_name);
        TextView tv_code = dialogView.findViewById(R.id.tv_code);
        RecyclerView rv_produce_date = dialogView.findViewById(R.id.rv_produce_date);
        TextView tv_stock_qty = dialogView.findViewById(R.id.tv_stock_qty);
        TextView tv_qty = dialogView.findViewById(R.id.tv_qty);
        TextView tv_qty_title = dialogView.findViewById(R.id.tv_qty_title);
        TextView tv_less = dialogView.findViewById(R.id.tv_less);
        TextView tv_less_title = dialogView.findViewById(R.id.tv_less_title);
        LinearLayout ll_produce_date = dialogView.findViewById(R.id.ll_produce_date);
        LinearLayout ll_stock = dialogView.findViewById(R.id.ll_stock);
        LinearLayout ll_edit = dialogView.findViewById(R.id.ll_edit);

        // The date picker row shows only for items whose production-date flag equals 1.
        ll_produce_date.setVisibility(item.getFProduceDateMan() == 1 ? View.VISIBLE : View.GONE);
        tv_qty_title.setText("移库数量：");
        ll_stock.setVisibility(View.VISIBLE);
        rv_produce_date.setLayoutManager(new GridLayoutManager(mActivity, 2));
        final BaseSelectAdapter<WmsGoodsVo.GoodsDetailsQty> produceDateAdapter = new BaseSelectAdapter<WmsGoodsVo.GoodsDetailsQty>(R.layout.item_view_text_44_1) {
            @Override
            protected void convert(BaseMyViewHolder holder, WmsGoodsVo.GoodsDetailsQty item) {
                TextView tv_key = holder.getView(R.id.tv_key);
                tv_key.setText(item.getFProduceDate());
                tv_key.setSelected(item.isSelect());
                holder.addOnClickListener(R.id.tv_key);

            }
        };
        produceDateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_key:
                        // Tapping the already selected date does nothing, which keeps the
                        // quantities the user has typed.
                        if (position != produceDateAdapter.getCurrentSelectPosition()) {
                            WmsGoodsVo.GoodsDetailsQty goodsDetailsQty = produceDateAdapter.getData().get(position);
                            produceDateAdapter.setSelect(position);
                            //初始化键盘
                            tv_stock_qty.setText(getQtyDes(goodsDetailsQty.getFStockQty(), item, item.getFU1()));// 库存数量描述
                            BigDecimal stockQty = BigDecimalUtils.string2BigDecimal0(goodsDetailsQty.getFStockQty());

                            // 操作明细初始化
                            initDialogEdit(item, tv_qty, tv_less, tv_less_title, ll_edit, stockQty, stockQty);
                        }
                        break;
                }
            }
        });
        produceDateAdapter.bindToRecyclerView(rv_produce_date);

        BigDecimal stockQty;
        if (item.getFQtyList().size() > 0) {
            if (item.getFQtyList().size() == 1) {
                // A single batch is shown one per row instead of in two columns.
                rv_produce_date.setLayoutManager(new GridLayoutManager(mActivity, 1));
            }
            produceDateAdapter.setNewData(item.getFQtyList());
            WmsGoodsVo.GoodsDetailsQty goodsDetailsQty = produceDateAdapter.getData().get(0);
            produceDateAdapter.setSelect(0);
            tv_stock_qty.setText(getQtyDes(goodsDetailsQty.getFStockQty(), item, item.getFU1()));// 库存数量描述
            stockQty = BigDecimalUtils.string2BigDecimal0(goodsDetailsQty.getFStockQty());
        } else {
            tv_stock_qty.setText(null);
            stockQty = new BigDecimal(0);
        }
        tv_stock_qty.setTag(stockQty);
        // 操作明细初始化
        initDialogEdit(item, tv_qty, tv_less, tv_less_title, ll_edit, stockQty, stockQty);

        // 基础信息初始化
        ImgLoad.loadImg(item.getFImageUrl(), iv_img, R.mipmap.ic_files_default);
        tv_name.setText(item.getFName());
        tv_code.setText(item.getFBarCode() + "   " + item.getFPackages());
        ImageView iv_scan = dialogView.findViewById(R.id.iv_scan);
        TextView tv_confirm = dialogView.findViewById(R.id.tv_confirm);
        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MipcaActivityCapture.action(mActivity, 1103);
            }
        });
        TextView tv_stock = dialogView.findViewById(R.id.tv_stock);
        tv_stock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmsStockAreaAct.action(config, mActivity, 1104);
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv_stock = moveDialog2.findViewById(R.id.tv_stock);
                if (tv_stock.getTag() == null) {
                    toastFail("请扫描移入库位");
                    return;
                }
                if (item.getFProduceDateMan() == 1 && produceDateAdapter.getCurrentSelectPosition() == -1) {
                    toastFail("请选择生产日期");
                    return;
                }
                // Sums each entry row as amount times its unit rate, stored in the field's tag.
                // The total is in the smallest unit, and the request sends the same value through
                // getSum.
                BigDecimal sum = new BigDecimal(0);
                for (int i = 0; i < ll_edit.getChildCount(); i++) {
                    EditText et_amount = ll_edit.getChildAt(i).findViewById(R.id.et_amount);
                    sum = sum.add(BigDecimalUtils.string2BigDecimal0(et_amount.getText().toString()).multiply(BigDecimalUtils.string2BigDecimal0(et_amount.getTag().toString())));
                }

                if (sum.doubleValue() == 0) {
                    toastFail("移库数量不能为零！");
                    return;
                }
                final WmsStockVo.StockAreaPlace stockArea = (WmsStockVo.StockAreaPlace) tv_stock.getTag();
                // A production date is sent only for date-managed items, using the selected batch;
                // other items send an empty date.
                OkHttpHelper.request(Api.GoodsMovePlace(item.getFItemId() + "", item.getFProduceDateMan() == 1 ? produceDateAdapter.getCurrentSelectItem().getFProduceDate() : "", getSum(ll_edit).toPlainString(), pageData.getAreaid(), pageData.getPlaceid(), stockArea.getAreaid(), stockArea.getPlaceid()), new NetCallBack<ResponseVo>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo vo) {
                        moveDialog2.dismiss();
                        toastSuccess("移库成功！");
                        refreshItem(item.getFItemId(), position);
                    }
                });
            }
        });

    }

    /**
     * Reloads only the moved item, filtered by item and location ids. The first returned goods
     * entry replaces the row at position, which assumes the list has not been reordered or
     * filtered since the dialog opened.
     */
    private void refreshItem(int itemId, final int position) {
        OkHttpHelper.request(Api.MoveGoodsList(currentCode, itemId, pageData.getStockid(), pageData.getAreaid(), pageData.getPlaceid()), new NetCallBack<ResponseVo<WmsVo.StockAreaGoodsPageData<WmsGoodsVo.Details>>>() {
            @Override
            public void doSuccess(ResponseVo<WmsVo.StockAreaGoodsPageData<WmsGoodsVo.Details>> vo) {
                listAdapter.getData().set(position, vo.getData().getGoodslist().get(0));
                listAdapter.setSelect(position);
                initCount();

            }
        });
    }

    /**
     * Rebuilds the unit entry rows and splits qty greedily from the largest unit down: U3, then
     * U2, then the base unit with rate 1. Each unit's count is taken off the remainder before the
     * next unit is filled. maxQty then caps what the rows may total, and the labels show the total
     * and the amount left.
     */
    private void initDialogEdit(WmsGoodsVo.Details item, TextView tv_qty, TextView tv_less, TextView tv_less_title, LinearLayout ll_edit, BigDecimal qty, BigDecimal maxQty) {
        ll_edit.removeAllViews();
        BigDecimal un = qty;
        //大单位数量初始化
        if (!TextUtils.isEmpty(item.getFU3())) {
            String unQty = DistributionEntryEditAct.getCurrentUnitQty(un, item.getFE3());
            initUnit(ll_edit, item.getFU3(), item.getFE3(), unQty, maxQty, tv_qty, tv_less, tv_less_title, item);
            un = un.subtract(BigDecimalUtils.string2BigDecimal0(unQty).multiply(BigDecimalUtils.string2BigDecimal0(item.getFE3())));
        }
        //中单位数量初始化
        if (!TextUtils.isEmpty(item.getFU2())) {
            String unQty = DistributionEntryEditAct.getCurrentUnitQty(un, item.getFE2());
            initUnit(ll_edit, item.getFU2(), item.getFE2(), unQty, maxQty, tv_qty, tv_less, tv_less_title, item);
            un = un.subtract(BigDecimalUtils.string2BigDecimal0(unQty).multiply(BigDecimalUtils.string2BigDecimal0(item.getFE2())));
        }
        //小单位数量初始化
        String unQty = DistributionEntryEditAct.getCurrentUnitQty(un, "1");
        initUnit(ll_edit, item.getFU1(), "1", unQty, maxQty, tv_qty, tv_less, tv_less_title, item);
        BigDecimal sum = getSum(ll_edit);
        tv_qty.setText(getQtyDes(sum.toPlainString(), item, item.getFU1()));
        tv_less.setText(getQtyDes(maxQty.subtract(sum).toPlainString(), item, item.getFU1()));
    }

    /**
     * Adds one entry row whose field tag holds the unit rate, the multiplier getSum uses. Minus
     * stops at zero, and plus has no upper limit of its own. Any edit that would push the total
     * above maxQty is reverted to the text captured in beforeTextChanged.
     */
    private void initUnit(final LinearLayout ll_edit, String unit, String rate, String qty, final BigDecimal maxQty, final TextView tv_qty, final TextView tv_less, final TextView tv_less_title, final WmsGoodsVo.Details item) {
        View itemView = View.inflate(mActivity, R.layout.item_distribution_bill_entry_edit_1, null);
        ll_edit.addView(itemView);
        final TextView tv_unit = itemView.findViewById(R.id.tv_unit);
        TextView tv_sub = itemView.findViewById(R.id.tv_sub);
        TextView tv_add = itemView.findViewById(R.id.tv_add);
        final XEditText et_amount = itemView.findViewById(R.id.et_amount);
        et_amount.setTag(rate);
        tv_unit.setText(unit + "数");
        tv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BigDecimal sub = BigDecimalUtils.string2BigDecimal0(et_amount.getText().toString()).subtract(new BigDecimal(1));
                if (sub.doubleValue() < 0) {
                    sub = new BigDecimal(0);
                }
                TextViewUtils.setTextZero2Empty(et_amount, sub.toPlainString());
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextViewUtils.setTextZero2Empty(et_amount, BigDecimalUtils.string2BigDecimal0(et_amount.getText().toString()).add(new BigDecimal(1)).toPlainString());
            }
        });
        et_amount.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            private String beforeStr;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                BigDecimal sum = getSum(ll_edit);
                if (sum.subtract(maxQty).doubleValue() > 0) {
                    toastFail("移库数量不能大于库存数量");
                    et_amount.resetTextZero2Empty(beforeStr);
                } else {
                    tv_qty.setText(getQtyDes(sum.toPlainString(), item, item.getFU1()));
                    tv_less.setText(getQtyDes(maxQty.subtract(sum).toPlainString(), item, item.getFU1()));
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                this.beforeStr = s.toString();
            }
        });
        // The initial amount is set after the listener is attached, so the row starts at its share
        // of the split.
        et_amount.resetTextZero2Empty(qty);
    }

    /**
     * Converts all rows to the smallest unit. Example: a row of 2 at rate 12 plus a row of 3 at
     * rate 1 gives 27. Empty text or an empty tag counts as zero.
     */
    protected BigDecimal getSum(LinearLayout ll_edit) {
        BigDecimal sum = new BigDecimal(0);
        for (int i = 0; i < ll_edit.getChildCount(); i++) {
            EditText et_amount = ll_edit.getChildAt(i).findViewById(R.id.et_amount);
            sum = sum.add(BigDecimalUtils.string2BigDecimal0(et_amount.getText().toString()).multiply(BigDecimalUtils.string2BigDecimal0(et_amount.getTag().toString())));
        }
        return sum;
    }


    /**
     * Formats a base-unit quantity as a unit breakdown, with the original figure in parentheses.
     * Example: qty "30", FU3 "box", FE3 "12", no FU2 and fu "pcs". If getCurrentUnitQty gives 2,
     * the remainder is 30 - 24 = 6 and the result is "2box+6pcs(30pcs)". When no larger unit has a
     * nonzero count, the plain qty+fu is returned.
     */
    public String getQtyDes(String qty, WmsGoodsVo.Details item, String fu) {
        BigDecimal des = BigDecimalUtils.string2BigDecimal0(qty);
        String symbol = "";
        // A negative quantity is split on its absolute value. Each part gets a minus prefix, while
        // the parenthesised figure keeps the original signed text.
        if (des.doubleValue() < 0) {
            des = des.abs();
            symbol = "-";
        }
        List<String> desList = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getFU3())) {
            String unQty = DistributionEntryEditAct.getCurrentUnitQty(des, item.getFE3());
            des = des.subtract(BigDecimalUtils.string2BigDecimal0(unQty).multiply(BigDecimalUtils.string2BigDecimal0(item.getFE3())));
            if (BigDecimalUtils.string2BigDecimal0(unQty).doubleValue() != 0) {
                desList.add(symbol + unQty + item.getFU3());
            }
        }
        if (!TextUtils.isEmpty(item.getFU2())) {
            String unQty = DistributionEntryEditAct.getCurrentUnitQty(des, item.getFE2());
            des = des.subtract(BigDecimalUtils.string2BigDecimal0(unQty).multiply(BigDecimalUtils.string2BigDecimal0(item.getFE2())));
            if (BigDecimalUtils.string2BigDecimal0(unQty).doubleValue() != 0) {
                desList.add(symbol + unQty + item.getFU2());
            }
        }
        // A leftover in the base unit is appended only when a larger unit already appeared. If no
        // larger unit did, the plain form is returned at once.
        if (des.doubleValue() > 0) {
            if (desList.size() == 0) {
                return qty + fu;
            } else {
                desList.add(symbol + des.toPlainString() + fu);
            }
        }
        if (desList.size() == 0) {
            return qty + fu;
        } else {
            return String.format("%s(%s)", ListUtils.list2String("+", desList, new ListUtils.CallBack<String>() {
                @Override
                public Object getValue(String item) {
                    return item;
                }
            }), qty + fu);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.act_wms_stock_area_goods;
    }
}
