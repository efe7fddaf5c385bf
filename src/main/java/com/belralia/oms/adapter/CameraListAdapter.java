/*
 * Feeds a pinned-section list with two kinds of rows drawn from one list of records. Rows of type
 * 1 are headers showing the user's avatar, name, time, weekday and address, and they stay pinned
 * while scrolling. Other rows show an optional remark and a grid of images. Each row view keeps a
 * ViewHolder in its tag so a recycled view skips the layout lookups. Tapping the remark opens a
 * content screen with the memo, and tapping an image opens a larger-image screen at that image;
 * refresh swaps the data and redraws.
 */
package com.belralia.oms.adapter;

import android.content.Context;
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
import com.belralia.oms.bean.AddCustomerBean;
import com.belralia.oms.bean.CameraListBean;
import com.belralia.oms.bean.ProductImageBean;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.szx.ContentAct;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.smart.library.prt.PinnedSectionListView;
import com.smart.library.util.FrescoUtils;
import com.smart.library.util.IntentUtil;
import com.smart.library.view.NewGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CameraListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    private Context context;
    private List<CameraListBean.CameraListData> list;

    public List<CameraListBean.CameraListData> getList() {
        return list;
    }

    /**
     * A null list is replaced by an empty ArrayList so getCount and getItem never hit null; a
     * non-null list is stored as given, not copied, so the adapter reads the caller's own list.
     */
    public void setList(List<CameraListBean.CameraListData> list) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<>();
        }
    }

    /**
     * setList runs before the context is stored, so the list field is always non-null once
     * construction ends.
     */
    public CameraListAdapter(Context context, List<CameraListBean.CameraListData> list) {
        setList(list);
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CameraListBean.CameraListData getItem(int position) {
        return list.get(position);
    }

    /**
     * The id is just the position, so ids shift whenever items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // The holder is built only when the list has no view to recycle; otherwise it comes back
        // from the view's tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_camera_list, null);
            holder.llContent = (LinearLayout) view.findViewById(R.id.ll_item_camera_list_content);
            holder.llHead = (LinearLayout) view.findViewById(R.id.ll_item_camera_list_head);
            holder.tvLine = (TextView) view.findViewById(R.id.tv_item_camera_list_line);
            holder.tvName = (TextView) view.findViewById(R.id.tv_item_camer_list_name);
            holder.tvTime = (TextView) view.findViewById(R.id.tv_item_camer_list_time);
            holder.tvWeek = (TextView) view.findViewById(R.id.tv_item_camer_list_week);
            holder.tvRemark = (TextView) view.findViewById(R.id.tv_item_camer_list_remark);
            holder.tvAddress = (TextView) view.findViewById(R.id.tv_item_camer_list_address);
            holder.gridImage = (NewGridView) view.findViewById(R.id.grid_item_camer_list);
            holder.gridImage.setTag(position);
            holder.ivIcon = (SimpleDraweeView) view.findViewById(R.id.iv_item_camer_list_icon);
            holder.llRemarkTip = (LinearLayout) view.findViewById(R.id.ll_item_camer_list_remark_tip);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final CameraListBean.CameraListData bean = getItem(position);
        // Type 1 is a header row: the content block and divider are hidden, and only the user and
        // time fields are filled.
        if (bean.getType() == 1) {
            holder.llHead.setVisibility(View.VISIBLE);
            holder.llContent.setVisibility(View.GONE);
            holder.tvLine.setVisibility(View.GONE);
            holder.ivIcon.setImageURI(FrescoUtils.setUri(bean.getFUserImage()));
            holder.tvName.setText(bean.getFUserName());
            holder.tvTime.setText(bean.getFtime());
            holder.tvWeek.setText(bean.getFWeek());
            holder.tvAddress.setText(bean.getFAdd());
        } else {
            holder.llHead.setVisibility(View.GONE);
            holder.llContent.setVisibility(View.VISIBLE);
            // The divider is hidden under the last row only, e.g. with 5 items the row at position
            // 4 has no line.
            if (position == list.size() - 1) {
                holder.tvLine.setVisibility(View.GONE);
            } else {
                holder.tvLine.setVisibility(View.VISIBLE);
            }
            // An empty memo hides both the remark and its tip label. Both are set explicitly in
            // each branch because a recycled view may still carry the previous row's state;
            // getFMemo must not return null here.
            if (bean.getFMemo().equals("")) {
                holder.llRemarkTip.setVisibility(View.GONE);
                holder.tvRemark.setVisibility(View.GONE);
            } else {
                holder.llRemarkTip.setVisibility(View.VISIBLE);
                holder.tvRemark.setVisibility(View.VISIBLE);
                holder.tvRemark.setText(bean.getFMemo());
            }
            TextViewUtils.setTextViewUnderLine(holder.tvRemark);
            //备注
            holder.tvRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContentAct.action(bean.getFMemo(), context);
                }
            });
            // A fresh ImageAdapter is created for each bind, wrapping this row's image list.
            final ImageAdapter adapter = new ImageAdapter(bean.getFImageList(), context);
            holder.gridImage.setAdapter(adapter);
            holder.gridImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Both the local list and the position parameter shadow the outer ones, so
                    // position here is the tapped image's index in the grid, not the row. For
                    // example, tapping the second of three images sends a list of three entries
                    // with position 1. Each entry reuses one URL for both the big and small image.
                    List<ProductImageBean.ImageData> list = new ArrayList<>();
                    Bundle bundle = new Bundle();
                    List<AddCustomerBean.AddCustomerData.Value> imageList = bean.getFImageList();
                    int size = imageList.size();
                    for (int i = 0; i < size; i++) {
                        ProductImageBean.ImageData imageData = new ProductImageBean.ImageData();
                        imageData.setFBigUrl(imageList.get(i).getFValue());
                        imageData.setFSmallUrl(imageList.get(i).getFValue());
                        list.add(imageData);
                    }
                    bundle.putSerializable("imageList", (Serializable) list);
                    bundle.putInt("position", position);
                    IntentUtil.mStartActivityWithBundle(context, LargerImageActivity.class, bundle);
                }
            });
        }
        return view;
    }

    public class ViewHolder {
        public TextView tvLine;
        public SimpleDraweeView ivIcon;
        public TextView tvName;
        public TextView tvTime;
        public TextView tvWeek;
        public TextView tvAddress;
        public TextView tvRemark;
        public NewGridView gridImage;
        public LinearLayout llHead;
        public LinearLayout llContent;
        public LinearLayout llRemarkTip;
    }


    /**
     * The bean's type is used directly as the view type, so with a count of 2 every item's type
     * must be 0 or 1.
     */
    @Override
    public int getItemViewType(int position) {
        return this.getItem(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Only header rows (type 1) are pinned at the top while scrolling.
     */
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        if (viewType == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 刷新listView
     *
     * @param data list数据
     */
    public void refresh(ArrayList<CameraListBean.CameraListData> data) {
        // setList turns a null argument into an empty list before the redraw, so refreshing with
        // null clears the view.
        setList(data);
        notifyDataSetChanged();
    }
}
