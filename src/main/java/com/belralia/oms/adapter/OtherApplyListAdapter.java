/*
 * Shows business-list entries with the poster's avatar, name, date and text, plus a strip of
 * attached images when there are any. createKindView rebuilds that strip on every bind. Each
 * image's click handler turns the whole attachment list into ProductImageBean.ImageData entries
 * and opens LargerImageActivity at the tapped index.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.bean.BussinessListBean;
import com.belralia.oms.bean.ProductImageBean;
import com.belralia.oms.bean.SendGoodsBean;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.smart.library.util.FrescoUtils;
import com.smart.library.util.IntentUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OtherApplyListAdapter extends BaseAdapter {

    private List<BussinessListBean.BussinessListData> mList;
    private Context mContext;
    /**
     * Scratch reference to the row being bound, overwritten on every getView call.
     */
    private BussinessListBean.BussinessListData bussinessListData;
    private LayoutInflater inflater;

    public OtherApplyListAdapter(List<BussinessListBean.BussinessListData> list, Context context) {
        this.mList = list;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_other_apply_list, null);

            holder.tvName = (TextView) view
                    .findViewById(R.id.tv_item_other_apply_name);
            holder.tvTime = (TextView) view
                    .findViewById(R.id.tv_item_other_apply_time);
            holder.tvContent = (TextView) view
                    .findViewById(R.id.tv_item_other_apply_content);
            holder.llImage = (LinearLayout) view
                    .findViewById(R.id.ll_item_other_apply_icon);
            holder.ivIcon = (SimpleDraweeView) view
                    .findViewById(R.id.iv_item_other_apply_icon);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        bussinessListData = mList.get(i);
        holder.ivIcon.setImageURI(FrescoUtils.setUri(bussinessListData.getFImageUrl()));
        holder.tvName.setText(bussinessListData.getFEmp());
        holder.tvTime.setText(bussinessListData.getFDate());
        holder.tvContent.setText(bussinessListData.getFContext());
        // A null or empty image list hides the strip. Otherwise the strip is shown and its
        // children are rebuilt for this row.
        if (bussinessListData.getFImageList() != null && bussinessListData.getFImageList().size() != 0) {
            holder.llImage.setVisibility(View.VISIBLE);
            createKindView(bussinessListData.getFImageList(), holder.llImage);
        } else {
            holder.llImage.setVisibility(View.GONE);
        }
        return view;
    }

    class ViewHolder {
        public TextView tvName, tvTime, tvContent;
        public LinearLayout llImage;
        public SimpleDraweeView ivIcon;

    }

    /**
     * Builds one child view per image, in list order, so each child's index matches the image's
     * position in the list.
     */
    public void createKindView(final List<SendGoodsBean.SendGoodsImage> image,
                               LinearLayout linearLayout) {
        // Recycled rows still hold the previous entry's thumbnails. Without clearing them, images
        // would pile up across binds.
        linearLayout.removeAllViews();// 清除以前的图片项
        int size = image.size();
        for (int j = 0; j < size; j++) {
            View child = View.inflate(mContext,
                    R.layout.item_send_goods_img, null);
            final ImageView img = (ImageView) child
                    .findViewById(R.id.iv_item_send_goods_img);
            // The tag records this thumbnail's index in the list, which the click handler sends as
            // the starting position.
            img.setTag(j);
            img.setImageURI(FrescoUtils.setUri(image.get(j).getFValue()));
            img.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The viewer list is built at click time from the captured image list. The
                    // same URL fills both the big and small fields, because an attachment has only
                    // one FValue.
                    List<ProductImageBean.ImageData> imageList = new ArrayList<ProductImageBean.ImageData>();
                    Bundle bundle = new Bundle();
                    for (int i = 0; i < image.size(); i++) {
                        ProductImageBean.ImageData imageData = new ProductImageBean.ImageData();
                        imageData.setFBigUrl(image.get(i).getFValue());
                        imageData.setFSmallUrl(image.get(i).getFValue());
                        imageList.add(imageData);
                    }
                    // The list is an ArrayList, which is Serializable. The cast relies on that to
                    // put it into the Bundle.
                    bundle.putSerializable("imageList", (Serializable) imageList);
                    // Tapping the third thumbnail sends position 2, so the viewer opens on that
                    // image within the full attachment list.
                    bundle.putInt("position", (Integer) img.getTag());
                    IntentUtil.mStartActivityWithBundle(mContext,
                            LargerImageActivity.class, bundle);
                }
            });
            linearLayout.addView(child);
        }
    }

}
