/*
 * Shows a grid of function entries loaded from the server and lets the user open or pin them.
 * initView reads the logged-in user, wires pull-to-refresh and calls getData, which fetches the
 * list for menu code "5-1", pads it to a multiple of four and installs a fresh adapter. A tap
 * passes the entry's FID and caption to ActionHelper.action. A long press on an entry with a
 * non-empty FID asks for confirmation, and then setOftenUse sends the common-use request. Both
 * click handlers read functionDatas by grid position, so it must stay the same list the adapter
 * shows.
 */
package com.belralia.oms.ui.data;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.CommonAdapter;
import com.belralia.oms.api.CommonAPI;
import com.belralia.oms.bean.FunctionBean;
import com.belralia.oms.bean.GetMenuBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.PrtUtils;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.AlertDialog;
import com.smart.library.view.NewGridView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料
 */

public class DataFragment extends Fragment {
    private NewGridView gridData;
    private PullToRefreshScrollView mPullToRefreshScrollView;
    private CommonAdapter commonAdapter;
    /**
     * Replaced by the server's list on each successful non-empty load, and then padded in place
     * with blank cells.
     */
    private List<FunctionBean.FunctionData> functionDatas = new ArrayList<>();
    /**
     * Set in initView and read by every request to build its URL, so it must be loaded before
     * getData or setOftenUse run.
     */
    private UserBean userBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.frg_data, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        userBean = DataStorage.getLoginData(getActivity());
        mPullToRefreshScrollView = (PullToRefreshScrollView) view
                .findViewById(R.id.ptrs_data);
        PrtUtils.setPullToRefreshScrollView(mPullToRefreshScrollView, true,
                false);
        // The scroll view is assigned before getData because both of getData's callbacks call
        // onRefreshComplete on it.
        setRefresh();
        gridData = (NewGridView) view.findViewById(R.id.gv_frg_data);
        getData();
        gridData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                FunctionBean.FunctionData functionData = functionDatas
                        .get(position);
                ActionHelper.action(functionData.getFID(),
                        functionData.getFCaption(), getActivity());

            }
        });
        gridData.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // An entry whose FID is the empty string gets no dialog, but the long press is
                // still consumed.
                if (functionDatas.get(position).getFID().equals("")) {
                } else {
                    AlertDialog dialogOther = new AlertDialog(getActivity());
                    dialogOther.setTitle(getActivity().getResources().getString(R.string.toast_set_common_one) + functionDatas.get(position).getFCaption() + getActivity().getResources().getString(R.string.toast_set_common_two));
                    dialogOther.setGrayButtonListener(
                            getActivity().getResources()
                                    .getString(R.string.report_order_zp_cancal),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                }
                            });
                    dialogOther.setGreenButtonListener(getActivity().getResources().getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The progress dialog opened here is closed by setOftenUse in both its
                            // error and its response callbacks.
                            DialogUtil.showRoundProcessDialog(getActivity(),
                                    getActivity().getResources().getString(R.string.toast_now_set));
                            setOftenUse(position);
                        }
                    });
                    dialogOther.show();
                }


                // Returning true consumes the long press, so Android does not also deliver an item
                // click for it.
                return true;
            }
        });

    }

    private void setRefresh() {
        // Only pull-down reloads; the pull-up callback just logs.
        mPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                Log.e("上拉", "上拉");
            }
        });
    }

    private void setOftenUse(int position) {
        // The URL is the user's base address plus the common-use path that CommonAPI builds from
        // two userBean values, the entry's FID and "1".
        String stringUrl = userBean.getHttpUrl()
                + CommonAPI.getCommonUse(userBean.getYdhid(),
                userBean.getResult(), functionDatas.get(position).getFID(), "1");
        Log.e("设为常用", stringUrl);
        OkHttpClientManager.getAsyn(stringUrl,
                new OkHttpClientManager.ResultCallback<GetMenuBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Errors only close the dialog and print the stack trace; the user sees no
                        // message.
                        DialogUtil.closeRoundProcessDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(GetMenuBean response) {
                        DialogUtil.closeRoundProcessDialog();
                        // A success value of "1" shows the stock success toast; any other value
                        // shows the server's message.
                        if (response.getSuccess().equals("1")) {
                            ToastUtil.showToast(
                                    getActivity(),
                                    getActivity().getResources().getString(
                                            R.string.toast_now_set_success));
                        } else {
                            ToastUtil.showToast(getActivity(), response.getMessage());
                        }
                    }
                });
    }

    private void getData() {
        String stringUrl = userBean.getHttpUrl()
                + CommonAPI.getFunction(userBean.getYdhid(),
                userBean.getResult(), "5-1");
        Log.e("获取资料模块数据", stringUrl);
        OkHttpClientManager.getAsyn(stringUrl,
                new OkHttpClientManager.ResultCallback<FunctionBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // onRefreshComplete runs on both paths, so the pull indicator stops after
                        // every reload attempt.
                        mPullToRefreshScrollView.onRefreshComplete();
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(FunctionBean response) {
                        mPullToRefreshScrollView.onRefreshComplete();
                        if (response.getSuccess().equals("1")) {
                            // An empty result leaves the previous list and adapter in place.
                            if (response.getResult().size() != 0) {
                                // The response's own list is kept, so the padding below is
                                // appended to it directly.
                                functionDatas = response.getResult();
                                // pad the grid with empty cells to fill the last row of four
                                int yu = functionDatas.size() % 4;
                                // Example: 10 entries give yu = 2, so 2 blank FunctionData cells
                                // are added, making 12 cells in three full rows; 8 entries give yu
                                // = 0 and nothing is added.
                                if (yu != 0) {
                                    for (int i = 0; i < (4 - yu); i++) {
                                        FunctionBean.FunctionData useGridView = new FunctionBean.FunctionData();
                                        functionDatas.add(useGridView);
                                    }
                                }
                                // Each load sets a new adapter over the same list instead of
                                // notifying the old adapter.
                                commonAdapter = new CommonAdapter(functionDatas,
                                        getActivity());
                                gridData.setAdapter(commonAdapter);
                            }
                        } else {
                            // On failure the message is shown and the grid keeps whatever it
                            // showed before.
                            ToastUtil.showToast(getActivity(), response.getMessage());
                        }
                    }
                });
    }

}
