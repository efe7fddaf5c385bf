/*
 * Binds goods sale records to list rows. The flag given at construction sets the mode: "detail"
 * shows the item name in the first column and hides the name column, and any other flag shows the
 * date and the organisation name. Rows whose FPreSend is "1" show the llGift block instead of
 * price and amount. Each visibility is set in both branches, so a recycled row never keeps the
 * layout of the row it showed before.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.GoodsBuyBean;

import java.util.List;

/*
*
* 商品销售记录
* */
public class GoodsBuyAdapter extends BaseAdapter{
    private Context mContext;
    private LayoutInflater inflater;
    private List<GoodsBuyBean.GoodsData> mList;
    /**
     * Compared with equals on every bind, so it must not be null.
     */
    private String flag;
    /**
     * Holds the record bound most recently; only getView reads it, right after setting it.
     */
    GoodsBuyBean.GoodsData goodsData;

    public GoodsBuyAdapter(List<GoodsBuyBean.GoodsData> mList, Context mContext, String flag) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.flag = flag;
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
        ViewHolder holder = null;
        // Child views are looked up only when a row is first inflated; later binds take the holder
        // back from the tag.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_goods_search_buy, null);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_item_goods_search_buy_time);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_goods_search_buy_name);
            holder.tvQuty = (TextView) convertView.findViewById(R.id.tv_item_goods_search_buy_quty);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_item_goods_search_buy_price);
            holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_item_goods_search_buy_money);
            holder.llGift = (LinearLayout) convertView.findViewById(R.id.ll_item_goods_search_buy_gift);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        goodsData = mList.get(position);
        // Exact match only; "Detail" or an empty flag falls through to the date and organisation
        // mode.
        if(flag.equals("detail")){
            holder.tvTime.setText(goodsData.getFItemName());
            holder.tvName.setVisibility(View.GONE);
        }else {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvTime.setText(goodsData.getFDate());
            holder.tvName.setText(goodsData.getFOrgaName());
        }
        // Quantity is shown in both modes.
        holder.tvQuty.setText(goodsData.getFQty());
        // getFPreSend() must not be null, or equals throws.
        if(goodsData.getFPreSend().equals("1")){
            holder.llGift.setVisibility(View.VISIBLE);
            holder.tvPrice.setVisibility(View.GONE);
            holder.tvMoney.setVisibility(View.GONE);
        }else{
            holder.llGift.setVisibility(View.GONE);
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvMoney.setVisibility(View.VISIBLE);
            // Price and amount text is only written in this branch; in the other branch those
            // views are GONE.
            holder.tvPrice.setText(goodsData.getFPrice());
            holder.tvMoney.setText(goodsData.getFAmount());
        }

        return convertView;
    }
    class ViewHolder {
        public TextView tvTime;
        public TextView tvName;
        public TextView tvQuty;
        public TextView tvPrice;
        public TextView tvMoney;
        public LinearLayout llGift;
    }
}
