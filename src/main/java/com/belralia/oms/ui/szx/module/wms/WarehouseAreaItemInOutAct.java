/*
 * Lists an item's stock-in and stock-out movements for one storage area, under a header that shows
 * the item and the selected area name. onCreate reads the area id, the area name and the
 * Serializable item from the Intent, fills the header and calls initPage. initPage loads the rows
 * and the total for the current stockAreaId. Tapping the area label fetches the list of areas and
 * shows it as a menu with an extra leading "全部" entry. A selection replaces stockAreaId and the
 * label and calls initPage again, so stockAreaId is the state linking the menu to the request.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WarehouseAreaItemInOutAct extends ListRefreshAct<BaseAdapter<WarehouseVo.ItemDetails>> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    /**
     * The area menu changes this after creation, and initPage reads the current value on each
     * call; 0 is both the default for a missing extra and the id sent by the leading menu entry.
     */
    private int stockAreaId;
    private WarehouseVo.Item item;

    /**
     * stockArea is only a display string for the area label; the request uses stockAreaId.
     */
    public static void action(int stockAreaId, String stockArea, WarehouseVo.Item item, Context mContext) {
        Intent intent = new Intent(mContext, WarehouseAreaItemInOutAct.class);
        intent.putExtra("stockAreaId", stockAreaId);
        intent.putExtra("stockArea", stockArea);
        intent.putExtra("item", item);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stockAreaId = getIntent().getIntExtra("stockAreaId", 0);
        // The item extra is required, because its fields are read just below without a null check.
        item = (WarehouseVo.Item) getIntent().getSerializableExtra("item");

        ImgLoad.loadImg(item.getFImageUrl(), ivImg, R.mipmap.ic_files_default);
        tvTitle.setText(item.getFName());
        tvCode.setText(item.getFBarCode());
        tvTopMore.setText(getIntent().getStringExtra("stockArea"));

        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LargerImageActivity.action(item.getFImageUrl(),mActivity);
            }
        });

        initPage();
    }

    @Override
    protected int isShowMoreText() {
        return 1;
    }

    @Override
    protected int getContentView() {
        return R.layout.act_wms_warehouse_area_item_in_out;
    }

    @Override
    protected BaseAdapter<WarehouseVo.ItemDetails> initAdapter() {
        return new BaseAdapter<WarehouseVo.ItemDetails>(R.layout.item_table_4) {
            @Override
            protected void convert(BaseMyViewHolder helper, WarehouseVo.ItemDetails item) {
                // Cells are not filled in column order: tv_4 holds the type, while tv_2 and tv_3
                // hold the in and out quantities.
                helper.setText(R.id.tv_1, item.getFDate())
                        .setText(R.id.tv_4, item.getFType())
                        .setText(R.id.tv_2, item.getFInQty())
                        .setText(R.id.tv_3, item.getFOutQty());
            }
        };
    }

    @Override
    protected void initPage() {
        // The request takes the area id first and the item id second; the page's total goes into
        // tvTotal exactly as received.
        OkHttpHelper.request(Api.wmsareastockmxz(stockAreaId, item.getFItemID()), new NetCallBack<ResponseVo<WarehouseVo.PageItemDetails>>(elView) {
            @Override
            public void doSuccess(ResponseVo<WarehouseVo.PageItemDetails> data) {
                initData(data.getData().getFData());
                tvTotal.setText(data.getData().getFTotal());
            }
        });
    }

    @Override
    protected CharSequence getTitleStr() {
        return "出入库明细";
    }

    @Override
    @OnClick(R.id.tv_top_more)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_top_more:
                // Area names are fetched again on each tap, so the menu shows the list the server
                // returns at that moment.
                OkHttpHelper.request(Api.wmsarealist(), new NetCallBack<ResponseVo<Map<Integer, String>>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<Map<Integer, String>> data) {

                        // Keys and values are copied from the same map so that index i in both
                        // lists refers to the same area.
                        final List<Integer> keyList = new ArrayList<>(data.getData().keySet());
                        final List<String> valueList = new ArrayList<>(data.getData().values());

                        // Prepending to both lists keeps them aligned; for example, if the map
                        // iterates as {3:"A", 5:"B"}, keys become [0, 3, 5] and labels ["全部", "A",
                        // "B"], so picking position 2 sets stockAreaId to 5 and shows "B".
                        keyList.add(0, 0);
                        valueList.add(0, "全部");

                        ViewHelper.showMenuDialog(valueList, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
                                String value = valueList.get(position);
                                tvTopMore.setText(value);
                                // The area id is replaced before initPage so that the reload
                                // queries the chosen area.
                                stockAreaId = keyList.get(position);
                                initPage();
                            }
                        });
                    }
                });
                break;
        }
    }
}
