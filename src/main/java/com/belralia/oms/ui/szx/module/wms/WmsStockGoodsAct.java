/*
 * Shows a paged, searchable list of goods held in one warehouse stock and opens per-item actions
 * from a menu. The current stock is restored from default preferences on create. It is fetched
 * from the server when missing and saved again whenever the user picks another. Every reload goes
 * through initPage, which first makes sure a stock exists and then requests page 0 for the current
 * search key. That key comes from the launch extra, the debounced search box, the scanner callback
 * or a scan result. Checked rows supply comma-separated id lists to the menu actions, and
 * event-bus events and activity results trigger either a full reload or a single-row refresh.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.utils.SPManager;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;
import com.belralia.oms.utils.yzfutils.eventbus.EventBase;
import com.smart.library.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商品库存
 */
public class WmsStockGoodsAct extends ScanListRefreshAct<BaseSelectAdapter<WmsGoodsVo>> {
    /**
     * Shared by every search-box keystroke, so a pending search can be cancelled before a new one
     * is posted.
     */
    private final Handler searchHandler = new Handler();
    /**
     * The last posted search, kept so the next keystroke can remove it; together with
     * searchHandler this gives a debounce of Constant.SEARCH_DELAY.
     */
    private Runnable searchRunnable;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.ll_stock)
    LinearLayout llStock;
    @BindView(R.id.et_search)
    XEditText etSearch;

    /**
     * Stock whose goods are listed; an id of 0 or below makes initPage fetch the user's stock
     * before any list request.
     */
    protected WmsStockVo currentStock;
    /**
     * Passed to Api.GoodsItemList on first-page and load-more requests; every caller sets it
     * before calling initPage.
     */
    private String searchKey;

    /**
     * Loaded once, on the first stock-picker click. stockListStr holds the names in the same
     * order, so a menu position indexes stockList directly.
     */
    private List<WmsStockVo> stockList;
    private List<String> stockListStr;

    /**
     * Comma-separated item ids to re-check after the next first-page load; set from a 1002 result
     * and reset to empty after every first-page success.
     */
    private String selectItemIdList;
    /**
     * Menu labels; the row menu's switch matches them by text, so a label and its case must stay
     * identical.
     */
    private List<String> menuList;

    /**
     * Read from the launch intent and passed unchanged to the stock-set, quantity-adjust and
     * ledger screens.
     */
    private DistributionVo.Config config;


    /**
     * Opens the screen with the default title "物料管理"; code is passed as the initial search
     * key ("code" extra), not as a stock.
     */
    public static void action(String code, DistributionVo.Config config, Context context) {
        action("物料管理", code, config, context);
    }

    /**
     * Both extras are read back by name: title by getTitleStr, and code as the initial search key
     * in onCreate.
     */
    public static void action(String title, String code, DistributionVo.Config config, Context context) {
        Intent intent = new Intent(context, WmsStockGoodsAct.class);
        intent.putExtra("title", title);
        intent.putExtra("code", code);
        intent.putExtra("config", config);
        context.startActivity(intent);
    }

    @Override
    protected int isShowMoreText() {
        // Puts the scan icon in the top-right slot; its click (tv_top_more) starts the scanner
        // with request code 1001.
        setShowMoreText(R.mipmap.ic_scan_1);
        return 1;
    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String value) {


                // A scanner callback replaces the search key outright and reloads from page 0; the
                // search box text is left as it is.
                searchKey = value;
                WmsStockGoodsAct.this.initPage();


            }

        };
    }

    @Override
    protected int getContentView() {
        return R.layout.act_wms_stock_goods;
    }

    @Override
    protected BaseSelectAdapter<WmsGoodsVo> initAdapter() {
        // The check mark (isCheck) is shown per row and is separate from the adapter's single
        // current selection (setSelect).
        return new BaseSelectAdapter<WmsGoodsVo>(R.layout.item_distribution_bill_entry_2) {
            @Override
            protected void convert(BaseMyViewHolder helper, WmsGoodsVo item) {
                super.convert(helper, item);
                ImageView iv_img=  helper.getView(R.id.iv_img);

                ImgLoad.loadImg(item.getFImageUrl(),iv_img, R.mipmap.ic_files_default);
                helper.<ImageView>getView(R.id.iv_select).setImageResource(item.isCheck() ? R.mipmap.ic_distribution_entry_select_1 : R.mipmap.ic_distribution_entry_select_2);

                helper.setTextAndGone(R.id.tv_position, item.getFStorePlace())
                        .setText(R.id.tv_name, item.getFName())
                        .setText(R.id.tv_des, item.getFPackages() + "\n" + item.getFBarCode())
                        .setText(R.id.tv_qty, "库存：" + item.getFStockQtyTxt());
                // The quantity row is hidden when the stock quantity text is empty.
                helper.getView(R.id.ll_qty).setVisibility(TextUtils.isEmpty(item.getFStockQtyTxt()) ? View.GONE : View.VISIBLE);

                // Clicks on the check mark and image go to the item-child listener set in onCreate
                // instead of the row click.
                helper.addOnClickListener(R.id.iv_select)
                        .addOnClickListener(R.id.iv_img);


            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so config is already set while the base class's onCreate
        // runs.
        config = (DistributionVo.Config) getIntent().getSerializableExtra("config");

        super.onCreate(savedInstanceState);
        elView.setErrorType(EmptyLayout.HIDE_LAYOUT);

        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));
        menuList = new ArrayList<>();
        menuList.add("库存分布");
        menuList.add("物料标签");
        menuList.add("库位设置");
        menuList.add("库存调整");
        menuList.add("商品台账");
        menuList.add("物料详情");
        // Restores the last chosen stock from default preferences; with nothing saved the id is 0,
        // so the first initPage fetches the user's stock instead.
        currentStock =
                new WmsStockVo(SPManager.getDefaultPre().getInt("WmsStockGoodsAct_stock_id", 0), SPManager.getDefaultPre().getString("WmsStockGoodsAct_stock", ""));
        tvStock.setText(currentStock.getFName());
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WmsGoodsVo item = listAdapter.getData().get(position);
                switch (view.getId()) {
                    // Toggling the check mark also makes the row the adapter's current selection,
                    // which the 1002 result handler reads later.
                    case R.id.iv_select:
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
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, final int position) {


                // A row tap marks the row as the current selection before the menu opens, so a
                // later 1002 result can find it.
                listAdapter.setSelect(position);


                final WmsGoodsVo item = listAdapter.getData().get(position);


                ViewHelper.showMenuDialog(menuList, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String key = adapter.getData().get(position).toString();
                        // A checked item sends every checked id to the action, or only its own id
                        // when fewer than two are checked. An unchecked item sends just its own
                        // id.
                        String ids = item.isCheck()  ? getSelectItemIds(item): "" + item.getFItemId();
                        switch (key) {
                            case "库存分布":
                                WmsGoodsStockAct.action(currentStock.getFItemId(), currentStock.getFName(), item, 0, mActivity);
                                break;
                            case "物料标签":
                                // Label print data for ids is fetched and handed to the Bluetooth
                                // print screen.
                                OkHttpHelper.request(Api.goodsLabelPrintData(ids), new NetCallBack<ResponseVo<ArrayList<List<PrintVo.Note>>>>(mActivity) {
                                    @Override
                                    public void doSuccess(ResponseVo<ArrayList<List<PrintVo.Note>>> response) {

                                        PrintBluetoothAct.action(response.getData(), mActivity);
                                    }
                                });
                                break;

                            case "库位设置":
                                // Started with request code 1002; the result is handled in
                                // onActResultOK.
                                WmsGoodsStockSetAct.action(currentStock.getFItemId(), currentStock.getFName(), item, ids, config, mActivity, 1002);
                                break;
                            case "库存调整":
                                WmsGoodsStockSetQtyAct.action(currentStock.getFItemId(), item.getFItemId(), config, mActivity);
                                break;
                            case "商品台账":
                                // Opens the ledger for the whole stock, with both filters at 0 and
                                // "全部" and the tapped item passed in.
                                WmsGoodsStockDetailsAct.action(config, currentStock.getFItemId(), currentStock.getFName(), 0, "全部", 0, "全部", item, mActivity);
                                break;

                            case "物料详情":
                               SearchGoodsAct.action(item.getFItemId() , mActivity);
                                break;
                        }
                    }
                });

            }
        });


        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Text containing an apostrophe neither schedules a search nor cancels the pending
                // one.
                if (s.toString().contains("'")) return;
                // Cancels the previous pending search, so only the last keystroke within
                // Constant.SEARCH_DELAY triggers a reload.
                searchHandler.removeCallbacks(searchRunnable);

                searchRunnable=new Runnable() {
                    @Override
                    public void run() {
                        // The box text is read when the delay expires, not when the key was typed.
                        searchKey = WmsStockGoodsAct.this.etSearch.getTrimmedString();
                        WmsStockGoodsAct.this.initPage();
                    }
                };

                searchHandler.postDelayed(searchRunnable, Constant.SEARCH_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The launch code becomes the initial search key, and this first initPage loads either the
        // stock or the list.
        searchKey = getIntent().getStringExtra("code");
        initPage();
    }





    @Override
    protected boolean isRegisterEventBus() {
        // Enables delivery to onEventMainThread.
        return true;
    }


    @Override
    protected void onRefreshPage() {
        // Pull-to-refresh uses the current search box text, which drops a key that came from a
        // scan.
        searchKey = this.etSearch.getTrimmedString();
        super.onRefreshPage();
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig();
    }

    @Override
    protected void initPage() {

        // Without a valid stock, the user's stock is fetched first. A non-zero id becomes current
        // and initPage runs again into the list branch; that stock is not saved to preferences. An
        // id of 0 only hides the layout and loads no list.
        if (currentStock == null || currentStock.getFItemId() <= 0) {
            OkHttpHelper.request(Api.getmyStock(), new NetCallBack<ResponseVo<WmsStockVo>>(mActivity) {
                @Override
                public void doSuccess(ResponseVo<WmsStockVo> responseVo) {
                    if (responseVo.getData().getFItemId() == 0) {
                        elView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    } else {
                        currentStock = responseVo.getData();
                        tvStock.setText(currentStock.getFName());
                        initPage();
                    }
                }
            });
        } else {

            // Each reload starts again from page 0 with the current searchKey and stock.
            pageNo = 0;
            OkHttpHelper.request(Api.GoodsItemList(searchKey, currentStock.getFItemId(), pageNo), new NetCallBack<ResponseVo<List<WmsGoodsVo>>>(elView) {
                @Override
                public void doSuccess(ResponseVo<List<WmsGoodsVo>> responseVo) {
                    // Re-checks the rows named in selectItemIdList within the new first page. Ids
                    // not found on this page are not carried over, because the string is cleared
                    // right after.
                    if (!TextUtils.isEmpty(selectItemIdList)) {
                        for (String s : selectItemIdList.split(",")) {
                            int id = Integer.parseInt(s);
                            for (WmsGoodsVo goods : responseVo.getData()) {
                                if (goods.getFItemId() == id) {
                                    goods.setCheck(true);
                                    break;
                                }
                            }
                        }
                    }
                    // Cleared whether or not any id matched, so saved ids apply to one reload
                    // only.
                    selectItemIdList = "";
                    initData(responseVo.getData());
                    initCount();
                }
            });

        }
    }

    @Override
    protected boolean isCanLoadMore() {
        return true;
    }

    @Override
    protected void loadMorePage() {
        // Load-more uses the same search key and stock as the first page with pageNo as it stands.
        // Saved ids are not re-checked here.
        OkHttpHelper.request(Api.GoodsItemList(searchKey, currentStock.getFItemId(), pageNo), new NetCallBack<ResponseVo<List<WmsGoodsVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<WmsGoodsVo>> responseVo) {
                addData(responseVo.getData());

            }
        });
    }

    @Override
    protected CharSequence getTitleStr() {
        // The title comes from the "title" extra set by action.
        return getIntent().getStringExtra("title");
    }

    @OnClick({R.id.ll_stock, R.id.tv_top_more})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_top_more:
                // Request code 1001; the scanned "value" extra becomes the search key in
                // onActResultOK.
                MipcaActivityCapture.action(mActivity, 1001);
                break;
            case R.id.ll_stock:
                // The stock list is fetched only on the first picker open; later opens reuse the
                // cached names for this activity instance.
                if (stockListStr == null) {
                    OkHttpHelper.request(Api.stocklist(), new NetCallBack<ResponseVo<List<WmsStockVo>>>(mActivity) {
                        @Override
                        public void doSuccess(ResponseVo<List<WmsStockVo>> responseVo) {
                            stockList = responseVo.getData();
                            stockListStr = new ArrayList<>();
                            for (WmsStockVo stock : stockList
                            ) {
                                stockListStr.add(stock.getFName());
                            }
                            showStock();
                        }
                    });
                } else {
                    showStock();
                }
                break;


            case R.id.tv_print:
                // Prints labels for rows whose isSelect flag is set, using the adapter's selection
                // flag rather than the check mark.
                OkHttpHelper.request(Api.goodsLabelPrintData(ListUtils.list2String(listAdapter.getData(), new ListUtils.CallBack<WmsGoodsVo>() {
                    @Override
                    public Object getValue(WmsGoodsVo goods) {
                        return goods.isSelect() ? goods.getFItemId() : null;
                    }
                })),  new NetCallBack<ResponseVo<ArrayList<List<PrintVo.Note>>>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<ArrayList<List<PrintVo.Note>>> response) {

                        PrintBluetoothAct.action(response.getData(), mActivity);
                    }
                });
                break;
        }
    }

    private void showStock() {
        ViewHelper.showMenuDialog(stockListStr, mActivity, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes stockList because stockListStr was built in the same order.
                // The choice is saved to default preferences, restored by the next onCreate, and
                // then the list reloads.
                currentStock = stockList.get(position);
                tvStock.setText(currentStock.getFName());
                SPManager.getDefaultPreEditor().putInt("WmsStockGoodsAct_stock_id", currentStock.getFItemId()).commit();
                SPManager.getDefaultPreEditor().putString("WmsStockGoodsAct_stock", currentStock.getFName()).commit();
                initPage();
            }
        });
    }

    /**
     * Builds the ids of all loaded checked rows with ListUtils.list2String. When that string is
     * empty or has no second comma-separated id, it returns the given item's id instead.
     */
    private String getSelectItemIds(WmsGoodsVo item) {
        String ids = ListUtils.list2String(listAdapter.getData(), new ListUtils.CallBack<WmsGoodsVo>() {
            @Override
            public Object getValue(WmsGoodsVo goods) {
                return goods.isCheck() ? goods.getFItemId() : null;
            }
        });
        if (TextUtils.isEmpty(ids) || ids.split(",").length <= 1) {
            ids = "" + item.getFItemId();
        }
        return ids;
    }

    private void initCount() {
        for (WmsGoodsVo goods : listAdapter.getData()
        ) {
            if (goods.isCheck()) {
            }
        }

    }

    /**
     * Handles events with code 1111 whose data is a map holding "stockId" and "itemIdList". A
     * different stock or more than one id reloads the whole list: "4,9" splits into 2 parts and
     * reloads. A single id on the current stock refreshes only that row.
     */
    public void onEventMainThread(EventBase event) {
        if (event.getCode() == 1111) {
            Map<String, String> map = (Map<String, String>) event.getData();
            int stockId = Integer.parseInt(map.get("stockId"));
            String itemIdList = map.get("itemIdList");
            int count = itemIdList.split(",").length;
            if (stockId != currentStock.getFItemId() || count > 1) {
                initPage();
            } else {
                for (int i = 0; i < listAdapter.getData().size(); i++) {

                    final WmsGoodsVo item = listAdapter.getData().get(i);
                    // Parsing the whole itemIdList as one int relies on count being 1 in this
                    // branch.
                    if (item.getFItemId() == Integer.parseInt(itemIdList)) {
                        final int position = i;
                        // Searches page 0 by the item's name and then matches results by id, since
                        // a name search may return other goods.
                        OkHttpHelper.request(Api.GoodsItemList(item.getFName(), currentStock.getFItemId(), 0), new NetCallBack<ResponseVo<List<WmsGoodsVo>>>() {
                            @Override
                            public void doSuccess(ResponseVo<List<WmsGoodsVo>> responseVo) {
                                for (WmsGoodsVo goods : responseVo.getData()
                                ) {
                                    if (goods.getFItemId() == item.getFItemId()) {
                                        // The fresh row keeps the old row's selection and check
                                        // flags before it replaces the row at its position.
                                        goods.setSelect(item.isSelect());
                                        goods.setCheck(item.isCheck());
                                        setData(goods, position);
                                        listAdapter.setSelect(position);
                                        break;
                                    }
                                }

                            }
                        });
                    }
                }
            }

        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);

        switch (requestCode) {

            // The scan result's "value" extra replaces the search key and reloads.
            case 1001:
                searchKey = data.getStringExtra("value");
                initPage();
                break;

            case 1002:
                // A result on another stock reloads everything. On the same stock, the current
                // selection's id is kept in selectItemIdList, or all checked ids if that row is
                // checked. With two or more ids the list reloads and those rows are re-checked.
                int stockId = data.getIntExtra("stockId", 0);
                if (stockId != currentStock.getFItemId()) {
                    initPage();
                } else {
                    // The range check guards against a selection position that no longer fits the
                    // loaded data.
                    if (listAdapter.getCurrentSelectPosition() >= 0 && listAdapter.getCurrentSelectPosition() < listAdapter.getData().size()) {
                        WmsGoodsVo item = listAdapter.getCurrentSelectItem();
                        if (item.isCheck()) {
                            selectItemIdList = getSelectItemIds(item);
                        } else {
                            selectItemIdList = "" + listAdapter.getCurrentSelectItem().getFItemId();
                        }
                        if (selectItemIdList.split(",").length > 1) {
                            initPage();
                        }
                    }

                }
                break;
        }
    }
}
