/*
 * Lets the user pick a unit for one item from a list fetched from the server, and hands the choice
 * back through EventBus. Callers start it with goActivity, which puts the item id and the two usr
 * values into the extras. initView reads them, starts the asynchronous getUnit request and sets up
 * the list click. A successful response replaces unitList and the adapter together, so a tapped
 * row index always points at the unit shown. Picking a row posts that unit as a sticky event and
 * closes the screen.
 */
package com.belralia.oms.ui.document;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.UnitAdapter;
import com.belralia.oms.api.DocumentAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.UnitBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectUnitActivity extends BaseActivity {


    private UserBean userBean;
    private String itemId;
    private String usrOne;
    private String usrTwo;
    private List<UnitBean.UnitData> unitList = new ArrayList<>();
    private UnitAdapter unitAdapter;
    private ListView lvMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_toast_value);

        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, getResources().getString(R.string.select_unit_title));

        initView();


    }


    private void initView() {
        userBean = DataStorage.getLoginData(this);
        // The extras must come from goActivity; if the activity is started without a bundle,
        // getExtras() returns null and this line throws before the list is set up.
        itemId = getIntent().getExtras().getString("itemId");
        usrOne = getIntent().getExtras().getString("usrOne");
        usrTwo = getIntent().getExtras().getString("usrTwo");
        lvMenu = (ListView) findViewById(R.id.lv_toast_value);

       getUnit();

        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sticky posting keeps the chosen UnitData in EventBus after this activity
                // finishes, so a subscriber that registers later still receives it.
                EventBus.getDefault().postSticky(new EventBusUtil( unitList.get(position)));
                AppManager.getAppManager().finishActivity();
            }
        });
    }

    public static void goActivity(Context context, String itemId, String usrOne, String usrTwo) {
        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemId);
        bundle.putString("usrOne", usrOne);
        bundle.putString("usrTwo", usrTwo);
        IntentUtil.mStartActivityWithBundle(context, SelectUnitActivity.class, bundle);
    }

    public void getUnit() {
        // The request URL is the login's base HTTP address followed by the unit-list path, built
        // from the item id, the login result, the two usr values and the login's Ydhid.
        String url = userBean.getHttpUrl() + DocumentAPI.getUnitList(itemId, userBean.getResult(), usrOne, usrTwo, "0", userBean.getYdhid());
        Log.e("辅量单位", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<UnitBean>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("result", "" + e);
            }

            @Override
            public void onResponse(UnitBean result) {
                Log.e("result", result.toString());
                // Only a success flag of "1" fills the list; any other value shows the server
                // message and leaves the list empty, and onError only logs the exception.
                if (result.getSuccess().equals("1")) {
                    unitList = result.getResult();
                    unitAdapter = new UnitAdapter(unitList, SelectUnitActivity.this);
                    lvMenu.setAdapter(unitAdapter);

                } else {
                    ToastUtil.showToast(SelectUnitActivity.this, result.getMessage());
                }


            }

        });
    }


}
