/*
 * Shows a three-column delivery summary table, grouped either by day or by worker as chosen with
 * TYPE_DAY or TYPE_WORKER. generateView inflates item_send_summary and stores a ViewHolder in the
 * view tag; fillData reads that tag back and fills the row for a position. A view given to
 * fillData must therefore come from generateView.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belralia.oms.R;
import com.belralia.oms.base.adapter.VBaseAdapter;
import com.belralia.oms.base.adapter.VBaseViewHolder;
import com.belralia.oms.bean.SendSummary2;

public class SendSummaryAdapter extends VBaseAdapter<SendSummary2> {

    public static final int TYPE_DAY = 0;
    public static final int TYPE_WORKER = 1;

    int type;

    public SendSummaryAdapter(Context mContext, int type) {
        super(mContext);
        this.type = type;
    }

    @Override
    public void fillData(int position, View v) {
        ViewHolder vh = (ViewHolder) v.getTag();
        SendSummary2 sendSummary2 = mData.get(position);
        // Position 0 is the header row: it uses the title shape and fixed labels, with only the
        // first column's label depending on type. The element at index 0 of mData is read but not
        // displayed.
        if (position == 0){
            vh.time.setBackgroundResource(R.drawable.shape_send_summary_title);
            vh.num.setBackgroundResource(R.drawable.shape_send_summary_title);
            vh.pay.setBackgroundResource(R.drawable.shape_send_summary_title);
            if (type == TYPE_DAY){
                vh.time.setText("日期");
                vh.num.setText("单数");
            }else if (type == TYPE_WORKER){
                vh.time.setText("送货员");
                vh.num.setText("单数");
            }
            vh.pay.setText("应收");
        }else {
            vh.time.setBackgroundResource(R.drawable.shape_send_summary);
            vh.num.setBackgroundResource(R.drawable.shape_send_summary);
            vh.pay.setBackgroundResource(R.drawable.shape_send_summary);
            // Data rows turn the numbers into text by concatenating them with an empty string.
            vh.time.setText(""+sendSummary2.getFTotal());
            vh.num.setText(""+sendSummary2.getFCount());
            vh.pay.setText(""+sendSummary2.getFSaleAmount());
        }
    }

    @Override
    public View generateView(int position) {
        View v = mLayoutInflater.inflate(R.layout.item_send_summary, null, false);
        ViewHolder vh = new ViewHolder(v);
        v.setTag(vh);
        return v;
    }


    class ViewHolder extends VBaseViewHolder {
        @BindView(R.id.sendsummary_time)
        TextView time;
        @BindView(R.id.sendsummary_num)
        TextView num;
        @BindView(R.id.sendsummary_pay)
        TextView pay;

        protected ViewHolder(View view) {
            super(view);
        }
    }


}
