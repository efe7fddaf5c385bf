/*
 * A drawer panel that lists delivery persons and assigns the checked one. The host pushes the list
 * through setData, and the adapter's select callback refills sendList and forwards the choice to
 * the listener given by setPersonListener. Confirm takes the first checked person in sendList,
 * sends the assignment with today's date, and on success asks the host activity to updateData.
 * Cancel closes the host's drawer. The host must be SendsTableActivity or SendSummaryActivity, and
 * onCreateView must have run before setData or selectAssignWork is called.
 */
package com.belralia.oms.ui.field.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.AssignPersonAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.bean.AssignWorkPersonBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.document.SendSummaryActivity;
import com.belralia.oms.ui.document.SendsTableActivity;
import com.belralia.oms.utils.yzfutils.DateUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽屉里派送员右边界面
 */
public class SendSummaryRightFragment extends Fragment implements View.OnClickListener {
    /**
     * sendList holds the same items as the adapter, and confirm searches it for the checked
     * person.
     */
    private ListView listView;
    private AssignPersonAdapter sendGoodsAdapter;
    private UserBean userBean;
    private List<AssignWorkPersonBean.AssignWork> sendList;
    DrawerLayout drawerLayout;
    AssignPersonAdapter.PersonSelectListener listener;

    public SendSummaryRightFragment() {
        // Required empty public constructor
    }

    /**
     * Matching by name is left to the adapter; this needs onCreateView to have built
     * sendGoodsAdapter.
     */
    public void selectAssignWork(String assighWorkName) {
        sendGoodsAdapter.selectAssignWork(assighWorkName);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sendsummary_right, container, false);

        initView(view);

        // userBean is loaded after initView, which is fine because only sure() reads it.
        userBean = DataStorage.getLoginData(getActivity());
        return view;
    }

    private void initView(View view) {
        TextView sureTextView = (TextView) view.findViewById(R.id.sure);
        sureTextView.setOnClickListener(this);
        TextView cancelTextView = (TextView) view.findViewById(R.id.cancel);
        cancelTextView.setOnClickListener(this);
        listView = (ListView) view.findViewById(R.id.listview);

        // Starts empty so the adapter has a list before any setData call.
        sendList = new ArrayList<>();


        sendGoodsAdapter = new AssignPersonAdapter(getActivity());
        sendGoodsAdapter.newDataRefresh(sendList);
        listView.setAdapter(sendGoodsAdapter);
        sendGoodsAdapter.setPersonListener(new AssignPersonAdapter.PersonSelectListener() {
            @Override
            public void getPersonList(List<AssignWorkPersonBean.AssignWork> list, int position) {
                // A null list is ignored; otherwise the list is copied and forwarded with the
                // position, so setPersonListener must be called before the first selection.
                if (list != null) {
                    sendList.clear();
                    sendList.addAll(list);
                    listener.getPersonList(list, position);
                }
            }
        });
    }

    public void setPersonListener(AssignPersonAdapter.PersonSelectListener listener) {
        this.listener = listener;
    }

    public void initData() {

    }

    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }


    /**
     * The adapter gets the new list and sendList is refilled with the same items.
     */
    public void setData(List<AssignWorkPersonBean.AssignWork> mDatas) {
        // A null mDatas leaves sendList empty, while mDatas itself, null included, is still handed
        // to the adapter.
        sendList.clear();
        if (mDatas != null) {
            sendList.addAll(mDatas);
        }
        sendGoodsAdapter.newDataRefresh(mDatas);
        sendGoodsAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Any host other than these two activities fails the cast.
            case R.id.cancel:
                // Both hosts, 送货汇总 and 送货明细表, close their drawer.
                if (getActivity() instanceof SendsTableActivity) {
                    ((SendsTableActivity) getActivity()).closeDrawerLayout();
                } else {
                    ((SendSummaryActivity) getActivity()).closeDrawerLayout();
                }
                break;
            case R.id.sure:
                sure();
                break;
        }
    }

    private void sure() {
        AssignWorkPersonBean.AssignWork aw = getSelectAssignWork();

        // If no person is checked, a toast is shown and no request is sent.
        if (aw == null) {
            ToastUtil.showToast(getActivity(), "请选择派送员");
            return;
        }


        // The chosen person's FValue is sent with today's date in "yyyy-MM-dd" form, and the other
        // fields are empty strings.
        String assignUrl = userBean.getHttpUrl() + FiledAPI.sendAssignWork(userBean.getYdhid(), aw.getFValue(), "", DateUtil.getCurrentDate("yyyy-MM-dd"), "", "");
        OkHttpClientManager.getAsyn(assignUrl, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // The exception message is shown as a toast.
                ToastUtil.showToast(getActivity(), e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onResponse(SuccessBean bean) {
                // On "1", the host is picked the same way as for cancel and reloads its data.
                if (bean.getSuccess().equals("1")) {
                    if (getActivity() instanceof SendsTableActivity) {
                        ((SendsTableActivity) getActivity()).updateData();
                    } else {
                        ((SendSummaryActivity) getActivity()).updateData();
                    }

                } else {
                    ToastUtil.showToast(getActivity(), bean.getMessage());
                }
            }
        });
    }

    /**
     * Returns the first checked entry in list order, or null when the list is null or empty or
     * nothing is checked.
     */
    private AssignWorkPersonBean.AssignWork getSelectAssignWork() {
        if (sendList == null || sendList.size() == 0) {
            return null;
        }
        for (int i = 0; i < sendList.size(); i++) {
            if (sendList.get(i).isCheck()) {
                return sendList.get(i);
            }
        }
        return null;
    }
}
