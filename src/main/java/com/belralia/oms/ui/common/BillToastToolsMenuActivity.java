/*
 * Builds the operations menu from the launch extras, sends the chosen operation to the server and
 * reports the result back to the opener. goActivity packs the bill ids, the two flags and the row
 * position into the bundle, and onCreate reads them back under the same keys. Each tapped row is
 * turned into a numeric operation code for setDocument, which makes an asynchronous GET request
 * while a progress dialog shows. When the server answers with success "1", a sticky event carrying
 * the position and the code is posted. Any server answer closes the menu, a network error leaves
 * it open, and print opens PrintActivity without any request.
 */
package com.belralia.oms.ui.common;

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
import com.belralia.oms.bean.DocumentSearchBean;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Operations menu for one bill row of a bill table: first review, second review, void and reuse,
 * plus delete and print when the opener allows them. A done operation goes back to the opener as
 * a sticky event with the row position and the operation code.
 */
public class BillToastToolsMenuActivity extends BaseActivity {

    /**
     * Both ids arrive as strings and go into the request URL unchanged; the print branch parses
     * them with Integer.parseInt, so they must hold decimal integers there.
     */
    private String _trantype;
    private String _billid;
    /**
     * Not used on this screen; it is only echoed back in the posted event so the opener can find
     * the row.
     */
    private int position;
    private ListView lvMenu;
    private CustomerMenuAdapter menuAdapter;
    /**
     * The labels in display order; the click listener reads this array by the tapped index, so the
     * order here must match the branch order below.
     */
    private String[] goodsMenu;
    private UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_toast_menu);
        // Gives setDocument its base URL and the ydhid and result values for every request.
        userBean = DataStorage.getLoginData(this);
        // getExtras() is used without a null check, so the screen expects to be started through
        // goActivity, which always fills these keys.
        _trantype = getIntent().getExtras().getString("_trantype");
        _billid = getIntent().getExtras().getString("_billid");
        boolean showDelete = getIntent().getExtras().getBoolean("showDelete");
        boolean showPrint = getIntent().getExtras().getBoolean("showPrint");
        position = getIntent().getExtras().getInt("position");
        List<String> menu = new ArrayList<>();
        menu.add(getResources().getString(R.string.customer_bill_detail_title_first_check));  //初审
        menu.add(getResources().getString(R.string.customer_bill_detail_title_second_check)); //复审
        menu.add(getResources().getString(R.string.customer_bill_detail_title_invalid));      //作废
        menu.add(getResources().getString(R.string.customer_bill_detail_use));                //启用
        if (showDelete) {
            menu.add(getResources().getString(R.string.customer_bill_detail_delete));         //删除
        }
        if (showPrint) {
            menu.add(getResources().getString(R.string.customer_bill_detail_print));          //打印
        }
        // Holds 4, 5 or 6 labels depending on the two flags.
        goodsMenu = menu.toArray(new String[menu.size()]);
        lvMenu = (ListView) findViewById(R.id.lv_toast_menu);
        menuAdapter = new CustomerMenuAdapter(goodsMenu, BillToastToolsMenuActivity.this);
        lvMenu.setAdapter(menuAdapter);
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                // Rows 0-3 are always the four operations; after them come delete and print in
                // that order, each only when shown. The numbers are the server's operation codes.
                String item = goodsMenu[index];
                if (index == 0) {
                    setDocument(4);//初审
                } else if (index == 1) {
                    setDocument(5);//复审
                } else if (index == 2) {
                    setDocument(1);//作废
                } else if (index == 3) {
                    setDocument(2);//启用
                } else if (item.equals(getResources().getString(R.string.customer_bill_detail_delete))) {
                    setDocument(3);//删除
                } else {
                    // Print opens its own screen and closes this menu at once; no server call is
                    // made and no event is posted.
                    PrintActivity.action(Integer.parseInt(_billid), Integer.parseInt(_trantype), 0, BillToastToolsMenuActivity.this);//打印
                    AppManager.getAppManager().finishActivity();
                }
            }
        });
    }

    /**
     * @param showDelete 菜单是否含删除
     * @param showPrint  菜单是否含打印
     * @param position   单据所在行，随操作结果返回
     */
    public static void goActivity(Context context, String _trantype, String _billid, boolean showDelete, boolean showPrint, int position) {
        // The keys must match the ones onCreate reads.
        Bundle bundle = new Bundle();
        bundle.putString("_trantype", _trantype);
        bundle.putString("_billid", _billid);
        bundle.putBoolean("showDelete", showDelete);
        bundle.putBoolean("showPrint", showPrint);
        bundle.putInt("position", position);
        IntentUtil.mStartActivityWithBundle(context, BillToastToolsMenuActivity.class, bundle);
    }

    /**
     * 操作单据
     */
    private void setDocument(final int _opertype) {
        // The dialog is closed in both callbacks below.
        DialogUtil.showRoundProcessDialog(this, getResources().getString(R.string.get_data_wait));
        // The operation code is sent as its decimal string.
        String url = userBean.getHttpUrl() + DocumentAPI.setDocument(userBean.getYdhid(), _trantype,
                userBean.getResult(), _billid, _opertype + "");
        Log.e("操作单据", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<GetMenuBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // Only the dialog closes; the menu stays open and nothing is posted, so the user
                // can tap again.
                DialogUtil.closeRoundProcessDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(GetMenuBean response) {
                DialogUtil.closeRoundProcessDialog();
                if (response.getSuccess().equals("1")) {
                    DocumentSearchBean.DocumentData documentData = new DocumentSearchBean.DocumentData();
                    documentData.setPosition(position);
                    documentData.setOpertype(_opertype);
                    // A sticky event stays held by EventBus and is also delivered to a subscriber
                    // that registers after it is posted, such as an opener that resumes later.
                    EventBus.getDefault().postSticky(new EventBusUtil(documentData));
                } else {
                    ToastUtil.showToast(BillToastToolsMenuActivity.this, response.getMessage());
                }
                // Reached after either a success or a server message, so in both cases the menu
                // closes.
                AppManager.getAppManager().finishActivity();
            }
        });
    }
}
