/*
 * Renders a menu of SendManagerGoodsBean entries, each row a name and an icon chosen by the bean's
 * numeric type, framed by divider lines. getView reuses the ViewHolder kept in the row tag.
 * Because rows are recycled, it resets divider visibility and margin on every call: the first
 * row's top divider runs full width, the other top dividers are indented, and only the last row
 * draws a bottom line.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.SendManagerGoodsBean;
import com.smart.library.util.DeviceUtils;

import java.util.List;

public class SendGoodsManagerAdapter extends BaseAdapter {

    private Context mContext;
    private List<SendManagerGoodsBean> mList;
    private  String complete;


    public SendGoodsManagerAdapter(Context mContext, List<SendManagerGoodsBean> mList){
        this.mContext = mContext;
        this.mList = mList;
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

        ViewHolder holder;
        if (null == convertView){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_send_goods_manager, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.sendgoods_manager_img);
            holder.name = (TextView) convertView.findViewById(R.id.sendgoods_manager_name);
            holder.topLine = convertView.findViewById(R.id.top_line);
            holder.bottomLine = convertView.findViewById(R.id.bottom_line);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A recycled view may come from any position, so the top divider's margin is set on both
        // branches: 0 for position 0 and 60dp, converted to pixels through DeviceUtils, for every
        // other row. The cast requires top_line to sit inside a LinearLayout in
        // item_send_goods_manager.
        holder.topLine.setVisibility(View.VISIBLE);
        if (position != 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.topLine.getLayoutParams();
            layoutParams.leftMargin = (int) DeviceUtils.dipToPx(60.0F);
            holder.topLine.setLayoutParams(layoutParams);

        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.topLine.getLayoutParams();
            layoutParams.leftMargin = 0;
            holder.topLine.setLayoutParams(layoutParams);
        }
        // With five items only position 4 shows the bottom line; INVISIBLE keeps the line's space
        // on the other rows.
        if (position == mList.size()-1) {
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.INVISIBLE);
        }
        SendManagerGoodsBean sendManagerGoodsBean = mList.get(position);
        holder.name.setText(sendManagerGoodsBean.getGoodsName());

        // Types 1 to 6 each map to one icon drawable; for any other type this call sets no
        // background.
        if (sendManagerGoodsBean.getType() == 1){
            holder.imageView.setBackgroundResource(R.drawable.dispatching);
        }else if (sendManagerGoodsBean.getType() == 2){
            holder.imageView.setBackgroundResource(R.drawable.delivery);
        }else if (sendManagerGoodsBean.getType() == 3){
            holder.imageView.setBackgroundResource(R.drawable.delivery_list);
        }else if (sendManagerGoodsBean.getType() == 4){
            holder.imageView.setBackgroundResource(R.drawable.delivery_list_date);
        }else if (sendManagerGoodsBean.getType() == 5){
            holder.imageView.setBackgroundResource(R.drawable.delivery_list_man);
        }else if (sendManagerGoodsBean.getType() == 6){
            holder.imageView.setBackgroundResource(R.drawable.loadcar);
        }
        return convertView;
    }

    public static class ViewHolder{
        public ImageView imageView;
        public TextView name;
        public View  topLine;
        public View  bottomLine;
    }
}
