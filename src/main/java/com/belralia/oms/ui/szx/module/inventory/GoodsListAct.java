/*
 * Resolves a barcode or an item id to one goods record for the calling screen. initPage() queries
 * by code when one was passed and by item id otherwise. No match returns a null result, a single
 * match returns at once, and several matches are listed for the user to pick. Every outcome ends
 * in returnData(), which sets RESULT_OK and finishes, so callers must check the goods for null.
 */
package com.belralia.oms.ui.szx.module.inventory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.inventory.vo.GoodsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;

import java.util.List;

public class GoodsListAct extends ListAct<BaseAdapter<GoodsVo>> {


    /**
     * Lookup keys from the intent; a non-empty code wins over itemId, which defaults to -1.
     */
    private String code;
    private int itemId;

    @Override
    protected int getContentView() {
        return R.layout.act_inventory_goods_list;
    }

    @Override
    protected String getTitleStr() {
        return "搜索商品";
    }

    @Override
    protected BaseAdapter<GoodsVo> initAdapter() {
        // Each row shows the goods' name and barcode.
        return new BaseAdapter<GoodsVo>(R.layout.item_inventory_goods_list) {
            @Override
            protected void convert(BaseMyViewHolder helper, GoodsVo item) {
                helper.setText(R.id.tv_name, item.getFName()).setText(R.id.tv_code, item
                        .getFBarCode());
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void initPage() {
        // Both branches handle the response the same way and differ only in the query key.
        if (TextUtils.isEmpty(code)) {
            OkHttpHelper.request(Api.listInventoryGoods(itemId),
                    new NetCallBack<ResponseVo<List<GoodsVo>>>() {
                        @Override
                        public void doSuccess(ResponseVo<List<GoodsVo>> response) {
                            // An empty list still returns RESULT_OK, with no goods attached.
                            if (response.getData().size() == 0) {
                                returnData(null);
                            } else if (response.getData().size() == 1) {
                                returnData(response.getData().get(0));
                            } else if (response.getData().size() > 1) {
                                initData(response.getData());
                            }
                        }
                    });
        } else {
            OkHttpHelper.request(Api.listInventoryGoods(code),
                    new NetCallBack<ResponseVo<List<GoodsVo>>>() {

                        @Override
                        public void doSuccess(ResponseVo<List<GoodsVo>> response) {
                            if (response.getData().size() == 0) {
                                returnData(null);
                            } else if (response.getData().size() == 1) {
                                returnData(response.getData().get(0));
                            } else if (response.getData().size() > 1) {
                                initData(response.getData());
                            }
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before initPage(), which branches on code.
        code = getIntent().getStringExtra("code");
        itemId = getIntent().getIntExtra("itemId", -1);
        // Tapping a row returns that goods to the caller.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                returnData(listAdapter.getData().get(position));
            }
        });
        initPage();
    }

    /**
     * The goods travels back as the serializable extra goodsVo, which GoodsAddAct reads with the
     * same key.
     */
    private void returnData(GoodsVo data) {
        Intent intent = new Intent();
        intent.putExtra("goodsVo", data);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The request code is chosen by the caller; GoodsAddAct uses it to tell code lookups from item
     * id lookups.
     */
    public static void action(String code, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, GoodsListAct.class);
        intent.putExtra("code", code);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void action(int itemId, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, GoodsListAct.class);
        intent.putExtra("itemId", itemId);
        activity.startActivityForResult(intent, requestCode);
    }
}
