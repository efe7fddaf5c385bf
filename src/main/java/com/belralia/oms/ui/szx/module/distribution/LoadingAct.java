/*
 * Shows the loading plan of one task as a scannable list of per-customer items and lets the user
 * act on them. initPage loads the page data from the server. It fills the header summary and
 * rebuilds billIdList, then shows or hides the edit controls from server flags and canEdit, and
 * finally hands the items to the list. Tapping an item opens a menu built from the same flags. A
 * menu choice either confirms through handleOrder, which calls the server and then updates or
 * removes the row, or opens another screen whose result comes back to onActResultOK by request
 * code. Scanned values and returned order lists go through loadListOrderAddBill, which posts the
 * order ids and reloads the page. Successful server changes such as these set isHandle, so leaving
 * the screen reports RESULT_OK to the caller.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListRefreshAct;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionAct;
import com.belralia.oms.ui.szx.module.distribution.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.files.LocationAct;
import com.belralia.oms.ui.szx.module.visit.vo.CustomerVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.NetScanCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//装车管理
public class LoadingAct extends ScanListRefreshAct<BaseSelectAdapter<DistributionVo.LoadingItem>> {

    /**
     * Shows the loader names, while its tag holds the matching ids. The tag starts from the
     * staffId extra, is replaced when the staff picker returns, and is sent both to the picker and
     * to the special-employee request.
     */
    @BindView(R.id.tv_staff)
    TextView tvStaff;
    /**
     * Opens the bill scanning screen with the current billIdList. It is hidden together with
     * tvTopMore when bills cannot be added by hand.
     */
    @BindView(R.id.iv_top_more)
    TextView ivTopMore;
    /**
     * Opens a dialog with up to three ways to add orders or packages. Its visibility follows the
     * same rule as ivTopMore.
     */
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_car)
    TextView tvCar;
    /**
     * Ends all loading through handleOrder type 9. It is shown only when the server's one-key flag
     * is nonzero and canEdit is true, and it is hidden again once a handle call returns data 1.
     */
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_staff_type)
    TextView tvStaffType;

    /**
     * Defaults to 0 when the extra is missing. It is sent with the page load and with most of the
     * update requests.
     */
    private int taskId;//计划任务单号
    /**
     * Holds the result of the last successful initPage and stays null until the first load
     * succeeds. Its flags decide which header controls and item menu entries appear.
     */
    private DistributionVo.LoadingPageData loadingPageData;
    /**
     * Joined bill ids of all items, rebuilt on each page load. The callback returns null for items
     * whose own bill id string is empty. The string is passed to the scan request and to the add
     * and order list screens.
     */
    private String billIdList;
    private String packageIdList;
    /**
     * Orders picked by a scan or returned from an add screen. loadListOrderAddBill sends their ids
     * and does nothing when the list is null or empty.
     */
    private List<DistributionVo.Order> orderAddVoList;

    /**
     * Sent as is with every page load; no code in this class changes it after initialisation.
     */
    private String latitude = "0";//纬度
    private String longitude = "0";//经度
    /**
     * Taken from the intent, so it stays null when the canEdit overload opened the screen. The
     * package-add choice stops with a toast while it is empty.
     */
    private String route;
    /**
     * Defaults to true, and only the third action overload can pass false. False hides the add and
     * one-key controls, ignores scans and drops the confirm entry from the item menu.
     */
    private boolean canEdit;

    /**
     * Starts the screen for a result, so the fragment learns through RESULT_OK whether anything
     * changed. canEdit is not passed and therefore defaults to true.
     */
    public static void action(int taskId, String staffId, String route, Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), LoadingAct.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("staffId", staffId);
        intent.putExtra("route", route);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Takes the same extras as the fragment variant but starts the screen without a result, so the
     * isHandle result is not received.
     */
    public static void action(int taskId, String staffId, String route, Activity activity) {
        Intent intent = new Intent(activity, LoadingAct.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("staffId", staffId);
        intent.putExtra("route", route);
        activity.startActivity(intent);
    }

    /**
     * Passes no staff or route extras, so tvStaff gets a null tag and route stays null.
     */
    public static void action(int taskId, boolean canEdit, Activity activity) {
        Intent intent = new Intent(activity, LoadingAct.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("canEdit", canEdit);
        activity.startActivity(intent);
    }

    /**
     * Set after a successful server change. onBack turns it into RESULT_OK for callers that
     * started this screen for a result.
     */
    private boolean isHandle;

    @Override
    protected void onBack() {
        // The result is set before the base back handling runs.
        if (isHandle) setResult(RESULT_OK);
        super.onBack();
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig5();
    }

    @Override
    protected BaseSelectAdapter<DistributionVo.LoadingItem> initAdapter() {
        // Binds one loading item per row. Rows are recycled, so each optional view is shown or
        // hidden explicitly in every branch.
        return new BaseSelectAdapter<DistributionVo.LoadingItem>(R.layout.item_distribution_loading) {
            @Override
            protected void convert(BaseMyViewHolder helper, DistributionVo.LoadingItem item) {
                super.convert(helper, item);

                helper.setTextAndGone(R.id.tv_address, item.getFAddress())
                        .setText(R.id.tv_name, item.getFOrgaName())
                        .setText(R.id.tv_id, "" + (helper.getAdapterPosition() + 1))//顺序号
                        .setText(R.id.tv_no, item.getFBillNo());

                TextView tvBh = helper.getView(R.id.tv_bh);
                TextView tvYh = helper.getView(R.id.tv_yh);
                TextView tvPackage = helper.getView(R.id.tv_package);
                TextView tvDes = helper.getView(R.id.tv_des);//描述：包裹可用时显示件数和单数

                // A flag of 0 or less hides the badge. A flag of 1 marks it selected and orange,
                // and any other positive value shows it grey.
                helper.setGone(R.id.tv_bh, item.getFBhStatus() > 0);
                helper.setGone(R.id.tv_yh, item.getFYhStatus() > 0);
                helper.setGone(R.id.tv_package, item.getFScanStatus() > 0);

                tvBh.setSelected(item.getFBhStatus() == 1);
                tvYh.setSelected(item.getFYhStatus() == 1);
                tvPackage.setSelected(item.getFScanStatus() == 1);
                tvBh.setTextColor(item.getFBhStatus() == 1 ? Color.parseColor("#EE7900") : Color.parseColor("#919191"));
                tvYh.setTextColor(item.getFYhStatus() == 1 ? Color.parseColor("#EE7900") : Color.parseColor("#919191"));
                tvPackage.setTextColor(item.getFScanStatus() == 1 ? Color.parseColor("#EE7900") : Color.parseColor("#919191"));
                // Shows scanned over total packages; for example, 3 scanned of 10 renders 包裹3/10.
                tvPackage.setText("包裹" + item.getFPackagesScan() + "/" + item.getFPackages());

                //描述
                if (item.getFScanStatus() > 0) {//包裹可用
                    tvDes.setText(String.format("件数：%s件   单数：%s单", item.getFPackages(), item.getFBillCount()));
                } else {
                    tvDes.setText(String.format("单数：%s单", item.getFBillCount()));
                }

                //库位
                if (item.getFPackagesPlace() != null) {
                    LinearLayout llStock = helper.getView(R.id.ll_stock);
                    // Holders are recycled, so place rows from a previously bound item are cleared
                    // first; otherwise they would pile up. When the place list is null, the layout
                    // is hidden.
                    llStock.removeAllViews();
                    for (DistributionVo.LoadingItemPlace itemPlace : item.getFPackagesPlace()) {
                        View view = View.inflate(mContext, R.layout.item_distribution_loading_place, null);
                        TextView tv1 = view.findViewById(R.id.tv_1);
                        TextView tv2 = view.findViewById(R.id.tv_2);
                        TextView tv3 = view.findViewById(R.id.tv_3);
                        tv1.setText(itemPlace.getFStockArea());
                        tv2.setText(itemPlace.getFPackages() + "件");
                        tv3.setText(itemPlace.getFPlace());
                        llStock.addView(view);
                    }
                    // An empty place list leaves the container empty and hides it; otherwise it
                    // holds one inflated row per place.
                    llStock.setVisibility(item.getFPackagesPlace().size() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    helper.setGone(R.id.ll_stock, false);
                }

                //管理备货  管理验货
                if (item.getFwmsList() != null) {
                    TextView textView = helper.getView(R.id.tv_bhyh);
                    int count = item.getFwmsList().size();
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                    int i = 0;
                    for (Map.Entry<String, List<String>> entry : item.getFwmsList().entrySet()) {
                        String key = entry.getKey();
                        String value = key + ": " + ListUtils.list2String(entry.getValue(), new ListUtils.CallBack<String>() {
                            @Override
                            public Object getValue(String o) {
                                return o + "单";
                            }
                        });
                        SpannableString spanStr = new SpannableString(value);
                        // The span starts at the key length plus 2, just after the key and its ":
                        // " separator. For key "AB" it covers the text from index 4 to the end.
                        spanStr.setSpan(new RelativeSizeSpan(1), key.length() + 2, value.length(), 0);
                        stringBuilder.append(spanStr);
                        if (i < count - 1) stringBuilder.append("\n");
                        i++;
                    }

                    // An empty map yields an empty builder and hides the view.
                    if (stringBuilder.length() > 0) {
                        textView.setText(stringBuilder);
                        textView.setVisibility(View.VISIBLE);
                    } else {
                        textView.setVisibility(View.GONE);
                    }

                } else {
                    helper.setGone(R.id.tv_bhyh, false);
                }

                ImageView ivStatus = helper.getView(R.id.iv_status);
                TextView tvID = helper.getView(R.id.tv_id);
                LinearLayout llParnet = helper.getView(R.id.ll_parent);

                // Items with status 2 or higher are grayed out, and the row picked in the item
                // click handler gets the selected state.
                ViewHelper.setGray(llParnet, item.getFStatus() >= 2);
                llParnet.setSelected(item.isSelect());
                // Clears any filter left on a recycled view. Statuses outside 0 to 4 set no image.
                ivStatus.clearColorFilter();
                switch (item.getFStatus()) {
                    case 0:
                        ivStatus.setImageResource(R.mipmap.ic_distribution_loading_status_0);
                        break;
                    case 1:
                        ivStatus.setImageResource(R.mipmap.ic_distribution_loading_status_1);
                        break;
                    case 2:
                        ivStatus.setImageResource(R.mipmap.ic_distribution_delivery_status_0);
                        break;
                    case 3:
                        ivStatus.setImageResource(R.mipmap.ic_distribution_delivery_status_1);
                        break;
                    case 4:
                        ivStatus.setImageResource(R.mipmap.ic_distribution_status_complete);
                        break;
                }

            }
        };
    }

    /**
     * Reloads the whole page. It runs at the end of onCreate, after handle type 9 and after result
     * screens that change the task, so the header, billIdList and the list follow the latest
     * server data.
     */
    @Override
    protected void initPage() {
        OkHttpHelper.request(Api.loadListOrder(taskId, latitude, longitude), new NetCallBack<ResponseVo<DistributionVo.LoadingPageData>>() {
            @Override
            public void doSuccess(ResponseVo<DistributionVo.LoadingPageData> vo) {
                loadingPageData = vo.getData();
                // Joins each item's own bill id string into one string across all items.
                billIdList = ListUtils.list2String(loadingPageData.getFDataList(), new ListUtils.CallBack<DistributionVo.LoadingItem>() {
                    @Override
                    public Object getValue(DistributionVo.LoadingItem loadingItem) {
                        String str = ListUtils.list2String(loadingItem.getFBillIdList());
                        return TextUtils.isEmpty(str) ? null : str;
                    }
                });

                // The first header line counts customers, bills and packages. A second line
                // appears only when weight or volume is non-empty, and shows both values or just
                // the one present.
                String total = String.format("客户：%s   单数：%s   件数：%s", loadingPageData.getFOrgaCount(), loadingPageData.getFBillCount(), loadingPageData.getFPackages());
                if (!TextUtils.isEmpty(loadingPageData.getFWeight()) || !TextUtils.isEmpty(loadingPageData.getFCube())) {
                    total += "\n";
                    if (!TextUtils.isEmpty(loadingPageData.getFWeight()) && !TextUtils.isEmpty(loadingPageData.getFCube())) {
                        total += String.format("重量：%s   体积：%s", loadingPageData.getFWeight(), loadingPageData.getFCube());
                    } else if (!TextUtils.isEmpty(loadingPageData.getFWeight())) {
                        total += "重量：" + loadingPageData.getFWeight();
                    } else {
                        total += "体积：" + loadingPageData.getFCube();
                    }
                }

                tvTotal.setText(total);
                tvSort.setText("路线规划次数：" + loadingPageData.getFGpsTimes());
                // The route planning count is visible only when the GPS flag is exactly 1.
                tvSort.setVisibility(loadingPageData.getFGpsCacu() == 1 ? View.VISIBLE : View.GONE);
                tvCar.setText(loadingPageData.getFCarNo());
                tvStaff.setText(loadingPageData.getFLoader());

                // Adding bills by hand, which covers both top buttons and the staff link, needs a
                // nonzero server flag and canEdit.
                if (0 == loadingPageData.getFAddBill() || !canEdit) {//手工维护单据
                    tvTopMore.setVisibility(View.GONE);
                    ivTopMore.setVisibility(View.GONE);
                    tvStaff.setEnabled(false);
                } else {
                    tvTopMore.setVisibility(View.VISIBLE);
                    ivTopMore.setVisibility(View.VISIBLE);
                    tvStaff.setEnabled(true);
                }

                if (0 == loadingPageData.getFOnKeyLoadVisible() || !canEdit) {//一键装车显示
                    tvComplete.setVisibility(View.GONE);
                } else {
                    tvComplete.setVisibility(View.VISIBLE);
                }

                // The items reach the list only after the header state is set.
                initData(vo.getData().getFDataList(), false);
            }
        });
    }

    @Override
    protected int isShowMoreImg() {
        // Sets the top image to the scan icon.
        setShowMoreImg(R.mipmap.ic_scan_1);
        return 0;
    }

    @Override
    protected int isShowMoreText() {
        // Sets the top text slot to the add icon.
        setShowMoreText(R.mipmap.ic_add);
        return 0;
    }

    /**
     * Handles a scanned value: the server resolves it against the current billIdList into orders,
     * and loadListOrderAddBill then adds those orders and reloads.
     */
    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(final String value) {
                // Ignores the scan when canEdit is false, or when loaded page data disallows
                // adding bills. Before the first load the scan goes ahead.
                if (null != loadingPageData && 0 == loadingPageData.getFAddBill() || !canEdit) return;

                OkHttpHelper.requestPost(Api.taskScanAddBill(), Api.taskScanAddBill(value, billIdList), new NetScanCallBack<ResponseVo<List<DistributionVo.Order>>>() {
                    @Override
                    public void doSuccess(ResponseVo<List<DistributionVo.Order>> vo) {
                        super.doSuccess(vo);
                        orderAddVoList = vo.getData();
                        loadListOrderAddBill();
                    }
                });

            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // canEdit is read before super.onCreate, so it is already set for anything the base
        // creation runs.
        canEdit = getIntent().getBooleanExtra("canEdit", true);
        super.onCreate(savedInstanceState);
        taskId = getIntent().getIntExtra("taskId", 0);
        route = getIntent().getStringExtra("route");
        // The staff id extra is kept in the tag, not shown, and becomes the preselection for the
        // staff picker.
        tvStaff.setTag(getIntent().getStringExtra("staffId"));
        tvStaffType.setText("装车：");

        rvList.setBackgroundColor(Color.parseColor("#F6F6F6"));
        TextViewUtils.setTextViewUnderLine(tvStaff);
        // Read once here. A value of 1 shows the third choice in the add dialog.
        useSupplierJoin = UserModel.getUser().getParaInt("useSupplierJoin");

        // Marks the tapped row selected, then builds a menu from canEdit, the item status and the
        // page flags. With canEdit true, status 0 and every flag equal to 1, the menu has seven
        // entries.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                listAdapter.setSelect(position);
                final DistributionVo.LoadingItem item = listAdapter.getData().get(position);
                List<String> list = new ArrayList<>();
                if (canEdit && item.getFStatus() == 0) list.add("装车确认");

                if (loadingPageData.getFbhyhVisible() == 1) {
                    list.add("管材备货");
                    list.add("管材验货");
                }

                if (loadingPageData.getFScanPackages() == 1) {
                    list.add("包裹扫描");
                }

                list.add("修改送货地址");
                list.add("销售单列表");

                if (loadingPageData.getFGpsCacu() == 1) {
                    list.add("路线规划");
                }

                ViewHelper.showMenuDialog(list, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter menuAdapter, View menuView, int menuPosition) {
                        // The action is chosen by matching the tapped menu text against the
                        // labels.
                        final String content = menuAdapter.getItem(menuPosition).toString();

                        if ("装车取消".equals(content)) {
                            handleOrder(0, item, position, "是否取消装车？");
                        } else if ("移除本单".equals(content)) {
                            handleOrder(3, item, position, "是否移除本单？");

                        } else if ("装车确认".equals(content)) {
                            // Type 2 confirms loading. On success the row's status becomes 2,
                            // which also grays the row.
                            handleOrder(2, item, position, "是否确认装车？");

                        } else if ("管材备货".equals(content)) {

                            DistributionAct.action("销售备货", 0, 0, "", 1, 1, 2221, "out", null, false, mActivity);

                        } else if ("管材验货".equals(content)) {

                            DistributionAct.action("销售验货", 0, 0, "", 1, 2, 2221, "out", null, false, mActivity);

                        } else if ("包裹扫描".equals(content)) {
                            // Returns under request code 1653, which reloads the page.
                            LoadingScanAct.action(item.getFOrgaName(), tvCar.getText().toString(), route, taskId, mActivity, 1653);
                        } else if ("销售单列表".equals(content)) {
                            // Returns under request code 7621, which reloads the page.
                            DetailsOrderAct.action(item.getFOrgaID(), item.getFOrgaBranchID(), taskId, billIdList, item.getFOrgaName(), true, mActivity, 7621);
                        } else if ("加盟商包裹".equals(content)) {
                            DetailsPackageAct.action(item.getFOrgaID(), item.getFOrgaBranchID(), packageIdList, item.getFOrgaName(), mActivity);
                        } else if ("路线规划".equals(content)) {
                            // Returns under request code 3852, which reloads the page.
                            DistributionSortAct.action(taskId, LoadingAct.this.tvCar.getText().toString(), route, true, mActivity, 3852);
                        } else if ("修改送货地址".equals(content)) {
                            // Passes the row position, so the result under request code 7893 can
                            // find the item again.
                            LocationAct.action(item.getFAddress(), position, 1, item.getFGpsX(), item.getFGpsY(), mActivity, 7893);
                        }
                    }
                });
            }
        });

        initPage();
    }

    /**
     * Asks for confirmation, then sends the type, customer, branch and the item's bill ids to the
     * server. On success, types 0 and 2 store the type as the new status and redraw the row, type
     * 3 removes the row, and type 9 reloads the page. A response value of 1 also hides the end-all
     * button, removes list footers and sends a follow-up request whose reply is ignored.
     */
    private void handleOrder(int type, final DistributionVo.LoadingItem data, final int position, String message) {
        ViewHelper.showConfirmDialog(message, mActivity, new ViewHelper.SimpleConfirmListener() {
            @Override
            public void confirm(TextView view) {
                OkHttpHelper.request(Api.loadWorkHandle(taskId, data.getFOrgaID(), data.getFOrgaBranchID(), type, ListUtils.list2String(data.getFBillIdList())), new NetCallBack<ResponseVo<Integer>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<Integer> vo) {
                        isHandle = true;
                        switch (type) {
                            case 2:
                                data.setFStatus(type);
                                listAdapter.notifyItemChanged(position);
                                break;
                            case 0:
                                data.setFStatus(type);
                                listAdapter.notifyItemChanged(position);
                                break;
                            case 3:
                                // Removes by the position captured when the row was tapped.
                                listAdapter.remove(position);
                                break;
                            case 9:
                                initPage();
                                break;
                        }

                        if (vo.getData() == 1) {
                            tvComplete.setVisibility(View.GONE);
                            listAdapter.removeAllFooterView();
                            OkHttpHelper.request(Api.handleOrderToCk(taskId), new NetCallBack<ResponseVo>() {
                                @Override
                                public void doSuccess(ResponseVo vo) {
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * User parameter read in onCreate. A value of 1 shows the third choice in the add dialog.
     */
    private int useSupplierJoin;

    @OnClick({R.id.tv_staff, R.id.tv_top_more, R.id.iv_top_more, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_staff:
                // Passes the id tag, or an empty string when there is none, together with the
                // shown names. The picker's selection returns under request code 1003.
                StaffAddAct.action(3,
                        null == tvStaff.getTag() ? "" : tvStaff.getTag().toString(),
                        tvStaff.getText().toString(),
                        mActivity,
                        1003);
                break;
            case R.id.iv_top_more:
                // This screen and the first two dialog choices share request code 1005, so each
                // must return the chosen orders as a serializable "list" extra.
                ScanLoadingAct.action(billIdList, mActivity, 1005);

                break;
            case R.id.tv_top_more:
                // The content view is set on the window after show, because the alert builds its
                // own layout while showing, and that layout would replace a view set earlier.
                final View dialogView = View.inflate(mActivity, R.layout.dia_confirm_4, null);
                final Dialog dialog = new AlertDialog.Builder(mActivity).create();
                dialog.show();
                dialog.getWindow().setContentView(dialogView);

                TextView tv1 = dialogView.findViewById(R.id.btn_1);
                TextView tv2 = dialogView.findViewById(R.id.btn_2);
                TextView tv3 = dialogView.findViewById(R.id.btn_3);
                // The third choice, for adding packages, appears only when useSupplierJoin is 1.
                tv3.setVisibility(useSupplierJoin == 1 ? View.VISIBLE : View.GONE);

                tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderAddAct.action(taskId, route, billIdList, mActivity, 1005);
                        dialog.dismiss();
                    }
                });
                tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomerMapByBillAct.action(taskId, route, billIdList, mActivity, 1005);
                        dialog.dismiss();
                    }
                });
                tv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The dialog is already closed when the route check fails, so the toast
                        // appears over the screen.
                        if (TextUtils.isEmpty(route)) {
                            toastFail("请选择路线");
                            return;
                        }
                        OrderAddPackageAct.action(packageIdList, route, mActivity, 1007);
                    }
                });

                break;
            case R.id.tv_complete:
                // Uses a fresh blank item and position 0, because type 9 reloads the whole page
                // instead of touching one row.
                handleOrder(9, new DistributionVo.LoadingItem(), 0, "是否结束所有装车？");
                break;
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        // Routes each returned result by the request code its launching screen was started with.
        switch (requestCode) {
            case 7893:
                final String address = data.getStringExtra("address");
                final double x = data.getDoubleExtra("fx", 0.0);
                final double y = data.getDoubleExtra("fy", 0.0);
                // Is -1 when the extra is absent, and then nothing is saved.
                final int position = data.getIntExtra("position", -1);
                if (position != -1) {
                    final DistributionVo.LoadingItem item = listAdapter.getData().get(position);
                    // The local item and row are updated only after the server accepts the new
                    // address.
                    OkHttpHelper.request(Api.LoadDeliveryAddressSave(x, y, address, ListUtils.list2String(item.getFBillIdList())), new NetCallBack<ResponseVo>() {
                        @Override
                        public void doSuccess(ResponseVo vo) {
                            item.setFAddress(address);
                            item.setFGpsX(x);
                            item.setFGpsY(y);
                            listAdapter.notifyItemChanged(position);
                            toastSuccess("修改送货地址成功");
                        }
                    });
                }

                break;
            // Package scan, order list and route planning results may all change the task, so the
            // page is reloaded and the caller is told.
            case 1653:
            case 7621:
            case 3852:
                isHandle = true;
                initPage();
                break;
            case 1005:
                // Replaces any pending orders with the returned list before adding them.
                orderAddVoList = (List<DistributionVo.Order>) data.getSerializableExtra("list");
                loadListOrderAddBill();
                break;
            case 1003:
                StringBuilder name = new StringBuilder();
                StringBuilder id = new StringBuilder();
                List<CustomerVo> selectedList = (List<CustomerVo>) data.getSerializableExtra("list");
                // Builds comma-separated names and ids in parallel; for example, picks A(1) and
                // B(2) give "A,B" and "1,2". An empty list clears both.
                for (int i = 0; i < selectedList.size(); i++) {
                    name.append(selectedList.get(i).getFOrgaName());
                    id.append(selectedList.get(i).getFOrgaID());
                    if (i != selectedList.size() - 1) {
                        name.append(",");
                        id.append(",");
                    }
                }

                tvStaff.setText(name.toString());
                tvStaff.setTag(id.toString());

                // The view already shows the new names and ids before the server replies.
                OkHttpHelper.request(Api.taskSpecialEmp(taskId, tvStaff.getText().toString(), tvStaff.getTag().toString(), 1), new NetCallBack<ResponseVo>() {
                    @Override
                    public void doSuccess(ResponseVo vo) {
                        isHandle = true;
                    }
                });

                break;
            case 1007:
                String value = data.getStringExtra("value");
                // An empty value means nothing was chosen, so the method returns without a
                // request.
                if (TextUtils.isEmpty(value)) return;
                OkHttpHelper.request(Api.LoadListOrderAddPackage(taskId, value), new NetCallBack<ResponseVo>() {
                    @Override
                    public void doSuccess(ResponseVo vo) {
                        isHandle = true;
                        initPage();
                    }
                });

                break;

        }
    }

    /**
     * Joins the pending orders' ids, asks the server to add them to the task, then reloads the
     * page. It stops early when there are no orders or the joined ids are empty.
     */
    private void loadListOrderAddBill() {
        if (null == orderAddVoList || orderAddVoList.size() == 0) return;
        String ids = ListUtils.list2String(orderAddVoList, new ListUtils.CallBack<DistributionVo.Order>() {
            @Override
            public Object getValue(DistributionVo.Order order) {
                return order.getFInterID();
            }
        });
        if (TextUtils.isEmpty(ids)) return;
        OkHttpHelper.request(Api.loadListOrderAddBill(taskId, ids), new NetCallBack<ResponseVo>() {
            @Override
            public void doSuccess(ResponseVo vo) {
                // Marks the change so that leaving the screen reports RESULT_OK.
                isHandle = true;
                initPage();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.act_distribution_loading;
    }

    @Override
    protected String getTitleStr() {
        return "装车规划";
    }

}
