/*
 * Shows a task's packages for franchisee acceptance and marks each one accepted when it is scanned
 * here or returned from the scan screen. Scans from the scanner callback go to wmsJmsPackageScan,
 * and the returned package id is matched against the adapter rows. Ids sent back under request
 * code 1005 are matched the same way. selectCount is rebuilt in initData and raised once per newly
 * flagged package. The title shows it against the row count, and onBack reports RESULT_OK only
 * when the two are equal.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.distribution.vo.DistributionVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetScanCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;

import java.util.List;

/**
 * 加盟商包裹验收
 */

public class DeliveryConfirmPackageAct extends DetailsPackageAct {
    /**
     * Top-right text relabelled "扫描" in onCreate; tapping it opens ScanPackageConfirmAct through
     * onViewClicked.
     */
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;

    /**
     * Task id from the "taskId" extra (0 if absent), sent with every scan request and passed to
     * the scan screen.
     */
    private int taskId;
    /**
     * Number of rows whose FScanOk is 1, recounted in initData, raised by scans and compared with
     * the row count in onBack.
     */
    private int selectCount;

    /**
     * Starts this screen for a result. packageIds goes under the extra key "idList" and orgaName
     * under "name".
     */
    public static void action(int taskId, int orgaId, int orgaBranchId, String orgaName, String packageIds, Activity mActivity, int code) {
        Intent intent = new Intent(mActivity, DeliveryConfirmPackageAct.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("orgaId", orgaId);
        intent.putExtra("orgaBranchId", orgaBranchId);
        intent.putExtra("idList", packageIds);
        intent.putExtra("name", orgaName);
        mActivity.startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the field is already set for anything the base class runs
        // during its own onCreate.
        taskId = getIntent().getIntExtra("taskId", 0);
        super.onCreate(savedInstanceState);
        tvTopMore.setText("扫描");
    }

    @Override
    protected void initData(List list) {
        super.initData(list);
        // Recounted from scratch on every load, so the count follows the server's flags rather
        // than earlier local scans; for example, 3 flagged rows out of 10 give the title
        // "加盟商包裹验收(3/10)".
        selectCount = 0;
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            if (listAdapter.getItem(i).getFScanOk() == 1) {
                selectCount++;
            }
        }
        tvTopCenter.setText(String.format("%s(%s/%s)", getTitleStr(), selectCount, listAdapter.getData().size()));
    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String barcode) {
                // The response data is the id of the accepted package.
                OkHttpHelper.request(Api.wmsJmsPackageScan(0, 2, taskId, orgaId, orgaBranchId,
                        barcode), new NetScanCallBack<ResponseVo<Integer>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<Integer> vo) {
                        super.doSuccess(vo);
                        toastSuccess("验收成功");

                        // Only the first matching package is flagged, counted once, redrawn and
                        // scrolled to. If none matches, only the toast shows.
                        for (int i = 0; i < listAdapter.getData().size(); i++) {
                            DistributionVo.Package aPackage = listAdapter.getItem(i);
                            if (vo.getData() == aPackage.getFID()) {
                                // A package that is already flagged is not counted again, so
                                // scanning the same barcode twice leaves the count unchanged but
                                // still redraws and scrolls to that row.
                                if (aPackage.getFScanOk() != 1) {
                                    aPackage.setFScanOk(1);
                                    selectCount += 1;
                                }
                                tvTopCenter.setText(String.format("%s(%s/%s)", getTitleStr(), selectCount, listAdapter.getData().size()));
                                listAdapter.notifyItemChanged(i);
                                rvList.scrollToPosition(i);
                                break;
                            }
                        }
                    }
                });
            }
        };
    }

    @Override
    protected String getTitleStr() {
        return "加盟商包裹验收";
    }

    @Override
    protected int isShowMoreText() {
        return 1;
    }

    @Override
    protected int getStatus() {
        return 2;
    }

    @OnClick(R.id.tv_top_more)
    public void onViewClicked(View view) {
        // Request code 1005 is the one onActResultOK checks for the returned id list.
        if (view.getId() == R.id.tv_top_more) {
            //跳转到扫描页面
            ScanPackageConfirmAct.action(orgaId, orgaBranchId, taskId, mActivity, 1005);
        }
    }

    @Override
    protected void onBack() {
        // An empty list also passes, since 0 equals 0; with 9 of 10 flagged, no result is set
        // before going back.
        if (selectCount == listAdapter.getData().size()) {
            setResult(Activity.RESULT_OK);
        }
        super.onBack();
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        if (requestCode == 1005) {
            // Each entry is an id string parsed with Integer.parseInt, so a non-numeric entry
            // throws NumberFormatException.
            @SuppressWarnings("unchecked") List<String> packageIdList = (List<String>) data.getSerializableExtra("list");
            for (int i = 0; i < packageIdList.size(); i++) {
                int packageId = Integer.parseInt(packageIdList.get(i));
                for (int j = 0; j < listAdapter.getData().size(); j++) {
                    DistributionVo.Package aPackage = listAdapter.getItem(j);
                    if (packageId == aPackage.getFID()) {
                        // Only rows that change from unflagged to flagged are counted and redrawn,
                        // so ids already accepted or absent from the list have no effect.
                        if (aPackage.getFScanOk() != 1) {
                            aPackage.setFScanOk(1);
                            selectCount += 1;
                            listAdapter.notifyItemChanged(j);
                        }
                        break;
                    }
                }
                // The title is written once, after the last id; an empty returned list leaves the
                // title as it was.
                if (i == packageIdList.size() - 1) {//这是最后一次,将文本刷新
                    tvTopCenter.setText(String.format("%s(%s/%s)", getTitleStr(), selectCount, listAdapter.getData().size()));
                    rvList.scrollToPosition(i);
                }
            }
        }
    }
}
