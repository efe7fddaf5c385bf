/*
 * Shows a sales summary as a stacked column chart. onCreate takes the SearchBean from the
 * launching intent, then initView binds the views and calls getGoodsBuy, which turns the filter
 * into a report URL and fetches it asynchronously. A successful response with rows is stored in
 * columnChartDatas, and generateData draws one column per row with amount and profit stacked.
 * Otherwise the empty layout shows no data, or a toast shows the server message.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.belralia.oms.R;
import com.belralia.oms.api.ReportAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.ColumnChartBean;
import com.belralia.oms.bean.SearchBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

public class ColumnChartActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ColumnChartView clChartView;
    private ImageView ivBack;
    /**
     * Chart model, rebuilt from scratch by each generateData call and handed to clChartView.
     */
    private ColumnChartData data;
    private EmptyLayout emptyLayout;

    private UserBean userBean;
    private SearchBean searchBean;
    private String fromDate;
    private String toDate;
    private int size;

    /**
     * Never changed here, so the request always asks for page 0.
     */
    private int pageNo = 0;
    /**
     * Rows of the last successful response; each response replaces the list rather than appending
     * to it.
     */
    private List<ColumnChartBean.ColumnChartDatas> columnChartDatas = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_column_chart);
        // getExtras() is read without a null check, so the activity must be started through
        // goActivity, which puts the searchBean extra.
        searchBean = (SearchBean) getIntent().getExtras().getSerializable("searchBean");
        initView();
    }

    /**
     * 跳转到此界面必须使用此方法
     *
     * @param context
     * @param searchBean 条件筛选的javabean  直接传进来
     */
    public static void goActivity(Context context, SearchBean searchBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("searchBean", searchBean);
        IntentUtil.mStartActivityWithBundle(context, ColumnChartActivity.class, bundle);
    }

    private void initView() {
        userBean = DataStorage.getLoginData(this);
        ivBack = (ImageView) findViewById(R.id.iv_column_chart_back);

        ivBack.setOnClickListener(this);
        clChartView = (ColumnChartView) findViewById(R.id.column_chart);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_column_chart);
        // Shown while the request is in flight; the response handler hides it, and shows it again
        // only when there are no rows.
        emptyLayout.setVisibility(View.VISIBLE);

        //获取数据
        getGoodsBuy();
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_column_chart_back:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    /**
     * The inner loop runs twice per row: pass 0 adds the amount subcolumn and pass 1 the profit
     * subcolumn, each only when its value is above zero. A row with amount 120 and profit -5 gets
     * a single orange subcolumn of 120, and a row with both at or below zero gets an empty column.
     */
    private void generateData() {
        int size = columnChartDatas.size();
        List<Column> columns = new ArrayList<Column>();//定义一个柱状图的对象集合
        List<AxisValue> axisValues = new ArrayList<AxisValue>();
        for (int i = 0; i < size; ++i) {
            List<SubcolumnValue> values = new ArrayList<SubcolumnValue>();//因为需要堆积柱状图，所以需要一个集合来存储多个Column
            for (int j = 0; j < 2; ++j) {
                if (j == 0) {//用来存储分成的多个column的数据
                    if (!(columnChartDatas.get(i).getFAmount() <= 0)) {
                        values.add(new SubcolumnValue(columnChartDatas.get(i).getFAmount(), getResources().getColor(R.color.orange)));//color设置柱状图的颜色
                    }
                } else {
                    if (!(columnChartDatas.get(i).getFProfit() <= 0)) {
                        values.add(new SubcolumnValue(columnChartDatas.get(i).getFProfit(), getResources().getColor(R.color.blue_text_color)));
                    }
                }
                // An axis value at index i is added unless both amount and profit are negative, so
                // a row with zero amount and zero profit still gets its label; this step runs on
                // both passes of the inner loop.
                if (!(columnChartDatas.get(i).getFAmount() < 0 && columnChartDatas.get(i).getFProfit() < 0)) {
                    // Names longer than six characters are cut to their first five plus "..", so
                    // ABCDEFGH shows as ABCDE..; a name of exactly six characters is kept whole.
                    if (columnChartDatas.get(i).getFtotal().length() > 6) {
                        axisValues.add(new AxisValue(i).setLabel(columnChartDatas.get(i).getFtotal().substring(0, 5) + ".."));
                    } else {
                        axisValues.add(new AxisValue(i).setLabel(columnChartDatas.get(i).getFtotal()));
                    }
                }
            }

            Column column = new Column(values);     //用每个柱体对象
            column.setHasLabels(false);//是否显示column的label，一般用于显示各column中subcolumn的数值
            column.setHasLabelsOnlyForSelected(true);//是否只在选择时显示label
            columns.add(column);
        }
        //参数填柱体对象集合
        data = new ColumnChartData(columns);

        //设置图标轴横向标题
        data.setAxisXBottom(new Axis(axisValues).setHasLines(true).setTextColor(getResources().
                getColor(R.color.dark_grey)).setTextSize(DeviceUtils.pxToDip(9)).setName("").
                setHasTiltedLabels(false).setMaxLabelChars(1));//setName为标题
        data.setAxisYLeft(new Axis().setHasLines(true).setName("").setTextColor(getResources().
                getColor(R.color.dark_grey)).setMaxLabelChars(5));
        //柱状图上面的文字是否需要显示
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(getResources().getColor(R.color.dark_grey));

        clChartView.setColumnChartData(data);//导入数据
    }


    /**
     * Dates containing the localized year marker have the year and month markers turned into "-"
     * and the day marker removed, giving a dash-separated date. Dates without the year marker are
     * sent unchanged, since only that marker is checked.
     */
    private void getGoodsBuy() {
        if (searchBean.getFromdate().contains(getResources().getString(R.string.document_search_where_year))) {
            fromDate = searchBean.getFromdate().replace(getResources().getString(R.string.document_search_where_year), "-")
                    .replace(getResources().getString(R.string.document_search_where_month), "-").replace(
                            getResources().getString(R.string.document_search_where_day), "");
        } else {
            fromDate = searchBean.getFromdate();
        }
        if (searchBean.getTodate().contains(getResources().getString(R.string.document_search_where_year))) {
            toDate = searchBean.getTodate().replace(getResources().getString(R.string.document_search_where_year), "-")
                    .replace(getResources().getString(R.string.document_search_where_month), "-").replace(
                            getResources().getString(R.string.document_search_where_day), "");
        } else {
            toDate = searchBean.getTodate();
        }
        String isDesc;
        // Sort order goes over the wire as 1 for descending and 0 otherwise.
        if(searchBean.isDesc())isDesc="1";
        else isDesc="0";
        String addTerm;
        // With no extra conditions an empty string is sent; otherwise the whole list is sent as a
        // Gson JSON array.
        if (searchBean.getAddTermBean().size() == 0) addTerm = "";
        else
            addTerm = new Gson().toJson(searchBean.getAddTermBean());
        String url = userBean.getHttpUrl() + ReportAPI.getSaleReport(userBean.getYdhid(), userBean.getResult(),
                fromDate, toDate, searchBean.getDepend(), searchBean.getDependMoney(), isDesc,
                addTerm, "" + pageNo, "1");
        Log.e("销售汇总表", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<ColumnChartBean>() {
            @Override
            public void onResponse(ColumnChartBean response) {
                Log.e("result", response.toString());
                // Hidden on every response, including one with a non-1 success code, which then
                // leaves only the toast.
                emptyLayout.setVisibility(View.GONE);
                if (response.getSuccess().equals("1")) {
                    if (response.getResult() != null) {
                        // A non-null result with zero rows ends in the same no-data state as a
                        // null result.
                        columnChartDatas = response.getResult();
                        if (columnChartDatas == null || columnChartDatas.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            emptyLayout.setErrorType(EmptyLayout.NODATA);
                        } else {
                            generateData();
                        }
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }
                } else {
                    ToastUtil.showToast(ColumnChartActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });

    }
}
