/*
 * Shows VistListBean.VistListContent items as tiles with an image loaded through FrescoUtils, a
 * type label and a memo text. Each bind sizes the image to a square of half the screen width less
 * 20 dp. It hides the memo when it is empty, underlines it, and attaches a click listener that
 * opens ContentAct with that memo. Views are recycled through a ViewHolder kept in the row's tag.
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

import com.belralia.oms.R;
import com.belralia.oms.bean.VistListBean;
import com.belralia.oms.ui.szx.ContentAct;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.FrescoUtils;

import java.util.List;

public class ImageAndContentAdapter extends BaseAdapter {
    private List<VistListBean.VistListContent> mList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Shared layout-params reference, taken again from the image view on every bind.
     */
    private RelativeLayout.LayoutParams lp;

    public ImageAndContentAdapter(List<VistListBean.VistListContent> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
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
            convertView = inflater.inflate(R.layout.item_image_and_content, null);
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_item_image_and_content_icon);
            holder.tvType = (TextView) convertView.findViewById(R.id.tv_item_image_and_content_type);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_item_image_and_content_content);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final VistListBean.VistListContent bean = mList.get(position);
        holder.ivIcon.setImageURI(FrescoUtils.setUri(bean.getFImageUrl()));
        lp = (RelativeLayout.LayoutParams) holder.ivIcon.getLayoutParams();
        // Square side is (screen width minus 20 dp in px) / 2, with integer division; if
        // dipToPx(20) gives 60 on a 1080 px screen, the side is (1080 - 60) / 2 = 510 px.
        int width = (int) (DeviceUtils.getScreenWidth() - DeviceUtils.dipToPx(20)) / 2;
        lp.width = width;
        lp.height = width;
        holder.ivIcon.setLayoutParams(lp);
        holder.tvType.setText(bean.getFtype());
        // An empty memo sets GONE and a non-empty one sets VISIBLE again, which a recycled row
        // needs if it was hidden for an earlier item.
        if(bean.getFMemo().equals("")){
            holder.tvContent.setVisibility(View.GONE);
        }else{
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(bean.getFMemo());
        }
        // The underline is applied on every bind, whether or not the memo view is visible.
        TextViewUtils.setTextViewUnderLine(holder.tvContent);
        // A new listener replaces the old one on each bind and captures the final bean, so a click
        // opens this row's memo, not one from a later item reusing the view.
        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentAct.action(bean.getFMemo(),mContext);
            }
        });
        return convertView;
    }

    class ViewHolder {
        public ImageView ivIcon;
        public TextView tvContent, tvType;

    }
}
