/*
 * Shows the records of one data kind, chosen by the "type" extra, as a group tree in a
 * pinned-header expandable list beside a paged pull-to-refresh list of the records in the selected
 * group. On start, some types fetch menu permissions first and the group tree is requested once
 * that request answers or fails; the other types request the tree at once. The first group's first
 * child, or the group itself, becomes FGroupID, and its records are then loaded page by page
 * through getGoods. Group and child clicks update the open flags on the group beans, clear the
 * search text and reload records for the new FGroupID. Tapping a record returns its id as an
 * activity result, posts it as a sticky EventBus event, or opens ToastMenuActivity, depending on
 * the launch extras. EventBusUtil events received back remove or edit rows in the record list.
 */
package com.belralia.oms.ui.data;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.ClassificationAdapter;
import com.belralia.oms.adapter.ClassificationChildAdapter;
import com.belralia.oms.api.DataAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.base.XiubaApplication;
import com.belralia.oms.bean.ClassificationBean;
import com.belralia.oms.bean.FChildBean;
import com.belralia.oms.bean.GetMenuBean;
import com.belralia.oms.bean.ResultBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.StringUtil;
import com.belralia.oms.utils.yzfutils.dialog.DialogUtil;
import com.belralia.oms.utils.yzfutils.dialog.NormalDialogListener;
import com.belralia.oms.view.PinnedHeaderExpandableListView;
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
 * 资料管理二级分类Activity
 */
@SuppressLint({"NewApi", "ResourceAsColor"})
public class CustomerClassificationActivity extends BaseActivity implements
        ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener,
        PinnedHeaderExpandableListView.OnHeaderUpdateListener, PinnedHeaderExpandableListView.MyOnGroupClick,
        View.OnClickListener {
    // Group tree; it stays hidden until getClassificationNetData receives a non-empty group list.
    private PinnedHeaderExpandableListView mPinnedHeaderExpandableListView;
    // Record list; the click handlers subtract one from the row position before indexing
    // mResultChildBean.
    private PullToRefreshListView mPullToRefreshListView;
    // Overlay that shows loading while getGoods is in flight and shows no-data when a first page
    // comes back empty.
    private EmptyLayout mEmptyLayout;
    private ClassificationAdapter mClassificationAdapter;
    private ClassificationChildAdapter mClassificationChildAdapter;
    // Group tree from the server; it is null until getClassificationNetData answers, and the group
    // and child click handlers index it directly.
    private List<ResultBean> mResultBeans = null;
    // Records behind the list adapter; a first page replaces the list and a load-more page is
    // appended to it. It starts empty so the click guard and the event handler have a list before
    // any response.
    private List<ResultBean> mResultChildBean = null;
    // Id of the group last expanded; it is set to the first group on load and to the clicked group
    // on each expand.
    private int oPenId;
    // Footer that reads "no more data"; it is added when a load-more page is empty and removed
    // when a later page has rows.
    private TextView buttonFooter;
    private TextView tvMore, tvSearch, tvAdd;
    private EditText editSearch;
    // Next page to request. A non-loadMore call resets it to 0 and each successful response adds
    // one. For example, the first load sends 0 and leaves 1, and a pull-up then sends 1 and leaves
    // 2.
    private int pageno = 0;
    // Launch extra that selects the data kind; it decides the title, whether permissions are
    // fetched first, and which types open ToastMenuActivity.
    private String type;
    // Last search text and group id sent by getGoods; goodsName is passed on when the add screen
    // is opened.
    private String goodsName, id;
    // FGroupID is the selected group id used by refresh, paging and the record menu. intentPostion
    // comes from the "postion" extra; Bundle.getInt gives 0 when the key is missing, so a caller
    // must pass -1 explicitly to get the browse and result branches.
    private int FGroupID, intentPostion = -1;
    private boolean isFromInventory; // 是否从扎帐界面跳转过来
    // Permission flags from the server; the default empty object is what gets passed on when no
    // permissions were fetched or the request failed.
    private GetMenuBean.GetMenuData getMenuData = new GetMenuBean.GetMenuData();
    private UserBean userBean;
    // Scratch reference that setChildIsOpen points at each group's child list in turn.
    private List<FChildBean> child = new ArrayList<FChildBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_classification);
        // getExtras() must be non-null and "type" must be present, since type is later compared
        // with equals in many places.
        type = this.getIntent().getExtras().getString("type");
        isFromInventory = this.getIntent().getExtras().getBoolean("isFromInventory", false);
        intentPostion = this.getIntent().getExtras().getInt("postion");
        //如果是多级分类目
        if (StringUtil.isClassifityMulLevel(XiubaApplication.getInstance())) {
            // With the multi-level setting on, the same type and position are forwarded to
            // NewCustomerClassificationActivity. finish() does not return from onCreate, so
            // initTopView and initView below still run in this call.
            Intent intent = new Intent(this,
                    NewCustomerClassificationActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("postion", intentPostion);
            startActivity(intent);
            this.finish();
        }
        initTopView();
        initView();
    }

    /**
     * 初始化顶部
     */
    private void initTopView() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        // Picks the title text by type; any type not listed here gets no title set by this method.
        if (type.equals("1")) {
            TopUtil.setCenterText(this,
                    getResources().getString(
                            R.string.data_customer_classification_title));
        } else if (type.equals("2")) {
            TopUtil.setCenterText(this,
                    getResources().getString(R.string.data_ydhid_classification_title));
        } else if (type.equals("4")) {
            TopUtil.setCenterText(this,
                    getResources().getString(R.string.data_ydhid_goods_title));
        } else if (type.equals("5")) {
            TopUtil.setCenterText(this, "仓库档案");
        } else if (type.equals("14")) {
            TopUtil.setCenterText(this,
                    getResources().getString(R.string.data_ydhid_depart_title));
        } else if (type.equals("6")) {
            TopUtil.setCenterText(this,
                    getResources().getString(R.string.data_ydhid_price_title));
        } else if (type.equals("10")) {
            TopUtil.setCenterText(this,
                    getResources().getString(
                            R.string.data_colleague_classification_title));
        } else if (type.equals("9")) {
            TopUtil.setCenterText(this,
                    getResources().getString(
                            R.string.data_send_money_classification_title));
        } else if (type.equals("16")) {
            TopUtil.setCenterText(this,
                    getResources().getString(
                            R.string.data_brogerage_classification_title));
        } else if (type.equals("11")) {
            TopUtil.setCenterText(this,
                    getResources().getString(
                            R.string.data_xianjin_classification_title));
        } else if (type.equals("18")) {
            TopUtil.setCenterText(this, getResources().getString(
                    R.string.data_ydhid_archives_title));
        }
    }

    /**
     * 初始化参数
     */
    private void initView() {
        // Registered here and unregistered in onDestroy; while registered, onEventMainThread
        // receives EventBusUtil events.
        EventBus.getDefault().register(this);
        // The login data supplies the host url and the two identifiers sent with every request
        // below, so it must be present before any request starts.
        userBean = DataStorage.getLoginData(this);

        mPinnedHeaderExpandableListView = (PinnedHeaderExpandableListView) findViewById(R.id.phelv_classification_list);
        mPinnedHeaderExpandableListView.setOnHeaderUpdateListener(this);
        mPinnedHeaderExpandableListView.setOnChildClickListener(this);
        mPinnedHeaderExpandableListView.setOnGroupClickListener(this);
        mPinnedHeaderExpandableListView.setOnImplGroup(this);
        // The tree is hidden so that a missing or empty group list leaves only the record list
        // visible.
        mPinnedHeaderExpandableListView.setVisibility(View.GONE);

        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.lv_classification_goods_list);
        mResultChildBean = new ArrayList<ResultBean>();
        PrtUtils.setPullToRefreshListView(mPullToRefreshListView, true, true);

        editSearch = (EditText) findViewById(R.id.edit_classification_text);

        // The refresh listener is attached before any request, so a pull works as soon as the
        // first page arrives.
        setRefresh();
        // For these types the menu permissions are fetched first, and the group list is only
        // requested once that request answers or fails.
        if (type.equals("1") || type.equals("2") || type.equals("4") || type.equals("5") || type.equals("10") || type.equals("18")) {
            getMenuData();
        } else {
            getClassificationNetData();
            // Types outside the list above never fetch permissions, so getMenuData keeps its
            // default object and the top bar keeps the visibility that initTopView set.
            TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        }

        tvMore = (TextView) findViewById(R.id.tv_top_more);
        tvMore.setOnClickListener(this);
        tvSearch = (TextView) findViewById(R.id.tv_classification_search);
        tvAdd = (TextView) findViewById(R.id.tv_classification_add);
        tvSearch.setOnClickListener(this);
        tvAdd.setOnClickListener(this);

        mEmptyLayout = (EmptyLayout) findViewById(R.id.el_classification_goods_loading);
        // The loading overlay is shown at once; the getGoods callbacks hide it.
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        // The footer view is created once and reused; getGoods only adds it to or removes it from
        // the list.
        buttonFooter = new TextView(this);
        buttonFooter.setTextColor(getResources().getColor(R.color.grey));
        buttonFooter.setGravity(Gravity.CENTER);// 内容居中
        mPullToRefreshListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Ignores taps past the last record. For example, with 10 records a tap at
                // position 11 gives index 10, which is not below 10, so the tap does nothing.
                if (position - 1 >= mResultChildBean.size()) return;
                // Three modes are checked in order: returning a stock id, picking a record for the
                // caller's position, then browsing.
                if (isFromInventory) { // 如果是扎帐
                    DialogUtil.normalDialog(CustomerClassificationActivity.this, "", "是否确认扎帐", new NormalDialogListener() {
                        @Override
                        public void ok() {
                            Intent intent = new Intent();
                            // The chosen row's FItemID goes back to the caller as "stockId" with
                            // RESULT_OK, and only after the dialog is confirmed.
                            intent.putExtra("stockId", mResultChildBean.get(position - 1).getFItemID());
                            setResult(RESULT_OK, intent);
                            finish(); // 确认且关闭此页面
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else if (intentPostion != -1) {
                    // The caller's position is stamped on the record before it is posted sticky,
                    // so a subscriber that registers later still receives it. The current activity
                    // is then closed through AppManager.
                    mResultChildBean.get(position - 1).setPostion(intentPostion);
                    //发送一个事件
                    EventBus.getDefault().postSticky(new EventBusUtil(mResultChildBean.get(position - 1)));
                    AppManager.getAppManager().finishActivity();
                } else {
                    // In browse mode only these types open the record menu, with the group, the
                    // row's data, its index and the permission flags. Other types, such as "5" or
                    // "14", do nothing on tap.
                    if (type.equals("1") || type.equals("2") || type.equals("4") || type.equals("10") || type.equals("18")) {
                        ToastMenuActivity.goActivity(CustomerClassificationActivity.this,
                                type, "" + FGroupID, "" + mResultChildBean.get(position - 1).getFItemID(),
                                mResultChildBean.get(position - 1).getFName(),
                                mResultChildBean.get(position - 1).getFStockQty(),
                                mResultChildBean.get(position - 1).getFPrice(),
                                position - 1, getMenuData, mResultChildBean.get(position - 1).getFHasGps());
                    }
                }
            }
        });
        //添加长按监听
        mPullToRefreshListView.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                //长按
                if (intentPostion != -1) {
                    // A long press acts only when intentPostion is not -1, opening the same menu
                    // as a browse tap; type "18" is not in this list.
                    if (type.equals("1") || type.equals("2") || type.equals("4") || type.equals("10")) {
                        ToastMenuActivity.goActivity(CustomerClassificationActivity.this,
                                type, "" + FGroupID, "" + mResultChildBean.get(position - 1).getFItemID(),
                                mResultChildBean.get(position - 1).getFName(),
                                mResultChildBean.get(position - 1).getFStockQty(),
                                mResultChildBean.get(position - 1).getFPrice(),
                                position - 1, getMenuData, mResultChildBean.get(position - 1).getFHasGps());
                    }
                } 
                // Returning true consumes the long press, so no normal click is fired after it.
                return true;
            }
        });
    }

    // A pull-down reloads page 0 and a pull-up requests the current pageno, both with the current
    // search text and FGroupID. getGoods replaces the group id with "0" whenever the search text
    // is non-empty.
    private void setRefresh() {
        mPullToRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        getGoods(false, editSearch.getText().toString(),
                                FGroupID + "");
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        getGoods(true, editSearch.getText().toString(),
                                FGroupID + "");
                    }
                });
    }


    /**
     * 获取模块数据权限
     */
    private void getMenuData() {
        // Asks the server for this type's permission flags.
        String url = userBean.getHttpUrl()
                + DataAPI.getMenuData(userBean.getYdhid(), userBean.getResult(), type);
        Log.e("获取菜单是否可编辑", url);
        OkHttpClientManager.getAsyn(url,
                new OkHttpClientManager.ResultCallback<GetMenuBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        e.printStackTrace();
                        // A failed permission request still loads the group tree, so the screen
                        // does not stay on the loading overlay.
                        getClassificationNetData();
                    }

                    @Override
                    public void onResponse(GetMenuBean bean) {
                        // The group request starts before the permission result is read, so the
                        // two requests run side by side.
                        getClassificationNetData();
                        if (bean.getResult() != null) {
                            getMenuData = bean.getResult();
                            if (bean.getResult() != null) {
                                getMenuData = bean.getResult();
                                // When FNew is "1", the top bar also shows the right-hand add
                                // text; a tap on tv_top_more opens the add screen with these
                                // flags.
                                if (getMenuData.getFNew().equals("1")) {
                                    TopUtil.setViewVisiable(CustomerClassificationActivity.this, 1, 0, 0, 1, 0, 1);
                                    TopUtil.setRightText(CustomerClassificationActivity.this, getResources().getString(R.string.data_customer_classification_add));
                                } else {
                                    TopUtil.setViewVisiable(CustomerClassificationActivity.this, 1, 0, 0, 1, 0, 0);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 获取分类数据
     */
    private void getClassificationNetData() {
        // Requests the group tree for this type.
        String url = userBean.getHttpUrl()
                + DataAPI.getGroup(userBean.getYdhid(), userBean.getResult(), type);
        Log.e("左边列表", url);
        OkHttpClientManager.getAsyn(url,
                new OkHttpClientManager.ResultCallback<ClassificationBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        e.printStackTrace();
                        // On failure, records are loaded with group id "0", the same id getGoods
                        // sends for a search across all groups.
                        getGoods(false, "", "0");
                    }

                    @Override
                    public void onResponse(ClassificationBean bean) {
                        Log.e("分类", bean.toString());
                        mResultBeans = new ArrayList<ResultBean>();
                        mResultBeans = bean.getResult();
                        if (mResultBeans != null) {
                            if (mResultBeans.size() != 0) {
                                mPinnedHeaderExpandableListView
                                        .setVisibility(View.VISIBLE);
                                mClassificationAdapter = new ClassificationAdapter(
                                        CustomerClassificationActivity.this,
                                        mResultBeans,
                                        mPinnedHeaderExpandableListView);
                                // Chooses the first selection. oPenId takes the first group's id,
                                // and FGroupID takes its first child's id. If that child list is
                                // null or empty, the exception path uses the group's own id
                                // instead; oPenId is already set by then. For example, a first
                                // group with id 3 and first child with id 7 gives FGroupID 7, and
                                // the same group with no children gives 3.
                                try {
                                    oPenId = mResultBeans.get(0).getFGroupID();
                                    FGroupID = mResultBeans.get(0).getFChild()
                                            .get(0).getFGroupID();
                                } catch (Exception e) {
                                    FGroupID = mResultBeans.get(0).getFGroupID();
                                }
                                // 第一次加载完成
                                getGoods(false, "", FGroupID + "");
                                mPinnedHeaderExpandableListView
                                        .setAdapter(mClassificationAdapter);
                                // Marks the first group as selected and open and its first child
                                // as selected, then expands it. When the first group has no
                                // children, setChildIsOpen throws after the group flags are set,
                                // so the group is not expanded and the exception is dropped.
                                try {
                                    setIsOpen(0);
                                    mResultBeans.get(0).setOpenNow(true);
                                    setChildIsOpen(0, 0);
                                    mPinnedHeaderExpandableListView
                                            .expandGroup(0);
                                } catch (Exception e) {

                                }
                            } else {
                                // An empty list or a missing group list hides the tree and loads
                                // records with group id "0".
                                mPinnedHeaderExpandableListView
                                        .setVisibility(View.GONE);
                                getGoods(false, "", "0");
                            }
                        } else {
                            mPinnedHeaderExpandableListView
                                    .setVisibility(View.GONE);
                            getGoods(false, "", "0");
                        }
                    }
                });
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        // Any group click clears the search box, so the reload below is never a search.
        editSearch.setText("");

        // mResultBeans must be non-null here; the tree is only visible after a non-empty group
        // list was received.
        int size = mResultBeans.size();
        // Collapses every other expanded group that has children and clears its open-now flag, so
        // at most one group with children stays expanded.
        for (int i = 0; i < size; i++) {
            if (mResultBeans.get(i).getFChild() != null
                    && mResultBeans.get(i).getFChild().size() > 0) {
                if (i != groupPosition
                        && mPinnedHeaderExpandableListView.isGroupExpanded(i)) {
                    mPinnedHeaderExpandableListView.collapseGroup(i);// 关闭展开的列表
                    mResultBeans.get(i).setOpenNow(false);
                }
            }
        }
        if (mResultBeans.get(groupPosition).getFChild() != null) {
            if (mResultBeans.get(groupPosition).getFChild().size() > 0) {
                if (groupPosition == groupPosition) {
                    if (mPinnedHeaderExpandableListView
                            .isGroupExpanded(groupPosition)) {
                        // Collapsing clears the open flag of every child of this group.
                        mResultBeans.get(groupPosition).setOpenNow(false);
                        int gSize = mResultBeans.get(groupPosition).getFChild()
                                .size();
                        List<FChildBean> SonChild = new ArrayList<FChildBean>();
                        for (int j = 0; j < gSize; j++) {
                            mResultBeans.get(groupPosition).getFChild().get(j)
                                    .setOpen(false);
                        }

                        // FGroupID is not changed on collapse, so page 0 of the previously
                        // selected group is reloaded.
                        getGoods(false, "", FGroupID + "");
                        mPinnedHeaderExpandableListView
                                .collapseGroup(groupPosition);
                        // 关闭展开的列表
                    } else {
                        // On expand, the group's own id becomes both oPenId and FGroupID, and page
                        // 0 of its records loads. For example, expanding group 12 shows records of
                        // group 12, not of its first child.
                        mResultBeans.get(groupPosition).setOpenNow(true);
                        if (oPenId == mResultBeans.get(groupPosition)
                                .getFGroupID()) {
                            oPenId = mResultBeans.get(groupPosition)
                                    .getFGroupID();
                            FGroupID = mResultBeans.get(groupPosition)
                                    .getFGroupID();
                            getGoods(false, "", FGroupID + "");
                        } else {
                            oPenId = mResultBeans.get(groupPosition)
                                    .getFGroupID();
                            FGroupID = mResultBeans.get(groupPosition)
                                    .getFGroupID();
                            getGoods(false, "", FGroupID + "");
                        }
                        mPinnedHeaderExpandableListView.expandGroup(groupPosition);
                        // 展开列表
                    }
                }
            } else {
                // A group with an empty or null child list is selected directly, and its records
                // load.
                FGroupID = mResultBeans.get(groupPosition).getFGroupID();
                getGoods(false, "", FGroupID + "");
            }
        } else {
            FGroupID = mResultBeans.get(groupPosition).getFGroupID();
            getGoods(false, "", FGroupID + "");
        }
        // setIsOpen throws if groupPosition is out of range; the exception is dropped so the
        // adapter refresh below still runs.
        try {
            setIsOpen(groupPosition);
        } catch (Exception e) {

        }
        // The adapter exists here because it is created together with the visible tree in
        // getClassificationNetData.
        mClassificationAdapter.notifyDataSetChanged();
        // Returning true tells ExpandableListView that the click is handled; expanding and
        // collapsing are done by the code above.
        return true;
    }

    // Clears the open flag on every group, then sets it on one group, so only groupPosition stays
    // flagged. An out-of-range position throws after all flags are cleared.
    private void setIsOpen(int groupPosition) {
        int size = mResultBeans.size();
        for (int i = 0; i < size; i++) {
            mResultBeans.get(i).setOpen(false);
        }
        mResultBeans.get(groupPosition).setOpen(true);
    }

    // Clears the open flag on the children of every group, then sets it on one child and refreshes
    // the adapter. A group whose child list is null leaves the shared field child pointing at the
    // previous list, which is just cleared again. The target group must have a child at
    // childPosition, or get throws.
    private void setChildIsOpen(int groupPosition, int childPosition) {
        int size = mResultBeans.size();
        for (int i = 0; i < size; i++) {
            if (mResultBeans.get(i).getFChild() != null) {
                child = mResultBeans.get(i).getFChild();
            }
            for (int j = 0; j < child.size(); j++) {
                child.get(j).setOpen(false);
            }
        }
        mResultBeans.get(groupPosition).getFChild().get(childPosition)
                .setOpen(true);
        mClassificationAdapter.notifyDataSetChanged();

    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        // A child click clears the search, shows loading, marks the child as selected and makes
        // its id FGroupID.
        editSearch.setText("");
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        setChildIsOpen(groupPosition, childPosition);
        mClassificationAdapter.notifyDataSetChanged();
        //左边点击时，右边fGroupID处理
        FGroupID = mResultBeans.get(groupPosition).getFChild()
                .get(childPosition).getFGroupID();
        // pageno is reset here and again inside getGoods, because loadMore is false.
        pageno = 0;
        getGoods(false, "", FGroupID + "");
        return true;
    }

    // No pinned header view is supplied, and the two header callbacks below are left empty.
    @Override
    public View getPinnedHeader() {
        return null;
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
    }

    @Override
    public void fristGroup(int groupPosition) {
    }

    /**
     * 获取资料列表
     * @param loadMore 是否加载更多
     * @param goodsName 搜索内容
     * @param id 分组Id
     */
    public void getGoods(boolean loadMore, String goodsName, String id) {
        // Only a fresh load resets the page and shows the loading overlay; a load-more keeps the
        // current pageno and rows.
        if (!loadMore) {
            pageno = 0;
            mEmptyLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
		/* 搜索全部 */
        if (!goodsName.equals("")) {
            // For example, searching "abc" while group 7 is selected sends id "0" and stores "0"
            // in the id field.
            id = "0";
        }

        // The request sends pageno as the page number, so a load-more asks for the page after the
        // last successful one.
        String url = userBean.getHttpUrl()
                + DataAPI.getGoods(userBean.getYdhid(), userBean.getResult(), type, id, goodsName, pageno + "");
        Log.e("资料列表==", url);
        // These fields remember the last query; goodsName is passed to the add screen from
        // onClick.
        this.goodsName = goodsName;
        this.id = id;
        OkHttpClientManager.getAsyn(url.toString(),
                new OkHttpClientManager.ResultCallback<String>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        e.printStackTrace();
                        // On failure, the overlay is hidden and the refresh animation ends, and
                        // the rows already shown stay as they are.
                        mEmptyLayout.setVisibility(View.GONE);
                        mPullToRefreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(String json) {
                        mEmptyLayout.setVisibility(View.GONE);
                        mPullToRefreshListView.onRefreshComplete();
                        ClassificationBean mBean = new ClassificationBean();
                        mBean = JsonUtils.fromJson(json, ClassificationBean.class);
                        List<ResultBean> mResultBena = new ArrayList<ResultBean>();
                        mResultBena = mBean.getResult();
                        // Only a response with success 1 changes the rows or pageno; any other
                        // response leaves the list unchanged, with the overlay already hidden.
                        if (mBean.getSuccess() == 1) {
                            // pageno advances even when the page is empty.
                            pageno = pageno + 1;
                            if (mResultBena != null && mResultBena.size() != 0) {
                                // A non-empty page turns pulling on in both directions and removes
                                // the footer. Removal is attempted even when the footer was never
                                // added, so it is wrapped in a try.
                                try {
                                    mPullToRefreshListView.setMode(PullToRefreshBase.PtrMode.BOTH);
                                    ListView myView = mPullToRefreshListView
                                            .getRefreshableView();
                                    myView.removeFooterView(buttonFooter);
                                } catch (Exception e) {
                                }
                                if (!loadMore) {// 初次或者刷新 不是加载的更多
                                    // A first page replaces the list with the response's own list
                                    // and attaches a new adapter; later load-more pages are
                                    // appended to this list.
                                    mResultChildBean = mBean.getResult();
                                    mClassificationChildAdapter = new ClassificationChildAdapter(
                                            CustomerClassificationActivity.this,
                                            mResultChildBean, type);
                                    mPullToRefreshListView.setAdapter(mClassificationChildAdapter);
                                    mClassificationChildAdapter.notifyDataSetChanged();
                                } else { // 加载更多
                                    mResultChildBean.addAll(mBean.getResult());
                                    mClassificationChildAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // An empty load-more page is treated as the last page: pull-up is
                                // switched off and the "no more data" footer is added.
                                if (loadMore) { // 不是第一次进来而且当前页没数据
                                    // 当前页即是最后一页
                                    mPullToRefreshListView
                                            .setMode(PullToRefreshBase.PtrMode.PULL_DOWN_TO_REFRESH);
                                    ListView myView = mPullToRefreshListView
                                            .getRefreshableView();
                                    buttonFooter.setText(getResources()
                                            .getString(
                                                    R.string.toast_no_more_data));
                                    myView.addFooterView(buttonFooter);
                                } else { // 第一次进来就没有数据
                                    // An empty first page shows the no-data overlay and attaches
                                    // an adapter over an empty list, so earlier rows disappear.
                                    mEmptyLayout.setVisibility(View.VISIBLE);
                                    mEmptyLayout.setErrorType(EmptyLayout.NODATA);
                                    mResultChildBean = new ArrayList<>();
                                    mClassificationChildAdapter = new ClassificationChildAdapter(
                                            CustomerClassificationActivity.this,
                                            mResultChildBean, type);
                                    mPullToRefreshListView.setAdapter(mClassificationChildAdapter);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the register call in initView.
        super.onDestroy();
        //解绑事件
        EventBus.getDefault().unregister(this);
    }

    //刷新界面事件
    public void onEventMainThread(EventBusUtil event) {
        // Any position other than -4 is taken as a row index to remove. For example, position 3
        // removes the fourth record, and the event's position is then set to -1. -4 is the same
        // value that onClick passes to AddCustomerListActivity.
        if (event.getPosition() != -4) {
            mResultChildBean.remove(event.getPosition());
            event.setPosition(-1);
            mClassificationChildAdapter.notifyDataSetChanged();
        } else if (event.getClassficationChange() != null) {
            // With position -4, a classification change overwrites the name and phone of the row
            // at its position.
            mResultChildBean.get(event.getClassficationChange().getPosition()).setFName(event.getClassficationChange().getName());
            mResultChildBean.get(event.getClassficationChange().getPosition()).setFPhone(event.getClassficationChange().getPhone());
        } else if (event.getCustomerImageBean() != null) {
            // Otherwise, a customer image event sets the row's image url, and the list is redrawn.
            mResultChildBean.get(event.getCustomerImageBean().getPosition()).setFImageUrl(event.getCustomerImageBean().getImageUrl());
            mClassificationChildAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_classification_search: // 搜索
                // An empty search box only shows a toast; no request is made.
                if (editSearch.getText().toString().equals("")) {
                    ToastUtil.showToast(
                            CustomerClassificationActivity.this,
                            getResources()
                                    .getString(
                                            R.string.toast_search_content_no_empty));
                } else {
                    KeyboardUtil
                            .hideKeyboard(CustomerClassificationActivity.this);
                    // A search hides the keyboard and loads page 0 across all groups.
                    getGoods(false, editSearch.getText().toString(), 0 + "");
                }
                break;
            case R.id.tv_top_more: /// 点击添加
                // Opens the add screen with the type, the current FGroupID, the last search text,
                // -4 and the edit and new permission flags. Those flags come from the default
                // object when no permissions were fetched.
                AddCustomerListActivity.goActivity(CustomerClassificationActivity.this, type, "0", "" + FGroupID, "0", "1", goodsName, -4, getMenuData.getFEdit(), getMenuData.getFNew(), "0");
                break;
        }
    }

}
