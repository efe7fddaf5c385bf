/*
 * Binds each customer join application to a row showing the application time, company name,
 * contact, phone and address, plus an optional strip of image thumbnails. Two flags given to the
 * constructor, FAllowGrant and isEdit, are compared with "1" to decide both how the two action
 * views look (orange or grey) and whether a tap acts. A tap can open OpenGoodsActivity with the
 * row's id and name, or open AddCustomerListActivity to edit the record. On every bind the row
 * position is written into the tags of tvOpenYdhid and tvChangeInformation, and the click handlers
 * read it back from there. Thumbnails are rebuilt by createKindView, and tapping one opens
 * LargerImageActivity with all of that row's images.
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
import com.belralia.oms.bean.CustomerAskJoinBean;
import com.belralia.oms.bean.ProductImageBean;
import com.belralia.oms.ui.data.AddCustomerListActivity;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.data.OpenGoodsActivity;
import com.smart.library.util.FrescoUtils;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerAskJoinAdapter extends BaseAdapter{
    private Context mContext;
    private List<CustomerAskJoinBean.CustomerAskJoinResult> mList;
    private LayoutInflater inflater;
    /**
     * Permission flags kept as strings: only the exact value "1" enables the matching action.
     * equals is called on the fields themselves, so FAllowGrant and isEdit must not be null when
     * getView runs.
     */
    private String FAllowGrant,isEdit,isNew;

    /**
     * The list is stored by reference, so every lookup in getView and in the click handlers reads
     * the caller's current list contents.
     */
    public CustomerAskJoinAdapter(List<CustomerAskJoinBean.CustomerAskJoinResult> mList,Context mContext,String FAllowGrant,String isEdit,String isNew) {
        this.mList=mList;
        this.mContext=mContext;
        this.FAllowGrant=FAllowGrant;
        this.isEdit=isEdit;
        this.isNew=isNew;
        inflater=LayoutInflater.from(mContext);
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // A new row is inflated once and its child views are cached in a ViewHolder kept as the
        // row's tag, so a recycled row skips the findViewById lookups.
        if (convertView==null){
            holder=new ViewHolder();
            convertView=inflater.inflate(R.layout.item_customer_ask_join,null);
            holder.tvSqsj= (TextView) convertView.findViewById(R.id.tv_item_caj_sqsj);
            holder.tvQymc= (TextView) convertView.findViewById(R.id.tv_item_caj_qymc);
            holder.tvLxr= (TextView) convertView.findViewById(R.id.tv_item_caj_lxr);
            holder.tvLxdh= (TextView) convertView.findViewById(R.id.tv_item_caj_lxdh);
            holder.tvWz= (TextView) convertView.findViewById(R.id.tv_item_caj_wz);
            holder.tvChangeInformation= (TextView) convertView.findViewById(R.id.tv_item_customer_ask_join_change_information);
            holder.tvChangeInformation.setTag(position);
            holder.tvOpenYdhid= (TextView) convertView.findViewById(R.id.tv_item_customer_ask_join_open_ydhid);
            holder.tvOpenYdhid.setTag(position);
            holder.llImage= (LinearLayout) convertView.findViewById(R.id.ll_item_customer_ask_join_icon);
            holder.ll_content = (LinearLayout) convertView.findViewById(R.id.ll_content);
            holder.v_line = convertView.findViewById(R.id.v_line);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
            // A recycled row now shows a different entry, so the position tags must be rewritten;
            // otherwise a view first built for row 0 and reused for row 7 would still open row 0's
            // record when tapped.
            holder.tvOpenYdhid.setTag(position);
            holder.tvChangeInformation.setTag(position);
        }
        // A null or empty image list hides the strip. Otherwise createKindView empties the layout
        // before refilling it, so thumbnails left from a previously bound row never stay behind.
        if (mList.get(position).getFImageList()==null||mList.get(position).getFImageList().size()==0){
            holder.llImage.setVisibility(View.GONE);
        }else {
            holder.llImage.setVisibility(View.VISIBLE);
            createKindView(mList.get(position).getFImageList(),holder.llImage);
        }
        // The look of the open button follows the same FAllowGrant check that its click handler
        // applies below.
        if (FAllowGrant.equals("1")){
            holder.tvOpenYdhid.setBackgroundResource(R.drawable.shape_login_defalute_orange_color);
            holder.tvOpenYdhid.setTextColor(mContext.getResources().getColor(R.color.orange));
        }else {
            holder.tvOpenYdhid.setBackgroundResource(R.drawable.shape_login_defalute_grey_color);
            holder.tvOpenYdhid.setTextColor(mContext.getResources().getColor(R.color.defalute_grey_text));
        }
        if (isEdit.equals("1")){
            holder.tvChangeInformation.setBackgroundResource(R.drawable.shape_login_defalute_orange_color);
            holder.tvChangeInformation.setTextColor(mContext.getResources().getColor(R.color.orange));
        }else {
            holder.tvChangeInformation.setBackgroundResource(R.drawable.shape_login_defalute_grey_color);
            holder.tvChangeInformation.setTextColor(mContext.getResources().getColor(R.color.defalute_grey_text));
        }
        holder.tvSqsj.setText(mList.get(position).getFCreateTime());//申请时间
        holder.tvQymc.setText(mList.get(position).getFName());//企业名称
        holder.tvLxr.setText(mList.get(position).getFAttacher());//联系人
        holder.tvLxdh.setText(mList.get(position).getFPhone());//联系电话
        holder.tvWz.setText(mList.get(position).getFAddress());//位置
        // A new listener replaces the old one on each bind. The entry is looked up through the
        // view's tag rather than through the captured position.
        holder.tvOpenYdhid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FAllowGrant.equals("1")){
                    Bundle bundle=new Bundle();
                    // Concatenating with "" turns the id into a string; a null name would become
                    // the text "null".
                    bundle.putString("orgaid",""+mList.get((Integer) holder.tvOpenYdhid.getTag()).getFItemID());
                    bundle.putString("name",""+mList.get((Integer) holder.tvOpenYdhid.getTag()).getFName());
                    IntentUtil.mStartActivityWithBundle(mContext, OpenGoodsActivity.class,bundle);
                }else {
                    ToastUtil.showToast(mContext,mContext.getResources().getString(R.string.toast_no_quanxian));
                }
            }
        });
        // Tapping anywhere in the content area opens the editor only when isEdit is "1". Otherwise
        // nothing happens, and unlike the open button no toast is shown. The entry index is read
        // from tvChangeInformation's tag.
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit.equals("1")){
                    AddCustomerListActivity.goActivity(mContext,"1",""+mList.get((Integer) holder.tvChangeInformation.getTag()).getFItemID(),"0","0","2","",-1,isEdit,isNew,"0",false);
                }
            }
        });
        // The divider is hidden only under the last row and must be shown again on the other rows,
        // because a recycled view may come from the last position.
        if (position==mList.size()-1){
            holder.v_line.setVisibility(View.GONE);
        }else {
            holder.v_line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
    /**
     * Caches the row's child views so that getView finds them only once per inflated row.
     */
    class ViewHolder{
        public TextView tvSqsj,tvQymc,tvLxr,tvLxdh,tvWz,tvOpenYdhid ,tvChangeInformation;
        public LinearLayout llImage,ll_content;
        public View v_line;
    }
    //获取图片
    public void createKindView(final List<CustomerAskJoinBean.ImageValue> images, LinearLayout layout) {
        //清空图片
        layout.removeAllViews();

        //循环添加图片
        int size=images.size();
        // Each image gets its own inflated item, and its tag records its index i in the images
        // list for the click handler.
        for (int i = 0; i < size; i++) {

            //加载布局
            View view =View.inflate(mContext, R.layout.item_send_goods_img,null);
            //找到控件
            final ImageView ivIcon= (ImageView) view.findViewById(R.id.iv_item_send_goods_img);
            ivIcon.setTag(i);
            ivIcon.setImageURI(FrescoUtils.setUri(images.get(i).getFValue()));
            ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap rebuilds the full image list for this row, using the same URL for both
                    // the big and the small picture, and passes the tapped index so that the
                    // viewer opens at that picture; for example, tapping the third thumbnail
                    // passes position 2.
                    List<ProductImageBean.ImageData> imageList=new ArrayList<>();
                    Bundle bundle=new Bundle();
                    for (int i=0;i<images.size();i++){
                        ProductImageBean.ImageData imageData=new ProductImageBean.ImageData();
                        imageData.setFBigUrl(images.get(i).getFValue());
                        imageData.setFSmallUrl(images.get(i).getFValue());
                        imageList.add(imageData);
                    }
                    bundle.putSerializable("imageList", (Serializable) imageList);
                    bundle.putInt("position", (Integer) ivIcon.getTag());
                    IntentUtil.mStartActivityWithBundle(mContext, LargerImageActivity.class, bundle);
                }
            });

            //添加到父控件
            layout.addView(view);
        }
    }


}
