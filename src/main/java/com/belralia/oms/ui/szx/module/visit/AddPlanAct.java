/*
 * Screen for creating or editing a visit plan. It collects a date, a salesman, a period count, a
 * remark and either a route or a list of customers, then sends them with Api.visitPlanSet. A
 * nonzero plan id from the launching intent makes initPage load the saved plan and refill the
 * form, while zero leaves the form blank. Pickers for salesman, route and customers are started
 * for result with request codes 1001 to 1003, and onActivityResult copies their choices into the
 * views and salemanId. The route checkbox switches between route mode and customer mode, and
 * submit checks only what the current mode needs.
 */
package com.belralia.oms.ui.szx.module.visit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.ui.szx.module.visit.vo.CustomerVo;
import com.belralia.oms.ui.szx.module.visit.vo.VisitPlanDetailsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.XEditText;

import java.math.BigDecimal;
import java.util.List;

/**
 * 拜访计划
 */

public class AddPlanAct extends ListRefreshAct<BaseAdapter<CustomerVo>> {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;
    @BindView(R.id.ll_route)
    LinearLayout llRoute;
    @BindView(R.id.cb_route)
    CheckBox cbRoute;
    @BindView(R.id.tv_salesman)
    TextView tvSalesman;
    @BindView(R.id.iv_add_salesman)
    ImageView ivAddSalesman;
    @BindView(R.id.tv_route)
    TextView tvRoute;
    @BindView(R.id.tv_customer_sum)
    TextView tvCustomerSum;
    @BindView(R.id.iv_add_customer)
    ImageView ivAddCustomer;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.iv_subtraction)
    ImageView ivSubtraction;
    @BindView(R.id.iv_addition)
    ImageView ivAddition;
    @BindView(R.id.et_des)
    XEditText etDes;
    @BindView(R.id.iv_add_route)
    ImageView ivAddRoute;
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;

    /**
     * Id of the chosen salesman. 0 means none has been picked yet and blocks submit; it is set
     * from the loaded plan or from the 1001 picker result.
     */
    private int salemanId;
    /**
     * Plan being edited, taken from the "value" extra. 0 means a new plan, which sets the title,
     * skips loading in initPage and picks the success message.
     */
    private int planId;

    @Override
    protected BaseAdapter<CustomerVo> initAdapter() {
        // Each row shows a customer's name and address; the ll_del child click is handled in
        // onCreate to drop the row.
        return new BaseAdapter<CustomerVo>(R.layout.item_visit_customer_add) {
            @Override
            protected void convert(BaseMyViewHolder holder, CustomerVo vo) {
                holder.setText(R.id.tv_title, vo.getFOrgaName())
                        .setText(R.id.tv_address, vo.getFAddress());
                holder.addOnClickListener(R.id.ll_del);

            }
        };
    }

    /**
     * Joins the FOrgaKey of every listed customer with commas and no trailing comma. Keys 3 and 7
     * give "3,7", and an empty list gives an empty string, which submit treats as no customers
     * chosen.
     */
    private String getSelectCustomerIds() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < listAdapter.getItemCount(); i++) {
            builder.append(listAdapter.getData().get(i).getFOrgaKey());
            if (i != listAdapter.getItemCount() - 1) builder.append(",");
        }
        return builder.toString();
    }


    /**
     * Starts the screen for result. Id 0 opens a new plan and any other id loads that plan; date
     * fills the date field when it is not empty.
     */
    public static void action(int id, String date, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AddPlanAct.class);
        intent.putExtra("value", id);
        intent.putExtra("date", date);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int getContentView() {
        return R.layout.act_visit_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so planId is already set if the base setup calls getTitleStr
        // or initPage.
        planId = getIntent().getIntExtra("value", 0);
        super.onCreate(savedInstanceState);
        tvTopMore.setText("提交");
        String date = getIntent().getStringExtra("date");
        // A missing or empty date falls back to today; for an existing plan, initPage later
        // replaces it with the saved date.
        if (TextUtils.isEmpty(date)) date = TimeUtils.getTodayDate();
        tvDate.setText(date);
        // Starts with an empty customer list so the count label reads zero until the loaded plan
        // or the picker fills it.
        initData(null);
        initPage();
        cbRoute.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means a route plan: the route section is shown and the customer list is
                // hidden, and submit then requires a route instead of customers.
                if (isChecked) {
                    llRoute.setVisibility(View.VISIBLE);
                    llCustomer.setVisibility(View.GONE);
                } else {
                    llCustomer.setVisibility(View.VISIBLE);
                    llRoute.setVisibility(View.GONE);
                }
            }
        });
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_del:
                        // Removing a row also changes the ids that the next customer picker and
                        // submit receive, and the count label is refreshed at once.
                        listAdapter.remove(position);
                        tvCustomerSum.setText(String.format("拜访客户列表（%s个）：", listAdapter.getItemCount()));

                        break;
                }
            }
        });
    }

    @Override
    protected void initPage() {
        if (planId==0)return;
        OkHttpHelper.request(Api.visitPlanGet(planId), new NetCallBack<ResponseVo<VisitPlanDetailsVo>>() {
            @Override
            public void doSuccess(ResponseVo<VisitPlanDetailsVo> vo) {
                tvDate.setText(vo.getData().getFDate());
                tvSalesman.setText(vo.getData().getFEmp());
                salemanId = vo.getData().getFEmpID();
                etAmount.setText(vo.getData().getFPeriods());
                etDes.setText(vo.getData().getFRemark());
                // Plan type 1 is a route plan, the same 1 that submit sends when the box is
                // checked.
                cbRoute.setChecked(vo.getData().getFPlanType() == 1);
                tvRoute.setText(vo.getData().getFRoute());
                // Replaces the customer list with the saved one rather than appending, which also
                // updates the count.
                initData(vo.getData().getFOrgaList());
            }
        });
    }

    @Override
    protected String getTitleStr() {
        return planId == 0 ? "新增计划" : "修改计划";
    }

    @OnClick({R.id.iv_add_customer, R.id.iv_subtraction, R.id.ll_route, R.id.ll_salesman,
            R.id.tv_clear, R.id.iv_addition, R.id.ll_titlev_more})
    public void onViewClicked(View view) {
        // Request codes 1001, 1002 and 1003 are matched in onActivityResult to the salesman, route
        // and customer pickers.
        switch (view.getId()) {
            case R.id.ll_salesman:
                FilesAct.action10("业务", mActivity, 1001);
                break;
            case R.id.ll_route:
                FilesAct.action(56, -1, mActivity, 1002);
                break;
            case R.id.iv_add_customer:
                AddCustomerAct.action(getSelectCustomerIds(), mActivity, 1003);
                break;
            case R.id.tv_clear:
                ViewHelper.showConfirmDialog("是否清空客户列表？", mActivity, new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(TextView view) {
                        // Clearing reuses initData with null, the same reset as at startup, which
                        // also sets the count back to zero.
                        initData(null);
                    }
                });
                break;
            case R.id.iv_addition:
                etAmount.setText(BigDecimalUtils.string2BigDecimal0(etAmount.getText().toString())
                        .add(new BigDecimal(1)).toString());
                break;
            case R.id.iv_subtraction:
                // Steps down by one and clears the field instead of showing zero or a negative
                // value: "3" becomes "2", while "1" gives 0 and leaves the field empty.
                BigDecimal amount = BigDecimalUtils.string2BigDecimal0(etAmount.getText().toString())
                        .subtract(new BigDecimal(1));
                if (amount.compareTo(new BigDecimal(0)) <= 0) {
                    etAmount.setText(null);
                } else {
                    etAmount.setText(amount.toString());
                }
                break;
            case R.id.ll_titlev_more:
                submit();
                break;
        }
    }

    /**
     * Date sent by submit; a subclass can override it to read from another view.
     */
    protected String getDate() {
        return tvDate.getText().toString();
    }


    /**
     * Checks run in the order salesman, route, customers, and the first failure stops with a
     * toast. A route is needed only in route mode, and customers are needed only when the box is
     * unchecked.
     */
    protected void submit() {
        if (salemanId == 0) {
            toastFail("请选择业务员");
            return;
        }
        String route = tvRoute.getText().toString();
        if (TextUtils.isEmpty(route) && cbRoute.isChecked()) {
            toastFail("请选择线路");
            return;
        }
        String customerIds = getSelectCustomerIds();
        if (TextUtils.isEmpty(customerIds) && !cbRoute.isChecked()) {
            toastFail("请选择客户");
            return;
        }
        // The customer ids and the route text are both sent in either mode. The type is 1 for
        // route and 2 for customers, and the period count goes through the same parsing as the
        // plus and minus buttons, cut to an int.
        OkHttpHelper.request(Api.visitPlanSet(planId, getDate(), salemanId, etDes.getTrimmedString(),
                BigDecimalUtils.string2BigDecimal0(etAmount.getText().toString()).intValue(), cbRoute.isChecked() ? 1 : 2,
                customerIds, route)
                , new NetCallBack<ResponseVo>() {
                    @Override
                    public void doSuccess(ResponseVo vo) {
                        toastSuccess(planId == 0 ? "新增成功" : "修改成功");
                        // RESULT_OK tells the caller of action that the plan was saved.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    protected int isShowMoreText() {
        return 1;
    }

    @Override
    protected void initData(List list) {
        super.initData(list);
        // Every list reset and append goes through initData or addData, so refreshing the label
        // here keeps the count in step with the adapter.
        tvCustomerSum.setText(String.format("拜访客户列表（%s个）：", listAdapter.getItemCount()));
    }

    @Override
    protected void addData(List list) {
        super.addData(list);
        tvCustomerSum.setText(String.format("拜访客户列表（%s个）：", listAdapter.getItemCount()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, leave the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    BaseFilesVo salesMan = (BaseFilesVo) data.getSerializableExtra("object");
                    tvSalesman.setText(salesMan.getFName());
                    salemanId = salesMan.getFItemID();
                    break;
                case 1002:
                    BaseFilesVo route = (BaseFilesVo) data.getSerializableExtra("object");
                    // Only the route name is kept, not an id; submit sends this text as the route.
                    tvRoute.setText(route.getFName());
                    break;
                case 1003:
                    List<CustomerVo> list = (List<CustomerVo>) data.getSerializableExtra("list");
                    // Picked customers are appended to the ones already listed, not put in their
                    // place.
                    addData(list);
                    break;
            }
        }
    }


}
