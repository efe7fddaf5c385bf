/*
 * Shows the delivery menu. It asks the server for the user's dispatch and delivery rights, builds
 * the menu entries from those rights, and opens the screen that matches the type code of a tapped
 * entry. A pull in either direction and a tap on the empty layout all call getData, and getData
 * rebuilds the menu from the latest answer. sendList is shared between the response callback,
 * which fills it, and the item click listener, which looks entries up by position.
 */
package com.belralia.oms.ui.field;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.SendGoodsManagerAdapter;
import com.belralia.oms.adapter.SendPermission;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.SendManagerBean;
import com.belralia.oms.bean.SendManagerGoodsBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.document.SendSummaryActivity;
import com.belralia.oms.ui.document.SendSummaryWorkerActivity;
import com.belralia.oms.ui.document.SendsTableActivity;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.smart.library.view.ScrowListView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class SendGoodsManagerActivity extends BaseActivity {
    private ScrowListView listView;
    private UserBean userBean;
    private PullToRefreshScrollView pullToRefreshScrollView;
    private EmptyLayout emptyLayout;
    int pageno = 0;
    private SendGoodsManagerAdapter sendGoodsAdapter;
    /**
     * Entries in display order; the adapter is built from this list, so a tapped position indexes
     * straight into it.
     */
    private List<SendManagerGoodsBean> sendList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_goods_manager);
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, "送货管理");
        userBean = DataStorage.getLoginData(SendGoodsManagerActivity.this);
        initView();
        setViewListener();
        getData();
    }

    public static void goActivity(Context act) {
        IntentUtil.mStartActivity(act, SendGoodsManagerActivity.class);
    }

    private void initView() {
        setRefresh();
        listView= (ScrowListView) findViewById(R.id.listview);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_view);
        // Visible from the start, and hidden only when a successful response with a result
        // arrives.
        emptyLayout.setVisibility(View.VISIBLE);

    }

    private void setViewListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type codes: 1 opens AssignWorkerActivity, 2 SendGoodsNewActivity, 3
                // SendsTableActivity, 4 SendSummaryActivity with type "0", 5
                // SendSummaryWorkerActivity with type "1", and 6 LoadCarActivity.
                if (sendList.get(position).getType()==1) {
                    Intent intent = new Intent(SendGoodsManagerActivity.this, AssignWorkerActivity.class);
                    startActivity(intent);
                }else if (sendList.get(position).getType()==2){
                    Intent intent = new Intent(SendGoodsManagerActivity.this, SendGoodsNewActivity.class);
                    startActivity(intent);
                }else if (sendList.get(position).getType()==3){
                    Intent intent = new Intent(SendGoodsManagerActivity.this, SendsTableActivity.class);
                    startActivity(intent);
                }
                // This starts a second if-chain, but each entry has only one type, so at most one
                // screen starts per tap.
                if (sendList.get(position).getType()==4){
                    Intent intent = new Intent(SendGoodsManagerActivity.this, SendSummaryActivity.class);
                    intent.putExtra("type","0");
                    startActivity(intent);
                }else if (sendList.get(position).getType()==5){
                    Intent intent = new Intent(SendGoodsManagerActivity.this,  SendSummaryWorkerActivity.class);
                    intent.putExtra("type","1");
                    startActivity(intent);
                }else if (sendList.get(position).getType()==6){
                    Intent intent = new Intent(SendGoodsManagerActivity.this,  LoadCarActivity.class);
                    startActivity(intent);
                }
            }
        });


        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading state first, so the user sees the tap being handled while the
                // request runs.
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                pageno = 0;
                getData();
            }
        });
    }

    private void setRefresh() {
        pullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_to_refreshview);
        PrtUtils.setPullToRefreshScrollView(pullToRefreshScrollView, true, true);
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                pageno = 0;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                pageno++;
                getData();
            }
        });
    }


    private void getData() {
        String params= FiledAPI.getSendManager(userBean.getYdhid(), userBean.getResult());
        String url= userBean.getHttpUrl()+ params;
        Log.e("送货管理数据",url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SendManagerBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // Only the refresh indicator is stopped, and the empty layout keeps whatever state
                // it had. After a failed first load it still covers the list.
                pullToRefreshScrollView.onRefreshComplete();
                e.printStackTrace();
            }

            @Override
            public void onResponse(SendManagerBean bean) {
                // Stopped before the result is checked, so the pull indicator ends on every
                // response.
                pullToRefreshScrollView.onRefreshComplete();
                // Three outcomes: "1" with a result builds the menu; "1" without a result shows
                // NODATA; any other value shows NETWORK_ERROR and the server message.
                if (bean.getSuccess().equals("1")){
                    if (bean!=null&&bean.getResult()!=null){
                        emptyLayout.setVisibility(View.GONE);
                        SendPermission sendPermission=bean.getResult();
                        int fSpecial=sendPermission.getFSpecial();//派工权限
                        int fDeliver=sendPermission.getFDeliver();//送货权限
                        // Cleared when the answer comes, so every load, including pull-up, rebuilds
                        // the whole menu rather than appending to it, and the shown menu keeps its
                        // entries for taps until then.
                        sendList.clear();
                        // Only the dispatch and delivery entries depend on rights. For example,
                        // fSpecial=0 and fDeliver=1 give types 6, 2, 3, 4, 5, so a tap on position
                        // 0 opens LoadCarActivity.
                        if (fSpecial==1){
                            sendList.add(new SendManagerGoodsBean("派工",1));
                        }
                       sendList.add(new SendManagerGoodsBean("装车",6));
                       if (fDeliver==1) {
                           sendList.add(new SendManagerGoodsBean("送货",2));
                       }
                        sendList.add(new SendManagerGoodsBean("送货明细表",3));
                        sendList.add(new SendManagerGoodsBean("送货汇总表(按日)",4));
                        sendList.add(new SendManagerGoodsBean("送货汇总表(按配送员)",5));
                        // A new adapter is set on each successful load rather than notifying the
                        // old one, so the list always shows the freshly built menu.
                        sendGoodsAdapter=new SendGoodsManagerAdapter(SendGoodsManagerActivity.this,sendList);
                        listView.setAdapter(sendGoodsAdapter);
                    }else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }

                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    ToastUtil.showToast(SendGoodsManagerActivity.this, bean.getMessage());
                }

            }

        });
    }
}
