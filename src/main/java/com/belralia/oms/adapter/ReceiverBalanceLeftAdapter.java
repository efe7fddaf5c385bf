/*
 * Fills the name column of a receivable balance list: each row shows an organisation name and a
 * memo icon that appears only when the item has a memo. Rows are reused through a holder in the
 * view tag. They get white or List_bg backgrounds by position parity and switch to two lines when
 * the name is longer than eight characters. These are the same rules ReceiverBanlanceAdapter
 * applies, so rows at the same position in both lists get the same colour and line count.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.DocumentSearchBean;
import com.belralia.oms.bean.ReceiverBalanceBean;

import java.util.List;

public class ReceiverBalanceLeftAdapter extends BaseAdapter {
    private List<ReceiverBalanceBean.BalanceData> mList;
    private Context mContext;
    private LayoutInflater inflater;
    private DocumentSearchBean.DocumentData documentData;


    public ReceiverBalanceLeftAdapter(List<ReceiverBalanceBean.BalanceData> list, Context context) {
        mList = list;
        mContext = context;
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_receivable_balance_left, null);
            holder.tvNum = (TextView) view.findViewById(R.id.tv_item_receiver_balance_left_num);
            holder.ivMemo= (ImageView) view.findViewById(R.id.iv_memo);
            holder.llBg = (LinearLayout) view.findViewById(R.id.ll_item_receiver_balance_left_bg);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();

        }
        // Even positions are white and odd ones List_bg; set on every bind because a recycled row
        // may carry the other colour.
        if (i % 2 == 0) {
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.List_bg));
        }

        ReceiverBalanceBean.BalanceData balanceData= mList.get(i);
        // A 9-character name gives two lines and an 8-character one gives one; the else branch
        // resets line counts left over from recycling.
        if(balanceData.getFOrgaName().length()>8){
            holder.tvNum.setLines(2);
        }else {
            holder.tvNum.setLines(1);
        }
       holder.tvNum.setText(balanceData.getFOrgaName());
        // TextUtils.isEmpty treats both null and "" as empty, so either hides the icon; the else
        // branch restores it on recycled rows.
        if(TextUtils.isEmpty(balanceData.getFMemo())){
            holder.ivMemo.setVisibility(View.GONE);
        }else {
            holder.ivMemo.setVisibility(View.VISIBLE);
        }

        return view;
    }

    public class ViewHolder {

        public TextView tvBase;
        public TextView tvQuty;
        public TextView tvSaleMoney;
        public TextView tvSalePersent;
        public LinearLayout llBg;
        public TextView tvNum;
        public ImageView ivMemo;
    }


}
