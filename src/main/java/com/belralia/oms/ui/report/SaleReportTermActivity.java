/*
 * Edits the sales summary search that the report screen passes in a SearchBean. onCreate shows its
 * dates, the field to total by, the order flag and the added terms, and getDepend loads the fields
 * allowed for the bill type. New date ranges and terms come back from ToastTimeActivity and
 * AddSaleReportTermActivity as EventBus events handled in onEventMainThread, so the screen
 * registers in onCreate and unregisters in onDestroy. The top-right button copies every value into
 * the bean, marks it as a search and posts it without sticky before closing.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.AddTermAdapter;
import com.belralia.oms.api.ReportAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.DependBean;
import com.belralia.oms.bean.SearchBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.document.ToastTimeActivity;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.view.SwipeListView;
import com.belralia.oms.view.time.ArrayWheelAdapter;
import com.belralia.oms.view.time.WheelView;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售汇总表查询条件: period, the field to total by, the order and the added terms; the search is
 * posted back to the report with isSearch set.
 */
public class SaleReportTermActivity extends BaseActivity {
    private UserBean userBean;
    private SearchBean searchBean;
    private String trantype;
    private TextView tvFromDate, tvToDate, tvDepend;
    private CheckBox cbDesc;
    private LinearLayout llDepend;
    private WheelView wvDepend;
    private SwipeListView lvTerm;
    private AddTermAdapter addTermAdapter;
    private List<SearchBean.AddTermBean> addTermBeans;
    /**
     * Empty until getDepend answers; the picker and its confirm button index into it.
     */
    private String[] depends = new String[0];

    public static void goActivity(Context context, SearchBean searchBean, String trantype) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("searchBean", searchBean);
        bundle.putString("trantype", trantype);
        IntentUtil.mStartActivityWithBundle(context, SaleReportTermActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_sale_report_term);
        // Registered before the child screens can be opened, so their events reach this screen.
        EventBus.getDefault().register(this);
        userBean = DataStorage.getLoginData(this);
        searchBean = (SearchBean) getIntent().getExtras().getSerializable("searchBean");
        trantype = getIntent().getExtras().getString("trantype");
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setCenterText(this, getResources().getString(R.string.sale_report_more_two));
        TopUtil.setRightText(this, getResources().getString(R.string.change_confirm_new_pass_submit));
        tvFromDate = (TextView) findViewById(R.id.tv_sale_report_term_from);
        tvToDate = (TextView) findViewById(R.id.tv_sale_report_term_to);
        tvDepend = (TextView) findViewById(R.id.tv_sale_report_term_depend);
        cbDesc = (CheckBox) findViewById(R.id.cb_sale_report_term_desc);
        llDepend = (LinearLayout) findViewById(R.id.ll_sale_report_term_depend);
        wvDepend = (WheelView) findViewById(R.id.wv_sale_report_term_depend);
        lvTerm = (SwipeListView) findViewById(R.id.recyclerView_sale_report);
        // The wheel picker stays hidden until the total-by text is tapped.
        llDepend.setVisibility(View.GONE);
        tvFromDate.setText(searchBean.getFromdate());
        tvToDate.setText(searchBean.getTodate());
        tvDepend.setText(searchBean.getDepend());
        cbDesc.setChecked(searchBean.isDesc());
        addTermBeans = searchBean.getAddTermBean();
        // A bean without a terms list gets a fresh one here, which is set on the bean when the
        // search is posted.
        if (addTermBeans == null) {
            addTermBeans = new ArrayList<>();
        }
        // The swipe list's right view width is passed so each row can reveal its right-side button
        // by that width.
        addTermAdapter = new AddTermAdapter(this, addTermBeans, lvTerm.getRightViewWidth());
        lvTerm.setAdapter(addTermAdapter);
        addTermAdapter.setOnRightItemClickListener(new AddTermAdapter.onRightItemClickListener() {
            @Override
            public void onRightItemClick(View v, int position) {
                // addTermBeans is the list the adapter shows, so after removing and notifying, the
                // row disappears and the removal is part of the posted search.
                addTermBeans.remove(position);
                addTermAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.tv_sale_report_time_where).setOnClickListener(this);
        findViewById(R.id.tv_sale_time_add_search).setOnClickListener(this);
        findViewById(R.id.tv_top_more).setOnClickListener(this);
        tvDepend.setOnClickListener(this);
        findViewById(R.id.bt_sale_report_term_depend).setOnClickListener(this);
        getDepend();
    }

    /**
     * The fields the report can be totalled by, for this bill type.
     */
    private void getDepend() {
        String url = userBean.getHttpUrl() + ReportAPI.getSaleReportDepend(userBean.getYdhid(), userBean.getResult(), trantype);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<DependBean>() {
            @Override
            public void onResponse(DependBean result) {
                // Success is numeric here; any other value shows the server's message and depends
                // stays as it was.
                if (result.getSuccess() == 1) {
                    if (result.getResult() != null) {
                        // One slot per returned field, filled with its FValue; e.g. three results
                        // give depends[0] to depends[2] in reply order.
                        depends = new String[result.getResult().size()];
                        for (int i = 0; i < depends.length; i++) {
                            depends[i] = result.getResult().get(i).getFValue();
                        }
                        // The first field is the default when none was chosen before.
                        if (tvDepend.getText().toString().equals("") && depends.length > 0) {
                            tvDepend.setText(depends[0]);
                        }
                    }
                } else {
                    ToastUtil.showToast(SaleReportTermActivity.this, result.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // The exception's string form is shown as the toast text.
                ToastUtil.showToast(SaleReportTermActivity.this, e + "");
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_sale_report_time_where:
                ToastTimeActivity.goActivity(this);
                break;
            case R.id.tv_sale_time_add_search:
                AddSaleReportTermActivity.goActivity(this, trantype, "1");
                break;
            case R.id.tv_sale_report_term_depend:
                // Before the fields have loaded the tap does nothing.
                if (depends.length > 0) {
                    // A new wheel adapter is built from depends on each opening.
                    wvDepend.setAdapter(new ArrayWheelAdapter<String>(depends, depends.length));
                    llDepend.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt_sale_report_term_depend:
                // The wheel's current index picks the entry; with three fields and the wheel on
                // index 2, the text becomes depends[2].
                tvDepend.setText(depends[wvDepend.getCurrentItem()]);
                llDepend.setVisibility(View.GONE);
                break;
            case R.id.tv_top_more:
                searchBean.setFromdate(tvFromDate.getText().toString());
                searchBean.setTodate(tvToDate.getText().toString());
                searchBean.setDepend(tvDepend.getText().toString());
                searchBean.setDesc(cbDesc.isChecked());
                searchBean.setAddTermBean(addTermBeans);
                // isSearch set to true is how the report tells this search apart from other
                // SearchBean events.
                searchBean.setSearch(true);
                // A plain post only reaches subscribers registered at that moment, so the report
                // must be registered while this screen is open.
                EventBus.getDefault().post(new EventBusUtil(searchBean));
                AppManager.getAppManager().finishActivity();
                break;
            default:
                break;
        }
    }

    /**
     * An event carrying a term is handled as a term even if it also holds a time range; events
     * with neither are ignored.
     */
    public void onEventMainThread(EventBusUtil event) {
        if (event.getAddTermBean() != null) {
            addTermBeans.add(event.getAddTermBean());
            addTermAdapter.notifyDataSetChanged();
        } else if (event.getTermTimeBean() != null) {
            // Only the displayed dates change here; the bean takes them when the search is posted.
            tvFromDate.setText(event.getTermTimeBean().getFromData());
            tvToDate.setText(event.getTermTimeBean().getToData());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering ends event delivery to this screen once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
