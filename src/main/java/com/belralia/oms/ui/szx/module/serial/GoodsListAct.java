/*
 * Searches goods by a code for a given order type and bill id, and returns one item to the caller
 * as an activity result. With no match it returns null, and with exactly one match it returns that
 * item without showing a list. Only with several matches does it fill the list and wait for a tap.
 * returnData is the one exit: it sets the result and finishes.
 */
package com.belralia.oms.ui.szx.module.serial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.serial.vo.SerialPageDataVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;

import java.util.List;

public class GoodsListAct extends ListAct<BaseAdapter<SerialPageDataVo.SerialItem>> {
    private String billId;
    private String code;
    private int orderType;

    /**
     * The chosen item comes back in the caller's onActivityResult for requestCode, under the
     * "goods" extra.
     */
    public static void action(int orderType, String code, String billId, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, GoodsListAct.class);
        intent.putExtra("orderType", orderType);
        intent.putExtra("code", code);
        intent.putExtra("billId", billId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseAdapter<SerialPageDataVo.SerialItem> initAdapter() {
        return new BaseAdapter<SerialPageDataVo.SerialItem>(R.layout.item_inventory_goods_list) {
            @Override
            protected void convert(BaseMyViewHolder helper, SerialPageDataVo.SerialItem item) {
                // Each row shows the item's name and its bar code.
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_code, item.getFBarCode());
            }
        };
    }

    @Override
    protected int getContentView() {
        return R.layout.act_inventory_goods_list;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }


    @Override
    protected void initPage() {
        OkHttpHelper.request(Api.listGoods(orderType, billId, code), new NetCallBack<ResponseVo<List<SerialPageDataVo.SerialItem>>>() {
            @Override
            public void doSuccess(ResponseVo<List<SerialPageDataVo.SerialItem>> result) {
                // Example: a code that matches one item finishes at once with that item, while a
                // code that matches three items shows three rows. An empty result still ends with
                // RESULT_OK, so the caller gets a null "goods" extra.
                if (result.getData().size() == 0) {
                    returnData(null);
                } else if (result.getData().size() == 1) {
                    returnData(result.getData().get(0));
                } else if (result.getData().size() > 1) {
                    initData(result.getData());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These extras are read after super.onCreate, and initPage is called last, so the request
        // always sees the intent values. orderType defaults to 0.
        code = getIntent().getStringExtra("code");
        billId = getIntent().getStringExtra("billId");
        orderType = getIntent().getIntExtra("orderType", 0);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                returnData(listAdapter.getData().get(position));
            }
        });
        initPage();
    }

    private void returnData(SerialPageDataVo.SerialItem goods) {
        Intent intent = new Intent();
        // The extra is stored with the item's declared type, and a null item gives a null extra.
        intent.putExtra("goods", goods);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected String getTitleStr() {
        return "搜索商品";
    }

}
