/*
 * Shows a page of ranking cards: it fetches a list of report groups for the current department,
 * inflates one card per group into llContent, and fills each card's row list with a second
 * request. initPage fetches the groups and puts each group at the front of its own child list.
 * initData then builds the cards and wires their controls. refreshData reads the selection state
 * kept on each group (current child, period index, data-type index) and fills the card, and every
 * control change calls it again. The field deptId is included in every request and in the screens
 * opened from a card; it changes when a department is picked, and the whole page is then rebuilt.
 */
package com.belralia.oms.ui.szx.module.main.rank;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.ui.szx.module.main.vo.RankVo;
import com.belralia.oms.ui.szx.module.report.ReportRankAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.PhoneUtils;
import com.belralia.oms.ui.szx.utils.ResUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.EventBusUtil;

import java.util.List;

/**
 * 前五榜
 */

public class RankAct extends BaseAct {
    /**
     * Title-bar text, relabelled in onCreate.
     */
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    /**
     * Container for the cards; initData empties it before adding new ones, so a reload replaces
     * the cards rather than adding to them.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Shows the picked department's name; its text is also passed to the chart and report screens.
     */
    @BindView(R.id.tv_all)
    TextView tvAll;
    //部门id
    private int deptId;

    /**
     * Builds one card per group. All selection state lives on the group object vo, and the
     * handlers created here close over vo, so each handler reads whatever child, period and data
     * type is current when it runs.
     */
    private void initData(List<RankVo> list) {
        // initPage can run many times (department change, refresh event), so old cards must go
        // first.
        llContent.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final RankVo vo = list.get(i);
            // Child shown first: option 0, the entry itself, unless a position was already set.
            // The row adapter and its click handlers read the child shown at the time they run.
            final RankVo item = vo.getFChildGroup().get(vo.getCurrentSelectPosition());
            // Each card gets its own inflated view, adapter and listener, so the cards never share
            // row data.
            final View itemView = View.inflate(mActivity, R.layout.item_rank, null);
            RecyclerView rvList = itemView.findViewById(R.id.rv_list);
            // Turns off vertical scrolling for the card's inner list so it does not scroll by
            // itself inside the page.
            rvList.setLayoutManager(new LinearLayoutManager(mActivity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // Binds one ranking row; the data arrives later through setNewData in refreshData.
            final BaseAdapter dataBaseAdapter = new BaseAdapter<RankVo.Data>(R.layout.item_rank_sort) {

                @Override
                protected void convert(BaseMyViewHolder holder, RankVo.Data data) {
                    // The order number is an int, so appending an empty string turns it into text
                    // for setText.
                    holder.setText(R.id.tv_name, data.getFName()).setText(R.id.tv_des, data.getFMemo())
                            .setText(R.id.tv_amount, data.getFAmount())
                            .setText(R.id.tv_return, data.getFBillCount())
                            .setText(R.id.tv_sort, data.getFOrder() + "")
                            .setText(R.id.tv_ratio, data.getFRate());
                    TextView tv = holder.getView(R.id.tv_des);
                    LinearLayout llReturn = holder.getView(R.id.ll_return);
                    //当退货量为空时隐藏
                    llReturn.setVisibility(TextUtils.isEmpty(data.getFBillCount()) ? View.INVISIBLE : View.VISIBLE);
                    //最后一条不显示分割线
                    holder.setVisible(R.id.v_line, holder.getAdapterPosition() < getData().size() - 1);
                    // The child is read again at bind time because ll_name can switch children
                    // after this adapter was built; for report IDs 235 and 237 the memo is drawn
                    // orange and underlined as a tappable number.
                    RankVo shown = vo.getFChildGroup().get(vo.getCurrentSelectPosition());
                    if ((shown.getFReportID() == 235) || (shown.getFReportID() == 237)) {
                        tv.setTextColor(Color.parseColor("#FF8901"));
                        TextViewUtils.setTextViewUnderLine(tv);
                    } else {
                        tv.setTextColor(Color.parseColor("#ff999999"));
                        TextViewUtils.setTextViewNormal(tv);
                    }
                    // Every row registers the memo for child clicks, but the child-click listener
                    // only acts for reports 235 and 237.
                    holder.addOnClickListener(R.id.tv_des);
                }
            };
            dataBaseAdapter.bindToRecyclerView(rvList);
            // A tap on a whole row opens the chart screen for that row's name, using the current
            // child's report ID and merge flag plus the department filter.
            dataBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    RankVo.Data row = (RankVo.Data) dataBaseAdapter.getItem(position);
                    RankVo shown = vo.getFChildGroup().get(vo.getCurrentSelectPosition());
                    RankChartAct.action(shown.getFReportID(), shown.getFMerge(), row.getFName(),
                            deptId, tvAll.getText().toString(), mActivity);
                }
            });
            // Handles taps on views registered with addOnClickListener; only the memo is
            // registered.
            dataBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    RankVo.Data row = (RankVo.Data) dataBaseAdapter.getItem(position);

                    switch (view.getId()) {
                        case R.id.tv_des:
                            //拨打号码
                            RankVo shown = vo.getFChildGroup().get(vo.getCurrentSelectPosition());
                            if ((shown.getFReportID() == 235) || (shown.getFReportID() == 237)) {
                                // Uses the row's memo text as the number to dial.
                                PhoneUtils.callList(row.getFMemo(), RankAct.this.mActivity);
                            }
                            break;
                    }
                }
            });
            // One listener serves nine card controls. Each case changes vo's selection state and
            // then reloads the card with isProgress true.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taken before the switch, so every case except ll_name works on the child
                    // that was shown when the tap happened.
                    final RankVo selectedVo = vo.getFChildGroup().get(vo.getCurrentSelectPosition());
                    switch (v.getId()) {
                        case R.id.ll_name:
                            // Moves to the next child and wraps around. For example, with three
                            // children and position 2, pos becomes 3, which is not below 3, so it
                            // resets to 0. With a single child the tap does nothing.
                            if (vo.getFChildGroup().size() > 1) {
                                int pos = vo.getCurrentSelectPosition() + 1;
                                vo.setCurrentSelectPosition(pos < vo.getFChildGroup().size() ? pos : 0);
                                refreshData(vo, vo.getFChildGroup().get(vo.getCurrentSelectPosition()), itemView, dataBaseAdapter, true);
                            }
                            break;
                        case R.id.tv_merge:
                            // Flips the flag between 1 and 0 locally, then saves it on the server;
                            // the card reloads only when that request succeeds.
                            selectedVo.setFMerge(selectedVo.getFMerge() == 1 ? 0 : 1);
                            //刷新合并状态
                            OkHttpHelper.request(Api.top10ReportSetMerge(selectedVo.getFReportID(), selectedVo.getFMerge()), new NetCallBack<ResponseVo>() {
                                @Override
                                public void doSuccess(ResponseVo response) {
                                    refreshData(vo, selectedVo, itemView, dataBaseAdapter, true);
                                }
                            });
                            break;
                        case R.id.tv_tab_1:
                            // Tabs 1 to 3 set period indexes 0 to 2.
                            vo.setCurrentPeriodPosition(0);
                            refreshData(vo, selectedVo, itemView, dataBaseAdapter, true);
                            break;
                        case R.id.tv_tab_2:
                            vo.setCurrentPeriodPosition(1);
                            refreshData(vo, selectedVo, itemView, dataBaseAdapter, true);
                            break;
                        case R.id.tv_tab_3:
                            vo.setCurrentPeriodPosition(2);
                            refreshData(vo, selectedVo, itemView, dataBaseAdapter, true);
                            break;
                        case R.id.tv_tab_4:
                            //0不可点
                            if (vo.getFPeriod().size() == 0) {
                                return;
                            }
                            // Index 3 is allowed even when fewer than four periods exist. With
                            // three periods, refreshData finds 3 < 3 false and sends an empty
                            // period.
                            vo.setCurrentPeriodPosition(3);
                            refreshData(vo, selectedVo, itemView, dataBaseAdapter, true);
                            break;
                        case R.id.tv_tab_amount:
                            // The amount tab and the profit tab set data-type indexes 0 and 1.
                            vo.setCurrentDataTypePosition(0);
                            refreshData(vo, selectedVo, itemView, dataBaseAdapter, true);
                            break;
                        case R.id.tv_tab_profit:
                            vo.setCurrentDataTypePosition(1);
                            refreshData(vo, selectedVo, itemView, dataBaseAdapter, true);
                            break;
                        case R.id.tv_all:
                            String startDate;
                            String startEndDate;
                            // An index past the end of the period list, such as an empty list or
                            // index 3 with three periods, uses a fixed to-date label for display
                            // and an empty date for the report. Otherwise both use the period's
                            // label.
                            if (vo.getFPeriod().size()<=vo.getCurrentPeriodPosition()){
                                   startDate="截至今日";
                                   startEndDate="";
                            }else {
                                   startDate = vo.getFPeriod().get(vo.getCurrentPeriodPosition()).getFValue();
                                   startEndDate=startDate;
                            }
                            String deptStr=startDate;
                            // The department name is added only when deptId is positive; while it
                            // is still 0, such as before any pick, the date text is used alone.
                            if (deptId > 0) {
                                deptStr += "  且  " + tvAll.getText().toString();
                            }
                            String dataType="";
                            // If the data-type index is out of range, dataType stays empty.
                            if (vo.getFDataType().size()>vo.getCurrentDataTypePosition()){
                                dataType=vo.getFDataType().get(vo.getCurrentDataTypePosition()).getFValue();
                            }
                            // Opens the full report for the current child with the date, data
                            // type, merge flag, descriptive text and department.
                            ReportRankAct.action(selectedVo.getFReportID(), selectedVo.getFName(),
                                    startEndDate,dataType, selectedVo.getFMerge(),deptStr,deptId,tvAll.getText().toString(), mActivity);
                            break;
                    }

                }
            };
            // Registers the shared listener on each control it switches on.
            itemView.findViewById(R.id.ll_name).setOnClickListener(listener);
            itemView.findViewById(R.id.tv_merge).setOnClickListener(listener);
            itemView.findViewById(R.id.tv_tab_1).setOnClickListener(listener);
            itemView.findViewById(R.id.tv_tab_2).setOnClickListener(listener);
            itemView.findViewById(R.id.tv_tab_3).setOnClickListener(listener);
            itemView.findViewById(R.id.tv_tab_4).setOnClickListener(listener);
            itemView.findViewById(R.id.tv_tab_amount).setOnClickListener(listener);
            itemView.findViewById(R.id.tv_tab_profit).setOnClickListener(listener);
            itemView.findViewById(R.id.tv_all).setOnClickListener(listener);
            //设置不同的颜色
            LinearLayout llPeriod = itemView.findViewById(R.id.ll_period);
            LinearLayout llName = itemView.findViewById(R.id.ll_name);

            // Tints the period bar according to the group's own report ID; 236 and any unlisted ID
            // get the default tint.
            switch (vo.getFReportID()) {
                case 220:
                    llPeriod.setBackgroundColor(Color.parseColor("#16FDAB4C"));
                    break;
                case 221:
                    llPeriod.setBackgroundColor(Color.parseColor("#161DD544"));
                    break;
                case 222:
                    llPeriod.setBackgroundColor(Color.parseColor("#16A1BA56"));
                    break;
                case 223:
                    llPeriod.setBackgroundColor(Color.parseColor("#165DA1E1"));
                    break;
                case 224:
                    llPeriod.setBackgroundColor(Color.parseColor("#165ED51D"));
                    break;
                case 225:
                    llPeriod.setBackgroundColor(Color.parseColor("#16E8931A"));
                    break;
                case 226:
                    llPeriod.setBackgroundColor(Color.parseColor("#161DD5B9"));
                    break;
                case 227:
                    llPeriod.setBackgroundColor(Color.parseColor("#16E15DC9"));
                    break;

                case 230:
                    llPeriod.setBackgroundColor(Color.parseColor("#16FD4B92"));
                    break;
                case 231:
                    llPeriod.setBackgroundColor(Color.parseColor("#16FD4B4B"));
                    break;
                case 240:
                    llPeriod.setBackgroundColor(Color.parseColor("#16C54CFD"));
                    break;
                case 241:
                    llPeriod.setBackgroundColor(Color.parseColor("#164DAB9F"));
                    break;
                case 235:
                    llPeriod.setBackgroundColor(Color.parseColor("#164CC1FD"));
                    break;
                case 237:
                    llPeriod.setBackgroundColor(Color.parseColor("#16798ED5"));
                    break;
                case 236:
                default:
                    llPeriod.setBackgroundColor(Color.parseColor("#16CEC589"));
                    break;

            }
            //背景图片
            int backgroundImgRes = ResUtils.getMipmapResource("ic_rank_" + item.getFReportID());
            if (backgroundImgRes == 0) {
                backgroundImgRes = R.mipmap.ic_rank_236;
            }
            llName.setBackgroundResource(backgroundImgRes);
            // The first load passes false for isProgress, while user actions pass true.
            refreshData(vo, item, itemView, dataBaseAdapter, false);
            // The card is added after its first request has been sent; the rows fill in when the
            // response arrives.
            llContent.addView(itemView);
        }
    }

    /**
     * Redraws a card's header and tabs from parentVo's selection state, then fetches the rows for
     * item (the current child) and fills the adapter and footer. Each call sends a new request
     * with no cancelling of earlier ones.
     */
    private void refreshData(final RankVo parentVo, final RankVo item, final View itemView, final BaseAdapter<RankVo.Data> dataBaseAdapter, final boolean isProgress) {
        final LinearLayout llItemContent = itemView.findViewById(R.id.ll_content);
        final LinearLayout llFoot = itemView.findViewById(R.id.ll_foot);
        ImageView ivSwitch = itemView.findViewById(R.id.iv_switch);
        final ImageView ivEmpty = itemView.findViewById(R.id.iv_empty);
        TextView tvName = itemView.findViewById(R.id.tv_name);
        TextView tvTitle = itemView.findViewById(R.id.tv_title);
        TextView tvMerge = itemView.findViewById(R.id.tv_merge);
        TextView tvAmount = itemView.findViewById(R.id.tv_tab_amount);
        TextView tvProfit = itemView.findViewById(R.id.tv_tab_profit);
        TextView tvPeriod1 = itemView.findViewById(R.id.tv_tab_1);
        TextView tvPeriod2 = itemView.findViewById(R.id.tv_tab_2);
        TextView tvPeriod3 = itemView.findViewById(R.id.tv_tab_3);
        TextView tvPeriod4 = itemView.findViewById(R.id.tv_tab_4);
        tvName.setText(item.getFName());
        tvTitle.setText(item.getFTitle());
        // Clears every tab first, so that after the code below at most one period tab and one
        // data-type tab is marked.
        tvAmount.setSelected(false);
        tvProfit.setSelected(false);
        tvPeriod1.setSelected(false);
        tvPeriod2.setSelected(false);
        tvPeriod3.setSelected(false);
        tvPeriod4.setSelected(false);
        // A group whose own child list was empty holds only itself after initPage, giving size 1,
        // so the switch icon is hidden.
        ivSwitch.setVisibility(parentVo.getFChildGroup().size() < 2 ? View.GONE : View.VISIBLE);
        //为-1时不可合并，隐藏
        tvMerge.setVisibility(item.getFMerge() == -1 ? View.GONE : View.VISIBLE);
        // The merge control shows as selected only for value 1.
        tvMerge.setSelected(item.getFMerge() == 1);
        //默认数据类型
        String dataType = "";
        //默认日期
        String period = "";
        //数据类型
        if (parentVo.getFDataType().size() == 0) {
            // With no data types, both tabs are hidden and dataType stays empty.
            tvAmount.setVisibility(View.GONE);
            tvProfit.setVisibility(View.GONE);
        } else {
            // Only two data-type tabs exist, so this index is expected to be 0 or 1.
            dataType = parentVo.getFDataType().get(parentVo.getCurrentDataTypePosition()).getFValue();
            tvAmount.setVisibility(View.VISIBLE);
            tvProfit.setVisibility(View.VISIBLE);
            // The amount tab always shows the first type; the profit tab shows only when a second
            // type exists.
            tvAmount.setText(parentVo.getFDataType().get(0).getFValue());
            if (parentVo.getFDataType().size() > 1) {
                tvProfit.setText(parentVo.getFDataType().get(1).getFValue());
                tvProfit.setVisibility(View.VISIBLE);
            } else {
                tvProfit.setText(null);
                tvProfit.setVisibility(View.GONE);
            }
        }
        //选中当前数据类型
        if (parentVo.getCurrentDataTypePosition() == 0) {
            // The selected flag is set even when both tabs are hidden.
            tvAmount.setSelected(true);
        } else {
            tvProfit.setSelected(true);
        }
        //日期
        if (parentVo.getFPeriod().size() == 0) {//为0不可点
            // INVISIBLE keeps the tabs' space in the layout. Only tab 4 remains and shows a fixed
            // to-date label.
            tvPeriod1.setVisibility(View.INVISIBLE);
            tvPeriod2.setVisibility(View.INVISIBLE);
            tvPeriod3.setVisibility(View.INVISIBLE);
            tvPeriod4.setText("截止今日");

        } else {
            // A position outside 0 to 3 leaves every period tab unselected.
            switch (parentVo.getCurrentPeriodPosition()) {
                case 0:
                    tvPeriod1.setSelected(true);
                    break;
                case 1:
                    tvPeriod2.setSelected(true);
                    break;
                case 2:
                    tvPeriod3.setSelected(true);
                    break;
                case 3:
                    tvPeriod4.setSelected(true);
                    break;
            }
            tvPeriod1.setVisibility(View.VISIBLE);
            tvPeriod2.setVisibility(View.VISIBLE);
            tvPeriod3.setVisibility(View.VISIBLE);
            // Only tabs with a matching entry get new text. With two periods, tabs 3 and 4 keep
            // whatever text they had.
            if (parentVo.getFPeriod().size() > 0) {
                tvPeriod1.setText(parentVo.getFPeriod().get(0).getFValue());
            }
            if (parentVo.getFPeriod().size() > 1) {
                tvPeriod2.setText(parentVo.getFPeriod().get(1).getFValue());
            }
            if (parentVo.getFPeriod().size() > 2) {
                tvPeriod3.setText(parentVo.getFPeriod().get(2).getFValue());
            }
            if (parentVo.getFPeriod().size() > 3) {
                tvPeriod4.setText(parentVo.getFPeriod().get(3).getFValue());
            }
            // A position past the end of the period list leaves the period empty. Tabs 1–3 are
            // invisible while the list is empty, so they cannot be clicked then.
            if (parentVo.getCurrentPeriodPosition() < parentVo.getFPeriod().size()) {
                period = parentVo.getFPeriod().get(parentVo.getCurrentPeriodPosition()).getFValue();
            }
        }
        // Merge is normalised: 1 sends 1, while 0 and -1 both send 0. deptId is read when the
        // request is built, so it is the department that is current at that moment.
        OkHttpHelper.request(Api.top10Data(item.getFReportID(), period, dataType, item.getFMerge() == 1 ? 1 : 0, deptId), new NetCallBack<ResponseVo<List<RankVo.Data>>>(isProgress, mActivity) {
            @Override
            public void doSuccess(ResponseVo<List<RankVo.Data>> response) {
                // Stores the returned list on the child before the footer row is taken out.
                item.setDataList(response.getData());
                //找到内部标记order=6删除
                RankVo.Data data = null;
                // Only the first row with order 6 is removed; it becomes the footer row instead of
                // a ranked row.
                for (int i = 0; i < response.getData().size(); i++) {
                    if (response.getData().get(i).getFOrder() == 6) {
                        data = response.getData().remove(i);
                        break;
                    }
                }
                if (data == null) {
                    // Without an order-6 row the footer is hidden, and its earlier text stays in
                    // the views.
                    llFoot.setVisibility(View.GONE);
                } else {
                    llFoot.setVisibility(View.VISIBLE);
                    item.setFootData(data);
                    //尾布局显示
                    TextView tvFootSum =  itemView.findViewById(R.id.tv_foot_sum);
                    TextView tvFootSumTitle = itemView.findViewById(R.id.tv_foot_sum_title);
                    TextView tvReturn = itemView.findViewById(R.id.tv_return);
                    final TextView tvFootAmount =  itemView.findViewById(R.id.tv_foot_amount);
                    TextView tvFootRatio =  itemView.findViewById(R.id.tv_foot_ratio);
                    tvFootSum.setText(data.getFAmount());
                    tvFootSumTitle.setText(data.getFName());
                    tvReturn.setText(data.getFBillCount());
                    tvFootAmount.setText(data.getFMemo());
                    tvFootRatio.setText(data.getFRate());
                    //当退货量为空时隐藏
                    LinearLayout llReturn =  itemView.findViewById(R.id.ll_return);
                    llReturn.setVisibility(TextUtils.isEmpty(data.getFBillCount()) ? View.INVISIBLE : View.VISIBLE);
                }
                // The list passed here no longer holds the footer row.
                dataBaseAdapter.setNewData(response.getData());
                // If the only row returned was the order-6 one, the footer shows while the list
                // area is hidden and the empty image is shown.
                if (dataBaseAdapter.getData().size() == 0) {
                    ivEmpty.setVisibility(View.VISIBLE);
                    llItemContent.setVisibility(View.GONE);
                } else {
                    ivEmpty.setVisibility(View.GONE);
                    llItemContent.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Loads the report groups for the current deptId and rebuilds every card. It runs at start,
     * after a department is picked, and on refresh events.
     */
    protected void initPage() {
        OkHttpHelper.request(Api.top10ReportList(deptId), new NetCallBack<ResponseVo<List<RankVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<RankVo>> response) {
                //用于切换在首项加入自己
                for (int i = 0; i < response.getData().size(); i++) {
                    RankVo rankVo = response.getData().get(i);
                    // Puts the group at index 0 of its own child list, so position 0 means the
                    // group's own report. For example, children [B, C] of group A become [A, B,
                    // C].
                    rankVo.getFChildGroup().add(0, rankVo);
                }
                // Cards are built only after the groups arrive.
                initData(response.getData());
            }
        });
    }

    @Override
    protected int isShowMoreText() {
        return 1;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.act_rank;
    }

    @Override
    protected String getTitleStr() {
        return "前五榜";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Labels the title-bar text; its container opens the settings screen in onViewClicked.
        tvTopMore.setText("设置");
        //部门全   设置不同样式
        TextViewUtils.setTextViewUnderLine(tvAll);
        // Loads with deptId still 0, so the first requests carry no picked department.
        initPage();

    }

    /**
     * The title-bar container opens the settings screen. The department label opens the picker
     * with request code 1001, which onActivityResult checks for.
     */
    @OnClick({R.id.tv_all, R.id.ll_titlev_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_titlev_more:
                startActivity(new Intent(mActivity, RankSettingAct.class));
                break;
            case R.id.tv_all:
                FilesAct.action(14, -1, RankAct.this, 1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for code 1001 is used. The picked item comes from the "object" extra,
        // and its ID and name become the new department before the page reloads.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                BaseFilesVo filesVo = (BaseFilesVo) data.getSerializableExtra("object");
                deptId = filesVo.getFItemID();
                tvAll.setText(filesVo.getFName());
                //刷新
                initPage();
            }
        }
    }

    /**
     * Reloads the page only when the event asks for a refresh.
     */
    public void onEventMainThread(EventBusUtil event) {
        if (event.getIsRefresh()) {
            //刷新
            initPage();
        }
    }
}
