/*
 * Lists field staff with their reported positions, counts how many are online and turns two
 * coordinate pairs per person into readable addresses. requestData loads with the loading overlay
 * shown, and pull-to-refresh loads without it; both go through getData. getData fetches the list
 * asynchronously, writes the "online/total" header and hands the list to the adapter. For each
 * entry it also starts two reverse-geocode lookups. Their callbacks write address1 or address2
 * into the same data objects and refresh that row, so they rely on mAdapter being created in
 * initView first.
 */
package com.belralia.oms.ui.report;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belralia.oms.R;
import com.belralia.oms.adapter.AllPeopleListAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.YBaseActivity;
import com.belralia.oms.bean.AllPositionBean;
import com.belralia.oms.bean.CommonlyMapBean;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class AllPeoplePostionListActivity extends YBaseActivity {
    private AllPeopleListAdapter mAdapter;
    @BindView(R.id.el_view)
    EmptyLayout emptyLayout;
    @BindView(R.id.tv_top_more)
    TextView tvOnLine;
    @BindView(R.id.rv_list)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;
    private List<CommonlyMapBean.CommonLyMapResult> customerMapList = new ArrayList<>();
    /**
     * Holds the entries from the last successful non-empty response; the adapter is given this
     * same list, so geocode callbacks that change an entry change what the row shows.
     */
    private List<AllPositionBean.AllPositionData> allPositionList;
    /**
     * Count of entries whose FStop is "0"; it is reset before every count so repeated refreshes do
     * not add up.
     */
    private int online = 0;
    @Override
    protected void initViewListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_people_postion_list;
    }

    @Override
    protected void initLogic() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setCenterText(this, "外勤人员列表");
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        setRefresh();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

        mAdapter = new AllPeopleListAdapter(R.layout.item_allpeoplelist);
        mAdapter.openLoadAnimation();
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the name from the adapter's current data, so the position always matches
                // the row that was tapped.
                OrbitActivity.goActivity(AllPeoplePostionListActivity.this, mAdapter.getData().get(position).getFUserName());
            }
        });


    }



    //初始化刷新控件
    private void setRefresh() {
        // getData fetches the whole list in one request with no paging, so only pull-down refresh
        // is enabled.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Passes false so the empty layout does not cover the list during a pull; the
                // refresh header shows progress instead.
                getData(false);
            }
        });
    }
    @Override
    protected void requestData() {
        // The first load passes true, showing the loading overlay until a response arrives.
        getData(true);
    }
    private void getData(boolean isShowLoading) {
        if (isShowLoading) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        // The request URL is the base URL followed by the path from FiledAPI; the base URL is also
        // passed in as an argument.
        String url = userBean.getHttpUrl()+ FiledAPI.getAllLocation(userBean.getYdhid(), userBean.getResult(), userBean.getHttpUrl());
        Log.e("人员位置定位",url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<AllPositionBean>() {

            @Override
            public void onError(Request request, Exception e) {
                // Only the refresh animation is stopped; the empty layout is left as it was, so a
                // failed first load keeps showing the loading state.
                refreshLayout.finishRefresh();
                e.printStackTrace();
            }

            @Override
            public void onResponse(AllPositionBean allPositionData) {
                refreshLayout.finishRefresh();
                // Any success value other than "1" leaves the list unchanged and shows the server
                // message as a toast.
                if (allPositionData.getSuccess().equals("1")){
                    emptyLayout.setVisibility(View.GONE);
                    allPositionList = allPositionData.getResult();
                    // On an empty result the header shows "在线:0" and the no-data overlay covers
                    // the list; the adapter is not given new data here.
                    if(allPositionList == null || allPositionList.size() == 0){
                        tvOnLine.setText("在线:"+0);
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }else{
                        online = 0;
                        for (int i = 0; i < allPositionList.size(); i++){
                            final AllPositionBean.AllPositionData data = allPositionList.get(i);
                            // Only an FStop of exactly "0" counts as online. For example, entries
                            // with "0", "1", "0" give a header of "在线:2/3".
                            if ("0".equals(data.getFStop())){
                                online ++;
                            }
                            try {
                                // Each lookup gets its own GeocodeSearch and listener that capture
                                // this entry and its index, so replies that arrive in any order
                                // update the correct row.
                                GeocodeSearch geocodeSearch = new GeocodeSearch(AllPeoplePostionListActivity.this);
                                final int position = i;
                                geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                                    @Override
                                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                                        // Only result code 1000 with a non-null formatted address
                                        // writes the address; any other outcome leaves the row's
                                        // address text as it was.
                                        if (i == 1000) {
                                            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                                                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                                                String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                                                data.setAddress1(address);
                                                // position is the entry's index in allPositionList,
                                                // which becomes the adapter's data at the end of
                                                // this loop.
                                                mAdapter.notifyItemChanged(position);
                                            }
                                        }
                                    }
                                    @Override
                                    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                                    }
                                });
                                LatLonPoint latLonPoint = new LatLonPoint(data.getFX1(),data.getFY1());
                                // Queries within a 200 m radius, with the point taken as an
                                // AMap-type coordinate.
                                geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(latLonPoint, 200,GeocodeSearch.AMAP));
                            } catch (AMapException e) {
                                e.printStackTrace();
                                // If the first lookup cannot be created, the second lookup for the
                                // same entry is skipped too, but the entry has already been
                                // counted for the online total.
                                continue;
                            }

                            // Second lookup: uses the FX2/FY2 pair and writes the result to
                            // address2.
                            try {
                                GeocodeSearch geocodeSearch = new GeocodeSearch(AllPeoplePostionListActivity.this);
                                final int position = i;

                                geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                                    @Override
                                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                                        if (i == 1000) {
                                            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                                                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                                                String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                                                data.setAddress2(address);
                                                mAdapter.notifyItemChanged(position);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                                    }
                                });
                                LatLonPoint latLonPoint = new LatLonPoint(data.getFX2(),data.getFY2());
                                geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(latLonPoint, 200,GeocodeSearch.AMAP));
                            } catch (AMapException e) {
                                e.printStackTrace();
                            }

                        }

                        // The header shows online over total, for example "在线:2/3".
                        tvOnLine.setText("在线:"+online+"/"+allPositionList.size());
                        // Replaces the adapter contents with the same entry objects that the
                        // pending geocode callbacks will update.
                        mAdapter.setNewData(allPositionList);



                    }
                }else{
                    ToastUtil.showToast(AllPeoplePostionListActivity.this, allPositionData.getMessage());
                }
            }
        });
    }




}
