/*
 * Loads the scan orders from the server, lets the user narrow them by typing or pick one by tap or
 * barcode scan, and opens the SnAct screen for the picked order with request code 1001. initPage
 * stores the rows in list, the unfiltered copy, and in the adapter, and the search listener
 * rebuilds the adapter data from list. currentSelectPosition is shared by selection, filtering and
 * the result handler, so it is reset to -1 whenever the adapter data is replaced. When SnAct
 * returns, the selected row's status is updated in place.
 */
package com.belralia.oms.ui.szx.module.stock.sn;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListRefreshAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.GrayTextView;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SnOrderAct extends ScanListRefreshAct<BaseAdapter<SnVo.Order>> {

    @BindView(R.id.et_search)
    XEditText etSearch;
    /**
     * Adapter index of the highlighted order, or -1 for none; it indexes listAdapter.getData(),
     * which after a search is the filtered list rather than list.
     */
    private int currentSelectPosition = -1;
    /**
     * Full result of the last load; filtering always starts from this copy, so clearing the search
     * brings every row back. It is null before the first successful request.
     */
    private List<SnVo.Order> list;

    @Override
    protected CharSequence getTitleStr() {
        return "未扫码单据";
    }

    @Override
    protected int getContentView() {
        return R.layout.act_list_search_2;
    }

    @Override
    protected BaseAdapter<SnVo.Order> initAdapter() {
        return new BaseAdapter<SnVo.Order>(R.layout.item_stock_sn_order) {
            @Override
            protected void convert(BaseMyViewHolder helper, SnVo.Order item) {
                LinearLayout ll_content = (LinearLayout) helper.getView(R.id.ll_content);
                // Rows whose status value is above 2 are drawn gray, the same threshold at which
                // SnVo.Order.setFStatusValue picks the completed label.
                ViewHelper.setGray(ll_content, item.getFStatusValue() > 2);
                helper
                        .setText(R.id.tv_date, item.getFDate())
                        .setText(R.id.tv_order_type, item.getFbillType())
                        .setText(R.id.tv_order, item.getFBillNo())
                        .setText(R.id.tv_customer, item.getForgaName())
                        .setText(R.id.tv_status, item.getFStatus());

                GrayTextView tv_status = helper.getView(R.id.tv_status);
                // Values below 2 get orange status text and exactly 2 gets green; higher values
                // get no initTextColor call here.
                if (item.getFStatusValue() < 2) {
                    tv_status.initTextColor(Color.parseColor("#FC8100"));
                } else if (item.getFStatusValue() == 2) {
                    tv_status.initTextColor(Color.parseColor("#81B826"));
                }
                ll_content.setBackgroundResource(item.isSelect() ? R.drawable.img_bg_yellow_1_10 : R.drawable.img_bg_white_10);
            }
        };
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig5();
    }

    @Override
    protected void initPage() {
        OkHttpHelper.request(Api.snscanbilllist(), new NetCallBack<ResponseVo<List<SnVo.Order>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<SnVo.Order>> responseVo) {
                // The new rows replace the adapter data, so an old index would point at an
                // unrelated row.
                currentSelectPosition = -1;
                list = responseVo.getData();
                initData(list);
            }
        });
    }

    /**
     * Flags the row at index as selected, clears the previous row's flag, then redraws all rows
     * and scrolls to index; picking the current index again does nothing. Example: with row 2
     * selected on a 10-row list, setSelect(5) flags row 5, clears row 2 and stores 5. An index
     * outside the data flags nothing but is still stored.
     */
    public void setSelect(int index) {
        if (index == currentSelectPosition) return;
        if (index >= 0 && index < listAdapter.getData().size()) {
            listAdapter.getData().get(index).setSelect(true);
        }
        if (currentSelectPosition >= 0 && index < listAdapter.getData().size()) {
            listAdapter.getData().get(currentSelectPosition).setSelect(false);
        }
        currentSelectPosition = index;
        listAdapter.notifyDataSetChanged();
        rvList.scrollToPosition(index);
    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String scannedNumber) {
                // Compares the scan exactly with each visible row's bill number; each match is
                // selected and opened, and a scan with no match changes nothing.
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    SnVo.Order order = listAdapter.getData().get(i);
                    if (order.getFBillNo().equals(scannedNumber)) {
                        setSelect(i);
                        actionSn(order);
                    }
                }
            }
        };
    }

    private void actionSn(SnVo.Order order) {
        // onActResultOK checks for this request code 1001 before applying the returned status.
        SnAct.action(order, mActivity, 1001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etSearch.setHint("客户名称/单号");
        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));
        initPage();
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SnVo.Order order = listAdapter.getData().get(position);
                setSelect(position);
                actionSn(order);
            }
        });
        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence content, int start, int before, int count) {
                // An empty query restores the full list; both branches drop the selection because
                // row indexes change.
                if (TextUtils.isEmpty(content)) {
                    currentSelectPosition = -1;
                    initData(list);
                } else {
                    List<SnVo.Order> filtered = new ArrayList<>();
                    for (int i = 0; list != null && i < list.size(); i++) {
                        SnVo.Order order = SnOrderAct.this.list.get(i);
                        // Case-sensitive substring match on ForgaName or FBillNo; matches keep
                        // their original order.
                        if (order.getForgaName().contains(content) || order.getFBillNo().contains(content)) {
                            filtered.add(order);
                        }
                    }
                    currentSelectPosition = -1;
                    initData(filtered);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        // The returned status extra, 0 if absent, goes through setFStatusValue so the label
        // changes with it, and only that row is redrawn; nothing happens when no row is selected.
        if (requestCode == 1001) {
            if (currentSelectPosition >= 0 && currentSelectPosition < listAdapter.getData().size()) {
                listAdapter.getData().get(currentSelectPosition).setFStatusValue(data.getIntExtra("status", 0));
                listAdapter.notifyItemChanged(currentSelectPosition);
            }
        }
    }
}
