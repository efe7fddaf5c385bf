/*
 * Hosts the ScanView, turns the cropped capture into text with the OCR SDK, and returns the line
 * the user picks as an activity result. On capture the bitmap is saved as a JPEG and an access
 * token is requested. General text recognition then runs on the saved file, and the recognized
 * lines are offered in a menu dialog. The chosen line is returned under "value" and the activity
 * finishes. initOcr prepares an English traineddata file and downloads it when it is absent.
 */
package com.belralia.oms.ui.szx.module.serial;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.PLog;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.utils.BitmapUtils;
import com.belralia.oms.ui.szx.utils.FileUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ScanViewAct extends BaseAct {
    @BindView(R.id.scan_view)
    ScanView scanView;

    @Override
    protected int getContentView() {
        return R.layout.act_scan_view;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "扫瓶码";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanView = findViewById(R.id.scan_view);
        scanView.setCallBack(new ScanView.CallBack() {
            @Override
            public void success(Bitmap bitmap) {
                String jpgName = FileUtils.getJpgName();
                // The File uses the same directory and name that are passed to saveToSdcard, so
                // recognition reads the image that was just saved.
                File file = new File(FileUtils.getFilePath(), jpgName);
                BitmapUtils.saveToSdcard(bitmap, FileUtils.getFilePath(), jpgName);
                // Recognition starts only inside the token callback, after initAccessToken
                // succeeds. A token failure is only logged, and no dialog appears.
                OCR.getInstance(mActivity).initAccessToken(new OnResultListener<AccessToken>() {
                    @Override
                    public void onResult(AccessToken accessToken) {
                        GeneralBasicParams param = new GeneralBasicParams();
                        // Direction detection lets the service read text that is not upright in
                        // the image.
                        param.setDetectDirection(true);
                        param.setImageFile(file);
                        OCR.getInstance(mActivity).recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {
                            @Override
                            public void onResult(GeneralResult generalResult) {
                                // Each recognized word entry becomes one menu row, in result
                                // order. The list is final so that the click handler can index it
                                // by the tapped position.
                                final List<String> list = new ArrayList<>();
                                for (WordSimple wordSimple : generalResult.getWordList()) {
                                    list.add(wordSimple.getWords());
                                }
                                ViewHelper.showMenuDialog(list, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        Intent intent = new Intent();
                                        // The text of the tapped row becomes the activity result.
                                        intent.putExtra("value", list.get(position));
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                });
                                PLog.e(generalResult.getJsonRes());
                            }

                            @Override
                            public void onError(OCRError ocrError) {
                                // Recognition errors show as a failure toast with the SDK's
                                // message, and no result is set.
                                toastFail(ocrError.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onError(OCRError error) {
                        PLog.e(error.getMessage());
                    }
                }, mActivity);
            }
        });
    }

    private void initOcr() {
        final String datapath = FileUtils.getFilePath();
        String language = "eng";
        // The traineddata file sits at datapath/tessdata/ plus the language name. Setup stops with
        // a log line if the tessdata directory cannot be created.
        final String tessdata = datapath + "/tessdata/" + language + ".traineddata";
        File tessdataDir = new File(datapath + "tessdata");
        if (!tessdataDir.exists() && !tessdataDir.mkdirs()) {
            PLog.e("Failed to create the tessdata directory");
            return;
        }
        // When the file is missing it is downloaded and copied there in 1 KB chunks before the
        // two-argument initOcr runs. When it is present, that initOcr runs at once.
        if (!new File(tessdata).exists()) {
            FileUtils.downloadFile("https://downloads.example/appdown/eng.traineddata", mActivity, false, new FileUtils.Callback() {
                @Override
                public void complete(File file) {
                    try {
                        FileInputStream inputStream = new FileInputStream(file);
                        OutputStream outputStream = new FileOutputStream(tessdata);
                        byte[] buffer = new byte[1024];
                        int length;
                        while ((length = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, length);
                        }
                        inputStream.close();
                        outputStream.close();
                    } catch (IOException e) {
                        PLog.e("Unable to copy " + language + ".traineddata to tessdata directory" + e.toString());
                    }
                    initOcr(datapath, language);
                }
            });
        } else {
            initOcr(datapath, language);
        }
    }

    private void initOcr(String datapath, String language) {
    }

}
