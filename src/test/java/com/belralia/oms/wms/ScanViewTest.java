package com.belralia.oms.wms;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.module.serial.ScanView;
import com.belralia.oms.ui.szx.module.serial.ScanViewAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bottle-code screen (ScanViewAct, which no menu code opens) and its camera view.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanViewTest {

    // The screen goes to the background and comes back: the preview's surface is destroyed, the view is laid out,
    // and the surface is created again; the preview then runs again, on a camera that is open
    @Test
    public void previewRunsAgainWhenTheSurfaceComesBack() throws Exception {
        ScanViewAct act = Robolectric.buildActivity(ScanViewAct.class).setup().get();
        ScanView scanView = act.findViewById(R.id.scan_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) scanView.findViewById(R.id.surface)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
        scanView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        scanView.layout(0, 0, 1080, 1920);
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }

        // the camera the view holds (the device's; no other way leads to it)
        Field field = ScanView.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        ShadowCamera camera = shadowOf((Camera) field.get(scanView));
        assertFalse(camera.isReleased());
        assertTrue(camera.isPreviewing());
    }
}
