/*
 * Lists the bill search types the server returns for pageType and hands the chosen one back to the
 * caller. The chosen item is posted as a sticky EventBus event, then the activity sets result code
 * 1 and finishes. When the server returns exactly one type, it is chosen at once without user
 * input.
 */
package com.belralia.oms.ui.szx.module.bill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.bean.QueryBill1Bean;
import com.belralia.oms.bean.QueryBillBean;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.utils.EventBusUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CategoryAct extends ListRefreshAct<BaseAdapter<QueryBillBean.QueryBillData>> {
    @Override
    protected String getTitleStr() {
        return getIntent().getStringExtra("title");
    }

    private int pageType;

    /**
     * The title extra becomes the screen title. pageType selects which types the server returns
     * and defaults to 1 when absent.
     */
    public static void action(String title, int pageType, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CategoryAct.class);
        intent.putExtra("title", title);
        intent.putExtra("pageType", pageType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageType = getIntent().getIntExtra("pageType", 1);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Sticky posting keeps the event for subscribers that register after this activity
                // closes. The caller receives result code 1 rather than RESULT_OK.
                EventBus.getDefault().postSticky(new EventBusUtil(listAdapter.getItem(i)));
                setResult(1);
                finish();
            }
        });
        initPage();
    }

    @Override
    protected void initData(List data) {
        super.initData(data);
        // A one-entry result is returned at once, so the user never sees a list with a single
        // choice.
        if (data.size() == 1) {
            EventBus.getDefault().postSticky(new EventBusUtil(listAdapter.getItem(0)));
            setResult(1);
            finish();
        }
    }

    @Override
    protected void initPage() {
        // The FValue1 list of the response feeds the adapter through initData.
        OkHttpHelper.request(Api.getBillSearchType(pageType), new NetCallBack<ResponseVo<QueryBill1Bean.Data>>() {
            @Override
            public void doSuccess(ResponseVo<QueryBill1Bean.Data> response) {
                initData(response.getData().getFValue1());
            }
        });
    }

    @Override
    protected BaseAdapter<QueryBillBean.QueryBillData> initAdapter() {
        // Each row shows only the type's FName.
        return new BaseAdapter<QueryBillBean.QueryBillData>(R.layout.item_text) {
            @Override
            protected void convert(BaseMyViewHolder helper, QueryBillBean.QueryBillData item) {
                helper.setText(R.id.tv_name, item.getFName());
            }
        };
    }
}
