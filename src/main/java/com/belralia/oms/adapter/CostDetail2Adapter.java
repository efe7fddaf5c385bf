/*
 * Fills one row of a cost detail table with four cells: date, header, amount and memo. Each cell
 * gets its own alignment and a shared background.
 */
package com.belralia.oms.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.bean.CostDetail2Bean;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;

import java.util.List;

public class CostDetail2Adapter extends BaseQuickAdapter<CostDetail2Bean.CostDetail2,BaseMyViewHolder>implements View.OnClickListener {

    public CostDetail2Adapter(int layoutResId, List<CostDetail2Bean.CostDetail2> data) {
        super(layoutResId, data);
    }

    public CostDetail2Adapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Gravity, text and background are reset on every bind, so a reused row never keeps the
     * previous item's layout or values.
     */
    @Override
    protected void convert(BaseMyViewHolder helper, CostDetail2Bean.CostDetail2 item) {
        TextView tv1=(TextView)helper.getView(R.id.one);
        TextView tv2 =(TextView)helper.getView(R.id.two);
        TextView tv3 =(TextView)helper.getView(R.id.three);
        TextView tv4=(TextView)helper.getView(R.id.four);
        //日期
        tv1.setGravity(Gravity.CENTER);
        tv1.setText(item.getFDate());
        tv1.setBackgroundResource(R.drawable.shape_send_summary);
        //表头
        tv2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tv2.setText(item.getFExp());
        tv2.setBackgroundResource(R.drawable.shape_send_summary);
        //金额
        tv3.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        tv3.setText(item.getFAmount());
        tv3.setBackgroundResource(R.drawable.shape_send_summary);
        //摘要
        tv4.setGravity(Gravity.CENTER);
        tv4.setText(item.getFMemo());
        tv4.setBackgroundResource(R.drawable.shape_send_summary);
    }

    @Override
    public void onClick(View v) {

    }

}
