/*
 * Shows a caller-supplied list of strings under a caller-supplied title and returns the one
 * tapped. goActivity packs the title, a which tag and the list into extras, and onCreate reads
 * them back and fills the list. A tap wraps the string and the unchanged which tag in an
 * AddReportRelateBean, posts it as a sticky EventBus event and closes the screen.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.AddTermRelateSelectAdapter;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.AddReportRelateBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.util.IntentUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 类描述：高级查询加工单选择上级编号值
 */
public class SelectRelateValueActivity extends BaseActivity {

    private UserBean userBean;
    private ListView lvMenu;
    private AddTermRelateSelectAdapter valueAdapter;
    private String title;
    private String which;

    private ArrayList<String> value = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_toast_value);

        // Stored with putStringArrayList; an ArrayList is Serializable, so getSerializable returns
        // it and the cast holds.
        value = (ArrayList<String>) getIntent().getExtras().getSerializable("value");
        title = getIntent().getExtras().getString("title");
        // Not used on this screen except to be echoed back with the chosen value.
        which = getIntent().getExtras().getString("which");
        userBean = DataStorage.getLoginData(SelectRelateValueActivity.this);
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, title);
        lvMenu = (ListView) findViewById(R.id.lv_toast_value);
        valueAdapter = new AddTermRelateSelectAdapter(value, this);
        lvMenu.setAdapter(valueAdapter);
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AddReportRelateBean bean = new AddReportRelateBean();
                // No header is added to lvMenu, so position indexes value directly, e.g. the first
                // row gives value.get(0).
                bean.setResult(value.get(position));
                bean.setWhich(which);
                // Sticky, so a subscriber that registers after this post still receives the bean.
                EventBus.getDefault().postSticky(new EventBusUtil(bean));
                AppManager.getAppManager().finishActivity();
            }
        });

    }


    /**
     * The three extras written here are exactly those onCreate reads; a null list would leave the
     * adapter with no data.
     */
    public static void goActivity(Context context, String title, String which, ArrayList<String> value) {
        Bundle bundle = new Bundle();
        bundle.putString("which", which);
        bundle.putString("title", title);
        bundle.putStringArrayList("value", value);
        IntentUtil.mStartActivityWithBundle(context, SelectRelateValueActivity.class, bundle);
    }


}
