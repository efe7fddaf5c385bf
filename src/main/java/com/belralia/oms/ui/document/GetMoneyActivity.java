/*
 * Takes payment for one document by scanning a code. goActivity passes a GetMoneyData in the
 * extras; onCreate reads it, and initView shows its customer, bill number and amount text and
 * registers with EventBus. Tapping either payment row opens MipcaActivityCapture with a paymode.
 * The scan result comes back as an event whose ZxingBean is stored before sendData posts the
 * payment. On success the screen either offers to print, using the id the server returned, or just
 * shows a toast; the EventBus registration lasts until onDestroy.
 */
package com.belralia.oms.ui.document;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.api.DocumentAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.GetMoneyBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.bean.ZxingBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.field.PrintActivity;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.AlertDialog;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

/**
 * Package : com.belralia.oms.ui.document
 * <p>
 * <p>
 * Description : 收款
 */
@SuppressLint("ValidFragment")
public class GetMoneyActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    StringBuilder price = new StringBuilder();
    private UserBean userBean;
    /**
     * The document being paid, set once in onCreate and read by initView, sendData and the print
     * dialog.
     */
    private GetMoneyBean.GetMoneyData getMoneyData;
    private TextView tvCustomer, tvBillId, tvMoney;
    private LinearLayout llWeiXin, llAliPay;
    private String billid;
    /**
     * Starts as an empty bean and is replaced by each scan event; sendData reads its paymode and
     * result.
     */
    private ZxingBean zxingBean = new ZxingBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ac_get_money);
        // Must be read before initView, which dereferences it for the labels.
        getMoneyData = (GetMoneyBean.GetMoneyData) getIntent().
                getExtras().getSerializable("getMoneyData");
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, getResources().getString(R.string.get_money_title));
        initView();
    }

    /**
     * 跳转该页面
     *
     * @param context      上下文
     * @param getMoneyData 收款数据
     */
    public static void goActivity(Context context, GetMoneyBean.GetMoneyData getMoneyData) {
        Bundle bundle = new Bundle();
        // Stored under the same key that onCreate reads back.
        bundle.putSerializable("getMoneyData", getMoneyData);
        IntentUtil.mStartActivityWithBundle(context, GetMoneyActivity.class, bundle);
    }

    /**
     * 初始化控件信息
     */
    private void initView() {
        // Registering here lets onEventMainThread receive scan results. The bus holds this
        // activity until unregister is called in onDestroy.
        EventBus.getDefault().register(this);
        userBean = DataStorage.getLoginData(this);

        tvCustomer = (TextView) this.findViewById(R.id.tv_get_money_customer);
        tvBillId = (TextView) this.findViewById(R.id.tv_get_money_billid);
        tvMoney = (TextView) this.findViewById(R.id.tv_get_money_money);

        llWeiXin = (LinearLayout) this.findViewById(R.id.ll_get_money_weixin);
        llAliPay = (LinearLayout) this.findViewById(R.id.ll_get_money_alipay);

        llWeiXin.setOnClickListener(this);
        llAliPay.setOnClickListener(this);

        tvCustomer.setText(this.getResources().getString(R.string.get_money_customer) +
                getMoneyData.getFOrgaName());
        tvBillId.setText(this.getResources().getString(R.string.get_money_billid) +
                getMoneyData.getFBillNo());
        // The amount is shown from its display string, while sendData sends getFPayAmount.
        tvMoney.setText(getMoneyData.getFPayAmountDesc());

    }

    /**
     * 调用网络执行收款
     */
    public void sendData() {
        DialogUtil.showRoundProcessDialog(this, this.getResources().getString(R.string.toast_now_wait));
        // The URL combines the login (base URL, ydhid, result), the document's transaction type,
        // inner id and amount, and the scanned paymode and code.
        String url = userBean.getHttpUrl() + DocumentAPI.getMoneyPayment(userBean.getYdhid(),
                userBean.getResult(), getMoneyData.getFTrantype(), getMoneyData.getFInterID(),
                zxingBean.getPaymode(), getMoneyData.getFPayAmount(), zxingBean.getResult());
        Log.e("执行收款接口", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onResponse(SuccessBean result) {
                Log.e("result", result.toString());
                // Success is the string "1", and the progress dialog is closed in each branch.
                if (result.getSuccess().equals("1")) {
                    DialogUtil.closeRoundProcessDialog();
                    // Final so the print button's listener can use the id the server returned.
                    final String id = result.getResult();
                    // When FPrint is "1" the user is asked whether to print, and either button
                    // ends this screen through AppManager.
                    if (getMoneyData.getFPrint().equals("1")) {
                        AlertDialog dialogBack = new AlertDialog(GetMoneyActivity.this);
                        dialogBack.setTitle(GetMoneyActivity.this.getResources().
                                getString(R.string.toast_submit_get_money_success_to_print));
                        dialogBack.setGrayButtonListener(GetMoneyActivity.this.getResources().
                                getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AppManager.getAppManager().finishActivity();
                            }
                        });
                        dialogBack.setGreenButtonListener(GetMoneyActivity.this.getResources().
                                getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The returned id and FPrintTwo both go through Integer.parseInt,
                                // so both must be integer strings.
                                PrintActivity.action(Integer.parseInt(id), 2323,
                                        Integer.parseInt(getMoneyData.getFPrintTwo()),
                                        GetMoneyActivity.this);
                                AppManager.getAppManager().finishActivity();
                            }
                        });
                        dialogBack.show();

                    } else {
                        // Without printing, only a toast appears and the screen stays open.
                        ToastUtil.showToast(GetMoneyActivity.this,
                                GetMoneyActivity.this.getResources()
                                        .getString(R.string.toast_submit_get_money_success));

                    }

                } else {
                    DialogUtil.closeRoundProcessDialog();
                    ToastUtil.showToast(GetMoneyActivity.this, result.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                DialogUtil.closeRoundProcessDialog();
                Log.e("result", e + "");
                ToastUtil.showToast(GetMoneyActivity.this, e + "");
            }
        });
    }

    /**
     * 实现控件监听
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_get_money_alipay:
                // Both rows open the same scanner with where set to "3". Only paymode differs: "2"
                // here and "1" for the ll_get_money_weixin row.
                bundle.putString("where", "3");
                bundle.putString("paymode", "2");
                IntentUtil.mStartActivityWithBundle(this, MipcaActivityCapture.class, bundle);
                break;
            case R.id.ll_get_money_weixin:
                bundle.putString("where", "3");
                bundle.putString("paymode", "1");
                IntentUtil.mStartActivityWithBundle(this, MipcaActivityCapture.class, bundle);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 扫描获取到二维码信息后，调用收款接口
     */
    public void onEventMainThread(EventBusUtil event) {
        // EventBus calls this on the main thread for each posted EventBusUtil. Events without a
        // scan result are ignored, and each one that has one is stored and starts a new payment
        // request.
        if (event.getZxing() != null) {
            zxingBean = event.getZxing();
            sendData();
        }

    }
}
