/*
 * Reuses the goods sales-details tab to list what one customer bought, searchable by product name,
 * pinyin code or barcode. Each refresh restarts at page 0 with the current search text and drops
 * replies for outdated text. The reply's FValue2 rows fill the list, and its FValue1 text goes
 * into the footer. Later pages are appended.
 */
package com.belralia.oms.ui.szx.module.main.search.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.main.search.goods.SalesDetailsFra;
import com.belralia.oms.ui.szx.module.main.search.vo.CustomerPageDataVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;

public class BuyDetailsFra extends SalesDetailsFra {
    public static BuyDetailsFra newInstance(int customerId){
        BuyDetailsFra fra = new BuyDetailsFra();
        Bundle bundle = new Bundle();
        bundle.putInt("customerId", customerId);
        fra.setArguments(bundle);
        return fra;
    }

    private int customerId;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Read before super.onViewCreated, so customerId is set if the base setup already starts
        // initPage.
        customerId = getArguments().getInt("customerId",0);
        super.onViewCreated(view, savedInstanceState);
        etSearch.setHint("商品品名/拼音码/条码");
    }


    @Override
    protected void initPage() {
        pageNo = 0;
        // Records the search text this request was made for, for the check in the callback.
        final String requestKey = searchKey;
        OkHttpHelper.request(Api.orgaBuyMx(customerId,searchKey,pageNo), new NetCallBack<ResponseVo<CustomerPageDataVo.BuyDetails>>(elView) {
            @Override
            public void doSuccess(ResponseVo<CustomerPageDataVo.BuyDetails> data) {
                // A response for a search text other than the current one is ignored.
                if(!TextUtils.equals(requestKey, searchKey)){
                    return;
                }
                // FValue2 holds the rows, and FValue1 the footer summary. The footer is set only
                // when the layout provides tvFoot.
                initData(data.getData().getFValue2());
                if(tvFoot!=null) {
                    tvFoot.setText(data.getData().getFValue1());
                }
            }
        });
    }

    @Override
    protected void loadMorePage() {
        // More pages use the current search text and pageNo, and their replies are appended
        // without the search-text check.
        OkHttpHelper.request(Api.orgaBuyMx(customerId,searchKey,pageNo), new NetCallBack<ResponseVo<CustomerPageDataVo.BuyDetails>>() {
            @Override
            public void doSuccess(ResponseVo<CustomerPageDataVo.BuyDetails> data) {
                addData(data.getData().getFValue2());
            }
        });
    }
}
