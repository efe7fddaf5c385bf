/*
 * Runs the item list of one delivery order, or of several merged orders, through a "备货" or "验货"
 * pass, using the order's bill key from the server for every request. The static action picks the
 * screen and submit mode and packs the extras, which initParam reads back. The start button posts
 * a start request, which stores the bill key and moves the order to status 1. Scans and taps then
 * submit single rows or open edit screens, and their results come back through onActResultOK to
 * refresh one row or the whole page. Ending goes to a submit screen or a dialog that closes the
 * bill, and the shared isHandle flag makes leaving the screen report RESULT_OK with that bill key.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.helper.upload.UploadImgView;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.module.distribution.StaffAddAct;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.distribution.transfer.DistributionTransferEntryAct;
import com.belralia.oms.ui.szx.module.print.PrintBluetoothAct;
import com.belralia.oms.ui.szx.module.visit.vo.CustomerVo;
import com.belralia.oms.ui.szx.module.wms.WmsGoodsStockAreaPlaceAct;
import com.belralia.oms.ui.szx.module.wms.vo.WmsGoodsStockVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.utils.ResUtils;
import com.belralia.oms.ui.szx.utils.ScreenUtils;
import com.belralia.oms.ui.szx.utils.SoundUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.XEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 备货验货
 */
public class DistributionEntryBhYhAct<T extends WmsVo.Goods> extends DistributionEntryAct<T> {

    /**
     * Supplied by the caller; while the order is in status 0 and this is false, initStartButton
     * disables the start button and toasts canNotStartErrorMsg.
     */
    private boolean canStart;//BOS是否可以开始
    private String canNotStartErrorMsg;//BOS不可以开始的提示
    /**
     * Set in initParam; endFinish opens Bluetooth printing only when this is true and the caller
     * also allows printing.
     */
    private boolean canPrint;
    /**
     * Holds the worker label of the end dialog currently built, so the 1012 result in
     * onActResultOK can write the chosen names into it; stays null until end() has built a dialog.
     */
    private TextView diaTvWorkers;
    /**
     * Set to true once the server state has changed (start, a row submit, an edit result, the
     * end); onBack and endFinish then return RESULT_OK with the bill key so the caller can reload.
     */
    protected boolean isHandle;
    /**
     * Checked last in checkStatus; while true, taps and list edits are refused with a "must scan"
     * toast.
     */
    protected boolean isMustScan;
    /**
     * Tool menu entries whose positions 0 and 1 are matched by index in onViewClicked, so their
     * order must stay as built in initParam.
     */
    private List<String> menuList;
    /**
     * When 1, end() hands off to DistributionSubmitAct instead of showing the end dialog; read
     * from the intent extra written by action.
     */
    private int submitType;

    /**
     * @param isDb       - 是否是调拨
     */
    public static void action(int type, boolean canStart, String canNotStartErrorMsg, String fQtyType, WmsVo.Order order, List<WmsVo.Order> selectList,
                              DistributionVo.Config config, boolean isDb, Activity mActivity, int requestCode) {
        // Computed here rather than in the screen so the caller's config decides it; for a
        // transfer (isDb) it stays 0 because the transfer screen is opened instead.
        int submitType = 0;//备货默认是不合单提交
        if (!isDb) {
            //单个备货或合单备货时判断存放位置是否开启，开启直接下一步，否则用弹框代替
            boolean isHeJiaShowPlace = type == 2 && config.getWqDeliveryPlaceManager() == 1;//合单备货需要下一步填写信息
            boolean isBeiHuoShowPlace = type == 1 && config.getWqDeliveryPlaceManager() == 1 && "备货".equals(config.getConfigStr("WqDeliveryFlow"));//备货需要下一步填写信息
            if (isHeJiaShowPlace || isBeiHuoShowPlace) {
                submitType = 1;
            }
        }

        Intent intent = null;
        // Both screens receive the same extra keys, so a transfer launch goes through the same key
        // names that initParam reads.
        if (isDb) {
            intent = new Intent(mActivity, DistributionTransferEntryAct.class);
        } else {
            intent = new Intent(mActivity, DistributionEntryBhYhAct.class);
        }
        intent.putExtra("type", type);
        intent.putExtra("config", config);
        intent.putExtra("submitType", submitType);
        intent.putExtra("canStart", canStart);
        intent.putExtra("canNotStartErrorMsg", canNotStartErrorMsg);
        intent.putExtra("FQtyType", fQtyType);
        intent.putExtra("isDb", isDb);
        intent.putExtra("order", order);
        // The cast is needed to pick putExtra's Serializable overload; the list object passed in
        // must itself be serializable for the extra to be stored.
        intent.putExtra("selectList", (Serializable) selectList);
        mActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initParam() {
        // Runs first, because the lines below read config, order and getType().
        super.initParam();
        // This mode string decides the branch in scan(): "定位物料", "勾选物料", "进入数量页" and "进入数量页连扫"
        // each lead to different handling.
        scanAndSetQty = config.getScanAndSetQty(getType());
        UserModel.getUser().getPara("WqCkBhGetGoodsStyle").contains("扫码");//强制扫码验货入库，不可手动输入
        // checkStatus reads this flag, so setting it true here would block every tap edit on this
        // screen.
        isMustScan = false;

        // Defaults to 0 when the screen is launched without the extra, which gives the end-dialog
        // path.
        submitType = getIntent().getIntExtra("submitType", 0);
        // Example: printing is enabled only when the show-print config for this type is 1 and the
        // order's trantype is 2221.
        canPrint = config.getFshowPrint(getType()) == 1 && order.getFTrantype() == 2221;
        // Defaults to true, so a launch without this extra leaves the start button enabled.
        canStart = getIntent().getBooleanExtra("canStart", true);
        canNotStartErrorMsg = getIntent().getStringExtra("canNotStartErrorMsg");


        // Positions matter: onViewClicked maps item 0 to scanning and item 1 to the summary
        // screen.
        menuList = new ArrayList<>();
        menuList.add("扫描");
        menuList.add("汇总");
    }

    @Override
    protected CharSequence getTitleStr() {
        // Example: for bill "X" opened as a merged selection of 3 orders, the title becomes
        // "X（共3单）" with the organisation name as subtitle.
        String title = order.getFBillNo();
        if(order.isCheck()){
            title+= "（共"+selectList.size()+"单）";
        }
        return getTitleSubStr(title, order.getFOrgaName());
    }


    /**
     * Gives the order ids sent with the start request: the joined ids of every selected order when
     * the order is a merged one, otherwise this order's FId as text.
     */
    protected String getIds(){
        if(order.isCheck()){
            return ListUtils.list2String(selectList, new ListUtils.CallBack<WmsVo.Order>() {
                @Override
                public Object getValue(WmsVo.Order bean) {
                    return bean.getFId();
                }
            });
        }else{
            return order.getFId()+"";
        }
    }

    @Override
    protected int isShowMoreImg() {
        // The same trantype-2221-and-type-1 test is used in onViewClicked, so the icon label and
        // the click action stay matched only while both conditions agree.
        if (order.getFTrantype() == 2221 && getType() == 1) {
            setShowMoreImg("打印");
        } else {
            setShowMoreImg("扫描");
        }
        return 1;
    }

    @Override
    protected int isShowMoreText() {
        // Mirrors the condition in onViewClicked for tv_top_more: the text opens the tool menu in
        // that case and the summary screen otherwise.
        if (order.getFTrantype() == 2221 && getType() == 1) {
            setShowMoreText("工具");
        } else {
            setShowMoreText("汇总");
        }
        return 1;
    }


    @Override
    protected ScanUtils.CallBack getCallBack() {
        // Hardware scanner results enter the same scan() path as camera results delivered under
        // request code 1222.
        return new ScanUtils.CallBack() {
            @Override
            public void success(String value) {
                scan(value);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_top_more, R.id.tv_top_more, R.id.tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_more: {
                // Same condition as isShowMoreImg: the print screen for that case, otherwise the
                // camera scanner.
                if (order.getFTrantype() == 2221 && getType() == 1) {
                    PrintBluetoothBhAct.action(order.getFStockAreaIDOrStockId(), order.getFbhKey(), mActivity);
                } else {
                    // The decoded value comes back in onActResultOK under 1222 and is passed to
                    // scan().
                    MipcaActivityCapture.action(mActivity, 1222);
                }
                break;
            }
            case R.id.tv_top_more: {
                if (order.getFTrantype() == 2221 && getType() == 1) {
                    // Positions here follow menuList: 0 opens the camera scanner, 1 opens the
                    // summary for this bill key and its bill ids.
                    ViewHelper.showMenuDialog(menuList, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (position) {
                                case 0:
                                    MipcaActivityCapture.action(mActivity, 1222);
                                    break;
                                case 1:
                                    DistributionEntrySumAct.action(order.getFbhKey(), getBillIds(), getType(), order.getFStockAreaIDOrStockId(), order.getFTrantype(),mActivity);
                                    break;
                            }
                        }
                    });
                } else {
                    DistributionEntrySumAct.action(order.getFbhKey(), getBillIds(), getType(), order.getFStockAreaIDOrStockId(), order.getFTrantype(),mActivity);
                }


                break;
            }
            case R.id.tv_start:
                // Status 0 asks for confirmation and then starts; status 1 tries to end; any other
                // status does nothing on tap.
                if (order.getFStatusValue() == 0) {
                    ViewHelper.showConfirmDialog("是否开始" + getTypeStr(), mActivity, new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void confirm(TextView textView) {
                            start();
                        }
                    });
                } else if (order.getFStatusValue() == 1) {
                    // A row in status 1 means a shortage ("数量不足" in hintEnd), so ending goes
                    // through hintEnd instead of straight to end().
                    boolean canEnd = true;
                    for (int i = 0; i < list.size(); i++) {
                        WmsVo.Goods goods = list.get(i);
                        if (goods.getFStatus() == 1) {
                            canEnd = false;
                            break;
                        }
                    }
                    //是否有缺货
                    if (canEnd) {
                        end();
                    } else {
                        hintEnd();
                    }
                }
                break;
        }
    }


    /**
     * Sets the start button's text and enabled state from the order status; it is called after
     * start, after page data loads and after every row refresh, so button state follows the rows.
     */
    protected void initStartButton() {
        if (order.getFStatusValue() == 0) {
            tvStart.setText("开始");
            tvStart.setEnabled(canStart);
            if (!canStart) {
                // The toast is shown on every call while the order is unstarted and starting is
                // not allowed, so it can repeat after each refresh.
                toastFail(canNotStartErrorMsg);
            }
        } else if (order.getFStatusValue() == 1) {
            tvStart.setText("结束");
            tvStart.setEnabled(true);
            // Example: rows in statuses 2,1,0 disable "结束"; rows in 2,1,2 enable it, and tapping
            // it then leads to hintEnd because of the row in status 1.
            for (int i = 0; i < list.size(); i++) {
                WmsVo.Goods goods = list.get(i);
                if (goods.getFStatus() == 0) {
                    tvStart.setEnabled(false);
                    break;
                }
            }
        } else {
            tvStart.setText("已结束");
            tvStart.setEnabled(false);
        }
        // FDisEdit 1 hides the button whatever its text, matching checkStatus, which also refuses
        // edits in that case.
        tvStart.setVisibility(order.getFDisEdit() == 1 ? View.GONE : View.VISIBLE);

    }

    protected String getStartUrl() {
        // Includes getIds() so that a merged start covers every selected order in one request.
        return Api.bhyhStart(getType(), order.getFInterID(), order.getFTrantype(), getIds());
    }

    protected void start() {
        OkHttpHelper.request(getStartUrl(), new NetCallBack<ResponseVo<DistributionVo.Start>>(mActivity) {

            @Override
            public void doSuccess(ResponseVo<DistributionVo.Start> response) {
                DistributionVo.Start start = response.getData();
                // A non-empty getokbill list means the start was refused; the message is shown and
                // the local order state is left unchanged.
                if (start.getGetokbill() != null && start.getGetokbill().size() > 0) {
                    ViewHelper.showMsgDialog(start.getGeterrtxt(), mActivity);
                    return;
                }

                isHandle = true;

                // The bill key returned here is what detail, submit, memo and close requests use
                // later, so those only work after a successful start.
                order.setFbhKey(start.getBhkey());
                order.setFStatusValue(1);
                // The adapter is told about status 1 so that rows render in their in-progress
                // state before the page reloads.
                listAdapter.setOrderStatus(1);
                initStartButton();

                //按照接口返回的单据号分开显示
                if (start.getOrgano() != null && start.getOrgano().size() > 0) {
                    // Copies the server's per-group numbers onto rows: the map key is compared
                    // with the organisation id when wmsBhYhMergeOrga is 1, otherwise with the
                    // row's bill id. Example: map {5:"A"} in merge mode gives "A" to every row
                    // whose FOrgaId is 5.
                    for (WmsVo.Goods goods : list) {
                        for (Map.Entry<Integer, String> entry : start.getOrgano().entrySet()) {
                            int orgaId = entry.getKey();
                            String no = entry.getValue();

                            if (config.getConfig("wmsBhYhMergeOrga") == 1) {
                                if (goods.getFOrgaId() == orgaId) {
                                    goods.setFbhyhNo(no);
                                }
                            } else {
                                if (goods.getFInterID() == orgaId) {
                                    goods.setFbhyhNo(no);
                                }
                            }
                        }
                    }
                }

                // Reloads the page so the rows reflect the started state; initPageData then
                // refreshes the button again.
                initPage();
            }

            @Override
            public void doFail(ResponseVo<DistributionVo.Start> response) {
                super.doFail(response);
                // For code "1001" a confirm dialog shows the message with its first "#" removed,
                // and confirming returns RESULT_OK and closes the screen so the caller reloads.
                if ("1001".equals(response.getCode())) {
                    ViewHelper.showConfirmDialog(response.getMsg().replaceFirst("#", ""), false, mActivity, new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void confirm(TextView tv) {
                            setResult(RESULT_OK, new Intent());
                            finish();
                        }
                    });
                }
            }
        });
    }

    protected void hintEnd() {
        // For trantype 3309 with a type other than 1 or 2, a shortage blocks ending outright; in
        // every other case the user may confirm and end anyway.
        if (order.getFTrantype() == 3309 && getType() != 2 && getType() != 1) {
            ViewHelper.showMsgDialog("存在数量不足商品，请先处理！", mActivity);
        } else {
            ViewHelper.showConfirmDialog("存在数量不足商品，是否继续？", mActivity, new ViewHelper.SimpleConfirmListener() {
                @Override
                public void confirm(TextView tv) {
                    end();
                }
            });
        }
    }

    protected void endFinish(String billKey, boolean isShowPrint) {
        // Marks the screen as handled before finishing; the result carries order.getFbhKey(),
        // while the billKey argument is used only for printing.
        isHandle = true;

        Intent intent = new Intent();
        intent.putExtra("billKey", order.getFbhKey());
        setResult(RESULT_OK, intent);
        finish();

        //打印需要判断配置确定是否需要开启
        if (canPrint && isShowPrint) {
            PrintBluetoothAct.action(billKey, getType(), mActivity);
        }
    }

    //是否显示（件数，标签数量）
    protected boolean endIsShowEtAmount() {
        // Decides three things in end(): whether the package and label fields show, whether they
        // are validated, and whether a zero package count suppresses printing. Only trantype 2221
        // can return true, with type 1 reading wqBhPackagesMust and type 2 reading
        // wqYhPackagesMust.
        if (order.getFTrantype() == 2221) {
            if (getType() == 1 && config.getConfig("wqBhPackagesMust") == 1) {
                return true;
            }
            if (getType() == 2 && config.getConfig("wqYhPackagesMust") == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Becomes true once the user types into the focused label field; after that, package edits
     * stop copying into the label field. end() resets it for each new dialog.
     */
    boolean isEditLabelAmount = false;

    protected void end() {

        // In merged or place-managed mode the bill is closed from the 1333 result in onActResultOK
        // instead of from this dialog.
        if (submitType == 1) {
            DistributionSubmitAct.action(getType(), order.getFStockAreaIDOrStockId(), order.getFbhKey(), mActivity, 1333);
            return;
        }

        isEditLabelAmount = false;
        final View view = View.inflate(mActivity, R.layout.dia_distribution_bill_yh, null);
        final UploadImgView uivView = view.findViewById(R.id.uiv_view);
        // Photos are limited to the camera and tagged with the screen title.
        uivView.setUploadTypeOnlyCamera().setType(getTitleStr()).init(mActivity);
        final LinearLayout llAmount = view.findViewById(R.id.ll_amount);
        final LinearLayout llLabel = view.findViewById(R.id.ll_label);
        final TextView tvLess = view.findViewById(R.id.tv_less);
        final XEditText etAmount = view.findViewById(R.id.et_amount);
        final XEditText etMemo = view.findViewById(R.id.et_memo);
        final XEditText etLabelAmount = view.findViewById(R.id.et_label_amount);
        final TextView tvSubmitPrint = view.findViewById(R.id.tv_submit_print);
        final TextView tvSubmit = view.findViewById(R.id.tv_submit);
        final TextView tvPosition = view.findViewById(R.id.tv_position);
        final TextView tvCopy = view.findViewById(R.id.tv_copy);
        TextViewUtils.setTextViewUnderLine(tvCopy);

        // Trantype 1212 hides the stored-position line that the memo request fills in later.
        if (order.getFTrantype() == 1212) {
            tvPosition.setVisibility(View.GONE);
        }

        if (order.getFTrantype() == 2221) {
            etMemo.setHint("请输入存放位置");
        }


        if (endIsShowEtAmount()) {
            llAmount.setVisibility(View.VISIBLE);
            llLabel.setVisibility(View.VISIBLE);
        } else {
            llAmount.setVisibility(View.GONE);
            llLabel.setVisibility(View.GONE);
        }

        // Toggling "less" on zeroes both counts and puts the cursor at the end; toggling it off
        // keeps whatever values are present. While it is selected, the submit listener skips the
        // package and label checks.
        tvLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvLess.setSelected(!tvLess.isSelected());
                if (tvLess.isSelected()) {
                    etLabelAmount.setText("0");
                    etAmount.setText("0");

                    etAmount.setSelection(etAmount.getTrimmedString().length());
                    etLabelAmount.setSelection(etLabelAmount.getTrimmedString().length());
                }
            }
        });

        //输入件数时,进行件数监控
        etAmount.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "3" copies "3" into the label field unless the label was already
                // edited by hand; "less" ends up selected exactly when the parsed package count is
                // 0.
                double packages = BigDecimalUtils.string2BigDecimal0(etAmount.getTrimmedString()).doubleValue();
                if (!isEditLabelAmount) {
                    if (packages > 0) {
                        etLabelAmount.setText(etAmount.getText().toString());
                    }
                }
                tvLess.setSelected(packages == 0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etLabelAmount.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only focused edits set the flag, so the copy made from the package listener does
                // not count as a manual label edit.
                if (etLabelAmount.isFocused()) {
                    if (s.length() > 0) {
                        isEditLabelAmount = true;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Kept in a field so the worker picker result under 1012 can update this dialog's label.
        diaTvWorkers = view.findViewById(R.id.tv_workers);
        diaTvWorkers.setText(order.getFWorker());
        diaTvWorkers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected staff come back in onActResultOK under request code 1012.
                StaffAddAct.action(2, order.getFWorkerIDList(), order.getFWorker(), false, true, mActivity, 1012);
            }
        });

        // Created before the click listener so the success callback can dismiss this same dialog.
        final Dialog dialog = new AlertDialog.Builder(mActivity).create();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // intValue truncates, so "2.7" is sent as 2 packages; both values are parsed
                // before any validation runs.
                int packages = BigDecimalUtils.string2BigDecimal0(etAmount.getTrimmedString()).intValue();
                int labelAmount = BigDecimalUtils.string2BigDecimal0(etLabelAmount.getTrimmedString()).intValue();
                // Checked in this order and only when "less" is off and the fields are shown:
                // empty package count, empty label count, zero labels, then zero packages, which
                // asks the user to tick "less".
                if (!tvLess.isSelected()) {
                    if (endIsShowEtAmount()) {
                        if (TextUtils.isEmpty(etAmount.getTrimmedString())) {
                            toastFail(etAmount.getHint());
                            return;
                        }
                        if (TextUtils.isEmpty(etLabelAmount.getTrimmedString())) {
                            toastFail(etLabelAmount.getHint());
                            return;
                        }

                        if (labelAmount == 0) {
                            toastFail("标签数量必须大于0");
                            return;
                        }

                        if (packages == 0) {
                            toastFail("件数为0时，请勾选缺货！");
                            return;
                        }
                    }
                }

                // For types 1 and 2, config WqbhyhmemoMust 1 makes the memo field, used here as
                // the storage position, mandatory.
                if (getType() == 1 || getType() == 2) {
                    if (config.getConfig("WqbhyhmemoMust") == 1) {
                        if (TextUtils.isEmpty(etMemo.getTrimmedString())) {
                            toastFail("存放位置必须录入");
                            return;
                        }
                    }
                }

                // The memo text goes into the position argument and an empty string into memo,
                // following getEndUrl's parameter order.
                OkHttpHelper.request(getEndUrl(packages, etMemo.getTrimmedString(), "", labelAmount), new NetCallBack<ResponseVo<String>>(mActivity) {

                    @Override
                    public void doSuccess(ResponseVo<String> response) {
                        dialog.dismiss();

                        //需要输入件数时，件数为0不打印
                        boolean isShowPrint = true;
                        // When the counts are required, a package count of 0 (for example with
                        // "less" ticked) closes the bill without printing.
                        if (endIsShowEtAmount()) {
                            isShowPrint = packages != 0;
                        }
                        endFinish(response.getData(), isShowPrint);
                    }
                });
            }
        };
        // Both buttons share one handler, so "submit and print" and "submit" behave the same;
        // printing depends only on canPrint and the package count.
        tvSubmitPrint.setOnClickListener(onClickListener);
        tvSubmit.setOnClickListener(onClickListener);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        // Clearing this flag lets the soft keyboard open for the edit fields inside a view set on
        // an AlertDialog window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The content is replaced after show(), so the custom layout stands in for the default
        // AlertDialog body.
        window.setContentView(view);

        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the screen width minus 60dp, which leaves about 30dp on each side with
        // centre gravity.
        params.width = ScreenUtils.getScreenWidth() - DimenUtils.dp2px(60.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        // Runs after the dialog is shown and fills the stored-position line asynchronously with
        // positions already recorded for this bill key.
        OkHttpHelper.request(Api.bhyhmemoGet(getType(), order.getFbhKey()), new NetCallBack<ResponseVo<List<DistributionVo.Memo>>>() {

            @Override
            public void doSuccess(final ResponseVo<List<DistributionVo.Memo>> response) {
                // An empty list shows a blank position label and hides the copy link.
                if (response.getData().size() == 0) {
                    tvPosition.setText("存放位置：");
                    tvCopy.setVisibility(View.GONE);
                } else {
                    String placeStr = ListUtils.list2String(response.getData(), new ListUtils.CallBack<DistributionVo.Memo>() {
                        @Override
                        public Object getValue(DistributionVo.Memo bean) {
                            return bean.getFMemo();
                        }
                    });
                    tvPosition.setText("已存放：" + placeStr);
                    tvCopy.setVisibility(View.VISIBLE);
                    tvCopy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Copy uses only the first recorded position. Example: positions "A1"
                            // and "B2" display joined, but copy puts "A1" on the clipboard and
                            // into the memo field.
                            String place = response.getData().get(0).getFMemo();
                            ResUtils.copyToClipboard(place);
                            etMemo.setText(place);
                        }
                    });
                }
            }
        });

    }

    protected String getEndUrl(int packages, String position, String memo, int countLabel) {
        // Overridable, so subclasses can change the close request while end() keeps its validation
        // and dialog flow.
        return Api.bhyhClose(getType(), order.getFbhKey(), order.getFTrantype(), order.getFStockAreaIDOrStockId(), packages, position, memo, countLabel);
    }

    //单个商品完成后需要调用接口刷新
    protected void refreshItem(final WmsVo.Goods goods, final int pos) {

        // Requests fresh detail for one row by its bill id and item id under the current bill key,
        // and hands the result to refreshItemed with the same position.
        OkHttpHelper.request(
                Api.bhyhDetail(false, order.getFbhKey(), "" + goods.getFInterID(), order.getFTrantype(), getType(), goods.getFItemId(), order.getFStockAreaIDOrStockId(), "0", goods.getFProduceDateMan(),"","",1),
                new NetCallBack<ResponseVo<List<WmsVo.Goods>>>() {
                    @Override
                    public void doSuccess(ResponseVo<List<WmsVo.Goods>> response) {
                        //刷新列表
                        refreshItemed(response.getData(), goods, pos);
                    }
                });
    }

    @Override
    protected void initPageData(List<WmsVo.Goods> list) {
        // The base class fills the list first; the start button is then recomputed from the new
        // row statuses.
        super.initPageData(list);
        initStartButton();
    }

    /**
     * Replaces the row at pos with the returned row whose FInterID matches the one given; if
     * several match, the last wins, and if none match the row stays as it was. Counts and the
     * start button are refreshed in every case.
     */
    protected void refreshItemed(List<WmsVo.Goods> list, WmsVo.Goods goods, int pos) {
        for(int i=0;i<list.size();i++){
            WmsVo.Goods newGoods = list.get(i);
            if(newGoods.getFInterID()==goods.getFInterID()){
                listAdapter.getData().set(pos, newGoods);
                listAdapter.setSelect(pos);
            }
        }

        initCount();
        initStartButton();
    }

    /**
     * @param placeBarCode - 库位扫描返回的值
     */
    private void actionEntryEdit(int pos, WmsVo.Goods goods, String placeBarCode) {
        // The row is selected before the status check, so it stays highlighted even when editing
        // is refused.
        listAdapter.setSelect(pos);
        if (checkStatus()) {
            return;
        }

        actionEntryEdit(goods, placeBarCode);
    }


    /**
     * These remember the place, production date and item from the last edit result (1001) so the
     * place picker can start from the previous choice.
     */
    private String lastPageProduceDate;
    private String lastSelectPlaceId;
    private String lastSelectPlace;
    private int lastPageItemId;

    /**
     * @param placeBarCode - 库位扫描返回的值
     */
    protected void actionEntryEdit(WmsVo.Goods goods, String placeBarCode) {

        // A finished row with quantity details reopens its last detail entry, with that entry's
        // place, production date and row key.
        if (goods.getFStatus() == 2 && goods.getFQtyDetailList() != null && goods.getFQtyDetailList().size() > 0) {
            WmsGoodsStockVo.Qty qtyEntity = goods.getFQtyDetailList().get(goods.getFQtyDetailList().size() - 1);
            DistributionEntryEditAct.action(getType(), qtyEntity.getFPlaceId(), qtyEntity.getFPlace(), qtyEntity.getFProduceDate(), qtyEntity.getFRowKey(), goods.getFItemId(), goods.getFInterID(), goods.getFProduceDateMan(), order, list, config, placeBarCode, FQtyType, isDb, mActivity, 1001);
        } else {
            String placeId = "0", place = "0", produce = "", rowKey = "";
            // With place quantity management on and a type other than 2, the place picker opens
            // first; the success tone plays only when a barcode led here.
            if (wqPlaceQtyManager == 1 && getType() != 2) {
                if (!TextUtils.isEmpty(placeBarCode)) {
                    SoundUtils.playRightTips();
                }
                WmsGoodsStockAreaPlaceAct.action(placeBarCode, lastSelectPlaceId, lastSelectPlace, lastPageProduceDate, lastPageItemId, getType(), FQtyType, goods, list, order, config, isDb, mActivity, 1001);
            } else {
                // Rows without production-date management that already have details reopen the
                // last detail; all other rows open with place "0" and no date or row key.
                if (goods.getFProduceDateMan() == 0 && goods.getFQtyDetailList() != null && goods.getFQtyDetailList().size() > 0) {
                    WmsGoodsStockVo.Qty qtyEntity = goods.getFQtyDetailList().get(goods.getFQtyDetailList().size() - 1);
                    DistributionEntryEditAct.action(getType(), qtyEntity.getFPlaceId(), qtyEntity.getFPlace(), qtyEntity.getFProduceDate(), qtyEntity.getFRowKey(), goods.getFItemId(), goods.getFInterID(), goods.getFProduceDateMan(), order, list, config, placeBarCode, FQtyType, isDb, mActivity, 1001);
                } else {
                    DistributionEntryEditAct.action(getType(), placeId, place, produce, rowKey, goods.getFItemId(), goods.getFInterID(), goods.getFProduceDateMan(), order, list, config, placeBarCode, FQtyType, isDb, mActivity, 1001);
                }
            }
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The base handling runs first; a blocked order then stops both select and cancel.
        super.onItemChildClick(adapter, view, position);

        if (checkStatus()) {
            return;
        }

        final WmsVo.Goods goods = listAdapter.getData().get(position);
        final int pos = position;

        if (view.getId() == R.id.iv_select) {
            // A row with status above 0 asks before cancelling, which submits "-1"; otherwise the
            // full quantity is submitted, taken from the prepared quantity for type 2 and the
            // order quantity for other types.
            final String qty = getCompleteQty(goods);
            if (goods.getFStatus() > 0) {
                ViewHelper.showConfirmDialog("已" + getTypeStr() + "，是否取消？", mActivity, new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(TextView tv) {
                        submitQty(goods, pos, "-1", true, false);
                    }
                });
            } else {
                submitQty(goods, pos, qty, true, false);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A plain tap opens the edit flow without a scanned place barcode.
        actionEntryEdit(position, listAdapter.getData().get(position), null);
    }

    private String getCompleteQty(WmsVo.Goods goods) {
        return getType() == 2 ? goods.getFBhQtyV() : goods.getFOrderQtyV();
    }

    /**
     * Parallel lists filled by initScanList: the same index gives a row, its menu label and its
     * list position.
     */
    private List<WmsVo.Goods> scanObjectList;
    private List<String> scanStrList;
    private List<Integer> scanIntList;

    protected void scan(final String value) {

        // initScanList returns false when no row matches, and then leaves these lists as they were
        // from the previous scan.
        if (initScanList(value)) {
            //定位物料：扫码只选中对应商品
            if ("定位物料".equals(scanAndSetQty)) {
                // In "定位物料" mode only the first match is selected, even when the order is not in
                // progress.
                int pos = scanIntList.get(0);
                SoundUtils.playRightTips1();
                listAdapter.setSelect(pos);

            } else {

                //单据状态不对，不让操作，只选中对应行
                if (order.getFStatusValue() != 1) {
                    toastFail("单据状态不是" + getTypeStr() + "中");
                    SoundUtils.playErrorTips();
                    int pos = scanIntList.get(0);
                    listAdapter.setSelect(pos);
                    return;
                }

                // Single-confirm mode needs place quantity management off; the first matching row
                // in status 0 is submitted with its full quantity, and rows in any other status
                // only mark the barcode as already submitted.
                if ("勾选物料".equals(scanAndSetQty) && wqPlaceQtyManager == 0) {//单条确认
                    boolean isSubmited = false;//是否有提交过

                    for (int m = 0; m < list.size(); m++) {
                        WmsVo.Goods goods = list.get(m);
                        if (goods.contains(value)) {
                            if (goods.getFStatus() == 0) {
                                submitQty(goods, m, getCompleteQty(goods), true, true);//如果未提交 - 扫码就直接提交
                                return;
                            } else {
                                isSubmited = true;
                            }
                        }
                    }
                    SoundUtils.playErrorTips();
                    if (isSubmited) {
                        toastFail("该条码" + value + "已提交");
                    } else {
                        toastFail("订单不存在该条码" + value);
                    }

                } else if ("进入数量页".equals(scanAndSetQty) || ("进入数量页连扫".equals(scanAndSetQty)) || wqPlaceQtyManager == 1) {

                    // Captured in finals because a later scan can replace the fields before the
                    // user picks from the menu.
                    final List<Integer> intList = scanIntList;
                    final List<WmsVo.Goods> objectList = scanObjectList;
                    ViewHelper.showMenuDialog(scanStrList, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            //启用库位管理且扫的是库位条码时，不带条码进入编辑页
                            if (WqAreaQtyManager == 1 && value.contains("_")) {
                                SoundUtils.playRightTips();
                                actionEntryEdit(intList.get(position), objectList.get(position), null);
                            } else {
                                actionEntryEdit(intList.get(position), objectList.get(position), value);
                            }
                        }
                    });

                } else {
                    // Other modes only select the first matching row.
                    int pos = scanIntList.get(0);
                    listAdapter.setSelect(pos);
                }
            }
        } else {
            SoundUtils.playErrorTips();
            if (WqAreaQtyManager == 1 && value.contains("_")) {
                toastFail("订单不存在该库位" + value);
            } else {
                toastFail("订单不存在该条码" + value);
            }
        }
    }

    /**
     * Matches rows by place barcode equality for a place-style value when area management is 1,
     * otherwise by goods.contains. Unfinished rows (status not 2) are preferred. Example: rows 0
     * (status 2) and 1 (status 0) both match, so only row 1 is offered; if both are in status 2,
     * both are offered.
     */
    private boolean initScanList(String value) {
        List<WmsVo.Goods> objectList = new ArrayList<>();
        List<String> stringList = new ArrayList<>();
        List<Integer> intList = new ArrayList<>();

        List<WmsVo.Goods> unfinishedObjectList = new ArrayList<>();
        List<String> unfinishedStringList = new ArrayList<>();
        List<Integer> unfinishedIntList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            WmsVo.Goods goods = list.get(i);
            //启用库位管理且扫的是库位条码时按库位条码匹配，否则按商品条码匹配
            if (WqAreaQtyManager == 1 && value.contains("_") ? goods.getFPlaceBarCode().equals(value) : goods.contains(value)) {
                objectList.add(goods);
                stringList.add(goods.getFName() + "\n" + goods.getFBillNo());
                intList.add(i);

                if (goods.getFStatus() != 2) {
                    unfinishedObjectList.add(goods);
                    unfinishedStringList.add(goods.getFName() + "\n" + goods.getFBillNo());
                    unfinishedIntList.add(i);
                }
            }
        }

        // Fills the fields only when something matched, so a failed scan keeps the previous lists.
        if (stringList.size() > 0) {
            //有未处理的
            if (unfinishedStringList.size() > 0) {
                scanStrList = unfinishedStringList;
                scanIntList = unfinishedIntList;
                scanObjectList = unfinishedObjectList;
            } else {
                scanStrList = stringList;
                scanIntList = intList;
                scanObjectList = objectList;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 单个明细单独提交备货或验货
     */
    protected void submitQty(final WmsVo.Goods goods, final int pos, String qty, boolean isShowDialog, final boolean showSound) {
        // Defaults the place id to "0" and the production date to empty for callers without place
        // data.
        submitQty(goods, pos, qty, isShowDialog, showSound, "0", "");
    }

    /**
     * 单个明细单独提交备货或验货
     */
    protected void submitQty(final WmsVo.Goods goods, final int pos, String qty, boolean isShowDialog, final boolean showSound, String placeId, String produceDate) {

        // The server returns updated rows for this item; refreshItemed writes the one with the
        // same bill id back at pos.
        OkHttpHelper.request(
                Api.handleDeliveryBillEntry(goods.getFInterID(), order.getFTrantype(), getType(), goods.getFItemId(), qty, order.getFStockAreaIDOrStockId(), order.getFbhKey(), placeId, produceDate, ""),
                new NetCallBack<ResponseVo<List<WmsVo.Goods>>>(isShowDialog, mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<List<WmsVo.Goods>> response) {
                        // Only scan-driven submits play the tone and move the selection; taps keep
                        // the current selection.
                        if (showSound) {
                            SoundUtils.playRightTips1();
                            listAdapter.setSelect(pos);
                        }

                        isHandle = true;

                        //刷新列表
                        refreshItemed(response.getData(), goods, pos);
                    }
                });
    }

    /**
     * Returns true, after a toast, when editing is not allowed; it checks disabled editing, then
     * not started, then finished, then the must-scan flag.
     */
    protected boolean checkStatus() {
        if (order.getFDisEdit() == 1) {
            toastFail("不可编辑！");
            return true;
        }

        String typeStr = getTypeStr();
        if (order.getFStatusValue() == 0) {
            toastFail("未开始" + typeStr);
            return true;
        }

        if (order.getFStatusValue() == 2) {
            toastFail("已完成" + typeStr);
            return true;
        }

        if (isMustScan) {
            toastFail(String.format("必须扫码%s！", typeStr));
            return true;
        }

        return false;
    }

    protected String scanAndSetQty;

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);

        switch (requestCode) {
            // The place, production date and item id are kept for the next place picker; a missing
            // itemId extra keeps the previous value.
            case 1001://编辑完成需要调用接口刷新
                if (data != null){
                    lastSelectPlaceId = data.getStringExtra("placeId");
                    lastSelectPlace = data.getStringExtra("placeName");
                    lastPageProduceDate = data.getStringExtra("produceDate");
                    lastPageItemId = data.getIntExtra("itemId", lastPageItemId);
                }

                // An initPage flag of 1 reloads the whole page; otherwise only the selected row is
                // refreshed from the "submitedList" extra.
                if (data != null && data.getIntExtra("initPage", 0) == 1) {
                    isHandle = true;

                    initPage();
                } else {
                    // The bounds check skips the refresh when nothing is selected (a negative
                    // position) or the selection no longer fits the data.
                    if (listAdapter.getCurrentSelectPosition() >= 0 && listAdapter.getCurrentSelectPosition() < listAdapter.getData().size()) {
                        WmsVo.Goods goods = listAdapter.getData().get(listAdapter.getCurrentSelectPosition());
                        isHandle = true;
                        refreshItemed((List<WmsVo.Goods>) data.getSerializableExtra("submitedList"), goods, listAdapter.getCurrentSelectPosition());
                    }
                }
                break;

            case 1222:
                scan(data.getStringExtra("value"));
                break;

            case 1333:
                // Closes the bill with 0 packages and 0 labels, an empty position and the returned
                // place list as memo, then finishes with printing allowed.
                String placeList = data.getStringExtra("placeList");
                OkHttpHelper.request(Api.bhyhClose(getType(), order.getFbhKey(), order.getFTrantype(), order.getFStockAreaIDOrStockId(), 0, "", placeList, 0), new NetCallBack<ResponseVo<String>>(mActivity) {

                    @Override
                    public void doSuccess(ResponseVo<String> response) {
                        endFinish(response.getData(), true);
                    }
                });
                break;
            case 1012:
                // Example: picked workers A and B give the text "A,B" and ids ["idA","idB"],
                // stored on the order and shown in the open end dialog.
                List<CustomerVo> workerVoList = (List<CustomerVo>) data.getSerializableExtra("list");
                StringBuilder builder = new StringBuilder();
                List<String> workerIdList = new ArrayList<>();
                for (int i = 0; i < workerVoList.size(); i++) {
                    CustomerVo customerVo = workerVoList.get(i);
                    builder.append(customerVo.getFOrgaName());
                    if (i != workerVoList.size() - 1) {
                        builder.append(",");
                    }
                    workerIdList.add(customerVo.getFOrgaID() + "");
                }
                order.setFWorker(builder.toString());
                order.setFWorkerIDList(workerIdList);
                diaTvWorkers.setText(order.getFWorker());
                break;
        }
    }

    @Override
    protected void onBack() {
        // Only when something changed does the caller get RESULT_OK with the bill key; otherwise
        // the base back handling runs without setting a result here.
        if (isHandle) {
            Intent intent = new Intent();
            intent.putExtra("billKey", order.getFbhKey());
            setResult(RESULT_OK, intent);
        }

        super.onBack();
    }
}
