/*
 * Shows a list of choices for one field and returns the tapped choice. onCreate reads the values,
 * the title and the caller's row position from the launch bundle and fills the list; a tap tags
 * the chosen value with that row position, posts it as a sticky EventBus event and closes the
 * screen.
 */
package com.belralia.oms.ui.data;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.ValueAdapter;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.AddCustomerBean;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.manager.AppManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ToastValueActivity extends BaseActivity {

    private List<AddCustomerBean.AddCustomerData.Value> values = new ArrayList<AddCustomerBean.AddCustomerData.Value>();
    private String title = "";

    private ListView lvMenu;
    private ValueAdapter valueAdapter;

    private int clickPostion = -1;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_toast_value);
        values = (List<AddCustomerBean.AddCustomerData.Value>) getIntent().getExtras().getSerializable("values");
        title = getIntent().getExtras().getString("title");
        // The key "postion" must match the spelling used by the code that launches this screen.
        position = getIntent().getExtras().getInt("postion");
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, getResources().getString(R.string.data_goods_slelct) + title);
        lvMenu = (ListView) findViewById(R.id.lv_toast_value);
        valueAdapter = new ValueAdapter(values,this);
        lvMenu.setAdapter(valueAdapter);
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener's position picks the value; ToastValueActivity.this.position is the
                // caller's row, stored on the value so the receiver can route it.
                values.get(position).setPosition(ToastValueActivity.this.position);
                EventBus.getDefault().postSticky(new EventBusUtil(values.get(position)));
                AppManager.getAppManager().finishActivity();
            }
        });
    }


}
