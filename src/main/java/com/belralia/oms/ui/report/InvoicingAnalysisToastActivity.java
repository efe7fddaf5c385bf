/*
 * Lets the user pick a year, month and grouping for the inventory-flow report and hands the picks
 * back to the caller over EventBus. The caller's bean arrives in the intent; its texts fill three
 * rows, and tapping a row loads that row's options into one shared wheel. The wheel's confirm
 * button copies the selected entry into the row recorded in isWhich. Submitting posts the bean
 * marked as a search, while tapping the background posts it marked as not a search. In both cases
 * AppManager's finishActivity is then called.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.customerVistSearchBean;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.view.time.ArrayWheelAdapter;
import com.belralia.oms.view.time.WheelView;
import com.smart.library.manager.AppManager;
import com.smart.library.util.IntentUtil;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

/***
 * 进销存分析搜索跳转
 *
 */
public class InvoicingAnalysisToastActivity extends BaseActivity {
    private RelativeLayout rlYear, rlMonth, rlDepend, rl_content;
    private TextView tvYear, tvMonth, tvDepend, tvSubmit;
    private LinearLayout llTime;
    private Button btSubmit;
    /**
     * The caller's bean, edited in place from the row texts and posted back.
     */
    private customerVistSearchBean searchBean;
    private int curYear;
    /**
     * Option arrays built once in initData; GetNum compares exact strings, so their texts must
     * match those the report screen stores.
     */
    private String[] month = null, depend = null, years = null;
    /**
     * A single wheel serves all three pickers; its adapter is swapped each time a row is tapped.
     */
    private WheelView year;
    /**
     * Which picker the wheel currently shows: "0" year, "1" month, "2" grouping; empty until a row
     * is tapped.
     */
    private String isWhich = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_invoicing_analysis_toast_term);
        // Must run before the row texts are set below, since it loads searchBean.
        initData();
        rl_content = (RelativeLayout) findViewById(R.id.rl_content);
        tvYear = (TextView) findViewById(R.id.tv_toast_invoicing_analysis_year);
        tvMonth = (TextView) findViewById(R.id.tv_toast_invoicing_analysis_month);
        tvDepend = (TextView) findViewById(R.id.tv_toast_invoicing_analysis_depend);
        tvSubmit = (TextView) findViewById(R.id.tv_toast_invoicing_analysis_submit);
        rlYear = (RelativeLayout) findViewById(R.id.rl_toast_invoicing_analysis_year);
        rlMonth = (RelativeLayout) findViewById(R.id.rl_toast_invoicing_analysis_month);
        rlDepend = (RelativeLayout) findViewById(R.id.rl_toast_invoicing_analysis_depend);
        llTime = (LinearLayout) findViewById(R.id.ll_invoicing_analysis_times);
        // The wheel panel stays hidden until a row is tapped.
        llTime.setVisibility(View.GONE);
        btSubmit = (Button) findViewById(R.id.bt_invoicing_analysis_times_submit);
        year = (WheelView) findViewById(R.id.wt_invoicing_analysis_year);
        year.setLabel("");
        tvYear.setText(searchBean.getYear());
        tvMonth.setText(searchBean.getMonth());
        tvDepend.setText(searchBean.getDepend());
        rl_content.setOnClickListener(this);
        rlYear.setOnClickListener(this);
        rlDepend.setOnClickListener(this);
        rlMonth.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        btSubmit.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Calendar calendar = Calendar.getInstance();
        curYear = calendar.get(Calendar.YEAR);
        // Read under the same key goActivity stores it with.
        searchBean = (customerVistSearchBean) getIntent().getExtras().getSerializable("customerVistSearchBean");
        // Index 0 is the "all" text and index n is n followed by the month suffix, giving 13
        // entries.
        month = new String[]{getResources().getString(R.string.document_search_where_all),
                1 + getResources().getString(R.string.document_search_where_month),
                2 + getResources().getString(R.string.document_search_where_month),
                3 + getResources().getString(R.string.document_search_where_month),
                4 + getResources().getString(R.string.document_search_where_month),
                5 + getResources().getString(R.string.document_search_where_month),
                6 + getResources().getString(R.string.document_search_where_month),
                7 + getResources().getString(R.string.document_search_where_month),
                8 + getResources().getString(R.string.document_search_where_month),
                9 + getResources().getString(R.string.document_search_where_month),
                10 + getResources().getString(R.string.document_search_where_month),
                11 + getResources().getString(R.string.document_search_where_month),
                12 + getResources().getString(R.string.document_search_where_month)
        };
        // Eleven entries from curYear - 10 up to curYear, so the current year sits at index 10.
        years = new String[]{(curYear - 10) + getResources().getString(R.string.document_search_where_year),
                (curYear - 9) + getResources().getString(R.string.document_search_where_year),
                (curYear - 8) + getResources().getString(R.string.document_search_where_year),
                (curYear - 7) + getResources().getString(R.string.document_search_where_year),
                (curYear - 6) + getResources().getString(R.string.document_search_where_year),
                (curYear - 5) + getResources().getString(R.string.document_search_where_year),
                (curYear - 4) + getResources().getString(R.string.document_search_where_year),
                (curYear - 3) + getResources().getString(R.string.document_search_where_year),
                (curYear - 2) + getResources().getString(R.string.document_search_where_year),
                (curYear - 1) + getResources().getString(R.string.document_search_where_year),
                curYear + getResources().getString(R.string.document_search_where_year),
        };
        // Four groupings, the first being the default the report screen starts with.
        depend = new String[]{getResources().getString(R.string.doucument_search_ydhid),
                getResources().getString(R.string.invoicing_analysis_pp),
                getResources().getString(R.string.invoicing_analysis_spdl),
                getResources().getString(R.string.invoicing_analysis_spxl)
        };
    }

    public static void goActivity(Context mContext, customerVistSearchBean searchBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("customerVistSearchBean", searchBean);
        IntentUtil.mStartActivityWithBundle(mContext, InvoicingAnalysisToastActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_content:
                // Tapping the background keeps the picks but marks them as no search, so the
                // report screen only stores them for the next opening.
                searchBean.setYear(tvYear.getText().toString());
                searchBean.setMonth(tvMonth.getText().toString());
                searchBean.setDepend(tvDepend.getText().toString());
                searchBean.setSearch(false);
                EventBus.getDefault().post(new EventBusUtil(searchBean));
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.rl_toast_invoicing_analysis_year:
                isWhich = "0";
                // Year and month wheels wrap around; the grouping wheel does not.
                year.setCyclic(true);
                llTime.setVisibility(View.VISIBLE);
                year.setAdapter(new ArrayWheelAdapter<String>(years, years.length));
                // Preselects the row's current text; curYear - 3 gives index 7, and a text not in
                // the array starts at index 0.
                year.setCurrentItem(GetNum(tvYear.getText().toString(), years));
                break;
            case R.id.rl_toast_invoicing_analysis_month:
                isWhich = "1";
                year.setCyclic(true);
                llTime.setVisibility(View.VISIBLE);
                year.setAdapter(new ArrayWheelAdapter<String>(month, month.length));
                year.setCurrentItem(GetNum(tvMonth.getText().toString(), month));
                break;
            case R.id.rl_toast_invoicing_analysis_depend:
                isWhich = "2";
                year.setCyclic(false);
                llTime.setVisibility(View.VISIBLE);
                year.setAdapter(new ArrayWheelAdapter<String>(depend, depend.length));
                year.setCurrentItem(GetNum(tvDepend.getText().toString(), depend));
                break;
            case R.id.bt_invoicing_analysis_times_submit:
                // Writes the entry at the wheel's current index into the row named by isWhich;
                // with isWhich still empty nothing is written and the panel just closes.
                if (isWhich.equals("0")) {
                    tvYear.setText(years[year.getCurrentItem()]);
                } else if (isWhich.equals("1")) {
                    tvMonth.setText(month[year.getCurrentItem()]);
                } else if (isWhich.equals("2")) {
                    tvDepend.setText(depend[year.getCurrentItem()]);
                }
                llTime.setVisibility(View.GONE);
                break;
            case R.id.tv_toast_invoicing_analysis_submit:
                //搜索
                searchBean.setYear(tvYear.getText().toString());
                searchBean.setMonth(tvMonth.getText().toString());
                searchBean.setDepend(tvDepend.getText().toString());
                // Marking the bean as a search makes the report screen adopt it as its query and
                // reload.
                searchBean.setSearch(true);
                // The bean is fully filled before it is posted, and only then is finishActivity
                // called.
                EventBus.getDefault().post(new EventBusUtil(searchBean));
                AppManager.getAppManager().finishActivity();
                break;
            default:
                break;
        }
    }

    // Index of mes in array, or 0 when absent
    private int GetNum(String mes, String[] array) {
        int index = 0;
        for (int i = 0; i < array.length; i++) {
            // Exact match, first hit wins; a month row reading "3" followed by the month suffix
            // gives index 3, because index 0 holds the "all" text.
            if (mes.equals(array[i])) {
                index = i;
                break;
            }
        }
        return index;
    }
}
