/*
 * Shows a searchable list fetched through Api.listCustomerBranch for one user id, with one text
 * row per item. A caller opens it with action and waits for a result. onCreate stores the user id
 * before the base list screen sets itself up. initPage requests the list with the current
 * searchKey and hands the returned data to initData.
 */
package com.belralia.oms.ui.szx.module.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListSearchAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.List;

public class CustomerBranchAct extends ListSearchAct<BaseAdapter<ValueVo>> {

    private int userId;

    public static void action(int userId, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CustomerBranchAct.class);
        intent.putExtra("userId", userId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The id is read before super.onCreate so the field is already set when any base-class
        // setup runs. A missing extra yields 0.
        userId = getIntent().getIntExtra("userId", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseAdapter<ValueVo> initAdapter() {

        return new BaseAdapter<ValueVo>(R.layout.item_text) {
            @Override
            protected void convert(BaseMyViewHolder holder, ValueVo item) {
                // Each row shows only FValue2 of its item.
                holder.setText(R.id.tv_name, item.getFValue2());
            }
        };
    }

    @Override
    protected void initPage() {
        // searchKey comes from the base list screen. On success the whole returned list goes to
        // initData, which fills the adapter.
        OkHttpHelper.request(Api.listCustomerBranch(userId, searchKey), new NetCallBack<ResponseVo<List<ValueVo>>>() {

            @Override
            public void doSuccess(ResponseVo<List<ValueVo>> vo) {
                initData(vo.getData());
            }
        });
    }

    @Override
    protected String getTitleStr() {
        // No title string is supplied for this screen.
        return null;
    }
}
