/*
 * Keeps a single-choice highlight over a list of ValueVo rows, each showing its FValue2 text.
 * setSelect moves the select flag, which is stored on the items themselves, from the previous
 * index to the new one and then redraws the list. convert renders each selected row in bold and
 * sets the selected state on both its text and its frame.
 */
package com.belralia.oms.ui.szx.module.stock.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.vo.ValueVo;

public class LeftClassAdapter extends BaseAdapter<ValueVo> {

    public LeftClassAdapter() {
        super(R.layout.item_view_text_8);
    }

    private int currentSelectPosition = -1;

    public void setSelect(int selectPosition) {

        // Picking the current index again returns early, except for index 0, which always reruns
        // the update. With no earlier pick the stored index is -1, so nothing is cleared.
        if (selectPosition == currentSelectPosition && selectPosition != 0) {
            return;
        }
        // The bounds check skips clearing when the data has shrunk below the old index.
        if (currentSelectPosition >= 0 && currentSelectPosition < getData().size()) {
            getData().get(currentSelectPosition).setSelect(false);
        }
        if (selectPosition >= 0 && selectPosition < getData().size()) {
            getData().get(selectPosition).setSelect(true);
        }
        currentSelectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseMyViewHolder helper, ValueVo item) {
        //文字
        TextView tvName = helper.getView(R.id.tv_key);
        //包裹的框
        FrameLayout frameLayout = helper.getView(R.id.fl_content);

        //文字
        tvName.setText(item.getFValue2());

        //选中时加粗
        if (item.isSelect()) {
            TextViewUtils.setTextViewBold(tvName);
        } else {
            TextViewUtils.setTextViewNormal(tvName);
        }

        // Setting the view selected state lets state-dependent drawables or colors on both views
        // follow the flag.
        tvName.setSelected(item.isSelect());
        frameLayout.setSelected(item.isSelect());
    }
}
