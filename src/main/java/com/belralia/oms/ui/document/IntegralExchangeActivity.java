/*
 * Lets a chosen member spend points on goods. Once a member is picked through the card header,
 * getData loads pages of exchangeable items along with the member's available points, and the
 * adapter reports the points chosen so far. calHeadView keeps three header figures in step: the
 * available points, the points chosen this time and the remainder. The Submit button asks for
 * confirmation, then submitData sends the loaded rows and reloads page 0. All requests share
 * _vipid for the member and _pageno for paging.
 */
package com.belralia.oms.ui.document;

import android.os.Bundle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.IntegralExchangeAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.YBaseActivity;
import com.belralia.oms.bean.IntegralExchangeBean;
import com.belralia.oms.bean.JfExGoodsDataModel;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.ui.data.CustomerClassificationActivity;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.StringUtil;
import com.belralia.oms.utils.yzfutils.dialog.DialogUtil;
import com.belralia.oms.utils.yzfutils.dialog.NormalDialogListener;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class IntegralExchangeActivity extends YBaseActivity {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    @BindView(R.id.pull_to_refreshview)
    PullToRefreshScrollView pullToRefreshScrollView;

    /**
     * Member id sent with every load and submit. It stays 0 until an event with a result arrives,
     * so the first load from requestData is sent with 0.
     */
    int _vipid;
    private IntegralExchangeAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_exchange;
    }

    @Override
    protected void initLogic() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setCenterText(this, "积分兑换");
        TopUtil.setRightText(this, "提交");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }


    TextView card, card_person;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setRefresh();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);

        DividerItemDecoration mDivider = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        recyclerview.addItemDecoration(mDivider);
        mAdapter = new IntegralExchangeAdapter(R.layout.item_integralexchange, userBean);
        mAdapter.openLoadAnimation();

        // The header is inflated against the RecyclerView's parent with attachToRoot false, so its
        // layout params resolve without attaching it there. The adapter then places it above the
        // item rows.
        View headView = getLayoutInflater().inflate(R.layout.header_integral, (ViewGroup) recyclerview.getParent(), false);
        mAdapter.addHeaderView(headView);
        recyclerview.setAdapter(mAdapter);

        card_person = (TextView) headView.findViewById(R.id.card_person);
        card = (TextView) headView.findViewById(R.id.card);
        canpayTv = (TextView) headView.findViewById(R.id.canpay);
        thischangeTv = (TextView) headView.findViewById(R.id.thischange);
        remainTv = (TextView) headView.findViewById(R.id.remain);

        // Opens CustomerClassificationActivity with type "18" and postion 0. A result delivered
        // through onEventMainThread then fills the header and reloads the list.
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "18");
                bundle.putInt("postion", 0);
                IntentUtil.mStartActivityWithBundle(IntegralExchangeActivity.this, CustomerClassificationActivity.class, bundle);
            }
        });
    }

    /**
     * Pull-down reloads from page 0 and pull-up fetches the next page. Both end in getData, which
     * stops the refresh indicator on success and on error.
     */
    private void setRefresh() {
        pullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_to_refreshview);
        PrtUtils.setPullToRefreshScrollView(pullToRefreshScrollView, true, true);
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                getData(true);
            }
        });
    }


    /**
     * 最多
     */
    private TextView canpayTv;
    private TextView thischangeTv;
    private TextView remainTv;


    @Override
    protected void initViewListener() {
        findViewById(R.id.tv_top_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting is refused while the chosen figure reads 0. That covers a screen with
                // nothing selected and any freshly loaded page, because calHeadView(true) resets
                // the figure to 0.
                if (StringUtil.getViewNum(thischangeTv) == 0) {
                    ToastUtil.showToast(IntegralExchangeActivity.this, "请先选择要兑换的商品");
                } else {
                    DialogUtil.normalDialog(IntegralExchangeActivity.this, "", "是否确认兑换积分?", new NormalDialogListener() {
                        @Override
                        public void ok() {
                            submitData();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                }
            }
        });
        // mAdapter is created in initView, so attaching this listener depends on initView having
        // run first. Each reported total replaces the chosen figure and recomputes the remainder
        // from the displayed values.
        mAdapter.setListener(new IntegralExchangeAdapter.IntegralListener() {
            @Override
            public void getAllIntegral(double integrals) {
                thischangeTv.setText(StringUtil.subDotZero("" + integrals));
                calHeadView(false);
            }
        });
    }



    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    /**
     * An event with a result sets the member id, fills the name and phone, and reloads from page 0
     * for that member. Events without a result are ignored.
     */
    public void onEventMainThread(EventBusUtil event) {
        if (event.getResult() != null) {
            _vipid = event.getResult().getFItemID();
            card.setText("" + event.getResult().getFName());
            card_person.setText(event.getResult().getFPhone());
            getData(false);
        }
    }


    /**
     * Next page to request. It is reset to 0 by non-paging loads and advanced only after a
     * successful response, so a failed request leaves it unchanged and the next pull-up asks for
     * the same page again.
     */
    int _pageno;

    @Override
    protected void requestData() {
        getData(false);
    }

    /**
     * Example: a first load asks for page 0 and on success sets _pageno to 1. A pull-up then asks
     * for page 1 and appends its rows, while a pull-down resets to 0 and replaces them.
     */
    private void getData(final boolean loadMore) {
        if (!loadMore) {
            _pageno = 0;
        }
        String url = userBean.getHttpUrl() + FiledAPI.integralexchange(userBean.getYdhid(), _vipid, _pageno, userBean.getHttpUrl());
        Log.e("线路列表", url);

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<IntegralExchangeBean>() {

            @Override
            public void onError(Request request, Exception e) {
                pullToRefreshScrollView.onRefreshComplete();
                e.printStackTrace();
            }

            @Override
            public void onResponse(IntegralExchangeBean bean) {
                pullToRefreshScrollView.onRefreshComplete();
                if (bean.getSuccess().equals("1")) {
                    _pageno++;
                    IntegralExchangeBean.IntegralExchange result = bean.getResult();
                    int canpay = result.getFValue1();
                    canpayTv.setText("" + canpay);
                    // This runs on every successful response, paged loads included. It sets the
                    // chosen figure to 0 and the remainder to the full available amount.
                    calHeadView(true);

                    List<IntegralExchangeBean.IntegralExchange2> fValue2 = result.getFValue2();
                    // The available points go to the adapter before any rows are added or
                    // replaced.
                    mAdapter.setMaxIntegrals(canpay);
                    if (loadMore) {
                        mAdapter.addData(fValue2);
                    } else {
                        // A null or empty first page clears whatever rows are already shown.
                        if (fValue2 != null && fValue2.size() > 0) {
                            mAdapter.setNewData(fValue2);
                        } else {
                            mAdapter.setNewData(new ArrayList<IntegralExchangeBean.IntegralExchange2>());
                        }
                    }
                } else {
                    ToastUtil.showToast(IntegralExchangeActivity.this, bean.getMessage());
                }

            }
        });
    }

    /**
     * With canpayChange true the header is reset to the newly loaded amount. Otherwise the
     * remainder is read back from the two views' text: for example, available 500 and chosen 120
     * give 380.
     */
    private void calHeadView(boolean canpayChange) {
        if (canpayChange) {
            thischangeTv.setText("" + 0);
            remainTv.setText(StringUtil.subDotZero(canpayTv.getText().toString()));
        } else {
            double canpay = StringUtil.getViewNum(canpayTv);
            double thischange = StringUtil.getViewNum(thischangeTv);
            double rem = canpay - thischange;

            remainTv.setText(StringUtil.subDotZero("" + rem));
        }
    }

    /**
     * Rebuilt from the adapter rows on each submit, and cleared before refilling so that a second
     * submit does not repeat the rows of the first.
     */
    List<JfExGoodsDataModel> integralsSubmitList = new ArrayList<>();
    /**
     * Serialized rows sent as the submit parameter. It is an empty string when the adapter holds
     * no rows.
     */
    String integrals = "";

    /**
     * Every loaded row is included, not only the selected ones. Each carries its own fields plus
     * the selected count as FQty.
     */
    private void submitData() {
        List<IntegralExchangeBean.IntegralExchange2> data = mAdapter.getData();
        if (data == null || data.size() == 0) {
            integrals = "";
        } else {
            integralsSubmitList.clear();
            for (int i = 0; i < data.size(); i++) {
                JfExGoodsDataModel dataModel = new JfExGoodsDataModel();
                dataModel.setFUseAuxUnit(data.get(i).getFUseAuxUnit());
                dataModel.setFExchange(data.get(i).getFExchange());
                dataModel.setFItemID(data.get(i).getFItemID());
                dataModel.setFJf(data.get(i).getFJf());
                dataModel.setFPrice(data.get(i).getFPrice());
                dataModel.setFQty(data.get(i).getSelectNum());

                integralsSubmitList.add(dataModel);
            }
            integrals = StringUtil.listToJSONArrayListStringIntegral(integralsSubmitList);
        }
        String url = userBean.getHttpUrl() + FiledAPI.submitIngegral(userBean.getYdhid(), _vipid, integrals);
        Log.e("线路列表", url);

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {

            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(SuccessBean bean) {
                // On success the server's result text is shown and the list reloads from page 0,
                // which also resets the header figures. Network errors are only logged.
                if (bean.getSuccess().equals("1")) {
                    ToastUtil.showToast(IntegralExchangeActivity.this, bean.getResult());
                    getData(false);
                } else {
                    ToastUtil.showToast(IntegralExchangeActivity.this, bean.getMessage());
                }
            }
        });
    }
}
