/*
 * Binds a list of customer-visit entries to rows that show name, status, address, salesperson and
 * visit time, hiding the optional fields when they are empty. The adapter itself is the click and
 * long-click listener for every row view: onBindViewHolder stores the row's position in the view's
 * tag, and the handlers read that tag and forward it to listeners the caller registers. removeItem
 * deletes from the list passed in and triggers a full rebind, which also refreshes every tag.
 */
package com.belralia.oms.view.widget.yzf.itemmoverecyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.bean.CustomerVistBean;

import java.util.List;

/**
 * Raw adapter type, so holders arrive as RecyclerView.ViewHolder and are cast to MyViewHolder when
 * bound.
 */
public class MyAdapter extends RecyclerView.Adapter implements View.OnClickListener,View.OnLongClickListener{
    private Context mContext;

    private LayoutInflater mInflater;
    private List<CustomerVistBean.vistData> mList;
    private RecyclerViewOnItemClickListener onItemClickListener;
    private RecyclerViewOnItemLongClickListener onItemLongClickListener;




    /**
     * The list is kept by reference, so removeItem changes the caller's list too.
     */
    public MyAdapter(Context context, List<CustomerVistBean.vistData> mList) {

        mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.recyclerview_right_del, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // One adapter instance serves every row; the row is told apart only by the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);//设置监听器
        view.setOnLongClickListener(this);
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder moveViewHolder = (MyViewHolder) holder;

        CustomerVistBean.vistData task = mList.get(position);


        CustomerVistBean.vistData customer_vist_item_data = mList.get(position);

        moveViewHolder.tvName.setText(customer_vist_item_data.getFOrgaName());

        moveViewHolder.tvStatus.setText(customer_vist_item_data.getFStatus());

        // Address and salesperson rows are hidden with GONE when null or empty, so the layout
        // closes up around them.
        if (customer_vist_item_data.getFAddress() != null && !customer_vist_item_data.getFAddress().equals("")) {

            moveViewHolder.tvAddress.setVisibility(View.VISIBLE);

            moveViewHolder.tvAddress.setText(customer_vist_item_data.getFAddress());
        } else {

            moveViewHolder.tvAddress.setVisibility(View.GONE);

        }

        if (customer_vist_item_data.getFEmp() != null && !customer_vist_item_data.getFEmp().equals("")) {

            moveViewHolder.tvSaler.setVisibility(View.VISIBLE);

            moveViewHolder.tvSaler.setText(customer_vist_item_data.getFEmp());
        } else {

            moveViewHolder.tvSaler.setVisibility(View.GONE);

        }

        // getFStatus is called without a null check, so a null status throws here; four statuses
        // turn orange and every other one dark grey.
        if (customer_vist_item_data.getFStatus().equals(mContext.getResources().getString(R.string.customer_vist_wait)) || customer_vist_item_data.getFStatus().equals(mContext.getResources().getString(R.string.customer_vist_bu)) || customer_vist_item_data.getFStatus().equals(mContext.getResources().getString(R.string.customer_vist_go_on)) || customer_vist_item_data.getFStatus().equals(mContext.getResources().getString(R.string.customer_vist_start))) {
            moveViewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
        } else {
            moveViewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
        }

        // The time is shown only for the completed status; INVISIBLE keeps its space so rows of
        // other statuses stay the same height.
        if (customer_vist_item_data.getFStatus().equals(mContext.getResources().getString(R.string.customer_vist_complete))) {

            moveViewHolder.tvTime.setVisibility(View.VISIBLE);
            moveViewHolder.tvTime.setText(customer_vist_item_data.getFvisitTime());

        } else {

            moveViewHolder.tvTime.setVisibility(View.INVISIBLE);
        }

        // The position saved here is the one at the last bind, so onClick reports that value.
        moveViewHolder.view.setTag(position);//将position保存在itemView的Tag中，以便点击时回调获取

    }

    @Override
    public int getItemCount() {

        // A null list counts as empty instead of throwing.
        if (mList != null) {
            return mList.size();
        } else
            return 0;
    }

    /**
     * An index outside the list throws; notifyDataSetChanged rebinds all rows so the tags shift
     * along with the removed entry.
     */
    public void removeItem(int i) {
        mList.remove(i);
        notifyDataSetChanged();
    }


    /**
     * itemView 的点击事件
     **/
    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // Taps are dropped while no listener is set; the tag is the bound position stored in
            // onBindViewHolder.
            onItemClickListener.onItemClickListener(v, (Integer) v.getTag());
            // getTag 是在onbindviewholder中添加的来自postion
        }

    }

    @Override
    public boolean onLongClick(View v) {
        // Returns false with no listener, so the long press is not consumed and the view's normal
        // handling continues.
        return onItemLongClickListener != null && onItemLongClickListener.onItemLongClickListener(v, (Integer) v.getTag());
    }

    ////////////////////////////// 对外公布设置监听的方法 //////////////////////////////////////////
    public void setRecyclerViewOnItemClickListener(RecyclerViewOnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Receives the tapped row view and its bound position.
     */
    public interface RecyclerViewOnItemClickListener {
        void onItemClickListener(View view, int position);
    }

    public void setOnItemLongClickListener(RecyclerViewOnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    /**
     * The returned boolean is passed straight back as onLongClick's result.
     */
    public interface RecyclerViewOnItemLongClickListener { //声明长按监听器
        boolean onItemLongClickListener(View view, int position);
    }

}
