/*
 * Lists the planned customer visits for one date taken from the launch bundle, and lets the user
 * select rows and delete them on the server. getData fills planList from a GET request and builds
 * a new adapter. setSelect and the select-all button both update selectList through
 * initSelectData. delete sends the selected FOrgaIDs as a comma-joined list, then prunes planList
 * by name and posts a sticky EventBusUtil(true). A refresh event received in onEventMainThread
 * shows the loading state and reloads the list.
 */
package com.belralia.oms.ui.field;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.PlanVistAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.PlanVistBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.common.CustomerSearchActivity;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.AlertDialog;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class PlanVistActivity extends BaseActivity {
    private ListView lvPlanVist;
    private TextView tvSelect, tvDelete, tvAdd;
    private PlanVistAdapter planVistAdapter;
    private EmptyLayout emptyLayout;
    private UserBean userBean;
    /**
     * Comes from the launch extras. It is used as the top bar's right text and as a URL parameter
     * for both loading and deleting.
     */
    private String date;
    /**
     * Toggle state of the select button. It starts false, so the first tap selects every row.
     */
    private boolean isSelectAll = false;
    /**
     * Replaced by the server's list on each non-empty load. The row indices used by setSelect,
     * initSelectData and onItemClick refer to this list.
     */
    private List<PlanVistBean.PlanVistData> planList = new ArrayList<>();
    /**
     * Rows chosen for deletion. It holds the same objects as planList, which lets initSelectData's
     * contains check skip rows already added.
     */
    private List<PlanVistBean.PlanVistData> selectList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_plan_vist);
        userBean=DataStorage.getLoginData(PlanVistActivity.this);
        // Requires the "date" extra that goActivity puts in the bundle.
        date=getIntent().getExtras().getString("date");
        TopUtil.setViewVisiable(PlanVistActivity.this, 1, 0, 0, 1, 0, 1);
        TopUtil.setCenterText(PlanVistActivity.this, getResources().getString(R.string.customer_plan_vist_title));
        TopUtil.setRightText(PlanVistActivity.this,date);
        initView();
    }

    public static void goActivity(Context context,String date) {
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        IntentUtil.mStartActivityWithBundle(context, PlanVistActivity.class, bundle);
    }

    private void initView() {
        EventBus.getDefault().register(this);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_plan_vist);
        tvSelect = (TextView) findViewById(R.id.tv_plan_vist_select);
        tvDelete = (TextView) findViewById(R.id.tv_plan_vist_delete);
        tvAdd = (TextView) findViewById(R.id.tv_plan_vist_add);
        lvPlanVist = (ListView) findViewById(R.id.plv_plan_vist);
        tvSelect.setOnClickListener(PlanVistActivity.this);
        tvDelete.setOnClickListener(PlanVistActivity.this);
        tvAdd.setOnClickListener(PlanVistActivity.this);
        lvPlanVist.setOnItemClickListener(PlanVistActivity.this);
        // The empty layout stays visible until a non-empty response hides it.
        emptyLayout.setVisibility(View.VISIBLE);
        getData();
    }

    private void getData() {
        String url = userBean.getHttpUrl() + FiledAPI.getPlanVist(userBean.getYdhid(), userBean.getResult(),date);
        Log.e("获取计划拜访", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<PlanVistBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // Errors only print the trace, so the empty layout keeps whatever state it already
                // had.
                e.printStackTrace();
            }

            @Override
            public void onResponse(PlanVistBean response) {
                if (response.getSuccess().equals("1")) {
                    // A null or zero-size result shows the NODATA state. planList and the adapter
                    // keep their previous contents in that case.
                    if (response.getResult() != null && response.getResult().size() != 0) {
                        emptyLayout.setVisibility(View.GONE);
                        planList=response.getResult();
                        // A new adapter is built on every successful load, and it gets the
                        // activity twice, presumably as context and as a listener.
                        planVistAdapter=new PlanVistAdapter(planList,PlanVistActivity.this,PlanVistActivity.this);
                        lvPlanVist.setAdapter(planVistAdapter);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }
                } else ToastUtil.showToast(PlanVistActivity.this, response.getMessage());
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.tv_plan_vist_select:
                // Example: on the first tap isSelectAll is false, so every row is set selected and
                // appended. The second tap clears every row's flag and removes each one from
                // selectList by name.
                boolean isSelect=false;
                if (isSelectAll){
                    isSelect=false;
                    isSelectAll=false;
                }else {
                    isSelect=true;
                    isSelectAll=true;
                }

                for (int i = 0; i <planList.size() ; i++) {
                    planList.get(i).setSelect(isSelect);
                    // Passes !isSelect as isRemove. Select-all appends every row not yet in
                    // selectList, and deselect-all removes entries by name.
                    initSelectData(planList.get(i).getFOrgaName(),!isSelect,i);
                }
                // The adapter exists only after a non-empty load, so select-all on an empty screen
                // just flips the flags.
                if (planVistAdapter != null) {
                    planVistAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_plan_vist_add:
                VistAddCustomerActivity.goActivity(PlanVistActivity.this,date,true,"");
                break;
            case R.id.tv_plan_vist_delete://删除计划拜访后台传orgaid
                AlertDialog dialogOther = new AlertDialog(PlanVistActivity.this);
                // The title joins two strings around the selection count. With 3 rows selected, it
                // reads prefix + "3" + suffix.
                dialogOther.setTitle(getResources().getString(R.string.toast_delete_some)+selectList.size()+getResources().getString(R.string.toast_delete_some_customer));
                dialogOther.setGrayButtonListener(getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialogOther.setGreenButtonListener(getResources().getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      // Deletion runs only after confirmation. If nothing is selected, delete
                      // returns without a request.
                      delete();
                    }
                });
                dialogOther.show();
                break;
        }
    }

    public void delete() {
        // nothing selected: no ids to send
        if (selectList.isEmpty()) {
            return;
        }
        // Example: ids 12 and 40 build "12,40,", and substring drops the trailing comma to give
        // "12,40". The early return guarantees at least one character, so the substring cannot go
        // negative.
        StringBuilder customerList = new StringBuilder();
        for (int i = 0; i < selectList.size(); i++) {
            customerList.append(selectList.get(i).getFOrgaID()).append(",");
        }
        String url = userBean.getHttpUrl() + FiledAPI.deleteVist(userBean.getYdhid(), customerList.substring(0, customerList.length() - 1),date);
        Log.e("客户拜访—删除计划拜访", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(SuccessBean result) {
                Log.e("result", result.toString());
                if (result.getSuccess().equals("1")) {
                    ToastUtil.showToast(PlanVistActivity.this, getResources().getString(R.string.toast_now_delete_success));
                    // Rows are matched to the selected entries by FOrgaName, not by FOrgaID.
                    for (int i = 0; i < selectList.size(); i++) {
                        for (int j = 0; j <planList.size() ; j++) {
                            if (selectList.get(i).getFOrgaName().equals(planList.get(j).getFOrgaName())){
                                planList.remove(j);
                            }
                        }
                    }
                    // The selection is cleared, so the next delete starts empty. isSelectAll is
                    // left as it was.
                    selectList.clear();
                    EventBus.getDefault().postSticky(new EventBusUtil(true));
                    planVistAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(PlanVistActivity.this, result.getMessage());
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Opens the customer screen for the tapped row, passing its FOrgaID, its FOrgaName and
        // true.
        CustomerSearchActivity.goActivity(PlanVistActivity.this,planList.get(position).getFOrgaID(),planList.get(position).getFOrgaName(),true);
    }

    /**
     * isSelect sets the row's flag. remove separately decides whether initSelectData drops the row
     * or adds it. isSelectAll is not changed here.
     */
    public void setSelect(int position,boolean isSelect,boolean remove) {
        planList.get(position).setSelect(isSelect);
        initSelectData(planList.get(position).getFOrgaName(),remove, position);
        planVistAdapter.notifyDataSetChanged();
    }

    /**
     * isRemove removes every entry whose FOrgaName equals content. Otherwise it appends the
     * planList row at index which, unless that row is already in selectList.
     */
    public void initSelectData(String content,boolean isRemove, int which) {
        if (isRemove){
            for (int i = selectList.size() - 1; i >= 0 ; i--) {
                if (selectList.get(i).getFOrgaName().equals(content)){
                    selectList.remove(i);
                }
            }
        }else if (!selectList.contains(planList.get(which))) {
            selectList.add(planList.get(which));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventBusUtil event) {
        // A refresh shows the loading state first. getData then replaces it with the list or
        // NODATA, or leaves it showing if the request fails.
        if (event.getIsRefresh()) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            getData();
        }
    }
}
