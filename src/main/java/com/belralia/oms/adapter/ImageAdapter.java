/*
 * Binds a list of image values to grid cells, each cell holding one SimpleDraweeView loaded from
 * the value's FValue through FrescoUtils. Cells are recycled through a ViewHolder kept as the
 * view's tag.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.bean.AddCustomerBean;
import com.smart.library.util.FrescoUtils;

import java.util.List;

/**
 * Image grid of one camera record: each value is an image URL shown as a thumbnail.
 */
public class ImageAdapter extends BaseAdapter {

    private List<AddCustomerBean.AddCustomerData.Value> mList;
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * The list may be null; getCount then reports no cells, so no row is asked for.
     */
    public ImageAdapter(List<AddCustomerBean.AddCustomerData.Value> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A record without images has an empty grid.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with the parent for its layout params but not attached, since the grid adds
            // the view itself.
            convertView = inflater.inflate(R.layout.item_image, parent, false);
            holder.ivImage = (SimpleDraweeView) convertView.findViewById(R.id.iv_item_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind because a recycled cell still shows the image of the row it held
        // before.
        holder.ivImage.setImageURI(FrescoUtils.setUri(mList.get(position).getFValue()));
        return convertView;
    }

    class ViewHolder {
        public SimpleDraweeView ivImage;
    }
}
