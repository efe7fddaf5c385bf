/*
 * Backs an adapter-based list that shows a category tree flattened into one list: each row is
 * indented by its level and shows an expand toggle when it has children. Items are
 * CfSecondResultBean objects held in mList. addDataMore inserts a batch at a position,
 * setDataItemExpand flags one item, and clearExpandData removes every descendant of a parent by
 * following parent ids recursively. A click on the toggle text only reports the position and bean
 * to the registered ItemExpandListener and changes no data itself, so any expanding or collapsing
 * must be done by the listener through these methods.
 */
package com.belralia.oms.ui.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.ClassificationSecondBean;
import com.smart.library.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassificationThirdAdapter extends BaseAdapter {


    /**
     * Called from the toggle; position is the row's index in mList at the time the row was last
     * bound.
     */
    public interface ItemExpandListener{
        void clickItem(int position, ClassificationSecondBean.CfSecondResultBean secondResultBean);
    }

    ItemExpandListener listener;

    private List<ClassificationSecondBean.CfSecondResultBean>  mList = new ArrayList<>();

    private Context mContext;

    /**
     * Indent per tree level in dp; for example, level 3 gives a 48 dp left spacer and a divider
     * margin of the same size.
     */
    private int itemMarginLeft = 16;

    public ClassificationThirdAdapter(List<ClassificationSecondBean.CfSecondResultBean> list,Context context){
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not show.
        mList.addAll(list);
        mContext = context;
    }

    public void setNewData(List<ClassificationSecondBean.CfSecondResultBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }


    public void addDataMore(int position,List<ClassificationSecondBean.CfSecondResultBean> list) {
        // Inserts before position, which must be between 0 and the list size; rows from position
        // on move down.
        mList.addAll(position,list);
        notifyDataSetChanged();
    }

    //设置分类的展开状态
    public void setDataItemExpand( int position, boolean isExpand) {
        // Only the item at position is changed, and an out-of-range position changes nothing; no
        // refresh is triggered, so the caller must notify the list or let a later data call do it.
        for(int i = 0; i < mList.size() ; i++){
            if (i == position){
                mList.get(i).setExpand(isExpand);
            }
        }
    }

    //删除子栏目
    public void clearExpandData(int FParentID) {

        // A parent id of 0 removes nothing.
        if(FParentID != 0){
            List<ClassificationSecondBean.CfSecondResultBean> childList = new ArrayList<>();

            // Matches are collected first and removed afterwards, so mList is never changed while
            // it is being iterated.
            for (int i = 0; i< mList.size() ; i++){
                if(FParentID == mList.get(i).getFParentID()){
                    childList.add(mList.get(i));
                }
            }
            mList.removeAll(childList);
            notifyDataSetChanged();

            if(childList.size() > 0){
                for(int i = 0 ; i< childList.size() ; i++){
                    // Recurses with each removed child's own group id to remove grandchildren:
                    // removing the children 7 and 8 of group 5 then removes the rows whose parent
                    // is 7 or 8. The recursion stops at a level with no matches, and each level
                    // triggers its own refresh.
                    clearExpandData(childList.get(i).getFGroupID());
                }
            }

        }
    }



    /**
     * Returns the adapter's live list, so callers that change it must trigger a refresh
     * themselves.
     */
    public List<ClassificationSecondBean.CfSecondResultBean> getmList() {
        return mList;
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
        // The id is just the position, so ids shift whenever rows are inserted or removed.
        return position;
    }

    public class ViewHolder {


        public TextView NameTv;
        private ImageView ImgIv;
        public TextView nextIv;
        private View bottom_line;
        private TextView left_view;
        private View right_view;

    }


    @Override
    public View getView(final int position, View itemView, final ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses the holder stored in its tag instead of looking up its views
        // again.
        if (itemView == null) {
            holder = new ViewHolder();

            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_classfication_third, null);
            holder.NameTv = ((TextView) itemView.findViewById(R.id.tv_cct_second_list_name));
            holder.ImgIv = ((ImageView) itemView.findViewById(R.id.iv_cct_second_list_img));
            holder.nextIv = (TextView) itemView.findViewById(R.id.iv_cct_second_list_next);
            holder.bottom_line = itemView.findViewById(R.id.bottom_line);
            holder.left_view =  (TextView) itemView.findViewById(R.id.left_view);
            holder.right_view =  itemView.findViewById(R.id.right_view);
            itemView.setTag(holder);
        } else
            holder = (ViewHolder) itemView.getTag();

        final ClassificationSecondBean.CfSecondResultBean cfSecondResultBean = mList.get(position);

        int itemLevel = cfSecondResultBean.getItemLevel();


        RelativeLayout.LayoutParams leftViewParams = (RelativeLayout.LayoutParams) holder.left_view.getLayoutParams();
        // Both the spacer width and the divider margin grow linearly with the level, which
        // produces the tree indent; the spacer height is fixed at 41 dp.
        leftViewParams.width = (int) (DeviceUtils.dipToPx(itemMarginLeft) * (itemLevel));
        leftViewParams.height = (int) (DeviceUtils.dipToPx(41.0F));
        holder.left_view.setLayoutParams(leftViewParams);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.bottom_line.getLayoutParams();
        params.leftMargin = (int) (DeviceUtils.dipToPx(itemMarginLeft) * (itemLevel));
        holder.bottom_line.setLayoutParams(params);

        holder.NameTv.setText(cfSecondResultBean.getFGroupName());

        // Leaf rows hide the toggle, but its text is still set below, so a recycled row always
        // shows the right sign once it becomes visible.
        if (mList.get(position).getFHasChild() == 1){
            holder.nextIv.setVisibility(View.VISIBLE);
        }else{
            holder.nextIv.setVisibility(View.GONE);
        }

        if (cfSecondResultBean.isExpand()){
            holder.nextIv.setText("－");
        }else{
            holder.nextIv.setText("＋");
        }

        // Backgrounds alternate by level, white for odd levels and gray for even levels up to 6;
        // any other level falls back to white.
        if(itemLevel == 1){
            holder.right_view.setBackgroundResource(R.color.white);
            holder.left_view.setBackgroundResource(R.color.white);
        }else if(itemLevel == 2){
            holder.right_view.setBackgroundResource(R.color.gray_fafafa);
            holder.left_view.setBackgroundResource(R.color.gray_fafafa);
        }else if(itemLevel == 3){
            holder.right_view.setBackgroundResource(R.color.white);
            holder.left_view.setBackgroundResource(R.color.white);
        }else if(itemLevel == 4){
            holder.right_view.setBackgroundResource(R.color.gray_fafafa);
            holder.left_view.setBackgroundResource(R.color.gray_fafafa);
        }else if(itemLevel == 5){
            holder.right_view.setBackgroundResource(R.color.white);
            holder.left_view.setBackgroundResource(R.color.white);
        }else if(itemLevel == 6){
            holder.right_view.setBackgroundResource(R.color.gray_fafafa);
            holder.left_view.setBackgroundResource(R.color.gray_fafafa);
        }else{
            holder.right_view.setBackgroundResource(R.color.white);
            holder.left_view.setBackgroundResource(R.color.white);
        }




        // Parent rows show an open or closed icon depending on their expand state, and leaf rows
        // always show the child icon.
        if(cfSecondResultBean.getFHasChild() == 1){
            if (cfSecondResultBean.isExpand()){
                holder.ImgIv.setBackgroundResource(R.drawable.open);
            }else{
                holder.ImgIv.setBackgroundResource(R.drawable.parent);
            }
        }else{
            holder.ImgIv.setBackgroundResource(R.drawable.child);
        }

        // A new listener is attached on each bind, replacing the one from the row's previous use,
        // so it captures this row's current position and bean.
        holder.nextIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a registered listener a toggle click does nothing.
                if (listener != null ){
                    listener.clickItem(position,cfSecondResultBean);
                }

            }
        });


        return itemView;
    }

    public void setListener(ItemExpandListener listener) {
        this.listener = listener;
    }

}
