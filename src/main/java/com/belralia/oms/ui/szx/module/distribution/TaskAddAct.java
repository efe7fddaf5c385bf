/*
 * Builds, edits or shows one delivery task as an Activity: header fields (date, route, car,
 * loaders, deliverers) above a list of customer rows, where each row is one organisation and
 * branch. Orders come from an initial load by task id, from scanning, or from sub-screens whose
 * results arrive in onActResultOK; addData merges them into rows and adds their ids to the
 * comma-separated billIdList, while packageIdList collects package ids. Both id strings are shared
 * state: they are passed to the sub-screens, sent with every totals request, may be replaced by
 * initTotal after a row is deleted, and are posted by submit together with the header texts and
 * tags.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListRefreshAct;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.module.distribution.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.FilesMultiAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.ui.szx.module.files.vo.FilesMultiVo;
import com.belralia.oms.ui.szx.module.visit.vo.CustomerVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.NetScanCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.swipemenu.SwipeMenuLayout;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;
import com.smart.library.view.EmptyLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 *  配送任务添加
 */
public class TaskAddAct extends ScanListRefreshAct<BaseAdapter<DistributionVo.Item>> {
    /**
     * Each header row is a clickable container; its TextView shows the value, and for route,
     * loading and delivery the view's tag also carries the ids that go back to the pickers and to
     * submit.
     */
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_route)
    LinearLayout llRoute;
    @BindView(R.id.tv_route)
    TextView tvRoute;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.ll_delivery)
    LinearLayout llDelivery;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    /**
     * The add, scan and clear controls are hidden in onCreate when the task is read-only.
     */
    @BindView(R.id.iv_add_customer)
    ImageView ivAddCustomer;
    @BindView(R.id.tv_customer_sum)
    TextView tvCustomerSum;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;


    /**
     * Row count right after the initial load, used as the baseline in isTipBack; it stays 0 for a
     * new task.
     */
    private int initCount;
    /**
     * Zero means a new task: initPage loads nothing and getTitleStr shows the new-task title.
     */
    private int taskId;//配送任务id
    /**
     * Comma-separated bill ids, for example "12,7"; addBillIdList appends to it, and initPage and
     * initTotal may replace it with a new builder.
     */
    private StringBuilder billIdList;//接单id
    /**
     * Comma-separated package ids, appended by addPackageIdList and the initial load, and cleared
     * or replaced by initTotal.
     */
    private StringBuilder packageIdList;//需要展示包装单
    /**
     * Defaults to true when the launching intent does not set the extra.
     */
    private boolean canEdit;//能否修改
    /**
     * Read once in onCreate; the value 1 shows the third option in the add-customer dialog.
     */
    private int useSupplierJoin;//是否有加盟商功能
    /**
     * The caller receives the outcome in its onActivityResult under requestCode; submit sets
     * RESULT_OK after a successful save.
     */
    public static void action(int taskId, boolean canEdit, Activity mActivity, int requestCode) {
        Intent intent = new Intent(mActivity, TaskAddAct.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("canEdit", canEdit);
        mActivity.startActivityForResult(intent, requestCode);

    }


    /**
     * Each scanned string is posted together with the current bill ids, and the orders that come
     * back are merged into the rows through addData.
     */
    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String data) {
                OkHttpHelper.requestPost(Api.taskScanAddBill(), Api.taskScanAddBill(data,billIdList.toString()), new NetScanCallBack<ResponseVo<List<DistributionVo.Order>>>() {
                    @Override
                    public void doSuccess(ResponseVo<List<DistributionVo.Order>> result) {
                        super.doSuccess(result);
                        addData(result.getData());
                    }
                });
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that taskId and canEdit are already set if the base setup
        // calls getTitleStr, isShowMoreText or the adapter.
        taskId = getIntent().getIntExtra("taskId", 0);
        canEdit = getIntent().getBooleanExtra("canEdit", true);
        super.onCreate(savedInstanceState);
        elView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Defaults to today; for an existing task the loaded date replaces it once initPage's
        // request succeeds.
        tvDate.setText(TimeUtils.getCurrentDate("yyyy-MM-dd"));//今天日期
        tvTopMore.setText("提交");
        // Created only after super.onCreate, so nothing that runs during the base setup may use
        // the id strings.
        billIdList = new StringBuilder();
        packageIdList = new StringBuilder();
        useSupplierJoin = UserModel.getUser().getParaInt("useSupplierJoin");

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read before setSelect, which only flips check flags and does not
                // reorder the data, so item and position stay matched.
                final DistributionVo.Item item = listAdapter.getData().get(position);
                setSelect(position);
                switch (view.getId()) {
                    case R.id.ll_content:
                        // Row types: 1 is a self-operated sales order, 2 a franchise package, and
                        // 3 a mix, which addData sets when merged orders have different types.
                        switch (item.getFRowType()) {
                            case 1://自营销售单
                                //编辑任务 才能查看
                                if (taskId > 0) {
                                    DetailsOrderAct.action(item.getFOrgaID(), item.getFOrgaBranchID(), taskId, billIdList.toString(), item.getFOrgaName(), false, mActivity, 7621);
                                }
                                break;
                            case 2:
                                //查看包装单
                                DetailsPackageAct.action(item.getFOrgaID(), item.getFOrgaBranchID(), packageIdList.toString(), item.getFOrgaName(), mActivity);
                                break;
                            // A mixed row holds both kinds, so the user chooses which detail
                            // screen to open.
                            case 3:
                                //提示框 选择 自营销售单 、加盟商包裹
                                final List<String> list = new ArrayList<>();
                                list.add("自营销售单");
                                list.add("加盟商包裹");
                                ViewHelper.showMenuDialog(list, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        String value = list.get(position);
                                        if ("自营销售单".equals(value)) {
                                            //查看自营销售单
                                            if (taskId > 0) {
                                                //编辑任务 才能查看
                                                DetailsOrderAct.action(item.getFOrgaID(), item.getFOrgaBranchID(), taskId, billIdList.toString(), item.getFOrgaName(), false, mActivity, 7621);
                                            }
                                        } else if ("加盟商包裹".equals(value)) {
                                            //查看加盟商包裹
                                            DetailsPackageAct.action(item.getFOrgaID(), item.getFOrgaBranchID(), packageIdList.toString(), item.getFOrgaName(), mActivity);
                                        }
                                    }
                                });
                                break;
                        }
                        break;

                    // Deleting a row is only possible while swipe is enabled, which is when the
                    // task is editable.
                    case R.id.ll_del:
                        //删除
                        listAdapter.remove(position);
                        // Passing the row's organisation and branch makes initTotal replace both
                        // id strings with the values the server returns; if this was the last row,
                        // both strings and the total are cleared with no request.
                        initTotal(item.getFOrgaID(), item.getFOrgaBranchID());

                        break;
                }
            }
        });

        // Read-only mode turns the header rows unclickable and grey and hides add, clear and scan;
        // convert turns off swipe-to-delete and isShowMoreText hides the submit text.
        if (!canEdit) {
            //不可编辑
            llDate.setClickable(false);  //日期
            tvDate.setTextColor(Color.parseColor("#999999"));
            llCar.setClickable(false);   //车辆
            tvCar.setTextColor(Color.parseColor("#999999"));
            llRoute.setClickable(false); //路线
            tvRoute.setTextColor(Color.parseColor("#999999"));
            llLoading.setClickable(false); //装车人
            tvLoading.setTextColor(Color.parseColor("#999999"));
            llDelivery.setClickable(false);  //送货人
            tvDelivery.setTextColor(Color.parseColor("#999999"));

            ivAddCustomer.setVisibility(View.GONE);//编辑 概览单时 可加客户
            tvClear.setVisibility(View.GONE);//清空
            tvScan.setVisibility(View.GONE);//扫描
        }

        // For an existing task this loads the header and rows; for a new one it only stops the
        // refresh indicator.
        initPage();

    }


    /**
     * 1 shows the top-bar text, set to "提交" in onCreate, which triggers submit; 0 hides it in
     * read-only mode.
     */
    @Override
    protected int isShowMoreText() {
        return canEdit ? 1 : 0;
    }

    /**
     * Index of the highlighted row, -1 for none; initPage and the clear action reset it.
     */
    private int currentSelectPosition;

    /**
     * Checks the new row, unchecks the old one and scrolls to the new one; the bounds checks skip
     * -1 or a position that no longer exists, and selecting the same row again does nothing.
     */
    public void setSelect(int position) {
        if (position == currentSelectPosition) {
            return;
        }

        if (position >= 0 && position < listAdapter.getData().size()) {
            listAdapter.getData().get(position).setCheck(true);
        }

        if (currentSelectPosition >= 0 && currentSelectPosition < listAdapter.getData().size()) {
            listAdapter.getData().get(currentSelectPosition).setCheck(false);
        }
        currentSelectPosition = position;
        // A full refresh, because two rows can change their background at once.
        listAdapter.notifyDataSetChanged();
        rvList.scrollToPosition(position);
    }

    @Override
    protected BaseAdapter<DistributionVo.Item> initAdapter() {
        // Each row shows name, bill number, address, storage place and a count summary; tapping
        // the content opens details and swiping reveals delete.
        return new BaseAdapter<DistributionVo.Item>(R.layout.item_distribution_task_item) {
            @Override
            protected void convert(BaseMyViewHolder helper, final DistributionVo.Item item) {
                // Example: 2 bills and 3 packages give "共2单，3件", 0 bills and 3 packages give
                // "共3件", and both counts zero leave just "共".
                StringBuilder total = new StringBuilder("共");
                if (item.getFBillCount() > 0) {
                    total.append(item.getFBillCount());
                    total.append("单");
                }
                if (item.getFPackageCount() > 0) {
                    if (item.getFBillCount() > 0) {
                        total.append("，");
                    }
                    total.append(item.getFPackageCount());
                    total.append("件");
                }

                helper.setText(R.id.tv_name, item.getFOrgaName())
                        .setText(R.id.tv_order, item.getFBillNo())
                        .setText(R.id.tv_total, total.toString());


                TextViewUtils.setText((TextView) helper.getView(R.id.tv_address), item.getFAddress());
                TextViewUtils.setText((TextView) helper.getView(R.id.tv_stock_area), item.getFstorePlace(), "存放位置：%s");

                LinearLayout llContent = (LinearLayout) helper.getView(R.id.ll_content);
                // The checked row set by setSelect gets the yellow background, and all others get
                // white.
                llContent.setBackgroundResource(item.isCheck() ? R.drawable.img_bg_yellow_1_10 : R.drawable.img_bg_white_10);

                helper.getView(R.id.iv_select).setVisibility(View.GONE);//不需要选择
                SwipeMenuLayout view = (SwipeMenuLayout) helper.getView(R.id.sml_parent);
                // Swipe-to-delete follows canEdit, so a read-only task cannot lose rows.
                view.setSwipeEnable(canEdit);

                // Registers both child views so taps reach the item-child listener set in
                // onCreate.
                helper.addOnClickListener(R.id.ll_del).addOnClickListener(R.id.ll_content);
            }

        };
    }

    @Override
    protected void initPage() {
        currentSelectPosition = -1;
        // A new task has nothing on the server, so only the pull-to-refresh state is closed.
        if (taskId == 0) {//新添加
            refreshLayout.finishRefresh();
            return;
        }


        // elView is passed to the callback so it can show the load state while the task is
        // fetched.
        OkHttpHelper.request(Api.taskGet(taskId, 1), new NetCallBack<ResponseVo<DistributionVo.TaskPageData>>(elView) {

            @Override
            public void doSuccess(ResponseVo<DistributionVo.TaskPageData> result) {
                tvDate.setText(result.getData().getFDate());
                tvCar.setText(result.getData().getFCarNo());
                tvDelivery.setText(result.getData().getFDeliver());
                // The id lists are kept as tags so the staff pickers can preselect them and submit
                // can send them.
                tvDelivery.setTag(result.getData().getFDeliveryIDList());
                tvLoading.setText(result.getData().getFLoader());
                tvLoading.setTag(result.getData().getFLoaderIDList());
                tvRoute.setText(result.getData().getFRoute());
                tvTotal.setText(result.getData().getFTotal());

                // Rows come straight from the server list, not through addData, so they are not
                // merged or counted again.
                initData(result.getData().getFBillList());

                // Becomes the baseline that isTipBack compares the current row count against.
                initCount = result.getData().getFBillList().size();
                // Bill ids are replaced by the server's list, while the package ids are appended
                // to the existing builder.
                billIdList = new StringBuilder(result.getData().getFBillIDList());
                packageIdList.append(result.getData().getFPackageIDList());
            }
        });

    }

    @Override
    protected String getTitleStr() {
        // Title by mode: no task id means new, otherwise edit or view depending on canEdit.
        if (taskId == 0) {
            return "新配送任务";
        } else if (canEdit) {
            return "修改配送任务";
        } else {
            return "查看配送任务";
        }
    }


    /**
     * Only the row count is compared: loading 5 rows and deleting one gives 4, so true; deleting
     * one and adding another gives 5 again, so false, and header edits never count.
     */
    @Override
    protected boolean isTipBack() {
        //如果有修改 数据
        return initCount != listAdapter.getData().size();
    }

    /**
     * Header rows open pickers whose results come back in onActResultOK under request codes 1001
     * to 1006; the remaining controls edit the row list or submit.
     */
    @OnClick({R.id.ll_date, R.id.ll_route, R.id.ll_car, R.id.ll_loading, R.id.ll_delivery, R.id.iv_add_customer, R.id.tv_clear, R.id.tv_scan, R.id.tv_top_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_date:
                //选择配送日期
                PickerTimeUtil.initForTimeRange(mActivity, tvDate.getText().toString(), "yyyy-MM-dd", 2, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvDate.setText(TimeUtils.date2DateStr(date, "yyyy-MM-dd"));
                    }
                }).show();
                break;

            case R.id.ll_route:
                //选择路线
                FilesMultiAct.action("classid2008", "选择送货线路",
                        tvRoute.getTag() == null ? new ArrayList<Integer>() :
                                (List<Integer>) tvRoute.getTag(), -1, mActivity, 1001);
                break;

            case R.id.ll_car:
                //选择车辆
                FilesAct.action(17, -1, mActivity, 1002);
                break;

            case R.id.ll_loading:
                //装货人
                StaffAddAct.action(3, tvLoading.getTag() == null ? "" : tvLoading.getTag().toString(), tvLoading.getText().toString(), true, false, mActivity, 1003);

                break;

            case R.id.ll_delivery:
                //送货人
                StaffAddAct.action(4, tvDelivery.getTag() == null ? "" : tvDelivery.getTag().toString(), tvDelivery.getText().toString(), true, false, mActivity, 1004);
                break;

            case R.id.iv_add_customer:
                //添加客户 ：接单，地图
                View v = View.inflate(mActivity, R.layout.dia_confirm_4, null);
                final Dialog dia = new AlertDialog.Builder(mActivity).create();
                dia.show();
                dia.getWindow().setContentView(v);
                TextView btn_1 = (TextView) v.findViewById(R.id.btn_1);
                TextView btn_2 = (TextView) v.findViewById(R.id.btn_2);
                TextView btn_3 = (TextView) v.findViewById(R.id.btn_3);

                btn_3.setVisibility(useSupplierJoin == 1 ? View.VISIBLE : View.GONE);
                btn_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dia.dismiss();
                        //直接开单
                        OrderAddAct.action(taskId, tvRoute.getText().toString(), billIdList.toString(), mActivity, 1005);
                    }
                });
                btn_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dia.dismiss();
                        //从地图接单
                        CustomerMapByBillAct.action(taskId, tvRoute.getText().toString(), billIdList.toString(), mActivity, 1005);
                    }
                });

                btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dia.dismiss();
                        //加盟商添加包装单
                        if (TextUtils.isEmpty(tvRoute.getText().toString())) {
                            toastFail("请选择路线");
                            return;
                        }
                        OrderAddPackageAct.action(packageIdList.toString(), tvRoute.getText().toString(), mActivity, 1006);
                    }
                });
                break;

            case R.id.tv_scan:
                //扫描
                ScanAct.action(billIdList.toString(), mActivity, 1005);
                break;

            case R.id.tv_clear:
                //清空
                if (listAdapter.getData().size() == 0) {
                    return;
                }
                ViewHelper.showConfirmDialog("是否清空客户列表？", mActivity, new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(TextView view) {
                        currentSelectPosition = -1;
                        // initData(null) empties the list, so the initTotal that follows finds no
                        // rows and clears the total and both id strings without a request.
                        initData(null);
                        initTotal();
                    }
                });
                break;

            case R.id.tv_top_more:
                //提交
                submit();

                break;
        }
    }


    /**
     * Up to the first three organisation names, comma-joined: 5 rows A to E give "A,B,C", 2 rows
     * give "A,B" and no rows give "".
     */
    private String getNames() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < listAdapter.getData().size() && i < 3; i++) {
            names.append(listAdapter.getData().get(i).getFOrgaName());
            // No comma after the last row or after the third name, so the string never ends with a
            // separator.
            if (i != listAdapter.getData().size() - 1 && i != 2) {
                names.append(",");
            }
        }
        return names.toString();
    }

    /**
     * 追加packageId，逗号分隔
     */
    private void addPackageIdList(String packageId) {
        // A separator is added only when the builder already has content, so the first id has no
        // leading comma.
        if (packageIdList.length() != 0) {
            packageIdList.append(",");
        }
        packageIdList.append(packageId);

    }

    /**
     * 追加billId，逗号分隔，0 忽略
     */
    private void addBillIdList(int billId) {
        // Zero ids are skipped: appending 12 to "" gives "12", then 0 leaves it unchanged, then 7
        // gives "12,7".
        if (billId == 0) {
            return;
        }
        if (billIdList.length() != 0) {
            billIdList.append(",");
        }
        billIdList.append(billId);
    }

    /**
     * First merges the incoming orders among themselves, then into the existing rows; any order
     * that matches no row becomes a new row, and every merged or added order's id goes into
     * billIdList.
     */
    @Override
    protected void addData(List result) {
        /**
         * 网络获取 订单 / 包装单 分组 ，分组规则：加盟商id一样、加盟商branchId一样
         * 然后 与适配器中已有的数据 进行加盟商级别 对应的合并分组
         */

        for (int i = 0; i < result.size(); i++) {
            // The list is raw because callers pass orders from the network or from result intents;
            // every element is cast to Order.
            DistributionVo.Order order = (DistributionVo.Order) result.get(i);
            //网络返回的数据 先本地 合并分组
            for (int j = i + 1; j < result.size(); j++) {
                DistributionVo.Order otherOrder = (DistributionVo.Order) result.get(j);
                // Example: two incoming orders for the same organisation and branch with 1 and 2
                // bills become one order with 3 bills, and if one is type 1 and the other type 2
                // the result is type 3.
                if (order.getFOrgaID() == otherOrder.getFOrgaID() && order.getFOrgaBranchID() == otherOrder.getFOrgaBranchID()) {
                    order.setFBillCount(order.getFBillCount() + otherOrder.getFBillCount());
                    order.setFPackageCount(order.getFPackageCount() + otherOrder.getFPackageCount());
                    if (order.getFRowType() != otherOrder.getFRowType()) {
                        //接单类型不同 --> 视为混合类型
                        order.setFRowType(3);
                    }
                    addBillIdList(otherOrder.getFInterID());
                    // The caller's list is changed in place; after the removal the loop stops, so
                    // any further duplicate is handled when its own turn as i comes.
                    result.remove(j);
                    break;
                }
            }

            boolean isFind = false;
            for (int j = 0; j < listAdapter.getData().size(); j++) {
                //与之前数据 在加盟商级别 合并分组
                DistributionVo.Item listedItem = listAdapter.getData().get(j);
                // Rows are matched on organisation and branch only, so orders of different types
                // for the same pair end up in one row.
                if (listedItem.getFOrgaID() == order.getFOrgaID() && listedItem.getFOrgaBranchID() == order.getFOrgaBranchID()) {
                    //加盟商、branch相同 视为一个加盟商级别。但 在一个加盟商级别 中 分rowType
                    isFind = true;
                    listedItem.setFBillCount(listedItem.getFBillCount() + order.getFBillCount());
                    listedItem.setFPackageCount(listedItem.getFPackageCount() + order.getFPackageCount());
                    addBillIdList(order.getFInterID());

                    if (listedItem.getFRowType() != order.getFRowType()) {
                        //接单类型不同 --> 视为混合类型
                        listedItem.setFRowType(3);
                    }
                    // Only the changed row is redrawn, not the whole list.
                    listAdapter.notifyItemChanged(j);
                    break;
                }
            }
            // No existing row matched, so the order is appended as a new row through the
            // single-item addData.
            if (!isFind) {
                //遍历完都 没找到的
                addData(order);
                addBillIdList(order.getFInterID());

            }
        }
        //添加之后，计算一次数量
        initTotal();
    }

    /**
     * Recomputes the total without replacing the id strings, because a zero organisation id skips
     * that branch in the response handler.
     */
    private void initTotal() {
        initTotal(0, 0);
    }

    /**
     * The request is asynchronous: the total and any replaced id strings change only when the
     * response arrives, and with no rows everything is cleared at once with no request.
     */
    private void initTotal(final int orgaId, final int orgaBranchId) {

        if (listAdapter.getData().size() == 0) {
            tvTotal.setText(null);
            billIdList.delete(0, billIdList.length());
            packageIdList.delete(0, packageIdList.length());
            return;
        }

        OkHttpHelper.request(Api.taskGetTotal(orgaId, orgaBranchId, billIdList.toString(), packageIdList.toString()), new NetCallBack<ResponseVo<ValueVo>>() {
            @Override
            public void doSuccess(ResponseVo<ValueVo> result) {
                tvTotal.setText(result.getData().getFValue1());
                if (orgaId > 0) {
                    // After a delete, the server's second and third values become the new bill and
                    // package id strings.
                    billIdList = new StringBuilder(result.getData().getFValue2());
                    packageIdList = new StringBuilder(result.getData().getFValue3());
                }
            }
        });

    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        // The names and ids builders are shared by the two staff cases, and only one case runs per
        // call.
        super.onActResultOK(requestCode, data);
        StringBuilder names = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        switch (requestCode) {
            case 1001:
                //路线
                List<FilesMultiVo.Item> routeList = (List<FilesMultiVo.Item>) data.getSerializableExtra("list");
                final String text = ListUtils.list2String(routeList, new ListUtils.CallBack<FilesMultiVo.Item>() {
                    @Override
                    public Object getValue(FilesMultiVo.Item route) {
                        return route.getFName();
                    }
                });
                List<Integer> idList = new ArrayList();
                for (FilesMultiVo.Item route : routeList) {
                    idList.add(route.getFItemId());
                }
                tvRoute.setTag(idList);
                tvRoute.setText(text);
                break;

            case 1002:
                //车辆
                BaseFilesVo carVo = (BaseFilesVo) data.getSerializableExtra("object");
                tvCar.setText(carVo.getFName());
                break;

            case 1003:
                //装车
                List<CustomerVo> staffList = (List<CustomerVo>) data.getSerializableExtra("list");
                // Builds matching name and id strings: two staff with ids 4 and 9 give the tag
                // "4,9" and their names joined by a comma.
                for (int i = 0; i < staffList.size(); i++) {
                    names.append(staffList.get(i).getFOrgaName());
                    ids.append(staffList.get(i).getFOrgaID());
                    if (i != staffList.size() - 1) {
                        names.append(",");
                        ids.append(",");
                    }
                }
                tvLoading.setText(names.toString());
                tvLoading.setTag(ids.toString());
                break;

            case 1004:
                //送货人
                List<CustomerVo> deliveryStaffList = (List<CustomerVo>) data.getSerializableExtra("list");
                for (int i = 0; i < deliveryStaffList.size(); i++) {
                    names.append(deliveryStaffList.get(i).getFOrgaName());
                    ids.append(deliveryStaffList.get(i).getFOrgaID());
                    if (i != deliveryStaffList.size() - 1) {
                        names.append(",");
                        ids.append(",");
                    }
                }
                tvDelivery.setText(names.toString());
                tvDelivery.setTag(ids.toString());
                break;

            // There is no break, so after the returned package id is recorded the code falls into
            // 1005 and merges the returned orders like normal ones.
            case 1006:
                //加盟商包装单
                addPackageIdList(data.getStringExtra("value"));
            case 1005:
                //正常开单
                addData((List<DistributionVo.Order>) data.getSerializableExtra("list"));
                break;

        }

    }

    /**
     * Date and car are required, while route and staff may be empty; a success closes the screen
     * with RESULT_OK so the caller can refresh.
     */
    private void submit() {

        if (TextUtils.isEmpty(tvDate.getText())) {
            toastFail("请选择配送日期");
            return;
        }
        if (TextUtils.isEmpty(tvCar.getText())) {
            toastFail("请选择配送车辆");
            return;
        }

        // Tags that were never set are sent as "", and the id strings and the first three names go
        // with the header texts.
        OkHttpHelper.requestPost(Api.taskSet(), Api.taskSet(tvDate.getText().toString(),
                taskId,
                tvRoute.getText().toString(),
                tvCar.getText().toString(),
                tvLoading.getText().toString(),
                tvDelivery.getText().toString(),
                tvLoading.getTag() == null ? "" : tvLoading.getTag().toString(),
                tvDelivery.getTag() == null ? "" : tvDelivery.getTag().toString(),
                billIdList.toString(),
                packageIdList.toString(),
                getNames()
        ), new NetCallBack<ResponseVo>(mActivity) {
            @Override
            public void doSuccess(ResponseVo result) {
                toastSuccess("提交成功");
                setResult(RESULT_OK);
                finish();
            }
        });

    }


    /**
     * Layout that holds the header rows, the task list and the scan and clear controls bound
     * above.
     */
    @Override
    protected int getContentView() {
        return R.layout.act_distribution_task_add;
    }
}
