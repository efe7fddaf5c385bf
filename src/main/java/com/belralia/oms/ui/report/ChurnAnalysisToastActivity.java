/*
 * Edits the churn-analysis filter carried in a ChurnAnalysisSearchBean and posts the edited bean
 * over EventBus before closing. goActivity puts the bean into the launch extras, and onCreate
 * reads it back and rebuilds the UI for the mode stored in its fxorder value. onClick then keeps
 * three pieces of screen state in step with the taps: fxorder, relaTime and relaMoney. It copies
 * that state into the bean only when Submit or Cancel is tapped. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy, and while registered it receives the name
 * chosen on CustomerClassificationActivity.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.ChurnAnalysisSearchBean;
import com.belralia.oms.ui.data.CustomerClassificationActivity;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.view.time.NumericWheelAdapter;
import com.belralia.oms.view.time.OnWheelScrollListener;
import com.belralia.oms.view.time.WheelView;
import com.smart.library.manager.AppManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class ChurnAnalysisToastActivity extends BaseActivity {
    private RelativeLayout rlDays, rlName;
    private ImageView ivNoTrade, ivTradeMount, ivTradeTime;
    private LinearLayout llNoTrade, llTradeMoneySelect, llTradeTimeSelect, llTimes;
    private EditText editDays, editTimes, editAmount;
    private TextView tvTimeX, tvMoneyX, tvTimeD, tvMoneyD, tvTimeDy, tvMoneyDy, tvName, tvSubmit, tvCancal;
    /**
     * Bean read from the launch extras; Submit and Cancel write their values into it and post it,
     * rather than building a new object.
     */
    private ChurnAnalysisSearchBean searchBean;
    private WheelView times;
    private Button bt;
    /**
     * Mode code set by the three selector rows in onClick: "0" means no-trade with both inputs
     * disabled, "1" enables the times input, "2" enables the amount input.
     */
    private String fxorder = "0";
    /**
     * Relation text for each mode, held separately so switching modes keeps each choice; only the
     * one matching the active mode is written to the bean.
     */
    private String relaTime = "", relaMoney = "";
    private boolean isTimes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_churn_analysis_toast_term);
        // Registered before any picker can be opened so onEventMainThread can receive the chosen
        // name; this pairs with unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Expects the extras that goActivity builds, with the bean stored under the key
        // "searchBean".
        searchBean = (ChurnAnalysisSearchBean) getIntent().getExtras().getSerializable("searchBean");
        // Both relations start as the churn_analysis_toast_xy text, so a mode whose relation label
        // is never tapped still submits that default.
        relaMoney = getResources().getString(R.string.churn_analysis_toast_xy);
        relaTime = getResources().getString(R.string.churn_analysis_toast_xy);
        tvTimeX = (TextView) findViewById(R.id.tv_toast_churn_analysis_times_x);
        tvTimeD = (TextView) findViewById(R.id.tv_toast_churn_analysis_times_d);
        tvTimeDy = (TextView) findViewById(R.id.tv_toast_churn_analysis_times_dy);
        tvMoneyX = (TextView) findViewById(R.id.tv_toast_churn_analysis_money_x);
        tvMoneyD = (TextView) findViewById(R.id.tv_toast_churn_analysis_money_d);
        tvMoneyDy = (TextView) findViewById(R.id.tv_toast_churn_analysis_money_dy);
        tvCancal = (TextView) findViewById(R.id.tv_toast_churn_analysis_cancal);
        tvSubmit = (TextView) findViewById(R.id.tv_toast_churn_analysis_submit);
        editDays = (EditText) findViewById(R.id.edit_toast_churn_analysis_days);
        editTimes = (EditText) findViewById(R.id.edit_toast_churn_analysis_trade_times);

        tvName = (TextView) findViewById(R.id.tv_toast_churn_analysis_name);
        rlDays = (RelativeLayout) findViewById(R.id.rl_toast_churn_analysis_days);
        rlName = (RelativeLayout) findViewById(R.id.rl_toast_churn_analysis_name);
        llNoTrade = (LinearLayout) findViewById(R.id.ll_toast_churn_analysis_no_trade);
        llTradeMoneySelect = (LinearLayout) findViewById(R.id.ll_toast_churn_analysis_trade_amount);
        llTradeTimeSelect = (LinearLayout) findViewById(R.id.ll_toast_churn_analysis_trade_times);
        editAmount = (EditText) findViewById(R.id.edit_toast_churn_analysis_trade_amount);
        ivNoTrade = (ImageView) findViewById(R.id.iv_toast_churn_analysis_no_trade);
        ivTradeTime = (ImageView) findViewById(R.id.iv_toast_churn_analysis_trade_times);
        ivTradeMount = (ImageView) findViewById(R.id.iv_toast_churn_analysis_trade_amount);
        llTimes = (LinearLayout) findViewById(R.id.ll_churn_analysis_times);
        times = (WheelView) findViewById(R.id.wt_churn_analysis_times);
        bt = (Button) findViewById(R.id.bt_churn_analysis_times_submit);
        // The wheel gets the bounds 1 and 180, the days label and cyclic scrolling; the scroll
        // listener added here has empty callbacks.
        times.setAdapter(new NumericWheelAdapter(1, 180));
        times.setLabel(getResources().getString(R.string.document_search_where_days));
        times.setCyclic(true);
        times.addScrollingListener(scrollListener);

        // Fills the inputs from the incoming bean before branching on its mode, so days and name
        // show up in every mode.
        editDays.setText(searchBean.get_days());
        tvName.setText(searchBean.get_saler());
        fxorder = searchBean.get_fxorder();
        // Times mode: only the times field is editable and only its row shows the selected image.
        // The stored relation overwrites relaTime, and the matching label is coloured orange. If
        // the stored relation matches none of the three strings, no label is highlighted, but
        // relaTime still keeps that value.
        if (fxorder.equals("1")) {
            editAmount.setEnabled(false);
            editTimes.setEnabled(true);
            ivNoTrade.setBackgroundResource(R.drawable.iv_login_not_remember);
            ivTradeMount.setBackgroundResource(R.drawable.iv_login_not_remember);
            ivTradeTime.setBackgroundResource(R.drawable.iv_login_remember);
            editTimes.setText(searchBean.get_fxvalue());
            editAmount.setText("");
            relaTime = searchBean.get_rela();
            if (relaTime.equals(getResources().getString(R.string.churn_analysis_toast_xy))) {
                tvTimeX.setTextColor(getResources().getColor(R.color.orange));
                tvTimeD.setTextColor(getResources().getColor(R.color.dark_grey));
                tvTimeDy.setTextColor(getResources().getColor(R.color.dark_grey));
            } else if (relaTime.equals(getResources().getString(R.string.churn_analysis_toast_dy))) {
                tvTimeX.setTextColor(getResources().getColor(R.color.dark_grey));
                tvTimeD.setTextColor(getResources().getColor(R.color.orange));
                tvTimeDy.setTextColor(getResources().getColor(R.color.dark_grey));
            } else if (relaTime.equals(getResources().getString(R.string.churn_analysis_toast_day))) {
                tvTimeX.setTextColor(getResources().getColor(R.color.dark_grey));
                tvTimeD.setTextColor(getResources().getColor(R.color.dark_grey));
                tvTimeDy.setTextColor(getResources().getColor(R.color.orange));
            }
        } else if (fxorder.equals("2")) {
            editTimes.setEnabled(false);
            editAmount.setEnabled(true);
            ivNoTrade.setBackgroundResource(R.drawable.iv_login_not_remember);
            ivTradeMount.setBackgroundResource(R.drawable.iv_login_remember);
            ivTradeTime.setBackgroundResource(R.drawable.iv_login_not_remember);
            editTimes.setText("");
            editAmount.setText(searchBean.get_fxvalue());
            relaMoney = searchBean.get_rela();
            if (relaMoney.equals(getResources().getString(R.string.churn_analysis_toast_xy))) {
                tvMoneyX.setTextColor(getResources().getColor(R.color.orange));
                tvMoneyD.setTextColor(getResources().getColor(R.color.dark_grey));
                tvMoneyDy.setTextColor(getResources().getColor(R.color.dark_grey));
            } else if (relaMoney.equals(getResources().getString(R.string.churn_analysis_toast_dy))) {
                tvMoneyX.setTextColor(getResources().getColor(R.color.dark_grey));
                tvMoneyD.setTextColor(getResources().getColor(R.color.orange));
                tvMoneyDy.setTextColor(getResources().getColor(R.color.dark_grey));
            } else if (relaMoney.equals(getResources().getString(R.string.churn_analysis_toast_day))) {
                tvMoneyX.setTextColor(getResources().getColor(R.color.dark_grey));
                tvMoneyD.setTextColor(getResources().getColor(R.color.dark_grey));
                tvMoneyDy.setTextColor(getResources().getColor(R.color.orange));
            }
        } else {
            editTimes.setEnabled(false);
            editAmount.setEnabled(false);
            ivNoTrade.setBackgroundResource(R.drawable.iv_login_remember);
            ivTradeMount.setBackgroundResource(R.drawable.iv_login_not_remember);
            ivTradeTime.setBackgroundResource(R.drawable.iv_login_not_remember);
            editTimes.setText("");
            editAmount.setText("");
        }

        // Every clickable view routes to this activity's onClick, which tells them apart by view
        // id.
        rlName.setOnClickListener(this);
        llNoTrade.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        llTradeMoneySelect.setOnClickListener(this);
        llTradeTimeSelect.setOnClickListener(this);
        bt.setOnClickListener(this);

        tvCancal.setOnClickListener(this);
        tvTimeX.setOnClickListener(this);
        tvTimeD.setOnClickListener(this);
        tvTimeDy.setOnClickListener(this);
        tvMoneyX.setOnClickListener(this);
        tvMoneyD.setOnClickListener(this);
        tvMoneyDy.setOnClickListener(this);

    }

    /**
     * Static entry point: it stores the bean under "searchBean", the key onCreate reads, and
     * starts this activity through IntentUtil.
     */
    public static void goActivity(Context context, ChurnAnalysisSearchBean searchBean) {
        Bundle b = new Bundle();
        b.putSerializable("searchBean", searchBean);
        IntentUtil.mStartActivityWithBundle(context, ChurnAnalysisToastActivity.class, b);
    }

    @Override
    public void onClick(View v) {
        // The bundle is filled and used only by the name-picker case; the other cases leave it
        // empty.
        Bundle bundle = new Bundle();
        super.onClick(v);
        switch (v.getId()) {
            // Opens the customer classification screen with type "10" and position 10. The chosen
            // name arrives later through onEventMainThread, not as an activity result.
            case R.id.rl_toast_churn_analysis_name:
                bundle.putString("type", "10");
                bundle.putInt("postion", 10);
                IntentUtil.mStartActivityWithBundle(ChurnAnalysisToastActivity.this, CustomerClassificationActivity.class, bundle);
                break;
            // Each of the three selector cases sets fxorder and switches which input is enabled
            // and which row image shows as selected. They do not clear the inputs or relation
            // colours, so text typed earlier stays and returns when that mode is chosen again.
            case R.id.ll_toast_churn_analysis_no_trade:
                editAmount.setEnabled(false);
                editTimes.setEnabled(false);
                fxorder = "0";
                ivNoTrade.setBackgroundResource(R.drawable.iv_login_remember);
                ivTradeMount.setBackgroundResource(R.drawable.iv_login_not_remember);
                ivTradeTime.setBackgroundResource(R.drawable.iv_login_not_remember);
                break;
            case R.id.ll_toast_churn_analysis_trade_amount:
                editAmount.setEnabled(true);
                editTimes.setEnabled(false);
                fxorder = "2";
                ivNoTrade.setBackgroundResource(R.drawable.iv_login_not_remember);
                ivTradeMount.setBackgroundResource(R.drawable.iv_login_remember);
                ivTradeTime.setBackgroundResource(R.drawable.iv_login_not_remember);
                break;
            case R.id.ll_toast_churn_analysis_trade_times:
                editAmount.setEnabled(false);
                editTimes.setEnabled(true);
                fxorder = "1";
                ivNoTrade.setBackgroundResource(R.drawable.iv_login_not_remember);
                ivTradeMount.setBackgroundResource(R.drawable.iv_login_not_remember);
                ivTradeTime.setBackgroundResource(R.drawable.iv_login_remember);
                break;
            // setSearch(true) and the mode are written before validation. If a required field is
            // empty, the toast appears and break leaves the screen open with these two bean fields
            // already changed and nothing posted.
            case R.id.tv_toast_churn_analysis_submit:
                searchBean.setSearch(true);
                searchBean.set_fxorder(fxorder);
                // Days is required. For example, an empty days field shows the days hint and stops
                // here before anything else is copied.
                if (editDays.getText().toString().equals("")) {
                    ToastUtil.showToast(this, getResources().getString(R.string.churn_analysis_toast_days_hint));
                    break;
                }

                searchBean.set_days(editDays.getText().toString());
                // An empty salesperson name is replaced by the send_goods_third string, so the
                // bean never carries an empty name.
                if (tvName.getText().toString().equals("")) {
                    searchBean.set_saler(this.getResources().getString(R.string.send_goods_third));
                } else {
                    searchBean.set_saler(tvName.getText().toString());
                }
                // No-trade mode sends an empty relation and the value "0", whatever text the
                // disabled inputs hold.
                if (fxorder.equals("0")) {
                    searchBean.set_rela("");
                    searchBean.set_fxvalue(0 + "");
                } else if (fxorder.equals("1")) {
                    if (editTimes.getText().toString().equals("")) {
                        ToastUtil.showToast(this, getResources().getString(R.string.churn_analysis_toast_times_hint));
                        break;
                    }
                    searchBean.set_rela(relaTime);
                    searchBean.set_fxvalue(editTimes.getText().toString());
                } else {
                    if (editAmount.getText().toString().equals("")) {
                        ToastUtil.showToast(this, getResources().getString(R.string.report_order_goods_amount_input));
                        break;
                    }
                    searchBean.set_rela(relaMoney);
                    searchBean.set_fxvalue(editAmount.getText().toString());
                }
                // Posts the edited bean wrapped in an EventBusUtil, then finishes the activity
                // through AppManager.
                EventBus.getDefault().post(new EventBusUtil(searchBean));
                AppManager.getAppManager().finishActivity();
                break;
            // Cancel copies the same fields as Submit but with setSearch(false) and without
            // validation, so empty days or empty values are passed on as empty strings; it still
            // posts and closes.
            case R.id.tv_toast_churn_analysis_cancal:
                searchBean.set_fxorder(fxorder);
                searchBean.setSearch(false);
                searchBean.set_days(editDays.getText().toString());
                if (tvName.getText().toString().equals("")) {
                    searchBean.set_saler(this.getResources().getString(R.string.send_goods_third));
                } else {
                    searchBean.set_saler(tvName.getText().toString());
                }
                if (fxorder.equals("0")) {
                    searchBean.set_rela("");
                    searchBean.set_fxvalue(0 + "");
                } else if (fxorder.equals("1")) {
                    searchBean.set_rela(relaTime);
                    searchBean.set_fxvalue(editTimes.getText().toString());
                } else {
                    searchBean.set_rela(relaMoney);
                    searchBean.set_fxvalue(editAmount.getText().toString());
                }
                EventBus.getDefault().post(new EventBusUtil(searchBean));
                AppManager.getAppManager().finishActivity();
                break;
            // Each relation label reacts only while its own mode is active. For example, tapping a
            // money label while fxorder is "1" changes neither the colours nor relaMoney.
            case R.id.tv_toast_churn_analysis_times_x:
                if (fxorder.equals("1")) {
                    tvTimeX.setTextColor(getResources().getColor(R.color.orange));
                    tvTimeD.setTextColor(getResources().getColor(R.color.dark_grey));
                    tvTimeDy.setTextColor(getResources().getColor(R.color.dark_grey));
                    relaTime = getResources().getString(R.string.churn_analysis_toast_xy);
                }
                break;
            case R.id.tv_toast_churn_analysis_times_d:
                if (fxorder.equals("1")) {
                    tvTimeX.setTextColor(getResources().getColor(R.color.dark_grey));
                    tvTimeD.setTextColor(getResources().getColor(R.color.orange));
                    tvTimeDy.setTextColor(getResources().getColor(R.color.dark_grey));
                    relaTime = getResources().getString(R.string.churn_analysis_toast_dy);
                }
                break;
            case R.id.tv_toast_churn_analysis_times_dy:
                if (fxorder.equals("1")) {
                    tvTimeX.setTextColor(getResources().getColor(R.color.dark_grey));
                    tvTimeD.setTextColor(getResources().getColor(R.color.dark_grey));
                    tvTimeDy.setTextColor(getResources().getColor(R.color.orange));
                    relaTime = getResources().getString(R.string.churn_analysis_toast_day);
                }
                break;
            case R.id.tv_toast_churn_analysis_money_x:
                if (fxorder.equals("2")) {
                    tvMoneyX.setTextColor(getResources().getColor(R.color.orange));
                    tvMoneyD.setTextColor(getResources().getColor(R.color.dark_grey));
                    tvMoneyDy.setTextColor(getResources().getColor(R.color.dark_grey));
                    relaMoney = getResources().getString(R.string.churn_analysis_toast_xy);
                }
                break;
            case R.id.tv_toast_churn_analysis_money_d:
                if (fxorder.equals("2")) {
                    tvMoneyX.setTextColor(getResources().getColor(R.color.dark_grey));
                    tvMoneyD.setTextColor(getResources().getColor(R.color.orange));
                    tvMoneyDy.setTextColor(getResources().getColor(R.color.dark_grey));
                    relaMoney = getResources().getString(R.string.churn_analysis_toast_dy);
                }
                break;
            case R.id.tv_toast_churn_analysis_money_dy:
                if (fxorder.equals("2")) {
                    tvMoneyX.setTextColor(getResources().getColor(R.color.dark_grey));
                    tvMoneyD.setTextColor(getResources().getColor(R.color.dark_grey));
                    tvMoneyDy.setTextColor(getResources().getColor(R.color.orange));
                    relaMoney = getResources().getString(R.string.churn_analysis_toast_day);
                }
                break;
        }
    }

    /**
     * Unregisters so EventBus stops delivering events to this activity once it is destroyed.
     */
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs for EventBusUtil events. Events with a null result are ignored; otherwise the result's
     * FName is shown in the name field, and Submit or Cancel later copy it into the bean.
     */
    public void onEventMainThread(EventBusUtil event) {
        if (event.getResult() == null) {
            return;
        }
        tvName.setText(event.getResult().getFName());
    }

    /**
     * Wheel scrolled listener
     */
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        // Both wheel callbacks are empty, so scrolling the days wheel changes no field of this
        // activity.
        public void onScrollingStarted(WheelView wheel) {}

        public void onScrollingFinished(WheelView wheel) {}
    };
}
