/*
 * Sends startActivityForResult calls and runtime permission requests through a headless
 * ActCallBackFra fragment attached to the given Activity, so results reach the CallBack or
 * CallBackPermission objects passed in. The constructor finds or adds that fragment once, and
 * later calls delegate to it. A confirm dialog comes before any request that still lacks a
 * permission. After a denial, the permission callback can send the user to the app's settings
 * page.
 */
package com.belralia.oms.ui.szx.helper;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import com.belralia.oms.ui.szx.utils.AppUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;

import java.io.File;

/**
 * 发起请求，或处理回调
 */

public class ActCallBack {

    /**
     * Looked up by tag, so every ActCallBack built on the same Activity reuses one fragment.
     */
    private final ActCallBackFra actCallBackFra;
    private final Activity mActivity;
    public static final int REQUEST_CODE = 1592;
    public static final int REQUEST_CODE_PERMISSIONS = 1593;
    private static final String TAG = "ActCallBack";

    /**
     * With a null activity no fragment is attached and this field stays null.
     */
    public ActCallBack(Activity activity) {
        mActivity = activity;
        if (mActivity == null) {
            actCallBackFra = null;
        } else {
            actCallBackFra = getFra(mActivity);
        }
    }

    private ActCallBackFra getFra(Activity activity) {
        ActCallBackFra actCallBackFra = (ActCallBackFra) activity.getFragmentManager()
                .findFragmentByTag(ActCallBack.class.getSimpleName());
        boolean isNewInstance = actCallBackFra == null;
        if (isNewInstance) {
            actCallBackFra = new ActCallBackFra();
            FragmentManager mFragmentManager = activity.getFragmentManager();
            mFragmentManager
                    .beginTransaction()
                    .add(actCallBackFra, ActCallBack.class.getSimpleName())
                    .commitAllowingStateLoss();
            // Runs the add at once so the fragment is attached before its first use right after
            // construction. commitAllowingStateLoss lets the add go through even after the
            // Activity saved its state.
            mFragmentManager.executePendingTransactions();
        }
        return actCallBackFra;
    }

    public void startActivityForResult(Intent intent, CallBack callBack) {
        actCallBackFra.startActivityForResult(intent, REQUEST_CODE, callBack);
    }

    /**
     * Checks the permissions in order. At the first one not yet granted, it shows a confirm dialog
     * and returns, and only confirming that dialog requests the whole set. If all are granted, or
     * the list is empty, the request goes straight to the fragment.
     */
    public void requestPermissions(final String requestPermissionsDes, final CallBackPermission callBackPermission
            , final String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                ViewHelper.showConfirmDialog(!TextUtils.isEmpty(requestPermissionsDes), requestPermissionsDes,
                        mActivity, new ViewHelper.SimpleConfirmListener() {
                            @Override
                            public void confirm(TextView textView) {
                                actCallBackFra.requestPermissions(permissions, callBackPermission, requestPermissionsDes);
                            }
                        });
                return;
            }
        }
        actCallBackFra.requestPermissions(permissions, callBackPermission, requestPermissionsDes);
    }

    private boolean isGranted(String permission) {
        // Runtime permissions start at API 23 (M), so below it every permission counts as granted
        // and the fragment is not asked.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || actCallBackFra.isGranted(permission);
    }

    public static abstract class CallBack {
        /**
         * Holds the file a camera intent is told to write to, so onActResultOK can find the photo
         * there.
         */
        private File imgCameraFile;

        public File getImgCameraFile() {
            return imgCameraFile;
        }

        public void setImgCameraFile(File imgCameraFile) {
            this.imgCameraFile = imgCameraFile;
        }

        /**
         * Only RESULT_OK reaches onActResultOK; a cancel or any other code is dropped.
         */
        public void onActivityResult(int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                onActResultOK(data);
            }
        }

        public abstract void onActResultOK(Intent data);
    }

    public static abstract class CallBackPermission {
        public abstract void onGranted();

        /**
         * On a denial with a non-empty description, offers a dialog that opens this app's system
         * details settings page. onGranted runs only when isGranted is true.
         */
        public void onRequestPermissionsResult(String[] permissions, int[] grantResults, boolean isGranted, String DesText, final Context context) {
            if (!isGranted && !TextUtils.isEmpty(DesText)) {
                ViewHelper.showConfirmDialog(DesText + "\n" + "是否跳转到权限设置页面？", context, new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(TextView textView) {
                        Intent intent = new Intent(
                                "android.settings.APPLICATION_DETAILS_SETTINGS",
                                Uri.fromParts("package", AppUtils.getAppPackageName(), null));
                        // NEW_TASK lets startActivity work when the context is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
            }
            if (isGranted) {
                onGranted();
            }
        }
    }

}
