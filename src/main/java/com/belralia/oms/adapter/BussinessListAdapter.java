/*
 * Lists business trip records in a ListView, one row per BussinessListBean.BussinessListData.
 * getView reuses a convertView through its ViewHolder and sets the image from a URI built by
 * FrescoUtils.setUri. It then writes the name, time span, route, duration, task, result and
 * expenses, and shows the customer line only when an organisation name is present. All values come
 * from the bean as strings; the only computation is joining the start and end times.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.bean.BussinessListBean;
import com.smart.library.util.FrescoUtils;

import java.util.List;

public class BussinessListAdapter extends BaseAdapter {
    private List<BussinessListBean.BussinessListData> mList;
    private Context mContext;
    /**
     * Holds only the item bound last; getView overwrites it on each call.
     */
    private BussinessListBean.BussinessListData bussinessListData;
    private LayoutInflater inflater;

    public BussinessListAdapter(List<BussinessListBean.BussinessListData> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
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
        // The position serves as the id, so an id does not stay with its item after the list
        // changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        //如果缓存convertView为空，则需要创建View
        //等于null 就证明这个item为新的
        if (convertView == null) {
            viewHolder = new ViewHolder();
            //自定义的布局文件
            convertView = inflater.inflate(R.layout.item_bussiness_list, null);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_item_bussiness_search_list_name);
            viewHolder.tvBgAddress = (TextView) convertView.findViewById(R.id.tv_item_bussiness_search_list_bg_address);
            viewHolder.tvEndAddress = (TextView) convertView.findViewById(R.id.tv_item_bussiness_search_list_end_address);
            viewHolder.tvTime = convertView.findViewById(R.id.tv_item_bussiness_search_list_time);
            viewHolder.tvDay = (TextView) convertView.findViewById(R.id.tv_item_bussiness_search_list_day);
            viewHolder.tvCustomer = (TextView) convertView.findViewById(R.id.tv_item_bussiness_search_list_company);
            viewHolder.tvTask = (TextView) convertView.findViewById(R.id.tv_item_bussiness_search_list_task);
            viewHolder.tvResult = (TextView) convertView.findViewById(R.id.tv_item_bussiness_search_list_result);
            viewHolder.tvCosty = (TextView) convertView.findViewById(R.id.tv_item_bussiness_search_list_cost);
            viewHolder.ivIcon = (SimpleDraweeView) convertView.findViewById(R.id.iv_item_bussiness_search_list_icon);
            convertView.setTag(viewHolder);
        } else {
            //不为空，获取这个View的持有者
            viewHolder = (ViewHolder) convertView.getTag();
        }

        bussinessListData = mList.get(position);
        // Set on every bind so a recycled row's image is replaced by this item's image.
        viewHolder.ivIcon.setImageURI(FrescoUtils.setUri(bussinessListData.getFImageUrl()));


        viewHolder.tvName.setText(bussinessListData.getFEmp());
        // The start and end times are joined with " — ", so a start of "09:00" and an end of
        // "18:00" display as "09:00 — 18:00".
        viewHolder.tvTime.setText(bussinessListData.getFFromTime() + " — " + bussinessListData.getFToTime());
        // The route text goes into the view held as tvBgAddress.
        viewHolder.tvBgAddress.setText(bussinessListData.getFPath());
        viewHolder.tvDay.setText(bussinessListData.getFTimeLong());
        viewHolder.tvResult.setText(bussinessListData.getFTaskResult());
        viewHolder.tvCosty.setText(bussinessListData.getFSumExpenses());
        viewHolder.tvTask.setText(bussinessListData.getFTaskContent());

        // An empty organisation name hides the customer line, and a non-empty one shows it with
        // that name. Visibility is set in both cases because the row may be recycled from a row in
        // the other state. A null name throws, because equals is called on it.
        if (!bussinessListData.getFOrgaName().equals("")) {
            viewHolder.tvCustomer.setVisibility(View.VISIBLE);
            viewHolder.tvCustomer.setText(bussinessListData.getFOrgaName());
        } else {
            viewHolder.tvCustomer.setVisibility(View.GONE);
        }


        return convertView;
    }

    /**
     * Caches the row's child views so they are looked up only when the row is inflated.
     */
    class ViewHolder {
        //姓名
        public TextView tvName;

        //头像
        public SimpleDraweeView ivIcon;

        //出差路线
        public TextView tvBgAddress;

        //到达地点
        public TextView tvEndAddress;

        //时间
        public TextView tvTime;

        //天数
        public TextView tvDay;

        //客户名称
        public TextView tvCustomer;

        //出差目标
        public TextView tvTask;

        //出差结果
        public TextView tvResult;

        //费用
        public TextView tvCosty;
    }
}
