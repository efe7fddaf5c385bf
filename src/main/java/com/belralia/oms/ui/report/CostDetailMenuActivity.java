/*
 * Edits the query conditions for the cost-detail report, a date range plus a list of extra terms,
 * and returns them by posting an event. initLogic reads fid, both dates and a SearchBean from the
 * launching intent, and initView then depends on that SearchBean to fill the swipe list of terms.
 * Swiping a row's right action removes that term. The time-range and add-term rows open other
 * screens whose results arrive in onEventMainThread and update the same date fields and list.
 * Submit posts EventBase code 1 with a CostMenuBean and closes, while cancel closes without
 * posting.
 */
package com.belralia.oms.ui.report;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belralia.oms.R;
import com.belralia.oms.adapter.AddTermAdapter;
import com.belralia.oms.base.YBaseActivity;
import com.belralia.oms.bean.CostMenuBean;
import com.belralia.oms.bean.SearchBean;
import com.belralia.oms.ui.document.ToastTimeActivity;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.StringUtil;
import com.belralia.oms.utils.yzfutils.eventbus.EventBase;
import com.belralia.oms.utils.yzfutils.eventbus.EventBusManager;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;
import com.belralia.oms.view.SwipeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用明细表查询条件
 */
public class CostDetailMenuActivity extends YBaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;


    private TextView tvAddSearch;
    private SwipeListView mRecyclerView;
    private AddTermAdapter addTermAdapter;
    /**
     * The adapter, swipe removal, event additions and submit all work on the one list assigned in
     * initView, so they stay in step.
     */
    private List<SearchBean.AddTermBean> addTermBeans = new ArrayList<>();
    private TimePickerView timePickerView;
    private SearchBean searchBean;
    private String fid;
    private String start_date;
    private String end_date;
    private LinearLayout addHead;
    private TextView tvTimeWhere;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_detail_menu;
    }

    @Override
    protected void initLogic() {
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);        TopUtil.setViewVisiable(this, 0, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, "查询条件");

        // Every extra read here is put in by CostDetailActivity before it starts this screen.
        Bundle bundle = getIntent().getExtras();
        fid = bundle.getString("fid");
        start_date = bundle.getString("start_date");
        tv_start_time.setText(start_date);
        end_date = bundle.getString("end_date");
        tv_end_time.setText(end_date);
        searchBean = (SearchBean) getIntent().getExtras().getSerializable("searchBean");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        timePickerView = PickerTimeUtil.initTimePickerView(this, "yyyy/MM/dd");
        addHead = (LinearLayout) findViewById(R.id.ll_sale_report_time_add_head);
        tvAddSearch = (TextView) findViewById(R.id.tv_sale_time_add_search);
        tvTimeWhere = (TextView) findViewById(R.id.tv_sale_report_time_where);
        mRecyclerView = (SwipeListView) findViewById(R.id.recyclerView_sale_report);

        // A null term list is replaced by an empty one so the adapter and size checks always have
        // a list.
        addTermBeans = searchBean.getAddTermBean();
        if (addTermBeans == null) {
            addTermBeans = new ArrayList<>();
        }
        addTermAdapter = new AddTermAdapter(this, addTermBeans, mRecyclerView.getRightViewWidth());
        mRecyclerView.setAdapter(addTermAdapter);
        addTermAdapter.setOnRightItemClickListener(new AddTermAdapter.onRightItemClickListener() {
            @Override
            public void onRightItemClick(View v, int position) {
                // Removes the swiped row by its adapter position and hides the header once the
                // last term is gone.
                addTermBeans.remove(position);
                addTermAdapter.notifyDataSetChanged();
                if (addTermBeans.size() == 0) {
                    addHead.setVisibility(View.GONE);
                }
            }
        });
        // The header is shown only when at least one term is present.
        if (addTermBeans.size() == 0) {
            addHead.setVisibility(View.GONE);
        } else {
            addHead.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initViewListener() {
        tvTimeWhere.setOnClickListener(this);
        tvAddSearch.setOnClickListener(this);
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    @OnClick({R.id.tv_current_bill_time_cancal, R.id.tv_current_bill_time_submit,
            R.id.tv_end_time, R.id.tv_sale_report_time_where, R.id.tv_sale_time_add_search, R.id.tv_start_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_current_bill_time_cancal:
                finish();
                break;
            case R.id.tv_current_bill_time_submit:
                // The term list is turned into the string that CostDetailActivity sends as the
                // request's term argument. The list itself goes along too, so the next visit can
                // show it again.
                String beans = StringUtil.getAddTermBeanStrings(addTermBeans);
                CostMenuBean costMenuBean = new CostMenuBean(tv_start_time.getText().toString(),
                        tv_end_time.getText().toString(),beans,addTermBeans);
                // Code 1 is the one CostDetailActivity handles, and it reloads from page 0 with
                // these values.
                EventBusManager.sendEvent(new EventBase(1, costMenuBean));
                finish();
                break;

            case R.id.tv_start_time:
                // The field text is split on "/" into year, month and day, which preset a newly
                // built picker. A text that does not have three numeric parts makes parseInt or
                // the array access throw.
                String[] start = tv_start_time.getText().toString().split("/");
                int year = Integer.parseInt(start[0]);
                int month = Integer.parseInt(start[1]);
                int day = Integer.parseInt(start[2]);
                timePickerView = PickerTimeUtil.initTimePickerViewYearMonthDay(this, "yyyy/MM/dd", year, month, day);
                timePickerView.show(tv_start_time, true);
                break;
            case R.id.tv_end_time:
                String[] end = tv_end_time.getText().toString().split("/");
                int year2 = Integer.parseInt(end[0]);
                int month2 = Integer.parseInt(end[1]);
                int day2 = Integer.parseInt(end[2]);
                timePickerView = PickerTimeUtil.initTimePickerViewYearMonthDay(this, "yyyy/MM/dd", year2, month2, day2);
                timePickerView.show(tv_end_time, true);
                break;
            case R.id.tv_sale_report_time_where:
                // The chosen range comes back as an EventBusUtil carrying a term time bean,
                // handled in onEventMainThread.
                ToastTimeActivity.goActivity(this);
                break;
            case R.id.tv_sale_time_add_search:
                // A newly added term comes back as an EventBusUtil carrying an AddTermBean.
                AddSaleReportTermActivity.goActivity(this, fid, "3");
                break;

        }

    }


    /**
     * The term is checked first, so an event carrying both a term and a time range only adds the
     * term. An added term always makes the header visible again.
     */
    public void onEventMainThread(EventBusUtil eventBusUtil) {
        if (eventBusUtil.getAddTermBean() != null) {
            addHead.setVisibility(View.VISIBLE);
            addTermBeans.add(eventBusUtil.getAddTermBean());
            addTermAdapter.notifyDataSetChanged();
        } else if (eventBusUtil.getTermTimeBean() != null) {
            tv_start_time.setText(eventBusUtil.getTermTimeBean().getFromData());
            tv_end_time.setText(eventBusUtil.getTermTimeBean().getToData());
        }
    }
}
