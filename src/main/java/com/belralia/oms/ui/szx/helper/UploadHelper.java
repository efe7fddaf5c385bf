/*
 * Lets the user pick images or files from the gallery, the camera or the system file picker,
 * optionally stamps a caption onto images, compresses them and posts each one to an upload
 * endpoint. The instance methods wrap the static flows with this helper's activity, callback and
 * selection list. Every flow first asks for a permission through PermissionHelper, then starts an
 * activity for a result, optionally waits for a location, and ends in upload. Results arrive later
 * through CallBack.add for each successful upload and CallBack.remove for gallery entries the user
 * deselected; the selection list is pruned here but grows only through add or initData.
 */
package com.belralia.oms.ui.szx.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;

import com.belralia.oms.bean.MapModel;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.data.MultiImageSelectorActivity;
import com.belralia.oms.ui.szx.PLog;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.helper.upload.UploadVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.utils.BitmapUtils;
import com.belralia.oms.ui.szx.utils.FileUtils;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.utils.UriUtils;
import com.belralia.oms.utils.LoadDialog;
import com.belralia.oms.utils.LocationManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 上传帮助类
 * 自动上传图片 或者文件
 */
public class UploadHelper {
    /**
     * Compression target in kb for a jpg picked through the file flow or through
     * actionGalleryForFile.
     */
    private static final int fileImgMaxSize = 1024;
    /**
     * Default size limit in kb for non-jpg files from actionFile(drawType, activity, callBack);
     * uploadFile multiplies it by 1024, giving 10485760 bytes.
     */
    private static final int fileMaxSize = 1024 * 10;

    private final CallBack callBack;
    private final Activity mActivity;
    private final ActCallBack actCallBack;
    /**
     * Each entry's getFilePathSource is used to pre-check images in the gallery picker and to
     * detect which ones the user has since deselected.
     */
    private final ArrayList<UploadVo> selectedFileList;//选中的图片
    /**
     * When true, uploads wait for a location fix and the address is drawn onto the image.
     */
    private boolean isNeedAddressInfo;

    public UploadHelper(boolean isNeedAddressInfo, Activity mActivity, CallBack callBack) {
        this.mActivity = mActivity;
        this.callBack = callBack;
        this.isNeedAddressInfo = isNeedAddressInfo;

        selectedFileList = new ArrayList<>();
        // One ActCallBack per helper, shared by the gallery flows started from instance methods;
        // the static entry points build their own.
        this.actCallBack = new ActCallBack(mActivity);
    }

    public ArrayList<UploadVo> getSelectedFileList() {
        return selectedFileList;
    }

    /**
     * Replaces the contents rather than the reference, because the same final list is handed to
     * the gallery flow and pruned there.
     */
    public void initData(List<UploadVo> selectedFileList) {
        this.selectedFileList.clear();
        this.selectedFileList.addAll(selectedFileList);
    }

    public void add(UploadVo uploadVo) {
        selectedFileList.add(uploadVo);
    }

    public void remove(UploadVo uploadVo) {
        selectedFileList.remove(uploadVo);
    }

    /**
     * Joins every entry's uploaded URL through ListUtils.list2String, which decides the separator.
     */
    public String getSelectedFileUrlList() {
        return ListUtils.list2String(selectedFileList, new ListUtils.CallBack<UploadVo>() {
            @Override
            public Object getValue(UploadVo uploadVo) {
                return uploadVo.getFileUrl();
            }
        });
    }

    public void actionGalleryForFile(boolean isMulti, int maxSize, CharSequence type) {
        // Always decodes at big size, draws a caption with no customer, compresses to
        // fileImgMaxSize kb and posts to Api.uploadFile instead of Api.uploadImg; maxSize is the
        // selection count, not a byte size.
        actionGallery(actCallBack, mActivity, true, isNeedAddressInfo, isMulti, maxSize, true, "", type, true, fileImgMaxSize, Api.uploadFile(), selectedFileList, callBack);
    }

    /**
     * Here fileMaxSize is the compression target in kb for each image, and it shadows the class
     * constant.
     */
    public void actionGallery(boolean isBig, boolean isMulti, int maxSize, int fileMaxSize, CharSequence drawType) {
        actionGallery(actCallBack, mActivity, isBig, isNeedAddressInfo, isMulti, maxSize, true, "", drawType, true, fileMaxSize, Api.uploadImg(), selectedFileList, callBack);
    }

    /**
     * Goes through the public static overload, so this request gets a new ActCallBack rather than
     * the shared field.
     */
    public void actionFile(int fileMaxSize, CharSequence drawType) {
        actionFile(drawType, fileMaxSize, mActivity, callBack);
    }

    public void actionCamera(boolean isBig, CharSequence drawType, String customer) {
        // Big captures are compressed toward 100 kb, others toward 50 kb.
        actionCameraIsDrawInfo(isBig, true, customer, isNeedAddressInfo, drawType, true, isBig ? 100 : 50, Api.uploadImg(), mActivity, callBack);
    }

    public static void actionGallery(Activity activity, CallBack callBack) {
        // A one-image pick with no caption and no location, compressed to 50 kb; the null list
        // means nothing is pre-checked or removed.
        actionGallery(new ActCallBack(activity), activity, false, false, false, 1, false, "", "", true, 50, Api.uploadImg(), null, callBack);
    }

    /**
     * @param fileMaxSize 文件 kb
     */
    private static void actionGallery(final ActCallBack actCallBack, final Activity mActivity, final boolean isBig, final boolean isNeedAddressInfo, final boolean isMulti, final int maxSize, final boolean isDrawInfo, final String customer, final CharSequence drawType, final boolean isCompress, final int fileMaxSize, final String url, final List<UploadVo> selectedFileList, final CallBack callBack) {
        // Everything below runs only once storage permission is granted.
        PermissionHelper.requestStoragePermission("访问图库", actCallBack, new ActCallBack.CallBackPermission() {
            @Override
            public void onGranted() {
                //只返回路径
                final ArrayList<String> selectedFilePathList = new ArrayList<>();
                // Paths of the current entries go to the picker as default_list so they show as
                // already selected; a null list leaves this empty.
                if (selectedFileList != null) {
                    for (UploadVo uploadVo : selectedFileList) {
                        selectedFilePathList.add(uploadVo.getFilePathSource());
                    }
                }
                Intent intent = new Intent(mActivity, MultiImageSelectorActivity.class);
                // 是否显示调用相机拍照
                intent.putExtra("show_camera", true);
                // Count limit and preselection apply only in multi mode; in single mode every
                // earlier entry that differs from the single result is removed below.
                if (isMulti) {
                    // 最大图片选择数量
                    intent.putExtra("max_select_count", maxSize);
                    // 设置为多选模式
                    intent.putExtra("select_count_mode", 1);
                    // 已经选择的图片
                    intent.putExtra("default_list", selectedFilePathList);
                } else {
                    // 设置为单选模式
                    intent.putExtra("select_count_mode", 0);
                }
                actCallBack.startActivityForResult(intent, new ActCallBack.CallBack() {
                    @Override
                    public void onActResultOK(Intent data) {
                        // The result holds every path selected now, preselected ones included.
                        // Example: before [a, b], result [b, c] gives new [c]; a is removed and
                        // reported through callBack.remove, and b stays without a second upload.
                        ArrayList<String> eventPathList = data.getStringArrayListExtra("select_result");

                        //移除后面删除的
                        //上次选中的，和这次比较获取最新的图片
                        ArrayList<String> selectedFilePathListNew = new ArrayList<>();
                        for (int i = 0; i < eventPathList.size(); i++) {
                            String eventPath = eventPathList.get(i);
                            if (!selectedFilePathList.contains(eventPath)) {
                                selectedFilePathListNew.add(eventPath);
                            }
                        }

                        //移除本次没有的
                        if (selectedFileList != null) {
                            // An iterator is used so entries can be removed from the caller's list
                            // in place while walking it.
                            Iterator<UploadVo> iterator = selectedFileList.iterator();
                            while (iterator.hasNext()) {
                                UploadVo uploadVo = iterator.next();
                                if (!eventPathList.contains(uploadVo.getFilePathSource())) {
                                    iterator.remove();
                                    callBack.remove(uploadVo);
                                }
                            }
                        }

                        //然后上传新的的
                        if (isNeedAddressInfo) {
                            // A single location request serves the whole batch, so every new image
                            // gets the same address.
                            uploadImgListIsDrawInfoWithLocation(isBig, selectedFilePathListNew, isDrawInfo, customer, drawType, isCompress, fileMaxSize, url, mActivity, callBack);
                        } else {
                            for (String selectedFilePath : selectedFilePathListNew) {
                                // Without location the address is empty, so drawInfo skips the
                                // bottom line.
                                uploadImgIsDrawInfo(isBig, selectedFilePath, isDrawInfo, customer, "", drawType, isCompress, fileMaxSize, url, mActivity, callBack);
                            }
                        }
                    }
                });
            }
        });
    }

    public static void actionCameraWithLocation(CharSequence drawType, Activity mActivity, CallBack callBack) {
        actionCameraIsDrawInfo(false, true, "", true, drawType, true, 50, Api.uploadImg(), mActivity, callBack);
    }

    public static void actionCamera(CharSequence drawType, final Activity mActivity, final CallBack callBack) {
        actionCameraIsDrawInfo(false, true, "", false, drawType, true, 50, Api.uploadImg(), mActivity, callBack);
    }


    /**
     * kb is the compression target passed to BitmapUtils.compressBitmap.
     */
    private static void actionCameraIsDrawInfo(final boolean isBig, final boolean isDrawInfo, final String customer, final boolean isNeedAddressInfo, final CharSequence drawType, final boolean isCompress, final int kb, final String url, final Activity mActivity, final CallBack callBack) {
        PermissionHelper.requestCameraPermission(mActivity, new ActCallBack.CallBack() {
            @Override
            public void onActResultOK(Intent data) {
                if (isNeedAddressInfo) {
                    // On a capture result the image path comes from getImgCameraFile, not from the
                    // returned intent.
                    uploadImgIsDrawInfoWithLocation(isBig, getImgCameraFile().getPath(), isDrawInfo, customer, drawType, isCompress, kb, url, mActivity, callBack);
                } else {
                    uploadImgIsDrawInfo(isBig, getImgCameraFile().getPath(), isDrawInfo, customer, "", drawType, isCompress, kb, url, mActivity, callBack);
                }
            }
        });
    }

    private static void actionFile(final CharSequence drawType, final int kb, final ActCallBack actCallBack, final Activity mActivity, final CallBack callBack) {
        PermissionHelper.requestStoragePermission("上传文件", actCallBack, new ActCallBack.CallBackPermission() {
            @Override
            public void onGranted() {
                // Any MIME type from any openable provider may be chosen; the result is a content
                // URI.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");//无类型限制
                actCallBack.startActivityForResult(intent, new ActCallBack.CallBack() {
                    @Override
                    public void onActResultOK(Intent data) {
                        Uri uri = data.getData();
                        String path;
                        // The URI is turned into a filesystem path because upload needs a File; an
                        // empty path shows a failure toast and nothing is sent.
                        path = UriUtils.getFilePath(uri, mActivity);
                        if (TextUtils.isEmpty(path)) {
                            ToastManager.show("上传失败！");
                        } else {
                            // kb acts here as the size limit for non-jpg files.
                            uploadFile(drawType, kb, path, mActivity, callBack);
                        }
                    }
                });
            }
        });
    }

    public static void actionFile(CharSequence drawType, final Activity mActivity, final CallBack callBack) {
        // Uses the default limit of fileMaxSize kb.
        actionFile(drawType, fileMaxSize, new ActCallBack(mActivity), mActivity, callBack);
    }

    public static void actionFile(CharSequence drawType, int kb, final Activity mActivity, final CallBack callBack) {
        actionFile(drawType, kb, new ActCallBack(mActivity), mActivity, callBack);
    }

    private static void uploadImgListIsDrawInfoWithLocation(final boolean isBig, final List<String> imgPathList, final boolean isDrawInfo, final String customer, final CharSequence drawType, final boolean isCompress, final int kb, final String url, final Activity mActivity, final CallBack callBack) {
        // Only onLocationComplete starts the uploads; onLocation is ignored, so nothing is
        // uploaded until a complete fix arrives.
        PermissionHelper.requestLocationPermissionWithDialog(mActivity, new LocationManager.MyLocationListener() {
            @Override
            public void onLocationComplete(MapModel mapModel) {
                for (String imgPath : imgPathList) {
                    uploadImgIsDrawInfo(isBig, imgPath, isDrawInfo, customer, mapModel.getAddressDetails(), drawType, isCompress, kb, url, mActivity, callBack);
                }
            }

            @Override
            public void onLocation(MapModel mapModel) {

            }
        });
    }

    private static void uploadImgIsDrawInfoWithLocation(final boolean isBig, final String imgPath, final boolean isDrawInfo, final String customer, final CharSequence drawType, final boolean isCompress, final int kb, final String url, final Activity mActivity, final CallBack callBack) {
        PermissionHelper.requestLocationPermissionWithDialog(mActivity, new LocationManager.MyLocationListener() {
            @Override
            public void onLocationComplete(MapModel mapModel) {
                uploadImgIsDrawInfo(isBig, imgPath, isDrawInfo, customer, mapModel.getAddressDetails(), drawType, isCompress, kb, url, mActivity, callBack);
            }

            @Override
            public void onLocation(MapModel mapModel) {

            }
        });
    }

    private static void uploadImgIsDrawInfo(final boolean isBig, final String imgPath, final boolean isDrawInfo, final String customer, final String addressDetails, final CharSequence drawType, final boolean isCompress, final int kb, final String url, final Activity mActivity, final CallBack callBack) {
        Bitmap bitmap;
        // With a caption, drawInfo decodes and draws; otherwise the image is only decoded at big
        // or normal size.
        bitmap = isDrawInfo ? drawInfo(isBig, imgPath, customer, addressDetails, drawType) : (isBig ? BitmapUtils.zoomBitmapBig(imgPath) : BitmapUtils.zoomBitmap(imgPath));
        uploadImgIsCompress(bitmap, imgPath, isCompress, kb, url, mActivity, callBack);
    }

    private static void uploadImgIsCompress(Bitmap bitmap, String imgPath, boolean isCompress, int kb, String url, Activity mActivity, CallBack callBack) {
        // The loading dialog stays up through compression and is closed by the upload callbacks.
        LoadDialog.show(mActivity);
        String compressPath = imgPath;
        if (isCompress) {
            // Images already inside the app's file directory, such as camera captures, are
            // compressed in place; any other source gets a fresh jpg path so the original is left
            // untouched.
            compressPath = imgPath.contains(FileUtils.getFilePath()) ? imgPath : FileUtils.createJpgPath();
            bitmap = BitmapUtils.compressBitmap(bitmap, compressPath, kb);
        }
        //存本地
        if (imgPath.contains(FileUtils.getFilePath())) {
            if ("1".equals(DataStorage.getData(mActivity, "isSaveImageLocal"))) {//如果设置了保存到本地
                BitmapUtils.saveToGallery(mActivity, compressPath);
            }
        }
        // The sent file is the compressed copy, while imgPath is kept as the source path so the
        // gallery flow can match it on the next pick.
        upload(url, new File(compressPath), imgPath, bitmap, callBack);
    }

    public static void uploadFile(CharSequence drawType, int kb, String path, final Activity mActivity, final CallBack callBack) {
        File file = new File(path);
        // Jpg files take the image path instead: they wait for location, get a caption, are
        // compressed to fileImgMaxSize kb whatever kb is, and go to Api.uploadFile; any other type
        // is sent raw.
        if ("jpg".equals(FileUtils.getFileType(path))) {
            uploadImgIsDrawInfoWithLocation(true, path, true, "", drawType, true, fileImgMaxSize, Api.uploadFile(), mActivity, callBack);
        } else {
            // The limit is converted from kb to bytes, so 10240 kb allows 10485760 bytes.
            long dataSize = kb * 1024;
            // An oversized file only shows a toast with the limit and the actual size; no dialog
            // is opened and nothing is sent.
            if (file.length() > dataSize) {
                ToastManager.show("上传文件最大值:" + FileUtils.getFileSize(dataSize) + "\n当前文件大小：" + FileUtils.getFileSize(file.length()));
            } else {
                LoadDialog.show(mActivity);
                upload(Api.uploadFile(), file, path, null, callBack);
            }
        }
    }

    private static void upload(String url, final File file, final String imgPath, final Bitmap bitmap, final CallBack callBack) {
        try {
            // Posts the file as multipart under the field name "fileKey" and handles the reply
            // asynchronously.
            OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<ResponseVo<String>>() {

                @Override
                public void onError(Request request, Exception e) {
                    // On failure the dialog closes and the error is logged, but the callback is
                    // not told.
                    PLog.e("上传失败" + e.getMessage());
                    LoadDialog.close();
                }

                @Override
                public void onResponse(ResponseVo<String> responseVo) {
                    LoadDialog.close();
                    // A non-empty data field is taken as the uploaded file's URL and wrapped with
                    // the file, the bitmap (null for non-image files) and the source path.
                    if (!TextUtils.isEmpty(responseVo.getData())) {
                        PLog.e("上传成功" + responseVo.getData());
                        callBack.add(new UploadVo(responseVo.getData(), file, bitmap, imgPath));
                    } else {
                        ToastManager.show(responseVo.getMsg());
                    }
                }
            }, file, "fileKey");
        } catch (IOException e) {
            // An IOException thrown before the request starts also closes the dialog.
            e.printStackTrace();
            PLog.e(e.toString());
            LoadDialog.close();
        }
    }

    private static Bitmap drawInfo(boolean isBig, String imgPath, String customer, String addressDetails, CharSequence drawType) {
        Bitmap bitmap;
        if (isBig) {
            bitmap = BitmapUtils.zoomBitmapBig(imgPath);
        } else {
            bitmap = BitmapUtils.zoomBitmap(imgPath);
        }
        try {
            //图片宽度
            int bt_width = bitmap.getWidth();
            int bt_height = bitmap.getHeight();

            int basics = 800;
            // The scale factor is width divided by 800, rounded to two decimals. Example: width
            // 1080 gives 1.35, so text size 32 (from 32.4) and padding 13 (from 13.5).
            BigDecimal div = new BigDecimal(bt_width).divide(new BigDecimal(basics), 2, RoundingMode.HALF_UP);

            //字体大小
            int tvSize1 = div.multiply(new BigDecimal(24)).intValue();

            //padding
            int padding = div.multiply(new BigDecimal(10)).intValue();

            //透明背景size -> bt_width*bt_height
            Bitmap bitmap2 = Bitmap.createBitmap(bt_width, bt_height, Bitmap.Config.ARGB_8888);
            // Captions are drawn on a fresh ARGB_8888 bitmap of the same size, with the decoded
            // image drawn first as its background.
            Canvas canvas = new Canvas(bitmap2);

            // Shadow, colour and font are set after the background is drawn, so they affect only
            // the captions.
            Paint paint = new Paint();
            //绘制背景
            canvas.drawBitmap(bitmap, 0, 0, paint);
            //设置阴影-文字分开
            paint.setShadowLayer(5, 0, 0, Color.parseColor("#000000"));

            //设置画笔颜色
            paint.setColor(Color.parseColor("#ffffff"));
            //字体大小
            paint.setTextSize(tvSize1);
            //风格
            Typeface font = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD);
            paint.setAntiAlias(true);
            paint.setTypeface(font);

            String timeStr = TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
            float tv1_width = paint.measureText(timeStr);
            // The time sits top-right with its baseline at padding plus text size; with width 1080
            // that is x = 1080 - (textWidth + 13), y = 45.
            canvas.drawText(timeStr, bt_width - (tv1_width + padding), padding + tvSize1, paint);

            // drawType shares the time's top baseline on the left; the address sits on the bottom
            // line and the customer one line above it. Example: height 1440 and size 32 give
            // bottomMargin 10, address baseline 1417 and customer baseline 1372.
            int bottomMargin = tvSize1 / 3;
            if (!TextUtils.isEmpty(customer)) {
                canvas.drawText(customer, padding, bt_height - (padding + bottomMargin) - (padding + tvSize1), paint);
            }
            if (!TextUtils.isEmpty(addressDetails)) {
                canvas.drawText(addressDetails, padding, bt_height - (padding + bottomMargin), paint);
            }
            if (!TextUtils.isEmpty(drawType)) {
                canvas.drawText(drawType.toString(), padding, padding + tvSize1, paint);
            }
            canvas.save();
            canvas.restore();
            return bitmap2;
        } catch (Exception e) {
            // Any failure, such as a null decode, is logged and the plain decoded bitmap is
            // returned without captions.
            PLog.e(e.toString());
        }
        return bitmap;
    }

    /**
     * Receives results from every flow: add is called once for each successful upload, and remove,
     * which does nothing by default, is called for gallery entries that were deselected.
     */
    public abstract static class CallBack {
        public abstract void add(UploadVo uploadVo);

        public void remove(UploadVo uploadVo) {

        }

        public boolean isCanUpload() {
            return true;
        }
    }
}
