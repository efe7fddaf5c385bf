/*
 * Shows a pick list of cost types passed in by the caller and reports the chosen one back over
 * EventBus. goActivity packs the list into the launch bundle, and onCreate turns each entry's
 * getFValue2 value into a row label. A tap posts the matching entry wrapped in an EventBusUtil and
 * then closes the screen through AppManager.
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
import com.belralia.oms.bean.CopyAndAuditBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.EventBusUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.IntentUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ToastCostTypeActivity extends BaseActivity {
    private ListView lvMenu;
    private CustomerMenuAdapter menuAdapter;
    private String[] menuItems;
    private UserBean userBean;
    private LinearLayout.LayoutParams lp;
    /**
     * Holds the entries behind the rows; list index and row position match because menuItems is
     * filled from it in the same order.
     */
    private List<CopyAndAuditBean.CopyAndAuditValue> type = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_toast_menu);
        userBean = DataStorage.getLoginData(this);
        // Needs the launch bundle to carry a list under "type", as goActivity supplies; an empty
        // list gives an empty menu and leaves the height cap unused.
        type = (List<CopyAndAuditBean.CopyAndAuditValue>) getIntent().getExtras().getSerializable("type");
        menuItems = new String[type.size()];
        for (int i = 0; i < type.size(); i++) {
            menuItems[i] = type.get(i).getFValue2();
        }
        lvMenu = (ListView) findViewById(R.id.lv_toast_menu);
        menuAdapter = new CustomerMenuAdapter(menuItems, this);
        lvMenu.setAdapter(menuAdapter);
        lp = (LinearLayout.LayoutParams) lvMenu.getLayoutParams();
        // Cap the list height at six rows
        if (type.size() > 6) {
            // For example, with 8 entries the height becomes six 42-dp rows converted to pixels;
            // with 6 or fewer, the layout's own height stays.
            lp.height = (int) (DeviceUtils.dipToPx(42) * 6);
            lvMenu.setLayoutParams(lp);
        }
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes type directly, so the posted entry is the same one whose
                // label was tapped.
                EventBus.getDefault().post(new EventBusUtil(type.get(position)));
                AppManager.getAppManager().finishActivity();
            }
        });
    }

    public static void goActivity(Context mContext, List<CopyAndAuditBean.CopyAndAuditValue> type) {
        Bundle bundle = new Bundle();
        // The cast requires the caller's list to implement Serializable, such as an ArrayList;
        // otherwise it throws ClassCastException.
        bundle.putSerializable("type", (Serializable) type);
        IntentUtil.mStartActivityWithBundle(mContext, ToastCostTypeActivity.class, bundle);
    }
}
