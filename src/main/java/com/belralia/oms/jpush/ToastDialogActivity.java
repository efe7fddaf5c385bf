/*
 * Shows a pushed text message whose close button appears only when requested. goActivity packs
 * "message" and "buttontype" into a bundle and starts this activity. onCreate reads the same keys
 * back, sets the text and decides whether the close button is visible. Tapping close calls
 * AppManager's finishActivity.
 */
package com.belralia.oms.jpush;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belralia.oms.R;
import com.belralia.oms.base.BaseActivity;
import com.smart.library.manager.AppManager;
import com.smart.library.util.IntentUtil;

public class ToastDialogActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private String message = "";
    private String buttontype = "";
    private TextView tvMessage;
    private TextView tvCancal;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_toast_dialog);
        message = getIntent().getExtras().getString("message");
        buttontype = getIntent().getExtras().getString("buttontype");
        tvMessage = findViewById(R.id.tv_toast_dilog_jpush_message);
        tvCancal = findViewById(R.id.tv_toast_dilog_jpush_close);

        tvMessage.setText(message);
        // Only the exact string "1" shows the close button; any other value, such as "0" or "",
        // hides it with GONE so it takes no layout space.
        if(buttontype.equals("1")){
            tvCancal.setVisibility(View.VISIBLE);
        }else {
            tvCancal.setVisibility(View.GONE);
        }
        tvCancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
    }

    /**
     * These key names must match the ones read in onCreate, or the extras come back null there.
     */
    public static void goActivity(Context context,String message, String buttontype) {
        Bundle bundle = new Bundle();
        bundle.putString("message",message);
        bundle.putString("buttontype",buttontype);
        IntentUtil.mStartActivityWithBundle(context, ToastDialogActivity.class,bundle);
    }
}
