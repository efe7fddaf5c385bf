/*
 * Serves as the shared base for order screens that first pick a customer and optionally a branch
 * before subclasses load their list. onCreate fetches the quantity captions, turns them into
 * labels ending in a full-width colon, and calls initData only after they arrive. Choosing a
 * customer (request 1001) clears the branch, fetches that customer's settings and reloads.
 * Choosing a branch (1002) reloads directly. A 1003 result with a real bill id shows a success
 * toast and resets the form through clear.
 */
package com.belralia.oms.ui.szx.module.stock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.FilesVo;
import com.belralia.oms.ui.szx.module.order.CustomerBranchAct;
import com.belralia.oms.ui.szx.module.order.vo.PrintVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.vo.ValueVo;

public abstract class BaseOrderAct<T extends BaseAdapter> extends ListRefreshAct<T> {
    /**
     * Both ids use 0 for none chosen; clear and a new customer choice reset them to 0.
     */
    protected int customerId, customerSubId;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_customer_sub)
    TextView tvCustomerSub;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_amount_title)
    TextView tvAmountTitle;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    protected ValueVo unitValue;

    /**
     * Subclasses supply getType and getBillType; getBillType is passed to the customer picker and
     * the customer settings request.
     */
    protected abstract int getType();

    protected abstract int getBillType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty ValueVo keeps unitValue non-null until the caption request returns and replaces
        // it.
        unitValue = new ValueVo();
        OkHttpHelper.request(Api.readQtCaption(), new NetCallBack<ResponseVo<ValueVo>>() {
            @Override
            public void doSuccess(ResponseVo<ValueVo> vo) {
                unitValue = vo.getData();
                // Each caption gains a full-width colon so it reads as a label, e.g. caption "X"
                // becomes "X：".
                unitValue.setFValue1(unitValue.getFValue1() + "：");
                unitValue.setFValue2(unitValue.getFValue2() + "：");
                tvAmountTitle.setText("合计" + unitValue.getFValue2());
                // The first initData waits for the captions, so subclasses loading from onCreate
                // already see the colon-suffixed labels.
                initData();
            }
        });

    }


    /**
     * 组织机构信息：1-客户
     */
    @OnClick({R.id.tv_customer, R.id.tv_customer_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_customer:
                FilesAct.action(1, getBillType(), mActivity, 1001);
                break;
            case R.id.tv_customer_sub:
                // The branch list is looked up by customerId, which is still 0 if no customer has
                // been chosen.
                CustomerBranchAct.action(customerId, mActivity, 1002);
                break;
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent intent) {
        switch (requestCode) {
            case 1001:
                FilesVo filesVo = (FilesVo) intent.getSerializableExtra("object");
                tvCustomer.setText(filesVo.getFName());
                customerId = filesVo.getFItemID();
                // A newly chosen customer clears the branch, since the old branch was chosen under
                // the previous customer.
                tvCustomerSub.setText(null);
                customerSubId = 0;
                //读取客户端基本参数
                OkHttpHelper.request(Api.getOrgaInfo(customerId, getBillType()), new NetCallBack<ResponseVo<ValueVo>>() {
                    @Override
                    public void doSuccess(ResponseVo<ValueVo> vo) {
                        TextViewUtils.setText(tvRemarks, vo.getData().getFValue2());
                        // Only an FValue1 of exactly "0" hides the branch field; any other value,
                        // null included, shows it.
                        tvCustomerSub.setVisibility("0".equals(vo.getData().getFValue1()) ? View.GONE : View.VISIBLE);
                        initData();
                    }
                });
                break;
            case 1002:
                ValueVo valueVo = intent.getParcelableExtra("object");
                tvCustomerSub.setText(valueVo.getFValue2());
                // FValue1 carries the branch id as text, so a non-numeric value throws
                // NumberFormatException here.
                customerSubId = Integer.parseInt(valueVo.getFValue1());
                initData();
                break;
            case 1003:
                PrintVo printVo = (PrintVo) intent.getSerializableExtra("PrintVo");
                // An FInterID of -1 skips the toast and keeps the form as filled in.
                if (printVo.getFInterID() != -1) {
                    toastSuccess("提交成功！");
                    clear();
                }
                break;
        }
    }

    /**
     * Resets the customer, branch, list and content area, but leaves the remarks and amount text
     * unchanged.
     */
    protected void clear() {
        tvCustomer.setText(null);
        tvCustomerSub.setText(null);
        customerId = 0;
        customerSubId = 0;
        listAdapter.setNewData(null);
        llContent.setVisibility(View.GONE);
    }

    protected abstract void initData();

}
