/*
 * Feeds a pinned-section list from one flat list of VistListData, where entries of type 1 are
 * customer headers and all other entries are visits. Both kinds share one layout, and getView
 * switches between its head and content sections. The type given to the constructor selects a
 * mode. When it is 414, headers show contact and phone and use FAddress without a logo, and visits
 * hide their amount. Otherwise, tapping a header opens VistListByCustomerActivity for that
 * customer. Tapping a picture in a visit's grid opens LargerImageActivity with all of that visit's
 * images. refresh swaps in a new list and redraws.
 */
package com.belralia.oms.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.bean.ProductImageBean;
import com.belralia.oms.bean.VistListBean;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.report.VistListActivity;
import com.belralia.oms.ui.report.VistListByCustomerActivity;
import com.smart.library.prt.PinnedSectionListView;
import com.smart.library.util.FrescoUtils;
import com.smart.library.util.IntentUtil;
import com.smart.library.view.NewGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerVistListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
    private List<VistListBean.VistListData> list;
    private VistListActivity context;
    private int type;


    public List<VistListBean.VistListData> getList() {
        return list;
    }

    /**
     * A null list is replaced with an empty one, so getCount and getItem never see null.
     */
    public void setList(List<VistListBean.VistListData> list) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<>();
        }
    }

    public CustomerVistListAdapter(VistListActivity context, List<VistListBean.VistListData> list, int type) {
        setList(list);
        this.context = context;
        this.type = type;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public VistListBean.VistListData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * getItemViewType returns the bean's own type unchanged. BaseAdapter requires view types from
     * 0 to getViewTypeCount minus 1, so every entry's type must be 0 or 1.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    /**
     * Returns true only for the value 1, the same value that header entries report as their type.
     */
    @Override
    public boolean isItemViewTypePinned(int position) {
        return position == 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_customer_vist_list, null);
            holder.llContent = (LinearLayout) convertView.findViewById(R.id.ll_item_vist_list_content);
            holder.llHead = (LinearLayout) convertView.findViewById(R.id.ll_item_vist_list_head);
            holder.tvLine = (TextView) convertView.findViewById(R.id.tv_item_vist_list_line);
            holder.tv_saler = (TextView) convertView.findViewById(R.id.tv_saler);
            holder.tvDes = (TextView) convertView.findViewById(R.id.tv_des);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_vist_list_name);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_item_vist_list_time);
            holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_item_vist_list_money);
            holder.tvRemark = (TextView) convertView.findViewById(R.id.tv_item_vist_list_remark);
            holder.tvRemarkTip = (TextView) convertView.findViewById(R.id.tv_item_vist_list_remark_tip);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_item_vist_list_address);
            holder.gridImage = (NewGridView) convertView.findViewById(R.id.grid_item_vist_list);
            holder.ivIcon = (SimpleDraweeView) convertView.findViewById(R.id.iv_item_vist_list_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final VistListBean.VistListData bean = getItem(position);
        // A header shows only the head section and hides the divider. A visit shows only the
        // content section.
        if (bean.getType() == 1) {
            holder.llHead.setVisibility(View.VISIBLE);
            holder.llContent.setVisibility(View.GONE);
            holder.tvLine.setVisibility(View.GONE);

            holder.ivIcon.setImageURI(FrescoUtils.setUri(bean.getFOrgaImage()));
            holder.tvName.setText(bean.getFOrgaName());
            holder.tv_saler.setText("业务：" + bean.getFSaler());
            holder.tvAddress.setText(bean.getFGpsAdd());

            // In mode 414 the header shows contact and phone, hides the logo and replaces the GPS
            // address set just above with FAddress. No header click listener is set in this
            // branch.
            if (type == 414) {
                holder.tvDes.setVisibility(View.VISIBLE);
                holder.tvDes.setText(String.format("联系人：%s     电话：%s", bean.getFAttacher(), bean.getFPhone()));
                holder.ivIcon.setVisibility(View.GONE);
                holder.tvAddress.setText(bean.getFAddress());
            } else {
                // 点击头部查看该客户的拜访记录
                holder.llHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VistListByCustomerActivity.goActivity(context, bean.getFOrgaName(), "", 0);
                    }
                });
            }

        } else {
            holder.llHead.setVisibility(View.GONE);
            holder.llContent.setVisibility(View.VISIBLE);
            holder.tvTime.setText(context.getResources().getString(R.string.bussiness_detail_time) + bean.getFDateRange());
            holder.tvMoney.setText(context.getResources().getString(R.string.vist_list_money) + bean.getFOrderAmount());
            // 隐藏金额
            if (type == 414) {
                holder.tvMoney.setVisibility(View.GONE);
            }
            // 隐藏分割线
            if (position == list.size() - 1) {
                holder.tvLine.setVisibility(View.GONE);
            } else {
                holder.tvLine.setVisibility(View.VISIBLE);
            }

            // 隐藏备注
            if (bean.getFTall().equals("")) {
                holder.tvRemark.setVisibility(View.GONE);
                holder.tvRemarkTip.setVisibility(View.GONE);
            } else {
                holder.tvRemark.setVisibility(View.VISIBLE);
                holder.tvRemarkTip.setVisibility(View.VISIBLE);
                holder.tvRemark.setText(bean.getFTall());
            }

            // A fresh ImageAndContentAdapter is built on every bind from this visit's FVisitData,
            // so the grid always shows the current entry's pictures.
            ImageAndContentAdapter adapter = new ImageAndContentAdapter(bean.getFVisitData(), context);
            holder.gridImage.setAdapter(adapter);

            holder.gridImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position here is the tapped cell in the grid, not the list row. Every
                    // visit image is copied, with one URL used for both sizes, and the viewer
                    // opens at the tapped index; for example, tapping the first cell passes 0.
                    List<ProductImageBean.ImageData> imageList = new ArrayList<>();
                    Bundle bundle = new Bundle();
                    List<VistListBean.VistListContent> FVisitData = bean.getFVisitData();
                    int size = FVisitData.size();
                    for (int i = 0; i < size; i++) {
                        ProductImageBean.ImageData imageData = new ProductImageBean.ImageData();
                        imageData.setFBigUrl(FVisitData.get(i).getFImageUrl());
                        imageData.setFSmallUrl(FVisitData.get(i).getFImageUrl());
                        imageList.add(imageData);
                    }
                    bundle.putSerializable("imageList", (Serializable) imageList);
                    bundle.putInt("position", position);
                    IntentUtil.mStartActivityWithBundle(context, LargerImageActivity.class, bundle);
                }
            });
        }

        return convertView;
    }

    /**
     * The new list goes through setList, so null becomes empty, and notifyDataSetChanged then
     * makes the list view rebind all rows.
     */
    public void refresh(ArrayList<VistListBean.VistListData> list) {
        setList(list);
        notifyDataSetChanged();
    }

    public class ViewHolder {
        public LinearLayout llContent, llHead;
        public TextView tvLine, tvDes;
        public TextView tvName, tvTime, tvMoney, tvRemark, tvRemarkTip, tvAddress, tv_saler;
        public NewGridView gridImage;
        public SimpleDraweeView ivIcon;
    }
}
