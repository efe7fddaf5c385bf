/*
 * Runs the photo step of delivering one bill: the user takes photos with the system camera, and
 * each photo is uploaded at once, so the grid shows only server copies. Then the user confirms,
 * and the list of uploaded paths is sent with the bill id. AllList drives the grid and always ends
 * with the camera tile, with uploaded photos inserted before it. tempFile is shared by three
 * steps: the camera writes into it, getPhotoFileName rewrites it as a JPEG, and postImage uploads
 * it. A new temp file is made whenever the server answers an upload.
 */
package com.belralia.oms.ui.field;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.UpLoadImageAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.CameraBean;
import com.belralia.oms.bean.ImageSuccessBean;
import com.belralia.oms.bean.ProductImageBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.szx.utils.UriUtils;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.ui.szx.utils.FileUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.view.BitmapCompress;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.AlertDialog;
import com.smart.library.view.NewGridView;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SendGoodsCameraActivity extends BaseActivity {
    private TextView tvId,tvSubmit;
    private NewGridView imageData;
    private UpLoadImageAdapter gridadapter;
    /**
     * Receives the camera output and is the file that postImage uploads; it is replaced in
     * postImage's onResponse, so each answered upload leaves the next capture a fresh file.
     */
    private File tempFile;
    /**
     * Holds the latest captured or cropped image until getPhotoFileName compresses it into
     * tempFile.
     */
    private Bitmap mBitmap;
    private static final int PHOTO_REQUEST_CUT = 3;
    private static final int PHOTO_REQUEST_TAKEPHOTO = 5;
    /**
     * Invariant: the last element is the camera placeholder and every earlier element is an
     * uploaded photo. For example, [A, camera] becomes [A, B, camera] after upload B is inserted
     * at size - 1.
     */
    private ArrayList<CameraBean> AllList = new ArrayList<CameraBean>();
    private CameraBean cameraSelect = new CameraBean();
    private String billId="";
    private String billNo;
    private UserBean userBean;

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_send_goods_camera);
        userBean= DataStorage.getLoginData(SendGoodsCameraActivity.this);
        // Both extras must be present, as goActivity sets them; getExtras() returns null when the
        // intent carries no extras, and this line would then throw.
        billNo=getIntent().getExtras().getString("billNo");
        billId=getIntent().getExtras().getString("billId");
        TopUtil.setCenterText(this, getResources().getString(R.string.send_goods_get_goods));
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setRightText(this, getResources().getString(R.string.change_price_submit));
        initView();
    }

    public static void goActivity(Context act, String billNo,String billId) {
        Bundle extras = new Bundle();
        extras.putString("billNo", billNo);
        extras.putString("billId", billId);
        IntentUtil.mStartActivityWithBundle(act, SendGoodsCameraActivity.class, extras);
    }

    private void initView() {
        // Created before any grid tap, because the capture intent needs a target file to write to.
        tempFile = FileUtils.createTmpFile(SendGoodsCameraActivity.this);
        // 清空图片缓存
        BitmapCompress.bmp.clear();
        tvSubmit= (TextView) findViewById(R.id.tv_top_more);
        tvSubmit.setOnClickListener(this);
        tvId= (TextView) findViewById(R.id.tv_send_goods_id);
        tvId.setText(getResources().getString(R.string.send_goods_complete_bill_no)+billNo);
        imageData = (NewGridView) findViewById(R.id.grid_send_goods_camera);
        // Seeds the list with the camera tile (empty URL), so the grid always has something to tap
        // even before any photo exists.
        cameraSelect.setCamera(true);
        cameraSelect.setUrl("");
        AllList.add(cameraSelect);
        gridadapter=new UpLoadImageAdapter(this,AllList);
        imageData.setAdapter(gridadapter);
        imageData.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The tapped element decides the action: the camera tile opens the camera, and any
                // other element opens the preview at the same index.
                if (AllList.get(position).isCamera()) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // With EXTRA_OUTPUT the camera writes the full image into tempFile rather than
                    // returning it in the result intent, so onActivityResult reads the photo from
                    // that file.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.getUri(intent, tempFile));
                    System.out.println("----------------------"+ UriUtils.getUri(intent, tempFile).toString());
                    startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
                } else {
                    GoPreView(position);
                }
            }
        });
    }

    private void confirmSend() {
        DialogUtil.showRoundProcessDialog(SendGoodsCameraActivity.this, getResources().getString(R.string.toast_now_wait));
        StringBuilder imagelist = new StringBuilder();
        // The loop stops before the last element to leave out the camera tile; it uses the
        // server-relative path. With paths a, b and c the builder holds "a,b,c," and the substring
        // below trims it to "a,b,c".
        for (int i = 0; i < AllList.size() - 1; i++) {
            imagelist.append(AllList.get(i).getNoSeverUrl()).append(",");
        }
        // Needs at least one photo, which onClick checks first; with no photos the builder is
        // empty and substring(0, -1) would throw.
        String megUrl= userBean.getHttpUrl()+ FiledAPI.confirmSendGoods(userBean.getYdhid(), userBean.getResult(),billId,imagelist.substring(0, imagelist.length()-1));
        Log.e("确认收货",megUrl);
        OkHttpClientManager.getAsyn( megUrl, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                DialogUtil.closeRoundProcessDialog();
                ToastUtil.showToast(SendGoodsCameraActivity.this, e.toString());
            }
            @Override
            public void onResponse(SuccessBean response) {
                DialogUtil.closeRoundProcessDialog();
                // "1" means the bill was confirmed. The event is posted sticky, so EventBus keeps
                // it for subscribers that register later. Any other value leaves the screen open
                // and shows the server's message.
                if (response.getSuccess().equals("1")) {
                    ToastUtil.showToast(SendGoodsCameraActivity.this, getResources().getString(R.string.toast_now_send_goods_success));
                    EventBus.getDefault().postSticky(new EventBusUtil(true));
                    AppManager.getAppManager().finishActivity();
                } else {
                    ToastUtil.showToast(SendGoodsCameraActivity.this, response.getMessage());
                }
            }
        });
    }

    /**
     * Builds the viewer list from every photo except the camera tile, with the full URL used for
     * both sizes. The grid position can be passed on unchanged because the photos sit at the same
     * indices 0..size-2 in both lists.
     */
    public void GoPreView(int postion) {
        List<ProductImageBean.ImageData> imageList=new ArrayList<>();
        Bundle b = new Bundle();
        for (int i=0;i<AllList.size()-1;i++){
            ProductImageBean.ImageData imageData=new ProductImageBean.ImageData();
            imageData.setFBigUrl(AllList.get(i).getUrl());
            imageData.setFSmallUrl(AllList.get(i).getUrl());
            imageList.add(imageData);
        }
        b.putSerializable("imageList", (Serializable) imageList);
        b.putInt("position", postion);
        IntentUtil.mStartActivityWithBundle(SendGoodsCameraActivity.this, LargerImageActivity.class, b);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_top_more:
                // 列表末尾始终是拍照按钮，只有它时表示还没有上传图片
                if (AllList.size()<=1){
                    ToastUtil.showToast(SendGoodsCameraActivity.this,getResources().getString(R.string.toast_camera_before));
                }else {
                    // The cancel button does nothing; only the confirm button starts the upload of
                    // the bill's photo list.
                    AlertDialog dialogOther = new AlertDialog(SendGoodsCameraActivity.this);
                    dialogOther.setTitle(getResources().getString(R.string.toast_send_goods));
                    dialogOther.setGrayButtonListener(getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialogOther.setGreenButtonListener(getResources().getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            confirmSend();
                        }
                    });
                    dialogOther.show();
                }
                break;

            default:
                break;
        }

    }

    // 释放内存
    public void bitmapClear() {
        // 清空图片缓存
        BitmapCompress.bmp.clear();
        BitmapCompress.max = 0;
        finish();
    }

    /**
     * Encodes s as UTF-8 form data; if the encoder throws, the exception is printed and null is
     * returned.
     */
    public static String mEncode(String s) {
        String url = null;
        try {
            url = URLEncoder.encode(s, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 调用系统相机返回
            case PHOTO_REQUEST_TAKEPHOTO:
                // A cancelled capture changes nothing, and tempFile is kept for the next try.
                if (resultCode != RESULT_OK) {
                    break;
                }
                try {
                    // The steps must run in this order: the saved photo is decoded, rewritten into
                    // tempFile as a JPEG, and only then uploaded, because postImage sends whatever
                    // tempFile holds at that moment.
                    mBitmap = BitmapCompress.revitionImageSize(tempFile.getAbsolutePath(), 0);
                    getPhotoFileName();
                    postImage();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                break;
            // 取得裁剪后的图片
            case PHOTO_REQUEST_CUT:
                // The crop result arrives as a bitmap in the extras rather than as a file, so
                // setPicToView takes it from there.
                if (data != null) {
                    setPicToView(data);
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks for a square crop (aspect 1:1) with an edge of outputXorY pixels; a null uri returns
     * without starting anything.
     */
    private void startPhotoZoom(Uri uri, int outputXorY) {
        if (uri == null)
            return;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputXorY);
        intent.putExtra("outputY", outputXorY);
        intent.putExtra("return-Data", true);
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    private void setPicToView(Intent picdata) {

        Bundle bundle = picdata.getExtras();
        // With no extras nothing is uploaded; with extras, the cropped bitmap goes through the
        // same write-then-upload order as a camera photo.
        if (bundle != null) {
            mBitmap = (Bitmap) bundle.getParcelable("Data");
            getPhotoFileName();
            postImage();
        }
    }

    // 将图片以JPEG格式写入临时文件
    private void getPhotoFileName() {

        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // JPEG at quality 100; the bytes overwrite tempFile, replacing what the camera wrote.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] photodata = baos.toByteArray();
            if (photodata != null) {
                FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                fileOutputStream.write(photodata);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void postImage() {
        DialogUtil.showRoundProcessDialog(SendGoodsCameraActivity.this, getResources().getString(R.string.toast_post_image));
        try {
            // Sends tempFile under the name "image". The dialog opened above is closed on every
            // path of both callbacks.
            OkHttpClientManager.postAsyn(userBean.getHttpUrl()+FiledAPI.setAttendanceImage(userBean.getYdhid()), new OkHttpClientManager.ResultCallback<ImageSuccessBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    DialogUtil.closeRoundProcessDialog();
                    ToastUtil.showToast(SendGoodsCameraActivity.this, e.toString());
                }

                @Override
                public void onResponse(ImageSuccessBean result) {
                    // This runs before the error check, so even a rejected upload moves later
                    // captures to a new file. onError keeps the old file.
                    tempFile = FileUtils.createTmpFile(SendGoodsCameraActivity.this);
                    Log.e("", result.toString());
                    // "0" means the upload was stored. The grid uses httpUrl plus the returned
                    // path, while confirmSend later sends only the bare path from setNoSeverUrl.
                    if (result.getError().equals("0")) {
                        DialogUtil.closeRoundProcessDialog();
                        CameraBean cameraBean = new CameraBean();
                        cameraBean.setCamera(false);
                        cameraBean.setUrl(userBean.getHttpUrl() + result.getUrl());
                        cameraBean.setNoSeverUrl(result.getUrl());
                        // Inserting at size - 1 keeps the camera tile last, which confirmSend,
                        // GoPreView and onClick all depend on.
                        AllList.add(AllList.size() - 1, cameraBean);
                        ToastUtil.showToast(SendGoodsCameraActivity.this, getResources().getString(R.string.toast_post_image_Success));
                        gridadapter.notifyDataSetChanged();
                    } else {
                        DialogUtil.closeRoundProcessDialog();
                        ToastUtil.showToast(SendGoodsCameraActivity.this,result.getMessage());
                    }
                }
            }, tempFile, "image");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
