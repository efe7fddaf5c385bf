/*
 * Shows the logged-in user's attendance for today, together with a map of their current position.
 * Loading starts only when the location permission callback fires. That callback shows the
 * temporary-attendance link, fetches the attendance data into the header texts and list, and sets
 * up the map, which makes this activity the map's location source. The map then calls activate,
 * which starts an AMapLocationClient; the first successful fix centres the map and drops a marker.
 * Tapping an unfilled list row or the temporary link opens AttendanceSubmitActivity. EventBus
 * events sent back later either trigger a reload or copy a memo into one list row.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.belralia.oms.R;
import com.belralia.oms.adapter.AttendanceAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.AttendanceBean;
import com.belralia.oms.bean.MapModel;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.helper.PermissionHelper;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.LocationManager;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.TimeUtils;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.smart.library.view.ScrowListView;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤记录
 */
public class AttendanceActivity extends BaseActivity implements View.OnClickListener, LocationSource,
        AMapLocationListener, View.OnLayoutChangeListener {


    private PullToRefreshScrollView mPullToRefreshScrollView;
    private LinearLayout llAll;
    private MapView mapView;
    private ImageView ivMyLocation;
    private TextView tvTime, tvStatus, tvDesc, tvSubmit;
    private ScrowListView lvAttendance;
    private AttendanceAdapter attendanceAdapter;
    private EmptyLayout emptyLayout;
    private int keyHeight = 0;
    private AMap aMap;
    private UserBean userBean;
    private LatLng latLng; // 地图
    private MarkerOptions markerOption;
    private com.amap.api.maps.model.LatLng nowLatLng;
    private GeocodeSearch geocoderSearch;
    private LocationSource.OnLocationChangedListener mListener;//定位监听器
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private ArrayList<BitmapDescriptor> giflist = new ArrayList<BitmapDescriptor>();
    /**
     * Starts as an empty object and is replaced only by a server result whose list is non-empty.
     * The row click handler reads its list.
     */
    private AttendanceBean.AttendanceData attendanceData = new AttendanceBean.AttendanceData();
    /**
     * Points to the same list object as attendanceData's list after a load, so memo edits made
     * here show up through the adapter.
     */
    private List<AttendanceBean.Attendance> attendanceList = new ArrayList<>();
    private TextView tv_temp;
    /**
     * Stays true until the first fix with error code 0, so the camera jump and the marker happen
     * once.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initView looks up views by id.
        setContentView(R.layout.ac_accendance);
        initTopView();
        initView(savedInstanceState);
    }

    public static void goActivity(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.mStartActivityWithBundle(context, AttendanceActivity.class, bundle);
    }

    private void initTopView() {
        TopUtil.setCenterText(this, getResources().getString(R.string.attendance_title));
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
    }

    private void initView(Bundle savedInstanceState) {
        // Registration makes onEventMainThread receive EventBusUtil events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        keyHeight = DeviceUtils.getScreenHeight() / 3;
        userBean = DataStorage.getLoginData(this);
        mPullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.psv_attendance);
        // Only pull-down is wired to an action in setRefresh; pull-up has an empty handler.
        PrtUtils.setPullToRefreshScrollView(mPullToRefreshScrollView, true, false);
        setRefresh();
        llAll = (LinearLayout) findViewById(R.id.ll_attendance_all);
        mapView = (MapView) findViewById(R.id.mv_attendance);
        // MapView needs the saved state in onCreate. The lifecycle overrides below forward the
        // remaining events it requires.
        mapView.onCreate(savedInstanceState);
        ivMyLocation = (ImageView) findViewById(R.id.iv_attentance_map_location);
        tv_temp = (TextView) findViewById(R.id.tv_temp);
        tvTime = (TextView) findViewById(R.id.tv_attendance_time);
        tvStatus = (TextView) findViewById(R.id.tv_attendance_status);
        tvDesc = (TextView) findViewById(R.id.tv_attendance_desc);
        tvSubmit = (TextView) findViewById(R.id.tv_attendance_submit);
        // The submit button stays hidden after loads too, because both branches in getData set it
        // to GONE.
        tvSubmit.setVisibility(View.GONE);
        lvAttendance = (ScrowListView) findViewById(R.id.lv_attendance);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_attendance);
        // The empty layout stays visible until a response with a non-empty list arrives.
        emptyLayout.setVisibility(View.VISIBLE);
        llAll.addOnLayoutChangeListener(this);
        tvSubmit.setOnClickListener(this);
        tv_temp.setOnClickListener(this);
        TextViewUtils.setTextViewUnderLine(tv_temp);
        tv_temp.setVisibility(View.GONE);

        //*****************************初始化地图开始*******************************************//
        if (aMap == null) {
            PermissionHelper.requestLocationPermission(false, "考勤记录当前打卡位置，", this, new LocationManager.MyLocationListener() {
                @Override
                public void onLocation(MapModel mapModel) {
                    tv_temp.setVisibility(View.VISIBLE);
                    getData();
                    aMap = mapView.getMap();
                    setUpMap();
                }
            });
        }


        lvAttendance.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty registration time means the row is not yet recorded. Entry IDs "1" and
                // "3" open the submit screen as check-in (签到), and any other ID opens it as
                // check-out (签退). A row that already has a time only shows the "no repeated
                // attendance" toast. position indexes attendanceData's list, which is also the
                // adapter's list.
                if ("".equals(attendanceData.getFKqList().get(position).getFRegsiterTime())) {
                    if ("1".equals(attendanceData.getFKqList().get(position).getFEntryID()) || "3".equals(attendanceData.getFKqList().get(position).getFEntryID())) {
                        AttendanceSubmitActivity.goActivity(AttendanceActivity.this, attendanceData.getFKqList().get(position).getFEntryID(), "签到");
                    } else {
                        AttendanceSubmitActivity.goActivity(AttendanceActivity.this, attendanceData.getFKqList().get(position).getFEntryID(), "签退");
                    }
                } else {
                    ToastUtil.showToast(AttendanceActivity.this, "禁止重复考勤！");
                }

            }
        });
    }

    private void setRefresh() {
        mPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // A pull-down reloads everything through getData, which also ends the refresh
                // animation in both callbacks.
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            }
        });
    }

    //******************************获取数据开始****************************//

    private void getData() {
        // Concatenates the user's server base URL with the path FiledAPI builds from ydhid, result
        // and the same base URL.
        String url = userBean.getHttpUrl() + FiledAPI.getAttendance(userBean.getYdhid(), userBean.getResult(), userBean.getHttpUrl());
        final String TAG = "获取考勤数据";
        Log.e(TAG, url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<AttendanceBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure the spinner stops and the data already on screen is left as it was.
                mPullToRefreshScrollView.onRefreshComplete();
                e.printStackTrace();
            }

            @Override
            public void onResponse(AttendanceBean response) {
                mPullToRefreshScrollView.onRefreshComplete();
                // Only a success value of "1" counts as success; any other value shows the
                // server's message as a toast and changes nothing else.
                if (response.getSuccess().equals("1")) {
                    // 数据操作
                    AttendanceBean.AttendanceData result = response.getResult();
                    // A null result, a null list or an empty list all show empty layout NODATA and
                    // return before the header texts and the list are replaced.
                    if (result == null || result.getFKqList() == null || result.getFKqList().size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                        return;
                    }
                    attendanceData = result;
                    emptyLayout.setVisibility(View.GONE);
                    // The date shown comes from the device clock, not from the response.
                    tvTime.setText(TimeUtils.getSystemTimeMonthAndDay());
                    tvStatus.setText(attendanceData.getFDayStatus());
                    tvDesc.setText(attendanceData.getFStatsuDesc());
                    // The button stays hidden either way; a non-empty current status only becomes
                    // its label.
                    if (attendanceData.getFCurStatus().equals("")) {
                        tvSubmit.setVisibility(View.GONE);
                    } else {
                        tvSubmit.setVisibility(View.GONE);
                        tvSubmit.setText(attendanceData.getFCurStatus());
                    }

                    // Current entry ID "0" gives the grey background, and any other ID gives the
                    // orange one.
                    if (attendanceData.getFCurEntryID().equals("0")) {
                        tvSubmit.setBackgroundResource(R.drawable.shape_login_submit_grey_color);
                    } else {
                        tvSubmit.setBackgroundResource(R.drawable.shape_login_submit_orange_color);
                    }


                    attendanceList = attendanceData.getFKqList();
                    // A new adapter is built on every load, and onEventMainThread notifies this
                    // one.
                    attendanceAdapter = new AttendanceAdapter(attendanceList, AttendanceActivity.this);
                    lvAttendance.setAdapter(attendanceAdapter);
                } else {
                    ToastUtil.showToast(AttendanceActivity.this, response.getMessage());
                }

            }
        });

    }

    //******************************获取数据结束****************************//

    //****************************地图操作开始 ********************************//

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // The location circle's border and fill colours use alpha 0, so only the icon is visible.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 180));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 180));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(0.1f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationRotateAngle(180);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(22));
        // The location source is set before setMyLocationEnabled(true), so enabling the layer
        // makes the map call activate on this activity.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);// 设置是否显示缩放按钮，默认显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);// 设置定位的类型为定位模式，有定位、跟随或地图根据面向方向旋转几种
    }

    /**
     * 定位结果回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes are ignored unless the map has activated this source. activate sets mListener and
        // deactivate clears it.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                nowLatLng = new com.amap.api.maps.model.LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // The first good fix zooms in, centres on the fix and adds the marker. Only then
                // does the locate button get a listener, so its click never uses a null nowLatLng.
                // Later fixes only update nowLatLng, which the button then recentres on.
                if (isFirst) {
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(22));
                    ivMyLocation.setOnClickListener(this);
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(nowLatLng));
                    addMarkerToMap(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                }
                isFirst = false;
            } else {
                aMapLocation.getErrorCode();
                aMapLocation.getErrorInfo();
            }
        }
    }

    private void addMarkerToMap(double myLatItude, double myLongitude) {
        // Saves the position in latLng and places a draggable marker with the same drawable used
        // for the location icon.
        latLng = new com.amap.api.maps.model.LatLng(myLatItude, myLongitude);
        markerOption = new MarkerOptions();
        markerOption.position(latLng);
        Marker marker = aMap.addMarker(markerOption);
        marker.setDraggable(true);
        // 设置Marker可拖拽
        marker.setIcon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map)));

        marker.showInfoWindow();// 设置默认显示一个infowinfow
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // The client is created only once. If its constructor throws, the method returns with the
        // client still null, and the next activate tries again.
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 启动定位
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Stops and destroys the client and then nulls it, so a later activate builds a new one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView has to receive resume and pause from the activity to run correctly.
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
        // The location client may already be gone if deactivate ran, hence the null check.
        super.onDestroy();
        mapView.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }
    //****************************地图操作结束 ********************************//

    public void onEventMainThread(EventBusUtil eventBusUtil) {
        // A refresh event clears its flag, resets the screen to the no-data state and reloads. Any
        // other event carrying an attendance copies its memo into the row at its position. That
        // path needs a finished load, because attendanceAdapter is still null before one.
        if (eventBusUtil.getIsRefresh()) {
            eventBusUtil.setIsRefresh(false);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            getData();
        } else {
            if (eventBusUtil.getAttendance() != null) {
                attendanceList.get(eventBusUtil.getAttendance().getPosition()).setFUserMemo(eventBusUtil.getAttendance().getFUserMemo());
                attendanceAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The base class gets the click first.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_attentance_map_location:
                // This listener is attached only after the first fix, so nowLatLng is set by then.
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(nowLatLng));
                break;
            case R.id.tv_attendance_submit://考勤记录提交
                // Both branches make the same call, passing the current entry ID and status to the
                // submit screen.
                if (attendanceData.getFCurEntryID().equals("0")) {
                    AttendanceSubmitActivity.goActivity(AttendanceActivity.this, attendanceData.getFCurEntryID(), attendanceData.getFCurStatus());
                } else {
                    AttendanceSubmitActivity.goActivity(AttendanceActivity.this, attendanceData.getFCurEntryID(), attendanceData.getFCurStatus());
                }
                break;
            case R.id.tv_temp:
                // The ID "-1" together with 临时考勤 opens the submit screen for a temporary
                // attendance not tied to a list row.
                AttendanceSubmitActivity.goActivity(AttendanceActivity.this, "-1", "临时考勤");
                break;
            default:
                break;
        }

    }

    /**
     * Registered on the root layout in initView, but the callback does nothing.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }
}
