/*
 * Shows a horizontal strip of image thumbnails, optionally ending in an "add" tile, and uploads
 * new pictures into that strip. Tapping the add tile starts either a camera capture into a fresh
 * temporary file stored in imageFile, or the multi-image selector, both with request code 9999.
 * Tapping a thumbnail opens every non-add image in LargerImageActivity. postImage compresses the
 * file held in imageFile, uploads it and, on a server reply, deletes the local copy before postImg
 * inserts the returned URL ahead of the add tile. setNewDataAndAddCamera must run before any tap,
 * because it sets the activity used to launch the pickers and switches on delete icons and the add
 * tile.
 */
package com.belralia.oms.ui.szx.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.annotations.SerializedName;
import com.belralia.oms.R;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.bean.ImageSuccessBean;
import com.belralia.oms.bean.ProductImageBean;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.data.MultiImageSelectorActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.utils.BitmapUtils;
import com.belralia.oms.ui.szx.utils.UriUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.utils.FileUtils;
import com.belralia.oms.utils.LoadDialog;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImgAdapter extends BaseAdapter<ImgAdapter.ImgVo> {

    /**
     * Square tile size in pixels; 0 leaves the item layout's own size untouched.
     */
    private int imgWidth;
    private boolean isShowDel;
    private boolean isHasAdd;
    /**
     * Tile limit including the add tile: when an upload fills the strip to this count, the add
     * tile is removed, and a delete below it brings the tile back.
     */
    private int max;
    private int addImgResId = R.drawable.iv_commodity_camera;
    private boolean isOnlyCamera; //true 只能相机拍  false  可从相机和相册中选择
    /**
     * Shared between the camera launch, which creates it, and postImage, which compresses, uploads
     * and then deletes it.
     */
    private File imageFile;
    private Activity mActivity;
    private boolean isSaveImageLocal; //是否保存图片到相册

    public void setMax(int max) {
        this.max = max;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void setAddImgResId(int addImgResId) {
        this.addImgResId = addImgResId;
    }

    /**
     * Joins the server-relative paths of all real images with commas, skipping the add tile; e.g.
     * [a, b, add] gives "a,b", and a list holding only the add tile gives "".
     */
    public String getImgUrlList() {
        StringBuilder img = new StringBuilder();
        for (int i = 0; i < getItemCount(); i++) {
            ImgVo imgVo = getItem(i);
            if (!imgVo.isAdd) {
                if (img.length() > 0) {
                    img.append(",");
                }
                img.append(imgVo.getImgUrl());
            }
        }
        return img.toString();
    }

    public ImgAdapter() {
        super(R.layout.item_img);
        // Read once at construction; only the stored value "1" turns on the gallery copy after an
        // upload.
        isSaveImageLocal = "1".equals(DataStorage.getData(mContext, "isSaveImageLocal"));
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_del:
                        ViewHelper.showConfirmDialog("是否确认删除？", mContext, new ViewHelper.SimpleConfirmListener() {
                            @Override
                            public void confirm(TextView v) {
                                // position is the adapter position captured when the delete icon
                                // was tapped, before the dialog opened.
                                remove(position);
                                // Restores the add tile after a delete: either the list is now
                                // empty, or the strip had been full. Example with max 4: [a, b, c,
                                // d] has no add tile, deleting one leaves 3 items, 3 + 1 == 4 and
                                // the last item is an image, so a new add tile is appended.
                                if (getItemCount() == 0 || (getItemCount() + 1 == max && !(getItem(getItemCount() - 1).isAdd) && isHasAdd)) {
                                    addData(new ImgVo(true));
                                }
                            }
                        });
                        break;
                    case R.id.iv_img:
                        if (getItem(position).isAdd()) {
                            // 添加图片监听
                            if (isOnlyCamera) {
                                // A new temporary file for every capture; postImage later reads it
                                // through the same field.
                                imageFile = FileUtils.createTmpFile(mContext);
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.getUri(intent, imageFile));
                                // Both picker branches use request code 9999, so the result
                                // handler cannot tell them apart by code.
                                mActivity.startActivityForResult(intent, 9999);
                            } else {
                                // 启动多选图库从相机和相册中选择
                                Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
                                // 是否显示拍摄图片
                                intent.putExtra("show_camera", true);
                                // 最大可选择图片数量
                                intent.putExtra("max_select_count", 1);
                                // 选择模式
                                intent.putExtra("select_count_mode", 0);
                                // 默认选择
                                intent.putExtra("default_list", new ArrayList<String>());
                                mActivity.startActivityForResult(intent, 9999);
                            }

                        } else {
                            // 浏览图片
                            List<ProductImageBean.ImageData> imageList = new ArrayList<>();
                            Bundle bundle = new Bundle();
                            // Collects only real images, so a tapped position matches its index
                            // here while the add tile stays last; e.g. [a, b, add] with b tapped
                            // gives position 1, which is b.
                            for (int i = 0; i < getItemCount(); i++) {
                                ImgVo imgVo = getItem(i);
                                if (!imgVo.isAdd()) {
                                    ProductImageBean.ImageData imageData = new ProductImageBean.ImageData();
                                    // The full URL is used for both sizes, since only one URL is
                                    // kept per image.
                                    imageData.setFBigUrl(imgVo.getImgAllUrl());
                                    imageData.setFSmallUrl(imgVo.getImgAllUrl());
                                    imageList.add(imageData);
                                }
                            }
                            bundle.putSerializable("imageList", (Serializable) imageList);
                            bundle.putInt("position", position);
                            IntentUtil.mStartActivityWithBundle(mContext, LargerImageActivity.class, bundle);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Resets the strip to a single add tile, with the add tile appended to the list after it is
     * handed to setNewData, and records the capture mode and the launching activity.
     */
    public void setNewDataAndAddCamera(Activity activity, boolean isOnlyCamera) {
        List<ImgVo> data = new ArrayList<>();
        setNewData(data);
        data.add(new ImgVo(true));
        isHasAdd = true;
        isShowDel = true;
        this.isOnlyCamera = isOnlyCamera;
        this.mActivity = activity;

    }


    public void bindToRecyclerViewAndInit(RecyclerView recyclerView, int columns, int width) {
        bindToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // E.g. width 1080 and 4 columns give 270-pixel square tiles.
        imgWidth = width / columns;
    }

    public void bindToRecyclerViewAndInit(RecyclerView recyclerView) {
        // If the RecyclerView has not been laid out yet, its width is 0, so imgWidth becomes 0 and
        // convert keeps the layout's default tile size.
        bindToRecyclerViewAndInit(recyclerView, 4, recyclerView.getWidth());
    }

    @Override
    protected void convert(BaseMyViewHolder helper, ImgVo item) {
        FrameLayout fl_content = helper.getView(R.id.fl_content);
        ImageView iv_del = helper.getView(R.id.iv_del);
        ImageView iv_img = helper.getView(R.id.iv_img);
        if (item.isAdd) {
            iv_img.setImageResource(addImgResId);
        } else {
            ImgLoad.loadImg(item.getImgAllUrl(), iv_img, R.mipmap.ic_files_default);
        }
        if (isShowDel && !item.isAdd) {
            iv_del.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so tiles stay the same size.
            iv_del.setVisibility(View.INVISIBLE);
        }
        if (imgWidth != 0) {
            ViewGroup.LayoutParams layoutParams = fl_content.getLayoutParams();
            layoutParams.width = imgWidth;
            layoutParams.height = imgWidth;
            fl_content.setLayoutParams(layoutParams);
        }
        // Registers both child views so their taps reach the listener set in the constructor.
        helper.addOnClickListener(R.id.iv_del).addOnClickListener(R.id.iv_img);
    }

    /**
     * One tile: either the add placeholder (isAdd true, no URLs) or an uploaded image with a
     * server-relative path and the same path prefixed by a base URL.
     */
    public static class ImgVo {

        private boolean isAdd;

        /**
         * Gson fills this from "FValue", or from "FValue1" or "FValue2" when those keys appear
         * instead.
         */
        @SerializedName(alternate = {"FValue1", "FValue2"}, value = "FValue")
        private String imgAllUrl;

        private String imgUrl;

        public ImgVo(boolean isAdd) {
            this.isAdd = isAdd;
        }

        public ImgVo(boolean isAdd, String imgAllUrl, String imgUrl) {
            this.isAdd = isAdd;
            this.imgAllUrl = imgAllUrl;
            this.imgUrl = imgUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public boolean isAdd() {
            return isAdd;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }

        public String getImgAllUrl() {
            return imgAllUrl;
        }

        public void setImgAllUrl(String imgAllUrl) {
            this.imgAllUrl = imgAllUrl;
        }
    }


    public void postImage() {
        // Uses the current user's base URL as the prefix for the displayed image URL.
        postImage(UserModel.getUser().getHttpUrl());
    }

    /**
     * url only prefixes the displayed URL; the upload itself always goes to the user's base URL
     * plus the attendance-image path, with the file sent in the multipart field "image".
     */
    public void postImage(final String url) {
        LoadDialog.show(mContext);
        // 压缩图片，写入文件
        BitmapUtils.compressBitmap(imageFile.getAbsolutePath());
        try {
            OkHttpClientManager.postAsyn(UserModel.getUser().getHttpUrl() + FiledAPI.setAttendanceImage(UserModel.getUser().getYdhid()), new OkHttpClientManager.ResultCallback<ImageSuccessBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    // The loading dialog is closed here on failure, or inside postImg once a reply
                    // arrives.
                    LoadDialog.close();
                    ToastUtil.showToast(mActivity, e + "");
                }

                @Override
                public void onResponse(ImageSuccessBean result) {
                    if (isSaveImageLocal) {
                        // 保存到相册
                        BitmapUtils.saveToGallery(mActivity, imageFile.getAbsolutePath());
                    }
                    // The local file is removed whether or not the server reports success.
                    new File(imageFile.getAbsolutePath()).delete();
                    postImg(result, url);
                }
            }, imageFile, "image");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same upload as postImage(String), except that desc and customerName are drawn onto the
     * picture before it is compressed, and the display prefix is always the user's base URL.
     */
    public void postImage(String desc, String customerName) {
        LoadDialog.show(mContext);
        // 压缩图片，写入文件
        BitmapUtils.compressBitmap(BitmapUtils.drawInfo(imageFile.getAbsolutePath(), desc, customerName), imageFile.getAbsolutePath());
        try {
            OkHttpClientManager.postAsyn(UserModel.getUser().getHttpUrl() + FiledAPI.setAttendanceImage(UserModel.getUser().getYdhid()), new OkHttpClientManager.ResultCallback<ImageSuccessBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    LoadDialog.close();
                    ToastUtil.showToast(mActivity, e + "");
                }

                @Override
                public void onResponse(ImageSuccessBean result) {
                    if (isSaveImageLocal) {
                        // 保存到相册
                        BitmapUtils.saveToGallery(mActivity, imageFile.getAbsolutePath());
                    }
                    new File(imageFile.getAbsolutePath()).delete();
                    postImg(result, UserModel.getUser().getHttpUrl());
                }
            }, imageFile, "image");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * An error code of "0" means success. With an add tile, the new image goes just before it;
     * e.g. [a, add] becomes [a, new, add]. If the count already equals max, the last item (the add
     * tile) is removed and the image is appended instead; e.g. max 4 and [a, b, c, add] becomes
     * [a, b, c, new].
     */
    private void postImg(ImageSuccessBean result, String url) {
        if (result.getError().equals("0")) {
            LoadDialog.close();
            ToastManager.show("上传成功！");
            if (isHasAdd) {
                int position = getItemCount() - 1;
                if (max == getItemCount()) {
                    remove(getItemCount() - 1);
                    position = getItemCount();
                }
                addData(position, new ImgAdapter.ImgVo(false, url + result.getUrl(), result.getUrl()));
            } else {
                addData(new ImgAdapter.ImgVo(false, url + result.getUrl(), result.getUrl()));
            }
        } else {
            LoadDialog.close();
            ToastManager.show(result.getMessage());
        }
    }

}
