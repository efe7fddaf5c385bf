/*
 * Walks a tree of categories one level per screen and returns the chosen leaf category. action
 * starts the top level with parent id "0"; each instance builds its request URL from the login
 * data, the type and its parent id, and fills the list from the response. Tapping a category that
 * has children opens a new instance of this same activity for that category, carrying type and
 * postion down unchanged; tapping one without children tags it with postion, posts it as a sticky
 * EventBus event and closes through AppManager. The empty layout serves as loading indicator,
 * no-data notice and retry button.
 */
package com.belralia.oms.ui.data;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.SelectClassificationAdapter;
import com.belralia.oms.api.DataAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.SelectClassificationBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class selectClassificationActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Caller's row position, passed through every level and attached to the chosen category.
     */
    private int postion;
    private LinearLayout backLl;
    private ListView lvClassification;
    private List<SelectClassificationBean.SelectClassificationData> mCfSecondResultBean;
    private UserBean userBean;
    private String _ydhid;
    private EmptyLayout emptyLayout;
    private String title;
    private String fGroupName;
    private SelectClassificationAdapter mClassificationSecondAdapter;
    /**
     * Id of the category whose children this screen lists; "0" for the top level.
     */
    private String parentid;
    private String url;
    private String type;

    /**
     * Entry point for the top level: parent id "0" and a fixed title, with the caller's type and
     * row position.
     */
    public static void action(String type, int position, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("parentid", "0");
        bundle.putString("FGroupName", "选择分类");
        bundle.putString("type", type);
        bundle.putInt("postion", position);
        IntentUtil.mStartActivityWithBundle(context, selectClassificationActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_select_classification);
        postion = getIntent().getExtras().getInt("postion");
        title = getIntent().getExtras().getString("FGroupName");
        parentid = getIntent().getExtras().getString("parentid");
        type = getIntent().getExtras().getString("type");
        initTopView();
        initView();
    }

    private void initTopView() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, title);
    }

    private void initView() {
        lvClassification = (ListView) findViewById(R.id.lv_select_classification);
        lvClassification.setOnItemClickListener(this);
        userBean = DataStorage.getLoginData(this);

        // The URL is built once per screen, so retries from the empty layout repeat the same
        // request.
        url = userBean.getHttpUrl() + DataAPI.getClassification(userBean.getYdhid(), userBean.getResult(), type, parentid);
        Log.e("选择分类", url);

        emptyLayout = (EmptyLayout) findViewById(R.id.empty_select_classification);
        // Visible from the start, the empty layout acts as the loading state until the response
        // arrives.
        emptyLayout.setVisibility(View.VISIBLE);
        // Starts as an empty list so the field is not null before the response.
        mCfSecondResultBean = new ArrayList<SelectClassificationBean.SelectClassificationData>();
        getMyNetData();
    }

    private void getMyNetData() {
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SelectClassificationBean>() {

            @Override
            public void onError(Request request, Exception e) {
                // The empty layout shows the network error, and a tap on it requests the list again.
                e.printStackTrace();
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                // The retry listener is attached only after a failure.
                emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                        getMyNetData();
                    }
                });
            }

            @Override
            public void onResponse(SelectClassificationBean response) {
                // Hidden as soon as any response arrives; the branches below show it again with
                // the no-data state when the list is null or empty.
                emptyLayout.setVisibility(View.GONE);
                if (response.getSuccess().equals("1")) {
                    mCfSecondResultBean = response.getResult();
                    if (mCfSecondResultBean != null) {
                        if (mCfSecondResultBean.size() != 0) {
                            mClassificationSecondAdapter = new SelectClassificationAdapter(response.getResult(),selectClassificationActivity.this);
                            lvClassification.setAdapter(mClassificationSecondAdapter);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            emptyLayout.setErrorType(EmptyLayout.NODATA);
                        }
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }
                } else {
                    // A flag other than "1" shows the server's message while the empty layout
                    // stays hidden.
                    ToastUtil.showToast(selectClassificationActivity.this, response.getMessage());
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // FHasChild "1" means the category has a further level to open; any other value makes it a
        // final choice.
        if (mCfSecondResultBean.get(position).getFHasChild().equals("1")) {
            Bundle bundle = new Bundle();
            // The child screen lists the clicked category's children and titles itself with that
            // category's name.
            bundle.putString("parentid", mCfSecondResultBean.get(position).getFGroupID());
            bundle.putString("FGroupName", mCfSecondResultBean.get(position).getFGroupName());
            bundle.putString("type", type);
            bundle.putInt("postion", postion);
            IntentUtil.mStartActivityWithBundle(selectClassificationActivity.this, selectClassificationActivity.class, bundle);
        } else {
            // The chosen category carries the caller's row position so the receiver can tell which
            // field it belongs to.
            mCfSecondResultBean.get(position).setPosition(postion);
            EventBus.getDefault().postSticky(new EventBusUtil(mCfSecondResultBean.get(position)));
            AppManager.getAppManager().finishActivity(selectClassificationActivity.class);
        }
    }
}
