/*
 * Lets the user pick distribution orders for a task and hands them back to the caller. onCreate
 * reads the task, route and already-chosen IDs from the intent, then initPage fetches the task's
 * orders, drops those the caller already holds and shows the rest; typing in the search box
 * narrows the shown list without a new request. Tapping a row toggles it in selectList, and
 * tapping the card also highlights it and opens the detail screen; the top button returns
 * selectList as the result. Two flags per order are kept apart: check marks the one highlighted
 * row, select marks membership in selectList.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.TimeListRefreshAct;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionEntryYhSimpleAct;
import com.belralia.oms.ui.szx.module.distribution.vo.DistributionVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.view.XEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class OrderAddAct extends TimeListRefreshAct<BaseAdapter<DistributionVo.Order>> {
    @BindView(R.id.et_key)
    XEditText etKey;
    @BindView(R.id.tv_top_center)
    TextView tvTopCenter;
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    private String route;
    /**
     * Comma-separated IDs of orders the caller already holds; it must be non-null because onCreate
     * splits it.
     */
    private String selectIds;
    private int taskId;
    /**
     * selectIds split on commas; any fetched order whose FInterID, as text, is in here is left out
     * of the list.
     */
    private List<String> selectIdList;
    /**
     * Orders picked on this screen, in pick order; it outlives refreshes and is what the top
     * button returns.
     */
    private List<DistributionVo.Order> selectList;
    private List<DistributionVo.Order> filterOrderList;
    /**
     * All fetched orders not already held by the caller; the source for both the unfiltered list
     * and every search.
     */
    private List<DistributionVo.Order> orderList;
    /**
     * Index of the highlighted row in the adapter's current data, or -1 for none.
     */
    private int currentSelectPosition;

    /**
     * Starts this screen for a result, so the chosen orders come back to the calling activity
     * under requestCode.
     */
    public static void action(int taskId, String route, String selectIds, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, OrderAddAct.class);
        intent.putExtra("selectIds", selectIds);
        intent.putExtra("taskId", taskId);
        intent.putExtra("route", route);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_distribution_order_add;
    }

    @Override
    protected int isShowMoreText() {
        setCount();
        return 1;
    }


    /**
     * Moves the highlight, e.g. from 2 to 5 clears row 2 and marks row 5; calling with the current
     * index does nothing, and an out-of-range index, -1 included, is skipped on either side.
     */
    public void setSelect(int position) {
        if (position == currentSelectPosition)
            return;
        if (position >= 0 && position < listAdapter.getData().size()) {
            listAdapter.getData().get(position).setCheck(true);
        }

        if (currentSelectPosition >= 0 && currentSelectPosition < listAdapter.getData().size()) {
            listAdapter.getData().get(currentSelectPosition).setCheck(false);
        }
        currentSelectPosition = position;
        listAdapter.notifyDataSetChanged();
        rvList.scrollToPosition(position);
    }

    @Override
    protected BaseAdapter<DistributionVo.Order> initAdapter() {
        return new BaseAdapter<DistributionVo.Order>(R.layout.item_distribution_task_item) {
            @Override
            protected void convert(BaseMyViewHolder helper, DistributionVo.Order item) {
                // Builds the summary, e.g. 3 bills and 5 packages give "共3单，5件", 0 bills and 5
                // packages give "共5件"; the comma appears only when both counts are positive.
                StringBuilder builder = new StringBuilder();
                builder.append("共");

                if (item.getFBillCount() > 0) {
                    builder.append(item.getFBillCount());
                    builder.append("单");
                }
                if (item.getFPackageCount() > 0) {
                    if (item.getFBillCount() > 0)
                        builder.append("，");
                    builder.append(item.getFPackageCount());
                    builder.append("件");
                }
                helper.setText(R.id.tv_name, item.getFOrgaName())
                        .setText(R.id.tv_order, item.getFBillNo())
                        .setText(R.id.tv_total, builder.toString());
                TextViewUtils.setText(helper.getView(R.id.tv_address), item.getFAddress());
                TextViewUtils.setText(helper.getView(R.id.tv_stock_area), item.getFstorePlace());

                ((LinearLayout) helper.getView(R.id.ll_content)).setBackgroundResource(item.isCheck() ? R.drawable.img_bg_yellow_1_10 : R.drawable.img_bg_white_10);
                // The icon's selected state mirrors membership in selectList, while the card
                // background just above follows the highlight flag.
                helper.getView(R.id.iv_select).setSelected(item.isSelect());
                // The hint shows for abnormal orders, which the click handler refuses to toggle;
                // both the card and the icon report taps to the child-click listener set in
                // onCreate.
                helper.setVisible(R.id.tv_hint, item.getFabnormal() == 1)
                        .addOnClickListener(R.id.ll_content)
                        .addOnClickListener(R.id.iv_select);
            }
        };
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lists and intent extras are set up before super.onCreate so that any overridden
        // method the base setup reaches, such as isShowMoreText calling setCount, already finds
        // them.
        selectList = new ArrayList<>();
        filterOrderList = new ArrayList<>();
        orderList = new ArrayList<>();
        route = getIntent().getStringExtra("route");
        selectIds = getIntent().getStringExtra("selectIds");
        taskId = getIntent().getIntExtra("taskId", 0);
        selectIdList = Arrays.asList(selectIds.split(","));
        super.onCreate(savedInstanceState);
        // The day is cleared after refreshDate, so initPage at the end of onCreate sends an empty
        // day to taskGetbill, and the date row is hidden behind the "最近七天" label.
        refreshDate(TimeUtils.nDaysAfterToday(1, currentDay, "yyyy/MM/dd"));
        tvDate.setText("最近七天");
        currentDay = "";
        llDate.setVisibility(View.GONE);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DistributionVo.Order order = OrderAddAct.this.listAdapter.getData().get(position);
                // Abnormal orders are rejected before any flag changes, so they never enter
                // selectList.
                if (order.getFabnormal() == 1) {
                    toastFail("备货数量不一致未重打");
                    return;
                }

                // A card tap highlights the row and opens the detail screen with request code
                // 1001; the toggle below runs for both the card and the icon, so a card tap also
                // flips selection.
                if (view.getId() == R.id.ll_content) {
                    setSelect(position);
                    DistributionEntryYhSimpleAct.action(order.getFOrgaName(), order.getFInterID(), 0, order.getFOrgaID(), order.getFOrgaBranchID(), 1, 4, mActivity, 1001);
                }
                order.setSelect(!order.isSelect());
                // On deselect only the first selectList entry with the same FInterID is removed;
                // matching by ID still finds orders picked before a refresh replaced the objects.
                if (!order.isSelect()) {
                    for (Iterator<DistributionVo.Order> iterator = selectList.iterator(); iterator.hasNext(); ) {
                        DistributionVo.Order value = iterator.next();
                        if (order.getFInterID() == value.getFInterID()) {
                            iterator.remove();
                            break;
                        }
                    }
                } else {
                    selectList.add(order);
                }
                setCount();
                OrderAddAct.this.listAdapter.notifyDataSetChanged();
            }
        });


        etKey.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int removeCount, int addCount) {
                // An empty query shows the full orderList again; otherwise an order stays if its
                // name, address or bill number contains the query as a case-sensitive substring.
                if (s.toString().equals("")) {
                    initData(orderList);
                } else {
                    filterOrderList.clear();
                    for (int i = 0; i < orderList.size(); i++) {
                        DistributionVo.Order value = orderList.get(i);
                        if (value.getFOrgaName().contains(s.toString()) ||
                                value.getFAddress().contains(s.toString()) ||
                                value.getFBillNo().contains(s.toString())) {
                            filterOrderList.add(value);
                        }
                    }
                    initData(filterOrderList);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int removeCount, int addCount) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        initPage();
    }

    @Override
    protected void initPage() {
        // Clearing the highlight index before the request keeps setSelect and onActResultOK from
        // using a row index from the old list.
        currentSelectPosition = -1;
        OkHttpHelper.request(Api.taskGetbill(taskId, currentDay, route, selectIds), new NetCallBack<ResponseVo<List<DistributionVo.Order>>>(elView) {

            @Override
            public void doSuccess(ResponseVo<List<DistributionVo.Order>> lResponseVo) {
                etKey.setText(null);
                orderList.clear();
                // leave out orders that were already chosen
                for (int i = 0; i < lResponseVo.getData().size(); i++) {
                    DistributionVo.Order value = lResponseVo.getData().get(i);
                    // FInterID is compared as text, e.g. 42 matches the entry "42"; orders picked
                    // earlier on this screen get their select flag back so their icon stays on
                    // across refreshes.
                    if (!selectIdList.contains(value.getFInterID() + "")) {
                        for (DistributionVo.Order picked : selectList) {
                            if (picked.getFInterID() == value.getFInterID()) {
                                value.setSelect(true);
                            }
                        }
                        orderList.add(value);
                    }
                }
                initData(orderList);
                setCount();
            }
        });
    }

    @Override
    protected CharSequence getTitleStr() {
        // With a route the title takes two lines, and the span from index 2, the newline, to the
        // end shrinks the route to 55%; e.g. route "A1" gives "取单\nA1" with the span covering
        // indices 2 to 5.
        if (TextUtils.isEmpty(route)) {
            return "取单";
        } else {
            tvTopCenter.setLines(2);
            String top = "取单\n" + route;
            SpannableString spannableString = new SpannableString(top);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.55f);
            spannableString.setSpan(sizeSpan, 2, top.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }

    @Override
    @OnClick({R.id.tv_top_more})
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.tv_top_more:
                // Nothing is returned while no order is picked; otherwise selectList goes back
                // under "list" and the screen closes.
                if (selectList.size() == 0)
                    return;
                Intent intent = new Intent();
                intent.putExtra("list", (Serializable) selectList);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


    private void setCount() {
        tvTopMore.setText(String.format("完成（%s）", selectList.size()));
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        // After the detail screen returns, only the highlighted row is redrawn, and only if its
        // index is still inside the list.
        if (requestCode == 1001) {
            if (currentSelectPosition >= 0 && currentSelectPosition < listAdapter.getData().size()) {
                DistributionVo.Order order = listAdapter.getData().get(currentSelectPosition);
                listAdapter.notifyItemChanged(currentSelectPosition);
            }
        }
    }
}
