/*
 * An Android screen for building one bill of four kinds, chosen by the "billType" extra: 1319 and
 * 2329 are bills against a counterparty, and 6001 and 6002 are income and expense registers with
 * no counterparty. initPage loads the bill's detail rows and total from the server for the current
 * billType, customerId and customerSubId. The user changes rows through OrderOtherAddAct and the
 * delete link, picks a counterparty through FilesAct and a branch through CustomerBranchAct, and
 * submits through SubmitOtherAct. The results come back in onActResultOK under request codes 1001,
 * 1002 and 1004. billId, the counterparty ids, allowEdit and isOrderChange are shared by all
 * handlers, and each finished request ends by calling initPage or resetData.
 */
package com.belralia.oms.ui.szx.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.belralia.oms.ui.szx.module.files.vo.FilesVo;
import com.belralia.oms.ui.szx.module.order.vo.BillPageDataVo;
import com.belralia.oms.ui.szx.module.order.vo.OrderOtherVo;
import com.belralia.oms.ui.szx.module.order.vo.PrintVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.yzfutils.eventbus.EventBase;

import java.util.ArrayList;
import java.util.List;
import com.smart.library.view.EmptyLayout;

/**
 * @description: 其他应收单、其他应付单、收入登记、支出登记
 */
public class OrderOtherAct extends ListRefreshAct<BaseAdapter<OrderOtherVo.Item>> {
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
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    @BindView(R.id.tv_top_center)
    TextView tvTopCenter;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_customer_branch)
    TextView tvCustomerBranch;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    /**
     * 1 means editable. Any other value hides the delete links and the submit and clear buttons,
     * and disables the add button and both radio buttons. It is set from server status through
     * setAllowEdit, and resetData sets it back to 1.
     */
    private int allowEdit = 1;//是否可编辑
    /**
     * Set when a row is tapped for delete or edit, or on event 1000. Loading a bill or resetting
     * clears it. isTipBack and the tools menu warnings read it.
     */
    public boolean isOrderChange;//订单是否修改
    @BindView(R.id.rg_content)
    RadioGroup rgContent;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;

    /**
     * 0 means no saved bill is loaded. tools() offers the audit, void, reuse and delete actions
     * only when this is nonzero. getBill replaces it and resetData zeroes it.
     */
    private int billId;
    private int billType;
    /**
     * 0 means no counterparty is chosen. For 1319 and 2329, initPage and the add button refuse to
     * go on while it is 0.
     */
    private int customerId;
    /**
     * Branch id. 0 means none is chosen, which blocks loading only while the branch field is
     * visible.
     */
    private int customerSubId;
    /**
     * Text of the checked radio button. It is used in the picker hint and in error toasts, and
     * stays null until a button is checked.
     */
    private String currentSelect;
    /**
     * 1 when rb_1 is checked and 2 otherwise. It is passed to FilesAct to choose which list the
     * user picks from.
     */
    private int currentSelectFileId;

    /**
     * Only billType is passed, so every launch starts with billId 0 and no counterparty.
     */
    public static void action(int billType, Context mActivity) {
        Intent intent = new Intent(mActivity, OrderOtherAct.class);
        intent.putExtra("billType", billType);
        mActivity.startActivity(intent);
    }

    @Override
    protected BaseAdapter<OrderOtherVo.Item> initAdapter() {
        // Each row shows name, memo and amount. Taps on tv_del and ll_content go to the item child
        // listener set in onCreate. The underlined delete link is visible only while allowEdit is
        // 1.
        return new BaseAdapter<OrderOtherVo.Item>(R.layout.item_order_other) {
            @Override
            protected void convert(BaseMyViewHolder helper, OrderOtherVo.Item item) {
                helper.setText(R.id.tv_title, item.getFName())
                        .setText(R.id.tv_remarks, item.getFMemo())
                        .setText(R.id.tv_amount, item.getFAmount());
                helper.addOnClickListener(R.id.tv_del).addOnClickListener(R.id.ll_content);
                TextViewUtils.setTextViewUnderLine((TextView) helper.getView(R.id.tv_del));
                helper.setVisible(R.id.tv_del, allowEdit == 1);

            }
        };
    }

    @Override
    protected int isShowMoreText() {
        return 1;
    }

    @Override
    protected void initPage() {
        // For the two counterparty bills, nothing is requested until a counterparty is chosen, and
        // also a branch when the branch field is shown. For example, with customerId 5, the branch
        // field visible and customerSubId 0, the method returns early and the list keeps its old
        // contents.
        if (billType == 1319 || billType == 2329) {
            if (customerId == 0) return;
            if (tvCustomerBranch.getVisibility() == View.VISIBLE) {
                if (customerSubId == 0) return;
            }
        }
        // FValue1 is the row list and FValue2 the total text. The footer shows only when rows
        // exist. Once any row exists, the radio buttons stay disabled even when editable, so the
        // counterparty kind cannot change under existing rows. For example, 3 rows give disabled
        // buttons.
        OkHttpHelper.request(Api.shoppingCardGet(billType, customerId, customerSubId), new NetCallBack<ResponseVo<OrderOtherVo.PageData>>() {
            @Override
            public void doSuccess(ResponseVo<OrderOtherVo.PageData> response) {
                initData(response.getData().getFValue1());
                llFoot.setVisibility(response.getData().getFValue1().size() > 0 ? View.VISIBLE : View.GONE);
                tvAmount.setText(response.getData().getFValue2());
                rb1.setEnabled(allowEdit == 1 && response.getData().getFValue1().size() == 0);
                rb2.setEnabled(allowEdit == 1 && response.getData().getFValue1().size() == 0);
            }
        });
    }


    @Override
    protected int getContentView() {
        return R.layout.act_order_other;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextViewUtils.setTextViewUnderLine(tvCustomer);
        TextViewUtils.setTextViewUnderLine(tvCustomerBranch);
        // An empty list shows the no-data style of the empty layout.
        elView.setErrorType(EmptyLayout.NODATA);
        tvTopMore.setText("工具箱");
        // The default is 0, which matches no case below. In that case no radio button is checked,
        // and currentSelect stays null.
        billType = getIntent().getIntExtra("billType", 0);
        // The listener is attached before the setChecked calls below, so checking the default
        // button runs it and fills currentSelect, currentSelectFileId and the hint.
        rgContent.setOnCheckedChangeListener(getRgListener());
        switch (billType) {
            case 1319://其它应付单
                tvTopCenter.setText("其他应付单");
                tvDetails.setText("应付明细：");
                rb1.setText("客户");
                rb2.setText("供应商");
                rb2.setChecked(true);
                break;
            case 2329://其它应收单
                tvTopCenter.setText("其他应收单");
                tvDetails.setText("应收明细：");
                rb1.setText("客户");
                rb2.setText("供应商");
                rb1.setChecked(true);

                break;
            case 6001://收入登记
                tvTopCenter.setText("收入登记");
                // Income and expense registers hide the counterparty row. The add button skips the
                // counterparty check for these two types.
                llCustomer.setVisibility(View.GONE);
                tvDetails.setText("收入明细：");
                rb1.setText("收入类");
                rb2.setText("现金类");
                rb1.setChecked(true);

                break;
            case 6002://支出登记
                tvTopCenter.setText("支出登记");
                llCustomer.setVisibility(View.GONE);
                tvDetails.setText("支出明细：");
                rb1.setText("费用类");
                rb2.setText("现金类");
                rb1.setChecked(true);

                break;
            default:
                break;
        }

        // Row taps are ignored unless the bill is editable. Delete asks for confirmation, removes
        // the row on the server by its row id, and reloads. Tapping the row body opens
        // OrderOtherAddAct with that row id for editing.
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderOtherVo.Item item = listAdapter.getItem(position);
            if (allowEdit != 1) return;
            switch (view.getId()) {
                case R.id.tv_del:
                    isOrderChange = true;
                    ViewHelper.showConfirmDialog("是否删除？", mActivity, new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void confirm(TextView view) {
                            OkHttpHelper.request(Api.shoppingCarDel(billType, item.getFRowID()), new NetCallBack<ResponseVo>() {
                                @Override
                                public void doSuccess(ResponseVo response) {
                                    initPage();
                                }
                            });
                        }
                    });
                    break;
                case R.id.ll_content:
                    isOrderChange = true;
                    OrderOtherAddAct.action(tvTopCenter.getText().toString(), customerId, customerSubId, billType, item.getFRowID(), mActivity);
                    break;

                default:
                    break;
            }
        });

    }

    /**
     * Any change of the checked button clears the counterparty and branch and hides the branch
     * field. It reads getCheckedRadioButtonId instead of checkedId. The default branch covers rb_2
     * and also the case where no button is checked.
     */
    private RadioGroup.OnCheckedChangeListener getRgListener() {
        return new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                customerId = 0;
                customerSubId = 0;
                tvCustomer.setText(null);
                tvCustomerBranch.setText(null);
                tvCustomerBranch.setVisibility(View.GONE);
                switch (rgContent.getCheckedRadioButtonId()) {
                    case R.id.rb_1:
                        currentSelect = rb1.getText().toString();
                        currentSelectFileId = 1;
                        break;
                    default:
                        currentSelect = rb2.getText().toString();
                        currentSelectFileId = 2;
                        break;
                }
                tvCustomer.setHint("请选择" + currentSelect);
            }
        };
    }

    /**
     * Two chained requests. The first asks the server for a bill id relative to the current
     * billId; tools() passes -1 for the previous bill and 1 for the next. The second loads that
     * bill, fills the counterparty, status and radio selection, and then reloads the rows.
     */
    private void getBill(int type) {
        OkHttpHelper.request(Api.getBillId(type, billId, billType), new NetCallBack<ResponseVo<Integer>>() {
            @Override
            public void doSuccess(ResponseVo<Integer> response) {
                billId = response.getData().intValue();
                OkHttpHelper.request(Api.getBill(customerId, billId, billType, 0), new NetCallBack<ResponseVo<BillPageDataVo>>() {
                    @Override
                    public void doSuccess(ResponseVo<BillPageDataVo> response) {
                        isOrderChange = false;
                        BillPageDataVo vo = response.getData();
                        tvCustomer.setText(vo.getFOrgaText());
                        customerId = vo.getFOrgaID();
                        TextViewUtils.setText(tvCustomerBranch, vo.getFOrgaBranchText());
                        customerSubId = vo.getFOrgaBranchID();
                        initStatusView(response.getData().getFBillStatus());
                        // The listener is detached while the buttons are set in code. Otherwise
                        // its reset would wipe the counterparty just loaded from the bill. It is
                        // reattached afterwards.
                        rgContent.setOnCheckedChangeListener(null);
                        // FStockID 0 or 2 selects rb_2 and 1 selects rb_1. Any other value leaves
                        // the current selection unchanged.
                        if (response.getData().getFStockID() == 0 || response.getData().getFStockID() == 2) {
                            rb1.setChecked(false);
                            rb2.setChecked(true);
                        } else if (response.getData().getFStockID() == 1) {
                            rb1.setChecked(true);
                            rb2.setChecked(false);

                        }
                        rgContent.setOnCheckedChangeListener(getRgListener());
                        initPage();
                    }
                });
            }
        });
    }


    /**
     * Applies one edit flag to the buttons. initPage applies the radio buttons' row-count rule
     * again later.
     */
    private void setAllowEdit(int allowEdit) {
        this.allowEdit = allowEdit;
        tvSubmit.setVisibility(allowEdit == 1 ? View.VISIBLE : View.GONE);
        tvClear.setVisibility(allowEdit == 1 ? View.VISIBLE : View.GONE);
        ivAdd.setEnabled(allowEdit == 1);
        rb1.setEnabled(allowEdit == 1);
        rb2.setEnabled(allowEdit == 1);
    }

    /**
     * Each server flag equal to 1 shows its status icon, and any other value hides it. The edit
     * permission is applied first.
     */
    private void initStatusView(BillPageDataVo.Status status) {
        setAllowEdit(status.getFAllowEdit());
        ivStatus1.setVisibility(status.getFCheck1() == 1 ? View.VISIBLE : View.GONE);
        ivStatus2.setVisibility(status.getFCheck2() == 1 ? View.VISIBLE : View.GONE);
        ivStatus3.setVisibility(status.getFDel() == 1 ? View.VISIBLE : View.GONE);
        ivStatus4.setVisibility(status.getFSettle() == 1 ? View.VISIBLE : View.GONE);
        ivStatus5.setVisibility(status.getFRk() == 1 ? View.VISIBLE : View.GONE);
        ivStatus6.setVisibility(status.getFCk() == 1 ? View.VISIBLE : View.GONE);
        ivStatus7.setVisibility(status.getFPrint() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * The type codes come from tools(): 1 void, 2 reuse, 3 delete, 4 audit, 5 unaudit. On success
     * the returned status is shown, then resetData hides the icons again, zeroes billId and
     * restores editing, leaving a blank bill on screen.
     */
    private void handleBill(int type) {
        OkHttpHelper.request(Api.handleBill(billId, billType, type), new NetCallBack<ResponseVo<BillPageDataVo.Status>>() {
            @Override
            public void doSuccess(ResponseVo<BillPageDataVo.Status> response) {
                initStatusView(response.getData());
                resetData();
            }
        });
    }

    @Override
    public void onDestroy() {
        clear();
        super.onDestroy();
    }

    @Override
    protected boolean isTipBack() {
        return isOrderChange && allowEdit == 1;
    }

    @OnClick({R.id.tv_top_more, R.id.tv_customer, R.id.tv_customer_branch, R.id.iv_add, R.id.tv_submit, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_more:
                tools();
                break;
            case R.id.tv_customer:
                // The counterparty cannot change while the list holds rows. The result returns
                // under request code 1001.
                if (listAdapter.getData().size() > 0) {
                    toastFail("已有数据，不可更换" + currentSelect);
                    return;
                }
                FilesAct.action(currentSelectFileId, billType, mActivity, 1001);
                break;
            case R.id.tv_customer_branch:
                // The same rule applies to the branch. The result returns under request code 1002.
                if (listAdapter.getData().size() > 0) {
                    toastFail("已有数据，不可更换客户分支！");
                    return;
                }
                CustomerBranchAct.action(customerId, mActivity, 1002);
                break;
            case R.id.iv_add:
                // Every type except the two registers needs a counterparty, and a branch when its
                // field is shown. That includes billType 0.
                if (billType != 6001 && billType != 6002) {
                    if (customerId == 0) {
                        toastFail("请选择" + currentSelect);
                        return;
                    }
                    if (tvCustomerBranch.getVisibility() == View.VISIBLE) {
                        if (customerSubId == 0) {
                            toastFail("请选择客户分支");
                            return;
                        }
                    }
                }
                // The empty row id opens the add screen for a new row rather than an existing one.
                OrderOtherAddAct.action(tvTopCenter.getText().toString(), customerId, customerSubId, billType, "", mActivity);

                break;
            case R.id.tv_submit:
                // rb_1 gives 1. Otherwise the counterparty bills give 2 and the registers give 0.
                // For example, an expense register with rb_2 checked submits finalType 0.
                int finalType;
                switch (rgContent.getCheckedRadioButtonId()) {
                    case R.id.rb_1:
                        finalType = 1;
                        break;
                    default:
                        finalType = (billType == 2329 || billType == 1319) ? 2 : 0;
                        break;
                }
                // FValue1 "1" shows a message with only a confirm choice, then reloads without
                // submitting. "2" lets the user either go on to submit or cancel and reload. Any
                // other value submits at once. The submit result arrives as request code 1004.
                OkHttpHelper.request(Api.saveBillCheck(customerId, customerSubId, billType, billId), new NetCallBack<ResponseVo<ValueVo>>() {
                    @Override
                    public void doSuccess(ResponseVo<ValueVo> response) {
                        if ("1".equals(response.getData().getFValue1())) {
                            ViewHelper.showConfirmDialog(response.getData().getFValue2(), false, mActivity, new ViewHelper.SimpleConfirmListener() {
                                @Override
                                public void confirm(TextView view) {
                                    initPage();
                                }
                            });
                        } else if ("2".equals(response.getData().getFValue1())) {//判断是否需要提示
                            ViewHelper.showConfirmDialog(response.getData().getFValue2(), mActivity, new ViewHelper.SimpleConfirmListener() {
                                @Override
                                public void confirm(TextView view1) {
                                    SubmitOtherAct.action(billId, billType, customerId, customerSubId, finalType, new ArrayList<>(), mActivity, 1004);
                                }

                                @Override
                                public void cancel(TextView view) {
                                    initPage();
                                }
                            });
                        } else {
                            SubmitOtherAct.action(billId, billType, customerId, customerSubId, finalType, new ArrayList<>(), mActivity, 1004);
                        }
                    }
                });

                break;
            case R.id.tv_clear:
                // Clearing runs only after confirmation, through the same server request used on
                // destroy.
                ViewHelper.showConfirmDialog("是否清空？", mActivity, new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(TextView view) {
                        clear();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * The menu always holds the three navigation entries and adds the five bill actions only when
     * billId is nonzero. A tap is matched by the entry's text, because positions shift between the
     * two menu sizes.
     */
    private void tools() {
        List<String> tools = new ArrayList<>();
        tools.add("新建");
        tools.add("前单");
        tools.add("后单");
        if (0 != billId) {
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
                    // Confirming starts a blank bill by clearing the server rows and local state.
                    ViewHelper.showWarnDialog(isOrderChange, "数据未保存，是否现在新建？", mActivity, new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void confirm(TextView view) {
                            clear();
                        }
                    });
                } else if ("前单".equals(s)) {
                    ViewHelper.showWarnDialog(isOrderChange, "当前数据未保存，是否继续？", mActivity, new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void confirm(TextView view) {
                            getBill(-1);
                        }
                    });
                } else if ("后单".equals(s)) {
                    ViewHelper.showWarnDialog(isOrderChange, "当前数据未保存，是否继续？", mActivity, new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void confirm(TextView view) {
                            getBill(1);
                        }
                    });
                } else if ("作废".equals(s)) {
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
     * Sends shoppingCarDel with an empty row id rather than a row's id. On success it resets the
     * local list and status. The counterparty and branch selection are left as they are.
     */
    private void clear() {
        OkHttpHelper.request(Api.shoppingCarDel(billType, ""), new NetCallBack<ResponseVo>() {
            @Override
            public void doSuccess(ResponseVo response) {
                resetData();
            }
        });
    }

    /**
     * Returns the screen to a new, editable bill with no rows, no status icons and billId 0. It
     * does not touch the counterparty fields.
     */
    private void resetData() {
        ivStatus1.setVisibility(View.GONE);
        ivStatus2.setVisibility(View.GONE);
        ivStatus3.setVisibility(View.GONE);
        ivStatus4.setVisibility(View.GONE);
        ivStatus5.setVisibility(View.GONE);
        ivStatus6.setVisibility(View.GONE);
        ivStatus7.setVisibility(View.GONE);
        billId = 0;
        isOrderChange = false;
        setAllowEdit(1);
        initData(null);
        llFoot.setVisibility(View.GONE);
        tvAmount.setText(null);
    }


    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        switch (requestCode) {
            // Picking a counterparty clears the branch and asks the server whether this
            // counterparty has branches ("0" hides the field). initPage runs only after that
            // reply, because initPage's early return depends on whether the branch field is
            // visible.
            case 1001://选择客户或供应商
                FilesVo vo = (FilesVo) data.getSerializableExtra("object");
                tvCustomer.setText(vo.getFName());
                customerId = vo.getFItemID();
                tvCustomerBranch.setText(null);
                customerSubId = 0;
                OkHttpHelper.request(Api.getOrgaInfo(customerId, billType), new NetCallBack<ResponseVo<ValueVo>>() {
                    @Override
                    public void doSuccess(ResponseVo<ValueVo> response) {
                        tvCustomerBranch.setVisibility("0".equals(response.getData().getFValue1()) ? View.GONE : View.VISIBLE);
                        initPage();
                    }
                });
                break;
            case 1002://客户分支
                ValueVo classVo = data.getParcelableExtra("object");
                tvCustomerBranch.setText(classVo.getFValue2());
                // The branch id arrives as text in FValue1 and is parsed with Integer.parseInt,
                // which throws NumberFormatException on non-numeric text.
                customerSubId = Integer.parseInt(classVo.getFValue1());
                initPage();
                break;
            case 1004:
                PrintVo printVo = (PrintVo) data.getSerializableExtra("PrintVo");
                // An FInterID of -1 leaves the screen as it was. Any other value counts as a
                // successful submit and resets everything, the counterparty included, to a blank
                // bill.
                if (printVo.getFInterID() != -1) {
                    toastSuccess("提交成功！");
                    customerId = 0;
                    customerSubId = 0;
                    tvCustomer.setText(null);
                    tvCustomerBranch.setText(null);
                    tvCustomerBranch.setVisibility(View.GONE);
                    resetData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected String getTitleStr() {
        return "";
    }

    /**
     * EventBus callback. Code 1000 marks the bill changed and reloads the rows. It falls through
     * into default, which only breaks.
     */
    public void onEventMainThread(EventBase base) {
        switch (base.getCode()) {
            case 1000:
                isOrderChange = true;
                initPage();
            default:
                break;
        }
    }
}
