/*
 * Fetches the selectable values for an advanced-search condition and returns the one tapped.
 * onCreate reads fid and _category from the extras, sets the title and starts getDepend. getDepend
 * builds the report URL from the login session and those two values, then fills the list from the
 * response. A tap posts the chosen AddReportTermData as a sticky EventBus event and closes the
 * screen.
 */
package com.belralia.oms.ui.report;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.AddTermSelectAdapter;
import com.belralia.oms.api.ReportAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.AddReportTermBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：销售汇总表高级查询编号
 */
public class SelectValueActivity extends BaseActivity {

    private UserBean userBean;
    private ListView lvMenu;
    private AddTermSelectAdapter valueAdapter;
    private String url;
    private String fid;
    private String _category;

    /**
     * Starts empty and is replaced by the response list; the click listener reads this field, so
     * it always indexes the list the adapter was built from.
     */
    private List<AddReportTermBean.AddReportTermData> addTermBeans = new ArrayList<AddReportTermBean.AddReportTermData>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_toast_value);

        userBean = DataStorage.getLoginData(SelectValueActivity.this);
        fid = getIntent().getExtras().getString("fid");
        _category = getIntent().getExtras().getString("_category");
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, getResources().getString(R.string.sale_report_high_search_select_title));
        lvMenu = (ListView) findViewById(R.id.lv_toast_value);
        // The request starts before the listener is attached; rows only exist once the response
        // sets an adapter, so no click can arrive earlier.
        getDepend();
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes addTermBeans directly because no header is added; the whole
                // selected item is posted, not just its name.
                EventBus.getDefault().postSticky(new EventBusUtil(addTermBeans.get(position)));
                AppManager.getAppManager().finishActivity();
            }
        });

    }


    //读取高级查询条件的可选值，fid 为 "0" 时以 "2222" 查询
    private void getDepend() {
        // "0".equals is null-safe: a null fid takes the else branch and is passed on as null.
        if ("0".equals(fid)) {
            url = userBean.getHttpUrl() + ReportAPI.getSaleReportHigh(userBean.getYdhid(), userBean.getResult(), "2222", _category);
        } else {
            url = userBean.getHttpUrl() + ReportAPI.getSaleReportHigh(userBean.getYdhid(), userBean.getResult(), fid, _category);
        }

        Log.e("销售汇总表，读取高级查询条件", url);
        OkHttpClientManager.getAsyn(url,
                new OkHttpClientManager.ResultCallback<AddReportTermBean>() {
                    @Override
                    public void onResponse(AddReportTermBean result) {
                        Log.e("result", result.toString());
                        // Any value other than "1" shows the server message and leaves the list
                        // empty.
                        if (result.getSuccess().equals("1")) {
                            //正确拿到实体类
                            if (result != null) {
                                // The field is replaced, not appended to, and a new adapter is
                                // built around it.
                                addTermBeans = result.getResult();
                                valueAdapter = new AddTermSelectAdapter(addTermBeans, SelectValueActivity.this);
                                lvMenu.setAdapter(valueAdapter);
                            }

                        } else {
                            ToastUtil.showToast(SelectValueActivity.this, result.getMessage());
                        }
                    }

                    // Failures are ignored: the list stays empty, no message appears and the
                    // screen stays open.
                    @Override
                    public void onError(Request request, Exception e) {
                    }
                });
    }

}
