/*
 * Shows a sales analysis screen for one report: a combined bar-and-line chart of monthly income
 * and growth rates, a pair of year-comparison bars built from weighted LinearLayout children, and
 * a table of monthly rows. onCreate styles the chart and table, then starts two request chains.
 * initTableHead loads the column structure and only then calls initPageTableData, because setTable
 * needs columnList. initPageData separately loads the chart data and feeds setChart1 and
 * setChart2. The startDate/endDate window, name, merge and deptId fields are shared by every
 * request, and clicks or picker results change them before both loaders are re-run.
 */
package com.belralia.oms.ui.szx.module.main.rank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.belralia.oms.R;
import com.belralia.oms.bean.BillStructBean;
import com.belralia.oms.ui.szx.PLog;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.bill.MultiLineFormat;
import com.belralia.oms.ui.szx.module.bill.SettingAct;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.Goods.GoodsAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.ui.szx.module.main.vo.RankChartVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.ChartMarkerView;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.EventBusUtil;
import com.smart.library.util.DeviceUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Chart and table activity. Every data request reads the window, name, merge and deptId fields, so
 * those fields must be updated before initPageData or initPageTableData is called.
 */
public class RankChartAct extends BaseAct {
    @BindView(R.id.tv_chart_1_y)
    TextView tvChart1Y;
    @BindView(R.id.tv_chart_title_1)
    TextView tvChartTitle1;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_all_data)
    TextView tvAllData;
    @BindView(R.id.chart_1)
    CombinedChart chart1;
    @BindView(R.id.iv_chart_amount_2_1)
    ImageView ivChartAmount21;
    @BindView(R.id.iv_chart_amount_2_2)
    ImageView ivChartAmount22;
    @BindView(R.id.tv_chart_amount_2)
    TextView tvChartAmount2;
    @BindView(R.id.tv_chart_amount_2_title)
    TextView tvChartAmount2Title;
    @BindView(R.id.iv_chart_profit_2_1)
    ImageView ivChartProfit21;
    @BindView(R.id.iv_chart_profit_2_2)
    ImageView ivChartProfit22;
    @BindView(R.id.tv_chart_profit_2)
    TextView tvChartProfit2;
    @BindView(R.id.tv_chart_profit_2_title)
    TextView tvChartProfit2Title;
    @BindView(R.id.st_data)
    SmartTable<RankChartVo.MonthFx> stData;
    @BindView(R.id.tv_chart_title_2)
    TextView tvChartTitle2;
    @BindView(R.id.ll_chart_1_profit_bar_1)
    LinearLayout llChart1ProfitBar1;
    @BindView(R.id.ll_chart_1_profit_bar_2)
    LinearLayout llChart1ProfitBar2;
    @BindView(R.id.ll_chart_1_profit_line)
    LinearLayout llChart1ProfitLine;
    @BindView(R.id.ll_chart_2_profit)
    LinearLayout llChart2Profit;
    @BindView(R.id.tv_chart_title_3)
    TextView tvChartTitle3;
    @BindView(R.id.tv_chart_2_year_1)
    TextView tvChart2Year1;
    @BindView(R.id.tv_chart_2_year_2)
    TextView tvChart2Year2;
    @BindView(R.id.ll_chart_2_profit_bar_1)
    LinearLayout llChart2ProfitBar1;
    @BindView(R.id.ll_chart_2_profit_bar_2)
    LinearLayout llChart2ProfitBar2;
    @BindView(R.id.tv_chart_2_1_1)
    TextView tvChart211;
    @BindView(R.id.tv_chart_2_1_2)
    TextView tvChart212;
    @BindView(R.id.tv_chart_2_1_3)
    TextView tvChart213;
    @BindView(R.id.tv_chart_2_2_1)
    TextView tvChart221;
    @BindView(R.id.tv_chart_2_2_2)
    TextView tvChart222;
    @BindView(R.id.tv_chart_2_2_3)
    TextView tvChart223;
    @BindView(R.id.tv_chart_2_2_4)
    TextView tvChart224;
    @BindView(R.id.tv_chart_2_3_1)
    TextView tvChart231;
    @BindView(R.id.tv_chart_2_3_2)
    TextView tvChart232;
    @BindView(R.id.tv_chart_2_3_3)
    TextView tvChart233;
    @BindView(R.id.tv_chart_2_3_4)
    TextView tvChart234;
    @BindView(R.id.tv_chart_2_4_1)
    TextView tvChart241;
    @BindView(R.id.tv_chart_2_4_2)
    TextView tvChart242;
    @BindView(R.id.tv_chart_2_4_3)
    TextView tvChart243;
    @BindView(R.id.tv_chart_2_5_1)
    TextView tvChart251;
    @BindView(R.id.tv_chart_2_5_2)
    TextView tvChart252;
    @BindView(R.id.tv_chart_2_5_3)
    TextView tvChart253;
    @BindView(R.id.tv_chart_2_6_1)
    TextView tvChart261;
    @BindView(R.id.tv_chart_2_6_2)
    TextView tvChart262;
    @BindView(R.id.tv_chart_2_6_3)
    TextView tvChart263;
    @BindView(R.id.ll_chart_2_profit_bar_1_des)
    LinearLayout llChart2ProfitBar1Des;


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.tv_select)
    ImageView tvSelect;
    //0表示最近6个月，1表示再往前的6个月
    private int flag;
    /**
     * Department filter sent with each request; set from the launch intent and replaced by a
     * request code 1002 result.
     */
    private int deptId;
    private int reportId;
    /**
     * Merge flag sent with each request; reset to 0 whenever a new name is picked.
     */
    private int merge;
    /**
     * Selected object name used as a request filter; the "all data" action sets it to an empty
     * string.
     */
    private String name;
    /**
     * Table columns built by initTableHead; setTable relies on this list, so table rows are only
     * loaded after it has been filled.
     */
    private List<Column> columnList;
    /**
     * Screen width, read once when the activity is constructed and used to scale column widths.
     */
    private int screenWidth = DeviceUtils.getScreenWidth();
    /**
     * Row height in pixels, used both as the column minimum height and to size the table view in
     * setTable.
     */
    private int tableRowHeight = DimenUtils.dp2px(40);
    /**
     * Start of the date window, shared by the chart and table requests and toggled by the switch
     * button.
     */
    private String startDate;
    private String endDate;


    /**
     * Starts the screen, but only when reportId is between 220 and 232 inclusive; any other id
     * returns without doing anything. A merge of -1 is passed on as 0, so the activity never
     * receives -1.
     */
    public static void action(int reportId, int merge, String name, int deptId, String deptName, Context context) {
        if (reportId < 220 || reportId > 232)
            return;
        Intent intent = new Intent(context, RankChartAct.class);
        intent.putExtra("reportId", reportId);
        intent.putExtra("merge", merge == -1 ? 0 : merge);
        intent.putExtra("name", name);
        intent.putExtra("deptId", deptId);
        intent.putExtra("deptName", deptName);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_rank_chart;
    }

    @Override
    protected String getTitleStr() {
        return "销售分析";
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returns true so this activity takes part in event bus delivery, which is how
        // onEventMainThread receives refresh events.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the default window that flag value 0 stands for; the same pair of calls restores it
        // in the switch handler.
        startDate = TimeUtils.getPreviousMonthFirstDate(-5);
        endDate = TimeUtils.getTodayDate();
        tvChartTitle1.setText("最近6个月销售");
        TextViewUtils.setTextViewUnderLine(tvAll);
        TextViewUtils.setTextViewUnderLine(tvAllData);
        deptId = getIntent().getIntExtra("deptId", 0);
        reportId = getIntent().getIntExtra("reportId", 0);
        merge = getIntent().getIntExtra("merge", 0);
        name = getIntent().getStringExtra("name");
        tvName.setText(name);
        tvAll.setText(getIntent().getStringExtra("deptName"));
        TextViewUtils.setTextViewUnderLine(tvSwitch);

        // Static chart styling: there is no legend or description, scaling is off, and there is
        // extra padding on all sides so the rotated x labels and axis text are not clipped.
        chart1.getLegend().setEnabled(false);   // Hide the legend
        chart1.getDescription().setEnabled(false);
        chart1.setScaleEnabled(false);
        chart1.setNoDataText("");
        chart1.setExtraLeftOffset(10);
        chart1.setExtraRightOffset(10);
        chart1.setExtraTopOffset(10);
        chart1.setExtraBottomOffset(10);
        chart1.setHighlightFullBarEnabled(false);

        stData.getConfig().setShowTableTitle(false)
                .setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
                    @Override
                    public int getBackGroundColor(CellInfo cellInfo) {
                        if (cellInfo.row == stData.getTableData().getT().size() - 1)
                            return Color.parseColor("#FFF8F8");
                        return Color.WHITE;
                    }
                })
                .setColumnTitleVerticalPadding(DimenUtils.dp2px(12))
                .setColumnTitleBackground(new BaseBackgroundFormat(Color.parseColor("#FEF4E9")))
                .setHorizontalPadding(DimenUtils.dp2px(2))
                .setVerticalPadding(DimenUtils.dp2px(2))
                .setShowColumnTitle(true)
                .setShowXSequence(false)
                .setShowYSequence(false);

        // Two independent request chains start here: column structure then table rows, and, in
        // parallel, the chart data.
        initTableHead();

        initPageData();
        chart1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                PLog.e(v.toString());
            }
        });
    }

    private void initTableHead() {
        // Loads the structure of table 245. Each entry becomes one column, keyed by its field
        // name, with a multi-line formatter. When it succeeds it loads the rows, so the row
        // request always uses the freshest columns.
        OkHttpHelper.request(Api.tableStruct(245, ""), new NetCallBack<ResponseVo<List<BillStructBean.BillStructData>>>() {
            @Override
            public void doSuccess(ResponseVo<List<BillStructBean.BillStructData>> data) {
                columnList = new ArrayList<>();
                for (int i = 0; i < data.getData().size(); i++) {
                    BillStructBean.BillStructData billStructData = data.getData().get(i);
                    // Width is a fraction of the screen: FWidth times 0.6 percent of the screen
                    // width. For example, FWidth 100 on a 1080 px screen gives 648 px.
                    int columnWidth = (int) (screenWidth * (billStructData.getFWidth() * 0.006f));
                    Column column = new Column<String>(billStructData.getFCaption(), billStructData.getFName(), new MultiLineFormat(mActivity, columnWidth));
                    // Alignment codes "1", "7" and "4" map to left, right and center. Any other
                    // code keeps the column's default alignment.
                    if ("1".equals(billStructData.getFAlign())) {
                        column.setTextAlign(Paint.Align.LEFT);
                    } else if ("7".equals(billStructData.getFAlign())) {
                        column.setTextAlign(Paint.Align.RIGHT);
                    } else if ("4".equals(billStructData.getFAlign())) {
                        column.setTextAlign(Paint.Align.CENTER);
                    }
                    // Only the first column is fixed, so it stays in place while the table scrolls
                    // sideways.
                    if (i == 0) {
                        column.setFixed(true);
                    }
                    column.setMinHeight(tableRowHeight);

                    column.setOnColumnItemClickListener(new OnColumnItemClickListener<String>() {
                        @Override
                        public void onClick(Column column, String value, String o, int position) {
                        }

                        // A long press on any cell opens the settings screen for table 245 with
                        // request code 1003. onActivityResult has no case for that code, so only
                        // the event-bus refresh rebuilds the columns.
                        @Override
                        public void onLongClick(Column column, String value, String o, int position) {
                            SettingAct.action(getTitleStr(), 245, mActivity, 1003);
                        }
                    });
                    columnList.add(column);
                }
                initPageTableData();
            }
        });
    }

    /**
     * Fetches the monthly rows for the current filters and window and shows them with the existing
     * columnList.
     */
    private void initPageTableData() {
        OkHttpHelper.request(Api.top10SaleFxMonth(reportId, startDate, endDate, merge, deptId, name), new NetCallBack<ResponseVo<List<RankChartVo.MonthFx>>>() {
            @Override
            public void doSuccess(ResponseVo<List<RankChartVo.MonthFx>> data) {
                setTable(data.getData());
            }
        });
    }

    /**
     * Clears any open marker, then reloads the chart data. On success it sets the axis captions,
     * installs a fresh marker that knows whether profit is shown, toggles the profit views and
     * redraws both charts.
     */
    private void initPageData() {
        hideChartMarker();
        OkHttpHelper.request(Api.top10SaleFx(reportId, startDate, endDate, merge, deptId, name), new NetCallBack<ResponseVo<RankChartVo>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<RankChartVo> data) {
                tvChart1Y.setText(String.format("金额（%s）", data.getData().getFAmountUnit()));
                tvChartTitle2.setText(String.format("单位：(%s）", data.getData().getFAmountUnit()));
                tvChartTitle3.setText(String.format("月销售%s", ""));
                //根据是否有毛利来改变头部信息
                MarkerView markerView = new ChartMarkerView(mActivity, data.getData(), data.getData().getFProfitVisile() == 1);
                markerView.setChartView(chart1);
                chart1.setMarker(markerView);
                // FProfitVisile == 1 shows all profit legends and bars. Otherwise most are GONE,
                // but llChart2Profit and the description row are only INVISIBLE, so they keep
                // their space and the layout does not shift.
                if (data.getData().getFProfitVisile() == 1) {
                    llChart2Profit.setVisibility(View.VISIBLE);
                    llChart1ProfitBar1.setVisibility(View.VISIBLE);
                    llChart1ProfitBar2.setVisibility(View.VISIBLE);
                    llChart1ProfitLine.setVisibility(View.VISIBLE);
                    llChart2ProfitBar1.setVisibility(View.VISIBLE);
                    llChart2ProfitBar2.setVisibility(View.VISIBLE);
                    llChart2ProfitBar1Des.setVisibility(View.VISIBLE);
                } else {
                    llChart2Profit.setVisibility(View.INVISIBLE);
                    llChart1ProfitBar1.setVisibility(View.GONE);
                    llChart1ProfitBar2.setVisibility(View.GONE);
                    llChart1ProfitLine.setVisibility(View.GONE);
                    llChart2ProfitBar1.setVisibility(View.GONE);
                    llChart2ProfitBar2.setVisibility(View.GONE);
                    llChart2ProfitBar1Des.setVisibility(View.INVISIBLE);
                }
                setChart1(data.getData());
                setChart2(data.getData());
            }
        });
    }

    /**
     * Binds the rows to the columns and sets the table height from the row count, so the table
     * does not scroll inside the page.
     */
    private void setTable(List<RankChartVo.MonthFx> rows) {
        TableData<RankChartVo.MonthFx> tableData = new TableData<>("", rows, columnList);
        stData.setTableData(tableData);
        ViewGroup.LayoutParams layoutParams = stData.getLayoutParams();
        //上 下 margin
        layoutParams.height = tableRowHeight * (tableData.getT().size() + 3);
        stData.setLayoutParams(layoutParams);
    }

    /**
     * Labels a bar segment with its caption and value on two lines. A zero value clears the text,
     * so empty bars show no label.
     */
    private void setTextZero(TextView tv, int num, String caption) {
        if (num == 0) {
            tv.setText(null);
        } else {
            tv.setText(String.format("%s\n %s", caption, num));
        }
    }

    /**
     * Three-line variant of the label; a zero value still clears it, whatever rate is passed.
     */
    private void setTextZero(TextView tv, int num, String rate, String caption) {
        if (num == 0) {
            tv.setText(null);
        } else {
            // Shows the caption, then the value, then rate on a third line; the callers pass the
            // profit rate there.
            tv.setText(String.format("%s\n %s\n%s", caption, num, rate));
        }
    }

    /**
     * Turns markers off and redraws so that any open marker disappears. Drawing is then turned
     * back on in a posted runnable, so later taps on the chart can show markers again.
     */
    private void hideChartMarker() {
        chart1.setDrawMarkers(false);
        chart1.invalidate();
        chart1.post(new Runnable() {
            @Override
            public void run() {
                chart1.setDrawMarkers(true);
            }
        });
    }


    /**
     * Fills the year-comparison section from FYearFx. Each bar row is a horizontal LinearLayout
     * whose children get weights that always add up to the same total, rate, so each child's width
     * is its share of that scale.
     */
    private void setChart2(RankChartVo data) {
        RankChartVo.YearFx yearFx = data.getFYearFx();
        // An empty increase text hides the title with INVISIBLE, which keeps its space.
        if (TextUtils.isEmpty(yearFx.getFInComeInCrease())) {
            tvChartAmount2Title.setVisibility(View.INVISIBLE);
        } else {
            tvChartAmount2Title.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(yearFx.getFProfitInCrease())) {
            tvChartProfit2Title.setVisibility(View.INVISIBLE);
        } else {
            tvChartProfit2Title.setVisibility(View.VISIBLE);
        }

        // The sign of the increase picks the arrow and color: positive shows the first image in
        // red, negative shows the second image in green, and zero hides both and uses grey.
        if (yearFx.getFInComeInCreaseXs() > 0) {
            ivChartAmount21.setVisibility(View.VISIBLE);
            ivChartAmount22.setVisibility(View.INVISIBLE);
            tvChartAmount2.setTextColor(Color.parseColor("#ffff0000"));
        } else if (yearFx.getFInComeInCreaseXs() < 0) {
            ivChartAmount21.setVisibility(View.INVISIBLE);
            ivChartAmount22.setVisibility(View.VISIBLE);
            tvChartAmount2.setTextColor(Color.parseColor("#ff4ab105"));
        } else {
            ivChartAmount21.setVisibility(View.INVISIBLE);
            ivChartAmount22.setVisibility(View.INVISIBLE);
            tvChartAmount2.setTextColor(Color.parseColor("#999999"));
        }

        if (yearFx.getFProfitInCreaseXs() > 0) {
            ivChartProfit21.setVisibility(View.VISIBLE);
            ivChartProfit22.setVisibility(View.INVISIBLE);
            tvChartProfit2.setTextColor(Color.parseColor("#ffff0000"));
        } else if (yearFx.getFProfitInCreaseXs() < 0) {
            ivChartProfit21.setVisibility(View.INVISIBLE);
            ivChartProfit22.setVisibility(View.VISIBLE);
            tvChartProfit2.setTextColor(Color.parseColor("#ff4ab105"));
        } else {
            ivChartProfit21.setVisibility(View.INVISIBLE);
            ivChartProfit22.setVisibility(View.INVISIBLE);
            tvChartProfit2.setTextColor(Color.parseColor("#999999"));
        }

        tvChartAmount2.setText(yearFx.getFInComeInCrease());
        tvChartProfit2.setText(yearFx.getFProfitInCrease());

        // The scale is 1.2 times the larger of last full year's and this year's income, so the
        // longest income bar fills about 83% of its row. For example, 1000 and 800 give rate 1200,
        // and this year's bar gets weight 800/1200 = 0.6667. A scale of 0 becomes 1 so setWeight
        // never divides by zero.
        int maxRate = (int) (1.2 * Math.max(yearFx.getFInComePrevFullYear(), yearFx.getFInComeCurYear()));
        //避免除数为0
        if (maxRate == 0) {
            maxRate = 1;
        }
        int rate = maxRate;
        //收入同期
        setWeight(tvChart211, rate - yearFx.getFInComePrevSamePeriod() / 2, rate);
        setWeight(tvChart213, yearFx.getFInComePrevSamePeriod() / 2, rate);
        //利润同期
        setWeight(tvChart261, rate - yearFx.getFProfitPrevSamePeriod() / 2, rate);
        setWeight(tvChart263, yearFx.getFProfitPrevSamePeriod() / 2, rate);

        setTextZero(tvChart212, yearFx.getFInComePrevSamePeriod(), "同期");
        setTextZero(tvChart262, yearFx.getFProfitPrevSamePeriod(), "同期");

        //收入全年
        setWeight(tvChart221, rate - yearFx.getFInComePrevFullYear(), rate);
        setWeight(tvChart223, yearFx.getFInComePrevFullYear() - yearFx.getFInComePrevSamePeriod(), rate);
        setWeight(tvChart224, yearFx.getFInComePrevSamePeriod(), rate);
        setTextZero(tvChart222, yearFx.getFInComePrevFullYear(), "销售");
        //利润全年
        setWeight(tvChart231, rate - yearFx.getFProfitPrevFullYear(), rate);
        setWeight(tvChart233, yearFx.getFProfitPrevFullYear() - yearFx.getFProfitPrevSamePeriod(), rate);
        setWeight(tvChart234, yearFx.getFProfitPrevSamePeriod(), rate);
        setTextZero(tvChart232, yearFx.getFProfitPrevFullYear(), yearFx.getFProfitRatePrev(), "毛利");
        //收入今年
        setWeight(tvChart241, rate - yearFx.getFInComeCurYear(), rate);
        setWeight(tvChart243, yearFx.getFInComeCurYear(), rate);
        setTextZero(tvChart242, yearFx.getFInComeCurYear(), "销售");
        //利润今年
        setWeight(tvChart251, rate - yearFx.getFProfitCurYear(), rate);
        setWeight(tvChart253, yearFx.getFProfitCurYear(), rate);
        setTextZero(tvChart252, yearFx.getFProfitCurYear(), yearFx.getFProfitRateCur(), "毛利");

        tvChart2Year1.setText(yearFx.getFPrevYearName());
        tvChart2Year2.setText(yearFx.getFCurYearName());
    }

    /**
     * Sets the child's layout weight to num / maxRate, rounded half-up to four decimals. Negative
     * nums count as 0, so a value larger than the scale leaves an empty spacer rather than a
     * negative weight. The view must already have LinearLayout.LayoutParams, or the cast fails.
     */
    private void setWeight(TextView tv, int num, int maxRate) {
        num = num < 0 ? 0 : num;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
        BigDecimal numDecimal = new BigDecimal(num);
        BigDecimal maxRateDecimal = new BigDecimal(maxRate);
        layoutParams.weight = numDecimal.divide(maxRateDecimal, 4, BigDecimal.ROUND_HALF_UP).floatValue();
        tv.setLayoutParams(layoutParams);
    }

    private void setChart1(RankChartVo data) {
        YAxis leftAxis = chart1.getAxisLeft();
        leftAxis.setDrawZeroLine(true);
        //左边 利润最小值
        float minRate = -(Integer.parseInt(data.getFInComeRange().get(1).getFValue()) / 8);
        leftAxis.setAxisMinimum(minRate);
        leftAxis.setAxisMaximum(Integer.parseInt(data.getFInComeRange().get(5).getFValue()));
        // Forces exactly one label per range entry.
        leftAxis.setLabelCount(data.getFInComeRange().size(), true);
        leftAxis.setDrawGridLines(false);

        XAxis xAxis = chart1.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setAxisMinimum(0);
        xAxis.setGranularity(1f);
        xAxis.setLabelRotationAngle(30);
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setCenterAxisLabels(true);
        xAxis.setTextSize(9);

        final List<String> xList = new ArrayList<>();
        CombinedData combinedData = new CombinedData();
        List<BarEntry> prevBarEntries = new ArrayList<>();
        List<BarEntry> curBarEntries = new ArrayList<>();
        for (int i = 0; i < data.getFInComeList().size(); i++) {
            RankChartVo.InComeList val = data.getFInComeList().get(i);
            // With profit shown, each month becomes a two-part stacked bar per year. Segment 1
            // uses the first color of the set and segment 2 the second.
            if (data.getFProfitVisile() == 1) {
                float prevSegment1;//堆叠柱第一段
                int prevSegment2;//堆叠柱第二段
                // When the signs are opposite, both raw values go into the stack. Stacked bars put
                // negative parts below zero and positive parts above it, so each part reaches its
                // own value.
                if (val.getFProfitPrev() > 0 && val.getFInComePrev() < 0) {
                    //上年度利润为正数,收入为负数的情况
                    prevSegment1 = val.getFProfitPrev();
                    prevSegment2 = val.getFInComePrev();
                } else if (val.getFProfitPrev() < 0 && val.getFInComePrev() > 0) {
                    prevSegment1 = val.getFProfitPrev();
                    prevSegment2 = val.getFInComePrev();
                } else if (val.getFProfitPrev() < 0 && val.getFInComePrev() < 0) {
                    //利润和收入都是负数
                    if (val.getFProfitPrev() <= val.getFInComePrev()) {
                        //利润先 收入后
                        prevSegment1 = val.getFProfitPrev() - val.getFInComePrev();
                        prevSegment2 = val.getFInComePrev();
                    } else {
                        //利润后 收入先
                        prevSegment1 = val.getFProfitPrev();
                        prevSegment2 = val.getFInComePrev() - val.getFProfitPrev();
                    }
                } else {
                    //收入和利润同号
                    if (val.getFProfitPrev() > val.getFInComePrev()) {
                        //利润后 收入先
                        prevSegment1 = val.getFProfitPrev() - val.getFInComePrev();
                        prevSegment2 = val.getFInComePrev();
                    } else {
                        //利润先 收入后
                        prevSegment1 = val.getFProfitPrev();
                        prevSegment2 = val.getFInComePrev() - val.getFProfitPrev();
                    }
                }

                float curSegment1;//堆叠柱第一段
                int curSegment2;//堆叠柱第二段
                // The current-year checks use >= and <=, so a zero profit or income is routed to
                // the raw-value branch here. The previous-year block instead routes zeros to the
                // same-sign branch, which gives the same segments.
                if (val.getFProfitCur() >= 0 && val.getFInComeCur() <= 0) {
                    //本年度利润为正数,收入为负数的情况
                    curSegment1 = val.getFProfitCur();
                    curSegment2 = val.getFInComeCur();
                } else if (val.getFProfitCur() <= 0 && val.getFInComeCur() >= 0) {
                    curSegment1 = val.getFProfitCur();
                    curSegment2 = val.getFInComeCur();
                } else if (val.getFProfitCur() < 0 && val.getFInComeCur() < 0) {
                    //利润和收入都是负数
                    if (val.getFProfitCur() <= val.getFInComeCur()) {
                        //利润先 收入后
                        curSegment1 = val.getFProfitCur() - val.getFInComeCur();
                        curSegment2 = val.getFInComeCur();
                    } else {
                        //利润后 收入先
                        curSegment1 = val.getFProfitCur();
                        curSegment2 = val.getFInComeCur() - val.getFProfitCur();
                    }
                } else {
                    //收入和利润都是正数
                    if (val.getFProfitCur() > val.getFInComeCur()) {
                        //利润后 收入先
                        curSegment1 = val.getFProfitCur() - val.getFInComeCur();
                        curSegment2 = val.getFInComeCur();
                    } else {
                        //利润先 收入后
                        curSegment1 = val.getFProfitCur();
                        curSegment2 = val.getFInComeCur() - val.getFProfitCur();
                    }
                }

                //不低于左轴最小值
                prevBarEntries.add(new BarEntry(i, new float[]{Math.max(prevSegment1, minRate), Math.max(prevSegment2, minRate)}, val));
                curBarEntries.add(new BarEntry(i, new float[]{Math.max(curSegment1, minRate), Math.max(curSegment2, minRate)}, val));
            } else {
                // Without profit, each year is a plain income bar.
                prevBarEntries.add(new BarEntry(i, val.getFInComePrev(), val));
                curBarEntries.add(new BarEntry(i, val.getFInComeCur(), val));
            }
            // Each x label holds the previous-year name and the current-year name on two lines.
            // The leading spaces shift the first line.
            xList.add("     " + val.getFNamePrev() + "\n" + val.getFNameCur());
        }
        //x轴标题
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Positions past the last month, or an empty list, get no label. A negative
                // position is clamped to the first label.
                if (value >= xList.size() || xList.size() == 0)
                    return "";
                return xList.get(Math.max((int) value, 0));
            }
        });

        BarDataSet leftBarDataSet = new BarDataSet(prevBarEntries, "");
        leftBarDataSet.setColors(new int[]{Color.parseColor("#D9D9D9"), Color.parseColor("#BDBDBD")});
        // A highlight alpha of 0 keeps tapped bars untinted while the marker still appears.
        leftBarDataSet.setHighLightAlpha(0);
        leftBarDataSet.setDrawValues(false);
        leftBarDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarDataSet rightBarDataSet = new BarDataSet(curBarEntries, "");
        rightBarDataSet.setColors(new int[]{Color.parseColor("#67CDFE"), Color.parseColor("#47A9F7")});
        rightBarDataSet.setDrawValues(false);
        rightBarDataSet.setHighLightAlpha(0);
        rightBarDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        // The bar width grows with the month count: width = count / 24. For example, 6 months give
        // 0.25.
        float barWidth = 1f / 24 * prevBarEntries.size();
        // The current-year set is listed first, so in every group its bar is drawn before the
        // previous-year bar.
        BarData barData = new BarData(rightBarDataSet, leftBarDataSet);
        barData.setBarWidth(barWidth);
        // The group space is chosen so that each group spans exactly one x unit: 2 × (barWidth +
        // 0.02) + (0.96 - 2 × barWidth) = 1. With 6 months that is 2 × 0.27 + 0.46. Group i
        // therefore fills x from i to i + 1.
        barData.groupBars(0f, 0.96f - 2 * barWidth, 0.02f);

        combinedData.setData(barData);
        combinedData.setData(getLineData(data));

        // Extends the x axis one unit past the data so the last group is fully visible.
        xAxis.setAxisMaximum(combinedData.getXMax() + 1);

        chart1.setData(combinedData);
        chart1.invalidate();
    }

    /**
     * Builds the growth-rate lines on the right axis and sets that axis's range. Positive
     * percentages are plotted as they are. Negative ones are squeezed into the small band below
     * zero, where -100% sits at the axis minimum.
     */
    private LineData getLineData(RankChartVo data) {
        float max1 = 0;
        float max2 = 0;
        for (int i = 0; i < data.getFInCreaseList().size(); i++) {
            RankChartVo.InComeInCrease value = data.getFInCreaseList().get(i);
            // Only values above 0 can raise the maxima, so all-negative or empty data leave
            // maxValue at 0.
            if (value.getFInComeInCrease() > max1) {
                max1 = value.getFInComeInCrease();
            }
            if (value.getFProfitInCrease() > max2) {
                max2 = value.getFProfitInCrease();
            }
        }
        float maxValue = max1 < max2 ? max2 : max1;

        // Rounds up to the next multiple of 10, then to the next multiple of 40 above a quarter of
        // that. For example, a maximum of 57 gives 60 and then (15/10 + 1) × 40 = 80. A maximum of
        // 0 gives 10 and then 40.
        int rightAxisMax = (int) (maxValue / 10);
        float maxRang = (rightAxisMax + 1) * 10;

        int rightAxisMin = (int) maxRang / 4 / 10;
        maxRang = (rightAxisMin + 1) * 40;

        // The minimum is always a quarter of the maximum, below zero. Span 50k with six forced
        // labels gives a step of 10k, so 0 is always a label. For example, 80 gives labels -20, 0,
        // 20, 40, 60 and 80.
        float minRang = -maxRang / 4;
        YAxis rightAxis1 = chart1.getAxisRight();
        rightAxis1.setDrawGridLines(false);
        rightAxis1.setAxisMinimum(minRang);
        rightAxis1.setAxisMaximum(maxRang);
        rightAxis1.setLabelCount(6, true);

        rightAxis1.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Every negative label reads "-100%", because the band below zero stands for 0 to
                // -100% rather than the axis units.
                if (value < 0) {
                    return "-100%";
                }
                return (int) value + "%";
            }
        });
        LineData lineData = new LineData();
        List<Entry> inComeRate = new ArrayList<>();
        List<Entry> profitRate = new ArrayList<>();
        for (int i = 0; i < data.getFInCreaseList().size(); i++) {
            RankChartVo.InComeInCrease value = data.getFInCreaseList().get(i);
            float min = -100;
            // Values under -100 are clamped first. A negative rate is then scaled into the band:
            // -50 with minRang -20 becomes 50/100 × -20 = -10.
            float inCome = Math.max(value.getFInComeInCrease(), min);
            if (inCome < 0) {
                inCome = -inCome / 100 * minRang;
            }
            float profit = Math.max(value.getFProfitInCrease(), min);
            if (profit < 0) {
                profit = -profit / 100 * minRang;
            }
            // The x position is offset from the group start by 0.5 - 0.021 per month. For example,
            // 6 months put point i at i + 0.374.
            inComeRate.add(new Entry(i + 0.5f - data.getFInCreaseList().size() * 0.021f, inCome, value));
            profitRate.add(new Entry(i + 0.5f - data.getFInCreaseList().size() * 0.021f, profit, value));
        }

        LineDataSet leftLineDataSet = new LineDataSet(inComeRate, "");
        int colorLeft = Color.parseColor("#4FD200");
        leftLineDataSet.setColor(colorLeft);
        leftLineDataSet.setLineWidth(1f);
        leftLineDataSet.setCircleColor(colorLeft);
        leftLineDataSet.setCircleRadius(3f);
        leftLineDataSet.setCircleHoleRadius(1.5f);
        leftLineDataSet.setCircleHoleColor(Color.WHITE);
        leftLineDataSet.setMode(LineDataSet.Mode.LINEAR);
        leftLineDataSet.setDrawValues(false);

        int color = Color.parseColor("#FC8A0C");
        LineDataSet rightLineDataSet = new LineDataSet(profitRate, "");
        rightLineDataSet.setColor(color);
        rightLineDataSet.setLineWidth(1f);
        rightLineDataSet.setCircleColor(color);
        rightLineDataSet.setCircleRadius(3f);
        rightLineDataSet.setCircleHoleRadius(1.5f);
        rightLineDataSet.setCircleHoleColor(Color.WHITE);
        rightLineDataSet.setMode(LineDataSet.Mode.LINEAR);
        rightLineDataSet.setDrawValues(false);

        leftLineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        rightLineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

        lineData.addDataSet(leftLineDataSet);
        // The income line is always added; the profit line only when profit is visible.
        if (data.getFProfitVisile() == 1) {
            lineData.addDataSet(rightLineDataSet);
        }
        return lineData;
    }

    /**
     * Click handler. Each branch that changes a filter or the window reloads both the chart and
     * the table rows, but not the column structure.
     */
    @OnClick({R.id.ll_content, R.id.tv_all_data, R.id.tv_all, R.id.tv_switch, R.id.tv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_content:
                // Tapping the content area closes an open marker.
                hideChartMarker();
                break;
            case R.id.tv_all_data:
                // "All data" clears the name filter, shows a fixed label and reloads.
                name = "";
                tvName.setText("全部数据");
                initPageData();
                initPageTableData();
                break;
            case R.id.tv_all:
                // Opens the picker for the department filter; the result comes back as request
                // code 1002.
                FilesAct.action(14, -1, this, 1002);
                break;
            case R.id.tv_switch:
                // The flag toggles between the default window and the window from month -11 up to
                // the last day of month -6. Both dates are changed before reloading.
                if (flag == 0) {
                    startDate = TimeUtils.getPreviousMonthFirstDate(-11);
                    endDate = TimeUtils.getPreviousMonthLastDate(-6);
                    flag = 1;
                } else {
                    startDate = TimeUtils.getPreviousMonthFirstDate(-5);
                    endDate = TimeUtils.getTodayDate();
                    flag = 0;
                }
                initPageData();
                initPageTableData();
                break;
            case R.id.tv_select:
                //选择类别
                int reportId = this.reportId;
                if (reportId == 220 || reportId == 230) {
                    FilesAct.action(1, -1, this, 1001);
                    return;
                }
                if (reportId == 227 || reportId == 231) {
                    GoodsAct.action(-1, this, 1001);
                    return;
                }
                if (reportId == 225) {
                    FilesAct.action(2, -1, this, 1001);
                    return;
                }
                if (reportId == 221) {
                    FilesAct.action(10, -1, this, 1001);
                    return;
                }
                if (reportId == 232 || reportId == 233) {
                    FilesAct.action(14, -1, this, 1001);
                    return;
                }
                // Fetches the list of choosable names for this report and shows them in a menu.
                // Picking one sets the name, resets merge and reloads.
                OkHttpHelper.request(Api.top10SaleFxObject(reportId), new NetCallBack<ResponseVo<List<ValueVo>>>() {
                    @Override
                    public void doSuccess(ResponseVo<List<ValueVo>> data) {
                        List<String> names = new ArrayList<>();
                        for (int i = 0; i < data.getData().size(); i++) {
                            ValueVo val = data.getData().get(i);
                            names.add(val.getFValue());
                        }
                        ViewHelper.showMenuDialog(names, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                name = adapter.getItem(position).toString();
                                tvName.setText(name);
                                merge = 0;
                                initPageData();
                                initPageTableData();
                            }
                        });
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1001 replaces the name and resets merge; code 1002
        // replaces deptId and keeps the name.
        if (resultCode == RESULT_OK) {
            BaseFilesVo baseFilesVo;
            switch (requestCode) {
                case 1001:
                    merge = 0;
                    baseFilesVo = (BaseFilesVo) data.getSerializableExtra("object");
                    name = baseFilesVo.getFName();
                    tvName.setText(name);
                    initPageData();
                    initPageTableData();
                    break;
                case 1002:
                    baseFilesVo = (BaseFilesVo) data.getSerializableExtra("object");
                    deptId = baseFilesVo.getFItemID();
                    tvAll.setText(baseFilesVo.getFName());
                    initPageData();
                    initPageTableData();
                    break;
                default:
            }
        }
    }

    /**
     * A refresh event rebuilds the table columns. Because initTableHead ends by loading the rows,
     * the table is refilled with the new structure.
     */
    public void onEventMainThread(EventBusUtil util) {
        if (util.getIsRefresh()) {
            initTableHead();
        }
    }
}
