/*
 * Lists MapModel address entries, each with a name, an optional detail line, and either a distance
 * with one icon or a separate selected-state icon, chosen by isVisible. Each new row inflates
 * item_my_map through LayoutInflater.from with the stored context. The five child views are kept
 * in a static ViewHolder tag for recycled rows. The list is held by reference, so the caller can
 * change it and refresh the view.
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
import com.belralia.oms.bean.MapModel;

import java.util.List;

public class MyMapAdapter extends BaseAdapter{

    private List<MapModel> mList;
    private Context mContext;


    public MyMapAdapter(Context mContext,List<MapModel> mList) {
        this.mContext = mContext;
        this.mList=mList;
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
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder=new ViewHolder();
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_my_map,null);
            holder.tvAddress= (TextView) convertView.findViewById(R.id.tv_ma_map_address);
            holder.tvAddressDetail= (TextView) convertView.findViewById(R.id.tv_ma_map_address_detail);
            holder.ivTrue= (ImageView) convertView.findViewById(R.id.iv_ma_map_address_true);
            holder.ivSelect= (ImageView) convertView.findViewById(R.id.iv_ma_map_address_true_select);
            holder.tvDistance= (TextView) convertView.findViewById(R.id.tv_ma_map_address_distance);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        // When isVisible is true, only ivSelect shows and the distance and ivTrue are hidden;
        // otherwise ivTrue and the distance text show and ivSelect is hidden. Each branch sets all
        // three views, so a recycled row never keeps the other state's icons.
        if(mList.get(position).isVisible()){
            holder.tvDistance.setVisibility(View.GONE);
            holder.ivSelect.setVisibility(View.VISIBLE);
            holder.ivTrue.setVisibility(View.GONE);
        }else{
            holder.ivTrue.setVisibility(View.VISIBLE);
            holder.ivSelect.setVisibility(View.GONE);
            holder.tvDistance.setVisibility(View.VISIBLE);
            holder.tvDistance.setText(mList.get(position).getDistance());
        }
        holder.tvAddress.setText(mList.get(position).getAddressName());
        // Empty details hide the second line; non-empty details make it VISIBLE again, which a
        // recycled row that was hidden before needs.
        if(mList.get(position).getAddressDetails().equals("")){
            holder.tvAddressDetail.setVisibility(View.GONE);
        }else{
            holder.tvAddressDetail.setVisibility(View.VISIBLE);
            holder.tvAddressDetail.setText(mList.get(position).getAddressDetails());
        }

        return convertView;
    }

    /**
     * Being static, the holder keeps no reference to the adapter, only to the five row views.
     */
    public static class ViewHolder {
        public TextView tvAddress,tvAddressDetail,tvDistance;
        public ImageView ivTrue,ivSelect;
    }

}
