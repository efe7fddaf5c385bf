/*
 * Shows the goods stored at one storage location, identified by a bar code passed in the launching
 * Intent, as a refreshable list. onCreate reads the bar code and then calls initPage. initPage
 * requests that location's goods, feeds the returned page into the base list and writes the page
 * total into the header label. Each row shows name, code, stock, package and pending-in values,
 * hides code, package and pending-in when they are empty, and tapping a row's image opens it
 * enlarged.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

public class WarehouseAreaGoodsAct extends ListRefreshAct<BaseAdapter<WarehouseVo.Item>> {

    @BindView(R.id.tv_stock_area)
    TextView tvStockArea;
    private String barCode;

    /**
     * Starts the screen with the bar code under the "barCode" key, which onCreate reads back, so
     * both key strings must match.
     */
    public static void action(String barCode, Context mContext) {
        Intent intent = new Intent(mContext, WarehouseAreaGoodsAct.class);
        intent.putExtra("barCode", barCode);
        mContext.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_wms_warehouse_area_goods;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig();
    }

    @Override
    protected BaseAdapter<WarehouseVo.Item> initAdapter() {
        return new BaseAdapter<WarehouseVo.Item>(R.layout.item_wms_warehouse_area) {
            @Override
            protected void convert(BaseMyViewHolder helper, WarehouseVo.Item item) {
                helper.setText(R.id.tv_less, item.getFUnInQty())
                        .setText(R.id.tv_name, item.getFName())
                        .setText(R.id.tv_code, item.getFBarCode())
                        .setText(R.id.tv_stock, item.getFStockQty())
                        .setText(R.id.tv_package, item.getFPackages());

                // Each flag is true only for a non-empty value, so a row with no bar code, package
                // or pending-in quantity drops that field rather than showing a blank label.
                helper.setGone(R.id.tv_code, !TextUtils.isEmpty(item.getFBarCode()))
                        .setGone(R.id.tv_package, !TextUtils.isEmpty(item.getFPackages()))
                        .setGone(R.id.tv_less, !TextUtils.isEmpty(item.getFUnInQty()));

                ImageView iv_img= (ImageView) helper.getView(R.id.iv_img);
                ImgLoad.loadImg(item.getFImageUrl(), iv_img, R.mipmap.ic_files_default);
                // Registers the image as a child-click target; the listener set in onCreate
                // receives these clicks together with the row position.
                helper.addOnClickListener(R.id.iv_img);
            }
        };
    }

    @Override
    protected void initPage() {
        // Needs barCode to be set, so it runs only after onCreate has read the extra; the total
        // from the same response goes into the header label.
        OkHttpHelper.request(Api.wsmAreastorePlacegoods(barCode), new NetCallBack<ResponseVo<WarehouseVo.PageItem>>(elView) {
            @Override
            public void doSuccess(ResponseVo<WarehouseVo.PageItem> data) {
                initData(data.getData().getFData());
                tvStockArea.setText("库区库位: "+data.getData().getFTotal());
            }
        });
    }

    @Override
    protected CharSequence getTitleStr() {
        return "库位商品";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This dereferences listAdapter straight after super.onCreate, so the adapter must exist
        // by then; position indexes the adapter's current data list, so the tapped row's image is
        // the one enlarged.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WarehouseVo.Item item = listAdapter.getData().get(position);
                LargerImageActivity.action(item.getFImageUrl(),mActivity);
            }
        });

        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));
        // barCode is read before initPage so that the request carries it; a missing extra leaves
        // it null.
        barCode = getIntent().getStringExtra("barCode");
        initPage();
    }
}
