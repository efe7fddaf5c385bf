/*
 * Shows a menu of actions for one delivery order whose data comes in through the extras written by
 * goActivity. The menu closes when an action is launched or the background is tapped. The
 * navigation row checks which of three map apps are installed. With none, it opens a store page;
 * with one, it fetches the order's coordinates from the server and launches that app; with
 * several, an action sheet lets the user pick, and the choice feeds the same fetch. The detail and
 * photo rows pass the order's ids on to other activities.
 */
package com.belralia.oms.ui.field;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.amap.api.maps.model.LatLng;
import com.belralia.oms.R;
import com.belralia.oms.adapter.CustomerMenuAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.CustomerMapBean;
import com.belralia.oms.bean.SendGoodsBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.NavigationUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.ActionSheet;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ToastSendGoodsMenuActivity extends BaseActivity implements ActionSheet.ActionSheetListener {

    private LinearLayout llBg;

    private ListView lvMenu;
    private CustomerMenuAdapter menuAdapter;
    /**
     * Row labels, replaced in onCreate by two or three entries; the row index doubles as the
     * action number in the click handler.
     */
    private String[] goodsMenu = new String[3];

    //导航获取位置
    private LatLng clLatLng = null;
    private UserBean userBean;
    /**
     * Labels of the installed map apps, rebuilt on each gps call; its size chooses between store
     * page, direct launch and action sheet.
     */
    private List<String> gpsList = new ArrayList<String>();

    /**
     * Array copy of gpsList for the action sheet. onOtherButtonClick indexes into it, so it must
     * be filled before showActionSheet runs.
     */
    private String[] gpsButton;
    private String isComplete;
    private SendGoodsBean.SendGoodsData sendGoodsData;
    /**
     * Carried in the EventBusUtil that confirmSend posts after a confirmed delivery.
     */
    private int position = 0;// （记录单据选择的位置）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_toast_send_goods_menu);
        userBean = DataStorage.getLoginData(this);

        // Expects the extras written by goActivity; isComplete must be non-null because equals is
        // called on it below.
        isComplete = getIntent().getExtras().getString("isComplete");
        sendGoodsData = (SendGoodsBean.SendGoodsData) getIntent().getExtras().getSerializable("sendGoodsData");
        position = getIntent().getExtras().getInt("position");

        // "2" leaves out the third row, so the photo action at index 2 is offered only for other
        // values; for example, "1" gives three rows.
        if (isComplete.equals("2")) {
            goodsMenu = new String[2];
            goodsMenu[0] = getResources().getString(R.string.send_goods_gps);
            goodsMenu[1] = getResources().getString(R.string.send_goods_detail);
        } else {
            goodsMenu = new String[3];
            goodsMenu[0] = getResources().getString(R.string.send_goods_gps);
            goodsMenu[1] = getResources().getString(R.string.send_goods_detail);
            goodsMenu[2] = getResources().getString(R.string.send_goods_get_goods);
        }

        llBg = (LinearLayout) findViewById(R.id.ll_toast_send_goods_menu);
        lvMenu = (ListView) findViewById(R.id.lv_toast_send_goods_menu);

        menuAdapter = new CustomerMenuAdapter(goodsMenu, this);
        lvMenu.setAdapter(menuAdapter);

        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position here is the tapped row, which hides the field of the same name that
                // holds the order's list position.
                switch (position) {
                    case 0:
                        gps();
                        // The action sheet needs this activity, so it stays open while a map app is chosen.
                        if (gpsList.size() > 1) {
                            return;
                        }
                        break;
                    case 1:
                        CustomerReportDetailActivity.goActivity(ToastSendGoodsMenuActivity.this, sendGoodsData.getFInterID(), 2222, -1, false);
                        break;
                    case 2:
                        SendGoodsCameraActivity.goActivity(ToastSendGoodsMenuActivity.this, sendGoodsData.getFBillNo(), sendGoodsData.getFInterID());
                        break;
                }
                // Reached for every row unless the action sheet is shown, so the request started
                // by case 0 completes after this call.
                AppManager.getAppManager().finishActivity();
            }
        });

        // The activity handles clicks on the background layout itself, and onClick closes the menu
        // for that id.
        llBg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Runs the base handler first, then closes the menu when the background layout was tapped.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_toast_send_goods_menu:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    private void gps() {
        gpsList.clear();
        // Each installed package adds one label, so the buttons in the action sheet follow the
        // order of these three checks.
        if (NavigationUtil.isAvilible(this, "com.autonavi.minimap")) {
            gpsList.add(getResources().getString(R.string.send_goods_gps_gaode));
        }
        if (NavigationUtil.isAvilible(this, "com.baidu.BaiduMap")) {
            gpsList.add(getResources().getString(R.string.send_goods_gps_baidu));
        }
        if (NavigationUtil.isAvilible(this, "com.google.android.apps.maps")) {
            gpsList.add(getResources().getString(R.string.send_goods_gps_guge));
        }

        // No map app found: show a toast, then open the store listing through a market URI. The
        // click handler still finishes the menu afterwards.
        if (gpsList.size() == 0) {
            ToastUtil.showToast(this, getResources().getString(R.string.toast_no_map));

            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);

        } else if (gpsList.size() == 1) {
            // A single app skips the sheet and fetches the coordinates at once.
            getGps(gpsList.get(0));
        } else {
            gpsButton = new String[gpsList.size()];
            for (int i = 0; i < gpsList.size(); i++) {
                gpsButton[i] = gpsList.get(i);
            }
            showActionSheet();
        }
    }

    public void showActionSheet() {
        // The theme is set just before the builder runs, so the sheet is built with this style.
        setTheme(R.style.ActionSheetStyleIOS7);
        ActionSheet.createBuilder(this, getSupportFragmentManager()).setCancelButtonTitle(getResources().getString(R.string.report_order_zp_cancal)).setOtherButtonTitles(gpsButton).setCancelableOnTouchOutside(true).setListener(this).show();
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // index counts only the other buttons, which line up with gpsButton because that array was
        // passed as their titles.
        getGps(gpsButton[index]);
    }


    /**
     * Writes the three keys that onCreate reads; isComplete decides whether the menu has two rows
     * or three.
     */
    public static void goActivity(Context mContext, String isComplete, SendGoodsBean.SendGoodsData sendGoodsData, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("isComplete", isComplete);
        bundle.putSerializable("sendGoodsData", sendGoodsData);
        bundle.putInt("position", position);
        IntentUtil.mStartActivityWithBundle(mContext, ToastSendGoodsMenuActivity.class, bundle);
    }

    //确认送货
    private void confirmSend() {
        DialogUtil.showRoundProcessDialog(this, getResources().getString(R.string.toast_now_wait));
        final String url = userBean.getHttpUrl() + FiledAPI.confirmSendGoods(userBean.getYdhid(), userBean.getResult(), sendGoodsData.getFInterID(), "");
        Log.e("确认收货", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(SuccessBean response) {
                DialogUtil.closeRoundProcessDialog();
                // Only "1" counts as success; any other value shows the server's message and
                // leaves the menu open.
                if (response.getSuccess().equals("1")) {
                    ToastUtil.showToast(ToastSendGoodsMenuActivity.this, getResources().getString(R.string.toast_now_send_goods_success));
                    // Posted sticky, so a subscriber that registers after this point still
                    // receives the last such event.
                    EventBus.getDefault().postSticky(new EventBusUtil(position));
                    AppManager.getAppManager().finishActivity();
                } else {
                    ToastUtil.showToast(ToastSendGoodsMenuActivity.this, response.getMessage());
                }
            }
        });
    }

    private void getGps(final String gpsName) {
        DialogUtil.showRoundProcessDialog(this, getResources().getString(R.string.toast_now_wait));
        // The coordinates are looked up by the order's FOrgaID on every navigation request and are
        // not kept between taps.
        final String url = userBean.getHttpUrl() + FiledAPI.getGps(userBean.getYdhid(), userBean.getResult(), sendGoodsData.getFOrgaID());
        Log.e("导航读取GPS位置", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<CustomerMapBean>() {
            @Override
            public void onError(Request request, Exception e) {
                DialogUtil.closeRoundProcessDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(CustomerMapBean response) {
                DialogUtil.closeRoundProcessDialog();
                if (response.getSuccess() == 1) {
                    // FX is passed as latitude and FY as longitude, in the order the LatLng
                    // constructor takes them.
                    clLatLng = new LatLng(response.getResult().getFX(), response.getResult().getFY());

                    // The chosen label is matched against the same string resources used to build
                    // gpsList; anything that matches neither of the first two goes to the third
                    // app.
                    if (gpsName.equals(getResources().getString(R.string.send_goods_gps_gaode))) {
                        NavigationUtil.goToGaoDeMap(ToastSendGoodsMenuActivity.this, clLatLng);
                    } else if (gpsName.equals(getResources().getString(R.string.send_goods_gps_baidu))) {
                        NavigationUtil.goToBaiDuMap(ToastSendGoodsMenuActivity.this, clLatLng);
                    } else {
                        NavigationUtil.goGugeMap(ToastSendGoodsMenuActivity.this, clLatLng);
                    }
                } else {
                    // On a failure code, no app is launched and only the server's message is
                    // shown.
                    ToastUtil.showToast(ToastSendGoodsMenuActivity.this, response.getMessage());
                }
            }
        });
    }
}
