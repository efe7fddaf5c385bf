/*
 * Lists work report entries, binding each WorkReportData to a row with its date, writer, text and
 * the writer's picture. Rows are inflated once and reused through a ViewHolder kept in the view's
 * tag. getView then overwrites all four views from the entry at that position.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.WorkReportBean;
import com.smart.library.util.FrescoUtils;

import java.util.List;

public class XsWorkReportAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    private Context mContext;
    private List<WorkReportBean.WorkReportData> mList;
 /**
  * Holds only the entry being bound in the latest getView call.
  */
 private  WorkReportBean.WorkReportData workReportData;
    /**
     * The list is kept by reference, so the caller changes the rows by changing it and calling
     * notifyDataSetChanged.
     */
    public XsWorkReportAdapter(List<WorkReportBean.WorkReportData> mList, Context context) {
        this.mList=mList;
        this.mContext=context;
        inflater = LayoutInflater.from(mContext);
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_xs_work_report, null);
            holder.tvTime = (TextView) view.findViewById(R.id.tv_item_xs_work_report_time);
            holder.tvName = (TextView) view.findViewById(R.id.tv_item_xs_work_report_name);
            holder.tvContent = (TextView) view.findViewById(R.id.tv_item_xs_work_report_content);
            holder.ivIcon = (ImageView) view.findViewById(R.id.tv_item_xs_work_report_icon);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        workReportData = mList.get(position);
        holder.tvTime.setText(workReportData.getFDate());
        holder.tvName.setText(workReportData.getFWriter());
        holder.tvContent.setText(workReportData.getFContext());
        // The picture URL goes through FrescoUtils.setUri before being set on the image view.
        holder.ivIcon.setImageURI(FrescoUtils.setUri(workReportData.getFWriterImageUrl()));
        return view;
    }



    class ViewHolder {
        public TextView tvTime;//快报时间
        public TextView tvName;//快报名字
        public TextView tvContent;//快报内容
        public ImageView ivIcon;
    }

}
