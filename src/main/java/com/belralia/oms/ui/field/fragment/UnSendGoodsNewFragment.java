/*
 * Shows the delivery orders for one chosen day and lets the user act on each one. initLogic reads
 * the fragment arguments and the stored login data, sets the date label to today, and starts
 * location updates. The first location fix triggers the first server load, which sends the day and
 * the device coordinates. Changing the date through the arrows or the picker rewrites the date
 * label, and its text watcher reloads the list. Tapping an order opens a dialog that leads to its
 * detail, delivery confirmation, payment, or navigation in whichever map apps are installed.
 */
package com.belralia.oms.ui.field.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.bigkoo.pickerview.TimePickerView;
import com.belralia.oms.R;
import com.belralia.oms.adapter.UnSendGoodsNewAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.YBaseFragment;
import com.belralia.oms.bean.MapModel;
import com.belralia.oms.bean.SendGoodsNewBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.document.SendCheckActivity;
import com.belralia.oms.ui.field.GoodsDetailActivity;
import com.belralia.oms.ui.field.SendGoodsNewActivity;
import com.belralia.oms.ui.szx.module.pay.ReceivablesAct;
import com.belralia.oms.utils.LocationManager;
import com.belralia.oms.utils.NavigationUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.yzfutils.DateUtil;
import com.belralia.oms.utils.yzfutils.dialog.DialogUtil;
import com.belralia.oms.utils.yzfutils.dialog.SendGoodsDialogClick;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;
import com.belralia.oms.view.widget.yzf.SimpleTextWatcher;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.ActionSheet;
import com.smart.library.view.EmptyLayout;
import com.smart.library.view.ScrowListView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class UnSendGoodsNewFragment extends YBaseFragment implements ActionSheet.ActionSheetListener {

    public final static int TYPE_UNSEND = 0;
    public final static int TYPE_SEND = 1;

    @BindView(R.id.month_tv)
    TextView monthTv;
    @BindView(R.id.listview)
    ScrowListView listView;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R.id.pull_to_refreshview)
    PullToRefreshScrollView pullToRefreshScrollView;

    private TimePickerView timePickerView;
    private UnSendGoodsNewAdapter mAdapter;

    /**
     * Either TYPE_UNSEND or TYPE_SEND, taken from the "type" argument and passed to the adapter.
     */
    private int type;
    private UserBean userBean;
    /**
     * Device longitude and latitude as text from the location callback; null until the first fix,
     * and sent as-is in the request URL.
     */
    private String jingdu;
    private String weidu;
    int pageno = 0;
    boolean isFirst = true;
    boolean getLocationToUpdateView = true;

    private LocationManager locationManager;//位置工具类
    private List<String> gpsList = new ArrayList<>();
    /**
     * Copy of gpsList kept in a field, because the action sheet reports only an index and
     * onOtherButtonClick maps it back through this array.
     */
    private String[] gpsButton;
    /**
     * Navigation target stored by gps() and read later by getGps, possibly after the user picks
     * from the action sheet.
     */
    private LatLng clLatLng = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_assign_worker;
    }

    @Override
    protected void initLogic() {
        // Defaults to TYPE_UNSEND when no "type" argument is given.
        type = getArguments().getInt("type",TYPE_UNSEND);
        userBean = DataStorage.getLoginData(getActivity());
        monthTv.setText(DateUtil.getCurrentDate("yyyy年MM月dd日"));
        locationManager = new LocationManager(getActivity());
        locationManager.location(new LocationManager.MyLocationListener() {
            @Override
            public void onLocation(MapModel mapModel) {
                jingdu = mapModel.getLongitude();
                weidu = mapModel.getLatitude();
                // Every fix updates the adapter coordinates, but only the first fix loads data;
                // after that isFirst stays false and reloads come from the date label,
                // pull-to-refresh or the empty view.
                mAdapter.setLongitude(Double.parseDouble(jingdu));
                mAdapter.setLatitude(Double.parseDouble(weidu));
                if (isFirst) {
                    getData(true);
                    isFirst = false;
                }
            }

            @Override
            public void onLocationFailure() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null check so that teardown does not fail if initLogic never created the manager.
        if (locationManager != null) {
            locationManager.destory();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setRefresh();
        timePickerView = PickerTimeUtil.initTimePickerView(getActivity(), "yyyy/MM/dd");

        //初始化空界面
        emptyLayout.setVisibility(View.VISIBLE);
        // The loading state stays visible until the first response arrives, which waits for the
        // first location fix.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        List<SendGoodsNewBean.SendGoods> list = new ArrayList<>();
        mAdapter = new UnSendGoodsNewAdapter(getActivity(),type);
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void initViewListener() {
        // Every change to the date label triggers a full reload, so the arrow buttons and the
        // picker only need to set the text.
        monthTv.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getData(true);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Rows with getFIsSep() other than 0 do nothing on tap.
                if (mAdapter.getDataList().get(position).getFIsSep() == 0) {
                    boolean enableLocation = true;
                    // The null checks come before Double.parseDouble in the || chain, so a device
                    // with no fix yet disables navigation instead of throwing. Zero coordinates on
                    // either the order or the device are also treated as missing.
                    if ((mAdapter.getDataList().get(position).getFGpsX() == 0) || (mAdapter.getDataList().get(position).getFGpsY() == 0)
                            || jingdu == null || weidu == null
                            || Double.parseDouble(jingdu) == 0 || Double.parseDouble(weidu) == 0) {
                        enableLocation = false;
                    }
                    // The callbacks read the list by the captured position when a button is
                    // pressed, so a refresh in between would make them act on whatever row then
                    // sits at that index.
                    DialogUtil.normalDialog(getActivity(), enableLocation, new SendGoodsDialogClick() {
                        @Override
                        public void clickDetail() {
                            Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                            intent.putExtra("fid", mAdapter.getDataList().get(position).getFInterID());
                            startActivity(intent);
                        }

                        @Override
                        public void clickMakeSure() {
                            Intent intent = new Intent(getActivity(), SendCheckActivity.class);
                            intent.putExtra("fid", mAdapter.getDataList().get(position).getFInterID());
                            startActivity(intent);
                        }

                        @Override
                        public void clickLocation() {
                            double fGpsX = mAdapter.getDataList().get(position).getFGpsX();
                            double fGpsY = mAdapter.getDataList().get(position).getFGpsY();
                            gps(fGpsX, fGpsY);
                        }

                        @Override
                        public void clickScan() {
                            SendGoodsNewBean.SendGoods sendGoods = mAdapter.getDataList().get(position);
                            // FOrgaID is text that must hold an integer; Integer.parseInt throws
                            // on anything else.
                            ReceivablesAct.action(Integer.parseInt(sendGoods.getFOrgaID()),
                                    sendGoods.getFInterID() + "", getActivity());

                        }


                    });
                }
            }
        });
        //点击空界面刷新
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData(true);
            }
        });
    }

    @Override
    protected void requestData() {

    }

    private void setRefresh() {
        // Pull-down and pull-up are both routed to getData in the listener below.
        PrtUtils.setPullToRefreshScrollView(pullToRefreshScrollView, true,false);
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // Pull-up sends the same request as pull-down, with the same date and coordinates;
                // false only skips the loading overlay.
                getData(false);
            }
        });
    }

    /**
     * 刷新/加载更多 换日期数据
     */
    public void getData(boolean loadAnimal) {
        if (loadAnimal){
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }

        // The label text in the yyyy年MM月dd日 pattern is converted to the yyyy-MM-dd form placed in
        // the query.
        String fDateTime = DateUtil.changeFormat(monthTv.getText().toString().trim(), "yyyy年MM月dd日", "yyyy-MM-dd");
        String url = userBean.getHttpUrl() + FiledAPI.getUnSendData(userBean.getYdhid(), userBean.getResult(), fDateTime, weidu, jingdu);

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SendGoodsNewBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network error only the refresh spinner is stopped; the empty layout keeps
                // whatever state it had, such as the loading state.
                pullToRefreshScrollView.onRefreshComplete();
                e.printStackTrace();
            }

            @Override
            public void onResponse(SendGoodsNewBean bean) {
                //空界面
                emptyLayout.setVisibility(View.GONE);
                pullToRefreshScrollView.onRefreshComplete();
                // Success is the string "1"; any other value leaves the list unchanged and shows
                // the server message.
                if (bean.getSuccess().equals("1")) {
                    if (bean.getResult() != null && bean.getResult().size() > 0) {
                        mAdapter.newDataRefresh(bean.getResult());
                    } else {
                        //无数据显示空界面
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }
                } else {
                    ToastUtil.showToast(getActivity(), bean.getMessage());
                }
            }
        });
    }
    /**
     * 将经纬度转化为保存的格式 然后激活定位软件
     */
    private void gps(double fGpsX, double fGpsY) {
        // fGpsX is passed as the LatLng latitude and fGpsY as its longitude.
        clLatLng = new LatLng(fGpsX, fGpsY);
        // Cleared on each call so that repeated taps do not pile up duplicate entries.
        gpsList.clear();

        // Entries are added in a fixed order (Gaode, Baidu, Google), and only for packages that
        // NavigationUtil reports as available.
        if (NavigationUtil.isAvilible(getActivity(), "com.autonavi.minimap")) {
            gpsList.add(getResources().getString(R.string.send_goods_gps_gaode));
        }
        if (NavigationUtil.isAvilible(getActivity(), "com.baidu.BaiduMap")) {
            gpsList.add(getResources().getString(R.string.send_goods_gps_baidu));
        }
        if (NavigationUtil.isAvilible(getActivity(), "com.google.android.apps.maps")) {
            gpsList.add(getResources().getString(R.string.send_goods_gps_guge));
        }

        // With none installed, a Play Store page for the Gaode map app is opened; with exactly one
        // installed, it is launched directly without a chooser.
        if (gpsList.size() == 0) {//没有地图 提示下载地图
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.toast_no_map));
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else if (gpsList.size() == 1) {//激活一个地图
            getGps(gpsList.get(0));
        } else {//多个地图 让用户选择
            gpsButton = new String[gpsList.size()];
            for (int i = 0; i < gpsList.size(); i++) {
                gpsButton[i] = gpsList.get(i);
            }
            showActionSheet();
        }
    }

    /**
     * 弹出dialog让用户选择地图
     */
    public void showActionSheet() {
        ((SendGoodsNewActivity) getActivity()).setTheme(R.style.ActionSheetStyleIOS7);
        // The host activity must be SendGoodsNewActivity, or the cast above throws. The buttons
        // follow the gpsButton order, so the clicked index maps straight back to a name.
        ActionSheet.createBuilder(getActivity(), getActivity().getSupportFragmentManager())
                .setCancelButtonTitle(getResources().getString(R.string.report_order_zp_cancal))
                .setOtherButtonTitles(gpsButton)
                .setCancelableOnTouchOutside(true)
                .setListener(this).show();
    }

    /**
     * 激活某个地图 根据地图名字激活
     */
    private void getGps(String gpsName) {
        // Names are compared with the localized strings that gps() put into the list; any name
        // other than Gaode or Baidu falls through to Google.
        if (clLatLng != null) {
            if (gpsName.equals(getResources().getString(R.string.send_goods_gps_gaode))) {
                NavigationUtil.goToGaoDeMap(getActivity(), clLatLng);
            } else if (gpsName.equals(getResources().getString(R.string.send_goods_gps_baidu))) {
                NavigationUtil.goToBaiDuMap(getActivity(), clLatLng);
            } else {
                NavigationUtil.goGugeMap(getActivity(), clLatLng);
            }
        }
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // The index counts only the non-cancel buttons, in gpsButton order.
        getGps(gpsButton[index]);
    }

    @OnClick({R.id.month_tv, R.id.nextmonth_tv, R.id.lastmonth_tv})
    public void onClick(View view) {
        String mDate;
        switch (view.getId()) {
            case R.id.lastmonth_tv:
                // The last offset argument is -1 and the other two are 0, so the label steps back
                // one unit in the yyyy年MM月dd日 pattern. setText then fires the watcher, which
                // reloads the list.
                mDate = DateUtil.addOrSubDate("yyyy年MM月dd日", monthTv.getText().toString(), 0, 0, -1);
                monthTv.setText(mDate);
                break;
            case R.id.month_tv:
                // The label is reformatted with slashes only so it can be split into year, month
                // and day to preset the picker.
                String fdate = DateUtil.changeFormat(monthTv.getText().toString(), "yyyy年MM月dd日", "yyyy/MM/dd");
                String[] strings = fdate.split("/");

                int year = Integer.parseInt(strings[0]);
                int month = Integer.parseInt(strings[1]);
                int day = Integer.parseInt(strings[2]);

                // A new picker is built on every tap so that it opens on the date currently shown,
                // and it uses the same pattern the label uses.
                timePickerView = PickerTimeUtil.initTimePickerViewYearMonthDay(getActivity(), "yyyy年MM月dd日", year, month, day);
                timePickerView.show(monthTv, true);
                break;
            case R.id.nextmonth_tv:
                // Mirrors the back arrow with an offset of +1, and the watcher reloads the list in
                // the same way.
                mDate = DateUtil.addOrSubDate("yyyy年MM月dd日", monthTv.getText().toString(), 0, 0, 1);
                monthTv.setText(mDate);
                break;
        }
    }
}
