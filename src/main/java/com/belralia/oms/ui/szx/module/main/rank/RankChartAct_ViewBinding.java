/*
 * Binds RankChartAct's view fields to views found by id under one root view, and wires five
 * clickable views to the activity's onViewClicked. The two-argument constructor does all the work
 * in one pass. It looks up each field, checks its type and assigns it. Each clickable view is also
 * stored in a private field here and given a debouncing listener that calls back into the same
 * target. unbind reverses this by nulling every field it set on the target and detaching each
 * stored listener, and it may succeed only once per instance.
 */
package com.belralia.oms.ui.szx.module.main.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.github.mikephil.charting.charts.CombinedChart;
import com.belralia.oms.R;

public class RankChartAct_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set in the constructor and cleared by unbind, which treats null
     * here as a sign that unbind already ran.
     */
    private RankChartAct target;

    /**
     * These five fields each hold a view that the constructor gave a click listener; only unbind
     * reads them, to detach those listeners.
     */
    private View view2131299007;
    private View view2131299080;
    private View view2131298209;
    private View view2131298210;
    private View view2131297282;

    /**
     * Uses the window's decor view as the search root, so this must run after the activity's
     * content view is set; before that, the required lookups find nothing and throw.
     */
    public RankChartAct_ViewBinding(RankChartAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call and castView throws an IllegalStateException when the id is missing
     * under source or the view has the wrong type, and the message carries the quoted description;
     * a layout missing any of these ids fails here instead of leaving a null field.
     */
    public RankChartAct_ViewBinding(final RankChartAct target, View source) {
        this.target = target;

        // A reused temporary for views that need both a field and a listener; it is reassigned at
        // the start of each such block.
        View view;
        target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart_1, "field 'chart1'", CombinedChart.class);
        target.tvChartTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_chart_title_1, "field 'tvChartTitle1'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
        // castView checks the view found for tv_select against ImageView, so the layout's widget
        // at that id must be an ImageView or a subclass.
        target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", ImageView.class);
        view2131299007 = view;
        // DebouncingOnClickListener drops any click that arrives before an earlier handled click
        // has been re-enabled on the main thread, so a fast double tap reaches onViewClicked once.
        // All five clickable views share that one handler, which must tell them apart by p0's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvChart1Y = Utils.findRequiredViewAsType(source, R.id.tv_chart_1_y, "field 'tvChart1Y'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
        target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
        view2131299080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The lookups from here to the tv_all block only assign fields and attach no listeners;
        // their order only decides which missing id is reported first.
        target.llChart1ProfitBar1 = Utils.findRequiredViewAsType(source, R.id.ll_chart_1_profit_bar_1, "field 'llChart1ProfitBar1'", LinearLayout.class);
        target.llChart1ProfitBar2 = Utils.findRequiredViewAsType(source, R.id.ll_chart_1_profit_bar_2, "field 'llChart1ProfitBar2'", LinearLayout.class);
        target.llChart1ProfitLine = Utils.findRequiredViewAsType(source, R.id.ll_chart_1_profit_line, "field 'llChart1ProfitLine'", LinearLayout.class);
        target.tvChartTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_chart_title_2, "field 'tvChartTitle2'", TextView.class);
        target.tvChartTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_chart_title_3, "field 'tvChartTitle3'", TextView.class);
        target.tvChartAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_chart_amount_2, "field 'tvChartAmount2'", TextView.class);
        target.tvChartProfit2 = Utils.findRequiredViewAsType(source, R.id.tv_chart_profit_2, "field 'tvChartProfit2'", TextView.class);
        target.llChart2Profit = Utils.findRequiredViewAsType(source, R.id.ll_chart_2_profit, "field 'llChart2Profit'", LinearLayout.class);
        target.tvChart211 = Utils.findRequiredViewAsType(source, R.id.tv_chart_2_1_1, "field 'tvChart211'", TextView.class);
        target.tvChart212 = Utils.findRequiredViewAsType(source, R.id.tv_chart_2_1_2, "field 'tvChart212'", TextView.class);
        target.tvChart213 = Utils.findRequiredViewAsType(source, R.id.tv_chart_2_1_3, "field 'tvChart213'", TextView.class);
        target.tvChart221 = Utils.findRequiredViewAsType(source, R.id.tv_chart_2_2_1, "field 'tvChart221'", TextView.class);
        target.tvChart222 = Utils.findRequiredViewAsType(source, R.id.tv_chart_2_2_2, "field 'tvChart222'", TextView.class);
        target.tvChart223 = Utils.findRequiredViewAsType(source, R.id.tv_chart_2_2_3, "field 'tvChart223'", TextView.class);
        target.tvChart224 = Utils.findRequiredViewAsType(source, R.id.tv_chart_2_2_4, "field 'tvChart224'", TextView.class);
        target.tvChart231 = Utils.findRequiredViewAsType(source, R.id.tv_chart_2_3_1, "field 'tvChart231'", TextView.class);
        target.tvChart232 = Utils.findRequiredViewAsType(source, R.id.tv_chart_2_3_2, "field 'tvChart232'", TextView.class);
        target.tvChart233 = Utils.findRequiredViewAsType(source, R.id.tv_chart_2_3_3, "field 'tvChart233'", TextView.class);
        target.tvChart234 = Utils.findRequiredViewAsType(source, R.id.tv_chart_2_3_4, "field 'tvChart234'", TextView.class);
        target.tvChart2Year1 = Utils.findRequiredViewAsType(source, R.id.tv_chart_2_year_1, "field 'tvChart2Year1'", TextView.class);
        target.tvChart241 = Utils.findRequiredViewAsType(source, R.id.tv_chart_2_4_1, "field 'tvChart241'", TextView.class);
        target.tvChart242 = Utils.findRequiredViewAsType(source, R.id.tv_chart_2_4_2, "field 'tvChart242'", TextView.class);
        target.tvChart243 = Utils.findRequiredViewAsType(source, R.id.tv_chart_2_4_3, "field 'tvChart243'", TextView.class);
        target.tvChart251 = Utils.findRequiredViewAsType(source, R.id.tv_chart_2_5_1, "field 'tvChart251'", TextView.class);
        target.tvChart252 = Utils.findRequiredViewAsType(source, R.id.tv_chart_2_5_2, "field 'tvChart252'", TextView.class);
        target.tvChart253 = Utils.findRequiredViewAsType(source, R.id.tv_chart_2_5_3, "field 'tvChart253'", TextView.class);
        target.tvChart2Year2 = Utils.findRequiredViewAsType(source, R.id.tv_chart_2_year_2, "field 'tvChart2Year2'", TextView.class);
        target.llChart2ProfitBar1 = Utils.findRequiredViewAsType(source, R.id.ll_chart_2_profit_bar_1, "field 'llChart2ProfitBar1'", LinearLayout.class);
        target.llChart2ProfitBar1Des = Utils.findRequiredViewAsType(source, R.id.ll_chart_2_profit_bar_1_des, "field 'llChart2ProfitBar1Des'", LinearLayout.class);
        target.llChart2ProfitBar2 = Utils.findRequiredViewAsType(source, R.id.ll_chart_2_profit_bar_2, "field 'llChart2ProfitBar2'", LinearLayout.class);
        // st_data must be a SmartTable or a subclass in the layout, or the type check throws.
        target.stData = Utils.findRequiredViewAsType(source, R.id.st_data, "field 'stData'", SmartTable.class);
        target.ivChartAmount21 = Utils.findRequiredViewAsType(source, R.id.iv_chart_amount_2_1, "field 'ivChartAmount21'", ImageView.class);
        target.ivChartAmount22 = Utils.findRequiredViewAsType(source, R.id.iv_chart_amount_2_2, "field 'ivChartAmount22'", ImageView.class);
        target.ivChartProfit21 = Utils.findRequiredViewAsType(source, R.id.iv_chart_profit_2_1, "field 'ivChartProfit21'", ImageView.class);
        target.ivChartProfit22 = Utils.findRequiredViewAsType(source, R.id.iv_chart_profit_2_2, "field 'ivChartProfit22'", ImageView.class);
        target.tvChart261 = Utils.findRequiredViewAsType(source, R.id.tv_chart_2_6_1, "field 'tvChart261'", TextView.class);
        target.tvChart262 = Utils.findRequiredViewAsType(source, R.id.tv_chart_2_6_2, "field 'tvChart262'", TextView.class);
        target.tvChart263 = Utils.findRequiredViewAsType(source, R.id.tv_chart_2_6_3, "field 'tvChart263'", TextView.class);
        target.tvChartAmount2Title = Utils.findRequiredViewAsType(source, R.id.tv_chart_amount_2_title, "field 'tvChartAmount2Title'", TextView.class);
        target.tvChartProfit2Title = Utils.findRequiredViewAsType(source, R.id.tv_chart_profit_2_title, "field 'tvChartProfit2Title'", TextView.class);
        // tv_all and tv_all_data get both a field and a listener, like tv_select and tv_switch.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        view2131298209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_data, "field 'tvAllData' and method 'onViewClicked'");
        target.tvAllData = Utils.castView(view, R.id.tv_all_data, "field 'tvAllData'", TextView.class);
        view2131298210 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_content is looked up only for its click and sets no target field, so its view is kept
        // only in view2131297282 and unbind has no target field to clear for it.
        view = Utils.findRequiredView(source, R.id.ll_content, "method 'onViewClicked'");
        view2131297282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so this.target can be cleared before the target's fields are nulled,
        // which makes any repeat call fail on the check below.
        RankChartAct target = this.target;
        // A second unbind throws instead of quietly succeeding, because this.target is already
        // null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these drops the activity's references to its views; the list matches, one for
        // one, every field assigned in the constructor, so a field added there must be cleared
        // here too.
        target.chart1 = null;
        target.tvChartTitle1 = null;
        target.tvName = null;
        target.tvSelect = null;
        target.tvChart1Y = null;
        target.tvSwitch = null;
        target.llChart1ProfitBar1 = null;
        target.llChart1ProfitBar2 = null;
        target.llChart1ProfitLine = null;
        target.tvChartTitle2 = null;
        target.tvChartTitle3 = null;
        target.tvChartAmount2 = null;
        target.tvChartProfit2 = null;
        target.llChart2Profit = null;
        target.tvChart211 = null;
        target.tvChart212 = null;
        target.tvChart213 = null;
        target.tvChart221 = null;
        target.tvChart222 = null;
        target.tvChart223 = null;
        target.tvChart224 = null;
        target.tvChart231 = null;
        target.tvChart232 = null;
        target.tvChart233 = null;
        target.tvChart234 = null;
        target.tvChart2Year1 = null;
        target.tvChart241 = null;
        target.tvChart242 = null;
        target.tvChart243 = null;
        target.tvChart251 = null;
        target.tvChart252 = null;
        target.tvChart253 = null;
        target.tvChart2Year2 = null;
        target.llChart2ProfitBar1 = null;
        target.llChart2ProfitBar1Des = null;
        target.llChart2ProfitBar2 = null;
        target.stData = null;
        target.ivChartAmount21 = null;
        target.ivChartAmount22 = null;
        target.ivChartProfit21 = null;
        target.ivChartProfit22 = null;
        target.tvChart261 = null;
        target.tvChart262 = null;
        target.tvChart263 = null;
        target.tvChartAmount2Title = null;
        target.tvChartProfit2Title = null;
        target.tvAll = null;
        target.tvAllData = null;

        // Clearing each listener breaks the link from the view back to the target, which the
        // anonymous listener captured. A view that outlives the activity then no longer keeps it
        // reachable, and the stored view reference is dropped after.
        view2131299007.setOnClickListener(null);
        view2131299007 = null;
        view2131299080.setOnClickListener(null);
        view2131299080 = null;
        view2131298209.setOnClickListener(null);
        view2131298209 = null;
        view2131298210.setOnClickListener(null);
        view2131298210 = null;
        view2131297282.setOnClickListener(null);
        view2131297282 = null;
    }
}
