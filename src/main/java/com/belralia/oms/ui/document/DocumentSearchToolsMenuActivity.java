/*
 * Shows an action menu for one document, identified by the _trantype and _billid extras, and sends
 * the chosen action to the server. onCreate builds a six-entry menu with an edit entry first for
 * seven listed _trantype codes, and a five-entry menu without it for any other code. The click
 * handler shifts five-entry taps so both layouts share one switch. Status actions go through
 * setDocument, which requests the change and, on success, posts a sticky EventBus event carrying
 * the caller's row position and the operation code. editDocument loads the document header and
 * opens DocumentOrderActivity for the matching type.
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
import com.belralia.oms.bean.DocumentSearchBean;
import com.belralia.oms.bean.GetMenuBean;
import com.belralia.oms.bean.UpdateBillBean;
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

public class DocumentSearchToolsMenuActivity extends BaseActivity {

    /**
     * Document type code. It decides the menu size and, in editDocument, which order screen opens
     * and with which title and flags.
     */
    private String _trantype;
    private String _billid;
    /**
     * Row of the document in the caller's list, echoed back in the event that setDocument posts on
     * success.
     */
    private int position;
    private ListView lvMenu;
    private CustomerMenuAdapter menuAdapter;
    /**
     * Replaced in onCreate by an array of 6 or 5 labels. Its length is what the click handler uses
     * to tell the two layouts apart.
     */
    private String[] menuItems = new String[6];
    private UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_toast_menu);
        userBean = DataStorage.getLoginData(this);
        _trantype = getIntent().getExtras().getString("_trantype");
        _billid = getIntent().getExtras().getString("_billid");
        // Read with getInt, so a missing extra yields 0.
        position = getIntent().getExtras().getInt("position");
        // These seven codes are the same ones editDocument branches on, so every menu that shows
        // the edit entry has a matching screen there.
        if (_trantype.equals("2222") || _trantype.equals("2221") || _trantype.equals("2224") || _trantype.equals("1211") || _trantype.equals("1212") || _trantype.equals("1214") || _trantype.equals("3309")) {
            menuItems = new String[6];
            menuItems[0] = getResources().getString(R.string.customer_bill_detail_title_first_change);
            menuItems[1] = getResources().getString(R.string.customer_bill_detail_title_first_check);
            menuItems[2] = getResources().getString(R.string.customer_bill_detail_title_second_check);
            menuItems[3] = getResources().getString(R.string.customer_bill_detail_title_invalid);
            menuItems[4] = getResources().getString(R.string.customer_bill_detail_use);
            menuItems[5] = getResources().getString(R.string.customer_bill_detail_delete);
        } else {
            menuItems = new String[5];
            menuItems[0] = getResources().getString(R.string.customer_bill_detail_title_first_check);
            menuItems[1] = getResources().getString(R.string.customer_bill_detail_title_second_check);
            menuItems[2] = getResources().getString(R.string.customer_bill_detail_title_invalid);
            menuItems[3] = getResources().getString(R.string.customer_bill_detail_use);
            menuItems[4] = getResources().getString(R.string.customer_bill_detail_delete);
        }
        lvMenu = (ListView) findViewById(R.id.lv_toast_menu);
        menuAdapter = new CustomerMenuAdapter(menuItems, DocumentSearchToolsMenuActivity.this);
        lvMenu.setAdapter(menuAdapter);
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 五项菜单没有编辑项，下标需后移一位
                int index = menuItems.length == 5 ? position + 1 : position;
                // With five entries, tapping the first row (position 0) becomes index 1 and runs
                // setDocument(4); with six entries, row 0 stays 0 and runs editDocument(). The
                // listener's position parameter shadows the field, so here it means the tapped
                // row, not the caller's row.
                switch (index) {
                    case 0:
                        editDocument();//编辑订单
                        break;
                    case 1:
                        // The integer passed is the operation code sent to the server and returned
                        // in the event: 4, 5, 1, 2 and 3, in menu order.
                        setDocument(4);//初审
                        break;
                    case 2:
                        setDocument(5);//复审
                        break;
                    case 3:
                        setDocument(1);//作废
                        break;
                    case 4:
                        setDocument(2);//启用
                        break;
                    case 5:
                        setDocument(3);//删除
                        break;
                    case 6:
                        PrintActivity.action(Integer.parseInt(_billid),Integer.parseInt(_trantype),0,DocumentSearchToolsMenuActivity.this);//打印
                        break;
                }
            }
        });
    }

    /**
     * Starter used by callers. The three extras must keep these keys for onCreate to find them.
     */
    public static void goActivity(Context mContext, String _trantype,String _billid, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("_trantype", _trantype);
        bundle.putString("_billid", _billid);
        bundle.putInt("position", position);
        IntentUtil.mStartActivityWithBundle(mContext, DocumentSearchToolsMenuActivity.class, bundle);
    }

    /**
     * 操作单据
     */
    private void setDocument(final int _opertype) {
        // The progress dialog opened here is closed in both onError and onResponse.
        DialogUtil.showRoundProcessDialog(this, getResources().getString(R.string.get_data_wait));
        // _opertype + "" turns the int code into the string the URL builder takes. The parameter
        // is final because the anonymous callback reads it.
        String url = userBean.getHttpUrl() + DocumentAPI.setDocument(userBean.getYdhid(), _trantype,
                userBean.getResult(), _billid, _opertype + "");
        Log.e("操作单据", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<GetMenuBean>() {
            @Override
            public void onError(Request request, Exception e) {
                DialogUtil.closeRoundProcessDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(GetMenuBean response) {
                DialogUtil.closeRoundProcessDialog();
                // The server signals success with the string "1"; any other value shows the
                // server's message instead.
                if (response.getSuccess().equals("1")) {
                    // The event object carries only the caller's row position (the field, not a
                    // tapped row) and the operation code.
                    DocumentSearchBean.DocumentData documentData = new DocumentSearchBean.DocumentData();
                    documentData.setPosition(position);
                    documentData.setOpertype(_opertype);
                    // Sticky posting keeps the event held in EventBus, so a subscriber that
                    // registers after this menu closes still receives it.
                    EventBus.getDefault().postSticky(new EventBusUtil(documentData));
                    AppManager.getAppManager().finishActivity();
                } else {
                    ToastUtil.showToast(DocumentSearchToolsMenuActivity.this, response.getMessage());
                    AppManager.getAppManager().finishActivity();
                }
            }
        });
    }

    /**
     * 编辑单据
     */
    private void editDocument() {
        // Fetches the stored document so its header fields can fill in the order screen.
        DialogUtil.showRoundProcessDialog(this, getResources().getString(R.string.get_data_wait));
        String url = userBean.getHttpUrl() + DocumentAPI.editDocument(userBean.getYdhid(), _trantype, userBean.getResult(), _billid);
        Log.e("修改单据", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<UpdateBillBean>() {
            @Override
            public void onError(Request request, Exception e) {
                DialogUtil.closeRoundProcessDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(UpdateBillBean response) {
                DialogUtil.closeRoundProcessDialog();
                if (response.getSuccess().equals("1")) {
                    // All seven branches pass the same values: _billid plus FOrgaName, FOrgaID,
                    // FOutStockID, FOutStockName, FInStockID, FInStockName and FDate from the
                    // result. They differ only in the title resource, the type string and the two
                    // booleans after the title.
                    if (response.getResult() != null) {
                        // The two booleans after the title are true,true for "2221" and "2222",
                        // true,false for "2224", and false,false for the rest. Numeric ids become
                        // strings by concatenation with "".
                        if (_trantype.equals("2221"))
                        //普通销售单
                        {
                            DocumentOrderActivity.goActivity(DocumentSearchToolsMenuActivity.this,
                                    getResources().getString(R.string.commonly_sale_order),
                                    true, true,
                                    "2221", false, "", response.getResult().FOrgaName,
                                    response.getResult().FOutStockName, _billid, "", "", "" + response.getResult().FOutStockID, response
                                    .getResult().FOutStockName, "" + response.getResult().FOrgaID, response.getResult().FOrgaName
                                    , "" + response.getResult().FInStockID, response.getResult().FInStockName, response.getResult()
                                    .FDate, true);
                        } else if (_trantype.equals("2222"))
                        //普通退货单
                        {
                            DocumentOrderActivity.goActivity(DocumentSearchToolsMenuActivity.this,
                                    getResources().getString(R.string.commonly_sale_to),
                                    true, true,
                                    "2222", false, "", response.getResult().FOrgaName,
                                    response.getResult().FOutStockName, _billid, "", "", "" + response.getResult().FOutStockID, response
                                    .getResult().FOutStockName, "" + response.getResult().FOrgaID, response.getResult().FOrgaName
                                    , "" + response.getResult().FInStockID, response.getResult().FInStockName, response.getResult()
                                    .FDate, true);
                        } else if (_trantype.equals("2224"))
                        //价格退货单
                        {
                            DocumentOrderActivity.goActivity(DocumentSearchToolsMenuActivity.this,
                                    getResources().getString(R.string.commonly_sale_tui),
                                    true, false,
                                    "2224", false, "", response.getResult().FOrgaName,
                                    response.getResult().FOutStockName, _billid, "", "", "" + response.getResult().FOutStockID, response
                                    .getResult().FOutStockName, "" + response.getResult().FOrgaID, response.getResult().FOrgaName
                                    , "" + response.getResult().FInStockID, response.getResult().FInStockName, response.getResult()
                                    .FDate, true);
                        } else if (_trantype.equals("1211"))
                        //普通采购单
                        {
                            DocumentOrderActivity.goActivity(DocumentSearchToolsMenuActivity.this,
                                    getResources().getString(R.string.commonly_buy_order),
                                    false, false,
                                    "1211", false, "", response.getResult().FOrgaName,
                                    response.getResult().FOutStockName, _billid, "", "", "" + response.getResult().FOutStockID, response
                                    .getResult().FOutStockName, "" + response.getResult().FOrgaID, response.getResult().FOrgaName
                                    , "" + response.getResult().FInStockID, response.getResult().FInStockName, response.getResult()
                                    .FDate, true);
                        } else if (_trantype.equals("1212"))
                        //普通退货单
                        {
                            DocumentOrderActivity.goActivity(DocumentSearchToolsMenuActivity.this,
                                    getResources().getString(R.string.commonly_buy_to),
                                    false, false,
                                    "1212", false, "", response.getResult().FOrgaName,
                                    response.getResult().FOutStockName, _billid, "", "", "" + response.getResult().FOutStockID, response
                                    .getResult().FOutStockName, "" + response.getResult().FOrgaID, response.getResult().FOrgaName
                                    , "" + response.getResult().FInStockID, response.getResult().FInStockName, response.getResult()
                                    .FDate, true);
                        } else if (_trantype.equals("1214"))
                        //价格退货单
                        {
                            DocumentOrderActivity.goActivity(DocumentSearchToolsMenuActivity.this,
                                    getResources().getString(R.string.commonly_buy_tui),
                                    false, false,
                                    "1214", false, "", response.getResult().FOrgaName,
                                    response.getResult().FOutStockName, _billid, "", "", "" + response.getResult().FOutStockID, response
                                    .getResult().FOutStockName, "" + response.getResult().FOrgaID, response.getResult().FOrgaName
                                    , "" + response.getResult().FInStockID, response.getResult().FInStockName, response.getResult()
                                    .FDate, true);
                        } else if (_trantype.equals("3309")) {
                            //调拨单
                            DocumentOrderActivity.goActivity(DocumentSearchToolsMenuActivity.this,
                                    getResources().getString(R.string.commonly_diaobo),
                                    false, false,
                                    "3309", false, "", response.getResult().FOrgaName,
                                    response.getResult().FOutStockName, _billid, "", "", "" + response.getResult().FOutStockID, response
                                    .getResult().FOutStockName, "" + response.getResult().FOrgaID, response.getResult().FOrgaName
                                    , "" + response.getResult().FInStockID, response.getResult().FInStockName, response.getResult()
                                    .FDate, true);
                        }
                        // Runs after whichever branch matched, and also when _trantype matches
                        // none of them.
                        AppManager.getAppManager().finishActivity();
                    }
                } else {
                    // A reply without success shows the server's message and still closes the
                    // menu.
                    ToastUtil.showToast(DocumentSearchToolsMenuActivity.this, response.getMessage());
                    AppManager.getAppManager().finishActivity();
                }
            }
        });
    }
}
