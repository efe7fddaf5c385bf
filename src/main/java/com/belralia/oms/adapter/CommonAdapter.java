/*
 * Fills a list or grid with one row per FunctionBean.FunctionData, each row showing the item's
 * caption and an icon. getView inflates item_common only when no recycled view is offered, stores
 * the found views in a ViewHolder kept as the view's tag, and takes them back from the tag on
 * later calls. The icon is resolved at bind time from the item's FID, treated as a drawable
 * resource name.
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
import com.belralia.oms.base.XiubaApplication;
import com.belralia.oms.bean.FunctionBean;

import java.util.List;

public class CommonAdapter extends BaseAdapter {

    private Context mContext;
    private List<FunctionBean.FunctionData> mList;
    private LayoutInflater inflater;

    /**
     * The inflater is created only when a non-null context is given, and getView uses it to
     * inflate every new row.
     */
    public CommonAdapter(List<FunctionBean.FunctionData> mList, Context mContext){
        this.mList = mList;
        if (null != mContext){
            this.mContext = mContext;
            this.inflater = LayoutInflater.from(mContext);
        }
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
            convertView = inflater.inflate(R.layout.item_common, null);
            holder.namgeTv = (TextView) convertView.findViewById(R.id.tv_item_common_name);
            holder.imgIv = (ImageView) convertView.findViewById(R.id.iv_item_common_img);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        FunctionBean.FunctionData functionData = mList.get(position);
        holder.namgeTv.setText(functionData.getFCaption());
        // FID is passed to getIdentifier as a drawable name in the application's package, so an
        // FID of "home" would select R.drawable.home; a null FID skips setting the icon.
        if (null !=functionData.getFID()){
            holder.imgIv.setImageResource(XiubaApplication.getInstance().getResources().getIdentifier(functionData.getFID(),"drawable", XiubaApplication.getInstance().getPackageName()));
        }

        return convertView;
    }

    class ViewHolder{
        public TextView namgeTv;
        public ImageView imgIv;
        public TextView tipTv;
    }
}
