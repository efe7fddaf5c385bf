/*
 * Lets the user search for places by keyword within a city handed in by the caller, shows the
 * results a page at a time, and returns the place that is tapped. The search button or a pull-down
 * calls doSearchQuery(), which resets to page 1 and starts an async search; the answer arrives in
 * onPoiSearched(). A pull-up calls nextButton(), which reuses the stored query and search object
 * for the following page, so it only stops the spinner until a first search has come back. The
 * shared loadmore flag decides whether a page replaces the adapter's list or extends it. Tapping a
 * row posts its snippet and coordinates as an event with code 1 and closes the screen.
 */
package com.belralia.oms.ui.user;

import android.os.Bundle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.adapter.ArroundListAdapter;
import com.belralia.oms.base.YBaseActivity;
import com.belralia.oms.bean.LocationInfoBean;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.KeyBoardUtil;
import com.belralia.oms.utils.yzfutils.eventbus.EventBase;
import com.belralia.oms.utils.yzfutils.eventbus.EventBusManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ArroundListActivity extends YBaseActivity implements PoiSearch.OnPoiSearchListener {

    private ArroundListAdapter mAdapter;

    /**
     * 1-based page number sent with the query; doSearchQuery sets it back to 1 and nextButton
     * raises it.
     */
    private int currentPage = 1;
    private String city;

    private PoiSearch poiSearch;
    /**
     * The most recent query; onPoiSearched accepts only results whose query equals this one.
     */
    private PoiSearch.Query query;

    private List<PoiItem> poiItems = new ArrayList<>();  //POI信息


    @BindView(R.id.edittext)
    EditText editText;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.pull_to_refreshview)
    PullToRefreshScrollView pullToRefreshScrollView;

    //是否加载更多

    private boolean loadmore;
    /**
     * Last accepted result; its page count is the upper bound that nextButton checks.
     */
    private PoiResult poiResult;





    @Override
    protected int getLayoutId() {
        return R.layout.activity_arround_list;
    }

    @Override
    protected void initLogic() {
        TopUtil.setViewVisiable(this,1,0,0,1,0,0);
        TopUtil.setCenterText(this,"搜索位置");

       // The city must be read here, before any search, because every query is scoped to it.
       city =  getIntent().getExtras().getString("city");

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setRefresh();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        DividerItemDecoration mDivider = new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL);
        recyclerview.addItemDecoration(mDivider);
        mAdapter = new ArroundListAdapter(R.layout.item_arroundlist);
        mAdapter.openLoadAnimation();
        recyclerview.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<PoiItem> data =  mAdapter.getData();
                if(data != null){
                   // position indexes the adapter's current data, which holds the accumulated
                   // pages.
                   PoiItem poiItem = data.get(position);
                    String showStr = poiItem.getSnippet();
                    //PoiItem对象中的getLatlonPoint() 经纬度值。
                    LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                    LocationInfoBean locationInfoBean = new LocationInfoBean(showStr,latLonPoint);
                    EventBusManager.sendEvent(new EventBase<>(1,locationInfoBean));
                    finish();
                }

            }
        });




        //输入框搜索
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtil.closeKeyboard(ArroundListActivity.this);
                // Blank or whitespace-only input only shows a toast and never starts a search.
                if("".equals(editText.getText().toString().trim())){
                    ToastUtil.showToast(ArroundListActivity.this, "请输入搜索关键字");
                }else{
                    doSearchQuery();
                }
            }
        });





    }

    @Override
    protected void initViewListener() {

    }

    @Override
    protected void requestData() {

    }


    private void setRefresh() {
        pullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_to_refreshview);
        PrtUtils.setPullToRefreshScrollView(pullToRefreshScrollView, true, true);

        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Pull-down forces replace mode, so the fresh first page overwrites the list.
                loadmore = false;
                doSearchQuery();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // The flag is set before the request so that the page arriving in onPoiSearched is
                // appended.
                loadmore = true;
                nextButton();
            }

        });


    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        // A new search always restarts at page 1 in replace mode, even when the previous search
        // was part-way through loading more.
        currentPage = 1;
        loadmore = false;
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        query = new PoiSearch.Query(editText.getText().toString().trim(), "", city);

        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页

        // A new search object is made for each query; nextButton reuses this one for later pages.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * 加载下一页
     */
    public void nextButton() {

        // Before the first accepted result there is nothing to page through, so only the refresh
        // spinner is stopped.
        if (query != null && poiSearch != null && poiResult != null) {
            // Example: with 3 pages and currentPage 2, the page becomes 3 and is fetched; with
            // currentPage 3, no request is made and the no-data toast is shown.
            if (poiResult.getPageCount() > currentPage) {
                currentPage++;
                query.setPageNum(currentPage);
                poiSearch.searchPOIAsyn();
            } else {
                if (pullToRefreshScrollView.isRefreshing()) {
                    pullToRefreshScrollView.onRefreshComplete();
                }
                ToastUtil.showToast(ArroundListActivity.this, "对不起，没有搜索到相关数据！");
            }
        } else {
            if (pullToRefreshScrollView.isRefreshing()) {
                pullToRefreshScrollView.onRefreshComplete();
            }
        }


    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // The spinner is stopped for every answer, whether it succeeded or not.
        pullToRefreshScrollView.onRefreshComplete();
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // nextButton changes the page number on this same query object, so answers for
                // later pages still match; answers to a query that has been replaced are dropped.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    poiItems = poiResult.getPois();// 取得当前页的poiitem数据

                    if (!loadmore && (poiItems == null || poiItems.isEmpty())) {
                        mAdapter.setNewData(new ArrayList<PoiItem>());
                    }
                    // An empty or null page clears the list after a fresh search and leaves it as it is when loading more.
                    if (poiItems != null && poiItems.size() > 0) {

                        // Load-more pages are appended after what is already shown, and a fresh
                        // search replaces it.
                        if (loadmore) {
                            mAdapter.addData(poiItems);

                        }else{
                            mAdapter.setNewData(poiItems);

                        }

                    }
                }
            } else {
                // A missing result or a result without a query is treated as no data.
                ToastUtil.showToast(ArroundListActivity.this, "对不起，没有搜索到相关数据！");
            }
        } else {
            // Any other code is passed to the toast as it is.
            ToastUtil.showToast(getApplicationContext(),rcode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
