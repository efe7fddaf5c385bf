/*
 * Edits a visit search filter made of a name and a department, then sends it back to the caller.
 * The screen registers with EventBus for its whole life, so picks made in
 * CustomerClassificationActivity come back through onEventMainThread and fill the matching text
 * field. Submit copies both fields into the bean it was launched with and posts that bean as a
 * sticky event before closing. Reset only clears the displayed text, so the bean changes only on
 * submit.
 */
package com.belralia.oms.ui.field;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.customerVistSearchBean;
import com.belralia.oms.ui.data.CustomerClassificationActivity;
import com.belralia.oms.utils.EventBusUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.util.IntentUtil;

import de.greenrobot.event.EventBus;

public class ToastTermActivity extends BaseActivity {
    private TextView tvName, tvDepart, tvSubmit, tvReset;
    private RelativeLayout rlName, rlDepart;
    private customerVistSearchBean customerVistSearchBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_toast_term);
        EventBus.getDefault().register(this);
        // The field has the same name as its class, so the cast gives the full package name to
        // refer to the type.
        customerVistSearchBean = (com.belralia.oms.bean.customerVistSearchBean) getIntent().getExtras().getSerializable("customerVistSearchBean");
        tvName = (TextView) findViewById(R.id.tv_toast_term_select_name);
        tvDepart = (TextView) findViewById(R.id.tv_toast_term_select_depart);
        tvReset = (TextView) findViewById(R.id.tv_toast_term_reset);
        tvSubmit = (TextView) findViewById(R.id.tv_toast_term_submit);
        rlName = (RelativeLayout) findViewById(R.id.rl_toast_term_select_name);
        rlDepart = (RelativeLayout) findViewById(R.id.rl_toast_term_select_depart);
        // Pre-fills both fields from the incoming bean so the user edits the current filter rather
        // than starting blank.
        tvName.setText(customerVistSearchBean.getName());
        tvDepart.setText(customerVistSearchBean.getDepart());
        rlName.setOnClickListener(this);
        rlDepart.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvReset.setOnClickListener(this);
    }

    public static void goActivity(Context context, customerVistSearchBean customerVistSearchBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("customerVistSearchBean", customerVistSearchBean);
        IntentUtil.mStartActivityWithBundle(context, ToastTermActivity.class, bundle);
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_toast_term_select_name:
                // The "postion" value is read back in onEventMainThread to route the result: 10
                // means the name field, 14 the department field.
                bundle.putString("type", "10");
                bundle.putInt("postion", 10);
                IntentUtil.mStartActivityWithBundle(this, CustomerClassificationActivity.class, bundle);
                break;
            case R.id.rl_toast_term_select_depart:
                bundle.putString("type", "14");
                bundle.putInt("postion", 14);
                IntentUtil.mStartActivityWithBundle(this, CustomerClassificationActivity.class, bundle);
                break;
            case R.id.tv_toast_term_submit:
                customerVistSearchBean.setName(tvName.getText().toString());
                customerVistSearchBean.setDepart(tvDepart.getText().toString());
                // Sticky posting lets a subscriber that registers after this screen closes still
                // receive the latest filter bean.
                EventBus.getDefault().postSticky(new EventBusUtil(customerVistSearchBean));
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_toast_term_reset:
                // If the user submits after a reset, empty strings are written into the bean.
                tvDepart.setText("");
                tvName.setText("");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops results from reaching text views of a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventBusUtil event) {
        if (event.getResult() != null) {
            // For example, a pick launched from the name row comes back with postion 10 and fills
            // tvName; a 14, or any other value, fills tvDepart.
            if (event.getResult().getPostion() == 10) {
                tvName.setText(event.getResult().getFName());
            } else {
                tvDepart.setText(event.getResult().getFName());
            }
        }
    }

}
