/*
 * Looks up every view GoodsDetailsAct uses from one root view, stores each in the activity's
 * fields, and sends clicks on fifteen of them to the activity's single onViewClicked handler
 * through debouncing listeners. The base ListAct binding runs first, so the inherited fields are
 * already bound when this class starts its own lookups. Each clickable view is also kept in a
 * private field of this binding, so unbind can remove its listener later. unbind may run only once
 * per binding: it nulls every activity field set here, detaches the fifteen listeners and then
 * lets the base binding release its own views.
 */
package com.belralia.oms.ui.szx.module.files.Goods;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListAct_ViewBinding;
import com.belralia.oms.ui.szx.view.RoundImageView;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.view.radio.AutoRadioGroup;

public class GoodsDetailsAct_ViewBinding extends ListAct_ViewBinding {
    /**
     * Non-null from construction until the first unbind; unbind treats null as the marker that the
     * bindings were already cleared.
     */
    private GoodsDetailsAct target;

    /**
     * These fields hold the views that got a click listener in the constructor, including
     * ll_content_1 and ll_content_2, which have no activity field. They let unbind detach the
     * listeners after the activity's own fields have already been nulled.
     */
    private View llContentClickView;
    private View tvTopMoreClickView;
    private View ivTopMoreClickView;
    private View ivImgClickView;
    private View llUnitClickView;
    private View ibSubtractionClickView;
    private View ibAdditionClickView;
    private View tvPriceSellClickView;
    private View tvPriceSell1ClickView;
    private View tvGiftClickView;
    private View tvStockClickView;
    private View tvStockDetailsClickView;
    private View tvProduceDateClickView;
    private View llContent1ClickView;
    private View llContent2ClickView;

    /**
     * Uses the window's decor view as the root, which contains the whole inflated layout, so
     * setContentView must already have run or the required lookups below throw.
     */
    public GoodsDetailsAct_ViewBinding(GoodsDetailsAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required. A missing id makes the library throw IllegalStateException,
     * and the message includes the quoted description string. A view of the wrong class fails the
     * cast the same way. So if a layout change drops or retypes one of these ids, the error
     * appears at bind time instead of as a later null field. target is final because each
     * anonymous listener captures it.
     */
    public GoodsDetailsAct_ViewBinding(final GoodsDetailsAct target, View source) {
        super(target, source);

        this.target = target;

        // Reused for each clickable view, in four steps: the view is fetched untyped, cast into
        // the activity field, remembered in this binding's click-view field for unbind, and then
        // given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onViewClicked'");
        target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        llContentClickView = view;
        // The debouncing listener drops a click that arrives before an earlier debounced click has
        // finished on the main thread, so a fast double tap does not call onViewClicked twice. The
        // handler receives the tapped view itself, so it has to tell the fifteen sources apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'tvTopMore' and method 'onViewClicked'");
        target.tvTopMore = Utils.castView(view, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
        tvTopMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top_more, "field 'ivTopMore' and method 'onViewClicked'");
        target.ivTopMore = Utils.castView(view, R.id.iv_top_more, "field 'ivTopMore'", TextView.class);
        ivTopMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
        target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", RoundImageView.class);
        ivImgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views like this one are bound in one typed lookup and get no listener, so
        // the activity never receives clicks on them through this binding.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
        target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", AppCompatTextView.class);
        target.llPromotion = Utils.findRequiredViewAsType(source, R.id.ll_promotion, "field 'llPromotion'", LinearLayout.class);
        target.tvGoodsInfoTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_title_1, "field 'tvGoodsInfoTitle1'", AppCompatTextView.class);
        // Both goods info groups and the unit group are cast to the app's AutoRadioGroup, so the
        // layout must declare that class for these ids or the cast throws.
        target.rgGoodsInfo1 = Utils.findRequiredViewAsType(source, R.id.rg_goods_info_1, "field 'rgGoodsInfo1'", AutoRadioGroup.class);
        target.llGoodsInfo1 = Utils.findRequiredViewAsType(source, R.id.ll_goods_info_1, "field 'llGoodsInfo1'", LinearLayout.class);
        target.tvGoodsInfoTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_title_2, "field 'tvGoodsInfoTitle2'", AppCompatTextView.class);
        target.rgGoodsInfo2 = Utils.findRequiredViewAsType(source, R.id.rg_goods_info_2, "field 'rgGoodsInfo2'", AutoRadioGroup.class);
        target.llGoodsInfo2 = Utils.findRequiredViewAsType(source, R.id.ll_goods_info_2, "field 'llGoodsInfo2'", LinearLayout.class);
        target.rgUnit = Utils.findRequiredViewAsType(source, R.id.rg_unit, "field 'rgUnit'", AutoRadioGroup.class);
        // ll_unit gets its own click listener, separate from the rgUnit group bound just above,
        // which gets none.
        view = Utils.findRequiredView(source, R.id.ll_unit, "field 'llUnit' and method 'onViewClicked'");
        target.llUnit = Utils.castView(view, R.id.ll_unit, "field 'llUnit'", LinearLayout.class);
        llUnitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cbNegative = Utils.findRequiredViewAsType(source, R.id.cb_negative, "field 'cbNegative'", CheckBox.class);
        // The subtraction and addition buttons both report to the same onViewClicked, which must
        // distinguish them by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.ib_subtraction, "field 'ibSubtraction' and method 'onViewClicked'");
        target.ibSubtraction = Utils.castView(view, R.id.ib_subtraction, "field 'ibSubtraction'", AppCompatImageButton.class);
        ibSubtractionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // etAmount is a plain EditText with no listener, unlike the XEditText price and money
        // inputs below.
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ib_addition, "field 'ibAddition' and method 'onViewClicked'");
        target.ibAddition = Utils.castView(view, R.id.ib_addition, "field 'ibAddition'", AppCompatImageButton.class);
        ibAdditionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCurrentUnit = Utils.findRequiredViewAsType(source, R.id.tv_current_unit, "field 'tvCurrentUnit'", AppCompatTextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
        target.tvAmountTip = Utils.findRequiredViewAsType(source, R.id.tv_amount_tip, "field 'tvAmountTip'", TextView.class);
        target.tvPriceTip = Utils.findRequiredViewAsType(source, R.id.tv_price_tip, "field 'tvPriceTip'", TextView.class);
        target.tvPriceMemo = Utils.findRequiredViewAsType(source, R.id.tv_price_memo, "field 'tvPriceMemo'", TextView.class);
        // The price, rate, price, money and remarks inputs are cast to the app's XEditText. The
        // layout's class for each of these ids must match, or binding fails.
        target.etPriceBefore = Utils.findRequiredViewAsType(source, R.id.et_price_before, "field 'etPriceBefore'", XEditText.class);
        target.etPriceRate = Utils.findRequiredViewAsType(source, R.id.et_price_rate, "field 'etPriceRate'", XEditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", XEditText.class);
        target.tvPriceHistory = Utils.findRequiredViewAsType(source, R.id.tv_price_history, "field 'tvPriceHistory'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", XEditText.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_price_sell, "field 'tvPriceSell' and method 'onViewClicked'");
        target.tvPriceSell = Utils.castView(view, R.id.tv_price_sell, "field 'tvPriceSell'", TextView.class);
        tvPriceSellClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_price_sell_1, "field 'tvPriceSell1' and method 'onViewClicked'");
        target.tvPriceSell1 = Utils.castView(view, R.id.tv_price_sell_1, "field 'tvPriceSell1'", TextView.class);
        tvPriceSell1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPriceSellValue = Utils.findRequiredViewAsType(source, R.id.tv_price_sell_value, "field 'tvPriceSellValue'", TextView.class);
        // The gift checkbox itself gets no click listener. Only the tvGift label below is routed
        // to onViewClicked.
        target.cbGift = Utils.findRequiredViewAsType(source, R.id.cb_gift, "field 'cbGift'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_gift, "field 'tvGift' and method 'onViewClicked'");
        target.tvGift = Utils.castView(view, R.id.tv_gift, "field 'tvGift'", TextView.class);
        tvGiftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", XEditText.class);
        // svParent is cast to the AndroidX NestedScrollView, so the layout must use that class for
        // sv_parent.
        target.svParent = Utils.findRequiredViewAsType(source, R.id.sv_parent, "field 'svParent'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_stock, "field 'tvStock' and method 'onViewClicked'");
        target.tvStock = Utils.castView(view, R.id.tv_stock, "field 'tvStock'", TextView.class);
        tvStockClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'tvStockName'", TextView.class);
        target.tvStockNameAll = Utils.findRequiredViewAsType(source, R.id.tv_stock_name_all, "field 'tvStockNameAll'", TextView.class);
        target.tvStockDes = Utils.findRequiredViewAsType(source, R.id.tv_stock_des, "field 'tvStockDes'", TextView.class);
        target.tvStockDesAll = Utils.findRequiredViewAsType(source, R.id.tv_stock_des_all, "field 'tvStockDesAll'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_stock_details, "field 'tvStockDetails' and method 'onViewClicked'");
        target.tvStockDetails = Utils.castView(view, R.id.tv_stock_details, "field 'tvStockDetails'", TextView.class);
        tvStockDetailsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
        target.llStock = Utils.findRequiredViewAsType(source, R.id.ll_stock, "field 'llStock'", LinearLayout.class);
        target.llProduceDate = Utils.findRequiredViewAsType(source, R.id.ll_produce_date, "field 'llProduceDate'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_produce_date, "field 'tvProduceDate' and method 'onViewClicked'");
        target.tvProduceDate = Utils.castView(view, R.id.tv_produce_date, "field 'tvProduceDate'", TextView.class);
        tvProduceDateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llStockQty = Utils.findRequiredViewAsType(source, R.id.ll_stock_qty, "field 'llStockQty'", LinearLayout.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvTopCenter = Utils.findRequiredViewAsType(source, R.id.tv_top_center, "field 'tvTopCenter'", TextView.class);
        // The three head radio buttons and their group are bound without any listener here.
        target.rbSell = Utils.findRequiredViewAsType(source, R.id.rb_sell, "field 'rbSell'", RadioButton.class);
        target.rbOut = Utils.findRequiredViewAsType(source, R.id.rb_out, "field 'rbOut'", RadioButton.class);
        target.rbIn = Utils.findRequiredViewAsType(source, R.id.rb_in, "field 'rbIn'", RadioButton.class);
        target.rgHead = Utils.findRequiredViewAsType(source, R.id.rg_head, "field 'rgHead'", RadioGroup.class);
        target.llPriceFoot = Utils.findRequiredViewAsType(source, R.id.ll_price_foot, "field 'llPriceFoot'", LinearLayout.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
        // ll_content_1 and ll_content_2 have no field in the activity. Only their click handler is
        // wired, which is why the description string names just the method.
        view = Utils.findRequiredView(source, R.id.ll_content_1, "method 'onViewClicked'");
        llContent1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_content_2, "method 'onViewClicked'");
        llContent2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The order matters. The guard and the clearing of this.target come first, so a repeated call
     * fails before touching anything. Then the activity's fields are nulled and the listeners are
     * detached through the saved views. super.unbind runs last and releases the base class's
     * bindings.
     */
    @Override
    public void unbind() {
        GoodsDetailsAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point any activity code that reads these fields gets null, so use after
        // unbind must be guarded in the activity.
        target.llContent = null;
        target.tvTopMore = null;
        target.ivTopMore = null;
        target.ivImg = null;
        target.tvName = null;
        target.tvMemo = null;
        target.llPromotion = null;
        target.tvGoodsInfoTitle1 = null;
        target.rgGoodsInfo1 = null;
        target.llGoodsInfo1 = null;
        target.tvGoodsInfoTitle2 = null;
        target.rgGoodsInfo2 = null;
        target.llGoodsInfo2 = null;
        target.rgUnit = null;
        target.llUnit = null;
        target.cbNegative = null;
        target.ibSubtraction = null;
        target.etAmount = null;
        target.ibAddition = null;
        target.tvCurrentUnit = null;
        target.tvAmount = null;
        target.tvAmountTip = null;
        target.tvPriceTip = null;
        target.tvPriceMemo = null;
        target.etPriceBefore = null;
        target.etPriceRate = null;
        target.etPrice = null;
        target.tvPriceHistory = null;
        target.etMoney = null;
        target.tvUnit = null;
        target.tvPriceSell = null;
        target.tvPriceSell1 = null;
        target.tvPriceSellValue = null;
        target.cbGift = null;
        target.tvGift = null;
        target.etRemarks = null;
        target.svParent = null;
        target.tvStock = null;
        target.tvStockName = null;
        target.tvStockNameAll = null;
        target.tvStockDes = null;
        target.tvStockDesAll = null;
        target.tvStockDetails = null;
        target.llDiscount = null;
        target.llPrice = null;
        target.llMoney = null;
        target.llGift = null;
        target.llStock = null;
        target.llProduceDate = null;
        target.tvProduceDate = null;
        target.llStockQty = null;
        target.ivStatus = null;
        target.tvTopCenter = null;
        target.rbSell = null;
        target.rbOut = null;
        target.rbIn = null;
        target.rgHead = null;
        target.llPriceFoot = null;
        target.tv5 = null;

        // Listeners are removed through the saved views, not the activity's fields, since those
        // fields were just set to null. Each anonymous listener holds the activity, so leaving it
        // attached would keep the activity reachable from the view.
        llContentClickView.setOnClickListener(null);
        llContentClickView = null;
        tvTopMoreClickView.setOnClickListener(null);
        tvTopMoreClickView = null;
        ivTopMoreClickView.setOnClickListener(null);
        ivTopMoreClickView = null;
        ivImgClickView.setOnClickListener(null);
        ivImgClickView = null;
        llUnitClickView.setOnClickListener(null);
        llUnitClickView = null;
        ibSubtractionClickView.setOnClickListener(null);
        ibSubtractionClickView = null;
        ibAdditionClickView.setOnClickListener(null);
        ibAdditionClickView = null;
        tvPriceSellClickView.setOnClickListener(null);
        tvPriceSellClickView = null;
        tvPriceSell1ClickView.setOnClickListener(null);
        tvPriceSell1ClickView = null;
        tvGiftClickView.setOnClickListener(null);
        tvGiftClickView = null;
        tvStockClickView.setOnClickListener(null);
        tvStockClickView = null;
        tvStockDetailsClickView.setOnClickListener(null);
        tvStockDetailsClickView = null;
        tvProduceDateClickView.setOnClickListener(null);
        tvProduceDateClickView = null;
        // These two views can be reached only through the saved references, because no activity
        // field ever held them.
        llContent1ClickView.setOnClickListener(null);
        llContent1ClickView = null;
        llContent2ClickView.setOnClickListener(null);
        llContent2ClickView = null;

        // Runs last, so the base binding clears its own fields only after every subclass field and
        // listener is gone.
        super.unbind();
    }
}
