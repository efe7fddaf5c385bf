/*
 * Binds each UploadVo to an image cell. A bitmap held by the item is shown directly; otherwise its
 * full URL is loaded with a default file icon as placeholder, and the delete icon shows only in
 * edit mode.
 */
package com.belralia.oms.ui.szx.helper.upload;

import android.view.View;
import android.widget.ImageView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;

public class ImgAdapter extends BaseAdapter<UploadVo> {

    private final boolean isEdit;

    public ImgAdapter(boolean isEdit) {
        super(R.layout.item_img);
        this.isEdit = isEdit;
    }


    @Override
    protected void convert(BaseMyViewHolder holder, UploadVo vo) {
        ImageView del = holder.getView(R.id.iv_del);
        ImageView iv_img = holder.getView(R.id.iv_img);
        if (vo.getBitmap() == null) {
            ImgLoad.loadImg(vo.getFileUrlAll(), iv_img, R.mipmap.ic_files_default);
        } else {
            iv_img.setImageBitmap(vo.getBitmap());
        }
        if (isEdit) {
            del.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, not GONE, keeps the cell's layout the same in read-only mode.
            del.setVisibility(View.INVISIBLE);
        }

        holder.addOnClickListener(R.id.iv_del)
                .addOnClickListener(R.id.iv_img);

    }


}
