/*
 * An Android screen that lets the user fill in and submit an order's extra conditions. The static
 * launcher first loads the server's list of condition fields and merges in values the caller saved
 * earlier, then loads the cart amount, and only then starts the screen. Rows are filled through
 * other screens (address, goods, files), bottom menus, a date picker or a bit toggle. The discount
 * rate and oddment rows are kept in step, with the payable/receivable total recomputed from them.
 * On confirm, required rows are checked and the order is posted; on confirm, cancel or back, every
 * row's name, value and ID is returned to the caller.
 */
package com.belralia.oms.ui.szx.module.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.ConditionAdapter;
import com.belralia.oms.ui.szx.adapter.ConditionPageVo;
import com.belralia.oms.ui.szx.adapter.ConditionVo;
import com.belralia.oms.ui.szx.base.ListAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.helper.upload.UploadView;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.Goods.GoodsAct;
import com.belralia.oms.ui.szx.module.files.Goods.vo.GoodsVo;
import com.belralia.oms.ui.szx.module.files.vo.FilesVo;
import com.belralia.oms.ui.szx.module.order.vo.BillPageDataVo;
import com.belralia.oms.ui.szx.module.order.vo.ConditionSubmitVo;
import com.belralia.oms.ui.szx.module.order.vo.OrderVo;
import com.belralia.oms.ui.szx.module.order.vo.PrintVo;
import com.belralia.oms.ui.szx.module.stock.KeyBorderNumberPop;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.ScreenUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.yzfutils.eventbus.EventBase;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 提交订单界面
 */
public class SubmitAct extends ListAct<ConditionAdapter> {

    /**
     * Sized to the full screen in onCreate; its grandparent view group also hosts the date picker.
     */
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_1)
    protected TextView tv1;
    @BindView(R.id.tv_title)
    protected TextView tvTitle;
    @BindView(R.id.tv_2)
    protected TextView tv2;
    @BindView(R.id.tv_3)
    protected TextView tv3;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    /**
     * Shown only when addfiles is 1. Its file URL list is always sent with the order, and must be
     * non-empty when addfiles is 999.
     */
    @BindView(R.id.uv_view)
    UploadView uv_view;
    private KeyBorderNumberPop keyBorderNumberPop;
    //应收应付
    protected String sum;
    //应收应付显示文本
    protected String sumStr;
    //抹零、促销、优惠券
    protected String oddment, promotion, coupon;
    //单据Id
    protected int billId;
    //单据类型
    protected int billType;
    //供应商或客户ID
    protected int customerId;
    //仓库id
    protected int stockFileId;
    //客户分店ID
    protected int customerBranchId;

    /**
     * Chains two requests and starts the screen only from the second one's success callback.
     * Condition fields come from listCondition with page 0; the raw and display totals come from
     * getShoppingCartAmount for the same customer, branch and bill type.
     */
    public static void action(final String keyword, final int billId, int billType, final int customerId, final int stockFileId, int customerBranchId, String oddment, String promotion, String coupon, List<BillPageDataVo.Submit> submitList, Activity activity, int requestCode) {
        OkHttpHelper.request(Api.listCondition(customerId, customerBranchId, billType, oddment, 0, keyword), new NetCallBack<ResponseVo<ConditionPageVo>>() {
            @Override
            public void doSuccess(final ResponseVo<ConditionPageVo> responseVo) {
                // Puts earlier values back by field name. Each saved entry is matched against the
                // server list with a linear search, and only the first row with the same FName is
                // updated. Saved entries whose name no longer exists are dropped, and rows with no
                // saved entry keep the server's values.
                if (submitList != null && submitList.size() > 0) {
                    for (int i = 0; i < submitList.size(); i++) {
                        BillPageDataVo.Submit submit = submitList.get(i);
                        // The same list object is passed below as "datas", so the merged values
                        // reach the screen.
                        List<ConditionVo> inputlist = responseVo.getData().getInputlist();
                        for (int i1 = 0; i1 < inputlist.size(); i1++) {
                            ConditionVo vo = inputlist.get(i1);
                            if (vo.getFName().equals(submit.getFName())) {
                                vo.setFValue(submit.getFValue());
                                vo.setFDefaultValue(submit.getFValue());
                                vo.setFIDValue(submit.getFIDValue());
                                break;
                            }
                        }
                    }
                }

                // Runs only after the condition list has been merged. FValue1 becomes sum, the
                // figure used in calculations, and FValue2 becomes sumStr, the text shown next to
                // the amount.
                OkHttpHelper.request(Api.getShoppingCartAmount(customerId, customerBranchId, billType, 0), new NetCallBack<ResponseVo<ValueVo>>() {
                    @Override
                    public void doSuccess(ResponseVo<ValueVo> data) {
                        final Intent intent = new Intent(activity, SubmitAct.class);
                        intent.putExtra("sum", data.getData().getFValue1());
                        intent.putExtra("sumStr", data.getData().getFValue2());
                        intent.putExtra("billId", billId);
                        intent.putExtra("billType", billType);
                        intent.putExtra("customerId", customerId);
                        intent.putExtra("stockFileId", stockFileId);
                        intent.putExtra("customerBranchId", customerBranchId);
                        intent.putExtra("oddment", oddment);
                        intent.putExtra("promotion", promotion);
                        intent.putExtra("coupon", coupon);
                        intent.putExtra("addfiles", responseVo.getData().getAddfiles());
                        // Intent extras need a Serializable value, so the list is cast. initPage
                        // reads it back under the same key.
                        intent.putExtra("datas", (Serializable) responseVo.getData().getInputlist());

                        activity.startActivityForResult(intent, requestCode);
                    }
                });
            }
        });
    }


    @Override
    protected ConditionAdapter initAdapter() {
        return new ConditionAdapter();
    }

    /**
     * EventBus delivers these on the main thread because isRegisterEventBus returns true. Code 111
     * derives the oddment from the discount rate, code 112 derives the rate from the oddment, and
     * other codes are ignored.
     */
    public void onEventMainThread(EventBase eventBase) {
        switch (eventBase.getCode()) {
            case 111:
                refreshSum(true);
                break;
            case 112:
                refreshSum(false);
                break;
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.act_submit_order;
    }

    @Override
    protected String getTitleStr() {
        return null;
    }

    @Override
    protected int isShowHead() {
        return 0;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Attachment mode read from the launch intent. A value of 1 shows the upload view, and 999
     * makes at least one uploaded file a condition of submit.
     */
    private int addfiles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the upload header and limits it to three visible items before the view is used.
        uv_view.setShowHeader(false).setMaxShowCount(3).init(this);

        // Stretches the content frame to the whole screen, with 30dp of horizontal padding on each
        // side.
        ViewGroup.LayoutParams layoutParams = flContent.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = ScreenUtils.getScreenHeight();
        flContent.setPadding(DimenUtils.dp2px(30), 0, DimenUtils.dp2px(30), 0);
        flContent.setLayoutParams(layoutParams);

        keyBorderNumberPop = new KeyBorderNumberPop(mActivity);

        sum = getIntent().getStringExtra("sum");
        sumStr = getIntent().getStringExtra("sumStr");
        oddment = getIntent().getStringExtra("oddment");
        promotion = getIntent().getStringExtra("promotion");
        coupon = getIntent().getStringExtra("coupon");

        // When the total converts to zero, the head row with the amounts is hidden.
        if (BigDecimalUtils.string2BigDecimal0(sum).doubleValue() == 0) {
            llHead.setVisibility(View.GONE);
        }

        billId = getIntent().getIntExtra("billId", 0);
        billType = getIntent().getIntExtra("billType", 0);
        customerId = getIntent().getIntExtra("customerId", 0);
        stockFileId = getIntent().getIntExtra("stockFileId", 0);
        customerBranchId = getIntent().getIntExtra("customerBranchId", 0);
        addfiles = getIntent().getIntExtra("addfiles", 0);
        if (addfiles == 1) {
            uv_view.setVisibility(View.VISIBLE);
        }


        // Read-only rows ignore all clicks. Tapping the value or icon picks an editor from the
        // field. FReceiverId opens the address screen, a reference class of 4 opens goods, and any
        // other positive class opens the files screen. A row without a class shows a menu if it
        // has options, otherwise a date picker for "date" or a toggle for "bit". The delete icon
        // clears the row.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final ConditionVo vo = listAdapter.getData().get(position);
                if (vo.getFReadOnly() == 1) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.et_value:
                    case R.id.iv_img:
                        if ("FReceiverId".equals(vo.getFName())) {
                            //收货地址
                            AddressAct.action(customerId, mActivity, 1002);
                        } else {
                            if (vo.getFRefClassID() > 0) {
                                //类别 4 为商品，其余为档案
                                if (vo.getFRefClassID() == 4) {
                                    // The row position is passed as a flag that comes back with
                                    // the result, so the picked item can be written to the right
                                    // row.
                                    GoodsAct.action(position, mActivity, 1011);
                                } else {
                                    FilesAct.action(vo.getFRefClassID(), billType, position, mActivity, 1001);
                                }
                            } else {
                                if (vo.getFSelectedText().size() > 0) {
                                    ViewHelper.showMenuBottomDialog(vo.getFSelectedText(), vo.getFCaption(), mActivity,
                                            new BaseQuickAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(BaseQuickAdapter menuAdapter, View menuView, int menuPosition) {
                                                    ValueVo valueVo = (ValueVo) menuAdapter.getData().get(menuPosition);
                                                    // The chosen text is stored both as the default
                                                    // value and as the value, so the row shows it and
                                                    // submit sends it.
                                                    vo.setFDefaultValue(valueVo.getFValue());
                                                    vo.setFValue(vo.getFDefaultValue());

                                                    listAdapter.notifyItemChanged(position);

                                                    // Choosing a settlement method changes the account
                                                    // row's visibility: "欠款" hides FAcctID and "现金"
                                                    // shows it. Any other choice leaves it as it was.
                                                    if ("FSettleID".equals(vo.getFName())) {
                                                        ConditionVo conditionVo = listAdapter.getCondition("FAcctID");
                                                        // The position is looked up before the null check,
                                                        // but it is only used once the account row is known
                                                        // to exist.
                                                        int position1 = listAdapter.getConditionPosition("FAcctID");
                                                        if (conditionVo != null) {
                                                            if ("欠款".equals(valueVo.getFValue())) {
                                                                conditionVo.setFVisible(0);
                                                                listAdapter.notifyItemChanged(position1);
                                                            } else if ("现金".equals(valueVo.getFValue())) {
                                                                conditionVo.setFVisible(1);
                                                                listAdapter.notifyItemChanged(position1);
                                                            }
                                                        }
                                                    }
                                                }
                                            });
                                } else {
                                    if ("date".equals(vo.getFDataType())) {
                                        // The picker is attached to the content frame's
                                        // grandparent, so it can cover the full-screen frame.
                                        ViewGroup parent = (ViewGroup) flContent.getParent().getParent();
                                        TimePickerView pvCustomTime = PickerTimeUtil.initTimePickerView(mActivity, parent,
                                                vo.getDate(), "yyyy/MM/dd",
                                                new TimePickerView.OnTimeSelectListener() {
                                                    @Override
                                                    public void onTimeSelect(Date date, View v) {
                                                        // The picked date is kept as text in yyyy/MM/dd and
                                                        // as a Date, so the picker reopens on the same day.
                                                        vo.setFDefaultValue(TimeUtils.date2DateStr(date, "yyyy/MM/dd"));
                                                        vo.setFValue(vo.getFDefaultValue());
                                                        vo.setDate(date);

                                                        listAdapter.notifyItemChanged(position);
                                                    }
                                                });
                                        pvCustomTime.show();
                                    } else if ("bit".equals(vo.getFDataType())) {
                                        // Flips the bit. A value of "1" or "true" (in any case)
                                        // becomes "0"; anything else, including null or "0",
                                        // becomes "1".
                                        if ("1".equals(vo.getFValue()) || "true".equalsIgnoreCase(vo.getFValue())) {
                                            vo.setFDefaultValue("0");
                                        } else {
                                            vo.setFDefaultValue("1");
                                        }
                                        vo.setFValue(vo.getFDefaultValue());

                                        listAdapter.notifyItemChanged(position);
                                    }
                                }
                            }
                        }
                        break;
                    case R.id.iv_del:
                        // An ID of 0 counts as empty in submit, so a cleared required reference
                        // row blocks submission.
                        vo.setFDefaultValue(null);
                        vo.setFValue(null);
                        vo.setFIDValue(0);
                        listAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
        initPage();
    }

    /**
     * Each row-editing case writes back to the row whose index returns as "flag", falling back to
     * row 0 when the flag is missing.
     */
    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        switch (requestCode) {
            case 1001:
                FilesVo filesVo = (FilesVo) data.getSerializableExtra("object");
                int position1 = data.getIntExtra("flag", 0);
                ConditionVo vo = listAdapter.getData().get(position1);
                vo.setFDefaultValue(filesVo.getFName());
                vo.setFValue(filesVo.getFName());
                // For file picks, the name is both shown and sent as the value, and the item ID
                // goes in FIDValue.
                vo.setFIDValue(filesVo.getFItemID());

                listAdapter.notifyItemChanged(position1);
                break;
            case 1011:
                GoodsVo goodsVo = (GoodsVo) data.getSerializableExtra("object");
                int position2 = data.getIntExtra("flag", 0);
                ConditionVo vo1 = listAdapter.getData().get(position2);
                vo1.setFDefaultValue(goodsVo.getFName());
                // For goods, the name is shown but the value is the goods number, so text fields
                // send the number while int reference fields send the ID.
                vo1.setFValue(goodsVo.getFNumber());
                vo1.setFIDValue(goodsVo.getFItemID());

                listAdapter.notifyItemChanged(position2);
                break;
            // One address updates three rows. The receiver row gets the address ID as text and as
            // its ID, and the address and phone rows get their text. Every row is redrawn,
            // including rows that were not changed.
            case 1002:
                OrderVo.Address address = (OrderVo.Address) data.getSerializableExtra("address");
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    ConditionVo vo2 = listAdapter.getData().get(i);
                    if ("FReceiverId".equals(vo2.getFName())) {
                        vo2.setFDefaultValue(address.getFName());
                        vo2.setFValue(address.getFId() + "");
                        vo2.setFIDValue(address.getFId());
                    } else if ("FAddRess".equals(vo2.getFName())) {
                        vo2.setFDefaultValue(address.getFAddress());
                        vo2.setFValue(address.getFAddress());
                    } else if ("FPhone".equals(vo2.getFName())) {
                        vo2.setFDefaultValue(address.getFPhone());
                        vo2.setFValue(address.getFPhone());
                    }
                    listAdapter.notifyItemChanged(i);
                }
                break;
        }
    }

    /**
     * Finds the oddment and discount-rate rows. If either name appears more than once, the last
     * match wins. Recalculation runs only when both rows exist, but any row found is still redrawn
     * and the totals are still updated.
     */
    private void refreshSum(boolean isByAmount) {
        ConditionVo oddmentVo = null, rateVo = null;
        int oddmentPosition = -1, ratePosition = -1;
        for (int j = 0; j < listAdapter.getData().size(); j++) {
            ConditionVo vo = listAdapter.getData().get(j);
            if ("FOddMent".equals(vo.getFName())) {
                oddmentVo = vo;
                oddmentPosition = j;
            } else if ("FBillZkRate".equals(vo.getFName())) {
                rateVo = vo;
                ratePosition = j;
            }
        }

        if (rateVo != null && oddmentVo != null) {
            if (isByAmount) {
                // By amount, oddment = sum − (rate/100 to 4 places × sum, rounded to 2 places).
                // For sum 200 and rate 95: 0.9500 × 200 = 190.00, so the oddment is 10.00. A zero
                // result is stored as an empty string.
                BigDecimal decimal_sum = BigDecimalUtils.string2BigDecimal1(sum);
                BigDecimal rate = BigDecimalUtils.string2BigDecimal0(rateVo.getFValue());

                BigDecimal sum_result = decimal_sum.subtract(rate.divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP)
                        .multiply(decimal_sum).setScale(2, BigDecimal.ROUND_HALF_UP));
                oddmentVo.setFValue(sum_result.doubleValue() == 0 ? "" : sum_result.toPlainString());
                oddmentVo.setFDefaultValue(oddmentVo.getFValue());
            } else {
                // By oddment, rate = 100 − (oddment/sum to 4 places × 100, rounded to a whole
                // number). For sum 200 and oddment 10: 10/200 = 0.0500, times 100 gives 5, so the
                // rate is 95.
                BigDecimal rate = new BigDecimal(100);
                BigDecimal oddment = BigDecimalUtils.string2BigDecimal0(oddmentVo.getFValue());
                BigDecimal decimal_sum = BigDecimalUtils.string2BigDecimal1(sum);

                rate = rate.subtract(oddment.divide(decimal_sum, 4, BigDecimal.ROUND_HALF_UP)
                        .multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP));
                rateVo.setFValue(rate.toPlainString());
                rateVo.setFDefaultValue(rateVo.getFValue());
            }
        }

        if (oddmentPosition > -1) {
            listAdapter.notifyItemChanged(oddmentPosition);
        }
        if (ratePosition > -1) {
            listAdapter.notifyItemChanged(ratePosition);
        }

        // The label prefix is stored as the tag on tv3 before setRealAmount runs, because
        // setRealAmount reads that tag. 1211/1212 are labelled as payable, 2221/2222 as
        // receivable, and 1214/2224 as refunds. Any other bill type never sets the tag, hides tv3
        // and skips setRealAmount.
        if (billType == 1211 || billType == 1212) {
            tv1.setText("应付：");
            tv3.setTag("实付：¥");
            if (oddmentVo != null) {
                setRealAmount(oddmentVo);
            }
        } else if (billType == 2221 || billType == 2222) {
            tv1.setText("应收：");
            tv3.setTag("实收：¥");
            if (oddmentVo != null) {
                setRealAmount(oddmentVo);
            }
        } else if (billType == 1214 || billType == 2224) {
            tv1.setText("应退：");
            tv3.setTag("实退：¥");
            if (oddmentVo != null) {
                setRealAmount(oddmentVo);
            }
        } else {
            tv3.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initPage() {
        // Rows come from the intent extra filled by action. refreshSum(true) runs after the rows
        // load, so when both rows exist, the oddment is recomputed from the rate rather than kept
        // as loaded.
        List conditionList = (List) getIntent().getSerializableExtra("datas");

        tv2.setText("¥" + sumStr);
        initData(conditionList);
        refreshSum(true);
    }

    private void setRealAmount(ConditionVo oddmentVo) {
        // Real amount = sum − oddment. For sum 200 and oddment 10.00 on a payable bill, tv3 shows
        // "实付：¥190.00".
        BigDecimal remainAmount = BigDecimalUtils.string2BigDecimal0(sum).subtract(BigDecimalUtils.string2BigDecimal0(oddmentVo.getFValue()));
        tv3.setText(tv3.getTag().toString() + remainAmount.toString());

        tv3.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel still returns RESULT_OK with a PrintVo of −1. The caller gets the entered
                // values back and can tell that nothing was submitted.
                saveSubmitConditionFinish(new PrintVo(-1));
                break;
            case R.id.tv_confirm:
                submit();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Packs the current rows into the result before the default back handling runs.
        saveSubmitConditionFinish(new PrintVo(-1));
        super.onBackPressed();
    }

    /**
     * 保存页面数据并退出
     */
    protected void saveSubmitConditionFinish(PrintVo printVo) {
        // Builds one entry per row, in list order, with its name, value and ID. These are the
        // entries action later matches by FName to refill the form.
        List<BillPageDataVo.Submit> submitList = new ArrayList<>();
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            ConditionVo vo = listAdapter.getData().get(i);
            BillPageDataVo.Submit submit = new BillPageDataVo.Submit();
            submit.setFIDValue(vo.getFIDValue());
            submit.setFName(vo.getFName());
            submit.setFValue(vo.getFValue());

            submitList.add(submit);
        }

        toFinish(submitList, printVo);
    }

    /**
     * 返回数据给调用页面
     */
    protected void toFinish(List<BillPageDataVo.Submit> submitList, PrintVo printVo) {
        // The result always carries the stock and customer IDs, the saved rows and a PrintVo. A
        // PrintVo from the server marks a successful submit, and −1 marks a cancel.
        Intent intent = new Intent();
        intent.putExtra("stockId", stockFileId);
        intent.putExtra("customerId", customerId);
        intent.putExtra("submitList", (Serializable) submitList);
        intent.putExtra("PrintVo", printVo);

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Checks rows in list order and stops at the first failure, showing that row's tip. A required
     * reference row needs a non-zero ID, and any other required row needs non-empty text.
     */
    private void submit() {
        //判断必填等
        List<ConditionSubmitVo> submitList = new ArrayList<>();
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            ConditionVo vo = listAdapter.getData().get(i);
            if (vo.getFMust() == 1) {
                if (vo.getFRefClassID() > 0) {
                    if (vo.getFIDValue() == 0) {
                        toastFail(vo.getFTip());
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(vo.getFValue())) {
                        toastFail(vo.getFTip());
                        return;
                    }
                }
            }

            // With "现金" settlement, the FAcctID row must have a value if it exists, wherever it
            // sits in the list. Its visibility is not checked here.
            if ("FSettleID".equals(vo.getFName())) {
                if ("现金".equals(vo.getFValue())) {
                    ConditionVo acctID = listAdapter.getCondition("FAcctID");
                    if (acctID != null && TextUtils.isEmpty(acctID.getFValue())) {
                        toastFail(acctID.getFTip());
                        return;
                    }
                }
            }

            ConditionSubmitVo submitVo = new ConditionSubmitVo();
            submitVo.setFDataType(vo.getFDataType());
            submitVo.setFName(vo.getFName());

            // An int reference row sends its ID as text, for example "37". Every other row sends
            // its value text as is.
            if (vo.getFRefClassID() > 0 && "int".equals(vo.getFDataType())) {
                submitVo.setFValue(vo.getFIDValue() + "");
            } else {
                submitVo.setFValue(vo.getFValue());
            }
            submitList.add(submitVo);
        }
        // Attachment check runs only after all rows pass, and only in mode 999.
        if (addfiles == 999) {
            String fileUrlList = uv_view.getFileUrlList();
            if (TextUtils.isEmpty(fileUrlList)) {
                toastFail("附件必须上传");
                return;
            }
        }
        // The rows are sent as one JSON array string of data type, name and value.
        submit(GsonUtils.getInstance().toJson(submitList));
    }

    protected void submit(String parmasStr) {
        // Builds the request body from the screen's order context, the condition JSON and the
        // uploaded file URLs. The no-argument overload is passed as requestPost's first argument.
        String submitJson = Api.submitOrder(customerId, billType, billId, stockFileId, customerBranchId, sum, parmasStr, promotion, coupon,
                oddment, uv_view.getFileUrlList());
        OkHttpHelper.requestPost(Api.submitOrder(), submitJson, new NetCallBack<ResponseVo<PrintVo>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<PrintVo> responseVo) {
                // A sticky event is posted before the result is returned, so subscribers that
                // register later still receive it.
                EventBus.getDefault().postSticky(new EventBusUtil(true));

                // The bill type and server message are added to the returned PrintVo before it
                // goes back with the saved rows.
                responseVo.getData().setFTrantype(billType);
                responseVo.getData().setResultStr(responseVo.getMsg());
                saveSubmitConditionFinish(responseVo.getData());
            }
        });
    }

}
