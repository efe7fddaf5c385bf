/*
 * An Android screen for editing one goods line on a bill. It loads the line's details from the
 * server by item, customer, branch, warehouse, bill and row key. The user can then pick
 * attributes, a unit, a quantity, the prices, gift and negative flags, a warehouse and a
 * production date, and the line is posted back on save. Four price fields (price before discount,
 * discount rate, unit price and money) recalculate one another through text listeners. Every write
 * made by the code is wrapped in clearListener and initListener so that it does not cascade.
 * Quantity changes apply quantity-tiered prices until the user has edited a price, and checkPrice
 * warns about or refuses prices outside the floor or ceiling for the bill type. The goods object
 * and currentGoodsUnitVo must both be set, by initPageData and then initRadioGroupUnit, before
 * nearly any other method runs.
 */
package com.belralia.oms.ui.szx.module.files.Goods;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.bean.ProductImageBean;
import com.belralia.oms.bean.StockeyBean;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.data.StockeyActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.Goods.vo.GoodsDetailsPriceVo;
import com.belralia.oms.ui.szx.module.files.Goods.vo.GoodsDetailsVo;
import com.belralia.oms.ui.szx.module.files.Goods.vo.GoodsUnitVo;
import com.belralia.oms.ui.szx.module.files.vo.FilesVo;
import com.belralia.oms.ui.szx.module.order.OrderAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.EventBusUtils;
import com.belralia.oms.ui.szx.utils.KeyboardManager;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ILoadImg;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.RoundImageView;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.view.radio.AutoRadioGroup;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.yzfutils.KeyBoardUtil;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;
import com.smart.library.util.IntentUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import static com.belralia.oms.ui.szx.utils.BigDecimalUtils.string2BigDecimal0;
import static com.belralia.oms.ui.szx.utils.BigDecimalUtils.string2BigDecimal1;

/**
 * 商品详情
 */

public class GoodsDetailsAct extends ListAct<BaseAdapter<GoodsDetailsPriceVo>> {

    /**
     * Views injected by ButterKnife from act_goods_details. They are non-null only after the base
     * class binds the layout, which happens inside super.onCreate.
     */
    @BindView(R.id.ib_subtraction)
    AppCompatImageButton ibSubtraction;
    @BindView(R.id.ib_addition)
    AppCompatImageButton ibAddition;
    @BindView(R.id.tv_memo)
    AppCompatTextView tvMemo;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_price_memo)
    TextView tvPriceMemo;
    @BindView(R.id.tv_price_history)
    TextView tvPriceHistory;
    @BindView(R.id.tv_stock_details)
    TextView tvStockDetails;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_stock_name)
    TextView tvStockName;
    @BindView(R.id.tv_stock_des)
    TextView tvStockDes;
    @BindView(R.id.cb_negative)
    CheckBox cbNegative;
    @BindView(R.id.tv_stock_name_all)
    TextView tvStockNameAll;
    @BindView(R.id.tv_stock_des_all)
    TextView tvStockDesAll;
    @BindView(R.id.tv_goods_info_title_1)
    AppCompatTextView tvGoodsInfoTitle1;
    @BindView(R.id.rg_goods_info_1)
    AutoRadioGroup rgGoodsInfo1;
    @BindView(R.id.tv_goods_info_title_2)
    AppCompatTextView tvGoodsInfoTitle2;
    @BindView(R.id.rg_goods_info_2)
    AutoRadioGroup rgGoodsInfo2;
    @BindView(R.id.ll_price_foot)
    LinearLayout llPriceFoot;
    @BindView(R.id.rg_head)
    RadioGroup rgHead;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.iv_img)
    RoundImageView ivImg;
    @BindView(R.id.et_price_before)
    XEditText etPriceBefore;
    @BindView(R.id.et_price_rate)
    XEditText etPriceRate;
    @BindView(R.id.et_price)
    XEditText etPrice;
    @BindView(R.id.tv_price_sell)
    TextView tvPriceSell;
    @BindView(R.id.tv_price_tip)
    TextView tvPriceTip;
    @BindView(R.id.et_money)
    XEditText etMoney;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.et_remarks)
    XEditText etRemarks;
    @BindView(R.id.rb_out)
    RadioButton rbOut;
    @BindView(R.id.rb_in)
    RadioButton rbIn;
    @BindView(R.id.rb_sell)
    RadioButton rbSell;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_gift)
    LinearLayout llGift;
    @BindView(R.id.ll_stock)
    LinearLayout llStock;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_goods_info_1)
    LinearLayout llGoodsInfo1;
    @BindView(R.id.ll_goods_info_2)
    LinearLayout llGoodsInfo2;
    @BindView(R.id.ll_stock_qty)
    LinearLayout llStockQty;
    @BindView(R.id.rg_unit)
    AutoRadioGroup rgUnit;
    @BindView(R.id.tv_current_unit)
    AppCompatTextView tvCurrentUnit;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    @BindView(R.id.tv_produce_date)
    TextView tvProduceDate;
    @BindView(R.id.iv_top_more)
    TextView ivTopMore;
    @BindView(R.id.ll_produce_date)
    LinearLayout llProduceDate;
    @BindView(R.id.tv_amount)
    AppCompatTextView tvAmount;
    @BindView(R.id.ll_unit)
    LinearLayout llUnit;
    @BindView(R.id.tv_amount_tip)
    TextView tvAmountTip;
    @BindView(R.id.tv_price_sell_value)
    TextView tvPriceSellValue;
    @BindView(R.id.tv_price_sell_1)
    TextView tvPriceSell1;
    @BindView(R.id.cb_gift)
    CheckBox cbGift;
    @BindView(R.id.ll_promotion)
    LinearLayout llPromotion;
    @BindView(R.id.tv_top_center)
    TextView tvTopCenter;
    @BindView(R.id.sv_parent)
    NestedScrollView svParent;


    /**
     * Server payload for the line being edited. It is null until the first getGoodsInfo call
     * succeeds and is replaced wholesale on each attribute reload. Most methods read it without a
     * null check, so they must not run before that first load.
     */
    private GoodsDetailsVo goods;
    /**
     * Warehouse id sent with every stock, price-range and save request. It starts from the intent,
     * is overwritten from goods in initStockDes, and is overwritten again when the user picks
     * another warehouse.
     */
    private int stockId;
    /**
     * Lets showProduceDateDialog stay silent on the first empty production-date reply only. Later
     * empty replies still open an empty dialog.
     */
    private boolean isFirstGetProduceDate = true;

    /**
     * The unit currently selected in rgUnit. Its exchange factor converts quantities and prices
     * between this unit and the base unit. It is assigned in initRadioGroupUnit from the unit
     * flagged FSel 1, and it is cleared to null at the start of each attribute reload.
     */
    private GoodsUnitVo currentGoodsUnitVo;
    /**
     * Each value is captured when its field gains focus. On focus loss it is compared to skip a
     * redundant check, and it is written back when a blocking price check is cancelled.
     */
    private String currentMoney, currentPrice, currentPriceRate, currentPriceBefore;//保存输入框更改前的数据
    /**
     * billType selects which price-check branch, history label and save validation applies. itemId
     * is the id this screen was opened with and is echoed in the save and refresh calls.
     */
    private int billType, itemId;
    /**
     * Identifies the bill row on the server. A new random value is generated on open when none is
     * passed, on each attribute reload and on copy-add, and the server's returned key then
     * replaces it.
     */
    private String rowKey;
    private int customerId;
    private int customerBranchId;
    private int billId;
    private int filesTypeId;
    /**
     * Which history list the footer shows: 1 for the rb_out tab, 2 for rb_in and 3 for rb_sell. It
     * also controls the extra min-unit price column in the history rows.
     */
    private int priceType;
    /**
     * DecimalFormat-style pattern for prices. It is rebuilt from FPriceDecimalBit on load, so with
     * 2 decimal places it becomes "#.##".
     */
    private String priceDecimalFormat = "#.####";
    /**
     * Pattern with up to four decimals, used for discount rates, tier rates and base-unit
     * quantities.
     */
    private String amountDecimalFormat4 = "#.####";
    /**
     * Scale used when rounding computed prices half-up. It is kept in step with
     * priceDecimalFormat.
     */
    private int priceDecimalBit = 4;
    /**
     * Timestamp of the last keyboard show or hide event handled. Events closer together than 100
     * ms are dropped.
     */
    private long lastClickTime = 0;


    /**
     * Chosen production batch. Its produce and validity dates are sent with save and stock
     * requests. Save refuses to post while it is null for date-managed goods.
     */
    private GoodsDetailsVo.ProduceDate currentProduceDate;
    /**
     * Price tiers used while the negative box is ticked. The list is fetched lazily and reset to
     * null on each attribute reload, so the next toggle fetches it again.
     */
    private List<GoodsDetailsVo.PriceDistance> negativePriceRange;
    /**
     * System parameter read once on create. When it equals 1, saving a gift line on bill types
     * 2221 or 2222 requires a gift type.
     */
    private int wQMustInputZpCause;
    /**
     * Attribute values selected in the two attribute groups, or null when none is selected. Their
     * FValue1 is sent on reload and on save, and FValue2 is flipped between "1" and "0" to mark
     * the selection.
     */
    private ValueVo currentGoodsAttr1;
    private ValueVo currentGoodsAttr2;
    /**
     * Field names of the two attributes, taken from the payload and sent back on reload so the
     * server knows which attributes the values belong to.
     */
    private String currentGoodsAttrKey1 = "", currentGoodsAttrKey2 = "";
    /**
     * Set to 1 only until the first attribute reload succeeds. While it is 1, attribute groups
     * with at most one option are hidden.
     */
    private int isFirst = 1;
    /**
     * Becomes false when an attribute group that has options has no selection. It disables the
     * quantity field and blocks the plus and minus buttons.
     */
    private boolean editAmountFlag = true;
    /**
     * Action code posted in the list refresh event after save. It stays "2" for editing and is
     * switched to "3" by copyAdd.
     */
    private String action = "2";
    // 是否改过价格标识(0未修改，1开始修改，2已修改)
    private int editPriceFlag;
    //程序设置数量时跳过一次数量监听
    private boolean etAmountFlag;

    /**
     * Opens the screen without a files type id, which then defaults to 0.
     */
    public static void action(int itemId, int billType, int stockId, int customerId, int customerBranchId, int position, String rowKey, int billId,
                              Context context) {
        action(0, itemId, billType, stockId, customerId, customerBranchId, position, rowKey, billId, context);
    }

    /**
     * Packs every argument into intent extras, which onCreate reads back with 0 as the default for
     * each int.
     */
    public static void action(int filesTypeId, int itemId, int billType, int stockId, int customerId, int customerBranchId, int position, String rowKey, int billId,
                              Context context) {
        // A line without a key gets a fresh UUID, so the server can address this row before it is
        // first saved.
        if (TextUtils.isEmpty(rowKey)) {
            rowKey = UUID.randomUUID().toString();
        }
        Intent intent = new Intent(context, GoodsDetailsAct.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("billType", billType);
        intent.putExtra("filesTypeId", filesTypeId);
        intent.putExtra("stockId", stockId);
        intent.putExtra("customerId", customerId);
        intent.putExtra("customerBranchId", customerBranchId);
        intent.putExtra("rowKey", rowKey);
        intent.putExtra("billId", billId);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Row index passed through from the caller and only echoed back in the refresh event after
     * save.
     */
    private int position;

    /**
     * Labels the top-right text "保存" (save). Its click reaches the tv_top_more case of
     * onViewClicked.
     */
    @Override
    protected int isShowMoreText() {
        tvTopMore.setText("保存");
        return 1;
    }

    @Override
    protected int getContentView() {
        return R.layout.act_goods_details;
    }

    /**
     * Labels the top-right button "+新增" (add). Its click reaches the iv_top_more case, which runs
     * copyAdd.
     */
    @Override
    protected int isShowMoreImg() {
        ivTopMore.setText("+新增");
        return 1;
    }

    /**
     * Sets up the screen. It reads the parameter and the intent, wires the keyboard and gift
     * listeners, starts the async detail load, and registers the history tab listener, which first
     * fires when initHistoryPrice checks a tab after the load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before any network call. Only save uses it.
        wQMustInputZpCause = UserModel.getUser().getParaInt("WQMustInputZpCause");

        KeyBoardUtil.setKeyboardChangedListener(mActivity, new KeyBoardUtil.OnSoftKeyboardChangeListener() {
            @Override
            public void onSoftKeyBoardChange(int softKeybardHeight, boolean isCompleteShow) {
                // Keyboard callbacks can arrive in quick bursts, so any event within 100 ms of the
                // last handled one is ignored.
                if (System.currentTimeMillis() - lastClickTime < 100) {//小于100毫秒不处理
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // Only the four price fields react. Focus in the quantity or remark field is left
                // alone.
                View view = getCurrentFocus();
                if (view != null) {
                    switch (view.getId()) {
                        case R.id.et_price_rate:
                        case R.id.et_price:
                        case R.id.et_price_before:
                        case R.id.et_money:
                            // On the keyboard showing, the flag moves from 0 to 1 ("started
                            // editing"). The next text change in any price field then moves it to
                            // 2, which stops quantity changes from overwriting the price.
                            if (isCompleteShow) {
                                if (editPriceFlag == 0) {
                                    editPriceFlag++;
                                }
                                // Posted so the scroll runs after the layout settles. It scrolls
                                // to the scroll view's own on-screen y plus 60 px so the price
                                // block stays above the keyboard.
                                svParent.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        int[] location = new int[2];
                                        svParent.getLocationOnScreen(location);
                                        svParent.scrollTo(0, location[1] + 60);
                                    }
                                });
                            } else {
                                // On the keyboard hiding, focus moves to the container. This makes
                                // the focused price field lose focus, so its focus listener runs
                                // the full price check.
                                llContent.requestFocus();
                            }
                            break;
                    }

                }
            }
        });
        // Extras are read after the async load has been requested in the base class. They are used
        // when its callback and later clicks build requests.
        position = getIntent().getIntExtra("position", 0);
        itemId = getIntent().getIntExtra("itemId", 0);
        filesTypeId = getIntent().getIntExtra("filesTypeId", 0);
        billType = getIntent().getIntExtra("billType", 0);
        stockId = getIntent().getIntExtra("stockId", 0);
        customerId = getIntent().getIntExtra("customerId", 0);
        customerBranchId = getIntent().getIntExtra("customerBranchId", 0);
        billId = getIntent().getIntExtra("billId", 0);
        rowKey = getIntent().getStringExtra("rowKey");
        // Underlined texts are the clickable ones handled in onViewClicked.
        TextViewUtils.setTextViewUnderLine(tvStock);
        TextViewUtils.setTextViewUnderLine(tvPriceSell);
        TextViewUtils.setTextViewUnderLine(tvPriceSell1);
        TextViewUtils.setTextViewUnderLine(tvGift);
        TextViewUtils.setTextViewUnderLine(tvStockDetails);
        cbGift.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Ticking gift keeps the current price and rate in the view tags for a later
                // untick, then blanks price, rate and money and locks the price fields. The price
                // listeners stay detached until another path calls initListener, such as the
                // quantity watcher's afterTextChanged.
                if (isChecked) {
                    tvGift.setVisibility(View.VISIBLE);
                    clearListener();
                    tvPriceTip.setText("");
                    etPrice.setTag(etPrice.getText());
                    etPrice.setText("");
                    etPriceRate.setTag(etPriceRate.getText());
                    etPriceRate.setText("");
                    etMoney.setText("");
                    initPriceGrant(false);
                } else {
                    tvGift.setVisibility(View.GONE);
                    // On untick, a price the user never edited (flag below 2) is re-derived from
                    // the quantity tiers. An edited price is restored from the tags saved on tick,
                    // and money is recomputed from it.
                    if (editPriceFlag < 2) {
                        setPriceForAmount(
                                string2BigDecimal0(etAmount.getText().toString())
                        );
                    } else {
                        clearListener();
                        etPrice.setText(etPrice.getTag().toString());
                        etPriceRate.setText(etPriceRate.getTag().toString());
                        initEtMoneyData();
                        initListener();
                    }
                    // Editing is re-enabled only with price-edit permission and when FSdyhBillID
                    // is 0.
                    initPriceGrant(goods.getFGrantEditPrice() == 1 && goods.getFSdyhBillID() == 0);
                }
            }
        });
        // Asynchronous. Everything that needs goods runs from its success callback.
        initPageData();
        // Each history tab sets priceType and reloads the history list. The isChecked guard skips
        // the callback made for a cleared group, whose id of -1 also matches no case.
        rgHead.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_in:
                        if (rbIn.isChecked()) {
                            priceType = 2;
                            initPage();
                        }
                        break;
                    case R.id.rb_out:
                        if (rbOut.isChecked()) {
                            priceType = 1;
                            initPage();
                        }
                        break;
                    case R.id.rb_sell:
                        if (rbSell.isChecked()) {
                            priceType = 3;
                            initPage();
                        }
                        break;
                }
                // Keeps the header's fifth column in step with the adapter, which hides tv_5 in
                // each row when priceType is 3.
                tv5.setVisibility(priceType == 3 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * The history list sits inside the page's NestedScrollView, so its own vertical scrolling is
     * turned off and it scrolls with the page.
     */
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    /**
     * Each history row shows date, price, quantity and memo, plus the min-unit price except on the
     * priceType 3 tab.
     */
    @Override
    protected BaseAdapter<GoodsDetailsPriceVo> initAdapter() {
        return new BaseAdapter<GoodsDetailsPriceVo>(R.layout.item_goods_details_price) {
            @Override
            protected void convert(BaseMyViewHolder helper, GoodsDetailsPriceVo item) {
                helper.setText(R.id.tv_1, item.getFDate())
                        .setText(R.id.tv_2, item.getFPrice())
                        .setText(R.id.tv_3, item.getFQty())
                        .setText(R.id.tv_4, item.getFMemo())
                        .setText(R.id.tv_5, item.getFPriceMinUnit());
                helper.setGone(R.id.tv_5, priceType != 3);
            }
        };
    }

    /**
     * Fetches history prices for the customer, branch, bill type, item and selected tab, then
     * hands the list to the base class's initData. It needs goods already loaded.
     */
    @Override
    protected void initPage() {
        OkHttpHelper.request(Api.listGoodsDetailsPrice(
                customerId, customerBranchId,
                billType, goods.getFItemID(),
                priceType),
                new NetCallBack<ResponseVo<List<GoodsDetailsPriceVo>>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<List<GoodsDetailsPriceVo>> model) {
                        initData(model.getData());
                    }
                });
    }

    /**
     * Picks the label "售价" (sale price) or "进价" (purchase price) and the history line's visibility
     * by bill type group. All other bill types hide the line.
     */
    private void initHistoryPriceText() {
        String priceName = "售价";
        switch (billType) {
            case 2220:
            case 2221:
            case 2222:
            case 2224:
            case 3308:
                tvPriceHistory.setVisibility(goods.getFHisSaleVisible() == 1 ? View.VISIBLE : View.INVISIBLE);
                break;
            case 1210:
            case 1211:
            case 1212:
            case 1213:
                tvPriceHistory.setVisibility(goods.getFHisPurVisible() == 1 ? View.VISIBLE : View.INVISIBLE);
                priceName = "进价";
                break;
            default:
                tvPriceHistory.setVisibility(View.INVISIBLE);
        }
        // The history price comes from getHisPrice, which picks a unit by quantity. It is scaled
        // by the selected unit's exchange when auxiliary price calculation is on. For example, 2.5
        // per base unit with exchange 12 displays as 30.
        BigDecimal hisPrice = (getHisPrice()).multiply(
                goods.getFUseAuxPriceCacu() == 1
                        ? string2BigDecimal0(currentGoodsUnitVo.getFExchange())
                        : new BigDecimal(1));
        // The zero test uses the unscaled price, so a missing history price shows "无" (none)
        // whatever the unit.
        tvPriceHistory.setText(
                String.format("上次%s：%s", priceName, getHisPrice().doubleValue() == 0
                        ? "无"
                        : BigDecimalUtils.getFormat(priceDecimalFormat, hisPrice)
                ));
    }

    /**
     * Clearing first guarantees that the setChecked below registers as a change and fires the tab
     * listener, so history reloads even when the same tab was checked before.
     */
    private void initHistoryPrice() {
        rgHead.clearCheck();
        // The footer is hidden only when all three history visibility flags are 0. Otherwise the
        // first visible tab, in the order out, in, sell, gets checked.
        llPriceFoot.setVisibility(goods.getFHisPurVisible() == 0
                && goods.getFHisSaleVisible() == 0
                && goods.getFHisThVisible() == 0
                ? View.GONE : View.VISIBLE);
        rbOut.setVisibility(goods.getFHisSaleVisible() == 1 ? View.VISIBLE : View.GONE);
        rbIn.setVisibility(goods.getFHisPurVisible() == 1 ? View.VISIBLE : View.GONE);
        rbSell.setVisibility(goods.getFHisThVisible() == 1 ? View.VISIBLE : View.GONE);
        if (rbOut.getVisibility() == View.VISIBLE) {
            rbOut.setChecked(true);
        } else if (rbIn.getVisibility() == View.VISIBLE) {
            rbIn.setChecked(true);
        } else if (rbSell.getVisibility() == View.VISIBLE) {
            rbSell.setChecked(true);
        }
    }

    /**
     * Loads the price tiers for negative mode and caches them. setPrice is false on first load so
     * that the server's saved price is kept, and true when the user toggles the box, so that the
     * toggle reprices.
     */
    private void initNegativePriceRange(boolean setPrice) {
        OkHttpHelper.request(Api.getPriceRange(customerId, customerBranchId,
                billType, goods.getFItemID(), stockId),
                new NetCallBack<ResponseVo<List<GoodsDetailsVo.PriceDistance>>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<List<GoodsDetailsVo.PriceDistance>> model) {
                        negativePriceRange = model.getData();
                        initPriceDistanceRate(negativePriceRange);
                        if (setPrice) {
                            setPriceForAmount(
                                    string2BigDecimal0(etAmount.getText().toString())
                            );
                        }
                    }
                });
    }

    /**
     * Fills each tier's rate in place, formatted with up to four decimals, for display next to its
     * price. A null or empty list is left untouched.
     */
    private void initPriceDistanceRate(List<GoodsDetailsVo.PriceDistance> priceDistance) {
        if (priceDistance != null && priceDistance.size() > 0) {
            //初始化价格区间折扣率
            GoodsDetailsVo.PriceDistance item;
            BigDecimal rate;
            for (int i = priceDistance.size() - 1; i >= 0; i--) {
                item = priceDistance.get(i);
                // Rate = tier price / standard price at 4 places. For example, 8.5 / 10 = 0.85. A
                // zero or empty standard price gives rate 1.
                rate = string2BigDecimal0(item.getFBzkPrice()).signum() == 0 ? new BigDecimal(1) :
                        string2BigDecimal0(item.getFPrice())
                                .divide(string2BigDecimal0(item.getFBzkPrice()),
                                        4, BigDecimal.ROUND_HALF_UP);
                item.setRate(BigDecimalUtils.getFormat(amountDecimalFormat4, rate));
            }
        }
    }

    /**
     * Locks or unlocks all four price inputs together. The two sale-price list links need both the
     * visibility flag and edit permission.
     */
    private void initPriceGrant(boolean canEditPrice) {
        etPriceBefore.setEnabled(canEditPrice);
        etPrice.setEnabled(canEditPrice);
        etPriceRate.setEnabled(canEditPrice);
        etMoney.setEnabled(canEditPrice);
        tvPriceSell.setVisibility(goods.getFSalePriceVisible() == 1 && canEditPrice ? View.VISIBLE : View.INVISIBLE);
        tvPriceSell1.setVisibility(goods.getFSalePriceVisible() == 1 && canEditPrice ? View.VISIBLE : View.INVISIBLE);
    }

    private void initPageData() {
        // First load. Attribute values and keys are sent empty, and the request carries the
        // intent's row key, warehouse, bill type and bill.
        OkHttpHelper.request(Api.getGoodsInfo(itemId, customerId, customerBranchId, "",
                "", "", "", -1, 1, 0, rowKey, stockId, billType, billId),
                new NetCallBack<ResponseVo<GoodsDetailsVo>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<GoodsDetailsVo> model) {
                        // The server may return its own row key, which replaces the local one for
                        // all later requests.
                        goods = model.getData();
                        rowKey = goods.getFRowKey();
                        tvTopCenter.setText(goods.getFPageCaption());
                        // Builds the price pattern from the decimal count. For 3 the loop gives
                        // "#" then ".", "#", "#", "#", so the pattern is "#.###". For 0 the loop
                        // does not run and the pattern is "#".
                        StringBuilder format = new StringBuilder("#");
                        for (int i = 0; i < goods.getFPriceDecimalBit(); i++) {
                            if (i == 0) {
                                format.append(".");
                            }
                            format.append("#");
                        }
                        priceDecimalFormat = format.toString();
                        priceDecimalBit = goods.getFPriceDecimalBit();
                        // Section visibility comes straight from the payload flags. Gift and
                        // negative are also hidden whenever FSdyhBillID is non-zero.
                        llPrice.setVisibility(goods.getFPriceAmountVisible() == 1 ? View.VISIBLE : View.GONE);
                        llMoney.setVisibility(goods.getFPriceAmountVisible() == 1 ? View.VISIBLE : View.GONE);
                        llGift.setVisibility(goods.getFSdyhBillID() == 0 && goods.getFPreSendVisible() == 1 ? View.VISIBLE : View.GONE);
                        cbNegative.setVisibility(goods.getFSdyhBillID() == 0 && goods.getFNegativeVisible() == 1 ? View.VISIBLE : View.GONE);
                        llDiscount.setVisibility(goods.getFBzkPriceZkRateVisible() == 1 ? View.VISIBLE : View.GONE);
                        llProduceDate.setVisibility(goods.getFDateManager() == 1 ? View.VISIBLE : View.GONE);
                        llStock.setVisibility(goods.getFStockVisible() == 1 ? View.VISIBLE : View.GONE);
                        llStockQty.setVisibility(goods.getFStockQtyVisible() == 1 ? View.VISIBLE : View.GONE);
                        TextViewUtils.setText(tvPriceMemo, goods.getFPriceMemo());
                        tvPriceSell.setVisibility(goods.getFSalePriceVisible() == 1 ? View.VISIBLE : View.INVISIBLE);
                        tvPriceSell1.setVisibility(goods.getFSalePriceVisible() == 1 ? View.VISIBLE : View.INVISIBLE);
                        // Price editing needs the edit-permission flag and FSdyhBillID equal to 0.
                        initPriceGrant(goods.getFGrantEditPrice() == 1 && goods.getFSdyhBillID() == 0);
                        // 是否改过价格标识(0未修改，1开始修改，2已修改)
                        editPriceFlag = goods.getFPriceIsModify() == 1 ? 2 : 0;
                        // The box is set before its listener is attached below, so the initial
                        // state neither reprices nor fetches twice. A line that is already
                        // negative loads its tiers without replacing the saved price.
                        cbNegative.setChecked(goods.getFNegative() == 1);
                        if (goods.getFNegative() == 1) {
                            initNegativePriceRange(false);
                        }
                        cbNegative.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                // The first toggle fetches the negative tiers and reprices in that
                                // callback. Later toggles reprice from whichever tier list matches
                                // the new state.
                                if (negativePriceRange == null) {
                                    initNegativePriceRange(true);
                                } else {
                                    setPriceForAmount(
                                            string2BigDecimal0(etAmount.getText().toString())
                                    );
                                }
                                cbNegative.setTextColor(Color.parseColor(isChecked ? "#FFF0503C" : "#FF333333"));
                                // Refreshes the stock status icon, whose id the quantity watcher
                                // may have changed.
                                initStockStatus();
                            }
                        });

                        TextViewUtils.setText(tvAmountTip, goods.getFThRate());
                        // Builds the attribute groups and then the unit group, which sets
                        // currentGoodsUnitVo. It must come before checkPrice and
                        // initBaseGoodsInfo, which both read the unit.
                        initGoodsInfo(0);
                        initPriceDistanceRate(goods.getFPriceDistance());
                        // Fields are filled while no price listener is attached, so these writes
                        // do not trigger recalculation or checks.
                        TextViewUtils.setTextZero2Empty(etPriceBefore, BigDecimalUtils.getFormat(priceDecimalFormat, goods.getFBzkPriceV()));
                        TextViewUtils.setTextZero2Empty(etPriceRate, BigDecimalUtils.getFormat(priceDecimalFormat, goods.getFZkRate()));
                        TextViewUtils.setTextZero2Empty(etPrice, BigDecimalUtils.getFormat(priceDecimalFormat, goods.getFPriceV()));
                        TextViewUtils.setTextZero2Empty(etMoney, BigDecimalUtils.getFormat(priceDecimalFormat, goods.getFAmountV()));
                        TextViewUtils.setTextZero2Empty(etAmount, BigDecimalUtils.getFormat(priceDecimalFormat, goods.getFShoppingQtyV()
                        ));
                        // Sets the initial warning tip without any dialog.
                        checkPrice();
                        initListener();
                        // Called only on first load, because addTextChangedListener adds another
                        // watcher on each call.
                        initAmountListener();
                        // Fills the rest of the page: image, name, history, stock, unit labels,
                        // gift and production date.
                        initBaseGoodsInfo();
                    }
                });
    }

    /**
     * Reloads the line after an attribute change. The position argument names the attribute group
     * whose options the reply refreshes: 2 when group 1 changed, 1 when group 2 changed.
     */
    private void reLoadPageData(int position) {
        //重新赋值UUID
        rowKey = UUID.randomUUID().toString();
        OkHttpHelper.request(Api.getGoodsInfo(itemId, customerId, customerBranchId,
                currentGoodsAttr1 != null ? currentGoodsAttr1.getFValue1() : "",
                currentGoodsAttr2 != null ? currentGoodsAttr2.getFValue1() : "",
                currentGoodsAttrKey1, currentGoodsAttrKey2, -1, 0, position, rowKey, stockId, billType, billId),
                new NetCallBack<ResponseVo<GoodsDetailsVo>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<GoodsDetailsVo> model) {
                        // From now on, groups with a single option are no longer hidden
                        // automatically.
                        isFirst = 0;
                        // The negative tiers and the unit are specific to the old variant. The
                        // unit is rebuilt by initGoodsInfo below, which runs only when the payload
                        // has attributes.
                        negativePriceRange = null;//重新选值清空
                        currentGoodsUnitVo = null;//重新选值清空
                        //赋之前的控制变量值给新的值
                        GoodsDetailsVo nGoods = model.getData();
                        // Display and permission flags are taken from the first load, so the reply
                        // for the new variant keeps the same screen setup and price-check
                        // handling.
                        nGoods.setFStockQtyVisible(goods.getFStockQtyVisible());
                        nGoods.setFBzkPriceZkRateVisible(goods.getFBzkPriceZkRateVisible());
                        nGoods.setFPriceAmountVisible(goods.getFPriceAmountVisible());
                        nGoods.setFPreSendVisible(goods.getFPreSendVisible());
                        nGoods.setFGrantEditPrice(goods.getFGrantEditPrice());
                        nGoods.setFNegativeVisible(goods.getFNegativeVisible());
                        nGoods.setFStockVisible(goods.getFStockVisible());
                        nGoods.setFHisSaleVisible(goods.getFHisSaleVisible());
                        nGoods.setFHisPurVisible(goods.getFHisPurVisible());
                        nGoods.setFHisThVisible(goods.getFHisThVisible());
                        nGoods.setFSalePriceVisible(goods.getFSalePriceVisible());
                        nGoods.setFSaveClosePage(goods.getFSaveClosePage());
                        nGoods.setFUnderPurPriceHandle(goods.getFUnderPurPriceHandle());
                        nGoods.setFUnderSalePriceHandle(goods.getFUnderSalePriceHandle());
                        // The new variant's own modified flag decides whether quantity changes may
                        // reprice it.
                        editPriceFlag = nGoods.getFPriceIsModify() == 1 ? 2 : 0;
                        rowKey = nGoods.getFRowKey();
                        // The variant's image falls back to the previous image when the reply has
                        // none.
                        if (TextUtils.isEmpty(nGoods.getFImageUrl())) {
                            nGoods.setFImageUrl(goods.getFImageUrl());
                        }
                        // With one attribute, the old list is kept as is. With two, the reply's
                        // first attribute holds the refreshed options for the group named by
                        // position. For example, after group 1 changes, position 2 copies them
                        // into the second group, and the merged list then replaces the reply's.
                        if (goods.getFUsrDefInfo().size() == 1) {
                            nGoods.setFUsrDefInfo(goods.getFUsrDefInfo());
                        } else if (goods.getFUsrDefInfo().size() > 1) {
                            if (nGoods.getFUsrDefInfo() != null && nGoods.getFUsrDefInfo().size() > 0) {
                                if (position == 1) {
                                    goods.getFUsrDefInfo().get(0).setFChildrenList(nGoods.getFUsrDefInfo().get(0).getFChildrenList());
                                } else if (position == 2) {
                                    goods.getFUsrDefInfo().get(1).setFChildrenList(nGoods.getFUsrDefInfo().get(0).getFChildrenList());
                                }
                            }
                            nGoods.setFUsrDefInfo(goods.getFUsrDefInfo());
                        }
                        goods = nGoods;
                        // Gift and negative visibility are recomputed for the new FSdyhBillID.
                        llGift.setVisibility(goods.getFSdyhBillID() == 0 && goods.getFPreSendVisible() == 1 ? View.VISIBLE : View.GONE);
                        cbNegative.setVisibility(goods.getFSdyhBillID() == 0 && goods.getFNegativeVisible() == 1 ? View.VISIBLE : View.GONE);
                        if (goods.getFUsrDefInfo().size() >= 1) {
                            initGoodsInfo(position);
                        }
                        initPriceDistanceRate(goods.getFPriceDistance());
                        // Listeners are detached while the four price fields are overwritten, then
                        // reattached after the quantity is set.
                        clearListener();
                        TextViewUtils.setTextZero2Empty(etPriceBefore, BigDecimalUtils.getFormat(priceDecimalFormat, goods.getFBzkPriceV()));
                        TextViewUtils.setTextZero2Empty(etPriceRate, BigDecimalUtils.getFormat(priceDecimalFormat, goods.getFZkRate()));
                        TextViewUtils.setTextZero2Empty(etPrice, BigDecimalUtils.getFormat(priceDecimalFormat, goods.getFPriceV()));
                        TextViewUtils.setTextZero2Empty(etMoney, BigDecimalUtils.getFormat(priceDecimalFormat, goods.getFAmountV()));
                        checkPrice();
                        // Goes through setAmount so the quantity watcher skips its stock check and
                        // repricing for this programmatic write.
                        setAmount(goods.getFShoppingQtyV());
                        initListener();
                        initBaseGoodsInfo();
                    }
                });
    }

    /**
     * Shared page fill for first load and reload. It requires goods and currentGoodsUnitVo to be
     * set.
     */
    private void initBaseGoodsInfo() {
        // The quantity field takes no typing when FOrderMinQtyReal is positive and the unit's
        // exchange is below the minimum order quantity, so quantity then changes only through the
        // plus and minus buttons. For example, with minimum 6, exchange 1 is locked and exchange
        // 12 is editable.
        etAmount.setFocusable(goods.getFOrderMinQtyReal() > 0 && string2BigDecimal0(currentGoodsUnitVo.getFExchange()).doubleValue() < goods.getFOrderMinQty() ? false : true);
        etAmount.setFocusableInTouchMode(etAmount.isFocusable());
        // The image view is hidden when the URL is empty or loading fails.
        ImgLoad.loadImg(goods.getFImageUrl(), new ILoadImg.CallBack() {
            @Override
            public void loadSuccess(String imgUrl, View v, Bitmap bitmap) {
                if (TextUtils.isEmpty(imgUrl)) {
                    ivImg.setVisibility(View.GONE);
                } else {
                    ivImg.setVisibility(View.VISIBLE);
                    ivImg.setImageBitmap(bitmap);
                }
            }

            @Override
            public void loadFail() {
                ivImg.setVisibility(View.GONE);
            }
        });
        tvName.setText(goods.getFName());

        TextViewUtils.setText(tvMemo, goods.getFGoodsMemo());
        etRemarks.setText(goods.getFUserMemo());
        initPromotion();
        initHistoryPriceText();
        initHistoryPrice();
        initTvAmountData(goods.getFShoppingQtyV());
        initStockDes();
        initStockStatus();
        initUnitView();
        // If this changes the box, the gift listener runs and locks or restores the price fields.
        cbGift.setChecked(goods.getFPreSend() == 1);
        tvGift.setText(goods.getFZpType());
        // With FStockXs 1 the date is picked freely from a calendar. Otherwise it is chosen from
        // the server's list of batches.
        if (goods.getFDateManager() == 1) {
            if (goods.getFStockXs() == 1) {
                tvProduceDate.setHint("请输入生产日期");
            } else {
                tvProduceDate.setHint("请选择生产日期");
            }
            // A date already saved on the line is kept as the current batch, so save does not ask
            // for it again.
            if (!TextUtils.isEmpty(goods.getFProduceDate())) {
                currentProduceDate = new GoodsDetailsVo.ProduceDate(goods.getFProduceDate(), goods.getFValidityDate());
            }
            tvProduceDate.setText(goods.getFProduceDate());
            // With FStockXs -1 and no quantity yet, the batch list opens right away.
            if (goods.getFStockXs() == -1) {
                if (string2BigDecimal0(goods.getFShoppingQtyV()).doubleValue() == 0) {
                    //进来就已存在数量时不弹
                    showProduceDateDialog();
                }
            }
        }

    }

    /**
     * Prices are quoted per base unit when auxiliary calculation is off and per selected unit when
     * it is on. This matches how setPriceView and initEtMoneyData scale them.
     */
    private void initUnitView() {
        tvCurrentUnit.setText(currentGoodsUnitVo.getFUnitName());
        tvUnit.setText("/" + (goods.getFUseAuxPriceCacu() == 0 ? goods.getFBaseUnitName() : currentGoodsUnitVo.getFUnitName()));
    }

    /**
     * Shows the stock icon for status 1 or 2 and hides it for 0. Any other value leaves the icon
     * as it was.
     */
    private void initStockStatus() {
        switch (goods.getFNoQtyImageID()) {
            case 0:
                ivStatus.setVisibility(View.GONE);
                break;
            case 1:
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.ic_status_stock_order_7);
                break;
            case 2:
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.ic_status_stock_order_9);
                break;
        }
    }

    private void initStockDes() {
        // The warehouse in the payload becomes the one used for later requests.
        stockId = goods.getFStockID();

        tvStock.setText(goods.getFStockName());
        // When the all-warehouse quantity is the text "-9999", the line is labelled "库存" (stock)
        // instead of the warehouse name and the all-warehouse line is hidden.
        tvStockName.setText(("-9999".equals(goods.getFAllStockQty()) ? "库存" : goods.getFStockName()) + "：");
        tvStockDes.setText(getStockDesForCurrentUnit(goods.getFStockQty()) + getStockDesForBigUnit(goods.getFStockQty()));
        if ("-9999".equals(goods.getFAllStockQty())) {
            tvStockDesAll.setVisibility(View.GONE);
            tvStockNameAll.setVisibility(View.GONE);
        } else {
            tvStockDesAll.setVisibility(View.VISIBLE);
            tvStockNameAll.setVisibility(View.VISIBLE);
            tvStockDesAll.setText(getStockDesForCurrentUnit(goods.getFAllStockQty()) + getStockDesForBigUnit(goods.getFAllStockQty()));
        }
    }

    /**
     * 显示当前选择的单位库存数量
     */
    private String getStockDesForCurrentUnit(String stock) {

        // With exchange 1, the stock is shown in base units. Otherwise it is split into whole
        // selected units plus a base-unit remainder. For example, 30 with exchange 12 gives 2 and
        // 6, shown as "2<unit>+6<base>"; 5 gives "5<base>"; 0 gives "0<unit>".
        if (string2BigDecimal0(currentGoodsUnitVo.getFExchange()).doubleValue() == 1) {
            return BigDecimalUtils.getFormat(stock) + goods.getFBaseUnitName();
        } else {
            String unitStr = "";
            String baseStr = "";
            BigDecimal[] nums = string2BigDecimal0(stock)
                    .divideAndRemainder(string2BigDecimal1(currentGoodsUnitVo.getFExchange()));
            if (nums[0].doubleValue() != 0) {
                unitStr = nums[0].intValue() + currentGoodsUnitVo.getFUnitName();
            }
            // divideAndRemainder keeps the sign on both parts, so -30 gives -2 and -6. The
            // remainder is shown as an absolute value after a unit part, which reads
            // "-2<unit>+6<base>".
            if (nums[1].intValue() != 0) {
                baseStr = (TextUtils.isEmpty(unitStr) ?
                        nums[1].intValue() : Math.abs(nums[1].intValue())) + goods.getFBaseUnitName();
            }
            if (TextUtils.isEmpty(unitStr) && TextUtils.isEmpty(baseStr)) {
                unitStr = 0 + currentGoodsUnitVo.getFUnitName();
            }
            return (TextUtils.isEmpty(unitStr) || TextUtils.isEmpty(baseStr) ? unitStr : unitStr + "+") + baseStr;
        }
    }

    /**
     * 显示大单位库存数量
     */
    private String getStockDesForBigUnit(String stock) {
        // Adds a bracketed hint. When the selected unit is larger than the base unit, it shows the
        // total in base units, but only if at least one whole selected unit is in stock. For
        // example, 30 with exchange 12 gives "（30<base>）".
        if (string2BigDecimal0(currentGoodsUnitVo.getFExchange()).doubleValue() > 1) {
            BigDecimal[] nums = string2BigDecimal0(stock)
                    .divideAndRemainder(string2BigDecimal1(currentGoodsUnitVo.getFExchange()));
            return nums[0].doubleValue() == 0 ? "" :
                    "（" + BigDecimalUtils.getFormat(stock) + goods.getFBaseUnitName() + "）";
        } else {
            // Otherwise the unit list is scanned from the end back to the selected unit. The first
            // unit with at least one whole unit in stock gives the hint, such as
            // "（2<unit>+6<base>）" for 30 and 12. A remainder is appended only when it is positive.
            for (int j = goods.getFUnitList().size() - 1; j >= 0; j--) {
                GoodsUnitVo bigUnitVo = goods.getFUnitList().get(j);
                if (bigUnitVo.getFUnitEntryID() == currentGoodsUnitVo.getFUnitEntryID()) {
                    break;
                }
                BigDecimal[] nums = string2BigDecimal0(stock)
                        .divideAndRemainder(string2BigDecimal1(bigUnitVo.getFExchange()));
                if (nums[0].doubleValue() != 0) {
                    String baseStr = "";
                    if (nums[1].intValue() > 0) {
                        baseStr = "+" + nums[1].intValue() + goods.getFBaseUnitName();
                    }
                    return "（" + nums[0].intValue() + bigUnitVo.getFUnitName() + baseStr + "）";
                }
            }
            return "";
        }
    }

    /**
     * Shows the quantity converted to base units, so 3 at exchange 12 shows "36<base>". It is
     * hidden for exchange 1 and whenever the stock status is non-zero.
     */
    private void initTvAmountData(String amount) {
        if (new BigDecimal(currentGoodsUnitVo.getFExchange()).doubleValue() != 1
                && goods.getFNoQtyImageID() == 0) {
            tvAmount.setVisibility(View.VISIBLE);
        } else {
            //换算率为1或库存不足时不显示
            tvAmount.setVisibility(View.GONE);
        }
        TextViewUtils.setTextZero2Empty(tvAmount, BigDecimalUtils.getFormat(
                amountDecimalFormat4,
                string2BigDecimal0(currentGoodsUnitVo.getFExchange()).multiply(string2BigDecimal0(amount))

        ), "%s" + goods.getFBaseUnitName());
    }

    /**
     * Money is quantity times price, rounded half-up to 2 places. When auxiliary calculation is
     * off, the price is per base unit and is first multiplied by the exchange. For example, price
     * 2.5, exchange 12 and quantity 3 give 3 × 30 = 90.00, shown as "90".
     */
    private void initEtMoneyData() {
        BigDecimal priceTemp = goods.getFUseAuxPriceCacu() == 0 ?
                string2BigDecimal0(etPrice.getTrimmedString())
                        .multiply(string2BigDecimal0(currentGoodsUnitVo.getFExchange()))
                :
                string2BigDecimal0(etPrice.getTrimmedString());
        BigDecimal moneyTemp = string2BigDecimal0(etAmount.getText().toString())
                .multiply(priceTemp).setScale(2, BigDecimal.ROUND_HALF_UP);
        TextViewUtils.setTextZero2Empty(etMoney, BigDecimalUtils.getFormat("#.##", moneyTemp));
    }

    /**
     * A gift line has no price to derive, so it confirms straight away.
     */
    private void initEtPriceData(ViewHelper.SimpleConfirmListener simpleConfirmListener, boolean clear) {
        if (cbGift.isChecked()) {
            simpleConfirmListener.confirm(etPrice);
        } else {
            // Price is the pre-discount price times the rate, at the price scale. For example, 10
            // × 0.85 gives 8.5.
            BigDecimal priceTemp = string2BigDecimal0(etPriceBefore.getTrimmedString())
                    .multiply(string2BigDecimal0(etPriceRate.getTrimmedString()))
                    .setScale(priceDecimalBit, BigDecimal.ROUND_HALF_UP);
            if (clear) {
                checkPrice(priceTemp, new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(TextView v) {
                        TextViewUtils.setTextZero2Empty(etPrice, BigDecimalUtils.getFormat(priceDecimalFormat, priceTemp));
                        simpleConfirmListener.confirm(etPrice);
                    }

                    @Override
                    public void cancel(TextView v) {
                        TextViewUtils.setTextZero2Empty(etPrice, "0");
                        simpleConfirmListener.cancel(v);
                        simpleConfirmListener.confirm(etPrice);
                    }
                }, true);
            } else {
                // The listener-driven path writes the price, lets the caller recompute money and
                // reattach listeners, then shows a non-blocking warning.
                TextViewUtils.setTextZero2Empty(etPrice, BigDecimalUtils.getFormat(priceDecimalFormat, priceTemp));
                simpleConfirmListener.confirm(etPrice);
                checkPrice();
            }
        }
    }

    /**
     * Rate is price divided by the pre-discount price, to 4 places. For example, 8.5 / 10 gives
     * 0.85. A zero in either field gives "1" rather than dividing.
     */
    private void initEtPriceRateData() {
        BigDecimal priceTemp = string2BigDecimal0(etPrice.getTrimmedString());
        BigDecimal priceBeforeTemp = string2BigDecimal0(etPriceBefore.getTrimmedString());
        if (priceBeforeTemp.doubleValue() == 0 || priceTemp.doubleValue() == 0) {
            TextViewUtils.setTextZero2Empty(etPriceRate, "1");
        } else {
            priceBeforeTemp = priceTemp.divide(priceBeforeTemp, 4, BigDecimal.ROUND_HALF_UP);
            TextViewUtils.setTextZero2Empty(etPriceRate, BigDecimalUtils.getFormat(amountDecimalFormat4, priceBeforeTemp));
        }
    }

    /**
     * Converts the limit to the displayed unit the same way prices are shown. It then reports
     * whether the price is strictly below the limit (compareResult true) or strictly above it
     * (false). A zero price or a zero limit never counts as a breach. For example, price 8 against
     * limit 9 with compareResult true returns true.
     */
    private boolean checkPriceGetCompareResult(BigDecimal priceTemp, String underPriceTemp, boolean compareResult) {
        BigDecimal underPriceResult = string2BigDecimal0(underPriceTemp);
        underPriceResult = underPriceResult.multiply(goods.getFUseAuxPriceCacu() == 1
                        ? string2BigDecimal0(currentGoodsUnitVo.getFExchange())
                        : new BigDecimal(1)
        )
                .setScale(priceDecimalBit, BigDecimal.ROUND_HALF_UP);
        if (compareResult) {//是否低于
            return !(priceTemp.compareTo(underPriceResult) >= 0 || priceTemp.doubleValue() == 0 || underPriceResult.doubleValue() == 0);
        } else {
            return !(priceTemp.compareTo(underPriceResult) <= 0 || priceTemp.doubleValue() == 0 || underPriceResult.doubleValue() == 0);
        }
    }

    /**
     * Non-blocking variant. It only refreshes the warning tip and never shows a dialog or refuses
     * the price.
     */
    private void checkPrice() {
        tvPriceTip.setText("");
        checkPrice(string2BigDecimal0(etPrice.getTrimmedString()), new ViewHelper.SimpleConfirmListener() {
            @Override
            public void confirm(TextView v) {
            }
        }, false);
    }

    /**
     * Checks priceTemp against the limits for the bill type. With clear true, a breach handled as
     * 0 passes silently, 1 asks the user and 2 shows a refusal toast, and the listener's confirm
     * or cancel is called accordingly. With clear false, only the tip text changes.
     */
    private void checkPrice(BigDecimal priceTemp, ViewHelper.SimpleConfirmListener simpleConfirmListener, boolean clear) {
        tvPriceTip.setText("");
        // The history price per base unit. Converted to the displayed unit, it is used for the
        // final "above or below last price" tip.
        BigDecimal lastPrice = getHisPrice();
        BigDecimal lastPriceExchange = lastPrice.multiply(goods.getFUseAuxPriceCacu() == 1
                ? string2BigDecimal0(currentGoodsUnitVo.getFExchange())
                : new BigDecimal(1)
        ).setScale(priceDecimalBit, BigDecimal.ROUND_HALF_UP);
        String firstPrice;
        String secondPrice;
        String firstPriceText;
        String secondPriceText;
        int firstHandle;
        int secondHandle;
        // Bill types outside the two groups below skip every check and fall straight through to
        // confirm.
        switch (billType) {
            case 2220:
            case 2221:
            case 2222:
            case 3308: {
                // For 2220, 2221, 2222 and 3308 the limits are floors: the cost floor ("底价") and
                // the minimum sale price ("最低价"). A floor handled as refusal is checked first.
                // Otherwise the lower floor comes first.
                if (goods.getFUnderPurPriceHandle() == 2) {
                    firstPrice = getFPurPrice();
                    secondPrice = getFMinSalePrice();
                    firstHandle = goods.getFUnderPurPriceHandle();
                    secondHandle = goods.getFUnderSalePriceHandle();
                    firstPriceText = "底价";
                    secondPriceText = "最低价";
                } else if (goods.getFUnderSalePriceHandle() == 2) {
                    firstPrice = getFMinSalePrice();
                    secondPrice = getFPurPrice();
                    firstHandle = goods.getFUnderSalePriceHandle();
                    secondHandle = goods.getFUnderPurPriceHandle();
                    firstPriceText = "最低价";
                    secondPriceText = "底价";
                } else if (string2BigDecimal0(getFMinSalePrice()).compareTo(string2BigDecimal0(getFPurPrice())) <= 0) {
                    firstPrice = getFMinSalePrice();
                    secondPrice = getFPurPrice();
                    firstHandle = goods.getFUnderSalePriceHandle();
                    secondHandle = goods.getFUnderPurPriceHandle();
                    firstPriceText = "最低价";
                    secondPriceText = "底价";
                } else {
                    firstPrice = getFPurPrice();
                    secondPrice = getFMinSalePrice();
                    firstHandle = goods.getFUnderPurPriceHandle();
                    secondHandle = goods.getFUnderSalePriceHandle();
                    firstPriceText = "底价";
                    secondPriceText = "最低价";
                }
                BigDecimalUtils.getFormat(priceDecimalFormat, string2BigDecimal0(firstPrice)
                        .multiply(goods.getFUseAuxPriceCacu() == 1
                                ? string2BigDecimal0(currentGoodsUnitVo.getFExchange())
                                : new BigDecimal(1))
                        .setScale(priceDecimalBit, BigDecimal.ROUND_HALF_UP));
                BigDecimalUtils.getFormat(priceDecimalFormat, string2BigDecimal0(secondPrice)
                        .multiply(goods.getFUseAuxPriceCacu() == 1
                                ? string2BigDecimal0(currentGoodsUnitVo.getFExchange())
                                : new BigDecimal(1))
                        .setScale(priceDecimalBit, BigDecimal.ROUND_HALF_UP));
                // Floors are ignored while the negative box is ticked.
                if (checkPriceGetCompareResult(priceTemp, firstPrice, true) && !cbNegative.isChecked()) {
                    if (clear) {
                        if (firstHandle == 0) {
                            simpleConfirmListener.confirm(etPrice);
                            return;
                        }
                        if (firstHandle == 1) {
                            final String priceText = firstPriceText;
                            ViewHelper.showConfirmDialog(String.format("单价低于%s，是否继续？", priceText), mActivity, new ViewHelper.SimpleConfirmListener() {
                                @Override
                                public void confirm(TextView v) {
                                    tvPriceTip.setText(String.format("低于%s ", priceText));
                                    simpleConfirmListener.confirm(etPrice);
                                }

                                @Override
                                public void cancel(TextView v) {
                                    simpleConfirmListener.cancel(etPrice);
                                }
                            });
                            return;
                        }
                        if (firstHandle == 2) {
                            toastFail(String.format("单价不能低于%s！", firstPriceText));
                            simpleConfirmListener.cancel(etPrice);
                            return;
                        }
                    } else if (firstHandle != 0) {
                        tvPriceTip.setText(String.format("低于%s ", firstPriceText));
                        if (string2BigDecimal0(firstPrice).compareTo(lastPrice) < 0) {
                            return;
                        }
                    }
                }
                if (checkPriceGetCompareResult(priceTemp, secondPrice, true) && !cbNegative.isChecked()) {
                    if (clear) {
                        if (secondHandle == 0) {
                            simpleConfirmListener.confirm(etPrice);
                            return;
                        }
                        if (secondHandle == 1) {
                            final String priceText = secondPriceText;
                            ViewHelper.showConfirmDialog(String.format("单价低于%s，是否继续？", priceText), mActivity, new ViewHelper.SimpleConfirmListener() {
                                @Override
                                public void confirm(TextView v) {
                                    tvPriceTip.setText(String.format("低于%s ", priceText));
                                    simpleConfirmListener.confirm(etPrice);
                                }

                                @Override
                                public void cancel(TextView v) {
                                    simpleConfirmListener.cancel(etPrice);
                                }
                            });
                            return;
                        }
                        if (secondHandle == 2) {
                            toastFail(String.format("单价不能低于%s！", secondPriceText));
                            simpleConfirmListener.cancel(etPrice);
                            return;
                        }
                    } else if (secondHandle != 0) {
                        tvPriceTip.setText(String.format("低于%s ", secondPriceText));
                        if (string2BigDecimal0(secondPrice).compareTo(lastPrice) < 0) {
                            return;
                        }
                    }
                }
                // The last-price tip reverses under the negative box. A normal line warns when the
                // price is below the last sale price, and a negative line warns when it is above.
                // No tip is shown when there is no history price.
                int compareResult = priceTemp.compareTo(lastPriceExchange);
                if ((cbNegative.isChecked() ? compareResult > 0 : compareResult < 0)
                        && priceTemp.doubleValue() != 0 && lastPrice.doubleValue() > 0) {
                    tvPriceTip.setText(String.format("%s上次售价 ", cbNegative.isChecked() ? "高于" : "低于"));
                }
                break;
            }
            case 1210:
            case 1211:
            case 1212: {
                // For 1210, 1211 and 1212 the limits are ceilings: the archived purchase price
                // ("档案进价") and the last purchase price ("上次进价"), which uses the sale-price handle.
                // A ceiling handled as refusal is checked first. Otherwise the higher ceiling
                // comes first.
                if (goods.getFUnderPurPriceHandle() == 2) {
                    firstPrice = getFPurPrice();
                    secondPrice = lastPrice.toPlainString();
                    firstHandle = goods.getFUnderPurPriceHandle();
                    secondHandle = goods.getFUnderSalePriceHandle();
                    firstPriceText = "档案进价";
                    secondPriceText = "上次进价";
                } else if (goods.getFUnderSalePriceHandle() == 2) {
                    firstPrice = lastPrice.toPlainString();
                    secondPrice = getFPurPrice();
                    firstHandle = goods.getFUnderSalePriceHandle();
                    secondHandle = goods.getFUnderPurPriceHandle();
                    firstPriceText = "上次进价";
                    secondPriceText = "档案进价";
                } else if (lastPrice.compareTo(string2BigDecimal0(getFPurPrice())) >= 0) {
                    firstPrice = lastPrice.toPlainString();
                    secondPrice = getFPurPrice();
                    firstHandle = goods.getFUnderSalePriceHandle();
                    secondHandle = goods.getFUnderPurPriceHandle();
                    firstPriceText = "上次进价";
                    secondPriceText = "档案进价";
                } else {
                    firstPrice = getFPurPrice();
                    secondPrice = lastPrice.toPlainString();
                    firstHandle = goods.getFUnderPurPriceHandle();
                    secondHandle = goods.getFUnderSalePriceHandle();
                    firstPriceText = "档案进价";
                    secondPriceText = "上次进价";
                }
                BigDecimalUtils.getFormat(priceDecimalFormat, string2BigDecimal0(firstPrice)
                        .multiply(goods.getFUseAuxPriceCacu() == 1
                                ? string2BigDecimal0(currentGoodsUnitVo.getFExchange())
                                : new BigDecimal(1))
                        .setScale(priceDecimalBit, BigDecimal.ROUND_HALF_UP));
                BigDecimalUtils.getFormat(priceDecimalFormat, string2BigDecimal0(secondPrice)
                        .multiply(goods.getFUseAuxPriceCacu() == 1
                                ? string2BigDecimal0(currentGoodsUnitVo.getFExchange())
                                : new BigDecimal(1))
                        .setScale(priceDecimalBit, BigDecimal.ROUND_HALF_UP));
                if (checkPriceGetCompareResult(priceTemp, firstPrice, false) && !cbNegative.isChecked()) {
                    if (clear) {
                        if (firstHandle == 0) {
                            simpleConfirmListener.confirm(etPrice);
                            return;
                        }
                        if (firstHandle == 1) {
                            final String priceText = firstPriceText;
                            ViewHelper.showConfirmDialog(String.format("单价高于%s ，是否继续？", priceText), mActivity, new ViewHelper.SimpleConfirmListener() {
                                @Override
                                public void confirm(TextView v) {
                                    tvPriceTip.setText(String.format("高于%s ", priceText));
                                    simpleConfirmListener.confirm(etPrice);
                                }

                                @Override
                                public void cancel(TextView v) {
                                    simpleConfirmListener.cancel(etPrice);
                                }
                            });
                            return;
                        }
                        if (firstHandle == 2) {
                            toastFail(String.format("单价不能高于%s！", firstPriceText));
                            simpleConfirmListener.cancel(etPrice);
                            return;
                        }
                    } else if (firstHandle != 0) {
                        tvPriceTip.setText(String.format("高于%s ", firstPriceText));
                        return;
                    }
                }
                if (checkPriceGetCompareResult(priceTemp, secondPrice, false) && !cbNegative.isChecked()) {
                    if (clear) {
                        if (secondHandle == 0) {
                            simpleConfirmListener.confirm(etPrice);
                            return;
                        }
                        if (secondHandle == 1) {
                            final String priceText = secondPriceText;
                            ViewHelper.showConfirmDialog(String.format("单价高于%s ，是否继续？", priceText), mActivity, new ViewHelper.SimpleConfirmListener() {
                                @Override
                                public void confirm(TextView v) {
                                    tvPriceTip.setText(String.format("高于%s ", priceText));
                                    simpleConfirmListener.confirm(etPrice);
                                }

                                @Override
                                public void cancel(TextView v) {
                                    simpleConfirmListener.cancel(etPrice);
                                }
                            });
                            return;
                        }
                        if (secondHandle == 2) {
                            toastFail(String.format("单价不能高于%s！", secondPriceText));
                            simpleConfirmListener.cancel(etPrice);
                            return;
                        }
                    } else if (secondHandle != 0) {
                        tvPriceTip.setText(String.format("高于%s ", secondPriceText));
                        return;
                    }
                }
                // For 1210, a price above the last purchase price gets a tip that shows that
                // price, reversed under the negative box. For 1211 and 1212 the ceiling tips are
                // repeated instead, with wording that follows the box.
                if (billType != 1211 && billType != 1212) {
                    int compareResult = priceTemp.compareTo(lastPriceExchange);
                    if ((cbNegative.isChecked() ? compareResult < 0 : compareResult > 0)
                            && priceTemp.doubleValue() != 0 && lastPrice.doubleValue() > 0) {
                        tvPriceTip.setText(String.format("%s上次进价¥%s ",
                                !cbNegative.isChecked() ? "高于" : "低于",
                                BigDecimalUtils.getFormat(priceDecimalFormat, lastPriceExchange.toPlainString())));
                    }
                } else if (checkPriceGetCompareResult(priceTemp, firstPrice, false)) {
                    tvPriceTip.setText(String.format("%s%s ", !cbNegative.isChecked() ? "高于" : "低于", firstPriceText));
                } else if (checkPriceGetCompareResult(priceTemp, secondPrice, false)) {
                    tvPriceTip.setText(String.format("%s%s ", !cbNegative.isChecked() ? "高于" : "低于", secondPriceText));
                }
                break;
            }
        }
        // Reached when no branch returned early. The caller's confirm runs even when a tip was
        // set.
        simpleConfirmListener.confirm(etPrice);
    }

    /**
     * Attaches the focus and text listeners of the four price fields. It must always follow a
     * clearListener around any programmatic write.
     */
    private void initListener() {
        etPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Leaving a field whose text is unchanged from when it gained focus does nothing.
                // Otherwise the current unit price gets the blocking check, and cancelling
                // restores only the field that lost focus.
                if (!hasFocus) {
                    if (etPrice.getTrimmedString().equals(currentPrice)) {
                        return;
                    }
                    checkPrice(string2BigDecimal0(etPrice.getTrimmedString()), new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void confirm(TextView v) {

                        }

                        @Override
                        public void cancel(TextView v) {
                            TextViewUtils.setTextZero2Empty(etPrice, currentPrice);
                        }
                    }, true);
                } else {
                    currentPrice = etPrice.getTrimmedString();
                }
            }
        });
        etPriceRate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    if (etPriceRate.getTrimmedString().equals(currentPriceRate)) {
                        return;
                    }
                    checkPrice(string2BigDecimal0(etPrice.getTrimmedString()), new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void confirm(TextView v) {

                        }

                        @Override
                        public void cancel(TextView v) {
                            TextViewUtils.setTextZero2Empty(etPriceRate, currentPriceRate);
                        }
                    }, true);
                } else {
                    currentPriceRate = etPriceRate.getTrimmedString();
                }
            }
        });
        etPriceBefore.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    if (etPriceBefore.getTrimmedString().equals(currentPriceBefore)) {
                        return;
                    }
                    checkPrice(string2BigDecimal0(etPrice.getTrimmedString()), new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void confirm(TextView v) {

                        }

                        @Override
                        public void cancel(TextView v) {
                            TextViewUtils.setTextZero2Empty(etPriceBefore, currentPriceBefore);
                        }
                    }, true);
                } else {
                    currentPriceBefore = etPriceBefore.getTrimmedString();
                }
            }
        });
        etMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    if (etMoney.getTrimmedString().equals(currentMoney)) {
                        return;
                    }
                    checkPrice(string2BigDecimal0(etPrice.getTrimmedString()), new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void confirm(TextView v) {

                        }

                        @Override
                        public void cancel(TextView v) {
                            TextViewUtils.setTextZero2Empty(etMoney, currentMoney);
                        }
                    }, true);
                } else {
                    currentMoney = etMoney.getTrimmedString();
                }
            }
        });

        // Typing a price recomputes the rate and money. beforePrice skips callbacks in which the
        // text did not actually change.
        etPrice.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            String beforePrice;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforePrice = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 是否改过价格标识(0未修改，1开始修改，2已修改)
                if (editPriceFlag == 1) {
                    editPriceFlag++;
                }
                if (s.toString().equals(beforePrice)) {
                    return;
                }
                // Detaching first stops the writes to rate and money from firing their own
                // listeners and recomputing the price in a loop.
                clearListener();
                initEtPriceRateData();
                initEtMoneyData();
                initListener();
                checkPrice();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A new rate derives the price from pre-discount price times rate, then money. Listeners
        // are reattached inside confirm, after money is written.
        etPriceRate.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 是否改过价格标识(0未修改，1开始修改，2已修改)
                if (editPriceFlag == 1) {
                    editPriceFlag++;
                }
                clearListener();
                initEtPriceData(new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(TextView v) {
                        initEtMoneyData();
                        initListener();
                    }
                }, false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
        // A new pre-discount price follows the same path as a rate change: price, then money.
        etPriceBefore.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 是否改过价格标识(0未修改，1开始修改，2已修改)
                if (editPriceFlag == 1) {
                    editPriceFlag++;
                }
                clearListener();
                initEtPriceData(new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(TextView v) {
                        initEtMoneyData();
                        initListener();
                    }
                }, false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
        // Money works backwards to a price. With auxiliary calculation on, the price is money /
        // quantity; with it off, it is money / (quantity × exchange). For example, 90 / (3 × 12)
        // gives 2.5 per base unit. The rate is then re-derived, and money itself is not rewritten.
        etMoney.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 是否改过价格标识(0未修改，1开始修改，2已修改)
                if (editPriceFlag == 1) {
                    editPriceFlag++;
                }
                clearListener();
                final String money = s.toString();
                BigDecimal priceTemp = goods.getFUseAuxPriceCacu() == 1 ? string2BigDecimal0(money)
                        .divide(string2BigDecimal1(etAmount.getText().toString()),
                                priceDecimalBit, BigDecimal.ROUND_HALF_UP) :
                        string2BigDecimal0(money)
                                .divide(string2BigDecimal1(etAmount.getText().toString())
                                        .multiply(string2BigDecimal0(currentGoodsUnitVo.getFExchange())),
                                        priceDecimalBit, BigDecimal.ROUND_HALF_UP);
                TextViewUtils.setTextZero2Empty(etPrice, BigDecimalUtils.getFormat(priceDecimalFormat, priceTemp));
                initEtPriceRateData();
                initListener();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
    }

    /**
     * Detaches all eight price listeners. Callers write the fields afterwards and then call
     * initListener.
     */
    private void clearListener() {
        etPrice.setOnXTextChangeListener(null);
        etPriceRate.setOnXTextChangeListener(null);
        etPriceBefore.setOnXTextChangeListener(null);
        etMoney.setOnXTextChangeListener(null);
        etPrice.setOnFocusChangeListener(null);
        etPriceRate.setOnFocusChangeListener(null);
        etPriceBefore.setOnFocusChangeListener(null);
        etMoney.setOnFocusChangeListener(null);
    }

    /**
     * The flag is consumed by the quantity watcher's next onTextChanged, which then returns before
     * the stock check and repricing.
     */
    private void setAmount(String amount) {
        etAmountFlag = true;
        TextViewUtils.setTextZero2Empty(etAmount, amount);
    }

    /**
     * Reacts to quantity edits. beforeTextChanged detaches the price listeners and
     * afterTextChanged reattaches them, so repricing inside onTextChanged does not trigger price
     * checks.
     */
    private void initAmountListener() {
        etAmount.addTextChangedListener(new TextWatcher() {
            private BigDecimal beforeBigDecimal;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                clearListener();
                beforeBigDecimal = string2BigDecimal0(s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                BigDecimal amountBigDecimal = string2BigDecimal0(s.toString());
                // The base-unit hint and history label depend on quantity, so they refresh before
                // the early return.
                initTvAmountData(s.toString());
                initHistoryPriceText();
                // For negative lines of 2221, 2222, 2224 and 3308 with a positive allowed return
                // quantity, the base-unit quantity is compared with it. For example, 10 at
                // exchange 12 is 120, which exceeds 100, so the over-return tip replaces the usual
                // text.
                if (string2BigDecimal0(goods.getFAllowThQty()).doubleValue() > 0 &&
                        cbNegative.isChecked() && (
                        billType == 2221 || billType == 2222 || billType == 2224 || billType == 3308)) {
                    if (amountBigDecimal.multiply(string2BigDecimal0(currentGoodsUnitVo.getFExchange())).
                            compareTo(string2BigDecimal0(goods.getFAllowThQty())) > 0) {
                        TextViewUtils.setText(tvAmountTip, "退货数量大于最近半年销量");
                    } else {
                        TextViewUtils.setText(tvAmountTip, goods.getFThRate());
                    }
                }
                if (etAmountFlag) {
                    etAmountFlag = false;
                    return;
                }

                //负销  退货不需要校验库存
                //没有负销 采购退货不要校验库存
                BigDecimal moreAmount = string2BigDecimal0(goods.getFMaxQtyCheck()).divide(string2BigDecimal0(currentGoodsUnitVo.getFExchange()), 4, BigDecimal.ROUND_HALF_UP);
                if (!((cbNegative.isChecked() && (billType == 2221
                        || billType == 2222))
                        || ((!cbNegative.isChecked() && (billType == 1212
                        || billType == 1211))))
                ) {
                    // Above the limit, the quantity falls back to the previous value when that was
                    // non-zero and not larger than the new one, and to 0 otherwise. For example,
                    // with limit 4.1667, typing "45" after "4" reverts to 4 with status 0. Status
                    // is 2 for a zero limit and 1 when even the fallback is too high.
                    if (amountBigDecimal.compareTo(moreAmount) > 0) {
                        amountBigDecimal = beforeBigDecimal.compareTo(amountBigDecimal) <= 0 && beforeBigDecimal.doubleValue() != 0 ? beforeBigDecimal : new BigDecimal(0);
                        boolean show = !(amountBigDecimal.compareTo(moreAmount) <= 0 && moreAmount.doubleValue() != 0);
                        if (show) {
                            goods.setFNoQtyImageID(moreAmount.doubleValue() == 0 ? 2 : 1);
                        } else {
                            goods.setFNoQtyImageID(0);
                        }
                        // Writing through setAmount inside the watcher makes the nested callback
                        // return early.
                        setAmount(amountBigDecimal.toPlainString());
                        toastFail(goods.getFOverQtyActionText());
                    } else {
                        goods.setFNoQtyImageID(0);
                    }
                }
                //未改过价格时按数量取价
                if (editPriceFlag < 2) {
                    // The value used here is the corrected quantity, not the typed one.
                    setPriceForAmount(amountBigDecimal);
                } else {
                    initEtMoneyData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end after programmatic rewrites, then reattaches the
                // listeners removed in beforeTextChanged.
                etAmount.setSelection(etAmount.getText().length());
                initListener();
            }
        });
    }

    /**
     * Picks the unit whose history price applies to the current quantity. It scans units from the
     * end of the list and takes the first whose exchange fits at least once into the quantity in
     * base units. For example, with units of exchange 1 and 12, 2 of the larger unit is 24 and
     * uses the 12 unit, and 3 of the smaller is 3 and uses the 1 unit. A zero quantity falls back
     * to the selected unit.
     */
    private BigDecimal getHisPrice() {
        for (int j = goods.getFUnitList().size() - 1; j >= 0; j--) {
            GoodsUnitVo bigUnitVo = goods.getFUnitList().get(j);
            BigDecimal[] nums = string2BigDecimal0(etAmount.getText().toString())
                    .multiply(string2BigDecimal0(currentGoodsUnitVo.getFExchange()))
                    .divideAndRemainder(string2BigDecimal1(bigUnitVo.getFExchange()));
            if (nums[0].doubleValue() > 0) {
                return string2BigDecimal0(bigUnitVo.getFHisPrice());
            }
        }
        return string2BigDecimal0(currentGoodsUnitVo.getFHisPrice());
    }

    /**
     * Same unit choice as getHisPrice, returning that unit's cost floor.
     */
    private String getFPurPrice() {
        for (int j = goods.getFUnitList().size() - 1; j >= 0; j--) {
            GoodsUnitVo bigUnitVo = goods.getFUnitList().get(j);
            BigDecimal[] nums = string2BigDecimal0(etAmount.getText().toString())
                    .multiply(string2BigDecimal0(currentGoodsUnitVo.getFExchange()))
                    .divideAndRemainder(string2BigDecimal1(bigUnitVo.getFExchange()));
            if (nums[0].doubleValue() > 0) {
                return bigUnitVo.getFPurPrice();
            }
        }
        return currentGoodsUnitVo.getFPurPrice();
    }

    /**
     * Same unit choice as getHisPrice, returning that unit's minimum sale price.
     */
    private String getFMinSalePrice() {
        for (int j = goods.getFUnitList().size() - 1; j >= 0; j--) {
            GoodsUnitVo bigUnitVo = goods.getFUnitList().get(j);
            BigDecimal[] nums = string2BigDecimal0(etAmount.getText().toString())
                    .multiply(string2BigDecimal0(currentGoodsUnitVo.getFExchange()))
                    .divideAndRemainder(string2BigDecimal1(bigUnitVo.getFExchange()));
            if (nums[0].doubleValue() > 0) {
                return bigUnitVo.getFMinSalePrice();
            }
        }
        return currentGoodsUnitVo.getFMinSalePrice();
    }

    /**
     * Sets prices from the quantity. Gift lines keep their blank prices. A zero quantity is priced
     * as 1 of the selected unit, and the quantity is converted to base units before any
     * comparison.
     */
    private void setPriceForAmount(BigDecimal amount) {
        if (cbGift.isChecked()) {
            return;
        }
        List<GoodsDetailsVo.PriceDistance> priceDistanceList;
        if (cbNegative.isChecked()) {
            priceDistanceList = negativePriceRange;
        } else {
            priceDistanceList = goods.getFPriceDistance();
        }
        BigDecimal bigUnitAmount = (amount.doubleValue() == 0 ? new BigDecimal(1) : amount).multiply(string2BigDecimal0(currentGoodsUnitVo.getFExchange()));
        GoodsDetailsVo.PriceDistance item;
        boolean noTierMatched = true;
        clearListener();
        // A promotion price wins when the line is not negative and the base quantity reaches its
        // minimum.
        if (!cbNegative.isChecked() && goods.getFSdyhMinQty() > 0 && (bigUnitAmount.doubleValue() >= goods.getFSdyhMinQty())) {
            setPriceView(goods.getFSdyhPrice(), goods.getFSdyhBzkPrice());
        } else if (priceDistanceList != null && priceDistanceList.size() > 0) {
            // Tiers are scanned from the last, and the first whose threshold is not above the base
            // quantity wins. For example, with thresholds 1, 10 and 50, 24 base units picks the 10
            // tier. No match, or no tiers at all, clears the prices to 0.
            for (int i = priceDistanceList.size() - 1; i >= 0; i--) {
                item = priceDistanceList.get(i);
                if (bigUnitAmount.compareTo(new BigDecimal(item.getFExchange())) >= 0) {
                    setPriceView(item.getFPrice(), item.getFBzkPrice());
                    noTierMatched = false;
                    break;
                }
            }
            if (noTierMatched) {
                setPriceView("0", "0");
            }
        } else {
            setPriceView("0", "0");
        }
        // Reattaches the listeners removed above, then refreshes the warning tip for the new
        // price.
        initListener();
        checkPrice();
    }

    /**
     * Tier and promotion prices are per base unit. With auxiliary calculation on, they are
     * multiplied into the selected unit, so 2.5 at exchange 12 becomes 30. The rate and money are
     * then derived from the two written fields.
     */
    private void setPriceView(String price, String priceBefore) {
        if (goods.getFUseAuxPriceCacu() == 1) {
            String bigUnitPrice = string2BigDecimal0(price).multiply(
                    string2BigDecimal0(currentGoodsUnitVo.getFExchange()))
                    .toString();
            TextViewUtils.setTextZero2Empty(etPrice, BigDecimalUtils.getFormat(priceDecimalFormat, bigUnitPrice));
            TextViewUtils.setTextZero2Empty(etPriceBefore, BigDecimalUtils.getFormat(priceDecimalFormat, string2BigDecimal0(priceBefore).multiply(
                    string2BigDecimal0(currentGoodsUnitVo.getFExchange()))
            ));
        } else {
            TextViewUtils.setTextZero2Empty(etPrice, BigDecimalUtils.getFormat(priceDecimalFormat, price));
            TextViewUtils.setTextZero2Empty(etPriceBefore, BigDecimalUtils.getFormat(priceDecimalFormat, priceBefore));
        }
        initEtPriceRateData();
        initEtMoneyData();
    }

    /**
     * 初始化促销信息
     */
    private void initPromotion() {
        // Cleared first so that reloads do not stack duplicate promotion rows. Without a promotion
        // list the section stays empty.
        llPromotion.removeAllViews();
        List<GoodsDetailsVo.Promotion> promotionList = goods.getFCxInfoList();
        if (promotionList == null) {
            return;
        }
        for (int i = 0; i < promotionList.size(); i++) {
            View view = View.inflate(mActivity, R.layout.item_promotion, null);
            TextView tvp = view.findViewById(R.id.tv_promotion);
            TextView tvpd = view.findViewById(R.id.tv_promotion_des);
            tvp.setText(promotionList.get(i).getFValue());
            llPromotion.addView(view);
        }
    }

    /**
     * 初始化属性
     */
    private void initGoodsInfo(int position) {
        // Rebuilds up to two attribute groups. position is 0 on first load, and otherwise names
        // the group whose visibility the reload may change. The other group keeps its current
        // visibility.
        int size = goods.getFUsrDefInfo() == null ? 0 :
                goods.getFUsrDefInfo().size();
        if (size == 0) {
            llGoodsInfo1.setVisibility(View.GONE);
            llGoodsInfo2.setVisibility(View.GONE);
        } else {
            GoodsDetailsVo.Attribute attribute;
            int size1;
            attribute = goods.getFUsrDefInfo().get(0);
            size1 = attribute.getFChildrenList() == null ? 0 :
                    attribute.getFChildrenList().size();
            if (isFirst == 1 && size1 <= 1) {
                llGoodsInfo1.setVisibility(View.GONE);
            } else {
                if (position == 1) {
                    if (size1 == 0) {
                        llGoodsInfo1.setVisibility(View.GONE);
                    } else {
                        llGoodsInfo1.setVisibility(View.VISIBLE);
                    }
                }
            }
            currentGoodsAttrKey1 = attribute.getFFieldName();
            tvGoodsInfoTitle1.setText(attribute.getFCaption());
            // The group listener is detached during the rebuild, because clearing and preselecting
            // buttons would otherwise trigger a reload.
            rgGoodsInfo1.setOnCheckedChangeListener(null);
            initGoodsAttr(attribute, rgGoodsInfo1, 1);
            rgGoodsInfo1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The previous value is unmarked, the new one marked with FValue2 "1", and the
                    // other group is reloaded. Clearing the selection (-1) also reloads, with a
                    // null value.
                    if (currentGoodsAttr1 != null) {
                        currentGoodsAttr1.setFValue2("0");
                    }
                    if (checkedId == -1) {
                        currentGoodsAttr1 = null;
                        reLoadPageData(2);
                    } else if (((AppCompatRadioButton) group.findViewById(checkedId)).isChecked()) {
                        currentGoodsAttr1 = (ValueVo) group.findViewById(checkedId).getTag();
                        currentGoodsAttr1.setFValue2("1");
                        reLoadPageData(2);
                    }
                }
            });
            if (size > 1) {
                int size2;
                attribute = goods.getFUsrDefInfo().get(1);
                size2 = attribute.getFChildrenList() == null ? 0 :
                        attribute.getFChildrenList().size();
                if (isFirst == 1 && size2 <= 1) {
                    llGoodsInfo2.setVisibility(View.GONE);
                } else {
                    if (position == 2) {
                        if (size2 == 0) {
                            llGoodsInfo2.setVisibility(View.GONE);
                        } else {
                            llGoodsInfo2.setVisibility(View.VISIBLE);
                        }
                    }
                }
                currentGoodsAttrKey2 = attribute.getFFieldName();
                tvGoodsInfoTitle2.setText(attribute.getFCaption());
                rgGoodsInfo2.setOnCheckedChangeListener(null);
                initGoodsAttr(attribute, rgGoodsInfo2, 2);
                rgGoodsInfo2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (currentGoodsAttr2 != null) {
                            currentGoodsAttr2.setFValue2("0");
                        }
                        if (checkedId == -1) {
                            currentGoodsAttr2 = null;
                            reLoadPageData(1);
                        } else if (((AppCompatRadioButton) group.findViewById(checkedId)).isChecked()) {
                            currentGoodsAttr2 = (ValueVo) group.findViewById(checkedId).getTag();
                            currentGoodsAttr2.setFValue2("1");
                            reLoadPageData(1);
                        }
                    }
                });
            } else {
                llGoodsInfo2.setVisibility(View.GONE);
            }
            // Quantity input is allowed only when every attribute group that has options has a
            // selection.
            if (rgGoodsInfo1.getChildCount() > 0) {
                editAmountFlag = rgGoodsInfo1.getCheckedRadioButtonId() != -1;
            }
            if (size > 1 && rgGoodsInfo1.getChildCount() > 0 && rgGoodsInfo2.getChildCount() > 0) {
                editAmountFlag = rgGoodsInfo2.getCheckedRadioButtonId() != -1 && editAmountFlag;
            }
            etAmount.setEnabled(editAmountFlag);
        }
        // Runs in both branches, so currentGoodsUnitVo is set even for goods without attributes.
        initRadioGroupUnit();
    }

    /**
     * Fills one attribute group with a button per option. Button ids are the option index and the
     * tag is the option, which the group listener reads back. Options whose FValue2 is "1" start
     * selected and become the current value for that group.
     */
    @SuppressLint("ResourceType")
    private void initGoodsAttr(GoodsDetailsVo.Attribute attribute, RadioGroup goodsGroup, int flag) {
        goodsGroup.removeAllViews();
        goodsGroup.clearCheck();//clearCheck时会调用设置好的监听事件
        for (int j = 0; j < attribute.getFChildrenList().size(); j++) {
            final RadioButton radioButton = new AppCompatRadioButton(GoodsDetailsAct.this);
            radioButton.setId(j);
            radioButton.setTextColor(getResources().getColorStateList(R.color.check_text_white));
            radioButton.setTextSize(13);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setMinWidth(DimenUtils.dp2px(62));
            radioButton.setBackgroundResource(R.drawable.check_img_bg_gray_5);
            radioButton.setPadding(DimenUtils.dp2px(12), DimenUtils.dp2px(5), DimenUtils.dp2px(12), DimenUtils.dp2px(5));
            radioButton.setButtonDrawable(null);
            RadioGroup.LayoutParams radioParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams
                    .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            radioParams.setMargins(0, 0, DimenUtils.dp2px(15), DimenUtils.dp2px(10));
            radioButton.setLayoutParams(radioParams);
            radioButton.setText(attribute.getFChildrenList().get(j).getFValue1());
            radioButton.setTag(attribute.getFChildrenList().get(j));
            goodsGroup.addView(radioButton);
            if ("1".equals(attribute.getFChildrenList().get(j).getFValue2())) {
                radioButton.setChecked(true);
                if (flag == 1) {
                    currentGoodsAttr1 = attribute.getFChildrenList().get(j);
                } else {
                    currentGoodsAttr2 = attribute.getFChildrenList().get(j);
                }
            } else {
                radioButton.setChecked(false);
            }
            // Hint text marks click state. A click that newly checks the button first gets "111"
            // from the check listener, so the click handler keeps it and sets "222". A second
            // click on an already checked button fires no check change, finds "222", and clears
            // the group, which deselects it and reloads.
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        radioButton.setHint("111");
                    }
                }
            });
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //再次点击已选中项时取消选中
                    if (radioButton.getHint() == null || !"111".equals(radioButton.getHint().toString())) {
                        goodsGroup.clearCheck();
                    }
                    radioButton.setHint("222");
                }
            });
        }
    }


    /**
     * Rebuilds the unit choices. With no units it returns at once and leaves the current unit
     * untouched. The unit flagged FSel 1 becomes currentGoodsUnitVo, and the row is hidden when
     * there is one unit or none.
     */
    @SuppressLint("ResourceType")
    private void initRadioGroupUnit() {
        if (goods.getFUnitList() == null || goods.getFUnitList().size() == 0) {
            return;
        }
        rgUnit.removeAllViews();
        rgUnit.setOnCheckedChangeListener(null);
        rgUnit.clearCheck();//clearCheck时会调用设置好的监听事件
        for (int i = 0; i < goods.getFUnitList().size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setId(i);
            radioButton.setTextColor(getResources().getColorStateList(R.color.check_text_yellow));
            radioButton.setTextSize(13);
            radioButton.setPadding(DimenUtils.dp2px(5), DimenUtils.dp2px(5), DimenUtils.dp2px(15), DimenUtils.dp2px(5));
            radioButton.setButtonDrawable(R.drawable.check_radio_22);
            // Each label is the unit name at 1.3× size followed by its package text.
            SpannableString spannableString = new SpannableString(goods.getFUnitList().get(i).getFUnitName()
                    + goods.getFUnitList().get(i).getFPackages());
            spannableString.setSpan(new RelativeSizeSpan(1.3f), 0, goods.getFUnitList().get(i).getFUnitName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            radioButton.setText(spannableString);
            RadioGroup.LayoutParams radioParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams
                    .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            radioParams.setMargins(0, 0, DimenUtils.dp2px(15), DimenUtils.dp2px(10));
            radioButton.setLayoutParams(radioParams);
            radioButton.setTag(goods.getFUnitList().get(i));
            rgUnit.addView(radioButton);
            if (goods.getFUnitList().get(i).getFSel() == 1) {
                radioButton.setChecked(true);
                currentGoodsUnitVo = goods.getFUnitList().get(i);
                tvCurrentUnit.setText(currentGoodsUnitVo.getFUnitName());
            } else {
                radioButton.setChecked(false);
            }
        }
        if (goods.getFUnitList().size() <= 1) {
            llUnit.setVisibility(View.GONE);
        } else {
            llUnit.setVisibility(View.VISIBLE);
        }
        rgUnit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                KeyBoardUtil.closeKeyboard(mActivity);
                // Switching units keeps the amount of goods. The old quantity is turned into base
                // units and divided by the new exchange to 10 places.
                String oldQty = etAmount.getText().toString();
                currentGoodsUnitVo.setFSel(0);
                //原单位换算成基本单位的数量
                BigDecimal baseQty = string2BigDecimal0(currentGoodsUnitVo.getFExchange())
                        .multiply(string2BigDecimal0(oldQty));
                //当前单位
                currentGoodsUnitVo = (GoodsUnitVo) group.findViewById(checkedId).getTag();
                currentGoodsUnitVo.setFSel(1);
                //新单位换算数量
                String shoppingQty = baseQty.divide(new BigDecimal(currentGoodsUnitVo.getFExchange()), 10,
                        BigDecimal.ROUND_HALF_UP).toString();
                // A conversion to a larger unit is truncated to whole units, so 30 at exchange 1
                // switched to exchange 12 gives 2. A conversion to a smaller unit keeps up to 8
                // decimals, so 2 at exchange 12 switched to exchange 1 gives 24.
                if (string2BigDecimal0(oldQty).compareTo(new BigDecimal(shoppingQty)) > 0) {
                    goods.setFShoppingQtyV(new BigDecimal(shoppingQty).intValue() + "");
                } else {
                    goods.setFShoppingQtyV(BigDecimalUtils.getFormat("#.########", new BigDecimal(shoppingQty)));
                }
                setAmount(goods.getFShoppingQtyV());
                // Resetting the edit flag lets the new unit's tier price replace any typed price.
                editPriceFlag = 0;
                setPriceForAmount(
                        string2BigDecimal0(goods.getFShoppingQtyV())
                );
                initUnitView();
                initStockDes();
                initHistoryPriceText();
                // Focusability depends on the new unit's exchange, by the same rule as
                // initBaseGoodsInfo.
                etAmount.setFocusable(goods.getFOrderMinQtyReal() > 0 && string2BigDecimal0(currentGoodsUnitVo.getFExchange()).doubleValue() < goods.getFOrderMinQty() ? false : true);
                etAmount.setFocusableInTouchMode(etAmount.isFocusable());
            }
        });
    }


    /**
     * Routes every bound click. Plus and minus step by the minimum order quantity, the save button
     * runs a final price check, and the picker links open pickers that come back through
     * onActResultOK.
     */
    @OnClick({R.id.iv_top_more, R.id.iv_img,
            R.id.ll_content, R.id.ll_content_1, R.id.ll_content_2, R.id.ll_unit, R.id.ib_subtraction, R.id.ib_addition,
            R.id.tv_stock, R.id.tv_gift, R.id.tv_stock_details,
            R.id.tv_price_sell, R.id.tv_produce_date, R.id.tv_top_more, R.id.tv_price_sell_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_more:
                copyAdd();
                break;
            case R.id.ll_content:
            case R.id.ll_content_1:
            case R.id.ll_content_2:
            case R.id.ll_unit:
                KeyboardManager.hideInputMethod(this.mActivity, llContent);
                break;
            // The step is 1 when the unit has no minimum, or when the quantity is above it and
            // FOrderMinQtyReal is negative. Otherwise it is the minimum. For example, with minimum
            // 6 and quantity 12 the result is 6. The result never goes below "0".
            case R.id.ib_subtraction:
                if (!editAmountFlag) {
                    toastFail("请先选择规格");
                } else {
                    BigDecimal amount = string2BigDecimal0(goods.getFOrderMinQty(currentGoodsUnitVo.getFExchange()) == 0
                            || (string2BigDecimal0(etAmount.getText().toString()).compareTo(BigDecimal.valueOf(goods.getFOrderMinQty(currentGoodsUnitVo.getFExchange()))) > 0
                            && goods.getFOrderMinQtyReal(currentGoodsUnitVo.getFExchange()) < 0) ? "1" : "" + goods.getFOrderMinQty(currentGoodsUnitVo.getFExchange()));
                    amount = string2BigDecimal0(etAmount.getText().toString()).subtract(amount.doubleValue() <= 1 ? new BigDecimal(1) : amount);
                    TextViewUtils.setTextZero2Empty(etAmount, amount.doubleValue() <= 0 ? "0" : BigDecimalUtils.getFormat(amount.toPlainString()));
                }
                break;
            // The step is 1 when there is no minimum, or when the quantity is already positive and
            // FOrderMinQtyReal is negative. Otherwise it is the minimum, so 0 jumps straight to 6.
            // Both buttons write the field directly, so the watcher runs its stock check and
            // repricing.
            case R.id.ib_addition:
                if (!editAmountFlag) {
                    toastFail("请先选择规格");
                } else {
                    BigDecimal amount = string2BigDecimal0(goods.getFOrderMinQty(currentGoodsUnitVo.getFExchange()) == 0
                            || (string2BigDecimal0(etAmount.getText().toString()).compareTo(new BigDecimal(0)) > 0
                            && goods.getFOrderMinQtyReal(currentGoodsUnitVo.getFExchange()) < 0) ? "1" : "" + goods.getFOrderMinQty(currentGoodsUnitVo.getFExchange()));
                    amount = string2BigDecimal0(etAmount.getText().toString()).add(amount.doubleValue() <= 1 ? new BigDecimal(1) : amount);
                    TextViewUtils.setTextZero2Empty(etAmount, BigDecimalUtils.getFormat(amount.toPlainString()));
                }
                break;
            // Opens the full-size viewer with a one-item list holding the line's image.
            case R.id.iv_img:
                //查看大图
                Bundle bundle = new Bundle();
                ProductImageBean.ImageData imageBean = new ProductImageBean.ImageData();
                imageBean.setFBigUrl(goods.getFImageUrl());
                imageBean.setFID("10");
                imageBean.setFSmallUrl(goods.getFImageUrl());
                List<ProductImageBean.ImageData> imgUrlList = new ArrayList<>();
                imgUrlList.add(imageBean);
                bundle.putSerializable("imageList", (Serializable) imgUrlList);
                bundle.putInt("position", 0);
                IntentUtil.mStartActivityWithBundle(this, LargerImageActivity.class, bundle);
                break;
            case R.id.tv_stock_details:
                StockeyActivity.goActivity(mActivity, goods.getFStockName(), goods.getFItemID() + "", rowKey, billId, billType, customerId, customerBranchId);
                break;
            case R.id.tv_gift:
                // Each picker uses its own request code, which onActResultOK handles: 1002 for the
                // gift type and 1001 for the warehouse.
                FilesAct.action(55, billType, this.mActivity, 1002);
                break;
            case R.id.tv_stock:
                FilesAct.action(5, billType, this.mActivity, 1001);
                break;
            case R.id.tv_top_more:
                // Saving while a price field still has focus would skip that field's focus-loss
                // check, so the blocking check runs first. Its cancel puts back the price held
                // since focus was gained.
                if (getCurrentFocus() != null && (
                        getCurrentFocus().getId() == R.id.et_price
                                || getCurrentFocus().getId() == R.id.et_price_before
                                || getCurrentFocus().getId() == R.id.et_price_rate
                                || getCurrentFocus().getId() == R.id.et_money
                )) {
                    checkPrice(string2BigDecimal0(etPrice.getTrimmedString()), new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void confirm(TextView v) {
                            save();
                        }

                        @Override
                        public void cancel(TextView v) {
                            TextViewUtils.setTextZero2Empty(etPrice, BigDecimalUtils.getFormat(priceDecimalFormat, currentPrice));
                            KeyboardManager.hideInputMethod(mActivity, llContent);
                        }
                    }, true);
                } else {
                    save();
                }
                break;
            case R.id.tv_price_sell_1:
            case R.id.tv_price_sell:
                showPriceDia(view.getId() == R.id.tv_price_sell ? 1 : 2);
                break;
            // With FStockXs 1 any calendar date is accepted and no validity date is set. Otherwise
            // a batch is chosen from the server's list.
            case R.id.tv_produce_date:
                //生产日期
                if (goods.getFStockXs() == 1) {
                    PickerTimeUtil.initForTimeRange(mActivity, "选择生产日期"
                            , currentProduceDate != null ? currentProduceDate.getFProduceDate() : ""
                            , "yyyy-MM-dd", 1, new TimePickerView.OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {//选中事件回调
                                    currentProduceDate = new GoodsDetailsVo.ProduceDate(TimeUtils.date2DateStr(date, "yyyy-MM-dd"));
                                    tvProduceDate.setText(currentProduceDate.getFProduceDate());
                                }
                            }).show();
                } else {
                    showProduceDateDialog();
                }
                break;

        }
    }

    /**
     * Lists selectable prices for the item in the selected unit. An empty reply shows nothing.
     * Type 1 fills the unit price and 2 the pre-discount price.
     */
    private void showPriceDia(int type) {
        OkHttpHelper.request(Api.getPriceList(goods.getFItemID(), currentGoodsUnitVo.getFUnitEntryID(), billType),
                new NetCallBack<ResponseVo<List<ValueVo>>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<List<ValueVo>> model) {
                        if (model.getData().size() == 0) {
                            return;
                        }
                        View view = View.inflate(mActivity, R.layout.dia_list_2, null);
                        Dialog alertDialog = new AlertDialog.Builder(mActivity).create();
                        alertDialog.setCanceledOnTouchOutside(true);
                        alertDialog.show();
                        alertDialog.getWindow().setContentView(view);
                        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        RecyclerView rvList = view.findViewById(R.id.rv_list);
                        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
                        rvList.addItemDecoration(new DividerItemDecoration());
                        final BaseAdapter<ValueVo> adapter = new BaseAdapter<ValueVo>(R.layout.item_table_2_1) {
                            @Override
                            protected void convert(BaseMyViewHolder helper, ValueVo item) {
                                helper.setText(R.id.tv_1, item.getFValue1())
                                        .setText(R.id.tv_2, item.getFValue2());
                            }
                        };
                        adapter.bindToRecyclerView(rvList);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                alertDialog.dismiss();
                                final ValueVo newItem = adapter.getItem(i);

                                //编辑单价权限
                                if (goods.getFGrantEditPrice() == 1 && goods.getFSdyhBillID() == 0) {
                                    // 是否改过价格标识(0未修改，1开始修改，2已修改)
                                    editPriceFlag = 2;
                                    // Setting the text with the field focused fires its text
                                    // listener, which recomputes the rate and money. Without edit
                                    // permission the dialog only closes.
                                    if (type == 1) {
                                        etPrice.requestFocus();
                                        etPrice.setText(newItem.getFValue2());
                                    } else {
                                        etPriceBefore.requestFocus();
                                        etPriceBefore.setText(newItem.getFValue2());
                                    }
                                    checkPrice();
                                }
                            }
                        });
                        adapter.setNewData(model.getData());
                    }
                });
    }

    /**
     * Validates, then posts the whole line. Quantity may be empty only for bill types 2220 and
     * 1210, and empty price fields are sent as "0".
     */
    private void save() {
        if (billType != 2220 && billType != 1210 && TextUtils.isEmpty(etAmount.getText())) {
            toastFail("数量不能为空！");
            return;
        }
        //日期判断
        if (goods.getFDateManager() == 1 && currentProduceDate == null) {
            toastFail(tvProduceDate.getHint());
            return;
        }
        if ((billType == 2221 || billType == 2222) && cbGift.isChecked() &&
                wQMustInputZpCause == 1 && TextUtils.isEmpty(tvGift.getText())) {
            toastFail("选择赠品类型");
            return;
        }
        // The modified flag is sent as 1 only when the price reached state 2. The attribute values
        // and production dates are sent empty when nothing is chosen.
        OkHttpHelper.request(Api.saveGoodsFromDetails(customerId, customerBranchId,
                itemId, goods.getFItemID(), billType, rowKey, currentGoodsAttr1 == null ? "" :
                        currentGoodsAttr1.getFValue1(), currentGoodsAttr2 == null ? "" :
                        currentGoodsAttr2.getFValue1(), currentGoodsUnitVo.getFUnitEntryID(),
                currentGoodsUnitVo.getFExchange(), stockId, cbNegative.isChecked() ? 1 : 0,
                TextUtils.isEmpty(etAmount.getText().toString().trim()) ? "0" :
                        etAmount.getText().toString().trim(),
                TextUtils.isEmpty(etPriceBefore.getTrimmedString()) ? "0" :
                        etPriceBefore.getTrimmedString(),
                TextUtils.isEmpty(etPriceRate.getTrimmedString()) ? "0" :
                        etPriceRate.getTrimmedString(),
                TextUtils.isEmpty(etPrice.getTrimmedString()) ? "0" :
                        etPrice.getTrimmedString(),
                TextUtils.isEmpty(etMoney.getTrimmedString()) ? "0" :
                        etMoney.getTrimmedString(),
                cbGift.isChecked() ? 1 : 0, tvGift.getText().toString(),
                goods.getFSdyhBillID(), etRemarks.getTrimmedString(),
                goods.getFUseHisprice(), goods.getFUseAuxPriceCacu(),
                billId, editPriceFlag == 2 ? 1 : 0, goods.getFPriceMemo(),
                currentProduceDate != null ? currentProduceDate.getFProduceDate() : "",
                currentProduceDate != null ? currentProduceDate.getFValidityDate() : ""
        ), new NetCallBack<ResponseVo>(mActivity) {
            @Override
            public void doSuccess(ResponseVo model) {
                // Marks the order as changed, closes the screen when the payload says so, and then
                // posts refresh events, which carry action "3" after a copy-add.
                OrderAct.isOrderChange = true;
                toastSuccess("保存成功！");
                if (goods.getFSaveClosePage() == 1) {
                    finish();
                }
                EventBusUtils.sendFilesRefresh(action, position, itemId + "", rowKey, filesTypeId + "");//更新商品列表
                EventBusUtils.sendOrderRefresh();
            }
        });
    }

    /**
     * After confirmation, the line gets a new row key, so the next save creates another row. Stock
     * is then refetched for that key and the quantity, remark, gift type and promotion id are
     * reset.
     */
    private void copyAdd() {
        ViewHelper.showConfirmDialog("是否复制新增？", mActivity, new ViewHelper.SimpleConfirmListener() {
            @Override
            public void confirm(TextView v) {
                goods.setFRowKey(UUID.randomUUID().toString());
                rowKey = goods.getFRowKey();
                OkHttpHelper.request(Api.getStockQty(
                        currentProduceDate != null ? currentProduceDate.getFProduceDate() : "",
                        currentProduceDate != null ? currentProduceDate.getFValidityDate() : "", rowKey,
                        itemId, billId, billType, customerId,
                        customerBranchId, currentGoodsUnitVo.getFUnitEntryID(), stockId),

                        new NetCallBack<ResponseVo<StockeyBean.StockeyData>>() {
                            @Override
                            public void doSuccess(ResponseVo<StockeyBean.StockeyData> model) {
                                goods.setFStockQty(model.getData().getFStockQty());
                                goods.setFAllStockQty(model.getData().getFAllStockQty());
                                goods.setFMaxQtyCheck(model.getData().getFMaxQtyCheck());
                                goods.setFSdyhBillID(0);
                                goods.setFSdyhMinQty(0);
                                llGift.setVisibility(goods.getFSdyhBillID() == 0 && goods.getFPreSendVisible() == 1 ? View.VISIBLE : View.GONE);
                                cbNegative.setVisibility(goods.getFSdyhBillID() == 0 && goods.getFNegativeVisible() == 1 ? View.VISIBLE : View.GONE);
                                initPriceGrant(goods.getFGrantEditPrice() == 1 && goods.getFSdyhBillID() == 0);
                                goods.setFShoppingQtyV("0");
                                // This write bypasses setAmount, so the quantity watcher runs
                                // normally for the zero quantity.
                                TextViewUtils.setTextZero2Empty(etAmount, "0");
                                etRemarks.setText(null);
                                tvGift.setText(null);
                                action = "3";
                                initStockDes();
                            }
                        });

            }
        });
    }

    /**
     * Applies a picker result. A new warehouse refetches stock, takes its stock quantity as the
     * quantity limit and resets the quantity to 0. A gift type also ticks the gift box.
     */
    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        FilesVo filesVo = (FilesVo) data.getSerializableExtra("object");
        switch (requestCode) {
            case 1001:
                stockId = filesVo.getFItemID();
                goods.setFStockID(stockId);
                goods.setFStockName(filesVo.getFName());
                tvStock.setText(filesVo.getFName());
                //更新库存
                OkHttpHelper.request(Api.getStockQty(currentProduceDate != null ? currentProduceDate.getFProduceDate() : ""
                        , currentProduceDate != null ? currentProduceDate.getFValidityDate() : "",
                        rowKey,
                        itemId, billId, billType, customerId,
                        customerBranchId, currentGoodsUnitVo.getFUnitEntryID(), stockId),

                        new NetCallBack<ResponseVo<StockeyBean.StockeyData>>() {
                            @Override
                            public void doSuccess(ResponseVo<StockeyBean.StockeyData> model) {
                                goods.setFStockQty(model.getData().getFStockQty());
                                goods.setFAllStockQty(model.getData().getFAllStockQty());
                                goods.setFMaxQtyCheck(model.getData().getFStockQty());
                                goods.setFShoppingQtyV("0");
                                TextViewUtils.setTextZero2Empty(etAmount, "0");
                                initStockDes();
                            }
                        });


                break;
            case 1002:
                cbGift.setChecked(true);
                tvGift.setText(filesVo.getFName());
                break;
        }

    }

    /**
     * Loads the batches for this line and warehouse and shows them in a dialog. Picking one sets
     * the batch, takes its stock as the quantity limit, and zeroes a quantity larger than it. For
     * example, 2 at exchange 12 is 24 base units, which exceeds a batch of 20, so the quantity
     * becomes "0".
     */
    private void showProduceDateDialog() {
        OkHttpHelper.request(Api.getproducedate(
                rowKey, customerId, customerBranchId, stockId, billType,
                billId, goods.getFItemID(), goods.getFStockXs()
        ), new NetCallBack<ResponseVo<List<GoodsDetailsVo.ProduceDate>>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<List<GoodsDetailsVo.ProduceDate>> model) {
                if (model.getData().size() == 0 && isFirstGetProduceDate) {
                    isFirstGetProduceDate = false;
                    return;
                }
                View view = View.inflate(mActivity, R.layout.dia_list_3_1, null);
                Dialog alertDialog = new AlertDialog.Builder(mActivity).create();
                alertDialog.setCanceledOnTouchOutside(true);
                alertDialog.show();
                alertDialog.getWindow().setContentView(view);
                alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                RecyclerView rvList = view.findViewById(R.id.rv_list);
                rvList.setLayoutManager(new LinearLayoutManager(mActivity));
                rvList.addItemDecoration(new DividerItemDecoration());
                final BaseAdapter<GoodsDetailsVo.ProduceDate> adapter = new BaseAdapter<GoodsDetailsVo.ProduceDate>(R.layout.item_table_3_4) {
                    @Override
                    protected void convert(BaseMyViewHolder helper, GoodsDetailsVo.ProduceDate item) {
                        helper.setText(R.id.tv_1, item.getFProduceDate())
                                .setText(R.id.tv_2, item.getFValidityDate())
                                .setText(R.id.tv_3, item.getFStockQtyTxt());
                    }
                };
                adapter.bindToRecyclerView(rvList);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        alertDialog.dismiss();
                        currentProduceDate = adapter.getData().get(i);
                        goods.setFMaxQtyCheck(currentProduceDate.getFStockQty());
                        tvProduceDate.setText(currentProduceDate.getFProduceDate());
                        if (string2BigDecimal0(etAmount.getText().toString())
                                .multiply(string2BigDecimal0(currentGoodsUnitVo.getFExchange()))
                                .doubleValue() > string2BigDecimal0(currentProduceDate.getFStockQty())
                                .doubleValue()) {
                            etAmount.setText("0");
                        }
                    }
                });
                adapter.setNewData(model.getData());
            }
        });
    }

    /**
     * The title stays empty here because initPageData fills it from FPageCaption.
     */
    @Override
    protected String getTitleStr() {
        return "";
    }

}
