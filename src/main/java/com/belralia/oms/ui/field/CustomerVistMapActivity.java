/*
 * Lets the user pick a place near their current position on an AMap map, then either reports it to
 * the server as a customer visit or hands it back to the previous screen. setUpMap registers the
 * activity as the map's location source, so the map calls activate, which starts an
 * AMapLocationClient whose fixes arrive in onLocationChanged. The first good fix centres the map,
 * adds a marker and starts a 600 m POI search, and onPoiSearched turns the results into MapModel
 * rows with distances, selecting the first row. Tapping a row in onItemClick moves the marker and
 * stores that row in saveMapModel, which the top-right button either submits (isFromWhere "0") or
 * posts as a sticky EventBus event. A separate LocationManager fix is kept in zone and supplies
 * the coordinates sent on submit.
 */
package com.belralia.oms.ui.field;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.nineoldandroids.view.ViewHelper;
import com.belralia.oms.R;
import com.belralia.oms.adapter.MyMapAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.MapModel;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.bean.customerVistSearchBean;
import com.belralia.oms.calendar.Constants;
import com.belralia.oms.calendar.ScrollableLayout;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.LocationManager;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 客户拜访地图
 */
public class CustomerVistMapActivity extends BaseActivity implements View.OnClickListener, LocationSource,
        AMapLocationListener, PoiSearch.OnPoiSearchListener {

    private ScrollableLayout mScrollLayout;

    private ListView mList;

    private EmptyLayout mEmptyLayout;

    private List<PoiItem> poiItems;// poi数据

    private PoiResult poiResult; // poi返回的结果

    /**
     * Set by activate and cleared by deactivate; onLocationChanged ignores fixes while it is null,
     * which is how pausing stops location handling.
     */
    private LocationSource.OnLocationChangedListener mListener;

    private LocationManager locationManager;

    /**
     * Latest fix from LocationManager, replaced in onCreate's callback; its latitude and
     * longitude, not the chosen row's, go into the submit URL. It is an empty MapModel until that
     * callback runs.
     */
    private MapModel zone = new MapModel();

    private AMapLocationClient mlocationClient;

    private Marker detailMarker;

    private AMapLocationClientOption mLocationOption;

    private LatLng destinationLocayion;

    MyMapAdapter mMyMapAdapter;

    private PoiSearch poiSearch;

    private PoiSearch.Query query;

    /**
     * Centre of the POI search, refreshed on every successful fix in onLocationChanged.
     */
    private LatLonPoint lp;

    private MarkerOptions markerOption;

    private boolean isSure = false;

    private AMap aMap;

    private MapView mapView;

    private UserBean userBean;

    /**
     * Position of the latest fix; used for the current-location marker, the 30 m circle and the
     * recentre button.
     */
    private LatLng nowLatLng;

    /**
     * Copy of lp taken when search results arrive; every row's distance is measured from it.
     */
    private LatLng myLocation;

    private customerVistSearchBean customerVistSearchBean;

    private String locationName;

    /**
     * Rows shown in the list: when the fix has a non-blank address, index 0 is the
     * current-location row and POIs follow in search order.
     */
    List<MapModel> mMapModel = new ArrayList<>();

    /**
     * Row currently chosen: the first row after a search, then whatever onItemClick selects. Its
     * address name is submitted or posted back.
     */
    MapModel saveMapModel = new MapModel();

    public static boolean isFirstSure = false;

    private String isFromWhere;

    /**
     * Pipe-separated POI categories passed as the type argument of the search query; keyword below
     * is a pipe-separated set of name keywords passed alongside it.
     */
    private String addresstype = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|" +
            "政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|道路附属设施|地名地址信息|公共设施|公司";
    private String keyword = "行|院|企业|厦|局|政府|所|场|司|心|网络|公司|科技|超市";

    private TextView tvSubmit;

    private RelativeLayout llTop;

    private ImageView ivMyLocation;

    List<LatLng> listLatLng = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hr_address_map);
        // initView runs before the LocationManager request so views and map exist; that request
        // only updates zone and never touches the map.
        initView(savedInstanceState);
        locationManager = new LocationManager(this);
        locationManager.location(new LocationManager.MyLocationListener() {
            @Override
            public void onLocationFailure(String s) {
            }

            @Override
            public void onLocation(MapModel mapModel) {
                zone = mapModel;
            }
        });
    }

    private void initView(Bundle savedInstanceState) {
        userBean = DataStorage.getLoginData(this);
        // Both extras are put in by goActivity under these keys.
        customerVistSearchBean = (customerVistSearchBean) getIntent().getExtras().getSerializable("customerVistSearchBean");
        isFromWhere = getIntent().getExtras().getString("isFromWhere");
        // Constants.lengh is a static shared value: this screen sets it to 170, sets it again on
        // each resume and sets it to 36 in onDestroy.
        Constants.lengh = 170;
        initTitle();
        tvSubmit = (TextView) findViewById(R.id.tv_top_more);
        ivMyLocation = (ImageView) findViewById(R.id.iv_customer_vist_map_map_location);
        mapView = (MapView) findViewById(R.id.mv_hr_address_map);
        // The MapView needs the activity lifecycle forwarded to it; this call is matched by
        // onResume, onPause, onSaveInstanceState and onDestroy below.
        mapView.onCreate(savedInstanceState);
        llTop = (RelativeLayout) findViewById(R.id.rl_customer_vist_map_head);
        mList = (ListView) findViewById(R.id.prl_my_map);
        mEmptyLayout = (EmptyLayout) findViewById(R.id.el_my_map_tip);
        mScrollLayout = (ScrollableLayout) findViewById(R.id.scrollableLayout_customer_vist_map);
        mScrollLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Moves the header down by 8% of the scroll offset, e.g. scrolling 500 px shifts
                // it 40 px.
                ViewHelper.setTranslationY(llTop, (float) (currentY * 0.08));
            }
        });
        // Registers the list as the scrolling container the layout tracks.
        mScrollLayout.getHelper().setCurrentContainer(mList);
        mList.setOnItemClickListener(this);
        // setUpMap runs once, when the map object is first obtained.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        tvSubmit.setOnClickListener(this);
    }


    private void initTitle() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        // The title depends on isFromWhere: "0" appends the customer's name, "1" and "2" use fixed
        // strings, and any other value leaves the centre text unset.
        if (isFromWhere.equals("0")) {
            TopUtil.setCenterText(this, getResources().getString(R.string.customer_vist_map_title) + customerVistSearchBean.getCustomerName());
        } else if (isFromWhere.equals("1")) {
            TopUtil.setCenterText(this, getResources().getString(R.string.go_bussiness_title));
        } else if (isFromWhere.equals("2")) {
            TopUtil.setCenterText(this, getResources().getString(R.string.end_bussiness_title));
        }
        TopUtil.setRightText(this, getResources().getString(R.string.change_confirm_new_pass_submit));
    }

    /**
     * Launcher used by other screens; the bundle keys must match those read in initView.
     */
    public static void goActivity(Context context, customerVistSearchBean customerVistSearchBean, String isFromWhere) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("customerVistSearchBean", customerVistSearchBean);
        bundle.putString("isFromWhere", isFromWhere);
        IntentUtil.mStartActivityWithBundle(context, CustomerVistMapActivity.class, bundle);
    }

    /**
     * 提交
     */
    private void submitData() {
        // Builds a GET URL from the login data, the customer's org id and time, the chosen row's
        // address name and zone's coordinates.
        String url = userBean.getHttpUrl()
                + FiledAPI.getCustomerVistId(
                userBean.getYdhid(),
                userBean.getResult(),
                customerVistSearchBean.getOrgaid(),
                customerVistSearchBean.getTime(),
                saveMapModel.getAddressName(),
                zone.getLatitude(),
                zone.getLongitude()
        );
        Log.e("客户拜访确定位置", url);
        OkHttpClientManager.getAsyn(url,
                new OkHttpClientManager.ResultCallback<SuccessBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(SuccessBean response) {
                        // The round progress dialog is closed only when a response arrives, not in
                        // onError.
                        DialogUtil.closeRoundProcessDialog();
                        // On success "1", result holds the new visit id: a sticky event flag is
                        // posted, AppManager is asked to finish the current activity, and
                        // StartCustomerVisitActivity opens with that id and the chosen address.
                        if (response.getSuccess().equals("1")) {
                            Log.e("id", response.getResult());
                            EventBus.getDefault().postSticky(new EventBusUtil(true));
                            AppManager.getAppManager().finishActivity();
                            StartCustomerVisitActivity.goActivity(CustomerVistMapActivity.this, response.getResult(),
                                    customerVistSearchBean.getCustomerName(), saveMapModel.getAddressName(), customerVistSearchBean.getOrgaid());
                        } else {
                            // Any other success value shows the server's message and keeps the
                            // screen open.
                            ToastUtil.showToast(CustomerVistMapActivity.this, response.getMessage());
                        }
                    }
                });
    }

    private void loadData() {
        mEmptyLayout.setVisibility(View.GONE);
        // Marks the first row as selected; an empty list throws here, and onPoiSearched's catch
        // turns that into the no-data message.
        mMapModel.get(0).setVisible(true);
        mMyMapAdapter = new MyMapAdapter(this, mMapModel);
        mList.setAdapter(mMyMapAdapter);
        isSure = true;
    }

    protected void doSearchQuery() {
        // Map taps are switched off before the search starts.
        aMap.setOnMapClickListener(null);
        query = new PoiSearch.Query(keyword, addresstype, "");
        // Asks for up to 200 POIs in one page; only that first page is used.
        query.setPageSize(200);
        System.out.println(lp);
        if (lp != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // Circle of 600 m around the latest fix; results come back asynchronously to
            // onPoiSearched.
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 600, true));
            poiSearch.searchPOIAsyn();
            // 异步poi查询
        }
    }

    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类myLocationStyle.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map));//设置定位蓝点的Style
        myLocationStyle.strokeColor(getResources().getColor(R.color.qian_blue_text_color));
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.qian_blue_text_color));
        myLocationStyle.strokeWidth(0.1f);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationRotateAngle(180);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));

        // Registering as location source makes the map call activate once
        // setMyLocationEnabled(true) below turns the layer on; without both no fix reaches
        // onLocationChanged.
        aMap.setLocationSource(this);//设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);//设置放大缩小按钮显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        aMap.setMyLocationType(1);// 设置定位类型

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Restores this screen's value each time it comes to the front.
        Constants.lengh = 170;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops and discards the location client, so no fixes are handled while paused.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationManager != null) {
            locationManager.destory();
        }
        mapView.onDestroy();
        // Sets the shared value back to 36 as this screen goes away.
        Constants.lengh = 36;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes are handled only between activate and deactivate, and only when the error code is
        // 0.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                lp = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                locationName = aMapLocation.getAddress();
                nowLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // Only the first good fix centres the map, adds the current marker, enables the
                // recentre button and starts the POI search; later fixes just refresh lp,
                // locationName and nowLatLng, so the list is built once per activity instance.
                if (isFrist) {
                    doSearchQuery();
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
                    // The recentre button gets its listener only here, so nowLatLng is set before
                    // onClick can use it.
                    ivMyLocation.setOnClickListener(this);
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(nowLatLng));
                    addMarkerToMap(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), true);
                }
                isFrist = false;

            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
            }
        }
    }

    /**
     * 启动定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // A client is created and started only if none exists; deactivate nulls it so the next
        // activate starts a fresh one.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_customer_vist_map_map_location:
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(nowLatLng));
                break;
            case R.id.tv_top_more:
                // For "0" the chosen address is sent to the server and an empty name is refused
                // with a toast; for any other origin the chosen row is posted as a sticky event
                // and this screen closes, so the receiving screen can read it after returning.
                if (isFromWhere.equals("0")) {
                    if (saveMapModel.getAddressName().equals("")) {
                        ToastUtil.showToast(this, getResources().getString(R.string.toast_no_address));
                    } else {
                        submitData();
                    }
                } else {
                    EventBus.getDefault().postSticky(new EventBusUtil(saveMapModel));
                    AppManager.getAppManager().finishActivity();
                }
                break;

        }
    }


    /**
     * 按poi id查询详情
     */
    public void doSearchPoiDetail(String poiId) {
        // Does nothing until doSearchQuery has created poiSearch, or when poiId is null; the
        // answer arrives in onPoiItemSearched.
        if (poiSearch != null && poiId != null) {
            poiSearch.searchPOIIdAsyn(poiId);

            // 异步搜索
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        try {
            if (result != null && result.getQuery() != null) {
                // Results for any other query object are ignored and leave the list unchanged.
                if (result.getQuery().equals(query)) {
                    poiResult = result;
                    poiItems = poiResult.getPois();// 取第一页的poiitem数据

                    MapModel mMapModelLocation = new MapModel();
                    mMapModelLocation.setAddressDetails(getResources().getString(R.string.customer_vist_current_address));
                    // The current-location row always shows a distance of 0.
                    mMapModelLocation.setDistance("0" + getResources().getString(R.string.customer_vist_mi));
                    mMapModelLocation.setAddressName(locationName);
                    mMapModelLocation.setLongitude(lp.getLongitude() + "");
                    mMapModelLocation.setLatitude(lp.getLatitude() + "");
                    myLocation = new LatLng(lp.getLatitude(), lp.getLongitude());
                    // The current-location row is added only when the fix returned a non-blank
                    // address, so row 0 is not always the current location.
                    if (locationName.trim().length() != 0) {
                        mMapModel.add(mMapModelLocation);
                    }
                    for (int i = 0; i < result.getPois().size(); i++) {
                        MapModel mmMapModel = new MapModel();
                        System.out.println(result.getPois().get(i).getSnippet() + "  " + result.getPois().get(i).getTitle());
                        mmMapModel.setAddressDetails(result.getPois().get(i).getSnippet());
                        mmMapModel.setAddressName(result.getPois().get(i).getTitle());
                        mmMapModel.setLongitude(result.getPois().get(i).getLatLonPoint().getLongitude() + "");
                        mmMapModel.setLatitude(result.getPois().get(i).getLatLonPoint().getLatitude() + "");
                        destinationLocayion = new LatLng(result.getPois().get(i).getLatLonPoint().getLatitude(), result.getPois().get(i).getLatLonPoint().getLongitude());
                        // Straight-line distance in metres from the current fix, truncated to an
                        // int; e.g. 123.8 becomes "123" followed by the unit string.
                        int distanceNum = (int) AMapUtils.calculateLineDistance(destinationLocayion, myLocation);
                        String distance = AMapUtils.calculateLineDistance(destinationLocayion, myLocation) + "";
                        mmMapModel.setDistance(distanceNum + getResources().getString(R.string.customer_vist_mi));
                        mMapModel.add(mmMapModel);
                    }
                    System.out.println("mMapModel=====" + mMapModel);
                    loadData();
                }
            }
            // Runs even when the query did not match; with an empty list, get(0) throws and the
            // catch below shows the no-data message.
            saveMapModel = mMapModel.get(0);
        } catch (Exception e) {
            // Any exception in this method, including one caused by an empty result, ends here.
            mEmptyLayout.setNoDataContent("附近未搜索到相关地址");
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    /**
     * True until the first successful fix has been handled in onLocationChanged.
     */
    private boolean isFrist = true;

    /**
     * 在地图上添加marker
     */
    private void addMarkerToMap(LatLng latLng, boolean current) {

        markerOption = new MarkerOptions();
        markerOption.position(latLng);
        Marker marker = aMap.addMarker(markerOption);
        marker.setDraggable(true);
        // current picks the locate icon for the user's position; other markers use the map icon.
        if (current) {
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                    R.drawable.iv_map_locate)));
        } else {
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                    R.drawable.map)));
        }
        // The 30 m translucent circle is always centred on nowLatLng, whatever latLng is, so each
        // call adds another circle around the user's position.
        aMap.addCircle(new CircleOptions()
                .center(nowLatLng)
                .radius(30)
                .strokeColor(Color.argb(50, 180, 200, 215))
                .fillColor(Color.argb(50, 180, 200, 215))
                .strokeWidth(10));
        marker.showInfoWindow();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Single selection: all flags are cleared, then the tapped row's is set.
        for (int i = 0; i < mMapModel.size(); i++) {
            mMapModel.get(i).setVisible(false);
        }
        mMapModel.get(position).setVisible(true);
        mMyMapAdapter.notifyDataSetChanged();
        // Clearing removes all markers and circles, so the needed ones are added again below.
        aMap.clear();
        // Position 0 is treated as the current location, with no extra marker and no camera move;
        // other rows get a marker at their stored coordinates, parsed back from the strings set in
        // onPoiSearched, and the camera moves there.
        if (position != 0) {
            double latitude = Double.parseDouble(mMapModel.get(position).getLatitude());
            double longitute = Double.parseDouble(mMapModel.get(position).getLongitude());
            LatLng latSelectLng = new LatLng(latitude, longitute);
            addMarkerToMap(latSelectLng, false);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latSelectLng));
        }
        // The current-location marker is always added again after the clear.
        addMarkerToMap(nowLatLng, true);
        saveMapModel = mMapModel.get(position);

    }


    /**
     * Receives the answers to doSearchPoiDetail's id lookups; nothing is done with them here.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

}
