/*
 * Shows a customer's visit records as a paged pull-to-refresh list, filtered by a condition sent
 * to the server as JSON. On start it reads the customer name and type from the launch extras. With
 * no name it first opens the condition screen and waits for its result. With a name it builds the
 * condition directly and loads page 0. Each response is either loaded as a new list or appended,
 * depending on the shared pageNo. Each server record becomes a header row and a detail row.
 * Condition-screen results and EventBus events reset the condition and reload from the first page.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.belralia.oms.R;
import com.belralia.oms.adapter.CustomerVistListByCAdapter;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.VistListBean;
import com.belralia.oms.ui.szx.adapter.ConditionVo;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.order.vo.ConditionSubmitVo;
import com.belralia.oms.ui.szx.module.search.ConditionModel;
import com.belralia.oms.ui.szx.module.visit.VisitConditionAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshPinnedSectionListView;
import com.smart.library.util.FrescoUtils;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VistListByCustomerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private PullToRefreshPinnedSectionListView lvCamera;
    private EmptyLayout emptyLayout;
    /**
     * Backing list shared with the adapter; it holds two rows per server record, built by
     * initData.
     */
    private List<VistListBean.VistListData> newVistListDatas = new ArrayList<>();
    private CustomerVistListByCAdapter adapter;
    private SimpleDraweeView ivIcon;
    private TextView tvCustomerName, tvYwy, tvCondition;
    private LinearLayout ll_titlev_more;
    private String name;
    /**
     * Zero-based page index sent with each request; pull-down and loadData reset it to 0, and
     * pull-up increments it.
     */
    private int pageNo = 0;
    /**
     * Comes from the launch extra; it picks the title and is also sent with every list request.
     */
    private int type;
    /**
     * Serialized condition list sent with each request; it stays null until a condition callback
     * or condition-screen result sets it.
     */
    private String conditionStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_vist_list_by_customer);
        initView();
        initTitle();
    }

    /**
     * Packs the extras that initView reads back, so this activity expects to be started with a
     * bundle carrying "name" and "type".
     */
    public static void goActivity(Context context, String name, String date, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("date", date);
        bundle.putInt("type", type);
        IntentUtil.mStartActivityWithBundle(context, VistListByCustomerActivity.class, bundle);
    }

    private void initTitle() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setCenterText(this, getQueryType());
        TopUtil.setRightText(this, "条件");
    }


    private void initView() {
        EventBus.getDefault().register(this);
        name = getIntent().getExtras().getString("name");
        type = getIntent().getExtras().getInt("type");
        tvCondition = findViewById(R.id.tv_condition);
        ll_titlev_more = findViewById(R.id.ll_titlev_more);
        lvCamera = findViewById(R.id.lv_vist_listt_by_customer);
        // BOTH enables pull-down to reload page 0 and pull-up to fetch the next page.
        lvCamera.setMode(PullToRefreshBase.PtrMode.BOTH);
        emptyLayout = findViewById(R.id.empty_vist_listt_by_customer);
        // The empty layout covers the list from the start and is hidden only when a response
        // arrives.
        emptyLayout.setVisibility(View.VISIBLE);
        tvCustomerName = findViewById(R.id.tv_vist_list_by_customer_name);
        ivIcon = findViewById(R.id.iv_vist_list_by_customer_icon);
        tvYwy = findViewById(R.id.tv_vist_list_by_customer_ywy);
        tvCustomerName.setText(name);
        setRefresh();
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getCamera();
            }
        });

        ll_titlev_more.setOnClickListener(this);
        // With no name, no request is made here; the list loads only after the condition screen
        // returns, and cancelling that screen finishes this activity.
        if (TextUtils.isEmpty(name)) {
            VisitConditionAct.action("", getQueryType(), getBillType(), this, 1011);
        } else {
            getCustomerIcon();
            Map<String, String> temp = new HashMap<>();
            temp.put("FName", name);
            // With a name, a condition holding only FName is built, serialized into conditionStr,
            // and page 0 is fetched once it is ready.
            VisitConditionAct.getCondition(temp, getBillType(), new VisitConditionAct.CallBack() {
                @Override
                public void initCondition(List<ConditionSubmitVo> submitVos, List<ConditionVo> conditionVos) {
                    conditionStr = GsonUtils.getInstance().toJson(submitVos);
                    getCamera();
                }
            });
        }
    }

    private void setRefresh() {
        lvCamera.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                pageNo = 0;
                getCamera();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                pageNo++;
                getCamera();
            }
        });
    }

    private String getQueryType() {
        if (type == 1) {
            return "临时客户拜访记录";
        }
        return "客户拜访记录";
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_titlev_more:
                VisitConditionAct.action("", getQueryType(), getBillType(), this, 1001);
                break;
            default:
                break;
        }
    }

    /**
     * Posts conditionStr, pageNo and type. On page 0 the list is replaced with a new adapter; on
     * later pages rows are appended to the same list and the existing adapter is notified.
     */
    private void getCamera() {
        OkHttpHelper.requestPost(Api.visitTotalOrga(), Api.visitTotalOrga(conditionStr, pageNo, type),
                new NetCallBack<ResponseVo<List<VistListBean.VistListData>>>() {

                    @Override
                    public void doSuccess(ResponseVo<List<VistListBean.VistListData>> response) {
                        emptyLayout.setVisibility(View.GONE);
                        // Stops the pull indicator whether or not the page had data.
                        lvCamera.onRefreshComplete();
                        if (pageNo == 0) {
                            if (response.getData() != null && response.getData().size() != 0) {
                                // The list is cleared before refilling so a pull-down reload does
                                // not stack on older rows.
                                newVistListDatas.clear();
                                initData(response.getData());
                                adapter = new CustomerVistListByCAdapter(VistListByCustomerActivity.this, newVistListDatas);
                                lvCamera.setAdapter(adapter);
                            } else {
                                // An empty first page shows the empty layout with NODATA
                                // rather than a list.
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyLayout.setErrorType(EmptyLayout.NODATA);
                            }
                        } else {
                            if (response.getData() != null && response.getData().size() != 0) {
                                // Appending relies on the adapter that a non-empty page 0 created,
                                // because it shares newVistListDatas.
                                initData(response.getData());
                                adapter.notifyDataSetChanged();
                            } else ToastUtil.showToast(VistListByCustomerActivity.this, getResources().getString(R.string.toast_not_more_data));
                        }
                    }
                });
    }

    /**
     * Splits each record into a type-1 header row, carrying image, name, GPS address, date range,
     * order amount and saler, followed by a type-0 row carrying FTall and FVisitData. For example,
     * 3 records add 6 rows in the order header, detail, header, detail, header, detail.
     */
    private void initData(List<VistListBean.VistListData> data) {
        int count = data.size();
        for (int i = 0; i < count; i++) {
            VistListBean.VistListData vistListData = data.get(i);
            VistListBean.VistListData newVistListData = new VistListBean.VistListData();
            newVistListData.setFOrgaImage(vistListData.getFOrgaImage());
            newVistListData.setFOrgaName(vistListData.getFOrgaName());
            newVistListData.setFGpsAdd(vistListData.getFGpsAdd());
            newVistListData.setFDateRange(vistListData.getFDateRange());
            newVistListData.setFOrderAmount(vistListData.getFOrderAmount());
            newVistListData.setFSaler(vistListData.getFSaler());
            newVistListData.setType(1);
            newVistListDatas.add(newVistListData);

            VistListBean.VistListData newVistListData1 = new VistListBean.VistListData();
            newVistListData1.setType(0);
            newVistListData1.setFTall(vistListData.getFTall());
            newVistListData1.setFVisitData(vistListData.getFVisitData());
            newVistListDatas.add(newVistListData1);
        }
    }

    /**
     * Resets to the first page and shows the loading state, so doSuccess takes the replace branch.
     */
    private void loadData() {
        pageNo = 0;
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        getCamera();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Both request codes start the condition screen; 1011 is the start-up pick made when
            // no name was given.
            if (requestCode == 1001 || requestCode == 1011) {
                // The chosen condition replaces conditionStr entirely, so later pages use the new
                // filter.
                conditionStr = data.getStringExtra("baseConditionJson");//选定-条件；
                // Reads the cached condition list keyed by the bill type joined to the title
                // string, for example 412 followed by the chosen title.
                List<ConditionVo> listType = GsonUtils.getInstance().fromJson(ConditionModel.mapBaseCondition.get(getBillType() + getQueryType()), new TypeToken<List<ConditionVo>>() {
                }.getType());
                if (listType != null) {
                    for (int i = 0; i < listType.size(); i++) {
                        ConditionVo conditionVo = listType.get(i);
                        // When the customer-name condition (t3.FName) names a different customer
                        // than the one shown, the header name and icon are refreshed.
                        if (conditionVo.getFName().equals("t3.FName")) {
                            if (!conditionVo.getFValue().equals(tvCustomerName.getText().toString())) {
                                tvCustomerName.setText(conditionVo.getFValue());
                                getCustomerIcon();
                            }
                        }
                    }
                }
                // The condition description is rebuilt before reloading, even when listType is
                // null.
                ViewHelper.setConditionDes(listType, null, tvCondition);
                loadData();
            }
        } else if (resultCode == RESULT_CANCELED) {
            // Cancelling the start-up pick (1011) leaves nothing to show, so the activity closes;
            // cancelling a later pick (1001) keeps the current list.
            if (requestCode == 1011) {
                this.finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * An event carrying a result switches to that customer, builds its FName condition, and
     * reloads from page 0. An event with only a remark reloads with the current condition.
     */
    public void onEventMainThread(EventBusUtil busUtil) {
        if (busUtil.getResult() != null) {
            tvCustomerName.setText(busUtil.getResult().getFName());
            getCustomerIcon();
            Map<String, String> temp = new HashMap<>();
            temp.put("FName", busUtil.getResult().getFName());
            VisitConditionAct.getCondition(temp, getBillType(), new VisitConditionAct.CallBack() {
                @Override
                public void initCondition(List<ConditionSubmitVo> submitVos, List<ConditionVo> conditionVos) {
                    conditionStr = GsonUtils.getInstance().toJson(submitVos);
                    loadData();
                }
            });
        } else if (busUtil.getRemark() != null) {
            loadData();
        }
    }

    /**
     * Looks up the customer by the name currently shown, so tvCustomerName must be set before this
     * is called. FValue1 becomes the icon URI and FValue2 fills tvYwy.
     */
    private void getCustomerIcon() {
        OkHttpHelper.request(Api.getOrgaInfo(tvCustomerName.getText().toString()), new NetCallBack<ResponseVo<ValueVo>>() {
            @Override
            public void doSuccess(ResponseVo<ValueVo> valueVo) {
                ivIcon.setImageURI(FrescoUtils.setUri(valueVo.getData().getFValue1()));
                tvYwy.setText(valueVo.getData().getFValue2());
            }
        });
    }

    /**
     * A fixed bill type passed to the condition screen and the condition builder, and used in the
     * cache key in onActivityResult.
     */
    protected int getBillType() {
        return 412;
    }
}
