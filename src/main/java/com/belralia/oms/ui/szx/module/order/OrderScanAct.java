/*
 * Keeps an ordered, draggable list of local image files that will be sent for recognition. It
 * starts from the paths the caller passes in, and more are added from OrderCameraAct under request
 * 1001. Users tick images to rotate or delete them and can toggle a header option that ConfigModel
 * saves. Confirm uploads every file, in list order, to the OCR endpoint. A successful reply opens
 * OrderScanMatchAct under request 1002, and its OrgaId and OrgaName are handed back to this
 * screen's caller before it closes. Selection lives on each OrderScanVo.Img, and the tools bar is
 * shown when the user ticks an image and at least one is ticked.
 */
package com.belralia.oms.ui.szx.module.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.belralia.oms.R;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseDragAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.helper.ActCallBack;
import com.belralia.oms.ui.szx.model.ConfigModel;
import com.belralia.oms.ui.szx.module.order.vo.OrderScanVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.utils.BitmapUtils;
import com.belralia.oms.ui.szx.utils.FileUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.LoadDialog;
import com.smart.library.okhttp.OkHttpClientManager;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 图片识别
 */
public class OrderScanAct extends ListAct<BaseDragAdapter<OrderScanVo.Img>> {
    @BindView(R.id.tv_config_head)
    TextView tvConfigHead;
    @BindView(R.id.ll_tools)
    LinearLayout llTools;
    @BindView(R.id.tv_rotate)
    TextView tvRotate;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Not used on this screen except to pass on to OrderScanMatchAct.
     */
    private int stockId;
    private int billType;

    /**
     * Started for a result; on success the caller receives OrgaId and OrgaName extras.
     */
    public static void action(int billType, int stockId, String title, ArrayList<String> imagePageList, Activity mActivity, int requestCode) {
        Intent intent = new Intent(mActivity, OrderScanAct.class);
        intent.putExtra("billType", billType);
        intent.putExtra("stockId", stockId);
        intent.putExtra("titleStr", title);
        intent.putStringArrayListExtra("imagePageList", imagePageList);
        mActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected CharSequence getTitleStr() {
        return getIntent().getStringExtra("titleStr");
    }

    @Override
    protected boolean isTipBack() {
        return listAdapter.getData().size() > 0;
    }


    @Override
    protected int isShowMoreText() {
        // The top-right button shows a camera icon; its tv_top_more click opens the camera through
        // actionPic.
        setShowMoreText(R.mipmap.ic_camera);
        return 1;
    }

    @Override
    protected int getContentView() {
        return R.layout.act_order_scan;
    }

    @Override
    protected void initPage() {

    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Returning null means the list gets no item divider.
        return null;
    }

    @Override
    protected BaseDragAdapter<OrderScanVo.Img> initAdapter() {
        return new BaseDragAdapter<OrderScanVo.Img>(R.layout.item_order_scan_img) {
            @Override
            protected void convert(BaseMyViewHolder baseMyViewHolder, OrderScanVo.Img img) {
                ImageView ivImg = (ImageView) baseMyViewHolder.getView(R.id.iv_img);
                // With inJustDecodeBounds false the full bitmap is decoded from disk on every
                // bind, at its original size.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;
                Bitmap source = BitmapFactory.decodeFile(img.getPath(), options);
                ivImg.setImageBitmap(source);
                // Registering iv_select as a child click routes ticks to onItemChildClick instead
                // of the item click.
                baseMyViewHolder.addOnClickListener(R.id.iv_select);
                ImageView ivSelect = baseMyViewHolder.getView(R.id.iv_select);
                if (img.isSelect()) {
                    ivSelect.setImageResource(R.mipmap.ic_distribution_entry_select_1);
                } else {
                    ivSelect.setImageResource(R.mipmap.ic_distribution_entry_select_2);
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stockId = getIntent().getIntExtra("stockId", 0);
        billType = getIntent().getIntExtra("billType", 0);
        // Restores the saved header setting so the toggle matches what confirm will send.
        tvConfigHead.setSelected(ConfigModel.isOrderScanHead());
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Collects every current path in list order so the viewer can page through all
                // images, starting at the tapped position.
                List<String> imagePageList = new ArrayList<>();
                List<OrderScanVo.Img> data = listAdapter.getData();
                for (OrderScanVo.Img img : data) {
                    imagePageList.add(img.getPath());
                }
                LargerImageActivity.actionForPath(imagePageList, position, mActivity);
            }
        });
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderScanVo.Img img = listAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_select:
                        img.setSelect(!img.isSelect());
                        listAdapter.notifyDataSetChanged();
                        // Recomputed after each toggle: the bar appears when the first image is
                        // ticked and hides when the last one is unticked.
                        llTools.setVisibility(getSelectList().size() > 0 ? View.VISIBLE : View.GONE);
                        break;
                }
            }
        });

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(listAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        // R.id.ll_content is passed as the drag view id; dragging reorders the adapter's data, and
        // that order becomes the upload order on confirm.
        listAdapter.enableDragItem(itemTouchHelper, R.id.ll_content, true);
        itemTouchHelper.attachToRecyclerView(rvList);

        ArrayList<String> imagePageList = getIntent().getStringArrayListExtra("imagePageList");
        List<OrderScanVo.Img> imgList = new ArrayList<>();
        // The caller must pass a non-null list; an empty list starts the screen with no images.
        for (String imgUrl : imagePageList) {
            imgList.add(new OrderScanVo.Img(imgUrl));
        }
        initData(imgList);
    }

    /**
     * Builds a new list on each call, in adapter order; the items are the same objects, so changes
     * to them show in the adapter.
     */
    private List<OrderScanVo.Img> getSelectList() {
        List<OrderScanVo.Img> selectList = new ArrayList<>();
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            OrderScanVo.Img item = listAdapter.getData().get(i);
            if (item.isSelect()) {
                selectList.add(item);
            }
        }
        return selectList;
    }

    @OnClick({R.id.tv_del, R.id.tv_config_head, R.id.tv_rotate, R.id.tv_confirm, R.id.tv_top_more})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_top_more:
                actionPic();
                break;
            case R.id.tv_rotate:
                // The decoding, rotating and saving below run on the UI thread between showing and
                // closing the dialog.
                LoadDialog.show(mActivity);
                List<OrderScanVo.Img> selectList = getSelectList();
                for (OrderScanVo.Img img : selectList) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    Bitmap source = BitmapFactory.decodeFile(img.getPath(), options);

                    // Each ticked image is turned 90 degrees and written under a new jpg name.
                    // Only when that save succeeds is the old file deleted and the path switched,
                    // so a failed save leaves that image as it was. Tick flags are kept, so
                    // pressing rotate again turns the same images a further 90 degrees.
                    Bitmap bitmap = BitmapUtils.rotateBitmapByDegree(source, 90);
                    String fileImgName = FileUtils.getJpgName();
                    if (BitmapUtils.saveToSdcard(bitmap, FileUtils.getFilePath(), fileImgName)) {
                        new File(img.getPath()).delete();
                        img.setPath(FileUtils.getFilePath() + fileImgName);
                        BitmapUtils.saveToGallery(mActivity, FileUtils.getFilePath() + fileImgName);
                    }
                }
                listAdapter.notifyDataSetChanged();
                LoadDialog.close();

                break;
            case R.id.tv_del:
                // The count in the prompt is taken when the dialog opens, before anything is
                // removed.
                ViewHelper.showConfirmDialog(String.format("是否删除勾选的%s张图片？", getSelectList().size()), mActivity, new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(TextView tv) {
                        // Removes ticked items from the adapter's own list in place, then redraws
                        // once.
                        Iterator<OrderScanVo.Img> iterator = listAdapter.getData().iterator();
                        while (iterator.hasNext()) {
                            OrderScanVo.Img img = iterator.next();
                            if (img.isSelect()) {
                                iterator.remove();
                            }
                        }
                        listAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.tv_config_head:
                tvConfigHead.setSelected(!tvConfigHead.isSelected());
                // Saved at once; confirm reads the toggle's current state when it builds the OCR
                // request.
                ConfigModel.setOrderScanHead(tvConfigHead.isSelected());
                break;
            case R.id.tv_confirm:
                // An empty list sends nothing.
                if (listAdapter.getData().size() == 0) {
                    return;
                }
                List<OrderScanVo.Img> imgList = listAdapter.getData();

                // The two arrays run in parallel: three images become parts named file0, file1 and
                // file2, in the current list order.
                File[] files = new File[imgList.size()];
                String[] strings = new String[imgList.size()];
                for (int i = 0; i < imgList.size(); i++) {
                    File file = new File(imgList.get(i).getPath());
                    files[i] = file;
                    strings[i] = "file" + i;
                }
                // Both callbacks close this dialog before they show a message or move on.
                DialogUtil.showRoundProcessDialog(this, "正在识别……");
                try {
                    OkHttpClientManager.postAsyn(
                            Api.OrderImgOcr(billType, tvConfigHead.isSelected()),
                            new OkHttpClientManager.ResultCallback<ResponseVo<OrderScanVo.Match>>() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    DialogUtil.closeRoundProcessDialog();
                                    ToastManager.show(e.toString());
                                }

                                @Override
                                public void onResponse(ResponseVo<OrderScanVo.Match> response) {
                                    DialogUtil.closeRoundProcessDialog();
                                    // A code of "1" counts as success; anything else shows the
                                    // server's message and keeps the images for another try.
                                    if ("1".equals(response.getCode())) {
                                        OrderScanMatchAct.action(response.getData(), billType, stockId, mActivity, 1002);
                                    } else {
                                        ToastManager.show(response.getMsg());
                                    }
                                }
                            },
                            files,
                            strings);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void actionPic() {
        new ActCallBack(mActivity).requestPermissions("拍照需要获取\n《相机权限》",
                new ActCallBack.CallBackPermission() {
                    @Override
                    public void onGranted() {
                        // The camera gives back these paths with its own photos after them.
                        ArrayList<String> paths = new ArrayList<>();
                        for (OrderScanVo.Img img : listAdapter.getData()) {
                            paths.add(img.getPath());
                        }
                        // Launched under 1001 so that onActResultOK can merge the returned list.
                        startActivityForResult(new Intent(mActivity, OrderCameraAct.class).putStringArrayListExtra("select_result", paths), 1001);
                    }
                },
                Manifest.permission.CAMERA);
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        switch (requestCode) {
            case 1001:
                boolean hasChanged = false;
                List<OrderScanVo.Img> addList = new ArrayList<>();
                // Merges by exact path match, e.g. current [a, b] and returned [a, c]: c is
                // appended, b is removed, giving [a, c]. Surviving images keep their order and
                // tick state.
                ArrayList<String> imagePageList = data.getStringArrayListExtra("select_result");

                for (int i = 0; i < imagePageList.size(); i++) {
                    String newPage = imagePageList.get(i);
                    boolean isNew = true;
                    for (OrderScanVo.Img img : listAdapter.getData()) {
                        if (img.getPath().equals(newPage)) {
                            isNew = false;
                            break;
                        }
                    }
                    if (isNew) {
                        addList.add(new OrderScanVo.Img(newPage));
                    }
                }
                Iterator<OrderScanVo.Img> iterator = listAdapter.getData().iterator();
                while (iterator.hasNext()) {
                    OrderScanVo.Img next = iterator.next();
                    if (!imagePageList.contains(next.getPath())) {
                        iterator.remove();
                        hasChanged = true;
                    }
                }
                // Only removals need an explicit redraw here; new images go through addData.
                if (hasChanged) {
                    listAdapter.notifyDataSetChanged();
                }
                addData(addList);
                break;
            case 1002:
                // Passes the match screen's choice straight to this screen's caller, with OrgaId
                // defaulting to 0 when missing, then closes.
                int orgaId = data.getIntExtra("OrgaId", 0);
                String orgaName = data.getStringExtra("OrgaName");
                Intent intent = new Intent();
                intent.putExtra("OrgaId", orgaId);
                intent.putExtra("OrgaName", orgaName);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
