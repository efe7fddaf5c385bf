// Stand-in for Baidu OCR (com.baidu.ocr; the recognition service is not reachable here): the OCR camera screen, an empty activity (no OCR camera here).
package com.baidu.ocr.ui.camera;

import android.app.Activity;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_NATIVE_TOKEN = "nativeToken";
    public static final String KEY_NATIVE_ENABLE = "nativeEnable";
}
