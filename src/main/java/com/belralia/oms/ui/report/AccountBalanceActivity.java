/*
 * Shows a cash balance table for one date, with one row per account holding its card holder and
 * balance, plus a footer line from the same reply. The date is kept as the text of search_month.
 * Tapping it opens a date picker, and any change to that text reloads the table through getData.
 * The empty layout's retry tap, pull-to-refresh and requestData reload it as well. getData builds
 * the request URL from the logged-in userBean and that date text, then fills the adapter and
 * footer from the reply. Tapping a row opens CashJournalActivity for that account on the same
 * date.
 */
package com.belralia.oms.ui.report;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belralia.oms.R;
import com.belralia.oms.adapter.AccountBalanceAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.YBaseActivity;
import com.belralia.oms.bean.AccountBalanceBean;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.DateUtil;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;
import com.belralia.oms.view.widget.yzf.SimpleTextWatcher;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import java.util.List;

public class AccountBalanceActivity extends YBaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.bottom_tv)
    TextView bottom_tv;

    @BindView(R.id.search_month)
    TextView search_month;

    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    private AccountBalanceAdapter mAdapter;

    private TimePickerView timePickerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_balance;
    }

    /**
     * Seeds search_month with today's date in yyyy/MM/dd, the same pattern the date picker is
     * built with, so the date sent in the URL has one format however it was set.
     */
    @Override
    protected void initLogic() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, "现金余额表");
        String date = DateUtil.getCurrentDate("yyyy/MM/dd");
        search_month.setText(date);
    }

    /**
     * The shared table header cells are relabelled here as account, card holder and account
     * balance.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        String resultDate = DateUtil.getCurrentDate("yyyy/MM");

        ((TextView) findViewById(R.id.one)).setText("账户");
        ((TextView) findViewById(R.id.two)).setText("持卡人");
        ((TextView) findViewById(R.id.three)).setText("账户余额");
        DateUtil.getYearOrMonthOrDay(resultDate, "yyyy/MM", 0);
        DateUtil.getYearOrMonthOrDay(resultDate, "yyyy/MM", 1);
        DateUtil.getYearOrMonthOrDay(resultDate, "yyyy/MM", 2);

        timePickerView = PickerTimeUtil.initTimePickerView(this, "yyyy/MM/dd");
        setRefresh();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        mAdapter = new AccountBalanceAdapter(R.layout.item_accountbalance);
        mAdapter.openLoadAnimation();
        recyclerview.setAdapter(mAdapter);
        // The date is read from search_month at tap time and the account name from the adapter's
        // current data at the tapped position, so the journal opens for the row actually shown.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(AccountBalanceActivity.this,CashJournalActivity.class);
                intent.putExtra("date",search_month.getText().toString());
                intent.putExtra("custom",mAdapter.getData().get(position).getFAcctName());
                startActivity(intent);
            }
        });
    }

    /**
     * Load-more is off because the whole table arrives in one reply; a pull reloads with
     * loadAnimal false, so the refresh header shows progress instead of the loading cover.
     */
    private void setRefresh() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(false);
            }
        });
    }

    @Override
    protected void initViewListener() {
        search_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePickerView.show(search_month, true);
            }
        });
        // Any change to the date text reloads with the loading cover, which keeps the table tied
        // to whatever date is displayed.
        search_month.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getData(true);
            }
        });
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(true);
            }
        });
    }

    @Override
    protected void requestData() {
        getData(true);
    }


    /**
     * When loadAnimal is true, the empty layout covers the list in loading state (NETWORK_LOADING) until a
     * reply arrives. When false, it is left alone.
     */
    private void getData(boolean loadAnimal) {
        if (loadAnimal) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        // userBean is inherited from the base class; the date goes into the query exactly as
        // displayed.
        String url = userBean.getHttpUrl() + FiledAPI.accountBalance(userBean.getYdhid(), userBean.getResult(),
                search_month.getText().toString());
        Log.e("线路列表",url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<AccountBalanceBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // finishRefresh runs on both outcomes so a pull-to-refresh header never stays
                // open; the cover is hidden only if this call raised it.
                refreshLayout.finishRefresh();
                if (loadAnimal) {
                    emptyLayout.setVisibility(View.GONE);
                }
                ToastUtil.showToast(AccountBalanceActivity.this, "" + e);
                e.printStackTrace();
            }

            @Override
            public void onResponse(AccountBalanceBean bean) {
                refreshLayout.finishRefresh();
                // Success is the string "1"; any other value shows the server's message and leaves
                // the list and footer as they were.
                if (bean.getSuccess().equals("1")) {
                    emptyLayout.setVisibility(View.GONE);
                    AccountBalanceBean.AccountBalance mBean = bean.getResult();
                    // A missing result is handled like an empty one: the footer gets null text and
                    // the NODATA cover is shown.
                    List<AccountBalanceBean.AccountBalance2> datas = mBean != null ? mBean.getFValue1() : null;
                    String bottom = mBean != null ? mBean.getFValue2() : null;
                    bottom_tv.setText(bottom);
                    // Only a non-empty list replaces the adapter data; for null or size 0 the
                    // cover switches from loading to NODATA.
                    if (datas != null && datas.size() > 0) {
                        mAdapter.setNewData(datas);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }
                } else {
                    if (loadAnimal) {
                        emptyLayout.setVisibility(View.GONE);
                    }
                    ToastUtil.showToast(AccountBalanceActivity.this, bean.getMessage());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
