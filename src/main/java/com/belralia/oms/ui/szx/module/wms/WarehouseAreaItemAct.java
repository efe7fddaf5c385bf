/*
 * Shows the per-warehouse stock breakdown for a single item. The item header comes from a
 * Serializable extra, and the rows come from a request keyed by the item's id and a stock id.
 * onCreate must read both extras before it fills the header and calls initPage, because the header
 * and the request both use them. Rows whose Xj value is 1 get a tinted background across all three
 * cells, and every other row is white.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belralia.oms.R;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.wms.vo.WarehouseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;

import java.util.List;

public class WarehouseAreaItemAct extends ListRefreshAct<BaseAdapter<WarehouseVo.ItemStockDetails>> {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_code)
    TextView tvCode;

    private int stockId;
    private WarehouseVo.Item item;

    /**
     * The item is read back with getSerializableExtra, so both sides rely on WarehouseVo.Item
     * being Serializable.
     */
    public static void action(int stockId, WarehouseVo.Item item, Context mContext) {
        Intent intent = new Intent(mContext, WarehouseAreaItemAct.class);
        intent.putExtra("stockId", stockId);
        intent.putExtra("item", item);
        mContext.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing stockId extra falls back to 0, but the item extra has no fallback and is
        // dereferenced right away, so callers must go through action.
        stockId = getIntent().getIntExtra("stockId", 0);
        item = (WarehouseVo.Item) getIntent().getSerializableExtra("item");

        ImgLoad.loadImg(item.getFImageUrl(), ivImg, R.mipmap.ic_files_default);
        tvTitle.setText(item.getFName());
        tvCode.setText(item.getFBarCode());
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LargerImageActivity.action(item.getFImageUrl(), mActivity);
            }
        });
        initPage();
    }

    @Override
    protected int getContentView() {
        return R.layout.act_wms_warehouse_area_item;
    }

    @Override
    protected BaseAdapter<WarehouseVo.ItemStockDetails> initAdapter() {
        return new BaseAdapter<WarehouseVo.ItemStockDetails>(R.layout.item_table_3) {
            @Override
            protected void convert(BaseMyViewHolder helper, WarehouseVo.ItemStockDetails item) {
                helper.setText(R.id.tv_1, item.getStockname())
                        .setText(R.id.tv_2, item.getQty())
                        .setText(R.id.tv_3, item.getPlace());
                View tv_1 = helper.getView(R.id.tv_1);
                View fl_2 = helper.getView(R.id.fl_2);
                View fl_3 = helper.getView(R.id.fl_3);
                // One colour is applied to the first text cell and to both frame cells so the
                // whole row is tinted evenly; for example, Xj 1 gives the tinted colour, while 0
                // or any other value gives white.
                int color = item.getXj() == 1 ? Color.parseColor("#FFFFF5ED") : Color.parseColor("#FFFFFF");
                tv_1.setBackgroundColor(color);
                fl_2.setBackgroundColor(color);
                fl_3.setBackgroundColor(color);
            }
        };
    }

    @Override
    protected void initPage() {
        // Uses the header item's id together with stockId; the response data is the row list
        // itself, with no page wrapper or total.
        OkHttpHelper.request(Api.wmsAreaStockDetail(item.getFItemID(), stockId), new NetCallBack<ResponseVo<List<WarehouseVo.ItemStockDetails>>>() {
            @Override
            public void doSuccess(ResponseVo<List<WarehouseVo.ItemStockDetails>> data) {
                initData(data.getData());
            }
        });
    }


    @Override
    protected CharSequence getTitleStr() {
        return "库存明细";
    }
}
