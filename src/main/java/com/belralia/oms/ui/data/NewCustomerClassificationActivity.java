/*
 * Shows a paged, searchable list of records of one kind, chosen by the "type" extra, loaded page
 * by page from the server. On start it asks the server whether this kind is browsed by
 * classification: if so, it opens the classification screen and waits for a chosen group to arrive
 * on the event bus; otherwise it loads the first ungrouped page. Pull-down, search and group
 * selection all reload page 0 through getGoods, while pull-up appends the next page, so pageno,
 * mResultChildBean and the adapter built over that list are shared by every load path. Tapping a
 * row either hands it back to the opener as a sticky event or opens a menu screen for it, and menu
 * permissions fetched separately decide whether the "新建" button shows.
 */
package com.belralia.oms.ui.data;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.adapter.ClassificationChildAdapter;
import com.belralia.oms.api.DataAPI;
import com.belralia.oms.base.YBaseActivity;
import com.belralia.oms.bean.ClassificationBean;
import com.belralia.oms.bean.FirstImgBean;
import com.belralia.oms.bean.GetMenuBean;
import com.belralia.oms.bean.ResultBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.ui.user.MulLevelGoodsClassificationActivity;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.eventbus.EventBase;
import com.belralia.oms.utils.yzfutils.eventbus.EventCode;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshListView;
import com.smart.library.util.JsonUtils;
import com.smart.library.util.KeyboardUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户资料（新版）
 */
public class NewCustomerClassificationActivity extends YBaseActivity implements View.OnClickListener {

    private PullToRefreshListView mPullToRefreshListView;//分页ListView

    private ClassificationChildAdapter mClassificationChildAdapter;
    private TextView buttonFooter;//使用按钮样式的footer
    /**
     * Zero-based page index sent with each list request. It is set to 0 on every fresh load,
     * raised by one on pull-up and lowered again if that pull-up request fails.
     */
    private int pageno = 0;//页数
    /**
     * Rows the adapter currently shows. Data rows start at list position 1, so the click handlers
     * use position - 1 as the index into this list.
     */
    private List<ResultBean> mResultChildBean = null;//外层数据
    private EmptyLayout mEmptyLayout;//判断显示类型
    private EditText editSearch;//输入框


    /**
     * Kind code taken from the launching intent. It picks the title, decides which kinds fetch
     * menu permissions and open the menu screen, and is sent with every request.
     */
    private String type;//判断那个选项点入
    private String id;//判断搜索的id
    /**
     * Last search text passed to getGoods; the new-record screen opened from the top button
     * receives it.
     */
    private String goodsName;//判断搜索的name
    private TextView titleNew;
    /**
     * Menu permissions from the server. It starts as an empty object, so taps that happen before
     * the response arrives still pass a non-null object on.
     */
    private GetMenuBean.GetMenuData getMenuData = new GetMenuBean.GetMenuData();
    /**
     * Overwritten in initLogic with the "postion" extra before any click can be handled.
     */
    private int intentPostion = -1;//是否本界面的点击跳转标识，默认是-1，不是，是的话取值0，1等
    private TextView titleClass;
    /**
     * Item id of the group last chosen on the classification screen, 0 until one arrives. It is
     * sent as text on pull refreshes and passed to the menu and new-record screens.
     */
    private int FGroupID;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_customer_classification;
    }

    @Override
    protected void initLogic() {
        // The launching intent must carry extras with a non-null "type", since the checks below
        // call type.equals directly.
        type = getIntent().getExtras().getString("type");
        intentPostion = getIntent().getExtras().getInt("postion");

        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        findViewById(R.id.tv_top_more).setOnClickListener(this);
        if (type.equals("1")) {
            TopUtil.setCenterText(this, "客户资料");
        } else if (type.equals("2")) {
            TopUtil.setCenterText(this, "供应商资料");
        } else if (type.equals("10")) {
            TopUtil.setCenterText(this, "职员资料");
        } else if (type.equals("18")) {
            TopUtil.setCenterText(this, "会员档案资料");
        }

        // Permissions are fetched only for these five kinds; for any other kind getMenuData keeps
        // its empty default.
        if (type.equals("1") || type.equals("2") || type.equals("4") || type.equals("10") || type.equals("18")) {
            getMenuData();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleNew = (TextView) findViewById(R.id.tv_top_more);
        titleNew.setOnClickListener(this);
        titleNew.setText("新建");
        titleClass = (TextView) findViewById(R.id.iv_top_more);
        titleClass.setOnClickListener(this);
        titleClass.setText("分类");
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.lv_classification_goods_list);
        mResultChildBean = new ArrayList<ResultBean>();
        PrtUtils.setPullToRefreshListView(mPullToRefreshListView, true, true);

        editSearch = (EditText) findViewById(R.id.edit_classification_text);

        setRefresh();

        //分页器界面list设置
        mEmptyLayout = (EmptyLayout) findViewById(R.id.el_classification_goods_loading);
        mEmptyLayout.setVisibility(View.VISIBLE);
        // Shows the no-data state until the first load switches it to loading.
        mEmptyLayout.setErrorType(EmptyLayout.NODATA);

        //每页分页时底部布局设置
        buttonFooter = new TextView(this);
        buttonFooter.setTextColor(getResources().getColor(R.color.grey));
        buttonFooter.setGravity(Gravity.CENTER);
    }

    private void setRefresh() {
        //上下拉刷新监听
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            //加载第一页数据
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down reloads page 0 with the current search text and group. getGoods also
                // resets pageno itself whenever isPullDown is false.
                pageno = 0;
                getGoods(false, editSearch.getText().toString(), "" + FGroupID);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request, and getGoods steps it back on error.
                // Example: after pages 0 to 2 are shown, a pull-up asks for page 3, and a failed
                // request returns pageno to 2.
                pageno = pageno + 1;
                getGoods(true, editSearch.getText().toString(), "" + FGroupID);
            }
        });
    }

    //listview点击事件监听
    @Override
    protected void initViewListener() {

        mPullToRefreshListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions past the last row, such as the "no more data" footer, are ignored.
                if (position - 1 >= mResultChildBean.size()) return;
                //跳转到之前填写单据的界面
                if (intentPostion != -1) {//传值竟然是0默认的时候，无法判断。因为目前各个界面的跳转会涉及这个，所以须在默认的时候使用-1
                    // Picking mode: the opener's slot is stamped on the row, then the row is
                    // posted sticky, so a receiver that registers later still gets it, and
                    // AppManager's finishActivity is called.
                    mResultChildBean.get(position - 1).setPostion(intentPostion);
                    EventBus.getDefault().postSticky(new EventBusUtil(mResultChildBean.get(position - 1)));
                    AppManager.getAppManager().finishActivity();
                } else {
                    // Browse mode opens the menu screen with the row's id, name, stock, price,
                    // index, GPS flag and the fetched permissions.
                    if (type.equals("1") || type.equals("2") || type.equals("4") || type.equals("10") || type.equals("18")) {
                        ToastMenuActivity.goActivity(NewCustomerClassificationActivity.this, type, "" + FGroupID, "" + mResultChildBean.get(position - 1).getFItemID()
                                , mResultChildBean.get(position - 1).getFName(), mResultChildBean.get(position - 1).getFStockQty(), mResultChildBean.get(position - 1).getFPrice()
                                , (position - 1), getMenuData, mResultChildBean.get(position - 1).getFHasGps());
                    }
                }
            }
        });

        // Long press opens the menu screen only in picking mode and only for four kinds, leaving
        // out "18". Returning true consumes the press, so the ordinary click does not also fire.
        mPullToRefreshListView.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转到之前填写单据的界面
                if (intentPostion != -1) {//传值竟然是0默认的时候，无法判断。因为目前各个界面的跳转会涉及这个，所以须在默认的时候使用-1
                    if (type.equals("1") || type.equals("2") || type.equals("4") || type.equals("10")) {
                        ToastMenuActivity.goActivity(NewCustomerClassificationActivity.this, type, "" + FGroupID, "" + mResultChildBean.get(position - 1).getFItemID()
                                , mResultChildBean.get(position - 1).getFName(), mResultChildBean.get(position - 1).getFStockQty(), mResultChildBean.get(position - 1).getFPrice()
                                , (position - 1), getMenuData, mResultChildBean.get(position - 1).getFHasGps());
                    }
                }
                return true;
            }
        });
    }

    //调用网络请求
    @Override
    protected void requestData() {
        // Only the classification attribute is requested here; the first list load, or the group
        // screen, follows from its response.
        getClassAttribute();
    }

    private void getMenuData() {
        // The URL is built from the session's base address, its two ids and the current kind.
        String getUrl = userBean.getHttpUrl() + DataAPI.getMenuData(userBean.getYdhid(), userBean.getResult(), type);
        Log.e("获取是否菜单属性", getUrl);
        OkHttpClientManager.getAsyn(getUrl.toString(), new OkHttpClientManager.ResultCallback<GetMenuBean>() {

            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(GetMenuBean response) {
                if (response.getResult() != null) {
                    // When the response carries a result it replaces the defaults; an FNew of "0"
                    // hides the new button. FNew must be non-null, since equals is called on it.
                    getMenuData = response.getResult();
                    if (getMenuData.getFNew().equals("0")) {
                        titleNew.setVisibility(View.GONE);
                    } else {
                        titleNew.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void getClassAttribute() {
        String getUrl = userBean.getHttpUrl() + DataAPI.getExitClass(userBean.getYdhid(), userBean.getResult(), type);
        Log.e("获取分类属性", getUrl);
        OkHttpClientManager.getAsyn(getUrl.toString(), new OkHttpClientManager.ResultCallback<SuccessBean>() {

            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(SuccessBean response) {
                String result = response.getResult();
                // "1" means this type is browsed by classification. The grouped screen opens first
                // and the list stays empty until it reports a chosen group through event code RESULTBEAN.
                // Any other result loads the ungrouped first page at once.
                if ("1".equals(result)) {
                    // The classification button stays visible so the user can reopen the group
                    // screen later from this list.
                    titleClass.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(NewCustomerClassificationActivity.this, MulLevelGoodsClassificationActivity.class);
                    intent.putExtra("type", type);
                    startActivity(intent);
                } else {
                    titleClass.setVisibility(View.GONE);
                    getGoods(false, "", "");
                }
            }
        });
    }

    //请求接口
    public void getGoods(final boolean isPullDown, String goodsName, String id) {
        // A fresh load starts from page 0 and shows the loading state over the list.
        if (isPullDown == false) {
            pageno = 0;   //第一页
            mEmptyLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        // Non-empty search text overrides the group, so a search covers all groups, and an empty
        // group id also becomes "0". Example: getGoods(false, "abc", "12") requests group 0, name
        // "abc", page 0.
        if (!goodsName.equals("")) {
            id = "0";
        }
        if ("".equals(id)) {
            id = "0";
        }

        String getUrl = userBean.getHttpUrl() + DataAPI.getGoods(userBean.getYdhid(), userBean.getResult(), type, id, goodsName, "" + pageno);
        Log.e("资料列表==", getUrl);
        // The values actually sent are kept, including the "0" substituted above.
        this.goodsName = goodsName;
        this.id = id;
        OkHttpClientManager.getAsyn(getUrl.toString(), new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                // On failure the loading layer and refresh spinner are cleared, and only a pull-up
                // rolls back its page step; the shown rows stay as they were.
                mEmptyLayout.setVisibility(View.GONE);
                mPullToRefreshListView.onRefreshComplete();
                if (isPullDown) {
                    pageno = pageno - 1;
                }
            }

            @Override
            public void onResponse(String response) {
                mEmptyLayout.setVisibility(View.GONE);
                mPullToRefreshListView.onRefreshComplete();
                ClassificationBean mBean = new ClassificationBean();
                List<ResultBean> mResultBena = new ArrayList<ResultBean>();
                // The whole response is parsed into ClassificationBean; its rows are read from
                // getResult.
                mBean = JsonUtils.fromJson(response, ClassificationBean.class);
                mResultBena = mBean.getResult();
                //成功
                if (mBean.getSuccess() == 1) {
                    //判断是否存在数据，是否有多页数据
                    if (mResultBena == null || mResultBena.size() == 0) {  //没有数据判断
                        // An empty page on pull-up means the end was reached: pull-up is turned
                        // off and the "no more data" footer is shown.
                        if (isPullDown) {
                            //分页触底部处理
                            mPullToRefreshListView.setMode(PullToRefreshBase.PtrMode.PULL_DOWN_TO_REFRESH);
                            ListView myView = (ListView) mPullToRefreshListView.getRefreshableView();
                            buttonFooter.setText(getResources().getString(R.string.toast_no_more_data));
                            myView.addFooterView(buttonFooter);
                        } else {
                            //如果第一页就没有数据则显示没有数据
                            mEmptyLayout.setVisibility(View.VISIBLE);
                            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
                            // An empty first page swaps in an empty list and a new adapter, so
                            // rows from an earlier search or group disappear under the no-data
                            // layout.
                            mResultChildBean = new ArrayList<ResultBean>();
                            mClassificationChildAdapter = new ClassificationChildAdapter(NewCustomerClassificationActivity.this, mResultChildBean, type);
                            mPullToRefreshListView.setAdapter(mClassificationChildAdapter);
                        }
                    } else {//有数据
                        //通过捕获异常，处理底部分页
                        try {
                            // Rows arrived, so both pull directions are allowed again and the
                            // footer is removed; any exception from these calls is ignored.
                            mPullToRefreshListView.setMode(PullToRefreshBase.PtrMode.BOTH);
                            ListView myView = (ListView) mPullToRefreshListView.getRefreshableView();
                            myView.removeFooterView(buttonFooter);
                        } catch (Exception e) {

                        }
                        //刷新
                        if (!isPullDown) {
                            // A fresh load replaces the list and builds a new adapter over it.
                            // That adapter keeps this list, which is why the addAll below shows up
                            // after notifyDataSetChanged.
                            mResultChildBean = mBean.getResult();
                            mClassificationChildAdapter = new ClassificationChildAdapter(NewCustomerClassificationActivity.this, mResultChildBean, type);
                            mPullToRefreshListView.setAdapter(mClassificationChildAdapter);
                            mClassificationChildAdapter.notifyDataSetChanged();
                        } else { //加载更多
                            // Pull-up appends to the shared list; an adapter is created only if no
                            // first page set one yet.
                            mResultChildBean.addAll(mBean.getResult());
                            if (mClassificationChildAdapter == null) {
                                mClassificationChildAdapter = new ClassificationChildAdapter(NewCustomerClassificationActivity.this, mResultChildBean, type);
                                mPullToRefreshListView.setAdapter(mClassificationChildAdapter);
                            }
                            mClassificationChildAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    @Override
    @OnClick(R.id.tv_classification_search)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_top_more:
                // Opens the new-record screen with the current group and last search text,
                // together with the edit and new permissions, then calls AppManager's
                // finishActivity.
                AddCustomerListActivity.goActivity(this, type, "0", "" + FGroupID, "0", "1", goodsName, 0, getMenuData.getFEdit(), getMenuData.getFNew(), "0");
                AppManager.getAppManager().finishActivity();
                break;

            case R.id.tv_classification_search:
                // An empty search is refused with a toast. Otherwise the keyboard is hidden and
                // page 0 is loaded across all groups.
                if (editSearch.getText().toString().equals("")) {
                    ToastUtil.showToast(this, getResources().getString(R.string.toast_search_content_no_empty));
                } else {
                    KeyboardUtil.hideKeyboard(this);
                    pageno = 0;  //第一页
                    mEmptyLayout.setVisibility(View.VISIBLE);
                    mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    getGoods(false, editSearch.getText().toString(), "0");
                }
                break;
            case R.id.iv_top_more:
                // Reopens the classification screen; the group chosen there comes back as a
                // RESULTBEAN event.
                Intent intent = new Intent(this, MulLevelGoodsClassificationActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
        }
    }

    public void onEventMainThread(EventBase event) {
        switch (event.getCode()) {
            // A chosen group is stored, and the search box is cleared first, because getGoods
            // replaces the group with "0" whenever search text is present.
            case EventCode.NewCustomerClassificationActivity.RESULTBEAN:
                ResultBean resultBean = (ResultBean) event.getData();
                FGroupID = resultBean.getFItemID();
                editSearch.setText("");
                getGoods(false, editSearch.getText().toString(), "" + resultBean.getFItemID());
                break;
            // An item's first image arrived: every row whose id matches, compared as text, takes
            // the new URL, and the list redraws if an adapter exists.
            case EventCode.NewCustomerClassificationActivity.GET_FIRST_IMG:
                FirstImgBean firstImgBean = (FirstImgBean) event.getData();
                String itemId = firstImgBean.getItemId();
                if (mResultChildBean != null) {
                    for (int i = 0; i < mResultChildBean.size(); i++) {
                        ResultBean bean = mResultChildBean.get(i);
                        if (itemId.equals("" + bean.getFItemID())) {
                            bean.setFImageUrl(firstImgBean.getImageUrl());
                        }
                    }
                }
                if (mClassificationChildAdapter != null) {
                    mClassificationChildAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets static state held by the classification screen, so the next time it opens it
        // starts without the cached list and at the top.
        MulLevelGoodsClassificationActivity.cachedList = null;
        MulLevelGoodsClassificationActivity.firstVisiblePosition = 0;
    }
}
