/*
 * Shows, one row each, whether battery-optimization exemption, GPS, location, camera and storage
 * access are in place, and sends the user to grant whichever is missing. init() sets each row's
 * icon to ic_distribution_entry_7 when its check passes and ic_distribution_entry_6 otherwise. It
 * runs on every onResume, so the icons catch up after the user comes back from a settings screen
 * or permission dialog. A row click either opens a system settings page or requests the matching
 * runtime permissions.
 */
package com.belralia.oms.ui.szx.module;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.utils.PhoneUtils;

public class PermissionAct extends BaseAct {
    @BindView(R.id.iv_battery)
    ImageView ivBattery;
    @BindView(R.id.ll_battery)
    LinearLayout llBattery;
    @BindView(R.id.iv_gps)
    ImageView ivGps;
    @BindView(R.id.ll_gps)
    LinearLayout llGps;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.ll_camera)
    LinearLayout llCamera;
    @BindView(R.id.iv_storage)
    ImageView ivStorage;
    @BindView(R.id.ll_storage)
    LinearLayout llStorage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecking on each resume, not once in onCreate, is what updates the icons after a
        // settings page or permission dialog closes. onRequestPermissionsResult does not refresh
        // them.
        init();
    }

    private void init() {
        // isIgnoringBatteryOptimizations exists only from API 23, so on older devices the battery
        // icon keeps its layout default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            boolean isIgnoring = powerManager.isIgnoringBatteryOptimizations(this.getPackageName());
            ivBattery.setImageResource(isIgnoring ? R.mipmap.ic_distribution_entry_7 : R.mipmap.ic_distribution_entry_6);
        }
        ivGps.setImageResource(PhoneUtils.isOpenGPS(mActivity) ? R.mipmap.ic_distribution_entry_7 : R.mipmap.ic_distribution_entry_6);
        // Passes only when both coarse and fine location are granted; either one alone shows the
        // not-granted icon.
        ivLocation.setImageResource((ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                ? R.mipmap.ic_distribution_entry_7 : R.mipmap.ic_distribution_entry_6);
        ivCamera.setImageResource(ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ? R.mipmap.ic_distribution_entry_7 : R.mipmap.ic_distribution_entry_6);
        // Likewise needs both read and write storage granted.
        ivStorage.setImageResource((ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                ? R.mipmap.ic_distribution_entry_7 : R.mipmap.ic_distribution_entry_6);
    }

    @Override
    @OnClick({R.id.ll_battery, R.id.ll_location, R.id.ll_gps, R.id.ll_camera, R.id.ll_storage})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.ll_battery:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Opens the system prompt that asks to exempt this package, named by the
                    // package: URI, from battery optimization. Below API 23 the click does
                    // nothing.
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                }
                break;
            case R.id.ll_gps:
                // GPS is a system setting rather than a runtime permission, so this opens the
                // location settings page.
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                break;
            case R.id.ll_location:
                // Below Android 11, background location is requested as well, but the icon checks
                // only coarse and fine location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 1);
                }
                break;
            case R.id.ll_camera:
                // Request codes 1 (location), 2 (camera) and 3 (storage) tell the requests apart,
                // though onRequestPermissionsResult only passes the results on to its superclass.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
                break;
            case R.id.ll_storage:
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    protected int getContentView() {
        return R.layout.act_permission;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "权限查询";
    }
}
