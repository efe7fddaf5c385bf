/*
 * Records counted quantities of goods for one inventory order. A scanned code or a passed item id
 * is first resolved by GoodsListAct, and its result comes back through onActivityResult with
 * request code 111 for a code or 222 for an item id. show() clears the form and applies a unit,
 * then init() loads stock figures and either saves a quantity of 1 at once (continuous mode, code
 * lookups only) or fills the form for manual entry. The amount watcher keeps the quantity
 * converted to base units in tvAmount's tag, and the unit radio group reads it to re-express that
 * total in a newly chosen unit. save() posts the quantity and then either closes the screen or
 * clears it for the next scan.
 */
package com.belralia.oms.ui.szx.module.inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanAct;
import com.belralia.oms.ui.szx.model.ConfigModel;
import com.belralia.oms.ui.szx.module.inventory.vo.GoodsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.view.radio.AutoRadioGroup;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.TopUtil;

import java.math.BigDecimal;

public class GoodsAddAct extends ScanAct {

    @BindView(R.id.tv_name)
    TextView    tvName;
    @BindView(R.id.tv_qrcode)
    TextView    tvQrcode;
    @BindView(R.id.tv_unit)
    TextView    tvUnit;
    @BindView(R.id.tv_amount)
    TextView    tvAmount;
    @BindView(R.id.et_amount)
    AppCompatEditText etAmount;
    @BindView(R.id.rg_unit)
    AutoRadioGroup rgUnit;
    @BindView(R.id.ib_subtraction)
    AppCompatImageButton ibSubtraction;
    @BindView(R.id.ib_addition)
    AppCompatImageButton ibAddition;
    @BindView(R.id.cb_continue)
    AppCompatCheckBox  cbContinue;
    @BindView(R.id.cb_unit)
    AppCompatCheckBox  cbUnit;
    @BindView(R.id.tv_stock)
    TextView    tvStock;
    @BindView(R.id.tv_scan_amount)
    TextView    tvScanAmount;
    @BindView(R.id.tv_last_goods)
    TextView    tvLastGoods;
    @BindView(R.id.tv_add)
    TextView    tvAdd;

    /**
     * Order and inventory ids from the launching intent; both are sent with every info and save
     * request and passed to the scan record screen.
     */
    private int       inventoryId;
    private int       orderId;
    /**
     * Item id of the current goods as returned by the lookup, taken before any unit choice
     * replaces the goods' item id; the scan record screen is opened with it.
     */
    private int       itemId;
    /**
     * Goods being counted, or null between reset() and the next lookup result; its unit fields are
     * overwritten in place when a unit is applied, so save() and initBottom() send the unit
     * currently applied.
     */
    private GoodsVo   goodsVo;
    /**
     * True when the goods came from an item id lookup (request 222); then nothing is auto-saved
     * and a successful save closes the screen even in continuous mode.
     */
    private boolean   isFromGoods;


    @Override
    protected int getContentView() {
        return R.layout.act_inventory_goods_add;
    }

    @Override
    protected String getTitleStr() {
        return "输入数量";
    }

    @Override
    protected int isShowMoreText() {
        return 1;
    }

    /**
     * Every scanned code is resolved through GoodsListAct with request 111, the same path as a
     * code passed in the launching intent.
     */
    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String code) {
                GoodsListAct.action(code, mActivity, 111);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        orderId = getIntent().getIntExtra("orderId", 0);
        inventoryId = getIntent().getIntExtra("inventoryId", 0);
        String code = getIntent().getStringExtra("code");
        // A missing itemId reads as -1, which means no item id lookup is started.
        int itemId = getIntent().getIntExtra("itemId", -1);


        // The right title text opens the scan record screen, handled by the ll_titlev_more case of
        // onViewClicked.
        TopUtil.setRightText(this, "扫描记录");
        initListener();
        // A code takes priority over an item id; if neither is given, the form stays empty until a
        // code is scanned.
        if (!TextUtils.isEmpty(code)) {
            GoodsListAct.action(code, mActivity, 111);
        } else if (itemId != -1) {
            GoodsListAct.action(itemId, mActivity, 222);
        }

        // Both checkboxes start from and write through to ConfigModel, so the continuous-scan and
        // keep-unit choices persist beyond this screen.
        cbContinue.setChecked(ConfigModel.isScanConinue());
        cbContinue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ConfigModel.setScanConinue(isChecked);
            }
        });
        cbUnit.setChecked(ConfigModel.isScanConinueUnit());
        cbUnit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ConfigModel.setScanConinueUnit(isChecked);
            }
        });

    }

    /**
     * Fetches the figures for the current goods and unit, showing FValue1 as stock and FValue2 as
     * the quantity already scanned; it reads goodsVo while building the request, so it must be
     * called while goodsVo is non-null.
     */
    private void initBottom() {
        OkHttpHelper.request(Api.getInventoryGoodsInfo
                (inventoryId, orderId, goodsVo.getFItemID(), goodsVo.getFUnitEntryID()), new
                NetCallBack<ResponseVo<ValueVo>>() {
                    @Override
                    public void doSuccess(ResponseVo<ValueVo> response) {
                        tvStock.setText(String.format("库存：%s", response.getData().getFValue1()));
                        tvScanAmount.setText(String.format("已扫描：%s", response.getData().getFValue2()));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled lookup leaves the current form untouched.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 111:
                isFromGoods = false;
                show(data);
                break;
            case 222:
                isFromGoods = true;
                show(data);
                break;
        }
    }

    private void show(Intent data) {
        // reset() runs first and nulls goodsVo, so the amount watcher ignores the field being
        // cleared.
        reset();
        goodsVo = (GoodsVo) data.getSerializableExtra("goodsVo");
        // GoodsListAct returns RESULT_OK with a null goodsVo when its search finds nothing, which
        // lands here.
        if (goodsVo == null) {
            toastFail("找不到该商品");
            return;
        }
        this.itemId = goodsVo.getFItemID();
        // unless the unit choice is kept, fall back to the first unit
        if (!cbUnit.isChecked() && goodsVo.getFUnitList() != null && goodsVo
                .getFUnitList().size() > 0) {
            // The first unit's item id and entry id replace the goods' own, so later requests are
            // made against that unit.
            GoodsVo.Unit unit = goodsVo.getFUnitList().get(0);
            goodsVo.setFAuxUnit(unit.getFUnitName());
            goodsVo.setFItemID(unit.getFItemID());
            goodsVo.setFExchange(unit.getFExchange());
            goodsVo.setFUnitEntryID(unit.getFUnitEntryID());
        }
        init();
    }

    private void init() {
        initBottom();
        etAmount.setEnabled(true);
        ibAddition.setEnabled(true);
        ibSubtraction.setEnabled(true);
        // In continuous mode a code lookup is saved at once with quantity 1 and the form is never
        // filled; an item id lookup always falls through to manual entry.
        if (cbContinue.isChecked() && !isFromGoods) {
            save(1);
        } else {
            // The radio group is built before the amount is set to 1, so the watcher has stored a
            // total in tvAmount's tag before any unit can be tapped.
            initRadioGroupUnit();
            tvName.setText(goodsVo.getFName());
            tvQrcode.setText(goodsVo.getFBarCode());
            tvUnit.setText(goodsVo.getFAuxUnit());
            // Setting the text fires the watcher, which computes the base-unit total for 1 of the
            // applied unit.
            etAmount.setText("1");
            etAmount.setSelectAllOnFocus(true);
            etAmount.clearFocus();
        }
    }


    private void initListener() {
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (goodsVo == null) return;
                String str = s.toString();
                try {
                    // Keeps the cursor at the end after each edit, including text set from code;
                    // any failure from setSelection is ignored.
                    etAmount.setSelection(str.length());
                } catch (Exception ignored) {
                }
                // An emptied field counts as 0 and disables the minus button.
                if (TextUtils.isEmpty(str)) {
                    ibSubtraction.setEnabled(false);
                    str = "0";
                } else {
                    ibSubtraction.setEnabled(true);
                }
                // Converts the entered quantity to base units: 3 of a unit with exchange 12 gives
                // 36.
                BigDecimal total = new BigDecimal(str).multiply(new BigDecimal(goodsVo
                        .getFExchange()));

                // The base-unit line is hidden when the total truncates to 0 or the unit already
                // is the base unit; otherwise, e.g., 36 followed by the goods' unit name is shown.
                if (total.intValue() == 0 || goodsVo.getFExchange() == 1) {
                    tvAmount.setText(null);
                } else {
                    tvAmount.setText(total.intValue() + goodsVo.getFUnitName());
                }
                // The untruncated total is stored on the view for the unit radio listener.
                tvAmount.setTag(total);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Keeps select-all on focus while the field still holds the default 1, so typing
                // replaces it.
                if (hasFocus && "1".equals(etAmount.getText().toString())) {
                    etAmount.setSelectAllOnFocus(true);
                }
            }
        });
    }

    /**
     * Adds one radio button per unit, with the list index as view id and the Unit as tag; with no
     * units the group is hidden but keeps its layout space.
     */
    private void initRadioGroupUnit() {
        if (goodsVo.getFUnitList() == null || goodsVo.getFUnitList().size() == 0) {
            rgUnit.setVisibility(View.INVISIBLE);
            return;
        }
        rgUnit.setVisibility(View.VISIBLE);

        for (int i = 0; i < goodsVo.getFUnitList().size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setId(i);
            radioButton.setTextColor(getResources().getColorStateList(R.color.check_text_yellow));
            radioButton.setTextSize(16f);
            radioButton.setPadding(DimenUtils.dp2px(5), DimenUtils.dp2px(12),
                    DimenUtils.dp2px(15), DimenUtils.dp2px(12));
            radioButton.setButtonDrawable(R.drawable.check_radio_12);
            GoodsVo.Unit unit = goodsVo.getFUnitList().get(i);

            SpannableString label;
            // Units other than the base unit show their exchange in base units, e.g. a unit with
            // exchange 12 is labelled with its name followed by 12 and the goods' unit name in
            // brackets.
            if (unit.getFExchange() == 1) {
                label = new SpannableString(unit.getFUnitName());
            } else {
                label = new SpannableString(unit.getFUnitName() + String.format("（%s%s）",
                        unit.getFExchange(), goodsVo
                                .getFUnitName()));
            }

            label.setSpan(new RelativeSizeSpan(1f), 0, unit.getFUnitName().length(), Spannable
                    .SPAN_INCLUSIVE_INCLUSIVE);

            radioButton.setText(label);
            radioButton.setTag(unit);
            rgUnit.addView(radioButton);
            // The button whose entry id matches the applied unit starts checked; the listener is
            // attached only after the loop, so this initial check changes neither goodsVo nor the
            // amount.
            if (unit.getFUnitEntryID() == goodsVo.getFUnitEntryID()) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
        }

        rgUnit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The view id equals the unit's index in the list, so findViewById finds the
                // button created for it.
                RadioButton radioButton = group.findViewById(checkedId);
                GoodsVo.Unit unit = (GoodsVo.Unit) radioButton.getTag();
                // Switching unit rewrites goodsVo's unit fields, so the next save uses the new
                // unit.
                goodsVo.setFAuxUnit(unit.getFUnitName());
                goodsVo.setFItemID(unit.getFItemID());
                goodsVo.setFExchange(unit.getFExchange());
                goodsVo.setFUnitEntryID(unit.getFUnitEntryID());
                BigDecimal total = (BigDecimal) tvAmount.getTag();

                // Re-expresses the stored base-unit total in the new unit, rounding down: 36 base
                // units become 3 of a unit with exchange 12, while 30 gives 2; a result of 0
                // leaves the field empty.
                BigDecimal amount = total.divide(new BigDecimal(unit.getFExchange()), 0,
                        BigDecimal.ROUND_DOWN);
                // Setting the text fires the watcher again, which recomputes the total from the
                // rounded amount, so 30 becomes 24 after such a switch.
                etAmount.setText(amount.intValue() == 0 ? "" : amount.intValue() + "");

                tvUnit.setText(unit.getFUnitName());
            }
        });
    }

    /**
     * Clears the form and disables input until the next lookup; the radio listener is removed
     * before clearCheck so clearing the group does not run a unit switch against a null goodsVo.
     */
    private void reset() {
        goodsVo = null;
        tvName.setText(null);
        tvQrcode.setText(null);
        tvUnit.setText(null);
        tvAmount.setText(null);
        etAmount.setText(null);
        rgUnit.removeAllViews();
        etAmount.setEnabled(false);
        ibAddition.setEnabled(false);
        ibSubtraction.setEnabled(false);
        rgUnit.removeAllViews();
        rgUnit.setOnCheckedChangeListener(null);
        rgUnit.clearCheck();
    }

    /**
     * Posts qty in the applied unit for the current goods; without goods it only shows a prompt.
     */
    private void save(int qty) {
        if (goodsVo == null) {
            toastFail("请先扫描商品");
            return;
        }

        OkHttpHelper.request(Api.saveInventoryGoods
                (inventoryId, orderId, goodsVo.getFItemID(), goodsVo.getFUnitEntryID(), qty), new
                NetCallBack<ResponseVo<ValueVo>>() {
                    @Override
                    public void doSuccess(ResponseVo<ValueVo> response) {
                        toastSuccess("添加成功");
                        // Goods picked by item id, or any save outside continuous mode, close the
                        // screen after one save.
                        if (isFromGoods) {
                            finish();
                            return;
                        }
                        if (!cbContinue.isChecked()) {
                            finish();
                            return;
                        }
                        // In continuous mode the last saved goods and its scanned quantity stay on
                        // screen while the form is cleared for the next scan.
                        tvLastGoods.setText(String.format("%s\n扫码数量：%s", response.getData()
                                .getFValue1(), response.getData().getFValue2()));
                        // initBottom() must come before reset(), since reset() nulls the goodsVo
                        // that initBottom() builds its request from.
                        initBottom();
                        reset();
                    }
                });
    }


    @OnClick({R.id.tv_add, R.id.ib_subtraction, R.id.ib_addition, R.id.ll_titlev_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                if (TextUtils.isEmpty(etAmount.getText())) {
                    toastFail("请输入数量");
                    return;
                }
                // The entered text is parsed as an int and sent as the quantity in the applied
                // unit.
                save(Integer.parseInt(etAmount.getText().toString()));
                break;
            case R.id.ib_subtraction:
                // The minus and plus buttons step the quantity by 1, treating an empty field as 0;
                // the new text then flows through the watcher like typed input.
                String str = etAmount.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    str = "0";
                }
                str = new BigDecimal(str).subtract(new BigDecimal(1)).toString();
                etAmount.setText(str);
                break;
            case R.id.ib_addition:
                str = etAmount.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    str = "0";
                }
                str = new BigDecimal(str).add(new BigDecimal(1)).toString();
                etAmount.setText(str);
                break;
            case R.id.ll_titlev_more:
                // Opens the scan records with the order and inventory ids and the item id stored
                // by the last lookup.
                ScanRecordAct.action(orderId, inventoryId, itemId, mActivity);
                break;
        }
    }

    /**
     * Starts the screen with a barcode to look up first.
     */
    public static void action(int orderId, int inventoryId, String code, Context context) {
        Intent intent = new Intent(context, GoodsAddAct.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("inventoryId", inventoryId);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    /**
     * Starts the screen for a known item id; goods chosen this way are never auto-saved.
     */
    public static void action(int orderId, int inventoryId, int itemId, Context context) {
        Intent intent = new Intent(context, GoodsAddAct.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("inventoryId", inventoryId);
        intent.putExtra("itemId", itemId);
        context.startActivity(intent);
    }


}
