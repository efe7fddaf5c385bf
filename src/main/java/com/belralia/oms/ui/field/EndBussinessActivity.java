/*
 * Shows a form for ending one record, identified by an id, and sends the entered counts, amounts,
 * duration and result text to the server. onCreate builds the top bar. initView then binds the
 * views, fetches the record's customer and from/to addresses with getData, wires the click
 * handlers, and links each of eleven input fields to its clear button through initEdit and
 * focusLisner. The car type is set only when onEventMainThread receives an EventBus event.
 * Submitting needs non-empty result text and a confirmation tap, after which endBussiness sends
 * every field in one GET request.
 */
package com.belralia.oms.ui.field;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.CostDetailBean;
import com.belralia.oms.bean.EditTextBean;
import com.belralia.oms.bean.MapModel;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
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

public class EndBussinessActivity extends BaseActivity {


    /**
     * Login data read once in initView; its getHttpUrl, getYdhid and getResult values go into
     * every request URL built here.
     */
    private UserBean userBean;
    private TextView tvSubmit, tvMore;
    private TextView tvCustomer, tvBgAddress, tvEnAddress, tvCar;
    private LinearLayout llTimeClear, llResultClear, llCar, llCarNumClear, llCarMoneyClear, llHouseNumClear, llHouseMoneyClear, llCityCarNumClear, llCityCarMoneyClear, llProjectClear, llProjectNumClear, llProjectMoneyClear;
    private EditText editTime, editResult, editCatNum, editCarMoney, editHouseNume, editHouseMoney, editCityCarNum, editCityCarMoney, editProject, editProjectNum, eidtProjectMoney;
    private MapModel zoneData;
    /**
     * Values sent by endBussiness, copied there from the eight number and money fields, with empty
     * text replaced by "0".
     */
    private String pj, pjMoney, hpj, hpjMoney, cpj, cpjMoney, opj, opjMoney, id;
    private StringBuilder price = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_end_bussiness);
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setCenterText(this, getResources().getString(R.string.end_bussiness_title));
        TopUtil.setRightText(this, getResources().getString(R.string.report_order_submit));
        initView();
    }

    /**
     * The id is stored under key "id" and read back with getString in initView, so the activity
     * expects this extra; without extras getExtras() returns null and initView fails.
     */
    public static void goActivity(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("id", id);
        IntentUtil.mStartActivityWithBundle(context, EndBussinessActivity.class, bundle);
    }

    private void initView() {
        // Registered here and unregistered in onDestroy, so car-type events reach
        // onEventMainThread only while this activity exists.
        EventBus.getDefault().register(this);
        userBean = DataStorage.getLoginData(this);
        id = getIntent().getExtras().getString("id");
        llTimeClear = (LinearLayout) findViewById(R.id.ll_end_business_time_clear);
        llResultClear = (LinearLayout) findViewById(R.id.ll_end_business_task_clear);
        llCar = (LinearLayout) findViewById(R.id.ll_end_business_car);
        llCarNumClear = (LinearLayout) findViewById(R.id.ll_end_business_car_piaoju_clear);
        llCarMoneyClear = (LinearLayout) findViewById(R.id.ll_end_business_car_money_clear);
        llHouseNumClear = (LinearLayout) findViewById(R.id.ll_end_business_house_piaoju_clear);
        llHouseMoneyClear = (LinearLayout) findViewById(R.id.ll_end_business_house_money_clear);
        llCityCarNumClear = (LinearLayout) findViewById(R.id.ll_end_business_city_car_piaoju_clear);
        llCityCarMoneyClear = (LinearLayout) findViewById(R.id.ll_end_business_city_car_money_clear);
        llProjectClear = (LinearLayout) findViewById(R.id.ll_end_business_project_clear);
        llProjectNumClear = (LinearLayout) findViewById(R.id.ll_end_business_project_piaoju_clear);
        llProjectMoneyClear = (LinearLayout) findViewById(R.id.ll_end_business_project_money_clear);
        tvSubmit = (TextView) findViewById(R.id.tv_end_bussiness_submit);
        tvMore = (TextView) findViewById(R.id.tv_top_more);
        tvBgAddress = (TextView) findViewById(R.id.tv_end_bussiness_bg_address);
        tvCustomer = (TextView) findViewById(R.id.tv_end_bussiness_customer);
        tvEnAddress = (TextView) findViewById(R.id.tv_end_bussiness_end_address);
        tvCar = (TextView) findViewById(R.id.tv_end_business_car_type);
        editResult = (EditText) findViewById(R.id.edit_end_business_task);
        editTime = (EditText) findViewById(R.id.edit_end_business_time);
        editCatNum = (EditText) findViewById(R.id.edit_end_business_car_piaoju);
        editCarMoney = (EditText) findViewById(R.id.edit_end_business_car_money);
        editHouseNume = (EditText) findViewById(R.id.edit_end_business_house_piaoju);
        editHouseMoney = (EditText) findViewById(R.id.edit_end_business_house_money);
        editCityCarNum = (EditText) findViewById(R.id.edit_end_business_city_car_piaoju);
        editCityCarMoney = (EditText) findViewById(R.id.edit_end_business_city_car_money);
        editProject = (EditText) findViewById(R.id.edit_end_business_project);
        editProjectNum = (EditText) findViewById(R.id.edit_end_business_project_piaoju);
        eidtProjectMoney = (EditText) findViewById(R.id.edit_end_business_project_money);

        // Runs before the listeners are set, but its result arrives asynchronously and only fills
        // three text views, so nothing below waits for it.
        getData();

        // Passing this works because BaseActivity accepts View click listeners; all these taps
        // reach onClick below, which dispatches by view id.
        llTimeClear.setOnClickListener(this);
        llResultClear.setOnClickListener(this);
        llCar.setOnClickListener(this);
        llCarNumClear.setOnClickListener(this);
        llCarMoneyClear.setOnClickListener(this);
        llHouseNumClear.setOnClickListener(this);
        llHouseMoneyClear.setOnClickListener(this);
        llCityCarMoneyClear.setOnClickListener(this);
        llCityCarNumClear.setOnClickListener(this);
        llProjectClear.setOnClickListener(this);
        llProjectMoneyClear.setOnClickListener(this);
        llProjectNumClear.setOnClickListener(this);
        // tvMore is the top bar's right text, set to the submit label in onCreate, so it leads to
        // the same submit branch as tvSubmit.
        tvMore.setOnClickListener(this);
        llResultClear.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        // Must follow the findViewById calls, since initEdit reads the edit and clear-button
        // fields.
        initEdit();
    }

    /**
     * Fetches the record's detail by id and fills the customer and from/to address views.
     */
    private void getData() {
        String url = userBean.getHttpUrl() + FiledAPI.bussinessDetail(userBean.getYdhid(), userBean.getResult(), id, userBean.getHttpUrl());
        Log.e("获取出差详情", url);
        OkHttpClientManager.getAsyn(url,
                new OkHttpClientManager.ResultCallback<CostDetailBean>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(CostDetailBean costDetailBean) {
                        // "1" in success marks a usable result; any other value shows the server's
                        // message instead.
                        if (costDetailBean.getSuccess().equals("1")) {
                            tvCustomer.setText(costDetailBean.getResult().getFOrgaName());
                            tvBgAddress.setText(costDetailBean.getResult().getFFromAdd());
                            tvEnAddress.setText(costDetailBean.getResult().getFToAdd());
                        } else {
                            ToastUtil.showToast(EndBussinessActivity.this, costDetailBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Pairs each of the eleven EditTexts with its clear button in an EditTextBean and hands the
     * pair to focusLisner. The index only selects the pair: i = 3 binds editHouseMoney to
     * llHouseMoneyClear. Adding a field needs a new branch and a larger loop bound.
     */
    private void initEdit() {
        for (int i = 0; i < 11; i++) {
            final EditTextBean editTextBean = new EditTextBean();
            // Starts unfocused, so text set before the user touches the field keeps the clear
            // button hidden.
            editTextBean.setFocus(false);
            if (i == 0) {
                editTextBean.setEdit(editCatNum);
                editTextBean.setLlClear(llCarNumClear);
            } else if (i == 1) {
                editTextBean.setEdit(editCarMoney);
                editTextBean.setLlClear(llCarMoneyClear);
            } else if (i == 2) {
                editTextBean.setEdit(editHouseNume);
                editTextBean.setLlClear(llHouseNumClear);
            } else if (i == 3) {
                editTextBean.setEdit(editHouseMoney);
                editTextBean.setLlClear(llHouseMoneyClear);
            } else if (i == 4) {
                editTextBean.setEdit(editCityCarNum);
                editTextBean.setLlClear(llCityCarNumClear);
            } else if (i == 5) {
                editTextBean.setEdit(editCityCarMoney);
                editTextBean.setLlClear(llCityCarMoneyClear);
            } else if (i == 6) {
                editTextBean.setEdit(editProject);
                editTextBean.setLlClear(llProjectClear);
            } else if (i == 7) {
                editTextBean.setEdit(editProjectNum);
                editTextBean.setLlClear(llProjectNumClear);
            } else if (i == 8) {
                editTextBean.setEdit(eidtProjectMoney);
                editTextBean.setLlClear(llProjectMoneyClear);
            } else if (i == 9) {
                editTextBean.setEdit(editTime);
                editTextBean.setLlClear(llTimeClear);
            } else if (i == 10) {
                editTextBean.setEdit(editResult);
                editTextBean.setLlClear(llResultClear);
            }
            // Each pass creates a new bean that the listeners capture, so every field keeps its
            // own focus flag.
            focusLisner(editTextBean);
        }
    }


    @Override
    public void onClick(View v) {
        // BaseActivity's onClick runs first; ids not listed below do nothing further here.
        super.onClick(v);
        switch (v.getId()) {
            // Each clear case empties its field. The text change reaches the TextWatcher from
            // focusLisner, which hides the clear button because the text is now empty.
            case R.id.ll_end_business_time_clear:
                editTime.setText("");
                break;
            case R.id.ll_end_business_task_clear:
                editResult.setText("");
                break;
            // tvCar is not set here; it changes only when onEventMainThread receives an event with
            // a non-null remark.
            case R.id.ll_end_business_car:
                ToastCarTypeMenuActivity.goActivity(this);
                break;
            case R.id.ll_end_business_car_piaoju_clear:
                editCatNum.setText("");
                break;
            case R.id.ll_end_business_car_money_clear:
                editCarMoney.setText("");
                break;
            case R.id.ll_end_business_house_piaoju_clear:
                editHouseNume.setText("");
                break;
            case R.id.ll_end_business_house_money_clear:
                editHouseMoney.setText("");
                break;
            case R.id.ll_end_business_city_car_piaoju_clear:
                editCityCarNum.setText("");
                break;
            case R.id.ll_end_business_city_car_money_clear:
                editCityCarMoney.setText("");
                break;
            case R.id.ll_end_business_project_clear:
                editProject.setText("");
                break;
            case R.id.ll_end_business_project_piaoju_clear:
                editProjectNum.setText("");
                break;
            case R.id.ll_end_business_project_money_clear:
                eidtProjectMoney.setText("");
                break;
            case R.id.tv_end_bussiness_submit:
            case R.id.tv_top_more:
                // Only the result text is required: if it is empty, a toast is shown and no
                // request is made. Every other field may be blank.
                if (editResult.getText().toString().equals("")) {
                    ToastUtil.showToast(this, getResources().getString(R.string.toast_content_is_null));
                } else {
                    final AlertDialog alertDialog = new AlertDialog(this);
                    alertDialog.setTitle(getResources().getString(R.string.toast_end_business));
                    // The cancel handler is empty, so nothing is submitted.
                    alertDialog.setGrayButtonListener(getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    // Only the confirm button reaches endBussiness, so a request goes out only
                    // after this second tap.
                    alertDialog.setGreenButtonListener(getResources().getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            endBussiness();
                        }
                    });
                    alertDialog.show();
                }
                break;
        }
    }

    /**
     * Reads all fields and puts "0" in place of each empty count or money value. It then sends
     * them with the car type, project text, time and result in one GET URL built by
     * FiledAPI.endBussiness. Example: car count left blank and car money "120" send pj = "0" and
     * pjMoney = "120". No numeric check is made, so any typed text is passed on as is.
     */
    private void endBussiness() {
        pj = editCatNum.getText().toString();
        if (pj.equals("")) {
            pj = "0";
        }
        pjMoney = editCarMoney.getText().toString();
        if (pjMoney.equals("")) {
            pjMoney = "0";
        }
        hpj = editHouseNume.getText().toString();
        if (hpj.equals("")) {
            hpj = "0";
        }
        hpjMoney = editHouseMoney.getText().toString();
        if (hpjMoney.equals("")) {
            hpjMoney = "0";
        }
        cpj = editCityCarNum.getText().toString();
        if (cpj.equals("")) {
            cpj = "0";
        }
        cpjMoney = editCityCarMoney.getText().toString();
        if (cpjMoney.equals("")) {
            cpjMoney = "0";
        }
        opj = editProjectNum.getText().toString();
        if (opj.equals("")) {
            opj = "0";
        }
        opjMoney = eidtProjectMoney.getText().toString();
        if (opjMoney.equals("")) {
            opjMoney = "0";
        }
        // The progress dialog opens before the request and is closed in both callbacks, so every
        // outcome dismisses it.
        DialogUtil.showRoundProcessDialog(this, getResources().getString(R.string.toast_now_submit));
        // editProject, editTime and the car type get no "0" substitution, so they may be empty;
        // editResult was already checked non-empty in onClick. Argument order must match
        // FiledAPI.endBussiness.
        final String url = userBean.getHttpUrl() + FiledAPI.endBussiness(userBean.getYdhid(), userBean.getResult(), id, tvCar.getText().toString(), pj, pjMoney, hpj, hpjMoney, cpj, cpjMoney, editProject.getText().toString(), opj, opjMoney, editTime.getText().toString(), editResult.getText().toString());
        Log.e("提交结束出差", url);
        OkHttpClientManager.getAsyn(url,
                new OkHttpClientManager.ResultCallback<SuccessBean>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        // A failure leaves the form filled and open, with only the stack trace
                        // printed, so the user can confirm again.
                        DialogUtil.closeRoundProcessDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(SuccessBean successBean) {
                        DialogUtil.closeRoundProcessDialog();
                        if (successBean.getSuccess().equals("1")) {
                            ToastUtil.showToast(EndBussinessActivity.this, getResources().getString(R.string.toast_submit_success));
                            // Closing is handed to AppManager's finishActivity() instead of
                            // calling finish() directly.
                            AppManager.getAppManager().finishActivity();
                        } else {
                            // A server refusal shows its message and keeps the form, so it can be
                            // submitted again.
                            ToastUtil.showToast(EndBussinessActivity.this, successBean.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would keep a reference to
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread for each posted
     * EventBusUtil, so tvCar is updated on the UI thread. A null remark leaves the current car
     * type.
     */
    public void onEventMainThread(EventBusUtil eventBusUtil) {
        if (eventBusUtil.getRemark() != null) {
            tvCar.setText(eventBusUtil.getRemark());
        }

    }


    /**
     * Keeps a clear button visible only while its field has focus and holds text. The focus
     * listener stores the focus state in the bean, and the TextWatcher reads that stored flag.
     * Example: tap an empty field and the button stays hidden; type "5" and it shows; leave the
     * field and it hides even though the text remains.
     */
    private void focusLisner(final EditTextBean editTextBean) {
        editTextBean.getEdit().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Saved before the visibility check, so onTextChanged sees the current focus.
                editTextBean.setFocus(hasFocus);
                if (hasFocus) {
                    if (!editTextBean.getEdit().getText().toString().equals("")) {
                        editTextBean.getLlClear().setVisibility(View.VISIBLE);
                    } else {
                        editTextBean.getLlClear().setVisibility(View.GONE);
                    }
                } else {
                    editTextBean.getLlClear().setVisibility(View.GONE);
                }
            }
        });
        editTextBean.getEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text changes on an unfocused field, such as a setText from code, hide the
                // button.
                if (editTextBean.isFocus()) {
                    if (!s.toString().equals("")) {
                        editTextBean.getLlClear().setVisibility(View.VISIBLE);
                    } else {
                        editTextBean.getLlClear().setVisibility(View.GONE);
                    }
                } else {
                    editTextBean.getLlClear().setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
