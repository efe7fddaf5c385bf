/*
 * Shows a paged list of customers returned by the overdue-visit query, lets the user tick rows and
 * pass them to plan creation, and lets the user change the query. The field conditionStr holds the
 * query and is shared by both loaders. onCreate fills it in one of two ways: from the saleman and
 * route extras through VisitConditionAct.getCondition, or, when no saleman was passed, by opening
 * the condition screen with request 1001's sibling code 1011 and taking the JSON it returns in
 * onActivityResult. initPage replaces the list and count from page zero, and loadMorePage appends
 * pages, so both depend on conditionStr being set first.
 */
package com.belralia.oms.ui.szx.module.visit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.ConditionVo;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.order.vo.ConditionSubmitVo;
import com.belralia.oms.ui.szx.module.search.ConditionModel;
import com.belralia.oms.ui.szx.module.visit.vo.CustomerVo;
import com.belralia.oms.ui.szx.module.visit.vo.ReportUnCompletePageVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 逾期未访问客户
 */
public class ReportOverdueAct extends ListRefreshAct<BaseAdapter<ReportUnCompletePageVo.Data>> {

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;

    /**
     * JSON list of submitted conditions sent with every list request. It stays null until the
     * getCondition callback or a condition-screen result assigns it.
     */
    private String conditionStr;

    @Override
    protected BaseAdapter<ReportUnCompletePageVo.Data> initAdapter() {
        // Each row shows company, address, saleman, overdue days, last visit and last trade. The
        // check icon's selected state is copied from item.isSelect(), so the flag on the data
        // object, not the view, keeps the tick when rows are recycled.
        return new BaseAdapter<ReportUnCompletePageVo.Data>(R.layout.item_visit_reprot_overdue) {
            @Override
            protected void convert(BaseMyViewHolder helper, ReportUnCompletePageVo.Data item) {
                helper.setText(R.id.tv_company, item.getFOrgaName())
                        .setText(R.id.tv_address, item.getFAddress())
                        .setText(R.id.tv_saleman, String.format("业务员：%s", item.getFEmp()))
                        .setText(R.id.tv_overdue, item.getFOverDays())
                        .setText(R.id.tv_time, String.format("最近拜访：%s", item.getFLastVisit()))
                        .setText(R.id.tv_deal, String.format("最近交易：%s", item.getFLastTrade()));
                helper.getView(R.id.iv_select).setSelected(item.isSelect());
                TextViewUtils.setText(helper.getView(R.id.tv_route), item.getFRoute());
                // Registering the icon as a child click target sends taps to the
                // OnItemChildClickListener set in onCreate, which flips the item's flag.
                helper.addOnClickListener(R.id.iv_select);
            }
        };
    }

    @Override
    protected void loadMorePage() {
        // Requests the current pageNo with the same conditionStr and appends FValue2's rows.
        // Unlike initPage, no elView is handed to the callback.
        OkHttpHelper.requestPost(Api.visitOverTime(), Api.getPostBaseCondition(conditionStr, pageNo), new NetCallBack<ResponseVo<ReportUnCompletePageVo>>() {
            @Override
            public void doSuccess(ResponseVo<ReportUnCompletePageVo> vo) {
                addData(vo.getData().getFValue2());
            }
        });
    }

    @Override
    protected void initPage() {
        // Restarting at page zero means a new condition, or a return from plan creation, reloads
        // from the first page instead of continuing the old paging.
        pageNo = 0;
        OkHttpHelper.requestPost(Api.visitOverTime(), Api.getPostBaseCondition(conditionStr, pageNo), new NetCallBack<ResponseVo<ReportUnCompletePageVo>>(elView) {
            @Override
            public void doSuccess(ResponseVo<ReportUnCompletePageVo> vo) {
                initData(vo.getData().getFValue2());
                // FValue1 is shown as the count text. It is set only here, so appended pages leave
                // it unchanged.
                tvCount.setText(vo.getData().getFValue1());
            }
        });
    }

    @SuppressWarnings("unchecked")
    @OnClick({R.id.ll_titlev_more, R.id.tv_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_titlev_more:
                // Opens the condition screen with request 1001. The result is handled in
                // onActivityResult, which rebuilds conditionStr and reloads.
                VisitConditionAct.action("", getTitleStr(), getBillType(), this, 1001);
                break;
            case R.id.tv_join:
                // Walks every item the adapter currently holds (only loaded pages) and copies
                // ticked rows into CustomerVo. For example, with 3 of 20 loaded rows ticked, a
                // list of 3 goes to AddPlanCustomerAct with request 1002. With none ticked, a
                // toast is shown and nothing opens.
                List<CustomerVo> list = new ArrayList<>();
                for (int i = 0; i < listAdapter.getItemCount(); i++) {
                    ReportUnCompletePageVo.Data data = listAdapter.getItem(i);
                    if (data.isSelect()) {
                        list.add(new CustomerVo(data.getFOrgaName(), data.getFOrgaKey(), data.getFAddress()));
                    }
                }
                if (list.size() == 0) {
                    toastFail("请选择客户");
                } else {
                    AddPlanCustomerAct.action(list, mActivity, 1002);
                }
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.act_visit_report_un_complete;
    }

    @Override
    protected String getTitleStr() {
        return "逾期未访客户";
    }

    /**
     * The value 415 is passed to the condition screens. It is also joined with the title to form
     * the cache key, e.g. 415 + "逾期未访客户" gives "415逾期未访客户".
     */
    protected int getBillType() {
        return 415;
    }

    @Override
    protected boolean isCanLoadMore() {
        return true;
    }

    @Override
    protected int isShowMoreText() {
        return 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A successful return from plan creation reloads the list from page zero.
                case 1002:
                    initPage();
                    break;
                case 1011:
                case 1001:
                    // Takes the new condition JSON. It then reads the matching description list
                    // from ConditionModel.mapBaseCondition under the bill-type-plus-title key and
                    // shows it in tvCondition. tvDes is hidden because its saleman and route text
                    // no longer describes the query.
                    conditionStr = data.getStringExtra("baseConditionJson");
                    List<ConditionVo> baseConditionList = GsonUtils.getInstance().fromJson(ConditionModel.mapBaseCondition.get(getBillType() + getTitleStr()), new TypeToken<List<ConditionVo>>() {
                    }.getType());
                    tvDes.setVisibility(View.GONE);
                    ViewHelper.setConditionDes(baseConditionList, null, tvCondition);
                    initPage();
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            // Cancelling the first condition screen (1011, opened only when no saleman was passed)
            // closes the activity, since conditionStr was never set. Cancelling 1001 keeps the
            // current list.
            if (requestCode == 1011) {
                finish();
            }
        }
    }

    /**
     * The name goes into the "saleman" extra. An empty or null name makes onCreate ask for
     * conditions before loading anything.
     */
    public static void action(String name, String route, Context context) {
        Intent it = new Intent(context, ReportOverdueAct.class);
        it.putExtra("saleman", name);
        it.putExtra("route", route);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTopMore.setText("条件");

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ReportUnCompletePageVo.Data item = listAdapter.getItem(position);
                if (view.getId() == R.id.iv_select) {
                    item.setSelect(!item.isSelect());
                    // Redraws the rows so the check icon picks up the flipped flag in convert.
                    listAdapter.notifyDataSetChanged();
                }
            }
        });
        String saleman = getIntent().getStringExtra("saleman");
        String route = getIntent().getStringExtra("route");
        // Route and saleman are separated by two spaces. A missing extra is formatted as the text
        // "null".
        tvDes.setText(String.format("%s  %s", route, saleman));
        // TextUtils.isEmpty is true for both null and "", and either case sends the user to the
        // condition screen with request 1011.
        if (TextUtils.isEmpty(saleman)) {
            VisitConditionAct.action("", getTitleStr(), getBillType(), this, 1011);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("FName", saleman);
            map.put("FRoute", route);
            // FName and FRoute are turned into submit conditions for bill type 415. The callback
            // serialises them into conditionStr and then loads the first page, so no request is
            // made before the conditions arrive.
            VisitConditionAct.getCondition(map, getBillType(), new VisitConditionAct.CallBack() {
                @Override
                public void initCondition(List<ConditionSubmitVo> submitVos, List<ConditionVo> vos) {
                    conditionStr = GsonUtils.getInstance().toJson(submitVos);
                    initPage();
                }
            });
        }
    }
}
