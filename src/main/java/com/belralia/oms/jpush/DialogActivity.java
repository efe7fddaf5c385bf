/*
 * Shows a pushed message with two buttons over the current screen. onCreate reads the "message"
 * and "billid" extras and shows the message. The go button calls AppManager's finishActivity and
 * then opens CustomerReportDetailActivity for that bill. The cancel button only calls
 * finishActivity.
 */
package com.belralia.oms.jpush;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belralia.oms.R;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.smart.library.manager.AppManager;

public class DialogActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private String message = "";
    private String billid = "";
    private TextView tvMessage;
    private TextView tvGo;
    private TextView tvCancal;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_dialog);
        // getExtras() is read without a null check, so the launching intent must carry a bundle
        // holding both keys.
        message = getIntent().getExtras().getString("message");
        billid = getIntent().getExtras().getString("billid");
        tvMessage = findViewById(R.id.tv_dilog_jpush_message);
        tvGo = findViewById(R.id.tv_dilog_jpush_go);
        tvCancal = findViewById(R.id.tv_dilog_jpush_no_go);

        tvMessage.setText(message);
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
                // Uses the five-argument overload, so no customerId is passed and position starts
                // at 0; the detail screen turns trantype 2221 back into an int with
                // Integer.parseInt.
                CustomerReportDetailActivity.goActivity(DialogActivity.this,billid,2221,0,false);
            }
        });
        tvCancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
    }
}
