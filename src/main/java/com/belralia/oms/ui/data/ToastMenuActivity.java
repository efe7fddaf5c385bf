/*
 * Shows a pop-up list of actions for one customer or goods record and starts the screen that
 * carries out the chosen action. onCreate reads the record's keys and the permission flags in
 * getMenuData from the launching Intent. initData then fills two label lists from those flags, and
 * the list shows the goods labels when type is "4" and the customer labels otherwise. A tap is
 * resolved by comparing the tapped label with string resources, after which the matching screen is
 * started and this menu is closed. Callers start it through goActivity, whose bundle keys must
 * match the ones read in onCreate.
 */
package com.belralia.oms.ui.data;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.MenuAdapter;
import com.belralia.oms.api.DataAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.GetMenuBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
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

public class ToastMenuActivity extends BaseActivity {

    /**
     * Record kind from the caller. "4" selects the goods menu and "1" adds the map entry to the
     * customer menu. The value is forwarded to the add, view and delete screens.
     */
    private String type;
    private String groupId;
    private String itemId;
    private String goodsName;
    private String unit;
    private String packey;
    private String hasGps;
    /**
     * Row index of the record in the caller's list, passed on to the delete and customer-image
     * screens.
     */
    private int position;
    /**
     * Permission flags FNew, FEdit and FDel decide which entries initData adds; FEdit and FNew are
     * also forwarded to AddCustomerListActivity.
     */
    private GetMenuBean.GetMenuData getMenuData;
    private ListView lvMenu;
    private MenuAdapter menuAdapter;
    /**
     * Both lists are filled by initData, but only one is bound to the adapter, chosen by type.
     */
    private List<String> customerMenu = new ArrayList<>();
    private List<String> goodsMenu = new ArrayList<>();
    private List<String> clickMenu = new ArrayList<>();
    private UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_toast_menu);
        userBean = DataStorage.getLoginData(this);
        // Every extra is read straight from getExtras, so this activity expects to be started
        // through goActivity with all keys present.
        type = getIntent().getExtras().getString("type");
        groupId = getIntent().getExtras().getString("groupId");
        itemId = getIntent().getExtras().getString("itemId");
        goodsName = getIntent().getExtras().getString("goodsName");
        unit = getIntent().getExtras().getString("unit");
        packey = getIntent().getExtras().getString("packey");
        hasGps = getIntent().getExtras().getString("hasGps");
        position = getIntent().getExtras().getInt("position");
        getMenuData = (GetMenuBean.GetMenuData) getIntent().getExtras().getSerializable("getMenuData");
        lvMenu = (ListView) findViewById(R.id.lv_toast_menu);
        // initData must run before the adapter is built, because the adapter is given the very
        // list objects that initData fills.
        initData();
        if (type.equals("4")) {
            menuAdapter = new MenuAdapter(goodsMenu, ToastMenuActivity.this);
        } else {
            menuAdapter = new MenuAdapter(customerMenu, ToastMenuActivity.this);
        }
        lvMenu.setAdapter(menuAdapter);
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                // Picks the same list the adapter was built on, so index points at the row the
                // user actually saw.
                if (!type.equals("4")) {
                    clickMenu = customerMenu;
                } else {
                    clickMenu = goodsMenu;
                }
                // Branches match on label text rather than row number, so the order set in
                // initData can change without touching this handler. If two resources held the
                // same text, the first matching branch would win.
                if (clickMenu.get(index).equals(getResources().getString(R.string.data_customer_classification_add))) {//分类新建
                    // This entry passes "0" in place of itemId with mode "1". The copy branch
                    // below passes itemId twice with mode "3", and the view branch passes mode "2"
                    // with "0" as its fourth argument.
                    AddCustomerListActivity.goActivity(ToastMenuActivity.this, type, "0", groupId, "0", "1", goodsName, position, getMenuData.getFEdit(), getMenuData.getFNew(), "0");
                    AppManager.getAppManager().finishActivity();
                } else if (clickMenu.get(index).equals(getResources().getString(R.string.data_add_customer_fuzhi))) {
                    AddCustomerListActivity.goActivity(ToastMenuActivity.this, type, itemId, groupId, itemId, "3", goodsName, position, getMenuData.getFEdit(), getMenuData.getFNew(), hasGps);
                    AppManager.getAppManager().finishActivity();
                } else if (clickMenu.get(index).equals(getResources().getString(R.string.customer_bill_detail_more_look)) ||
                        clickMenu.get(index).equals(getResources().getString(R.string.customer_bill_detail_more_look_or_change))) {
                    AddCustomerListActivity.goActivity(ToastMenuActivity.this, type, itemId, groupId, "0", "2", goodsName, position, getMenuData.getFEdit(), getMenuData.getFNew(), hasGps);
                    AppManager.getAppManager().finishActivity();
                } else if (clickMenu.get(index).equals(getResources().getString(R.string.data_customer_map_title))) {
                    // The map screen gets -1 instead of the row position.
                    CustomerLocationActivity.goActivity(ToastMenuActivity.this, itemId, -1);
                    AppManager.getAppManager().finishActivity();
                } else if (clickMenu.get(index).equals(getResources().getString(R.string.goord_search_see_price))) {
                    // packey and unit from the caller are used only here, for the price screen.
                    ChangePriceActivity.goActivity(ToastMenuActivity.this, itemId, goodsName, false, 0, packey, unit, null);
                    AppManager.getAppManager().finishActivity();
                } else if (clickMenu.get(index).equals(getResources().getString(R.string.goord_search_see_stockey))) {
                    StockeyActivity.goActivity(ToastMenuActivity.this, itemId);
                    AppManager.getAppManager().finishActivity();
                } else if (clickMenu.get(index).equals(getResources().getString(R.string.image_list_title))) {
                    ProductImageActivity.goActivity(ToastMenuActivity.this, goodsName, itemId, getResources().getString(R.string.image_list_title), -1);
                    AppManager.getAppManager().finishActivity();
                } else if (clickMenu.get(index).equals(getResources().getString(R.string.report_order_input_num_delete))) {
                    // Delete is handed to ToastMenuDelActivity with type, itemId and position.
                    // This branch closes itself with finish() rather than the AppManager call the
                    // other branches use.
                    ToastMenuDelActivity.goActivity(ToastMenuActivity.this, type, itemId, position);
                    finish();
                } else if (clickMenu.get(index).equals(getResources().getString(R.string.image_customer_list_title))) {
                    // Customer images pass the row position, while the goods image branch above
                    // passes -1.
                    ProductImageActivity.goActivity(ToastMenuActivity.this, goodsName, itemId, getResources().getString(R.string.image_customer_list_title), position);
                    AppManager.getAppManager().finishActivity();
                }
            }
        });
    }

    //删除资料
    private void deleteData() {
        String url = userBean.getHttpUrl() + DataAPI.deleteData(userBean.getYdhid(), userBean.getResult(), itemId, type);
        Log.e("删除资料", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<GetMenuBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }
            @Override
            public void onResponse(GetMenuBean response) {
                DialogUtil.closeRoundProcessDialog();
                if (response.getSuccess().equals("1")) {
                    ToastUtil.showToast(ToastMenuActivity.this, getResources().getString(R.string.toast_now_delete_success));
                    EventBus.getDefault().postSticky(new EventBusUtil(position));
                    AppManager.getAppManager().finishActivity();
                } else {
                    ToastUtil.showToast(ToastMenuActivity.this, response.getMessage());
                    AppManager.getAppManager().finishActivity();
                }
            }
        });
    }

    //初始化菜单
    private void initData() {
        // Entries are added in a fixed order. Example: FNew "1", FEdit "0", FDel "0" and type "4"
        // give goodsMenu = add, copy, view, price, stock, images, which is six rows. The same
        // flags with type "1" give customerMenu = add, copy, view, customer images, map.
        if (!getMenuData.getFNew().equals("0")) {
            customerMenu.add(getResources().getString(R.string.data_customer_classification_add));
            customerMenu.add(getResources().getString(R.string.data_add_customer_fuzhi));
            goodsMenu.add(getResources().getString(R.string.data_customer_classification_add));
            goodsMenu.add(getResources().getString(R.string.data_add_customer_fuzhi));
        }
        // Only an FEdit of exactly "1" yields the view-or-change label; any other value gives view
        // only. FNew and FDel instead enable their entries on any value except "0".
        if (getMenuData.getFEdit().equals("1")) {
            customerMenu.add(getResources().getString(R.string.customer_bill_detail_more_look_or_change));
            goodsMenu.add(getResources().getString(R.string.customer_bill_detail_more_look_or_change));
        } else {
            customerMenu.add(getResources().getString(R.string.customer_bill_detail_more_look));
            goodsMenu.add(getResources().getString(R.string.customer_bill_detail_more_look));
        }
        if (!getMenuData.getFDel().equals("0")) {
            goodsMenu.add(getResources().getString(R.string.report_order_input_num_delete));
            customerMenu.add(getResources().getString(R.string.report_order_input_num_delete));
        }
        goodsMenu.add(getResources().getString(R.string.goord_search_see_price));
        goodsMenu.add(getResources().getString(R.string.goord_search_see_stockey));
        goodsMenu.add(getResources().getString(R.string.image_list_title));
        customerMenu.add(getResources().getString(R.string.image_customer_list_title));
        // Only type "1" gets the map entry, appended as the last customer row.
        if ("1".equals(type)) {
            //如果是客户
            customerMenu.add(getResources().getString(R.string.data_customer_map_title));
        }
    }

    /**
     * Packs the arguments under the keys onCreate reads. getMenuData travels as a Serializable,
     * and position is stored as an int.
     */
    public static void goActivity(Context mContext, String type, String groupId, String itemId,
                                  String goodsName, String packey, String unit, int position,
                                  GetMenuBean.GetMenuData getMenuData, String hasGps) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("itemId", itemId);
        bundle.putString("groupId", groupId);
        bundle.putString("goodsName", goodsName);
        bundle.putString("packey", packey);
        bundle.putString("unit", unit);
        bundle.putString("hasGps", hasGps);
        bundle.putInt("position", position);
        bundle.putSerializable("getMenuData", getMenuData);
        IntentUtil.mStartActivityWithBundle(mContext, ToastMenuActivity.class, bundle);
    }
}
