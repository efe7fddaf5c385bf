/*
 * Reads the address, list position, save flag and coordinates from the intent. It centres the map
 * on the given coordinates or, when both are 0, on the phone's located position. A flag marker
 * follows the map centre while the map moves. Once a manual move ends on an editable screen, the
 * new centre becomes fx/fy and a reverse geocode fills the address field. The map view needs each
 * lifecycle call forwarded, which the overrides at the end do.
 */
package com.belralia.oms.ui.szx.module.files;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.belralia.oms.R;
import com.belralia.oms.bean.MapModel;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.helper.PermissionHelper;
import com.belralia.oms.ui.szx.utils.MapUtils;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.utils.LocationManager;

/**
 * Shows a customer's position on the map and lets it be moved: the map centre is the position,
 * its address is looked up and can be edited. Saving returns "address", "fx" (latitude), "fy"
 * (longitude) and the "position" it was opened with; the save button shows only when saveVisible
 * is 1.
 */
public class LocationAct extends BaseAct implements AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    @BindView(R.id.iv_top_more)
    TextView ivTopMore;
    @BindView(R.id.mv)
    MapView1 mv;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_location)
    XEditText etLocation;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private AMap aMap;
    private Marker centerMarker;
    private GeocodeSearch geocodeSearch;
    /**
     * List position from the caller, returned unchanged on save; it is -1 when the caller did not
     * pass one.
     */
    private int position;
    private int saveVisible;
    /**
     * Current latitude and longitude of the chosen position; both 0 means no position is known
     * yet.
     */
    private double fx;
    private double fy;

    public static void action(String address, int position, int saveVisible, double fx, double fy, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, LocationAct.class);
        intent.putExtra("address", address);
        intent.putExtra("position", position);
        intent.putExtra("saveVisible", saveVisible);
        intent.putExtra("fx", fx);
        intent.putExtra("fy", fy);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_location;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "位置";
    }

    @Override
    protected int isShowMoreText() {
        return 1;
    }

    @Override
    protected int isShowMoreImg() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String address = getIntent().getStringExtra("address");
        position = getIntent().getIntExtra("position", -1);
        saveVisible = getIntent().getIntExtra("saveVisible", 0);
        fx = getIntent().getDoubleExtra("fx", 0);
        fy = getIntent().getDoubleExtra("fy", 0);
        setShowMoreText("导航");
        setShowMoreImg("定位");
        etLocation.setText(address == null ? "" : address);
        tvSave.setVisibility(saveVisible == 1 ? View.VISIBLE : View.GONE);
        // A screen without saving also blocks editing the address and, in onCameraChangeFinish,
        // ignores map moves.
        etLocation.setEnabled(saveVisible == 1);

        mv.onCreate(savedInstanceState);
        aMap = mv.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.setOnCameraChangeListener(this);
        // If the geocoder cannot be created, geocodeSearch stays null and no address lookup
        // follows a move.
        try {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            geocodeSearch = null;
        }
        // Only the pair 0,0 counts as unset; any other value, even one with a single coordinate at
        // 0, is shown as given.
        if (fx != 0 || fy != 0) {
            moveTo(new LatLng(fx, fy));
        } else {
            locate();
        }
    }

    private void moveTo(LatLng latLng) {
        // Callers set fx/fy before calling, so if this move reports its end, the target matches
        // them within 0.000001 and no address lookup replaces the address.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        setCenter(latLng);
    }

    private void setCenter(LatLng latLng) {
        // Six decimals are shown, matching the 0.000001 tolerance used to detect a real move.
        tvLocation.setText(String.format("%.6f, %.6f", latLng.latitude, latLng.longitude));
        if (centerMarker == null) {
            // The marker is created on the first call and moved after that; anchor 0.5,1 puts the
            // bottom centre of the flag icon on the point.
            centerMarker = aMap.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 1f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_flag)));
        } else {
            centerMarker.setPosition(latLng);
        }
    }

    /**
     * Centres the map on the phone's position and takes it as the customer's.
     */
    private void locate() {
        PermissionHelper.requestLocationPermissionWithDialog(mActivity, new LocationManager.MyLocationListener() {
            @Override
            public void onLocation(MapModel mapModel) {
                try {
                    // If either value fails to parse, the map is not moved, though fx may already
                    // hold the new latitude.
                    fx = Double.parseDouble(mapModel.getLatitude());
                    fy = Double.parseDouble(mapModel.getLongitude());
                } catch (NumberFormatException e) {
                    return;
                }
                moveTo(new LatLng(fx, fy));
                // The located address replaces the field only on an editable screen and only when
                // it is not empty.
                if (saveVisible == 1 && !TextUtils.isEmpty(mapModel.getAddressDetails())) {
                    etLocation.setText(mapModel.getAddressDetails());
                }
            }
        });
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Keeps the flag on the centre during a drag; before the first setCenter there is no
        // marker to move.
        if (cameraPosition.target != null && centerMarker != null) {
            centerMarker.setPosition(cameraPosition.target);
        }
    }

    /**
     * When the map has been moved by hand (and the position may be saved), the new centre is the
     * position and its address is looked up.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (cameraPosition.target == null || saveVisible != 1) {
            return;
        }
        LatLng target = cameraPosition.target;
        if (Math.abs(target.latitude - fx) < 0.000001 && Math.abs(target.longitude - fy) < 0.000001) {
            return;
        }
        fx = target.latitude;
        fy = target.longitude;
        setCenter(target);
        if (geocodeSearch != null) {
            // Asynchronous lookup within 200 metres of the point, in the map's own coordinate
            // system; the answer arrives in onRegeocodeSearched.
            geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(fx, fy), 200, GeocodeSearch.AMAP));
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // 1000 is the map search service's success code; a failed or empty answer leaves the
        // address already in the field.
        if (rCode == 1000 && result != null && result.getRegeocodeAddress() != null
                && !TextUtils.isEmpty(result.getRegeocodeAddress().getFormatAddress())) {
            etLocation.setText(result.getRegeocodeAddress().getFormatAddress());
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_more:
                // Navigation uses the current fx/fy, which are still 0,0 if no position has been
                // found.
                MapUtils.openMap(fx, fy, mActivity);
                break;
            case R.id.iv_top_more:
                locate();
                break;
            case R.id.tv_save: {
                String address = etLocation.getText().toString().trim();
                // The coordinates are returned as they stand, even if the address was typed by
                // hand and never geocoded.
                if (TextUtils.isEmpty(address)) {
                    toastFail("请输入地址");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("address", address);
                intent.putExtra("fx", fx);
                intent.putExtra("fy", fy);
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view keeps its own rendering state and must have resume, pause, save and destroy
        // forwarded from the activity.
        mv.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mv.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mv.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mv.onDestroy();
    }
}
