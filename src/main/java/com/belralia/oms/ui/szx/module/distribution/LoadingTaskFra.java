/*
 * Shows one group of loading or delivery tasks passed in through the fragment arguments, and lets
 * the user open a task. A tap selects the row and opens a start screen when no deliverer is set;
 * otherwise it opens the loading or delivery screen, depending on type. When that screen returns
 * OK for request 1000, the selected task is fetched again by its ID and only its row is replaced.
 * type also picks the staff label and decides when a row is grayed.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.base.ListRefreshFra;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.distribution.vo.LoadingTaskVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class LoadingTaskFra extends ListRefreshFra<BaseSelectAdapter<LoadingTaskVo>> {

    /**
     * 1 selects loading labels, graying and the loading screen; any other value selects the
     * delivery ones.
     */
    private int type;
    private List<LoadingTaskVo> list;

    public static LoadingTaskFra newInstance(int type, List<LoadingTaskVo> list) {
        LoadingTaskFra fra = new LoadingTaskFra();
        Bundle bundle = new Bundle();
        // The list is cast to Serializable, so its implementation must be serializable or the cast
        // fails.
        bundle.putSerializable("list", (Serializable) list);
        bundle.putInt("type", type);
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig5();
    }

    @Override
    protected BaseSelectAdapter<LoadingTaskVo> initAdapter() {
        return new BaseSelectAdapter<LoadingTaskVo>(R.layout.item_distribution_loading_task) {
            @Override
            protected void convert(BaseMyViewHolder helper, LoadingTaskVo item) {
                super.convert(helper, item);
                helper.setTextAndGone(R.id.tv_4, item.getFSumWeight(), "重量：%s").setTextAndGone(R.id.tv_5, item.getFSumCube(), "体积：%s")
                        .setText(R.id.tv_1, "客户：" + item.getFOrgaCount()).setText(R.id.tv_2, "单数：" + item.getFBillCount()).setText(R.id.tv_3, "件数：" + item.getFPackages())
                        .setText(R.id.tv_sort, "路线规划次数：" + item.getFGpsTimes()).setText(R.id.tv_car, item.getFCarNo()).setText(R.id.tv_route, item.getFRoute())
                        .setText(R.id.tv_customer, item.getFOrgaName()).setText(R.id.tv_staff, (type == 1 ? "装车：" : "送货：") + item.getFDeliver());

                ImageView iv = helper.getView(R.id.iv_status);
                // Statuses 0 to 4 each pick an icon; any other value sets no image.
                switch (item.getFStatus()) {
                    case 0:
                        iv.setImageResource(R.mipmap.ic_distribution_loading_status_0);
                        break;
                    case 1:
                        iv.setImageResource(R.mipmap.ic_distribution_loading_status_1);
                        break;
                    case 2:
                        iv.setImageResource(R.mipmap.ic_distribution_delivery_status_0);
                        break;
                    case 3:
                        iv.setImageResource(R.mipmap.ic_distribution_delivery_status_1);
                        break;
                    case 4:
                        iv.setImageResource(R.mipmap.ic_distribution_status_complete);
                        break;
                }

                LinearLayout ll = helper.getView(R.id.ll_content);

                // Grays finished rows. With type 1 a status of 2 or more counts as done; otherwise
                // only status 4 does. Example: status 3 grays a loading row but not a delivery
                // row.
                ViewHelper.setGray(ll, (type == 1 ? item.getFStatus() >= 2 : item.getFStatus() == 4));
            }
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read after super.onViewCreated but before initPage, which binds this list.
        list = (List<LoadingTaskVo>) getArguments().getSerializable("list");
        type = getArguments().getInt("type");
        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is selected first so that onActResultOK knows which task to refresh.
                listAdapter.setSelect(position);

                LoadingTaskVo item = listAdapter.getData().get(position);
                // An empty deliverer sends the user to StartAct instead. All three screens are
                // opened with request 1000.
                if (TextUtils.isEmpty(item.getFDeliver())) {
                    StartAct.action(type, item.getFTaskID(), mFragment, 1000);
                } else {
                    if (type == 1) {
                        LoadingAct.action(item.getFTaskID(), item.getFDeliverIDList(), item.getFRoute(), mFragment, 1000);
                    } else {
                        DeliveryAct.action(item.getFTaskID(), item.getFDeliverIDList(), item.getFRoute(), mFragment, 1000);
                    }
                }
            }
        });
        initPage();
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        if (requestCode == 1000) {
            // The range check skips the refresh when nothing is selected or the selection no
            // longer fits the data.
            if (listAdapter.getCurrentSelectPosition() >= 0 && listAdapter.getCurrentSelectPosition() < listAdapter.getData().size()) {
                refresh(listAdapter.getData().get(listAdapter.getCurrentSelectPosition()).getFTaskID(), listAdapter.getCurrentSelectPosition());
            }
        }
    }

    private void refresh(int taskId, final int position) {
        OkHttpHelper.request(Api.loadDeliveryList(type, taskId), new NetCallBack<ResponseVo<Map<String, List<LoadingTaskVo>>>>() {
            @Override
            public void doSuccess(ResponseVo<Map<String, List<LoadingTaskVo>>> response) {
                // The request carries one task ID. The first task of each non-empty group replaces
                // the row at position, so if several groups answer, the last one iterated wins.
                for (Map.Entry<String, List<LoadingTaskVo>> entry : response.getData().entrySet()) {
                    List<LoadingTaskVo> value = entry.getValue();
                    if (value != null && value.size() > 0) {
                        LoadingTaskVo vo = value.get(0);
                        listAdapter.getData().set(position, vo);
                        listAdapter.notifyItemChanged(position);
                    }
                }
            }
        });
    }

    @Override
    protected void initPage() {
        // Only rebinds the argument list; unlike refresh, no request is made here.
        initData(list);
    }
}
