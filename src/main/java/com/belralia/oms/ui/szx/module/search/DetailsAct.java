/*
 * Shows a bill detail table built on DocumentSearchActivity, with the date row hidden and a
 * condition line shown instead. It is opened in one of two ways. From a summary row it carries a
 * title, a bill type, a readable condition and an encoded condition. Opened empty, getSearch first
 * asks the user to pick a bill type. The picked type arrives through the event callback, which
 * resets paging and conditions and then opens the detail condition screen.
 */
package com.belralia.oms.ui.szx.module.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belralia.oms.R;
import com.belralia.oms.ui.document.DocumentSearchActivity;
import com.belralia.oms.ui.szx.module.bill.CategoryAct;
import com.belralia.oms.utils.EventBusUtil;
import com.smart.library.view.EmptyLayout;

/**
 * 单据明细表界面
 */
public class DetailsAct extends DocumentSearchActivity {
    //单据的类型
    private String title;
    //从汇总表跳转传递过来的查询条件
    private String conditionDes;
    //是否是从汇总表跳转过来的
    private boolean isFromSummary;

    /**
     * @param isFromSummary 是否是从汇总表跳转过来的
     */
    public static void action(String title, int trantype, String conditionDes, String condition, boolean isFromSummary, Context context) {
        // onCreate reads these extras back by name, so the keys must match there.
        Intent intent = new Intent(context, DetailsAct.class);
        intent.putExtra("title", title);
        intent.putExtra("billType", trantype);
        intent.putExtra("conditionDes", conditionDes);
        intent.putExtra("condition", condition);
        intent.putExtra("isFromSummary", isFromSummary);
        context.startActivity(intent);
    }

    /**
     * 进行其他的单据明细查询
     */
    public static void action(Context context) {
        // With empty strings, type 0 and isFromSummary false, getSearch opens the bill-type picker
        // instead of using a preset condition.
        Intent intent = new Intent(context, DetailsAct.class);
        intent.putExtra("title", "");
        intent.putExtra("billType", 0);
        intent.putExtra("conditionDes", "");
        intent.putExtra("condition", "");
        intent.putExtra("isFromSummary", false);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fields are assigned before super.onCreate, so the inherited setup already sees the
        // bill type and condition.
        title = getIntent().getStringExtra("title");
        _trantype = getIntent().getIntExtra("billType", 0);
        conditionDes = getIntent().getStringExtra("conditionDes");
        condition = getIntent().getStringExtra("condition");
        isFromSummary = getIntent().getBooleanExtra("isFromSummary", false);
        super.onCreate(savedInstanceState);
        //隐藏日期查询布局
        rl_date.setVisibility(View.GONE);
        tvCondition.setVisibility(View.VISIBLE);
    }


    @Override
    protected void getQueryBillDetailVisible(int tranType) {
        // Fixes the view to detail mode 1 and hides the type switch, then requests the header
        // structure.
        isShowDetailsType = false;
        showDetailsType = 1;
        //初始化表头设置
        getStruct();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_document_search_title) {
            // Uses request code 0 here, while the first pick in getSearch uses 1002.
            CategoryAct.action("选择单据类型", 3, this, 0);
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected String getQueryType() {
        return "明细表";//单据明细
    }

    @Override
    protected void actionCondition(String title, int request) {
        ConditionDetailsAct.action(tvTitle.getText().toString(), getQueryType(), _trantype, this, request);
    }

    //切换单据类型后修改页面标题，重置查询条件并重新选择条件
    @Override
    public void onEventMainThread(EventBusUtil eventBusUtil) {
        // Events without bill data go to the inherited handler. Both condition JSON strings are
        // reset to empty arrays and the page to 0, so the new type starts without the old filters.
        if (eventBusUtil.getQueryBillData() != null) {
            _trantype = eventBusUtil.getQueryBillData().getFTrantype();
            tvTitle.setText(eventBusUtil.getQueryBillData().getFName());
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            pageNo = 0;
            baseConditionJson = "[]";
            highConditionJson = "[]";
            showDetailsType = 1;
            isChangeShowDetailsType = true;
            actionCondition("", 1002);
            initToolMenu(_trantype);
        } else {
            super.onEventMainThread(eventBusUtil);
        }
    }


    @Override
    public void getSearch() {
        //如果不是从汇总表跳转过来的
        if (!isFromSummary) {
            // Opens the type picker with request 1002. Its choice comes back through
            // onEventMainThread.
            CategoryAct.action("选择单据类型", 3, this, 1002);
        }
        //从汇总表跳转过来的
        else {
            // The title and readable condition come from the extras, and the header is requested
            // at once with no picker.
            tvTitle.setText(title);
            tvCondition.setText(conditionDes);
            getQueryBillDetailVisible(_trantype);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // A successful result for request 1001 clears the condition carried over from the
            // summary before the inherited handler runs.
            if (requestCode == 1001) {
                condition = "";
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

}
