/*
 * Shows a loading task's customers with their package barcodes, and marks each barcode as scanned
 * once the server accepts it. initPage fetches the task's page data, fills the list, builds the
 * three count tabs and preselects the customer named in the launch intent. Codes come from the
 * hardware scanner callback or from the camera screen's result. Both go through scan, which finds
 * the code in the shown rows, reports it to the server and, on success, flags it and recounts. The
 * tab filter, the counts and the scan search all depend on pageData, which stays null until the
 * first response.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belralia.oms.R;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListRefreshAct;
import com.belralia.oms.ui.szx.module.distribution.vo.LoadingTaskVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.NetScanCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.SoundUtils;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class LoadingScanAct extends ScanListRefreshAct<BaseSelectAdapter<LoadingTaskVo.ScanItem>> {

    private int taskId;
    private String route;
    private String orgaName;
    /**
     * Index of the chosen count tab: 0 for all, 1 for fully scanned customers, 2 for customers
     * with unscanned codes. initPage resets it to 0, and initCount restores the tab from it.
     */
    private int range;
    private String carNo;
    /**
     * Holds the last server response. filterList returns early while it is null, but initCount
     * reads it without a check, so initCount is only called after a response.
     */
    private LoadingTaskVo.ScanPageData pageData;
    /**
     * Set after the first successful scan, so onBack reports RESULT_OK to the caller.
     */
    private boolean isHandle;
    @BindView(R.id.tl_count)
    CommonTabLayout tlCount;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * The extra keys must match the ones read in onCreate. requestCode is passed as the request
     * code of startActivityForResult. orgaName chooses which customer row is preselected once the
     * list loads.
     */
    public static void action(String orgaName, String carNo, String route, int taskId, Activity mActivity, int requestCode) {
        Intent intent = new Intent(mActivity, LoadingScanAct.class);
        intent.putExtra("orgaName", orgaName);
        intent.putExtra("carNo", carNo);
        intent.putExtra("route", route);
        intent.putExtra("taskId", taskId);
        mActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {

            @Override
            public void success(String code) {
                // Hardware scanner results take the same path as camera results in onActResultOK.
                scan(code);
            }
        };
    }

    @Override
    protected int getContentView() {
        return R.layout.act_distribution_loading_scan;
    }

    @Override
    protected int isShowMoreText() {
        setShowMoreText(R.mipmap.ic_scan_1);
        return 1;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig5();
    }

    @Override
    protected CharSequence getTitleStr() {
        return getTitleSubStr(carNo, route);
    }

    @Override
    protected BaseSelectAdapter<LoadingTaskVo.ScanItem> initAdapter() {
        return new BaseSelectAdapter<LoadingTaskVo.ScanItem>(R.layout.item_distribution_loading_scan) {

            @Override
            protected void convert(BaseMyViewHolder helper, LoadingTaskVo.ScanItem item) {
                super.convert(helper, item);
                LinearLayout layout = helper.getView(R.id.ll_code);
                // Rows are recycled, so the previous customer's code views are removed before this
                // customer's are added.
                layout.removeAllViews();
                int count = 0;
                for (LoadingTaskVo.ScanItemCode code : item.getBarcodelist()) {
                    View view = View.inflate(mContext, R.layout.item_distribution_loading_scan_code, null);
                    LinearLayout ll_content = view.findViewById(R.id.ll_content);
                    TextView tv_1 = view.findViewById(R.id.tv_1);
                    TextView tv_2 = view.findViewById(R.id.tv_2);
                    TextView tv_3 = view.findViewById(R.id.tv_3);
                    tv_1.setText(code.getBarcode());
                    tv_2.setText(code.getBillno());
                    tv_3.setText(code.getPlace());
                    // Scanned codes get grey text on a light grey background, and unscanned ones
                    // get black text on white.
                    if (code.getScanok() == 1) {
                        tv_1.setTextColor(Color.parseColor("#919191"));
                        tv_2.setTextColor(Color.parseColor("#919191"));
                        tv_3.setTextColor(Color.parseColor("#919191"));
                        ll_content.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    } else {
                        tv_1.setTextColor(Color.parseColor("#000000"));
                        tv_2.setTextColor(Color.parseColor("#000000"));
                        tv_3.setTextColor(Color.parseColor("#000000"));
                        ll_content.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                    layout.addView(view);
                    if (code.getScanok() == 1) {
                        count++;
                    }
                }
                // The summary gives the bill count, total codes, scanned and unscanned. Example: 5
                // codes with 3 scanned shows 已扫描3件，未扫描2件.
                helper.setText(R.id.tv_name, item.getOrganame())
                        .setText(R.id.tv_des, String.format("共%s单合计%s件，已扫描%s件，未扫描%s件", item.getBillcount(), item.getBarcodelist().size(), (count), item.getBarcodelist().size() - count));
            }
        };
    }

    @Override
    protected void initPage() {
        OkHttpHelper.request(Api.LoadScanPackagesList(taskId), new NetCallBack<ResponseVo<LoadingTaskVo.ScanPageData>>(elView) {

            @Override
            public void doSuccess(ResponseVo<LoadingTaskVo.ScanPageData> response) {
                // A fresh load returns to the all tab, and initCount below applies it.
                range = 0;
                pageData = response.getData();
                tvCount.setText(String.format("合计：%s客户/%s单", pageData.getOrgacount(), pageData.getBillcount()));
                // Fills the adapter with every customer, whatever tab was chosen before.
                initData(pageData.getOrgalist());
                initCount();
                // Preselects the first customer whose name equals the orgaName extra. No match
                // leaves the selection as it was.
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    if (listAdapter.getData().get(i).getOrganame().equals(orgaName)) {
                        listAdapter.setSelect(i);
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so carNo, route and taskId are set before any
        // base class setup runs. taskId falls back to 0 when the extra is missing.
        taskId = getIntent().getIntExtra("taskId", 0);
        route = getIntent().getStringExtra("route");
        carNo = getIntent().getStringExtra("carNo");
        orgaName = getIntent().getStringExtra("orgaName");
        super.onCreate(savedInstanceState);
        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));
        // The tab listener and placeholder tabs exist before the request returns, so filterList
        // can be reached while pageData is still null.
        initCountView();
        initPage();
    }

    @Override
    protected void onBack() {
        if (isHandle) {
            setResult(RESULT_OK);
        }
        super.onBack();
    }

    private void initCountView() {
        tlCount.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The chosen tab is stored so initCount can keep it when a scan triggers a
                // recount.
                range = position;
                filterList(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // These are placeholder titles until initCount replaces them with counts. The three
        // positions must stay in the order filterList expects.
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(getTab("合计"));
        mTabEntities.add(getTab("已扫描"));
        mTabEntities.add(getTab("未扫描"));
        tlCount.setTabData(mTabEntities);
    }

    /**
     * count is the number of barcodes over all customers. scannedCount is the number of barcodes
     * with scanok == 1. Example:
     * A has 3 scanned codes and B has 2 codes with one unscanned; this gives 5, 4 and 5 - 4 = 1.
     */
    protected void initCount() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

        int count = 0;
        int scannedCount = 0;
        for (int i = 0; i < pageData.getOrgalist().size(); i++) {
            int size = 0;
            for (LoadingTaskVo.ScanItemCode code : pageData.getOrgalist().get(i).getBarcodelist()) {
                count++;
                if (code.getScanok() == 1) {
                    size++;
                }
            }
            scannedCount += size;
        }

        mTabEntities.add(getTab(String.format("合计%s件", count)));
        mTabEntities.add(getTab(String.format("已扫描%s件", scannedCount)));
        mTabEntities.add(getTab(String.format("未扫描%s件", count - scannedCount)));
        // The tab saved in range is set again here, so a recount after a scan keeps the user's
        // filter tab.
        tlCount.setCurrentTab(range);
        tlCount.setTabData(mTabEntities);
    }

    private CustomTabEntity getTab(final String text) {
        return new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return text;
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };
    }

    // 1: fully scanned customers only, 2: customers with unscanned codes, otherwise all
    private void filterList(int tabPosition) {
        if (pageData == null) {
            return;
        }
        List<LoadingTaskVo.ScanItem> list = new ArrayList<>();
        for (int i = 0; i < pageData.getOrgalist().size(); i++) {
            LoadingTaskVo.ScanItem item = pageData.getOrgalist().get(i);
            // Example: a customer whose codes have scanok 1, 1 and 0 has one unscanned code, so it
            // is listed only on tab 2.
            if (tabPosition == 1) {
                int count = 0;
                for (LoadingTaskVo.ScanItemCode code : item.getBarcodelist()) {
                    if (code.getScanok() == 0) {
                        count++;
                    }
                }
                if (count == 0) {
                    list.add(item);
                }
            } else if (tabPosition == 2) {
                int count = 0;
                for (LoadingTaskVo.ScanItemCode code : item.getBarcodelist()) {
                    if (code.getScanok() == 0) {
                        count++;
                    }
                }
                if (count > 0) {
                    list.add(item);
                }
            } else {
                list.add(item);
            }
            initData(list);
        }
    }

    private void scan(final String code) {
        LoadingTaskVo.ScanItemCode foundCode = null;
        int index = -1;
        int itemIndex = -1;
        // Only rows currently in the adapter are searched. With a filter tab chosen, a code from a
        // hidden customer is reported as not found.
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            LoadingTaskVo.ScanItem item = listAdapter.getData().get(i);
            for (int o = 0; o < item.getBarcodelist().size(); o++) {
                LoadingTaskVo.ScanItemCode itemCode = item.getBarcodelist().get(o);
                if (itemCode.getBarcode().equals(code)) {
                    // A repeat scan of a code already marked is rejected locally, without a
                    // request.
                    if (itemCode.getScanok() == 1) {
                        toastFail(code + "已扫描");
                        SoundUtils.playErrorTips();
                        return;
                    }
                    foundCode = itemCode;
                    // index is the code's position inside its customer and only signals that a
                    // match was found. The customer's position is kept in itemIndex.
                    index = o;
                    break;
                }
            }
            if (index >= 0) {
                itemIndex = i;
                break;
            }
        }

        if (foundCode == null) {
            toastFail("未找到条码" + code);
            SoundUtils.playErrorTips();
            return;
        }

        final LoadingTaskVo.ScanItemCode finalCode = foundCode;
        final int finalIndex = itemIndex;
        OkHttpHelper.request(Api.LoadScanPackages(taskId, code), new NetScanCallBack<ResponseVo>() {

            @Override
            public void doSuccess(ResponseVo responseVo) {
                super.doSuccess(responseVo);
                // The code is marked only after the server accepts it, so a failed request leaves
                // it unscanned and scannable again.
                finalCode.setScanok(1);
                initCount();
                isHandle = true;
                // Selects the customer that owns the scanned code.
                listAdapter.setSelect(finalIndex);
            }
        });
    }

    @Override
    @OnClick({R.id.tv_top_more})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_top_more) {
            // 1001 is the request code matched in onActResultOK.
            MipcaActivityCapture.action(mActivity, 1001);
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        if (requestCode == 1001) {
            // The camera screen returns the scanned text in the value extra.
            scan(data.getStringExtra("value"));
        }
    }
}
