/*
 * Lets the user edit the counted quantity of one inventory item, split across its packing units
 * and, when production dates are tracked, across several dated rows. initPage loads the item with
 * pdgetEditQty into goods and fills the list with its quantity rows. The adapter's convert builds
 * one number editor per unit through initUnit, and every edit writes the row's total back and
 * refreshes the summary through initSum. Submitting posts every row with pdEditQty and returns the
 * server's item list to the caller as the activity result.
 */
package com.belralia.oms.ui.szx.module.inventory;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.distribution.simple.KeyboardUtils;
import com.belralia.oms.ui.szx.module.inventory.vo.InventoryDetailsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;
import com.belralia.oms.utils.yzfutils.KeyBoardUtil;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each list row is one GoodsUnit quantity entry, and goods must be loaded before any row is bound,
 * since convert reads its unit names and factors.
 */
public class DetailsGoodsEditAct extends ListAct<BaseAdapter<InventoryDetailsVo.GoodsUnit>> {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_stock_qty)
    TextView tvStockQty;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_less)
    TextView tvLess;
    @BindView(R.id.sv_parent)
    NestedScrollView svParent;
    @BindView(R.id.KeyboardView)
    KeyboardView KeyboardView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * These ids come from the launching intent, default to 0 when missing, and are sent unchanged
     * to both the load and the submit request.
     */
    private int orderId;
    private int inventoryId;
    private int itemId;
    private KeyboardUtils keyboardUtils;
    /**
     * Null until the pdgetEditQty response arrives; convert, initSum, getQtyDes and the click
     * handlers all read it without a null check.
     */
    protected InventoryDetailsVo.Goods goods;
    /**
     * Only passed through to pdEditQty on submit.
     */
    private int _frompdbillPage;


    /**
     * Must be started for a result: on a successful submit this screen finishes with RESULT_OK and
     * an "itemList" extra.
     */
    public static void action(int orderId, int inventoryId, int itemId, int _frompdbillPage, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, DetailsGoodsEditAct.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("inventoryId", inventoryId);
        intent.putExtra("itemId", itemId);
        intent.putExtra("_frompdbillPage", _frompdbillPage);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig();
    }

    /**
     * Labels the top-bar action "提交"; tapping it reaches the R.id.tv_top_more branch of
     * onViewClicked.
     */
    @Override
    protected int isShowMoreText() {
        setShowMoreText("提交");
        return 1;
    }

    @Override
    protected BaseAdapter<InventoryDetailsVo.GoodsUnit> initAdapter() {
        return new BaseAdapter<InventoryDetailsVo.GoodsUnit>(R.layout.item_inventory_details_goods_edit_unit) {
            @Override
            protected void convert(BaseMyViewHolder helper, InventoryDetailsVo.GoodsUnit item) {
                TextView tvDel = helper.getView(R.id.tv_del);
                TextViewUtils.setTextViewUnderLine(tvDel);
                // The first row has no delete link, so at least one quantity row always stays in
                // the adapter.
                tvDel.setVisibility(helper.getAdapterPosition() == 0 ? View.INVISIBLE : View.VISIBLE);
                LinearLayout llEdit = helper.getView(R.id.ll_edit);
                llEdit.removeAllViews();
                LinearLayout llDate = helper.getView(R.id.ll_date);
                LinearLayout llStock = helper.getView(R.id.ll_stock);
                // The production date and stock fields are shown only when
                // goods.getFProduceDateMan() is 1, the same flag that adds the footer and makes
                // the date mandatory on submit.
                if (goods.getFProduceDateMan() == 1) {
                    llDate.setVisibility(View.VISIBLE);
                    llStock.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_date, item.getFProduceDate()).setText(R.id.tv_stock, item.getFkc());
                } else {
                    llDate.setVisibility(View.GONE);
                    llStock.setVisibility(View.GONE);
                }
                // FpdV holds the row's total in base units; it is split greedily into whole larger
                // units, and whatever is left goes to the base unit.
                BigDecimal data = BigDecimalUtils.string2BigDecimal0(item.getFpdV());
                // split the quantity from the largest unit down to the base unit
                String keyQty;
                // Example: FpdV 27 with Fe3 12 gives keyQty "2", and data drops to 27 - 2*12 = 3.
                // Fu2 is split the same way when it is set, and the base unit then gets "3".
                if (!TextUtils.isEmpty(goods.getFu3())) {
                    keyQty = getCurrentUnitQty(data, goods.getFe3());
                    data = data.subtract(BigDecimalUtils.string2BigDecimal0(keyQty).multiply(BigDecimalUtils.string2BigDecimal0(goods.getFe3())));
                    initUnit(goods.getFu3(), goods.getFe3(), keyQty, item, llEdit);
                }
                if (!TextUtils.isEmpty(goods.getFu2())) {
                    keyQty = getCurrentUnitQty(data, goods.getFe2());
                    data = data.subtract(BigDecimalUtils.string2BigDecimal0(keyQty).multiply(BigDecimalUtils.string2BigDecimal0(goods.getFe2())));
                    initUnit(goods.getFu2(), goods.getFe2(), keyQty, item, llEdit);
                }
                // The base unit always gets an editor, with factor "1", and it comes last, so
                // editors run from the largest unit to the smallest.
                keyQty = getCurrentUnitQty(data, "1");
                initUnit(goods.getFu1(), "1", keyQty, item, llEdit);
                helper.addOnClickListener(R.id.tv_date).addOnClickListener(R.id.tv_del);
            }
        };
    }

    /**
     * Inflates one unit editor and appends it to llEdit. The EditText's tag holds the unit's
     * factor in base units, which is what the row's total is rebuilt from.
     */
    private void initUnit(String unit, String keyUnit, String keyQty, InventoryDetailsVo.GoodsUnit goodsUnit, LinearLayout llEdit) {
        View view = View.inflate(mActivity, R.layout.item_distribution_bill_entry_edit, null);
        TextView tvHead = view.findViewById(R.id.tv_head);
        TextView tvUnit = view.findViewById(R.id.tv_unit);
        TextView tvSub = view.findViewById(R.id.tv_sub);
        TextView tvAdd = view.findViewById(R.id.tv_add);
        LinearLayout llAmount = view.findViewById(R.id.ll_amount);
        // Forces wrap_content height on the amount block so the inflated layout's fixed height
        // does not apply inside the list row.
        ViewGroup.LayoutParams layoutParams = llAmount.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        llAmount.setLayoutParams(layoutParams);
        tvUnit.setText(unit + "数");
        XEditText et_amount = view.findViewById(R.id.et_amount);
        KeyBoardUtil.hideSoftInputMethod(mActivity, et_amount);
        // Input comes from the in-page KeyboardView through keyboardUtils. Focus shows it and
        // losing focus hides it, which is why the back key and ll_content clicks move focus to
        // llContent.
        et_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    keyboardUtils.showKey(et_amount);
                    // Posted so the scroll happens after the keyboard becomes visible, keeping the
                    // focused editor above it.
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
        // The factor as a string ("12", or "1" for the base unit); onTextChanged multiplies each
        // editor's value by its tag.
        et_amount.setTag(keyUnit);
        //点击减号
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minus never goes below zero: an empty field reads as 0, and 0 - 1 is clamped
                // back to 0.
                BigDecimal qty = BigDecimalUtils.string2BigDecimal0(et_amount.getText().toString()).subtract(new BigDecimal(1));
                if (qty.doubleValue() < 0) {
                    qty = new BigDecimal(0);
                }
                TextViewUtils.setTextZero2Empty(et_amount, qty.toPlainString());
            }
        });

        //点击添加号
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BigDecimal qty = BigDecimalUtils.string2BigDecimal0(et_amount.getText().toString()).add(new BigDecimal(1));
                TextViewUtils.setTextZero2Empty(et_amount, qty.toPlainString());
            }
        });

        // The initial value is set before the change listener is attached, so filling the editor
        // does not write FpdV back or trigger initSum.
        et_amount.setOnXTextChangeListener(null);
        TextViewUtils.setTextZero2Empty(et_amount, keyQty);
        et_amount.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the row total from every editor in this row, not just the edited one.
                // Example: 2 at factor 12 plus 3 at factor 1 gives 27, which is stored as FpdV.
                BigDecimal bigDecimal = new BigDecimal(0);
                for (int i = 0; i < llEdit.getChildCount(); i++) {
                    EditText et_amount = llEdit.getChildAt(i).findViewById(R.id.et_amount);
                    bigDecimal = bigDecimal.add(BigDecimalUtils.string2BigDecimal0(et_amount.getText().toString()).multiply(BigDecimalUtils.string2BigDecimal0(et_amount.getTag().toString())));
                }
                goodsUnit.setFpdV(bigDecimal.toEngineeringString());
                initSum();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvHead.setText("盘点数量：");
        // Only the first editor in a row shows the "盘点数量：" heading; later ones keep its space but
        // hide it, so the inputs stay aligned.
        tvHead.setVisibility(llEdit.getChildCount() == 0 ? View.VISIBLE : View.INVISIBLE);
        llEdit.addView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initPage and before any row is bound, because every editor's focus
        // listener calls keyboardUtils.showKey.
        keyboardUtils = new KeyboardUtils(KeyboardView);
        _frompdbillPage = getIntent().getIntExtra("_frompdbillPage", 0);
        orderId = getIntent().getIntExtra("orderId", 0);
        inventoryId = getIntent().getIntExtra("inventoryId", 0);
        itemId = getIntent().getIntExtra("itemId", 0);
        initPage();
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InventoryDetailsVo.GoodsUnit goodsUnit = listAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_date: {
                        // Opens the picker on the row's current date in yyyy-MM-dd format. The
                        // chosen date is stored in the same format, and the row is rebound to show
                        // it.
                        PickerTimeUtil.initTimePickerView(mActivity, goodsUnit.getFProduceDate(), "yyyy-MM-dd", new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                goodsUnit.setFProduceDate(TimeUtils.date2DateStr(date, "yyyy-MM-dd"));
                                listAdapter.notifyItemChanged(position);
                            }
                        }).show();
                        break;
                    }
                    case R.id.tv_del: {
                        // The dialog's first argument depends on whether the row already has a
                        // production date. Confirming removes the row and recomputes the summary.
                        ViewHelper.showConfirmDialog(!TextUtils.isEmpty(goodsUnit.getFProduceDate()), "是否删除当前生产日期？", mActivity, new ViewHelper.SimpleConfirmListener() {
                            @Override
                            public void confirm(TextView tv) {
                                listAdapter.remove(position);
                                initSum();
                            }
                        });
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void initPage() {
        // Loads the item and its quantity rows. Everything that reads goods starts working only
        // after this succeeds.
        OkHttpHelper.request(Api.pdgetEditQty(inventoryId, orderId, itemId), new NetCallBack<ResponseVo<InventoryDetailsVo.Goods>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<InventoryDetailsVo.Goods> vo) {
                goods = vo.getData();
                ImgLoad.loadImg(goods.getFImageUrl(), ivImg, R.mipmap.ic_files_default);
                tvName.setText(goods.getFName());
                tvCode.setText(goods.getFBarCode() + "   " + goods.getFPackages());
                // Hands the server's quantity list to the list; initSum and submit later iterate
                // goods.getQtylist(), not listAdapter.getData().
                initData(vo.getData().getQtylist());
                // With dated rows, a footer lets the user add an empty GoodsUnit row for another
                // production date.
                if (goods.getFProduceDateMan() == 1) {
                    View footer = View.inflate(mActivity, R.layout.item_inventory_details_goods_edit_unit_foot, null);
                    footer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addData(new InventoryDetailsVo.GoodsUnit());
                        }
                    });
                    listAdapter.addFooterView(footer);
                }
                initSum();
            }
        });
    }

    /**
     * Sums the stock (FkcV) and counted (FpdV) base-unit quantities over all rows and shows each
     * total, plus the difference, in unit breakdown form.
     */
    private void initSum() {
        BigDecimal stockSum = new BigDecimal(0);
        BigDecimal sum = new BigDecimal(0);
        for (int i = 0; i < goods.getQtylist().size(); i++) {
            InventoryDetailsVo.GoodsUnit data = goods.getQtylist().get(i);
            stockSum = stockSum.add(BigDecimalUtils.string2BigDecimal0(data.getFkcV()));
            sum = sum.add(BigDecimalUtils.string2BigDecimal0(data.getFpdV()));
        }
        tvStockQty.setText(getQtyDes(stockSum.toEngineeringString()));
        tvSum.setText(getQtyDes(sum.toEngineeringString()));
        // The difference is counted minus stock, so a shortfall is negative. Example: stock 30 and
        // counted 27 gives -3.
        tvLess.setText(getQtyDes(sum.subtract(stockSum).toEngineeringString()));
    }

    /**
     * Returns the whole number of lessData-sized units contained in Qty, or null when that number
     * is 0 or less. Example: Qty 27, lessData "12" gives "2"; Qty 5, lessData "12" gives null.
     */
    private String getCurrentUnitQty(BigDecimal Qty, String lessData) {
        String currentUnitQty = null;
        BigDecimal divide = BigDecimalUtils.string2BigDecimal1(lessData);
        BigDecimal quotientAndRemainder[] = Qty.divideAndRemainder(divide);
        // intValue drops any fraction of the quotient, so a fractional base quantity is truncated
        // here.
        int qty = quotientAndRemainder[0].intValue();
        if (qty > 0) {
            currentUnitQty = qty + "";
        }
        return currentUnitQty;
    }

    /**
     * Formats a base-unit quantity as a unit breakdown followed by the raw total. Example: 27 with
     * Fu3 "箱", Fe3 12 and Fu1 "个" gives "2箱+3个(27个)"; 5 with the same units gives just "5个".
     */
    private String getQtyDes(String fQty) {
        String negative = "";
        BigDecimal Qty = BigDecimalUtils.string2BigDecimal0(fQty);
        // The breakdown is computed on the absolute value, and each part gets the minus sign.
        // Example: -27 gives "-2箱+-3个(-27个)".
        if (Qty.doubleValue() < 0) {
            negative = "-";
            Qty = Qty.abs();
        }
        List<String> strings = new ArrayList<>();
        String keyQty;
        if (!TextUtils.isEmpty(goods.getFu3())) {
            keyQty = getCurrentUnitQty(Qty, goods.getFe3());
            Qty = Qty.subtract(BigDecimalUtils.string2BigDecimal0(keyQty).multiply(BigDecimalUtils.string2BigDecimal0(goods.getFe3())));
            if (!TextUtils.isEmpty(keyQty)) {
                strings.add(negative + keyQty + goods.getFu3());
            }
        }
        if (!TextUtils.isEmpty(goods.getFu2())) {
            keyQty = getCurrentUnitQty(Qty, goods.getFe2());
            Qty = Qty.subtract(BigDecimalUtils.string2BigDecimal0(keyQty).multiply(BigDecimalUtils.string2BigDecimal0(goods.getFe2())));
            if (!TextUtils.isEmpty(keyQty)) {
                strings.add(negative + keyQty + goods.getFu2());
            }
        }
        String fu1 = goods.getFu1();
        // When no larger unit fits, the plain total plus the base-unit name is returned without
        // parentheses.
        if (Qty.doubleValue() > 0) {
            if (strings.size() == 0) {
                return fQty + fu1;
            }
            strings.add(negative + Qty.toPlainString() + fu1);
        }
        // Reached for a zero quantity, or when the larger units divide it exactly, so 0 shows as
        // "0个".
        if (strings.size() == 0) {
            return fQty + fu1;
        }
        String breakdown = ListUtils.list2String("+", strings, new ListUtils.CallBack<String>() {
            @Override
            public Object getValue(String item) {
                return item;
            }
        });
        return String.format("%s(%s)", breakdown, fQty + fu1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the custom keyboard is up, back only moves focus away, which hides it through the
        // focus listener; the event is consumed so the screen stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && KeyboardView.getVisibility() == View.VISIBLE) {
            llContent.requestFocus();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_img, R.id.tv_top_more, R.id.ll_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_img: {
                LargerImageActivity.action(goods.getFImageUrl(), mActivity);
                break;
            }
            // Validates and submits all rows. If dates are managed and any row lacks a production
            // date, it shows a toast and returns without sending anything.
            case R.id.tv_top_more: {
                List<Map<String, String>> qtylist = new ArrayList<>();
                for (int i = 0; i < goods.getQtylist().size(); i++) {
                    InventoryDetailsVo.GoodsUnit data = goods.getQtylist().get(i);
                    if (TextUtils.isEmpty(data.getFProduceDate()) && goods.getFProduceDateMan() == 1) {
                        toastFail("未输入生产日期");
                        return;
                    } else {
                        Map<String, String> row = new HashMap<>();
                        row.put("FProduceDate", data.getFProduceDate());
                        // FQty is the row's base-unit total as a plain decimal string, and every
                        // row carries the item's single FPrice.
                        row.put("FQty", BigDecimalUtils.string2BigDecimal0(data.getFpdV()).toEngineeringString());
                        row.put("FPrice", goods.getFPrice());
                        qtylist.add(row);
                    }
                }
                // The rows are sent as one JSON array string. On success the returned item list
                // goes back to the caller, and this screen closes.
                OkHttpHelper.request(Api.pdEditQty(inventoryId, orderId, itemId, GsonUtils.getInstance().toJson(qtylist), _frompdbillPage, 2), new NetCallBack<ResponseVo<List<InventoryDetailsVo.Data>>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<List<InventoryDetailsVo.Data>> vo) {
                        Intent intent = new Intent();
                        intent.putExtra("itemList", (Serializable) vo.getData());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                break;
            }
            // Tapping the empty content area takes focus from any editor, which hides the custom
            // keyboard.
            case R.id.ll_content: {
                llContent.requestFocus();
                break;
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.act_inventory_details_goods_edit;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "输入数量";
    }
}
