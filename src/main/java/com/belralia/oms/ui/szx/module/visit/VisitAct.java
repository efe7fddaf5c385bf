/*
 * Shows one day's customer visit route as a timeline list, with header counts, a search box, and
 * actions to start, continue, navigate to, add or delete visits. Once a location fix arrives,
 * initPage asks the server for the selected date's list, keeps the response in visitPageVo and
 * routeVoList, fills the header through refreshHead and hands the rows to initData. Row clicks go
 * either to showDia, for a start or navigate menu, or to action, which opens an existing visit.
 * The visit and add screens report back through onActResultOK with request codes 1002 to 1005.
 * After local edits the rows and the counters in visitPageVo are adjusted by hand, while code 1002
 * reloads the whole page.
 */
package com.belralia.oms.ui.szx.module.visit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.bean.MapModel;
import com.belralia.oms.ui.field.StartCustomerVisitActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.TimeListRefreshAct;
import com.belralia.oms.ui.szx.helper.PermissionHelper;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.module.visit.vo.CustomerVo;
import com.belralia.oms.ui.szx.module.visit.vo.VisitPageVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.MapUtils;
import com.belralia.oms.ui.szx.utils.PhoneUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.view.swipemenu.SwipeMenuLayout;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.LocationManager;
import com.belralia.oms.utils.yzfutils.popupwindow.PopupWindowUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户拜访
 */
public class VisitAct extends TimeListRefreshAct<BaseAdapter<VisitPageVo.RouteVo>> {
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_un_complete)
    TextView tvUnComplete;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_key)
    XEditText etKey;
    @BindView(R.id.ll_titlev_more)
    LinearLayout llTitlevMore;
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;

    /**
     * Kept as strings because they go straight into request parameters. They stay "0" until the
     * first fix and are parsed to double only for the distance check in showDia.
     */
    private String latitude = "0"; //当前定位纬度
    private String longitude = "0"; //当前定位经度
    private String currentAddress = ""; //当前定位地址
    /**
     * Reused for every search: it is cleared and refilled on each key change, then passed to
     * initData.
     */
    private List<VisitPageVo.RouteVo> filterRouteVoList; //搜索过滤的数据
    /**
     * Adapter position of the highlighted row, or -1 when none. initPage resets it, and it is
     * checked against the item count before use because the list can shrink through search or
     * deletion.
     */
    private int currentSelectPosition; //当前选中的位置
    private int endPosition; //第一个已完成项之前的位置
    /**
     * Built lazily on the first menu click and reused afterwards.
     */
    private PopupWindow popupWindow;
    /**
     * Set on each load from FAddOrga == 1. It decides whether the create-customer entry appears in
     * the popup.
     */
    private boolean isCanAddCustomer; //能否新增客户
    /**
     * Full list for the selected date as last loaded. The search filters from it, and deletions
     * remove from it.
     */
    private List<VisitPageVo.RouteVo> routeVoList; //原始数据
    /**
     * Null until the first load succeeds. Its counters are edited in place and shown by
     * refreshHead.
     */
    private VisitPageVo visitPageVo; //页面数据

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    public void onEventMainThread(EventBusUtil eventBusUtil) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filterRouteVoList = new ArrayList<>();
        routeVoList = new ArrayList<>();
        setShowMoreText(R.mipmap.ic_add);
        // Starts on today. checkDate later parses this text as yyyy/MM/dd and compares it with
        // getTodayDate, so both must use that format.
        tvDate.setText(TimeUtils.getTodayDate());
        // The page loads only from the location callback, so the first request carries a real
        // position instead of the "0" defaults. The listeners below are attached straight away,
        // before any data exists.
        PermissionHelper.requestLocationPermission(mActivity, new LocationManager.MyLocationListener() {
            @Override
            public void onLocation(MapModel mapModel) {
                latitude = mapModel.getLatitude();
                longitude = mapModel.getLongitude();
                currentAddress = mapModel.getAddressDetails();

                //初始化数据
                initPage();
            }
        });

        initListener();
    }

    @Override
    protected boolean isCanRefresh() {
        return true;
    }

    @Override
    @OnClick({R.id.ll_titlev_more})
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        // Only the title-bar add button is handled here; other ids are left to the parent handler
        // called above.
        switch (view.getId()) {
            case R.id.ll_titlev_more:
                showPopupWindow();
                break;
        }
    }

    /**
     * Joins the FOrgaKey of every row now in the adapter with commas, with no comma after the last
     * one. For example, keys k1, k2 and k3 give "k1,k2,k3", and an empty adapter gives an empty
     * string. The result is passed to AddCustomerAct.
     */
    private String getSelectCustomerIds() {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < listAdapter.getItemCount(); i++) {
            ids.append(listAdapter.getData().get(i).getFOrgaKey());
            if (i != listAdapter.getItemCount() - 1) ids.append(",");
        }
        return ids.toString();
    }

    private void showPopupWindow() {

        // The window is built once and afterwards only re-shown. The create-customer entry's
        // visibility is taken from isCanAddCustomer at that first build.
        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dia_visit_menu_1, null, false);
            // Each entry opens its screen with its own request code (1003, 1004, 1005), which
            // onActResultOK uses to tell the results apart, then closes the menu.
            view.findViewById(R.id.tv_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddCustomerAct.action(getSelectCustomerIds(), mActivity, 1003);
                    popupWindow.dismiss();
                }
            });
            View tvCreateCustomer = view.findViewById(R.id.tv_2);
            tvCreateCustomer.setVisibility(isCanAddCustomer ? View.VISIBLE : View.GONE);
            tvCreateCustomer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CreateCustomerAct.action(mActivity, 1004);
                    popupWindow.dismiss();
                }
            });
            view.findViewById(R.id.tv_3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same call that action makes for type 3 rows, but with id 0 and the flag
                    // fixed to true.
                    AddStrangeAct.action(0, true, mActivity, 1005);
                    popupWindow.dismiss();
                }
            });

            // The first click goes through initPopupWindow and later clicks through
            // showPopupWindow. Both anchor to llTitlevMore with a 5dp vertical offset and the same
            // 0.6f argument.
            popupWindow = PopupWindowUtil.initPopupWindow(this, view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, DimenUtils.dp2px(5), llTitlevMore, 0.6f);
        } else {
            PopupWindowUtil.showPopupWindow(this, popupWindow, llTitlevMore, 0, DimenUtils.dp2px(5), 0.6f);
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        switch (requestCode) {
            // 1002 comes back from the visit screens opened by action and showDia. The whole page
            // is reloaded so statuses and counts come from the server.
            case 1002:
                initPage();
                break;
            // 1003 returns a serializable list of CustomerVo. Their FOrgaKey values are joined
            // with commas, as in getSelectCustomerIds, and sent to be added as temporary rows for
            // the date in tvDate.
            case 1003:
                List<CustomerVo> list = (List<CustomerVo>) data.getSerializableExtra("list");
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    ids.append(list.get(i).getFOrgaKey());
                    if (i != list.size() - 1) ids.append(",");
                }
                OkHttpHelper.request(Api.visitAddTmpOrga(ids.toString(), tvDate.getText().toString()), new NetCallBack<ResponseVo<List<VisitPageVo.RouteVo>>>() {
                    @Override
                    public void doSuccess(ResponseVo<List<VisitPageVo.RouteVo>> response) {
                        // New rows arrive selected and are handed to addData with position 0. The
                        // total and uncompleted counts grow by the number returned; for example,
                        // 10 total and 4 uncompleted plus 2 rows become 12 and 6.
                        for (VisitPageVo.RouteVo rowsBean : response.getData()) {
                            rowsBean.setSelect(true);
                        }
                        addData(response.getData(), 0);
                        visitPageVo.setFCount(visitPageVo.getFCount() + response.getData().size());
                        visitPageVo.setFUnCpl(visitPageVo.getFUnCpl() + response.getData().size());
                        refreshHead();
                        listAdapter.notifyDataSetChanged();
                        // Scrolls to the first position, where addData was given the new rows.
                        rvList.scrollToPosition(0);
                    }
                });
                break;
            case 1004:
                // 1004 returns only the created customer's id under "value", which defaults to 0
                // if absent. It is sent as a quoted id_0 key through the same request as 1003; for
                // example, id 57 becomes '57_0'.
                int fOrgaId = data.getIntExtra("value", 0);
                OkHttpHelper.request(Api.visitAddTmpOrga("'" + fOrgaId + "_" + 0 + "'", tvDate.getText().toString()), new NetCallBack<ResponseVo<List<VisitPageVo.RouteVo>>>() {
                    @Override
                    public void doSuccess(ResponseVo<List<VisitPageVo.RouteVo>> response) {
                        for (VisitPageVo.RouteVo rowsBean : response.getData()) {
                            rowsBean.setSelect(true);
                        }
                        addData(response.getData(), 0);
                        visitPageVo.setFCount(visitPageVo.getFCount() + response.getData().size());
                        visitPageVo.setFUnCpl(visitPageVo.getFUnCpl() + response.getData().size());
                        refreshHead();
                        listAdapter.notifyDataSetChanged();
                        rvList.scrollToPosition(0);
                    }
                });
                break;
            case 1005:
                // 1005 rows come back fully built, so no request is made. They are counted as
                // completed rather than uncompleted, and the header is only touched once a page
                // has loaded.
                List<VisitPageVo.RouteVo> rowsBeans = (List<VisitPageVo.RouteVo>) data.getSerializableExtra("list");
                for (VisitPageVo.RouteVo rowsBean : rowsBeans) {
                    rowsBean.setSelect(true);
                }
                addData(rowsBeans, 0);
                if (visitPageVo != null) {
                    visitPageVo.setFCount(visitPageVo.getFCount() + rowsBeans.size());
                    visitPageVo.setFCpl(visitPageVo.getFCpl() + rowsBeans.size());
                    refreshHead();
                }
                listAdapter.notifyDataSetChanged();
                rvList.scrollToPosition(0);
                break;
        }
    }

    @Override
    protected void refreshDate(String date) {
        // After the parent handles the date change, the header's visibility, its colours and the
        // add button are re-evaluated for the new date.
        super.refreshDate(date);
        checkDate();
    }

    private void checkDate() {
        // Both dates become yyyyMMdd integers, whose numeric order matches calendar order, so a
        // plain integer comparison decides past, today or future.
        int currentDate = Integer.parseInt(TimeUtils.getCurrentDate("yyyyMMdd"));
        int selectDate = Integer.parseInt(TimeUtils.timeStr2TimeStr(tvDate.getText().toString(), "yyyy/MM/dd", "yyyyMMdd"));

        // Future dates show only the customer count; completion, distance and time are hidden.
        if (selectDate > currentDate) {
            tvComplete.setVisibility(View.GONE);
            tvUnComplete.setVisibility(View.GONE);
            tvDistance.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
        } else {
            tvComplete.setVisibility(View.VISIBLE);
            tvUnComplete.setVisibility(View.VISIBLE);
            tvDistance.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
        }

        // Past dates grey out the completed and uncompleted counts. Today and later dates use
        // green and red.
        if (selectDate < currentDate) {
            tvComplete.setTextColor(Color.parseColor("#ff7d7d7d"));
            tvUnComplete.setTextColor(Color.parseColor("#ff7d7d7d"));
        } else {
            tvComplete.setTextColor(Color.parseColor("#2EAD01"));
            tvUnComplete.setTextColor(Color.parseColor("#FF3D3D"));
        }

        // The add menu in the title bar is offered only when the selected date text equals
        // today's.
        if (!tvDate.getText().toString().equals(TimeUtils.getTodayDate())) {
            tvTopMore.setVisibility(View.GONE);
        } else {
            tvTopMore.setVisibility(View.VISIBLE);
        }
    }

    private void setEndPosition(List<VisitPageVo.RouteVo> rowsBeans) {
        endPosition = -2;
        for (int i = 0; i < rowsBeans.size(); i++) {
            if (rowsBeans.get(i).getFStatus() == 2) {
                endPosition = i - 1;
                break;
            }
        }

        if (endPosition == -2) endPosition = rowsBeans.size() - 1;
    }

    /**
     * 搜索过滤及列表点击
     */
    private void initListener() {

        // Filters on every change of the search text, always starting from routeVoList rather than
        // the previous result, so deleting characters widens the match again.
        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterRouteVoList.clear();
                String key = s.toString();
                // Only a truly empty key restores the full list. A key of spaces still filters,
                // keeping rows whose fields contain spaces.
                if (key.equals("")) {
                    initData(routeVoList);
                } else {
                    for (int i = 0; i < routeVoList.size(); i++) {
                        VisitPageVo.RouteVo rowsBean = routeVoList.get(i);
                        // Case-sensitive substring match on name, address, keywords or phone. A
                        // row is added once even when several fields match.
                        if (rowsBean.getFOrgaName().contains(key) || rowsBean.getFAddress().contains(key) || rowsBean.getFKeyWords().contains(key) || rowsBean.getFPhone().contains(key)) {
                            filterRouteVoList.add(rowsBean);
                        }
                    }
                    initData(filterRouteVoList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final VisitPageVo.RouteVo routeVo = listAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_content:
                        // Already-visited rows (status 3) open straight away, whether or not they
                        // are editable.
                        if (routeVo.getFStatus() == 3) {
                            action(routeVo);
                        } else {

                            if (routeVo.getFEditable() == 1) {

                                // Moves the highlight: the previous row is deselected only if its
                                // position still exists, then the clicked row is selected and the
                                // list redrawn.
                                if (currentSelectPosition != -1 && currentSelectPosition < listAdapter.getItemCount()) {
                                    listAdapter.getItem(currentSelectPosition).setSelect(false);
                                }
                                currentSelectPosition = position;
                                routeVo.setSelect(true);
                                listAdapter.notifyDataSetChanged();
                                // Status 0 shows the start/navigate menu, and statuses 1 and 2
                                // reopen the visit through action. Rows with -1 or 4 are only
                                // highlighted.
                                if (routeVo.getFStatus() == 0) {
                                    //待拜访
                                    showDia(routeVo);
                                } else if (routeVo.getFStatus() == 1 || routeVo.getFStatus() == 2 || routeVo.getFStatus() == 3) {
                                    action(routeVo);
                                }
                            } else {
                                // Non-editable rows get the menu too, which then holds only the
                                // navigation entry because showDia adds the start entry for
                                // editable rows only.
                                showDia(routeVo);
                            }

                        }
                        break;
                    case R.id.tv_tel:
                        PhoneUtils.callList(routeVo.getFPhone(), mActivity);
                        break;
                    case R.id.ll_del:
                        // Reached only through the swipe menu, which convert enables for editable
                        // rows. After the server deletes by organisation and branch id, the row
                        // leaves the adapter by position and routeVoList by object, and both the
                        // total and uncompleted counts drop by one.
                        OkHttpHelper.request(Api.visitDoingDelRow(routeVo.getFOrgaID(), routeVo.getFOrgaBranchID()), new NetCallBack<ResponseVo>() {
                            @Override
                            public void doSuccess(ResponseVo response) {
                                listAdapter.remove(position);
                                routeVoList.remove(routeVo);
                                visitPageVo.setFCount(visitPageVo.getFCount() - 1);
                                visitPageVo.setFUnCpl(visitPageVo.getFUnCpl() - 1);
                                refreshHead();
                            }
                        });

                        break;
                }
            }
        });

    }

    /**
     * Opens the screen for an existing visit, chosen by Ftype. Types 1 and 2 go to
     * StartCustomerVisitActivity with the visit id, customer data and coordinates, and type 3 goes
     * to AddStrangeAct. Both pass status == 1 as their flag and request 1002, so the page reloads
     * on return; any other type does nothing.
     */
    private void action(VisitPageVo.RouteVo routeVo) {
        switch (routeVo.getFtype()) {
            case 1:
            case 2:
                StartCustomerVisitActivity.goActivity(mActivity, "" + routeVo.getFInterID()
                        , routeVo.getFOrgaOnlyName(), routeVo.getFOrgaBranch(), routeVo.getFAddress(), "" + routeVo.getFOrgaID(), "" + routeVo.getFOrgaBranchID(), routeVo.getFGpsx(), routeVo.getFGpsy(), routeVo.getFStatus() == 1, 1002);
                break;
            case 3:
                AddStrangeAct.action(routeVo.getFInterID(), routeVo.getFStatus() == 1, mActivity, 1002);
                break;
        }
    }

    /**
     * Builds a text menu for one row: a start entry for editable rows, and a navigation entry that
     * works only when both coordinates are non-zero. Clicks are matched by entry text, so the
     * labels added here and those compared in the handler must stay identical.
     */
    private void showDia(final VisitPageVo.RouteVo routeVo) {
        List<String> menu = new ArrayList<>();

        if (routeVo.getFEditable() == 1) {
            menu.add("开始拜访");
        }
        if (routeVo.getFGpsx() != 0 && routeVo.getFGpsy() != 0) {
            menu.add("导航到客户那儿");
        } else {
            // Shown for rows without coordinates. Its text equals neither label checked below, so
            // choosing it does nothing.
            menu.add("Disable1导航到客户那儿（未定位）");
        }
        if (menu.size() == 0) return;

        ViewHelper.showMenuDialog(menu, mActivity, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                String content = adapter.getItem(position).toString();
                if ("开始拜访".equals(content)) {

                    // A fresh location is taken before starting, and it also overwrites the page's
                    // stored position used by later loads.
                    PermissionHelper.requestLocationPermissionWithDialog(mActivity, new LocationManager.MyLocationListener() {
                        @Override
                        public void onLocation(MapModel mapModel) {
                            latitude = mapModel.getLatitude();
                            longitude = mapModel.getLongitude();
                            currentAddress = mapModel.getAddressDetails();

                            // The distance limit applies only when the server sent a positive
                            // maximum and the customer has coordinates; otherwise the visit may
                            // start from anywhere.
                            if (UserModel.getVisitMaxDistance() > 0) {
                                if (routeVo.getFGpsx() != 0 && routeVo.getFGpsy() != 0) {
                                    LatLng latLng1 = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                                    // FGpsx is used as the latitude and FGpsy as the longitude.
                                    LatLng latLng2 = new LatLng(routeVo.getFGpsx(), routeVo.getFGpsy());
                                    // Straight-line distance in metres, truncated to int. With a
                                    // limit of 500, a distance of 812.7 becomes 812 and blocks the
                                    // start with a message, while exactly 500 is still allowed.
                                    int distance = (int) AMapUtils.calculateLineDistance(latLng1, latLng2);
                                    if (distance > UserModel.getVisitMaxDistance()) {
                                        ViewHelper.showMsgDialog(String.format("当前位置距离拜访客户\n『%s』\n还有%s！", routeVo.getFOrgaName(), MapUtils.distanceConverter(distance)), mActivity);
                                        return;
                                    }
                                }
                            }
                            ViewHelper.showConfirmDialog("是否开始拜访？", mActivity, new ViewHelper.SimpleConfirmListener() {
                                @Override
                                public void confirm(TextView textView) {
                                    // The server starts the visit and returns its new id. The row
                                    // is marked in progress (status 1) with that id and redrawn
                                    // before the visit screen opens. The screen opens with request
                                    // 1002, so the page reloads when it returns.
                                    OkHttpHelper.request(Api.visitStarting(latitude, longitude, currentAddress, routeVo.getFOrgaID(), routeVo.getFOrgaBranchID(), 0), new NetCallBack<ResponseVo<Integer>>() {
                                        @Override
                                        public void doSuccess(ResponseVo<Integer> response) {
                                            routeVo.setFStatus(1);
                                            routeVo.setFInterID(response.getData());
                                            listAdapter.notifyDataSetChanged();
                                            StartCustomerVisitActivity.goActivity(mActivity, "" + response.getData()
                                                    , routeVo.getFOrgaOnlyName(), routeVo.getFOrgaBranch(), routeVo.getFAddress(), "" + routeVo.getFOrgaID(), "" + routeVo.getFOrgaBranchID(), routeVo.getFGpsx(), routeVo.getFGpsy(), true, 1002);
                                        }
                                    });
                                }
                            });

                        }
                    });
                } else if ("导航到客户那儿".equals(content)) {
                    MapUtils.openMap(routeVo.getFGpsx(), routeVo.getFGpsy(), mActivity);
                }
            }
        });
    }

    /**
     * 刷新头部数据
     */
    private void refreshHead() {
        tvSum.setText(String.format("客户数：%s", visitPageVo.getFCount()));
        tvComplete.setText(String.format("已完成：%s", visitPageVo.getFCpl()));
        tvUnComplete.setText(String.format("未完成：%s", visitPageVo.getFUnCpl()));
        tvDistance.setText(String.format("行驶里程：%s", visitPageVo.getFSumKm()));
        tvTime.setText(String.format("总时长：%s", visitPageVo.getFSumTimes()));
    }

    @Override
    protected void initPage() {
        // Loads the page for the date in tvDate, sending the last known position.
        OkHttpHelper.request(Api.visitDoingList(latitude, longitude, tvDate.getText().toString()), new NetCallBack<ResponseVo<VisitPageVo>>(elView) {
            @Override
            public void doSuccess(ResponseVo<VisitPageVo> response) {
                // The response replaces all page state. The distance limits are stored in
                // UserModel, where showDia reads the visit maximum back.
                visitPageVo = response.getData();
                UserModel.setVisitMaxDistance(visitPageVo.getFMaxDistance());
                UserModel.setFEndMaxDistance(visitPageVo.getFEndMaxDistance());
                refreshHead();
                TextViewUtils.setText(tvHint, visitPageVo.getFOverAction());
                isCanAddCustomer = visitPageVo.getFAddOrga() == 1 ? true : false;
                // The search is cleared and the highlight reset before routeVoList is replaced, so
                // the initData call below is what puts the new rows on screen.
                etKey.setText(null);
                currentSelectPosition = -1;
                routeVoList = visitPageVo.getFDataList();
                initData(routeVoList);
            }
        });
    }

    @Override
    protected String getTitleStr() {
        return "客户拜访";
    }

    @Override
    protected int isShowMoreText() {
        return 1;
    }

    @Override
    protected int isShowTitleText() {
        return 1;
    }

    @Override
    protected int getContentView() {
        return R.layout.act_visit;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    protected BaseAdapter<VisitPageVo.RouteVo> initAdapter() {
        // Each row is drawn as a stop on a timeline. Its status text, colours and connecting lines
        // depend on both its status and its position in the list.
        return new BaseAdapter<VisitPageVo.RouteVo>(R.layout.item_visit) {
            @Override
            protected void convert(final BaseMyViewHolder holder, final VisitPageVo.RouteVo routeVo) {

                final FrameLayout classLayout = holder.getView(R.id.fl_parent);
                SwipeMenuLayout swipeMenuLayout = holder.getView(R.id.sml_content);
                // Swipe, and with it the delete button, is enabled only for editable rows.
                swipeMenuLayout.setSwipeEnable(routeVo.getFEditable() == 1);
                // Type 1 rows get an empty tag, while types 2 and 3 are labelled.
                switch (routeVo.getFtype()) {
                    case 1:
                        holder.setText(R.id.tv_type, "");
                        break;
                    case 2:
                        holder.setText(R.id.tv_type, "临时");
                        break;
                    case 3:
                        holder.setText(R.id.tv_type, "陌拜");
                        break;
                }

                FrameLayout flDistance = holder.getView(R.id.fl_distance);
                final LinearLayout llLine = holder.getView(R.id.ll_line);
                LinearLayout llItemMiddle = holder.getView(R.id.ll_content);
                // While the trimmed search text is non-empty, the distance and line views are
                // hidden but keep their space. A key of only spaces therefore still counts as no
                // search here.
                flDistance.setVisibility(TextUtils.isEmpty(etKey.getTrimmedString()) ? View.VISIBLE : View.INVISIBLE);
                llLine.setVisibility(TextUtils.isEmpty(etKey.getTrimmedString()) ? View.VISIBLE : View.INVISIBLE);
                llItemMiddle.setSelected(routeVo.isSelect());

                holder.setText(R.id.tv_title, routeVo.getFOrgaName() + (TextUtils.isEmpty(routeVo.getFRoute()) ? "" : "[" + routeVo.getFRoute() + "]"))
                        .setText(R.id.tv_tel, PhoneUtils.formatNumber(routeVo.getFPhone()))
                        .setText(R.id.tv_distance, routeVo.getFDistance()).setText(R.id.tv_time, routeVo.getFEstTime())
                        .setText(R.id.tv_address, routeVo.getFAddress());
                ImageView ivCar = holder.getView(R.id.iv_car);
                ImageView ivImg = holder.getView(R.id.iv_img);
                ImgLoad.loadImg(routeVo.getFImageUrl(), ivImg, R.mipmap.ic_files_default);
                final TextView tvDistance = holder.getView(R.id.tv_distance);
                TextView tvStatus = holder.getView(R.id.tv_status);
                TextViewUtils.setTextViewUnderLine(holder.getView(R.id.tv_tel));

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvDistance.getLayoutParams();
                FrameLayout.LayoutParams lineParams = (FrameLayout.LayoutParams) llLine.getLayoutParams();
                if (holder.getAdapterPosition() == 0) {
                    layoutParams.topMargin = 0;
                    lineParams.leftMargin = DimenUtils.dp2px(6);
                } else {
                    layoutParams.topMargin = -DimenUtils.dp2px(13);
                    lineParams.leftMargin = DimenUtils.dp2px(30);
                }
                tvDistance.setLayoutParams(layoutParams);
                llLine.setLayoutParams(lineParams);
                // -1未拜访，0待拜访，1继续，2已完成，3已拜访，4计划中

                switch (routeVo.getFStatus()) {
                    case -1:
                        tvStatus.setText("未拜访");
                        tvStatus.setTextColor(Color.parseColor("#ffb4b4b4"));
                        tvStatus.setTag("#ffb4b4b4");
                        break;
                    case 0:
                        tvStatus.setText("待拜访");
                        tvStatus.setTextColor(Color.parseColor("#ff444444"));
                        tvStatus.setTag("#ff444444");
                        break;
                    case 1:
                        tvStatus.setText("继续");
                        tvStatus.setTextColor(Color.parseColor("#ff444444"));
                        tvStatus.setTag("#ff444444");
                        break;
                    case 2:
                        tvStatus.setText("已完成");
                        tvStatus.setTextColor(Color.parseColor("#ffb4b4b4"));
                        tvStatus.setTag("#ffb4b4b4");
                        break;
                    case 3:
                        tvStatus.setText("已拜访");
                        tvStatus.setTextColor(Color.parseColor("#ffb4b4b4"));
                        tvStatus.setTag("#ffb4b4b4");
                        break;
                    case 4:
                        tvStatus.setText("计划中");
                        tvStatus.setTextColor(Color.parseColor("#ff444444"));
                        tvStatus.setTag("#ff444444");
                        break;
                }

                final TextView tvStart = holder.getView(R.id.tv_start);
                final TextView tvEnd = holder.getView(R.id.tv_end);
                final View vLine1 = holder.getView(R.id.v_line_1);
                final View vLine2 = holder.getView(R.id.v_line_2);
                final View vDot = holder.getView(R.id.v_dot);
                // Position decides the ends of the timeline. The first row hides the upper line
                // and shows the start label, the last row hides the lower line and shows the end
                // label, and middle rows show both lines and neither label. With a single row the
                // first-row branch applies, so the end label stays hidden.
                if (holder.getAdapterPosition() == 0) {
                    refreshByStatus(routeVo, classLayout, vLine1, vLine2, vDot, tvStart, tvEnd, ivCar);
                    holder.getView(R.id.v_line_1).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.v_line_2).setVisibility(View.VISIBLE);
                    tvStart.setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_end).setVisibility(View.GONE);
                } else if (holder.getAdapterPosition() == getItemCount() - 1) {
                    refreshByStatus(routeVo, classLayout, vLine1, vLine2, vDot, tvStart, tvEnd, ivCar);
                    holder.getView(R.id.v_line_1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.v_line_2).setVisibility(View.INVISIBLE);
                    tvStart.setVisibility(View.GONE);
                    holder.getView(R.id.tv_end).setVisibility(View.VISIBLE);
                } else {
                    refreshByStatus(routeVo, classLayout, vLine1, vLine2, vDot, tvStart, tvEnd, ivCar);
                    vLine1.setVisibility(View.VISIBLE);
                    vLine2.setVisibility(View.VISIBLE);
                    tvStart.setVisibility(View.GONE);
                    tvEnd.setVisibility(View.GONE);
                }
                // Registers these views with the child-click handler set in initListener, which
                // tells them apart by view id.
                holder.addOnClickListener(R.id.ll_content)
                        .addOnClickListener(R.id.tv_tel)
                        .addOnClickListener(R.id.ll_del);


            }

            // Colours one row's timeline by status. Planned rows (4) use red and the second car
            // icon, and rows waiting or in progress (0, 1) use green. Every other status passes
            // true to ViewHelper.setGray and gets grey lines.
            private void refreshByStatus(VisitPageVo.RouteVo routeVo, ViewGroup classLayout, View vLine1, View vLine2, View vDot, TextView tvStart, TextView tvEnd, ImageView ivCar) {
                if (routeVo.getFStatus() == 4) {
                    ViewHelper.setGray(classLayout, false);
                    vDot.setBackground(getResources().getDrawable(R.drawable.img_bg_dot_4));
                    ivCar.setImageResource(R.mipmap.ic_car_2);
                    vLine1.setBackgroundColor(Color.parseColor("#FF0000"));
                    vLine2.setBackgroundColor(Color.parseColor("#FF0000"));
                    tvStart.setTextColor(Color.parseColor("#FF0000"));
                    tvEnd.setTextColor(Color.parseColor("#ffbdbdbd"));
                } else if (routeVo.getFStatus() == 0 || routeVo.getFStatus() == 1) {
                    ViewHelper.setGray(classLayout, false);
                    vDot.setBackground(getResources().getDrawable(R.drawable.img_bg_dot_1));
                    ivCar.setImageResource(R.mipmap.ic_car);
                    vLine1.setBackgroundColor(Color.parseColor("#2EAD01"));
                    vLine2.setBackgroundColor(Color.parseColor("#2EAD01"));
                    tvStart.setTextColor(Color.parseColor("#2EAD01"));
                    tvEnd.setTextColor(Color.parseColor("#ffbdbdbd"));
                } else {
                    ViewHelper.setGray(classLayout, true);
                    vDot.setBackground(getResources().getDrawable(R.drawable.img_bg_dot_3));
                    vLine1.setBackgroundColor(Color.parseColor("#999999"));
                    vLine2.setBackgroundColor(Color.parseColor("#999999"));
                }
            }
        };
    }
}
