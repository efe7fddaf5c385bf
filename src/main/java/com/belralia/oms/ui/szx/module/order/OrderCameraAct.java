/*
 * Runs a portrait camera screen that takes several photos, saves each to storage, and returns
 * their paths appended to a list the caller sent in. The SurfaceHolder callbacks own the Camera.
 * surfaceCreated opens it, picks a preview size, sets the focus mode and starts the preview.
 * surfaceChanged records the surface size used for tap-to-focus, and surfaceDestroyed releases the
 * camera. A tap maps the touch point into camera focus coordinates and runs one autofocus. A
 * capture rotates the photo 90 degrees, saves it, optionally copies it to the gallery, and updates
 * the thumbnail and the count badge.
 */
package com.belralia.oms.ui.szx.module.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.model.ConfigModel;
import com.belralia.oms.ui.szx.utils.BitmapUtils;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.FileUtils;
import com.belralia.oms.ui.szx.view.BadgeView;
import com.belralia.oms.ui.szx.view.BestFitSurfaceView;
import com.smart.library.util.DeviceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OrderCameraAct extends BaseAct implements SurfaceHolder.Callback {

    @BindView(R.id.surfaceView)
    BestFitSurfaceView surfaceView;
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.btnCapture)
    ImageButton btnCapture;
    @BindView(R.id.btnDone)
    ImageButton btnDone;
    @BindView(R.id.bottomBar)
    LinearLayout bottomBar;
    @BindView(R.id.thumbnail)
    ImageView thumbnail;
    @BindView(R.id.focusIndicator)
    ImageView focusIndicator;
    @BindView(R.id.tv_config_gallery)
    TextView tvConfigGallery;
    /**
     * Holds at most one bitmap, the latest capture, because it is cleared before each add.
     */
    private List<Bitmap> bitmapList = new ArrayList<>();//保存图片
    /**
     * Every recorded path in capture order. It feeds the result list, the badge count and the
     * image viewer.
     */
    private List<String> pathList = new ArrayList<>();//保存图片路径，查看大图使用

    /**
     * Null before surfaceCreated and after surfaceDestroyed. handleFocus returns early in that
     * state.
     */
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    private Camera.Parameters parameters;
    private BadgeView countBadgeView;
    /**
     * Set in surfaceChanged and used as divisors when mapping a touch to focus coordinates, so a
     * tap before the first surfaceChanged divides by 0.
     */
    private int previewWidth;
    private int previewHeight;

    /**
     * Sensor sizes are landscape while the display is rotated, so each size's width/height is
     * compared with screenHeight/screenWidth. For a 1080x1920 surface the target ratio is 1.778:
     * 1920x1080 gives a difference of 0, and 1280x960 gives 0.444. sizeList must not be empty. If
     * no size passes the height limit, the first size is returned.
     */
    private Camera.Size getBestPreviewSize(List<Camera.Size> sizeList, int screenWidth, int screenHeight) {
        float screenRatio = (float)screenHeight / screenWidth;
        float minRatioDiff = Float.MAX_VALUE;
        Camera.Size bestSize = sizeList.get(0);
        // 动态计算最大可用高度（适配全面屏）
        int maxHeight = DeviceUtils.getScreenHeight() - DeviceUtils.getStatusHeight(mActivity) - DimenUtils.dp2px(120); // 保留底部按钮空间
        for(Camera.Size size : sizeList) {
            // Only sizes whose rotated height (size.width) fits within maxHeight are compared.
            if(size.width > maxHeight) continue;
            float sizeRatio = (float)size.width / size.height;
            float ratioDiff = Math.abs(sizeRatio - screenRatio);
            // The strict comparison keeps the earlier size when two sizes tie.
            if(ratioDiff < minRatioDiff) {
                minRatioDiff = ratioDiff;
                bestSize = size;
            }
        }

        return bestSize;
    }

    /**
     * Prefers continuous-picture focus, then auto focus, and otherwise leaves the mode unchanged.
     * It then applies every pending parameter.
     */
    private void setupCamera() {
        // 配置连续自动对焦
        if(parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if(parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        camera.setParameters(parameters);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Camera.open() with no argument opens the first back-facing camera.
        camera = Camera.open();
        parameters = camera.getParameters();
        // Rotating the display 90 degrees makes the landscape sensor image upright in portrait.
        camera.setDisplayOrientation(90);
        // The surface's own size, not the screen size, is what gets matched against the preview
        // ratios.
        int surfaceHolderWidth = surfaceView.getWidth();
        int surfaceHolderHeight = surfaceView.getHeight();
        //获取预览分辨率
        Camera.Size previe = getBestPreviewSize(parameters.getSupportedPreviewSizes(), surfaceHolderWidth, surfaceHolderHeight);
        //设置照片比例
        parameters.setPreviewSize(previe.width, previe.height);
        // Picture size matches the preview, when the device supports it, so the saved photo has
        // the same framing as what was shown.
        if (parameters.getSupportedPictureSizes().contains(previe)) {
            parameters.setPictureSize(previe.width, previe.height);
        }
        // Applied here so the chosen preview and picture sizes take effect before setupCamera
        // applies the parameters again with the focus mode.
        camera.setParameters(parameters);
        //由于横竖屏颠倒，修改显示比例和分辨率相同
        surfaceView.setPreviewSize(previe.height, previe.width);
        //配置自动聚焦
        setupCamera();
        //设置投影
        try {
            camera.setPreviewDisplay(surfaceHolder);
            //开始显示图像
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Capture is enabled only once preview setup has run, because btnCapture calls
        // camera.takePicture.
        btnCapture.setEnabled(true);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int width, int height) {
        // Kept for handleFocus, which scales touch coordinates by these values.
        previewWidth = width;
        previewHeight = height;
        // The preview is stopped and restarted so it renders onto the changed surface.
        camera.stopPreview();
        try {
            camera.setPreviewDisplay(surfaceHolder);
            //开始显示图像
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        //停止显示图像
        camera.stopPreview();
        //释放摄像头
        camera.release();
        // Cleared so that handleFocus ignores taps after the camera has been released.
        camera = null;
    }

    @Override
    protected int getContentView() {
        return R.layout.act_order_camera;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        // The gallery-copy toggle starts from the value saved in ConfigModel.
        tvConfigGallery.setSelected(ConfigModel.isOrderScanGallery());
        //添加触摸事件处理手动对焦
        surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is consumed, so each tap triggers a single focus attempt and
                // other events pass through.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    handleFocus(event.getX(), event.getY());
                    return true;
                }
                return false;
            }
        });
        // The badge attaches to the thumbnail and later shows the number of recorded paths.
        countBadgeView = new BadgeView(mActivity);
        countBadgeView.setTargetView(thumbnail);
        countBadgeView.setBadgeMargin(0, 1, 1, 0);
        countBadgeView.setTextSize(8);
    }

    @OnClick({R.id.btnBack, R.id.btnCapture, R.id.btnDone, R.id.thumbnail, R.id.tv_config_gallery})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnCapture:
                // Disabled until the picture callback restarts the preview, so a second
                // takePicture cannot be issued during a capture.
                btnCapture.setEnabled(false);
                camera.takePicture(null, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        //停止相机预览
                        camera.stopPreview();
                        //拍照
                        Bitmap bitmap=BitmapFactory.decodeByteArray(data,0,data.length);
                        //由于相机旋转了90度，我们要将图片旋回来
                        Bitmap rotatedBitmap = BitmapUtils.rotateBitmapByDegree( bitmap, 90);
                        // The file location is path + imgName, and the same string is recorded and
                        // copied to the gallery.
                        String imgName=FileUtils.getJpgName();
                        String path = FileUtils.getFilePath();
                        boolean saveSucceed = BitmapUtils.saveToSdcard(rotatedBitmap, path, imgName);
                        //拍照结束相机不做停留，保存数据并开始预览
                        pathList.add(path+imgName);
                        // bitmapList keeps only the latest photo shown as the thumbnail; the badge
                        // count equals the number of saved paths.
                        bitmapList.clear();
                        bitmapList.add(rotatedBitmap);
                        thumbnail.setVisibility(View.VISIBLE);
                        thumbnail.setImageBitmap(rotatedBitmap);
                        countBadgeView.setBadgeCount(pathList.size());
                        // The gallery copy is made only when the save succeeded and the toggle is
                        // selected.
                        if(saveSucceed && tvConfigGallery.isSelected()){
                            BitmapUtils.saveToGallery(mActivity, path + imgName);
                        }
                        // The preview is restarted and capture re-enabled only after the photo has
                        // been handled.
                        camera.startPreview();
                        btnCapture.setEnabled(true);
                    }
                });
                break;
            case R.id.btnDone:
                // The scan screen takes select_result as its whole list: the paths it sent, then
                // the photos taken here.
                ArrayList<String> result = getIntent().getStringArrayListExtra("select_result");
                // The photos taken here are appended after the entries the caller sent.
                result.addAll(pathList);
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
                finish();
                break;
            case R.id.thumbnail:
                // The viewer opens at index pathList.size() - 1, which is the latest photo.
                LargerImageActivity.actionForPath(pathList, pathList.size() - 1, mActivity);
                break;
            case R.id.tv_config_gallery:
                // The new toggle state is saved through ConfigModel, so it carries over to later
                // visits.
                tvConfigGallery.setSelected(!tvConfigGallery.isSelected());
                ConfigModel.setOrderScanGallery(tvConfigGallery.isSelected());
                break;
        }
    }

    /**
     * 处理相机视图点击聚焦操作
     * @param x 点击位置x坐标
     * @param y 点击位置y坐标
     */
    private void handleFocus(float x, float y) {
        if (camera == null) return;

        // 计算焦点区域坐标（系统要求范围为[-1000, 1000]）
        // The display is rotated 90 degrees from the sensor, so the axes are swapped.
        int focusX = (int) (y * 2000 / previewHeight - 1000);
        // For example, with previewWidth 1080 and previewHeight 1920, a tap at (540, 960) maps to
        // (0, 0), the centre, and a tap at (0, 0) maps to (-1000, 1000).
        int focusY = (int) (1000 - x * 2000 / previewWidth);

        // 边界检查
        focusX = Math.max(-1000, Math.min(1000, focusX));
        // Both axes are clamped to [-1000, 1000] in case the touch lies outside the recorded
        // surface size.
        focusY = Math.max(-1000, Math.min(1000, focusY));

        try {
            // 检查是否支持自动聚焦模式
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                // 支持焦点区域时设置焦点区域
                if (parameters.getMaxNumFocusAreas() > 0) {
                    List<Camera.Area> focusAreas = new ArrayList<>();
                    // A 200x200 square centred on the mapped point, given the maximum weight of
                    // 1000.
                    Rect focusRect = new Rect(
                            focusX - 100, focusY - 100,
                            focusX + 100, focusY + 100
                    );
                    focusAreas.add(new Camera.Area(focusRect, 1000));
                    parameters.setFocusAreas(focusAreas);
                }

                // 设置为自动聚焦模式
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                // Switching to auto mode replaces the continuous mode set in setupCamera, and the
                // camera stays in auto mode afterwards.
                camera.setParameters(parameters);

                // 启动自动聚焦
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    // The indicator is shown whether or not focusing succeeded.
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        // 对焦完成后更新UI（必须在主线程执行）
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // x and y are the raw view coordinates of the touch, so the
                                // indicator lands where the user tapped.
                                showFocusIndicator(x, y);
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            // 处理异常（某些设备可能不支持聚焦功能）
            e.printStackTrace();
        }
    }

    /**
     * 定位聚焦指示器
     */
    private void showFocusIndicator(float x, float y) {
        // 设置指示器位置
        focusIndicator.setX(x - focusIndicator.getWidth() / 2);
        // Offsetting by half the indicator's size centres it on the touch. Each call posts its own
        // hide after 1000 ms.
        focusIndicator.setY(y - focusIndicator.getHeight() / 2);

        // 1秒后自动隐藏
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                focusIndicator.setVisibility(View.GONE);
            }
        }, 1000);
    }

    @Override
    protected int isShowHead() {
        return 0;
    }

    @Override
    protected CharSequence getTitleStr() {
        return null;
    }
}
