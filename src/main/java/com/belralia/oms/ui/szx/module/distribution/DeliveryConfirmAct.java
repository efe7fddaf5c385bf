/*
 * Shows a receipt-confirmation screen for one bill. It loads goods lines and, when present,
 * packages into one list. The user accepts goods one by one or all at once, and marks packages
 * scanned by barcode or from a separate scan screen, then submits with remarks and photos.
 * initPage fills the list and creates the footer holding the remarks field and photo view.
 * initCount recomputes the summary after every change and sets tvCheck, which gates submission.
 * Each acceptance change goes to the server first and is applied to the rows only in the success
 * callback; launch through action, since onCreate reads its IDs from the intent extras.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.bean.MapModel;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseMultiAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListAct;
import com.belralia.oms.ui.szx.helper.PermissionHelper;
import com.belralia.oms.ui.szx.helper.upload.UploadImgView;
import com.belralia.oms.ui.szx.module.distribution.vo.ConfirmPageDataVo;
import com.belralia.oms.ui.szx.module.distribution.vo.DistributionVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.NetScanCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.utils.LocationManager;

import java.util.List;

/**
 * 收货确认
 */
public class DeliveryConfirmAct extends ScanListAct<BaseMultiAdapter<ConfirmPageDataVo.Data>> {
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Both are created with the list footer on the first successful detail load, so they stay null
     * until then; the long-click handler and the confirm button read them.
     */
    private XEditText etRemarks;
    private UploadImgView uiv_view;
    @BindView(R.id.tv_check)
    TextView tvCheck;

    /**
     * Request parameters copied from the launching intent in onCreate; initPage and the submit
     * calls send them back to the server.
     */
    private String customer;
    private String packageIds;
    private String billIds;
    private int taskId;
    private int orgaId;
    private int orgaBranchId;

    /**
     * Starts the screen for a result, and the caller gets RESULT_OK after a successful submit. A
     * taskId of 0 selects the submit path that skips location and remarks.
     */
    public static void action(int taskId, int orgaId, int orgaBranchId, String packageIds, String billIds, String customer, String billNo, Activity mActivity, int requestCode) {
        Intent intent = new Intent(mActivity, DeliveryConfirmAct.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("orgaId", orgaId);
        intent.putExtra("orgaBranchId", orgaBranchId);
        intent.putExtra("billIds", billIds);
        intent.putExtra("packageIds", packageIds);
        intent.putExtra("customer", customer);
        intent.putExtra("billNo", billNo);
        mActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_distribution_delivery_confirm;
    }

    @Override
    protected String getTitleStr() {
        return "收货确认";
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected BaseMultiAdapter<ConfirmPageDataVo.Data> initAdapter() {
        // Three row kinds share one list: 0 is a goods line, 1 is a package appended after the
        // goods, and 2 is a plain text header row placed between them.
        return new BaseMultiAdapter<ConfirmPageDataVo.Data>() {
            {
                addItemType(0, R.layout.item_distribution_delivery_confirm);
                addItemType(1, R.layout.item_distribution_details_package);
                addItemType(2, R.layout.item_text_4);
            }

            @Override
            protected void convert(BaseMyViewHolder helper, ConfirmPageDataVo.Data item) {
                switch (item.getItemType()) {
                    case 0: {
                        // The row number is the adapter position plus one; goods rows come first
                        // in the list, so they are numbered 1, 2, 3 before any header or package
                        // row.
                        helper.setText(R.id.tv_id, "" + (helper.getAdapterPosition() + 1))
                                .setText(R.id.tv_name, item.getFName())
                                .setText(R.id.tv_code, item.getFBarcode())
                                .setText(R.id.tv_1, item.getFBillQty())
                                .setText(R.id.tv_2, item.getFReceiveQty())
                                .setText(R.id.tv_3, item.getFShortQty())
                                .setText(R.id.tv_error, item.getFReceiveMemo())
                                .setVisible(R.id.iv_gift, item.getFPreSend() == 1);
                        TextView tv_2 = helper.getView(R.id.tv_2);
                        TextView tv_3 = helper.getView(R.id.tv_3);
                        TextView tv_check = helper.getView(R.id.tv_check);

                        // Selection drives the checked styling, and the label is taken from that
                        // same state, so the two never disagree.
                        tv_check.setSelected(item.getFReceiveOk() == 1);
                        tv_check.setText(tv_check.isSelected() ? "已验收" : "待验收");
                        TextViewUtils.setTextViewUnderLine(helper.getView(R.id.tv_error));
                        ImageView iv_img = helper.getView(R.id.iv_img);
                        ImgLoad.loadImg(item.getFImageUrl(), iv_img, R.mipmap.ic_files_default);
                        // A long press on the name appends it to the remarks field, and tapping
                        // the error text opens the error screen; both handlers are set in
                        // onCreate.
                        helper.addOnLongClickListener(R.id.tv_name)
                                .addOnClickListener(R.id.tv_error);
                    }
                    break;
                    case 1: {
                        // Progress reads as count over quantity; for example, a count of 2 and a
                        // quantity of 5 show 2/5.
                        helper.setText(R.id.tv_progress, String.format("%s/%s", item.getaPackage().getFNum(), item.getaPackage().getFQty()))
                                .setText(R.id.tv_order, item.getaPackage().getFPackageNo())
                                .setText(R.id.tv_supplier, item.getaPackage().getFOwner());
                        LinearLayout ll_content = helper.getView(R.id.ll_content);
                        // Scanned packages are shown both selected and grayed.
                        ll_content.setSelected(item.getaPackage().getFScanOk() == 1);
                        ViewHelper.setGray(ll_content, item.getaPackage().getFScanOk() == 1);
                    }
                    break;
                    case 2: {
                        helper.setText(R.id.tv_name, item.getFName());
                    }
                }
            }
        };
    }

    @Override
    protected void initPage() {
        // Loads the goods and package detail; it is also rerun when the error screen returns OK,
        // to refresh the list.
        OkHttpHelper.request(Api.receiveBillDetail(orgaId, orgaBranchId, taskId, packageIds, billIds), new NetCallBack<ResponseVo<ConfirmPageDataVo>>() {
            @Override
            public void doSuccess(ResponseVo<ConfirmPageDataVo> response) {
                if (TextUtils.isEmpty(response.getData().getFRemark())) {
                    tvRemarks.setVisibility(View.GONE);
                } else {
                    tvRemarks.setText(response.getData().getFRemark());
                }
                tvAmount.setText(String.format("实收数量：%s", response.getData().getFSumQty()));
                tvMoney.setText(String.format("实收金额：¥%s", response.getData().getFSumAmount()));
                List<ConfirmPageDataVo.Data> list = response.getData().getFGoodsList();
                // Package rows, preceded by one header row, are appended after the goods lines
                // only when the response has any; the top button for package scanning is shown at
                // the same time.
                if (response.getData().getFJmsPackage().size() > 0) {
                    tvTopMore.setVisibility(View.VISIBLE);
                    ConfirmPageDataVo.Data textItem = new ConfirmPageDataVo.Data();
                    textItem.setFName("加盟商包裹");
                    textItem.setItemType(2);
                    list.add(textItem);
                    for (int i = 0; i < response.getData().getFJmsPackage().size(); i++) {
                        ConfirmPageDataVo.Data confirmItem = new ConfirmPageDataVo.Data();
                        confirmItem.setItemType(1);
                        confirmItem.setaPackage(response.getData().getFJmsPackage().get(i));
                        list.add(confirmItem);
                    }
                }
                initData(list);
                initCount();

                // The guard keeps a reload from adding a second footer, so remarks and photos
                // already entered survive a refresh.
                if (listAdapter.getFooterLayoutCount() == 0) {
                    View view = View.inflate(mActivity, R.layout.item_distribution_delivery_confirm_foot, null);
                    etRemarks = view.findViewById(R.id.et_remarks);
                    uiv_view = view.findViewById(R.id.uiv_view);
                    // The photo view is limited to the camera and tagged with the page title and
                    // customer.
                    uiv_view.setType(getTitleStr())
                            .setCustomer(customer)
                            .setUploadTypeOnlyCamera()
                            .init(mActivity);
                    listAdapter.addFooterView(view);
                }

            }
        });
    }

    /**
     * Counts goods rows and package rows separately, skipping header rows, then sets the summary
     * and the check-all state. Example: 3 goods with 2 accepted and 1 package of 1 scanned give
     * the text 3, 2, 1 and leave tvCheck unselected, since 2 + 1 is not 3 + 1. With no rows at
     * all, 0 equals 0 and tvCheck is selected.
     */
    private void initCount() {
        int packCount = 0;
        int packCheck = 0;

        int itemCount = 0;
        int itemCheck = 0;
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            ConfirmPageDataVo.Data data = listAdapter.getData().get(i);
            if (data.getItemType() == 0) {
                if (data.getFReceiveOk() == 1) {
                    itemCheck += 1;
                }
                itemCount += 1;
            } else if (data.getItemType() == 1) {
                if (data.getaPackage().getFScanOk() == 1) {
                    packCheck += 1;
                }
                packCount += 1;
            }
        }

        // Only goods appear in the summary text; packages count only toward the all-checked test
        // below.
        tvCount.setText(String.format("单品数：%s    已验收：%s    待验收：%s", itemCount, itemCheck, itemCount - itemCheck));

        tvCheck.setSelected(packCheck + itemCheck == packCount + itemCount);
    }

    /**
     * Sets every goods row's accepted flag and every package's scanned flag to status, locally
     * only; the caller has already sent the change to the server.
     */
    private void setAll(int status) {
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            ConfirmPageDataVo.Data data = listAdapter.getData().get(i);
            if (data.getItemType() == 0) {
                data.setFReceiveOk(status);
            } else if (data.getItemType() == 1) {
                data.getaPackage().setFScanOk(status);
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTopMore.setText("包裹扫描");
        // Extras must be read before initPage, which sends them in the detail request.
        customer = getIntent().getStringExtra("customer");
        billIds = getIntent().getStringExtra("billIds");
        packageIds = getIntent().getStringExtra("packageIds");

        taskId = getIntent().getIntExtra("taskId", 0);
        orgaId = getIntent().getIntExtra("orgaId", 0);
        orgaBranchId = getIntent().getIntExtra("orgaBranchId", 0);

        tvOrderNo.setText(String.format("单号：%s", getIntent().getStringExtra("billNo")));

        // Listeners are registered before the first load so they are in place when rows appear.
        listAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                ConfirmPageDataVo.Data item = listAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_name: {
                        // Appends the product name to the current trimmed remarks, with no
                        // separator between them.
                        etRemarks.setText(etRemarks.getTrimmedString() + item.getFName());
                    }
                    return true;
                }
                return false;
            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only goods rows toggle; tapping a header or package row does nothing.
                ConfirmPageDataVo.Data item = listAdapter.getData().get(position);
                if (item.getItemType() == 0) {
                    // The new state is the opposite of the current one, and it is applied locally
                    // only after the server accepts it.
                    int receiveOk = item.getFReceiveOk() == 1 ? 0 : 1;
                    OkHttpHelper.request(Api.receiveSet(item.getaPackage().getFPackageID(), item.getFInterID() + "", item.getFEntryID(), receiveOk)
                            , new NetCallBack<ResponseVo>(mActivity) {
                                @Override
                                public void doSuccess(ResponseVo response) {
                                    item.setFReceiveOk(receiveOk);
                                    // Unchecking also clears the received quantity, short quantity
                                    // and memo, so the row shows blanks again.
                                    if (receiveOk == 0) {
                                        item.setFReceiveMemo(null);
                                        item.setFReceiveQty(null);
                                        item.setFShortQty(null);
                                    }
                                    listAdapter.notifyItemChanged(position);
                                    initCount();
                                }
                            });
                }
            }
        });

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ConfirmPageDataVo.Data item = listAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_error: {
                        // Request code 1001 makes onActResultOK reload the whole page when the
                        // error screen returns OK.
                        DeliveryErrorAct.action(item.getFInterID(), item.getFEntryID(), mActivity, 1001);
                    }
                    break;
                }
            }
        });

        initPage();
    }

    @OnClick({R.id.tv_check, R.id.tv_confirm, R.id.tv_top_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check: {
                // Toggles acceptance for the whole bill at once, passing -1 where a single row's
                // entry ID would go.
                final int status = tvCheck.isSelected() ? 0 : 1;
                OkHttpHelper.request(Api.receiveSet(packageIds, billIds, -1, status), new NetCallBack<ResponseVo>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo response) {
                        // Local state flips only on success, and then every row follows it.
                        tvCheck.setSelected(!tvCheck.isSelected());
                        setAll(tvCheck.isSelected() ? 1 : 0);
                        initCount();
                    }
                });
            }
            break;
            case R.id.tv_confirm: {
                // Submitting needs every goods row accepted and every package scanned, as tracked
                // by tvCheck, plus a non-empty photo view.
                if (!tvCheck.isSelected()) {
                    toastFail("存在未验收商品，无法提交！");
                    return;
                }
                if (uiv_view.isEmpty()) {
                    // Scrolls to the index just past the last data row, where the footer with the
                    // photo view sits.
                    rvList.scrollToPosition(listAdapter.getData().size());
                    toastFail("未拍照，无法提交！");
                    return;
                }

                // taskId 0 is also the default when the extra is missing; that path sends only the
                // bill IDs and photo URLs, with no location or remarks.
                if (taskId == 0) {
                    OkHttpHelper.request(Api.bhShConfirm(billIds, uiv_view.getFileUrlList()), new NetCallBack<ResponseVo>() {
                        @Override
                        public void doSuccess(ResponseVo response) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                } else {
                    // Other tasks first obtain a location, and the confirm request is sent from
                    // the completion callback with its coordinates.
                    PermissionHelper.requestLocationPermission(true, getTitleStr(), mActivity, new LocationManager.MyLocationListener() {
                        @Override
                        public void onLocationComplete(MapModel mapModel) {
                            super.onLocationComplete(mapModel);
                            OkHttpHelper.request(Api.receiveConfirm(taskId, orgaId, orgaBranchId, packageIds, billIds,
                                    etRemarks.getTrimmedString(), uiv_view.getFileUrlList(),
                                    mapModel.getLatitude(), mapModel.getLongitude()
                            ), new NetCallBack<ResponseVo<Integer>>(mActivity) {
                                @Override
                                public void doSuccess(ResponseVo<Integer> response) {
                                    toastSuccess(response.getMsg());
                                    // The message is shown and the screen closes either way, but
                                    // the caller sees RESULT_OK only when the returned data is 1.
                                    if (response.getData() == 1) {
                                        setResult(RESULT_OK);
                                    }
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onLocation(MapModel mapModel) {
                        }
                    });

                }
            }
            break;
            case R.id.tv_top_more: {
                // Request code 1005 brings back the scanned package IDs, which onActResultOK
                // applies.
                ScanPackageConfirmAct.action(orgaId, orgaBranchId, taskId, mActivity, 1005);
            }
            break;
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        switch (requestCode) {
            case 1001: {
                initPage();
            }
            break;
            case 1005: {
                // Each returned ID is parsed as an int and matched against the rows' package IDs.
                // The first match is marked scanned and refreshed if it was not already, and then
                // the inner search stops.
                List<String> list = (List<String>) data.getSerializableExtra("list");
                for (int i = 0; i < list.size(); i++) {
                    int packID = Integer.parseInt(list.get(i));
                    for (int j = 0; j < listAdapter.getData().size(); j++) {
                        DistributionVo.Package aPackage = listAdapter.getItem(j).getaPackage();
                        if (packID == aPackage.getFID()) {
                            if (aPackage.getFScanOk() != 1) {
                                aPackage.setFScanOk(1);
                                listAdapter.notifyItemChanged(j);
                            }
                            break;
                        }
                    }
                }
                // Counts are recomputed once, after all IDs are applied.
                initCount();
            }
            break;
        }
    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String scanCode) {
                // The server returns the ID of the package the code belongs to. The first row with
                // that package ID is marked scanned and scrolled into view.
                OkHttpHelper.request(Api.wmsJmsPackageScan(0, 2, taskId, orgaId, orgaBranchId, scanCode), new NetScanCallBack<ResponseVo<Integer>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<Integer> response) {
                        super.doSuccess(response);
                        toastSuccess("验收成功");

                        for (int i = 0; i < listAdapter.getData().size(); i++) {
                            DistributionVo.Package aPackage = listAdapter.getItem(i).getaPackage();
                            if (response.getData().intValue() == aPackage.getFID()) {
                                aPackage.setFScanOk(1);
                                listAdapter.notifyItemChanged(i);
                                rvList.scrollToPosition(i);
                                break;
                            }
                        }
                        initCount();
                    }
                });
            }
        };
    }
}
