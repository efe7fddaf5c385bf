/*
 * A camera barcode-scanning screen. After camera permission is granted, init builds the views,
 * reads the launch extras and starts CameraX with a preview and an image-analysis use case on a
 * single background thread. Each frame goes through analyzeFrame, which in AUTO torch mode samples
 * brightness to switch the torch, then hands the image to an ML Kit scanner. The first non-empty
 * raw value stops further analysis and reaches handleDecode on the main thread, where the "where"
 * extra picks how the text leaves: a sticky EventBus post, opening ScanResultAct, or an activity
 * result. The volatile flags isAnalyzing and isPaused are shared by the analysis thread and the
 * main thread.
 */
package com.belralia.oms.ui.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.Result;
import com.belralia.oms.R;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.bean.ZxingBean;
import com.belralia.oms.bean.eventbusbean.PaymentActivityEBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.ScanResultAct;
import com.belralia.oms.ui.szx.helper.ActCallBack;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.eventbus.EventBase;
import com.belralia.oms.utils.yzfutils.eventbus.EventBusManager;
import com.belralia.oms.utils.yzfutils.eventbus.EventCode;
import com.smart.library.manager.AppManager;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 条形码扫描
 */
public class MipcaActivityCapture extends BaseActivity {
    private static final String TAG = "MipcaActivityCapture";

    /**
     * Minimum gap between torch changes: autoTorch ignores frames until 1000 ms have passed since
     * the last real change made by setTorch, whether that change was manual or automatic.
     */
    private static final long TORCH_DEBOUNCE_MS = 1000;
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200;
    /**
     * Average-luma thresholds on a 0–255 scale: the torch turns on below 50 and off above 80, and
     * the gap between them keeps it from flipping on every small change in brightness.
     */
    private static final int TORCH_LOW_THRESHOLD = 50;
    private static final int TORCH_HIGH_THRESHOLD = 80;

    /**
     * The button cycles these modes in the order AUTO, ON, OFF and back to AUTO.
     */
    private enum TorchMode { AUTO, ON, OFF }

    private TorchMode torchMode = TorchMode.AUTO;

    private Activity mActivity;
    private PreviewView previewView;
    private TextView btnTorch;
    private BarcodeScanner barcodeScanner;

    // CameraX
    private Camera camera;
    private ImageAnalysis imageAnalysis;
    private ExecutorService analysisExecutor;
    // ==================== 扫码控制 ====================

    private boolean torchEnabled = false;
    /**
     * Milliseconds from System.currentTimeMillis at the last real torch change, compared against
     * TORCH_DEBOUNCE_MS.
     */
    private long lastTorchToggleTime = 0;

    // ==================== 播放音 ====================
    private MediaPlayer mediaPlayer;
    private MediaPlayer errorMediaPlayer;
    /**
     * Both beep flags are cleared in initScan when the ringer is not in normal mode, so silent or
     * vibrate mode mutes the success and error sounds but not vibration.
     */
    private boolean playBeep;
    private boolean playErrorBeep;
    private boolean vibrate;

    // ==================== 头部 ====================
    protected ViewGroup qrResultView;



    // ==================== 扫码 ====================
    private UserBean userBean;

    protected TextView money;
    protected TextView all_accmount;
    protected TextView last_bill;

    protected TextView has_scan;

    // ==================== 类型 ====================
    protected String where = "", paymode = "",orgaid;
    private String type;
    // ==================== 零售提交 ====================
    private String zkitemid;
    private PaymentActivityEBean paymentActivityEBean;

    protected final int SCAN_INTERVAL = 500;
    /**
     * Cleared as soon as a barcode value is found so later frames are dropped; only
     * continuePreview sets it again.
     */
    private volatile boolean isAnalyzing = true;
    /**
     * Mirrors onPause/onResume so frames that arrive while the screen is in the background are
     * closed without analysis.
     */
    private volatile boolean isPaused = false;

    /**
     * Moves decode results from the ML Kit callback onto the UI thread before handleDecode runs.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Opens the scanner for a result with where "5", so handleDecode returns the scanned text in
     * the "value" extra with RESULT_OK under the caller's request code.
     */
    public static void action(Activity activity, int request) {
        Intent intent = new Intent();
        intent.setClass(activity, MipcaActivityCapture.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("where", "5");
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, request);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Layout and camera setup wait for the onGranted callback, so nothing is bound before the
        // camera permission exists.
        super.onCreate(savedInstanceState);
        mActivity = this;
        ActCallBack actCallBack = new ActCallBack(mActivity);
        actCallBack.requestPermissions("扫码需要获取\n《相机权限》", new ActCallBack.CallBackPermission() {
            @Override
            public void onGranted() {
                init();
            }
        }, Manifest.permission.CAMERA);

    }


    protected void init() {
        // The layout comes from getContentView, so a subclass can supply another layout as long as
        // it keeps the same view ids.
        setContentView(getContentView());
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this,getResources().getString(R.string.goods_search_zin));
        userBean = DataStorage.getLoginData(this);

        qrResultView = findViewById(R.id.qr_result);
        has_scan = findViewById(R.id.has_scan);
        all_accmount = findViewById(R.id.all_accmount);
        last_bill = findViewById(R.id.last_bill);
        money = findViewById(R.id.money);
        // The camera binds asynchronously on the main executor, and results are posted to the main
        // handler, so the extras below are read before any decode result can arrive.
        initScan();
        where = getIntent().getExtras().getString("where");
        type = getIntent().getExtras().getString("type");
        orgaid = getIntent().getExtras().getString("_orgaid");
        zkitemid = getIntent().getExtras().getString("_zkitemid");

        // The two branches differ only in the first flag passed to TopUtil.setViewVisiable.
        if(getIntent().getExtras().getBoolean("isHintBack"))
        {
            TopUtil.setViewVisiable(this, 0, 0, 0, 1, 0, 1);
        }
        else {
            TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        }

        // paymode is read only for where "3"; otherwise it stays "" and that is what ZxingBean
        // carries for where "1".
        if (where.equals("3"))
            paymode = getIntent().getExtras().getString("paymode");

        // The title back button and the hardware back key both go through complete, so a held
        // payment event is sent either way.
        findViewById(R.id.ll_titlev_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complete();
            }
        });

    }

    @SuppressLint("ResourceAsColor")
    private void initScan() {
        previewView = findViewById(R.id.sv);
        btnTorch = findViewById(R.id.btn_torch);
        btnTorch.setOnClickListener(v -> cycleTorchMode());

        // 初始化 ML Kit Barcode Scanner
        barcodeScanner = BarcodeScanning.getClient();

        // 初始化分析线程
        analysisExecutor = Executors.newSingleThreadExecutor();

        // 检测铃音
        playBeep = true;
        playErrorBeep = true;
        // Only NORMAL ringer mode keeps the beeps; vibration stays on in every mode.
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
            playErrorBeep = false;
        }
        initBeepSound();
        vibrate = true;

        // 启动相机
        bindCamera();
    }

    /**
     * Each tap moves one step through the cycle, applies the new mode to the camera, then relabels
     * the button.
     */
    private void cycleTorchMode() {
        switch (torchMode) {
            case AUTO:    torchMode = TorchMode.ON;   applyTorchMode(); break;
            case ON:      torchMode = TorchMode.OFF;  applyTorchMode(); break;
            case OFF:     torchMode = TorchMode.AUTO; applyTorchMode(); break;
        }
        updateTorchButtonText();
    }

    /**
     * ON and OFF force the torch immediately; AUTO leaves its current state, and autoTorch adjusts
     * it on later frames once the debounce has passed.
     */
    private void applyTorchMode() {
        if (camera == null) return;
        switch (torchMode) {
            case ON:   setTorch(true);  break;
            case OFF:  setTorch(false); break;
            case AUTO: /* 保持当前状态，由 autoTorch 接管后续调整 */ break;
        }
    }

    /**
     * Setting the state it already has does nothing, so lastTorchToggleTime moves only on a real
     * change and the debounce counts from that change.
     */
    private void setTorch(boolean on) {
        if (camera == null || torchEnabled == on) return;
        camera.getCameraControl().enableTorch(on);
        torchEnabled = on;
        lastTorchToggleTime = System.currentTimeMillis();
    }

    private void updateTorchButtonText() {
        String text = "自动";
        switch (torchMode) {
            case ON:   text = "开"; break;
            case OFF:  text = "关"; break;
        }
        btnTorch.setText(text);
    }

    /**
     * The provider future completes later on the main executor, so startCameraX and the failure
     * toast run on the UI thread; a failure is logged and shown once with no retry.
     */
    private void bindCamera() {
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture =
                ProcessCameraProvider.getInstance(this);

        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                startCameraX(cameraProvider);
            } catch (Exception e) {
                Log.e(TAG, "相机启动失败: " + e.getMessage());
                Toast.makeText(this, "相机启动失败", Toast.LENGTH_SHORT).show();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Binding to this activity's lifecycle makes CameraX start and stop the camera with it; the
     * returned Camera is kept for torch control.
     */
    private void startCameraX(@NonNull ProcessCameraProvider cameraProvider) {
        // Preview
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        // ImageAnalysis
        imageAnalysis = new ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build();

        imageAnalysis.setAnalyzer(analysisExecutor, this::analyzeFrame);

        // 绑定到生命周期
        CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
        // Until this assignment camera is null, and every torch call returns without effect.
        camera = cameraProvider.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                imageAnalysis
        );
    }

    /**
     * 每帧分析：自动手电筒 + ML Kit 条码识别
     */
    private void analyzeFrame(@NonNull ImageProxy imageProxy) {
        // 页面不在前台或已停止分析时，直接丢弃
        if (!isAnalyzing || isPaused) {
            // Every frame must be closed on every path or CameraX stops delivering new ones.
            imageProxy.close();
            return;
        }

        // 自动手电筒
        if (torchMode == TorchMode.AUTO) {
            // Sampling runs only in AUTO mode, so the extra pass over the Y plane is skipped when
            // the torch is set by hand.
            int brightness = sampleBrightness(imageProxy);
            autoTorch(brightness);
        }

        // ML Kit 条码识别
        @SuppressLint("UnsafeOptInUsageError")
        android.media.Image mediaImage = imageProxy.getImage();
        InputImage inputImage;
        // fromMediaImage throws when the image cannot be wrapped, and that frame is closed and
        // skipped.
        try {
            inputImage = InputImage.fromMediaImage(
                    mediaImage,
                    imageProxy.getImageInfo().getRotationDegrees()
            );
        } catch (Exception e) {
            imageProxy.close();
            return;
        }

        // The frame stays open until the ML Kit task completes, success or failure, so no newer
        // frame is analysed in the meantime.
        barcodeScanner.process(inputImage)
                .addOnSuccessListener(barcodes -> handleBarcodes(barcodes))
                .addOnCompleteListener(task -> imageProxy.close())
                .addOnFailureListener(e -> Log.e(TAG, "ML Kit 识别失败: " + e.getMessage()));
    }

    /**
     * 采样图像亮度，取 Y 平面（灰度）每 20x20 像素取一个采样点
     * @return 平均亮度值 0-255，无法采样时返回 -1
     */
    private int sampleBrightness(ImageProxy imageProxy) {
        // Takes the Y (luma) plane and samples every 20th pixel in each direction; a 640x480 frame
        // gives 32 x 24 = 768 samples. The index uses rowStride because rows can be padded beyond
        // the image width. Samples past the buffer end are skipped, and any exception yields -1.
        try {
            ImageProxy.PlaneProxy[] planes = imageProxy.getPlanes();
            if (planes == null || planes.length == 0) return -1;

            ByteBuffer yBuffer = planes[0].getBuffer();
            int rowStride = planes[0].getRowStride();
            int width = imageProxy.getWidth();
            int height = imageProxy.getHeight();

            yBuffer.rewind();
            long sum = 0;
            int sampled = 0;
            for (int y = 0; y < height; y += 20) {
                for (int x = 0; x < width; x += 20) {
                    int idx = y * rowStride + x;
                    if (idx < yBuffer.capacity()) {
                        // Masking with 0xFF turns the signed byte into a 0–255 value.
                        sum += (yBuffer.get(idx) & 0xFF);
                        sampled++;
                    }
                }
            }
            if (sampled == 0) return -1;
            // Integer division truncates, so a sum of 30,000 over 768 samples gives 39.
            return (int) (sum / sampled);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * A -1 sample is ignored. Example: brightness 40 with the torch off and more than 1 s since
     * the last change turns it on; it then stays on until a frame averages above 80.
     */
    private void autoTorch(int brightness) {
        if (brightness < 0) return;
        long now = System.currentTimeMillis();
        if (now - lastTorchToggleTime < TORCH_DEBOUNCE_MS) return;

        if (!torchEnabled && brightness < TORCH_LOW_THRESHOLD) {
            setTorch(true);
        } else if (torchEnabled && brightness > TORCH_HIGH_THRESHOLD) {
            setTorch(false);
        }
    }

    /**
     * 处理 ML Kit 识别到的条码
     */
    private void handleBarcodes(List<Barcode> barcodes) {
        // Only the first barcode in the list is used; an empty list or a null or empty raw value
        // leaves analysis running for the next frame.
        if (barcodes == null || barcodes.isEmpty()) return;

        // 取第一个识别到的条码
        Barcode barcode = barcodes.get(0);
        String result = barcode.getRawValue();
        if (result == null || result.isEmpty()) return;

        // 立刻停止分析，防止重复触发
        isAnalyzing = false;

        // 回到主线程处理结果
        mainHandler.post(() -> {
            // ML Kit 不返回 Bitmap，传 null
            handleDecode(new Result(result, null, null, null), null);
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs complete before the key event is passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            complete();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner and media players and stops the executor from taking new frames;
        // the camera itself is released through the lifecycle binding.
        super.onDestroy();
        if (barcodeScanner != null) {
            barcodeScanner.close();
        }
        if (analysisExecutor != null) {
            analysisExecutor.shutdown();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (errorMediaPlayer != null) {
            errorMediaPlayer.release();
            errorMediaPlayer = null;
        }
    }

    /**
     * 零售完成
     */
    protected void complete() {
        // When a payment event is held, it is sent with QRCODE_SCAN before closing.
        if(paymentActivityEBean !=null){
            EventBusManager.sendEvent(new EventBase<>(EventCode.PaymentActivity.QRCODE_SCAN, paymentActivityEBean));
            finish();
        }else{
            finish();
        }
    }
    /**
     * 连续扫码
     */
    protected void continuePreview() {
        // Reopens analysis after a result closed it, so the next frame with a barcode is decoded
        // and handled again, with a new beep.
        isAnalyzing = true;
    }

    /**
     * 处理扫描结果
     */
    public void handleDecode(Result rawResult, Bitmap barcode) {
        // The beep and vibration come before the empty-text check, so the failure path also beeps;
        // handleBarcodes never passes an empty string.
        playBeepSoundAndVibrate();
        String resultString = rawResult.getText();
        if (resultString.equals("")) {
            Toast.makeText(MipcaActivityCapture.this, "Scan failed!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Routes by where: "1" and "3" post a sticky ZxingBean and finish through AppManager, "4"
        // opens ScanResultAct, "5" returns an activity result, and "0", "2" or any other value
        // takes no action here.
        if (where.equals("1") || where.equals("3")) {
            ZxingBean zxingBean = new ZxingBean();
            zxingBean.setResult(resultString);
            zxingBean.setBitmap(barcode);
            zxingBean.setPaymode(paymode);
            // A sticky post lets a subscriber that registers after this screen closes still
            // receive the scan.
            EventBus.getDefault().postSticky(new EventBusUtil(zxingBean));
            AppManager.getAppManager().finishActivity();
        } else if (where.equals("0") || where.equals("2")) {

        } else if (where.equals("4")) {
            ScanResultAct.goActivity(this, resultString);
            finish();
        } else if (where.equals("5")) {
            Intent intent = new Intent();
            intent.putExtra("value", resultString);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    /**
     * Each player is created once and prepared from its raw resource; on IOException it stays
     * null, so the play methods skip that sound.
     */
    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            // Makes the volume keys adjust the music stream the beeps play on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
        if (playErrorBeep && errorMediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            errorMediaPlayer = new MediaPlayer();
            errorMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            errorMediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.error);
            try {
                errorMediaPlayer.setDataSource(file.getFileDescriptor(),file.getStartOffset(), file.getLength());
                file.close();
                errorMediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                errorMediaPlayer.prepare();
            } catch (IOException e) {
                errorMediaPlayer = null;
            }
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        // Seeking back to the start lets the next start() replay the whole sound.
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    /**
     * Vibration runs even when the beep is muted or its player failed to load.
     */
    protected void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }
    protected void playBeepErrorSoundAndVibrate() {
        if (playErrorBeep && errorMediaPlayer != null) {
            errorMediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * Override point for a layout that keeps the ids used in init.
     */
    protected int getContentView() {
        return R.layout.activity_capture;
    }
}
