/*
 * Supplies rows to a ListView of filter terms, and each row shows the caption, relation, compared
 * value and logic text of a SearchBean.AddTermBean. Every row has a delete strip whose width the
 * caller fixes at construction, while the main content fills the row. A tap on that strip goes to
 * the listener registered with setOnRightItemClickListener, together with the row position. The
 * adapter does not remove anything from the list itself, so the listener's owner must change the
 * data and refresh the view.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.SearchBean;

import java.util.List;

public class AddTermAdapter extends BaseAdapter {

    private Context mContext;
    private List<SearchBean.AddTermBean> mList;

    private onRightItemClickListener mListener = null;
    /**
     * Width in pixels given to the delete strip of every row, because LayoutParams take pixel
     * sizes.
     */
    private int rightWidth;

    public AddTermAdapter(Context context, List<SearchBean.AddTermBean> list, int rightWidth) {
        this.mContext = context;
        this.mList = list;
        this.rightWidth = rightWidth;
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
    public View getView(final int position, View convertView, final ViewGroup parent) {

        ViewHolder holder = null;
        // A row is inflated only when the ListView offers no recycled view, and the holder is then
        // stored as the view's tag so that later calls skip the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_add_term, null);
            holder.deLl = convertView.findViewById(R.id.ll_item_add_term_delete);
            holder.itemRl = convertView.findViewById(R.id.rl_item_add_term_delete);
            holder.tvName = convertView.findViewById(R.id.tv_item_add_term_name);
            holder.tvRelate = convertView.findViewById(R.id.tv_item_add_term_relate);
            holder.tvCompare = convertView.findViewById(R.id.tv_item_add_term_compare);
            holder.tvLogic = convertView.findViewById(R.id.tv_item_add_term_logic);
            holder.llBg = convertView.findViewById(R.id.ll_item_add_term_bg);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SearchBean.AddTermBean addTermBean = mList.get(position);
        holder.tvName.setText(addTermBean.getFCaption());
        holder.tvRelate.setText(addTermBean.getFRelation());
        holder.tvCompare.setText(addTermBean.getFValue());
        holder.tvLogic.setText(addTermBean.getFLogin());
        // The layout params are rebuilt on every bind, so a recycled row always gets a full-size
        // content area and the current strip width.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        holder.itemRl.setLayoutParams(lp1);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(rightWidth, FrameLayout.LayoutParams.MATCH_PARENT);
        holder.deLl.setLayoutParams(lp);
        // A new listener is attached on each bind so that the position it reports matches the item
        // now shown in a recycled row. While no listener is set, taps do nothing.
        holder.deLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRightItemClick(v, position);
                }
            }
        });

        return convertView;
    }

    public void setOnRightItemClickListener(onRightItemClickListener listener) {
        mListener = listener;
    }

    public interface onRightItemClickListener {
        void onRightItemClick(View v, int position);
    }

    public static class ViewHolder {
        public LinearLayout llBg;//含有该item内部文字框内容的linearlayout
        public TextView tvName;
        public TextView tvRelate;
        public TextView tvCompare;
        public TextView tvLogic;

        public RelativeLayout itemRl;
        public LinearLayout deLl;
    }
}
