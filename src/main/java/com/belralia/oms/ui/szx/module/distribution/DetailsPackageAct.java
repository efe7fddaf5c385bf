/*
 * Shows the packages for a list of ids within one organisation branch, with a header count and a
 * marker for each scanned row. onCreate copies the ids and the heading from the intent, then
 * initPage requests the package list, filtered by getStatus(). The same response sets the header
 * text and fills the list. Subclasses can reuse the screen by overriding getStatus or getTitleStr.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListRefreshAct;
import com.belralia.oms.ui.szx.module.distribution.vo.DistributionVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;

import java.util.List;

public class DetailsPackageAct extends ScanListRefreshAct<BaseAdapter<DistributionVo.Package>> {
    /**
     * These are protected so subclasses can reuse the same ids when they build their own requests.
     */
    protected int orgaId, orgaBranchId;
    protected String idList;

    @BindView(R.id.tv_head)
    AppCompatTextView tvHead;
    @BindView(R.id.tv_top_center)
    protected
    TextView tvTopCenter;

    /**
     * Uses startActivity, so no result comes back to the caller.
     */
    public static void action(int orgaId, int orgaBranchId, String idList, String name, Context context) {
        Intent intent = new Intent(context, DetailsPackageAct.class);
        intent.putExtra("orgaId", orgaId);
        intent.putExtra("orgaBranchId", orgaBranchId);
        intent.putExtra("idList", idList);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected BaseAdapter<DistributionVo.Package> initAdapter() {
        return new BaseAdapter<DistributionVo.Package>(R.layout.item_distribution_details_package) {
            @Override
            protected void convert(BaseMyViewHolder helper, DistributionVo.Package item) {
                // Progress is shown as the scanned number over the total, for example 2 and 5
                // gives "2/5".
                helper.setText(R.id.tv_progress, String.format("%s/%s", item.getFNum(), item.getFQty()))
                        .setText(R.id.tv_order, item.getFPackageNo())
                        .setText(R.id.tv_supplier, item.getFOwner());
                LinearLayout llContent = helper.getView(R.id.ll_content);
                // Only a scan flag of exactly 1 marks the row as selected and greys it out. Any
                // other value leaves the row in its normal state.
                llContent.setSelected(item.getFScanOk() == 1);
                ViewHelper.setGray(llContent, item.getFScanOk() == 1);
            }
        };
    }

    @Override
    protected int getContentView() {
        return R.layout.act_list_head;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        idList = getIntent().getStringExtra("idList");
        orgaId = getIntent().getIntExtra("orgaId", 0);
        orgaBranchId = getIntent().getIntExtra("orgaBranchId", 0);
        tvHead.setText(getIntent().getStringExtra("name"));


        initPage();
    }

    @Override
    protected void initPage() {
        // idList is passed unchanged as the filter, so the server decides which packages match it.
        OkHttpHelper.request(Api.wmsTaskGetPackageList(orgaId, orgaBranchId, getStatus(), idList),
                new NetCallBack<ResponseVo<List<DistributionVo.Package>>>(elView) {
                    @Override
                    public void doSuccess(ResponseVo<List<DistributionVo.Package>> response) {
                        // The header shows the title followed by the number of returned packages,
                        // for example 3 packages gives the title with "(3)" appended.
                        tvTopCenter.setText(String.format("%s(%s)", getTitleStr(), response.getData().size()));
                        initData(response.getData());
                    }
                });
    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String barcode) {

            }
        };
    }

    /**
     * The default value is sent unchanged in the list request, and subclasses override this method
     * to request a different status.
     */
    protected int getStatus() {
        return -1;
    }

    @Override
    protected String getTitleStr() {
        return "包裹明细";
    }

}
