/*
 * Registers a shortage for one bill item. The item is loaded with receiveAbnormalGet and sent back
 * with receiveAbnormalSet, after which the screen finishes with RESULT_OK. The short quantity can
 * be entered in the auxiliary unit (etAmount1) or the base unit (etAmount2), which are linked by
 * the exchange factor. Two text watchers keep the fields in step and check them against
 * limitAmount, and the isChange1/isChange2 flags stop each mirrored write from converting back.
 * The watchers are attached before the request, so the values set in doSuccess also pass through
 * them.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.distribution.vo.DistributionVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.XEditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 异常登记
 */

public class DeliveryErrorAct extends BaseAct {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_receivable)
    TextView tvReceivable;
    @BindView(R.id.tv_receivable_real)
    TextView tvReceivableReal;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.iv_subtraction_1)
    ImageView ivSubtraction1;
    @BindView(R.id.et_amount_1)
    EditText etAmount1;
    @BindView(R.id.iv_addition_1)
    ImageView ivAddition1;
    @BindView(R.id.tv_unit_1)
    TextView tvUnit1;
    @BindView(R.id.ll_amount_1)
    LinearLayout llAmount1;
    @BindView(R.id.iv_subtraction_2)
    ImageView ivSubtraction2;
    @BindView(R.id.et_amount_2)
    EditText etAmount2;
    @BindView(R.id.iv_addition_2)
    ImageView ivAddition2;
    @BindView(R.id.tv_unit_2)
    TextView tvUnit2;
    @BindView(R.id.ll_amount_2)
    LinearLayout llAmount2;
    @BindView(R.id.et_reason)
    XEditText etReason;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    private int billId;
    private int itemId;

    private DistributionVo.DeliveryError deliveryError;

    /**
     * Base units per auxiliary unit. It is 1 until the item loads, and 0 skips the
     * base-to-auxiliary division.
     */
    private BigDecimal exchange;
    /**
     * Largest allowed base-unit shortage, kept as a string. It starts at Integer.MAX_VALUE so
     * nothing is rejected before the item loads, then takes FLimitQty.
     */
    private String limitAmount;
    /**
     * Reason values offered by the iv_search picker; null until the item has loaded.
     */
    private List<String> causeList;
    /**
     * Set by one watcher just before it writes the converted value into the other field. The other
     * watcher then skips its own conversion once and clears the flag.
     */
    private boolean isChange1;
    private boolean isChange2;

    public static void action(int billId, int itemId, Activity mActivity, int code) {
        Intent intent = new Intent(mActivity, DeliveryErrorAct.class);
        intent.putExtra("billId", billId);
        intent.putExtra("itemId", itemId);
        mActivity.startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exchange = new BigDecimal(1);
        billId = getIntent().getIntExtra("billId", 0);
        itemId = getIntent().getIntExtra("itemId", 0);
        limitAmount = String.valueOf(Integer.MAX_VALUE);

        etAmount1.addTextChangedListener(new TextWatcher() {
            private String beforeStr;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The auxiliary amount is converted to base units before the check. With a limit
                // of 50 and an exchange of 12, typing 5 gives 60, so the previous text is
                // restored.
                if (BigDecimalUtils.string2BigDecimal0(limitAmount).compareTo(BigDecimalUtils.string2BigDecimal0(s.toString()).multiply(exchange)) < 0) {
                    toastFail("短缺数量大于送货数量！");
                    etAmount1.setText(beforeStr);
                    etAmount1.setSelection(etAmount1.getText().length());
                } else {
                    if (isChange2) {
                        isChange2 = false;
                    } else {
                        // Mirrors the amount into base units, so 4 auxiliary units become 48.
                        isChange1 = true;
                        TextViewUtils.setTextZero2Empty(etAmount2, BigDecimalUtils.getFormat02Empty("#", BigDecimalUtils.string2BigDecimal0(s.toString()).multiply(exchange).toString()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etAmount2.addTextChangedListener(new TextWatcher() {
            private String beforeStr;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Base-unit input is checked against the limit directly, with no conversion.
                if (BigDecimalUtils.string2BigDecimal0(limitAmount).compareTo(BigDecimalUtils.string2BigDecimal0(s.toString())) < 0) {
                    toastFail("短缺数量大于送货数量！");
                    etAmount2.setText(beforeStr);
                    etAmount2.setSelection(etAmount2.getText().length());
                } else {
                    if (isChange1) {
                        isChange1 = false;
                    } else if (exchange.signum() != 0) {
                        isChange2 = true;
                        // Converts down to whole auxiliary units with scale 0, rounding down, so
                        // 50 with an exchange of 12 gives 4. The remainder stays only in
                        // etAmount2. A zero exchange skips this to avoid division by zero.
                        TextViewUtils.setTextZero2Empty(etAmount1, BigDecimalUtils.getFormat02Empty("#", BigDecimalUtils.string2BigDecimal0(s.toString()).divide(exchange, 0, BigDecimal.ROUND_DOWN).toString()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Returns until the item has loaded, because the unit names come from
                // deliveryError.
                if (deliveryError == null) {
                    return;
                }
                // Splits what remains after the shortage into whole auxiliary units and leftover
                // base units. With a limit of 50, a shortage of 10 and an exchange of 12, 40
                // becomes 3 and 4, shown as 3 auxiliary units (4 base units). With a zero
                // exchange, everything is treated as leftover base units.
                BigDecimal remaining = BigDecimalUtils.string2BigDecimal0(limitAmount).subtract(BigDecimalUtils.string2BigDecimal0(etAmount2.getText().toString()));
                BigDecimal[] bigDecimals = exchange.signum() == 0 ? new BigDecimal[]{BigDecimal.ZERO, remaining}
                        : remaining.divideAndRemainder(exchange);
                if (bigDecimals[0].compareTo(BigDecimalUtils.string2BigDecimal0("1")) < 0 && bigDecimals[1].compareTo(BigDecimalUtils.string2BigDecimal0("1")) < 0) {
                    tvReceivableReal.setText("0");
                } else if (bigDecimals[0].compareTo(BigDecimalUtils.string2BigDecimal0("1")) < 0 && bigDecimals[1].compareTo(BigDecimalUtils.string2BigDecimal0("1")) >= 0) {
                    tvReceivableReal.setText(String.format("%s%s", bigDecimals[1], deliveryError.getFUnitName()));
                } else if (bigDecimals[0].compareTo(BigDecimalUtils.string2BigDecimal0("1")) >= 0 && bigDecimals[1].compareTo(BigDecimalUtils.string2BigDecimal0("1")) < 0) {
                    tvReceivableReal.setText(String.format("%s%s", bigDecimals[0], deliveryError.getFAuxUnit()));
                } else {
                    tvReceivableReal.setText(String.format("%s%s（%s%s）", bigDecimals[0].toString(), deliveryError.getFAuxUnit(), bigDecimals[1].toString(), deliveryError.getFUnitName()));
                }
            }
        });

        OkHttpHelper.request(Api.receiveAbnormalGet(billId, itemId), new NetCallBack<ResponseVo<DistributionVo.DeliveryError>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<DistributionVo.DeliveryError> vo) {
                // Stored first so the afterTextChanged calls caused by the setText calls below can
                // format the remaining quantity.
                deliveryError = vo.getData();

                // exchange and limitAmount are assigned before the amount fields are filled, so
                // the watchers convert and validate with the loaded values.
                exchange = vo.getData().getFExchange();
                // A zero factor hides the auxiliary-unit input and the factor text.
                if (exchange.doubleValue() == 0) {
                    tvExchange.setVisibility(View.GONE);
                    llAmount1.setVisibility(View.GONE);
                } else {
                    tvExchange.setVisibility(View.VISIBLE);
                    llAmount1.setVisibility(View.VISIBLE);
                }
                limitAmount = vo.getData().getFLimitQty();

                ImgLoad.loadImg(vo.getData().getFImageUrl(), ivImg, R.mipmap.ic_files_default);
                tvName.setText(vo.getData().getFName());
                tvCode.setText(vo.getData().getFBarCode());
                tvReceivable.setText(vo.getData().getFBillQty());
                // Replaced by the watcher's computed text once etAmount2 is set below.
                tvReceivableReal.setText(vo.getData().getFReceiveQty());

                // Setting etAmount1 mirrors its value into etAmount2. The following
                // etAmount2.setText then overwrites that value and converts back, so the final
                // fields are FShortQty and its whole auxiliary part.
                etAmount1.setText(vo.getData().getFShortAuxQty());
                tvUnit1.setText(vo.getData().getFAuxUnit());
                tvUnit2.setText(vo.getData().getFUnitName());
                etAmount2.setText(vo.getData().getFShortQty());
                etReason.setText(vo.getData().getFCause());
                tvExchange.setText(String.format("换算系数：%s", vo.getData().getFExchange()));

                // A factor of 1 also hides the auxiliary input, since both units then hold the
                // same number.
                if (vo.getData().getFExchange().doubleValue() == 1) {
                    tvExchange.setVisibility(View.GONE);
                    llAmount1.setVisibility(View.GONE);
                }

                causeList = new ArrayList<>();
                for (int i = 0; i < vo.getData().getFCauseList().size(); i++) {
                    causeList.add(vo.getData().getFCauseList().get(i).getFValue());
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.act_distribution_delivery_error;
    }

    @Override
    protected String getTitleStr() {
        return "异常登记";
    }

    @OnClick({R.id.iv_subtraction_1, R.id.iv_addition_1, R.id.iv_subtraction_2, R.id.iv_addition_2, R.id.iv_search, R.id.tv_submit})
    public void onViewClicked(View view) {
        BigDecimal result;
        String str;
        switch (view.getId()) {
            case R.id.iv_subtraction_1:
                str = etAmount1.getText().toString().trim();
                // Each button moves its field by 1, treating empty text as 0, and the minus
                // buttons clamp at 0. The result is written back through the field, so the watcher
                // converts and validates it like typed input.
                result = new BigDecimal(TextUtils.isEmpty(str) ? "0" : str).subtract(new BigDecimal(1));
                if (result.doubleValue() < 0) {
                    result = new BigDecimal(0);
                }
                TextViewUtils.setTextZero2Empty(etAmount1, result.toString());
                break;
            case R.id.iv_addition_1:
                str = etAmount1.getText().toString().trim();
                result = new BigDecimal(TextUtils.isEmpty(str) ? "0" : str).add(new BigDecimal(1));
                TextViewUtils.setTextZero2Empty(etAmount1, result.toString());
                break;
            case R.id.iv_subtraction_2:
                str = etAmount2.getText().toString().trim();
                result = new BigDecimal(TextUtils.isEmpty(str) ? "0" : str).subtract(new BigDecimal(1));
                if (result.doubleValue() < 0) {
                    result = new BigDecimal(0);
                }
                TextViewUtils.setTextZero2Empty(etAmount2, result.toString());
                break;
            case R.id.iv_addition_2:
                str = etAmount2.getText().toString().trim();
                result = new BigDecimal(TextUtils.isEmpty(str) ? "0" : str).add(new BigDecimal(1));
                TextViewUtils.setTextZero2Empty(etAmount2, result.toString());
                break;
            case R.id.iv_search:
                ViewHelper.showMenuDialog(causeList, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        etReason.setText(adapter.getItem(position).toString());
                    }
                });
                break;
            case R.id.tv_submit:
                // The reason and the base-unit amount are required. An empty auxiliary amount is
                // sent as the value string2BigDecimal0 gives for empty text.
                if (TextUtils.isEmpty(etReason.getTrimmedString())) {
                    toastFail("请填写原因！");
                } else if (TextUtils.isEmpty(etAmount2.getText().toString())) {
                    toastFail("请填写少收数量！");
                } else {
                    OkHttpHelper.request(Api.receiveAbnormalSet(billId, itemId, BigDecimalUtils.string2BigDecimal0(etAmount1.getText().toString()).toString(),
                            BigDecimalUtils.string2BigDecimal0(etAmount2.getText().toString()).toString(), etReason.getTrimmedString()), new NetCallBack<ResponseVo>() {
                        @Override
                        public void doSuccess(ResponseVo vo) {
                            toastSuccess("提交成功");
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    });
                }
                break;
        }
    }
}
