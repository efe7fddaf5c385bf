/*
 * Camera viewfinder that shows a portrait preview with a scan frame and a shutter, and delivers
 * the part of the photo that lies inside the frame. The camera opens when the view is built, and
 * the preview starts when the surface is created. Each layout pass picks a picture size that
 * matches the view's shape and requests focus, and destroying the surface releases the camera. The
 * shutter takes a JPEG, rotates it upright, crops it to the frame scaled into picture pixels,
 * hands it to the CallBack and hides the view. Touching the preview requests focus again.
 */
package com.belralia.oms.ui.szx.module.serial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.PLog;
import com.belralia.oms.ui.szx.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ScanView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback, View.OnTouchListener {
    private SurfaceView mSurfaceView;
    private SurfaceHolder mHolder;
    private Camera mCamera;
    private ImageView ivScan;
    private ImageView ivShutter;

    public ScanView(@NonNull Context context) {
        this(context, null);
    }

    public ScanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives the cropped bitmap. When it is unset, the photo is still taken and the view is
     * still hidden.
     */
    private CallBack callBack;

    /**
     * Focuses without a touch, and onLayout calls it after each parameter update.
     */
    public void autoFocus() {
        autoFocus(mSurfaceView, 0, 0);
    }

    public void init() {
        inflate(getContext(), R.layout.view_surface_scan, this);
        mSurfaceView = findViewById(R.id.surface);
        ivScan = findViewById(R.id.iv_scan);
        ivShutter = findViewById(R.id.iv_shutter);
        // Camera.open() opens the first back-facing camera and returns null if there is none. The
        // camera is held from construction until surfaceDestroyed releases it; surfaceCreated
        // opens it again.
        mCamera = Camera.open();
        // A 90-degree turn shows the landscape sensor as a portrait preview, so the crop and focus
        // code swap axes to match.
        mCamera.setDisplayOrientation(90);
        mHolder = mSurfaceView.getHolder();
        mHolder.addCallback(this);
        ivShutter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The third argument is the JPEG callback, so bytes holds a compressed JPEG that
                // BitmapFactory decodes. No shutter or raw callback is requested.
                mCamera.takePicture(null, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] bytes, Camera camera) {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        Bitmap rotated = BitmapUtils.rotateBitmapByDegree(bitmap, 90);
                        int width = mSurfaceView.getWidth();
                        int height = mSurfaceView.getHeight();
                        int pictureWidth = mCamera.getParameters().getPictureSize().width;
                        int pictureHeight = mCamera.getParameters().getPictureSize().height;
                        // The picture is rotated by 90 degrees, so the frame's x maps onto the picture height
                        int left = clamp((int) (ivScan.getLeft() / (float) width * pictureHeight), 0, pictureHeight - 1);
                        int top = clamp((int) (ivScan.getTop() / (float) height * pictureWidth), 0, pictureWidth - 1);
                        int right = clamp((int) (ivScan.getRight() / (float) width * pictureHeight), 0, pictureHeight - 1);
                        int bottom = clamp((int) (ivScan.getBottom() / (float) height * pictureWidth), 0, pictureWidth - 1);
                        // Example: with a 1080x1920 surface, a 4000x3000 picture and a frame at
                        // left 140, top 600, right 940, bottom 1000, the crop runs from x 388 to
                        // 2611 and from y 1250 to 2083, which gives 2223x833 pixels. createBitmap
                        // throws if either span is zero.
                        Bitmap result = Bitmap.createBitmap(rotated, left, top, right - left, bottom - top);
                        if (callBack != null) {
                            callBack.success(result);
                        }
                        // GONE also hides the SurfaceView, which destroys its surface, so
                        // surfaceDestroyed releases the camera.
                        setVisibility(GONE);
                    }
                });
            }
        });
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Between surfaceDestroyed and surfaceCreated there is no camera; surfaceCreated lays the
        // view out again once it has opened one.
        if (mCamera == null) {
            return;
        }
        // The parameters are read, changed and written back on every layout pass. Only the picture
        // size changes, and the log lines show the preview size next to it.
        Parameters parameters = mCamera.getParameters();
        setBestSize(parameters);
        mCamera.setParameters(parameters);

        PLog.e("preview sizes: " + parameters.getPreviewSize().width + "   " + parameters.getPreviewSize().height);
        PLog.e("picture sizes: " + parameters.getPictureSize().width + "   " + parameters.getPictureSize().height);
        mSurfaceView.setOnTouchListener(this);
        autoFocus();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    /**
     * Picks the supported picture size whose width/height is closest to the surface's
     * height/width, which matches a landscape sensor to a portrait view. Sizes are sorted largest
     * first and only a strictly smaller difference replaces the choice, so the largest size wins
     * among equal ratios. Example: a 1080x1920 surface gives 1.78, so 1920x1080 (difference 0)
     * beats 4000x3000 (difference 0.44).
     */
    private void setBestSize(Parameters parameters) {
        int width = mSurfaceView.getWidth();
        int height = mSurfaceView.getHeight();
        float ratio = (float) height / width;
        List<Camera.Size> sizes = new ArrayList<>(parameters.getSupportedPictureSizes());
        Collections.sort(sizes, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size o1, Camera.Size o2) {
                int size1 = o1.height * o1.width;
                int size2 = o2.height * o2.width;
                if (size2 < size1)
                    return -1;
                if (size2 > size1)
                    return 1;
                return 0;
            }
        });
        float diff = Integer.MAX_VALUE;
        Camera.Size finalSize = null;
        for (Camera.Size size : sizes) {
            float newRatio = (float) size.width / size.height;
            float newDiff = Math.abs(newRatio - ratio);
            if (newDiff < diff) {
                finalSize = size;
                diff = newDiff;
            }
        }
        if (finalSize != null)
            parameters.setPictureSize(finalSize.width, finalSize.height);
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mCamera == null) {
            mCamera = Camera.open();
            mCamera.setDisplayOrientation(90);
            requestLayout();
        }
        // Preview errors are printed and not rethrown, which leaves the view without a preview.
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {


    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The callback is cleared and the preview stopped before release, so no frame reaches a
        // released camera. The camera is opened in init() and again in surfaceCreated.
        mCamera.setPreviewCallback(null);
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_DOWN starts focusing. Returning true consumes the whole gesture.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            autoFocus(view, motionEvent.getX(), motionEvent.getY());
        }
        return true;
    }

    private void autoFocus(View view, float x, float y) {
        Rect focusRect = calculateFocusArea(x, y, view.getWidth(), view.getHeight());
        Parameters parameters = mCamera.getParameters();
        // Focus areas are set only when the camera supports at least one. The weight of 1000 is
        // the highest that Camera.Area allows.
        if (parameters.getMaxNumFocusAreas() > 0) {
            List<Camera.Area> areas = new ArrayList<>();
            areas.add(new Camera.Area(focusRect, 1000));
            parameters.setFocusAreas(areas);
        }
        // setZoom takes an index into the camera's zoom ratios, not a magnification factor.
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);//近范围
        parameters.setZoom(2);
        // If setParameters rejects a value, such as a focus mode the camera lacks, the exception
        // is logged and autoFocus is skipped, because both calls are in the same try.
        try {
            mCamera.setParameters(parameters);
            mCamera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    PLog.e("onAutoFocus:" + success);
                }
            });
        } catch (Exception e) {
            PLog.e(e.toString());
        }
    }

    /**
     * Maps view coordinates to preview pixels with the axes swapped. The touch rectangle is only
     * logged. The returned rectangle is the scan frame widened by focusH above and below, whatever
     * point was touched, in the -1000..1000 space of Camera.Area.
     */
    private Rect calculateFocusArea(float x, float y, int width, int height) {
        int previewWidth = mCamera.getParameters().getPreviewSize().width;
        int previewHeight = mCamera.getParameters().getPreviewSize().height;
        int focusW = 100;
        int focusH = 100;
        int focusX1 = clamp((int) (x / (float) width * previewHeight) - focusW, 0, previewHeight - 1);
        int focusY1 = clamp((int) (y / (float) height * previewWidth) - focusH, 0, previewWidth - 1);
        int focusX2 = clamp((int) (x / (float) width * previewHeight) + focusW, 0, previewHeight - 1);
        int focusY2 = clamp((int) (y / (float) height * previewWidth) + focusH, 0, previewWidth - 1);
        PLog.e(String.format("点击区域：left = %s,top = %s,right = %s,bottom = %s", focusX1, focusY1, focusX2, focusY2));
        // Example: a 1920x1080 preview and a 1080x1920 surface with the frame at 140, 600, 940,
        // 1000 give left 140, top 500, right 940 and bottom 1100. These map to Rect(-480, -740,
        // 145, 741).
        int left = clamp((int) (ivScan.getLeft() / (float) width * previewHeight), 0, previewHeight - 1);
        int top = clamp((int) (ivScan.getTop() / (float) height * previewWidth) - focusH, 0, previewWidth - 1);
        int right = clamp((int) (ivScan.getRight() / (float) width * previewHeight), 0, previewHeight - 1);
        int bottom = clamp((int) (ivScan.getBottom() / (float) height * previewWidth) + focusH, 0, previewWidth - 1);
        PLog.e(String.format("框中区域：left = %s,top = %s,right = %s,bottom = %s", left, top, right, bottom));
        // Camera.Area runs from -1000 to 1000 over the sensor's own landscape frame, which
        // setDisplayOrientation(90) does not turn: the view's y runs along the sensor's x, and the
        // view's x along the sensor's y reversed.
        return new Rect(top * 2000 / previewWidth - 1000, 1000 - right * 2000 / previewHeight,
                bottom * 2000 / previewWidth - 1000, 1000 - left * 2000 / previewHeight);
    }

    /**
     * Both bounds are inclusive, and max is checked first.
     */
    private int clamp(int x, int min, int max) {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }

    /**
     * success is called from the picture callback, just before the view is hidden.
     */
    public interface CallBack {
        void success(Bitmap bitmap);
    }
}
