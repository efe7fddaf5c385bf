/*
 * Lists the scan records for one item of an inventory order, identified by three IDs from the
 * launch intent. initPage loads the records together with quantity totals, then initText shows the
 * total quantity and the row count. Deleting a row calls the server, removes the row and reloads
 * so the totals stay current.
 */
package com.belralia.oms.ui.szx.module.inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.inventory.vo.GoodsScanRecordVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;

public class ScanRecordAct extends ListRefreshAct<BaseAdapter<GoodsScanRecordVo.Data>> {

    /**
     * Read from the launch extras in onCreate, defaulting to 0, before the first initPage that
     * sends them to the server.
     */
    private int orderId; private int inventoryId; private int itemId;

    public static void action(int orderId, int inventoryId,int itemId, Context context) {
        Intent it = new Intent(context,ScanRecordAct.class);
        it.putExtra("orderId",orderId);
        it.putExtra("inventoryId",inventoryId);
        it.putExtra("itemId",itemId);
        context.startActivity(it);
    }

    @Override
    protected BaseAdapter<GoodsScanRecordVo.Data> initAdapter() {
        return new BaseAdapter<GoodsScanRecordVo.Data>(R.layout.item_text_del_2) {
            @Override
            protected void convert(BaseMyViewHolder holder, GoodsScanRecordVo.Data item) {
                // Each row shows the record's creation time and scanned quantity; ll_del is
                // registered so delete clicks reach the listener set in onCreate.
                holder.setText(R.id.tv_1,item.getFCreateTime())
                        .setText(R.id.tv_2,item.getFScranQty());
                holder.addOnClickListener(R.id.ll_del);
            }
        };
    }


    @Override
    protected void initPage() {
        OkHttpHelper.request(Api.listInventoryScanRecord(inventoryId,orderId,itemId), new NetCallBack<ResponseVo<GoodsScanRecordVo>>(elView) {
            @Override
            public void doSuccess(ResponseVo<GoodsScanRecordVo> response) {
                // initText reads listAdapter's row count, so it runs after initData has handed
                // over the new list.
                initData(response.getData().getFScranBillList());
                initText(response.getData());
            }
        });
    }

    @BindView(R.id.tv_amount_sum)
    TextView tvAmountSum;
    @BindView(R.id.tv_amount_single)
    TextView tvAmountSingle;


    private void initText(GoodsScanRecordVo data){
        // A null-safe equality check: when both quantities are null or equal, only one is shown.
        // Otherwise the second goes in brackets, e.g. "10" and "2" give 数量：10（2）.
        if (data.getFQty() == null ? data.getFAuxQty() == null : data.getFQty().equals(data.getFAuxQty())){
            tvAmountSum.setText(String.format("数量：%s", data.getFQty()));
        }else{
            tvAmountSum.setText(String.format("数量：%s（%s）", data.getFQty(), data.getFAuxQty()));
        }
        // The row count comes from the adapter's current data; three records give 共3行.
        tvAmountSingle.setText(String.format("共%s行",listAdapter.getData().size()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The IDs must be set before the initPage call at the end of onCreate, or the first query
        // would use zeros.
        orderId = getIntent().getIntExtra("orderId",0);
        inventoryId = getIntent().getIntExtra("inventoryId",0);
        itemId = getIntent().getIntExtra("itemId",0);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                GoodsScanRecordVo.Data record = listAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_del:
                        // The server identifies a record by four IDs, all taken from the clicked
                        // row.
                        OkHttpHelper.request(Api.delInventoryScanRecord(record.getFPdInterID(), record.getFPdBillID(), record.getFEntryID(), record.getFItemID()), new NetCallBack<ResponseVo>() {
                            @Override
                            public void doSuccess( ResponseVo o) {
                                // The row is dropped right away, and the reload then refreshes the
                                // list and both totals.
                                listAdapter.remove(position);
                                initPage();
                            }
                        });
                        break;
                }
            }
        });

        initPage();
    }


    @Override
    protected int getContentView() {
        // This layout holds tv_amount_sum and tv_amount_single, which ScanRecordAct_ViewBinding
        // looks up.
        return R.layout.act_inventory_scan_record;
    }

    @Override
    protected String getTitleStr() {
        return "扫描记录";
    }
}
