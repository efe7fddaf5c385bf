/*
 * Lets the user pick customers for a visit date in one of two modes, chosen by the isAddCustomer
 * extra. In the multi-select mode the chosen customers are submitted to the server for a planned
 * visit; in the single-pick mode a tapped customer is checked for an in-progress visit. onCreate
 * reads the extras and builds the title and views, and getData fetches letter-grouped customers
 * that initData flattens into sortAllList (every customer) and sortSearchList (the rows handed to
 * SortAdapter). Typing, clear, reset and select-all refill sortSearchList from sortAllList and
 * call notifyDataSetChanged. sortSelectList holds the chosen rows, and its size is shown in the
 * top-right submit text.
 */
package com.belralia.oms.ui.field;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.SortAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.bean.VistAddCustomerBean;
import com.belralia.oms.bean.VistAddCustomerBean.SortData;
import com.belralia.oms.bean.VistAddCustomerBean.VistAddCustomerData;
import com.belralia.oms.bean.customerVistSearchBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.common.CustomerSearchActivity;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.view.CharacterParser;
import com.belralia.oms.view.SideBar;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.okhttp.OkHttpClientManager.ResultCallback;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.AlertDialog;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：客户拜访——临时拜访查询客户 --- 计划拜访添加客户
 */
@SuppressLint("ValidFragment")
public class VistAddCustomerActivity extends BaseActivity {
    private LinearLayout llSearchIcon;
    private TextView tvCancal;
    private LinearLayout llClear;
    private EditText editSearch;

    private ListView lvPlanVist;
    private SortAdapter adapter;
    private SideBar sideBar;
    private UserBean userBean;
    CharacterParser characterParser = CharacterParser.getInstance();
    /**
     * Server groups, each with a group letter (getFValue1) and its customers (getFValue2);
     * replaced by the list passed to initData.
     */
    private List<VistAddCustomerData> vistAddCustomerDatas = new ArrayList<VistAddCustomerData>();
    /**
     * Points at the group list currently being walked in initData, so the letters written there
     * land on the same objects later added to the visible list.
     */
    private List<SortData> sortList = new ArrayList<SortData>();
    /**
     * Every customer in server order, filled by initData; the source that search, clear, reset and
     * select-all rebuild the visible rows from.
     */
    private List<SortData> sortAllList = new ArrayList<SortData>();
    /**
     * Rows the adapter shows. After the adapter is built on it, this list is only cleared and
     * refilled in place, each time followed by notifyDataSetChanged.
     */
    private List<SortData> sortSearchList = new ArrayList<SortData>();
    /**
     * Chosen rows in the order they were added; submit reads their IDs and the submit text shows
     * their count.
     */
    protected List<SortData> sortSelectList = new ArrayList<SortData>();

    private EmptyLayout emptyLayout;

    /**
     * Stays 0 until initData runs, so the search filter loop and the reset loop do nothing before
     * data arrives.
     */
    private int allSize = 0;// 全部数据的总数

    /**
     * Uppercase group letters for the side bar; only a letter equal to the previous group's letter
     * is skipped.
     */
    private List<String> sideLetter = new ArrayList<String>();
    /**
     * TOP布局 TITLE、RIGHT
     */
    private TextView tvSubmit;
    /**
     * 全选和重置
     */
    private TextView tvSelect, tvReset;
    /**
     * 底部布局，修改上下边距
     */
    private LinearLayout llBootom;
    private RelativeLayout.LayoutParams lpList, lp, lpSide;

    /**
     * Both come from the launching extras; date goes into every request, customername only into
     * submit.
     */
    private String date, customername;
    /**
     * True for the multi-select mode with the bottom bar and submit; false for the single-pick
     * mode that calls isVist on a row tap.
     */
    private boolean isAddCustomer;

    /**
     * Comma-separated IDs of the selection, rebuilt by each submit.
     */
    private String customerSelect = "";
    private StringBuilder customerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_vist_add_customer);

        // Login data supplies the base URL and the identifiers sent with every request below.
        userBean = DataStorage.getLoginData(this);
        // The launching intent must carry an extras bundle with these keys, as goActivity
        // provides; getExtras returns null when there are none.
        date = this.getIntent().getExtras().getString("date");
        customername = this.getIntent().getExtras().getString("customername");
        isAddCustomer = this.getIntent().getExtras().getBoolean("isAddCustomer");

        initTitleView();
        initView();
    }

    /**
     * Launch helper that writes the same three keys onCreate reads, so the keys on both sides must
     * stay in step.
     */
    public static void goActivity(Context context, String date, boolean isAddCustomer, String customername) {
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putBoolean("isAddCustomer", isAddCustomer);
        bundle.putString("customername", customername);
        IntentUtil.mStartActivityWithBundle(context, VistAddCustomerActivity.class, bundle);
    }

    private void initTitleView() {
        if (isAddCustomer) {
            // The two calls differ only in their last flag, which is 1 only in add mode.
            TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        } else {
            TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        }
        if (isAddCustomer) {
            TopUtil.setCenterText(this, getResources().getString(R.string.customer_plan_vist_select_add));
        } else {
            TopUtil.setCenterText(this, getResources().getString(R.string.customer_vist_linshi_title));
        }
        // Counter text starts at 0; reset, select-all and initSelectData rebuild it the same way,
        // as prefix + count + suffix.
        TopUtil.setRightText(this, getResources().getString(R.string.customer_vist_add_customer_submit) + "0" + getResources().getString(R.string.customer_vist_add_customer_submit_kuo));
    }

    private void initView() {
        /**
         * 自定义TITLE
         */
        final View headerView = getLayoutInflater().inflate(R.layout.vist_search_title, null);
        llSearchIcon = (LinearLayout) headerView.findViewById(R.id.ll_vist_search_icon);
        tvCancal = (TextView) headerView.findViewById(R.id.tv_vist_add_customer_cancal);
        llClear = (LinearLayout) headerView.findViewById(R.id.ll_vist_add_customer_clear);
        editSearch = (EditText) headerView.findViewById(R.id.edit_vist_add_customer);

        emptyLayout = (EmptyLayout) findViewById(R.id.empty_vist_add_customer);
        sideBar = (SideBar) findViewById(R.id.sib_vist_add_customer);
        lvPlanVist = (ListView) findViewById(R.id.lv_vist_add_customer);
        tvSubmit = (TextView) findViewById(R.id.tv_top_more);

        tvSelect = (TextView) findViewById(R.id.tv_vist_add_customer_select);
        tvReset = (TextView) findViewById(R.id.tv_vist_add_customer_reset);

        llBootom = (LinearLayout) findViewById(R.id.ll_vist_add_customer_bottom);

        /**
         * 添加自定义title
         */
        lvPlanVist.addHeaderView(headerView);
        lvPlanVist.setOnItemClickListener(this);
        /**
         * 修改底部布局和上部列表、右侧字母表的距离
         */
        lpList = (RelativeLayout.LayoutParams) lvPlanVist.getLayoutParams();
        lpSide = (RelativeLayout.LayoutParams) sideBar.getLayoutParams();
        // In add mode the list and the side bar get bottom margins (45dp and 48dp) so they end
        // above the visible bottom bar; otherwise the margins are 0 and the bar is gone.
        if (isAddCustomer) {
            lpList.bottomMargin = (int) DeviceUtils.dipToPx(45);
            lvPlanVist.setLayoutParams(lpList);
            lpSide.bottomMargin = (int) DeviceUtils.dipToPx(48);
            sideBar.setLayoutParams(lpSide);
            llBootom.setVisibility(View.VISIBLE);
        } else {
            lpList.bottomMargin = (int) DeviceUtils.dipToPx(0);
            lvPlanVist.setLayoutParams(lpList);
            lpSide.bottomMargin = (int) DeviceUtils.dipToPx(0);
            sideBar.setLayoutParams(lpSide);
            llBootom.setVisibility(View.GONE);
        }
        // The request is asynchronous, so adapter stays null until initData runs; the search
        // watcher, reset and select-all check for that.
        getData();

        // 设置右侧SideBar触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    lvPlanVist.setSelection(position + 1);// 加1是因为添加了自定义title
                }
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                if (adapter == null) {
                    return;
                }
                tvCancal.setVisibility(View.VISIBLE);
                sortSearchList.clear();
                // Empty text refills the visible rows with every customer, shows the search icon
                // and side bar, and hides the clear button.
                if (s.toString().equals("")) {
                    llSearchIcon.setVisibility(View.VISIBLE);
                    sideBar.setVisibility(View.VISIBLE);
                    llClear.setVisibility(View.GONE);
                    sortSearchList.addAll(sortAllList);
                    adapter.setIsSearch(false);
                } else {
                    llSearchIcon.setVisibility(View.GONE);
                    adapter.setIsSearch(true);
                    sideBar.setVisibility(View.GONE);
                    llClear.setVisibility(View.VISIBLE);
                    // A row matches if its name contains the text, its initial contains the text
                    // as typed, or its lowercased initial does. Example: initial "BJ" matches "B"
                    // directly and "b" through "bj"; names are matched case-sensitively.
                    for (int i = 0; i < allSize; i++) {
                        if (sortAllList.get(i).getFOrgaName().contains(s.toString()) || sortAllList.get(i).getFinitial().contains(s.toString())
                                || sortAllList.get(i).getFinitial().toLowerCase().contains(s.toString())) {
                            sortSearchList.add(sortAllList.get(i));
                        }
                    }

                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvCancal.setOnClickListener(this);
        tvSelect.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvReset.setOnClickListener(this);


        llClear.setOnClickListener(this);

    }

    /**
     * 初始化拜访客户数据
     */
    protected void getData() {
        // Fetches the customer groups for the chosen date from the user's server.
        final String url = userBean.getHttpUrl() + FiledAPI.getVistAddCustomer(userBean.getYdhid(), userBean.getResult(), date, "");
        Log.e("\u5ba2\u6237\u62dc\u8bbf\u2014\u8ba1\u5212\u62dc\u8bbf\u5ba2\u6237\u5217\u8868", url);
        OkHttpClientManager.getAsyn(url, new ResultCallback<VistAddCustomerBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onResponse(VistAddCustomerBean response) {
                // "1" marks success; an empty or null result shows the no-data layout and leaves
                // adapter null, and any other code shows the server message as a toast.
                if (response.getSuccess().equals("1")) {
                    if (response.getResult() == null || response.getResult().size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    } else {
                        initData(response.getResult());
                    }
                } else {
                    ToastUtil.showToast(VistAddCustomerActivity.this, response.getMessage());
                }
            }
        });
    }

    /**
     * 显示拜访客户数据
     */
    protected void initData(List<VistAddCustomerData> list) {
        // Called once the server returns at least one group; the list is used as received.
        emptyLayout.setVisibility(View.GONE);
        vistAddCustomerDatas = list;
        int size = vistAddCustomerDatas.size();

        // 用于存储整个右侧字母列表进行显示
        for (int i = 0; i < size; i++) {
            sortList = vistAddCustomerDatas.get(i).getFValue2();
            // 获取分组字母
            String letter = vistAddCustomerDatas.get(i).getFValue1();

            if (i == 0) {
                sideLetter.add(letter.toUpperCase());
            } else {
                // 判断上一个字母与下一个字母相同就把下一个舍去，不相同就添加到数组中
                if (!vistAddCustomerDatas.get(i - 1).getFValue1().toUpperCase().equals(letter.toUpperCase())) {
                    sideLetter.add(letter.toUpperCase());
                }
            }

            int sortSize = sortList.size();

            for (int j = 0; j < sortSize; j++) {
                // The letter is stored as received, not uppercased.
                sortList.get(j).setFLetter(letter);

            }
            sortSearchList.addAll(sortList);
        }

        sideBar.setLetter(sideLetter);

        /**
         * 右侧字母改为自适应高度
         */
        lp = (RelativeLayout.LayoutParams) sideBar.getLayoutParams();
        // Side bar height is 20dp per letter, e.g. 5 letters give the pixel size of 100dp.
        lp.height = (int) ((DeviceUtils.dipToPx(20) * sideLetter.size()));
        sideBar.setLayoutParams(lp);

        // 保存全部数据
        sortAllList.addAll(sortSearchList);

        allSize = sortAllList.size();
        // From here the adapter exists and the null checks elsewhere pass.
        adapter = new SortAdapter(this, sortSearchList, isAddCustomer);
        lvPlanVist.setAdapter(adapter);

    }

    /**
     * 提交客户选择
     */
    protected void submit() {
        // IDs are joined with a trailing comma, which is then cut off. Example: IDs 12 and 30 give
        // "12,30," and then "12,30".
        customerList = new StringBuilder();
        // Keeps the last selected row's name; it is only logged.
        String lastSelectedName = "";
        for (int i = 0; i < sortSelectList.size(); i++) {
            customerList.append(sortSelectList.get(i).getFOrgaID() + ",");
            lastSelectedName = sortSelectList.get(i).getFOrgaName();
        }

        if (customerList.length() > 1) {
            customerSelect = customerList.substring(0, customerList.length() - 1);
        } else {
            customerSelect = customerList.toString();
        }

        final String url = userBean.getHttpUrl() + FiledAPI.getVistAddCustomerSubmit(userBean.getYdhid(), userBean.getResult(), customerSelect, date, customername);
        Log.e("\u5ba2\u6237\u62dc\u8bbf\u2014\u8ba1\u5212\u7ef4\u62a4\u6dfb\u52a0\u5ba2\u6237", url);
        Log.e("sss", lastSelectedName);
        OkHttpClientManager.getAsyn(url, new ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(SuccessBean result) {
                Log.e("result", result.toString());
                // On "1" a toast is shown, a sticky EventBus event carrying true is posted so a
                // subscriber registered later still receives it, and AppManager.finishActivity()
                // is called; otherwise the server message is shown.
                if (result.getSuccess().equals("1")) {
                    ToastUtil.showToast(VistAddCustomerActivity.this, getResources().getString(R.string.toast_now_add_success));
                    EventBus.getDefault().postSticky(new EventBusUtil(true));
                    AppManager.getAppManager().finishActivity();
                } else {
                    ToastUtil.showToast(VistAddCustomerActivity.this, result.getMessage());
                }
            }
        });
    }

    /**
     * 临时拜访，判断该客户是否处于拜访中
     */
    public void isVist(final SortData customerBean) {
        // Asks the server whether this customer is already being visited on the chosen date.
        final String url = userBean.getHttpUrl() + FiledAPI.isVist(userBean.getYdhid(), customerBean.getFOrgaID(), date);
        Log.e("\u5ba2\u6237\u62dc\u8bbf\u2014\u4e34\u65f6\u62dc\u8bbf\uff0c\u5224\u65ad\u662f\u5426\u5904\u4e8e\u62dc\u8bbf\u4e2d", url);
        OkHttpClientManager.getAsyn(url, new ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(SuccessBean result) {
                Log.e("result", result.toString());
                if (result.getSuccess().equals("1")) {
                    if (result.getResult() != null) {
                        // The result is parsed as an integer; a positive value goes to
                        // StartCustomerVisitActivity with the customer's name, address and ID.
                        // Zero or less opens the visit map with a search bean limited to this
                        // customer and the current user. A null result does nothing.
                        if (Integer.parseInt(result.getResult()) > 0) {// > 0表示处于拜访中
                            StartCustomerVisitActivity.goActivity(VistAddCustomerActivity.this, result.getResult(), customerBean.getFOrgaName(), customerBean.getFAddress(), customerBean.getFOrgaID());
                        } else {
                            customerVistSearchBean searchBean = new customerVistSearchBean();
                            searchBean.setCustomerName(customerBean.getFOrgaName());
                            searchBean.setDepart("");
                            searchBean.setGetmyself("1");// 搜索的是我自己
                            searchBean.setName("");
                            searchBean.setOrgaid(customerBean.getFOrgaID());
                            searchBean.setTime(date);

                            CustomerVistMapActivity.goActivity(VistAddCustomerActivity.this, searchBean, "0");// 跳转到客户拜访地图
                        }
                    }
                } else {
                    ToastUtil.showToast(VistAddCustomerActivity.this, result.getMessage());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Clear and cancel share one path: the text is emptied and the visible rows are
            // refilled with every customer. The selection is left unchanged.
            case R.id.ll_vist_add_customer_clear:// 右侧清空按钮
            case R.id.tv_vist_add_customer_cancal:// 取消按钮
                editSearch.setText("");
                sortSearchList.clear();
                sideBar.setVisibility(View.VISIBLE);
                adapter.setIsSearch(false);
                sortSearchList.addAll(sortAllList);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_top_more:// 选择完成
                // With a selection, a confirm dialog is shown; the gray button's listener is empty
                // and only the green button calls submit. With no selection a toast asks the user
                // to choose a customer.
                if (sortSelectList.size() != 0) {
                    AlertDialog dialogOther = new AlertDialog(this);
                    dialogOther.setTitle(getResources().getString(R.string.toast_now_add_now));
                    dialogOther.setGrayButtonListener(getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    dialogOther.setGreenButtonListener(getResources().getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submit();
                        }
                    });
                    dialogOther.show();
                } else {
                    ToastUtil.showToast(this, getResources().getString(R.string.toast_select_customer));
                }

                break;
            // Reset clears the selection and every select flag, empties the search and shows all
            // rows again, with the counter back at 0.
            case R.id.tv_vist_add_customer_reset:// 重置
                if (adapter == null) {
                    break;
                }
                sortSearchList.clear();
                sortSelectList.clear();
                editSearch.setText("");
                adapter.setIsSearch(false);
                sideBar.setVisibility(View.VISIBLE);
                tvSubmit.setText(getResources().getString(R.string.customer_vist_add_customer_submit) + "0" + getResources().getString(R.string.customer_vist_add_customer_submit_kuo));
                for (int i = 0; i < allSize; i++) {
                    sortAllList.get(i).setSelect(false);
                }
                sortSearchList.clear();
                sortSearchList.addAll(sortAllList);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_vist_add_customer_select:// 全选按钮
                if (adapter == null) {
                    break;
                }
                // Equal sizes are treated as "no filter": every customer is flagged and the
                // selection becomes the whole list. Example: 40 of 40 rows shown gives a counter
                // of 40. A filter that matches every row also takes this path.
                if (sortSearchList.size() == allSize) {// 当前搜索的数目与全部的数目一致
                    initAllData("", true);
                    sortSearchList.clear();
                    sortSearchList.addAll(sortAllList);
                    sortSelectList.clear();
                    sortSelectList.addAll(sortAllList);
                    tvSubmit.setText(getResources().getString(R.string.customer_vist_add_customer_submit) + allSize + getResources().getString(R.string.customer_vist_add_customer_submit_kuo));
                } else {
                    // While a filter is active, only the visible rows are marked. Each one is
                    // mirrored into the full list by name and appended to the selection unless
                    // already there, which also updates the counter.
                    int size = sortSearchList.size();
                    for (int i = 0; i < size; i++) {
                        sortSearchList.get(i).setSelect(true);
                        initAllData(sortSearchList.get(i).getFOrgaName(), true);
                        // contains relies on SortData equality. Index i refers to sortSearchList,
                        // which is the list initSelectData reads when isCancel is false.
                        if (!sortSelectList.contains(sortSearchList.get(i))) {
                            initSelectData(sortSearchList.get(i).getFOrgaName(), false, i);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position - 1 turns the ListView position into a sortSearchList index, because of the
        // header row. Add mode opens CustomerSearchActivity for that customer; the other mode runs
        // isVist.
        super.onItemClick(parent, view, position, id);
        if (isAddCustomer) {
            CustomerSearchActivity.goActivity(this, sortSearchList.get(position - 1).getFOrgaID(), sortSearchList.get(position - 1).getFOrgaName(), true);
        } else {
            isVist(sortSearchList.get(position - 1));
        }
    }

    /**
     * 初始化搜索列表
     */
    public void initSearchData(int postion, boolean isCheck) {
        // Sets the flag on the visible row at that index; the same object sits in sortAllList, so
        // both lists see it.
        sortSearchList.get(postion).setSelect(isCheck);
    }

    /**
     * 初始化所有数据
     */
    public void initAllData(String orgaName, boolean isAdd) {
        // An empty name applies isAdd to every customer; otherwise it applies to each customer
        // whose name equals orgaName exactly, so customers sharing a name change together.
        for (int i = 0; i < allSize; i++) {
            if (orgaName.equals("")) {// 全部选择
                sortAllList.get(i).setSelect(isAdd);
            } else {// 按照客户名过滤选择
                if (sortAllList.get(i).getFOrgaName().equals(orgaName)) {
                    sortAllList.get(i).setSelect(isAdd);
                }
            }
        }
    }

    /**
     * 初始化选择列表
     */
    public void initSelectData(String orgaName, boolean isCancel, int postion) {
        if (isCancel) {
            // Walking backwards keeps indexes valid while removing every entry with that name.
            for (int i = sortSelectList.size() - 1; i >= 0; i--) {
                if (sortSelectList.get(i).getFOrgaName().equals(orgaName)) {
                    sortSelectList.remove(i);
                }
            }
        } else {
            // No duplicate check here; callers check before appending. The row is taken from
            // sortSearchList at postion.
            sortSelectList.add(sortSearchList.get(postion));
        }
        // Counter text is refreshed after either branch, e.g. three selected rows show prefix + 3
        // + suffix.
        tvSubmit.setText(getResources().getString(R.string.customer_vist_add_customer_submit) + sortSelectList.size() + getResources().getString(R.string.customer_vist_add_customer_submit_kuo));
    }
}
