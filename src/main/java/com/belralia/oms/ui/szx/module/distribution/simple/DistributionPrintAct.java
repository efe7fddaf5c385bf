/*
 * Lists the print-ready distribution bills for one stock area and type, and lets the user edit a
 * bill's memo, open its entry details or reprint it. The stock area and type arrive as intent
 * extras from action, are read in onCreate, and are then sent with the list request in initPage.
 * Each row offers three actions: a tap on the row edits the memo, and child clicks on the details
 * or print views open other screens. A saved memo is written back to the row held in the adapter,
 * so the list is not fetched again.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.distribution.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.print.PrintBluetoothAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.util.List;

public class DistributionPrintAct extends ListRefreshAct<BaseAdapter<DistributionVo.PrintPageData>> {
    /**
     * Read from the "stockAreaId" extra in onCreate, defaulting to 0 when absent. Used both as a
     * list filter and as a value passed on to the screens opened from each row.
     */
    private int stockAreaId;
    /**
     * Read from the "type" extra, defaulting to 0. It is forwarded unchanged to the list request
     * and to the details and print screens.
     */
    private int type;

    @Override
    protected CharSequence getTitleStr() {
        return "补打印";
    }

    /**
     * The extra keys written here must match the ones onCreate reads, or the screen falls back to
     * 0 for both values.
     */
    public static void action(int stockAreaId, int type, Context mActivity) {
        Intent intent = new Intent(mActivity, DistributionPrintAct.class);
        intent.putExtra("stockAreaId", stockAreaId);
        intent.putExtra("type", type);
        mActivity.startActivity(intent);
    }

    @Override
    protected BaseAdapter<DistributionVo.PrintPageData> initAdapter() {
        return new BaseAdapter<DistributionVo.PrintPageData>(R.layout.item_distribution_print) {
            @Override
            protected void convert(BaseMyViewHolder holder, DistributionVo.PrintPageData item) {
                // Joins the stock name and stock area with a dot, or shows only the stock name
                // when the area is empty or null. For example, "A" with area "03" gives "A.03",
                // while "A" with area "" gives "A".
                String src = item.getFstockName() + (TextUtils.isEmpty(item.getFstockArea()) ? "" : ("." + item.getFstockArea()));
                holder.setText(R.id.tv_order, item.getFBillNo())
                        .setText(R.id.tv_customer, item.getFOrgaName())
                        .setText(R.id.tv_date, item.getFCreateTime())
                        .setText(R.id.tv_route, item.getFOrgaRoute())
                        .setText(R.id.tv_remarks, item.getFMemo())
                        .setText(R.id.tv_stock_area, src)
                        .setText(R.id.tv_packages, item.getFPackages());
                // Only these two child views are registered, so they are the only ids that the
                // child-click switch in onCreate can receive.
                holder.addOnClickListener(R.id.tv_details).addOnClickListener(R.id.tv_print);
            }
        };
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig();
    }

    @Override
    protected void initPage() {
        // Fetches the list for the current stockAreaId and type and hands the returned rows to
        // initData. It therefore relies on onCreate having read the extras before it runs.
        OkHttpHelper.request(Api.zxdList(stockAreaId, type), new NetCallBack<ResponseVo<List<DistributionVo.PrintPageData>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<DistributionVo.PrintPageData>> response) {
                initData(response.getData());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read after super.onCreate and before initPage, so the first request uses
        // the passed values rather than the field defaults.
        type = getIntent().getIntExtra("type", 0);
        stockAreaId = getIntent().getIntExtra("stockAreaId", 0);
        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));
        // A row tap opens an input dialog prefilled with the row's current memo. Confirming sends
        // the new text to the server for that bill and stock area.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DistributionVo.PrintPageData item = listAdapter.getData().get(position);
                ViewHelper.showInputDialog(R.layout.dia_input_4, item.getFMemo(), mActivity, new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(final TextView tvContent) {
                        final String remarks = tvContent.getText().toString();
                        // Only on a successful response is the local row changed, so a failed
                        // request leaves the displayed memo as it was.
                        OkHttpHelper.request(Api.zxdMemo(item.getFzxdId(), remarks, item.getFStockAreaID()), new NetCallBack<ResponseVo>() {
                            @Override
                            public void doSuccess(ResponseVo response) {
                                // Updates the cached item and redraws only that position instead
                                // of reloading the whole list. The position is the one captured
                                // when the row was tapped.
                                item.setFMemo(remarks);
                                listAdapter.notifyItemChanged(position);
                            }
                        });
                    }
                });
            }
        });
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DistributionVo.PrintPageData item = listAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_details:
                        // Opens the entry query screen with this bill's id list, inter id, stock
                        // area, bill number, customer and type, plus the fixed value 2221.
                        DistributionEntryQueryAct.action(item.getFBillIdList(), item.getFInterId(), item.getFStockAreaID(), item.getFBillNo(), item.getFOrgaName(), type, 2221, mActivity);
                        break;
                    case R.id.tv_print:
                        // Reprinting needs only the bill's fzxd id and the screen's type.
                        PrintBluetoothAct.action(item.getFzxdId(), type, mActivity);
                        break;
                }
            }
        });
        // Loads the first page once the adapter listeners are attached.
        initPage();
    }
}
