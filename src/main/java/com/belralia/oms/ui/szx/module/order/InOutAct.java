/*
 * Runs the submit screen for an inbound or outbound operation on a bill, with the direction chosen
 * by isIn. action first fetches the bill's condition form and copies any previously submitted
 * values into inputs that have the same FName. It then fetches the cart amount, and only that
 * second success callback starts the activity, carrying both results in the intent. submit sends
 * the condition JSON to one of two endpoints. On success it posts a sticky EventBus event and
 * passes the PrintVo, holding the server message, to saveSubmitConditionFinish. toFinish returns
 * the submit list and PrintVo to the caller as RESULT_OK.
 */
package com.belralia.oms.ui.szx.module.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belralia.oms.ui.szx.adapter.ConditionPageVo;
import com.belralia.oms.ui.szx.adapter.ConditionVo;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.order.vo.BillPageDataVo;
import com.belralia.oms.ui.szx.module.order.vo.PrintVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.EventBusUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.List;

/**
 * 入库还是出库页面
 */
public class InOutAct extends SubmitAct {

    /**
     * When true, submit calls handleOrderToRk with 1211; when false, it calls handleOrderToCk with
     * 2221.
     */
    private boolean isIn;
    /**
     * Passed through unchanged to whichever submit request is sent.
     */
    private int fromScan;

    public static void action(String fBego, int fromScan, String title, boolean isIn, int userId,
                              int customerBranchId, int billId, int billType, final List<BillPageDataVo.Submit> submitList,
                              final Activity activity, final int requestCode) {
        // The two requests are chained, so the activity is started only after both have reported
        // success.
        OkHttpHelper.request(Api.listCondition(userId, 0, billType, "0", billId, fBego), new NetCallBack<ResponseVo<ConditionPageVo>>() {

            @Override
            public void doSuccess(final ResponseVo<ConditionPageVo> data) {
                // For each submitted field, only the first input with an equal FName takes its
                // value, default value and id value. Inputs with no match keep what the server
                // sent. For example, a submit entry named "note" with value "x" sets both FValue
                // and FDefaultValue of the "note" input to "x".
                if (submitList != null && submitList.size() > 0) {
                    for (int i = 0; i < submitList.size(); i++) {
                        BillPageDataVo.Submit submit = submitList.get(i);
                        List<ConditionVo> conditionVos = data.getData().getInputlist();
                        for (int j = 0; j < conditionVos.size(); j++) {
                            ConditionVo conditionVo = conditionVos.get(j);
                            if (conditionVo.getFName().equals(submit.getFName())) {
                                conditionVo.setFValue(submit.getFValue());
                                conditionVo.setFDefaultValue(submit.getFValue());
                                conditionVo.setFIDValue(submit.getFIDValue());
                                break;
                            }
                        }
                    }
                }
                // customerBranchId is used only for this amount request. userId is later stored
                // under the "customerId" key.
                OkHttpHelper.request(Api.getShoppingCartAmount(userId, customerBranchId, billType, billId),
                        new NetCallBack<ResponseVo<ValueVo>>() {

                            @Override
                            public void doSuccess(ResponseVo<ValueVo> vo) {
                                Intent intent = new Intent(activity, InOutAct.class);
                                // sum is taken from FValue1 and sumStr from FValue2 of the amount
                                // response.
                                intent.putExtra("sum", vo.getData().getFValue1());
                                intent.putExtra("sumStr", vo.getData().getFValue2());
                                intent.putExtra("isIn", isIn);
                                intent.putExtra("billId", billId);
                                intent.putExtra("title", title);
                                intent.putExtra("billType", billType);
                                intent.putExtra("fromScan", fromScan);
                                intent.putExtra("customerId", userId);
                                intent.putExtra("addfiles", data.getData().getAddfiles());
                                // The cast requires that the list returned by getInputlist is
                                // Serializable; otherwise it throws ClassCastException.
                                intent.putExtra("datas", (Serializable) data.getData().getInputlist());
                                activity.startActivityForResult(intent, requestCode);
                            }
                        });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the value is set before base-class setup. A missing extra
        // yields 0.
        fromScan = getIntent().getIntExtra("fromScan", 0);
        super.onCreate(savedInstanceState);
        // isIn and the title are read after super.onCreate, and both come from extras written by
        // action.
        isIn = getIntent().getBooleanExtra("isIn", false);
        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void submit(String conditionJson) {
        if (isIn) {
            // billId, the fixed code 1211, the form JSON and fromScan make up the inbound request.
            // mActivity is handed to the callback.
            OkHttpHelper.request(Api.handleOrderToRk(billId, 1211, conditionJson, fromScan), new NetCallBack<ResponseVo<PrintVo>>(mActivity) {
                @Override
                public void doSuccess(ResponseVo<PrintVo> data) {
                    // A sticky post is kept by EventBus, so a subscriber that registers later
                    // still receives this event.
                    EventBus.getDefault().postSticky(new EventBusUtil(true));
                    // The server message is copied into the PrintVo before it is passed on, so the
                    // next step can show it.
                    data.getData().setResultStr(data.getMsg());
                    saveSubmitConditionFinish(data.getData());
                }
            });
        } else {
            // The outbound branch matches the inbound one except for the endpoint and the code
            // 2221.
            OkHttpHelper.request(Api.handleOrderToCk(billId, 2221, conditionJson, fromScan), new NetCallBack<ResponseVo<PrintVo>>(mActivity) {
                @Override
                public void doSuccess(ResponseVo<PrintVo> data) {
                    EventBus.getDefault().postSticky(new EventBusUtil(true));
                    data.getData().setResultStr(data.getMsg());
                    saveSubmitConditionFinish(data.getData());
                }
            });
        }
    }

    @Override
    protected void toFinish(List<BillPageDataVo.Submit> submitList, PrintVo data) {

        // submitList has the same type that action accepts for prefilling inputs by FName.
        Intent intent = new Intent();
        intent.putExtra("submitList", (Serializable) submitList);
        intent.putExtra("PrintVo", data);
        setResult(RESULT_OK, intent);
        finish();
    }
}
