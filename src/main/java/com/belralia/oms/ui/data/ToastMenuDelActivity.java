/*
 * Confirms deleting one item and, once the user accepts, sends the delete request built from the
 * stored login data plus the item id and type that goActivity put in the extras. The row position
 * travels unchanged from the extras to the success event. Every server reply closes the screen,
 * whatever its result. A network error only closes the progress dialog and leaves the screen open.
 */
package com.belralia.oms.ui.data;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.api.DataAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.GetMenuBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

/**
 * 文件描述：删除资料确认界面；确认后删除该资料，并把被删行的位置发给列表
 */
public class ToastMenuDelActivity extends BaseActivity {
    private UserBean userBean;
    private String type;
    private String itemId;
    /**
     * Index of the row in the calling list, only echoed back in the success event; Bundle.getInt
     * yields 0 when the key is missing.
     */
    private int position;
    private TextView tvSure;
    private TextView tvCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_toast_menu_del);
        userBean = DataStorage.getLoginData(this);
        // The keys must match those written by goActivity; the extras bundle itself is read
        // without a null check.
        type = getIntent().getExtras().getString("type");
        itemId = getIntent().getExtras().getString("itemId");
        position = getIntent().getExtras().getInt("position");
        tvSure = (TextView) findViewById(R.id.tv_toast_menu_del_sure);
        tvCancel = (TextView) findViewById(R.id.tv_toast_menu_del_cancel);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opened here is closed in both deleteData callbacks, on success and on
                // error.
                DialogUtil.showRoundProcessDialog(ToastMenuDelActivity.this, getResources().getString(R.string.toast_now_wait));
                deleteData();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel sends nothing and posts no event, so the list keeps the row.
                AppManager.getAppManager().finishActivity();
            }
        });
    }

    /**
     * 启动当前Activity
     */
    public static void goActivity(Context mContext, String type, String itemId, int position) {
        // These key names are the ones onCreate reads back.
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("itemId", itemId);
        bundle.putInt("position", position);
        IntentUtil.mStartActivityWithBundle(mContext, ToastMenuDelActivity.class, bundle);
    }

    //删除资料
    private void deleteData() {
        // The user's base URL, id and result token are combined with the item id and type into one
        // GET URL.
        String url = userBean.getHttpUrl() + DataAPI.deleteData(userBean.getYdhid(), userBean.getResult(), itemId, type);
        Log.e("删除资料", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<GetMenuBean>() {
            @Override
            public void onError(Request request, Exception e) {
                DialogUtil.closeRoundProcessDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(GetMenuBean response) {
                DialogUtil.closeRoundProcessDialog();
                // Only the string "1" counts as success; any other value shows the server's
                // message instead of the success toast.
                if (response.getSuccess().equals("1")) {
                    ToastUtil.showToast(ToastMenuDelActivity.this, getResources().getString(R.string.toast_now_delete_success));
                    // Sticky, so a subscriber that registers after this post still receives the
                    // position and can drop that row.
                    EventBus.getDefault().postSticky(new EventBusUtil(position));
                    AppManager.getAppManager().finishActivity();
                } else {
                    ToastUtil.showToast(ToastMenuDelActivity.this, response.getMessage());
                    // A refused delete also closes the screen, without posting any event.
                    AppManager.getAppManager().finishActivity();
                }
            }
        });
    }
}
