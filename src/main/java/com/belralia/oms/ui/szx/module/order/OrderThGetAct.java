/*
 * Return bill-picking screen: it lists the bills returned by Api.thSalebillNo for the order and
 * branch ids passed in, lets the user toggle bills on and off, and hands the chosen ones back to
 * the caller as a result. onCreate reads the ids, wires a debounced search box and the item
 * toggle, then loads the first page. Each load and each toggle ends in initCount, so the confirm
 * label tracks the selection. Tapping tv_top_more returns the selected bills under the "list"
 * extra with RESULT_OK and closes the screen.
 */
package com.belralia.oms.ui.szx.module.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.order.vo.OrderVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.view.XEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.belralia.oms.ui.szx.Constant;

/**
 * 类描述：退货取单页面
 */
public class OrderThGetAct extends ListRefreshAct<BaseSelectAdapter<OrderVo.ThOrder>> {

    /**
     * Started for a result, so the caller gets the selected bills back in onActivityResult under
     * the given request code.
     */
    public static void action(int orderId, int orderBranchId
            , Activity activity, int requestCode) {
        Intent i = new Intent(activity, OrderThGetAct.class);
        i.putExtra("orderId", orderId);
        i.putExtra("orderBranchId", orderBranchId);
        activity.startActivityForResult(i, requestCode);
    }

    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;

    private int orderId, orderBranchId;

    @Override
    protected int getContentView() {
        return R.layout.act_list_search_3;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "退货取单";
    }

    @Override
    protected int isShowMoreText() {
        return 1;
    }

    @Override
    protected boolean isCanRefresh() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to 0, and that 0 is sent to the server as is.
        orderId = getIntent().getIntExtra("orderId", 0);
        orderBranchId = getIntent().getIntExtra("orderBranchId", 0);

        etSearch.setHint("单号搜索");
        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke cancels the pending search and schedules a fresh one. Typing
                // three characters quickly therefore sends one request after the last pause, not
                // three.
                searchHandler.removeCallbacks(searchRunnable);
                searchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        initPage();
                    }
                };
                searchHandler.postDelayed(searchRunnable, Constant.SEARCH_DELAY);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggling flips the flag on the data object itself, redraws just that row, and
                // refreshes the count.
                OrderVo.ThOrder itemGoods = listAdapter.getData().get(position);
                itemGoods.setSelect(!itemGoods.isSelect());
                listAdapter.notifyItemChanged(position);
                initCount();
            }
        });

        initPage();
    }

    @Override
    protected void initPage() {
        // Sends the trimmed search text with the order and branch ids, and the count is recomputed
        // after the new data is handed to initData.
        OkHttpHelper.request(Api.thSalebillNo(orderId, orderBranchId, etSearch.getTrimmedString())
                , new NetCallBack<ResponseVo<List<OrderVo.ThOrder>>>(elView) {
                    @Override
                    public void doSuccess(ResponseVo<List<OrderVo.ThOrder>> vo) {
                        initData(vo.getData());
                        initCount();
                    }
        });
    }

    /**
     * Created with the activity on the main thread, so postDelayed runs the search there.
     */
    private final Handler searchHandler = new Handler();
    private Runnable searchRunnable;

    /**
     * Walks the adapter's current data in order and collects the flagged items; an empty list
     * means nothing is selected.
     */
    private List<OrderVo.ThOrder> getSelectList() {
        List<OrderVo.ThOrder> list = new ArrayList<>();
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            OrderVo.ThOrder itemGoods = listAdapter.getData().get(i);
            if (itemGoods.isSelect()) {
                list.add(itemGoods);
            }
        }
        return list;
    }

    /**
     * For example, two selected bills give "确定（2）", and none gives plain "确定".
     */
    private void initCount() {
        int selectCount = getSelectList().size();
        if (selectCount == 0) {
            tvTopMore.setText("确定");
        } else {
            tvTopMore.setText(String.format("确定（%s）", selectCount));
        }
    }

    @OnClick({R.id.tv_top_more})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_top_more:
                Intent i = new Intent();
                // The ArrayList built by getSelectList is serializable, which the cast relies on.
                // With nothing selected, the caller still gets RESULT_OK and an empty list.
                i.putExtra("list", (Serializable) getSelectList());
                setResult(RESULT_OK, i);
                finish();
                break;
        }
    }

    @Override
    protected BaseSelectAdapter<OrderVo.ThOrder> initAdapter() {
        // Each row shows the bill number and date, and the select icon is chosen from the item's
        // own flag so recycled rows match their data.
        return new BaseSelectAdapter<OrderVo.ThOrder>(R.layout.item_order_th_get) {
            @Override
            protected void convert(BaseMyViewHolder helper, OrderVo.ThOrder item) {
                helper.setText(R.id.tv_order, "单号：" + item.getFBillNo())
                        .setText(R.id.tv_date, "日期：" + item.getFDate());
                ImageView ivSelect = helper.getView(R.id.iv_select);
                ivSelect.setImageResource(item.isSelect() ? R.mipmap.ic_distribution_entry_select_1
                        : R.mipmap.ic_distribution_entry_select_2);
            }
        };
    }

}
