/*
 * Shows a paged cash journal for a chosen customer between a start and an end date, with a summary
 * line under the list. The launching intent must supply "date" and "custom": initLogic fills the
 * end box with that date, the start box with a date derived from it, and the selector with the
 * custom text. requestData first loads the customer list, and only if that list is non-empty does
 * it run the first getData. After that, the date watchers, the customer dialog, the overlay and
 * the refresh gestures all funnel into getData, which keeps _pageno across calls.
 */
package com.belralia.oms.ui.report;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belralia.oms.R;
import com.belralia.oms.adapter.CashJournalAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.YBaseActivity;
import com.belralia.oms.bean.CrashJournalBean;
import com.belralia.oms.bean.CustomerBean;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.DateUtil;
import com.belralia.oms.utils.yzfutils.dialog.DialogUtil;
import com.belralia.oms.utils.yzfutils.dialog.ItemClickListener;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;
import com.belralia.oms.view.widget.yzf.SimpleTextWatcher;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 现金日记账
 */
public class CashJournalActivity extends YBaseActivity {


    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.tv_top_more)
    TextView tv_top_more;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bottomview)
    TextView bottomview;

    @BindView(R.id.search_month_start)//左筛选框
            TextView search_month_start;
    @BindView(R.id.search_month_end)
            TextView search_month_end;
    private CashJournalAdapter mAdapter;
    private String date;
    private TimePickerView timePickerView;
    private List<CustomerBean.Customer> customerList;
    /**
     * Next page to request. Every non-append load resets it to 0, and each successful response
     * advances it, whether or not that response held rows.
     */
    int _pageno=0;
    private String custom;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_journal;
    }

    @Override
    protected void initLogic() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setCenterText(this, "现金日记账");
        // Both extras are read without a null check, so the caller must put them into the bundle,
        // with the date in yyyy/MM/dd form.
        date = getIntent().getExtras().getString("date");
        custom = getIntent().getExtras().getString("custom");
        TopUtil.setRightText(this,custom);
        search_month_end.setText(date);
        // The start date is the passed date shifted by the offsets 0, -1, 0, using the middle
        // slot, where the camera list shifts only the last slot, by seven days.
        String oldDate = DateUtil.addOrSubDate("yyyy/MM/dd", date, 0, -1, 0);//左筛选框
        search_month_start.setText(oldDate);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {


        // Parsing assumes three numeric parts separated by "/"; otherwise parseInt or the array
        // index throws during setup.
        String[] split = date.split("/");
        int year = Integer.parseInt(split[0]);
        int month = Integer.parseInt(split[1]);
        int day = Integer.parseInt(split[2]);


        timePickerView = PickerTimeUtil.initTimePickerView(this, "yyyy/MM/dd");

        // Header titles for the five columns: date, summary, income, expense and balance.
        TextView one = findViewById(R.id.one);
        one.setText("日期");
        TextView two = findViewById(R.id.two);
        two.setText("摘要");
        TextView three = findViewById(R.id.three);
        three.setText("收入");
        TextView four = findViewById(R.id.four);
        four.setText("支出");
        TextView five = findViewById(R.id.five);
        five.setText("结余");

        setRefresh();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter starts empty and is filled only by getData, with setNewData on fresh loads
        // and addData on appends.
        mAdapter = new CashJournalAdapter(R.layout.item_cashjournal);
        mAdapter.openLoadAnimation();
        recyclerview.setAdapter(mAdapter);


    }

    private void setRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down reloads from page 0 without the loading overlay, while load-more keeps
                // the page counter and appends.
                getData(false, false);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false, true);
            }
        });
    }

    @Override
    protected void initViewListener() {

        // Any change to either date box, including one set by the picker, reloads from page 0 with
        // the overlay shown.
        search_month_start.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getData(true, false);


            }
        });
        search_month_end.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getData(true, false);

            }
        });

        search_month_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seeds the picker with the box's current year, month and day, which requires the
                // text to stay in yyyy/MM/dd form.
                String[] split1 = search_month_start.getText().toString().split("/");

                int startyear = Integer.parseInt(split1[0]);
                int startmonth = Integer.parseInt(split1[1]);
                int startday = Integer.parseInt(split1[2]);
                timePickerView = PickerTimeUtil.initTimePickerViewYearMonthDay(CashJournalActivity.this, "yyyy/MM/dd",startyear,startmonth,startday);
                timePickerView.show(search_month_start, true);
            }
        });
        search_month_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] split1 = search_month_end.getText().toString().split("/");

                int endyear = Integer.parseInt(split1[0]);
                int endmonth = Integer.parseInt(split1[1]);
                int endday = Integer.parseInt(split1[2]);
                timePickerView = PickerTimeUtil.initTimePickerViewYearMonthDay(CashJournalActivity.this, "yyyy/MM/dd",endyear,endmonth,endday);
                timePickerView.show(search_month_end, true);
            }
        });
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(true, false);
            }
        });

    }

    @Override
    protected void requestData() {
        getCustomer();
    }

    @OnClick({R.id.tv_top_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_top_more://切换所有客户
                ArrayList<String> stringList = new ArrayList<>();
                // If the customer list has not loaded yet, the dialog shows no choices.
                if (customerList !=null){
                    for (int s = 0; s < customerList.size(); s++) {
                        stringList.add(customerList.get(s).getFValue());
                    }
                }
                DialogUtil.normalListDialog(CashJournalActivity.this, stringList, new ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The dialog position indexes customerList directly, because the names
                        // were added in the same order; the chosen name becomes the filter text
                        // that getData reads.
                        CustomerBean.Customer customer = customerList.get(position);
                        tv_top_more.setText(customer.getFValue());
                        getData(true,false);
                    }
                });
                break;
            default:
                break;

        }
    }

    private void getCustomer() {
        final String url = userBean.getHttpUrl() + FiledAPI.getCostomerList(userBean.getYdhid(), userBean.getResult());
        Log.e("线路列表", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<CustomerBean>() {
            @Override
            public void onError(Request request, Exception e) {
                refreshLayout.finishRefresh();
                e.printStackTrace();
            }

            @Override
            public void onResponse(CustomerBean customerBean) {
                refreshLayout.finishRefresh();
                // A success with an empty or missing result hides the overlay but starts no
                // journal request.
                if (customerBean.getSuccess().equals("1")) {
                    emptyLayout.setVisibility(View.GONE);
                    if (customerBean.getResult() != null && customerBean.getResult().size() > 0) {
                        customerList = customerBean.getResult();
                        getData(true, false);
                    }
                } else {
                    ToastUtil.showToast(CashJournalActivity.this, customerBean.getMessage());
                }
            }
        });

    }
    private void getData(final boolean isShow, final boolean isMore) {
        // Clearing the no-more-data flag here lets load-more work again after an earlier append
        // came back empty.
        if (!isMore) {
            refreshLayout.setNoMoreData(false);
            _pageno=0;
        }
        if (isShow) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING); //正在加载中
        }

        // Every request reads the current date boxes, selector text and page, so no filter state
        // is cached elsewhere.
        final String url = userBean.getHttpUrl() + FiledAPI.cashJournal(userBean.getYdhid(), userBean.getResult(), search_month_start.getText().toString(), search_month_end.getText().toString(),tv_top_more.getText().toString() , _pageno);
        Log.e("线路列表", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<CrashJournalBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // Errors end the refresh, end load-more only for appends, and hide the overlay
                // only if this call showed it.
                refreshLayout.finishRefresh();
                if (isMore) {
                    refreshLayout.finishLoadMore();
                }
                if (isShow) {
                    emptyLayout.setVisibility(View.GONE);
                }
                ToastUtil.showToast(CashJournalActivity.this, "" + e);
                e.printStackTrace();
            }

            @Override
            public void onResponse(CrashJournalBean crashJournalBean) {
                if (crashJournalBean.getSuccess().equals("1")) {
                    // The page advances before the rows are checked, so an empty append still
                    // counts. For example, after pages 0 and 1 _pageno is 2, and an empty page 2
                    // moves it to 3 and marks that there is no more data.
                    _pageno++;
                    emptyLayout.setVisibility(View.GONE);

                    CrashJournalBean.CrashJournal result = crashJournalBean.getResult();
                    // Either the result or its row list may be null, and both cases are handled
                    // like an empty page.
                    List<CrashJournalBean.CrashJournal2> fValue2 = result != null ? result.getFValue2() : null;

                    if (isMore) {
                        if (fValue2 != null && fValue2.size()>0) {
                            refreshLayout.finishLoadMore();
                            mAdapter.addData(fValue2);

                        } else {
                            // Marks the end of the data, so further load-more gestures stop until
                            // the next fresh load resets the flag.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        refreshLayout.finishRefresh();
                        // FValue1 of the result fills the summary line, and it changes only on
                        // fresh loads, so appends keep the first page's summary.
                        bottomview.setText(result != null ? result.getFValue1() : null);
                        if (fValue2 != null && fValue2.size()>0) {
                            mAdapter.setNewData(fValue2);
                        } else {
                            // With no rows, the no-data overlay covers the list.
                            emptyLayout.setVisibility(View.VISIBLE);
                            emptyLayout.setErrorType(EmptyLayout.NODATA);    //暂无数据
                        }
                    }
                } else {
                    // A non-success flag leaves the rows and _pageno as they were and shows the
                    // server message.
                    refreshLayout.finishRefresh();
                    if (isMore) {
                        refreshLayout.finishLoadMore();
                    }
                    if (isShow) {
                        emptyLayout.setVisibility(View.GONE);
                    }
                    ToastUtil.showToast(CashJournalActivity.this, crashJournalBean.getMessage());
                }
            }
        });

    }
}
