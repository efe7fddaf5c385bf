/*
 * Lets the user pick staff of one role for a task and returns the picks to the caller as a
 * serializable "list" extra. onCreate reads the role type, the single-select flag, the self rule
 * and comma-separated IDs and names that seed selectCustomers. initPage then asks the server for
 * the staff of that role and shows them. Taps, search, reset and select-all all edit
 * selectCustomers and the items' isSelect flags together, then refresh the adapter and the count.
 * In single-select mode a tap returns at once; otherwise the top confirm button returns the whole
 * selection.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.module.visit.vo.CustomerVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.XEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StaffAddAct extends ListRefreshAct<BaseAdapter<CustomerVo>> {

    @BindView(R.id.et_search)
    protected XEditText etSearch;
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;

    /**
     * Running selection that gets returned. It starts from the preselected IDs and names and is
     * kept in step with each item's isSelect flag.
     */
    protected List<CustomerVo> selectCustomers;
    private boolean isOne;
    /**
     * Full server list from the last successful load. The search restores it when the text is
     * cleared.
     */
    private List<CustomerVo> customerVoList;
    /**
     * Reused buffer for search hits. It is cleared before every filter pass.
     */
    private List<CustomerVo> filterList = new ArrayList<>();
    private int type;//1备货员  2验货员 3装车员 4送货员 33收货员

    /**
     * Multi-select shortcut: the current user stays selected (excludeSelf false) and the screen
     * does not return on the first tap.
     */
    public static void action(int type, String filterCustomerIds, String filterCustomerNames, Activity act, int requestCode) {
        action(type, filterCustomerIds, filterCustomerNames, false, false, act, requestCode);
    }

    /**
     * @param excludeSelf 为 false 时当前用户始终保持选中
     * @param isOne       单选，点击即返回
     */
    public static void action(int type, String filterCustomerIds, String filterCustomerNames, boolean excludeSelf, boolean isOne, Activity act, int requestCode) {
        Intent intent = new Intent(act, StaffAddAct.class);
        intent.putExtra("excludeSelf", excludeSelf);
        intent.putExtra("type", type);
        intent.putExtra("isOne", isOne);
        intent.putExtra("filterCustomerIds", filterCustomerIds);
        intent.putExtra("filterCustomerNames", filterCustomerNames);
        act.startActivityForResult(intent, requestCode);
    }

    private boolean excludeSelf;

    @Override
    protected String getTitleStr() {
        // Case 33 returns the receiver title and also rewrites type to 1, so later calls and the
        // staff request in initPage use 1.
        switch (type) {
            case 1:
                return "选择备货员";
            case 2:
                return "选择验货员";
            case 3:
                return "选择装车员";
            case 4:
                return "选择送货员";
            case 33:
                type = 1;
                return "选择收货员";
            default:
                return "";
        }
    }

    @Override
    protected BaseAdapter<CustomerVo> initAdapter() {
        return new BaseAdapter<CustomerVo>(R.layout.item_files_multiple) {
            @Override
            protected void convert(BaseMyViewHolder holder, CustomerVo item) {
                holder.setText(R.id.tv_name, item.getFOrgaName());
                ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
                ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);
                // The check icon is hidden in single-select mode, because there a tap returns at
                // once.
                ivSelect.setVisibility(isOne ? View.GONE : View.VISIBLE);
                // An empty URL is passed, so the default people icon is what shows.
                ImgLoad.loadImg("", ivImg, R.mipmap.ic_people_2);
                holder.getView(R.id.iv_select).setSelected(item.getIsSelect() == 1);
            }
        };
    }

    @Override
    protected int isShowMoreText() {
        // Refreshes the confirm count whenever this is called. It returns 0 in single-select mode
        // and 1 otherwise.
        setCount();
        return isOne ? 0 : 1;
    }

    protected void initListener() {
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CustomerVo data = listAdapter.getData().get(position);
                if (isOne) {
                    Intent intent = new Intent();
                    List<CustomerVo> list = new ArrayList<>();
                    list.add(data);
                    intent.putExtra("list", (Serializable) list);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    return;
                }

                // When excludeSelf is false, a tap on the row whose name equals the logged-in user
                // name is ignored, so that row's state cannot be toggled.
                if (data.getFOrgaName().equals(UserModel.getUser().getUserName()) && !excludeSelf) {
                    return;
                }
                // Flips the flag first. The new value then decides whether the item is added to or
                // removed from selectCustomers.
                data.setIsSelect(data.getIsSelect() == 1 ? 0 : 1);
                if (data.getIsSelect() != 1) {
                    Iterator<CustomerVo> it = selectCustomers.iterator();
                    while (it.hasNext()) {
                        CustomerVo selected = it.next();
                        // Matches by ID or by name, because preselected entries were built from
                        // the intent strings. Only the first match is removed.
                        if (data.getFOrgaID() == selected.getFOrgaID() || data.getFOrgaName().equals(selected.getFOrgaName())) {
                            it.remove();
                            break;
                        }
                    }
                } else {
                    selectCustomers.add(data);
                }
                listAdapter.notifyDataSetChanged();
                setCount();

            }
        });
        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterList.clear();
                // An empty query shows the full list again; otherwise rows whose name or decimal
                // ID contains the text are kept. For example, "12" matches ID 1203.
                if (s.toString().equals("")) {
                    initData(customerVoList);
                } else {
                    for (int i = 0; i < customerVoList.size(); i++) {
                        CustomerVo data = customerVoList.get(i);
                        if (data.getFOrgaName().contains(s.toString())
                                || (data.getFOrgaID() + "").contains(s.toString())) {
                            filterList.add(data);
                        }
                    }
                    initData(filterList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The selection and the extras are set up before super.onCreate, so they are already in
        // place if the base setup calls the overridden getters.
        selectCustomers = new ArrayList<>();
        isOne = getIntent().getBooleanExtra("isOne", false);
        type = getIntent().getIntExtra("type", 1);
        excludeSelf = getIntent().getBooleanExtra("excludeSelf", false);
        String filterCustomerNames = getIntent().getStringExtra("filterCustomerNames");
        String filterCustomerIds = getIntent().getStringExtra("filterCustomerIds");
        if (!TextUtils.isEmpty(filterCustomerIds)) {
            String[] ids = filterCustomerIds.split(",");
            // Names and IDs are split in parallel. The loop runs over the name count and takes
            // ids[i] at the same index. With IDs "12,15" and names "A,B" it seeds (12,"A") and
            // (15,"B"). The ID string "-1" seeds ID 0 instead of parsing.
            String[] names = filterCustomerNames.split(",");
            for (int i = 0; i < names.length; i++) {
                selectCustomers.add(new CustomerVo(filterCustomerIds.equals("-1") ? 0 : Integer.parseInt(ids[i]), names[i]));
            }
        }
        // The bound views, including llFoot, are only used after super.onCreate has run.
        super.onCreate(savedInstanceState);
        llFoot.setVisibility(isOne ? View.GONE : View.VISIBLE);
        initListener();
        initPage();

    }

    @Override
    protected void initPage() {
        // Clears any search text before reloading, so the list is not left filtered.
        etSearch.setText(null);
        // Sends the role type and a string built from the selected IDs. The response replaces
        // customerVoList and is shown unfiltered.
        OkHttpHelper.request(Api.empList(type, ListUtils.list2String(selectCustomers, new ListUtils.CallBack<CustomerVo>() {
                    @Override
                    public Object getValue(CustomerVo data) {
                        return data.getFOrgaID();
                    }
                })),

                new NetCallBack<ResponseVo<List<CustomerVo>>>(elView) {
                    @Override
                    public void doSuccess(ResponseVo<List<CustomerVo>> vo) {
                        customerVoList = vo.getData();
                        initData(customerVoList);
                    }
                });
    }


    @OnClick({R.id.ll_titlev_more, R.id.tv_reset, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_titlev_more:
                // Confirm needs at least one pick. The error names the role by removing "选择" from
                // the title.
                if (selectCustomers.size() == 0) {
                    toastFail("至少必须有一个" + getTitleStr().replace("选择", ""));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("list", (Serializable) selectCustomers);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_reset:
                // Reset clears everything. When excludeSelf is false it then reselects the
                // logged-in user's row, if that row is currently shown.
                selectCustomers.clear();
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    CustomerVo data = listAdapter.getData().get(i);
                    if (data.getFOrgaName().equals(UserModel.getUser().getUserName()) && !excludeSelf) {
                        data.setIsSelect(1);
                        selectCustomers.add(data);
                    } else {
                        data.setIsSelect(0);
                    }
                }
                listAdapter.notifyDataSetChanged();
                setCount();

                break;
            case R.id.tv_all:
                // Select-all replaces the selection with only the rows the adapter holds now,
                // which is the filtered list while a search is active.
                selectCustomers.clear();
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    CustomerVo data = listAdapter.getData().get(i);
                    data.setIsSelect(1);
                    selectCustomers.add(data);
                }
                listAdapter.notifyDataSetChanged();
                setCount();
                break;
        }
    }

    protected void setCount() {
        // Shows the selection size on the top button, for example "确定（3）" for three picks.
        tvTopMore.setText(String.format("确定（%s）", selectCustomers.size()));
    }

    @Override
    protected int getContentView() {
        return R.layout.act_files_multiple;
    }

}
