/*
 * Lists packages fetched for the given IDs and region and has the user scan them before
 * submitting. Scans arrive either from the scanner callback, where the server maps a code to a row
 * FID, or as a list of FIDs returned by ScanPackageAct; both mark the first matching row scanned
 * and decrement unscannedCount, which drives the footer and isTipBack. Submit gathers the package
 * IDs of scanned rows, asks the server for the matching orders and returns them along with the
 * joined ID string.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListAct;
import com.belralia.oms.ui.szx.module.distribution.vo.DistributionVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.NetScanCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;
import com.belralia.oms.utils.yzfutils.TextViewUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderAddPackageAct extends ScanListAct<BaseAdapter<DistributionVo.Package>> {
    protected int ownerId;
    protected String idList;
    @BindView(R.id.tv_top_center)
    TextView tvTopCenter;
    @BindView(R.id.tv_foot)
    AppCompatTextView tvFoot;
    @BindView(R.id.tv_submit)
    AppCompatTextView tvSubmit;
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    /**
     * Starts at the row count and drops by one each time a row is first marked scanned, so it
     * counts rows still waiting; the footer shows it over the total, e.g. "合计：3/5" after two of
     * five scans.
     */
    private int unscannedCount;
    private String region;

    public static void action(String idList, String region, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, OrderAddPackageAct.class);
        intent.putExtra("idList", idList);
        intent.putExtra("region", region);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String result) {
                // The server resolves the scanned code to an FID; only the first row with that FID
                // is considered, and a row already scanned is left alone so the counter never
                // drops twice for it.
                OkHttpHelper.request(Api.wmsJmsPackageCkScan(result), new NetScanCallBack<ResponseVo<Integer>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<Integer> integerResponseVo) {
                        super.doSuccess(integerResponseVo);
                        for (int i = 0; i < listAdapter.getData().size(); i++) {
                            DistributionVo.Package item = listAdapter.getItem(i);
                            if (integerResponseVo.getData() == item.getFID()) {
                                if (item.getFScanOk() != 1) {
                                    item.setFScanOk(1);
                                    unscannedCount--;
                                    tvFoot.setText(String.format("合计：%s/%s", unscannedCount, listAdapter.getData().size()));
                                    listAdapter.notifyItemChanged(i);
                                    rvList.scrollToPosition(i);
                                }
                                break;
                            }
                        }
                    }
                });
            }
        };
    }

    @Override
    protected boolean isTipBack() {
        return unscannedCount != listAdapter.getData().size();
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read after super.onCreate; the title is built here, passing the range from
        // index 5, the newline, to the end so the region is sized at 0.6.
        ownerId = getIntent().getIntExtra("ownerId", 0);
        idList = getIntent().getStringExtra("idList");
        region = getIntent().getStringExtra("region");
        tvTopMore.setText("扫描");
        tvTopCenter.setLines(2);
        tvTopCenter.setTextSize(18);
        String title = "加盟商包裹\n" + region;
        TextViewUtil.setTextViewSize(tvTopCenter, title, 0.6f, 5, title.length());
        initPage();
    }

    @Override
    protected BaseAdapter<DistributionVo.Package> initAdapter() {
        return new BaseAdapter<DistributionVo.Package>(R.layout.item_distribution_task_add_package) {
            @Override
            protected void convert(BaseMyViewHolder helper, DistributionVo.Package item) {
                helper.setText(R.id.tv_name, item.getFOrgaName())
                        .setText(R.id.tv_progress, String.format("%s/%s", item.getFNum(), item.getFQty()))
                        .setText(R.id.tv_no, item.getFPackageNo())
                        .setText(R.id.tv_address, item.getFAddress())
                        .setText(R.id.tv_supplier, item.getFOwner());
                // Scanned rows are both marked selected and grayed.
                LinearLayout view = helper.getView(R.id.ll_content);
                view
                        .setSelected(item.getFScanOk() == 1);
                ViewHelper.setGray(view, item.getFScanOk() == 1);
            }
        };
    }

    @Override
    protected void initPage() {
        // Each load restarts the counter at the row count of the new list.
        OkHttpHelper.request(Api.wmsUnCkPakagesList(idList, region), new NetCallBack<ResponseVo<List<DistributionVo.Package>>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<List<DistributionVo.Package>> listResponseVo) {
                initData(listResponseVo.getData());
                unscannedCount = listResponseVo.getData().size();
                tvFoot.setText(String.format("合计：%s/%s", unscannedCount, listResponseVo.getData().size()));
            }
        });
    }

    @Override
    protected String getTitleStr() {
        return null;
    }

    @Override
    protected int isShowMoreText() {
        return 1;
    }

    @OnClick({R.id.tv_top_more, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_more:
                // Opens the separate scan screen; its FIDs come back through onActResultOK with
                // request code 1005.
                ScanPackageAct.action(mActivity,1005);
                break;

            case R.id.tv_submit:
                List<String> list = new ArrayList<>();
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    DistributionVo.Package item = listAdapter.getData().get(i);
                    // Each scanned row is checked against every other row; if any row sharing its
                    // package number is unscanned, submission stops, e.g. parts 1 and 2 of package
                    // P with only part 1 scanned. Several rows can carry one package ID, so each
                    // ID is added once.
                    if (item.getFScanOk() == 1) {
                        // every part of a package has to be scanned before it can be submitted
                        for (int j = 0; j < listAdapter.getData().size(); j++) {
                            if (i == j)
                                continue;
                            DistributionVo.Package otherItem = listAdapter.getData().get(j);
                            if (item.getFPackageNo().equals(otherItem.getFPackageNo())) {
                                if (otherItem.getFScanOk() != 1) {
                                    toastFail("同一个包裹的分包必须同时扫完！");
                                    return;
                                }
                            }
                        }

                        if (!list.contains(item.getFPackageID())) {
                            list.add(item.getFPackageID());
                        }
                    }
                }
                // With nothing scanned, no request is sent.
                if (list.size() == 0) {
                    toastFail("请扫描包裹！");
                    return;
                }

                // The joined IDs go to the server and also back to the caller under "value", next
                // to the order list under "list".
                final String packageIdList = ListUtils.list2String(list);
                OkHttpHelper.request(Api.wmsUnCkPakagesTotal(packageIdList), new NetCallBack<ResponseVo<List<DistributionVo.Order>>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<List<DistributionVo.Order>> listResponseVo) {
                        Intent intent = new Intent();
                        intent.putExtra("list", (Serializable) listResponseVo.getData());
                        intent.putExtra("value", packageIdList);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        if (requestCode == 1005) {
            // Each returned string must parse as an integer FID, or parseInt throws; unknown FIDs
            // and rows already scanned are skipped, and the footer is refreshed only after the
            // last entry, so an empty list leaves it unchanged.
            List<String> list = (List<String>) data.getSerializableExtra("list");
            for (int j = 0; j < list.size(); j++) {
                int value = Integer.parseInt(list.get(j));
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    DistributionVo.Package item = listAdapter.getItem(i);
                    if (value == item.getFID()) {
                        if (item.getFScanOk() != 1) {
                            item.setFScanOk(1);
                            unscannedCount--;
                            listAdapter.notifyItemChanged(i);
                        }
                        break;
                    }
                }

                if(j==list.size()-1){
                    tvFoot.setText(String.format("合计：%s/%s", unscannedCount, listAdapter.getData().size()));
                    rvList.scrollToPosition(j);
                }
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.act_distribution_order_add_package;
    }
}
