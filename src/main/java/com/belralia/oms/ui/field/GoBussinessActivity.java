/*
 * Runs the screen that starts a business trip. The location label and the address detail come from
 * location fixes or from a map pick. The customer comes from a picker screen, and the user types a
 * start address, an end address and a task. Picker results arrive through EventBus in
 * onEventMainThread, which sets orgaid and the labels; startBussiness later reads all of these to
 * build its GET URL. onClick allows a submit only when five fields are non-empty and the user
 * confirms a dialog. A response with success "1" closes the screen; any other response toasts the
 * server's message. The focus and text listeners keep each field's clear button and underline
 * colour matched to its focus and content.
 */
package com.belralia.oms.ui.field;

import android.annotation.SuppressLint;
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
import com.belralia.oms.bean.GetStatusBean;
import com.belralia.oms.bean.MapModel;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.bean.customerVistSearchBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.data.CustomerClassificationActivity;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.LocationManager;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.AlertDialog;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

@SuppressLint("ValidFragment")
public class GoBussinessActivity extends BaseActivity {
    private LinearLayout llAddress, llSelectCustomer, llStartAddressClear,
            llEndAddressClear,  llTaskClear;
    private TextView tvAddress, tvCustomer, tvAddressDetail, tvStartBussiness, tvMore;
    private EditText editStartAddress, editEndAddress,  editTask;
    private View vStartAddress, vEndAddress, vTask;
    /**
     * These mirror each EditText's focus as its focus listener last reported it. The text watchers
     * in focusLisner read them, so a clear button appears on typing only while its field is
     * focused.
     */
    private boolean isStartAddressFocus, isEndAddressFocus, isTaskFocus;
    private LocationManager locationManager;
    /**
     * Replaced as a whole by each location fix. It starts as an empty MapModel, so it is never
     * null before the first fix arrives.
     */
    private MapModel zoneData = new MapModel();
    /**
     * Customer id sent as a URL parameter. It stays "" until a customer result arrives in
     * onEventMainThread. The submit check tests tvCustomer's text, not this value.
     */
    private String orgaid = "";
    private UserBean userBean;
    StringBuilder price = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_go_bussiness);
        TopUtil.setViewVisiable(GoBussinessActivity.this, 1, 0, 0, 1, 0, 1);
        TopUtil.setCenterText(GoBussinessActivity.this, getResources().getString(R.string.go_bussiness_title));
        // The right-hand top text is the visible submit control. Its view, tv_top_more, is routed
        // in onClick to the same case as the hidden in-layout submit button.
        TopUtil.setRightText(GoBussinessActivity.this, getResources().getString(R.string.report_order_submit));
        initView();
    }

    public static void goActivity(Context context) {
        IntentUtil.mStartActivity(context, GoBussinessActivity.class);
    }

    private void initView() {
        // Registered here, before any picker screen can be opened, so results posted back reach
        // onEventMainThread. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        userBean = DataStorage.getLoginData(GoBussinessActivity.this);
        llAddress = (LinearLayout) findViewById(R.id.ll_go_bussiness_address);
        llSelectCustomer = (LinearLayout) findViewById(R.id.ll_go_bussiness_select_customer);
        llStartAddressClear = (LinearLayout) findViewById(R.id.ll_go_bussiness_start_address_clear);
        llEndAddressClear = (LinearLayout) findViewById(R.id.ll_go_bussiness_end_address_clear);
        llTaskClear = (LinearLayout) findViewById(R.id.ll_go_bussiness_task_clear);
        tvAddress = (TextView) findViewById(R.id.edit_go_bussiness_address);
        editStartAddress = (EditText) findViewById(R.id.edit_go_bussiness_start_address);
        editEndAddress = (EditText) findViewById(R.id.edit_go_bussiness_end_address);
        editTask = (EditText) findViewById(R.id.edit_go_bussiness_task);
        tvCustomer = (TextView) findViewById(R.id.tv_go_bussiness_select_customer);
        tvAddressDetail = (TextView) findViewById(R.id.tv_go_bussiness_address_detail);
        tvStartBussiness = (TextView) findViewById(R.id.tv_go_bussiness_submit);
        // The in-layout submit button is hidden, so the top bar's right text is the only visible
        // way to submit.
        tvStartBussiness.setVisibility(View.GONE);
        tvMore = (TextView) findViewById(R.id.tv_top_more);
        vStartAddress = findViewById(R.id.v_go_bussiness_start_address);
        vEndAddress = findViewById(R.id.v_go_bussiness_end_address);
        vTask = findViewById(R.id.v_go_bussiness_task);
        // Created in initView and released in onDestroy. A map pick also releases it early in
        // onEventMainThread.
        locationManager=new LocationManager(this);
        // Each fix overwrites zoneData and both address labels. Picking an address on the map
        // screen stops locating, so no fix that would arrive later replaces that pick.
        locationManager.location(new LocationManager.MyLocationListener() {
            @Override
            public void onLocation(MapModel data) {
                zoneData=data;
                // The detail label becomes visible on the first fix. After that, both labels are
                // rewritten on every fix.
                tvAddressDetail.setVisibility(View.VISIBLE);
                tvAddressDetail.setText(zoneData.getAddressDetails());
                tvAddress.setText(data.getCompany());
            }

            @Override
            public void onLocationFailure(String msg) {

            }
        });
        // The activity is the one click handler for all these views, and onClick dispatches on the
        // view id.
        llAddress.setOnClickListener(GoBussinessActivity.this);
        llSelectCustomer.setOnClickListener(GoBussinessActivity.this);
        llStartAddressClear.setOnClickListener(GoBussinessActivity.this);
        llEndAddressClear.setOnClickListener(GoBussinessActivity.this);
        llTaskClear.setOnClickListener(GoBussinessActivity.this);
        tvStartBussiness.setOnClickListener(GoBussinessActivity.this);
        tvMore.setOnClickListener(GoBussinessActivity.this);

        focusLisner();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_go_bussiness_submit:
            case R.id.tv_top_more:
                // All five values must be non-empty. Only equality with "" is tested, so text made
                // only of spaces passes. The customer is checked by its shown name, not by orgaid.
                if (!tvAddress.getText().toString().equals("") && !tvCustomer.getText().toString().equals("") &&
                        !editStartAddress.getText().toString().equals("") && !editEndAddress.getText().toString().equals("") &&
                        !editTask.getText().toString().equals("")) {
                    AlertDialog dialogOther = new AlertDialog(GoBussinessActivity.this);
                    dialogOther.setTitle(getResources().getString(R.string.toast_go_business));
                    dialogOther.setGrayButtonListener(getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // Only this confirm button sends the request. The cancel button's listener
                    // does nothing beyond what the dialog itself does.
                    dialogOther.setGreenButtonListener(getResources().getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startBussiness();
                        }
                    });
                    dialogOther.show();
                } else {
                    ToastUtil.showToast(GoBussinessActivity.this, getResources().getString(R.string.toast_content_is_null));
                }
                break;
            case R.id.ll_go_bussiness_address://选择地址
                // Opens the map screen with an empty search bean and the mode string "1". A
                // returned address is handled in onEventMainThread as an event carrying a
                // MapModel.
                customerVistSearchBean searchBean=new customerVistSearchBean();
                CustomerVistMapActivity.goActivity(GoBussinessActivity.this,searchBean,"1");
                break;
            case R.id.ll_go_bussiness_select_customer://选择客户
                // Passes the extras "type" and "postion" with those exact keys and values. The
                // chosen customer is handled in onEventMainThread through event.getResult().
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putInt("postion", 1);
                IntentUtil.mStartActivityWithBundle(GoBussinessActivity.this, CustomerClassificationActivity.class, bundle);
                break;
            case R.id.ll_go_bussiness_start_address_clear:
                // Setting "" fires this field's TextWatcher, and the empty text makes it hide the
                // clear button again.
                editStartAddress.setText("");
                break;
            case R.id.ll_go_bussiness_end_address_clear:
                editEndAddress.setText("");
                break;
            case R.id.ll_go_bussiness_task_clear:
                editTask.setText("");
                break;
        }
    }

    private void startBussiness() {
        // The progress dialog opened here is closed in both the error callback and the response
        // callback.
        DialogUtil.showRoundProcessDialog(GoBussinessActivity.this, getResources()
                .getString(R.string.toast_now_submit));
        // The labels and fields are read when the confirm button is pressed, so the latest fix or
        // map pick is what gets sent. orgaid is still "" if no customer result has arrived.
        String url = userBean.getHttpUrl() + FiledAPI
                .startBussiness(userBean.getYdhid(), userBean.getResult(),tvAddressDetail.getText().toString(),tvAddress.getText().toString(),orgaid, editStartAddress.getText().toString(),
                        editEndAddress.getText().toString(), editTask.getText().toString());
        Log.e("提交开始出差", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network error only the dialog closes and the trace is printed. The form
                // stays filled, so the user can confirm again.
                DialogUtil.closeRoundProcessDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(SuccessBean response) {
                DialogUtil.closeRoundProcessDialog();
                // success is compared as the string "1". Any other value shows the server's
                // message and leaves the screen open.
                if (response.getSuccess().equals("1")) {
                    ToastUtil.showToast(GoBussinessActivity.this, getResources().getString(R.string.toast_submit_success));
                    // After a successful submit, asks AppManager to finish the current activity,
                    // which closes this screen.
                    AppManager.getAppManager().finishActivity();
                } else ToastUtil.showToast(GoBussinessActivity.this, response.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded against null. If a map pick has already stopped locating, destory runs a second
        // time here.
        if (locationManager!=null){
            locationManager.destory();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives results from the picker screens. A customer result sets orgaid, which goes into the
     * submit URL, and the shown name. A map result is used only when the event has no customer
     * result; it stops locating, so a later fix cannot overwrite it. FItemID becomes text by
     * concatenation, so 1024 gives "1024".
     */
    public void onEventMainThread(EventBusUtil event) {
        if (event.getResult() != null) {
            orgaid = event.getResult().getFItemID()+"";
            tvCustomer.setText(event.getResult().getFName());
        }else if (event.getMapModel()!=null){
            locationManager.destory();
            tvAddress.setText(event.getMapModel().getAddressName());
            tvAddressDetail.setText(event.getMapModel().getAddressDetails());
        }
    }

    /**
     * Wires the same two listeners to each of the three edit fields. The focus listener stores
     * focus in the matching flag, sets the clear button and recolours the underline. The text
     * watcher re-checks the clear button on every edit using that flag. Together they keep the
     * rule that a clear button shows only while its field is focused and non-empty.
     */
    private void focusLisner() {
        editStartAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The flag is stored first, so the text watcher uses the new focus state on the
                // next edit.
                isStartAddressFocus = hasFocus;
                if (hasFocus) {
                    if (!editStartAddress.getText().toString().equals("")) {
                        llStartAddressClear.setVisibility(View.VISIBLE);
                    } else {
                        llStartAddressClear.setVisibility(View.GONE);
                    }
                } else {
                    llStartAddressClear.setVisibility(View.GONE);
                }
                // The underline is orange while the field is focused and the default line colour
                // otherwise, whatever the field contains.
                if (hasFocus)
                    vStartAddress.setBackgroundColor(getResources().getColor(R.color.orange));
                else
                    vStartAddress.setBackgroundColor(getResources().getColor(R.color.default_shape_line_color));
            }
        });

        editEndAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isEndAddressFocus = hasFocus;
                if (hasFocus) {
                    if (!editEndAddress.getText().toString().equals("")) {
                        llEndAddressClear.setVisibility(View.VISIBLE);
                    } else {
                        llEndAddressClear.setVisibility(View.GONE);
                    }
                } else {
                    llEndAddressClear.setVisibility(View.GONE);
                }
                if (hasFocus)
                    vEndAddress.setBackgroundColor(getResources().getColor(R.color.orange));
                else
                    vEndAddress.setBackgroundColor(getResources().getColor(R.color.default_shape_line_color));
            }
        });

        editTask.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isTaskFocus = hasFocus;
                if (hasFocus) {
                    if (!editTask.getText().toString().equals("")) {
                        llTaskClear.setVisibility(View.VISIBLE);
                    } else {
                        llTaskClear.setVisibility(View.GONE);
                    }
                } else {
                    llTaskClear.setVisibility(View.GONE);
                }
                if (hasFocus)
                    vTask.setBackgroundColor(getResources().getColor(R.color.orange));
                else
                    vTask.setBackgroundColor(getResources().getColor(R.color.default_shape_line_color));
            }
        });

        editStartAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: in a focused field, typing "A" shows the clear button. Tapping clear
                // sets "", which hides it. A setText on an unfocused field also leaves it hidden,
                // because the flag is false.
                if (isStartAddressFocus && !s.toString().equals("")) {
                    llStartAddressClear.setVisibility(View.VISIBLE);
                } else {
                    llStartAddressClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editEndAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isEndAddressFocus && !s.toString().equals("")) {
                    llEndAddressClear.setVisibility(View.VISIBLE);
                } else {
                    llEndAddressClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editTask.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isTaskFocus && !s.toString().equals("")) {
                    llTaskClear.setVisibility(View.VISIBLE);
                } else {
                    llTaskClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Fetches the current status. On success "1" it reads FStauts, but takes no action for "0".
     * Any other success value toasts the server's message.
     */
    private void getStatus() {
        String url = userBean.getHttpUrl() + FiledAPI.getStatus(userBean.getYdhid(), userBean.getResult());
        Log.e("当前是显示开始出差还是结束出差", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<GetStatusBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(GetStatusBean response) {
                // Closes the round progress dialog, even though this method does not open one
                // itself.
                DialogUtil.closeRoundProcessDialog();
                if (response.getSuccess().equals("1")) {
                    if (response.getResult().getFStauts().equals("0")) {

                    }
                } else ToastUtil.showToast(GoBussinessActivity.this, response.getMessage());
            }
        });
    }
}
