/*
 * Shows one product's server-side images as a single horizontal row of thumbnails above a large
 * preview, and lets the user share, reorder and upload them. initView reads the launch extras and
 * calls getImageData. Its callback replaces imageList, rebuilds the grid adapter and wires clicks:
 * a thumbnail click changes the preview, and a click at index imageList.size() opens a multi-image
 * picker. The picker result goes through onActivityResult, postData and bitmapToByte, and then the
 * list is fetched again. The edit button toggles the adapter's drag mode and, on finishing, sends
 * the new order through moveImage. Saves, uploads and onDestroy post EventBus events carrying the
 * item id.
 */
package com.belralia.oms.ui.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.adapter.UpLoadGridAdapter;
import com.belralia.oms.api.DataAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.CustomerImageBean;
import com.belralia.oms.bean.FirstImgBean;
import com.belralia.oms.bean.Image;
import com.belralia.oms.bean.ProductImageBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.helper.ItemDragHelperCallback;
import com.belralia.oms.ui.szx.PLog;
import com.belralia.oms.ui.szx.helper.ActCallBack;
import com.belralia.oms.ui.szx.helper.PermissionHelper;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.utils.BitmapUtils;
import com.belralia.oms.ui.szx.utils.EventBusUtils;
import com.belralia.oms.ui.szx.utils.FileUtils;
import com.belralia.oms.ui.szx.utils.ResUtils;
import com.belralia.oms.ui.szx.utils.ShareHelper;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.eventbus.EventBase;
import com.belralia.oms.utils.yzfutils.eventbus.EventBusManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.FrescoUtils;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that also declares itself an AdapterView item listener; thumbnail clicks actually
 * arrive through the adapter's own click interface set up in getImageData.
 */
public class ProductImageActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    //每次最多选择50张图片
    private static final int MAX_IMG = 50;
    // 选择图片请求码
    private static final int REQUEST_IMAGE = 2;

    /**
     * Declared next to REQUEST_IMAGE, but onActivityResult only acts on REQUEST_IMAGE.
     */
    private static final int REQUEST_LOOK = 3;
    private String goodsName,title;
    private TextView tvName;
    private UpLoadGridAdapter gridadapter;
    private RecyclerView imageData;
    /**
     * Starts empty and is replaced by the server's list on each successful fetch, so adapter,
     * share and preview handlers always read whatever list the last response supplied.
     */
    private List<ProductImageBean.ImageData> imageList = new ArrayList<>();
    private String itemid;
    private UserBean userBean;
    /**
     * Paths chosen in the picker; reassigned from the picker result before each upload.
     */
    private ArrayList<String> image;
    /**
     * Static because the static bitmapToByte appends to it; postData must reset it before
     * converting, or earlier uploads' files would be sent again.
     */
    private static List<Image> imagePath;
    /**
     * Parallel arrays: imageFile[j] is sent under the multipart name fileName[j].
     */
    private File[] imageFile;
    private String[] fileName;
    public static TextView tvComplete;
    public static TextView tvTip;
    /**
     * Index of the image in the large preview; starts at 0 and is set by thumbnail clicks, then
     * read by share and full-screen preview.
     */
    private int currentPosition;
    /**
     * The -1 default is overwritten in initView, and both goActivity overloads always put a
     * position, so -1 arrives only when a caller passes it.
     */
    private int position=-1;
    private SimpleDraweeView ivLarger;
    /**
     * The six-argument goActivity omits this extra, so getInt falls back to 0 and sendRefreshMsg
     * sends "0".
     */
    private int filesTypeId;
    private ProductImageBean.ProductImageData productImageData=new ProductImageBean.ProductImageData();
    private Activity mContext;


    /**
     * Builds the layout, configures the top bar with a share button on the right, then hands off
     * to initView for extras and data loading.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_product_image);
        mContext=this;
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setRightText(this, "分享");
        findViewById(R.id.tv_top_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share action does nothing until images are loaded; otherwise it shares the
                // big URL of the image currently in the preview.
                if (imageList.size()>0){
                    ShareHelper.wechatImg(imageList.get(currentPosition).getFBigUrl(),ProductImageActivity.this);
                }
            }
        });
        initView();
    }

    /**
     *
     * @param context
     * @param goodsName 产品名称
     * @param itemId 产品ID
     * @param title 标题
     * @param position
     */
    public static void goActivity(Context context,String goodsName,String itemId,String title,int position){
        // Packs the launch extras that initView reads back by the same keys.
        Bundle bundle=new Bundle();
        bundle.putString("goodsName",goodsName);
        bundle.putString("itemId",itemId);
        bundle.putString("title",title);
        bundle.putInt("position",position);
        IntentUtil.mStartActivityWithBundle(context,ProductImageActivity.class,bundle);
    }

    /**
     *
     * @param context
     * @param goodsName 产品名称
     * @param itemId 产品ID
     * @param title 标题
     * @param filesTypeId
     * @param position
     */
    public static void goActivity(Context context,String goodsName,String itemId,String title,int filesTypeId,int position){
        // Same as the shorter overload plus filesTypeId, which later travels in the refresh event.
        Bundle bundle=new Bundle();
        bundle.putString("goodsName",goodsName);
        bundle.putString("itemId",itemId);
        bundle.putString("title",title);
        bundle.putInt("position",position);
        bundle.putInt("filesTypeId",filesTypeId);
        IntentUtil.mStartActivityWithBundle(context,ProductImageActivity.class,bundle);
    }


    /**
     * Reads extras first because getImageData, triggered at the end, needs itemid and userBean to
     * build its request URL.
     */
    private void initView() {
        itemid = getIntent().getExtras().getString("itemId");
        goodsName=getIntent().getExtras().getString("goodsName");
        title=getIntent().getExtras().getString("title");
        position = getIntent().getExtras().getInt("position");
        filesTypeId=getIntent().getExtras().getInt("filesTypeId");
        userBean = DataStorage.getLoginData(this);
        TopUtil.setCenterText(this,title);
        image = new ArrayList<>();
        tvComplete = (TextView) findViewById(R.id.tv_product_complete);
        tvName=findViewById(R.id.tv_product_image_name);
        tvName.setText(goodsName);
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResUtils.copyToClipboard(goodsName);
            }
        });
        tvTip=findViewById(R.id.tv_product_image_tip);
        imageData = (RecyclerView) findViewById(R.id.grid_product_image);
        ivLarger = (SimpleDraweeView) findViewById(R.id.iv_product_image_larger);
        //高度取屏幕宽度减去40dp
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivLarger.getLayoutParams();
        // Makes the preview square-ish to the screen width minus margins; for example a 1080 px
        // wide screen at density 3 gives 1080 − 120 = 960 px height.
        layoutParams.height = (int) (DeviceUtils.getScreenWidth() - DeviceUtils.dipToPx(40));
        ivLarger.setLayoutParams(layoutParams);
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no images the button just hides itself and the preview instead of toggling
                // edit mode.
                if(imageList.size()!=0) {
                    // Edit state is tracked by the button's label: when it shows the submit text,
                    // a click ends editing; otherwise it starts editing.
                    if (tvComplete.getText().toString().equals(ProductImageActivity.this.getResources().getString(R.string.change_price_submit))) {
                        imageList.get(0).setEdit(false);
                        // Takes the adapter's current (possibly dragged) order to send to the
                        // server.
                        List<ProductImageBean.ImageData> imageDataList = gridadapter.getEdit();
                        ToastUtil.showToast(ProductImageActivity.this,getResources().getString(R.string.toast_now_save));
                        // Joins the IDs with commas and no trailing comma; IDs 11, 12, 13 become
                        // "11,12,13", and an empty order yields "".
                        StringBuilder builder = new StringBuilder();
                        if (imageDataList != null && imageDataList.size() > 0) {
                            int size = imageDataList.size();
                            for (int i = 0; i < size; i++) {
                                if (i < size - 1) {
                                    builder.append(imageDataList.get(i).getFID() + ",");
                                } else {
                                    builder.append(imageDataList.get(i).getFID());
                                }
                            }
                        }
                        moveImage(builder.toString());
                        tvComplete.setText(getResources().getString(R.string.edit));
                        // The label and adapter are reset right away, without waiting for
                        // moveImage's response.
                        gridadapter.cancelEditMode();
                    } else {
                        // Also marks the first image as being edited, mirroring setEdit(false)
                        // when editing ends.
                        imageList.get(0).setEdit(true);
                        tvComplete.setText(getResources().getString(R.string.change_price_submit));
                            gridadapter.startEditMode();
                    }
                }else{
                    ivLarger.setVisibility(View.INVISIBLE);
                    tvComplete.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Runs before the preview's click listener is attached; the fetch is asynchronous, so the
        // listener is in place long before a response arrives.
        getImageData();
        ivLarger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full-screen viewer at the image currently shown in the preview.
                GoPreView(currentPosition);
            }
        });
    }

    /**
     * 前后移动
     * @param idList
     */
    private void moveImage(String idList) {
        // Sends the comma-joined ID order as a GET request; failures are only printed, and a
        // response is success only when its success field is "1".
        String url=userBean.getHttpUrl()+ DataAPI.moveImage(userBean.getYdhid(),idList);
        Log.e("图片前移后移",url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(SuccessBean response) {
                if(response.getSuccess().equals("1")){
                    ToastManager.show("保存成功");
                    sendRefreshMsg();
                }else{
                    ToastManager.show(response.getMessage());
                }
            }
        });
    }

    /**
     * 获取产品图片
     */
    private void getImageData() {
        // Fetches the product's image list for itemid; the callback rebuilds the whole grid, so
        // calling it again after an upload fully replaces the displayed list.
        String url = userBean.getHttpUrl() + DataAPI.getProductImage(userBean.getYdhid(), itemid, userBean.getResult(), userBean.getHttpUrl());
        Log.e("获取产品图片",url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<ProductImageBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(ProductImageBean response) {
                if (response.getSuccess().equals("1")) {
                    productImageData=response.getResult();
                    if (productImageData!=null){
                        // Only an editable product ("1") shows the edit button and its tip; any
                        // other value hides both.
                        if (productImageData.getFEditable().equals("1")){
                            tvComplete.setVisibility(View.VISIBLE);
                            tvTip.setVisibility(View.VISIBLE);
                        }else {
                            tvComplete.setVisibility(View.GONE);
                            tvTip.setVisibility(View.GONE);
                        }
                        imageList = productImageData.getFImageList();
                        if (imageList.size()!=0){
                            // With images present, the first small URL is posted for the caller's
                            // position; with no images an empty URL is posted whatever the
                            // position, and the preview and edit button are hidden.
                            if (position!=-1){
                                CustomerImageBean customerImageBean=new CustomerImageBean();
                                customerImageBean.setImageUrl(imageList.get(0).getFSmallUrl());
                                customerImageBean.setPosition(position);
                                EventBus.getDefault().post(new EventBusUtil(customerImageBean));
                            }
                            ivLarger.setVisibility(View.VISIBLE);
                            ivLarger.setHierarchy(FrescoUtils.setProgress(ProductImageActivity.this));
                            ivLarger.setImageURI(FrescoUtils.setUri(imageList.get(0).getFBigUrl()));
                        }else{
                            CustomerImageBean customerImageBean=new CustomerImageBean();
                            customerImageBean.setImageUrl("");
                            customerImageBean.setPosition(position);
                            EventBus.getDefault().post(new EventBusUtil(customerImageBean));
                            ivLarger.setVisibility(View.INVISIBLE);
                            tvComplete.setVisibility(View.INVISIBLE);
                        }
                        // The touch helper gives the grid drag support; the adapter receives it
                        // too, presumably to start drags from its items.
                        ItemDragHelperCallback callback = new ItemDragHelperCallback();
                        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
                        itemTouchHelper.attachToRecyclerView(imageData);
                        gridadapter = new UpLoadGridAdapter(ProductImageActivity.this, itemTouchHelper, imageList, itemid,productImageData.getFEditable());
                        imageData.setAdapter(gridadapter);
                        // One span in horizontal orientation lays the grid out as a single
                        // scrolling row.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(ProductImageActivity.this, 1);
                        gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
                        imageData.setNestedScrollingEnabled(false);
                        imageData.setLayoutManager(gridLayoutManager);
                        gridadapter.setOnMyChannelItemClickListener(new UpLoadGridAdapter.OnMyChannelItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // The index one past the last image opens the picker after storage
                                // permission is granted; any other index becomes currentPosition
                                // and is shown in the preview.
                                if (position==imageList.size()){
                                    PermissionHelper.requestStoragePermission("访问图库",new ActCallBack(mContext),new ActCallBack.CallBackPermission() {
                                        @Override
                                        public void onGranted() {
                                            // 打开多选功能
                                            Intent intent = new Intent(ProductImageActivity.this, MultiImageSelectorActivity.class);
                                            // 显示照相机
                                            intent.putExtra("show_camera", true);
                                            // 最大可选图片数
                                            intent.putExtra("max_select_count", MAX_IMG);
                                            // 多选模式(1)
                                            intent.putExtra("select_count_mode", 1);
                                            // 已有图片时，清空后作为默认选中列表传给选择器
                                            if (imageList != null && imageList.size() > 0) {
                                                image.clear();
                                                intent.putExtra("default_list", image);
                                            }
                                            startActivityForResult(intent, REQUEST_IMAGE);
                                        }
                                    });

                                }else {
                                    currentPosition=position;
                                    ivLarger.setImageURI(FrescoUtils.setUri(imageList.get(position).getFBigUrl()));
                                }
                            }
                        });
                    }
                } else {
                    ToastUtil.showToast(ProductImageActivity.this, response.getMessage());
                }
            }
        });
    }

    /**
     * 点击图片查看大图
     * @param position
     */
    public void GoPreView(int position) {
        // Passes the whole list as a Serializable, so the viewer gets the list as it was at the
        // moment of the click.
        Bundle bundle = new Bundle();
        bundle.putSerializable("imageList", (Serializable)imageList);
        bundle.putInt("position", position);
        IntentUtil.mStartActivityWithBundle(this, LargerImageActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker usually returns no data, which ends here without uploading.
        if (data == null) {
            return;
        }
        // Only a confirmed picker result replaces the selection and starts the upload.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            image = data.getStringArrayListExtra("select_result");
            postData();
        }
    }

    /**
     * 上传图片
     */
    private void postData() {
        // Both arrays are sized by the number of images that were saved. The multipart field names
        // are file0, file1, and so on, matching each file's index.
        imagePath = new ArrayList<Image>();
        // Each path is decoded and written out as a JPEG; an exception for one image is logged and
        // that image is skipped, so later images still upload.
        for (int i = 0; i < image.size(); i++) {
            try {
                bitmapToByte(BitmapUtils.decodeBitmap(image.get(i)), i);
            } catch (Exception e) {
                e.printStackTrace();
                PLog.e(e.toString());
            }
        }
        imageFile = new File[imagePath.size()];
        fileName = new String[imagePath.size()];
        for (int j = 0; j < imagePath.size(); j++) {
            // Rebuilds each file from the directory and name stored by bitmapToByte.
            imageFile[j] = new File(imagePath.get(j).getPathFirst(), imagePath.get(j).getPathScend());
            fileName[j] = "file" + j;
        }
        // The progress dialog is closed in both upload callbacks.
        DialogUtil.showRoundProcessDialog(this,getResources().getString(R.string.toast_post_image));
        try {
            // Multipart upload of all files together with the item id and the login's ydhid as
            // form fields.
            OkHttpClientManager.postAsyn(Api.uploadGoodImage(), new OkHttpClientManager.ResultCallback<UserBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    DialogUtil.closeRoundProcessDialog();
                    ToastUtil.showToast(ProductImageActivity.this, e.toString());
                }

                @Override
                public void onResponse(UserBean response) {
                    DialogUtil.closeRoundProcessDialog();
                    Log.e("", response.toString());
                    if (response.getSuccess().equals("1")) {
                        // A successful upload refetches the list, which rebuilds the adapter; the
                        // refresh event is sent whether or not the upload succeeded.
                        getImageData();
                        ToastUtil.showToast(ProductImageActivity.this,getResources().getString(R.string.toast_post_image_Success));
                        gridadapter.notifyDataSetChanged();
                        Log.e("", response.toString());
                    } else {
                        ToastUtil.showToast(ProductImageActivity.this, response.getMessage());
                        gridadapter.notifyDataSetChanged();
                    }
                    sendRefreshMsg();
                }
            }, imageFile, fileName,
                    new OkHttpClientManager.Param("_itemid", itemid),
                    new OkHttpClientManager.Param("_ydhid", userBean.getYdhid()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Event carries the type code "2", the launch position, the item id and filesTypeId as a
     * string.
     */
    private void sendRefreshMsg(){
        EventBusUtils.sendFilesRefresh("2",position,itemid,""+filesTypeId);
    }

    /**
     * 将bitmap保存为文件
     */
    public static void bitmapToByte(Bitmap bitmap, int i) {
        // Static helper that writes a JPEG at full quality into the directory from FileUtils and
        // records its location in imagePath.
        Image bitmapTOject = new Image("", "", 20150224);
        ByteArrayOutputStream byteArrayOutputStream;
        //保存到本地文件夹
        bitmapTOject.setPathFirst(FileUtils.getFilePath());
        bitmapTOject.setPathScend(FileUtils.getJpgName());
        // Stores the full path as directory and file name concatenated as-is.
        bitmapTOject.setPath_byte(bitmapTOject.getPathFirst() + bitmapTOject.getPathScend());
        byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 100 keeps JPEG compression to the minimum, so files can be larger than the
        // source.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        if (bytes != null) {
            try {
                FileOutputStream fop = new FileOutputStream(new File(bitmapTOject.getPath_byte()));
                //将byte数组写入文件
                fop.write(bytes);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The entry is appended even if writing the file failed; an exception earlier, such as a
        // null bitmap at compress, skips it.
        imagePath.add(bitmapTOject);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On close, reports the first image's small URL for this item, or an empty string when
        // there are no images.
        if (imageList != null) {
            String url="";
            if (imageList.size()>0){
                url=imageList.get(0).getFSmallUrl();
            }
            FirstImgBean firstImgBean=new FirstImgBean(itemid,url);
            // Posts the same type-2 event twice in a row.
            EventBusManager.sendEvent(new EventBase(2, firstImgBean));
            EventBusManager.sendEvent(new EventBase(2, firstImgBean));
        }
    }
}
