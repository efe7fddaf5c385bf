/*
 * Shows one day's delivery list for the logged-in user and opens a row's details when it is
 * tapped. The day is kept as text in monthTv in "yyyy年MM月dd日" form. The arrows, the picker and any
 * edit of that text all reload through getData, which reads the date back from the view. The first
 * load waits for a location fix, because the request carries the coordinates that the location
 * callback stores in jingdu and weidu. Every successful response replaces the adapter's rows, and
 * the empty layout shows the loading, error or no-data state.
 */
package com.belralia.oms.ui.field.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belralia.oms.R;
import com.belralia.oms.adapter.SendGoodsNewAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.YBaseFragment;
import com.belralia.oms.bean.MapModel;
import com.belralia.oms.bean.SendGoodsNewBean2;
import com.belralia.oms.bean.SendTable2;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.field.GoodsDetailActivity;
import com.belralia.oms.utils.LocationManager;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.yzfutils.DateUtil;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;
import com.belralia.oms.view.widget.yzf.SimpleTextWatcher;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.smart.library.view.ScrowListView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 送货管理
 */

public class SendGoodsNewFragment extends YBaseFragment {
    @BindView(R.id.listview)
    ScrowListView listView;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R.id.month_tv)
    TextView monthTv;
    @BindView(R.id.pull_to_refreshview)
    PullToRefreshScrollView pullToRefreshScrollView;

    /**
     * The value is read from the "type" argument, and TYPE_UNSEND is the default when the key is
     * absent.
     */
    public static final int TYPE_UNSEND = 0;//未派送
    public static final int TYPE_SEND = 1;//已派送
    private int type;
    private UserBean userBean;
    private SendGoodsNewAdapter mAdapter;
    private TimePickerView timePickerView;
    /**
     * Goes up by one on each successful response.
     */
    int pageno = 0;
    /**
     * Lets only the first location fix start a load; later fixes just overwrite the coordinates.
     */
    boolean isFirst = true;
    private LocationManager locationManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_assign_worker;
    }

    @Override
    protected void initLogic() {
        // getArguments() must not be null, so the fragment has to be created with an arguments
        // bundle.
        type = getArguments().getInt("type", TYPE_UNSEND);
        // The login data supplies the base URL and the ids used in every request.
        userBean = DataStorage.getLoginData(getActivity());
        // This text is also the query date, so its pattern must stay the same as the one parsed in
        // getData and onClick.
        monthTv.setText(DateUtil.getCurrentDate("yyyy年MM月dd日"));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setRefresh();
        // This picker is replaced by a new one, built at the shown date, on each tap of the date.
        timePickerView = PickerTimeUtil.initTimePickerView(getActivity(), "yyyy/MM/dd");

        // The loading state stays up until the first request, started by the location callback,
        // returns.
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        List<SendTable2> list = new ArrayList<>();
        mAdapter = new SendGoodsNewAdapter(getActivity());
        listView.setAdapter(mAdapter);
        locationManager = new LocationManager(getActivity());
        locationManager.location(new LocationManager.MyLocationListener() {
            @Override
            public void onLocation(MapModel zone) {
                // Until this runs, jingdu and weidu are null and go into the URL as they are.
                jingdu = zone.getLongitude(); //获取经度
                weidu = zone.getLatitude(); //获取纬度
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
        // The null check covers a destroy that happens before initView created the manager.
        if (locationManager != null) {
            locationManager.destory();
        }
    }

    @Override
    protected void initViewListener() {
        // Every change of the date text, whether from the arrows or the picker, reloads with the
        // loading view.
        monthTv.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getData(true);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                // The tapped row's FInterID is passed to the detail screen under the key "fid".
                intent.putExtra("fid", mAdapter.getDataList().get(position).getFInterID());
                startActivity(intent);
            }
        });

        // A tap on the error or no-data view retries with the loading view shown.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData(true);
            }
        });
    }


    /**
     * These are written by the location callback and sent with every request; jingdu holds the
     * longitude and weidu the latitude.
     */
    private String jingdu, weidu;

    @Override
    protected void requestData() {

    }

    private void setRefresh() {
        PrtUtils.setPullToRefreshScrollView(pullToRefreshScrollView, true, false);
        // Both pull directions request the same date; pull-up passes false, so no loading view
        // covers the list.
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                getData(false);
            }
        });
    }

    /**
     * Pull-down and pull-up send the same request; loadAnimal only decides whether the loading
     * view is shown first, and turned to the error view if the request fails.
     */
    public void getData(boolean loadAnimal) {
        if (loadAnimal) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }

        // Turns the shown date into the "yyyy-MM-dd" form that the request uses.
        String sendTime = DateUtil.changeFormat(monthTv.getText().toString().trim(), "yyyy年MM月dd日", "yyyy-MM-dd");

        // The base URL is prefixed to the path from FiledAPI, and the latitude is passed before
        // the longitude.
        String url = userBean.getHttpUrl() + FiledAPI.getSendData(userBean.getYdhid(), userBean.getResult(), sendTime, userBean.getHttpUrl(), weidu, jingdu);

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SendGoodsNewBean2>() {
            @Override
            public void onError(Request request, Exception e) {
                // onRefreshComplete runs in both callbacks, so the pull indicator stops whatever
                // the outcome.
                pullToRefreshScrollView.onRefreshComplete();
                // A loading view shown for this request turns to the error one, whose tap retries.
                if (loadAnimal) {
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(SendGoodsNewBean2 bean) {
                // The loading view is hidden first and shown again with NODATA only when the
                // result list is null or empty.
                emptyLayout.setVisibility(View.GONE);
                pullToRefreshScrollView.onRefreshComplete();
                // Success is the string "1"; any other value shows the server message and leaves
                // the current rows in place.
                if (bean.getSuccess().equals("1")) {
                    pageno++;
                    if (bean.getResult() != null && bean.getResult().size() > 0) {
                        mAdapter.newDataRefresh(bean.getResult());
                    } else {
                        // Passing an empty list clears rows left over from the previous date
                        // before the no-data view is shown.
                        mAdapter.newDataRefresh(new ArrayList<SendTable2>());
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }
                } else {
                    ToastUtil.showToast(getActivity(), bean.getMessage());
                }
            }
        });
    }

    @OnClick({R.id.nextmonth_tv, R.id.month_tv, R.id.lastmonth_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nextmonth_tv:
                // Shifts the shown date by the last argument, forward by 1 here; the text watcher
                // then reloads.
                String nextDay = DateUtil.addOrSubDate("yyyy年MM月dd日", monthTv.getText().toString(), 0, 0, 1);
                monthTv.setText(nextDay);
                break;
            case R.id.month_tv:
                // Reformats the shown date with slashes so it can be split into year, month and
                // day for the picker; a month part "07" parses to 7.
                String month = DateUtil.changeFormat(monthTv.getText().toString(), "yyyy年MM月dd日", "yyyy/MM/dd");
                String[] monthArr = month.split("/");
                int y = Integer.parseInt(monthArr[0]);
                int m = Integer.parseInt(monthArr[1]);
                int d = Integer.parseInt(monthArr[2]);
                timePickerView = PickerTimeUtil.initTimePickerViewYearMonthDay(getActivity(), "yyyy年MM月dd日", y, m, d);
                timePickerView.show(monthTv, true);
                break;
            case R.id.lastmonth_tv:
                // The same shift as above with -1, which moves the date one step back.
                String previousDay = DateUtil.addOrSubDate("yyyy年MM月dd日", monthTv.getText().toString(), 0, 0, -1);
                monthTv.setText(previousDay);
                break;
        }
    }
}
