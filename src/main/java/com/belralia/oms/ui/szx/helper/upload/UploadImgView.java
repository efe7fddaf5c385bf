/*
 * Image variant of the upload view: images lie in one horizontal row, and in edit mode a square
 * add-image cell is appended as a footer that opens the picker. The description text states the
 * count limit and the size per image in kb.
 */
package com.belralia.oms.ui.szx.helper.upload;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.utils.DimenUtils;

public class UploadImgView extends BaseUploadView {

    private int addImgResId;

    public UploadImgView(Context context) {
        super(context);
    }

    public UploadImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UploadImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseAdapter<UploadVo> getUploadAdapter() {
        return new ImgAdapter(isEdit);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    protected void init() {
        super.init();
        // This is set during construction, so setAddImgResId must be called before init(Activity)
        // to change the add button's background.
        addImgResId = R.drawable.iv_commodity_camera;
    }

    @Override
    public void init(final Activity activity) {
        FrameLayout frameLayout = null;
        if (isEdit) {
            frameLayout = new FrameLayout(activity);
            // Square 80dp cell with 5dp padding on every side.
            int cellSize = DimenUtils.dp2px(80);
            int padding = DimenUtils.dp2px(5);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(cellSize, cellSize));
            frameLayout.setPadding(padding, padding, padding, padding);

            // Replacing tv_files_upload before super.init makes the base class attach the
            // add-button click listener to this footer view.
            tv_files_upload = new TextView(activity);
            tv_files_upload.setBackgroundResource(addImgResId);
            frameLayout.addView(tv_files_upload, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        }
        super.init(activity);

        // With the defaults this reports maxCount 10 and maxSize 50.
        tv_des.setText(String.format("上限 %s 张图片，最大 %s kb/张", maxCount, maxSize));

        // The footer is added after super.init because the adapter exists only from then on; in
        // read-only mode there is no footer.
        if (frameLayout != null)
            uploadAdapter.addFooterView(frameLayout);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_upload_page_img;
    }

    public UploadImgView setAddImgResId(int addImgResId) {
        this.addImgResId = addImgResId;
        return this;
    }
}
