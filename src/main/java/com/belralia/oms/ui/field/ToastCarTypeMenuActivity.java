/*
 * Lets the user choose a vehicle type from four labels and hands the choice back as a sticky
 * EventBus event before closing. The payload is the chosen label text itself, wrapped in
 * EventBusUtil.
 */
package com.belralia.oms.ui.field;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.CustomerMenuAdapter;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.utils.EventBusUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.util.IntentUtil;

import de.greenrobot.event.EventBus;

/**
 * 说明:选择所选车辆类型界面
 **/
public class ToastCarTypeMenuActivity extends BaseActivity {

    private ListView lvMenu;
    private CustomerMenuAdapter menuAdapter;
    /**
     * Holds the four labels in display order; the list row position indexes straight into it.
     */
    private String[] menuItems = new String[4];
    private LinearLayout llBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_toast_send_goods_menu);

        menuItems[0] = getResources().getString(R.string.end_bussiness_small_car);
        menuItems[1] = getResources().getString(R.string.end_bussiness_long_car);
        menuItems[2] = getResources().getString(R.string.end_bussiness_feiji);
        menuItems[3] = getResources().getString(R.string.end_bussiness_lun);
        llBg = (LinearLayout) findViewById(R.id.ll_toast_send_goods_menu);
        lvMenu = (ListView) findViewById(R.id.lv_toast_send_goods_menu);
        menuAdapter = new CustomerMenuAdapter(menuItems, this);
        lvMenu.setAdapter(menuAdapter);
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //实例化EventBusUtil，并把position所选的车辆类型封装到EventBusUtil实体中
                EventBusUtil msg = new EventBusUtil(menuItems[position]);
                //公共模块的Eventbusutil发送出去
                EventBus.getDefault().postSticky(msg);

                AppManager.getAppManager().finishActivity();
            }
        });
        // The listener comes from BaseActivity, so a tap on the background layout goes to its
        // onClick rather than to the list handler.
        llBg.setOnClickListener(this);
    }

    public static void goActivity(Context context) {
        IntentUtil.mStartActivity(context, ToastCarTypeMenuActivity.class);
    }


}
