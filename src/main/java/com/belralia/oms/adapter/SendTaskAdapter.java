/*
 * Lists sent tasks, showing creation time, recipient list and task text, with two badges toggled
 * by string flags on each item. Rows are reused through a ViewHolder tag. Each bind sets both
 * badge visibilities in full, so a recycled row never keeps the previous task's badges.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.TaskBean;

import java.util.List;

public class SendTaskAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<TaskBean.TaskData> mList;
    private Context mContext;

    /**
     * Task being bound; overwritten in each getView call and not read elsewhere.
     */
    private TaskBean.TaskData data;

    public SendTaskAdapter(List<TaskBean.TaskData> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_send_task, null);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_item_task_time);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_task_name);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_item_task_content);
            holder.tvRead = (TextView) convertView.findViewById(R.id.tv_item_task_read);
            holder.tvHb = (TextView) convertView.findViewById(R.id.tv_item_task_huibao);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        data = mList.get(position);
        holder.tvTime.setText(data.getFCreateTime());
        holder.tvName.setText(data.getFUserList());
        holder.tvContent.setText(data.getFTask());
        // Only the exact string "1" shows the report badge; "0", an empty string or any other
        // value hides it. getFHasReport must not return null, since equals is called on its
        // result.
        if (data.getFHasReport().equals("1")) {
            holder.tvHb.setVisibility(View.VISIBLE);
        } else {
            holder.tvHb.setVisibility(View.GONE);
        }
        // The read badge follows the same rule: the string "1" shows it and anything else hides
        // it, and its getter must likewise return non-null.
        if (data.getFHasRead().equals("1")) {
            holder.tvRead.setVisibility(View.VISIBLE);
        } else {
            holder.tvRead.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {

        public TextView tvTime;
        public TextView tvName;
        public TextView tvContent;
        public TextView tvRead;
        public TextView tvHb;
    }
}
