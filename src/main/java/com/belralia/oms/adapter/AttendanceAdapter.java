/*
 * Shows attendance check-ins in a ListView, one row per AttendanceBean.Attendance, reusing rows
 * through convertView and a ViewHolder stored in its tag. getView binds the scheduled time and,
 * when a photo URL exists, the photo, address, check-in time and result. It then colors the status
 * dot and the time from the result and status fields. Clicking the photo opens a large-image
 * screen, and clicking the remark opens a remark editor for that row. The adapter keeps the list
 * it was given, so callers change that list and then notify the adapter.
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
import com.belralia.oms.bean.AttendanceBean;
import com.belralia.oms.bean.ProductImageBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.field.ToastAttendenceRemarkActivity;
import com.smart.library.util.FrescoUtils;
import com.smart.library.util.IntentUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AttendanceAdapter extends BaseAdapter {
    private List<AttendanceBean.Attendance> mList;
    private Context mContext;
    /**
     * Holds only the row bound most recently. The click handlers look items up in mList by
     * position instead, because getView overwrites this field on every call.
     */
    private AttendanceBean.Attendance attendance;
    private UserBean userBean;
    /**
     * Reused on every photo click: it is cleared, given exactly one image and then passed in the
     * Bundle.
     */
    private List<ProductImageBean.ImageData> imageList = new ArrayList<>();

    public AttendanceAdapter(List<AttendanceBean.Attendance> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        // Read once, at construction, from the stored login data.
        userBean = DataStorage.getLoginData(mContext);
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
        // The id is the position, so it does not stay with an item when the list is reordered.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder viewHolder;

        //如果缓存convertView为空，则需要创建View
        //等于null 就证明这个item为新的
        if (convertView == null) {
            viewHolder = new ViewHolder();
            //自定义的布局文件
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_attendance, null);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_item_attendance_time);// 上班时间
            viewHolder.remark = convertView.findViewById(R.id.remark);//打卡说明
            viewHolder.tvStatusContent = (TextView) convertView.findViewById(R.id.tv_item_status_name);//上下班显示文字
            viewHolder.tvStatusTime = (TextView) convertView.findViewById(R.id.tv_item_attendance_status_time);//打卡时间
            viewHolder.tvAddress = (TextView) convertView.findViewById(R.id.tv_item_attendance_address);//打卡地址
            viewHolder.ivIcon = (SimpleDraweeView) convertView.findViewById(R.id.iv_item_attendance_icon);//缩略图
            viewHolder.ivStatus = (ImageView) convertView.findViewById(R.id.iv_item_attendance_status_icon);
            viewHolder.editDesc = (TextView) convertView.findViewById(R.id.edit_item_addentance_desc);//编辑框
            viewHolder.llContent = (LinearLayout) convertView.findViewById(R.id.ll_item_attendance_content);//下半部分内容
            viewHolder.tvSubmit = (TextView) convertView.findViewById(R.id.tv_item_attendance_submit);//提交

            // The tags hold the position being bound, and the photo click handler reads it back.
            // They are rewritten on the recycled path because the same views now show a different
            // row.
            viewHolder.ivIcon.setTag(position);
            viewHolder.tvSubmit.setTag(position);
            viewHolder.remark.setTag(position);
            convertView.setTag(viewHolder);
        } else {
            //不为空，获取这个View的持有者
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.ivIcon.setTag(position);
            viewHolder.tvSubmit.setTag(position);
            viewHolder.editDesc.setTag(position);
            viewHolder.remark.setTag(position);
        }
        // The item is read from mList at bind time, so edits to the list appear on the next
        // getView.
        attendance = mList.get(position);

        viewHolder.tvTime.setText(attendance.getFKqTime());
        // A non-empty photo URL shows the detail section with the photo, address, check-in time
        // and result. Without a URL the detail section is hidden and only the memo text remains.
        // tvSubmit is hidden on both paths.
        if (attendance.getFImageUrl() != null && !"".equals(attendance.getFImageUrl())) {
            viewHolder.llContent.setVisibility(View.VISIBLE);
            viewHolder.editDesc.setVisibility(View.VISIBLE);
            viewHolder.tvSubmit.setVisibility(View.GONE);
            viewHolder.ivIcon.setImageURI(FrescoUtils.setUri(attendance.getFImageUrl()));
            viewHolder.tvAddress.setText(attendance.getFGpsAddress());
            viewHolder.tvStatusTime.setText(attendance.getFRegsiterTime());
            viewHolder.tvStatusContent.setText(attendance.getFRegsiterResult());
            viewHolder.editDesc.setText(attendance.getFUserMemo());
        } else {
            viewHolder.editDesc.setText(attendance.getFUserMemo());//打卡说明
            viewHolder.editDesc.setVisibility(View.VISIBLE);
            viewHolder.llContent.setVisibility(View.GONE);
            viewHolder.tvSubmit.setVisibility(View.GONE);
        }

        // A result equal to the attendance_yichang string gives an orange dot and a dark grey
        // time. Otherwise the dot is grey and FStatus sets the time color: "1" orange, "0" or "2"
        // dark grey, and any other value keeps the previous color. FKqResult and FStatus must not
        // be null, because equals is called on them.
        if (attendance.getFKqResult().equals(mContext.getResources().getString(R.string.attendance_yichang))) {
            viewHolder.ivStatus.setBackgroundResource(R.drawable.round_login_select_orange_color);
            viewHolder.tvTime.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
        } else {
            viewHolder.ivStatus.setBackgroundResource(R.drawable.round_login_select_grey_color);
            if (attendance.getFStatus().equals("0")) {
                viewHolder.tvTime.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
            } else if (attendance.getFStatus().equals("1")) {
                viewHolder.tvTime.setTextColor(mContext.getResources().getColor(R.color.orange));
            } else if (attendance.getFStatus().equals("2")) {
                viewHolder.tvTime.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
            }
        }

        // A new listener is attached on each bind. It reads the position from the tag rather than
        // capturing it, so it follows the row the view shows now.
        viewHolder.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                imageList.clear();
                ProductImageBean.ImageData imageData = new ProductImageBean.ImageData();
                imageData.setFBigUrl(mList.get((int) viewHolder.ivIcon.getTag()).getFImageUrl());
                imageList.add(imageData);
                Bundle bundle = new Bundle();
                // The cast works because imageList is an ArrayList, which is Serializable. The
                // image screen receives it under the "imageList" key.
                bundle.putSerializable("imageList", (Serializable) imageList);
                IntentUtil.mStartActivityWithBundle(mContext, LargerImageActivity.class, bundle);
            }
        });
        viewHolder.remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the row position, entry id and current memo to the remark editor.
                // Capturing position is correct here because this listener is replaced on every
                // bind.
                ToastAttendenceRemarkActivity.goActivity(mContext,position,mList.get(position).getFEntryID(),mList.get(position).getFUserMemo());
            }
        });
        return convertView;
    }


    /**
     * Caches a row's child views so findViewById runs once per inflated row, not on every bind.
     */
    class ViewHolder {
        public TextView remark;
        public TextView tvTime;//上班时间

        public TextView tvStatusContent;//上下班显示文字

        public TextView tvStatusTime;// 打卡时间

        public TextView tvAddress;//打卡地址

        /**
         * Private, yet the adapter can still reach it because ViewHolder is an inner class.
         */
        private SimpleDraweeView ivIcon;//缩略图

        public ImageView ivStatus;

        public TextView editDesc;//打卡说明

        public LinearLayout llContent;//下半部分内容

        public TextView tvSubmit;//提交
    }
}
