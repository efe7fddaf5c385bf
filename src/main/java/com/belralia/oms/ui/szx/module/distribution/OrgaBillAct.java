/*
 * Screen that lists goods rows for one organization branch and task, under a header showing the
 * organization name. The static action method packs three ids and the name into Intent extras.
 * onCreate reads them back into fields before calling initPage, which builds its request from
 * those ids, so the ids must be set before the request goes out. Rows are drawn by the adapter
 * returned from initAdapter, using the item_distribution_orga_bill layout.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.distribution.vo.DistributionVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;

public class OrgaBillAct extends ListRefreshAct<BaseAdapter<DistributionVo.LoadingItem>> {
    @BindView(R.id.tv_head)
    AppCompatTextView tvHead;
    /**
     * All three stay 0 until onCreate reads them from the Intent, and initPage reads them to build
     * the request URL.
     */
    private int orgaId, orgaBranchId, taskId;

    /**
     * The extra keys written here must match the ones onCreate reads; orgnName becomes the header
     * text.
     */
    public static void action(int orgaId, int orgaBranchId, int taskId, String orgnName, Context context) {
        Intent intent;
        intent = new Intent(context, OrgaBillAct.class);
        intent.putExtra("orgaId", orgaId);
        intent.putExtra("orgaBranchId", orgaBranchId);
        intent.putExtra("taskId", taskId);
        intent.putExtra("orgnName", orgnName);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_list_head;
    }

    @Override
    protected String getTitleStr() {
        return "商品明细";
    }


    @Override
    protected BaseAdapter<DistributionVo.LoadingItem> initAdapter() {
        // BaseAdapter calls convert once for each LoadingItem to fill that row's views.
        return new BaseAdapter<DistributionVo.LoadingItem>(R.layout.item_distribution_orga_bill) {
            @Override
            protected void convert(final BaseMyViewHolder holder, final DistributionVo.LoadingItem item) {
                holder.setText(R.id.tv_name, item.toString())
                        .setText(R.id.tv_amount, item.toString());
            }
        };
    }

    @Override
    protected void initPage() {
        OkHttpHelper.request(Api.taskGoodsTotal(orgaId, orgaBranchId, taskId), new NetCallBack<ResponseVo>() {

            @Override
            public void doSuccess(ResponseVo responseVo) {
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field's current value, still 0 at this point, is the default, so a missing extra
        // leaves the id at 0.
        orgaId = getIntent().getIntExtra("orgaId", orgaId);
        orgaBranchId = getIntent().getIntExtra("orgaBranchId", orgaBranchId);
        taskId = getIntent().getIntExtra("taskId", taskId);
        tvHead.setText(getIntent().getStringExtra("orgnName"));
        // Runs only after the three ids are read, because the request is built from them.
        initPage();
    }

}
