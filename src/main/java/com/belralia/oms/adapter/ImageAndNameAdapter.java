/*
 * Renders CopyAndAuditBean.CopyAndAuditValue entries in a grid. Each entry shows an image loaded
 * from getFValue2 through FrescoUtils, with getFValue1 as its caption. item_image_grid also has
 * delete and select icons, which this adapter hides on every bind, so the grid only displays
 * entries. Each image is forced to a square a quarter of the screen width after 30 dp are taken
 * off. Rows are recycled through a ViewHolder tag.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.bean.CopyAndAuditBean;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageAndNameAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private RelativeLayout.LayoutParams lp;
    private Context context;
    /**
     * The constructor replaces this initial empty list with the caller's list, so getCount
     * reflects that list.
     */
    private List<CopyAndAuditBean.CopyAndAuditValue> imageList = new ArrayList<>();

    public ImageAndNameAdapter(Context context, List<CopyAndAuditBean.CopyAndAuditValue> imageList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.imageList = imageList;
    }


    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public Object getItem(int position) {
        return imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing the parent with attach set to false lets the root's XML layout attributes
            // apply, while the grid itself adds the view.
            convertView = inflater.inflate(R.layout.item_image_grid, parent, false);
            holder = new ViewHolder();
            holder.image = (SimpleDraweeView) convertView.findViewById(R.id.item_grida_image);
            holder.inDelete = (ImageView) convertView.findViewById(R.id.item_grid_delete);
            holder.ivSelect = (ImageView) convertView.findViewById(R.id.item_grida_image_select);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_gride_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both icons are hidden on every bind, including recycled rows.
        holder.inDelete.setVisibility(View.GONE);
        holder.ivSelect.setVisibility(View.GONE);

        holder.image.setVisibility(View.VISIBLE);
        holder.image.setImageURI(FrescoUtils.setUri(imageList.get(position).getFValue2()));
        holder.tvName.setVisibility(View.VISIBLE);
        holder.tvName.setText(imageList.get(position).getFValue1());
        lp = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
        // Side is (screen width minus 30 dp in px) / 4 with integer division; if 30 dp is 90 px on
        // a 1080 px screen, 990 / 4 gives 247 px for width and height.
        int width = (int) (DeviceUtils.getScreenWidth() - DeviceUtils.dipToPx(30)) / 4;
        lp.width = width;
        lp.height = width;
        holder.image.setLayoutParams(lp);
        return convertView;
    }

    public class ViewHolder {

        public SimpleDraweeView image;
        public ImageView inDelete;
        public ImageView ivSelect;
        public TextView tvName;
    }
}
