/*
 * Shows a searchable, pageable list of goods loaded from the server, and sends the user to another
 * screen when a row is tapped or a barcode is scanned. requestData fetches two flags: whether a
 * New action is allowed, and whether goods are grouped. If they are grouped, it opens a
 * classification screen, and a group id then comes back through the RESULTBEAN event. Otherwise it
 * loads all goods at once. getGoods is the single loader used by pull-to-refresh, paging, text
 * search, scans and group changes, and they all share pageno, FGroupID and the row list. The where
 * value from the launching intent decides what a tap or a scan does.
 */
package com.belralia.oms.ui.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.adapter.GoodsClassificationChildRvAdapter;
import com.belralia.oms.api.DataAPI;
import com.belralia.oms.base.YBaseActivity;
import com.belralia.oms.bean.ClassificationBean;
import com.belralia.oms.bean.FirstImgBean;
import com.belralia.oms.bean.GetMenuBean;
import com.belralia.oms.bean.ResultBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.document.InputNumActivity;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.inventory.GoodsAddAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.vo.GoodsVo;
import com.belralia.oms.ui.user.MulLevelGoodsClassificationActivity;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.KeyBoardUtil;
import com.belralia.oms.utils.yzfutils.eventbus.EventBase;
import com.belralia.oms.utils.yzfutils.eventbus.EventCode;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.JsonUtils;
import com.smart.library.util.KeyboardUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NewGoodsClassificationActivity extends YBaseActivity implements View.OnClickListener, View.OnLayoutChangeListener {

    private TextView tvMore;
    private TextView tvSearch;
    private ImageView ivSearch;
    private ImageView ivScan;
    private EditText editSearch;
    private EmptyLayout mEmptyLayout;
    /**
     * Page index sent to the server. A fresh load resets it to 0, and each successful non-null
     * response adds one, so the next pull-up asks for the following page.
     */
    private int pageno = 0;
    /**
     * Rows from the latest fresh load. itemClick reads rows from it by adapter position, and
     * GET_FIRST_IMG updates its images. It is null until the first response arrives.
     */
    private List<ResultBean> mResultChildBean = null;
    private GoodsClassificationChildRvAdapter mAdapter;
    private TextView buttonFooter;
    private String type;
    /**
     * Chooses what a tap does in itemClick and what a scan does. It stays "-1" when the intent has
     * no extras, which falls to the default branches.
     */
    private String where = "-1";
    /**
     * Position handed in by the caller. It is copied onto the chosen row when where is "1", so the
     * receiver of that event knows which of its rows to update.
     */
    private int intentPostion = -1;
    private String _trantype;
    private String _orgaid;
    private int storehouseid;
    private TextView titleNew, titleClass;
    private String goodsName;
    private String id;
    private String usr1, usr2;
    private int orderId,inventoryId;
    PullToRefreshScrollView pullToRefreshScrollView;
    RecyclerView recyclerview;
    /**
     * keyHeight is a third of the screen height. A root layout that shrinks or grows by more than
     * this is treated as the soft keyboard opening or closing.
     */
    int keyHeight = 0, screenHeight = 0;
    /**
     * Starts as an empty instance so its FEdit and FNew getters can be passed on before
     * getMenuData answers. A response with a non-null result replaces it.
     */
    GetMenuBean.GetMenuData getMenuData = new GetMenuBean.GetMenuData();
    protected BroadcastReceiver scanBroadcast;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_goods_classification;
    }

    @Override
    protected void initLogic() {
        // The keyboard starts hidden even though the search field later requests focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //设置Top样式
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, "商品资料");
        titleNew = (TextView) findViewById(R.id.tv_top_more);
        titleNew.setOnClickListener(this);
        titleNew.setText("新建");
        titleClass = (TextView) findViewById(R.id.iv_top_more);
        titleClass.setOnClickListener(this);
        titleClass.setText("分类");

        //接收获取的值
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getString("type");
            _trantype = getIntent().getExtras().getString("_trantype");
            where = getIntent().getExtras().getString("where");
            _orgaid = getIntent().getExtras().getString("_orgaid");
            intentPostion = getIntent().getExtras().getInt("postion");
            storehouseid = getIntent().getExtras().getInt("storehouseid");
            usr1 = getIntent().getExtras().getString("usr1");
            usr2 = getIntent().getExtras().getString("usr2");
            orderId = getIntent().getExtras().getInt("orderId");
            inventoryId = getIntent().getExtras().getInt("inventoryId");
        }

        // A scanned code is handled in one of two ways. When where is "3", it goes straight to
        // GoodsAddAct. Otherwise the goods are looked up by code: no match does nothing, one match
        // opens its detail directly, and several matches show a menu of names to choose from.
        scanBroadcast = ScanUtils.getBroadcastReceiver(new ScanUtils.CallBack() {
            @Override
            public void success(String code) {
                if ("3".equals(where)) {
                    GoodsAddAct.action(orderId, inventoryId, code, NewGoodsClassificationActivity.this);
                } else {
                    OkHttpHelper.request(Api.getGoodsForQrCode(code), new NetCallBack<ResponseVo<List<GoodsVo>>>() {
                        @Override
                        public void doSuccess(ResponseVo<List<GoodsVo>> data) {
                            if (data.getData() != null) {
                                switch (data.getData().size()) {
                                    case 0:
                                        break;
                                    case 1:
                                        AddCustomerListActivity.goActivity(NewGoodsClassificationActivity.this,
                                                type, data.getData().get(0).getFItemID(), data.getData().get(0).getFGroupID(),
                                                "0", "2", goodsName, -1, getMenuData.getFEdit(), getMenuData.getFNew(), "0");
                                        break;
                                    default:
                                        List<String> strings = new ArrayList<>();
                                        for (int i = 0; i < data.getData().size(); i++) {
                                            strings.add(data.getData().get(i).getFItemName());
                                        }
                                        // The menu strings are built in the same order as the
                                        // response list, so the tapped position picks the matching
                                        // goods record.
                                        ViewHelper.showMenuDialog(strings, NewGoodsClassificationActivity.this, new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                AddCustomerListActivity.goActivity(NewGoodsClassificationActivity.this,
                                                        type, data.getData().get(position).getFItemID(), data.getData().get(position).getFGroupID(),
                                                        "0", "2", goodsName, -1, getMenuData.getFEdit(), getMenuData.getFNew(), "0");
                                            }
                                        });
                                        break;
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e(getLocalClassName(), "onStart");
        // The receiver is registered here and unregistered in onStop, so scans are handled only
        // while this screen is visible.
        ScanUtils.register(this, scanBroadcast);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e(getLocalClassName(), "onStop");
        ScanUtils.unregister(this, scanBroadcast);
    }

    /**
     * Starts this screen without orderId and inventoryId. Those two fields then read as 0, which
     * the where "3" paths pass on to GoodsAddAct.
     */
    public static void goActivity(Context context, String type, String _orgaid, String _trantype,
                                  int postion, String where, String usr1, String usr2, int storehouseid) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putInt("postion", postion);
        bundle.putString("_orgaid", _orgaid);
        bundle.putString("where", where);
        bundle.putString("usr1", usr1);
        bundle.putString("usr2", usr2);
        bundle.putString("_trantype", _trantype);
        bundle.putInt("storehouseid", storehouseid);
        IntentUtil.mStartActivityWithBundle(context, NewGoodsClassificationActivity.class, bundle);
    }

    /**
     * Same as the overload above, but also passes the order and inventory ids that GoodsAddAct
     * needs when where is "3".
     */
    public static void goActivity(Context context, String type, String _orgaid, String _trantype,
                                  int postion, String where, String usr1, String usr2, int storehouseid, int orderId, int inventoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putInt("postion", postion);
        bundle.putString("_orgaid", _orgaid);
        bundle.putString("where", where);
        bundle.putString("usr1", usr1);
        bundle.putString("usr2", usr2);
        bundle.putString("_trantype", _trantype);
        bundle.putInt("storehouseid", storehouseid);
        bundle.putInt("orderId", orderId);
        bundle.putInt("inventoryId", inventoryId);
        IntentUtil.mStartActivityWithBundle(context, NewGoodsClassificationActivity.class, bundle);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initViewListener() {
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3
        LinearLayout root = (LinearLayout) findViewById(R.id.root);
        root.addOnLayoutChangeListener(this);
        editSearch = (EditText) findViewById(R.id.edit_goods_classification_text);
        // Creates the adapter and refresh view before any load can be made. getGoods and its
        // callbacks use both of them without null checks.
        setRefresh();
        tvMore = (TextView) findViewById(R.id.tv_top_more);
        tvMore.setOnClickListener(this);
        tvSearch = (TextView) findViewById(R.id.tv_goods_classification_search);
        tvSearch.setOnClickListener(this);
        ivSearch = (ImageView) findViewById(R.id.iv_goods_classification_search);
        ivScan = (ImageView) findViewById(R.id.iv_goods_classification_scan);
        ivSearch.setOnClickListener(this);
        ivScan.setOnClickListener(this);
        mEmptyLayout = (EmptyLayout) findViewById(R.id.el_goods_classification_goods_loading);
        mEmptyLayout.setVisibility(View.VISIBLE);
        // The empty layout starts with NODATA and switches to NETWORK_LOADING once a load begins.
        mEmptyLayout.setErrorType(EmptyLayout.NODATA);
        // One footer view is reused for the "no more data" message. It is added only when the
        // adapter has no footer, and each response removes it first, so it never appears twice.
        buttonFooter = new TextView(this);
        buttonFooter.setTextColor(getResources().getColor(R.color.grey));
        buttonFooter.setBackgroundColor(getResources().getColor(R.color.bg_home));
        buttonFooter.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        buttonFooter.setHeight((int) DeviceUtils.dipToPx(30));
        editSearch.setSingleLine(true);
        editSearch.setFocusable(true);
        editSearch.setFocusableInTouchMode(true);
        editSearch.requestFocus();
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (5 == actionId || 6 == actionId) {
                    KeyBoardUtil.closeKeyboard(NewGoodsClassificationActivity.this);//点击软键盘的Next/Done键时搜索
                    getGoods(false, editSearch.getText().toString(), FGroupID + "");
                }
                // A hardware Enter key also searches. The search uses the current text and group,
                // and a non-empty text makes getGoods ignore the group.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    KeyBoardUtil.closeKeyboard(NewGoodsClassificationActivity.this);
                    getGoods(false, editSearch.getText().toString(), FGroupID + "");
                }
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });
    }

    private void setRefresh() {

        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        pullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_to_refreshview);
        PrtUtils.setPullToRefreshScrollView(pullToRefreshScrollView, true, true);
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Pull-down reloads from page 0 using the current search text and group. Pull-up
                // appends the next page with the same filters.
                getGoods(false, editSearch.getText().toString(), FGroupID + "");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                getGoods(true, editSearch.getText().toString(), FGroupID + "");
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        DividerItemDecoration mDivider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerview.addItemDecoration(mDivider);
        // The list passed here is still null. The first fresh load supplies the real rows through
        // setNewData.
        mAdapter = new GoodsClassificationChildRvAdapter(R.layout.item_goods_classification_child_list_new, mResultChildBean, this, userBean.getYdhid(), _orgaid, _trantype, storehouseid);
        mAdapter.openLoadAnimation();//第一次加载动画
        recyclerview.setAdapter(mAdapter);
    }

    /**
     * A long press opens the item menu unless where is "0". A tap depends on where. "1" returns
     * the row to the caller through a sticky event and closes the screen. "2" opens quantity
     * input. "3" adds the goods through GoodsAddAct. Any other value opens the same item menu as a
     * long press.
     */
    private void itemClick(int position, boolean longClick) {
        if (longClick) {
            if (!where.equals("0")) {
                ToastMenuActivity.goActivity(this, type, FGroupID + "",
                        mResultChildBean.get(position).getFItemID() + "",
                        mResultChildBean.get(position).getFName(), mResultChildBean.get(position).getFStockQty(),
                        mResultChildBean.get(position).getFPrice(), position, getMenuData, "0");
            }
        } else {
            if (where.equals("1")) {
                mResultChildBean.get(position).setPostion(intentPostion);
                // The event is posted as sticky, so a subscriber that registers after this screen
                // closes still receives the row.
                EventBus.getDefault().postSticky(new EventBusUtil(mResultChildBean.get(position)));
                AppManager.getAppManager().finishActivity();
            } else if (where.equals("2")) {
                InputNumActivity.goActivity(this, mResultChildBean.get(position).getFItemID() + "", _orgaid, usr1, usr2, _trantype,
                        position, true, false, "0", "", storehouseid, mResultChildBean.get(position).getFUseAuxCacu());
            } else if (where.equals("3")) {
                GoodsAddAct.action(orderId, inventoryId, mResultChildBean.get(position).getFItemID(), this);
            } else {
                ToastMenuActivity.goActivity(this, type, FGroupID + "",
                        mResultChildBean.get(position).getFItemID() + "",
                        mResultChildBean.get(position).getFName(), mResultChildBean.get(position).getFStockQty(),
                        mResultChildBean.get(position).getFPrice(), position, getMenuData, "0");
            }
        }
    }

    @Override
    protected void requestData() {
        // Both requests are asynchronous and independent, so their responses can arrive in either
        // order.
        getMenuData();
        getClassAttribute();//获取是否分类
    }

    private void getMenuData() {
        StringBuffer url = new StringBuffer();
        url.append(userBean.getHttpUrl() + DataAPI.getMenuData(userBean.getYdhid(), userBean.getResult(), type));
        Log.e("获取菜单是否可编辑", url.toString());
        OkHttpClientManager.getAsyn(url.toString(), new OkHttpClientManager.ResultCallback<GetMenuBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(GetMenuBean bean) {
                if (bean.getResult() != null) {
                    getMenuData = bean.getResult();
                    // A FNew flag of "0" hides the New button, and any other value shows it.
                    if (getMenuData.getFNew().equals("0")) {
                        titleNew.setVisibility(View.GONE);
                    } else {
                        titleNew.setVisibility(View.VISIBLE);
                    }

                }

            }
        });
    }

    /**
     * 判断有无分类 1可分类；其余不可分类；
     */
    private void getClassAttribute() {
        StringBuffer url = new StringBuffer();
        url.append(userBean.getHttpUrl() + DataAPI.getExitClass(userBean.getYdhid(), userBean.getResult(), type));
        Log.e("获取分类属性", url.toString());
        OkHttpClientManager.getAsyn(url.toString(), new OkHttpClientManager.ResultCallback<SuccessBean>() {

            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(SuccessBean response) {
                String result = response.getResult();
                // When the result is "1", no goods are loaded here. The list waits for a group to
                // arrive through RESULTBEAN. Any other result loads all goods with no text and no
                // group, and getGoods turns that empty group into "0".
                if ("1".equals(result)) {
                    titleClass.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(NewGoodsClassificationActivity.this, MulLevelGoodsClassificationActivity.class);
                    intent.putExtra("type", type);
                    startActivity(intent);
                } else {
                    titleClass.setVisibility(View.GONE);
                    getGoods(false, "", "");
                }

            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * RESULTBEAN carries the chosen group. The search text is cleared first so the query is made by
     * group. GET_FIRST_IMG updates the image of every row whose item id matches, comparing the ids as
     * strings.
     */
    public void onEventMainThread(EventBase event) {
        switch (event.getCode()) {
            case EventCode.NewGoodsClassificationActivity.RESULTBEAN:
                ResultBean resultBean = (ResultBean) event.getData();
                mEmptyLayout.setVisibility(View.VISIBLE);
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                // The group is kept in FGroupID, so later refreshes, paging and editor searches
                // stay inside it until another group arrives.
                FGroupID = resultBean.getFItemID();
                editSearch.setText("");
                getGoods(false, editSearch.getText().toString(), FGroupID + "");
                break;
            case EventCode.NewGoodsClassificationActivity.GET_FIRST_IMG:// 根据itemId更新商品图片
                FirstImgBean firstImgBean = (FirstImgBean) event.getData();
                String itemId = firstImgBean.getItemId();
                // Rows are only updated when a list exists. An event that arrives before the first
                // load changes nothing apart from the adapter refresh below.
                if (null != mResultChildBean)
                    for (int i = 0; i < mResultChildBean.size(); i++) {
                        ResultBean childBean = mResultChildBean.get(i);
                        if (itemId.equals(childBean.getFItemID() + "")) {
                            childBean.setFImageUrl(firstImgBean.getImageUrl());
                        }
                    }
                if (null != mAdapter) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The event carries one of two things. A returned row with a real position updates the buy
     * quantity of that adapter row. A scanner result is put into the search field and searched
     * across all groups with group "0".
     */
    public void onEventMainThread(EventBusUtil event) {
        if (event.getResult() != null) {
            ResultBean result = event.getResult();
            int postion = result.getPostion();
            // -1 is the default of intentPostion, so a row carrying it names no row on this screen
            // and is ignored.
            if (postion != -1) {
                String fBuyQty = result.getFBuyQty();
                mAdapter.getData().get(postion).setFBuyQty(fBuyQty);
                mAdapter.notifyDataSetChanged();
            }
        } else if (event.getZxing() != null) {
            editSearch.setText(event.getZxing().getResult());
            editSearch.setSelection(editSearch.getText().toString().length());
            getGoods(false, editSearch.getText().toString(), "0");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static scroll and list cache of the classification screen, so the next visit
        // starts from the top.
        MulLevelGoodsClassificationActivity.cachedList = null; // 退出清除缓存
        MulLevelGoodsClassificationActivity.firstVisiblePosition = 0; // 退出清除缓存
    }

    /**
     * Current group id, 0 until a RESULTBEAN event sets it. It is sent with every refresh, page
     * and editor search.
     */
    private int FGroupID;

    /**
     * A fresh load resets pageno and shows the loading layout. A load-more keeps both. A non-empty
     * goodsName forces the group to "0", so text searches cover all groups. An empty id also
     * becomes "0". For example, getGoods(false, "", "") requests page 0 of group "0".
     */
    public void getGoods(boolean loadMore, String goodsName, String id) {
        if (!loadMore) {
            // NETWORK_LOADING is shown while a request is in progress. The response handler hides it
            // again.
            mEmptyLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            pageno = 0;
        }

        if (!goodsName.equals("")) {
            id = 0 + "";
        }
        if ("".equals(id))
            id = 0 + "";
        StringBuffer url = new StringBuffer();
        // For this transaction type, the organisation id in the request is "0" instead of _orgaid.
        if (_trantype.equals("3309")) {
            url.append(userBean.getHttpUrl() + DataAPI.getGoodsData(userBean.getYdhid(), userBean.getResult(), 0 + "", id + "", goodsName, pageno
                    + "", _trantype));
        } else {
            url.append(userBean.getHttpUrl() + DataAPI.getGoodsData(userBean.getYdhid(), userBean.getResult(), _orgaid, id + "", goodsName, pageno
                    + "", _trantype));

        }
        Log.e("商品==", url.toString());
        // Remembers the filters of the last request. goodsName is later passed to the detail and
        // new-goods screens.
        this.goodsName = goodsName;
        this.id = id;
        OkHttpClientManager.getAsyn(url.toString(), new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                // On a failed request only the pull indicator stops. The loading layout stays, and
                // the rows and pageno do not change.
                pullToRefreshScrollView.onRefreshComplete();
            }

            @Override
            public void onResponse(String json) {
                mEmptyLayout.setVisibility(View.GONE);
                pullToRefreshScrollView.onRefreshComplete();
                ClassificationBean mBean = JsonUtils.fromJson(json, ClassificationBean.class);
                // The footer is removed on every response, so it comes back only when this
                // response again shows the end of the list.
                if (mAdapter.getFooterViewsCount() > 0) {
                    mAdapter.removeFooterView(buttonFooter);
                    mAdapter.notifyDataSetChanged();
                }
                // A null bean falls in here as well and shows NODATA without changing pageno. A
                // non-null bean with a success value other than 1 goes to the toast branch below.
                if (mBean == null || mBean.getSuccess() == 1) {
                    if (mBean != null) {
                        // The page counter goes up on any successful reply, even an empty one. For
                        // example, a fresh load asks for page 0, this sets pageno to 1, and the
                        // next pull-up asks for page 1.
                        pageno++;
                        List<ResultBean> mResultBena = mBean.getResult();
                        if (mResultBena != null && mResultBena.size() != 0) {
                            if (loadMore) {
                                mAdapter.addData(mBean.getResult());
                            } else {
                                mResultChildBean = mBean.getResult();

                                mAdapter.setNewData(mResultChildBean);
                                // The click listener is set again on every fresh load, and it
                                // reaches itemClick with the adapter position.
                                mAdapter.setListener(new GoodsClassificationChildRvAdapter.ClickListener() {

                                    @Override
                                    public void click(int position) {
                                        itemClick(position, false);
                                    }

                                    @Override
                                    public void clickLong(int position) {
                                        itemClick(position, true);
                                    }
                                });

                                // A first page of fewer than 20 rows is taken as the whole list,
                                // so the end footer is shown at once. Later pages add the footer
                                // only when they come back empty.
                                if (mResultChildBean.size() < 20) {
                                    int footerViewsCount = mAdapter.getFooterViewsCount();
                                    if (footerViewsCount == 0) {
                                        buttonFooter.setText("没有更多数据");
                                        mAdapter.addFooterView(buttonFooter);
                                    }
                                }

                            }
                        } else {
                            // An empty page during load-more only marks the end of the list. An
                            // empty fresh load replaces the list with an empty one and shows the
                            // empty layout with NODATA.
                            if (loadMore) {
                                int footerViewsCount = mAdapter.getFooterViewsCount();
                                if (footerViewsCount == 0) {
                                    buttonFooter.setText("没有更多数据");
                                    mAdapter.addFooterView(buttonFooter);
                                }
                            } else {
                                mEmptyLayout.setVisibility(View.VISIBLE);
                                mEmptyLayout.setErrorType(EmptyLayout.NODATA);
                                // An empty list rather than null, so itemClick and the image
                                // update work on a valid list after a search with no results.
                                mResultChildBean = new ArrayList<ResultBean>();
                                mAdapter.setNewData(mResultChildBean);
                                mAdapter.setListener(new GoodsClassificationChildRvAdapter.ClickListener() {

                                    @Override
                                    public void click(int position) {
                                        itemClick(position, false);

                                    }

                                    @Override
                                    public void clickLong(int position) {
                                        itemClick(position, true);
                                    }
                                });
                            }

                        }
                    } else {
                        mEmptyLayout.setVisibility(View.VISIBLE);
                        mEmptyLayout.setErrorType(EmptyLayout.NODATA);
                    }

                } else {
                    // Reached only with a non-null bean whose success is not 1. The server message
                    // is shown and the current rows stay.
                    ToastUtil.showToast(NewGoodsClassificationActivity.this, mBean.getMessage());
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goods_classification_scan:
                Intent intent = new Intent();
                intent.setClass(this, MipcaActivityCapture.class);
                // With CLEAR_TOP, an existing capture screen in the task is brought forward, and
                // any screens above it are closed instead of a second one being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bundle = new Bundle();
                bundle.putString("where", "1");//传递查找条件
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.iv_goods_classification_search:
                // An empty search text only shows a toast and sends no request, so the list is
                // left as it is.
                if (editSearch.getText().toString().equals("")) {
                    ToastUtil.showToast(NewGoodsClassificationActivity.this, getResources().getString(R.string.toast_search_content_no_empty));
                } else {
                    KeyboardUtil.hideKeyboard(this);
                    mEmptyLayout.setVisibility(View.VISIBLE);
                    mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    pageno = 0;
                    getGoods(false, editSearch.getText().toString(), "0");
                }
                break;
            case R.id.iv_top_more:
                Intent classIntent = new Intent(this, MulLevelGoodsClassificationActivity.class);
                classIntent.putExtra("type", type);
                startActivity(classIntent);
                break;
            case R.id.tv_top_more:
                AddCustomerListActivity.goActivity(this, type, 0 + "", FGroupID + "", "0", "1", goodsName, 0, getMenuData.getFEdit(), getMenuData.getFNew(), "0");
                AppManager.getAppManager().finishActivity();
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press first moves focus to the search field, so keys from a hardware scanner are
        // typed into it.
        if (!editSearch.hasFocus()) {
            editSearch.setFocusable(true);
            editSearch.requestFocus();
        }
        // A key with code 120 clears the search text before normal key handling continues.
        if (120 == event.getKeyCode()) {
            editSearch.setText("");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
        }
        // 软键盘关闭时重置选中项
        if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            if (recyclerview.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !recyclerview.isComputingLayout()) {
                mAdapter.setIndex(-1);
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
