/*
 * Stock-order variant of the shared order submit screen: the static action loads input conditions
 * from the server, copies earlier submitted values into entries with matching names, and starts
 * this activity for a result with those conditions and the bill details. onCreate reads the extra
 * type after the parent's setup, and submit saves the bill with that type, then posts a sticky
 * event and passes the response to the parent's finish step.
 */
package com.belralia.oms.ui.szx.module.stock;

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
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.utils.EventBusUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.List;

public class SubmitAct extends com.belralia.oms.ui.szx.module.order.SubmitAct {
    /**
     * Read from the launch intent in onCreate; it is 0 when the extra is absent, and it goes to
     * the save request.
     */
    private int type;

    public static void action(int billId, int billType, int customerId, int customerBranchId, int type, String sum, List<BillPageDataVo.Submit> list, Activity activity, int requestCode) {
        OkHttpHelper.request(Api.listCondition(customerId, customerBranchId, billType, "0", 0, ""), new NetCallBack<ResponseVo<ConditionPageVo>>() {
            @Override
            public void doSuccess(ResponseVo<ConditionPageVo> responseVo) {
                // Pre-fill the loaded conditions with the values submitted before
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        BillPageDataVo.Submit submit = list.get(i);
                        List<ConditionVo> conditionVoList = responseVo.getData().getInputlist();
                        // The inner loop stops at the first condition whose name matches, so only
                        // that entry takes the earlier value; a submitted value with no matching
                        // name is dropped.
                        for (int j = 0; j < conditionVoList.size(); j++) {
                            ConditionVo vo = conditionVoList.get(j);
                            if (vo.getFName().equals(submit.getFName())) {
                                vo.setFValue(submit.getFValue());
                                vo.setFDefaultValue(submit.getFValue());
                                vo.setFIDValue(submit.getFIDValue());
                                break;
                            }
                        }
                    }
                }

                Intent intent = new Intent(activity, SubmitAct.class);
                // sum is passed as the number money2number parses from the text, while sumStr
                // keeps that text as given.
                intent.putExtra("sum", BigDecimalUtils.money2number(sum));
                intent.putExtra("sumStr", sum);
                intent.putExtra("billId", billId);
                intent.putExtra("billType", billType);
                intent.putExtra("addfiles", responseVo.getData().getAddfiles());
                intent.putExtra("customerId", customerId);
                intent.putExtra("type", type);
                intent.putExtra("customerBranchId", customerBranchId);
                // Cast to Serializable so it can go into the intent; it is the same list just
                // updated with the earlier values.
                intent.putExtra("datas", (Serializable) responseVo.getData().getInputlist());
                activity.startActivityForResult(intent, requestCode);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate, so anything the parent does during creation still sees type
        // as 0.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void submit(String json) {
        OkHttpHelper.request(Api.kcOrderSaveBill(customerId, type, billType, customerBranchId, json, sum, billId), new NetCallBack<ResponseVo<PrintVo>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<PrintVo> responseVo) {
                // Posted sticky so a subscriber that registers later still gets it.
                EventBus.getDefault().postSticky(new EventBusUtil(true));
                // The bill type and message are put on the response data before the parent's
                // finish step gets it.
                responseVo.getData().setFTrantype(billType);
                responseVo.getData().setResultStr(responseVo.getMsg());
                saveSubmitConditionFinish(responseVo.getData());
            }
        });
    }
}
