/*
 * Lets the user pick one person from a server-supplied list grouped by initial letter, with a
 * letter side bar for jumping and a text filter. getData flattens the groups into sortAllList,
 * tags each person with its group letter and collects the letters for the side bar, adding a
 * leading "all" entry under "#" for some type codes. sortSearchList is what the adapter shows, and
 * the text watcher and the clear and cancel clicks rebuild it from sortAllList. Tapping a row
 * posts the chosen name and image as a TaskAddCustomerBean over EventBus. The "type" and "title"
 * extras set by goActivity are read in initView.
 */
package com.belralia.oms.ui.report;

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
import com.belralia.oms.adapter.OrbitSelectAdapter;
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
 * 人员选择
 */
public class OrbitSelectPeopleActivity extends BaseActivity {

    private ListView lvPlanVist;
    private EmptyLayout emptyLayout;
    private EditText editSearch;
    private SideBar sideBar;
    private LinearLayout llSearchIcon;
    private LinearLayout llClear;
    private TextView tvCancal;
    private RelativeLayout.LayoutParams lp;
    private UserBean userBean;
    private OrbitSelectAdapter adapter;
    /**
     * Sent to the server, and also decides whether the leading "#" entry is added.
     */
    private String type = "";
    private String title;
    CharacterParser characterParser = CharacterParser.getInstance();
    /**
     * Raw server groups: each has a letter in FValue1 and its people in FValue2.
     */
    private List<VistAddCustomerBean.VistAddCustomerData> vistAddCustomerDatas = new ArrayList<>();
    /**
     * Temporary reference to the current group's people while getData flattens the groups.
     */
    private List<VistAddCustomerBean.SortData> sortList = new ArrayList<>();
    /**
     * Full flattened list, filled once in getData; allSize caches its size for the filter loop.
     */
    private List<VistAddCustomerBean.SortData> sortAllList = new ArrayList<>();
    /**
     * The adapter's backing list, which is only cleared and refilled, never reassigned. Each
     * rebuild is followed by notifyDataSetChanged.
     */
    private List<VistAddCustomerBean.SortData> sortSearchList = new ArrayList<>();
    private int allSize = 0;
    /**
     * Upper-cased group letters in the order they first appear, used as the side bar's entries.
     */
    private List<String> sideLetter = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_orbit_select_people);
        userBean = DataStorage.getLoginData(this);
        initView();

    }

    public static void goActivity(Context context, String type, String title) {
        Bundle mBundle = new Bundle();
        mBundle.putString("type", type);
        mBundle.putString("title", title);
        IntentUtil.mStartActivityWithBundle(context, OrbitSelectPeopleActivity.class, mBundle);
    }

    private void initView() {
        title = getIntent().getExtras().getString("title");
        type = getIntent().getExtras().getString("type");
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, "选择人员");
        // The search bar is inflated as a list header, which shifts list positions by one relative
        // to sortSearchList. That is why the side bar adds 1 and onItemClick subtracts 1.
        View view = getLayoutInflater().inflate(R.layout.vist_search_title, null);
        llSearchIcon = (LinearLayout) view.findViewById(R.id.ll_vist_search_icon);
        tvCancal = (TextView) view.findViewById(R.id.tv_vist_add_customer_cancal);
        llClear = (LinearLayout) view.findViewById(R.id.ll_vist_add_customer_clear);
        editSearch = (EditText) view.findViewById(R.id.edit_vist_add_customer);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_orbit_select_people);
        sideBar = (SideBar) findViewById(R.id.sib_orbit_select_people);
        lvPlanVist = (ListView) findViewById(R.id.lv_orbit_select_people);
        lvPlanVist.addHeaderView(view);
        lvPlanVist.setOnItemClickListener(this);
        getData();

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // A position of -1 means no entry has that letter, so the list does not move.
                // Otherwise adapter index 0 maps to list position 1, just below the header.
                if (position != -1) {
                    lvPlanVist.setSelection(position + 1);
                }
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The cancel text appears on any change, including clearing the field.
                tvCancal.setVisibility(View.VISIBLE);
                sortSearchList.clear();
                // Empty text restores the full list and the side bar and turns the adapter's
                // search mode off.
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
                    // A person matches on name, on initial, or on lower-cased initial, and the
                    // else-if chain adds each person at most once. For example, typing "zs"
                    // matches an initial "ZS" only through the lower-cased check.
                    for (int i = 0; i < allSize; i++) {
                        if (sortAllList.get(i).getFUserName().contains(s.toString())) {
                            sortSearchList.add(sortAllList.get(i));
                        } else if (sortAllList.get(i).getFinitial().contains(s.toString())) {
                            sortSearchList.add(sortAllList.get(i));
                        } else if (sortAllList.get(i).getFinitial().toLowerCase().contains(s.toString())) {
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
        llClear.setOnClickListener(this);

    }

    /**
     * Sends one request for the people of this type; the lists are built only when success is "1"
     * and the result is non-empty.
     */
    private void getData() {
        String url = userBean.getHttpUrl() + FiledAPI.getSelectPeople(userBean.getYdhid(), userBean.getResult(), type, userBean.getHttpUrl());
        Log.e("人员选择", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<VistAddCustomerBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(VistAddCustomerBean result) {
                if (result.getSuccess().equals("1")) {
                    if (result.getResult() != null && result.getResult().size() != 0) {
                        emptyLayout.setVisibility(View.GONE);
                        vistAddCustomerDatas = result.getResult();
                        int size = vistAddCustomerDatas.size();
                        // For these four type codes, a "#" entry marked with image "all" and the
                        // localized all-name is added first, so it heads both the list and the
                        // side bar.
                        if (type.equals("8009") || type.equals("8005") || type.equals("8001") || type.equals("8010")) {
                            sideLetter.add("#");
                            VistAddCustomerBean.SortData elementNo = new VistAddCustomerBean.SortData();
                            elementNo.setFDeptName("");
                            elementNo.setFImageUrl("all");
                            elementNo.setFLetter("#");
                            elementNo.setFinitial("QB");
                            elementNo.setFUserName(getResources().getString(R.string.send_goods_third));
                            sortSearchList.add(elementNo);
                        }
                        for (int i = 0; i < size; i++) {
                            sortList = vistAddCustomerDatas.get(i).getFValue2();
                            String letter = vistAddCustomerDatas.get(i).getFValue1();
                            // A group's letter is added only when it differs, ignoring case, from
                            // the previous group's letter, so groups a, A, b produce A, B.
                            if (i == 0) {
                                sideLetter.add(letter.toUpperCase());
                            } else {
                                if (!vistAddCustomerDatas.get(i - 1).getFValue1().toUpperCase().equals(letter.toUpperCase())) {
                                    sideLetter.add(letter.toUpperCase());
                                }
                            }
                            int pySize = sortList.size();
                            for (int j = 0; j < pySize; j++) {
                                // Every person in the group is tagged with the group's letter.
                                sortList.get(j).setFLetter(letter);
                            }
                            sortSearchList.addAll(sortList);
                        }
                        sideBar.setLetter(sideLetter);
                        lp = (RelativeLayout.LayoutParams) sideBar.getLayoutParams();
                        // The side bar is given 20dp of height per letter, so five letters give
                        // 100dp converted to pixels.
                        lp.height = (int) (DeviceUtils.dipToPx(20.0F) * sideLetter.size());
                        sideBar.setLayoutParams(lp);
                        // Copied only after sortSearchList is complete, so the full list also
                        // contains the "#" entry.
                        sortAllList.addAll(sortSearchList);
                        allSize = sortAllList.size();
                        adapter = new OrbitSelectAdapter(OrbitSelectPeopleActivity.this, sortSearchList);
                        lvPlanVist.setAdapter(adapter);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }
                } else {
                    ToastUtil.showToast(OrbitSelectPeopleActivity.this, result.getMessage());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_vist_add_customer_cancal:
            // Cancel and clear share one branch: the field is emptied, and the full list and side
            // bar come back.
            case R.id.ll_vist_add_customer_clear:
                editSearch.setText("");
                sortSearchList.clear();
                sideBar.setVisibility(View.VISIBLE);
                adapter.setIsSearch(false);
                sortSearchList.addAll(sortAllList);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        TaskAddCustomerBean bean = new TaskAddCustomerBean();
        // Subtracting 1 for the header indexes the currently shown list, so a pick made while
        // filtering returns the person from the filtered row.
        bean.setName(sortSearchList.get(position - 1).getFUserName());
        bean.setImageUrl(sortSearchList.get(position - 1).getFImageUrl());
        EventBus.getDefault().post(new EventBusUtil(bean));
        AppManager.getAppManager().finishActivity();
    }
}
