/*
 * Shows report types 264 and 265 on top of ReportAct's table screen. onCreate seeds
 * baseConditionJson when a 264 report is opened with dates and an account, lets ReportAct.onCreate
 * set up the shared views, then loads the structure or opens the condition screen. Tapping a 265
 * row reopens this screen as a 264 report for that account. Tapping any other row routes to a
 * payment, order-record or customer-report detail screen by the row's own type. Rows come from one
 * cash endpoint in a single request with no paging.
 */
package com.belralia.oms.ui.szx.module.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bin.david.form.data.column.Column;
import com.belralia.oms.bean.BillStructBean;
import com.belralia.oms.bean.DocumentSearchBean;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.belralia.oms.ui.document.PaymentActivity;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.order.vo.ConditionSubmitVo;
import com.belralia.oms.ui.szx.module.stock.OrderRecordDetailsAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import com.smart.library.view.EmptyLayout;

public class ReportCashJournalAct extends ReportAct {

    public static void action(int trantype, Context mActivity) {
        Intent actionIntent = new Intent(mActivity, ReportCashJournalAct.class);
        actionIntent.putExtra("billType", trantype);
        mActivity.startActivity(actionIntent);
    }

    /**
     * Only this form seeds conditions: onCreate sends FAccountId as the account condition value
     * and uses FAccount only in the condition label.
     */
    public static void action(int trantype, String FAccountId, String FStartDate, String FEndDate
            , String FAccount, Context mActivity) {
        Intent actionIntent = new Intent(mActivity, ReportCashJournalAct.class);
        actionIntent.putExtra("billType", trantype);
        actionIntent.putExtra("FAccountId", FAccountId);
        actionIntent.putExtra("FEndDate", FEndDate);
        actionIntent.putExtra("FStartDate", FStartDate);
        actionIntent.putExtra("FAccount", FAccount);
        mActivity.startActivity(actionIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read again here because the conditions below are built before super.onCreate, and they
        // need the type first.
        _trantype = getIntent().getIntExtra("billType", 0);
        String FStartDate = getIntent().getStringExtra("FStartDate");
        String FEndDate = getIntent().getStringExtra("FEndDate");
        String FAccount = getIntent().getStringExtra("FAccount");
        String accountId = getIntent().getStringExtra("FAccountId");
        // A 264 report counts as seeded only when FEndDate is non-empty; FStartDate and the
        // account id are sent as given, even if null.
        if (_trantype == 264 && !TextUtils.isEmpty(FEndDate)) {
            List<ConditionSubmitVo> conditions = new ArrayList<>();
            conditions.add(new ConditionSubmitVo("FFromDate", "string", FStartDate, ""));
            conditions.add(new ConditionSubmitVo("FToDate", "string", FEndDate, ""));
            conditions.add(new ConditionSubmitVo("FAcctName", "int", accountId, ""));
            baseConditionJson = GsonUtils.getInstance().toJson(conditions);
        }
        // ReportAct.onCreate treats 264 and 265 as a no-op branch and rewrites baseConditionJson
        // only for 263 and 267. The conditions built above therefore survive, and this method
        // decides what loads next. The title comes from the getQueryType override below.
        super.onCreate(savedInstanceState);
        if (_trantype == 264 && !TextUtils.isEmpty(FEndDate)) {
            tvCondition.setText(String.format("开始日期：%s   截止日期：%s   查询账户：%s   ",
                    FStartDate, FEndDate, FAccount));
            getStruct();
        } else
            actionCondition("", 1002);
    }

    @Override
    protected String getQueryType() {
        switch (_trantype) {
            case 264:
                return "现金日记账";
            case 265:
                return "现金余额表";
        }
        return "";
    }

    @Override
    public void getStruct() {
        // Same request as ReportAct.getStruct: loads the column layout for the current type.
        OkHttpHelper.request(Api.tableStruct(_trantype, ""), new NetCallBack<ResponseVo<List<BillStructBean.BillStructData>>>() {
            @Override
            public void doSuccess(ResponseVo<List<BillStructBean.BillStructData>> result) {
                initStruct(result.getData());
            }
        });
    }

    @Override
    public void onClick(Column<String> column, String value, String bean, int positon) {
        DocumentSearchBean.DocumentData item = documentDatas.get(positon);
        if (_trantype == 265) {
            // A balance row drills into the journal. endDate takes the balance's FEndDate
            // condition and goes in the FEndDate slot. startDate from TimeUtils goes in the
            // FStartDate slot.
            String endDate = getBaseConditionJsonValue("", "FEndDate");
            String startDate = TimeUtils.getPreviousMonthFirstDate(-1);
            // Passing 264 means the new screen takes the seeded branch of onCreate when endDate is
            // non-empty. The row's id becomes the account and FAddCaption the label.
            action(264, item.getFInterID(), startDate, endDate, item.getFAddCaption(), mActivity);
            return;
        } else if (item.getFTrantype() == 2323 || item.getFTrantype() == 1313) {
            PaymentActivity.action(item.getFTrantype() + "", Integer.parseInt(item.getFInterID()), mActivity);
            return;
        } else if (((item.getFTrantype() != 2222
                && item.getFTrantype() != 2224
                && item.getFTrantype() != 1211
                && item.getFTrantype() != 1212
                && item.getFTrantype() != 1214
                && item.getFTrantype() != 3331
                && item.getFTrantype() != 3315
                && item.getFTrantype() != 3325
                && item.getFTrantype() != 3311
                && item.getFTrantype() != 3321
                && item.getFTrantype() != 2221)
                || FLinkScModel != 1)) {
            // Even in this branch nothing opens when FNoLink is non-zero, canInDetails is false,
            // or the id is "0".
            if (item.getFNoLink() == 0
                    && canInDetails
                    && !"0".equals(item.getFInterID()))
                CustomerReportDetailActivity.goActivity(mActivity, item.getFInterID(), item.getFTrantype(), positon, item.getFOrgaID(), false);
        } else {
            OrderRecordDetailsAct.action(Integer.parseInt(item.getFInterID()), item.getFTrantype(), mActivity);
        }
    }

    @Override
    public void getGoodsBuy() {
        // Sends no page number. After the first success the list is marked fully loaded, so
        // load-more stops; a failure shows the no-data state.
        OkHttpHelper.requestPost(Api.reportDataCashMxb()
                , Api.reportDataCashMxb(_trantype, baseConditionJson)
                , new NetCallBack<ResponseVo<DocumentSearchBean.DocumentSearchData>>() {

                    public void doSuccess(ResponseVo<DocumentSearchBean.DocumentSearchData> result) {
                        initData(result.getData());
                        refreshLayout.setNoMoreData(true);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    @Override
                    public void doFail(ResponseVo<DocumentSearchBean.DocumentSearchData> result) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }
                });
    }
}
