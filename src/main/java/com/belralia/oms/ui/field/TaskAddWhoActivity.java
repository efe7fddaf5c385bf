/*
 * Lets the user choose the people who will carry out a task from a server list grouped by initial
 * letter, and returns the choice to the caller. The IDs passed in through goActivity mark entries
 * as already chosen once getData's asynchronous response arrives; the adapter only exists after
 * that response. The three lists sortAllList, sortSearchList and sortSelectList hold the same
 * entry objects, so changing the select flag through one list is seen through the others. The
 * search box, the Clear, Cancel, Select all and Reset buttons, and row taps all rebuild
 * sortSearchList or change select flags, then refresh the adapter. Submit joins the chosen names
 * and IDs into a TaskAddCustomerBean, posts it on EventBus and closes the screen.
 */
package com.belralia.oms.ui.field;

import android.content.Context;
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
import com.belralia.oms.adapter.TaskSortAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.TaskAddCustomerBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.bean.VistAddCustomerBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.view.CharacterParser;
import com.belralia.oms.view.SideBar;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：任务添加执行员界面
 */
public class TaskAddWhoActivity extends BaseActivity {
    private UserBean userBean;
    private ListView lvPlanVist;//执行员列表
    private TaskSortAdapter adapter;
    private EmptyLayout emptyLayout;
    private EditText editSearch;//搜索框
    private TextView tvCancal, tvSelect, tvReset, tvSubmit;//取消、全选、重选、提交
    private LinearLayout llSearchIcon, llClear;//放大镜、清除图标
    private RelativeLayout.LayoutParams lp;
    private SideBar sideBar;//侧拉字母
    /**
     * IDs handed in at launch and used to preselect entries; getData empties it after matching,
     * and Submit fills it again with the IDs of the current selection.
     */
    private ArrayList<String> idList = new ArrayList<String>();
    CharacterParser characterParser = CharacterParser.getInstance();
    private List<VistAddCustomerBean.VistAddCustomerData> vistAddCustomerDatas = new ArrayList<>();
    private List<VistAddCustomerBean.SortData> sortList = new ArrayList<>();
    private List<VistAddCustomerBean.SortData> sortAllList = new ArrayList<>();//所有执行员集合
    private List<VistAddCustomerBean.SortData> sortSearchList = new ArrayList<>();//搜索集合(包括全选和选择状态)
    private List<VistAddCustomerBean.SortData> sortSelectList = new ArrayList<>();//已选执行员集合
    /**
     * Number of entries in sortAllList, set once the data loads; until then it is 0, so the search
     * loop and initAllData do nothing.
     */
    private int allSize = 0;//总的数量
    /**
     * Upper-cased group letters for the side bar, in response order, with consecutive repeats
     * dropped.
     */
    private List<String> sideLetter = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_vist_add_customer);
        userBean = DataStorage.getLoginData(this);
        initTitleView();
        initView();
        setListener();
    }

    /**
     * The list goes in under the key "idList", which initView reads back.
     */
    public static void goActivity(Context context, ArrayList<String> idList) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("idList", idList);
        IntentUtil.mStartActivityWithBundle(context, TaskAddWhoActivity.class, bundle);
    }

    private void initTitleView() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setCenterText(this, getResources().getString(R.string.add_task_add_who));
        // The submit label starts with a count of 0; getData, select all, reset and initSelectData
        // rewrite it with the current count.
        TopUtil.setRightText(this, getResources().getString(R.string.customer_vist_add_customer_submit) + "0" + getResources().getString(R.string.customer_vist_add_customer_submit_kuo));
    }

    private void initView() {
        idList.clear();
        sortSelectList.clear();
        sortSearchList.clear();
        sortAllList.clear();
        // Expects the bundle built by goActivity; the field's own list is replaced by the one from
        // the intent.
        idList = getIntent().getExtras().getStringArrayList("idList");
        View searchView = getLayoutInflater().inflate(R.layout.vist_search_title, null);
        llSearchIcon = (LinearLayout) searchView.findViewById(R.id.ll_vist_search_icon);
        tvCancal = (TextView) searchView.findViewById(R.id.tv_vist_add_customer_cancal);
        llClear = (LinearLayout) searchView.findViewById(R.id.ll_vist_add_customer_clear);
        editSearch = (EditText) searchView.findViewById(R.id.edit_vist_add_customer);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_vist_add_customer);
        sideBar = (SideBar) findViewById(R.id.sib_vist_add_customer);
        lvPlanVist = (ListView) findViewById(R.id.lv_vist_add_customer);
        tvSubmit = (TextView) findViewById(R.id.tv_top_more);
        tvSelect = (TextView) findViewById(R.id.tv_vist_add_customer_select);
        tvReset = (TextView) findViewById(R.id.tv_vist_add_customer_reset);
        // The search bar is the list header, so every list position is one more than the index in
        // sortSearchList; onItemClick subtracts 1 and the side bar adds 1.
        lvPlanVist.addHeaderView(searchView);
        lvPlanVist.setOnItemClickListener(this);
        getData();
    }

    private void setListener() {
        //字母监听事件
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                //根据字母控制listview跳转;+1是因为添加了一个header
                if (position != -1) {
                    lvPlanVist.setSelection(position + 1);
                }
            }
        });
        //搜索框的变化
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change rebuilds sortSearchList from sortAllList; an empty box shows every
                // entry with the side bar, while any text hides the side bar because the filtered
                // rows no longer follow the letter groups.
                tvCancal.setVisibility(View.VISIBLE);
                sortSearchList.clear();
                if (s.toString().equals("")) {//搜索框什么都没有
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
                    for (int i = 0; i < allSize; i++) {
                        // An entry matches if its name contains the text, or its initial contains
                        // it as typed or in lower case; for example, typing "z" matches an entry
                        // whose initial is "Z" through the lower-cased check.
                        if (sortAllList.get(i).getFUserName().contains(s.toString()) || sortAllList.get(i).getFinitial().contains(s.toString()) || sortAllList.get(i).getFinitial().toLowerCase().contains(s.toString())) {
                            sortSearchList.add(sortAllList.get(i));
                        }
                    }
                }
                adapter.notifyDataSetChanged();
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
        lvPlanVist.setOnItemClickListener(this);
    }

    /**
     * Loads the candidate list; on success code "1" it fills sortSearchList group by group and
     * then copies it into sortAllList; on an empty result it shows the no-data layout; on other
     * codes it shows the server message; errors are only printed.
     */
    private void getData() {
        String url = userBean.getHttpUrl() + FiledAPI.getTaskAddCustomer(userBean.getYdhid(), userBean.getResult(), userBean
                .getHttpUrl());
        Log.e("任务选择执行人", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<VistAddCustomerBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(VistAddCustomerBean vistAddCustomer) {
                if (vistAddCustomer.getSuccess().equals("1")) {
                    if (vistAddCustomer.getResult() == null || vistAddCustomer.getResult().size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    } else {
                        // The count shown is the number of IDs passed in, taken before they are
                        // matched against the entries.
                        tvSubmit.setText(getResources().getString(R.string.customer_vist_add_customer_submit) + idList.size() + getResources().getString(R.string.customer_vist_add_customer_submit_kuo));
                        emptyLayout.setVisibility(View.GONE);
                        vistAddCustomerDatas = vistAddCustomer.getResult();
                        int size = vistAddCustomerDatas.size();
                        for (int i = 0; i < size; i++) {
                            // Each group carries its letter in FValue1 and its entries in FValue2.
                            sortList = vistAddCustomerDatas.get(i).getFValue2();
                            String FValue1 = vistAddCustomerDatas.get(i).getFValue1();
                            if (i == 0) {
                                sideLetter.add(FValue1.toUpperCase());
                            } else {
                                // A letter is added only when it differs, ignoring case, from the
                                // previous group's letter; groups "a", "A", "b" give side letters
                                // "A", "B".
                                if (!vistAddCustomerDatas.get(i - 1).getFValue1().toUpperCase().equals(FValue1.toUpperCase())) {
                                    sideLetter.add(FValue1.toUpperCase());
                                }
                            }
                            int sizeSortList = sortList.size();
                            for (int j = 0; j < sizeSortList; j++) {
                                // Each entry is tagged with its group letter, and every entry
                                // whose ID appears in idList is flagged as selected and added to
                                // sortSelectList.
                                sortList.get(j).setFLetter(FValue1);
                                for (int k = 0; k < idList.size(); k++) {
                                    if (sortList.get(j).getFUserID().equals(idList.get(k))) {
                                        sortList.get(j).setSelect(true);
                                        sortSelectList.add(sortList.get(j));
                                        initAllData(sortList.get(j).getFUserID(), true);
                                    }
                                }
                            }
                            sortSearchList.addAll(sortList);
                        }
                        // Emptied so that Submit later adds only the IDs selected at that time.
                        idList.clear();
                        sideBar.setLetter(sideLetter);
                        lp = (RelativeLayout.LayoutParams) sideBar.getLayoutParams();
                        // The side bar gets 20dp of height per letter; five letters give 100dp,
                        // converted to pixels.
                        lp.height = (int) (DeviceUtils.dipToPx(20) * sideLetter.size());
                        sideBar.setLayoutParams(lp);
                        // sortAllList receives the same entry objects, not copies, and allSize is
                        // fixed from it for all later loops.
                        sortAllList.addAll(sortSearchList);
                        allSize = sortAllList.size();
                        // The adapter is backed by sortSearchList itself, so the handlers change
                        // that list in place and call notifyDataSetChanged.
                        adapter = new TaskSortAdapter(TaskAddWhoActivity.this, sortSearchList);
                        lvPlanVist.setAdapter(adapter);
                    }
                } else {
                    ToastUtil.showToast(TaskAddWhoActivity.this, vistAddCustomer.getMessage());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_vist_add_customer_clear://清除
                // Emptying the box fires the text watcher as well; the list is then rebuilt here
                // with every entry and search mode off.
                editSearch.setText("");
                sortSearchList.clear();
                sideBar.setVisibility(View.VISIBLE);
                adapter.setIsSearch(false);
                sortSearchList.addAll(sortAllList);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_top_more://提交，跳转
                // Names are joined with "、" and IDs with ","; with entries A (ID 1) and B (ID 2)
                // the bean gets name "A、B" and ID "1,2" after the final separator is cut off.
                if (sortSelectList.size() != 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    StringBuilder stringBuilderId = new StringBuilder();
                    TaskAddCustomerBean taskAddCustomerBean = new TaskAddCustomerBean();
                    for (int i = 0; i < sortSelectList.size(); i++) {
                        stringBuilder.append(sortSelectList.get(i).getFUserName());
                        stringBuilder.append("、");
                        stringBuilderId.append(sortSelectList.get(i).getFUserID());
                        stringBuilderId.append(",");
                        idList.add(sortSelectList.get(i).getFUserID());
                    }
                    taskAddCustomerBean.setIdList(idList);
                    // With one selected entry whose name is empty, the builder holds only the
                    // separator, and it is kept as the name.
                    if (stringBuilder.length() > 1) {
                        taskAddCustomerBean.setName(stringBuilder.substring(0, stringBuilder.length() - 1));
                        taskAddCustomerBean.setId(stringBuilderId.substring(0, stringBuilderId.length() - 1));
                    } else {
                        taskAddCustomerBean.setName(stringBuilder.toString());
                        taskAddCustomerBean.setId(stringBuilderId.toString());
                    }
                    // The caller receives the selection only through this EventBus event; the
                    // screen is then closed through AppManager.
                    EventBus.getDefault().post(new EventBusUtil(taskAddCustomerBean));
                    AppManager.getAppManager().finishActivity();
                } else {
                    ToastUtil.showToast(TaskAddWhoActivity.this, getResources().getString(R.string.add_task_add_who_first));
                }
                break;
            case R.id.tv_vist_add_customer_cancal://取消
                editSearch.setText("");
                sortSearchList.clear();
                sortSearchList.addAll(sortAllList);
                adapter.setIsSearch(false);
                sideBar.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_vist_add_customer_select://全选搜索集合数据
                if (adapter == null) {
                    break;
                }
                // A full list, meaning no filter is active or the filter matches everything,
                // selects every entry and replaces sortSelectList with all of them.
                if (sortSearchList.size() == allSize) {
                    initAllData("", true);
                    sortSearchList.clear();
                    sortSearchList.addAll(sortAllList);
                    sortSelectList.clear();
                    sortSelectList.addAll(sortAllList);
                    tvSubmit.setText(getResources().getString(R.string.customer_vist_add_customer_submit) + allSize
                            + getResources().getString(R.string.customer_vist_add_customer_submit_kuo));
                } else {
                    // With a filter active, only shown entries not yet selected are flagged and
                    // added; if 3 of 10 rows are shown and 1 is already chosen, 2 are added.
                    for (int i = 0, size = sortSearchList.size(); i < size; i++) {
                        //已选中的不再重复加入已选集合
                        if (sortSearchList.get(i).isSelect()) {
                            continue;
                        }
                        sortSearchList.get(i).setSelect(true);
                        initAllData(sortSearchList.get(i).getFUserID(), true);
                        initSelectData(sortSearchList.get(i).getFUserID(), false, i);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_vist_add_customer_reset://重选
                if (adapter == null) {
                    break;
                }
                sortSearchList.clear();
                sortSelectList.clear();
                // Setting empty text fires the watcher, which refills sortSearchList; the clear
                // and refill below still leave the full, unselected list as the final state.
                editSearch.setText("");
                adapter.setIsSearch(false);
                sideBar.setVisibility(View.VISIBLE);
                tvSubmit.setText(getResources().getString(R.string.customer_vist_add_customer_submit) + "0" + getResources().getString(R.string.customer_vist_add_customer_submit_kuo));
                for (int i = 0; i < allSize; i++) {
                    // Selection flags are cleared through sortAllList, and this reaches the shown
                    // rows because both lists hold the same objects.
                    sortAllList.get(i).setSelect(false);
                }
                sortSearchList.clear();
                sortSearchList.addAll(sortAllList);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // The index is shifted by one for the header; a tap turns a selected entry off or an
        // unselected one on, in all three lists.
        if (sortSearchList.get(position - 1).isSelect()) {//选中
            initSearchData(position - 1, false);
            initAllData(sortSearchList.get(position - 1).getFUserID(), false);
            initSelectData(sortSearchList.get(position - 1).getFUserID(), true, -1);
        } else {//未选中
            //搜索集合
            initSearchData(position - 1, true);
            //所有集合
            initAllData(sortSearchList.get(position - 1).getFUserID(), true);
            //已选集合
            initSelectData(sortSearchList.get(position - 1).getFUserID(), false, position - 1);
        }
        adapter.notifyDataSetChanged();
    }

    private void initSearchData(int position, boolean isSelect) {
        // Sets the flag on the shown entry, which is also the entry in sortAllList.
        sortSearchList.get(position).setSelect(isSelect);
    }

    /**
     * An empty userId applies the flag to every entry; any other ID changes only entries with that
     * ID; the loop runs to allSize.
     */
    private void initAllData(String userId, boolean isSelect) {
        for (int i = 0; i < allSize; i++) {
            if (userId.equals("")) {
                sortAllList.get(i).setSelect(isSelect);
            } else {
                if (sortAllList.get(i).getFUserID().equals(userId)) {
                    sortAllList.get(i).setSelect(isSelect);
                }
            }
        }
    }

    /**
     * True removes every entry with the given ID from the selection, false appends the entry at
     * that index of sortSearchList; either way the submit label shows the new selection size.
     */
    private void initSelectData(String userId, boolean isSelect, int position) {
        if (isSelect) {
            for (int i = 0; i < sortSelectList.size(); i++) {
                if (sortSelectList.get(i).getFUserID().equals(userId)) {
                    sortSelectList.remove(i);
                }
            }
        } else {
            sortSelectList.add(sortSearchList.get(position));
        }
        tvSubmit.setText(getResources().getString(R.string.customer_vist_add_customer_submit)
                + sortSelectList.size()
                + getResources().getString(R.string.customer_vist_add_customer_submit_kuo));
    }

}
