/*
 * Lists plain menu labels taken from a string array, one TextView per row. If a disabled index is
 * given to the constructor, that label is placed in the view's hint instead of its text so it is
 * drawn in hint colour. Only the look changes; the adapter does not block clicks on that row.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belralia.oms.R;

public class CustomerMenuAdapter extends BaseAdapter {

    private Context mContext;
    private String mList[];
    private LayoutInflater inflater;
    /**
     * -1 matches no position, because positions start at 0, so by default every label is shown as
     * normal text.
     */
    private int disabledPosition = -1;

    public CustomerMenuAdapter(String[] mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    // 当遇到不可点解的菜单时,我们可以调用这个方法显示灰色的字
    public CustomerMenuAdapter(int disabledPosition,String[] mList, Context mContext) {
        this.disabledPosition=disabledPosition;
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.length;
    }

    @Override
    public Object getItem(int position) {
        return mList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView==null){
            holder=new ViewHolder();
            convertView=inflater.inflate(R.layout.item_menu,null);
            holder.namgeTv= (TextView) convertView.findViewById(R.id.tv_item_menu_name);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        // Both the hint and the text are set in each branch because rows are recycled. Without
        // this, a view reused from the disabled row would show its old hint behind the new text,
        // or show a normal label greyed out.
        if (position == disabledPosition) {
            holder.namgeTv.setHint(mList[position]);
            holder.namgeTv.setText(null);
        } else {
            holder.namgeTv.setHint(null);
            holder.namgeTv.setText(mList[position]);
        }
        return convertView;
    }
    // viewholder优化避免findviewbyid的次数过多
    class ViewHolder{
        public TextView namgeTv;
    }

}
