/*
 * Builds the side panel where a user picks a delivery person, a send date, an optional vehicle and
 * a note, then submits a dispatch for orders chosen elsewhere. The host passes the order string
 * through setBillList and the person rows through setData. The adapter's selection callback copies
 * the rows it reports into sendList, and sure takes the first checked row from there. Date and
 * vehicle are read back from their TextViews at submit time, with placeholder texts turned into
 * today's date or an empty vehicle. On a "1" success code the hosting AssignWorkerActivity
 * reloads; cancel asks it to close the drawer.
 */
package com.belralia.oms.ui.field.fragment;

import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.drawerlayout.widget.DrawerLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.belralia.oms.R;
import com.belralia.oms.adapter.AssignPersonAdapter;
import com.belralia.oms.api.DocumentAPI;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.bean.AssignWorkPersonBean;
import com.belralia.oms.bean.BaseValueBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.field.AssignWorkerActivity;
import com.belralia.oms.utils.yzfutils.DateUtil;
import com.belralia.oms.utils.yzfutils.dialog.DialogUtil;
import com.belralia.oms.utils.yzfutils.dialog.ItemClickListener;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AssignRightFragment extends Fragment implements View.OnClickListener {

    /**
     * Rebuilt by each sure call and used only for that request.
     */
    private String url;
    /**
     * Loaded after initView, so only click handlers may read it; both requests use its base URL
     * and ids.
     */
    private UserBean userBean;

    private AssignPersonAdapter sendGoodsAdapter;
    private EditText noteEt;
    private TextView timeTv;
    private TextView carnoTv;
    private ListView listView;
    private TimePickerView pvTime;
    /**
     * Stays empty until the adapter's selection callback fires. setData alone does not fill it, so
     * getSelectAssignWork returns null until the user makes a selection.
     */
    private List<AssignWorkPersonBean.AssignWork> sendList;
    /**
     * An empty string means no orders were chosen, and sure refuses to submit while it stays "".
     */
    private String billListString = "";
    DrawerLayout drawerLayout;
    /**
     * Keeps the last fetched vehicle list so that a dialog position can be mapped back to its
     * entry.
     */
    private List<BaseValueBean.BaseValueData> carNoList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_assign_right, container, false);
        initView(view);
        userBean = DataStorage.getLoginData(getActivity());
        return view;
    }

    /**
     * 初始化view
     */
    private void initView(View v) {
        // Built once with today's date as the lower bound, so no day before the view was created
        // can be picked.
        initTimePicker(DateUtil.getCurrentDate("yyyy-MM-dd"));
        TextView sureTextView = (TextView) v.findViewById(R.id.sure);
        sureTextView.setOnClickListener(this);
        TextView cancelTextView = (TextView) v.findViewById(R.id.cancel);
        cancelTextView.setOnClickListener(this);
        noteEt = (EditText) v.findViewById(R.id.note_et);
        listView = (ListView) v.findViewById(R.id.listview);
        sendList = new ArrayList<>();
        sendGoodsAdapter = new AssignPersonAdapter(getActivity());
        sendGoodsAdapter.newDataRefresh(sendList);
        listView.setAdapter(sendGoodsAdapter);
        sendGoodsAdapter.setPersonListener(new AssignPersonAdapter.PersonSelectListener() {
            @Override
            public void getPersonList(List<AssignWorkPersonBean.AssignWork> clientList, int position) {
                // A null list from the adapter leaves the previous selection as it was; otherwise
                // the contents are replaced in place, not reassigned.
                if (clientList != null) {
                    sendList.clear();
                    sendList.addAll(clientList);
                }
            }
        });
        timeTv = (TextView) v.findViewById(R.id.sendtime_tv);
        timeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view is passed through show and comes back as v in onTimeSelect,
                // which is where the formatted date is written.
                pvTime.show(v);
            }
        });
        carnoTv = (TextView) v.findViewById(R.id.sendcarno_tv);
        carnoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The vehicle list is fetched again on every tap; nothing is cached between taps.
                String url = userBean.getHttpUrl() + DocumentAPI.QueryCarNoList(userBean.getYdhid(), userBean.getResult());
                Log.e("送货车辆选择：", url);
                OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<BaseValueBean>() {
                    @Override
                    public void onResponse(BaseValueBean result) {
                        Log.e("result", result.toString());
                        // Success is the string "1"; any other value shows the server's message
                        // instead.
                        if (result.getSuccess().equals("1")) {
                            if (result.getResult() == null || result.getResult().size() == 0) {
                                ToastUtil.showToast(getActivity(), "找不到可选送货车辆！");
                            } else {
                                carNoList = result.getResult();
                                ArrayList<String> strings = new ArrayList<>();
                                // Labels are added in list order, so a dialog position indexes
                                // carNoList directly.
                                for (int i = 0; i < carNoList.size(); i++) {
                                    strings.add(carNoList.get(i).getFValue());
                                }
                                DialogUtil.normalListDialog(getActivity(), strings, new ItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        BaseValueBean.BaseValueData storehouse = carNoList.get(position);
                                        // Only the text is kept; sure reads it back from carnoTv
                                        // instead of from a stored entry.
                                        carnoTv.setText(storehouse.getFValue());
                                    }
                                });
                            }
                        } else {
                            ToastUtil.showToast(getActivity(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // Failures are only logged, and the TextView keeps its current text.
                        Log.e("result", "" + e);
                    }
                });
            }
        });

    }

    /**
     * 初始化时间控件
     */
    private void initTimePicker(String currentDate) {

        // Indexes 0, 1 and 2 give year, month and day. The month is 1-based here, so a month of 3
        // becomes Calendar month 2 below.
        int year = DateUtil.getYearOrMonthOrDay(currentDate, "yyyy-MM-dd", 0);
        int month = DateUtil.getYearOrMonthOrDay(currentDate, "yyyy-MM-dd", 1);
        int day = DateUtil.getYearOrMonthOrDay(currentDate, "yyyy-MM-dd", 2);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(year, month - 1, day);
        Calendar endDate = Calendar.getInstance();
        // Calendar months are 0-based, so 11 makes the upper bound 28 December, three years after
        // the start year.
        endDate.set(year + 3, 11, 28);
        pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // v is the view handed to show, which is always timeTv here.
                TextView tv = (TextView) v;
                // Uses the same pattern that sure sends and that the "今日" substitution produces.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                tv.setText(format.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00CDCDCD) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    /**
     * Replaces only the adapter's rows. sendList keeps its old selection until the adapter reports
     * a new one.
     */
    public void setData(List<AssignWorkPersonBean.AssignWork> mDatas) {
        sendGoodsAdapter.newDataRefresh(mDatas);
        sendGoodsAdapter.notifyDataSetChanged();
    }

    /**
     * Any non-empty value passes the check in sure and is sent unchanged.
     */
    public void setBillList(String billList) {
        billListString = billList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                sure();
                break;
            case R.id.cancel:
                ((AssignWorkerActivity) getActivity()).closeDrawerLayout();
                break;
        }
    }

    /**
     * 执行派工
     */
    private void sure() {
        // The person is looked up first, but a missing order list is reported before a missing
        // person.
        AssignWorkPersonBean.AssignWork assignWork = getSelectAssignWork();
        if ("".equals(billListString)) {
            ToastUtil.showToast(getActivity(), "请选择订单");
        } else if (assignWork == null) {
            ToastUtil.showToast(getActivity(), "请选择派送员");
        } else {
            String _date = timeTv.getText().toString().trim();
            // "今日" is the date placeholder and is sent as today's date in yyyy-MM-dd form.
            if ("今日".equals(timeTv.getText().toString().trim())) {
                _date = DateUtil.getCurrentDate("yyyy-MM-dd");
            }
            String _carno = carnoTv.getText().toString().trim();
            // "请选择" means no vehicle was chosen, so an empty vehicle value is sent.
            if ("请选择".equals(carnoTv.getText().toString().trim())) {
                _carno = "";
            }
            url = userBean.getHttpUrl() + FiledAPI.sendAssignWork(userBean.getYdhid(), assignWork.getFValue(),
                    billListString, _date, noteEt.getText().toString().trim(),_carno);
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    // Shows the exception message; the panel keeps its inputs so the user can try
                    // again.
                    ToastUtil.showToast(getActivity(), e.getMessage());
                    e.printStackTrace();
                }

                @Override
                public void onResponse(SuccessBean bean) {
                    // On success the activity reloads its data; the note is cleared only when
                    // initData is called.
                    if (bean.getSuccess().equals("1")) {
                        ((AssignWorkerActivity) getActivity()).updateData();
                    } else {
                        ToastUtil.showToast(getActivity(), bean.getMessage());
                    }
                }
            });
        }
    }


    /**
     * @return null: 没有选中(check=true)的实体类
     */
    private AssignWorkPersonBean.AssignWork getSelectAssignWork() {
        // An empty or missing list means no delivery person is selected.
        if (sendList == null || sendList.size() == 0) {
            return null;
        }
        // The first checked row wins: if rows 1 and 3 are both checked, row 1 is returned.
        for (int i = 0; i < sendList.size(); i++) {
            if (sendList.get(i).isCheck()) {
                return sendList.get(i);
            }
        }
        return null;
    }

    /**
     * Resets only the note; date, vehicle, person and orders keep their values.
     */
    public void initData() {
        noteEt.setText("");
    }
}
