/*
 * Shows a filterable list of inventory records, each card holding a nested list of its orders.
 * initPage fetches records from Api.listInventory using the three filter fields and runs on every
 * onResume. Child clicks on the cards open AddAct (request 111) or the filter screen (333). Child
 * clicks on the orders either delete an order on the server or open DetailsAct. onActivityResult
 * applies the returned data by request code, either in place or by reloading.
 */
package com.belralia.oms.ui.szx.module.inventory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.ui.szx.module.inventory.vo.InventoryOrderVo;
import com.belralia.oms.ui.szx.module.inventory.vo.InventoryVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.util.List;

public class InventoryAct extends ListRefreshAct<BaseAdapter<InventoryVo>> {

    /**
     * Filter values sent to Api.listInventory; they start empty and are replaced only by a
     * request-333 result, then passed back into FilterAct so it can show the current filter.
     */
    private String billName = "";
    private String biller = "";
    private String stockName = "";

    /**
     * Starts this screen; the "title" extra is read back by getTitleStr.
     */
    public static void action(String title,Context context) {
        Intent intent = new Intent(context,InventoryAct.class);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    /**
     * Puts a 20dp gap between the outer cards; initPage takes this decoration off the list when
     * fewer than two records come back.
     */
    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        DividerItemDecoration decoration = new DividerItemDecoration();
        decoration.setmDividerHeight(DimenUtils.dp2px(20));
        return decoration;
    }

    @Override
    protected BaseAdapter<InventoryVo> initAdapter() {
        // convert runs for every bind, including recycled rows, so each bind builds a fresh nested
        // adapter over that record's entry list.
        return new BaseAdapter<InventoryVo>(R.layout.item_inventory) {
            @Override
            protected void convert(BaseMyViewHolder holder, InventoryVo item) {
                holder.setText(R.id.tv_name, item.getFStockName())
                        .setText(R.id.tv_time, item.getFBackupName());

                TextView tvAdd = holder.getView(R.id.tv_add);
                RecyclerView rvItemList = holder.getView(R.id.rv_list);

                TextViewUtils.setTextViewUnderLine(tvAdd);
                // Registering tv_add sends its clicks to the child-click listener set on
                // listAdapter in onCreate.
                holder.addOnClickListener(R.id.tv_add);

                rvItemList.setLayoutManager(new LinearLayoutManager(mContext));
                // Row views are recycled, so without this check every rebind would stack another
                // divider on the nested list.
                if (rvItemList.getItemDecorationCount() == 0) {
                    rvItemList.addItemDecoration(new DividerItemDecoration());
                }


                BaseAdapter adapter = new BaseAdapter<InventoryOrderVo>(R.layout.item_inventory_order) {
                    @Override
                    protected void convert(BaseMyViewHolder holder, InventoryOrderVo order) {
                        holder.addOnClickListener(R.id.ll_del)
                                .addOnClickListener(R.id.ll_content);
                        holder.setText(R.id.tv_1, order.getFCreateTime())
                                .setText(R.id.tv_2, order.getFBillName())
                                .setText(R.id.tv_3, order.getFGoodsNum())
                                .setText(R.id.tv_4, order.getFUserName());
                    }
                };
                // The nested list is rebuilt from getFEntryList on each bind, so the outer
                // notifyDataSetChanged after a request-111 result is what makes an appended order
                // appear.
                adapter.bindToRecyclerView(rvItemList);
                adapter.setNewData(item.getFEntryList());

                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                        // Here adapter is the callback parameter, the nested order adapter, so
                        // position indexes the record's order list, not the outer list.
                        final InventoryOrderVo order = (InventoryOrderVo) adapter.getData().get(position);
                        switch (view.getId()) {
                            case R.id.ll_del:
                                // The row is removed only after the server reports success, at the
                                // position captured when the click happened.
                                OkHttpHelper.request(Api.delInventoryOrder(item.getFPdInterID(),order.getFPDBillID()),new NetCallBack<ResponseVo>() {
                                    @Override
                                    public void doSuccess(ResponseVo response) {
                                        adapter.remove(position);
                                    }
                                });
                                break;
                            case R.id.ll_content:
                                // Opens the order's details using its bill ID, the parent record's
                                // inter ID and the bill name.
                                DetailsAct.action(order.getFPDBillID(),item.getFPdInterID(),order.getFBillName(),mActivity);
                                break;
                        }
                    }
                });
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Background colour behind the cards, so the 20dp divider gaps show as separators.
        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InventoryVo inventory = listAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.tv_add:
                        // Passes the outer position along with request code 111, so the returned
                        // order can be appended to this same record.
                        AddAct.action(inventory.getFPdInterID(),inventory.getFStockName(),position,mActivity,111);
                        break;
                }
            }
        });
    }

    /**
     * The list reloads on every resume, so it refreshes on first show and again after returning
     * from any screen this one opens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initPage();
    }

    @OnClick({R.id.ll_titlev_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_titlev_more:
                 // The current filter values prefill FilterAct; its answer comes back under
                 // request code 333.
                 FilterAct.action(billName,biller,stockName,mActivity,333);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled child screen leaves the list and filters
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case 111:
                    // Request 111 appends the returned order to the record at the returned
                    // position. For example, position 2 adds it to the third record's entry list
                    // before the adapter rebinds.
                    InventoryOrderVo order = (InventoryOrderVo) data.getSerializableExtra("InventoryOrderVo");
                    int position = data.getIntExtra("position",-1);
                    listAdapter.getData().get(position).getFEntryList().add(order);
                    listAdapter.notifyDataSetChanged();
                    break;
                case 222:
                    // Request 222 sends the returned BaseFilesVo's item ID to Api.zhaZhang and
                    // reloads the list only if that call succeeds.
                    BaseFilesVo fv = (BaseFilesVo) data.getSerializableExtra("object");
                    OkHttpHelper.request(Api.zhaZhang(fv.getFItemID()), new NetCallBack<ResponseVo>() {
                        @Override
                        public void doSuccess(ResponseVo o) {
                            initPage();
                        }
                    });
                    break;
                case 333:
                    // The "remarks" extra becomes billName; the new filters take effect in the
                    // initPage call that follows.
                    billName = data.getStringExtra("remarks");
                    biller = data.getStringExtra("biller");
                    stockName = data.getStringExtra("stockName");
                    initPage();
                    break;
            }
        }
    }



    @Override
    protected int isShowMoreText() {
        // Sets the label of the title bar's more button, the ll_titlev_more view that opens the
        // filter screen.
        setShowMoreText("筛选");
        return 1;
    }
    @Override
    protected void initPage() {
        // Queries with the current stockName, billName and biller; elView is handed to the
        // callback along with the request.
        OkHttpHelper.request(Api.listInventory(stockName,billName,biller), new NetCallBack<ResponseVo<List<InventoryVo>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<InventoryVo>> response) {
                initData(response.getData());
                // With zero or one record there is no gap between cards to draw, so the 20dp
                // divider is removed.
                if (response.getData().size() < 2) {
                    rvList.removeItemDecoration(itemDecoration);
                }
            }
        });
    }


    @Override
    protected String getTitleStr() {
        return getIntent().getStringExtra("title");
    }
}
