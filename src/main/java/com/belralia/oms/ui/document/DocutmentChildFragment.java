/*
 * Shows a grid of function entries that the server returns for one module id, and opens a report
 * screen when an entry is tapped. Each call to getView inflates the layout and runs initView.
 * initView loads the login data, hooks pull-down refresh to getData and starts the first load.
 * getData replaces functionDatas, pads it to a multiple of four with blank entries and rebuilds
 * the adapter from that same list. A long press asks for confirmation, then setOftenUse sends a
 * set-common-use request for that entry's FID while a progress dialog is shown.
 */
package com.belralia.oms.ui.document;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.CommonAdapter;
import com.belralia.oms.api.CommonAPI;
import com.belralia.oms.bean.FunctionBean;
import com.belralia.oms.bean.GetMenuBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.report.CustomerBillActivity;
import com.belralia.oms.ui.report.InventoryLedgerActivity;
import com.belralia.oms.ui.report.PayBalanceActivity;
import com.belralia.oms.ui.report.ReceivableBalanceActivity;
import com.belralia.oms.ui.report.StockDetailActivity;
import com.belralia.oms.ui.szx.module.search.SearchSummaryAct;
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

public class DocutmentChildFragment extends Fragment {
    /**
     * Sent as the module argument of the function-list request built in getData.
     */
    private String moudleid;
    private Context mContext;
    private View view;
    private LayoutInflater mLayoutInflater;
    private PullToRefreshScrollView mPullToRefreshScrollView;
    private NewGridView gridData;
    private CommonAdapter commonAdapter;
    /**
     * Holds the server entries plus blank padding; grid positions from the click listeners index
     * straight into it, which works because the adapter is built from this same list.
     */
    private List<FunctionBean.FunctionData> functionDatas = new ArrayList<>();
    private UserBean userBean;

    /**
     * Stores the module id, context and inflater that getView and the request callbacks use later.
     */
    public DocutmentChildFragment(String moudleid, Context mContext, LayoutInflater mLayoutInflater, boolean isDocument) {
        this.moudleid = moudleid;
        this.mContext = mContext;
        this.mLayoutInflater = mLayoutInflater;
    }

    @Override
    @SuppressLint("InflateParams")
    @Nullable
    public View getView() {
        // Inflated with no parent before initView, because initView looks up its child views
        // inside this layout.
        view = mLayoutInflater.inflate(R.layout.frg_child, null, false);
        initView();
        return view;
    }

    private void initView() {
        // Read first because both getData and setOftenUse build their URLs from this object's
        // server address and ids.
        userBean = DataStorage.getLoginData(mContext);
        mPullToRefreshScrollView = (PullToRefreshScrollView) view
                .findViewById(R.id.ptrs_child);
        PrtUtils.setPullToRefreshScrollView(mPullToRefreshScrollView, true,
                false);
        // The refresh listener is attached before the first load, so pulling down later calls
        // getData again.
        setRefresh();
        gridData = (NewGridView) view.findViewById(R.id.gv_frg_child);
        // The request is asynchronous, so the grid only gets an adapter when the response arrives.
        getData();
        gridData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The entry's FID is matched against fixed ids to choose a screen; an id that is
                // not listed does nothing on tap.
                String fid = functionDatas.get(position).getFID();
                if (fid.equals("salereport_3")) {
                    startActivity(new Intent(getActivity(), SearchSummaryAct.class));
                } else if (fid.equals("ckreport_6")) {
                    StockDetailActivity.action(null, mContext);
                } else if (fid.equals("sfreport_11")) {
                    ReceivableBalanceActivity.goActivity(mContext);
                } else if (fid.equals("sfreport_12")) {
                    // Same target as the next branch; the two calls differ in the second boolean
                    // and in the "1" versus "2" argument.
                    CustomerBillActivity.goActivity(mContext, false, true, "1", "", "", 0, "", "0");
                } else if (fid.equals("sfreport_22")) {
                    CustomerBillActivity.goActivity(mContext, false, false, "2", "", "", 0, "", "0");
                } else if (fid.equals("sfreport_21")) {
                    PayBalanceActivity.goActivity(mContext);
                } else if (fid.equals("ckreport_7")) {
                    InventoryLedgerActivity.goActivity(mContext, false, null);
                }
            }
        });
        gridData.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // The title puts the entry's caption between two string resources; returning true
                // consumes the long press so it is not also handled as a tap.
                final AlertDialog dialogOther = new AlertDialog(mContext);
                dialogOther.setTitle(getActivity().getResources().getString(R.string.toast_set_common_one) + functionDatas.get(position).getFCaption() + getActivity().getResources().getString(R.string.toast_set_common_two));
                dialogOther.setGrayButtonListener(mContext.getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dialogOther.setGreenButtonListener(mContext.getResources().getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The progress dialog opens before the request; both callbacks in
                        // setOftenUse close it.
                        DialogUtil.showRoundProcessDialog(mContext, mContext.getResources().getString(R.string.toast_now_set));
                        setOftenUse(position);
                    }
                });
                dialogOther.show();
                return true;
            }
        });
    }

    private void setRefresh() {
        mPullToRefreshScrollView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase refreshView) {
                        getData();
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase refreshView) {
                        Log.e("上拉", "上拉");
                    }

                });
    }

    private void setOftenUse(final int position) {
        // The URL is the user's server base plus a query built from the user ids, the tapped
        // entry's FID and "1".
        String commonUseUrl = userBean.getHttpUrl() + CommonAPI.getCommonUse(userBean.getYdhid(), userBean.getResult(), functionDatas.get(position).getFID(), "1");
        Log.e("设为常用", commonUseUrl);
        OkHttpClientManager.getAsyn(commonUseUrl, new OkHttpClientManager.ResultCallback<GetMenuBean>() {
            @Override
            public void onError(Request request, Exception e) {
                DialogUtil.closeRoundProcessDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(GetMenuBean response) {
                DialogUtil.closeRoundProcessDialog();
                // Only the string "1" counts as success; any other value shows the server's
                // message instead.
                if (response.getSuccess().equals("1")) {
                    ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.toast_now_set_success));
                } else {
                    ToastUtil.showToast(mContext, response.getMessage());
                }
            }
        });

    }

    private void getData() {
        String functionUrl = userBean.getHttpUrl() + CommonAPI.getFunction(userBean.getYdhid(), userBean.getResult(), moudleid);
        Log.e("获取考勤模块数据", functionUrl);
        OkHttpClientManager.getAsyn(functionUrl, new OkHttpClientManager.ResultCallback<FunctionBean>() {

            @Override
            public void onError(Request request, Exception e) {
                // The refresh indicator is stopped in both callbacks, so it also stops when the
                // request fails.
                mPullToRefreshScrollView.onRefreshComplete();
                e.printStackTrace();
            }

            @Override
            public void onResponse(FunctionBean response) {
                mPullToRefreshScrollView.onRefreshComplete();
                if (response.getSuccess().equals("1")) {
                    // An empty result keeps the previous list and adapter unchanged.
                    if (response.getResult().size() != 0) {
                        functionDatas = response.getResult();
                        // Example: 6 entries give 6 % 4 = 2, so 4 - 2 = 2 blank entries are added,
                        // making 8.
                        int yu = functionDatas.size() % 4;
                        if (yu != 0) {
                            for (int i = 0; i < 4 - yu; i++) {
                                FunctionBean.FunctionData functionData = new FunctionBean.FunctionData();
                                functionDatas.add(functionData);
                            }
                        }
                        // A new adapter replaces the old one on every successful load, including
                        // after a refresh.
                        commonAdapter = new CommonAdapter(functionDatas, mContext);
                        gridData.setAdapter(commonAdapter);
                    }
                } else {
                    ToastUtil.showToast(mContext, response.getMessage());
                }
            }
        });
    }
}
