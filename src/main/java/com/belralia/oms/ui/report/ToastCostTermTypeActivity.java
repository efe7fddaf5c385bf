/*
 * Shows a pick list of cost types fetched from the server and reports the chosen one. onCreate
 * loads the login data, starts the request in getData and sets the click handler. The response
 * callback fills the type list and the menu labels in the same order, so a tapped position indexes
 * straight into type. A tap posts an EventBusUtil built from that entry's FValue to the default
 * EventBus, then calls AppManager.finishActivity().
 */
package com.belralia.oms.ui.report;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.CustomerMenuAdapter;
import com.belralia.oms.api.ReportAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.CostTypeBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.EventBusUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/***
 * 提示栏
 */
public class ToastCostTermTypeActivity extends BaseActivity {

    private String[] menuItems;
    private UserBean userBean;
    private ListView lvMenu;
    private CustomerMenuAdapter menuAdapter;
    private LinearLayout.LayoutParams lp;
    private List<CostTypeBean.CostTypeData> type=new ArrayList<>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_toast_menu);

        // Loaded before getData runs, because the request URL there starts with
        // userBean.getHttpUrl().
        userBean= DataStorage.getLoginData(this);
        getData();

        lvMenu = (ListView)findViewById(R.id.lv_toast_menu);

        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes into type. Only the non-empty success path sets an adapter, so
                // there are rows to tap only after type holds entries.
                EventBus.getDefault().post(new EventBusUtil(type.get(position).getFValue()));
               AppManager.getAppManager().finishActivity();
            }
        });
    }



    private void getData() {
        String url = userBean.getHttpUrl()+ ReportAPI.getCostType(userBean.getYdhid());
        Log.e("查询条件指定费用类型接口",url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<CostTypeBean>() {
            @Override public void onResponse(CostTypeBean response) {
                Log.e("result", response.toString());
                // Only a success value of "1" is read as data; any other value shows the server's
                // message as a toast.
                if (response.getSuccess().equals("1")){
                    type = response.getResult();
                    // A null or empty result leaves the list without an adapter, so nothing can be
                    // tapped.
                    if (type == null || type.size() == 0) {
                    } else {
                        int size = type.size();
                        // There is one label per entry, taken from FValue in the same order, so
                        // label i and type.get(i) describe the same item.
                        menuItems=new String[size];
                        for (int i = 0; i < type.size(); i++) {
                            menuItems[i]=type.get(i).getFValue();
                        }
                        // The list is looked up again here, so the callback does not depend on the
                        // lookup in onCreate having run first.
                        lvMenu = (ListView)findViewById(R.id.lv_toast_menu);
                        menuAdapter=new CustomerMenuAdapter(menuItems,ToastCostTermTypeActivity.this);
                        lvMenu.setAdapter(menuAdapter);

                        // The cast assumes the ListView's parent in ac_toast_menu is a
                        // LinearLayout; any other parent would throw ClassCastException here.
                        lp=(LinearLayout.LayoutParams)lvMenu.getLayoutParams();//得到listview的布局参数
                        // The list is capped at six rows of 42dp. Ten entries give a height of 6 ×
                        // dipToPx(42) and scroll, while six or fewer keep the layout's own height.
                        if(type.size()>6){
                            lp.height=(int)(DeviceUtils.dipToPx(42)*6);
                            lvMenu.setLayoutParams(lp);
                        }



                    }
                }else {
                    ToastUtil.showToast(ToastCostTermTypeActivity.this,response.getMessage());
                }




            }

            @Override public void onError(Request request, Exception e) {
                // The exception's string form is shown as the toast text.
                ToastUtil.showToast(ToastCostTermTypeActivity.this, e + "");
            }
        });
    }
}
