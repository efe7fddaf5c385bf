/*
 * Connects PermissionAct's annotated view fields to the views in its layout and routes each row's
 * clicks to PermissionAct.onClick. The constructor looks up each icon and row by id, keeps the row
 * views in private fields and gives each one a debounced click listener. unbind() later nulls the
 * activity's fields and removes those listeners. It may run only once per binding object.
 */
package com.belralia.oms.ui.szx.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;

public class PermissionAct_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null after unbind, which is how a second unbind is detected.
     */
    private PermissionAct target;

    @UiThread
    public PermissionAct_ViewBinding(PermissionAct target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PermissionAct_ViewBinding(final PermissionAct target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted field name appears in that error message.
        target.ivBattery = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'ivBattery'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_battery, "field 'llBattery' and method 'onClick'");
        target.llBattery = Utils.castView(view, R.id.ll_battery, "field 'llBattery'", LinearLayout.class);
        // Kept so that unbind can later remove this row's click listener.
        batteryClickView = view;
        // The debouncing listener drops repeated taps that come in quick succession, then passes
        // the row view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivGps = Utils.findRequiredViewAsType(source, R.id.iv_gps, "field 'ivGps'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_gps, "field 'llGps' and method 'onClick'");
        target.llGps = Utils.castView(view, R.id.ll_gps, "field 'llGps'", LinearLayout.class);
        gpsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onClick'");
        target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
        locationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_camera, "field 'llCamera' and method 'onClick'");
        target.llCamera = Utils.castView(view, R.id.ll_camera, "field 'llCamera'", LinearLayout.class);
        cameraClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivStorage = Utils.findRequiredViewAsType(source, R.id.iv_storage, "field 'ivStorage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_storage, "field 'llStorage' and method 'onClick'");
        target.llStorage = Utils.castView(view, R.id.ll_storage, "field 'llStorage'", LinearLayout.class);
        storageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PermissionAct target = this.target;
        // A second unbind fails here instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBattery = null;
        target.llBattery = null;
        target.ivGps = null;
        target.llGps = null;
        target.ivLocation = null;
        target.llLocation = null;
        target.ivCamera = null;
        target.llCamera = null;
        target.ivStorage = null;
        target.llStorage = null;

        // Each listener captures target, so removing the listeners stops the views from keeping
        // the activity reachable.
        batteryClickView.setOnClickListener(null);
        batteryClickView = null;
        gpsClickView.setOnClickListener(null);
        gpsClickView = null;
        locationClickView.setOnClickListener(null);
        locationClickView = null;
        cameraClickView.setOnClickListener(null);
        cameraClickView = null;
        storageClickView.setOnClickListener(null);
        storageClickView = null;
    }

    /**
     * Row views whose click listeners unbind must clear; all are set in the constructor.
     */
    private View batteryClickView;
    private View gpsClickView;
    private View locationClickView;
    private View cameraClickView;
    private View storageClickView;
}
