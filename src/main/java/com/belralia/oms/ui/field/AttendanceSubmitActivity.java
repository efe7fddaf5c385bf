/*
 * Records one attendance entry chosen elsewhere. onCreate reads the entry id and label and starts
 * a location lookup that does not submit. A photo goes camera, onActivityResult, writeJpeg,
 * postImage, leaving the uploaded path in imageUrl. submitData reads mapModel, imageUrl and the
 * remark only when it builds the URL. If submit is tapped before any position is known,
 * location(true) sends the entry once a position arrives. tempFile is shared by the camera intent,
 * the JPEG rewrite and the upload, and is replaced after each upload reply.
 */
package com.belralia.oms.ui.field;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.ImageSuccessBean;
import com.belralia.oms.bean.MapModel;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.helper.PermissionHelper;
import com.belralia.oms.ui.szx.utils.FileUtils;
import com.belralia.oms.ui.szx.utils.UriUtils;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.LocationManager;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.view.BitmapCompress;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.TimeUtils;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 考勤提交：签到 / 签退 / 临时考勤。
 * Shows the current time and position, takes an optional photo and remark, and records the entry
 * chosen on AttendanceActivity. On success AttendanceActivity is told to refetch and this screen
 * closes.
 */
public class AttendanceSubmitActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to recognise the camera's result.
     */
    private static final int PHOTO_REQUEST_TAKEPHOTO = 5;

    private TextView tvLabel, tvTime, tvAddress, tvSubmit;
    private ImageView ivPhoto;
    private EditText editRemark;
    private UserBean userBean;
    private String entryId;
    private String label;
    /**
     * Last position from a successful location callback; stays null until one arrives, which the
     * submit click checks.
     */
    private MapModel mapModel;
    /**
     * The camera writes here, writeJpeg overwrites it with the re-encoded JPEG, and postImage
     * uploads it.
     */
    private File tempFile;
    // Relative path returned by the upload; empty while no photo has been uploaded.
    private String imageUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_attendance_submit);
        userBean = DataStorage.getLoginData(this);
        entryId = getIntent().getExtras().getString("entryId");
        label = getIntent().getExtras().getString("label");
        TopUtil.setCenterText(this, label);
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        initView();
        // Locating at once, without submitting, usually fills the address and mapModel before the
        // user reaches the submit button.
        location(false);
    }

    /**
     * @param entryId 考勤条目ID，"-1" 为临时考勤
     * @param label   签到 / 签退 / 临时考勤，也作标题
     */
    public static void goActivity(Context context, String entryId, String label) {
        Bundle bundle = new Bundle();
        bundle.putString("entryId", entryId);
        bundle.putString("label", label);
        IntentUtil.mStartActivityWithBundle(context, AttendanceSubmitActivity.class, bundle);
    }

    private void initView() {
        // The file is created before any click so the first camera intent already has a target.
        tempFile = FileUtils.createTmpFile(this);
        tvLabel = (TextView) findViewById(R.id.tv_attendance_submit_label);
        tvTime = (TextView) findViewById(R.id.tv_attendance_submit_time);
        tvAddress = (TextView) findViewById(R.id.tv_attendance_submit_address);
        ivPhoto = (ImageView) findViewById(R.id.iv_attendance_submit_photo);
        editRemark = (EditText) findViewById(R.id.edit_attendance_submit_remark);
        tvSubmit = (TextView) findViewById(R.id.tv_attendance_submit_commit);
        tvLabel.setText(label);
        // Display only: the URL built in submitData carries no time value.
        tvTime.setText(TimeUtils.getSystemTimeNoSecond());
        // All three views are dispatched by the onClick override in this class.
        tvAddress.setOnClickListener(this);
        ivPhoto.setOnClickListener(this);
        tvSubmit.setText(label);
        tvSubmit.setOnClickListener(this);
    }

    /**
     * Gets the current position and shows its address. With submit set, the entry is sent once
     * the position is known.
     */
    private void location(final boolean submit) {
        PermissionHelper.requestLocationPermission(submit, "考勤需要记录当前打卡位置，", this, new LocationManager.MyLocationListener() {
            @Override
            public void onLocation(MapModel model) {
                mapModel = model;
                tvAddress.setText(model.getAddressDetails());
                // Only the lookup started by the submit button passes true, so the address button
                // and onCreate never send an entry.
                if (submit) {
                    submitData();
                }
            }

            @Override
            public void onLocationFailure(String msg) {
                // mapModel keeps its earlier value here, and with submit set nothing is sent; the
                // user taps again to retry.
                tvAddress.setText("定位失败，点击重新定位");
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_attendance_submit_address:
                location(false);
                break;
            case R.id.iv_attendance_submit_photo:
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT the camera writes the full picture into tempFile, which
                // onActivityResult then reads from disk.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.getUri(intent, tempFile));
                startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
                break;
            case R.id.tv_attendance_submit_commit:
                // The entry must carry a position; without one, locate first and send afterwards.
                if (mapModel == null) {
                    // If this lookup fails, onLocationFailure sends nothing, so the entry is never
                    // posted without a position.
                    location(true);
                } else {
                    submitData();
                }
                break;
            default:
                break;
        }
    }

    private void submitData() {
        DialogUtil.showRoundProcessDialog(this, getResources().getString(R.string.toast_now_submit));
        // Address and remark are URL-encoded because they are placed into the query string;
        // imageUrl is the empty string when no photo has been uploaded.
        String url = userBean.getHttpUrl() + FiledAPI.submitAttendance(userBean.getYdhid(), userBean.getResult(), entryId,
                encode(mapModel.getAddressDetails()), mapModel.getLatitude(), mapModel.getLongitude(), imageUrl,
                encode(editRemark.getText().toString()));
        Log.e("考勤提交", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
                DialogUtil.closeRoundProcessDialog();
                // The screen stays open after a network error so the same entry can be sent again.
                ToastUtil.showToast(AttendanceSubmitActivity.this, label + "失败，请重试");
                e.printStackTrace();
            }

            @Override
            public void onResponse(SuccessBean response) {
                DialogUtil.closeRoundProcessDialog();
                if ("1".equals(response.getSuccess())) {
                    ToastUtil.showToast(AttendanceSubmitActivity.this, label + "成功");
                    // AttendanceActivity refetches the day's entries on a refresh event.
                    EventBus.getDefault().postSticky(new EventBusUtil(true));
                    // Only a success closes the screen; on a refusal it stays open with the
                    // server's message shown.
                    AppManager.getAppManager().finishActivity();
                } else {
                    ToastUtil.showToast(AttendanceSubmitActivity.this, response.getMessage());
                }
            }
        });
    }

    private String encode(String s) {
        // A null input becomes an empty parameter.
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // UTF-8 is a charset every Java runtime must support, so this fallback to the raw text
            // is not expected to run.
            return s;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture changes nothing: the previous photo, if any, and its imageUrl stay
        // in place.
        if (requestCode == PHOTO_REQUEST_TAKEPHOTO && resultCode == RESULT_OK) {
            try {
                Bitmap bitmap = BitmapCompress.revitionImageSize(tempFile.getAbsolutePath(), 0);
                // The bitmap is written back over the camera file, so the upload sends this JPEG
                // instead of the camera's original bytes.
                writeJpeg(bitmap);
                ivPhoto.setImageBitmap(bitmap);
                // Each capture starts an upload right away; imageUrl changes only when that upload
                // replies.
                postImage();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // 将图片以JPEG格式写入临时文件
    private void writeJpeg(Bitmap bitmap) {
        // The JPEG is compressed fully into memory at quality 100 before the file is opened.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        FileOutputStream fileOutputStream = null;
        try {
            // Opening without append truncates the file, so none of the camera's bytes remain
            // after the write.
            fileOutputStream = new FileOutputStream(tempFile);
            fileOutputStream.write(baos.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally, so the stream is released even when the write throws.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Uploads tempFile as the "image" part; the returned relative path goes with the entry.
     */
    private void postImage() {
        DialogUtil.showRoundProcessDialog(this, getResources().getString(R.string.toast_post_image));
        try {
            OkHttpClientManager.postAsyn(userBean.getHttpUrl() + FiledAPI.setAttendanceImage(userBean.getYdhid()), new OkHttpClientManager.ResultCallback<ImageSuccessBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    DialogUtil.closeRoundProcessDialog();
                    ToastUtil.showToast(AttendanceSubmitActivity.this, "照片上传失败，请重拍");
                    e.printStackTrace();
                }

                @Override
                public void onResponse(ImageSuccessBean result) {
                    DialogUtil.closeRoundProcessDialog();
                    // A new file for the next shot, so a retake does not overwrite the upload.
                    tempFile = FileUtils.createTmpFile(AttendanceSubmitActivity.this);
                    // The upload reply signals success with error "0", not with the success flag
                    // used by the entry submit.
                    if ("0".equals(result.getError())) {
                        imageUrl = result.getUrl();
                        ToastUtil.showToast(AttendanceSubmitActivity.this, getResources().getString(R.string.toast_post_image_Success));
                    } else {
                        // After a rejected upload the path is cleared and the placeholder image is
                        // restored, so a later submit carries no photo.
                        imageUrl = "";
                        ivPhoto.setImageResource(R.drawable.iv_commodity_camera);
                        ToastUtil.showToast(AttendanceSubmitActivity.this, result.getMessage());
                    }
                }
            }, tempFile, "image");
        } catch (IOException e) {
            // This path closes the dialog opened at the top of the method.
            DialogUtil.closeRoundProcessDialog();
            e.printStackTrace();
        }
    }
}
