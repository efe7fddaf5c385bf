/*
 * Shows a menu of four application types, opens the application screen for the tapped row, then
 * closes the menu. The four labels are loaded from string resources into menuItems, which
 * CustomerMenuAdapter draws. Each list position is therefore an index into that array and into the
 * switch below.
 */
package com.belralia.oms.ui.field;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.CustomerMenuAdapter;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.smart.library.manager.AppManager;
import com.smart.library.util.IntentUtil;

/**
 * 说明:选择申请类型
 **/
public class ToastAuditApplyActivity extends BaseActivity {
    private ListView lvMenu;
    private CustomerMenuAdapter menuAdapter;
    /**
     * Fixed at four entries. The array length, the four assignments in onCreate and the four
     * switch cases have to stay in step, so adding a type means changing all three.
     */
    private String[] menuItems = new String[4];
    private UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_toast_menu);

        //UserBean取值
        userBean = DataStorage.getLoginData(this);

        menuItems[0] = getResources().getString(R.string.cost_title);
        menuItems[1] = getResources().getString(R.string.bussiness_apply_title);
        menuItems[2] = getResources().getString(R.string.leave_apply_title);
        menuItems[3] = getResources().getString(R.string.other_apply_title);
        lvMenu = (ListView) findViewById(R.id.lv_toast_menu);
        menuAdapter = new CustomerMenuAdapter(menuItems, this);
        lvMenu.setAdapter(menuAdapter);
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is the index into menuItems, so row 0 is the cost entry. Any other
                // index opens nothing.
                switch (position) {
                    // Each case calls the target screen's static goActivity with this menu as the
                    // context.
                    case 0:
                        ApplyCostActivity.goActivity(ToastAuditApplyActivity.this);
                        break;
                    case 1://出差申请
                        ApplyBusinessActivity.goActivity(ToastAuditApplyActivity.this);
                        break;
                    case 2://请假申请
                        ApplyLeaveActivity.goActivity(ToastAuditApplyActivity.this);
                        break;
                    case 3://其他申请
                        ApplyOtherActivity.goActivity(ToastAuditApplyActivity.this);
                        break;
                }
                // Runs after the switch for every position, so the menu closes right after the
                // chosen screen is launched.
                AppManager.getAppManager().finishActivity();
            }
        });

    }

    /**
     * Starts the menu without extras, since onCreate reads nothing from the intent.
     */
    public static void goActivity(Context context) {
        IntentUtil.mStartActivity(context, ToastAuditApplyActivity.class);
    }

}
