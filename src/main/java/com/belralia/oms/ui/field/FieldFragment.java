/*
 * Shows a grid of function entries fetched from the server, with pull-down refresh fetching them
 * again. getData replaces the entry list, pads it with blank entries to a multiple of four and
 * installs a new adapter on it, so a grid position always indexes the same list. A tap passes the
 * entry's id and caption to ActionHelper. A long press on an entry with a non-empty id asks for
 * confirmation, then shows a progress dialog and sends a request to mark that entry as commonly
 * used. getStatus asks the server for a status and opens GoBussinessListActivity when the result
 * is "0" and EndBussinessActivity otherwise.
 */
package com.belralia.oms.ui.field;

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
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.bean.FunctionBean;
import com.belralia.oms.bean.GetMenuBean;
import com.belralia.oms.bean.SuccessBean;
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

public class FieldFragment extends Fragment{
    /**
     * Holds the server entries plus the blank padding entries. It is swapped together with the
     * adapter in getData, so click positions stay in step with the grid.
     */
    private List<FunctionBean.FunctionData> functionDatas=new ArrayList<>();
    private CommonAdapter commonAdapter;
    private UserBean userBean;
    private PullToRefreshScrollView mPullToRefreshScrollView;
    private NewGridView gridData;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_field,container,false);
        initView(view);
        return view;
    }

    private void initView(final View view) {
        // The login data must be loaded before getData, which builds its URL from it.
        userBean= DataStorage.getLoginData(getActivity());
        mPullToRefreshScrollView = (PullToRefreshScrollView) view.findViewById(R.id.ptrs_field);

        PrtUtils.setPullToRefreshScrollView(mPullToRefreshScrollView, true, false);
        setRefresh();
        gridData = (NewGridView) view.findViewById(R.id.gv_frg_field);
        // The request is asynchronous, so the grid stays empty until the first successful
        // response.
        getData();
        gridData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                FunctionBean.FunctionData functionData = functionDatas.get(position);
                ActionHelper.action(functionData.getFID(),functionData.getFCaption(),getActivity());
            }
        });
        gridData.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Entries with an empty id get no dialog. Returning true consumes the long press
                // in every case, so no item click follows it.
                if (!functionDatas.get(position).getFID().equals("")) {
                    final AlertDialog dialogOther = new AlertDialog(getActivity());
                    dialogOther.setTitle(getActivity().getResources().getString(R.string.toast_set_common_one) + functionDatas.get(position).getFCaption() + getActivity().getResources().getString(R.string.toast_set_common_two));
                    dialogOther.setGrayButtonListener(getActivity().getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    dialogOther.setGreenButtonListener(getActivity().getResources().getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The progress dialog opened here is closed in setOftenUse's
                            // callbacks.
                            DialogUtil.showRoundProcessDialog(getActivity(), getActivity().getResources().getString(R.string.toast_now_set));
                            setOftenUse(position);
                        }
                    });
                    dialogOther.show();
                }
                return true;
            }
        });
    }

    private void setRefresh() {
        mPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // Pull-up only writes a log line; it loads nothing.
                Log.e("上拉", "上拉");
            }
        });
    }

    private void setOftenUse(final int position) {
        // The URL carries the pressed entry's id, so the position must still refer to the current
        // list when the confirm button is tapped.
        String url=userBean.getHttpUrl()+ CommonAPI.getCommonUse(userBean.getYdhid(),userBean.getResult(),functionDatas.get(position).getFID(),"1");
        Log.e("设为常用",url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<GetMenuBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // The progress dialog is closed on both the error and the success path so it
                // cannot stay on screen. The getActivity() checks skip toasts once the fragment is
                // detached.
                DialogUtil.closeRoundProcessDialog();
                e.printStackTrace();
                if (getActivity() != null) {
                    ToastUtil.showToast(getActivity(), String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onResponse(GetMenuBean response) {
                DialogUtil.closeRoundProcessDialog();
                if (getActivity() == null) {
                    return;
                }
                if(response.getSuccess().equals("1")){
                    ToastUtil.showToast(getActivity(), getActivity().getResources().getString(R.string.toast_now_set_success));
                }
                else{
                    ToastUtil.showToast(getActivity(),response.getMessage());
                }
            }
        });
    }

    private void getData() {
        String url=userBean.getHttpUrl()+CommonAPI.getFunction(userBean.getYdhid(),userBean.getResult(),"4-1");
        Log.e("获取考勤模块数据",url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<FunctionBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // Both callbacks end the refresh animation, so a failed request does not leave the
                // spinner running.
                mPullToRefreshScrollView.onRefreshComplete();
                e.printStackTrace();
            }

            @Override
            public void onResponse(FunctionBean response) {
                mPullToRefreshScrollView.onRefreshComplete();
                if(response.getSuccess().equals("1")){
                    // An empty result keeps the previous list and adapter unchanged.
                    if(response.getResult().size()!=0){
                        functionDatas=response.getResult();
                        // With 10 entries the remainder is 10 % 4 = 2, so 4 - 2 = 2 blank entries
                        // are added, giving 12. A count that is already a multiple of four gets
                        // none.
                        int yu=functionDatas.size()%4;
                        if(yu!=0){
                            for(int i=0;i<4-yu;i++){
                                FunctionBean.FunctionData functionData=new FunctionBean.FunctionData();
                                functionDatas.add(functionData);
                            }
                        }

                        // A new adapter is built on each successful load rather than refreshing
                        // the old one.
                        commonAdapter=new CommonAdapter(functionDatas,getActivity());
                        gridData.setAdapter(commonAdapter);
                    }

                }else{
                    ToastUtil.showToast(getActivity(),response.getMessage());
                }
            }
        });
    }
    private void getStatus(){
        String url=userBean.getHttpUrl()+ FiledAPI.getStatus(userBean.getYdhid(),userBean.getResult());
        Log.e("当前是显示开始出差还是结束出差",url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(SuccessBean response) {
                // Only the response path closes the round progress dialog; the error path just
                // prints the exception.
                DialogUtil.closeRoundProcessDialog();
                if(response.getSuccess().equals("1")){
                    // A result of "0" opens the list screen. Any other result is passed on to
                    // EndBussinessActivity.
                    if(response.getResult().equals("0")){
                        GoBussinessListActivity.goActivity(getActivity());
                    }
                    else{
                        EndBussinessActivity.goActivity(getActivity(),response.getResult());
                    }
                }else{
                    ToastUtil.showToast(getActivity(),response.getMessage());
                }
            }
        });

    }
}
