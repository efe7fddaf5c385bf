/*
 * Reuses the goods basic-info tab for a customer: initPage calls Api.getiteminfo with the
 * inherited itemId and 1 as the second argument, then passes the response to the inherited
 * initData.
 */
package com.belralia.oms.ui.szx.module.main.search.customer;

import android.os.Bundle;

import com.belralia.oms.bean.GoodsInformationBean;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;

import java.util.List;

public class InfoFra extends com.belralia.oms.ui.szx.module.main.search.goods.InfoFra {

    /**
     * The customer id is stored under "itemId", and initPage sends it as itemId to
     * Api.getiteminfo.
     */
    public static InfoFra newInstance(int customerId) {
        InfoFra fra = new InfoFra();
        Bundle bundle = new Bundle();
        bundle.putInt("itemId",customerId);
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    protected void initPage() {
        OkHttpHelper.request(Api.getiteminfo(itemId, 1), new NetCallBack<ResponseVo<List<GoodsInformationBean.GoodsInformationData>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<GoodsInformationBean.GoodsInformationData>> data) {
                initData(data);
            }
        });
    }
}
