/*
 * Shows a task's bills as clustered markers on an AMap map and lets the user tap markers to toggle
 * orders into a selection that is handed back to the calling activity. The caller starts it
 * through action with a task id, route and already-selected ids, and onCreate reads them from the
 * Intent. initPage fetches the orders and builds one marker option per order with a usable
 * position; resetMarks then clusters the on-screen ones and redraws the map. Each finished camera
 * move redraws again, and each marker tap flips the selection of that marker's orders. The
 * top-right "完成" button returns selectList as RESULT_OK.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.belralia.oms.R;
import com.belralia.oms.bean.MapModel;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.helper.PermissionHelper;
import com.belralia.oms.ui.szx.module.distribution.vo.DistributionVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ScreenUtils;
import com.belralia.oms.utils.LocationManager;
import com.belralia.oms.utils.MyMarkerCluster;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CustomerMapByBillAct extends BaseAct implements AMap.OnCameraChangeListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener {
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    @BindView(R.id.mv)
    MapView mv;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    private AMap aMap;
    private int currentSelectPosition;
    private Marker locationMarker;// 我的位置大头针
    /**
     * Built once in initPage and never cleared; resetMarks rebuilds the drawn clusters from it on
     * every redraw.
     */
    private ArrayList<MarkerOptions> markerOptionsList;// 所有的正常显示的普通大头针
    private String route;  //路线名称
    private int taskId; //任务单号
    private String selectIds; //已选单号
    private List<DistributionVo.Order> orderList;
    /**
     * Orders the user has toggled on, kept in tap order; this list is what gets returned and what
     * the top-right count shows.
     */
    private List<DistributionVo.Order> selectList;
    private boolean isShowDetails;// 当前是否显示详情

    /**
     * Starts the screen for a result; the three extras are read back under the same keys in
     * onCreate.
     */
    public static void action(int taskId, String route, String selectIds, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CustomerMapByBillAct.class);
        intent.putExtra("selectIds", selectIds);
        intent.putExtra("taskId", taskId);
        intent.putExtra("route", route);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_customer_map_by_bill;
    }

    @Override
    protected int isShowMoreText() {
        // Refreshes the selection count whenever the base class asks; returning 1 presumably
        // enables the top-right text.
        setCount();
        return 1;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "取单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lists and extras are set before super.onCreate, so setCount has a list to count if
        // the base setup calls isShowMoreText.
        selectList = new ArrayList<>();
        orderList = new ArrayList<>();
        markerOptionsList = new ArrayList<>();
        route = getIntent().getStringExtra("route");
        selectIds = getIntent().getStringExtra("selectIds");
        taskId = getIntent().getIntExtra("taskId", 0);
        super.onCreate(savedInstanceState);
        // The MapView is forwarded the same lifecycle calls as the activity (create, resume,
        // pause, destroy), which it needs to render.
        mv.onCreate(savedInstanceState);
        aMap = mv.getMap();
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);//手势旋转
        aMap.setOnCameraChangeListener(this); // 地图移动和缩放回调监听
        aMap.setInfoWindowAdapter(this);//设置信息窗口回调
        aMap.setOnMarkerClickListener(this);
        initPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mv.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mv.onPause();
    }

    @Override
    protected void onDestroy() {
        mv.onDestroy();
        super.onDestroy();
    }

    private void setCount() {
        tvTopMore.setText(String.format("完成（%s）", selectList.size()));
    }

    private void initPage() {
        currentSelectPosition = -1;
        // Each call appends to markerOptionsList without clearing it, so running this twice would
        // duplicate markers.
        OkHttpHelper.request(Api.taskGetbill(taskId, "", route, selectIds), new NetCallBack<ResponseVo<List<DistributionVo.Order>>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<List<DistributionVo.Order>> result) {
                orderList = result.getData();
                for (int i = 0; i < orderList.size(); i++) {
                    DistributionVo.Order order = orderList.get(i);
                    // The marker snippet holds the order's index in orderList, so taps map back
                    // even though skipped orders leave gaps. Example: if order 1 has X = 0, the
                    // markers carry "0" and "2".
                    if (order.getFGpsX() > 0) { //x>0才是有效的地址
                        // GPS X is passed as latitude and GPS Y as longitude.
                        LatLng latLng = new LatLng(order.getFGpsX(), order.getFGpsY());
                        markerOptionsList.add(new MarkerOptions().position(latLng).snippet(i + "").title(order.getFOrgaName()).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_flag)));
                    }
                }
                resetMarks();
                setCount();
                // 去定位
                PermissionHelper.requestLocationPermission(mActivity, new LocationManager.MyLocationListener() {
                    @Override
                    public void onLocation(MapModel mapModel) {
                        // The location arrives as strings; parseDouble throws if either is not
                        // numeric.
                        LatLng latLng = new LatLng(Double.parseDouble(mapModel.getLatitude()), Double.parseDouble(mapModel.getLongitude()));
                        locationMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.iv_map_locate)).position(latLng));
                        // Zoom 12 is at or below 14, so the camera-finish callback leaves
                        // isShowDetails false.
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    }
                });
            }
        });
    }

    // 重新计算并绘制地图上的大头针
    private void resetMarks() {
        // 过滤出在当前显示区域里的大头针，再按范围合并成组显示
        List<MarkerOptions> realMarkerOptionsList = new ArrayList<>();
        // The projection is taken once, so every screen test and cluster in this pass uses the
        // same camera state.
        Projection projection = aMap.getProjection();
        for (MarkerOptions markerOptions : markerOptionsList) {
            Point point = projection.toScreenLocation(markerOptions.getPosition());
            // Keeps only markers whose screen point lies within the screen bounds, edges included.
            // Off-screen orders are not drawn until the camera brings them into view.
            if (point.x >= 0 && point.y >= 0 && point.x <= ScreenUtils.getScreenWidth() && point.y <= ScreenUtils.getScreenHeight()) {
                realMarkerOptionsList.add(markerOptions);
            }
        }
        // 临时，把和每个大头针组合成组，方便编号
        ArrayList<MyMarkerCluster> tempMarkers = new ArrayList<>();
        // Greedy and order-dependent: each marker joins the first existing cluster whose bounds
        // contain it, otherwise it starts a new one. The first cluster is built with 30 and later
        // ones with 60.
        for (MarkerOptions realMarkerOption : realMarkerOptionsList) {
            if (tempMarkers.size() == 0) {
                tempMarkers.add(new MyMarkerCluster(this, realMarkerOption, projection, 30, isShowDetails, orderList));
            } else {
                boolean isRepeat = false;
                for (MyMarkerCluster cluster : tempMarkers) {
                    if (cluster.getBounds().contains(realMarkerOption.getPosition())) {
                        cluster.addMarker(realMarkerOption);
                        isRepeat = true;
                        break;
                    }
                }
                if (!isRepeat) {
                    tempMarkers.add(new MyMarkerCluster(this, realMarkerOption, projection, 60, isShowDetails, orderList));
                }
            }
        }
        for (MyMarkerCluster tempMarker : tempMarkers) {
            tempMarker.setPositionAndIcon();
        }
        // 把新的大头针，全部加到地图上
        aMap.clear();
        for (MyMarkerCluster tempCluster : tempMarkers) {
            aMap.addMarker(tempCluster.getOptions());
        }
        // 把我的位置重新加到地图上
        if (locationMarker != null) {
            // The old locationMarker object is only read for its icon, anchor, period and
            // position; the field is not pointed at the newly added marker.
            aMap.addMarker(new MarkerOptions().anchor(locationMarker.getAnchorV(), locationMarker.getAnchorU()).icon((BitmapDescriptor) locationMarker.getIcons().get(0)).period(locationMarker.getPeriod())).setPosition(locationMarker.getPosition());
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Zoom levels above 14 switch the clusters to their detailed look on the next redraw.
        isShowDetails = cameraPosition.zoom > 14;
        // Skips redrawing before any order markers exist, for example while the request is still
        // in flight.
        if (markerOptionsList.size() > 0) {
            resetMarks();
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }


    @OnClick({R.id.iv_location, R.id.tv_top_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_location:
                if (locationMarker != null) {
                    // Recenters on the user's position without changing the zoom.
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(locationMarker.getPosition()));
                }
                break;
            case R.id.tv_top_more:
                // An empty selection is ignored, so the screen never returns RESULT_OK with an
                // empty list.
                if (selectList.size()==0){
                    return;
                }
                Intent intent = new Intent();
                // The list is sent as a Serializable under "list", so the caller reads it back
                // with that key.
                intent.putExtra("list", (Serializable) selectList);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        String snippet = marker.getOptions().getSnippet();
        // A marker without a snippet, such as the re-added location marker, is swallowed without
        // changing the selection.
        if (snippet == null) {
            return true;
        }
        // The snippet is read as comma-separated orderList indices, and every listed order is
        // toggled on its own.
        String[] split = snippet.split(",");
        int oldListSize=selectList.size();
        for (String position : split) {
            DistributionVo.Order order = orderList.get(Integer.parseInt(position));
            order.setSelect(!order.isSelect());
            // On deselect, the first selectList entry with the same FInterID is removed; on
            // select, the order is appended.
            if (!order.isSelect()) {
                Iterator<DistributionVo.Order> iterator = selectList.iterator();
                while (iterator.hasNext()) {
                    DistributionVo.Order selectOrder = iterator.next();
                    if (order.getFInterID() == selectOrder.getFInterID()) {
                        iterator.remove();
                        break;
                    }
                }
            } else {
                selectList.add(order);
            }
        }
        // The toast reports the net change. Example: a cluster "3,5" with both orders unselected
        // gives "添加2单". If one was selected and the other was not, the size is unchanged and no
        // toast shows.
        if (oldListSize>selectList.size()){
            toastSuccess("移除"+(oldListSize-selectList.size())+"单");
        }else if (oldListSize<selectList.size()){
            toastSuccess("添加"+(selectList.size()-oldListSize)+"单");
        }
        // Redraws so the clusters can reflect the new selection state, then refreshes the count.
        resetMarks();
        setCount();
        // Returning true marks the tap as handled by this listener.
        return true;
    }
}
