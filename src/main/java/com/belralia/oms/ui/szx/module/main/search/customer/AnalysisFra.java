/*
 * Reuses the goods sales-analysis tab for a customer: initPage fetches Api.orgaSaleFx for the
 * inherited itemId and passes the whole response to the inherited initData.
 */
package com.belralia.oms.ui.szx.module.main.search.customer;

import android.os.Bundle;

import com.belralia.oms.bean.GoodsSaleBean;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;

import java.util.List;

public class AnalysisFra extends com.belralia.oms.ui.szx.module.main.search.goods.AnalysisFra {
    @Override
    protected void initPage() {
        OkHttpHelper.request(Api.orgaSaleFx(itemId), new NetCallBack<ResponseVo<List<GoodsSaleBean.GodsSaleData>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<GoodsSaleBean.GodsSaleData>> data) {
                initData(data);
            }
        });
    }

    /**
     * The customer id goes under the "itemId" argument, and initPage sends it as itemId to the
     * customer sales-analysis request.
     */
    public static AnalysisFra newInstance(int customerId) {
        AnalysisFra fra = new AnalysisFra();
        Bundle bundle = new Bundle();
        bundle.putInt("itemId",customerId);
        fra.setArguments(bundle);
        return fra;
    }

}
