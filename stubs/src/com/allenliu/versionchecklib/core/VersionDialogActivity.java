// Stand-in for checkVersionLib v1 com.allenliu.versionchecklib.core (not served): base activity that asks whether to update and downloads the APK with OkHttp 2.
package com.allenliu.versionchecklib.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Extras: VERSION_PARAMS_KEY (VersionParams), "result" (the check's response), and the dialog's
 * "title", "updateMsg" and "downloadUrl".
 */
public class VersionDialogActivity extends Activity {

    private VersionParams versionParams;
    private String title;
    private String updateMsg;
    private String downloadUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        versionParams = (VersionParams) intent.getSerializableExtra(AllenChecker.VERSION_PARAMS_KEY);
        title = intent.getStringExtra("title");
        updateMsg = intent.getStringExtra("updateMsg");
        downloadUrl = intent.getStringExtra("downloadUrl");
        showVersionDialog();
    }

    public VersionParams getVersionParams() {
        return versionParams;
    }

    public String getVersionTitle() {
        return title;
    }

    public String getVersionUpdateMsg() {
        return updateMsg;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    protected void showVersionDialog() {
        new AlertDialog.Builder(this)
                .setTitle(title != null ? title : "发现新版本")
                .setMessage(updateMsg != null ? updateMsg : "")
                .setCancelable(false)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dealAPK();
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    /** Downloads downloadUrl into the params' APK folder, then asks the system to install it. */
    protected void dealAPK() {
        if (downloadUrl == null || downloadUrl.length() == 0) {
            Toast.makeText(this, "没有下载地址", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        String dir = versionParams != null && versionParams.getDownloadAPKPath() != null
                ? versionParams.getDownloadAPKPath() : getExternalCacheDir() + "/";
        final File apk = new File(dir, "update.apk");
        final Handler main = new Handler(Looper.getMainLooper());
        // This stub reads neither showDownloadingDialog nor showNotification, so the download
        // shows no progress dialog or notification. checkVersionLib shows them when those options
        // are set.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                try {
                    if (apk.exists() && versionParams != null && versionParams.isForceRedownload()) {
                        apk.delete();
                    }
                    if (!apk.exists()) {
                        apk.getParentFile().mkdirs();
                        Response response = new OkHttpClient().newCall(new Request.Builder().url(downloadUrl).build()).execute();
                        if (response.isSuccessful()) {
                            InputStream in = response.body().byteStream();
                            OutputStream out = new FileOutputStream(apk);
                            byte[] buf = new byte[8192];
                            int n;
                            while ((n = in.read(buf)) != -1) {
                                out.write(buf, 0, n);
                            }
                            out.close();
                            in.close();
                        }
                    }
                    ok = apk.exists();
                } catch (Exception e) {
                    apk.delete();
                }
                final boolean downloaded = ok;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (downloaded) {
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(install);
                        } else {
                            Toast.makeText(VersionDialogActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }
                });
            }
        }).start();
    }
}
