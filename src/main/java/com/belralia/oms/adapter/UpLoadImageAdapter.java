/*
 * Shows a grid of photo tiles, one per CameraBean. An entry flagged as camera shows only a select
 * placeholder, and every other entry shows its image loaded from its URL. Delete buttons appear
 * only when the adapter was built with isShowDel set. Every tile, image or placeholder, is sized
 * to a quarter of the screen width less a margin.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.bean.CameraBean;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.FrescoUtils;

import java.util.ArrayList;

public class UpLoadImageAdapter extends BaseAdapter {
    /**
     * The initial empty list is replaced by the constructor argument.
     */
    private ArrayList<CameraBean> imageList = new ArrayList<CameraBean>();
    private LayoutInflater inflater;
    private Context context;
    private RelativeLayout.LayoutParams lp;
    private RelativeLayout.LayoutParams lpDefault;
    private boolean isShowDel;

    public UpLoadImageAdapter(Context context, ArrayList<CameraBean> imageList) {
        // Defaults to hiding delete buttons.
        this(context, false, imageList);
    }

    public UpLoadImageAdapter(Context context, boolean isShowDel, ArrayList<CameraBean> imageList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.imageList = imageList;
        this.isShowDel = isShowDel;
    }

    public int getCount() {
        return imageList.size();
    }

    public Object getItem(int item) {
        return imageList.get(item);
    }

    public long getItemId(int id) {
        return id;
    }


    public View getView(int index, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_image_grid, viewGroup, false);
            holder = new ViewHolder();
            holder.image = (SimpleDraweeView) view.findViewById(R.id.item_grida_image);
            holder.inDelete = (ImageView) view.findViewById(R.id.item_grid_delete);
            holder.ivSelect = (ImageView) view.findViewById(R.id.item_grida_image_select);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Visibility is set on all three views in both branches because a recycled tile may have
        // shown the other kind of entry.
        if (imageList.get(index).isCamera()) {//拍照项只显示选择按钮
            holder.inDelete.setVisibility(View.GONE);
            holder.image.setVisibility(View.GONE);
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.inDelete.setVisibility(isShowDel ? View.VISIBLE : View.GONE);
            holder.ivSelect.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            holder.image.setImageURI(FrescoUtils.setUri(imageList.get(index).getUrl()));

        }
        lp = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
        lpDefault = (RelativeLayout.LayoutParams) holder.ivSelect.getLayoutParams();
        // Side length in pixels: with a 1080-pixel screen and dipToPx(40) giving 120, (1080 - 120)
        // / 4 = 240; integer division drops any remainder.
        int width = (int) (DeviceUtils.getScreenWidth() - DeviceUtils.dipToPx(40)) / 4;
        lp.width = width;
        lp.height = width;
        holder.image.setLayoutParams(lp);
        // The placeholder gets the same square size so camera tiles line up with image tiles.
        lpDefault.width = width;
        lpDefault.height = width;
        holder.ivSelect.setLayoutParams(lpDefault);
        return view;
    }

    public class ViewHolder {
        public SimpleDraweeView image;//显示图片
        public ImageView inDelete;//删除按钮
        public ImageView ivSelect;//选择显示默认按钮
    }

}
