/*
 * Lets the user edit one price field and sends the edited value back to the screen that opened it.
 * goActivity passes the price entry and its row position in a bundle; onCreate shows the caption
 * and current value, and the submit button writes the new text into that same entry and posts it
 * as a sticky EventBus event before closing.
 */
package com.belralia.oms.ui.data;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.ChangePriceBean;
import com.belralia.oms.utils.EventBusUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class ToastChangePriceActivity extends BaseActivity{

    private TextView tvCaption;
    private EditText editPrice;
    private TextView tvCommit;

    private ChangePriceBean.ChangePriceData changePriceData;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_toast_change_price);
        changePriceData = (ChangePriceBean.ChangePriceData) getIntent().getExtras().getSerializable("changePriceData");
        // The row position travels with the entry so the receiver knows which row to update.
        position = getIntent().getExtras().getInt("position");
        tvCaption = (TextView) findViewById(R.id.tv_toast_change_price_caption);
        editPrice = (EditText) findViewById(R.id.edit_toast_change_price_price);
        tvCaption.setText(changePriceData.getFCaption());
        editPrice.setText(changePriceData.getFValue());
        // Puts the cursor after the existing value so typing continues from its end.
        editPrice.setSelection(changePriceData.getFValue().length());
        tvCommit = (TextView) findViewById(R.id.tv_toast_change_price_submit);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is rejected with a toast and the screen stays open.
                if(editPrice.getText().toString().equals("")){
                    ToastUtil.showToast(ToastChangePriceActivity.this,getResources().getString(R.string.toast_price_not_null));
                }else{
                    changePriceData.setPosition(position);
                    // Both value fields receive the same typed text.
                    changePriceData.setFValue(editPrice.getText().toString());
                    changePriceData.setFValueStr(editPrice.getText().toString());
                    // A sticky post is kept by EventBus, so a subscriber that registers after this
                    // screen closes still receives it.
                    EventBus.getDefault().postSticky(new EventBusUtil(changePriceData));
                    AppManager.getAppManager().finishActivity();
                }
            }
        });
    }

    public static void goActivity(Context context,ChangePriceBean.ChangePriceData changePriceData,int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("changePriceData", changePriceData);
        bundle.putInt("position", position);
        IntentUtil.mStartActivityWithBundle(context, ToastChangePriceActivity.class, bundle);
    }

}
