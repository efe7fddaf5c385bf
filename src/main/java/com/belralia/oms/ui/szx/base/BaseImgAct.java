/*
 * Base activity that gets a location fix, takes or receives a photo, compresses it and uploads it.
 * When isLocation allows, onCreate starts location updates, which fill address, latitude and
 * longitude for the overlay drawn when isDrawInfo is true. A camera result passes through
 * ImgAsyncTask, which compresses off the UI thread, then through compressComplete, which may copy
 * the image to the gallery before upload. A picked image is uploaded directly without compression.
 * All steps share the imagePath field, and uploadComplete deletes a captured file and picks a new
 * path for the next capture.
 */
package com.belralia.oms.ui.szx.base;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;

import com.belralia.oms.bean.MapModel;
import com.belralia.oms.bean.ProductImageBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.utils.BitmapUtils;
import com.belralia.oms.ui.szx.utils.FileUtils;
import com.belralia.oms.ui.szx.utils.UriUtils;
import com.belralia.oms.utils.LoadDialog;
import com.belralia.oms.utils.LocationManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 1、集成位置、图片压缩、照片查看、相机、相册、上传
 */
public abstract class BaseImgAct extends BaseAct {

    /**
     * Request codes that onActResultOK matches.
     */
    protected static final int REQUEST_CAMERA = 265;
    protected static final int REQUEST_GALLERY = 264;
    protected static final int REQUEST_IMAGE = 266;
    /**
     * Current image for compression and upload: either a generated camera path or a path returned
     * by the selector.
     */
    protected String imagePath;
    /**
     * Images for the large viewer; filled by subclasses before actionLargerImage, which clears it
     * afterwards.
     */
    protected List<ProductImageBean.ImageData> imageList;

    protected String customer = "";
    protected String address = "";
    protected String latitude = "0";
    /**
     * Coordinates stay "0" until the first location callback.
     */
    protected String longitude = "0";

    private LocationManager locationManager;
    private boolean isSaveImageLocal; //是否保存图片到相册
    /**
     * True while imagePath points at a file the user picked, so uploadComplete keeps it on disk.
     */
    private boolean isPickedImage;

    /**
     * 0 selects the visit upload handler and 1 the file handler; any other value falls back to the
     * visit handler.
     */
    protected int getUploadUrlType() {
        return 0;
    }

    /**
     * Relative path that upload appends to the user's base URL, carrying the user's id as a query
     * parameter.
     */
    protected String getUploadUrl() {
        String url;
        switch (getUploadUrlType()) {
            case 1:
                url = "/HttpHandler/uploadywq_file.ashx?_ydhid=" + UserModel.getUser().getYdhid();
                break;
            default:
                url = "/HttpHandler/uploadywq_visit.ashx?_ydhid=" + UserModel.getUser().getYdhid();
                break;
        }
        return url;
    }

    /**
     * When true, ImgAsyncTask draws the address and customer text onto the photo before
     * compressing it.
     */
    protected boolean isDrawInfo() {
        return false;
    }

    protected void locationComplete(MapModel mapModel) {
    }

    protected boolean isLocation() {
        return true;
    }

    protected LocationManager.MyLocationListener getLocationListener() {
        return new LocationManager.MyLocationListener() {
            // Failures are ignored, so the location fields keep their previous or default values.
            @Override
            public void onLocationFailure(String failStr) {

            }

            @Override
            public void onLocation(MapModel mapModel) {
                address = mapModel.getAddressDetails();
                latitude = mapModel.getLatitude();
                longitude = mapModel.getLongitude();
                locationComplete(mapModel);
            }
        };
    }

    protected void initImagePath() {
        // Millisecond timestamp name, e.g. IMG_<millis>.jpg, placed in the "camera" folder from
        // FileUtils.
        String imageName = "IMG_" + System.currentTimeMillis() + ".jpg";
        imagePath = FileUtils.getFile("camera") + File.separator + imageName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageList = new ArrayList<>();
        isSaveImageLocal = "1".equals(DataStorage.getData(this, "isSaveImageLocal"));
        if (isLocation()) {
            locationManager = new LocationManager(this);
            locationManager.location(getLocationListener());
        }
        initImagePath();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager exists only when isLocation was true at creation.
        if (isLocation() && locationManager != null) {
            locationManager.destory();
        }
    }

    /**
     * Adopts an outside path but marks it as not picked, so the file is deleted after a successful
     * upload.
     */
    protected void compress(String imagePath) {
        this.imagePath = imagePath;
        isPickedImage = false;
        new ImgAsyncTask().execute();
    }

    protected void compress() {
        new ImgAsyncTask().execute();
    }

    /**
     * 压缩并且画上信息完成
     *
     * @param imagePath
     */
    protected void compressComplete(String imagePath) {
        if (isSaveImageLocal) {
            BitmapUtils.saveToGallery(mActivity, imagePath);
        }
        // Uploads the imagePath field, not the path passed in.
        upload();
    }

    /**
     * 上传完成
     */
    protected void uploadComplete(String imgPath) {
        // Deletes the local file at imagePath unless it was picked from the device, and picks a
        // new name for the next capture.
        if (!isPickedImage) {
            new File(this.imagePath).delete();
        }
        isPickedImage = false;
        initImagePath();
    }

    /**
     * 查看大图
     *
     * @param position
     */
    protected void actionLargerImage(int position) {
        // Clearing right after handing the list over means the next call starts empty.
        LargerImageActivity.action(imageList, position, mActivity);
        imageList.clear();
    }

    /**
     * 打开相机
     */
    public void actionCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        initImagePath();
        // A captured file is owned by this activity and is deleted after upload.
        isPickedImage = false;
        // EXTRA_OUTPUT makes the camera app write the full-size photo to the new path instead of
        // returning a thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.getUri(intent, new File(imagePath)));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    protected void upload() {
        try {
            LoadDialog.show(mActivity);
            String httpUrl = UserModel.getUser().getHttpUrl() + getUploadUrl();
            // Response code "0" means success and hands the returned data to uploadComplete; any
            // other code shows the server message.
            OkHttpClientManager.postAsyn(httpUrl, new OkHttpClientManager.ResultCallback<ResponseVo<String>>() {
                @Override
                public void onError(Request request, Exception e) {
                    toastFail(e.toString());
                    LoadDialog.close();
                }

                @Override
                public void onResponse(ResponseVo<String> response) {
                    LoadDialog.close();
                    if ("0".equals(response.getCode())) {
                        uploadComplete(response.getData());
                    } else {
                        toastFail(response.getMsg());
                    }
                }
            }, new File(imagePath), "image");
        } catch (Exception e) {
            toastFail(e.toString());
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        switch (requestCode) {
            case REQUEST_CAMERA:
                compress();
                break;
            case REQUEST_IMAGE:
                // Only the first selected path is used; an empty selection does nothing.
                List<String> imgsPath = data.getStringArrayListExtra("select_result");
                if (imgsPath.size() > 0) {
                    imagePath = imgsPath.get(0);
                    isPickedImage = true;
                    // Picked images skip compression and are uploaded as they are.
                    upload();
                }
                break;
        }
    }

    /**
     * Runs the compression on a background thread; the loading dialog is shown before it and
     * closed afterwards on the UI thread.
     */
    private class ImgAsyncTask extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            LoadDialog.show(mActivity);
        }

        @Override
        protected String doInBackground(String... strings) {
            if (isDrawInfo()) {
                //压缩
                return BitmapUtils.compressBitmap(BitmapUtils.drawInfo(imagePath, address, customer), imagePath);
            } else {
                return BitmapUtils.compressBitmap(imagePath);
            }
        }

        @Override
        protected void onPostExecute(String imgPath) {
            LoadDialog.close();
            compressComplete(imgPath);
        }
    }
}
