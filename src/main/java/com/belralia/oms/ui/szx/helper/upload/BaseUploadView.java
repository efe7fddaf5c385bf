/*
 * A frame layout that shows a list of picked files or images and lets the user add or delete them,
 * while an UploadHelper does the picking and holds the selection. The constructor inflates the
 * subclass layout and sets defaults. Chained setters then adjust limits and modes, and
 * init(Activity) must be called once after them to create the helper and adapter and wire the
 * clicks. Picks flow from the helper's add callback into the adapter and on to an optional outer
 * CallBack, and confirmed deletes go from the adapter out to that CallBack. Subclasses supply the
 * layout, the adapter and the layout manager.
 */
package com.belralia.oms.ui.szx.helper.upload;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.helper.UploadHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseUploadView extends FrameLayout {

    /**
     * isEdit is read by subclasses when their adapter is built in init(Activity), so it must be
     * set before that call.
     */
    protected boolean isMulti = true, isEdit;
    protected int maxCount = 10, maxSize = 50, maxShowCount = 3;
    protected boolean isBig;
    /**
     * isHandle turns true after a pick arrives or a delete is confirmed; nothing shown resets it.
     */
    private boolean isNeedAddressInfo, isHandle;
    /**
     * Picker mode for the add button: 0 shows a gallery/file/camera menu, 1 opens the gallery, 2
     * the file picker, 3 the camera.
     */
    private int uploadType = 0;
    private CharSequence type;
    private String customer;
    protected BaseAdapter<UploadVo> uploadAdapter;
    private UploadHelper uploadHelper;
    private RecyclerView rv_files_upload;
    protected TextView tv_des, tv_files_upload;
    private List<ValueVo> menuDialog;
    private UploadHelper.CallBack callBack;
    private LinearLayout ll_header;

    public BaseUploadView(Context context) {
        this(context, null);
    }

    public BaseUploadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseUploadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init() runs from the constructor, so a subclass override executes before that subclass's
        // own field initializers.
        init();
    }

    protected void init() {
        View.inflate(getContext(), getLayoutId(), this);
        isNeedAddressInfo = true;
        ll_header = findViewById(R.id.ll_header);
        tv_des = findViewById(R.id.tv_des);
        tv_files_upload = findViewById(R.id.tv_files_upload);
        rv_files_upload = findViewById(R.id.rv_files_upload);
        // The menu order must match positions 0, 1 and 2 in the bottom-menu click listener:
        // gallery, file, camera.
        menuDialog = new ArrayList<>();
        menuDialog.add(new ValueVo("图片"));
        menuDialog.add(new ValueVo("附件"));
        menuDialog.add(new ValueVo("相机"));
        customer = "";
        isEdit = true;
        maxCount = 10;
        // File views (UploadView) start in menu mode with maxSize 10, and image views start
        // gallery-only with maxSize 50; setters called later replace these defaults.
        if (isFile()) {
            uploadType = 0;
            maxSize = 10;
        } else {
            uploadType = 1;
            maxSize = 50;
        }
        maxShowCount = 3;
    }

    private boolean isFile() {
        return this instanceof UploadView;
    }

    public void init(final Activity activity) {
        // The helper receives isNeedAddressInfo as a value here, so setNeedAddressInfo has no
        // effect after this call.
        uploadHelper = new UploadHelper(isNeedAddressInfo, activity, new UploadHelper.CallBack() {
            @Override
            public void add(UploadVo fileVo) {
                // A pick from the helper is shown in the list, forwarded to the outer CallBack,
                // and marks the view as changed.
                uploadAdapter.addData(fileVo);
                if (callBack != null) {
                    callBack.add(fileVo);
                }
                isHandle = true;
            }

            @Override
            public void remove(UploadVo uploadVo) {
                // Here the adapter is only redrawn; no item is removed at this step.
                uploadAdapter.notifyDataSetChanged();
            }
        });

        // The subclass adapter and layout manager are created here, so the setters they read
        // (isEdit, maxShowCount) must be called first.
        uploadAdapter = getUploadAdapter();
        uploadAdapter.bindToRecyclerView(rv_files_upload);
        rv_files_upload.setLayoutManager(getLayoutManager());
        uploadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final UploadVo item = uploadAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_img: {
                        // Only items with fileTypeId 3 open the viewer; for [doc, imgA, doc,
                        // imgB], tapping imgB at position 3 gives imgs [A, B] and index 1.
                        if (item.getFileTypeId() == 3) {
                            List<String> imgs = new ArrayList<String>();
                            int index = 0;
                            for (int i = 0; i < uploadAdapter.getData().size(); i++) {
                                UploadVo uploadVo = uploadAdapter.getData().get(i);
                                if (uploadVo.getFileTypeId() == 3) {
                                    // index within the image-only list
                                    if (item == uploadVo) {
                                        index = imgs.size();
                                    }
                                    imgs.add(uploadVo.getFileUrlAll());
                                }
                            }
                            LargerImageActivity.actionForUrl(imgs, index, getContext());
                        }
                    } break;
                    case R.id.iv_del: {
                        // Deletion needs getAllowDel() == 1 and a confirmed dialog; position is
                        // captured at tap time and used when confirm runs.
                        if (item.getAllowDel() == 1) {
                            ViewHelper.showConfirmDialog("是否确认删除？", activity, new ViewHelper.SimpleConfirmListener() {
                                @Override
                                public void confirm(TextView textView) {
                                    uploadAdapter.remove(position);
                                    isHandle = true;
                                    if (callBack != null) {
                                        callBack.remove(item);
                                    }
                                }
                            });
                        } else {
                            ToastManager.show("不可删除！");
                        }
                    } break;
                }
            }
        });
        // Seeds the adapter with the helper's current selection; later initData calls only notify
        // the adapter and do not reset its data.
        uploadAdapter.setNewData(uploadHelper.getSelectedFileList());
        // tv_files_upload may be null, and then the view has no add button.
        if (tv_files_upload != null) {
            tv_files_upload.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Adding is allowed when no CallBack is set or the CallBack approves; with
                    // maxCount 10 and 10 items listed, only a toast appears.
                    if (callBack == null || callBack.isCanUpload() ) {
                        if (uploadAdapter.getData().size() >= maxCount) {
                            ToastManager.show(String.format("上限 %s 个", maxCount));
                            return;
                        }

                        switch (uploadType) {
                            case 2:
                                actionFile();
                                return;
                            case 0:
                                ViewHelper.showMenuBottomDialog(menuDialog, null, R.layout.dia_list_bottom,
                                        R.layout.item_text_2, getContext(), new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                                                switch (position) {
                                                    case 0:
                                                        actionGallery();
                                                        return;
                                                    case 1:
                                                        actionFile();
                                                        return;
                                                    case 2:
                                                        actionCamera();
                                                        return;
                                                }
                                            }
                                        });
                                return;
                            case 3:
                                actionCamera();
                                return;
                            case 1:
                                actionGallery();
                                return;
                        }

                    }
                }
            });
        }
    }

    /**
     * 仅有拍照功能
     */
    public BaseUploadView setUploadTypeOnlyCamera() {
        // The add button then opens the camera directly, with no menu or gallery.
        uploadType = 3;
        return this;
    }

    public BaseUploadView setCustomer(String customer) {
        this.customer = customer;
        return this;
    }

    /**
     * 高清照片
     */
    public BaseUploadView setBig(boolean big) {
        isBig = big;
        // maxSize becomes 100 whatever the flag is; call setMaxSize afterwards for another limit.
        maxSize = 100;
        return this;
    }

    public BaseUploadView setEdit(boolean edit) {
        isEdit = edit;
        return this;
    }

    public boolean isHandle() {
        return isHandle;
    }

    /**
     * 查看 不显示图片选择按钮
     */
    public void setShowMode() {
        setShowMode(null);
    }

    public void setShowMode(List<ValueVo> dataList) {
        // Editing is turned off and the header hidden before init, so the adapter is built
        // read-only; a non-empty list can show the header again through initDataValue.
        setEdit(false);
        setShowHeader(false);
        init(null);
        if (dataList != null)
            initDataValue(dataList);
    }

    public BaseUploadView setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
        return this;
    }

    public BaseUploadView setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        // maxShowCount follows maxCount, so call setMaxShowCount after this to give them different
        // values.
        this.maxShowCount = maxCount;
        return this;
    }

    public BaseUploadView setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public BaseUploadView setType(CharSequence type) {
        this.type = type;
        return this;
    }

    public BaseUploadView setNeedAddressInfo(boolean needAddressInfo) {
        isNeedAddressInfo = needAddressInfo;
        return this;
    }

    public BaseUploadView setMulti(boolean multi) {
        this.isMulti = multi;
        return this;
    }

    public BaseUploadView setShowHeader(boolean show) {
        ll_header.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public BaseUploadView setCallBack(UploadHelper.CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected abstract BaseAdapter<UploadVo> getUploadAdapter();

    protected abstract int getLayoutId();

    private void actionCamera() {
        uploadHelper.actionCamera(isBig, type, customer);
    }
    private void actionGallery() {
        if (isFile()) {
            // The helper is asked only for the free slots: with maxCount 10 and 3 items listed, 7
            // more may be picked.
            uploadHelper.actionGalleryForFile(isMulti, maxCount - uploadAdapter.getData().size(), type);
        } else {
            uploadHelper.actionGallery(isBig, isMulti, maxCount - uploadAdapter.getData().size(), maxSize, type);
        }
    }

    private void actionFile() {
        uploadHelper.actionFile(maxSize, type);

    }

    /**
     * Wraps each ValueVo's FValue in an UploadVo and loads them; the header hides only when the
     * view is read-only and the list is empty.
     */
    public void initDataValue(List<ValueVo> data) {
        List<UploadVo> newData = new ArrayList<>();
        for (ValueVo valueVo : data) {
            newData.add(new UploadVo(valueVo.getFValue()));
        }
        initData(newData);
        if (!isEdit && newData.size() == 0) {
            ll_header.setVisibility(GONE);
        } else {
            ll_header.setVisibility(VISIBLE);
        }
    }

    /**
     * Requires init(Activity) first, since uploadHelper and uploadAdapter are null until then.
     */
    public void initData(List<UploadVo> data) {
        uploadHelper.initData(data);
        uploadAdapter.notifyDataSetChanged();
    }

    public String getFileUrlList() {
        return uploadHelper.getSelectedFileUrlList();
    }

    public boolean isEmpty() {
        // True when the helper's URL string is null or has length 0.
        return TextUtils.isEmpty(uploadHelper.getSelectedFileUrlList());
    }

    /**
     * 重置图片文件列表
     */
    public void reset() {
        // Clears only the adapter's list and redraws it; isHandle and the CallBack are not
        // touched.
        uploadAdapter.getData().clear();
        uploadAdapter.notifyDataSetChanged();
    }
}
