/*
 * Keeps one pending activity-result callback and one pending permission callback. Each is stored
 * by its request method and cleared just before it is invoked, so it runs at most once per
 * request. Results are matched against the fixed request codes from ActCallBack; a result with
 * another code, or one arriving when no callback is stored, is ignored. A new request replaces any
 * callback still waiting.
 */
package com.belralia.oms.ui.szx.helper;

import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Headless fragment behind ActCallBack: starts activities and asks for permissions, and hands the
 * results to the callbacks it was given.
 */
public class ActCallBackFra extends Fragment {

    private ActCallBack.CallBack callBack;
    private ActCallBack.CallBackPermission callBackPermission;
    private String permissionsDes;

    public void startActivityForResult(Intent intent, int requestCode, ActCallBack.CallBack callBack) {
        this.callBack = callBack;
        startActivityForResult(intent, requestCode);
    }

    public void requestPermissions(String[] permissions, ActCallBack.CallBackPermission callBackPermission, String des) {
        this.callBackPermission = callBackPermission;
        this.permissionsDes = des;
        // Below Android 6 permissions are granted at install, so the handler is called at once.
        // The new int array is filled with 0, which is PackageManager.PERMISSION_GRANTED, so the
        // callback reports every permission as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            int[] grantResults = new int[permissions.length];
            onRequestPermissionsResult(ActCallBack.REQUEST_CODE_PERMISSIONS, permissions, grantResults);
            return;
        }
        requestPermissions(permissions, ActCallBack.REQUEST_CODE_PERMISSIONS);
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActCallBack.REQUEST_CODE && callBack != null) {
            // Clearing the field before the call lets a callback that starts a new request from
            // inside its own handler keep that new callback.
            ActCallBack.CallBack current = callBack;
            callBack = null;
            current.onActivityResult(resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != ActCallBack.REQUEST_CODE_PERMISSIONS || callBackPermission == null) {
            return;
        }
        // Granted only when each permission has a result and every result is PERMISSION_GRANTED; a
        // result array shorter than the request counts as denied.
        boolean isGranted = grantResults.length == permissions.length;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
                break;
            }
        }
        ActCallBack.CallBackPermission current = callBackPermission;
        callBackPermission = null;
        current.onRequestPermissionsResult(permissions, grantResults, isGranted, permissionsDes, getActivity());
    }
}
