/*
 * Scans goods against an existing order line and checks each quantity against the line's figures.
 * A typed quantity or a continuous-scan count must not exceed the remaining quantity, which is
 * ordered minus scanned. When the return checkbox is ticked, it must not exceed the scanned
 * quantity instead. Bill type 1211 skips both checks. A save posts the signed quantity to the
 * server and blocks scanning until a callback arrives. On success it updates the local scanned
 * quantity, refreshes the counts, resets the per-unit inputs and reports RESULT_OK to the caller.
 */
package com.belralia.oms.ui.szx.module.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.order.vo.OrderVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.SoundUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;

import java.math.BigDecimal;

public class OrderGoodsInOutDetailsAct extends OrderGoodsDetailsAct {
    private int billType;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.ll_order_count)
    LinearLayout llOrderCount;
    @BindView(R.id.tv_un_scan_count)
    TextView tvUnScanCount;
    @BindView(R.id.ll_un_scan_count)
    LinearLayout llUnScanCount;

    /**
     * Started for a result so the calling screen learns through RESULT_OK that at least one save
     * went through.
     */
    public static void action(String barCode, int itemId, int orderId, int billType, Activity act, int reqCode) {
        Intent intent = new Intent(act, OrderGoodsInOutDetailsAct.class);
        intent.putExtra("barCode", barCode);
        intent.putExtra("itemId", itemId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("billType", billType);
        act.startActivityForResult(intent, reqCode);
    }

    @Override
    protected boolean changeUnitQty(EditText etView, double newQty, String qty) {
        //判断这次输入的数量是否大于单据数量
        double scannedQty = BigDecimalUtils.string2BigDecimal0(goods.getFKpQty()).doubleValue();//已扫数量
        // Example: ordered 10 and scanned 4 gives a remaining quantity of 6. Empty strings count
        // as zero.
        double remainingQty = BigDecimalUtils.string2BigDecimal0(goods.getFQty()).subtract(BigDecimalUtils.string2BigDecimal0(goods.getFKpQty())).doubleValue();
        if (billType != 1211) {
            if (cbBack.isChecked()) {
                // In return mode with 4 scanned, entering 5 restores the previous text and rejects
                // the input. A negative scanned total rejects any quantity.
                if (scannedQty < 0 || newQty > scannedQty) {
                    etView.setText(qty);
                    toastFail("退货数量超过已扫数量！");
                    return false;
                }
            } else {
                if (remainingQty < 0 || newQty > remainingQty) {
                    etView.setText(qty);
                    toastFail("超过订单数量！");
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so billType already holds the extra while the base setup
        // runs.
        billType = getIntent().getIntExtra("billType", 0);
        super.onCreate(savedInstanceState);
        llOrderCount.setVisibility(View.VISIBLE);
        llUnScanCount.setVisibility(View.VISIBLE);
    }

    @Override
    protected void continueScan() {
        //判断这次输入的数量是否大于单据数量
        double scannedQty = BigDecimalUtils.string2BigDecimal0(goods.getFKpQty()).doubleValue();//已扫数量
        double remainingQty = BigDecimalUtils.string2BigDecimal0(goods.getFQty()).subtract(BigDecimalUtils.string2BigDecimal0(goods.getFKpQty())).doubleValue();
        double count;
        // Get-goods type 1 adds the continuous-scan amount per scan. Any other type adds the
        // exchange factor of the unit row currently selected in the list.
        if (goods.getFGetGoodsType() == 1) {
            count = BigDecimalUtils.string2BigDecimal0(goods.getFContinueScanAmount()).doubleValue();
        } else {//多单位调转
            count = BigDecimalUtils.string2BigDecimal0(listAdapter.getData().get(currentSelectPosition).getFExchange()).doubleValue();
        }
        // Same limits as changeUnitQty, but the check fails with an error sound and nothing is
        // saved.
        if (billType != 1211) {
            if (cbBack.isChecked()) {
                if (scannedQty < count) {
                    toastFail("退货数量超过已扫数量！");
                    SoundUtils.playErrorTips();
                    return;
                }
            } else {
                if (remainingQty < count) {
                    toastFail("超过订单数量！");
                    SoundUtils.playErrorTips();
                    return;
                }
            }
        }
        saveGoods(count);
    }

    @Override
    protected void initPageData(OrderVo.Goods goods, String errorMsg, boolean isDataFail) {
        super.initPageData(goods, errorMsg, isDataFail);
        // Counts are filled only for a real item (id above zero). Both scan labels show the stored
        // scanned quantity.
        if (goods.getFItemID() > 0) {
            tvSumScanCount.setText(getQtyDes(goods.getFKpQty()));
            tvScanCount.setText(tvSumScanCount.getText());
            tvOrderCount.setText(getQtyDes(goods.getFQty()));
            String unScanCount = BigDecimalUtils.string2BigDecimal0(goods.getFQty()).subtract(BigDecimalUtils.string2BigDecimal0(goods.getFKpQty())).toPlainString();
            tvUnScanCount.setText(getQtyDes(unScanCount));
        }
    }

    @Override
    protected void setSumScanCount(double count) {
        // Previews the total before saving. With 4 scanned and a count of 1, return mode shows 3
        // and normal mode shows 5.
        if (cbBack.isChecked()) {
            tvSumScanCount.setText(getQtyDes(BigDecimalUtils.getFormat(BigDecimalUtils.string2BigDecimal0(goods.getFKpQty()).subtract(BigDecimalUtils.double2BigDecimal0(count)))));
        } else {
            tvSumScanCount.setText(getQtyDes(BigDecimalUtils.getFormat(BigDecimalUtils.double2BigDecimal0(count).add(BigDecimalUtils.string2BigDecimal0(goods.getFKpQty())))));
        }
    }

    @Override
    protected void saveGoods(double count) {
        // A zero count is never sent to the server.
        if (count == 0) {
            toastFail("请输入数量");
            return;
        }
        if (goods.getFProduceDateMan() == 1) {//检查生产日期格式
            // When production dates are managed for this item, the date text must be exactly 10
            // characters long.
            if (etDate.length() != 10) {
                toastFail("生产日期格式不正确！");
                return;
            }
        }
        // isNoScan stays true while the request is in flight. Each of the three callbacks sets it
        // back to false.
        isNoScan = true;
        currentScanCount = 0;
        // The checkbox state is captured at send time, so the callback applies the same sign even
        // if the box is toggled meanwhile.
        final boolean isBack = cbBack.isChecked();
        // Returns are sent as a negative quantity, so the server and local totals share one signed
        // field.
        OkHttpHelper.request(Api.saveOrderGoodsInOut(goods.getFItemID(), isBack ? -count : count, orderId, billType, etDate.getText().toString()), new NetCallBack<ResponseVo>(mActivity) {
            @Override
            public void doSuccess(ResponseVo obj) {
                isNoScan = false;
                setResult(Activity.RESULT_OK);
                // Adds the signed count to the local scanned total. For example, 4 scanned with a
                // return of 1 becomes 3.
                goods.setFKpQty(new BigDecimal(isBack ? -count : count).add(BigDecimalUtils.string2BigDecimal0(goods.getFKpQty())).toPlainString());
                tvSumScanCount.setText(getQtyDes(goods.getFKpQty()));
                tvScanCount.setText(tvSumScanCount.getText());
                tvUnScanCount.setText(getQtyDes(BigDecimalUtils.string2BigDecimal0(goods.getFQty()).subtract(BigDecimalUtils.string2BigDecimal0(goods.getFKpQty())).toPlainString()));
                // Resets every unit's entered quantity to "0" so the next entry starts fresh. The
                // list is then redrawn.
                for (int i = 0; i < goods.getFUnitList().size(); i++) {
                    goods.getFUnitList().get(i).setFQty("0");
                }
                listAdapter.notifyDataSetChanged();
                tvHint.setText(String.format("最后保存时间：%s", TimeUtils.timeStamp2TimeStrTime(System.currentTimeMillis())));
            }

            @Override
            public void doFail(ResponseVo obj) {
                super.doFail(obj);
                isNoScan = false;
                SoundUtils.playErrorTips();
            }

            @Override
            public void doError(Exception e) {
                super.doError(e);
                isNoScan = false;
                SoundUtils.playErrorTips();
            }
        });
    }
}
