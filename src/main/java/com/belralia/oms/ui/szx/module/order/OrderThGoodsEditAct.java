/*
 * Screen for editing the return quantity of one goods line of an order. It receives the goods and
 * its quantity record through the launching Intent and splits the current return quantity into one
 * input row per unit, largest unit first. As the user types, it keeps the remaining quantity, the
 * total and the amount in step. Every row stores its exchange ratio as its EditText tag, so getSum
 * can convert all rows back to base units. That sum drives the over-limit check, the amount shown
 * and the value sent on submit, and a successful save hands the two positions back to the caller.
 */
package com.belralia.oms.ui.szx.module.order;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionEntryEditAct;
import com.belralia.oms.ui.szx.module.distribution.simple.KeyboardUtils;
import com.belralia.oms.ui.szx.module.order.vo.OrderVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.utils.yzfutils.KeyBoardUtil;

import java.math.BigDecimal;

public class OrderThGoodsEditAct extends BaseAct {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_packages)
    TextView tvPackages;
    @BindView(R.id.tv_qty)
    TextView tvQty;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_qty_th)
    TextView tvQtyTh;
    @BindView(R.id.tv_price_th)
    TextView tvPriceTh;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.sv_parent)
    ScrollView svParent;
    @BindView(R.id.KeyboardView)
    KeyboardView KeyboardView;
    private OrderVo.ThGoods goods;
    private OrderVo.ThGoodsQty goodsQty;
    /**
     * Positions given by the caller and returned unchanged in the result Intent, so the caller can
     * find the edited row.
     */
    private int itemPosition;
    private int itemQtyPosition;
    private int orderId;
    private int orderBranchId;
    /**
     * Drives the in-page KeyboardView. It is created in onCreate before any row is added, because
     * every row's focus listener uses it.
     */
    private KeyboardUtils keyboardUtils;

    /**
     * Starts this screen for a result. The caller gets RESULT_OK with itemPosition and
     * itemQtyPosition only after the save succeeds. goods and goodsQty are read back in onCreate
     * as Serializable extras.
     */
    public static void action(int orderId, int orderBranchId,int itemPosition, int itemQtyPosition, OrderVo.ThGoods goods, OrderVo.ThGoodsQty goodsQty, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, OrderThGoodsEditAct.class);
        intent.putExtra("itemPosition", itemPosition);
        intent.putExtra("itemQtyPosition", itemQtyPosition);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderBranchId", orderBranchId);
        intent.putExtra("goods", goods);
        intent.putExtra("goodsQty", goodsQty);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_order_th_goods_edit;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "输入数量";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both objects are used below without a null check, so the screen must be launched with
        // both extras present.
        goods = (OrderVo.ThGoods) getIntent().getSerializableExtra("goods");
        goodsQty = (OrderVo.ThGoodsQty) getIntent().getSerializableExtra("goodsQty");
        itemPosition = getIntent().getIntExtra("itemPosition", 0);
        itemQtyPosition = getIntent().getIntExtra("itemQtyPosition", 0);
        orderId = getIntent().getIntExtra("orderId", 0);
        orderBranchId = getIntent().getIntExtra("orderBranchId", 0);

        ImgLoad.loadImg(goods.getFImageUrl(), ivImg, R.mipmap.ic_files_default);
        tvName.setText(goods.getFName());
        tvPackages.setText(goods.getFPackages());
        tvQty.setText(goodsQty.getFunThQty());
        tvPriceTh.setText(goodsQty.getFPrice());
        tvQtyTh.setText(goodsQty.getFcurThQty());

        keyboardUtils=new KeyboardUtils(KeyboardView);

        //按大单位到小单位拆分当前退货数量
        BigDecimal ofcQtyThV = BigDecimalUtils.string2BigDecimal0(goodsQty.getFcurThQtyV());
        String currentUnitQtyV;
        // Each unit level that is present takes as many whole units as fit and leaves the rest for
        // the next level. For example, a quantity of 27 with FEx3 12 and FEx2 2 gives a Fu3 row of
        // 2 (3 left), a Fu2 row of 1 (1 left), then 1 in the base unit.
        if (!TextUtils.isEmpty(goods.getFu3())) {
            currentUnitQtyV = getCurrentUnitQty(ofcQtyThV, goods.getFEx3());
            ofcQtyThV = ofcQtyThV.subtract(BigDecimalUtils.string2BigDecimal0(currentUnitQtyV).multiply(BigDecimalUtils.string2BigDecimal0(goods.getFEx3())));
            initUnit(goods.getFu3(), goods.getFEx3(), currentUnitQtyV);
        }
        if (!TextUtils.isEmpty(goods.getFu2())) {
            currentUnitQtyV = getCurrentUnitQty(ofcQtyThV, goods.getFEx2());
            ofcQtyThV = ofcQtyThV.subtract(BigDecimalUtils.string2BigDecimal0(currentUnitQtyV).multiply(BigDecimalUtils.string2BigDecimal0(goods.getFEx2())));
            initUnit(goods.getFu2(), goods.getFEx2(), currentUnitQtyV);
        }
        // The base unit always gets the last row, with ratio 1, so whatever the larger units leave
        // lands here. Rows are appended top to bottom in this order.
        currentUnitQtyV = getCurrentUnitQty(ofcQtyThV, "1");
        initUnit(goods.getFUnitName(), "1", currentUnitQtyV);

        // Shows the amount for the starting quantities before any edit.
        initAmount();
    }

    @OnClick(R.id.tv_submit)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // Sends the getSum base-unit total as a plain string, together with the original
                // row's ids, exchange, price and flags. Nothing is returned to the caller unless
                // the request succeeds.
                OkHttpHelper.request(Api.thSaveQty(orderId, orderBranchId, goodsQty.getFRowId(), goods.getFItemId(),
                        goodsQty.getFUnitEntryId(), goodsQty.getFExchange(), getSum().toPlainString(), goodsQty.getFPriceV(), goodsQty.getFUseAuxPrice(), goodsQty.getFPreSend()), new NetCallBack<ResponseVo>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo responseVo) {
                        Intent intent = new Intent();
                        intent.putExtra("itemPosition", itemPosition);
                        intent.putExtra("itemQtyPosition", itemQtyPosition);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                break;
        }
    }

    /**
     * Returns the whole number of ex-sized units in v as a string. divideAndRemainder gives the
     * integral quotient and intValue keeps only its int part; for example, v 7.5 and ex 2 give
     * "3".
     */
    public static String getCurrentUnitQty(BigDecimal v, String ex) {
        BigDecimal[] divideAndRemainder = v.divideAndRemainder(BigDecimalUtils.string2BigDecimal1(ex));
        return "" + divideAndRemainder[0].intValue();
    }

    /**
     * Multiplies each row's entered number by the ratio held in its tag and adds the results,
     * giving the total in base units. For example, rows 2, 1 and 1 with ratios 12, 2 and 1 give 24
     * + 2 + 1 = 27.
     */
    protected BigDecimal getSum() {
        BigDecimal amountSum = new BigDecimal(0);
        for (int i = 0; i < llEdit.getChildCount(); i++) {
            EditText editText = llEdit.getChildAt(i).findViewById(R.id.et_amount);
            BigDecimal rowBaseQty = BigDecimalUtils.string2BigDecimal0(editText.getText().toString())
                    .multiply(BigDecimalUtils.string2BigDecimal0(editText.getTag().toString()));
            amountSum = amountSum.add(rowBaseQty);
        }
        return amountSum;
    }

    /**
     * Inflates one unit row, appends it to llEdit and wires its keyboard, text check and
     * minus/plus buttons. The text listener is attached only after the starting quantity is set,
     * so filling in that value does not run the over-limit check.
     */
    private void initUnit(String unitName, String ex, String qty) {
        View unitItem = View.inflate(mActivity, R.layout.item_order_th_goods_edit_unit, null);
        llEdit.addView(unitItem);
        TextView tv_head = unitItem.findViewById(R.id.tv_head);
        TextView tv_unit = unitItem.findViewById(R.id.tv_unit);
        TextView tv_sub = unitItem.findViewById(R.id.tv_sub);
        TextView tv_add = unitItem.findViewById(R.id.tv_add);
        XEditText et_amount = unitItem.findViewById(R.id.et_amount);
        KeyBoardUtil.hideSoftInputMethod(mActivity,et_amount);

        et_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    keyboardUtils.showKey(et_amount);
                    // Posted so the scroll runs after the current layout pass, once the keyboard
                    // has been shown.
                    svParent.post(new Runnable() {
                        @Override
                        public void run() {
                            svParent.scrollBy( 0,  DimenUtils.dp2px(200));
                        }
                    });
                }else{
                   KeyboardView.setVisibility(View.GONE);
                }
            }
        });

        // The ratio that getSum reads back for this row.
        et_amount.setTag(ex);
        tv_unit.setText(unitName + "数");
        et_amount.resetTextZero2Empty(qty);
        et_amount.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            // Text before the change, kept so an over-limit edit can be undone.
            private String beforeStr;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                BigDecimal amountSum = getSum();
                // Remaining returnable quantity in base units, measured against FunThQtyV. For
                // example, with 30 returnable, a total of 27 leaves 3. A total of 33 gives -3,
                // which restores the previous text and shows a toast instead of updating the
                // labels.
                BigDecimal unCompleteAmount = BigDecimalUtils.string2BigDecimal0(goodsQty.getFunThQtyV()).subtract(amountSum);
                if (unCompleteAmount.doubleValue() < 0) {
                    et_amount.resetTextZero2Empty(beforeStr);
                    toastFail("超过可退数量");
                } else {
                    // Both labels are built from base-unit values through getQtyDes, using the
                    // goods' base unit name.
                    tvQty.setText(DistributionEntryEditAct.getQtyDes(unCompleteAmount.toPlainString(), goods, goods.getFUnitName()));
                    tvQtyTh.setText(DistributionEntryEditAct.getQtyDes(amountSum.toPlainString(), goods, goods.getFUnitName()));
                    initAmount();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes one off this row and clamps the result at zero.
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
                // Adds one to this row. There is no upper bound here.
                TextViewUtils.setTextZero2Empty(et_amount, BigDecimalUtils.string2BigDecimal0(et_amount.getText().toString()).add(new BigDecimal(1)).toPlainString());
            }
        });
        tv_head.setText("退货数量：");
        // Only the first row added, the largest unit present, shows the header. Later rows use
        // INVISIBLE so they keep its space.
        tv_head.setVisibility(llEdit.getChildCount() == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    protected BigDecimal getUnCompleteAmount() {
        // Base-unit quantity still open against FQtyV after the current rows.
        return BigDecimalUtils.string2BigDecimal0(goodsQty.getFQtyV()).subtract(getSum());
    }

    /**
     * The amount is price times the base-unit total, rounded half-up to 2 decimals. With the
     * aux-price flag at 1, the product is also divided by FExchange: price 12, total 27 and
     * exchange 12 give 27.00. Otherwise the same inputs give 324.00.
     */
    private void initAmount() {
        String amount;
        if (goodsQty.getFUseAuxPrice() == 1) {// 1:辅助单位价格，需按换算率折算
            amount = BigDecimalUtils.string2BigDecimal0(goodsQty.getFPriceV()).multiply(getSum())
                    .divide(BigDecimalUtils.string2BigDecimal1(goodsQty.getFExchange()), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } else {
            amount = BigDecimalUtils.string2BigDecimal0(goodsQty.getFPriceV()).multiply(getSum()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        }
        tvAmount.setText("¥" + BigDecimalUtils.getFormat(amount));
    }


}
