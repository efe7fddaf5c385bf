/*
 * Shows a list of prices for one item and returns the one the user taps. goActivity starts the
 * screen with the item id, and onCreate reads it back and requests the price list. The response
 * replaces manCutData and fills the list through SelectPriceAdapter. A tap posts the chosen price
 * as a sticky EventBus event and then calls AppManager's finishActivity.
 */
package com.belralia.oms.ui.document;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.SelectPriceAdapter;
import com.belralia.oms.api.DataAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.ChangePriceBean;
import com.belralia.oms.bean.SelectPriceBean;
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

import java.util.ArrayList;
import java.util.List;

public class SelectPriceActivity extends BaseActivity {

    private ListView lvMenu;
    private SelectPriceAdapter selectPriceAdapter;
    /**
     * 属性或方法定义 ：菜单名称集合
     */
    private List<ChangePriceBean.ChangePriceData> selectPriceMenu = new ArrayList<>();
    /**
     * 用户数据
     */
    private UserBean userBean;
    /**
     * 价格列表数据
     */
    private List<ChangePriceBean.ChangePriceData> manCutData = new ArrayList<>();
    private String type;
    private String itemId;
    private int position;

    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_toast_menu);
        userBean = DataStorage.getLoginData(this);
        // getExtras() is only non-null when the screen is started with a bundle, as goActivity
        // does. The key must stay "itemId" in both places.
        itemId = getIntent().getExtras().getString("itemId");
        lvMenu = (ListView) findViewById(R.id.lv_toast_menu);
        // The listener is set after the request starts, but no tap can happen until a response has
        // set an adapter.
        getPriceDetail();
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SelectPriceBean bean=new SelectPriceBean();
                // position indexes manCutData, which is the same list handed to the adapter, so
                // the tapped row and the price read stay aligned.
                bean.setPrice(manCutData.get(position).getFValue());
                // postSticky keeps the event on the bus, so a subscriber that registers after this
                // screen closes still receives the chosen price.
                EventBus.getDefault().postSticky(new EventBusUtil(bean));
                AppManager.getAppManager().finishActivity();
            }
        });

    }

    /**
     *  获取价格列表数据
     */
    public void getPriceDetail()
    {

        // The URL joins the user's base address with a path built from getYdhid(), getResult() and
        // itemId.
        String httpUrl = userBean.getHttpUrl() + DataAPI.getChangePrice(userBean.getYdhid(),userBean.getResult(),itemId);
        Log.e("开单选择的价格列表", httpUrl);
        OkHttpClientManager.getAsyn(httpUrl, new OkHttpClientManager.ResultCallback<ChangePriceBean>() {
            @Override
            public void onError(Request request, Exception e) {
                DialogUtil.closeRoundProcessDialog();
                Log.e("result",""+e);
                ToastUtil.showToast(SelectPriceActivity.this,""+e);
            }

            @Override
            public void onResponse(ChangePriceBean response) {
                Log.e("result",response.toString());
                // Only a success value of "1" is treated as data; anything else shows the server
                // message as a toast.
                if (response.getSuccess().equals("1"))
                {
                    //解析数据，显示价格列表
                    manCutData = response.getResult();
                    // An empty result sets no adapter, so the list stays blank and there is
                    // nothing to tap.
                    if (manCutData.size()!=0)
                    {
                        selectPriceAdapter = new SelectPriceAdapter(manCutData,SelectPriceActivity.this);
                        lvMenu.setAdapter(selectPriceAdapter);
                    }

                }
                else
                {
                    ToastUtil.showToast(SelectPriceActivity.this,response.getMessage());
                }
            }
        });


    }


    /**
     * Puts itemId under the same "itemId" key that onCreate reads, then starts SelectPriceActivity
     * with that bundle.
     */
    public static void goActivity(Context mContext, String itemId) {
        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemId);
        IntentUtil.mStartActivityWithBundle(mContext, SelectPriceActivity.class, bundle);
    }
}
