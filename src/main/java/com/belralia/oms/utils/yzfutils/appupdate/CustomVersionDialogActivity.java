/*
 * Fills the library's update dialog from the server answer and draws it with its own AlertDialog.
 * The three static flags are shared state. Callers set the mode and the force flag before the
 * check opens this activity, and the download flag marks a download started from here until the
 * activity is destroyed. onCreate reads the answer twice: through Gson for the version code, and
 * as a JSONObject for the download address in result.Url.
 */
package com.belralia.oms.utils.yzfutils.appupdate;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.allenliu.versionchecklib.core.AllenChecker;
import com.allenliu.versionchecklib.core.VersionDialogActivity;
import com.belralia.oms.bean.CheckVersionBean;
import com.belralia.oms.ui.szx.utils.AppUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * The update dialog opened by the version check with the update server's answer.
 * customVersionDialogIndex 1: the installed version is current (a check the user asked for);
 * 2: a newer version exists. With isForceUpdate the dialog has no cancel and can't be dismissed.
 */
public class CustomVersionDialogActivity extends VersionDialogActivity {

    /**
     * Any value but 1 selects the new-version title, message and button texts.
     */
    public static int customVersionDialogIndex = 2;
    public static boolean isCustomDownloading = false;
    public static boolean isForceUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base dialog reads its title, message and download address from the intent.
        Intent intent = getIntent();
        String result = intent.getStringExtra(AllenChecker.RESULT_KEY);
        CheckVersionBean.CheckVersion version = null;
        String downloadUrl = null;
        // Any parse failure is logged and leaves version and downloadUrl null. The message then
        // drops the version line, and the download address extra is null.
        try {
            CheckVersionBean bean = new Gson().fromJson(result, CheckVersionBean.class);
            if (bean != null) {
                version = bean.getResult();
            }
            JSONObject object = new JSONObject(result).optJSONObject("result");
            if (object != null) {
                downloadUrl = object.optString("Url", null);
            }
        } catch (Exception e) {
            Log.e("版本更新", "answer not understood: " + result, e);
        }
        if (customVersionDialogIndex == 1) {
            intent.putExtra("title", "当前已是最新版本");
            intent.putExtra("updateMsg", "当前版本：" + AppUtils.getAppVersionName() + "，是否重新下载安装？");
        } else {
            intent.putExtra("title", "发现新版本");
            intent.putExtra("updateMsg", (version != null ? "新版本号：" + version.Code + "\n" : "")
                    + (isForceUpdate ? "此版本为必须更新版本，请更新后使用。" : "是否立即更新？"));
        }
        intent.putExtra("downloadUrl", downloadUrl);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void showVersionDialog() {
        // The dialog is not cancelable, so only a button closes it, even when the update is not
        // forced. The positive button always starts the download.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getVersionTitle())
                .setMessage(getVersionUpdateMsg())
                .setCancelable(false)
                .setPositiveButton(customVersionDialogIndex == 1 ? "重新下载" : "立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isCustomDownloading = true;
                        dealAPK();
                    }
                });
        // With a forced update there is no cancel button, so downloading is the only choice.
        if (!isForceUpdate) {
            builder.setNegativeButton(customVersionDialogIndex == 1 ? "取消" : "以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        }
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // A forced update can't be left with the back key.
        if (!isForceUpdate) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The flag is static, so without this reset it would outlive the dialog.
        isCustomDownloading = false;
        super.onDestroy();
    }
}
