/*
 * Runs a stock-count screen: the user picks a warehouse or, when location management is on, a
 * storage location, and the server returns its goods with stock and counted quantities. initPage
 * loads the page into pageData, whose stock, area and place ids and count key feed every later
 * request: set count, refresh one item, clear and close. Scans, the goods picker and row taps all
 * lead to showMoveDialog2, whose confirm posts a count and then calls refreshItem to patch that
 * one row in place. Submitting closes the count with the row keys of edited goods and reloads the
 * page.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.szx.Constant;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListRefreshAct;
import com.belralia.oms.ui.szx.model.ConfigModel;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionEntryEditAct;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.files.Goods.GoodsAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.ui.szx.module.main.search.ScanAct;
import com.belralia.oms.ui.szx.module.wms.vo.WmsGoodsVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsStockVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.utils.SPManager;
import com.belralia.oms.ui.szx.utils.ScreenUtils;
import com.belralia.oms.ui.szx.utils.SoundUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Adds a selectable adapter of goods rows to the scanning list base class; listAdapter, rvList,
 * elView, mActivity and addData are inherited.
 */
public class WmsStockAreaGoodsCheckAct extends ScanListRefreshAct<BaseSelectAdapter<WmsGoodsVo.Details>> {
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.tv_stock_area)
    TextView tvStockArea;
    @BindView(R.id.tv_stock_area_title)
    TextView tvStockAreaTitle;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;

    /**
     * Last page returned by PdGoodsList, null until the first successful load; its stock, area and
     * place ids and its count key are sent by every later count, clear and close request.
     */
    private WmsVo.StockAreaGoodsPageData<WmsGoodsVo.Details> pageData;
    /**
     * Debounce for the search box: each keystroke cancels the pending runnable and posts a new
     * one, so only a pause of Constant.SEARCH_DELAY triggers a reload.
     */
    private Runnable searchRunnable;
    private final Handler searchHandler = new Handler();
    /**
     * Search text sent by initPage; loads triggered by a scan send an empty string instead.
     */
    private String searchKey;
    /**
     * Warehouse id chosen in warehouse mode and restored from preferences; 0 means none, which
     * skips the automatic load in onCreate, and in location mode it is never assigned and stays 0.
     */
    private int stockId;
    /**
     * Location barcode sent as the first PdGoodsList argument; empty until a location is picked
     * (request 1234) or a code containing an underscore is scanned in location mode.
     */
    private String currentCode;
    /**
     * Read once in onCreate from config; 1 selects location mode and any other value selects
     * warehouse mode. It decides the header labels, what tv_stock_area opens and how scans are
     * routed.
     */
    private int WqAreaQtyManager;//是否启用库位管理 0:否 1:是
    private DistributionVo.Config config;
    /**
     * Both lists are filled together on the first warehouse pick and kept for later picks, so
     * position i in stockListStr matches stockList.get(i).
     */
    private List<WmsStockVo> stockList;
    private List<String> stockListStr;

    /**
     * onCreate casts the config extra and calls it without a null check, so callers must always
     * pass a config.
     */
    public static void action(String title, DistributionVo.Config config, Context context) {
        Intent intent = new Intent(context, WmsStockAreaGoodsCheckAct.class);
        intent.putExtra("title", title);
        intent.putExtra("config", config);
        context.startActivity(intent);
    }

    /**
     * Codes from the scanner callback go down the same scan path as camera results from request
     * 1001.
     */
    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String value) {
                scan(value);
            }
        };
    }

    /**
     * Shows the add icon in the title bar; a click on it (tv_top_more) opens the goods picker.
     */
    @Override
    protected int isShowMoreText() {
        setShowMoreText(R.mipmap.ic_add);
        return 1;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig();
    }

    @Override
    protected BaseSelectAdapter<WmsGoodsVo.Details> initAdapter() {
        // Each goods row shows image, name, package and barcode, place and last count time, plus
        // one sub-row for each non-empty quantity entry with its stock, counted and difference
        // values.
        return new BaseSelectAdapter<WmsGoodsVo.Details>(R.layout.item_distribution_bill_entry_check) {
            @Override
            protected void convert(final BaseMyViewHolder helper, final WmsGoodsVo.Details item) {
                super.convert(helper, item);
                //图片
                ImageView iv_img = helper.getView(R.id.iv_img);
                ImgLoad.loadImg(item.getFImageUrl(), iv_img, R.mipmap.ic_files_default);
                LinearLayout ll_qty = helper.getView(R.id.ll_qty);
                // Holders are recycled, so the sub-rows left over from a previous item are removed
                // before this item's sub-rows are added.
                ll_qty.removeAllViews();
                for (int i = 0; i < item.getFQtyList().size(); i++) {
                    WmsGoodsVo.GoodsDetailsQty goodsDetailsQty = item.getFQtyList().get(i);
                    // Placeholder entries, such as the blank date that showMoveDialog2 appends,
                    // are skipped here. i still counts them, so the tag set below stays an index
                    // into the full FQtyList.
                    if (goodsDetailsQty.isEmpty()) {
                        continue;
                    }
                    View view = View.inflate(mContext, R.layout.item_distribution_bill_entry_check_qty, null);
                    TextView tv_date = view.findViewById(R.id.tv_date);
                    TextView tv_qty = view.findViewById(R.id.tv_qty);
                    TextView tv_qty_1 = view.findViewById(R.id.tv_qty_1);
                    TextView tv_qty_2 = view.findViewById(R.id.tv_qty_2);
                    if (item.getFProduceDateMan() == 1) {
                        tv_date.setVisibility(View.VISIBLE);
                        tv_date.setText("生产日期：" + goodsDetailsQty.getFProduceDate());
                    } else {
                        tv_date.setVisibility(View.GONE);
                    }
                    // FEdit 1 marks an entry that has a counted quantity. Status 1 is shown as a
                    // surplus in the positive color, status 2 as a shortage in red, and any other
                    // status keeps the plain format.
                    if (goodsDetailsQty.getFEdit() == 1) {//有盘点数量
                        String content = "%s";
                        if (goodsDetailsQty.getFStatus() == 1) {//盘盈
                            tv_qty_2.setTextColor(Color.parseColor("#81B826"));
                            content = "盘盈：%s";
                        } else if (goodsDetailsQty.getFStatus() == 2) {//盘亏
                            tv_qty_2.setTextColor(Color.RED);
                            content = "盘亏：%s";
                        }
                        TextViewUtils.setText(tv_qty_2, goodsDetailsQty.getFQtyTxt(), content);
                    } else {
                        tv_qty_2.setVisibility(View.GONE);
                    }
                    TextViewUtils.setText(tv_qty_1, goodsDetailsQty.getFPdQtyTxt(), "盘点：%s");
                    TextViewUtils.setText(tv_qty, "库存：" + goodsDetailsQty.getFStockQtyTxt());
                    ll_qty.addView(view);
                    // The tag is the entry's index in FQtyList; showMoveDialog2 uses it to
                    // preselect the same production date.
                    view.setTag(i);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // getAdapterPosition is read at click time rather than captured at
                            // bind time, so the position is still right after rows have been
                            // added.
                            listAdapter.setSelect(helper.getAdapterPosition());
                            showMoveDialog2(item, helper.getAdapterPosition(), (int) view.getTag());
                        }
                    });
                }
                //属性
                helper.setTextAndGone(R.id.tv_position, item.getFPlace())
                        .setTextAndGone(R.id.tv_date_last, item.getFPdtime(), "最近盘点：%s")
                        .setText(R.id.tv_name, item.getFName())
                        .setText(R.id.tv_des, item.getFPackages() + "\n" + item.getFBarCode());
            }
        };
    }

    /**
     * Reloads one goods item from the server and merges it into the list. With isAdd it focuses
     * the existing row with the same FItemId, or appends the item, and then opens the count dialog
     * on its first entry. Otherwise it copies the new count time into the row at adapterPosition
     * and puts the first returned quantity entry at currentSelectPosition. FRowKey is passed
     * through to the query.
     */
    private void refreshItem(final int FItemId, final int adapterPosition, final boolean isAdd, String FRowKey,
                             final int currentSelectPosition) {
        OkHttpHelper.request(Api.PdGoodsList(currentCode, FItemId, pageData.getStockid(), pageData.getAreaid(), pageData.getPlaceid()
                , tvShow.isSelected() ? 1 : 0, FRowKey, ""), new NetCallBack<ResponseVo<WmsVo.StockAreaGoodsPageData<WmsGoodsVo.Details>>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<WmsVo.StockAreaGoodsPageData<WmsGoodsVo.Details>> data) {
                // An empty goods list leaves the rows and the footer untouched.
                if (data.getData().getGoodslist().size() > 0) {
                    if (isAdd) {
                        //加号的
                        WmsGoodsVo.Details newItem = data.getData().getGoodslist().get(0);
                        // Rows are matched by FItemId, so a goods item scanned twice reuses its
                        // row instead of being added again.
                        for (int i = 0; i < listAdapter.getData().size(); i++) {
                            WmsGoodsVo.Details item = listAdapter.getData().get(i);
                            if (newItem.getFItemId() == item.getFItemId()) {
                                //当前列表已经有该item，直接取出来刷新
                                listAdapter.setSelect(i);
                                showMoveDialog2(item, i, 0);
                                return;
                            }
                        }
                        //当前列表没有，要添加
                        addData(newItem);
                        // The new item is taken to be the last row after addData.
                        int index = listAdapter.getData().size() - 1;
                        listAdapter.setSelect(index);
                        WmsGoodsVo.Details item = listAdapter.getData().get(index);
                        showMoveDialog2(item, index, 0);
                    } else {
                        //目标index的
                        final WmsGoodsVo.Details oldItem = listAdapter.getData().get(adapterPosition);
                        WmsGoodsVo.Details newItem = data.getData().getGoodslist().get(0);
                        oldItem.setFPdtime(newItem.getFPdtime());
                        List<WmsGoodsVo.GoodsDetailsQty> fQtyList = oldItem.getFQtyList();
                        //这里只取第一条
                        WmsGoodsVo.GoodsDetailsQty goodsDetailsQty = newItem.getFQtyList().get(0);
                        // currentSelectPosition is the index of the date selected in the dialog;
                        // -1 means none was selected, so the entry is appended instead of
                        // replacing one.
                        if (currentSelectPosition == -1) {
                            //添加
                            fQtyList.add(goodsDetailsQty);
                        } else {
                            fQtyList.set(currentSelectPosition, goodsDetailsQty);
                        }
                        // Keeps the edited row selected.
                        listAdapter.setSelect(adapterPosition);
                    }
                    initCount();
                }
            }
        });
    }

    @Override
    protected void initPage() {
        initPage(false);
    }

    /**
     * Loads the page for the current location code, warehouse, show flag and search key. isScan
     * adds success and error sounds and drops the search key, so a scanned location lists all its
     * goods. Search stays disabled from onCreate until the first load is requested.
     */
    private void initPage(final boolean isScan) {
        etSearch.setEnabled(true);
        OkHttpHelper.request(Api.PdGoodsList(currentCode, 0, stockId, 0, 0, tvShow.isSelected() ? 1 : 0, "", isScan ? "" : searchKey), new NetCallBack<ResponseVo<WmsVo.StockAreaGoodsPageData<WmsGoodsVo.Details>>>(elView) {
            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                if (isScan) {
                    SoundUtils.playErrorTips();
                }
            }

            @Override
            public void doSuccess(ResponseVo<WmsVo.StockAreaGoodsPageData<WmsGoodsVo.Details>> data) {
                if (isScan) {
                    SoundUtils.playRightTips();
                }
                pageData = data.getData();

                // The header shows the location name in location mode and the warehouse name
                // otherwise.
                if (WqAreaQtyManager == 1) {
                    //启用
                    tvStockArea.setText(pageData.getPlacename());
                } else {
                    //不启用
                    tvStockArea.setText(pageData.getStockname());
                }

                // The goods list goes to the base class's initData, then the footer count is
                // redone.
                initData(pageData.getGoodslist());
                initCount();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // A missing config extra throws here, because getConfig is called on the cast result.
        config = (DistributionVo.Config) getIntent().getSerializableExtra("config");
        WqAreaQtyManager = config.getConfig("WqAreaQtyManager");
        super.onCreate(savedInstanceState);
        // Empty strings rather than null, so the first PdGoodsList call sends blank location and
        // search values.
        currentCode = "";
        searchKey = "";
        // Restores the saved show toggle; its selected state is sent as 1 or 0 on each load.
        tvShow.setSelected(ConfigModel.getWmsStockAreaGoodsCheckActShow());
        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));
        // Tapping a row selects it and opens the count dialog on its first quantity entry.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                listAdapter.setSelect(position);//被点击选中
                WmsGoodsVo.Details item = listAdapter.getData().get(position);
                showMoveDialog2(item, position, 0);
            }
        });
        etSearch.setEnabled(false);
        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains("'")) {
                    //输入引号后忽略搜索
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
        // Hides the empty or loading layout until a warehouse or location has been chosen.
        elView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (WqAreaQtyManager == 1) {
            //启用
            tvStockAreaTitle.setText("库位名称：");
            tvStockArea.setHint("点击选择库位");
        } else {
            //不启用
            tvStockAreaTitle.setText("盘点仓库：");
            tvStockArea.setHint("点击选择仓库");
            // Warehouse mode restores the last pick from preferences and loads at once when one
            // exists; location mode always waits for a pick or a scan.
            stockId = SPManager.getDefaultPre().getInt("WmsStockAreaGoodsCheckAct_stock_id", 0);
            tvStockArea.setText(SPManager.getDefaultPre().getString("WmsStockAreaGoodsCheckAct_stock", ""));
            if (stockId > 0) {
                initPage();
            }
        }
    }

    @Override
    protected CharSequence getTitleStr() {
        return getIntent().getStringExtra("title");
    }

    @Override
    @OnClick({R.id.tv_top_more, R.id.tv_submit, R.id.tv_clear, R.id.iv_scan, R.id.tv_show, R.id.tv_stock_area})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.iv_scan:
                // Camera scan; the code comes back through onActResultOK with request 1001.
                MipcaActivityCapture.action(mActivity, 1001);
                break;
            case R.id.tv_clear:
                ViewHelper.showConfirmDialog("是否清空已盘点？", mActivity, new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(TextView mView) {
                        // Clears the counts for the loaded stock, area and place, then reloads. It
                        // reads pageData, so a page must have been loaded first.
                        OkHttpHelper.request(Api.PdClear(pageData.getStockid(), pageData.getAreaid(), pageData.getPlaceid()), new NetCallBack<ResponseVo>(mActivity) {
                            @Override
                            public void doSuccess(ResponseVo data) {
                                initPage();
                            }
                        });
                    }
                });
                break;
            case R.id.tv_show:
                // Only flips and stores the toggle; the new value takes effect on the next load.
                tvShow.setSelected(!tvShow.isSelected());
                ConfigModel.setWmsStockAreaGoodsCheckActShow(tvShow.isSelected());
                break;
            case R.id.tv_stock_area:
                if (WqAreaQtyManager == 1) {
                    //启用
                    WmsStockAreaAct.action(config, mActivity, 1234);
                } else {
                    //不启用
                    if (stockListStr == null) {
                        // Warehouse names are fetched once and cached in stockList and
                        // stockListStr.
                        OkHttpHelper.request(Api.stocklist(), new NetCallBack<ResponseVo<List<WmsStockVo>>>(mActivity) {
                            @Override
                            public void doSuccess(ResponseVo<List<WmsStockVo>> data) {
                                stockList = data.getData();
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
                }
                break;
            // When grant wmsPdOnlyWmsStock is 1, the user picks a mode in a dialog: rb_1 sends 0
            // and the other button sends 1. The choice is stored and preselected next time by
            // child index. Without the grant, submit always sends 0.
            case R.id.tv_submit:
                //提交
                if (config.getGrant("wmsPdOnlyWmsStock") == 1) {
                    //开启有权限控制
                    View dia_view = View.inflate(mActivity, R.layout.dia_wms_goods_check_submit, null);
                    // The custom view is installed after show(), once the dialog has built its own
                    // content, so it replaces that content.
                    final Dialog dialog = new AlertDialog.Builder(mActivity).create();
                    dialog.show();
                    dialog.getWindow().setContentView(dia_view);
                    final RadioGroup rg_content = dia_view.findViewById(R.id.rg_content);
                    ((RadioButton) rg_content.getChildAt(ConfigModel.getWmsPdOnlyWmsStock())).setChecked(true);
                    TextView tv_confirm = dia_view.findViewById(R.id.tv_confirm);
                    tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            //点的确定
                            int WmsPdOnlyWmsStock = rg_content.getCheckedRadioButtonId() == R.id.rb_1 ? 0 : 1;
                            submit(WmsPdOnlyWmsStock);
                            ConfigModel.setWmsPdOnlyWmsStock(WmsPdOnlyWmsStock);
                        }
                    });
                } else {
                    submit(0);
                }
                break;
            case R.id.tv_top_more:
                // As in scan, the header's hint is shown as the error while no page is loaded.
                if (pageData == null) {
                    toastFail(tvStockArea.getHint());
                    return;
                }
                // The picked goods come back through onActResultOK with request 1002.
                GoodsAct.action(stockId, -1, "", mActivity, 1002);
                break;
        }
    }

    /**
     * Closes the count. For each goods row whose FEditQty is above 0, the row keys of all its
     * quantity entries are joined, and rows without edits yield null. The joined result is POSTed
     * to PdClose with the page's ids, the count key and the chosen mode, and success reloads the
     * page.
     */
    private void submit(final int WmsPdOnlyWmsStock) {
        String FRowKey = ListUtils.list2String(listAdapter.getData(), new ListUtils.CallBack<WmsGoodsVo.Details>() {
            @Override
            public Object getValue(WmsGoodsVo.Details o) {
                //判断是否有编辑的数量
                if (o.getFEditQty() > 0) {
                    //返回所有的 FRowKey 组成的字符串
                    return ListUtils.list2String(o.getFQtyList(), new ListUtils.CallBack<WmsGoodsVo.GoodsDetailsQty>() {
                        @Override
                        public Object getValue(WmsGoodsVo.GoodsDetailsQty o) {
                            return o.getFRowKey();
                        }
                    });
                }
                return null;
            }
        });
        OkHttpHelper.requestPost(Api.PdClose(), Api.PdClose(pageData.getStockid(), pageData.getAreaid(), pageData.getPlaceid(),
                pageData.getPdkey(), FRowKey, WmsPdOnlyWmsStock), new NetCallBack<ResponseVo>(mActivity) {
            @Override
            public void doSuccess(ResponseVo data) {
                toastSuccess("提交成功");
                initPage();
            }
        });
    }

    /**
     * Shows the cached warehouse names. A pick sets stockId, shows the name and saves both name
     * and id with commit so that onCreate can restore them, then reloads.
     */
    private void showStock() {
        ViewHelper.showMenuDialog(stockListStr, mActivity, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WmsStockVo vo = stockList.get(position);
                stockId = vo.getFItemId();
                tvStockArea.setText(vo.getFName());
                SPManager.getDefaultPreEditor().putInt("WmsStockAreaGoodsCheckAct_stock_id", vo.getFItemId()).commit();
                SPManager.getDefaultPreEditor().putString("WmsStockAreaGoodsCheckAct_stock", vo.getFName()).commit();
                initPage();
            }
        });
    }

    /**
     * Goods-choice dialog opened by a scan with several matches; while it is showing, scan ignores
     * codes that miss the list. showMoveDialog2 uses its own local dialog, not this field.
     */
    protected Dialog dialog;

    /**
     * Routes a scanned code. In location mode a code containing an underscore is taken as a
     * location barcode and reloads the page with sounds. Otherwise a barcode already in the list
     * opens its count dialog at the first entry. If neither applies, the server is asked for goods
     * with that barcode: none plays the error sound, one is added through refreshItem, and several
     * open a choice dialog.
     */
    private void scan(String code) {
        if (WqAreaQtyManager == 1) {
            //库位管理开启
            if (code.contains("_")) {
                currentCode = code;
                initPage(true);
                return;
            }
        }
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            WmsGoodsVo.Details item = listAdapter.getData().get(i);
            if (code.equals(item.getFBarCode())) {
                listAdapter.setSelect(i);//被扫描到选中
                showMoveDialog2(item, i, 0);
                return;
            }
        }
        // A goods lookup needs a loaded page. The header's hint tells the user to pick a stock or
        // location first.
        if (pageData == null) {
            toastFail(tvStockArea.getHint());
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // In location mode stockId stays 0 here, because only the warehouse path assigns it.
        OkHttpHelper.request(Api.ScanBarCodeGoodsList(stockId, code), new NetCallBack<ResponseVo<List<ScanAct.FValue3>>>() {
            @Override
            public void doFail(ResponseVo<List<ScanAct.FValue3>> data) {
                super.doFail(data);
                SoundUtils.playErrorTips();
            }

            @Override
            public void doError(Exception e) {
                super.doError(e);
                SoundUtils.playErrorTips();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                SoundUtils.playErrorTips();
            }

            @Override
            public void doSuccess(final ResponseVo<List<ScanAct.FValue3>> data) {
                // A null result and an empty result both count as a miss.
                if (data.getData() == null || data.getData().size() == 0) {
                    SoundUtils.playErrorTips();
                } else {
                    SoundUtils.playRightTips();
                    if (data.getData().size() == 1) {
                        // With isAdd true, refreshItem finds the row by FItemId, so the position
                        // argument is not used on this path.
                        refreshItem(data.getData().get(0).getFItemID(), 0, true, "", 0);
                    } else {
                        List<String> names = new ArrayList<>();
                        for (int i = 0; i < data.getData().size(); i++) {
                            names.add(data.getData().get(i).getFName());
                        }
                        dialog = new ScanAct.GoodsListDialog(WmsStockAreaGoodsCheckAct.this.mActivity, data.getData(), null, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                refreshItem(data.getData().get(position).getFItemID(), 0, true, "", 0);
                            }
                        });
                        dialog.show();
                    }
                }
            }
        });
    }

    /**
     * Handles results from the camera (1001), the goods picker (1002) and the location picker
     * (1234).
     */
    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        switch (requestCode) {
            case 1001://扫描结果
                scan(data.getStringExtra("value"));
                break;
            case 1002://选择完商品
                refreshItem(((BaseFilesVo) data.getSerializableExtra("object")).getFItemID(), 0, true, "", 0);
                break;
            case 1234:
                WmsStockVo.StockAreaDetails item = (WmsStockVo.StockAreaDetails) data.getSerializableExtra("item");
                // The location's barcode becomes currentCode, the same value a scanned location
                // sets.
                currentCode = item.getBarcode();
                initPage();
                break;
        }
    }

    /**
     * Shows the footer only when rows exist and writes the goods count; three rows, for example,
     * give 共3个单品.
     */
    private void initCount() {
        if (listAdapter.getData().size() > 0) {
            llFoot.setVisibility(View.VISIBLE);
        } else {
            llFoot.setVisibility(View.GONE);
        }
        for (WmsGoodsVo.Details details : listAdapter.getData()) {
            details.getFEditQty();
        }
        tvCount.setText(String.format("共%s个单品", listAdapter.getData().size()));
    }

    /**
     * Opens the count dialog for one goods item. currentSelectPosition indexes the item's FQtyList
     * and picks the production date shown first. That entry's stock quantity drives the stock
     * label and the difference. The counted value starts from FPdQty when the entry has a row key
     * and from the stock otherwise. Confirm posts the count with PdSet, and refreshItem patches
     * the list row.
     */
    private void showMoveDialog2(final WmsGoodsVo.Details details, final int position, int currentSelectPosition) {
        final View view = View.inflate(mActivity, R.layout.dia_wms_goods_move_submit_2, null);
        final Dialog dialog = new AlertDialog.Builder(mActivity).create();
        dialog.show();
        Window window = dialog.getWindow();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText rows in the custom view bring up the
        // soft keyboard, which is also asked to show at once.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        window.setContentView(view);
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is centered and spans the screen width less 60dp, leaving a margin on each
        // side.
        params.width = ScreenUtils.getScreenWidth() - DimenUtils.dp2px(60);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        final ImageView iv_img = (ImageView) view.findViewById(R.id.iv_img);
        final TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        final TextView tv_code = (TextView) view.findViewById(R.id.tv_code);

        RecyclerView rv_produce_date = view.findViewById(R.id.rv_produce_date);

        final TextView tv_stock_qty = view.findViewById(R.id.tv_stock_qty);
        final TextView tv_qty = view.findViewById(R.id.tv_qty);
        TextView tv_qty_title = view.findViewById(R.id.tv_qty_title);
        final TextView tv_less = view.findViewById(R.id.tv_less);
        final TextView tv_less_title = view.findViewById(R.id.tv_less_title);
        LinearLayout ll_produce_date = view.findViewById(R.id.ll_produce_date);
        LinearLayout ll_stock = view.findViewById(R.id.ll_stock);
        final LinearLayout ll_edit = view.findViewById(R.id.ll_edit);
        ll_produce_date.setVisibility(details.getFProduceDateMan() == 1 ? View.VISIBLE : View.GONE);
        tv_qty_title.setText("盘点数量：");
        ll_stock.setVisibility(View.GONE);


        // Date chips are laid out in two columns; this is reset to one column below when there is
        // a single entry.
        rv_produce_date.setLayoutManager(new GridLayoutManager(mActivity, 2));
        final BaseSelectAdapter<WmsGoodsVo.GoodsDetailsQty> produceDateAdapter =
                new BaseSelectAdapter<WmsGoodsVo.GoodsDetailsQty>(R.layout.item_view_text_44_1) {


            @Override
            protected void convert(BaseMyViewHolder helper, WmsGoodsVo.GoodsDetailsQty item) {
                TextView tv_key = helper.getView(R.id.tv_key);
                // A placeholder entry renders as an underlined 新增日期 (add date) link and is never
                // shown as selected.
                if (item.isEmpty()) {
                    tv_key.setText("新增日期");
                    TextViewUtils.setTextViewUnderLine(tv_key);
                    tv_key.setSelected(false);
                } else {
                    tv_key.setText(item.getFProduceDate());
                    TextViewUtils.setTextViewNormal(tv_key);
                    tv_key.setSelected(item.isSelect());
                }
                helper.addOnClickListener(R.id.tv_key);
            }
        };
        produceDateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int i) {
                // A tap on a real date acts only when it differs from the selected one, so typed
                // counts survive a repeat tap. A tap on the placeholder opens a date picker that
                // starts at today instead.
                final WmsGoodsVo.GoodsDetailsQty item = produceDateAdapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.tv_key:
                        //选择 生产日期
                        if (item.isEmpty()) {
                            // Picking a date fills the placeholder, selects it, and recomputes the
                            // stock label, the stock tag read by confirm, and the unit rows.
                            // Without a row key yet, the counted value starts from the entry's
                            // stock.
                            PickerTimeUtil.initForTimeRange(mActivity, TimeUtils.getCurrentDate("yyyy-MM-dd")
                                    , "yyyy-MM-dd", 1, new TimePickerView.OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    item.setFProduceDate(TimeUtils.date2DateStr(date, "yyyy-MM-dd"));
                                    produceDateAdapter.setSelect(i);
                                    tv_stock_qty.setText(getQtyDes(item.getFStockQty(), details, details.getFU1()));
                                    BigDecimal stockQty = BigDecimalUtils.string2BigDecimal0(item.getFStockQty());
                                    tv_stock_qty.setTag(stockQty);
                                    BigDecimal bigDecimal = TextUtils.isEmpty(item.getFRowKey()) ? stockQty : BigDecimalUtils.string2BigDecimal0(item.getFPdQty());
                                    initDialogEdit(details, tv_qty, tv_less, tv_less_title, ll_edit, bigDecimal, stockQty, false);

                                }
                            }).show();
                        } else {
                            //选择生产日期
                            if (i != produceDateAdapter.getCurrentSelectPosition()) {
                                produceDateAdapter.setSelect(i);
                                tv_stock_qty.setText(getQtyDes(item.getFStockQty(), details, details.getFU1()));
                                BigDecimal stockQty = BigDecimalUtils.string2BigDecimal0(item.getFStockQty());
                                tv_stock_qty.setTag(stockQty);
                                BigDecimal bigDecimal = TextUtils.isEmpty(item.getFRowKey()) ?
                                        stockQty : BigDecimalUtils.string2BigDecimal0(item.getFPdQty());
                                initDialogEdit(details, tv_qty, tv_less, tv_less_title, ll_edit, bigDecimal, stockQty, true);

                            }
                        }
                        break;
                }
            }
        });
        produceDateAdapter.bindToRecyclerView(rv_produce_date);
        //判断是否有生产日期，没有添加一个
        if (details.getFProduceDateMan() == 1) {
            // With date management on, a blank entry is appended to FQtyList only if none exists.
            // It stays in the item's list, where the list row skips it and the next dialog reuses
            // it.
            boolean hasEmptyDate = false;
            for (int i = 0; i < details.getFQtyList().size(); i++) {
                WmsGoodsVo.GoodsDetailsQty goodsDetailsQty = details.getFQtyList().get(i);
                if (goodsDetailsQty.isEmpty()) {
                    hasEmptyDate = true;
                    break;
                }
            }
            if (!hasEmptyDate) {
                details.getFQtyList().add(details.getFQtyList().size(), new WmsGoodsVo.GoodsDetailsQty(true));
            }
        }

        BigDecimal stockQty;
        BigDecimal allQty;
        if (details.getFQtyList().size() > 0) {
            if (details.getFQtyList().size() == 1) {
                rv_produce_date.setLayoutManager(new GridLayoutManager(mActivity, 1));
            }
            produceDateAdapter.setNewData(details.getFQtyList());

            // Scans and row clicks pass 0, and a tap on a quantity sub-row passes its index, so a
            // tap on the second date starts with index 1 selected. An index outside FQtyList
            // throws here.
            WmsGoodsVo.GoodsDetailsQty goodsDetailsQty = produceDateAdapter.getData().get(currentSelectPosition);
            produceDateAdapter.setSelect(currentSelectPosition);
            stockQty = BigDecimalUtils.string2BigDecimal0(goodsDetailsQty.getFStockQty());
            tv_stock_qty.setText(getQtyDes(goodsDetailsQty.getFStockQty(), details, details.getFU1()));
            // For an entry that was never counted, allQty equals its stock, so the difference
            // starts at 0.
            allQty = TextUtils.isEmpty(goodsDetailsQty.getFRowKey()) ?
                    stockQty : BigDecimalUtils.string2BigDecimal0(goodsDetailsQty.getFPdQty());
        } else {
            allQty = new BigDecimal(0);
            stockQty = new BigDecimal(0);
            tv_stock_qty.setText(null);
        }
        // The tag carries the selected entry's stock as a BigDecimal; the date handlers update it
        // and confirm sends it.
        tv_stock_qty.setTag(stockQty);
        initDialogEdit(details, tv_qty, tv_less, tv_less_title, ll_edit, allQty, stockQty, true);

        ImgLoad.loadImg(details.getFImageUrl(), iv_img, R.mipmap.ic_files_default);
        tv_name.setText(details.getFName());
        tv_code.setText(details.getFBarCode() + "   " + details.getFPackages());


        final ImageView iv_scan = (ImageView) view.findViewById(R.id.iv_scan);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);

        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MipcaActivityCapture.action(mActivity, 1102);
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With date management on, confirm needs a real selected date: neither no
                // selection nor the placeholder is accepted.
                if (details.getFProduceDateMan() == 1) {
                    if (produceDateAdapter.getCurrentSelectPosition() == -1 ||
                            produceDateAdapter.getCurrentSelectItem().isEmpty()) {
                        toastFail("请选择生产日期");
                        return;
                    }
                }

                BigDecimal editQty = new BigDecimal(0);
                for (int i = 0; i < ll_edit.getChildCount(); i++) {
                    EditText et_amount = ll_edit.getChildAt(i).findViewById(R.id.et_amount);
                    editQty = editQty.add(BigDecimalUtils.string2BigDecimal0(et_amount.getText().toString())
                            .multiply(BigDecimalUtils.string2BigDecimal0(et_amount.getTag().toString())));
                }
                BigDecimal stock = (BigDecimal) tv_stock_qty.getTag();

                // Row key of the selected entry, or empty when nothing is selected, passed to
                // PdSet.
                String FRowKey = produceDateAdapter.getCurrentSelectPosition() >= 0 ?
                        produceDateAdapter.getCurrentSelectItem().getFRowKey() : "";

                // Posts the item id, the date (empty without date management), the stock from the
                // tag, the counted total from getSum, and the row key.
                OkHttpHelper.requestPost(Api.PdSet(), Api.PdSet(pageData.getStockid(), pageData.getAreaid(), pageData.getPlaceid()
                        , details.getFItemId(), details.getFProduceDateMan() == 1 ?
                                produceDateAdapter.getCurrentSelectItem().getFProduceDate()
                                : "", stock.toPlainString(), getSum(ll_edit).toPlainString(), FRowKey, 0),
                        new NetCallBack<ResponseVo<String>>(mActivity) {
                            @Override
                            public void doSuccess(ResponseVo<String> data) {
                                // On success the dialog closes, and refreshItem reloads the item
                                // with the returned row key and places it at the selected date's
                                // index.
                                dialog.dismiss();
                                toastSuccess("盘点成功！");
                                refreshItem(details.getFItemId(), position, false, data.getData(), produceDateAdapter.getCurrentSelectPosition());
                            }
                        });

            }
        });

    }

    /**
     * Rebuilds the unit input rows from a total in base units. The largest unit U3 with factor E3
     * comes first, then U2 with E2, then the base unit U1 with factor 1; each takes its share and
     * passes the remainder on. Example: total 25 with E3 12 and no U2; if getCurrentUnitQty yields
     * 2, the U3 row gets 2, the remainder is 25 - 2*12 = 1, and the base row gets the count for 1.
     */
    private void initDialogEdit(WmsGoodsVo.Details details, TextView tv_qty, TextView tv_less, TextView tv_less_title
            , LinearLayout ll_edit, BigDecimal allQty, BigDecimal stockQty, boolean isClear) {
        ll_edit.removeAllViews();
        BigDecimal amount = allQty;
        String str;
        if (!TextUtils.isEmpty(details.getFU3())) {
            str = DistributionEntryEditAct.getCurrentUnitQty(amount, details.getFE3());
            amount = amount.subtract(BigDecimalUtils.string2BigDecimal0(str)
                    .multiply(BigDecimalUtils.string2BigDecimal0(details.getFE3())));
            initUnit(ll_edit, details.getFU3(), details.getFE3(), str
                    , stockQty, tv_qty, tv_less, tv_less_title, details);
        }
        if (!TextUtils.isEmpty(details.getFU2())) {
            str = DistributionEntryEditAct.getCurrentUnitQty(amount, details.getFE2());
            amount = amount.subtract(BigDecimalUtils.string2BigDecimal0(str)
                    .multiply(BigDecimalUtils.string2BigDecimal0(details.getFE2())));
            initUnit(ll_edit, details.getFU2(), details.getFE2(), str
                    , stockQty, tv_qty, tv_less, tv_less_title, details);
        }
        str = DistributionEntryEditAct.getCurrentUnitQty(amount, "1");
        initUnit(ll_edit, details.getFU1(), "1", str
                , stockQty, tv_qty, tv_less, tv_less_title, details);
    }

    /**
     * Adds one unit row to ll_edit. The minus button stops at 0 and the plus button adds 1, and
     * both go through the text listener.
     */
    private void initUnit(final LinearLayout ll_edit, final String fu, final String parQty, String str
            , final BigDecimal stockQty, final TextView tv_qty, final TextView tv_less, final TextView tv_less_title, final WmsGoodsVo.Details details) {
        View view = View.inflate(mActivity, R.layout.item_distribution_bill_entry_edit_1, null);
        ll_edit.addView(view);
        final TextView tv_unit = view.findViewById(R.id.tv_unit);
        TextView tv_sub = view.findViewById(R.id.tv_sub);
        TextView tv_add = view.findViewById(R.id.tv_add);
        final XEditText et_amount = view.findViewById(R.id.et_amount);
        // The unit factor is stored as a string tag, which getSum and confirm multiply by the
        // typed count.
        et_amount.setTag(parQty);
        tv_unit.setText(fu + "数");
        tv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                BigDecimal sub = BigDecimalUtils.string2BigDecimal0(et_amount.getText().toString())
                        .subtract(new BigDecimal(1));
                if (sub.doubleValue() < 0) {
                    sub = new BigDecimal(0);
                }
                TextViewUtils.setTextZero2Empty(et_amount, sub.toPlainString());

            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BigDecimal add = BigDecimalUtils.string2BigDecimal0(et_amount.getText().toString())
                        .add(new BigDecimal(1));
                TextViewUtils.setTextZero2Empty(et_amount, add.toPlainString());
            }
        });

        et_amount.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            private String beforeStr;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit recomputes the total across all rows, shows it, and shows the
                // difference from stock. A difference of 0 or less is labelled 盘亏 (shortage) in
                // red; above 0 it is labelled 盘盈 (surplus). Example: stock 20 and total 25 give a
                // surplus of 5, while total 20 gives a shortage of 0.
                BigDecimal allQty = getSum(ll_edit);

                tv_qty.setText(getQtyDes(allQty.toPlainString(), details, details.getFU1()));
                BigDecimal lessMore = allQty.subtract(stockQty);
                tv_less.setText(getQtyDes(lessMore.abs().toPlainString(), details, details.getFU1()));
                if (lessMore.doubleValue() <= 0) {
                    tv_less_title.setText("盘亏数量：");
                    tv_less.setTextColor(Color.RED);
                } else {
                    tv_less_title.setText("盘盈数量：");
                    tv_less.setTextColor(Color.parseColor("#81B826"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The first value is written only after the listener is set, so its text change fills the
        // total and difference fields.
        TextViewUtils.setTextZero2Empty(et_amount, str);
    }

    /**
     * Sums count times factor over every row, giving a base-unit total. Example: rows with factors
     * 12 and 1 holding 2 and 1 give 2*12 + 1*1 = 25.
     */
    protected BigDecimal getSum(LinearLayout ll_edit) {
        BigDecimal sum = new BigDecimal(0);
        for (int i = 0; i < ll_edit.getChildCount(); i++) {
            EditText et_amount = ll_edit.getChildAt(i).findViewById(R.id.et_amount);
            sum = sum.add(BigDecimalUtils.string2BigDecimal0(et_amount.getText().toString())
                    .multiply(BigDecimalUtils.string2BigDecimal0(et_amount.getTag().toString())));
        }
        return sum;
    }

    /**
     * Formats a base-unit quantity as a mix of larger units followed by the plain total. The sign
     * is stripped and put back on every part, and units with a zero share are left out. Example:
     * -25 with U3 'box', E3 12 and base unit 'pc'; if getCurrentUnitQty yields 2, the parts are
     * -2box and -1pc, giving -2box+-1pc(-25pc). With no larger units, or nothing in them, only str
     * plus unit comes back, such as 7pc.
     */
    public String getQtyDes(String str, WmsGoodsVo.Details details, String unit) {
        //判断有没有辅助单位
        String qtyStr;
        BigDecimal qty = BigDecimalUtils.string2BigDecimal0(str);
        String sign = "";
        if (qty.doubleValue() < 0) {
            sign = "-";
            qty = qty.abs();
        }
        BigDecimal amount = qty;
        List<String> qtyDes = new ArrayList<>();
        if (!TextUtils.isEmpty(details.getFU3())) {
            qtyStr = DistributionEntryEditAct.getCurrentUnitQty(amount, details.getFE3());
            amount = amount.subtract(BigDecimalUtils.string2BigDecimal0(qtyStr)
                    .multiply(BigDecimalUtils.string2BigDecimal0(details.getFE3())));
            if (BigDecimalUtils.string2BigDecimal0(qtyStr).doubleValue() != 0) {
                qtyDes.add(sign + qtyStr + details.getFU3());
            }
        }
        if (!TextUtils.isEmpty(details.getFU2())) {
            qtyStr = DistributionEntryEditAct.getCurrentUnitQty(amount, details.getFE2());
            amount = amount.subtract(BigDecimalUtils.string2BigDecimal0(qtyStr)
                    .multiply(BigDecimalUtils.string2BigDecimal0(details.getFE2())));
            if (BigDecimalUtils.string2BigDecimal0(qtyStr).doubleValue() != 0) {
                qtyDes.add(sign + qtyStr + details.getFU2());
            }
        }
        // A remainder with no larger-unit part before it returns the plain form.
        if (amount.doubleValue() > 0) {
            if (qtyDes.size() == 0) {
                return str + unit;
            }
            qtyDes.add(sign + amount.toPlainString() + unit);
        }
        if (qtyDes.size() == 0) {
            return str + unit;
        }
        return String.format("%s(%s)", ListUtils.list2String("+", qtyDes, new ListUtils.CallBack<String>() {
            @Override
            public Object getValue(String o) {
                return o;
            }
        }), str + unit);

    }

    @Override
    protected int getContentView() {
        return R.layout.act_wms_stock_area_goods_check;
    }
}
