/*
 * Shows a paged list of photo notes for the logged-in user, filtered by a start date, an end date
 * and the text of the top-right selector. Every query goes through getCamera, which builds the
 * request URL from those three filters plus pageNo, fetches it asynchronously, and then either
 * replaces the adapter or appends to it. The date boxes trigger reloads through text watchers, the
 * selector through the picker result or an EventBus customer event, and pull gestures through the
 * refresh listener. EventBus registration in initView is paired with unregistering in onDestroy.
 */
package com.belralia.oms.ui.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.TimePickerView;
import com.belralia.oms.R;
import com.belralia.oms.adapter.CameraListAdapter;
import com.belralia.oms.api.DocumentAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.CameraListBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.DateUtil;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;
import com.belralia.oms.view.widget.yzf.SimpleTextWatcher;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshListView;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍照记事
 */
public class CameraListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private EmptyLayout emptyLayout;
    private TextView tvMore;
    private UserBean userBean;
    private PullToRefreshListView lvCamera;
    /**
     * Next page to request. Any non-append load resets it to 0, and only a successful response
     * advances it by one, so a fresh load asks for page 0 and the first pull-up then asks for page
     * 1.
     */
    private int pageNo = 0;
    /**
     * Holds only the most recent response's raw items and is reassigned on each successful
     * response; the rows on screen live in the adapter's own list.
     */
    private List<CameraListBean.CameraListData> cameraListDatas = new ArrayList<>();
    /**
     * Null until the first successful response; it is recreated on every fresh load and reused
     * only for appends.
     */
    private CameraListAdapter adapter;
    TextView start_date, end_date;
    private TimePickerView timePickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_camera_list);
        /**
         * 初始化
         */
        initTitle();
        initView();
        /**
         * 初始化监听
         */
        initListener();
    }

    public static void goActivity(Context context) {
        IntentUtil.mStartActivityWithBundle(context, CameraListActivity.class, new Bundle());
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setCenterText(this, getResources().getString(R.string.camera_remind_title));
        TopUtil.setRightText(this, getResources().getString(R.string.document_search_where_all));
    }

    /**
     * 初始化控件
     */
    private void initView() {
        userBean = DataStorage.getLoginData(this);
        EventBus.getDefault().register(this);
        tvMore = (TextView) findViewById(R.id.tv_top_more);
        lvCamera = findViewById(R.id.lv_camera_list);
        lvCamera.setMode(PullToRefreshBase.PtrMode.BOTH);
        start_date = findViewById(R.id.start_date);
        end_date = findViewById(R.id.end_date);
        String currentDate = DateUtil.getCurrentDate("yyyy/MM/dd");
        end_date.setText(currentDate);
        // Dates use the yyyy/MM/dd form throughout, because the click handlers later split the box
        // text on "/" into three numeric parts.
        String oldDate = DateUtil.addOrSubDate("yyyy/MM/dd", currentDate, 0, 0, -7);// 七天前的日期
        start_date.setText(oldDate);
        setRefresh();
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_camera_list);
        // The overlay starts visible and is hidden only once a successful response carries a
        // result list.
        emptyLayout.setVisibility(View.VISIBLE);
        getCamera(true);

        // Tapping the overlay, for example after a network error, retries a fresh load from page 0
        // with the loading state shown.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCamera(true);
            }
        });
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the file picker with request code 1001; the chosen item comes back through
                // onActivityResult and becomes the selector text sent as a filter.
                FilesAct.action(10, -1, CameraListActivity.this, 1001);
            }
        });

    }

    /**
     * 初始化监听
     */
    private void initListener() {
        start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seeds the picker with the box's current date, so the text must split into year,
                // month and day parts; a shorter or non-numeric text makes the index or parseInt
                // throw.
                String[] split = start_date.getText().toString().split("/");
                int year = Integer.parseInt(split[0]);
                int month = Integer.parseInt(split[1]);
                int day = Integer.parseInt(split[2]);
                timePickerView = PickerTimeUtil.initTimePickerViewYearMonthDay(CameraListActivity.this, "yyyy/MM/dd", year, month, day);
                timePickerView.show(start_date, true);
            }
        });

        end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] split = end_date.getText().toString().split("/");
                int year = Integer.parseInt(split[0]);
                int month = Integer.parseInt(split[1]);
                int day = Integer.parseInt(split[2]);
                timePickerView = PickerTimeUtil.initTimePickerViewYearMonthDay(CameraListActivity.this, "yyyy/MM/dd", year, month, day);
                timePickerView.show(end_date, true);
            }
        });
        // Any change to either date box, including one written by the picker, restarts the list
        // from page 0 with the loading overlay.
        start_date.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getCamera(true);
            }
        });
        end_date.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getCamera(true);
            }
        });
    }

    private void setRefresh() {
        lvCamera.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Pull-down reloads from page 0 without the full-screen loading overlay, while
                // pull-up passes isMore so pageNo is kept and the result is appended.
                getCamera(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                getCamera(false, true);
            }
        });
    }

    /**
     * 获取拍照记事列表
     *
     * @param isShow
     */
    private void getCamera(boolean isShow) {
        getCamera(isShow, false);
    }

    /**
     * 获取拍照列表接口
     *
     * @param isShow
     * @param isMore
     */
    private void getCamera(final boolean isShow, final boolean isMore) {
        // Only appends keep the page counter; every other load starts over from page 0.
        if (!isMore) {
            pageNo = 0;
        }
        if (isShow) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING); //正在加载中
        }

        // The request reads the current filter texts each time, so a change to any of them applies
        // to the next call without extra state.
        final String url = userBean.getHttpUrl() + DocumentAPI.getCamera(userBean.getYdhid(), userBean.getResult(), tvMore.getText().toString(), userBean.getHttpUrl(), start_date.getText().toString(), end_date.getText().toString(), pageNo);
        Log.e("获取拍照记事列表", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<CameraListBean>() {
            @Override
            public void onResponse(CameraListBean cameraListBean) {
                // Ends the pull indicator on every response, whether or not the server reports
                // success.
                lvCamera.onRefreshComplete();
                //解析response对象
                Log.e("result", cameraListBean.toString());
                // Only a success flag of "1" counts; any other value shows the server message and
                // leaves both the list and pageNo untouched.
                if (cameraListBean.getSuccess().equals("1")) {
                    pageNo++;
                    cameraListDatas = cameraListBean.getResult();
                    if (cameraListDatas != null) {
                        emptyLayout.setVisibility(View.GONE);
                        // A fresh load, or an append before any adapter exists, builds a new
                        // adapter. Otherwise the append branch reuses the existing one.
                        if (!isMore || adapter == null) {
                            int size = cameraListDatas.size();
                            adapter = new CameraListAdapter(CameraListActivity.this, initData(cameraListDatas));
                            lvCamera.setAdapter(adapter);
                            // An empty first page still installs an empty adapter, which clears
                            // the old rows, and then shows the no-data overlay.
                            if (size == 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyLayout.setErrorType(EmptyLayout.NODATA);    //暂无数据
                            }
                        } else {
                            // An empty append page leaves the list as it is and only tells the
                            // user there is no more data; pageNo has already moved on.
                            if (cameraListDatas.size() != 0) {
                                adapter.getList().addAll(initData(cameraListDatas));
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.showToast(CameraListActivity.this, CameraListActivity.this.getResources().getString(R.string.toast_not_more_data));
                            }

                        }
                    }
                } else {
                    ToastUtil.showToast(CameraListActivity.this, cameraListBean.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                lvCamera.onRefreshComplete();
                Log.e("result", e + "");
                // A failure switches the overlay to the error state, and the list keeps whatever
                // rows it already had.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR); //加载失败
                ToastUtil.showToast(CameraListActivity.this, e + "");
            }
        });
    }

    /**
     * 向list里面添加数据的操作
     *
     * @param cameraListDatas
     * @return
     */
    private List<CameraListBean.CameraListData> initData(List<CameraListBean.CameraListData> cameraListDatas) {
        // Each server item becomes two rows. The first is a header row of type 1 with FAdd,
        // FInterID, Ftime, FUserImage, FUserName and FWeek. The second is a content row of type 0
        // with the image list and memo. So 3 items give 6 rows, all of them new objects rather
        // than the response entries.
        List<CameraListBean.CameraListData> camera = new ArrayList<>();
        for (CameraListBean.CameraListData list : cameraListDatas) {
            CameraListBean.CameraListData cameraListData = new CameraListBean.CameraListData();
            cameraListData.setFAdd(list.getFAdd());
            cameraListData.setFInterID(list.getFInterID());
            cameraListData.setFtime(list.getFtime());
            cameraListData.setFUserImage(list.getFUserImage());
            cameraListData.setFUserName(list.getFUserName());
            cameraListData.setFWeek(list.getFWeek());
            cameraListData.setType(1);
            camera.add(cameraListData);
            CameraListBean.CameraListData listData = new CameraListBean.CameraListData();
            listData.setType(0);
            listData.setFImageList(list.getFImageList());
            listData.setFMemo(list.getFMemo());
            camera.add(listData);

        }
        return camera;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 单选框绑定数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // The picker returns its chosen item as a serializable extra under "object",
                    // and its name replaces the selector text before the reload.
                    BaseFilesVo baseFilesVo = (BaseFilesVo) data.getSerializableExtra("object");
                    tvMore.setText(baseFilesVo.getFName());
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING); //正在加载中
                    getCamera(true);
                    break;
            }
        }
    }

    public void onEventMainThread(EventBusUtil eventBusUtil) {
        // Only events that carry a customer bean change the selector; all other events of this
        // type are ignored.
        if (eventBusUtil.getTaskAddCustomerBean() != null) {
            tvMore.setText(eventBusUtil.getTaskAddCustomerBean().getName());
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING); //正在加载中
            getCamera(true);
        }
    }

}
