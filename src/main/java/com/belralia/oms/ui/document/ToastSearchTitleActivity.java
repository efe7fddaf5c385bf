/*
 * Shows a list of QueryBillData entries passed in through goActivity and returns the tapped entry
 * as a sticky EventBus event before closing. The height of the list is capped when there are many
 * entries.
 */
package com.belralia.oms.ui.document;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.DocumentTitleAdapter;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.QueryBillBean;
import com.belralia.oms.utils.EventBusUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.IntentUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ToastSearchTitleActivity extends BaseActivity {


    private List<QueryBillBean.QueryBillData> mList = new ArrayList<>();
    private DocumentTitleAdapter documentTitleAdapter;
    private ListView lvMenu;
    private LinearLayout.LayoutParams lp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_toast_title);

        mList = (List<QueryBillBean.QueryBillData>) getIntent().getExtras().getSerializable("searchTitle");
        lvMenu = (ListView) findViewById(R.id.lv_toast_title);
        // The cast needs the ListView's parent in ac_toast_title to be a LinearLayout, otherwise
        // it throws ClassCastException.
        lp = (LinearLayout.LayoutParams) lvMenu.getLayoutParams();
        // With more than 11 entries the list is limited to two thirds of the screen height using
        // integer division, e.g. 1920 / 3 * 2 = 1280 pixels; shorter lists keep the height set in
        // the layout.
        if (mList.size()>11){
            lp.height= DeviceUtils.getScreenHeight()/3*2;
            lvMenu.setLayoutParams(lp);
        }
        documentTitleAdapter = new DocumentTitleAdapter(mList,this);
        lvMenu.setAdapter(documentTitleAdapter);
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EventBus.getDefault().postSticky(new EventBusUtil( mList.get(position)));
                AppManager.getAppManager().finishActivity();
            }
        });

    }


    public static void goActivity(Context context, List<QueryBillBean.QueryBillData> list) {
        Bundle bundle = new Bundle();
        // The cast needs the passed list to be Serializable, as ArrayList is; a list type that is
        // not Serializable throws ClassCastException here.
        bundle.putSerializable("searchTitle", (Serializable) list);
        IntentUtil.mStartActivityWithBundle(context, ToastSearchTitleActivity.class, bundle);
    }


}
