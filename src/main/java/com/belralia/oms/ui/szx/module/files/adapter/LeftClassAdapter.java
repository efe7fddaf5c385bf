/*
 * List of class entries in which one row is highlighted, with selection held in each ValueVo and
 * mirrored by a remembered index. setSelect moves the flag from the old item to the new one and
 * then refreshes the whole list, and convert draws selected rows bold.
 */
package com.belralia.oms.ui.szx.module.files.adapter;

import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.vo.ValueVo;

public class LeftClassAdapter extends BaseAdapter<ValueVo> {


    /**
     * Starts at 0, so calling setSelect(0) first counts as already current and returns without
     * marking any item.
     */
    private int currentSelectPosition;

    /**
     * Example: with four items and current 2, setSelect(3) sets item 3 and clears item 2;
     * setSelect(5) sets nothing, still clears item 2, and stores 5 as current.
     */
    public void setSelect(int selectPosition){
        if(selectPosition == this.currentSelectPosition)
            return;
        // Both bounds checks let out-of-range positions, such as -1 to clear the selection, be
        // stored without touching the list.
        if(selectPosition >=0 && selectPosition < getData().size()){
            getData().get(selectPosition).setSelect(true);
        }
        if(this.currentSelectPosition >=0 && this.currentSelectPosition < getData().size()){
            getData().get(this.currentSelectPosition).setSelect(false);
        }
        this.currentSelectPosition = selectPosition;

        // Redraws every row because two rows changed and their positions are not tracked
        // separately.
        notifyDataSetChanged();
    }

    public LeftClassAdapter() {
        super(R.layout.item_view_text_5);
    }

    @Override
    protected void convert(BaseMyViewHolder helper, ValueVo item) {
        TextView textView = helper.getView(R.id.tv_text);
        textView.setText(item.getFValue2());
        // The selected state and the bold style both come from the item's flag, so a flag set
        // outside setSelect is still drawn correctly.
        textView.setSelected(item.isSelect());
        if(item.isSelect()) {
            TextViewUtils.setTextViewBold(textView);
        }else{
            TextViewUtils.setTextViewNormal(textView);
        }
    }
}
