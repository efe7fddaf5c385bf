/*
 * Checks a server for a newer app build and starts the download-and-install flow.
 * checkVersionUpdate fetches a CheckVersionBean asynchronously and, depending on the version code,
 * the must-update flag and whether the user asked, calls updateApp. updateApp sets static fields
 * on CustomVersionDialogActivity, configures VersionParams with DemoService and the download path,
 * and hands them to AllenChecker.
 */
package com.belralia.oms.utils.yzfutils.appupdate;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.allenliu.versionchecklib.core.AllenChecker;
import com.allenliu.versionchecklib.core.VersionDialogActivity;
import com.allenliu.versionchecklib.core.VersionParams;
import com.belralia.oms.R;
import com.belralia.oms.base.XiubaApplication;
import com.belralia.oms.bean.CheckVersionBean;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.ui.szx.utils.FileUtils;
import com.belralia.oms.ui.szx.utils.AppUtils;
import com.smart.library.okhttp.OkHttpClientManager;
import com.squareup.okhttp.Request;

public class AppUpdateUtil {

	/**
	 * Built once when the class loads, with the App_update_type string resource as the _type
	 * parameter, so XiubaApplication.getInstance() must already return the application at that
	 * moment.
	 */
	public static String DOWNLOAD_URL = "http://update.example:8821/AppUpdate?_type=" + XiubaApplication.getInstance().getString(R.string.App_update_type);


	/**
	 * 更新APP
	 * @param context
	 * @param isForceUpdate
	 * @param customVersionDialogIndex
	 */
	public static void updateApp(Context context,boolean isForceUpdate,int customVersionDialogIndex){

		// Install permission is only checked on API 23 and above, and only requested when the
		// context is an Activity; the request does not wait for an answer, so the check below
		// starts either way.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			int installPermission = ContextCompat.checkSelfPermission(context.getApplicationContext(),
					Manifest.permission.REQUEST_INSTALL_PACKAGES);
			if (installPermission != PackageManager.PERMISSION_GRANTED && context instanceof Activity){
				int REQUEST_CODE_CONTACT = 5;
				ActivityCompat.requestPermissions((Activity)context, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, REQUEST_CODE_CONTACT);
			}
		}

		VersionParams.Builder builder = new VersionParams.Builder().setRequestUrl(DOWNLOAD_URL)
				.setService(DemoService.class);
		// Stopping the service first means one left from an earlier call is not still running when
		// startVersionCheck starts it again.
		context.stopService(new Intent(context, DemoService.class));//先停止服务
		// These static fields are assigned before startVersionCheck so they hold this call's
		// values; the class given in the last setCustomDownloadActivityClass call is
		// CustomVersionDialogActivity.
		CustomVersionDialogActivity.customVersionDialogIndex = customVersionDialogIndex;
		builder.setCustomDownloadActivityClass(CustomVersionDialogActivity.class);
		CustomVersionDialogActivity.isCustomDownloading = false;
		builder.setCustomDownloadActivityClass(VersionDialogActivity.class);
		CustomVersionDialogActivity.isForceUpdate = isForceUpdate;
		builder.setCustomDownloadActivityClass(CustomVersionDialogActivity.class);
		builder.setForceRedownload(true);

		builder.setShowNotification(false);
		builder.setShowDownloadingDialog(true);
		builder.setDownloadAPKPath(FileUtils.getFilePath());

		AllenChecker.startVersionCheck(context, builder.build());
	}


	/**
	 * 检测APP版本是否需要更新
	 * @param mContext
	 * @param isUserCheck 是否用户手动更新
	 */
	public static void checkVersionUpdate(final Context mContext, final boolean isUserCheck) {
		Log.e("检测更新", DOWNLOAD_URL);
		// Runs asynchronously; on a network or parse error only the stack trace is printed and the
		// user sees nothing.
		OkHttpClientManager.getAsyn(DOWNLOAD_URL, new OkHttpClientManager.ResultCallback<CheckVersionBean>() {
			@Override
			public void onError(Request request, Exception e) {
				e.printStackTrace();
			}

			@Override
			public void onResponse(CheckVersionBean response) {
				if (response.getSuccess().equals("1")) {
					CheckVersionBean.CheckVersion data = response.getResult();
					int IsMust = data.IsMust;
					// Example: installed code 10, server Code 12 and IsMust 1 give
					// updateApp(mContext, true, 2); any IsMust other than 1 gives a non-forced
					// update.
					if (AppUtils.getAppVersionCode() < data.Code) {
						if (IsMust==1) {
                            updateApp(mContext, true, 2);
						} else {
                            updateApp(mContext, false, 2);
						}
					} else {
						// With no newer build, a dialog appears only for a manual check when
						// isAppStoreCheck is 0; automatic checks stay silent.
						if (isUserCheck && data.isAppStoreCheck==0) {
                            updateApp(mContext, false, 1);
						}
					}
				} else {
					ToastManager.show(response.getMessage());
				}
			}

		});
	}

}
