/*
 * Shows one recorded route passed in through the intent: who travelled, the start and end times,
 * the total duration, and the start and end addresses. The addresses come from two independent
 * asynchronous lookups, getBegin and getEnd, which each turn one coordinate pair into a formatted
 * address, so they can fill in after the other texts and in either order. A button opens the full
 * route screen for the same user.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.AllPositionBean;
import com.belralia.oms.bean.GetAddressBean;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

/**
 *
 *  查看路线
 */
public class ToastAllPositionActivity extends BaseActivity {
    private TextView tvName;
    private TextView tvBeginTime;
    private TextView tvBeginAddress;
    private TextView tvEndTime;
    private TextView tvEndAddress;
    private TextView tvAllTime,tvGo;
    /**
     * Read from the intent extras in initView; every text shown and both lookups depend on it.
     */
    private AllPositionBean.AllPositionData allPositionData;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_toast_all_position);
        initView();
    }

    private void initView() {
        // The key must match the one goActivity writes; with no extras, getExtras returns null and
        // this line throws.
        allPositionData = (AllPositionBean.AllPositionData) getIntent().getExtras().getSerializable("allPositionData");
        tvName = (TextView) findViewById(R.id.tv_toast_all_position_name);
        tvBeginTime = (TextView) findViewById(R.id.tv_toast_all_position_begin_time);
        tvBeginAddress = (TextView) findViewById(R.id.tv_toast_all_position_begin_address);
        tvEndTime = (TextView) findViewById(R.id.tv_toast_all_position_end_time);
        tvEndAddress = (TextView) findViewById(R.id.tv_toast_all_position_end_address);
        tvAllTime = (TextView) findViewById(R.id.tv_toast_all_position_all_time);
        tvGo = (TextView) findViewById(R.id.tv_toast_all_position_go_orbit);
        // These calls only start the requests, so the name and time texts below are set before
        // either address arrives.
        getBegin();
        getEnd();
        // Name and department are joined with a vertical bar.
        tvName.setText(allPositionData.getFUserName() + "|" + allPositionData.getFDeptName());
        tvBeginTime.setText(getResources().getString(R.string.orbit_all_position_begin) + allPositionData.getFTime1());
        tvEndTime.setText(getResources().getString(R.string.orbit_all_position_end) + allPositionData.getFTime2());
        tvAllTime.setText(getResources().getString(R.string.orbit_all_position_all_time) + allPositionData.getFTimeLong());

        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route screen is started first, then finishActivity is called on the shared
                // AppManager.
                OrbitActivity.goActivity(ToastAllPositionActivity.this,allPositionData.getFUserName());
                AppManager.getAppManager().finishActivity();
            }
        });

    }

    /**
     * Looks up the start address, sending the coordinates as FY1 then FX1 joined by a comma.
     */
    private void getBegin(){
        String orgaPositionUrl = FiledAPI.getAddress(allPositionData.getFY1() + "," + allPositionData.getFX1());
        OkHttpClientManager.getAsyn(orgaPositionUrl, new OkHttpClientManager.ResultCallback<GetAddressBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(GetAddressBean response) {
                // Status "1" with a regeocode fills the address, status "1" without one leaves it
                // blank, and any other status shows the reply's info text; a failed request is
                // only logged.
                if (response.getStatus().equals("1")){
                    if (response.getRegeocode()!=null) {
                        tvBeginAddress.setText(response.getRegeocode().getFormatted_address());
                    }
                }else{
                    ToastUtil.showToast(ToastAllPositionActivity.this,response.getInfo());
                }
            }
        });
    }

    private void getEnd(){
        // Same lookup and reply handling as getBegin, but for the end point from FY2 and FX2.
        String orgaPositionUrl = FiledAPI.getAddress(allPositionData.getFY2() + "," + allPositionData.getFX2());
        OkHttpClientManager.getAsyn(orgaPositionUrl, new OkHttpClientManager.ResultCallback<GetAddressBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(GetAddressBean response) {
                if (response.getStatus().equals("1")){
                    if (response.getRegeocode()!=null) {
                        tvEndAddress.setText(response.getRegeocode().getFormatted_address());
                    }
                }else{
                    ToastUtil.showToast(ToastAllPositionActivity.this,response.getInfo());
                }
            }
        });
    }

    /**
     * Stores the record under the key initView reads back; it travels in the bundle as a
     * Serializable.
     */
    public static void goActivity(Context mContext, AllPositionBean.AllPositionData allPositionData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("allPositionData",allPositionData);
        IntentUtil.mStartActivityWithBundle(mContext, ToastAllPositionActivity.class, bundle);
    }
}
