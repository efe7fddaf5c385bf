/*
 * Records one income or expense entry for a customer branch, or edits an existing entry when a row
 * id is passed in. The bill type picks which item catalogue the picker opens and whether income or
 * expense labels are shown. The chosen item is then sent back to the server to get an object class
 * id, which decides whether the count row appears and must be filled. Items are picked in FilesAct
 * under request codes 1001 and 1002, and the results arrive in onActResultOK. Submitting posts
 * every field through Api.detailSet and sends a refresh event. After that the screen either closes
 * or clears the form for another entry.
 */
package com.belralia.oms.ui.szx.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.FilesVo;
import com.belralia.oms.ui.szx.module.order.vo.OrderOtherVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.EventBusUtils;
import com.belralia.oms.ui.szx.view.XEditText;

import java.math.BigDecimal;

public class OrderOtherAddAct extends BaseAct {
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_top_center)
    TextView tvTopCenter;
    @BindView(R.id.tv_income_title)
    TextView tvIncomeTitle;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_amount_title)
    TextView tvAmountTitle;
    @BindView(R.id.et_amount)
    XEditText etAmount;
    @BindView(R.id.et_remarks)
    XEditText etRemarks;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    /**
     * Comes from the intent; only 2329 and 6001 are treated as income, and any other value,
     * including the default 0, gets expense labels.
     */
    private int billType;
    /**
     * Catalogue id for the main item picker, derived from billType in onCreate; it stays 0 for
     * bill types the switch does not list.
     */
    private int filesTypeId;
    /**
     * Zero means no item is chosen; both the count picker and submit refuse to go on while it is
     * 0.
     */
    private int incomeItemId;
    private int countItemId;
    private int customerId;
    private int customerBranchId;
    /**
     * Empty or null means a new entry; otherwise the entry is loaded on create and sent again on
     * submit so the server can update it.
     */
    private String rowId;
    /**
     * Class id the server returns for the chosen item; a value above 0 shows the count row and
     * makes a count selection mandatory.
     */
    private int countFilesTypeId;

    @Override
    protected String getTitleStr() {
        return getIntent().getStringExtra("title");
    }

    /**
     * Starts the screen without waiting for a result; pass a null rowId to create a new entry.
     */
    public static void action(String title, int customerId, int customerBranchId, int billType, String rowId, Context context) {
        Intent intent = new Intent(context, OrderOtherAddAct.class);
        intent.putExtra("title", title);
        intent.putExtra("customerId", customerId);
        intent.putExtra("customerBranchId", customerBranchId);
        intent.putExtra("billType", billType);
        intent.putExtra("rowId", rowId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_order_other_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customerId = getIntent().getIntExtra("customerId", 0);
        customerBranchId = getIntent().getIntExtra("customerBranchId", 0);
        billType = getIntent().getIntExtra("billType", 0);
        rowId = getIntent().getStringExtra("rowId");

        // 按单据类型确定项目档案类型
        switch (billType) {
            // For example, billType 1319 gives filesTypeId 24; a bill type not listed here leaves
            // it at 0, and that 0 is what FilesAct receives.
            case 1319:
                filesTypeId = 24;
                break;
            case 2329:
                filesTypeId = 21;
                break;
            case 6001:
                filesTypeId = 41;
                break;
            case 6002:
                filesTypeId = 43;
                break;
        }

        if (billType == 2329 || billType == 6001) {// 收入
            tvIncomeTitle.setText("收入项目");
            tvIncome.setHint("请选择收入项目");
            tvAmountTitle.setText("收入金额");
            tvTopCenter.setText("收入登记");
        } else {
            tvIncome.setHint("请选择支出项目");
            tvIncomeTitle.setText("支出项目");
            tvAmountTitle.setText("支出金额");
            tvTopCenter.setText("支出登记");
        }

        if (!TextUtils.isEmpty(rowId)) {
            // This button text is also the flag submit checks later to choose between closing and
            // resetting, so the two strings must stay identical.
            tvSubmit.setText("提交并关闭");
            OkHttpHelper.request(Api.detailGet(billType, rowId), new NetCallBack<ResponseVo<OrderOtherVo.Item>>() {
                @Override
                public void doSuccess(ResponseVo<OrderOtherVo.Item> responseVo) {
                    incomeItemId = responseVo.getData().getFItemID();
                    tvIncome.setText(responseVo.getData().getFName());
                    countItemId = responseVo.getData().getFObjectID();
                    tvCount.setText(responseVo.getData().getFObject());
                    etAmount.setText(responseVo.getData().getFAmountTxt());
                    etRemarks.setText(responseVo.getData().getFMemo());
                    // Nested inside the detail callback because the class lookup needs
                    // incomeItemId, which only becomes known here.
                    OkHttpHelper.request(Api.getRefObjectClassID(billType, incomeItemId), new NetCallBack<ResponseVo<Integer>>() {
                        @Override
                        public void doSuccess(ResponseVo<Integer> responseVo) {
                            llCount.setVisibility(responseVo.getData() > 0 ? View.VISIBLE : View.GONE);
                            countFilesTypeId = responseVo.getData();
                        }
                    });
                }
            });
        } else {
            tvSubmit.setText("提交并新增");
        }
    }

    @OnClick({R.id.ll_count, R.id.ll_income, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_income:
                FilesAct.action(filesTypeId, billType, mActivity, 1001);
                break;
            case R.id.ll_count:
                // The count catalogue comes from the item's class lookup, so without an item there
                // is no catalogue to open.
                if (incomeItemId == 0) {
                    toastFail("请先选择" + tvIncomeTitle.getText());
                    return;
                }
                FilesAct.action(countFilesTypeId, billType, mActivity, 1002);
                break;
            case R.id.tv_submit:
                if (incomeItemId == 0) {
                    toastFail("请选择" + tvIncomeTitle.getText());
                    return;
                }
                // A count is only required when the chosen item has a class above 0; with 0 the
                // request is sent with countItemId 0.
                if (countFilesTypeId > 0 && countItemId == 0) {
                    toastFail("请选择核算项目");
                    return;
                }
                if (TextUtils.isEmpty(etAmount.getTrimmedString())) {
                    toastFail("请输入" + tvAmountTitle.getText());
                    return;
                }
                String remarks = etRemarks.getTrimmedString();
                BigDecimal amount = BigDecimalUtils.string2BigDecimal0(etAmount.getTrimmedString());
                OkHttpHelper.request(Api.detailSet(billType, incomeItemId, countItemId, remarks, amount.toString(), rowId, customerId, customerBranchId), new NetCallBack<ResponseVo>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo responseVo) {
                        EventBusUtils.sendRefresh();
                        // With rowId present the label reads "提交并关闭", so edit mode closes after
                        // saving; new-entry mode stays open for the next entry.
                        if ("提交并关闭".equals(tvSubmit.getText())) {
                            finish();
                        } else {
                            EventBusUtils.sendRefresh();
                            toastSuccess("提交成功");
                            // Clearing the ids forces the next submit through validation again
                            // instead of reusing the previous item.
                            incomeItemId = 0;
                            countItemId = 0;
                            tvIncome.setText(null);
                            tvCount.setText(null);
                            etAmount.setText(null);
                            etRemarks.setText(null);
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        switch (requestCode) {
            case 1001:
                // FilesAct returns the chosen record as a serializable extra named "object".
                FilesVo object = (FilesVo) data.getSerializableExtra("object");
                tvIncome.setText(object.getFName());
                incomeItemId = object.getFItemID();
                // A new item invalidates the old count, so the count and its class are cleared
                // before the lookup; until the reply arrives, countFilesTypeId is 0 and no count
                // is demanded.
                tvCount.setText(null);
                countItemId = 0;
                countFilesTypeId = 0;
                OkHttpHelper.request(Api.getRefObjectClassID(billType, incomeItemId), new NetCallBack<ResponseVo<Integer>>() {
                    @Override
                    public void doSuccess(ResponseVo<Integer> responseVo) {
                        llCount.setVisibility(responseVo.getData() > 0 ? View.VISIBLE : View.GONE);
                        countFilesTypeId = responseVo.getData();
                    }
                });

                break;
            case 1002:
                // Only the count changes here; the item and its class lookup stay as they were.
                FilesVo count = (FilesVo) data.getSerializableExtra("object");
                tvCount.setText(count.getFName());
                countItemId = count.getFItemID();
                break;
        }
    }
}
