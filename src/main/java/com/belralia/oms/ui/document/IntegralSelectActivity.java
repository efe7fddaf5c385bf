/*
 * Shows a chosen member's points history page by page. Once a member is picked through the card,
 * getData loads rows into the adapter and puts a summary value in the bottom view. An EmptyLayout
 * overlay covers the list during full loads, switches to an error state on failure and retries
 * when tapped. Pull gestures refresh without the overlay and use the same _pageno paging as the
 * exchange screen.
 */
package com.belralia.oms.ui.document;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.IntegralSelectAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.YBaseActivity;
import com.belralia.oms.bean.IntegralSelectBean;
import com.belralia.oms.ui.data.CustomerClassificationActivity;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class IntegralSelectActivity extends YBaseActivity {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    /**
     * Not bound by annotation. setRefresh looks it up and assigns it, so it is null until initView
     * calls setRefresh.
     */
    PullToRefreshScrollView pullToRefreshScrollView;

    int _vipid;
    private IntegralSelectAdapter mAdapter;
    @BindView(R.id.bottomview)
    TextView bottomview;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_exchange2;
    }

    @Override
    protected void initLogic() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, "积分查询");
    }


    TextView card, card_person;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setRefresh();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);

        List<IntegralSelectBean.IntegralSelect2> integralSelect2 = new ArrayList<>();
        mAdapter = new IntegralSelectAdapter(R.layout.item_integral_select);
        mAdapter.openLoadAnimation();

        recyclerview.setAdapter(mAdapter);

        // These views and the four column titles below are found on the activity itself. The
        // titles are set in code to date, summary, increase and decrease.
        card_person = (TextView) findViewById(R.id.card_person);
        card = (TextView) findViewById(R.id.card);

        ((TextView) findViewById(R.id.one)).setText("日期");
        ((TextView) findViewById(R.id.two)).setText("摘要");
        ((TextView) findViewById(R.id.three)).setText("增加");
        ((TextView) findViewById(R.id.four)).setText("减少");
        // Same picker launch as the exchange screen: type "18" and postion 0.
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "18");
                bundle.putInt("postion", 0);
                IntentUtil.mStartActivityWithBundle(IntegralSelectActivity.this, CustomerClassificationActivity.class, bundle);
            }
        });
    }

    /**
     * Both gestures pass loadAnimal false, so only the pull indicator shows and the overlay stays
     * hidden.
     */
    private void setRefresh() {
        pullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_to_refreshview);
        PrtUtils.setPullToRefreshScrollView(pullToRefreshScrollView, true, true);
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getData(false, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                getData(false, true);
            }
        });
    }


    @Override
    protected void initViewListener() {
        // Tapping the overlay, for example after a network error, repeats a full load from page 0
        // with the loading state shown.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(true, false);
            }
        });
    }

    /**
     * A result sets the member id and the name and phone, then runs a full load with the overlay.
     * Events without a result are ignored.
     */
    public void onEventMainThread(EventBusUtil event) {
        if (event.getResult() != null) {
            _vipid = event.getResult().getFItemID();
            card.setText("" + event.getResult().getFName());
            card_person.setText(event.getResult().getFPhone());
            getData(true, false);
        }

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Next page to request. It is reset to 0 by non-paging loads and advanced only after a
     * successful response.
     */
    int _pageno;

    @Override
    protected void requestData() {
        getData(true, false);
    }

    /**
     * @param loadAnimal 是否加载loadAnimal
     * @param loadMore   是否加载更多 （翻页）
     */
    private void getData(boolean loadAnimal, final boolean loadMore) {
        if (!loadMore) {
            _pageno = 0;
        }
        if (loadAnimal) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        String url = userBean.getHttpUrl() + FiledAPI.integralselect(userBean.getYdhid(), _vipid, _pageno);
        Log.e("线路列表", url);

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<IntegralSelectBean>() {

            @Override
            public void onError(Request request, Exception e) {
                pullToRefreshScrollView.onRefreshComplete();
                if (emptyLayout.getVisibility() == View.VISIBLE) {
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(IntegralSelectBean bean) {
                pullToRefreshScrollView.onRefreshComplete();
                if (bean.getSuccess().equals("1")) {
                    _pageno++;
                    emptyLayout.setVisibility(View.GONE);
                    IntegralSelectBean.IntegralSelect result = bean.getResult();

                    List<IntegralSelectBean.IntegralSelect2> fValue2 = result.getFValue2();
                    if (loadMore) {
                        mAdapter.addData(fValue2);
                    } else {
                        // The bottom summary is set only on first-page loads, and appended pages
                        // leave it unchanged.
                        bottomview.setText(result.getFValue1());
                        if (fValue2 != null && fValue2.size() > 0) {
                            mAdapter.setNewData(fValue2);
                        } else {
                            mAdapter.setNewData(new ArrayList<IntegralSelectBean.IntegralSelect2>());
                        }
                    }
                } else {
                    ToastUtil.showToast(IntegralSelectActivity.this, bean.getMessage());
                }

            }
        });
    }
}
