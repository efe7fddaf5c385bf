/*
 * Shows the goods of a category as rows with image, name, package, stock quantity, bar code and
 * memo. The constructor reads the logged-in user's data once through DataStorage. Each image URL
 * is that user's HTTP base joined to the item's image path. The cart icon shows only when the item
 * has a buy quantity and the trantype is not "0".
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.bean.ResultBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.smart.library.util.FrescoUtils;

import java.util.List;

public class GoodsClassificationChildAdapter extends BaseAdapter {


    /**
     * Read once; its getHttpUrl() is the base for every image URL.
     */
    private UserBean userBean;
    private Context mContext;
    private List<ResultBean> mList;
    String _ydhid;
    String _orgaid;
    String _trantype;
    int _stockid;

    public GoodsClassificationChildAdapter(Context context, List<ResultBean> mList, String ydhid, String orgaid, String trantype, int stockid) {
        userBean = DataStorage.getLoginData(context);
        this.mContext = context;
        this.mList = mList;
        this._ydhid = ydhid;
        this._orgaid = orgaid;
        this._trantype = trantype;
        this._stockid = stockid;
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

    int index = -1;

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            holder = new ViewHolder();
            // An inflater is fetched from the context each time a new row is created.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_classification_child_list, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_classification_goods_name);
            holder.tvPackey = (TextView) convertView.findViewById(R.id.tv_item_classification_goods_packey);
            holder.tvQuty = (TextView) convertView.findViewById(R.id.tv_item_classification_goods_quty);
            holder.tv_remark = (TextView) convertView.findViewById(R.id.tv_remark);
            holder.ivCar = (ImageView) convertView.findViewById(R.id.iv_item_classification_goods_car);
            holder.ivIcon = (SimpleDraweeView) convertView.findViewById(R.id.iv_item_goods_icon);
            holder.tvBarCode = (TextView) convertView.findViewById(R.id.tv_item_classification_goods_bar_code);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ResultBean resultBean = mList.get(position);
        // Plain string concatenation, so one of the two parts must supply the separating slash.
        holder.ivIcon.setImageURI(FrescoUtils.setUri(userBean.getHttpUrl() + resultBean.getFImageUrl()));

        holder.tvName.setText(resultBean.getFName());
        holder.tvPackey.setText(resultBean.getFPackage());
        holder.tvQuty.setText(resultBean.getFStockQty());
        holder.tvBarCode.setText(resultBean.getFBarCode());
        holder.tv_remark.setText(resultBean.getFMemo());
        // getFBuyQty() must not be null. Empty means nothing is bought yet, and "0".equals also
        // copes with a null trantype.
        if(!resultBean.getFBuyQty().equals("")&&!"0".equals(_trantype)){
            holder.ivCar.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the icon's space so rows stay aligned.
            holder.ivCar.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    public static class ViewHolder {
        public TextView tvName;
        public TextView tvPackey;
        public TextView tvQuty;
        public TextView tvBarCode;
        public ImageView ivCar;
        public SimpleDraweeView ivIcon;
        public TextView tv_remark;
    }


}
