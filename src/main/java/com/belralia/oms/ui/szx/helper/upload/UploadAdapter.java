/*
 * Binds each UploadVo to a file row with its size, its name and a type icon, and registers taps on
 * the icon and the delete button for BaseUploadView's child-click handler.
 */
package com.belralia.oms.ui.szx.helper.upload;

import android.widget.ImageView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;

public class UploadAdapter extends BaseAdapter<UploadVo> {


    public UploadAdapter() {
        super(R.layout.item_upload);
    }

    @Override
    protected void convert(BaseMyViewHolder holder, UploadVo data) {
        holder.setTextAndGone(R.id.tv_size, data.getFileSize())
                .setText(R.id.tv_name, data.getFileName());
        ImageView view = holder.getView(R.id.iv_img);
        // Type 3 shows the item's own bitmap, which BaseUploadView also treats as a viewable
        // image; 1, 2 and 4 to 7 map to fixed icons, and any other id, such as 0, gets the generic
        // icon.
        switch (data.getFileTypeId()) {
            case 1:
                view.setImageResource(R.mipmap.ic_files_doc);
                break;
            case 2:
                view.setImageResource(R.mipmap.ic_files_excel);
                break;
            case 3:
                view.setImageBitmap(data.getBitmap());
                break;
            case 4:
                view.setImageResource(R.mipmap.ic_files_pdf);
                break;
            case 5:
                view.setImageResource(R.mipmap.ic_files_ie);
                break;
            case 6:
                view.setImageResource(R.mipmap.ic_files_txt);
                break;
            case 7:
                view.setImageResource(R.mipmap.ic_files_ppt);
                break;
            default:
                view.setImageResource(R.mipmap.ic_files_other);
                break;
        }
        holder.addOnClickListener(R.id.iv_img)
                .addOnClickListener(R.id.iv_del);
    }
}
