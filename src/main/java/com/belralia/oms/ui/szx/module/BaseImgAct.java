/*
 * Base activity for screens that take or pick a photo and upload it. onCreate starts a location
 * request whose callback fills address and coordinates. actionCamera picks a fresh imagePath and
 * opens the camera. A camera result is compressed on a background task, optionally watermarked
 * with time, customer and address, optionally saved to the gallery, then uploaded. A picked image
 * is uploaded directly. imagePath is the shared state through this whole path, and a successful
 * upload resets it through uploadComplete. Subclasses change behaviour by overriding
 * getUploadUrlType, isDrawInfo, locationComplete and uploadComplete.
 */
package com.belralia.oms.ui.szx.module;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.belralia.oms.bean.MapModel;
import com.belralia.oms.bean.ProductImageBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.szx.PLog;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.utils.BitmapUtils;
import com.belralia.oms.ui.szx.utils.FileUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.utils.UriUtils;
import com.belralia.oms.utils.LoadDialog;
import com.belralia.oms.utils.LocationManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 需要上传图片类
 */

public abstract class BaseImgAct extends BaseAct{
    /**
     * Request codes for startActivityForResult; onActResultOK here reacts only to REQUEST_CAMERA
     * and REQUEST_IMAGE.
     */
    protected static final int REQUEST_GALLERY = 0x108;
    protected static final int REQUEST_CAMERA = 0x109;
    protected static final int REQUEST_IMAGE = 0x10A;

    /**
     * 客户
     */
    protected String customer="";
    /**
     * 地址
     */
    protected String address="";
    /**
     * 纬度
     */
    protected String latitude="0";
    /**
     * 经度
     */
    protected String longitude="0";

    /**
     * The file the camera writes to and the file that is compressed and uploaded; it is replaced
     * by initImagePath, by compress(String) and by a gallery selection.
     */
    protected String imagePath;
    protected List<ProductImageBean.ImageData> imageList;
    /**
     * Read once in onCreate; only the stored value "1" turns on saving to the gallery.
     */
    private boolean isSaveImageLocal;
    private LocationManager locationManager;

    /**
     * 返回上传地址类型
     * @return
     */
    protected int getUploadUrlType(){
        // Subclasses return 1 to post to the file endpoint; 0 and any other value select the visit
        // endpoint.
        return 0;
    }
    protected String getUploadUrl(){
        String url;
        // The result is a relative path carrying the user's ydhid; upload prepends the user's HTTP
        // base URL.
        switch (getUploadUrlType()){
            case 1:
                url="/HttpHandler/uploadywq_file.ashx?_ydhid="+ UserModel.getUser().getYdhid();
                break;
                default:
                url="/HttpHandler/uploadywq_visit.ashx?_ydhid="+ UserModel.getUser().getYdhid();
                break;
        }
        return url;
    }
    /**
     * 是否要在照片上画上客户信息
     * @return
     */
    protected boolean isDrawInfo(){
        return false;
    }
    /**
     * 定位成功处理方法
     */
    protected void locationComplete(MapModel mapModel){}

    /**
     * 定位回调
     * @return
     */
    protected LocationManager.MyLocationListener getLocationListener() {
        return new LocationManager.MyLocationListener() {
            @Override
            public void onLocationFailure(String msg) {
            }

            @Override
            public void onLocation(MapModel zone) {
                // Fields are filled before locationComplete runs, so the subclass hook and a later
                // drawInfo both see the new address and coordinates.
                address=zone.getAddressDetails();
                latitude=zone.getLatitude();
                longitude=zone.getLongitude();
                locationComplete(zone);
            }
        };
    }

    protected void initImagePath(){
        // The millisecond timestamp gives each call a new file name in the "camera" directory
        // returned by FileUtils.
        String imageName = "IMG_" + System.currentTimeMillis() + ".jpg";
        imagePath = FileUtils.getFile("camera") + File.separator + imageName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageList=new ArrayList<>();
        isSaveImageLocal = "1".equals(DataStorage.getData(this, "isSaveImageLocal"));

        locationManager=new LocationManager(this);
        // Location is requested at creation so the address can be ready before a photo is taken
        // and watermarked.
        locationManager.location(getLocationListener());

        // Gives imagePath a value before any capture or compression can read it.
        initImagePath();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(locationManager != null)
            locationManager.destory();
    }
    /**
     * 照片上绘制信息
     */
    protected Bitmap drawInfo(){
        // Loads a scaled bitmap from imagePath and draws it onto a new ARGB_8888 bitmap of the
        // same size with white bold 24px text. If any step throws, the plain scaled bitmap is
        // returned instead.
        Bitmap img = BitmapUtils.zoomBitmap(imagePath);
        // 生成带水印的图片
        Bitmap newImg = null;
        try {
            // 获取压缩照片的实际大小
            int width = img.getWidth();
            int height = img.getHeight();
            int fontSize = 24;//文字大小
            int offsetSpace = 10;//文字描绘边界
            int rowSpace = 18;//最后一行距底部高度
            // With these values secondSpace = 18 + 24 + 10 = 52. The customer baseline therefore
            // sits 52px above the bottom and the address baseline 18px above it, which leaves 34px
            // between them: one text line plus 10px spacing.
            int secondSpace = rowSpace + fontSize + offsetSpace;//倒数第二行距底部高度
            newImg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);//建立一个空的BItMap
            Canvas canvas = new Canvas(newImg);
            Paint paint = new Paint();
            canvas.drawBitmap(img, 0, 0, paint);// 在 0，0坐标开始画入原始图片

            // 画笔颜色为白色
            paint.setColor(Color.WHITE);
            // 字体大小
            paint.setTextSize(fontSize);
            // 粗体字体
            Typeface fon = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD);
            paint.setAntiAlias(true);// 去锯齿
            paint.setTypeface(fon);
            String str;
            //右上角绘制日期
            str= TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
            if(!TextUtils.isEmpty(str)){
                // Right-aligned in the top corner: x = width − text width − 10, and the baseline
                // is y = 24 + 10 = 34.
                canvas.drawText(str, width - paint.measureText(str) - offsetSpace,
                        fontSize + offsetSpace, paint);
            }

            //左下角绘制客户
            str=customer;
            if(!TextUtils.isEmpty(str)){
                canvas.drawText(str, offsetSpace,
                        height - secondSpace, paint);
            }
            //左下角绘制地址
            str=address;
            if(!TextUtils.isEmpty(str)){
                canvas.drawText(str, offsetSpace,
                        height - rowSpace, paint);
            }
            // 保存
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        } catch (Exception e) {
            PLog.e(e.toString());
            // The fallback keeps the upload going with the unwatermarked image.
            newImg = img;
        }
        return newImg;
    }
    /**
     * 图片压缩
     * @param imagePath
     */
    protected void compress(String imagePath){
        // Points imagePath at an outside file first, so the task compresses that file and upload
        // then posts the result.
        this.imagePath = imagePath;
        new ImgAsyncTask().execute();
    }
    /**
     * 图片压缩
     */
    protected void compress(){
        new ImgAsyncTask().execute();
    }

    /**
     * 压缩+保存图片异步操作
     */
    private class ImgAsyncTask extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            LoadDialog.show(mActivity);
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs off the main thread. With watermarking, the drawn bitmap is compressed into
            // imagePath; otherwise the file at imagePath is compressed directly. The returned path
            // goes to onPostExecute.
            if (isDrawInfo()) {
                // 加了水印后所调的压缩方法
                return BitmapUtils.compressBitmap(drawInfo(), imagePath);
            } else {
                return BitmapUtils.compressBitmap(imagePath);
            }

        }

        @Override
        protected void onPostExecute(String path) {
            LoadDialog.close();
            // Runs on the UI thread after the dialog closes, so compressComplete and upload may
            // touch views.
            compressComplete(path);
        }
    }
    /**
     * 压缩+保存图片完成后操作
     * @param path
     */
    protected void compressComplete(String path){
        // The gallery copy is made before uploading, and only when the stored setting enabled it.
        if(isSaveImageLocal){
            BitmapUtils.saveToGallery(mActivity,path);
        }
        //图片上传
       upload();
    }
    /**
     * 上传后处理完毕
     * @param msg
     */
    protected void uploadComplete(String msg){
        // Gives the next capture a new file; a subclass that overrides this without calling super
        // keeps reusing the old path.
        initImagePath();
    }

    /**
     * 跳转至查看大图页面
     * @param position
     */
    protected void actionLargerImage(int position){
        LargerImageActivity.action(imageList,position,mActivity);
        // The list is emptied right after the hand-off, so callers must fill it again before the
        // next call.
        imageList.clear();
    }

    /**
     * 打开相机
     */
    public void actionCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A new path is chosen before capture, and the camera writes the photo to that file
        // through the EXTRA_OUTPUT URI.
        initImagePath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.getUri(intent, new File(imagePath)));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 上传图片
     */
    protected void upload() {
        try {
            LoadDialog.show(mActivity);
            // Posts the file at imagePath as the multipart field "image". A response code "0"
            // counts as success and its data goes to uploadComplete; any other code, and any
            // network error, shows a failure toast.
            OkHttpClientManager.postAsyn(UserModel.getUser().getHttpUrl() + getUploadUrl(), new OkHttpClientManager.ResultCallback<ResponseVo<String>>() {
                @Override
                public void onError(Request request, Exception e) {
                    toastFail(e.toString());
                    LoadDialog.close();
                }

                @Override
                public void onResponse(ResponseVo<String> result) {
                    LoadDialog.close();
                    if ("0".equals(result.getCode())) {
                        uploadComplete(result.getData());
                    } else {
                        toastFail(result.getMsg());
                    }
                }
            }, new File(imagePath), "image");
        } catch (Exception e) {
            // An exception while building the request is reported as a toast, but the dialog shown
            // above is not closed on this path.
            toastFail(e.toString());
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        switch (requestCode){
            case REQUEST_CAMERA:
                // The camera has already written to imagePath, so the current path is compressed
                // as it stands.
                compress();
                break;
            case REQUEST_IMAGE:
                // Only the first path from the "select_result" list is used, and it is uploaded
                // without compression or watermark.
                List<String> listResult=data.getStringArrayListExtra("select_result");
                if(listResult.size()>0){
                    imagePath=listResult.get(0);
                    upload();
                }
                break;
        }
    }
}
