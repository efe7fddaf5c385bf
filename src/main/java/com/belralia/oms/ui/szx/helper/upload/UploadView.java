/*
 * File variant of the upload view: as an UploadView it makes the base class start in menu mode
 * (gallery, file, camera) with maxSize 10. Files appear in rows under a MaxHeightLayoutManager
 * built from maxShowCount.
 */
package com.belralia.oms.ui.szx.helper.upload;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.view.recycleview.MaxHeightLayoutManager;

public class UploadView extends BaseUploadView {

    public UploadView(Context context) {
        super(context);
    }

    public UploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UploadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseAdapter<UploadVo> getUploadAdapter() {
        return new UploadAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // maxShowCount is read when init(Activity) runs, so setMaxShowCount or setMaxCount must
        // come before that call.
        return new MaxHeightLayoutManager(maxShowCount, getContext());
    }

    @Override
    public void init(Activity activity) {
        super.init(activity);
        // Here maxSize is shown to the user as MB per file.
        tv_des.setText(String.format("上限 %s 个文件，最大 %s MB/个", maxCount, maxSize));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_upload_page;
    }
}
