/*
 * Shows a paged list of dispatch orders, unassigned (type 0) or assigned (type 1), chosen by the
 * "type" argument. A pull down, a search or a tap on the empty view reloads from page 0, and a
 * pull up appends the next page. All paths go through getData, which shares pageno, searchText and
 * the adapter, and pageno moves forward only after a response with success "1". getBillidlist
 * exposes the adapter's checked orders to the caller.
 */
package com.belralia.oms.ui.field.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.AssignWorkerAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.YBaseFragment;
import com.belralia.oms.bean.AssignWorkBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.PrtUtils;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.smart.library.view.ScrowListView;
import com.squareup.okhttp.Request;

import java.util.List;

/***
 * 功能：派工 未派工/已派工 Fragment
 *
 */
public class AssignWorkerFragment extends YBaseFragment {

    public static final int TYPE_UNASSIGNWORKER = 0;
    public static final int TYPE_ASSIGNWORKER = 1;

    @BindView(R.id.pull_to_refreshview)
    PullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.listview)
    ScrowListView listView;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R.id.date_view)
    RelativeLayout dateView;

    /**
     * Next page to request, 0-based. A reload resets it to 0 and success makes it 1; a pull up
     * then asks for page 1, and success makes it 2.
     */
    int pageno = 0;
    private AssignWorkerAdapter sendGoodsAdapter;
    private UserBean userBean;
    /**
     * Sent with every request; setSearchText only stores it, and it takes effect on the next
     * getData call, such as searchDada.
     */
    private String searchText = "";
    private int type;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_assign_worker;
    }

    @Override
    protected void initLogic() {
        // The arguments bundle must exist; a missing "type" key gives the unassigned list.
        type = getArguments().getInt("type", TYPE_UNASSIGNWORKER);
        userBean = DataStorage.getLoginData(getActivity());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setRefresh();
        dateView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        // NETWORK_LOADING is shown while a request runs and NODATA when a reload returns no rows.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // The adapter gets the same type, so it can tell the two lists apart.
        sendGoodsAdapter = new AssignWorkerAdapter(getActivity(), type);
        listView.setAdapter(sendGoodsAdapter);
    }

    @Override
    protected void initViewListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries a first-page load and shows the loading state
                // again.
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData(false, type);
            }
        });
    }

    @Override
    protected void requestData() {
        getData(false, type);
    }

    /**
     * 初始化下拉刷新控件
     */
    private void setRefresh() {
        PrtUtils.setPullToRefreshScrollView(pullToRefreshScrollView, true, true);
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getData(false, type);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                getData(true, type);
            }
        });
    }

    /**
     * The type parameter hides the field; every caller shown passes the field itself.
     */
    public void getData(final boolean isUpDate, int type) {
        if (!isUpDate) {
            pageno = 0;
        }
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Built from the current pageno and searchText at call time.
        String url = userBean.getHttpUrl() + FiledAPI.getAssignWorkData(userBean.getYdhid(), userBean.getResult(), pageno, type, searchText);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<AssignWorkBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // Only the refresh animation stops; the loading overlay stays visible and can be
                // tapped to retry.
                pullToRefreshScrollView.onRefreshComplete();
                e.printStackTrace();
            }

            @Override
            public void onResponse(AssignWorkBean bean) {
                emptyLayout.setVisibility(View.GONE);
                pullToRefreshScrollView.onRefreshComplete();
                if (bean.getSuccess().equals("1")) {
                    // Moves forward on every success, even when the result below turns out to be
                    // null.
                    pageno++;
                    if (bean == null || bean.getResult() == null) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                        return;
                    }
                    List<AssignWorkBean.AssignWork> result = bean.getResult();
                    if (isUpDate) {
                        // An empty extra page is appended silently without showing NODATA.
                        sendGoodsAdapter.addDataRefresh(result);
                    } else {
                        if (result != null && result.size() > 0) {
                            sendGoodsAdapter.newDataRefresh(result);
                        } else {
                            // An empty reload still clears the old rows before the NODATA view is
                            // shown.
                            sendGoodsAdapter.newDataRefresh(result);
                            emptyLayout.setVisibility(View.VISIBLE);
                            emptyLayout.setErrorType(EmptyLayout.NODATA);
                        }
                    }
                } else {
                    ToastUtil.showToast(getActivity(), bean.getMessage());
                }
            }
        });
    }

    /**
     * 搜索数据
     */
    public void searchDada() {
        getData(false, type);
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String trim) {
        searchText = trim;
    }

    /**
     * 获取选择的订单
     */
    public String getBillidlist() {
        // The format of the returned string is set by the adapter, and this is what the caller
        // hands on as the order list.
        return sendGoodsAdapter.getCheckedNoList();
    }
}
