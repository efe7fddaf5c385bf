/*
 * Shows a paged, searchable list of approval records split across four tabs. Each tab sets a
 * numeric whichType that is sent with every list request. initPage and loadMorePage both build
 * their query from whichType, the trimmed search text and the current range label, so the views
 * must be bound before either runs. Typing in the search box reloads page one after a delay, the
 * range label opens a filter menu, and a tapped row opens a detail screen. EventBus posts on the
 * main thread insert a new record at the top, remove a row, or re-fetch one row's fields in place.
 */
package com.belralia.oms.ui.field;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.bean.AuditListBean;
import com.belralia.oms.ui.szx.Constant;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.utils.EventBusUtil;
import com.smart.library.util.IntentUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * rvList, listAdapter, elView, pageNo, initData and addData come from ListRefreshAct, and the type
 * parameter fixes every row to AuditListData.
 */
public class AuditListActivity extends ListRefreshAct<BaseSelectAdapter<AuditListBean.AuditListData>> {
    /**
     * Current tab code: 1 for the apply tab, 2 and 4 for the two audit tabs, and 3 for the
     * receiver tab. It starts at 1, matching the apply tab. The adapter also reads it while
     * binding rows, so after a tab switch, rows are rendered in the new tab's style when they are
     * next bound.
     */
    private int whichType = 1;
    private TextView tvApply, tvAudit, tvReceiver, tvAudit1;
    private View vApply, vAudit, vReceiver, vAudit1;
    private TextView tvAdd;
    private XEditText etSearch;
    private TextView tv_range;
    /**
     * Labels for the range menu; the chosen label text itself, not its index, is sent as the range
     * filter.
     */
    private List<String> rangeList;

    @Override
    protected CharSequence getTitleStr() {
        return "审批";
    }

    @Override
    protected boolean isCanLoadMore() {
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.ac_audit_list;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    protected BaseSelectAdapter<AuditListBean.AuditListData> initAdapter() {
        return new BaseSelectAdapter<AuditListBean.AuditListData>(R.layout.item_audit_apply) {
            @Override
            protected void convert(BaseMyViewHolder helper, AuditListBean.AuditListData item) {
                super.convert(helper, item);
                // Only the apply tab (whichType 1) shows the bare type; every other tab puts the
                // biller and 的 in front, so biller A with type X shows as A的X.
                helper.setText(R.id.tv_item_audit_apply_type, whichType == 1 ? item.getFType() : item.getFBiller() + "的" + item.getFType()).
                        setText(R.id.tv_item_audit_apply_result, item.getFResult()).
                        setText(R.id.tv_item_audit_apply_result_remark, item.getFRemark()).
                        setText(R.id.tv_item_audit_apply_time, item.getFDate()).
                        setText(R.id.tv_item_audit_apply_time_min, item.getFtime());
                ImageView ivIcon = helper.getView(R.id.iv_item_audit_apply_icon);
                ImageView ivStatus = helper.getView(R.id.iv_item_audit_apply_status);
                ImageView ivStatusBg = helper.getView(R.id.iv_status_bg);
                // On the apply tab the icon is a fixed drawable chosen by transaction type code,
                // and only the four codes 8001 to 8004 set one.
                if (whichType == 1) {
                    switch (item.getFTrantype()) {
                        case 8001:
                            ivIcon.setImageResource(R.drawable.iv_audit_cost);
                            break;
                        case 8002:
                            ivIcon.setImageResource(R.drawable.iv_audit_bussiness);
                            break;
                        case 8003:
                            ivIcon.setImageResource(R.drawable.iv_audit_leave);
                            break;
                        case 8004:
                            ivIcon.setImageResource(R.drawable.iv_audit_other);
                            break;
                    }
                } else {
                    // Other tabs load the record's image URL into the icon, falling back to the
                    // default icon drawable.
                    ImgLoad.loadImg(item.getFImageUrl(), ivIcon, R.drawable.iv_defalute_icon);
                }

                // Status 0, 1 and 2 each map to an icon and background pair, with status 0 using
                // the _3 resources. Any other value clears both images, so a recycled row does not
                // keep an earlier row's status.
                if (item.getFStatus() == 0) {
                    ivStatus.setImageResource(R.mipmap.ic_audit_apply_3);
                    ivStatusBg.setImageResource(R.drawable.img_bg_audit_apply_3);
                } else if (item.getFStatus() == 1) {
                    ivStatus.setImageResource(R.mipmap.ic_audit_apply_1);
                    ivStatusBg.setImageResource(R.drawable.img_bg_audit_apply_1);
                } else if (item.getFStatus() == 2) {
                    ivStatus.setImageResource(R.mipmap.ic_audit_apply_2);
                    ivStatusBg.setImageResource(R.drawable.img_bg_audit_apply_2);
                } else {
                    ivStatus.setImageBitmap(null);
                    ivStatusBg.setImageBitmap(null);
                }
            }
        };
    }

    @Override
    protected int isShowMoreText() {
        // Labels the top-bar action; its clicks reach onClick as tv_top_more and open
        // ToastAuditApplyActivity.
        setShowMoreText("新增");
        return 1;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));
        // Four range labels; the first one is also the range value that event-driven refreshes
        // send.
        rangeList = new ArrayList<>();
        rangeList.add("全部");
        rangeList.add("未受理");
        rangeList.add("已通过");
        rangeList.add("已拒绝");
        // Registered here and unregistered in onDestroy, so onEventMainThread receives
        // EventBusUtil posts only during this activity's lifetime.
        EventBus.getDefault().register(this);

        etSearch = (XEditText) findViewById(R.id.et_search);
        tvApply = (TextView) findViewById(R.id.tv_audit_my_apply);
        tvAudit = (TextView) findViewById(R.id.tv_audit_my_audit);
        tvAudit1 = (TextView) findViewById(R.id.tv_audit_my_audit_1);
        tvReceiver = (TextView) findViewById(R.id.tv_audit_my_receiver);
        vApply = findViewById(R.id.v_audit_my_apply);
        vAudit = findViewById(R.id.v_audit_my_audit);
        vAudit1 = findViewById(R.id.v_audit_my_audit_1);
        vReceiver = findViewById(R.id.v_audit_my_receiver);
        tvAdd = (TextView) findViewById(R.id.tv_top_more);
        tv_range = (TextView) findViewById(R.id.tv_range);

        // The activity itself handles all six of these clicks in onClick.
        tvAudit.setOnClickListener(this);
        tvAudit1.setOnClickListener(this);
        tvApply.setOnClickListener(this);
        tvReceiver.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        tv_range.setOnClickListener(this);

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is marked selected and its position is passed to the detail
                // screen. onEventMainThread later treats EventBusUtil.getPosition as an index into
                // this same list.
                AuditListBean.AuditListData item = listAdapter.getData().get(position);
                listAdapter.setSelect(position);
                // The transaction type picks the detail screen; a code other than 8001 to 8004
                // only selects the row.
                switch (item.getFTrantype()) {
                    case 8001:
                        CostApplyDetailActivity.goActivity(AuditListActivity.this, item.getFInterID() + "", position);
                        break;
                    case 8002:
                        ApplyBussinessDetailActivity.goActivity(AuditListActivity.this, item.getFInterID() + "", position);
                        break;
                    case 8003:
                        ApplyLeaveDetailActivity.goActivity(AuditListActivity.this, item.getFInterID() + "", position);
                        break;
                    case 8004:
                        ApplyOtherDetailActivity.goActivity(AuditListActivity.this, item.getFInterID() + "", position);
                        break;
                }
            }
        });
        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text containing an apostrophe triggers no reload and leaves any already pending
                // search untouched, because it returns before the cancel below.
                if (s.toString().contains("'")) {
                    return;
                }
                // Debounce: each keystroke cancels the pending reload and schedules a new one.
                // Typing three characters within Constant.SEARCH_DELAY therefore results in a
                // single initPage call, after the last one.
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs last because initPage reads etSearch and tv_range, which are bound above.
        initPage();
    }

    /**
     * Created together with the activity on the main thread, so the delayed search runnables run
     * on that thread.
     */
    private final Handler searchHandler = new Handler();
    private Runnable searchRunnable;

    /**
     * Starts this screen from any Context through IntentUtil.
     */
    public static void goActivity(Context mActivity) {
        IntentUtil.mStartActivity(mActivity, AuditListActivity.class);
    }


    @Override
    public void onClick(final View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_range:
                // Finds the index of the label currently shown, or -1 if it matches no entry, so
                // the menu can mark the current choice.
                int i = -1;
                for (int index = 0; index < rangeList.size(); index++) {
                    if (tv_range.getText().equals(rangeList.get(index))) {
                        i = index;
                        break;
                    }
                }
                ViewHelper.showMenuDialog(rangeList, i, this, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Picking an entry replaces the label and reloads page one with that label
                        // as the range filter.
                        tv_range.setText(rangeList.get(position));
                        initPage();
                    }
                });
                break;
            case R.id.tv_top_more:
                ToastAuditApplyActivity.goActivity(this);
                break;
            case R.id.tv_audit_my_apply:
                // Each tab branch sets whichType, clears the search box and highlights its own
                // label and underline. No branch calls initPage itself.
                whichType = 1;
                etSearch.setText(null);
                tvApply.setTextColor(getResources().getColor(R.color.orange));
                tvAudit.setTextColor(getResources().getColor(R.color.dark_grey));
                tvAudit1.setTextColor(getResources().getColor(R.color.dark_grey));
                tvReceiver.setTextColor(getResources().getColor(R.color.dark_grey));
                vApply.setVisibility(View.VISIBLE);
                vAudit.setVisibility(View.INVISIBLE);
                vAudit1.setVisibility(View.INVISIBLE);
                vReceiver.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_audit_my_audit:
                whichType = 2;
                etSearch.setText(null);
                tvApply.setTextColor(getResources().getColor(R.color.dark_grey));
                tvAudit.setTextColor(getResources().getColor(R.color.orange));
                tvAudit1.setTextColor(getResources().getColor(R.color.dark_grey));
                tvReceiver.setTextColor(getResources().getColor(R.color.dark_grey));
                vApply.setVisibility(View.INVISIBLE);
                vAudit.setVisibility(View.VISIBLE);
                vAudit1.setVisibility(View.INVISIBLE);
                vReceiver.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_audit_my_audit_1:
                // The second audit tab uses code 4, not 3; code 3 belongs to the receiver tab.
                whichType = 4;
                etSearch.setText(null);
                tvApply.setTextColor(getResources().getColor(R.color.dark_grey));
                tvAudit.setTextColor(getResources().getColor(R.color.dark_grey));
                tvAudit1.setTextColor(getResources().getColor(R.color.orange));
                tvReceiver.setTextColor(getResources().getColor(R.color.dark_grey));
                vAudit.setVisibility(View.INVISIBLE);
                vApply.setVisibility(View.INVISIBLE);
                vReceiver.setVisibility(View.INVISIBLE);
                vAudit1.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_audit_my_receiver:
                whichType = 3;
                etSearch.setText(null);
                tvApply.setTextColor(getResources().getColor(R.color.dark_grey));
                tvAudit.setTextColor(getResources().getColor(R.color.dark_grey));
                tvAudit1.setTextColor(getResources().getColor(R.color.dark_grey));
                tvReceiver.setTextColor(getResources().getColor(R.color.orange));
                vApply.setVisibility(View.INVISIBLE);
                vAudit.setVisibility(View.INVISIBLE);
                vReceiver.setVisibility(View.VISIBLE);
                vAudit1.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    protected void initPage() {
        // Resets paging before requesting page 0. The fourth argument is 0 in list queries, while
        // the event refreshes below pass a record's FInterID in that slot.
        pageNo = 0;
        OkHttpHelper.request(Api.approvalList(whichType, etSearch.getTrimmedString(), tv_range.getText().toString(), 0, pageNo),
                new NetCallBack<ResponseVo<List<AuditListBean.AuditListData>>>(elView) {
                    @Override
                    public void doSuccess(ResponseVo<List<AuditListBean.AuditListData>> listResponseVo) {
                        initData(listResponseVo.getData());
                    }
                });
    }

    @Override
    protected void loadMorePage() {
        // Uses the same filters as initPage with the current pageNo; this method does not change
        // pageNo itself.
        OkHttpHelper.request(Api.approvalList(whichType, etSearch.getTrimmedString(), tv_range.getText().toString(), 0, pageNo),
                new NetCallBack<ResponseVo<List<AuditListBean.AuditListData>>>() {
                    @Override
                    public void doSuccess(ResponseVo<List<AuditListBean.AuditListData>> listResponseVo) {
                        addData(listResponseVo.getData());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A non-empty remark is taken as the ID of a newly created record. Otherwise the position and
     * handle type describe a change to a row already in the list.
     */
    public void onEventMainThread(EventBusUtil bus) {
        if (!TextUtils.isEmpty(bus.getRemark())) {
            if (whichType == 1) {
                // Fetches only that record, ignoring the current search and range, then inserts it
                // at index 0 and selects it. The remark must parse as an int here.
                OkHttpHelper.request(Api.approvalList(1, "", "全部", Integer.parseInt(bus.getRemark()), 0),
                        new NetCallBack<ResponseVo<List<AuditListBean.AuditListData>>>(mActivity) {
                            @Override
                            public void doSuccess(ResponseVo<List<AuditListBean.AuditListData>> listResponseVo) {
                                addData(listResponseVo.getData(), 0);
                                listAdapter.setSelect(0);
                            }
                        });
            } else {
                // On any other tab the record is not inserted; the handler switches to the apply
                // tab instead.
                tvApply.performClick();
            }
        } else {
            if (bus.getPosition() >= 0) {
                final int currentSelectPosition = bus.getPosition();
                // Checks the position against the adapter's current data, so an out-of-range
                // position does nothing.
                if (currentSelectPosition >= 0 && currentSelectPosition < ((BaseSelectAdapter) listAdapter).getData().size()) {
                    // Handle type 3 removes the row without any network request.
                    if (bus.getHandleType() == 3) {//删除
                        listAdapter.remove(currentSelectPosition);
                    } else {
                        final AuditListBean.AuditListData item = listAdapter.getData().get(currentSelectPosition);
                        // Other handle types re-fetch the record by FInterID within the current
                        // tab and copy six fields onto the existing item, keeping its place in the
                        // list. A null or empty result leaves the row as it was.
                        OkHttpHelper.request(Api.approvalList(whichType, "", "全部", item.getFInterID(), 0),
                                new NetCallBack<ResponseVo<List<AuditListBean.AuditListData>>>(mActivity) {
                                    @Override
                                    public void doSuccess(ResponseVo<List<AuditListBean.AuditListData>> listResponseVo) {
                                        if (listResponseVo.getData() != null && listResponseVo.getData().size() > 0) {
                                            AuditListBean.AuditListData data = listResponseVo.getData().get(0);
                                            item.setFStatus(data.getFStatus());
                                            item.setFBiller(data.getFBiller());
                                            item.setFRemark(data.getFRemark());
                                            item.setFResult(data.getFResult());
                                            item.setFDate(data.getFDate());
                                            item.setFtime(data.getFtime());
                                            listAdapter.setSelect(currentSelectPosition);
                                        }
                                    }
                                });
                    }
                }
            }
        }
    }
}
