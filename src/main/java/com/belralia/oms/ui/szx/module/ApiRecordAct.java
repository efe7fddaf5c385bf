/*
 * Shows the request records held in OkHttpClientManager.getDatas() as a list the user can copy
 * from, and lets the user point the app at a different server. Tapping a row copies its text to
 * the clipboard, and refreshing clears the record list before the base refresh runs. Each of the
 * two buttons rewrites the base HTTP URL both in UserModel and in the stored "loginData" JSON.
 * ApiRecordClickReceiver opens this screen when it receives a broadcast.
 */
package com.belralia.oms.ui.szx.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.belralia.oms.R;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.utils.ResUtils;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;
import com.smart.library.view.EmptyLayout;
import com.smart.library.okhttp.OkHttpClientManager;

public class ApiRecordAct extends ListRefreshAct<BaseAdapter<String>> {

    @BindView(R.id.ip)
    EditText ip;

    @Override
    protected int getContentView() {
        return R.layout.act_api_record;
    }

    @Override
    protected String getTitleStr() {
        return null;
    }

    @OnClick({R.id.btn, R.id.btn_full})
    public void onViewClicked(View view) {
        // Loaded up front because both buttons write the new URL into it and save it back.
        UserBean loginData = DataStorage.getLoginData(this);
        switch (view.getId()) {
            case R.id.btn:
                // Builds the URL from a fixed prefix and port, taking only the final address part
                // from the ip field as typed; the input is not checked.
                UserModel.getUser().setHttpUrl("http://192.168.1." + ip.getText().toString() + ":22069");
                // UserModel is updated first and the stored login data copies from it, so the
                // in-memory and saved URLs stay identical.
                loginData.setHttpUrl(UserModel.getUser().getHttpUrl());
                DataStorage.setData(mActivity, "loginData", new Gson().toJson(loginData));
                toastSuccess("设置成功");
                break;
            case R.id.btn_full:
                // Uses the ip_full text verbatim as the whole base URL.
                UserModel.getUser().setHttpUrl(ipFull.getText().toString());
                loginData.setHttpUrl(UserModel.getUser().getHttpUrl());
                DataStorage.setData(mActivity, "loginData", new Gson().toJson(loginData));
                toastSuccess("设置成功");
                break;
        }
    }

    @BindView(R.id.ip_full)
    EditText ipFull;

    @Override
    protected void onRefreshPage() {
        // Empties the shared record list first, so whatever the base refresh shows no longer
        // contains earlier records.
        OkHttpClientManager.getDatas().clear();
        super.onRefreshPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPage();
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String url = listAdapter.getItem(position);
                // Copies the full text of the tapped record.
                ResUtils.copyToClipboard(url);
            }
        });
        DividerItemDecoration itemDecoration = new DividerItemDecoration();
        // Sets the divider height between rows to 5.
        itemDecoration.setmDividerHeight(5);
        rvList.addItemDecoration(itemDecoration);
    }

    @Override
    protected BaseAdapter<String> initAdapter() {
        return new BaseAdapter<String>(R.layout.item_view_text) {
            @Override
            protected void convert(BaseMyViewHolder helper, String item) {
                helper.setText(R.id.tv_text, item);
            }
        };
    }

    @Override
    protected void initPage() {
        // Keeps the empty layout hidden even when there are no records.
        elView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        initData(OkHttpClientManager.getDatas());
    }

    public static class ApiRecordClickReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Intent intent1 = new Intent(context, ApiRecordAct.class);
            // NEW_TASK is required here because the receiver's Context is not an Activity.
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        }
    }

    public static void showNotify(Context context) {
    }
}
