/*
 * Shows organization positions on an AMap map, groups the ones on screen into cluster markers, and
 * lets the user open a customer or start a visit from a marker's info window. getNetData fetches
 * positions, rebuilds markerOptionsList and posts message 0 to timeHandler. resetMarks then
 * clusters the visible options, clears the map and redraws the clusters plus the own-location
 * marker and circle. A one-shot location fix, started through activate, fills nowLatLng, which
 * each redraw reuses. The condition screen, requested with code 1001, sets the condition string
 * that the next fetch adds to its query.
 */
package com.belralia.oms.ui.common;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.belralia.oms.R;
import com.belralia.oms.api.DataAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.CommonlyMapBean;
import com.belralia.oms.bean.MapModel;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.field.StartCustomerVisitActivity;
import com.belralia.oms.ui.szx.adapter.ConditionVo;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.helper.PermissionHelper;
import com.belralia.oms.ui.szx.module.bill.vo.ConditionCustVo;
import com.belralia.oms.ui.szx.module.main.search.SearchCustomerAct;
import com.belralia.oms.ui.szx.module.search.ConditionAct;
import com.belralia.oms.ui.szx.module.search.ConditionModel;
import com.belralia.oms.ui.szx.module.visit.vo.VisitPageVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.utils.LocationManager;
import com.belralia.oms.utils.MyMarkerCluster;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.view.MapContainer;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.DeviceUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MapActivity extends BaseActivity implements LocationSource, AMap.OnMapClickListener, AMapLocationListener,
        AMap.OnCameraChangeListener, AMap.OnMarkerClickListener,
        AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter {

    /**
     * Fetched once from mapView in initView; every listener and redraw goes through it, so no map
     * work can run before initView.
     */
    private AMap aMap;
    /**
     * Own-location marker. The first fix creates it, and each resetMarks replaces it, because
     * aMap.clear removes the old one.
     */
    private Marker marker;
    /**
     * Login values read from DataStorage in initView and used to build the position query in
     * getNetData.
     */
    private String _ydhid, _userid, _httpurl;
    private ImageView locationImageView;
    private UserBean userBean;
    /**
     * Last position response, kept so that info window rows can map an organization name back to
     * its ID and visit key.
     */
    private CommonlyMapBean locationMapBean;
    private MapView mapView;
    MapContainer mMapContainer;
    /**
     * One option per returned organization, titled with its name; cleared and rebuilt on every
     * response.
     */
    private ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();
    /**
     * Subset of markerOptionsList whose projected point falls inside the width by height screen
     * box; refilled on each redraw.
     */
    private ArrayList<MarkerOptions> markerOptionsListInView = new ArrayList<>();
    /**
     * Screen size in pixels from DisplayMetrics, used as the visibility bounds in resetMarks.
     */
    private int width, height;
    private TextView tvCondition;
    /**
     * True only when the visit grant request returns 1. It decides whether each info window row
     * shows its visit link.
     */
    private boolean isShowVisit;

    /**
     * Both the position response and the end of each camera move post message 0 here. Redraws
     * therefore run on the looper of the thread that built the activity.
     */
    Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only code 0 triggers a redraw; any other code is ignored.
            if (msg.what == 0) {
                // An empty list is redrawn too, so markers already on the map are removed.
                resetMarks();
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_customer_distribution_map);
        // savedInstanceState is passed on because the MapView needs it in its own onCreate.
        initView(savedInstanceState);
    }

    private UiSettings mUiSettings;
    MyLocationStyle myLocationStyle;

    /**
     * Applies the custom location style and turns off the built-in location button, zoom controls,
     * tilt and rotate gestures. It then registers this activity as the location source and for
     * camera, click, marker and info window events. Enabling my-location after
     * setLocationSource(this) lets the map call activate, which starts the location client.
     */
    private void setUpMap() {

        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.iv_map_locate));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.argb(50, 180, 200, 215));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(50, 1, 1, 1));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(0.1f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationRotateAngle(180);
        // Starting zoom is 12, the same level the first location fix uses.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setTiltGesturesEnabled(false);
        mUiSettings.setRotateGesturesEnabled(false);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setInfoWindowAdapter(this);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.setOnMarkerClickListener(this);
    }

    /**
     * Order matters here. mapView.onCreate must run before getMap, and the login fields must be
     * filled before getNetData builds its URL.
     */
    private void initView(Bundle savedInstanceState) {
        tvCondition = (TextView) findViewById(R.id.tv_condition);
        mapView = (MapView) findViewById(R.id.mv_cdm);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setCenterText(this, getQueryType());
        TopUtil.setRightText(this, "条件");
        // The title bar's right area and the locate icon both route to onClick in this activity.
        findViewById(R.id.ll_titlev_more).setOnClickListener(this);
        locationImageView = (ImageView) findViewById(R.id.iv_commonly_location);
        locationImageView.setOnClickListener(this);
        // Screen pixel size is read once; resetMarks uses it to decide which markers count as
        // visible.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        userBean = DataStorage.getLoginData(this);
        _ydhid = userBean.getYdhid();
        _userid = userBean.getResult();
        _httpurl = userBean.getHttpUrl();
        // The map is set up only once, when aMap is still null.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        // The grant request runs alongside the position fetch. Until it answers, isShowVisit stays
        // false, so info windows rendered earlier hide the visit link.
        OkHttpHelper.request(Api.getOrgaVisitGrant(), new NetCallBack<ResponseVo<Integer>>() {
            @Override
            public void doSuccess(ResponseVo<Integer> data) {
                isShowVisit = data.getData() == 1;
            }
        });
        // First fetch, made while condition is still empty.
        getNetData();
    }

    /**
     * Requests positions for the current condition. On error the stack trace is only printed and
     * the previous markers stay. On success each result becomes a draggable flag option at (getFX,
     * getFY), titled with its organization name, and message 0 triggers a redraw.
     */
    private void getNetData() {
        OkHttpClientManager.getAsyn(_httpurl + DataAPI.getOrgaPosition(_ydhid, _userid, condition), new OkHttpClientManager.ResultCallback<CommonlyMapBean>() {

            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(CommonlyMapBean response) {
                locationMapBean = response;
                markerOptionsList.clear();
                for (int i = 0; i < locationMapBean.getResult().size(); i++) {
                    // getFX is taken as latitude and getFY as longitude, in the order LatLng
                    // expects.
                    LatLng ProvinceShape1 = new LatLng(locationMapBean.getResult().get(i).getFX(), locationMapBean.getResult().get(i).getFY());
                    markerOptionsList.add(new MarkerOptions().position(ProvinceShape1).title(locationMapBean.getResult().get(i).getFOrgaName()).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_flag)).draggable(true));
                }
                timeHandler.sendEmptyMessage(0);
            }
        });
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        String title = marker.getTitle();
        if (title != null) {
            showingMarkerName = title;
            marker.showInfoWindow();
        } else {
            showingMarkerName = "";
        }
        return true;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        timeHandler.sendEmptyMessage(0);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                nowLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                if (isFrist) {
                    // Cleared at once, so the marker, camera move and circle happen a single time.
                    isFrist = false;
                    marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.iv_map_locate)).period(10));
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(nowLatLng));
                    aMap.addCircle(new CircleOptions().center(nowLatLng).radius(200l).strokeColor(Color.argb(50, 180, 200, 215)).fillColor(Color.argb(50, 1, 1, 1)).strokeWidth(25));
                }
                marker.setPosition(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
            }
        }
    }

    private AMapLocationClientOption mLocationOption;

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setOnceLocation(true);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    private AMapLocationClient mlocationClient;
    private LocationSource.OnLocationChangedListener mListener;

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The location client is destroyed as well, if activate managed to create one.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }


    /**
     * Rebuilds every marker from markerOptionsList. Each option is projected to screen pixels and
     * kept when its point lies within 0..width and 0..height, edges included. On a 1080x1920
     * screen, a point at (-5, 300) is dropped and one at (1080, 1920) is kept. Visible options are
     * then grouped, the map is cleared, and the clusters, the own-location marker and the circle
     * are redrawn.
     */
    private void resetMarks() {
        Projection projection = aMap.getProjection();
        markerOptionsListInView.clear();
        for (MarkerOptions markerOptions : markerOptionsList) {
            Point point = projection.toScreenLocation(markerOptions.getPosition());
            if (!(point.x < 0 || point.y < 0 || point.x > width || point.y > height)) {
                markerOptionsListInView.add(markerOptions);
            }
        }
        // 将MarkerOptions集合转为MyMarkerCluster集合
        ArrayList<MyMarkerCluster> myMarkerClusterList = new ArrayList<>();
        // Each option joins the first existing cluster whose bounds contain it, or else starts a
        // new one. The first cluster is built with 30 and later ones with 60. Grouping depends on
        // list order. If A seeds cluster 1 and B lies in its bounds, B joins it; a C outside those
        // bounds starts cluster 2.
        for (MarkerOptions markerOptions1 : markerOptionsListInView) {
            if (myMarkerClusterList.size() == 0) {
                // 创建新的MyMarkerCluster
                myMarkerClusterList.add(new MyMarkerCluster(this, markerOptions1, projection, 30));
            } else {
                boolean canAddToPreMyMarkerCluster = false;
                for (MyMarkerCluster myMarkerCluster : myMarkerClusterList) {
                    if (myMarkerCluster.getBounds().contains(markerOptions1.getPosition())) {
                        // 可加入之前的
                        myMarkerCluster.addMarker(markerOptions1);
                        canAddToPreMyMarkerCluster = true;
                        break;
                    }
                }
                if (!canAddToPreMyMarkerCluster) {
                    myMarkerClusterList.add(new MyMarkerCluster(this, markerOptions1, projection, 60));
                }
            }
        }

        // Position and icon are settled for every cluster before their options are added to the
        // map.
        for (MyMarkerCluster myMarkerCluster : myMarkerClusterList) {
            myMarkerCluster.setPositionAndIcon();
        }

        // clear also removes the own-location marker, the circle and any open info window, so
        // these are rebuilt below.
        aMap.clear();

        for (MyMarkerCluster myMarkerCluster : myMarkerClusterList) {
            aMap.addMarker(myMarkerCluster.getOptions());
        }
        // Own-location marker is re-added on every redraw, but moved only once a fix exists.
        marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.iv_map_locate)).period(10));
        aMap.setMyLocationStyle(myLocationStyle);
        if (nowLatLng != null) {
            aMap.addCircle(new CircleOptions().center(nowLatLng).radius(200l).strokeColor(Color.argb(50, 180, 200, 215)).fillColor(Color.argb(50, 180, 200, 215)).strokeWidth(25));
            marker.setPosition(new LatLng(nowLatLng.latitude, nowLatLng.longitude));
        }
        // Reopens the info window of the on-screen marker whose title matches the one the user
        // last tapped.
        List<Marker> markers = aMap.getMapScreenMarkers();
        for (int i = 0; i < markers.size(); i++) {
            if (markers.get(i).getTitle() != null) {
                if (showingMarkerName.equals(markers.get(i).getTitle())) {
                    markers.get(i).showInfoWindow();
                }
            }
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        String title = marker.getTitle();
        int ZIndex = (int) marker.getZIndex();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    // 自定义一个图文混排的InfoWindow
    @Override
    public View getInfoWindow(Marker marker) {
        // A fresh view is inflated on every call and filled by render.
        View view = getLayoutInflater().inflate(
                R.layout.custom_info_window, null);
        render(marker, view);
        return view;
    }

    /**
     * Fills the info window. The title and snippet views are hidden even though their text is set.
     * The title is split on commas into list rows, so "A,B,C" gives three rows and a title with no
     * comma gives one. More than 12 rows caps the list height at 12 rows of 26 dp.
     */
    private void render(Marker marker, View view) {
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.title));
        titleUi.setVisibility(View.GONE);
        if (title == null) {
            titleUi.setText("");
        } else {
            titleUi.setText(title);
        }

        String snippet = marker.getSnippet();
        TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
        snippetUi.setVisibility(View.GONE);
        if (snippet == null) {
            snippetUi.setText("");
        } else {
            snippetUi.setText(snippet);
        }
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(MapActivity.this));
        recyclerView.addItemDecoration(new DividerItemDecoration(MapActivity.this, DividerItemDecoration.VERTICAL));
        final List<String> mDataList = new ArrayList<>();
        if (title != null) {
            if (title.contains(",")) {
                String[] split = title.split(",");
                for (int i = 0; i < split.length; i++) {
                    mDataList.add(split[i]);
                }
            } else {
                mDataList.add(title);
            }
        }
        final BaseAdapter adapter = new BaseAdapter<String>(R.layout.item_view_text_10) {
            @Override
            protected void convert(BaseMyViewHolder holder, String item) {
                holder.setText(R.id.tv_name, item);
                // Visit link visibility follows isShowVisit at render time. Both texts are
                // underlined and report clicks through the child click listener.
                holder.setVisible(R.id.tv_visit, isShowVisit);
                TextView name = holder.getView(R.id.tv_name);
                TextView visit = holder.getView(R.id.tv_visit);
                TextViewUtils.setTextViewUnderLine(name);
                TextViewUtils.setTextViewUnderLine(visit);
                holder.addOnClickListener(R.id.tv_name)
                        .addOnClickListener(R.id.tv_visit);
            }
        };
        adapter.setNewData(mDataList);
        recyclerView.setAdapter(adapter);
        // With 15 names, the height becomes dipToPx(26) * 12 and the list scrolls. With 12 or
        // fewer, the layout height is kept.
        if (mDataList.size() > 12) {
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.height = (int) DeviceUtils.dipToPx(26) * 12;
            recyclerView.setLayoutParams(layoutParams);
        }
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String clickBean = mDataList.get(position);
                int fOrgaId = 0;
                String visitKey = "";
                if (locationMapBean.getResult() != null) {
                    for (int i = 0; i < locationMapBean.getResult().size(); i++) {
                        if (clickBean.equals(locationMapBean.getResult().get(i).getFOrgaName())) {
                            fOrgaId = Integer.parseInt(locationMapBean.getResult().get(i).getFOrgaID());
                            visitKey = locationMapBean.getResult().get(i).getFVisitKey();
                        }
                    }
                }
                switch (view.getId()) {
                    case R.id.tv_name:
                        // The name link opens customer search for the resolved organization ID.
                        SearchCustomerAct.action(fOrgaId, MapActivity.this);
                        break;
                    case R.id.tv_visit:
                        // The visit link runs a chain of steps. It gets location permission and a
                        // fix, adds the organization to today's route with its visit key, then
                        // starts a visit for the first returned route using the fix's coordinates
                        // and address. Finally it opens StartCustomerVisitActivity with the
                        // returned visit id and request code 1002. An empty route list stops the
                        // chain silently.
                        final String finalVisitKey = visitKey;
                        PermissionHelper.requestLocationPermissionWithDialog(MapActivity.this, new LocationManager.MyLocationListener() {
                            @Override
                            public void onLocation(final MapModel mapModel) {
                                OkHttpHelper.request(Api.visitAddTmpOrga(finalVisitKey, TimeUtils.getTodayDate()), new NetCallBack<ResponseVo<List<VisitPageVo.RouteVo>>>(MapActivity.this) {
                                    @Override
                                    public void doSuccess(ResponseVo<List<VisitPageVo.RouteVo>> listResponseVo) {
                                        if (listResponseVo.getData().size() > 0) {
                                            VisitPageVo.RouteVo routeBean = listResponseVo.getData().get(0);
                                            OkHttpHelper.request(Api.visitStarting(mapModel.getLatitude(), mapModel.getLongitude(), mapModel.getAddressDetails(), routeBean.getFOrgaID(), routeBean.getFOrgaBranchID(), 1), new NetCallBack<ResponseVo<Integer>>() {
                                                @Override
                                                public void doSuccess(ResponseVo<Integer> responseVo) {
                                                    StartCustomerVisitActivity.goActivity(MapActivity.this, responseVo.getData() + "", routeBean.getFOrgaOnlyName(), routeBean.getFOrgaBranch(), routeBean.getFAddress(), routeBean.getFOrgaID() + "", routeBean.getFOrgaBranchID() + "", routeBean.getFGpsx(), routeBean.getFGpsy(), true, 1002);
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        });

                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                String item = (String) adapter.getItem(position);

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_commonly_location:
                if (nowLatLng != null) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(nowLatLng));
                }
                break;
            case R.id.ll_titlev_more:
                ConditionAct.action(getQueryType(), getQueryType(), getBillType(), this, 1001);
                break;
        }
    }

    /**
     * Passed to ConditionAct, and also forms part of the cache keys read in onActivityResult.
     */
    private int getBillType() {
        return 435;
    }

    /**
     * Used as the title text, as both query arguments to ConditionAct, and as part of the
     * condition cache keys.
     */
    private String getQueryType() {
        return "客户分布图";
    }

    /**
     * Empty until the condition screen returns; it is passed to DataAPI.getOrgaPosition on every
     * fetch.
     */
    private String condition = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                condition = data.getStringExtra("baseConditionJson");
                List<ConditionVo> conditions = GsonUtils.getInstance().fromJson(ConditionModel.mapBaseCondition.get(getBillType() + getQueryType()), new TypeToken<List<ConditionVo>>() {
                }.getType());
                List<ConditionCustVo> custConditions = GsonUtils.getInstance().fromJson(ConditionModel.mapHighConditionCust.get(getBillType() + getQueryType() + 0), new TypeToken<List<ConditionCustVo>>() {
                }.getType());
                ViewHelper.setConditionDes(conditions, custConditions, tvCondition);
                if (!"全部".equals(tvCondition.getText().toString())) {
                    tvCondition.setVisibility(View.VISIBLE);
                } else {
                    tvCondition.setVisibility(View.GONE);
                }
                getNetData();
            }
        }
    }

    /**
     * Latest successful fix. It stays null until then, and the locate button and resetMarks both
     * check for that.
     */
    private LatLng nowLatLng;
    boolean isFrist = true;
    /**
     * Title of the marker whose info window is open, or empty when none is.
     */
    String showingMarkerName = "";

    @Override
    public void onMapClick(LatLng latLng) {
        List<Marker> markers = aMap.getMapScreenMarkers();
        for (int i = 0; i < markers.size(); i++) {
            if (showingMarkerName.equals(markers.get(i).getTitle())) {
                markers.get(i).hideInfoWindow();
                showingMarkerName = "";
            }
        }
    }
}
