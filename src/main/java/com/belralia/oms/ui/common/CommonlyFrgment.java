/*
 * Builds a dashboard screen from several independent asynchronous requests. Permission flags show
 * or hide the sales and customer panels, a function list fills a draggable menu grid, and two
 * sales requests fill a table and a three-year trend chart, alongside a customer analysis table.
 * Each of the three data panels has its own department id that goes into its request. Picking a
 * department in FilesAct comes back through onActivityResult, changes one id and reloads only that
 * panel, while pull-down resets all three ids to 0 and reloads everything. Typing in the search
 * box is debounced before SearchPop queries and lists grouped results, and AddPop edits which
 * functions the grid holds and reloads it on confirm.
 */
package com.belralia.oms.ui.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.landero.classify.ClassifyView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.belralia.oms.R;
import com.belralia.oms.api.DataAPI;
import com.belralia.oms.base.XiubaApplication;
import com.belralia.oms.bean.CommonlyBean;
import com.belralia.oms.bean.CommonlyMapBean;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.ui.szx.module.main.MainFra;
import com.belralia.oms.ui.szx.module.main.adapter.MainAdapter;
import com.belralia.oms.ui.szx.module.main.search.ScanAct;
import com.belralia.oms.ui.szx.module.main.search.SearchCustomerAct;
import com.belralia.oms.ui.szx.module.main.search.SearchGoodsAct;
import com.belralia.oms.ui.szx.module.main.vo.ItemVo;
import com.belralia.oms.ui.szx.module.main.vo.MainPageDataVo;
import com.belralia.oms.ui.szx.module.report.ReportAct;
import com.belralia.oms.ui.szx.module.report.ReportCustomerLostAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.ScreenUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.vo.MainPageVo;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.yzfutils.ScreenUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.DeviceUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;
import com.belralia.oms.ui.szx.Constant;

public class CommonlyFrgment extends Fragment implements View.OnClickListener {
    Unbinder unbinder;
    /**
     * Department label of the customer analysis panel; onClick passes its text to
     * ReportCustomerLostAct only when depIdCustomer is above 0.
     */
    @BindView(R.id.tv_dep_customer)
    TextView tvDepCustomer;
    /**
     * Department label of the sales table; pull-down puts the all-departments text back and
     * onActivityResult sets the chosen name.
     */
    @BindView(R.id.tv_dep_sell)
    TextView tvDepSell;
    /**
     * Department label of the trend chart, reset and updated the same way as the sales table
     * label.
     */
    @BindView(R.id.tv_dep_sell_chart)
    TextView tvDepSellChart;
    private View view;
    /**
     * Every response and error callback in getNetData and getNetListData calls onRefreshComplete
     * on it, and search uses its height to size SearchPop, so it must be assigned before either
     * runs.
     */
    private PullToRefreshScrollView mPullToRefreshScrollView;//刷新控件
    private ImageView ivLogo;
    private ImageView ivScan;
    private ImageView inSearch, iv_scan;
    private TextView tvTitle;
    private TableLayout tlXskb;
    private TableLayout tlKhfx;
    private LinearLayout llKhfxAll;
    private TextView tvKhfx;
    private LineChartView lineChart;

    private LinearLayout llHz, llLc, llXskb, llXsqs, llKhfx, llCygn;
    private TextView tv_orga_1, tv_orga_2, tv_orga_days_1, tv_orga_days_2;
    /**
     * Department filters, with 0 as the no-filter value that pull-down restores: depIdSell goes
     * into getSalePanelTotalUrl, depIdSellChart into getSalePanelTrendUrl and depIdCustomer into
     * Api.getorgatotalV2.
     */
    private int depIdSell;
    private int depIdSellChart;
    private int depIdCustomer;
    /**
     * Bottom axis labels, appended by getAxisXLables and passed to the chart's x axis in
     * initLineChart.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<>();
    /**
     * Thirteen labels: month numbers 1 to 12, then an empty string that gives x position 12 a
     * blank label.
     */
    String[] date = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", ""};
    /**
     * Legend rows for the current year, last year and the year before; initLineChart hides all
     * three and then shows each only when its series has points.
     */
    private RelativeLayout rlJn;
    private RelativeLayout rlQn;
    private RelativeLayout rlQqn;
    private ClassifyView classifyView;
    /**
     * Menu grid as rows: a top-level item with children becomes a row of its children, one without
     * becomes a row holding only itself; the adapter callbacks in initMenu index into this same
     * list.
     */
    private List<List<ItemVo>> menuList;
    private LinearLayout ll_menu;
    /**
     * Built on the first tap of the addcommon item and reused for every later tap.
     */
    private AddPop addPop;
    private FrameLayout fl_search;
    private XEditText et_search;
    /**
     * Debounce state for search: each text change removes the pending runnable and posts a new
     * one, so search runs only after Constant.SEARCH_DELAY ms without further typing.
     */
    private final Handler searchHandler = new Handler();
    private Runnable searchRunnable;
    /**
     * Created on the first call to search and kept for the life of the fragment.
     */
    private SearchPop searchPop;
    private final int WC = ViewGroup.LayoutParams.WRAP_CONTENT;
    private final int FP = ViewGroup.LayoutParams.MATCH_PARENT;

    public CommonlyFrgment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind has to run before initView, because initView underlines the three
        // @BindView labels and pull-down later sets their text.
        view = inflater.inflate(R.layout.frg_commonly, null);
        unbinder = ButterKnife.bind(this, view);


        initView(view);
        return view;
    }

    /**
     * Looks up views, wires click listeners and starts the first load of every panel; setRefresh
     * comes before the requests because it assigns mPullToRefreshScrollView, which all their
     * callbacks use.
     */
    private void initView(View view) {
        classifyView = (ClassifyView) view.findViewById(R.id.classify_view);
        iv_scan = (ImageView) view.findViewById(R.id.iv_scan);
        ivLogo = (ImageView) view.findViewById(R.id.iv_commonly_logo);
        ivScan = (ImageView) view.findViewById(R.id.iv_commonly_scan);
        inSearch = (ImageView) view.findViewById(R.id.iv_commonly_sesrch);
        tvTitle = (TextView) view.findViewById(R.id.tv_commonly_title);
        tlXskb = (TableLayout) view.findViewById(R.id.tl_commonly_xskb);
        tlKhfx = (TableLayout) view.findViewById(R.id.tl_commonly_khfx);
        llKhfxAll = (LinearLayout) view.findViewById(R.id.ll_commonly_khfx_all);
        tvKhfx = (TextView) view.findViewById(R.id.tv_commonly_khfx_all);
        tv_orga_days_1 = (TextView) view.findViewById(R.id.tv_orga_days_1);
        tv_orga_days_2 = (TextView) view.findViewById(R.id.tv_orga_days_2);
        tv_orga_1 = (TextView) view.findViewById(R.id.tv_orga_1);
        tv_orga_2 = (TextView) view.findViewById(R.id.tv_orga_2);
        lineChart = (LineChartView) view.findViewById(R.id.line_chart);
        llLc = (LinearLayout) view.findViewById(R.id.ll_lcv_khfx);
        llCygn = (LinearLayout) view.findViewById(R.id.ll_commonly_cygn);
        llXskb = (LinearLayout) view.findViewById(R.id.ll_commonly_xskb);
        llXsqs = (LinearLayout) view.findViewById(R.id.ll_commonly_xsqs);
        llKhfx = (LinearLayout) view.findViewById(R.id.ll_commonly_khfx);
        ll_menu = (LinearLayout) view.findViewById(R.id.ll_menu);

        fl_search = view.findViewById(R.id.fl_search);
        et_search = view.findViewById(R.id.et_search);
        llHz = (LinearLayout) view.findViewById(R.id.ll_commonly_qs);
        rlJn = (RelativeLayout) view.findViewById(R.id.rl_jn);
        rlQn = (RelativeLayout) view.findViewById(R.id.rl_qn);
        rlQqn = (RelativeLayout) view.findViewById(R.id.rl_qqn);

        iv_scan.setOnClickListener(this);
        tv_orga_days_1.setOnClickListener(this);
        tv_orga_days_2.setOnClickListener(this);
        tv_orga_1.setOnClickListener(this);
        tv_orga_2.setOnClickListener(this);
        llLc.setFocusable(false);

        TextViewUtils.setTextViewUnderLine(tv_orga_1);
        TextViewUtils.setTextViewUnderLine(tv_orga_2);
        TextViewUtils.setTextViewUnderLine(tv_orga_days_1);
        TextViewUtils.setTextViewUnderLine(tv_orga_days_2);

        // Same load sequence that onPullDownToRefresh repeats, but here the department ids keep
        // whatever values they already have.
        setRefresh();
        initSearch();
        getData();
        getNetListData(getSalePanelTotalUrl(), 4);
        getNetListData(getSalePanelTrendUrl(), 5);
        initOrgaData();
        TextViewUtils.setTextViewUnderLine(tvDepSell);
        TextViewUtils.setTextViewUnderLine(tvDepSellChart);
        TextViewUtils.setTextViewUnderLine(tvDepCustomer);

    }

    /**
     * Example: typing "a" then "b" quickly posts a runnable for "a", removes it on "b" and posts
     * one for "ab", so only "ab" is searched once the delay passes.
     */
    private void initSearch() {
        et_search.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();
                // Text containing an apostrophe returns before the pending runnable is removed, so
                // the previously accepted text is still searched when its delay ends.
                if (value.contains("'"))
                    return;
                searchHandler.removeCallbacks(searchRunnable);
                searchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // value is captured at the moment of the change, so the runnable searches
                        // the text as it was when posted, not the box's current text.
                        search(value);
                    }
                };
                searchHandler.postDelayed(searchRunnable, Constant.SEARCH_DELAY);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Creates SearchPop on first use; empty text dismisses it, otherwise it refreshes in place if
     * already showing or opens anchored under fl_search.
     */
    private void search(String value) {
        if (searchPop == null) {
            // Height = scroll view height − search bar height + 50dp; e.g. 1600 px − 150 px + 150
            // px (50dp at density 3) gives a 1600 px popup.
            int height = mPullToRefreshScrollView.getHeight() - fl_search.getHeight() + DimenUtils.dp2px(50);
            searchPop = new SearchPop(View.inflate(getContext(), R.layout.dia_list_3, null), ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        // Clearing the box hides the popup instead of sending a query with empty text.
        if (TextUtils.isEmpty(value))
            searchPop.dismiss();
        else {
            if (searchPop.isShowing()) {
                searchPop.refreshData(value);
            } else {
                searchPop.show(fl_search, value);
            }
        }
    }

    /**
     * Sends two independent requests: othersGrant toggles panel visibility from flags, and
     * functionList rebuilds menuList and the grid. AddPop calls this again after a successful save
     * so the grid shows the new selection.
     */
    public void getData() {
        OkHttpHelper.request(Api.othersGrant(), new NetCallBack<ResponseVo<MainPageDataVo>>() {
            @Override
            public void doSuccess(ResponseVo<MainPageDataVo> response) {
                // Flag 1 shows both sales panels, the table and the trend chart; any other value
                // hides both together.
                if (response.getData().getFSalePanel() == 1) {
                    llXskb.setVisibility(View.VISIBLE);
                    llXsqs.setVisibility(View.VISIBLE);
                } else {
                    llXskb.setVisibility(View.GONE);
                    llXsqs.setVisibility(View.GONE);
                }

                // Flag 1 shows the whole customer analysis block; any other value hides it.
                if (response.getData().getFOrgaPanel() == 1) {
                    llKhfxAll.setVisibility(View.VISIBLE);
                } else {
                    llKhfxAll.setVisibility(View.GONE);
                }
            }
        });
        OkHttpHelper.request(Api.functionList(0), new NetCallBack<ResponseVo<List<ItemVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<ItemVo>> response) {
                // A new list replaces the old one on each response, and initMenu then installs a
                // new adapter, so the adapter and menuList stay paired.
                menuList = new ArrayList<>();
                for (int i = 0; i < response.getData().size(); i++) {
                    List<ItemVo> menuRow = new ArrayList<>();
                    ItemVo item = response.getData().get(i);
                    // Example: an item with three children yields a row of those three, each given
                    // the item as parent; an item whose children are null or empty yields a
                    // one-item row of itself.
                    if (item.getFSon() != null && item.getFSon().size() > 0) {
                        for (int j = 0; j < item.getFSon().size(); j++) {
                            ItemVo childItem = item.getFSon().get(j);
                            childItem.setParent(item);
                            menuRow.add(childItem);
                        }
                    } else menuRow.add(item);
                    menuList.add(menuRow);
                }
                initMenu(menuList);
            }
        });
    }

    /**
     * Installs an anonymous MainAdapter over menuList: clicks open a function or AddPop, moves
     * save the new ordering after one second without further moves, and merging is refused.
     */
    private void initMenu(List<List<ItemVo>> menuList) {
        classifyView.setAdapter(new MainAdapter(menuList) {
            private Handler handler;
            // Each move appends a full serialized ordering; the runnable posts only the last
            // entry.
            private List<String> submitData = new ArrayList<>();
            private long lastEditTime = 0;
            // Posts the newest ordering with Api.functionListSet; the response body is not read.
            private Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (submitData.size() > 0) {
                        OkHttpHelper.requestPost(Api.functionListSet(), Api.functionListSet(0, submitData.get(submitData.size() - 1)), new NetCallBack<ResponseVo>() {
                            @Override
                            public void doSuccess(ResponseVo json) {

                            }
                        });
                    }
                }
            };

            @Override
            protected void onItemClick(View view, int groupPosition, int itemPosition) {
                ItemVo item;
                // itemPosition −1 stands for a tap on the group itself, which is treated as a tap
                // on its first item.
                if (itemPosition == -1)
                    item = CommonlyFrgment.this.menuList.get(groupPosition).get(0);
                else item = CommonlyFrgment.this.menuList.get(groupPosition).get(itemPosition);
                // The addcommon key opens the selection dialog; any other key is handed to
                // ActionHelper with its caption and the host activity.
                if (item.getFKey().equals("addcommon")) {
                    if (addPop == null) {
                        int[] location = new int[2];
                        ll_menu.getLocationOnScreen(location);
                        int x = location[0];
                        int y = location[1];
                        int deviceHeight = ScreenUtils.getScreenHeight();
                        int statusHeight = ScreenUtil.getStatusHeight(getActivity());
                        addPop = new AddPop(getContext());
                    }
                    addPop.show(ll_menu);
                } else {
                    ActionHelper.action(item.getFKey(), item.getFCaption(), getActivity());
                }
            }

            // Ignores the moved positions and serializes every row of menuList through
            // MainFra.setItem into one flat list, then to JSON, so each save carries the complete
            // ordering.
            @Override
            protected void onMoved(int oPosition, int iPosition) {
                ArrayList<ItemVo> itemList = new ArrayList<>();
                for (int i = 0; i < CommonlyFrgment.this.menuList.size(); i++) {
                    MainFra.setItem(i, CommonlyFrgment.this.menuList.get(i), itemList);
                }
                String sort = GsonUtils.getInstance().toJson(itemList);
                submitData.add(sort);
                long time = System.currentTimeMillis();
                // Example: two moves 400 ms apart make the second remove the first's runnable and
                // post a new one, so a single request goes out 1000 ms after the last move.
                if (time - lastEditTime < 1000) {
                    if (handler != null)
                        handler.removeCallbacks(runnable);
                }
                // A new Handler is made on every move; the previous one is kept only long enough
                // to remove its pending post above.
                handler = new Handler();
                handler.postDelayed(runnable, 1000);
                lastEditTime = time;
            }

            @Override
            protected void onSubMoved(List<ItemVo> listItem, int oPosition, int iPosition) {
                // Moves inside a group are saved exactly like moves between groups.
                onMoved(oPosition, iPosition);
            }

            @Override
            protected boolean canMergeItem(int groupPosition, int itemPosition) {
                // Returns false for every position, so no item may be merged with another.
                return false;
            }
        });
    }

    /**
     * 设置刷新
     */
    private void setRefresh() {

        mPullToRefreshScrollView = (PullToRefreshScrollView) view.findViewById(R.id.ptrs_commomly);
        PrtUtils.setPullToRefreshScrollView(mPullToRefreshScrollView, true, false);
        mPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {

                // Pull-down clears all three department filters to 0 and resets their labels
                // before repeating the initial loads, so every panel comes back showing all
                // departments.
                depIdCustomer = depIdSell = depIdSellChart = 0;
                tvDepCustomer.setText("全部部门");
                tvDepSell.setText("全部部门");
                tvDepSellChart.setText("全部部门");
                getData();
                getNetListData(getSalePanelTotalUrl(), 4);
                getNetListData(getSalePanelTrendUrl(), 5);
                initOrgaData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                Log.e("上拉", "上拉");
            }
        });

    }


    // 销售情况
    public String getSalePanelTotalUrl() {
        // Base URL of the current user plus the sales total path built from the user's ids and
        // depIdSell; depIdSell is read at call time, so the URL must be rebuilt after it changes.
        return UserModel.getUser().getHttpUrl() + (DataAPI.getSalePanelTotal(UserModel.getUser().getYdhid(), UserModel.getUser().getResult(), depIdSell));
    }

    // 销售趋势
    public String getSalePanelTrendUrl() {
        // Built like getSalePanelTotalUrl but with depIdSellChart, so the chart and the table can
        // filter on different departments.
        return UserModel.getUser().getHttpUrl() + (DataAPI.getSalePanelTrend(UserModel.getUser().getYdhid(), UserModel.getUser().getResult(), depIdSellChart));
    }


    /**
     * Fetches a CommonlyBean; only Type 2 saves the result as JSON under commonLyResult in
     * DataStorage and applies it with setCommonPageFunctionData.
     */
    private void getNetData(String url, final int Type) {
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<CommonlyBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                // Ends the refresh indicator on failure as well, so a failed request does not
                // leave pull-down spinning.
                mPullToRefreshScrollView.onRefreshComplete();
            }

            @Override
            public void onResponse(CommonlyBean bean) {
                mPullToRefreshScrollView.onRefreshComplete();
                if (Type == 2) {
                    Gson gson = new Gson();
                    String result = gson.toJson(bean.getResult());
                    DataStorage.setData(getActivity(), "commonLyResult", result);
                    setCommonPageFunctionData(bean);
                }
            }
        });

    }

    /**
     * Shared loader for CommonlyMapBean responses in which Type selects the renderer: 4 fills the
     * sales table and 5 the trend chart; a response with success other than 1 only ends the
     * refresh.
     */
    private void getNetListData(String url, final int Type) {
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<CommonlyMapBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                mPullToRefreshScrollView.onRefreshComplete();
            }

            @Override
            public void onResponse(CommonlyMapBean bean) {
                // Several loads run at once on pull-down, and whichever callback arrives first
                // ends the refresh indicator.
                mPullToRefreshScrollView.onRefreshComplete();
                if (bean.getSuccess() == 1) {
                    switch (Type) {
                        case 3:

                            break;
                        case 4:
                            setSalePanelTotalData(bean);
                            break;
                        case 5:
                            setsalePanelTrendData(bean.getResult());
                            break;
                        case 6:

                            break;

                        default:
                            break;
                    }
                }
            }
        });

    }

    /**
     * 设置常用功能返回结果
     */
    private void setCommonPageFunctionData(CommonlyBean bean) {
        // Applies the logo and panel flags: the logo loads through Glide with transparent
        // placeholder and error images and full disk caching, and FUseSalePanel toggles the sales
        // table.
        if (bean.getSuccess() == 1) {
            if (bean.getResult() != null && bean.getResult().toString() != "") {
                Glide.with(getActivity()).load(bean.getResult().getFLogoUrl()).error(R.color.transparent).placeholder(R.color.transparent).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivLogo);
                if (bean.getResult().getFUseSalePanel() == 1) {
                    llXskb.setVisibility(View.VISIBLE);
                } else {
                    llXskb.setVisibility(View.GONE);
                }

                // With FUseOrgaPanel 0 only llKhfx and its label are hidden; the whole block goes
                // away only when FUseOrgapPosition is 0 as well, per the check below.
                if (bean.getResult().getFUseOrgaPanel() == 1) {
                    llKhfxAll.setVisibility(View.VISIBLE);
                    tvKhfx.setVisibility(View.VISIBLE);

                } else {
                    llKhfx.setVisibility(View.GONE);
                    tvKhfx.setVisibility(View.GONE);
                }

                if (bean.getResult().getFUseOrgaPanel() == 0 && bean.getResult().getFUseOrgapPosition() == 0) {
                    llKhfxAll.setVisibility(View.GONE);
                }

            }
        }
    }

    //销售趋势
    private void setsalePanelTrendData(List<CommonlyMapBean.CommonLyMapResult> bean) {
        // Splits rows by FYear into three series; each point's x is its position among that year's
        // rows, not its month, so points match the month labels only when rows arrive in month
        // order without gaps.
        List<PointValue> listJn = new ArrayList<>();//今年列表
        List<PointValue> listQn = new ArrayList<>();//去年列表
        List<PointValue> listQqn = new ArrayList<>();//前年列表
        getAxisXLables();
        if (bean.toString() != "") {
            int bSize = bean.size();
            int jnX = 0;
            int qnX = 0;
            int qqnX = 0;
            // Years come from the device clock: with current year Y, rows for Y, Y−1 and Y−2 are
            // kept and rows for any other year are skipped.
            Calendar Cld = Calendar.getInstance();
            int currentYear = Cld.get(Calendar.YEAR);
            int lastYear = currentYear - 1;
            int twolastYear = currentYear - 2;
            for (int i = 0; i < bSize; i++) {
                CommonlyMapBean.CommonLyMapResult salePanelTrendData = bean.get(i);
                // Amounts arrive as strings and are divided by 10000, e.g. "125000" plots as 12.5;
                // a non-numeric amount throws NumberFormatException.
                float value = Float.parseFloat(salePanelTrendData.getFSaleAmount()) / 10000;
                if (salePanelTrendData.getFYear() == (currentYear)) {
                    listJn.add(new PointValue(jnX, value));
                    jnX = jnX + 1;
                } else if (salePanelTrendData.getFYear() == (lastYear)) {
                    listQn.add(new PointValue(qnX, value));
                    qnX = qnX + 1;
                } else if (salePanelTrendData.getFYear() == (twolastYear)) {
                    listQqn.add(new PointValue(qqnX, value));
                    qqnX = qqnX + 1;
                }
            }
        }
        // listJn就是今年的，
        initLineChart(listJn, listQn, listQqn);
    }


    /**
     * Creates one Line per non-empty series with shared styling and only different colours, and
     * shows only the legend rows whose series has points.
     */
    private void initLineChart(List<PointValue> listJn, List<PointValue> listQn, List<PointValue> listQqn) {
        List<Line> lines = new ArrayList<Line>();
        LineChartData mLineChartData = new LineChartData();


        rlJn.setVisibility(View.GONE);
        rlQn.setVisibility(View.GONE);
        rlQqn.setVisibility(View.GONE);

        // Series are added oldest first, so the current-year line is the last entry in lines.
        if (listQqn.size() > 0) {
            rlQqn.setVisibility(View.VISIBLE);
            Line lineQqn = new Line(listQqn).setColor(Color.parseColor("#888888"));  //折线的颜色
            lineQqn.setShape(ValueShape.CIRCLE);  //折线图上每个数据点的形状   这里是圆形
            lineQqn.setCubic(false);  //曲线是否平滑
            lineQqn.setStrokeWidth(1);  //线条的粗细
            lineQqn.setPointRadius(3); // 节点的半径
            lineQqn.setFilled(false);  //是否填充曲线的面积
            lineQqn.setHasLabels(false);  //曲线的数据坐标是否加上备注
            lineQqn.setHasLines(true);  //是否用线显示。如果为false 则没有曲线只有点显示
            lineQqn.setHasPoints(true);  //是否显示圆点
            lines.add(lineQqn);
        }
        if (listQn.size() > 0) {
            rlQn.setVisibility(View.VISIBLE);
            Line lineQn = new Line(listQn).setColor(Color.parseColor("#3296F0"));  //折线的颜色
            lineQn.setShape(ValueShape.CIRCLE);  //折线图上每个数据点的形状   这里是圆形
            lineQn.setCubic(false);  //曲线是否平滑
            lineQn.setStrokeWidth(1);  //线条的粗细
            lineQn.setPointRadius(3); // 节点的半径
            lineQn.setFilled(false);  //是否填充曲线的面积
            lineQn.setHasLabels(false);  //曲线的数据坐标是否加上备注
            lineQn.setHasLines(true);  //是否用线显示。如果为false 则没有曲线只有点显示
            lineQn.setHasPoints(true);  //是否显示圆点
            lines.add(lineQn);
        }



        if (listJn.size() > 0) {
            rlJn.setVisibility(View.VISIBLE);
            Line  lineJn = new Line(listJn).setColor(Color.parseColor("#f07800"));  //折线的颜色

            lineJn.setShape(ValueShape.CIRCLE);
            lineJn.setCubic(false);  //曲线是否平滑
            lineJn.setStrokeWidth(1);  //线条的粗细
            lineJn.setPointRadius(3); // 节点的半径
            lineJn.setFilled(false);  //是否填充曲线的面积
            lineJn.setHasLabels(false);  //曲线的数据坐标是否加上备注
            lineJn.setHasLines(true);  //是否用线显示。如果为false 则没有曲线只有点显示
            lineJn.setHasPoints(true);  //是否显示圆点

            lines.add(lineJn);
        }

        mLineChartData.setLines(lines);
        //x 轴
        Axis axisX = new Axis();
        axisX.setHasTiltedLabels(false);
        axisX.setTextColor(Color.parseColor("#D6D6D9"));//坐标值颜色
        axisX.setTextSize(11);//坐标轴字体大小
        axisX.setMaxLabelChars(0);
        axisX.setValues(mAxisXValues); //填充X轴的坐标名称
        mLineChartData.setAxisXBottom(axisX); //x 轴在底部

        axisX.setHasLines(false); //x 轴分割线，

        axisX.setLineColor(Color.parseColor("#D6D6D9")); //设置X轴的颜色
        axisX.setTextColor(Color.BLACK);//坐标值颜色

        //y轴
        Axis axisY = new Axis();  //Y轴
        axisY.setName("");//y轴标注
        axisY.setTextSize(11);//坐标轴字体大小
        mLineChartData.setAxisYLeft(axisY); //Y轴设置在左边
        axisY.setHasLines(true); //y 轴分割线
        axisY.setLineColor(Color.parseColor("#D6D6D9")); //设置Y轴中的线的颜色
        axisY.setTextColor(Color.BLACK);//坐标值颜色

        //设置行为属性，支持缩放、滑动以及平移
        lineChart.setInteractive(true);
        lineChart.setZoomType(ZoomType.HORIZONTAL);
        lineChart.setMaxZoom((float) 0);//缩放比例
        lineChart.setLineChartData(mLineChartData);
        lineChart.setVisibility(View.VISIBLE);

        // Copies the maximum viewport computed from the data, raises its top by 10% and pins the
        // bottom to 0; e.g. a top of 50 becomes 55, leaving space above the highest point.
        Viewport v = new Viewport(lineChart.getMaximumViewport());
        v.top = v.top * 1.1f;
        v.bottom = 0;
        lineChart.setMaximumViewport(v);
        lineChart.setCurrentViewport(v);
    }

    /**
     * Appends one AxisValue per entry of date at x = index: x 0 labelled "1" through x 11 labelled
     * "12", and x 12 with an empty label.
     */
    private void getAxisXLables() {
        for (int i = 0; i < date.length; i++) {
            mAxisXValues.add(new AxisValue(i).setLabel(date[i]));
        }
    }


    //销售看板
    private void setSalePanelTotalData(CommonlyMapBean bean) {
        // Returns early when there is no application instance, because every row and cell below is
        // built with it as the context.
        if (XiubaApplication.getInstance() == null)
            return;
        // The table is emptied first so each response replaces the rows instead of adding to them.
        tlXskb.removeAllViews();
        if (bean.getResult().toString() != "") {
            int bSize = bean.getResult().size();
            for (int i = 0; i < bSize; i++) {
                TableRow tableRow = new TableRow(XiubaApplication.getInstance());
                TextView tv1 = new TextView(XiubaApplication.getInstance());
                TextView tv2 = new TextView(XiubaApplication.getInstance());
                TextView tv3 = new TextView(XiubaApplication.getInstance());
                TextView tv4 = new TextView(XiubaApplication.getInstance());
                TextView tv5 = new TextView(XiubaApplication.getInstance());
                tv1.setGravity(Gravity.CENTER);
                tv2.setGravity(Gravity.CENTER);
                tv3.setGravity(Gravity.CENTER);
                tv4.setGravity(Gravity.CENTER);
                tv5.setGravity(Gravity.CENTER);

                tv1.setTextColor(XiubaApplication.getInstance().getResources().getColor(R.color.grey_remember));
                tv2.setTextColor(XiubaApplication.getInstance().getResources().getColor(R.color.dark_grey));
                tv3.setTextColor(XiubaApplication.getInstance().getResources().getColor(R.color.dark_grey));
                tv4.setTextColor(XiubaApplication.getInstance().getResources().getColor(R.color.dark_grey));
                tv5.setTextColor(XiubaApplication.getInstance().getResources().getColor(R.color.dark_grey));
                tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

                // Five columns per row: date, sale amount, FSkAmount, bill count and bill price,
                // all taken as strings from the result.
                tv1.setText(bean.getResult().get(i).getFDate());
                tv2.setText(bean.getResult().get(i).getFSaleAmount());
                tv3.setText(bean.getResult().get(i).getFSkAmount());
                tv4.setText(bean.getResult().get(i).getFBillCount());
                tv5.setText(bean.getResult().get(i).getFBillPrice());

                // Width 0 with weight 1 splits the row equally among the five cells, each 30dp
                // tall; the same params object is reused for all five.
                TableRow.LayoutParams p = new TableRow.LayoutParams(0, (int) DeviceUtils.dipToPx(30));
                p.weight = 1;
                tableRow.addView(tv1, p);
                tableRow.addView(tv2, p);
                tableRow.addView(tv3, p);
                tableRow.addView(tv4, p);
                tableRow.addView(tv5, p);
                // Even rows (0, 2, 4…) are white and odd rows light grey.
                if (i % 2 == 0) {
                    tableRow.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    tableRow.setBackgroundColor(Color.parseColor("#F2F2F2"));
                }

                TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                tlXskb.addView(tableRow, params);
            }
        }
    }

    /**
     * 设置客户分析列表
     */
    private void setOrgaTotalData(final MainPageVo.HomeOrgaData bean) {
        // Rebuilds the customer analysis table from the response's FSaleData and then fills the
        // two lost-customer day thresholds and counts below the table.
        if (XiubaApplication.getInstance() == null) {
            return;
        }

        tlKhfx.removeAllViews();
        int bSize = bean.getFSaleData().size();
        for (int i = 0; i < bSize; i++) {
            TableRow tableRow = new TableRow(XiubaApplication.getInstance());
            TextView tv1 = new TextView(XiubaApplication.getInstance());
            TextView tv2 = new TextView(XiubaApplication.getInstance());
            TextView tv3 = new TextView(XiubaApplication.getInstance());
            TextView tv4 = new TextView(XiubaApplication.getInstance());
            TextView tv5 = new TextView(XiubaApplication.getInstance());
            TextView tv6 = new TextView(XiubaApplication.getInstance());
            tv1.setGravity(Gravity.CENTER);
            tv2.setGravity(Gravity.CENTER);
            tv3.setGravity(Gravity.CENTER);
            tv4.setGravity(Gravity.CENTER);
            tv5.setGravity(Gravity.CENTER);
            tv6.setGravity(Gravity.CENTER);
            // Only the third cell, the new-customer count, is underlined, and below it is also the
            // only cell given a click listener.
            TextViewUtils.setTextViewUnderLine(tv3);
            tv1.setTextColor(XiubaApplication.getInstance().getResources().getColor(R.color.grey_remember));
            tv2.setTextColor(XiubaApplication.getInstance().getResources().getColor(R.color.dark_grey));
            tv3.setTextColor(XiubaApplication.getInstance().getResources().getColor(R.color.dark_grey));
            tv4.setTextColor(XiubaApplication.getInstance().getResources().getColor(R.color.dark_grey));
            tv5.setTextColor(XiubaApplication.getInstance().getResources().getColor(R.color.dark_grey));
            tv6.setTextColor(XiubaApplication.getInstance().getResources().getColor(R.color.dark_grey));
            tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // Declared final so each row's click listener keeps its own row and opens ReportAct
            // with that row's date.
            final MainPageVo.HomeOrgaDataTable orgaDataTable = bean.getFSaleData().get(i);

            tv1.setText(orgaDataTable.getFDate());
            tv2.setText(orgaDataTable.getFOrgaActive());//活跃数
            tv3.setText(orgaDataTable.getFOrgaAdd());//新增数

            tv4.setText(orgaDataTable.getFOrgaCount());//客户总数
            tv5.setText(orgaDataTable.getFOrgaAddSale());//新增销售
            tv6.setText(orgaDataTable.getFOrgaSumSale());//累计销售

            // Column weights 0.8, 0.8, 0.8, 1, 1.2 and 1.2 give the two sales columns the widest
            // share.
            tableRow.addView(tv1, getTableRowLayoutParams(0.8f));
            tableRow.addView(tv2, getTableRowLayoutParams(0.8f));
            tableRow.addView(tv3, getTableRowLayoutParams(0.8f));
            tableRow.addView(tv4, getTableRowLayoutParams(1f));
            tableRow.addView(tv5, getTableRowLayoutParams(1.2f));
            tableRow.addView(tv6, getTableRowLayoutParams(1.2f));
            if (i % 2 == 0) {
                tableRow.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                tableRow.setBackgroundColor(Color.parseColor("#F2F2F2"));
            }

            TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            tlKhfx.addView(tableRow, params);

            tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReportAct.action(263, orgaDataTable.getFDate(), getContext());
                }
            });
        }

        // Day values get the 天 suffix here; the input dialog and onClick strip it off again before
        // using the number.
        tv_orga_days_1.setText(bean.getFLostOrgaDays1() + "天");
        tv_orga_days_2.setText(bean.getFLostOrgaDays2() + "天");

        tv_orga_1.setText(bean.getFLostOrgaCount1());
        tv_orga_2.setText(bean.getFLostOrgaCount2());
    }

    /**
     * Fresh params per cell, width 0 so the weight decides the share and 40dp tall; the weights in
     * a row sum to 5.8, so a 1.2 cell gets about 21% of the width.
     */
    private TableRow.LayoutParams getTableRowLayoutParams(float w) {
        TableRow.LayoutParams params = new TableRow.LayoutParams(0, (int) DeviceUtils.dipToPx(40));
        params.weight = w;
        return params;
    }

    /**
     * Loads the customer analysis for depIdCustomer; both the department picker and a saved day
     * threshold call it again.
     */
    private void initOrgaData() {
        OkHttpHelper.request(Api.getorgatotalV2(depIdCustomer), new NetCallBack<ResponseVo<MainPageVo.HomeOrgaData>>() {
            @Override
            public void doSuccess(ResponseVo<MainPageVo.HomeOrgaData> response) {
                setOrgaTotalData(response.getData());
            }
        });
    }

    /**
     * Prompts for a day count prefilled with the label's number; on confirm the label updates at
     * once, then the value is sent to the server, whose success reloads the table.
     */
    private void setOrgaTotalDays(final TextView tvDays, final int index) {
        ViewHelper.showInputDialog(R.layout.dia_input, null, "请输入天数", tvDays.getText().toString().replace("天", ""), 0, 2, false, getActivity(), new ViewHelper.SimpleConfirmListener() {
            @Override
            public void confirm(TextView tvS) {
                // The text is converted with BigDecimalUtils and a value equal to 0, such as "0",
                // shows a toast and changes nothing.
                if (BigDecimalUtils.string2BigDecimal0(tvS.getText().toString()).doubleValue() == 0) {
                    ToastManager.show("天数不能为0！");
                    return;
                }
                tvDays.setText(tvS.getText() + "天");
                setOrgaTotalDays(index, tvS.getText().toString());
            }
        });
    }

    /**
     * index is 1 or 2 as passed by onClick, choosing which threshold to store; the reload keeps
     * the lost counts in line with the new day value.
     */
    private void setOrgaTotalDays(int index, String days) {

        OkHttpHelper.request(Api.SetOrgaLostDays(index, days), new NetCallBack<ResponseVo>() {
            @Override
            public void doSuccess(ResponseVo response) {
                initOrgaData();
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_orga_days_1: {
                setOrgaTotalDays(tv_orga_days_1, 1);
                break;
            }
            case R.id.tv_orga_days_2: {
                setOrgaTotalDays(tv_orga_days_2, 2);
                break;
            }
            case R.id.tv_orga_1: {
                // Passes the day threshold without 天 and the department name only when a specific
                // department is chosen; otherwise the name is empty.
                ReportCustomerLostAct.action(tv_orga_days_1.getText().toString().replace("天", ""), depIdCustomer > 0 ? tvDepCustomer.getText().toString() : "", getContext());
                break;
            }
            case R.id.tv_orga_2: {
                ReportCustomerLostAct.action(tv_orga_days_2.getText().toString().replace("天", ""), depIdCustomer > 0 ? tvDepCustomer.getText().toString() : "", getContext());
                break;
            }
            case R.id.iv_scan: {
                ScanAct.action(getActivity(), 1000);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the ButterKnife bindings are released with the
        // view and the label fields must not be used after this.
        unbinder.unbind();
    }

    /**
     * Each label opens FilesAct with its own request code, which onActivityResult maps back: 1001
     * the trend chart, 1002 the sales table, 1003 the customer analysis.
     */
    @OnClick({R.id.tv_dep_customer, R.id.tv_dep_sell, R.id.tv_dep_sell_chart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dep_customer:
                FilesAct.action(14, this, 1003);
                break;

            case R.id.tv_dep_sell:
                FilesAct.action(14, this, 1002);
                break;
            case R.id.tv_dep_sell_chart:
                FilesAct.action(14, this, 1001);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; the chosen item arrives as a Serializable under "object", and
        // its FItemID replaces the matching department id before that one panel reloads.
        if (resultCode == Activity.RESULT_OK) {
            BaseFilesVo filesVo = (BaseFilesVo) data.getSerializableExtra("object");
            switch (requestCode) {
                case 1001:
                    depIdSellChart = filesVo.getFItemID();
                    tvDepSellChart.setText(filesVo.getFName());
                    getNetListData(getSalePanelTrendUrl(), 5);
                    break;
                case 1002:
                    depIdSell = filesVo.getFItemID();
                    tvDepSell.setText(filesVo.getFName());
                    getNetListData(getSalePanelTotalUrl(), 4);
                    break;
                case 1003:
                    depIdCustomer = filesVo.getFItemID();
                    tvDepCustomer.setText(filesVo.getFName());
                    initOrgaData();
                    break;
            }
        }
    }

    /**
     * Search result node used for both groups and entries: FValue2 is the display text, FValue3
     * the full entry list and FValue4 a cached first-ten slice. In a group FValue1 picks the
     * target screen and in an entry it is the value handed to that screen, while status 0 means
     * collapsed and 1 expanded.
     */
    private class SearchData {
        private int FValue1;
        private String FValue2;
        private List<SearchData> FValue3;
        private List<SearchData> FValue4;
        private int status;

        public int getFValue1() {
            return FValue1;
        }

        public void setFValue1(int FValue1) {
            this.FValue1 = FValue1;
        }

        public String getFValue2() {
            return FValue2;
        }

        public void setFValue2(String FValue2) {
            this.FValue2 = FValue2;
        }

        public List<SearchData> getFValue3() {
            return FValue3;
        }

        public void setFValue3(List<SearchData> FValue3) {
            this.FValue3 = FValue3;
        }

        public List<SearchData> getFValue4() {
            return FValue4;
        }

        public void setFValue4(List<SearchData> FValue4) {
            this.FValue4 = FValue4;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Full-screen dialog showing candidate functions in a four-column grid with tick marks;
     * tapping flips an item's FSel, the title shows selected/total, and confirm saves the selected
     * keys and reloads the menu.
     */
    public class AddPop extends Dialog {
        RecyclerView rvList;
        TextView tvTitle;
        private BaseAdapter<ItemVo> itemVoBaseAdapter;

        /**
         * Counts items with FSel 1; e.g. 3 of 12 selected gives "添加到常用功（3/12）".
         */
        private void refreshTitle() {
            int num = 0;
            for (int i = 0; i < itemVoBaseAdapter.getData().size(); i++) {
                if (itemVoBaseAdapter.getData().get(i).getFSel() == 1) {
                    num++;
                }
            }
            tvTitle.setText(String.format("添加到常用功（%s/%s）", num, itemVoBaseAdapter.getData().size()));
        }

        /**
         * The dialog is shown only from the success callback, after the grid is filled and
         * scrolled to the top, so a failed request leaves it closed.
         */
        public void show(View view) {
            OkHttpHelper.request(Api.commonFunGet(), new NetCallBack<ResponseVo<List<ItemVo>>>(getContext()) {
                @Override
                public void doSuccess(ResponseVo<List<ItemVo>> response) {
                    itemVoBaseAdapter.setNewData(response.getData());
                    rvList.scrollToPosition(0);
                    refreshTitle();
                    AddPop.this.show();
                }
            });

        }

        public AddPop(Context context) {
            super(context);
            setContentView(R.layout.dia_list_title);
            Window window = getWindow();
            // A transparent window background with MATCH_PARENT size lets the dialog's own layout
            // draw the whole screen.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setCancelable(true);
            setCanceledOnTouchOutside(true);

            rvList = (RecyclerView) findViewById(R.id.rv_list);
            tvTitle = (TextView) findViewById(R.id.tv_title);

            // getActivity resolves to the enclosing fragment's method, since Dialog has no method
            // of that name.
            rvList.setLayoutManager(new GridLayoutManager(getActivity(), 4));

            itemVoBaseAdapter = new BaseAdapter<ItemVo>(R.layout.item_main_menu) {
                @Override
                protected void convert(BaseMyViewHolder helper, ItemVo item) {
                    TextView tv = (TextView) helper.getView(R.id.tv_title);
                    tv.setText(item.getFCaption());
                    ImageView iv = (ImageView) helper.getView(R.id.iv_img);
                    ImgLoad.loadImg(item.getFImageUrl(), iv, R.mipmap.ic_files_default);
                    ImageView ivSelect = (ImageView) helper.getView(R.id.iv_select);
                    ivSelect.setSelected(item.getFSel() == 1);
                }
            };
            itemVoBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ItemVo item = itemVoBaseAdapter.getItem(position);
                    // Flips FSel between 1 and 0, redraws only that cell and recounts the title.
                    item.setFSel(item.getFSel() == 1 ? 0 : 1);
                    itemVoBaseAdapter.notifyItemChanged(position);
                    refreshTitle();
                }
            });
            itemVoBaseAdapter.bindToRecyclerView(rvList);
            findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Joins the FKey of each selected item with commas and drops the trailing one;
                    // e.g. a and c selected gives "a,c", and with nothing selected an empty string
                    // is sent.
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < itemVoBaseAdapter.getData().size(); i++) {
                        ItemVo item = itemVoBaseAdapter.getData().get(i);
                        if (item.getFSel() == 1) {
                            builder.append(item.getFKey());
                            builder.append(",");
                        }
                    }
                    if (builder.length() > 0)
                        builder.deleteCharAt(builder.length() - 1);
                    OkHttpHelper.request(Api.commonFunSet(builder.toString()), new NetCallBack<ResponseVo>() {
                        @Override
                        public void doSuccess(ResponseVo json) {
                            // Reloads the flags and the menu through the fragment's getData before
                            // closing, so the grid shows the saved selection.
                            CommonlyFrgment.this.getData();
                            dismiss();
                        }
                    });
                }
            });
        }
    }

    /**
     * Popup under the search box that lists result groups; each group row holds its own
     * RecyclerView of entries, and long lists can be collapsed to ten.
     */
    public class SearchPop extends PopupWindow {

        @BindView(R.id.rv_attr)
        RecyclerView rvAttr;

        private BaseAdapter<SearchData> adapter;

        /**
         * Replaces every group with the new response and scrolls back to the top.
         */
        public void refreshData(String value) {
            OkHttpHelper.request(Api.searchObject(value), new NetCallBack<ResponseVo<List<SearchData>>>() {
                @Override
                public void doSuccess(ResponseVo<List<SearchData>> response) {
                    adapter.setNewData(response.getData());
                    rvAttr.scrollToPosition(0);
                }
            });
        }

        /**
         * Starts the query and shows the popup right away, so the list fills in when the response
         * arrives.
         */
        public void show(View anchor, String value) {
            refreshData(value);
            showAsDropDown(anchor);
        }

        public SearchPop(View view, int width, int height) {
            super(view, width, height);
            // ButterKnife binds rvAttr from the popup's view, which must happen before rvAttr is
            // given its layout manager below.
            ButterKnife.bind(this, view);

            // INPUT_METHOD_NEEDED keeps the keyboard available while the popup shows, and
            // ADJUST_NOTHING stops the keyboard from resizing the window.
            setInputMethodMode(INPUT_METHOD_NEEDED);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

            rvAttr.setLayoutManager(new LinearLayoutManager(getActivity()));

            adapter = new BaseAdapter<SearchData>(R.layout.item_list_title) {
                @Override
                protected void convert(BaseMyViewHolder helper, SearchData item) {
                    TextView tvMore = helper.getView(R.id.tv_more);
                    TextView tvTitle = helper.getView(R.id.tv_title);
                    tvTitle.setText(item.getFValue2());
                    RecyclerView rv = helper.getView(R.id.rv_sub_attr);
                    rv.setLayoutManager(new LinearLayoutManager(getActivity()));

                    // A new sub-adapter is built each time a group row is bound, so its click
                    // listener always sees that row's group item.
                    BaseAdapter subAdapter = new BaseAdapter<SearchData>(R.layout.item_view_text_7) {
                        @Override
                        protected void convert(BaseMyViewHolder helper, SearchData item) {
                            helper.setText(R.id.tv_key, item.getFValue2());
                        }
                    };
                    subAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            SearchData child = (SearchData) subAdapter.getItem(position);
                            // The group's FValue1 selects the screen: 1 opens SearchCustomerAct
                            // and 4 SearchGoodsAct, each with the entry's FValue1; any other value
                            // does nothing.
                            if (item.getFValue1() == 1) {
                                SearchCustomerAct.action(child.getFValue1(), mContext);
                            } else if (item.getFValue1() == 4) {
                                SearchGoodsAct.action(child.getFValue1(), mContext);
                            }
                        }
                    });
                    subAdapter.bindToRecyclerView(rv);

                    // The button reads 显示更多 while the group is collapsed and 隐藏 while it is
                    // expanded.
                    if (item.getStatus() == 0) {
                        tvMore.setText("显示更多");
                    } else tvMore.setText("隐藏");

                    // Example: a group with 25 entries builds FValue4 from entries 0–9 once and
                    // keeps it for later binds; a group of 10 or fewer always shows all entries
                    // with no button.
                    if (item.getFValue3().size() > 10) {
                        if (item.getFValue4() == null) {
                            List<SearchData> list = new ArrayList<>();
                            for (int i = 0; i < 10; i++) {
                                list.add(item.getFValue3().get(i));
                            }
                            item.setFValue4(list);
                        }
                        // getData here is the group list of the enclosing adapter: with two or
                        // more groups the toggle shows 10 or 25 entries, with a single group all
                        // 25 show and the button is hidden.
                        if (getData().size() > 1) {
                            tvMore.setVisibility(View.VISIBLE);
                            if (item.getStatus() == 0)
                                subAdapter.setNewData(item.getFValue4());
                            else subAdapter.setNewData(item.getFValue3());
                        } else {
                            tvMore.setVisibility(View.GONE);
                            subAdapter.setNewData(item.getFValue3());
                        }

                    } else {
                        tvMore.setVisibility(View.GONE);
                        subAdapter.setNewData(item.getFValue3());
                    }

                    // Flips status and rebinds only this row, which runs convert again and swaps
                    // between FValue4 and FValue3.
                    tvMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.getStatus() == 0) {
                                item.setStatus(1);
                            } else item.setStatus(0);
                            SearchPop.this.adapter.notifyItemChanged(helper.getAdapterPosition());
                        }
                    });
                }
            };
            adapter.bindToRecyclerView(rvAttr);

        }

    }
}
