/*
 * Shows one delivery task as an ordered list of customer stops and lets the user move each stop
 * through its delivery states. The location lookup started in onCreate supplies the coordinates
 * that initPage sends with the list request. The reply fills the header, stores the page flags in
 * pageData and hands the rows to the adapter. A tap on a row's content builds a menu from the
 * row's FStatus, canEdit and pageData flags. Menu actions either call the server and patch the row
 * in place, or open another screen whose OK result comes back through onActResultOK to reload the
 * list and mark the task as changed.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.bean.MapModel;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.helper.PermissionHelper;
import com.belralia.oms.ui.szx.module.distribution.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.order.OrderAct;
import com.belralia.oms.ui.szx.module.pay.ReceivablesAct;
import com.belralia.oms.ui.szx.module.visit.vo.CustomerVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.MapUtils;
import com.belralia.oms.ui.szx.utils.PhoneUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.swipemenu.SwipeMenuLayout;
import com.belralia.oms.utils.LocationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The list, refresh and result plumbing comes from ListRefreshAct; this class supplies the row
 * binding, the content layout, the title and the page load in initPage.
 */
public class DeliveryAct extends ListRefreshAct<BaseAdapter<DistributionVo.DeliveryItem>> {


    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_staff)
    TextView tvStaff;
    /**
     * Read from the intent and passed unchanged to DistributionSortAct; it stays null when the
     * screen is opened through the canEdit overload of action.
     */
    private String route;
    private boolean canEdit;//false 时不显示送货操作菜单
    /**
     * Every server call and every child screen started here uses this id; it is 0 if the intent
     * lacks it.
     */
    private int taskId;
    /**
     * Set only when a child screen returns OK for requests 1001, 3852 or 7621; onBack turns it
     * into RESULT_OK for the caller.
     */
    private boolean isHandle;//处理了订单
    @BindView(R.id.tv_staff_type)
    TextView tvStaffType;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    /**
     * Coordinates start as "0" and the address as empty until the location callback replaces them.
     */
    private String latitude = "0", longitude = "0", address = "";
    /**
     * Null until the first successful initPage; the menu checks it before reading the menu flags.
     */
    private DistributionVo.DeliveryPageData pageData;
    /**
     * Index of the row drawn as selected, or -1 after a reload; the field's initial value is 0
     * until initPage first succeeds.
     */
    private int currentSelectPosition;

    /**
     * Opened from a fragment for a result, so the fragment learns through onBack whether anything
     * was handled; canEdit is not sent and defaults to true.
     */
    public static void action(int taskId, String staffId, String route, Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), DeliveryAct.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("staffId", staffId);
        intent.putExtra("route", route);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extras as the fragment version, but started without a request code, so the RESULT_OK
     * from onBack has no receiver waiting for it.
     */
    public static void action(int taskId, String staffId, String route, Activity activity) {
        Intent intent = new Intent(activity, DeliveryAct.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("staffId", staffId);
        intent.putExtra("route", route);
        activity.startActivity(intent);
    }


    /**
     * Sends no staffId or route, so the staff field's tag starts null and route stays null.
     */
    public static void action(int taskId, boolean canEdit, Activity activity) {
        Intent intent = new Intent(activity, DeliveryAct.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("canEdit", canEdit);
        activity.startActivity(intent);
    }


    @Override
    protected void onBack() {
        // The result must be set before super.onBack() finishes the screen, or the caller would
        // not receive it.
        if (isHandle) setResult(RESULT_OK);
        super.onBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvHint.setVisibility(View.GONE);
        route = getIntent().getStringExtra("route");
        canEdit = getIntent().getBooleanExtra("canEdit", true);
        taskId = getIntent().getIntExtra("taskId", 0);
        // The staff id lives in the view's tag and the names in its text; the picker result for
        // request 1003 replaces both.
        tvStaff.setTag(getIntent().getStringExtra("staffId"));
        tvStaffType.setText("送货：");
        TextViewUtils.setTextViewUnderLine(tvStaff);
        // Every child view registered through addOnClickListener in convert arrives here, and the
        // selection is moved before the switch runs, whichever child was tapped.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DistributionVo.DeliveryItem deliveryItem = listAdapter.getItem(position);

                // The bounds check protects against an index from an earlier, longer list; -1
                // means nothing is selected after a reload.
                if (currentSelectPosition != -1 && currentSelectPosition < listAdapter.getItemCount()) {
                    listAdapter.getItem(currentSelectPosition).setSelect(false);
                }
                currentSelectPosition = position;
                deliveryItem.setSelect(true);
                listAdapter.notifyDataSetChanged();
                switch (view.getId()) {
                    case R.id.ll_content:
                        List<String> strings = new ArrayList<>();
                        // Without edit rights, only the sales order list, navigation and, if
                        // pageData allows it, route planning are offered.
                        if (canEdit) {

                            // Status 2 offers starting the delivery, and status 3 offers
                            // confirming receipt or going back to 2; these are the two states the
                            // menu moves a stop between.
                            if (deliveryItem.getFStatus()== 2) {
                                strings.add("开始送货");
                            }
                            if (deliveryItem.getFStatus()==3) {
                                strings.add("收货确认");
                                strings.add("返回待送货");
                            }
                            // Any status below 4 can be sent back to the warehouse, so finished
                            // stops lose this entry.
                            if (deliveryItem.getFStatus() < 4)
                                strings.add("返回仓库");

                            // The three server flags each equal 1 when their entry should appear;
                            // a null pageData hides all three.
                            if (pageData != null && pageData.getF2323MenuVisible() == 1)
                                strings.add("扫码收款");
                            if (pageData != null && pageData.getF2221MenuVisible() == 1)
                                strings.add("销售开单");
                            if (pageData != null && pageData.getF3308MenuVisible() == 1)
                                strings.add("退货申请");
                        }

                        strings.add("销售单列表");
                        // A coordinate of exactly 0 counts as not located; the entry then gets a
                        // different label, so the 导航 branch below does not open the map for it.
                        if (deliveryItem.getFGpsX() == 0 || deliveryItem.getFGpsY() == 0)
                            strings.add("Disable1导航（未定位）");
                        else strings.add("导航");
                        // Route planning appears whether or not the user may edit, as long as the
                        // server sets this flag to 1.
                        if (pageData!=null&&pageData.getFGpsCacu()==1)
                            strings.add("路线规划");
                        // The chosen entry is matched by its label text, so a label changed here
                        // must also be changed in the comparisons below.
                        ViewHelper.showMenuDialog(strings, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The parameter position shadows the row position, and
                                // deliveryItem is the row captured when the menu was opened.
                                String menuName = adapter.getItem(position).toString();
                                if ("开始送货".equals(menuName)) {
                                    // The delivery start is sent with the last known address and
                                    // coordinates, which are still "0" and empty if no location
                                    // has arrived.
                                    OkHttpHelper.request(Api.deliveryStart(taskId, deliveryItem.getFOrgaID(), deliveryItem.getFOrgaBranchID(), address, latitude, longitude), new NetCallBack<ResponseVo>(mActivity) {
                                        @Override
                                        public void doSuccess(ResponseVo vo) {
                                            // The row is updated in place without reloading, so
                                            // status 3 now shows the confirm and return-to-pending
                                            // entries the next time the menu opens.
                                            deliveryItem.setFStatus(3);
                                            listAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }else if ("收货确认".equals(menuName)) {
                                    // Request code 1001 makes onActResultOK reload the list once
                                    // the confirmation screen returns OK.
                                    DeliveryConfirmAct.action(taskId, deliveryItem.getFOrgaID(), deliveryItem.getFOrgaBranchID(), pageData.getFPackageIDList(), deliveryItem.getFBillIDList(), deliveryItem.getFOrgaName(), deliveryItem.getFBillNo(), mActivity, 1001);
                                }else if ("加盟商包裹验收".equals(menuName)) {
                                    DeliveryConfirmPackageAct.action(taskId, deliveryItem.getFOrgaID(), deliveryItem.getFOrgaBranchID(), deliveryItem.getFOrgaName(), pageData.getFPackageIDList(), mActivity, 1001);
                                } else if ("返回仓库".equals(menuName)) {
                                    ViewHelper.showConfirmDialog(String.format("是否将《%menuName》客户退回仓库？", deliveryItem.getFOrgaName()), mActivity, new ViewHelper.SimpleConfirmListener() {
                                        @Override
                                        public void confirm(TextView view) {
                                            // After the server accepts, the whole list is reloaded
                                            // instead of only this row being changed.
                                            OkHttpHelper.request(Api.deliveryDel(taskId, deliveryItem.getFOrgaID(), deliveryItem.getFOrgaBranchID()), new NetCallBack<ResponseVo>(mActivity) {
                                                @Override
                                                public void doSuccess(ResponseVo vo) {
                                                    initPage();
                                                }
                                            });

                                        }
                                    });
                                }else if ("返回待送货".equals(menuName)) {
                                    ViewHelper.showConfirmDialog(String.format("是否将《%menuName》客户返回待送货？", deliveryItem.getFOrgaName()), mActivity, new ViewHelper.SimpleConfirmListener() {
                                        @Override
                                        public void confirm(TextView view) {

                                            // This undoes 开始送货: on success the row is set back to
                                            // status 2 locally, and no reload happens.
                                            OkHttpHelper.request(Api.deliveryCancel(taskId, deliveryItem.getFOrgaID(), deliveryItem.getFOrgaBranchID()), new NetCallBack<ResponseVo>(mActivity) {
                                                @Override
                                                public void doSuccess(ResponseVo vo) {
                                                    deliveryItem.setFStatus(2);
                                                    listAdapter.notifyDataSetChanged();
                                                }
                                            });

                                        }
                                    });
                                }else if ("销售开单".equals(menuName)) {
                                    // Order entry and return requests open the same screen and
                                    // differ only in the numeric type argument, 2221 or 3308.
                                    OrderAct.action(deliveryItem.getFOrgaID(), deliveryItem.getFOrgaBranchID(), 2221, "", deliveryItem.getFOrgaName(), "", "", mActivity);

                                } else if ("退货申请".equals(menuName)) {
                                    OrderAct.action(deliveryItem.getFOrgaID(), deliveryItem.getFOrgaBranchID(), 3308, "", deliveryItem.getFOrgaName(), "", "", mActivity);
                                } else if ("扫码收款".equals(menuName)) {
                                    // The customer id and the row's bill id list are passed; this
                                    // screen is opened without a request code, so the list does
                                    // not reload when it closes.
                                    ReceivablesAct.action(deliveryItem.getFOrgaID(), deliveryItem.getFBillIDList(), mActivity);

                                } else if ("导航".equals(menuName)) {
                                    MapUtils.openMap(deliveryItem.getFGpsX(), deliveryItem.getFGpsY(), mActivity);

                                } else if ("自营销售单".equals(menuName) || "销售单列表".equals(menuName)) {
                                    // Request 7621 reloads the list and sets isHandle when the
                                    // order list returns OK.
                                    DetailsOrderAct.action(deliveryItem.getFOrgaID(), deliveryItem.getFOrgaBranchID(), taskId, deliveryItem.getFBillIDList(), deliveryItem.getFOrgaName(), false, mActivity, 7621);
                                } else if ("加盟商包裹".equals(menuName)) {
                                    DetailsPackageAct.action(deliveryItem.getFOrgaID(), deliveryItem.getFOrgaBranchID(),  pageData.getFPackageIDList(), deliveryItem.getFOrgaName(), mActivity);
                                }else if ("路线规划".equals(menuName)) {
                                    // The car number is read from the header text that initPage
                                    // filled, and request 3852 reloads the list afterwards.
                                    DistributionSortAct.action(taskId, tvCar.getText().toString(), route, false, mActivity, 3852);
                                }


                            }
                        });
                        break;
                    // The image and phone taps still move the selection above before they open
                    // their screens.
                    case R.id.iv_img:
                        LargerImageActivity.action(deliveryItem.getFImageUrl(), mActivity);
                        break;
                    case R.id.tv_tel:
                        PhoneUtils.callList(deliveryItem.getFPhone(), mActivity);
                        break;
                }


            }
        });

        // The first page load waits for this callback, so the list request always carries the
        // coordinates from a location fix.
        PermissionHelper.requestLocationPermission(mActivity, new LocationManager.MyLocationListener() {
            @Override
            public void onLocation(MapModel mapModel) {
                latitude = mapModel.getLatitude();
                longitude = mapModel.getLongitude();
                address = mapModel.getAddressDetails();
                initPage();
            }
        });


    }

    /**
     * Only results that came back OK arrive here, keyed by the request codes used when the child
     * screens were started.
     */
    @Override
    protected void onActResultOK(int request, Intent data) {
        switch (request) {
            case 1001:
                isHandle = true;
                initPage();

                // Request 1003 comes from the staff picker; its result list is joined in order,
                // for example A with id 5 and B with id 9 gives the text "A,B" and the tag "5,9".
                break; case 1003:
                StringBuilder name = new StringBuilder();
                StringBuilder id = new StringBuilder();
                // The comma is added after every entry except the last, so a single pick gives no
                // comma and an empty list gives two empty strings.
                List<CustomerVo> list = (List<CustomerVo>) data.getSerializableExtra("list");
                for (int i = 0; i < list.size(); i++) {
                    name.append(list.get(i).getFOrgaName());
                    id.append(list.get(i).getFOrgaID());
                    if (i != list.size() - 1) {
                        name.append(",");
                        id.append(",");
                    }
                }
                tvStaff.setText(name.toString());
                tvStaff.setTag(id.toString());
                // The joined names and ids are sent with type 2 together with the task; the reply
                // is not used, so the screen shows the new names even if the call fails.
                OkHttpHelper.request(Api.taskSpecialEmp(taskId, tvStaff.getText().toString(), tvStaff.getTag().toString(), 2), new NetCallBack<ResponseVo>() {
                    @Override
                    public void doSuccess(ResponseVo vo) {

                    }
                });
                break;
            // Route planning and the sales order list share the same handling as receipt
            // confirmation.
            case 3852:
            case 7621:
                isHandle = true;
                initPage();
                break;
        }
    }

    @Override
    protected BaseAdapter<DistributionVo.DeliveryItem> initAdapter() {
        return new BaseAdapter<DistributionVo.DeliveryItem>(R.layout.item_distribution_delivery) {
            @Override
            protected void convert(BaseMyViewHolder helper, DistributionVo.DeliveryItem item) {

                FrameLayout flDistance = helper.getView(R.id.fl_distance);
                LinearLayout llLine = helper.getView(R.id.ll_line);
                LinearLayout llContent = helper.getView(R.id.ll_content);
                // Drives the selected look of the row from the flag that the click handler moves.
                llContent.setSelected(item.isSelect());

                // Bill and package counts are combined, for example 3 bills and 2 packages give
                // "自营3单   加盟商2个包裹"; when both counts are 0 the description is empty.
                StringBuilder des = new StringBuilder();
                if (item.getFBillCount() > 0 && item.getFPackageCount() > 0) {
                    des.append("自营" + item.getFBillCount() + "单" + "   ").append("加盟商" + item.getFPackageCount() + "个包裹");
                } else if (item.getFBillCount() > 0) {
                    des.append("自营" + item.getFBillCount() + "单");
                } else if (item.getFPackageCount() > 0) {
                    des.append("加盟商" + item.getFPackageCount() + "个包裹");
                }

                helper.setText(R.id.tv_title, item.getFOrgaName())
                        .setText(R.id.tv_tel, PhoneUtils.formatNumber(item.getFPhone()))
                        .setText(R.id.tv_distance, item.getFDistance())
                        .setText(R.id.tv_time, item.getFEstTime())
                        .setText(R.id.tv_des, des.toString())
                        .setText(R.id.tv_address, item.getFAddress());
                ImageView ivCar = helper.getView(R.id.iv_car);
                ImageView ivImg = helper.getView(R.id.iv_img);
                ImgLoad.loadImg(item.getFImageUrl(), ivImg, R.mipmap.ic_files_default);
                TextView tvDistance = helper.getView(R.id.tv_distance);
                ImageView ivStatus = helper.getView(R.id.iv_status);

                TextView tvTel = helper.getView(R.id.tv_tel);
                TextViewUtils.setTextViewUnderLine(tvTel);

                // The row's layout params are cast to the parent types the layout uses,
                // LinearLayout for the distance text and FrameLayout for the line.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvDistance.getLayoutParams();
                FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) llLine.getLayoutParams();


                // The first row sits flush with no top margin and a 6dp line indent; every later
                // row pulls its distance text up by 13dp and indents the line by 30dp.
                if (helper.getAdapterPosition() == 0) {
                    layoutParams.topMargin = 0;
                    layoutParams1.leftMargin = DimenUtils.dp2px(6);
                } else {
                    layoutParams.topMargin = -DimenUtils.dp2px(13);
                    layoutParams1.leftMargin = DimenUtils.dp2px(30);
                }
                tvDistance.setLayoutParams(layoutParams);
                llLine.setLayoutParams(layoutParams1);

                TextView tvStart = helper.getView(R.id.tv_start);
                TextView tvEnd = helper.getView(R.id.tv_end);
                View vLine1 = helper.getView(R.id.v_line_1);
                View vLine2 = helper.getView(R.id.v_line_2);
                View vDot = helper.getView(R.id.v_dot);
                SwipeMenuLayout slContent = helper.getView(R.id.sml_content);
                // Statuses 0 to 3 share the same green line, the car icon and a normal row, and
                // differ only in the status icon; status 4 grays the row and uses the gray dot and
                // lines.
                switch (item.getFStatus()) {
                    case 0:
                        ivStatus.setImageResource(R.mipmap.ic_distribution_loading_status_0);
                        ViewHelper.setGray(slContent, false);
                        vDot.setBackground(getResources().getDrawable(R.drawable.img_bg_dot_1));
                        ivCar.setImageResource(R.mipmap.ic_car);

                        vLine1.setBackgroundColor(Color.parseColor("#2EAD01"));
                        vLine2.setBackgroundColor(Color.parseColor("#2EAD01"));
                        tvStart.setTextColor(Color.parseColor("#2EAD01"));
                        tvEnd.setTextColor(Color.parseColor("#ffbdbdbd"));
                        break;
                    case 1:
                        ivStatus.setImageResource(R.mipmap.ic_distribution_loading_status_1);
                        ViewHelper.setGray(slContent, false);
                        vDot.setBackground(getResources().getDrawable(R.drawable.img_bg_dot_1));
                        ivCar.setImageResource(R.mipmap.ic_car);

                        vLine1.setBackgroundColor(Color.parseColor("#2EAD01"));
                        vLine2.setBackgroundColor(Color.parseColor("#2EAD01"));
                        tvStart.setTextColor(Color.parseColor("#2EAD01"));
                        tvEnd.setTextColor(Color.parseColor("#ffbdbdbd"));
                        break;
                    case 2:
                        ivStatus.setImageResource(R.mipmap.ic_distribution_delivery_status_0);
                        ViewHelper.setGray(slContent, false);
                        vDot.setBackground(getResources().getDrawable(R.drawable.img_bg_dot_1));
                        ivCar.setImageResource(R.mipmap.ic_car);
                        vLine1.setBackgroundColor(Color.parseColor("#2EAD01"));
                        vLine2.setBackgroundColor(Color.parseColor("#2EAD01"));
                        tvStart.setTextColor(Color.parseColor("#2EAD01"));
                        tvEnd.setTextColor(Color.parseColor("#ffbdbdbd"));
                        break;
                    case 3:
                        ivStatus.setImageResource(R.mipmap.ic_distribution_delivery_status_1);
                        ViewHelper.setGray(slContent, false);
                        vDot.setBackground(getResources().getDrawable(R.drawable.img_bg_dot_1));
                        ivCar.setImageResource(R.mipmap.ic_car);
                        vLine1.setBackgroundColor(Color.parseColor("#2EAD01"));
                        vLine2.setBackgroundColor(Color.parseColor("#2EAD01"));
                        tvStart.setTextColor(Color.parseColor("#2EAD01"));
                        tvEnd.setTextColor(Color.parseColor("#ffbdbdbd"));
                        break;
                    // This case does not set the car icon or the start and end text colors, so
                    // those keep whatever the reused view last held.
                    case 4:
                        ivStatus.setImageResource(R.mipmap.ic_distribution_status_complete);
                        ViewHelper.setGray(slContent, true);
                        vDot.setBackground(getResources().getDrawable(R.drawable.img_bg_dot_3));
                        vLine1.setBackgroundColor(Color.parseColor("#999999"));
                        vLine2.setBackgroundColor(Color.parseColor("#999999"));

                        break;
                }

                // Position checks shape the timeline: the first row hides its upper line and shows
                // the start label, and the last row hides its lower line and shows the end label.
                // With a single row the first branch wins, so that row shows the start label and a
                // lower line.
                if (helper.getAdapterPosition() == 0) {
                    vLine1.setVisibility(View.INVISIBLE);
                    vLine2.setVisibility(View.VISIBLE);
                    tvStart.setVisibility(View.VISIBLE);
                    tvEnd.setVisibility(View.GONE);
                } else if (helper.getAdapterPosition() == getItemCount() - 1) {
                    vLine1.setVisibility(View.VISIBLE);
                    vLine2.setVisibility(View.INVISIBLE);
                    tvStart.setVisibility(View.GONE);
                    tvEnd.setVisibility(View.VISIBLE);
                } else {
                    vLine1.setVisibility(View.VISIBLE);
                    vLine2.setVisibility(View.VISIBLE);
                    tvStart.setVisibility(View.GONE);
                    tvEnd.setVisibility(View.GONE);
                }


                // Registering these three ids is what routes their taps to the onItemChildClick
                // handler set up in onCreate.
                helper.addOnClickListener(R.id.ll_content).addOnClickListener(R.id.tv_tel).addOnClickListener(R.id.iv_img);
            }
        };
    }

    @Override
    protected int getContentView() {
        return R.layout.act_distribution_delivery;
    }

    @Override
    protected String getTitleStr() {
        return "送货规划";
    }

    @Override
    protected void initPage() {
        // The loading state is tied to elView, and the current coordinates are sent so the server
        // can work out the row distances and times.
        OkHttpHelper.request(Api.deliveryOrder(taskId, latitude, longitude), new NetCallBack<ResponseVo<DistributionVo.DeliveryPageData>>(elView) {
            @Override
            public void doSuccess(ResponseVo<DistributionVo.DeliveryPageData> vo) {
                // The selection is cleared before new rows arrive, so an old index never points
                // into the new list.
                currentSelectPosition = -1;
                pageData = vo.getData();
                tvTotal.setText(vo.getData().getFTotal());
                tvCar.setText(vo.getData().getFCarNo());
                // Only the text is replaced; the tag still holds the ids from the intent or from
                // the last picker result.
                tvStaff.setText(vo.getData().getFDeliver());
                // The rows are handed to the base class, which fills listAdapter.
                initData(vo.getData().getFDataList());
            }
        });
    }

    @OnClick({R.id.tv_staff})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_staff:
                // Without edit rights the staff name ignores taps.
                if (!canEdit) return;
                // The current ids, or an empty string when the tag is null, and the names are
                // passed so the picker can start from the existing choice; its result comes back
                // as request 1003.
                StaffAddAct.action(4, tvStaff.getTag() != null ? tvStaff.getTag().toString() : "", tvStaff.getText().toString(), mActivity, 1003);
                break;
        }
    }


}
