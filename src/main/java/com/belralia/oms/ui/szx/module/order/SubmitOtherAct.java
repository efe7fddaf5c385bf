/*
 * Opens the condition-submission screen for a bill and saves what the user enters. The static
 * action method fetches the submit conditions for the customer, branch and bill type. It copies
 * any earlier submitted values onto the matching conditions by name, fetches the cart amount, and
 * only then starts this activity for a result with everything packed into extras. onCreate reads
 * "type", and submit later sends it with the inherited bill fields to the save request.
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
import com.belralia.oms.ui.szx.utils.EventBusUtils;
import com.belralia.oms.ui.szx.vo.ValueVo;

import java.io.Serializable;
import java.util.List;

/**
 * 提交条件
 */
public class SubmitOtherAct extends SubmitAct {

    /**
     * Launch extra read in onCreate and passed as the last argument of Api.savebill; 0 when the
     * intent lacks it.
     */
    private int type;

    /**
     * The screen is started only inside the second request's success callback, so both responses
     * must arrive before it opens.
     */
    public static void action(final int billId, final int billType, final int customerId, final int customerBranchId, final int type, final List<BillPageDataVo.Submit> submitList, final Activity activity, final int requestCode) {
        //获取提交条件
        OkHttpHelper.request(Api.listCondition(customerId, customerBranchId, billType, "0", 0, ""), new NetCallBack<ResponseVo<ConditionPageVo>>() {
            @Override
            public void doSuccess(ResponseVo<ConditionPageVo> data) {
                // A null or empty list skips the merge, so every condition keeps the values the
                // server returned.
                if (submitList != null && submitList.size() > 0) {
                    for (int i = 0; i < submitList.size(); i++) {
                        BillPageDataVo.Submit submit = submitList.get(i);
                        List<ConditionVo> inputlist = data.getData().getInputlist();
                        for (int j = 0; j < inputlist.size(); j++) {
                            ConditionVo vo = inputlist.get(j);
                            // Matching is by exact FName. The break means that when two conditions
                            // share a name, only the first one gets the value. For example, a
                            // submit entry {FName "a", FValue "5"} sets FValue and FDefaultValue
                            // of the first "a" condition to "5".
                            if (vo.getFName().equals(submit.getFName())) {
                                vo.setFValue(submit.getFValue());//设置默认值
                                vo.setFDefaultValue(submit.getFValue());//设置默认值
                                vo.setFIDValue(submit.getFIDValue());
                                break;
                            }
                        }
                    }
                }
                // Nested so the outer data, holding the merged conditions and the file setting, is
                // still in scope when the intent is built.
                OkHttpHelper.request(Api.getShoppingCartAmount(customerId, customerBranchId, billType, billId), new NetCallBack<ResponseVo<ValueVo>>() {
                    @Override
                    public void doSuccess(ResponseVo<ValueVo> vo) {
                        Intent intent = new Intent(activity, SubmitOtherAct.class);
                        intent.putExtra("sum", vo.getData().getFValue1());
                        intent.putExtra("sumStr", vo.getData().getFValue2());
                        intent.putExtra("type", type);
                        intent.putExtra("billId", billId);
                        intent.putExtra("billType", billType);
                        intent.putExtra("addfiles", data.getData().getAddfiles());
                        intent.putExtra("customerId", customerId);
                        intent.putExtra("customerBranchId", customerBranchId);
                        // The list is cast to Serializable for putExtra, so its runtime class must
                        // be serializable or the extra cannot be written.
                        intent.putExtra("datas", (Serializable) data.getData().getInputlist());//更新默认值后的数据
                        activity.startActivityForResult(intent, requestCode);
                    }
                });
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
    }


    @Override
    protected void submit(String saveData) {
        // The call uses inherited fields filled from the launch extras, plus the upload view's
        // current file URLs.
        OkHttpHelper.request(Api.savebill(customerId, billType, customerBranchId, saveData, sum, billId, uv_view.getFileUrlList(), type), new NetCallBack<ResponseVo<Integer>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<Integer> vo) {
                // The refresh event is sent before finishing, so other screens reload even though
                // this one closes with the returned print data.
                EventBusUtils.sendRefresh();
                saveSubmitConditionFinish(new PrintVo(vo.getData()));
            }
        });
    }
}
