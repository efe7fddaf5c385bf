/*
 * Shows the list of bills attached to one distribution task and lets the user open, remove or hand
 * off those bills. onCreate reads the task and organisation ids from the launch intent, and
 * initPage loads the bills with them into the list. When the screen is opened for editing, each
 * row shows a delete control. Confirming a delete asks the server to detach the bill and then
 * drops the row locally. Any successful delete sets isHandle, and leaving the screen then returns
 * RESULT_OK so the caller can reload.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionEntryYhSimpleAct;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

public class DetailsOrderAct extends ListRefreshAct<BaseSelectAdapter<DistributionVo.OrderDetails>> {
    /**
     * Copied from the intent in onCreate; they must be set before initPage runs, because every
     * request from this screen sends them.
     */
    private int taskId, orgaId, orgaBranchId;
    private String idList;

    @BindView(R.id.tv_head)
    AppCompatTextView tvHead;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    /**
     * Starts the screen for a result, so a caller that passes requestCode gets RESULT_OK back
     * after at least one bill has been removed.
     */
    public static void action(int orgaId, int orgaBranchId, int taskId, String idList, String name, boolean isEdit, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, DetailsOrderAct.class);
        intent.putExtra("orgaId", orgaId);
        intent.putExtra("orgaBranchId", orgaBranchId);
        intent.putExtra("idList", idList);
        intent.putExtra("name", name);
        intent.putExtra("taskId", taskId);
        intent.putExtra("isEdit", isEdit);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig5();
    }

    /**
     * isEdit controls the delete control on each row, and isHandle records that the bill list was
     * changed on the server during this visit.
     */
    private boolean isEdit, isHandle;

    @Override
    protected BaseSelectAdapter<DistributionVo.OrderDetails> initAdapter() {
        return new BaseSelectAdapter<DistributionVo.OrderDetails>(R.layout.item_distribution_details_order) {
            @Override
            protected void convert(BaseMyViewHolder helper, DistributionVo.OrderDetails item) {
                super.convert(helper, item);
                helper.setText(R.id.tv_order, item.getFBillNo())
                        .setText(R.id.tv_date, item.getFDate())
                        .setText(R.id.tv_qty, item.getFPackages())
                        .setText(R.id.tv_position, item.getFyhStorePlace())
                        .setText(R.id.tv_status, item.getFStatus());
                // The field is read when each row is bound, not when the adapter is built, so the
                // value set later in onCreate still applies: rows are bound only after the data
                // that initPage requests has arrived.
                helper.setGone(R.id.tv_del, DetailsOrderAct.this.isEdit);
                // Registering the child click is what routes taps on tv_del to the
                // OnItemChildClickListener set in onCreate.
                helper.addOnClickListener(R.id.tv_del);
            }
        };
    }

    @Override
    protected int getContentView() {
        return R.layout.act_distribution_details_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to false or 0, so a launch without them shows a read-only list
        // and queries with zero ids.
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        idList = getIntent().getStringExtra("idList");
        taskId = getIntent().getIntExtra("taskId", 0);
        orgaId = getIntent().getIntExtra("orgaId", 0);
        orgaBranchId = getIntent().getIntExtra("orgaBranchId", 0);
        tvHead.setText(getIntent().getStringExtra("name"));
        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a row opens its report detail, passing the internal id as a string
                // together with the bill's transaction type and its row position.
                DistributionVo.OrderDetails item = listAdapter.getData().get(position);
                CustomerReportDetailActivity.goActivity(mActivity, item.getFInterId()+"", item.getFTrantype(), position, 0, false);
            }
        });

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DistributionVo.OrderDetails item = listAdapter.getData().get(position);
                if (view.getId() == R.id.tv_del) {
                    // Ask before removing the order from this vehicle's list
                    String confirmStr = String.format("是否将单号【%s】移出本车列表？", item.getFBillNo());
                    ViewHelper.showConfirmDialog(confirmStr, mActivity, new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void confirm(TextView tvConfirm) {
                            // Operation code 3 is sent with this bill's internal id under the
                            // current task and organisation. The row is removed only from the
                            // success callback, so a failed request leaves the list unchanged.
                            OkHttpHelper.request(Api.loadWorkHandle(taskId, orgaId, orgaBranchId, 3, item.getFInterId() + ""), new NetCallBack<ResponseVo<Integer>>(mActivity) {
                                @Override
                                public void doSuccess(ResponseVo<Integer> response) {
                                    remove(position);
                                    // The flag is never reset, so one successful removal is enough
                                    // for onBack to report a change.
                                    isHandle = true;
                                }
                            });

                        }
                    });
                }
            }
        });

        initPage();
    }

    @Override
    protected void onBack() {
        // Without this, the caller would get the default result and keep showing the bill list as
        // it was before the removals.
        if (isHandle) {
            setResult(RESULT_OK);
        }
        super.onBack();
    }

    @Override
    protected void initPage() {
        // The response wraps a page object, so the rows are found two levels down, in
        // getData().getData(), before they are handed to initData.
        OkHttpHelper.request(Api.wmsTaskGetBillList(orgaId, orgaBranchId, taskId),
                new NetCallBack<ResponseVo<DistributionVo.OrderDetailsPageData>>(elView) {
                    @Override
                    public void doSuccess(ResponseVo<DistributionVo.OrderDetailsPageData> response) {
                        initData(response.getData().getData());
                    }
                });
    }


    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
    }

    @Override
    protected String getTitleStr() {
        return "单据列表";
    }

    @OnClick({ R.id.tv_total})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_total:
                // Passes the heading text, the current row count (for example 7 bills gives 7) and
                // the fixed values 0 and 4 to the entry screen, which reports back under request
                // code 1001.
                DistributionEntryYhSimpleAct.action(tvHead.getText().toString(), 0, taskId, orgaId, orgaBranchId,listAdapter.getData().size(), 4, mActivity, 1001);
                break;
        }
    }

}
