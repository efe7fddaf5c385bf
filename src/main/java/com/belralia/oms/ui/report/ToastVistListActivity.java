/*
 * Shows a menu of five visit types, starting with the all option, and sends the chosen label back
 * through EventBus before closing.
 */
package com.belralia.oms.ui.report;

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
import com.belralia.oms.utils.EventBusUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.util.IntentUtil;

import de.greenrobot.event.EventBus;

/**
 * 类型拜访客户提示框
 */
public class ToastVistListActivity extends BaseActivity {
    /**
     * Fixed length of five, filled in onCreate in display order so each index matches its list
     * position.
     */
    private String[] menuItems = new String[5];
    private CustomerMenuAdapter menuAdapter;
    private UserBean userBean;
    private ListView lvMenu;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_toast_menu);
        userBean = DataStorage.getLoginData(this);
        menuItems[0] = getResources().getString(R.string.document_search_where_all);
        menuItems[1] = getResources().getString(R.string.customer_vist_start_carmer);
        menuItems[2] = getResources().getString(R.string.customer_vist_start_goods);
        menuItems[3] = getResources().getString(R.string.customer_vist_start_duitou);
        menuItems[4] = getResources().getString(R.string.customer_vist_start_jingpin);

        lvMenu = (ListView) findViewById(R.id.lv_toast_menu);
        menuAdapter = new CustomerMenuAdapter(menuItems,this);
        lvMenu.setAdapter(menuAdapter);
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Posted sticky, so a subscriber that registers after this screen closes still
                // gets it; the event carries the label text, not the position.
                EventBus.getDefault().postSticky(new EventBusUtil(menuItems[position]));
                AppManager.getAppManager().finishActivity();
            }
        });
    }
    /**
     * Starts the menu without extras; the choice comes back only as the posted event.
     */
    public static void goActivity(Context mContext) {
        IntentUtil.mStartActivity(mContext, ToastVistListActivity.class);
    }
}
