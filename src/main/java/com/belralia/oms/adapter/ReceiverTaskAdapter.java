/*
 * Binds TaskBean.TaskData rows to item_receiver_task, showing the creator's name, creation time,
 * task text and avatar. Each row also shows a report badge. FHasReport "1" gives a grey "reported"
 * style. Any other value gives an orange "not reported" style.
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
import com.belralia.oms.bean.TaskBean;
import com.smart.library.util.FrescoUtils;

import java.util.List;

public class ReceiverTaskAdapter extends BaseAdapter {

    private List<TaskBean.TaskData> mList;
    private Context mContext;
    /**
     * Scratch reference to the row being bound, overwritten on every getView call.
     */
    private TaskBean.TaskData data;
    private LayoutInflater inflater;

    public ReceiverTaskAdapter(List<TaskBean.TaskData> list, Context context) {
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
            view = inflater.inflate(R.layout.item_receiver_task, null);

            holder.tvName = (TextView) view
                    .findViewById(R.id.tv_item_receiver_name);
            holder.tvTime = (TextView) view
                    .findViewById(R.id.tv_item_receiver_time);
            holder.tvContent = (TextView) view
                    .findViewById(R.id.tv_item_receiver_content);
            holder.ivIcon = (ImageView) view
                    .findViewById(R.id.iv_item_receiver_icon);
            holder.tvHb = (TextView) view
                    .findViewById(R.id.tv_item_receiver_hb);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        data = mList.get(i);
        holder.tvTime.setText(data.getFCreateTime());
        holder.tvContent.setText(data.getFTask());
        holder.tvName.setText(data.getFUserName());
        // Both branches set the background, label and text colour together, so a recycled badge
        // never keeps part of the other style.
        if(data.getFHasReport().equals("1")){
        	holder.tvHb.setBackgroundResource(R.drawable.shape_huibao_grey_color);
        	// The label and colour come from app resources, so the badge follows the current
        	// locale's strings.
        	holder.tvHb.setText(mContext.getResources().getString(R.string.task_has_hb));
        	holder.tvHb.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
        }else{
        	holder.tvHb.setBackgroundResource(R.drawable.shape_login_defalute_orange_color);
        	holder.tvHb.setText(mContext.getResources().getString(R.string.task_no_hb));
        	holder.tvHb.setTextColor(mContext.getResources().getColor(R.color.orange));
        }
       
        // The avatar URL is converted by FrescoUtils.setUri and set on the image view.
        holder.ivIcon.setImageURI(FrescoUtils.setUri(data.getFImageUrl()));
        return view;
    }

    class ViewHolder {
        public TextView tvName, tvTime, tvContent,tvHb;

        public ImageView ivIcon;
    }

}
