/*
 * Holds references to the row views the visit adapter fills, looked up once by id when the row is
 * created so binding does not search the layout again.
 */
package com.belralia.oms.view.widget.yzf.itemmoverecyclerview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;

public class MyViewHolder extends RecyclerView.ViewHolder {

    /**
     * The row root; the adapter stores the position in its tag for click handling.
     */
    public View view;


    public LinearLayout layout;//item的布局
    public TextView delete;
    public TextView content;//item的内容

    public TextView tvName;

    public TextView tvStatus;

    public TextView tvAddress;

    public TextView tvTime;

    public TextView tvSaler;

    //构造方法，实例化控件
    public MyViewHolder(View itemView) {
        super(itemView);

        view = itemView;

        // These two need explicit casts, while the lookups below rely on the generic findViewById
        // to infer the TextView type.
        layout = (LinearLayout) itemView.findViewById(R.id.item_layout);
        delete = (TextView) itemView.findViewById(R.id.item_delete);


        tvName = itemView.findViewById(R.id.tv_item_customer_vist_list_name);
        tvStatus = itemView.findViewById(R.id.tv_item_customer_vist_list_status);
        tvSaler = itemView.findViewById(R.id.tv_item_customer_vist_list_sale);
        tvAddress = itemView.findViewById(R.id.tv_item_customer_vist_list_address);
        tvTime = itemView.findViewById(R.id.tv_item_customer_vist_list_status_time);
    }



}
