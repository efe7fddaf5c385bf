/*
 * Lists delivery orders, one row per SendGoodsData, showing date, attacher, organisation, bill
 * number and address, plus a strip of thumbnails. The complete flag given to the constructor
 * applies to every row and picks the date colour and the status icon. getView reuses the
 * ViewHolder stored in the row tag and calls createKindView to rebuild the thumbnail strip.
 * Tapping a thumbnail opens LargerImageActivity with every image of that order and the index of
 * the tapped one.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.ProductImageBean;
import com.belralia.oms.bean.SendGoodsBean;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.smart.library.util.FrescoUtils;
import com.smart.library.util.IntentUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SendGoodsAdapter extends BaseAdapter {

    private Context mContext;
    private List<SendGoodsBean.SendGoodsData> mList;
    /**
     * Adapter-wide status string compared against "1" in getView; it does not vary per order.
     */
    private String complete;
    private SendGoodsBean.SendGoodsData sendGoodsData;

    public SendGoodsAdapter(Context mContext, List<SendGoodsBean.SendGoodsData> mList, String complete){
        this.mContext = mContext;
        this.mList = mList;
        this.complete = complete;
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
        if (null == convertView){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_send_goods, null);
            holder.tvEndTime = (TextView) convertView.findViewById(R.id.tv_item_send_goods_compete_time);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_send_goods_name);
            holder.tvCompany = (TextView) convertView.findViewById(R.id.tv_item_send_goods_company);
            holder.tvId = (TextView) convertView.findViewById(R.id.tv_item_send_goods_id);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_item_send_goods_address);
            holder.ivStatus = (ImageView) convertView.findViewById(R.id.iv_item_send_goods_status);
            holder.llImage = (LinearLayout)convertView.findViewById(R.id.ll_item_send_goods_icon);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        sendGoodsData = mList.get(position);


        holder.tvEndTime.setText(sendGoodsData.getFDate());
        holder.tvName.setText(sendGoodsData.getFAttacher());
        holder.tvCompany.setText(sendGoodsData.getFOrgaName());
        holder.tvId.setText(sendGoodsData.getFBillNo());
        holder.tvAddress.setText(sendGoodsData.getFAddress());
        // "1" gives orange date text and the unfinished icon; any other value gives blue text and
        // the finished icon. Both branches set both properties, so a recycled row never keeps the
        // other state.
        if (complete.equals("1")){
            holder.tvEndTime.setTextColor(mContext.getResources().getColor(R.color.orange));
            holder.ivStatus.setBackgroundResource(R.drawable.iv_send_goods_list_unfinished);
        }else {
            holder.tvEndTime.setTextColor(mContext.getResources().getColor(R.color.blue_text_color));
            holder.ivStatus.setBackgroundResource(R.drawable.iv_send_goods_list_finished);
        }
        // The strip is shown only for a non-null, non-empty image list; otherwise it is hidden
        // with GONE so it takes no space in the row.
        if (sendGoodsData.getFImageList() != null && sendGoodsData.getFImageList().size() != 0){
            holder.llImage.setVisibility(View.VISIBLE);
            createKindView(sendGoodsData.getFImageList(), holder.llImage);
        }else {
            holder.llImage.setVisibility(View.GONE);
        }
        return convertView;
    }
    /**
     * Rebuilds the strip by inflating item_send_goods_img once per image, loading each image from
     * its FValue through FrescoUtils.setUri, and attaching a click handler to it.
     */
    public void createKindView(final List<SendGoodsBean.SendGoodsImage> image, LinearLayout llImage) {
        // Clearing first matters because llImage belongs to a recycled row; without it the
        // thumbnails of earlier orders would stay in front of the new ones.
        llImage.removeAllViews();
        int size = image.size();
        for (int i = 0; i < size; i++) {
            View convertView = View. inflate (mContext, R.layout.item_send_goods_img, null);
            final ImageView ivIcon = (ImageView) convertView.findViewById(R.id.iv_item_send_goods_img);
            // The index stored in the tag is read back on click as the start position, so tapping
            // the third of three thumbnails sends position 2.
            ivIcon.setTag(i);
            ivIcon.setImageURI(FrescoUtils.setUri(image.get(i).getFValue()));

            ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click builds a fresh list from the image list captured for this row,
                    // using FValue as both the big and the small URL, and passes it as a
                    // Serializable under "imageList".
                    List<ProductImageBean.ImageData> imageList = new ArrayList<>();
                    Bundle bundle = new Bundle();
                    for (int i = 0; i < image.size(); i++){
                        ProductImageBean.ImageData imageData = new ProductImageBean.ImageData();
                        imageData.setFBigUrl(image.get(i).getFValue());
                        imageData.setFSmallUrl(image.get(i).getFValue());
                        imageList.add(imageData);
                    }
                    bundle.putSerializable("imageList", (Serializable) imageList);
                    bundle.putInt("position", (Integer)ivIcon.getTag());
                    IntentUtil.mStartActivityWithBundle(mContext, LargerImageActivity.class, bundle);
                }
            });
            llImage.addView(convertView);
        }
    }

    public static class ViewHolder{
        public TextView tvEndTime;
        public TextView tvName;
        public TextView tvCompany;
        public TextView tvId;
        public TextView tvAddress;
        public ImageView ivStatus;
        public LinearLayout llImage;
    }
}
