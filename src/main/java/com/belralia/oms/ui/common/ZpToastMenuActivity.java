/*
 * Shows the gift-type strings given to goActivity in a list; tapping one posts that string as a
 * sticky EventBus event and closes the screen through AppManager.
 */
package com.belralia.oms.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.ZpMenuAdapter;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.utils.EventBusUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.util.IntentUtil;

import de.greenrobot.event.EventBus;

/**
 * 赠品列表
 */

public class ZpToastMenuActivity extends BaseActivity {

    private ListView lvMenu;
    private ZpMenuAdapter menuAdapter;
    /**
     * The same array backs the adapter and the click lookup, so a row position indexes it
     * directly.
     */
    private String[] zpMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_toast_menu);
        // The launch bundle must contain "zpTypeList"; goActivity always puts it there.
        zpMenu = getIntent().getExtras().getStringArray("zpTypeList");
        lvMenu = (ListView) findViewById(R.id.lv_toast_menu);
        menuAdapter = new ZpMenuAdapter(zpMenu, this);
        lvMenu.setAdapter(menuAdapter);
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A sticky post means a subscriber that registers after this screen closes still
                // receives the chosen type.
                EventBus.getDefault().postSticky(new EventBusUtil(zpMenu[position]));
                AppManager.getAppManager().finishActivity();
            }
        });
    }

    public static void  goActivity(Context context, String[] zpTypeList) {
        Bundle bundle = new Bundle();
        bundle.putStringArray("zpTypeList", zpTypeList);
        IntentUtil.mStartActivityWithBundle(context, ZpToastMenuActivity.class, bundle);
    }
}
