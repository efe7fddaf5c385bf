/*
 * Lists stock classification groups, one row per classificationData, with group name, count,
 * amount and an arrow. getView inflates item_stockey_classification only when no recycled view is
 * given and otherwise takes the ViewHolder from the tag. Every bind sets the background, texts and
 * arrow visibility afresh, so recycled rows carry no state.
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
import com.belralia.oms.bean.StockeyClassificationBean;

import java.util.List;

public class StockeyClassificationAdapter extends BaseAdapter {

    private List<StockeyClassificationBean.classificationData> mList;
    private Context mContext;

    /**
     * The list is kept by reference, so getCount and getView read whatever it holds at each call.
     */
    public StockeyClassificationAdapter(List<StockeyClassificationBean.classificationData> mList, Context mContext){

        this.mList = mList;
        this.mContext = mContext;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_stockey_classification,null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_stockey_classification_name);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tv_item_stockey_classification_num);
            holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_item_stockey_classification_money);
            holder.nextIv = (ImageView) convertView.findViewById(R.id.iv_item_stockey_classification_arrow);
            holder.llBg = (LinearLayout)convertView.findViewById(R.id.ll_item_stockey_classification_bg);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        // Rows alternate colours by position parity: positions 0, 2 and 4 get white, and 1, 3 and
        // 5 get List_bg, so position 3 is drawn with List_bg.
        if (position%2 == 0){
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }else {
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.List_bg));
        }
        holder.tvName.setText(mList.get(position).getFGroupName());
        holder.tvNum.setText(mList.get(position).getFCount());
        holder.tvMoney.setText(mList.get(position).getFAmount());
        // The arrow appears only when FHasChild is exactly "1"; INVISIBLE rather than GONE keeps
        // the arrow's space in the row.
        if (mList.get(position).getFHasChild().equals("1")){
            holder.nextIv.setVisibility(View.VISIBLE);
        }else {
            holder.nextIv.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Holds the views found once per inflated row, so later binds skip findViewById.
     */
    public class ViewHolder{
        public TextView tvName;
        public TextView tvNum;
        public TextView tvMoney;
        public ImageView nextIv;
        public LinearLayout llBg;
    }
}
