/*
 * Shows points records as four-cell rows: FDate centred, FExp left-aligned, and FAdd and FDec
 * right-aligned, each cell on the shape_send_summary background.
 */
package com.belralia.oms.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belralia.oms.R;
import com.belralia.oms.bean.IntegralSelectBean;

import java.util.List;

public class IntegralSelectAdapter extends BaseQuickAdapter<IntegralSelectBean.IntegralSelect2, BaseViewHolder> implements View.OnClickListener{

    public IntegralSelectAdapter(@LayoutRes int layoutResId, @Nullable List<IntegralSelectBean.IntegralSelect2> data) {
        super(layoutResId, data);
    }

    public IntegralSelectAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralSelectBean.IntegralSelect2 item) {

        // Gravity and background are applied in code on every bind, so these settings replace
        // whatever the layout gives the four views.
        TextView one = helper.getView(R.id.one);
        TextView two = helper.getView(R.id.two);
        TextView three = helper.getView(R.id.three);
        TextView four = helper.getView(R.id.four);


        one.setGravity(Gravity.CENTER);
        one.setText(item.getFDate());
        one.setBackgroundResource(R.drawable.shape_send_summary);

        two.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        two.setText(item.getFExp());
        two.setBackgroundResource(R.drawable.shape_send_summary);



        // Right alignment lines up the FAdd and FDec values at their right edge.
        three.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        three.setText(item.getFAdd());
        three.setBackgroundResource(R.drawable.shape_send_summary);



        four.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        four.setText(item.getFDec());
        four.setBackgroundResource(R.drawable.shape_send_summary);

    }

    @Override
    public void onClick(View v) {
    }
}
