/*
 * Static entry points that build or take an ActCallBack and ask for location, camera, storage or
 * microphone permission with an explanation text. The location path hands the grant result to
 * LocationManager whether permission was given or not. The camera path, once granted, starts the
 * capture intent with a new JPEG file as its output.
 */
package com.belralia.oms.ui.szx.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.belralia.oms.ui.szx.utils.FileUtils;
import com.belralia.oms.ui.szx.utils.UriUtils;
import com.belralia.oms.utils.LocationManager;

import java.io.File;

public class PermissionHelper {
    /**
     * Same request as the plain overload but with isShowDialog true, which is passed on to
     * LocationManager; both use an empty description prefix.
     */
    public static void requestLocationPermissionWithDialog(Activity mActivity, LocationManager.MyLocationListener locationListener) {
        requestLocationPermission(true, "", mActivity, locationListener);
    }

    public static void requestLocationPermission(Activity mActivity, LocationManager.MyLocationListener locationListener) {
        requestLocationPermission(false, "", mActivity, locationListener);
    }

    /**
     * From Android 10 (Q), background location is a separate permission, so it joins the set
     * there; otherwise both branches are identical. The description is a prefix, and a null one is
     * printed as "null".
     */
    public static void requestLocationPermission(final boolean isShowDialog, CharSequence requestDescription, final Activity mActivity, final LocationManager.MyLocationListener locationListener) {
        ActCallBack actCallBack = new ActCallBack(mActivity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            actCallBack.requestPermissions(
                    requestDescription + "需要当前位置信息，请授权\n《定位权限》",
                    new ActCallBack.CallBackPermission() {

                        @Override
                        public void onRequestPermissionsResult(String[] permissions, int[] grantResults, boolean isGranted, String DesText, Context context) {
                            super.onRequestPermissionsResult(permissions, grantResults, isGranted, DesText, context);
                            // Runs on both grant and denial. super first offers the settings
                            // dialog on a denial, then location starts with isGranted passed
                            // through. The empty onGranted adds no work on a grant.
                            new LocationManager(mActivity).location(locationListener, true, true, isGranted, isShowDialog);
                        }

                        @Override
                        public void onGranted() {

                        }
                    }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        } else {
            actCallBack.requestPermissions(
                    requestDescription + "需要当前位置信息，请授权\n《定位权限》",
                    new ActCallBack.CallBackPermission() {

                        @Override
                        public void onRequestPermissionsResult(String[] permissions, int[] grantResults, boolean isGranted, String DesText, Context context) {
                            super.onRequestPermissionsResult(permissions, grantResults, isGranted, DesText, context);
                            new LocationManager(mActivity).location(locationListener, true, true, isGranted, isShowDialog);
                        }

                        @Override
                        public void onGranted() {

                        }
                    }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    public static void requestCameraPermission(final Activity mActivity, final ActCallBack.CallBack callBack) {
        final ActCallBack actCallBack = new ActCallBack(mActivity);
        // An empty description is passed, so the pre-request confirm dialog gets false as its
        // first argument.
        actCallBack.requestPermissions("", new ActCallBack.CallBackPermission() {
            @Override
            public void onGranted() {
                File imgCameraFile = FileUtils.createJpg();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri imgUri = UriUtils.getUri(intent, imgCameraFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
                // Stored on callBack before launch so its onActResultOK can read the photo written
                // to imgUri.
                callBack.setImgCameraFile(imgCameraFile);
                actCallBack.startActivityForResult(intent, callBack);
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * The caller supplies the ActCallBack, so several requests can share one fragment-backed
     * helper.
     */
    public static void requestStoragePermission(String requestDescription, ActCallBack actCallBack, ActCallBack.CallBackPermission callBackPermission) {
        actCallBack.requestPermissions(requestDescription + "需要获取\n《读取手机储存权限》", callBackPermission, Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    public static void requestMicPermission(String requestDescription, ActCallBack actCallBack, ActCallBack.CallBackPermission callBackPermission) {
        // Appending "" turns a null description into the string "null" instead of passing null on.
        actCallBack.requestPermissions(requestDescription+"", callBackPermission, Manifest.permission.RECORD_AUDIO);
    }
}
