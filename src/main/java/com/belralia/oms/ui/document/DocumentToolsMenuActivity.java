/*
 * Shows a menu of actions for one bill, reports the chosen action to other screens through sticky
 * EventBus events, and then closes. The entries depend on the extras: a new bill (_billid "0")
 * gets four entries, other bills get six, or seven with print for four type codes. Void and reuse
 * go through setDocument, which waits for the server before it posts a status event. Clicks are
 * matched by the entry's text against fixed Chinese labels, so the string resources must resolve
 * to exactly those labels for an action to fire.
 */
package com.belralia.oms.ui.document;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.CustomerMenuAdapter;
import com.belralia.oms.api.DocumentAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.BillStatusBean;
import com.belralia.oms.bean.GetMenuBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.field.PrintActivity;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

public class DocumentToolsMenuActivity extends BaseActivity {
    private ListView lvMenu;
    private String[] menuItems;
    private CustomerMenuAdapter menuAdapter;
    private String _trantype;
    private String _billid;
    private UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_toast_menu);
        userBean = DataStorage.getLoginData(this);
        _trantype = getIntent().getExtras().getString("_trantype");
        _billid = getIntent().getExtras().getString("_billid");
        // A new bill gets only the three shared entries plus clear at index 3.
        if (_billid.equals("0")){ //单据为新单
            menuItems = new String[4];
            menuItems[3] = getResources().getString(R.string.customer_bill_detail_clear);
        }else{ //单据不为新单
            // Only type codes "2221", "2222", "2224" and "3309" add the print entry, which moves
            // clear to index 6.
            if (_trantype.equals("2221") || _trantype.equals("2222") | _trantype.equals("2224") | _trantype.equals("3309")){
                menuItems = new String[7];
                menuItems[3] = getResources().getString(R.string.customer_bill_detail_title_invalid);  //作废
                menuItems[4] = getResources().getString(R.string.customer_bill_detail_use);  //复用
                menuItems[5] = getResources().getString(R.string.customer_bill_detail_print);  //打印
                menuItems[6] = getResources().getString(R.string.customer_bill_detail_clear);  //清空
            }else{ //当单据不存在打印时
                menuItems = new String[6];
                menuItems[3] = getResources().getString(R.string.customer_bill_detail_title_invalid);  //作废
                menuItems[4] = getResources().getString(R.string.customer_bill_detail_use);  //复用
                menuItems[5] = getResources().getString(R.string.customer_bill_detail_clear);  //清空
            }

        }

        // The first three slots are the same in every variant, so they are filled after the array
        // has been sized.
        menuItems[0] = getResources().getString(R.string.data_customer_new_add);
        menuItems[1] = getResources().getString(R.string.customer_bill_detail_last);   //前单
        menuItems[2] = getResources().getString(R.string.customer_bill_detail_after);  //后单
        lvMenu = (ListView) findViewById(R.id.lv_toast_menu);
        menuAdapter = new CustomerMenuAdapter(menuItems, DocumentToolsMenuActivity.this);
        lvMenu.setAdapter(menuAdapter);
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes menuItems directly, so the adapter must list the entries in the
                // array's order.
                String scanMenu = menuItems[position];
                if ("新建".equals(scanMenu)) {
                    // Each simple action posts a sticky EventBusUtil, with true for new, -1 for
                    // previous, 1 for next and 2 for clear, and then closes the menu.
                    EventBus.getDefault().postSticky(new EventBusUtil(true)); //新建
                    AppManager.getAppManager().finishActivity();
                } else if ("前单".equals(scanMenu)) {
                    EventBus.getDefault().postSticky(new EventBusUtil(-1)); //前单
                    AppManager.getAppManager().finishActivity();
                } else if ("后单".equals(scanMenu)) {
                    EventBus.getDefault().postSticky(new EventBusUtil(1)); //后单
                    AppManager.getAppManager().finishActivity();
                } else if ("作废".equals(scanMenu)) {
                    // Void and reuse do not close the menu here; setDocument closes it once the
                    // server replies.
                    setDocument(1); //作废
                } else if ("复用".equals(scanMenu)) {
                    setDocument(2); //复用
                }else if("打印".equals(scanMenu)){
                    //打印
                    PrintActivity.action(Integer.parseInt(_billid),Integer.parseInt(_trantype),0,DocumentToolsMenuActivity.this);
                    // The bill id and type must be numeric text, since parseInt turns them into
                    // ints for the print screen. That screen is started before the menu closes.
                    AppManager.getAppManager().finishActivity();
                }else if ("清空".equals(scanMenu)) {
                    EventBus.getDefault().postSticky(new EventBusUtil(2)); //清空
                    AppManager.getAppManager().finishActivity();
                }
            }
        });
    }

    /**
     * _opertype is 1 to void and 2 to reuse. A progress dialog shows while the request runs. On
     * success the event carries a BillStatusData whose FDel is "1" after a void and "0" after a
     * reuse. A network error closes the dialog and shows the error but leaves the menu open.
     */
    private void setDocument(final int _opertype) {
        DialogUtil.showRoundProcessDialog(this, getResources().getString(R.string.get_data_wait));
        //1作废，2是复用
        String method = userBean.getHttpUrl() + DocumentAPI.setDocument(userBean.getYdhid(), _trantype,
                userBean.getResult(), _billid, "" + _opertype);
        Log.e("操作单据", method);
        OkHttpClientManager.getAsyn(method, new OkHttpClientManager.ResultCallback<GetMenuBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                DialogUtil.closeRoundProcessDialog();
                ToastUtil.showToast(DocumentToolsMenuActivity.this, e.toString());
            }

            @Override
            public void onResponse(GetMenuBean result) {
                DialogUtil.closeRoundProcessDialog();
                if (result.getSuccess().equals("1")) {
                    BillStatusBean.BillStatusData billStatusData = new BillStatusBean.BillStatusData();
                    if (_opertype==1){
                        billStatusData.setFDel("1");
                    }else{
                        billStatusData.setFDel("0");
                    }
                    EventBus.getDefault().postSticky(new EventBusUtil(billStatusData));
                    AppManager.getAppManager().finishActivity();
                } else {
                    ToastUtil.showToast(DocumentToolsMenuActivity.this, result.getMessage());
                    // On a refusal the server message is shown and the menu closes anyway, with no
                    // status event posted.
                    AppManager.getAppManager().finishActivity();
                }

            }
        });

    }

    /**
     * Both values are passed as strings, and a _billid of "0" makes onCreate build the new-bill
     * menu.
     */
    public static void goActivity(Context context, String _trantype,String _billid) {
        Bundle bundle = new Bundle();
        bundle.putString("_trantype", _trantype);
        bundle.putString("_billid", _billid);
        IntentUtil.mStartActivityWithBundle(context, DocumentToolsMenuActivity.class, bundle);
    }
}
