/*
 * Binds visit statistics rows, one per salesperson and route, into a RecyclerView through
 * BaseQuickAdapter, which calls convert once for each bound item. Each row shows route and
 * salesperson, a plan count, and underlined completed and not-completed counts that open detail
 * screens when tapped. Tapping needs the TextView passed to the second constructor and a host
 * context that is a VisitStatisticsActivity.
 */
package com.belralia.oms.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.bean.VisitStatisticsBean;
import com.belralia.oms.ui.document.UnVisitActivity;
import com.belralia.oms.ui.document.VisitStatisticsActivity;
import com.belralia.oms.ui.report.VistListActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.utils.yzfutils.TextViewUtil;

import java.util.List;

public class VisitStatisticsAdapter extends BaseQuickAdapter<VisitStatisticsBean.VisitStatistics, BaseMyViewHolder> implements View.OnClickListener {

    /**
     * Only the second constructor sets this. Its text is read at tap time, not bind time, and is
     * passed first to VistListActivity.action, so it must be non-null before a completed count is
     * tapped.
     */
    TextView textView;

    public VisitStatisticsAdapter(int layoutResId, List<VisitStatisticsBean.VisitStatistics> data) {
        super(layoutResId, data);
    }


    public VisitStatisticsAdapter(int layoutResId, TextView textView) {
        super(layoutResId);
        this.textView = textView;
    }


    @Override
    protected void convert(BaseMyViewHolder helper, VisitStatisticsBean.VisitStatistics item) {
        // Joins route and salesperson with two dashes, e.g. route R1 and salesperson S1 show as
        // R1--S1.
        helper.setText(R.id.route_custom, item.getFRoute() + "--" + item.getFSaler());
        helper.setText(R.id.plan, "计划：" + item.getFPlan());


        TextView complete = helper.getView(R.id.complete);
        String completeText = "完成：" + item.getFOk();
        // Underlines the whole label, from index 0 to its length, so the count reads as tappable.
        TextViewUtil.setTextViewUnderLine(complete,completeText,0,completeText.length());
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VistListActivity.action(textView.getText().toString(),item.getFSaler(),0,mContext);
            }
        });

        TextView uncomplete = helper.getView(R.id.uncomplete);
        String uncompleteText = "未完成：" + item.getFCancel();
        TextViewUtil.setTextViewUnderLine(uncomplete,uncompleteText,0,uncompleteText.length());
        uncomplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UnVisitActivity.class);
                intent.putExtra("name", item.getFSaler());
                // Casting the adapter context means the adapter only works inside a
                // VisitStatisticsActivity. The date is fetched when tapped, so it follows the
                // activity's current date rather than the date at bind time.
                intent.putExtra("date", ((VisitStatisticsActivity)mContext).getDate());
                intent.putExtra("route", item.getFRoute());
                mContext.startActivity(intent);

            }
        });

    }

    @Override
    public void onClick(View view) {
        view.getId();
    }
}
