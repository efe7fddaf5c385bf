package com.belralia.oms.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.belralia.oms.bean.MapModel;
import com.belralia.oms.ui.szx.utils.ViewHelper;

/**
 * Gets the current position through the AMap location client and hands it to a listener as a
 * MapModel.
 */
public class LocationManager {

    private final Context context;
    private AMapLocationClient locationClient;
    private ProgressDialog progressDialog;

    /**
     * Callback of one location request. onLocation gets every fix; onLocationComplete follows it
     * once the request is over. A failure gets both onLocationFailure methods.
     */
    public abstract static class MyLocationListener {
        public abstract void onLocation(MapModel mapModel);

        public void onLocationComplete(MapModel mapModel) {
        }

        public void onLocationFailure() {
        }

        public void onLocationFailure(String msg) {
        }
    }

    public LocationManager(Context context) {
        this.context = context;
    }

    /**
     * One fix, with its address, no dialog.
     */
    public void location(MyLocationListener listener) {
        location(listener, true, true, true, false);
    }

    /**
     * @param isOnceLocation one fix, then the client stops; otherwise fixes keep coming until destory()
     * @param isNeedAddress  a fix without an address counts as a failure
     * @param isGranted      whether the location permission was granted
     * @param isShowDialog   a waiting dialog while locating, and a message dialog on failure
     */
    public void location(final MyLocationListener listener, final boolean isOnceLocation, final boolean isNeedAddress,
                         boolean isGranted, final boolean isShowDialog) {
        if (!isGranted) {
            failure(listener, "未获得定位权限，请在设置中打开定位权限", isShowDialog);
            return;
        }
        destory();
        if (isShowDialog && context instanceof Activity) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("正在定位，请稍候...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        locationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(isOnceLocation);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                dismissDialog();
                if (aMapLocation == null) {
                    failure(listener, "定位失败", isShowDialog);
                    return;
                }
                if (aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                    failure(listener, "定位失败：" + aMapLocation.getErrorInfo(), isShowDialog);
                    return;
                }
                if (isNeedAddress && TextUtils.isEmpty(aMapLocation.getAddress())) {
                    failure(listener, "定位失败：未获取到地址", isShowDialog);
                    return;
                }
                MapModel mapModel = new MapModel();
                mapModel.setLatitude(aMapLocation.getLatitude() + "");
                mapModel.setLongitude(aMapLocation.getLongitude() + "");
                String address = aMapLocation.getAddress() == null ? "" : aMapLocation.getAddress();
                mapModel.setAddressName(address);
                mapModel.setAddressDetails(address);
                mapModel.setCompany(address);
                listener.onLocation(mapModel);
                if (isOnceLocation) {
                    destory();
                }
                listener.onLocationComplete(mapModel);
            }
        });
        locationClient.startLocation();
    }

    private void failure(MyLocationListener listener, String msg, boolean isShowDialog) {
        dismissDialog();
        if (isShowDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
            ViewHelper.showMsgDialog(msg, (Activity) context);
        }
        listener.onLocationFailure(msg);
        listener.onLocationFailure();
    }

    private void dismissDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * Stops locating and releases the client.
     */
    public void destory() {
        dismissDialog();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }
}
