/*
 * Lets the user pick several customers from a paged, searchable list and return them to the
 * calling activity. Each request sends the ids to filter out, the keys of customers already
 * picked, the trimmed search text and the page number. initPage resets to page 0 and replaces the
 * list, while loadMorePage appends to it. The selection is held both in each row's isSelect flag
 * and in selectCustomers; row toggles, select-all and reset keep the two in step, and the
 * top-right label shows the count. Confirming puts the list into the result Intent and finishes
 * the activity.
 */
package com.belralia.oms.ui.szx.module.visit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.main.search.SearchCustomerAct;
import com.belralia.oms.ui.szx.module.visit.vo.CustomerVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.view.XEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.belralia.oms.ui.szx.Constant;

public class AddCustomerAct extends ListRefreshAct<BaseAdapter<CustomerVo>> {
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    @BindView(R.id.et_search)
    protected XEditText etSearch;

    /**
     * Picked customers, which are sent with every request and returned on confirm. The list is
     * created in onCreate before super.onCreate runs.
     */
    private List<CustomerVo> selectCustomers;
    private final Handler searchHandler = new Handler();
    private Runnable searchRunnable;
    /**
     * Passed in by the caller through action and sent unchanged with every page request.
     */
    private String filterCustomerIds;

    @Override
    protected boolean isCanLoadMore() {
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.act_files_multiple;
    }

    @Override
    protected String getTitleStr() {
        return "添加客户";
    }

    /**
     * Besides returning 1, this refreshes the count label, which needs selectCustomers to exist
     * already.
     */
    @Override
    protected int isShowMoreText() {
        setCount();
        return 1;
    }

    @Override
    protected BaseAdapter<CustomerVo> initAdapter() {
        return new BaseAdapter<CustomerVo>(R.layout.item_visit_add_customer) {
            @Override
            protected void convert(BaseMyViewHolder helper, CustomerVo item) {
                helper.setText(R.id.tv_name, item.getFOrgaName())
                        .setText(R.id.tv_address, item.getFAddress())
                        .setText(R.id.tv_status, item.getFStatus());
                helper.getView(R.id.iv_select).setSelected(item.getIsSelect() == 1);
                helper.addOnClickListener(R.id.iv_select).addOnClickListener(R.id.ll_content);
            }
        };
    }

    /**
     * Joins the FOrgaKey of each picked customer through ListUtils.list2String for use as a
     * request parameter.
     */
    protected String getSelectCustomers() {
        return ListUtils.list2String(selectCustomers, new ListUtils.CallBack<CustomerVo>() {
            @Override
            public Object getValue(CustomerVo t) {
                return t.getFOrgaKey();
            }
        });
    }

    @Override
    protected void loadMorePage() {
        // Uses the current pageNo. This callback gets no elView, unlike the one in initPage, and
        // its rows are appended through addData.
        OkHttpHelper.request(Api.visitAddOrgaGet(filterCustomerIds, getSelectCustomers(),
                etSearch.getTrimmedString(), pageNo), new NetCallBack<ResponseVo<List<CustomerVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<CustomerVo>> response) {
                addData(response.getData());
            }
        });
    }

    @Override
    protected void initPage() {
        // A new search or refresh always starts again from page 0.
        pageNo = 0;
        OkHttpHelper.request(Api.visitAddOrgaGet(filterCustomerIds, getSelectCustomers(),
                etSearch.getTrimmedString(), pageNo), new NetCallBack<ResponseVo<List<CustomerVo>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<CustomerVo>> response) {
                initData(response.getData());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both fields are set before super.onCreate so that base-class setup already finds them
        // populated.
        filterCustomerIds = getIntent().getStringExtra("filterCustomerIds");
        selectCustomers = new ArrayList<>();
        super.onCreate(savedInstanceState);
        initListener();
        initPage();
    }

    /**
     * The caller gets the picked list in onActivityResult under this requestCode.
     */
    public static void action(String filterCustomerIds, Activity from, int requestCode) {
        Intent intent = new Intent(from, AddCustomerAct.class);
        intent.putExtra("filterCustomerIds", filterCustomerIds);
        from.startActivityForResult(intent, requestCode);
    }

    private void initListener() {
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CustomerVo item = listAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_select:
                        // Toggles the flag between 0 and 1, then adds the row or removes it so
                        // that the list matches the new flag.
                        item.setIsSelect(item.getIsSelect() == 1 ? 0 : 1);
                        if (item.getIsSelect() == 1) {
                            selectCustomers.add(item);
                        } else {
                            // Removal matches on FOrgaKey, not on object identity, so a selected
                            // entry is still found when the row object is a different instance
                            // with the same key. The loop breaks right after removing so that the
                            // iteration does not continue over the changed list.
                            for (CustomerVo vo : selectCustomers) {
                                if (item.getFOrgaKey().equals(vo.getFOrgaKey())) {
                                    selectCustomers.remove(vo);
                                    break;
                                }
                            }
                        }
                        setCount();
                        listAdapter.notifyDataSetChanged();
                        break;
                    case R.id.ll_content:
                        // A tap on the row body opens the customer by FOrgaID instead of toggling
                        // the selection.
                        SearchCustomerAct.action(item.getFOrgaID(), mActivity);
                        break;
                }
            }
        });
        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same debounce as a plain search box: an apostrophe skips scheduling, and
                // otherwise only the last keystroke within Constant.SEARCH_DELAY triggers
                // initPage.
                if (s.toString().contains("'")) return;
                searchHandler.removeCallbacks(searchRunnable);
                searchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        initPage();
                    }
                };
                searchHandler.postDelayed(searchRunnable, Constant.SEARCH_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.tv_reset, R.id.tv_all, R.id.ll_titlev_more})
    public void onViewClicked(View v) {
        int id = v.getId();
        // Confirm: returns the selection as a Serializable extra named "list" with RESULT_OK and
        // closes the screen.
        if (id == R.id.ll_titlev_more) {
            Intent intent = new Intent();
            intent.putExtra("list", (Serializable) selectCustomers);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        if (id == R.id.tv_all) {
            // Clearing first means that only the rows loaded so far are selected, each one once,
            // and customers picked on earlier searches are dropped.
            selectCustomers.clear();
            for (int i = 0; i < listAdapter.getData().size(); i++) {
                CustomerVo vo = listAdapter.getData().get(i);
                vo.setIsSelect(1);
                selectCustomers.add(vo);
            }
            listAdapter.notifyDataSetChanged();
            setCount();
        } else if (id == R.id.tv_reset) {
            // Empties the selection and unmarks every loaded row.
            selectCustomers.clear();
            for (int i = 0; i < listAdapter.getData().size(); i++) {
                CustomerVo vo = listAdapter.getData().get(i);
                vo.setIsSelect(0);
            }
            listAdapter.notifyDataSetChanged();
            setCount();
        }
    }

    /**
     * Example: with 3 customers picked, the label reads "确定（3）".
     */
    private void setCount() {
        tvTopMore.setText(String.format("确定（%s）", selectCustomers.size()));
    }
}
