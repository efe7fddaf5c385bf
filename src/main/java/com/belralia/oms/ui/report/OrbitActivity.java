/*
 * Shows one person's work track for a chosen day on an AMap map, along with clustered customer
 * markers. initView sets up the map and starts two requests: getData for the track, keyed by
 * person name, date and the last record id, and getNetData for customer positions. getData adds
 * positions to positionData, draws them as a polyline through readLatLngs, which also totals the
 * distance, and on full loads draws typed trace-log markers through addWorkingTip. Changing the
 * date or the person goes through setNoData, which clears the map, resets the shared state and
 * reloads. Each finished camera move sends message 0 to timeHandler; resetMarks then re-clusters
 * the on-screen customer options and re-adds markers only when the clusters differ from the
 * previous pass.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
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
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.adapter.CustomInfoWindowAdapter;
import com.belralia.oms.api.DataAPI;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.CommonlyMapBean;
import com.belralia.oms.bean.PositionBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.ui.szx.module.main.search.SearchCustomerAct;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.MyMarkerCluster;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.DateUtil;
import com.belralia.oms.utils.yzfutils.gdutil.AmapUtil;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;
import com.belralia.oms.view.widget.RotateTextView;
import com.belralia.oms.view.widget.yzf.SimpleTextWatcher;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.TimeUtils;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The same instance is registered in setUpMap as the location source and as the marker-click,
 * map-click, camera, info-window-click and info-window adapter listener, so every map callback
 * arrives here.
 */
public class OrbitActivity extends BaseActivity implements LocationSource,
        AMapLocationListener, AMap.OnMarkerClickListener, AMap.OnMapClickListener,
        AMap.OnCameraChangeListener, AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener {
    private MapView mapView;
    private AMap aMap;
    private List<LatLng> subList;
    /**
     * Taken from the response only on full loads in getData (isClearPositionData true).
     */
    private List<PositionBean.FEmpListBean> fEmpList;// 同行同事的信息
    /**
     * Replaced by each getNetData response; render's item click uses it to map a clicked name back
     * to its customer id.
     */
    private List<CommonlyMapBean.CommonLyMapResult> customerMapList=new ArrayList<>();
    private TimePickerView timePickerView;
    private TextView tvTime, tvName, tvDistance, tvAllTime, tvWeek;
    private LinearLayout llAfter, llBefore;
    private AMapLocationClientOption mLocationOption;
    private UiSettings mUiSettings;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    MyLocationStyle myLocationStyle;
    /**
     * Set only from a successful fix in onLocationChanged; stays null until then.
     */
    private LatLng nowLatLng;
    /**
     * Last point handled by readLatLngs. It is not reset there, so it carries over from earlier
     * calls until setNoData clears it.
     */
    private LatLng tempLatLng;
    /**
     * Points of the most recent polyline; getData moves the camera to its last element.
     */
    private List<LatLng> guijiList;
    private SmoothMoveMarker smoothMarker;
    /**
     * Track length in whole metres, added to by readLatLngs and reset to 0 by setNoData.
     */
    private int distance;
    private Marker marker;
    private Marker currentMarker;
    /**
     * Cleared by a drag gesture or a marker click, and set back to true by setNoData.
     */
    private boolean isMove = true;
    /**
     * Screen size in pixels, read once in initView; getMyMarkerClusters uses it to decide which
     * customer markers are on screen.
     */
    private int width, height;
    /**
     * Limits camera centering to the first successful location fix.
     */
    boolean isFirst = true;
    private Polyline mPolyline;
    private UserBean userBean;
    /**
     * Every track position loaded for the current person and date; full loads clear it, and
     * incremental loads append to it.
     */
    private List<PositionBean.PositionData> positionData = new ArrayList<>();
    private List<PositionBean.FTraceLog> FTraceLog;
    /**
     * FID of the last accepted response, sent back in the request so the server can continue from
     * there; full loads reset it to 0.
     */
    private int _id = 0;
    boolean lineMarkerFirst = true;

    private int index = 0;
    /**
     * These five positions are overwritten by addWorkingTip with each trace-log entry's
     * coordinates of the matching type.
     */
    private LatLng latlngBegin = new LatLng(24.5158946, 118.181481);
    private LatLng latlngEnd = new LatLng(24.51562946, 118.183481);
    private LatLng latlngWorking = new LatLng(24.52062946, 118.180481);
    private LatLng latlngStay = new LatLng(24.52052946, 118.181481);
    private LatLng latlngAttendance = new LatLng(24.52352946, 118.182481);


    /**
     * Trace-log markers added by addWorkingTip; cleared when a different person is picked in
     * onActivityResult.
     */
    List<Marker> kaoqinMarkerList = new ArrayList<>();

    /**
     * initView reads the "name" extra as the first person shown in tvName and sends it as the name
     * parameter of the track request, so callers must supply it.
     */
    public static void goActivity(Context context, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        IntentUtil.mStartActivityWithBundle(context, OrbitActivity.class, bundle);
    }

    /**
     * Zoom level of the last finished camera move; it is compared only to log zoom changes.
     */
    private float lastZoom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orbit);
        initView(savedInstanceState);
    }

    /**
     * Must run after aMap is obtained. setLocationSource(this) together with
     * setMyLocationEnabled(true) makes the map call activate, which starts the location client.
     */
    private void setUpMap() {
        aMap.setMyLocationRotateAngle(180);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(true);// 显示缩放按钮
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setTiltGesturesEnabled(false);//禁止手势倾斜
        mUiSettings.setRotateGesturesEnabled(false);//禁止手势旋转
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE) ;
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setInfoWindowAdapter(this);

        // Any drag on the map clears isMove.
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (motionEvent.getAction()==MotionEvent.ACTION_MOVE){
                    isMove= false ;
                }

            }
        });

        setupLocationStyle();
    }

    /**
     * 设置自定义定位蓝点
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.iv_map_locate));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.argb(50,180,200,215));
        //自定义精度范围的圆形填充颜色
        myLocationStyle.radiusFillColor(Color.argb(50, 1, 1, 1));
        myLocationStyle.strokeWidth(5);
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Message 0 re-clusters customer markers. It is skipped while getNetData has not yet filled
     * markerOptionsList, so a camera move before that response draws nothing. Senders are
     * onCameraChangeFinish and setNoData.
     */
    Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (markerOptionsList.size() > 0){
                    resetMarks();
                }
            }
        }
    };

    Handler getDataHandler = new Handler();
    // 每隔5秒增量获取一次轨迹
    Runnable getDataRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                getData(false, false);
                getDataHandler.postDelayed(this, 5000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Order matters: mapView.onCreate must precede getMap, and tvName and tvTime must hold their
     * text before getData reads them to build the URL. The text watcher is attached after the
     * first setText, so the initial date does not trigger a second load through setNoData.
     */
    private void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        userBean = DataStorage.getLoginData(this);
        timePickerView = PickerTimeUtil.initTimePickerView(this, "yyyy/MM/dd");//初始化时间选择器
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setCenterText(this, getResources().getString(R.string.orbit_title));//设置标题
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕宽高
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;

        tvWeek = (TextView) findViewById(R.id.tv_orbit_week);
        tvDistance = (TextView) findViewById(R.id.tv_orbit_distance);
        tvAllTime = (TextView) findViewById(R.id.tv_orbit_all_time);
        tvDistance.setVisibility(View.GONE);
        tvAllTime.setVisibility(View.GONE);
        tvName = (TextView) findViewById(R.id.tv_top_more);
        tvTime = (TextView) findViewById(R.id.tv_orbit_time);
        llAfter = (LinearLayout) findViewById(R.id.ll_orbit_after);
        llBefore = (LinearLayout) findViewById(R.id.ll_orbit_before);
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        // Throws if the activity was started without extras; goActivity always supplies them.
        tvName.setText(getIntent().getExtras().getString("name"));
        tvTime.setText(TimeUtils.getSystemTimeChina());
        tvWeek.setText(TimeUtils.dayForNowWeek(tvTime.getText().toString()));
        // Full load with the progress dialog: _id restarts at 0 and positionData is cleared.
        getData(true, true);
        getNetData();

        tvTime.setOnClickListener(this);
        llAfter.setOnClickListener(this);
        llBefore.setOnClickListener(this);
        tvName.setOnClickListener(this);
        // Any later change to the date text, from the day buttons or the picker, recomputes the
        // weekday and fully reloads through setNoData.
        tvTime.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvWeek.setText(TimeUtils.dayForNowWeek(tvTime.getText().toString()));
                setNoData();
            }
        });
    }

    /**
     * 获取客户地图上的位置
     */
    private void getNetData(){
        OkHttpClientManager.getAsyn(userBean.getHttpUrl()+DataAPI.getOrgaPosition(userBean.getYdhid(),userBean.getResult(),""), new OkHttpClientManager.ResultCallback<CommonlyMapBean>() {
            @Override
            public void onError(Request request, Exception e) {

                e.printStackTrace();
            }

            @Override
            public void onResponse(CommonlyMapBean response) {
                customerMapList=response.getResult();
                if (customerMapList != null && customerMapList.size() != 0) {
                    markerOptionsList.clear();
                    for (int i = 0; i < customerMapList.size(); i++) {
                        // FX is used as latitude and FY as longitude, the same as for track
                        // points.
                        LatLng mapCenterPoint = new LatLng(customerMapList.get(i).getFX(), customerMapList.get(i).getFY());
                        MarkerOptions markerOption = new MarkerOptions()
                                .position(mapCenterPoint)//新的位置
                                .title(customerMapList.get(i).getFOrgaName())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_flag))
                                .draggable(true);//设置Marker可拖动
                        markerOptionsList.add(markerOption);
                    }
                }
            }
        });
    }

    /**
     * Title of the marker whose info window is open; "" means none. resetMarks reopens it after a
     * redraw, and onMapClick closes it.
     */
    String showingMarkerName ="" ;
    @Override
    public boolean onMarkerClick(Marker marker) {
        currentMarker=marker ;
        showingMarkerName = marker.getTitle();
        if (showingMarkerName !=null){
            marker.showInfoWindow();
        }else {
            showingMarkerName="" ;
        }
        isMove = false ;
        return true;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (isFirst && mPolyline == null) {
            if (mListener != null && amapLocation != null) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    nowLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    showCurrentLocation();
                    if (isFirst) {
                        isFirst = false;
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(nowLatLng));
                    }
                }
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 启动定位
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


    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        timeHandler = null;
        getDataHandler=null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * 批量添加marker
     */
    private void addCustomerMark() {

        for (int i = 0; i < customerMapList.size(); i++) {
            LatLng mapCenterPoint = new LatLng(customerMapList.get(i).getFX(), customerMapList.get(i).getFY());
            MarkerOptions markerOption = new MarkerOptions()
                    .position(mapCenterPoint)//新的位置
                    .title(customerMapList.get(i).getFOrgaName())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_flag))
                    .draggable(true);//设置Marker可拖动
            aMap.addMarker(markerOption);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    BaseFilesVo baseFilesVo = (BaseFilesVo) intent.getSerializableExtra("object");
                    tvName.setText(baseFilesVo.getFName());
                    kaoqinMarkerList.clear();
                    setNoData();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_orbit_after:
                initLastAndBefore(1);
                break;
            case R.id.ll_orbit_before:
                initLastAndBefore(-1);
                break;
            case R.id.tv_orbit_time:
                // Expects tvTime to hold three numeric parts separated by '-', year, month and
                // day; otherwise parseInt throws NumberFormatException.
                String[] strings = tvTime.getText().toString().split("-");
                //初始化时间选择器
                timePickerView = PickerTimeUtil.initTimePickerViewYearMonthDay(this, "yyyy-MM-dd", Integer.parseInt(strings[0]),
                        Integer.parseInt(strings[1]), Integer.parseInt(strings[2]));
                timePickerView.show(tvTime, true);
                break;
            case R.id.tv_top_more:
                // The result comes back in onActivityResult under request code 1001.
                FilesAct.action(10, -1, this, 1001);
                break;
        }
    }

    /**
     * dayOffset is the day offset applied to the shown date: 1 for the next day, -1 for the previous
     * day.
     */
    private void initLastAndBefore(int dayOffset) {
        String timeTo = TimeUtils.nDaysAftertoday(dayOffset, tvTime.getText().toString());
        tvWeek.setText(TimeUtils.dayForNowWeek(timeTo));
        tvTime.setText(timeTo);
    }

    /**
     * EventBus calls onEventMainThread on the main thread. Only events that carry a customer bean
     * switch the tracked person and reload.
     */
    public void onEventMainThread(EventBusUtil event) {
        if (event.getTaskAddCustomerBean() != null) {
            tvName.setText(event.getTaskAddCustomerBean().getName());
            setNoData();
        }
    }

    /**
     * 设置无数据显示
     */
    private void setNoData() {
        distance = 0;
        tempLatLng = null;
        tvDistance.setVisibility(View.GONE);
        tvAllTime.setVisibility(View.GONE);
        if (mPolyline != null) {
            mPolyline.remove();
        }
        if (smoothMarker != null) {
            smoothMarker.stopMove();
        }
        isMove = true;
        aMap.clear();
        showCurrentLocation();


        // Because aMap.clear removed the markers that saveMarkers still refers to, this flag
        // forces resetMarks to add them again even when the clusters themselves have not changed.
        updateTimeOrCustomer=true;
        timeHandler.sendEmptyMessage(0);
        getData(true, true);
    }

    /**
     * 获取工作轨迹数据
     */
    private void getData(boolean isProgress, boolean isClearPositionData) {
        if (isProgress) {
            _id = 0;
            DialogUtil.showRoundProcessDialog(OrbitActivity.this, getResources().getString(R.string.toast_now_wait));
        }

        String uId = userBean.getYdhid();
        String result = userBean.getResult();
        String orbitTime = tvTime.getText().toString();
        String urlName = userBean.getHttpUrl() + FiledAPI.getLocation(uId, result, tvName.getText().toString(), orbitTime, _id);
        Log.e("获取工作轨迹做标集", urlName);
        if (isClearPositionData)
            positionData.clear();
        OkHttpClientManager.getAsyn(urlName, new OkHttpClientManager.ResultCallback<PositionBean>() {
            @Override
            public void onError(Request request, Exception e) {
                if (isProgress) {
                    DialogUtil.closeRoundProcessDialog();
                }
                e.printStackTrace();
                Log.e("onError", String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(PositionBean response) {
                if (isProgress) {
                    DialogUtil.closeRoundProcessDialog();
                }
                // The server reports success as the string "1"; any other value shows the server's
                // message.
                if (response.getSuccess().equals("1")) {
                    if (response.getResult() != null) {
                        // An unchanged nonzero FID means there is nothing new, so it returns
                        // without redrawing. For example, with _id 57 and a response FID of 57 it
                        // stops here; FID 0 is never treated as unchanged.
                        if (_id == response.getResult().getFID() && response.getResult().getFID() != 0) {
                            return;
                        }
                        _id = response.getResult().getFID();
                        // New positions are appended, and the polyline is rebuilt from the whole
                        // accumulated list.
                        positionData.addAll(response.getResult().getFPosition());
                        addPolylineInPlayGround();
                        // Incremental polls stop here and leave the trace-log markers and the time
                        // text unchanged.
                        if (!isClearPositionData)
                            return;
                        FTraceLog = response.getResult().getFTraceLog();
                        if (positionData == null || positionData.size() == 0) {
                            ToastUtil.showToast(OrbitActivity.this, getResources().getString(R.string.toast_no_work_map));
                        } else {
                            tvDistance.setVisibility(View.VISIBLE);
                            tvAllTime.setVisibility(View.VISIBLE);
                            tvAllTime.setText(response.getResult().getFMemo());
                            addWorkingTip();
                        }
                        fEmpList = response.getResult().getFEmpList();
                    } else {
                        ToastUtil.showToast(OrbitActivity.this, getResources().getString(R.string.toast_no_work_map));
                    }
                    // Centers on the last point of the drawn track, if there is one.
                    if (guijiList != null && guijiList.size() > 0) {
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(guijiList.get(guijiList.size() - 1)));
                    }

                } else {
                    ToastUtil.showToast(OrbitActivity.this, response.getMessage());
                }
            }
        });
    }

    /**
     * 画一条轨迹
     */
    private void addPolylineInPlayGround() {
        Log.e("111",DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
       guijiList = readLatLngs();
        Log.e("222",DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        if (distance > 1000) {
            tvDistance.setText(getResources().getString(R.string.map_distance) + distance / 1000.0 + "km");
        } else {
            tvDistance.setText(getResources().getString(R.string.map_distance) + distance + "m");
        }
        mPolyline = aMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.custtexture))
                .addAll(guijiList).useGradient(true)
                .width(24));
        Log.e("333",DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
    }


    /**
     * 获取轨迹每个点的经纬度
     *
     * @return
     */
    private List<LatLng> readLatLngs() {
        List<LatLng> points = new ArrayList<LatLng>();
        if (positionData != null) {
            for (int i = 0; i < positionData.size(); i++) {
                //计算两点之间距离
                if (tempLatLng != null) {
                    // Distance is added only when a previous point exists, which may be the last
                    // point from an earlier call.
                    distance = distance + (int) AMapUtils.calculateLineDistance(tempLatLng, new LatLng(positionData.get(i).getFX(), positionData.get(i).getFY()));
                }
                tempLatLng = new LatLng(positionData.get(i).getFX(), positionData.get(i).getFY());
                points.add(tempLatLng);
                //设置起始点
                MarkerOptions markerOption = new MarkerOptions()
                        .position(tempLatLng)//新的位置
                        .draggable(true);//设置Marker可拖动
                if (i == 0) {
                    markerOption.title("").icon(BitmapDescriptorFactory.fromResource(R.drawable.iv_orbit_big));
                    aMap.addMarker(markerOption);
                } else if (i == positionData.size() - 1) {
                    markerOption.title("").icon(BitmapDescriptorFactory.fromResource(R.drawable.iv_orbit_big));
                    aMap.addMarker(markerOption);
                }
            }
        }
        return points;
    }

    /**
     * Each trace-log entry gets a marker built from the custom_marker layout and colored by FType:
     * 1 blue, 5 red, 4 green, 3 purple and 2 pink. Other types are inflated but never added to the
     * map. The view is turned into a bitmap and placed at the entry's coordinates.
     */
    private void addWorkingTip() {
        if (FTraceLog == null || FTraceLog.size() == 0)
            return;
        for (int i = 0; i < FTraceLog.size(); i++) {
            PositionBean.FTraceLog fTraceLog = FTraceLog.get(i);
            View mMarkerType = View.inflate(this, R.layout.custom_marker, null);
            RotateTextView mtv_markerTitle = mMarkerType.findViewById(R.id.text);
            ImageView mtv_markerDown = mMarkerType.findViewById(R.id.bg_down);
            if (fTraceLog.getFType() == 1) {
                mtv_markerTitle.setText(fTraceLog.getFMemo());
                mtv_markerTitle.setBackgroundResource(R.drawable.markerbg_up_blue);
                mtv_markerDown.setBackgroundResource(R.drawable.markerbg_down_blue);
                Bitmap bitmapBegin = AmapUtil.convertViewToBitmap(mMarkerType);
                latlngBegin = new LatLng(fTraceLog.getFX(), fTraceLog.getFY());
                Marker marker = drawMarkerOnMap(latlngBegin, bitmapBegin, "MarkerOptions");
                kaoqinMarkerList.add(marker);

            } else if (fTraceLog.getFType() == 5) {
                mtv_markerTitle.setText(fTraceLog.getFMemo());
                mtv_markerTitle.setBackgroundResource(R.drawable.markerbg_up_red);
                mtv_markerDown.setBackgroundResource(R.drawable.markerbg_down_red);
                Bitmap bitmapEnd = AmapUtil.convertViewToBitmap(mMarkerType);
                latlngEnd = new LatLng(fTraceLog.getFX(), fTraceLog.getFY());
                Marker marker = drawMarkerOnMap(latlngEnd, bitmapEnd, "MarkerOptions");
                kaoqinMarkerList.add(marker);

            } else if (fTraceLog.getFType() == 4) {
                mtv_markerTitle.setText(fTraceLog.getFMemo());
                mtv_markerTitle.setBackgroundResource(R.drawable.markerbg_up_green);
                mtv_markerDown.setBackgroundResource(R.drawable.markerbg_down_green);
                Bitmap bitmapWorking = AmapUtil.convertViewToBitmap(mMarkerType);
                latlngWorking = new LatLng(fTraceLog.getFX(), fTraceLog.getFY());
                Marker marker = drawMarkerOnMap(latlngWorking, bitmapWorking, "MarkerOptions");
                kaoqinMarkerList.add(marker);

            } else if (fTraceLog.getFType() == 3) {
                mtv_markerTitle.setText(fTraceLog.getFMemo());
                // For type 3, the text view and then the whole marker are each turned 180 degrees.
                mtv_markerTitle.setRotation(180);
                mtv_markerTitle.setBackgroundResource(R.drawable.markerbg_up_purple);
                mtv_markerDown.setBackgroundResource(R.drawable.markerbg_down_purple);
                Bitmap bitmapStay = AmapUtil.convertViewToBitmap(mMarkerType);
                latlngStay = new LatLng(fTraceLog.getFX(), fTraceLog.getFY());
                Marker marker = drawMarkerOnMap(latlngStay, bitmapStay, "MarkerOptions");
                marker.setRotateAngle(180);
                kaoqinMarkerList.add(marker);

            } else if (fTraceLog.getFType() == 2) {
                mtv_markerTitle.setText(fTraceLog.getFMemo());
                mtv_markerTitle.setBackgroundResource(R.drawable.markerbg_up_pink);
                mtv_markerDown.setBackgroundResource(R.drawable.markerbg_down_pink);
                Bitmap bitmapAttendance = AmapUtil.convertViewToBitmap(mMarkerType);
                latlngAttendance = new LatLng(fTraceLog.getFX(), fTraceLog.getFY());
                Marker marker = drawMarkerOnMap(latlngAttendance, bitmapAttendance, "MarkerOptions");
                kaoqinMarkerList.add(marker);
            }
        }
    }


    /**
     * The anchor (0.5, 1.0) puts the bottom center of the bitmap on the point. It returns null
     * when the map or the point is null.
     */
    private Marker drawMarkerOnMap(LatLng latlng, Bitmap bitmap, String objectId) {
        if (aMap != null && latlng != null) {
            Marker marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 1.0f).position(latlng)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
            return marker;
        }
        return null;
    }


    /**
     * Left empty, so re-clustering runs only once a move finishes, from onCameraChangeFinish.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    boolean isFrist = true;
    boolean isChange = true;
    //在地图界面上的客户Marker点
    private ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();
    //在当前显示的地图区域
    private ArrayList<MarkerOptions> markerOptionsListInView = new ArrayList<>();

    //保存上一屏的聚合点
    ArrayList<MyMarkerCluster> savaClustersMarker=new ArrayList<>();
    /**
     * Markers currently on the map for those clusters; they are removed before a redraw.
     */
    ArrayList<Marker> saveMarkers=new ArrayList<>();

    //保存时间改变或客户改变的状态
    boolean updateTimeOrCustomer=false ;

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

        if (lastZoom!=cameraPosition.zoom){
            Log.e("onCameraChangeFinish","伸缩了地图");
        }
        lastZoom=cameraPosition.zoom ;

        timeHandler.sendEmptyMessage(0);
    }

    /**
     * Decides whether the customer markers need redrawing. If the cluster count differs, all saved
     * markers are removed. Otherwise each cluster is compared by index, first by member count and
     * then member by member by title. For example, 3 clusters before and 4 now forces a redraw; so
     * does the same count with one cluster going from 2 members to 3. The index comparison relies
     * on clusters being built in the same markerOptionsList order each time.
     */
    private void resetMarks() {
        ArrayList<MyMarkerCluster> myMarkerClusters = getMyMarkerClusters();
        boolean isMarkStateChanged = myMarkerClusters.size() != savaClustersMarker.size();
        if (isMarkStateChanged) {
            //地图放大或者缩小时，会进入操作，否则不需要重新刷新
            for (int i = 0; i < saveMarkers.size(); i++) {
                saveMarkers.get(i).remove();
            }
            isMarkStateChanged = true;
        } else {
            isMarkStateChanged = false;
            for (int i = 0; i < myMarkerClusters.size(); i++) {
                //地图平移的时候，没增加屏幕内的点，或删除屏幕内的点
                if (myMarkerClusters.get(i).getIncludeMarkers().size() != savaClustersMarker.get(i).getIncludeMarkers().size()) {
                    for (int j = 0; j < saveMarkers.size(); j++) {
                        saveMarkers.get(j).remove();
                    }
                    isMarkStateChanged = true;
                } else {
                    //如果原来位置的点被替换了
                    ArrayList<MarkerOptions> includeMarkers = myMarkerClusters.get(i).getIncludeMarkers();
                    for (int j = 0; j < includeMarkers.size(); j++) {
                        if (!includeMarkers.get(j).getTitle().equals(savaClustersMarker.get(i).getIncludeMarkers().get(j).getTitle())) {
                            for (int k = 0; k < saveMarkers.size(); k++) {
                                saveMarkers.get(k).remove();
                            }
                            isMarkStateChanged = true;
                        }
                    }
                }
            }

        }

        // Saved clusters are replaced even when nothing is redrawn, so the next pass compares
        // against this one.
        savaClustersMarker.clear();
        savaClustersMarker.addAll(myMarkerClusters);
        if (isMarkStateChanged||updateTimeOrCustomer) { //重新刷点的两种情况: 刷新之前的点被移除或点的状态有改变(放大没达到下一级，也可以换图片)
            // This clears only the references. The map markers were already removed above or by
            // aMap.clear in setNoData.
            saveMarkers.clear(); //先清空原来的点
            for (MyMarkerCluster cluster : myMarkerClusters) {
                Marker marker = aMap.addMarker(cluster.getOptions());
                saveMarkers.add(marker);
            }
            updateTimeOrCustomer=false ;
        }

        //点被移动或增加或减少，已打开的窗口也需要重新出现在相应点上
        if (isMarkStateChanged) {
            // After a redraw, the info window that was open on a marker with the same title is
            // reopened on its new marker. The "" check stops a reopen when no window was showing.
            List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
            for (int k = 0; k < mapScreenMarkers.size(); k++) {
                if ((mapScreenMarkers.get(k).getTitle() != null) && showingMarkerName.equals(mapScreenMarkers.get(k).getTitle()) && !"".equals(mapScreenMarkers.get(k).getTitle())) {
                    mapScreenMarkers.get(k).showInfoWindow();
                }
            }
        }

    }

    /**
     * 显示当前的位置
     */
    private void showCurrentLocation() {
        //设置当前地图显示为当前位置
        marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.iv_map_locate))
                .period(10));
        CircleOptions circleOptions = new CircleOptions()
                .center(nowLatLng)
                .radius(200)
                .strokeColor(Color.argb(50,180,200,215))
                .fillColor(Color.argb(50,180,200,215))
                .strokeWidth(25);
        aMap.addCircle(circleOptions);
         if (nowLatLng!=null){
             marker.setPosition(new LatLng(nowLatLng.latitude,nowLatLng.longitude));
         }
    }

    /**
     * First keeps the options whose screen point lies within 0..width by 0..height, edges
     * included. Then it groups them greedily: a point joins the first existing cluster whose
     * bounds contain it, and otherwise seeds a new cluster. The first seed is created with 30 and
     * later seeds with 60. Finally each cluster sets its own position and icon.
     */
    private ArrayList<MyMarkerCluster> getMyMarkerClusters() {
        //获取当前屏幕内的点
        Projection projection = aMap.getProjection();
        markerOptionsListInView.clear();
        for (final MarkerOptions markerOptions : markerOptionsList) {
            Point point = projection.toScreenLocation(markerOptions.getPosition());
            if (point.x < 0 || point.y < 0 || point.x > width || point.y > height) {
                continue;
            }
            markerOptionsListInView.add(markerOptions);
        }

        //屏幕内的点按照距离聚合
        ArrayList<MyMarkerCluster> clusters = new ArrayList<MyMarkerCluster>();
        for (final MarkerOptions markerOptions : markerOptionsListInView) {
            if (clusters.size() == 0) {
                clusters.add(new MyMarkerCluster(this, markerOptions, projection, 30));
                continue;
            }
            Boolean isHasAgg = false;
            for (MyMarkerCluster myMarkerCluster : clusters) {
                if (myMarkerCluster.getBounds().contains(markerOptions.getPosition())) {
                    myMarkerCluster.addMarker(markerOptions);
                    isHasAgg = true;
                    break;
                }
            }
            if (!isHasAgg) {
                clusters.add(new MyMarkerCluster(this, markerOptions, projection, 60));
            }
        }

        //聚合之后要给图片
        for (MyMarkerCluster cluster : clusters) {
            cluster.setPositionAndIcon();
        }
        return clusters;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        String title = marker.getTitle();
        int zIndex = (int) marker.getZIndex();

    }

    /**
     * 自定义infowindow窗口
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View infoWindow = getLayoutInflater().inflate(
                R.layout.custom_info_window, null);

        render(marker, infoWindow);
        return infoWindow;
    }


    /**
     * The title and snippet views are filled but hidden; the visible part is a list with one row
     * per comma-separated part of the title. For example, "A,B,C" gives three rows, and an empty
     * or null title gives none.
     */
    private void render(Marker marker, View view) {
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.title));
        titleUi.setVisibility(View.GONE);//隐藏


        if (title == null) {
            titleUi.setText("");
        } else {
            titleUi.setText(title);
        }

        String snippet = marker.getSnippet();
        TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
        snippetUi.setVisibility(View.GONE);//隐藏

        if (snippet == null) {
            snippetUi.setText("");
        } else {
            snippetUi.setText(snippet);
        }

        RecyclerView recyclerView = ((RecyclerView)view.findViewById(R.id.recyclerview));
        recyclerView.setLayoutManager(new LinearLayoutManager(OrbitActivity.this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        final List<String> mDataList = new ArrayList<>();
        if (title != null) {
            if (title.contains(",")) {
                String[] split = title.split(",");
                for (int i = 0; i < split.length; i++) {
                    mDataList.add(split[i]);
                }
            } else {
                if (!"".equals(title)) {
                    mDataList.add(title);
                }
            }
        }


        CustomInfoWindowAdapter adapter = new CustomInfoWindowAdapter(R.layout.item_infowindow, mDataList);
        recyclerView.setAdapter(adapter);
        // More than seven rows caps the list at seven rows of 26 dp, so the rest scroll. For
        // example, 10 names give a height of 7 × 26 dp.
        if (mDataList.size() > 7){
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.height = (int) DeviceUtils.dipToPx(26) * 7;
            recyclerView.setLayoutParams(layoutParams);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every customer whose name equals the clicked text opens a customer search, since
                // the loop does not stop at the first match. FOrgaID must parse as an int.
                String s = mDataList.get(position);
                if (customerMapList != null) {
                    for (int i = 0; i < customerMapList.size(); i++) {
                        CommonlyMapBean.CommonLyMapResult data = customerMapList.get(i);
                        if (s.equals(data.getFOrgaName())) {
                            SearchCustomerAct.action(Integer.parseInt(data.getFOrgaID()), OrbitActivity.this);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onMapClick(LatLng latLng) {
        List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
        for (int j = 0; j < mapScreenMarkers.size(); j++) {
            if (showingMarkerName.equals(mapScreenMarkers.get(j).getTitle()) && !"".equals(mapScreenMarkers.get(j).getTitle())) {
                mapScreenMarkers.get(j).hideInfoWindow();
                showingMarkerName = "";
            }
        }

    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
