/*
 * Drives an Android screen for editing one fund-transfer bill: the user picks a date, an outgoing
 * and an incoming account, a department and an agent, enters amounts and remarks, attaches
 * uploads, and saves through the server API. The state is held in billId, billType and the
 * selected ids. A billId of 0 means a blank, unsaved form; any other value is a bill loaded from
 * the server. Loading runs initPage, which fills the form and then calls getBillStatus, whose
 * result goes to initStatusView to toggle editing and the status icons. The toolbar menu moves
 * between bills or runs bill actions, each ending in a reload, while pickers return their ids
 * through onActResultOK.
 */
package com.belralia.oms.ui.szx.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.helper.upload.UploadView;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.FilesVo;
import com.belralia.oms.ui.szx.module.order.vo.BillPageDataVo;
import com.belralia.oms.ui.szx.module.order.vo.OrderMoneyVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderMoneyAct extends BaseAct {

    @BindView(R.id.tv_top_more)
    TextView tvTopMore;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_account_out)
    TextView tvAccountOut;
    @BindView(R.id.ll_account_out)
    LinearLayout llAccountOut;
    @BindView(R.id.tv_account_in)
    TextView tvAccountIn;
    @BindView(R.id.ll_account_in)
    LinearLayout llAccountIn;
    @BindView(R.id.et_amount_out)
    XEditText etAmountOut;
    @BindView(R.id.et_fee)
    XEditText etFee;
    @BindView(R.id.tv_amount_in)
    TextView tvAmountIn;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.ll_department)
    LinearLayout llDepartment;
    @BindView(R.id.tv_agent)
    TextView tvAgent;
    @BindView(R.id.ll_agent)
    LinearLayout llAgent;
    @BindView(R.id.et_remarks)
    XEditText etRemarks;
    @BindView(R.id.uv_view)
    UploadView uv_view;


    @Override
    protected int getContentView() {
        return R.layout.act_order_money;
    }

    @Override
    protected String getTitleStr() {
        return "资金调拨单";
    }

    /**
     * Sets the top-right caption as a side effect before returning the flag value 1.
     */
    @Override
    protected int isShowMoreText() {
        tvTopMore.setText("工具箱");
        return 1;
    }

    @BindView(R.id.iv_status_1)
    ImageView ivStatus1;
    @BindView(R.id.iv_status_2)
    ImageView ivStatus2;
    @BindView(R.id.iv_status_3)
    ImageView ivStatus3;
    @BindView(R.id.iv_status_4)
    ImageView ivStatus4;
    @BindView(R.id.iv_status_5)
    ImageView ivStatus5;
    @BindView(R.id.iv_status_6)
    ImageView ivStatus6;
    @BindView(R.id.iv_status_7)
    ImageView ivStatus7;
    /**
     * Shown only while the last status received has allowEdit equal to 1, so saving is possible
     * only then.
     */
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * 0 means a new, unsaved bill: initPage skips loading, the menu offers only the three
     * navigation entries, and submit asks the server to create rather than update. Set from the
     * intent, from getBill, or cleared by the create-new menu entry.
     */
    private int billId;

    /**
     * Read once from the intent (0 if absent) and passed unchanged to every API call and to the
     * picker screens.
     */
    private int billType;

    /**
     * The extra keys "billId" and "billType" must match the ones read in onCreate; pass billId 0
     * to open an empty form.
     */
    public static void action(int billId, int billType, Context context) {
        Intent intent = new Intent(context, OrderMoneyAct.class);
        intent.putExtra("billId", billId);
        intent.putExtra("billType", billType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before init() and initPage(), because both of them call uv_view.reset().
        uv_view.init(this);
        billId = getIntent().getIntExtra("billId", 0);
        billType = getIntent().getIntExtra("billType", 0);
        // init() first clears the form and sets today's date; initPage() then overwrites it from
        // the server, or returns at once when billId is 0.
        init();
        initPage();
        // Keeps the incoming amount equal to the outgoing amount minus the fee. For example, 100
        // out with a 2.5 fee shows 97.5. The fee field below registers the same calculation, so
        // editing either field updates the result.
        etAmountOut.setOnXTextChangeListener(
                new XEditText.OnXTextChangeListener() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        tvAmountIn.setText(BigDecimalUtils.string2BigDecimal0(etAmountOut.getTrimmedString())
                                .subtract(BigDecimalUtils.string2BigDecimal0(etFee.getTrimmedString())).toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                });
        etFee.setOnXTextChangeListener(
                new XEditText.OnXTextChangeListener() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        tvAmountIn.setText(BigDecimalUtils.string2BigDecimal0(etAmountOut.getTrimmedString())
                                .subtract(BigDecimalUtils.string2BigDecimal0(etFee.getTrimmedString())).toPlainString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                });
    }

    /**
     * Builds the toolbar menu each time it opens. The five bill actions are added only when a bill
     * is loaded, because they all act on the current billId. Clicks are dispatched by label text,
     * not by position, so the list order can change freely.
     */
    private void tools() {
        final List<String> tools = new ArrayList<>();
        tools.add("新建");
        tools.add("前单");
        tools.add("后单");
        if (billId != 0) {
            tools.add("审核");
            tools.add("反审核");
            tools.add("作废");
            tools.add("复用");
            tools.add("删除");
        }

        ViewHelper.showMenuDialog(tools, mActivity, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String s = tools.get(position);
                if ("新建".equals(s)) {
                    // billId is cleared before init() so that the next submit creates a new bill
                    // instead of overwriting the one just shown.
                    billId = 0;
                    init();
                } else if ("前单".equals(s)) {
                    // -1 asks for the previous bill and 1 for the next, relative to the current
                    // billId.
                    getBill(-1);
                } else if ("后单".equals(s)) {
                    getBill(1);
                } else if ("作废".equals(s)) {
                    // Action codes 1 to 5 are sent for the labels in the order they are tested
                    // here; handleBill passes the code straight to the server.
                    handleBill(1);
                } else if ("复用".equals(s)) {
                    handleBill(2);
                } else if ("删除".equals(s)) {
                    handleBill(3);
                } else if ("审核".equals(s)) {
                    handleBill(4);
                } else if ("反审核".equals(s)) {
                    handleBill(5);
                }
            }
        });
    }


    /**
     * Asks the server for the neighbouring bill id in the given direction and loads it. If the
     * server answers 0, initPage returns without a request, so the form still shows the previous
     * bill while billId is now 0.
     */
    private void getBill(int direction) {
        OkHttpHelper.request(Api.getBillId(direction, billId, billType), new NetCallBack<ResponseVo<Integer>>() {
            @Override
            public void doSuccess(ResponseVo<Integer> vo) {
                billId = vo.getData();
                initPage();
            }
        });
    }

    /**
     * Each flag equal to 1 shows its icon, and any other value hides it. allowEdit also shows or
     * hides both the submit button and the upload view.
     */
    private void initStatusView(BillPageDataVo.Status data) {
        allowEdit = data.getFAllowEdit();
        tvSubmit.setVisibility(allowEdit == 1 ? View.VISIBLE : View.GONE);
        uv_view.setVisibility(allowEdit == 1 ? View.VISIBLE : View.GONE);
        ivStatus1.setVisibility(data.getFCheck1() == 1 ? View.VISIBLE : View.GONE);
        ivStatus2.setVisibility(data.getFCheck2() == 1 ? View.VISIBLE : View.GONE);
        ivStatus3.setVisibility(data.getFDel() == 1 ? View.VISIBLE : View.GONE);
        ivStatus4.setVisibility(data.getFSettle() == 1 ? View.VISIBLE : View.GONE);
        ivStatus5.setVisibility(data.getFRk() == 1 ? View.VISIBLE : View.GONE);
        ivStatus6.setVisibility(data.getFCk() == 1 ? View.VISIBLE : View.GONE);
        ivStatus7.setVisibility(data.getFPrint() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends the action code for the current bill, applies the status returned at once, then
     * reloads the page. That reload fetches the status a second time through getBillStatus.
     */
    private void handleBill(int type) {
        OkHttpHelper.request(Api.handleBill(billId, billType, type), new NetCallBack<ResponseVo<BillPageDataVo.Status>>() {
            @Override
            public void doSuccess(ResponseVo<BillPageDataVo.Status> vo) {
                initStatusView(vo.getData());
                initPage();
            }
        });
    }

    /**
     * 页面初始化
     */
    private void initPage() {
        // A new bill has nothing to load, so the cleared form from init() stays as it is.
        if (billId == 0) return;
        OkHttpHelper.request(Api.getCnDbd(billType, billId), new NetCallBack<ResponseVo<OrderMoneyVo.PageData>>() {
            @Override
            public void doSuccess(ResponseVo<OrderMoneyVo.PageData> vo) {
                // The ids are stored so that a later submit sends them even if the user never
                // reopens a picker.
                accountInId = vo.getData().getFInAcctID();
                accountOutId = vo.getData().getFOutAcctID();
                departmentId = vo.getData().getFDeptID();
                agentId = vo.getData().getFJbrID();
                tvDate.setText(vo.getData().getFDate());
                tvAgent.setText(vo.getData().getFJbr());
                tvDepartment.setText(vo.getData().getFDeptName());
                tvAccountIn.setText(vo.getData().getFInAcct());
                tvAccountOut.setText(vo.getData().getFOutAcct());
                etAmountOut.setText(vo.getData().getFOutAmount());
                etFee.setText(vo.getData().getFPoundage());
                etRemarks.setText(vo.getData().getFRemark());
                // Set after both amount fields, so the value that stays shown is the server's
                // incoming amount, even if their change listeners fire while the fields are being
                // filled.
                tvAmountIn.setText(vo.getData().getFInAmount());
                // Drops attachments picked while the previous bill was shown.
                uv_view.reset();
                // The status request starts only after the page data has arrived, so the two calls
                // run in sequence.
                getBillStatus();
            }
        });
    }


    private void getBillStatus() {
        OkHttpHelper.request(Api.cnBillEditStatus(billType,billId), new NetCallBack<ResponseVo<BillPageDataVo.Status>>() {
            @Override
            public void doSuccess(ResponseVo<BillPageDataVo.Status> vo) {
                initStatusView(vo.getData());
            }
        });
    }

    /**
     * 0 means nothing has been picked yet. Submit rejects 0 for either account, but sends the
     * department and agent ids even when they are 0.
     */
    private int accountInId, accountOutId, departmentId, agentId;
    private int allowEdit;

    /**
     * The ids listed here are the seven views the binding class attaches click listeners to.
     */
    @OnClick({R.id.ll_date, R.id.ll_account_out, R.id.ll_account_in, R.id.ll_department, R.id.ll_agent, R.id.tv_submit, R.id.tv_top_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_date:
                // The picker opens at the date currently shown and writes back in the same
                // yyyy/MM/dd pattern, which is the text submit sends.
                PickerTimeUtil.initTimePickerView(mActivity, tvDate.getText().toString(), "yyyy/MM/dd",
                        new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                tvDate.setText(TimeUtils.date2DateStr(date, "yyyy/MM/dd"));
                            }
                        }).show();
                break;
            case R.id.ll_account_out:
                // Request codes 1001 to 1004 tell onActResultOK which field to fill. The first
                // argument selects the list, so both account fields use the same value 11.
                FilesAct.action(11, billType, mActivity, 1001);
                break;
            case R.id.ll_account_in:
                FilesAct.action(11, billType, mActivity, 1002);
                break;
            case R.id.ll_department:
                FilesAct.action(14, billType, mActivity, 1003);
                break;
            case R.id.ll_agent:
                FilesAct.action(10, billType, mActivity, 1004);
                break;
            case R.id.tv_submit:
                // Checks run in this order: incoming account, outgoing account, then a non-empty
                // outgoing amount. The fee, department, agent and remarks may be left blank.
                if (accountInId == 0) {
                    toastFail("请选择调入账户");
                    return;
                }
                if (accountOutId == 0) {
                    toastFail("请选择调出账户");
                    return;
                }
                if (TextUtils.isEmpty(etAmountOut.getTrimmedString())) {
                    toastFail("请输入调出金额");
                    return;
                }
                // The incoming amount is read from tvAmountIn, so it is the value computed by the
                // listeners or loaded from the server. billId tells the server whether to update
                // an existing bill or create one.
                OkHttpHelper.request(Api.saveCnDbd(tvDate.getText().toString(), accountOutId, accountInId,
                        BigDecimalUtils.string2BigDecimal0(etAmountOut.getTrimmedString()).toString(),
                        BigDecimalUtils.string2BigDecimal0(tvAmountIn.getText().toString()).toString(),
                        BigDecimalUtils.string2BigDecimal0(etFee.getTrimmedString()).toString(),
                        departmentId, agentId, etRemarks.getTrimmedString(), billId, uv_view.getFileUrlList()), new NetCallBack<ResponseVo>() {
                    @Override
                    public void doSuccess(ResponseVo vo) {
                        // After an update the form is kept. After a create the form is cleared,
                        // and billId stays 0, so the next submit creates yet another bill.
                        if (billId != 0) {
                            toastSuccess("修改成功");
                        } else {
                            toastSuccess("新增成功");
                            init();
                        }
                    }
                });
                break;
            case R.id.tv_top_more:
                tools();
                break;
        }
    }

    /**
     * Resets the picked ids and every input, and sets the date to today. It does not touch billId,
     * allowEdit or the status icons, so callers that start a new bill clear billId themselves.
     */
    private void init() {
        accountInId = 0;
        accountOutId = 0;
        departmentId = 0;
        agentId = 0;
        tvDate.setText(TimeUtils.getTodayDate());
        uv_view.reset();
        tvAgent.setText(null);
        tvDepartment.setText(null);
        tvAccountIn.setText(null);
        tvAccountOut.setText(null);
        etAmountOut.setText(null);
        etFee.setText(null);
        etRemarks.setText(null);
        tvAmountIn.setText(null);
    }

    /**
     * Each request code matches a picker opened in onViewClicked; any other code is ignored. The
     * result carries the chosen FilesVo under the key "object", and its name is shown while its
     * item id is stored for submit.
     */
    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        FilesVo filesVo;
        switch (requestCode) {
            case 1001:
                filesVo = (FilesVo) data.getSerializableExtra("object");
                tvAccountOut.setText(filesVo.getFName());
                accountOutId = filesVo.getFItemID();
                break;
            case 1002:
                filesVo = (FilesVo) data.getSerializableExtra("object");
                tvAccountIn.setText(filesVo.getFName());
                accountInId = filesVo.getFItemID();
                break;
            case 1003:
                filesVo = (FilesVo) data.getSerializableExtra("object");
                tvDepartment.setText(filesVo.getFName());
                departmentId = filesVo.getFItemID();
                break;
            case 1004:
                filesVo = (FilesVo) data.getSerializableExtra("object");
                tvAgent.setText(filesVo.getFName());
                agentId = filesVo.getFItemID();
                break;
        }
    }

}
