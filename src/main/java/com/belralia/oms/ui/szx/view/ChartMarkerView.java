/*
 * Shows a chart marker popup with income and profit figures (current, previous and change) for the
 * highlighted entry. refreshContent looks at the entry's data object. An InComeList fills the
 * texts directly. An InComeInCrease is found by its position in the increase list, and the
 * InComeList at the same position in the income list is shown. Any other data blanks the texts and
 * hides the box background. The two profit rows are shown or hidden according to the flag given at
 * construction, and getOffset places the popup centred above the touched point.
 */
package com.belralia.oms.ui.szx.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.module.main.vo.RankChartVo;

public class ChartMarkerView extends MarkerView {
    private TableRow tl_3,tl_4;
    private LinearLayout ll_parent;
    private boolean isShowProfit;
    private TextView tv_1,tv_2,tv_3,tv_4,tv_5,tv_6;
    private RankChartVo rankChartVo;

    public ChartMarkerView(Context context, RankChartVo rankChartVo,boolean isShowProfit) {
        super(context, R.layout.dia_chart);
        this.isShowProfit = isShowProfit;
        this.rankChartVo = rankChartVo;
        ll_parent = (LinearLayout) findViewById(R.id.ll_parent);
        tl_3 = (TableRow) findViewById(R.id.tl_3);
        tl_4 = (TableRow) findViewById(R.id.tl_4);
        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        tv_3 = (TextView) findViewById(R.id.tv_3);
        tv_4 = (TextView) findViewById(R.id.tv_4);
        tv_5 = (TextView) findViewById(R.id.tv_5);
        tv_6 = (TextView) findViewById(R.id.tv_6);

    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            if(e.getData() instanceof RankChartVo.InComeList){
                RankChartVo.InComeList vo = (RankChartVo.InComeList) e.getData();
                initData(vo);
            }else if (e.getData() instanceof RankChartVo.InComeInCrease){
                RankChartVo.InComeInCrease vo = (RankChartVo.InComeInCrease) e.getData();
                // index stays -1 when no element equals vo. With duplicates, the first equal
                // element wins.
                int index = -1;
                for (int i = 0; i < rankChartVo.getFInCreaseList().size(); i++) {
                    if(vo.equals(rankChartVo.getFInCreaseList().get(i))){
                        index = i;
                        break;
                    }
                }
                // Both lists are read in parallel by position. When there is no match, or the
                // income list is shorter, the texts keep whatever was shown last.
                if(index !=-1 && index<rankChartVo.getFInComeList().size()){
                    initData(rankChartVo.getFInComeList().get(index));
                }
            }else{
                tv_1.setText(null);
                tv_2.setText(null);
                tv_3.setText(null);
                tv_4.setText(null);
                tv_5.setText(null);
                tv_6.setText(null);
                // The alpha byte 00 makes the background fully transparent, so an empty marker
                // shows no box.
                ll_parent.setBackgroundColor(Color.parseColor("#00ffffff"));
            }
            // Applied on every refresh, whichever branch ran above.
            if(isShowProfit){
                tl_3.setVisibility(View.VISIBLE);
                tl_4.setVisibility(View.VISIBLE);
            }else{
                tl_3.setVisibility(View.GONE);
                tl_4.setVisibility(View.GONE);
            }
            // Must run last, because the base class measures and lays out the marker here. The
            // texts and row visibility set above decide its size.
            super.refreshContent(e, highlight);
        }

    private void initData(RankChartVo.InComeList vo) {
        tv_1.setText(vo.getFTipTextInComeCur());
        tv_2.setText(vo.getFTipInComeInCrease());
        tv_3.setText(vo.getFTipTextInComePrev());
        tv_4.setText(vo.getFTipTextProfitCur());
        tv_5.setText(vo.getFTipProfitInCrease());
        tv_6.setText(vo.getFTipTextProfitPrev());
        // A change text that starts with "-" is a decrease and gets one colour. Any other text,
        // including zero, gets the other.
        if(vo.getFTipInComeInCrease().startsWith("-")){
            tv_2.setTextColor(Color.parseColor("#00C800"));
        }else{
            tv_2.setTextColor(Color.parseColor("#ff0000"));
        }
        if(vo.getFTipProfitInCrease().startsWith("-")){
            tv_5.setTextColor(Color.parseColor("#00C800"));
        }else{
            tv_5.setTextColor(Color.parseColor("#ff0000"));
        }
        // Restores the bordered box, which the empty branch may have replaced with a transparent
        // background.
        ll_parent.setBackground(getResources().getDrawable(R.drawable.rect_bg_white_border_1));
    }

    @Override
        public MPPointF getOffset() {
            // Example: a 200x120 marker is drawn 100 px to the left of the point and 120 px above
            // it, so it sits centred on top of the point.
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }


}
