/*
 * Shows the quantity-entry screen for one goods line of a stock order, fed by the launching Intent
 * and a goods list shared through WmsModel. onCreate reads those inputs and calls initPage, which
 * fetches the line's detail; initPageData then picks the matching entry, and initData rebuilds one
 * editor row per unit level. Scans come in through getCallBack or request 1222 and go to scan,
 * which either reloads another line (scanReloadEntry) or adds to the current one (scanSubmit →
 * checkAmount → scanSuccess). scanSuccess then schedules a one-second delayed submit in
 * submitDelay. The fields goods, rowKey and the lastPage* values are shared and changed by these
 * paths, and complete() turns them into the result sent back to the caller.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanAct;
import com.belralia.oms.ui.szx.model.ConfigModel;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.wms.WmsGoodsStockAct;
import com.belralia.oms.ui.szx.module.wms.WmsGoodsStockAreaPlaceAct;
import com.belralia.oms.ui.szx.module.wms.vo.WmsGoodsStockVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsGoodsVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsModel;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.utils.SoundUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.utils.yzfutils.KeyBoardUtil;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;
import com.squareup.okhttp.Request;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DistributionEntryEditAct extends ScanAct {
    /**
     * Shared parser for the yyyy-MM-dd strings: calcValidityDate parses the production date with
     * it, and checkExpireWarning parses the rebuilt expiry date with it.
     */
    private static final SimpleDateFormat SDF_YYYY_MM_DD = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    @BindView(R.id.sv_parent)
    ScrollView svParent;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_amount_order_title)
    TextView tvAmountOrderTitle;
    @BindView(R.id.tv_amount_order)
    TextView tvAmountOrder;
    @BindView(R.id.tv_stock_qty_un)
    TextView tvStockQtyUn;
    @BindView(R.id.ll_stock_qty_un)
    LinearLayout llStockQtyUn;
    @BindView(R.id.ll_stock_qty)
    LinearLayout llStockQty;
    @BindView(R.id.tv_stock_qty)
    TextView tvStockQty;
    @BindView(R.id.ll_stock_area_place)
    LinearLayout llStockAreaPlace;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_less)
    TextView tvLess;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.ll_stock)
    LinearLayout llStock;
    @BindView(R.id.tv_stock_area_place_title)
    TextView tvStockAreaPlaceTitle;
    @BindView(R.id.tv_stock_area_place)
    TextView tvStockAreaPlace;
    @BindView(R.id.KeyboardView)
    KeyboardView KeyboardView;
    @BindView(R.id.ll_stock_content)
    LinearLayout llStockContent;
    @BindView(R.id.cb_continue)
    CheckBox cbContinue;
    /**
     * 上一个页面传递过来的唯一行 可能为""
     */
    protected String rowKey;
    /**
     * Order header passed as a Serializable extra; its keys, transaction type and stock area go
     * into every request URL built here.
     */
    protected WmsVo.Order order;
    /**
     * 生产日期list
     */
    @BindView(R.id.rv_produce_date)
    RecyclerView rvProduceDate;
    @BindView(R.id.ll_produce_date)
    LinearLayout llProduceDate;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Adapter with a single selection; its current selection supplies the production date used in
     * the submit URL, and a selection of -1 means no date is chosen yet.
     */
    protected BaseSelectAdapter<WmsGoodsVo.GoodsDetailsQty> produceDateAdapter;
    /**
     * Lines read back from WmsModel in onCreate; scanReloadEntry searches them when a scanned code
     * may belong to another line.
     */
    protected List<WmsVo.Goods> goodsList;
    /**
     * Current line, replaced each time initPageData finds the requested bill id; it stays null
     * until the first load succeeds, which is why scan() returns early on null.
     */
    protected WmsVo.Goods goods;
    /**
     * Wraps the on-screen KeyboardView; the editor rows show it through showKey when they gain
     * focus.
     */
    private KeyboardUtils keyboardUtils;
    private String baseUnitName;
    /**
     * 可能为""
     */
    protected String lastPagePlaceId;
    private String lastPagePlaceName;
    /**
     * 可能为""
     */
    private String lastPageProduceDate;
    /**
     * lastPageItemId and lastPageBillId identify the line this screen was opened for; complete()
     * compares them with the current goods to decide which result to send back.
     */
    private int lastPageItemId;
    private int lastPageBillId;
    /**
     * 不可空 0/1
     */
    private int lastPageProduceDateMan;
    /**
     * Set by submitDelay once a scan has changed the quantity; onBack uses it to decide whether a
     * pending submit must be flushed and a result returned.
     */
    private boolean isHandle;
    /**
     * Makes the "over order quantity" confirmation appear once per load; initData resets it, and
     * confirming sets it so later overflows pass without asking.
     */
    private boolean isHintQtyOver;
    /**
     * Stops initData from rebuilding the production-date list on every reload of the same line.
     * scanReloadEntry clears it when switching lines so that the new line gets its own dates.
     */
    private boolean isInitProduceDateAdapterDate;
    /**
     * Config switch; when it is 1 the location row is shown, and picking a different line after a
     * scan opens the location picker instead of reloading in place.
     */
    private int wqPlaceQtyManager;
    /**
     * True when initPageData decided to prefill the editors with the outstanding quantity, which
     * happens only for a new row (empty rowKey) with wmsEditWriteOrderQty set to 1.
     */
    protected boolean isAutoFill;
    private int WqAreaQtyManager;
    private int wqbhyhqtyover;
    /**
     * Config text that chooses how an outgoing quantity above stock is handled in checkAmount:
     * "不处理" accepts it, "提醒" asks, and any other value rejects it.
     */
    private String wmsShortQtyHandle;
    /**
     * Counts the automatic jumps to the next production date during one scan; scan() resets it so
     * each new scan may try every other date once.
     */
    private int shortQtyDateTries;

    /**
     * Full order quantity of the line. checkAmount reports it as the limit when no other row holds
     * any quantity.
     */
    protected BigDecimal getCompleteAmount() {
        return BigDecimalUtils.string2BigDecimal0(goods.getFOrderQtyV());
    }

    /**
     * Order quantity minus the quantities already held by other rows, which leaves what this row
     * may still take. Example: order 10 with other rows of 3 and 2 gives 5.
     */
    protected BigDecimal getUnCompleteAmount() {
        return BigDecimalUtils.string2BigDecimal0(goods.getFOrderQtyV()).subtract(getOtherPlaceSum());
    }

    /**
     * Initial total for the editors. Type 2 uses FYhQtyV; other types use the quantity of the
     * detail row whose key equals rowKey, and fall back to "0" when no row matches. When
     * isAutoFill is on, the outstanding amount is returned instead.
     */
    protected String getReceiveQtyV() {
        BigDecimal completeAmount = getUnCompleteAmount();
        BigDecimal stockQty = BigDecimalUtils.string2BigDecimal0(goods.getFStockQty());
        // For outgoing lines outside type 2, positive stock below the outstanding amount caps the
        // prefill. Example: 5 outstanding with stock 3 prefills 3; stock 0 leaves 5.
        if ("out".equals(FQtyType) && stockQty.doubleValue() > 0 && stockQty.compareTo(completeAmount) < 0 && type != 2) {
            completeAmount = stockQty;
        }

        if (type == 2) {
            if (isAutoFill) {
                return completeAmount.toPlainString();
            }
            return goods.getFYhQtyV();
        } else {
            // rowKey can be "", which only matches a row whose key is also "".
            for (int i = 0; i < goods.getFQtyDetailList().size(); i++) {
                WmsGoodsStockVo.Qty qty = goods.getFQtyDetailList().get(i);
                if (qty.getFRowKey().equals(rowKey)) {
                    if (isAutoFill) {
                        return completeAmount.toPlainString();
                    }
                    return qty.getFQty();//当前位置数量
                }
            }
        }
        if (isAutoFill) {
            return completeAmount.toPlainString();
        }
        return "0";
    }

    protected int getType() {
        return type;
    }

    /**
     * Starts this screen for a result. The goods list is passed through WmsModel.setGoodsList
     * rather than as an extra, and onCreate reads it back with WmsModel.getGoodsList. The code
     * extra is only used in the continuous-scan mode.
     */
    public static void action(int type, String placeId, String placeName, String produceDate, String rowKey, int itemId, int billId, int produceDateMan, WmsVo.Order order, List<WmsVo.Goods> goodsList, DistributionVo.Config config, String code, String fQtyType, boolean isDb, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, DistributionEntryEditAct.class);
        intent.putExtra("isDb", isDb);
        intent.putExtra("type", type);
        intent.putExtra("placeId", placeId);
        intent.putExtra("placeName", placeName);
        intent.putExtra("produceDate", produceDate);
        intent.putExtra("rowKey", rowKey);
        intent.putExtra("produceDateMan", produceDateMan);
        intent.putExtra("itemId", itemId);
        intent.putExtra("billId", billId);
        intent.putExtra("order", order);//当前界面为直接编辑数量从上个界面传递过来
        WmsModel.setGoodsList(goodsList);
        intent.putExtra("config", config);
        intent.putExtra("code", code);
        intent.putExtra("FQtyType", fQtyType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_distribution_bill_entry_edit;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "输入数量";
    }

    private DistributionVo.Config config;
    private int type;
    /**
     * 扫描方式配置，如"进入数量页"、"进入数量页连扫"
     */
    private String scanAndSetQty;
    private String FQtyType;
    private DisposableObserverEntry saveTimeObserver;
    private long lastEditTime = 0;
    private List<WmsVo.Goods> submitedList;
    private boolean isScanContinue;
    @BindView(R.id.ll_distribution_bh)
    protected LinearLayout llDistributionBh;
    @BindView(R.id.tv_amount_order_bh)
    protected TextView tvAmountOrderBh;
    @BindView(R.id.ll_distribution_yh)
    LinearLayout llDistributionYh;
    @BindView(R.id.tv_amount_order_yh)
    TextView tvAmountOrderYh;
    private boolean isDb;
    @BindView(R.id.ll_amount_order_un)
    LinearLayout llAmountOrderUn;
    @BindView(R.id.tv_amount_order_un)
    TextView tvAmountOrderUn;
    @BindView(R.id.tv_amount_order_title_un)
    TextView tvAmountOrderTitleUn;
    protected boolean isLoadingEntry;

    /**
     * Labels the top text button "提交"; its click (tv_top_more in onViewClicked) flushes any
     * pending delayed submit and then submits and finishes.
     */
    @Override
    protected int isShowMoreText() {
        setShowMoreText("提交");
        return 1;
    }

    /**
     * Both branches return 1, so the scan icon is always requested. The only difference is that
     * the continuous-scan checkbox becomes visible in the "进入数量页连扫" mode. scanAndSetQty is
     * assigned in onCreate before super.onCreate, so it is already set if the base class calls
     * this during its own setup.
     */
    @Override
    protected int isShowMoreImg() {
        setShowMoreImg("扫描");
        if ("进入数量页".equals(scanAndSetQty) || "进入数量页连扫".equals(scanAndSetQty)) {
            if ("进入数量页连扫".equals(scanAndSetQty)) {
                cbContinue.setVisibility(View.VISIBLE);
            }
            return 1;
        } else {
            return 1;
        }
    }

    /**
     * Routes every scanner result into scan.
     */
    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(final String code) {
                scan(code);
            }
        };
    }

    /**
     * Finds the lines in goodsList whose contains(code) is true and shows them in a menu,
     * preferring lines whose FStatus is not 2. Picking the current line only counts the scan in
     * continuous mode. Picking another line either opens the location picker or reloads this
     * screen for that line. An empty or null goodsList does nothing.
     */
    private void scanReloadEntry(final String code) {
        /*进入数量页 扫描规则:
         * 1.重新定位查询配单
         * 2.使用新的模型*/
        /*连扫单独处理:
         * 1.使用当前的模型*/
        if (goodsList != null && goodsList.size() > 0) {
            final List<WmsVo.Goods> listFind = new ArrayList<>();
            final List<String> listFindName = new ArrayList<>();
            final List<Integer> listFindPosition = new ArrayList<>();
            final List<WmsVo.Goods> listFindFilter = new ArrayList<>();
            final List<String> listFindNameFilter = new ArrayList<>();
            final List<Integer> listFindPositionFilter = new ArrayList<>();
            // The unfiltered lists keep every match, so when all matches have status 2 the menu
            // still offers them instead of reporting the code as unknown.
            for (int i = 0; i < goodsList.size(); i++) {
                WmsVo.Goods entry = goodsList.get(i);
                if (entry.contains(code)) {
                    listFind.add(entry);
                    listFindName.add(entry.getFName() + "\n" + entry.getFBillNo());
                    listFindPosition.add(i);
                    if (entry.getFStatus() != 2) {
                        listFindFilter.add(entry);
                        listFindNameFilter.add(entry.getFName() + "\n" + entry.getFBillNo());
                        listFindPositionFilter.add(i);
                    }
                }
            }
            if (listFindName.size() > 0) {
                SoundUtils.playRightTips1();
                List<String> listTemp = listFindName;
                List<WmsVo.Goods> listEntryTemp = listFind;
                if (listFindNameFilter.size() > 0) {
                    listTemp = listFindNameFilter;
                    listEntryTemp = listFindFilter;
                }
                final List<String> list = listTemp;
                final List<WmsVo.Goods> listEntry = listEntryTemp;
                ViewHelper.showMenuDialog(list, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        WmsVo.Goods goods = listEntry.get(position);
                        // The pick counts as the same line only if the current goods also contains
                        // the code and both the item id and the bill id are equal.
                        boolean isSame = DistributionEntryEditAct.this.goods.contains(code) &&
                                goods.getFItemId() == DistributionEntryEditAct.this.goods.getFItemId() &&
                                goods.getFInterID() == DistributionEntryEditAct.this.goods.getFInterID();
                        if (isSame) {
                            // In the plain "进入数量页" mode, picking the line already on screen does
                            // nothing.
                            if ("进入数量页连扫".equals(scanAndSetQty)) {
                                if (isScanContinue) {
                                    scanSubmit(code, false);
                                } else {
                                    SoundUtils.playErrorTips();
                                    toastFail("未勾选连扫模式");
                                }
                            }
                        } else {
                            if (wqPlaceQtyManager == 1) {
                                /*进入选择库位*/
                                WmsGoodsStockAreaPlaceAct.action(code, lastPagePlaceId, lastPagePlaceName, lastPagePlaceName, lastPageItemId, getType(), FQtyType, goods, goodsList, order, config, isDb, mActivity, 1001);
                            } else {
                                // Resets location, date and row key so the reload creates a new
                                // row. For a line without date management that already has detail
                                // rows, the last row is taken, so the reload edits that row.
                                lastPagePlaceId = "0";
                                lastPageProduceDate = "";
                                lastPagePlaceName = "";
                                rowKey = "";
                                if (goods.getFProduceDateMan() == 0 && goods.getFQtyDetailList() != null && goods.getFQtyDetailList().size() > 0) {
                                    WmsGoodsStockVo.Qty qty = goods.getFQtyDetailList().get(goods.getFQtyDetailList().size() - 1);
                                    lastPagePlaceId = qty.getFPlaceId();
                                    lastPagePlaceName = qty.getFPlace();
                                    lastPageProduceDate = qty.getFProduceDate();
                                    rowKey = qty.getFRowKey();
                                }
                                // Forces initData to build the date list for the new line instead
                                // of keeping the old line's dates.
                                isInitProduceDateAdapterDate = false;
                                // Passing the code makes initPage call scanSubmit once loading
                                // finishes, so in continuous mode the scan that switched lines is
                                // also counted.
                                if ("进入数量页连扫".equals(scanAndSetQty) && isScanContinue) {
                                    initPage(goods.getFItemId(), goods.getFInterID(), goods.getFProduceDateMan(), "", code, false);
                                } else {
                                    initPage(goods.getFItemId(), goods.getFInterID(), goods.getFProduceDateMan(), "", null, false);
                                }
                            }
                        }
                    }
                });
            } else {
                SoundUtils.playErrorTips();
                toastFail("条码" + code + "不在备货任务中");
            }
        }
    }

    /**
     * Adds one scanned unit to the current line. A code from another line is rejected. When dates
     * are managed and a quantity already exists, a real date must be selected first. The check
     * runs on the sum before the scan is added, so the first scan onto an empty quantity passes
     * without a date.
     */
    protected void scanSubmit(String code, boolean isHasClick) {
        if (goods.contains(code)) {
            /*配货*/
            if (isUseProduceDate() && getSum().doubleValue() != 0 && (produceDateAdapter.getCurrentSelectPosition() == -1 || produceDateAdapter.getCurrentSelectItem().isEmpty())) {
                toastFail("生产日期必须选择录入");
                SoundUtils.playErrorTips();
                return;
            }
            int index = 0;/*默认psd*/
            /*根据条码多规格扫描，底数选择index*/
            if (BigDecimalUtils.string2BigDecimal0(goods.getCurrentSelectUnitEx()).doubleValue() == BigDecimalUtils.string2BigDecimal0(goods.getFEx3()).doubleValue() && TextUtils.isEmpty(goods.getFu3()) == false) {
                index = 0;
            } else if (BigDecimalUtils.string2BigDecimal0(goods.getCurrentSelectUnitEx()).doubleValue() == BigDecimalUtils.string2BigDecimal0(goods.getFEx2()).doubleValue() && TextUtils.isEmpty(goods.getFu2()) == false) {
                if (llEdit.getChildCount() == 3) {
                    index = 1;
                } else if (llEdit.getChildCount() == 2) {
                    index = 0;
                }
            } else {
                if (llEdit.getChildCount() == 3) {
                    index = 2;
                } else if (llEdit.getChildCount() == 2) {
                    index = 1;
                }
            }
            // Clears the marker on every row so only the chosen row shows it.
            for (int i = 0; i < llEdit.getChildCount(); i++) {
                TextView tv_continue = llEdit.getChildAt(i).findViewById(R.id.tv_continue);
                tv_continue.setVisibility(View.GONE);
            }
            TextView tv_continue = llEdit.getChildAt(index).findViewById(R.id.tv_continue);
            tv_continue.setVisibility(View.VISIBLE);

            BigDecimal amount = BigDecimalUtils.string2BigDecimal0(goods.getCurrentSelectUnitEx());
            BigDecimal sum = getSum();
            /*自动填充后的首次扫描不再累加*/
            if (!isAutoFill || !isHasClick) {
                sum = sum.add(amount);
            }
            checkAmount(sum, null, null, true, code);
        } else {
            SoundUtils.playErrorTips();
            toastFail("非当前商品条码：" + code);
        }
    }

    /**
     * Splits the accepted total over the editor rows from the largest unit down, then schedules
     * the delayed submit. Example: total 31 with FEx3 24 and FEx2 6 gives 1, then 7 left gives 1,
     * then 1 in the base row.
     */
    private void scanSuccess(BigDecimal sum) {
        SoundUtils.playRightTips1();
        if (TextUtils.isEmpty(goods.getFu3()) == false) {
            String useUnit = getCurrentUnitQty(sum, goods.getFEx3());
            sum = sum.subtract(BigDecimalUtils.string2BigDecimal0(useUnit).multiply(BigDecimalUtils.string2BigDecimal0(goods.getFEx3())));
            EditText et = llEdit.getChildAt(0).findViewById(R.id.et_amount);
            ((XEditText) et).resetTextZero2Empty(useUnit);
        }
        if (TextUtils.isEmpty(goods.getFu2()) == false) {
            String useUnit = getCurrentUnitQty(sum, goods.getFEx2());
            sum = sum.subtract(BigDecimalUtils.string2BigDecimal0(useUnit).multiply(BigDecimalUtils.string2BigDecimal0(goods.getFEx2())));
            EditText et;
            // The u2 row is the second child when a u3 row exists, otherwise the first.
            if (llEdit.getChildCount() == 3) {
                et = llEdit.getChildAt(1).findViewById(R.id.et_amount);
            } else {
                et = llEdit.getChildAt(0).findViewById(R.id.et_amount);
            }
            ((XEditText) et).resetTextZero2Empty(useUnit);
        }
        // The base-unit row is always the last child, so its index is the row count minus one.
        int index = 0;
        /*多规有三个时：取psd
         *多规有一个或没有时：取ps*/
        if (llEdit.getChildCount() == 3) {
            index = 2;
        } else if (llEdit.getChildCount() == 2) {
            index = 1;
        }
        EditText et = llEdit.getChildAt(index).findViewById(R.id.et_amount);
        ((XEditText) et).resetTextZero2Empty(getCurrentUnitQty(sum, "1"));
        submitDelay();
    }

    /**
     * Entry point for every scanned code. It is refused while a page load is running, and ignored
     * when empty or before goods is loaded. It then resets the date-jump counter and dispatches on
     * the scan mode; any mode other than the two quantity-page modes adds directly to the current
     * line.
     */
    private void scan(String code) {
        if (isLoadingEntry) {
            toastFail("正在读取页面信息");
            return;
        }
        if (TextUtils.isEmpty(code) || goods == null) {
            return;
        }
        shortQtyDateTries = 0;
        if ("进入数量页".equals(scanAndSetQty)) {
            /*1.重新定位查询备货
             2.使用新的模型*/
            scanReloadEntry(code);
        } else if ("进入数量页连扫".equals(scanAndSetQty)) {
            //进入数量页连扫 扫描规则:
            //1.重新定位查询配单
            //2.使用新的模型
            if (isScanContinue && goods.contains(code)) {
                /*连扫：
                 *  使用当前模型*/
                scanSubmit(code, false);
            } else {
                // In continuous mode, a code from another line, or any code while the checkbox is
                // off, goes through the line search and reload path.
                scanReloadEntry(code);
            }
        } else {
            scanSubmit(code, false);
        }
    }

    /**
     * Reads every extra and the config values before super.onCreate, then prepares the views and
     * the date adapter, and finally requests the first page load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isDb = getIntent().getBooleanExtra("isDb", false);
        type = getIntent().getIntExtra("type", 0);
        rowKey = getIntent().getStringExtra("rowKey");
        FQtyType = getIntent().getStringExtra("FQtyType");
        config = (DistributionVo.Config) getIntent().getSerializableExtra("config");
        submitedList = new ArrayList<>();
        wqPlaceQtyManager = config.getWqPlaceQtyManager();//==1扫描仓位
        scanAndSetQty = config.getScanAndSetQty(getType());
        WqAreaQtyManager = config.getConfig("WqAreaQtyManager");//委外仓库存预警亮显0不显示1显示
        wqbhyhqtyover = config.getConfig("wqbhyhqtyover");//配货验货数量是否允许超过订单数量，0不允许，1允许
        wmsShortQtyHandle = config.getConfigStr("wmsShortQtyHandle");
        order = (WmsVo.Order) getIntent().getSerializableExtra("order");
        // Reads back the list that action() stored in WmsModel.
        goodsList = WmsModel.getGoodsList();
        isScanContinue = ConfigModel.isScanContinueForWms();
        lastPageBillId = getIntent().getIntExtra("billId", 0);
        lastPageItemId = getIntent().getIntExtra("itemId", 0);
        lastPageProduceDateMan = getIntent().getIntExtra("produceDateMan", 0);
        lastPagePlaceId = getIntent().getStringExtra("placeId");
        lastPageProduceDate = getIntent().getStringExtra("produceDate");
        lastPagePlaceName = getIntent().getStringExtra("placeName");
        super.onCreate(savedInstanceState);
        TextViewUtils.setTextViewUnderLine(tvDel);
        TextViewUtils.setTextViewUnderLine(tvStockQtyUn);
        TextViewUtils.setTextViewUnderLine(tvStockAreaPlace);
        // keyboardUtils is created here, after super.onCreate, because it needs the bound
        // KeyboardView.
        keyboardUtils = new KeyboardUtils(KeyboardView);
        cbContinue.setChecked(isScanContinue);
        // The checkbox state is saved in ConfigModel, so the choice carries over to later screens
        // and to the isScanContinue test in scan.
        cbContinue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ConfigModel.setScanContinueForWms(isChecked);
                isScanContinue = isChecked;
            }
        });
        // The code that opened the screen is only counted after the first load in continuous mode
        // with the checkbox on; otherwise null skips the scanSubmit in initPage.
        String code = null;
        if ("进入数量页连扫".equals(scanAndSetQty) && isScanContinue) {
            code = getIntent().getStringExtra("code");
        }
        // Two columns by default; initData switches to one column when there is only a single
        // date.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        rvProduceDate.setLayoutManager(gridLayoutManager);
        produceDateAdapter = new BaseSelectAdapter<WmsGoodsVo.GoodsDetailsQty>(R.layout.item_view_text_44_1) {

            @Override
            protected void convert(BaseMyViewHolder helper, WmsGoodsVo.GoodsDetailsQty item) {
                TextView tvKey = helper.getView(R.id.tv_key);
                if (item.isEmpty()) {
                    tvKey.setText("请选择生产日期");
                    TextViewUtils.setTextViewUnderLine(tvKey);
                    tvKey.setSelected(false);
                } else {
                    tvKey.setText(item.getFProduceDate());
                    TextViewUtils.setTextViewNormal(tvKey);
                    tvKey.setSelected(item.isSelect());
                }
                helper.addOnClickListener(R.id.tv_key);
            }
        };
        produceDateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final WmsGoodsVo.GoodsDetailsQty item = produceDateAdapter.getData().get(position);
                // checkExpireWarning returns the days left, or -1. The value decides whether the
                // near-expiry warning applies, and the real handling happens in confirm.
                long past = checkExpireWarning(item.getFProduceDate());
                ViewHelper.showWarnDialog(past != -1, String.format("生产日期临近保质期%s天", past), mActivity, new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(TextView tvdealog) {
                        if (view.getId() == R.id.tv_key) {
                            // Tapping a real date on an outgoing line, or an unselected date on an
                            // incoming line, switches to it through initProduceDate, which reloads
                            // the row, and only when it differs from the current selection. The
                            // placeholder, or the already-selected date on an incoming line, opens
                            // the date picker instead.
                            if (item.isEmpty() == false && ("out".equals(FQtyType) || position != produceDateAdapter.getCurrentSelectPosition())) {
                                if (position != produceDateAdapter.getCurrentSelectPosition()) {
                                    initProduceDate(position, "", false);
                                }
                            } else {
                                final String produceDate = item.getFProduceDate();
                                // The picker starts at today when the item has no date yet.
                                String nowDate = TextUtils.isEmpty(produceDate) ? TimeUtils.getCurrentDate("yyyy-MM-dd") : produceDate;
                                PickerTimeUtil.initForTimeRange(mActivity, nowDate, "yyyy-MM-dd", 1, new TimePickerView.OnTimeSelectListener() {
                                    @Override
                                    public void onTimeSelect(Date date, View v) {
                                        String timeStr = TimeUtils.date2DateStr(date, "yyyy-MM-dd");
                                        // A picked date only changes the item in place and selects
                                        // it; no reload happens, so the new date reaches the
                                        // server with the next submit.
                                        item.setEmpty(false);
                                        item.setFProduceDate(timeStr);
                                        produceDateAdapter.setSelect(position);
                                    }
                                }).show();
                            }
                        }
                    }
                });
            }
        });
        produceDateAdapter.bindToRecyclerView(rvProduceDate);
        initPage(lastPageItemId, lastPageBillId, lastPageProduceDateMan, lastPageProduceDate, code, true);
    }

    /**
     * Moves to the row of the date at position by reloading the page with that date. The
     * near-expiry warning is only raised for automatic moves (isAutoFilled). The reload starts
     * right away, while the selection itself is set in the dialog's confirm.
     */
    private void initProduceDate(final int position, final String code, final boolean isAutoFilled) {
        final WmsGoodsVo.GoodsDetailsQty item = produceDateAdapter.getData().get(position);
        /*获取 提示过期信息*/
        final long past = checkExpireWarning(item.getFProduceDate());
        ViewHelper.showWarnDialog(past != -1 && isAutoFilled, String.format("生产日期临近保质期%s天", past), mActivity, new ViewHelper.SimpleConfirmListener() {
            @Override
            public void confirm(TextView tvdealog) {
                produceDateAdapter.setSelect(position);
            }
        });
        initPage(goods.getFItemId(), goods.getFInterID(), goods.getFProduceDateMan(), item.getFProduceDate(), code, isAutoFilled);
    }

    /**
     * 读取明细并刷新页面，code不为空时读取后继续提交扫描
     */
    protected void initPage(final int itemId, final int billId, int fProduceDateMan, String fProduceDate, final String code, final boolean isAutoFilled) {
        isLoadingEntry = true;
        OkHttpHelper.request(Api.bhyhDetail(order.isTh(), order.getFbhKey(), billId + "", order.getFTrantype(), getType(), itemId, /*来源仓库*/order.getFStockAreaIDOrStockId(), lastPagePlaceId, fProduceDateMan, fProduceDate, rowKey, 0), new NetCallBack<ResponseVo<List<WmsVo.Goods>>>(mActivity) {
            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                isLoadingEntry = false;
            }

            @Override
            public void doSuccess(ResponseVo<List<WmsVo.Goods>> response) {
                initPageData(response.getData(), billId);
                isLoadingEntry = false;
                if (TextUtils.isEmpty(code) == false) {
                    scanSubmit(code, isAutoFilled);
                }
            }
        });
    }

    /**
     * Picks the entry whose FInterID equals billId. If none matches, goods and the screen stay as
     * they were.
     */
    protected void initPageData(List<WmsVo.Goods> goods, int billId) {
        for (int i = 0; i < goods.size(); i++) {
            WmsVo.Goods entry = goods.get(i);
            if (entry.getFInterID() == billId) {
                this.goods = entry;
                /*自动拉取数据*/
                isAutoFill = config.getConfig("wmsEditWriteOrderQty") == 1 && TextUtils.isEmpty(rowKey);
                initData();
                break;
            }
        }
    }

    /**
     * Production dates are managed only for lines with FProduceDateMan 1, and never for type 2.
     */
    private boolean isUseProduceDate() {
        return goods.getFProduceDateMan() == 1 && type != 2;
    }

    /**
     * Rebuilds the screen from goods: labels and visibility, the date list, and the editor rows
     * filled with the split initial quantity, then the sum and remaining texts. Callers must set
     * goods first.
     */
    protected void initData() {
        isHintQtyOver = false;
        tvAmountOrder.setText(goods.getFOrderQty());
        llStockQty.setVisibility(TextUtils.isEmpty(goods.getFStockQtyTxt()) == false && type != 2 ? View.VISIBLE : View.GONE);
        tvStockQty.setText(goods.getFStockQtyTxt());
        if (type != 2 && wqPlaceQtyManager == 1) {
            llStockAreaPlace.setVisibility(View.VISIBLE);
            tvStockAreaPlace.setText(lastPagePlaceName);
        } else {
            llStockAreaPlace.setVisibility(View.GONE);
        }
        // The delete link is shown only when an existing row (non-empty rowKey) is edited under
        // location or date management.
        if ((wqPlaceQtyManager == 1 || isUseProduceDate()) && TextUtils.isEmpty(rowKey) == false) {
            tvDel.setVisibility(View.VISIBLE);
        }
        if (!isUseProduceDate()) {
            llProduceDate.setVisibility(View.GONE);
            produceDateAdapter.setNewData(null);
        } else {
            llProduceDate.setVisibility(View.VISIBLE);
            if (!isInitProduceDateAdapterDate) {
                isInitProduceDateAdapterDate = true;
                List<WmsGoodsVo.GoodsDetailsQty> dates = new ArrayList<>();
                // Outgoing lines and existing rows list the dates returned by the server. A new
                // incoming row gets a single placeholder so the user can pick a date.
                if ("out".equals(FQtyType) || TextUtils.isEmpty(rowKey) == false) {
                    for (String s : goods.getFDateList()) {
                        dates.add(new WmsGoodsVo.GoodsDetailsQty(s));
                    }
                } else {
                    dates.add(new WmsGoodsVo.GoodsDetailsQty(true));
                }
                if (dates.size() == 1) {
                    rvProduceDate.setLayoutManager(new GridLayoutManager(mActivity, 1));
                } else {
                    rvProduceDate.setLayoutManager(new GridLayoutManager(mActivity, 2));
                }
                produceDateAdapter.setNewData(dates);
                // With no selection and server dates present, the first date is proposed, after a
                // near-expiry warning when it applies.
                if (produceDateAdapter.getCurrentSelectPosition() == -1 && goods.getFDateList().size() > 0) {
                    long past = checkExpireWarning(produceDateAdapter.getData().get(0).getFProduceDate());
                    ViewHelper.showWarnDialog(past != -1, String.format("生产日期临近保质期%s天", past), mActivity, new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void confirm(TextView tvdealog) {
                            produceDateAdapter.setSelect(0);
                        }
                    });
                }
            }

            // When an existing row is edited, the date equal to lastPageProduceDate is selected.
            if (TextUtils.isEmpty(rowKey) == false) {
                for (int i = 0; i < produceDateAdapter.getData().size(); i++) {
                    /*定位当前日期*/
                    if (produceDateAdapter.getData().get(i).getFProduceDate().equals(lastPageProduceDate)) {

                        final int finalI = i;
                        long past = checkExpireWarning(produceDateAdapter.getData().get(finalI).getFProduceDate());
                        ViewHelper.showWarnDialog(past != -1, String.format("生产日期临近保质期%s天", past), mActivity, new ViewHelper.SimpleConfirmListener() {
                            @Override
                            public void confirm(TextView tvdealog) {
                                produceDateAdapter.setSelect(finalI);
                            }
                        });
                    }
                }
            }
        }
        TextViewUtils.setText(tvNumber, goods.getFbhyhNo());
        // The bill number stays in its current visibility only for type 1 with order type 2221;
        // every other case hides it.
        tvNumber.setVisibility(getType() == 1 && order.getFTrantype() == 2221 ? tvNumber.getVisibility() : View.GONE);
        ImgLoad.loadImg(goods.getFImageUrl(), ivImg, R.mipmap.ic_files_default);
        tvName.setText(goods.getFName());
        tvCode.setText(goods.getFBarCode() + "   " + goods.getFPackages());
        if ("out".equals(FQtyType)) {
            tvAmountOrderTitleUn.setText("未出库数量：");
            tvStockAreaPlaceTitle.setText("出库库位：");
        } else {
            tvAmountOrderTitleUn.setText("未入库数量：");
            tvStockAreaPlaceTitle.setText("入库库位：");
        }
        // The link to other stock quantities is shown when text exists and WqAreaQtyManager is not
        // 0; its click opens WmsGoodsStockAct.
        llStockQtyUn.setVisibility(TextUtils.isEmpty(goods.getFStockQtyTxt_unrk()) == false && WqAreaQtyManager != 0 ? View.VISIBLE : View.GONE);
        tvStockQtyUn.setText(goods.getFStockQtyTxt_unrk());
        baseUnitName = goods.getFUnitName();
        // Rows are always rebuilt in the order u3, u2, base. scanSubmit and scanSuccess pick rows
        // by index based on this order.
        llEdit.removeAllViews();
        // Splits the initial total the same way scanSuccess does. Example: 31 with FEx3 24 and
        // FEx2 6 fills the rows with 1, 1 and 1.
        BigDecimal amount = BigDecimalUtils.string2BigDecimal0(getReceiveQtyV());
        String useUnit;
        if (TextUtils.isEmpty(goods.getFu3()) == false) {
            useUnit = getCurrentUnitQty(amount, goods.getFEx3());
            amount = amount.subtract(BigDecimalUtils.string2BigDecimal0(useUnit).multiply(BigDecimalUtils.string2BigDecimal0(goods.getFEx3())));
            initUnit(goods.getFu3(), goods.getFEx3(), useUnit);
        }
        if (TextUtils.isEmpty(goods.getFu2()) == false) {
            useUnit = getCurrentUnitQty(amount, goods.getFEx2());
            amount = amount.subtract(BigDecimalUtils.string2BigDecimal0(useUnit).multiply(BigDecimalUtils.string2BigDecimal0(goods.getFEx2())));
            initUnit(goods.getFu2(), goods.getFEx2(), useUnit);
        }
        initUnit(goods.getFUnitName(), "1", getCurrentUnitQty(amount, "1"));
        // The sum is read back from the new rows. The remaining text is the outstanding amount
        // minus this sum and may be negative.
        BigDecimal sum = getSum();
        tvSum.setText(getQtyDes(sum.toPlainString(), goods, baseUnitName));
        tvLess.setText(getQtyDes(getUnCompleteAmount().subtract(sum).toPlainString(), goods, baseUnitName));
        // The outstanding row appears only when other rows already hold a positive quantity,
        // because only then does it differ from the order quantity.
        if (goods.getFQtyDetailList() != null && goods.getFQtyDetailList().size() > 0 && getOtherPlaceSum().doubleValue() > 0) {
            llAmountOrderUn.setVisibility(View.VISIBLE);
            tvAmountOrderUn.setText(getQtyDes(getUnCompleteAmount().toPlainString(), goods, baseUnitName));
        } else {
            llAmountOrderUn.setVisibility(View.GONE);
        }
        if (getType() == 2) {
            llDistributionBh.setVisibility(View.VISIBLE);
            tvAmountOrderBh.setText(goods.getFBhQty());
        }
        if (isDb && getType() == 3) {
            llDistributionBh.setVisibility(View.VISIBLE);
            tvAmountOrderBh.setText(goods.getFBhQty());
            llDistributionYh.setVisibility(View.VISIBLE);
            tvAmountOrderYh.setText(goods.getFYhQty());
        }

    }

    /**
     * A scan is written into the rows and submitted later; a typed change is already in the rows,
     * so only the sum and remaining labels are refreshed.
     */
    private void checkAmountOnSuccess(BigDecimal sum, boolean isScan) {
        if (isScan) {
            scanSuccess(sum);
        } else {
            tvSum.setText(getQtyDes(sum.toPlainString(), goods, baseUnitName));
            tvLess.setText(getQtyDes(getUnCompleteAmount().subtract(sum).toPlainString(), goods, baseUnitName));
        }
    }

    /**
     * A refused scan never reached the rows, so only the error sound plays; a refused typed change
     * restores the text the field had before.
     */
    private void checkAmountOnFail(String beforeStr, BigDecimal maxAmount, XEditText et_amount, boolean isScan) {
        if (isScan) {
            SoundUtils.playErrorTips();
        } else {
            et_amount.resetTextZero2Empty(beforeStr);
        }
    }

    /**
     * Checks the new total against two limits in order: first the outstanding amount, then stock
     * for outgoing lines outside type 2. Over the outstanding amount, wqbhyhqtyover 1 asks once,
     * and any other value rejects. The message names the outstanding limit when other rows exist,
     * otherwise the full order quantity. Example: order 10, other rows 4, total 7 is over the
     * limit of 6.
     */
    private void checkAmount(BigDecimal sum, String beforeStr, XEditText et_amount, final boolean isScan, final String code) {
        BigDecimal maxAmount = getUnCompleteAmount();
        if (sum.subtract(maxAmount).doubleValue() > 0) {
            String typeName;
            final BigDecimal finalMaxAmount;
            if (getOtherPlaceSum().doubleValue() > 0) {
                typeName = "out".equals(FQtyType) ? "未出库" : "未入库";
                finalMaxAmount = maxAmount;
            } else {
                typeName = order.isTh() ? "退货" : "订单";
                finalMaxAmount = getCompleteAmount();
            }
            if (wqbhyhqtyover == 1) {
                if (!isHintQtyOver) {
                    ViewHelper.showConfirmDialog("超过" + typeName + "数量是否继续？", mActivity, new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void confirm(TextView tvdealog) {
                            checkAmountOnSuccess(sum, isScan);
                            isHintQtyOver = true;
                        }

                        @Override
                        public void cancel(TextView tvdealog) {
                            checkAmountOnFail(beforeStr, maxAmount, et_amount, isScan);
                        }
                    });
                } else {
                    checkAmountOnSuccess(sum, isScan);
                }
            } else {
                toastFail(String.format("不能超过%s数量%s%s", typeName, finalMaxAmount, baseUnitName));
                checkAmountOnFail(beforeStr, maxAmount, et_amount, isScan);
            }
        } else {
            BigDecimal stockQty = BigDecimalUtils.string2BigDecimal0(goods.getFStockQty());
            // This stock check is reached only when the total is within the outstanding amount.
            if ("out".equals(FQtyType) && sum.subtract(stockQty).doubleValue() > 0 && type != 2) {
                /*库存不足时扫描切换到下一个生产日期*/
                if (isScan && isUseProduceDate() && produceDateAdapter.getData().size() > 1 && shortQtyDateTries < produceDateAdapter.getData().size() - 1) {
                    shortQtyDateTries++;
                    int nextPosition = 0;
                    int currentSelectPosition = produceDateAdapter.getCurrentSelectPosition();
                    nextPosition = currentSelectPosition + 1 > produceDateAdapter.getData().size() - 1 ? 0 : currentSelectPosition + 1;
                    // Clearing rowKey makes the reload look up the row for the new date, and the
                    // code is passed along so the scan is retried there.
                    rowKey = "";
                    initProduceDate(nextPosition, code, true);
                } else {
                    if ("不处理".equals(wmsShortQtyHandle)) {
                        checkAmountOnSuccess(sum, isScan);
                    } else if ("提醒".equals(wmsShortQtyHandle)) {
                        ViewHelper.showConfirmDialog("超过库存数量是否继续？", mActivity, new ViewHelper.SimpleConfirmListener() {
                            @Override
                            public void confirm(TextView tvdealog) {
                                checkAmountOnSuccess(sum, isScan);
                            }

                            @Override
                            public void cancel(TextView tvdealog) {
                                checkAmountOnFail(beforeStr, stockQty, et_amount, isScan);
                            }
                        });
                    } else {
                        toastFail(String.format("不能超过库存数量%s%s", stockQty, baseUnitName));
                        checkAmountOnFail(beforeStr, stockQty, et_amount, isScan);
                    }
                }
            } else {
                checkAmountOnSuccess(sum, isScan);
            }
        }
    }

    /**
     * Adds one editor row for a unit. The tag holds the unit size that getSum multiplies by. The
     * system keyboard is suppressed in favour of KeyboardView, which shows on focus with a 200 dp
     * scroll and hides on focus loss. Each text change checks the whole total again.
     */
    private void initUnit(String unitName, String unitEx, String unitQty) {
        View view = View.inflate(mActivity, R.layout.item_distribution_bill_entry_edit, null);
        llEdit.addView(view);
        TextView tv_head = view.findViewById(R.id.tv_head);
        TextView tv_unit = view.findViewById(R.id.tv_unit);
        TextView tv_continue = view.findViewById(R.id.tv_continue);
        TextView tv_sub = view.findViewById(R.id.tv_sub);
        TextView tv_add = view.findViewById(R.id.tv_add);
        TextViewUtils.setTextViewUnderLine(tv_continue);
        /*获取焦点之后*/
        XEditText et_amount = view.findViewById(R.id.et_amount);
        KeyBoardUtil.hideSoftInputMethod(mActivity, et_amount);
        et_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    keyboardUtils.showKey(et_amount);
                    svParent.post(new Runnable() {
                        @Override
                        public void run() {
                            svParent.scrollBy(0, DimenUtils.dp2px(200));
                        }
                    });
                } else {
                    KeyboardView.setVisibility(View.GONE);
                }
            }
        });
        et_amount.setTag(unitEx);
        tv_unit.setText(unitName + "数");
        et_amount.resetTextZero2Empty(unitQty);
        et_amount.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            // Holds the text as it was before the change, so checkAmountOnFail can restore it when
            // the new total is refused.
            private String beforeStr;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                BigDecimal sum = getSum();
                checkAmount(sum, beforeStr, et_amount, false, "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Minus steps down by 1 and stops at 0; plus has no upper stop here, and the resulting
        // text change is still checked by checkAmount.
        tv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BigDecimal bigDecimal = BigDecimalUtils.string2BigDecimal0(et_amount.getText().toString());
                bigDecimal = bigDecimal.subtract(new BigDecimal(1));
                if (bigDecimal.doubleValue() < 0) {
                    bigDecimal = new BigDecimal(0);
                }
                TextViewUtils.setTextZero2Empty(et_amount, bigDecimal.toPlainString());
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BigDecimal bigDecimal = BigDecimalUtils.string2BigDecimal0(et_amount.getText().toString());
                bigDecimal = bigDecimal.add(new BigDecimal(1));
                TextViewUtils.setTextZero2Empty(et_amount, bigDecimal.toPlainString());
            }
        });
        if (getType() == 1) {
            tv_head.setText("备货数量：");
        } else if (getType() == 2) {
            tv_head.setText("验货数量：");
        } else if (getType() == 3) {
            tv_head.setText("入库数量：");
        }
        // Only the first row shows the header; later rows keep it INVISIBLE, so their space is
        // kept.
        tv_head.setVisibility(llEdit.getChildCount() == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Whole number of FEx units that fit in sum; a divisor of 0 is replaced by 1. Example: 31 with
     * FEx 24 gives "1", and 7 with FEx 6 gives "1". The quotient is truncated by intValue.
     */
    public static String getCurrentUnitQty(BigDecimal sum, String FEx) {
        BigDecimal divisor = BigDecimalUtils.string2BigDecimal1(FEx);
        if (divisor.doubleValue() == 0) {
            divisor = new BigDecimal(1);
        }
        BigDecimal[] quotientAndRemainder = sum.divideAndRemainder(divisor);
        return "" + quotientAndRemainder[0].intValue();
    }

    /**
     * Describes a quantity per unit level followed by the total in base units. Example with u3 box
     * of 24, u2 pack of 6 and base pcs: 31 gives "1box+1pack+1pcs(31pcs)", and 24 gives
     * "1box(24pcs)". A negative amount is split by its absolute value with "-" before each part,
     * while the total keeps the original string.
     */
    public static String getQtyDes(String amount, WmsVo.UnitGoods goods, String baseUnitName) {
        BigDecimal amount0 = BigDecimalUtils.string2BigDecimal0(amount);
        BigDecimal remaining = amount0;
        String fuTemp = "";
        if (amount0.doubleValue() < 0) {
            remaining = amount0.abs();
            fuTemp = "-";
        }

        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(goods.getFu3())) {
            String useUnit = getCurrentUnitQty(remaining, goods.getFEx3());
            remaining = remaining.subtract(BigDecimalUtils.string2BigDecimal0(useUnit).multiply(BigDecimalUtils.string2BigDecimal0(goods.getFEx3())));
            if (BigDecimalUtils.string2BigDecimal0(useUnit).doubleValue() != 0) {
                list.add(fuTemp + useUnit + goods.getFu3());
            }
        }
        if (!TextUtils.isEmpty(goods.getFu2())) {
            String useUnit = getCurrentUnitQty(remaining, goods.getFEx2());
            remaining = remaining.subtract(BigDecimalUtils.string2BigDecimal0(useUnit).multiply(BigDecimalUtils.string2BigDecimal0(goods.getFEx2())));
            if (BigDecimalUtils.string2BigDecimal0(useUnit).doubleValue() != 0) {
                list.add(fuTemp + useUnit + goods.getFu2());
            }
        }
        // When nothing fits a larger unit, the plain amount is returned without the split form.
        if (remaining.doubleValue() > 0) {
            //如果list长度为0直接返回baseUnitName
            if (list.size() == 0) {
                return amount + baseUnitName;
            }
            list.add(fuTemp + remaining.toPlainString() + baseUnitName);
        }
        if (list.size() == 0) {
            //如果list长度为0直接返回baseUnitName
            return amount + baseUnitName;
        }
        return String.format("%s(%s)", ListUtils.list2String("+", list, new ListUtils.CallBack<String>() {
            @Override
            public Object getValue(String entry) {
                return entry;
            }
        }), amount + baseUnitName);
    }

    /**
     * Total in base units: each row's text times its tag. Example: rows 1, 1, 1 with tags 24, 6, 1
     * give 31.
     */
    protected BigDecimal getSum() {
        BigDecimal sum = new BigDecimal(0);
        for (int i = 0; i < llEdit.getChildCount(); i++) {
            EditText et = llEdit.getChildAt(i).findViewById(R.id.et_amount);
            sum = sum.add(BigDecimalUtils.string2BigDecimal0(et.getText().toString()).multiply(BigDecimalUtils.string2BigDecimal0(et.getTag().toString())));
        }
        return sum;
    }

    /**
     * Sum of the detail rows whose key differs from rowKey. It is always 0 for type 2 or without
     * rows. With an empty rowKey every row counts unless a row key is also "".
     */
    protected BigDecimal getOtherPlaceSum() {
        BigDecimal sum = new BigDecimal(0);
        if (type != 2 && goods.getFQtyDetailList() != null) {
            for (int i = 0; i < goods.getFQtyDetailList().size(); i++) {
                WmsGoodsStockVo.Qty qty = goods.getFQtyDetailList().get(i);
                if (qty.getFRowKey().equals(rowKey)) {
                    //当前仓位
                } else {
                    sum = sum.add(BigDecimalUtils.string2BigDecimal0(qty.getFQty()));
                    //其他备货位置
                }
            }
        }
        return sum;
    }

    /**
     * 1001 is the location picker: on OK this screen finishes and asks the caller to reload. 1222
     * is the camera scan, whose "value" extra goes through scan.
     */
    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        switch (requestCode) {
            case 1001:
                Intent intent = new Intent();
                intent.putExtra("initPage", 1);
                intent.putExtra("placeId", lastPagePlaceId);
                intent.putExtra("placeName", lastPagePlaceName);
                intent.putExtra("produceDate", lastPageProduceDate);
                intent.putExtra("itemId", lastPageItemId);
                intent.putExtra("submitedList", (Serializable) submitedList);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 1222:
                scan(data.getStringExtra("value"));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //数字键盘显示时，返回键只移走焦点收起键盘
        if (keyCode == KeyEvent.KEYCODE_BACK && KeyboardView.getVisibility() == View.VISIBLE) {
            // Moving focus to llContent makes the focused editor lose focus, and its focus
            // listener then hides KeyboardView.
            llContent.requestFocus();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Last accepted click time; onViewClicked ignores clicks that come within 500 ms of it.
     */
    private long lastClickTime = 0;

    @OnClick({R.id.tv_stock_area_place, R.id.tv_stock_qty_un, R.id.iv_top_more, R.id.iv_img, R.id.tv_top_more, R.id.tv_del, R.id.ll_content})
    public void onViewClicked(View view) {
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.iv_img:
                LargerImageActivity.action(goods.getFImageUrl(), mActivity);
                break;
            case R.id.tv_stock_qty_un:
                WmsGoodsStockAct.action(order.getFStockID(), order.getFStock(), goods, 1, mActivity);
                break;
            case R.id.tv_stock_area_place:
                WmsGoodsStockAreaPlaceAct.action("", "", "", "", 0, getType(), FQtyType, goods, goodsList, order, config, isDb, mActivity, 1001);
                break;
            case R.id.iv_top_more:
                MipcaActivityCapture.action(mActivity, 1222);
                break;
            case R.id.ll_content:
                llContent.requestFocus();
                break;
            // Deletes the current row on the server after confirmation, then returns a result
            // through complete() and finishes.
            case R.id.tv_del:
                ViewHelper.showConfirmDialog("是否删除本条记录？", mActivity, new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(TextView tvdealog) {
                        OkHttpHelper.request(Api.bhyhDelRow(goods.getFInterID(), order.getFTrantype(), getType(), goods.getFItemId(), rowKey), new NetCallBack<ResponseVo>(mActivity) {
                            @Override
                            public void doSuccess(ResponseVo response) {
                                complete();
                                finish();
                            }
                        });
                    }
                });
                break;
            case R.id.tv_top_more:
                // Any pending delayed submit is dropped or flushed first, then the current
                // quantity is submitted with finish set.
                cancelOrSubmit();
                submit(true, getSubmitUrl(), null, true);
                break;
        }
    }

    /**
     * A pending timer for the line on screen is just cancelled, because the caller sends a fresh
     * submit. A timer for a line left behind by a scan is cancelled and its stored URL is sent at
     * once, without finishing and without a reload.
     */
    private void cancelOrSubmit() {
        if (saveTimeObserver != null && saveTimeObserver.isDisposed() == false) {
            if (saveTimeObserver.isSame(this.goods)) {
                saveTimeObserver.dispose();
            } else {
                saveTimeObserver.dispose();
                submit(false, saveTimeObserver.getUrl(), null, false);
            }
        }
    }

    /**
     * Schedules a submit one second after a scan. A scan within one second of the previous one
     * first deals with the pending timer through cancelOrSubmit. The URL, including the sum, is
     * captured now.
     */
    protected void submitDelay() {
        isHandle = true;
        if (System.currentTimeMillis() - lastEditTime < 1000) {
            cancelOrSubmit();
        }
        saveTimeObserver = new DisposableObserverEntry<Long>(goods, getSubmitUrl()) {
            @Override
            public void onNext(Long value) {
                // dispose() runs first so that isDisposed is true, which keeps cancelOrSubmit and
                // onBack from sending the same URL again.
                dispose();
                submit(false, url, null, true);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        // Emits once after one second on the main thread, so onNext can touch views.
        Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(saveTimeObserver);
        lastEditTime = System.currentTimeMillis();
    }

    /**
     * Builds the save URL from the current sum, the location, the selected date (or "" without
     * date management or selection) and rowKey. A new row is sent with rowKey "".
     */
    protected String getSubmitUrl() {
        return Api.handleDeliveryBillEntry(goods.getFInterID(),
                order.getFTrantype(),
                getType(),
                goods.getFItemId(),
                getSum().toPlainString(),
                /*来源仓库*/
                order.getFStockAreaIDOrStockId(),
                order.getFbhKey(),
                lastPagePlaceId,
                isUseProduceDate() && produceDateAdapter.getCurrentSelectPosition() != -1 ? produceDateAdapter.getCurrentSelectItem().getFProduceDate() : "",
                rowKey);
    }

    /**
     * Sends url after the date check and, for a zero quantity, a confirmation. On success the
     * response becomes submitedList. With isReloadRowKey, rowKey is set from the matching bill:
     * the row with the selected date, or else the first row. Then it finishes, runs runnable, or
     * reloads the page from the response.
     */
    protected void submit(final boolean isFinish, String url, final Runnable runnable, final boolean isReloadRowKey) {
        if (isUseProduceDate() && getSum().doubleValue() != 0 && (produceDateAdapter.getCurrentSelectPosition() == -1 || produceDateAdapter.getCurrentSelectItem().isEmpty())) {
            toastFail("生产日期必须选择录入");
            return;
        }
        final String finalUrl = url;
        final ViewHelper.SimpleConfirmListener simpleConfirmListener = new ViewHelper.SimpleConfirmListener() {
            @Override
            public void confirm(TextView tvdealog) {
                OkHttpHelper.request(finalUrl, new NetCallBack<ResponseVo<List<WmsVo.Goods>>>(isFinish, mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<List<WmsVo.Goods>> response) {
                        toastSuccess("提交成功");
                        submitedList = response.getData();
                        /*更新当前数据*/
                        List<WmsVo.Goods> goods = response.getData();
                        /*更新行key*/
                        if (isReloadRowKey) {
                            for (int i = 0; i < goods.size(); i++) {
                                WmsVo.Goods entry = goods.get(i);
                                /*定位单据*/
                                if (entry.getFInterID() == DistributionEntryEditAct.this.goods.getFInterID()) {
                                    if (isUseProduceDate() && produceDateAdapter.getCurrentSelectPosition() != -1) {
                                        /*当前选择的生产日期*/
                                        String date = produceDateAdapter.getCurrentSelectItem().getFProduceDate();
                                        // A new row gets its key here, so later submits update
                                        // that row instead of creating another.
                                        for (int j = 0; j < entry.getFQtyDetailList().size(); j++) {
                                            WmsGoodsStockVo.Qty qty = entry.getFQtyDetailList().get(j);
                                            if (qty.getFProduceDate().equals(date)) {
                                                rowKey = qty.getFRowKey();
                                                break;
                                            }
                                        }
                                    } else if (entry.getFQtyDetailList().size() > 0) {
                                        rowKey = entry.getFQtyDetailList().get(0).getFRowKey();
                                    }
                                    break;
                                }
                            }
                        }
                        if (isFinish && runnable == null) {
                            complete();
                            finish();
                        }
                        if (runnable != null) {
                            runnable.run();
                        }
                        if (!isFinish) {
                            initPageData(response.getData(), DistributionEntryEditAct.this.goods.getFInterID());
                        }
                    }
                });
            }

            @Override
            public void cancel(TextView tvdealog) {
            }
        };
        // A zero total needs confirmation; otherwise confirm runs directly with a null view.
        if (getSum().doubleValue() == 0) {
            ViewHelper.showConfirmDialog("数量未录入是否继续？", mActivity, simpleConfirmListener);
        } else {
            simpleConfirmListener.confirm(null);
        }
    }

    /**
     * Without any scan, back leaves with no result set. After a scan, a pending timer is turned
     * into an immediate submit whose success runs complete and back; if none is pending, the
     * result is set and the screen leaves.
     */
    @Override
    protected void onBack() {
        if (isHandle) {
            if (saveTimeObserver != null && saveTimeObserver.isDisposed() == false) {
                saveTimeObserver.dispose();
                submit(true, saveTimeObserver.getUrl(), new Runnable() {
                    @Override
                    public void run() {
                        complete();
                        DistributionEntryEditAct.super.onBack();
                    }
                }, true);
            } else {
                complete();
                super.onBack();
            }
        } else {
            super.onBack();
        }
    }

    /**
     * Returns the current goods as "entry" while the line on screen is still the one opened. After
     * a scan switched lines, it returns initPage 1 instead so the caller reloads. Both results
     * carry the location, date, item id and submitedList.
     */
    private void complete() {
        if (goods.getFInterID() == lastPageBillId && goods.getFItemId() == lastPageItemId) {
            Intent intent = new Intent();
            intent.putExtra("entry", goods);
            intent.putExtra("placeId", lastPagePlaceId);
            intent.putExtra("placeName", lastPagePlaceName);
            intent.putExtra("produceDate", lastPageProduceDate);
            intent.putExtra("itemId", lastPageItemId);
            intent.putExtra("submitedList", (Serializable) submitedList);
            setResult(RESULT_OK, intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("initPage", 1);
            intent.putExtra("placeId", lastPagePlaceId);
            intent.putExtra("placeName", lastPagePlaceName);
            intent.putExtra("produceDate", lastPageProduceDate);
            intent.putExtra("itemId", lastPageItemId);
            intent.putExtra("submitedList", (Serializable) submitedList);
            setResult(RESULT_OK, intent);
        }
    }


    /**
     * Returns the expiry date as a yyyyMMdd number, or 0 when the date or shelf life is missing,
     * unparsable or not positive. A shelf life ending in 个月 adds months, 年 adds years, and 天 or a
     * bare number adds days. Calendar.add keeps day-of-month when possible, so the 31st plus 1个月
     * becomes the last day of a shorter next month.
     */
    public static long calcValidityDate(String sProductDate,
                                        String sExpireTime) {
        if (sProductDate == null) {
            sProductDate = "";
        } else {
            sProductDate = sProductDate.trim();
        }
        if (sExpireTime == null) {
            sExpireTime = "";
        } else {
            sExpireTime = sExpireTime.trim();
        }

        if (sProductDate.isEmpty() || sExpireTime.isEmpty()) {
            return 0L;
        }

        // 1. 解析生产日期
        Calendar cal = Calendar.getInstance();
        try {
            Date productDate = SDF_YYYY_MM_DD.parse(sProductDate);
            cal.setTime(productDate);
        } catch (ParseException e) {
            return 0L;
        }

        // 2. 解析保质期时间
        String s = sExpireTime;
        String numberPart;

        // The length checks make sure a number comes before the suffix; a lone "个月", "天" or "年"
        // returns 0.
        if (s.endsWith("个月")) {
            if (s.length() < 3) {
                return 0L;
            }
            numberPart = s.substring(0, s.length() - 2);
        } else if (s.endsWith("天")) {
            if (s.length() < 2) {
                return 0L;
            }
            numberPart = s.substring(0, s.length() - 1);
        } else if (s.endsWith("年")) {
            if (s.length() < 2) {
                return 0L;
            }
            numberPart = s.substring(0, s.length() - 1);
        } else {
            numberPart = s;
        }

        numberPart = numberPart.trim();
        int value;
        try {
            value = Integer.parseInt(numberPart);
        } catch (NumberFormatException e) {
            return 0L;
        }

        if (value <= 0) {
            return 0L;
        }

        if (s.endsWith("个月")) {
            cal.add(Calendar.MONTH, value);
        } else if (s.endsWith("年")) {
            cal.add(Calendar.YEAR, value);
        } else {
            cal.add(Calendar.DAY_OF_YEAR, value);
        }

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // Packs the date as a number so callers can test it for being above 0 and cut it back into
        // year, month and day.
        return Long.parseLong(String.format(Locale.CHINA, "%04d%02d%02d", year, month, day));
    }


    /**
     * Returns the days left until expiry when that is between 0 and FActionDays inclusive,
     * otherwise -1. It also returns -1 for an unknown expiry, an already expired date, or
     * FActionDays of 0 or less. Example: FActionDays 10 with expiry 7 days ahead gives 7; 20 days
     * ahead gives -1.
     */
    public long checkExpireWarning(String produceDate) {
        String keepDays = goods.getFKeepDays();
        int actionDays = goods.getFActionDays();
        long expireDate = calcValidityDate(produceDate, keepDays);
        if (expireDate <= 0) {
            return -1;
        }
        String sExpireDate = String.valueOf(expireDate);
        Calendar expireCal = Calendar.getInstance();
        try {
            String datePart = sExpireDate.substring(0, 4) + "-" + sExpireDate.substring(4, 6) + "-" +
                    sExpireDate.substring(6, 8);
            Date date = SDF_YYYY_MM_DD.parse(datePart);
            expireCal.setTime(date);
        } catch (ParseException e) {
            return -1;
        }

        Calendar today = Calendar.getInstance();

        // Both calendars are set to midnight so the difference divides into whole days.
        clearTime(today);
        clearTime(expireCal);

        long nowMs = today.getTimeInMillis();
        long expireMs = expireCal.getTimeInMillis();

        long diffDays = (expireMs - nowMs) / (24L * 60 * 60 * 1000);

        if (diffDays < 0) {
            return -1;
        }

        if (actionDays <= 0) {
            return -1;
        }

        if (diffDays <= actionDays) {
            return diffDays;
        } else {
            return -1;
        }
    }

    private static void clearTime(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }


    /**
     * Timer observer that remembers the goods and URL from when it was scheduled, so a pending
     * submit can still be sent for a line after goods was replaced; isSame compares item and bill
     * ids.
     */
    public static abstract class DisposableObserverEntry<T> extends DisposableObserver<T> {
        private WmsVo.Goods goods;
        protected String url;

        public DisposableObserverEntry(WmsVo.Goods goods, String url) {
            this.goods = goods;
            this.url = url;
        }

        public WmsVo.Goods getEntry() {
            return goods;
        }

        public String getUrl() {
            return url;
        }

        public boolean isSame(WmsVo.Goods goods) {
            return this.goods.getFItemId() == goods.getFItemId() &&
                    this.goods.getFInterID() == goods.getFInterID();
        }
    }
}
