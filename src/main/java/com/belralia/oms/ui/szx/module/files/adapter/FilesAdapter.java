/*
 * Binds FilesVo records into rows of item_files: name, formatted phone, memo, a location icon, a
 * thumbnail and the inherited attachment icon. The file type passed at construction decides
 * whether the thumbnail hides when there is no image URL. Clicks on the attachment, image and
 * location views are registered on the holder, so the hosting screen handles them through the base
 * adapter's child-click callback.
 */
package com.belralia.oms.ui.szx.module.files.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.module.files.vo.FilesVo;
import com.belralia.oms.ui.szx.utils.PhoneUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;

public class FilesAdapter extends BaseFilesAdapter<FilesVo> {

    private int currentSelectPosition = -1;

    /**
     * Fixed for the adapter's life and read on every bind to decide thumbnail visibility.
     */
    private int filesTypeId;
    public FilesAdapter(int filesTypeId) {
        super(R.layout.item_files);
        this.filesTypeId= filesTypeId;
    }



    @Override
    protected void convert(BaseMyViewHolder helper, FilesVo item) {
        // Runs the base binding first so the attachment icon is set before the rest of the row.
        super.convert(helper, item);

        // The phone is formatted before display, but the visibility check below tests the raw
        // getFPhone value.
        helper.setText(R.id.tv_name, item.getFName()).setText(R.id.tv_tel, PhoneUtils.formatNumber(item.getFPhone()));
        TextViewUtils.setText((TextView) helper.getView(R.id.tv_memo), item.getFMemo());
        // A row is drawn as selected when the item is new or when it is selected, so a new item
        // stays highlighted even if its select flag is false.
        helper.getView(R.id.ll_content).setSelected(item.isNew()||item.isSelect());
        TextView tvTel= helper.getView(R.id.tv_tel);
        // An empty or null phone hides the field completely, so no blank line is left.
        if(TextUtils.isEmpty(item.getFPhone())){
            tvTel.setVisibility(View.GONE);
        }else{
            tvTel.setVisibility(View.VISIBLE);
        }
        // Only FHasGps equal to 1 shows the location icon.
        helper.getView(R.id.iv_location).setVisibility(item.getFHasGps() == 1?View.VISIBLE:View.GONE);
        ImageView iv = helper.getView(R.id.iv_img);
        // Loads the image with ic_files_default as the fallback, so the shown types still display
        // that placeholder when the URL is empty.
        ImgLoad.loadImg(item.getFImageUrl(),iv,R.mipmap.ic_files_default);
        // File types 1, 2 and 10 keep the image view shown even without an image URL
        if(filesTypeId!=1&&filesTypeId!=2&&filesTypeId!=10){
            if(TextUtils.isEmpty(item.getFImageUrl())) {
                iv.setVisibility(View.GONE);
            }else {
                iv.setVisibility(View.VISIBLE);
            }
        }
        // Registered on every bind because recycled holders are rebound each time.
        helper.addOnClickListener(R.id.iv_files).addOnClickListener(R.id.iv_img).addOnClickListener(R.id.iv_location);
    }

    public void setSelect(int selectPosition){
    }


}
