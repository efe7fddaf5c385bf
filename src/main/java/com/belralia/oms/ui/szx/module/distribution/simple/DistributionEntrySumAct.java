/*
 * Shows a summary of goods across one or more delivery bills, lets the user filter it by mark
 * state and search text, and toggles each item's mark on the server. The launch extras are read in
 * onCreate and reused for the load request and for every mark request. initPage fetches the full
 * list into list. filterList then builds a filtered copy for the adapter from list, the tab index
 * in range and the search box. After a load or a successful mark, initCount rebuilds the tab
 * titles with fresh counts.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belralia.oms.R;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListRefreshAct;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送汇总
 */
public class DistributionEntrySumAct extends ScanListRefreshAct<BaseSelectAdapter<DistributionVo.EntrySum>> {

    /**
     * Launch parameters copied from the intent in onCreate and sent unchanged with both the totals
     * request and each mark request.
     */
    private String bhyhKey;
    private String billIds;
    private int type;
    private int stockId;
    private int billType;
    @BindView(R.id.tl_count)
    CommonTabLayout tlCount;
    @BindView(R.id.et_search)
    XEditText etSearch;
    /**
     * Index of the chosen tab: 0 shows all items, 1 only marked ones, 2 only unmarked ones; each
     * successful load resets it to 0.
     */
    private int range;
    /**
     * Full unfiltered server list, null until the first load succeeds; the adapter gets either
     * this list or a filtered copy holding the same item objects, so a mark set on a shown item
     * also changes this list.
     */
    private List<DistributionVo.EntrySum> list;


    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String str) {
            }
        };
    }

    /**
     * The extra keys here must match those read in onCreate; billIds is a comma-separated string,
     * since the title counts its parts.
     */
    public static void action(String bhyhKey, String billIds, int type, int stockId, int billType, Activity activity) {
        Intent intent = new Intent(activity, DistributionEntrySumAct.class);
        intent.putExtra("bhyhKey", bhyhKey);
        intent.putExtra("billIds", billIds);
        intent.putExtra("type", type);
        intent.putExtra("stockId", stockId);
        intent.putExtra("billType", billType);
        activity.startActivity(intent);
    }

    @Override
    protected BaseSelectAdapter<DistributionVo.EntrySum> initAdapter() {
        // Each row shows name, barcode, storage place and ordered quantity, and picks the mark
        // icon by FSel: 1 shows the marked image, any other value the unmarked one.
        return new BaseSelectAdapter<DistributionVo.EntrySum>(R.layout.item_distribution_bill_entry_2) {
            @Override
            protected void convert(BaseMyViewHolder helper, DistributionVo.EntrySum item) {
                super.convert(helper, item);
                helper.setText(R.id.tv_name, item.getFName())
                        .setText(R.id.tv_des, item.getFBarCode())
                        .setText(R.id.tv_position, item.getFStorePlace())
                        .setText(R.id.tv_qty, item.getFOrderQty());

                ImageView view = helper.getView(R.id.iv_img);
                ImgLoad.loadImg(item.getFImageUrl(), view, R.mipmap.ic_files_default);

                ImageView iv_select = helper.getView(R.id.iv_select);
                if (item.getFSel() == 1)
                    iv_select.setImageResource(R.mipmap.ic_distribution_entry_select_1);
                else
                    iv_select.setImageResource(R.mipmap.ic_distribution_entry_select_2);
                // Clicks on these two child views reach the item child click listener set up in
                // onCreate.
                helper.addOnClickListener(R.id.iv_select).addOnClickListener(R.id.iv_img);
            }
        };
    }

    @Override
    protected void initPage() {
        // Loads the totals with the launch parameters; on success the full list replaces any
        // earlier data.
        OkHttpHelper.request(Api.bhyhDetailTotal(bhyhKey, type, billType, billIds, stockId), new NetCallBack<ResponseVo<List<DistributionVo.EntrySum>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<DistributionVo.EntrySum>> response) {
                // Resetting the tab index and clearing the search box before showing the data
                // keeps the tab, counts and list in step with an unfiltered view.
                range = 0;
                list = response.getData();
                etSearch.resetText();
                initData(list);
                listAdapter.addFootEmpty(mActivity);
                initCount();
            }
        });
    }


    @Override
    protected CharSequence getTitleStr() {

        // Counts bills by splitting billIds on commas, e.g. "12,15,20" gives a title with 3.
        return String.format("商品汇总（共%s单）", billIds.split(",").length);
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig();
    }

    @Override
    protected int getContentView() {
        return R.layout.act_distribution_bill_entry_2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so the fields already hold the launch values when
        // base class setup runs.
        bhyhKey = getIntent().getStringExtra("bhyhKey");
        billIds = getIntent().getStringExtra("billIds");
        type = getIntent().getIntExtra("type", 0);
        stockId = getIntent().getIntExtra("stockId", 0);
        billType = getIntent().getIntExtra("billType", 0);

        super.onCreate(savedInstanceState);
        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));

        initCountView();
        // Every text change refilters with the current tab, so the search and tab filters always
        // combine.
        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterList(range);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current, possibly filtered data, not list; the
                // item object is shared with list, so changing it here also changes the full list.
                DistributionVo.EntrySum entry = listAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_img:
                        LargerImageActivity.action(entry.getFImageUrl(), mActivity);
                        break;
                    case R.id.iv_select:
                        // The first argument is whether the item is already marked, paired with a
                        // prompt asking whether to unmark it; the request runs only when the user
                        // confirms.
                        ViewHelper.showConfirmDialog(entry.getFSel() == 1, "已打勾，是否取消？", mActivity, new ViewHelper.SimpleConfirmListener() {
                            @Override
                            public void confirm(TextView tv_confirm) {
                                // Flips the mark: 1 becomes 0 and any other value becomes 1; the
                                // local item, the row and the tab counts change only after the
                                // server accepts the request.
                                int select = entry.getFSel() == 1 ? 0 : 1;
                                OkHttpHelper.request(Api.bhyhDetailTotalMark(bhyhKey, type, billType, billIds, stockId, entry.getFItemID(), select), new NetCallBack<ResponseVo>(mActivity) {
                                    @Override
                                    public void doSuccess(ResponseVo responseVo) {
                                        entry.setFSel(select);
                                        listAdapter.notifyItemChanged(position);
                                        initCount();
                                    }
                                });
                            }
                        });
                        break;
                }
            }
        });
        initPage();
    }

    /**
     * Sets the three plain tab titles before any data arrives and maps a tab selection to range,
     * then refilters; reselecting the same tab does nothing.
     */
    private void initCountView() {
        tlCount.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                range = position;
                filterList(range);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        ArrayList<CustomTabEntity> tList = new ArrayList<>();
        tList.add(getTab("全部"));
        tList.add(getTab("勾选"));
        tList.add(getTab("未勾选"));
        tlCount.setTabData(tList);
    }

    /**
     * Tabs carry text only; both icon getters return 0, so no icon resource is given.
     */
    private CustomTabEntity getTab(String text) {
        return new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return text;
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };
    }

    /**
     * Counts over the full list, not the filtered view, e.g. 5 items with 2 marked give 全部5, 勾选2
     * and 未勾选3; setCurrentTab keeps the chosen tab through the rebuild. It reads list.size(), so
     * it needs a loaded list.
     */
    protected void initCount() {
        int total = list.size();
        int select = 0;
        for (int i = 0; i < list.size(); i++)
            if (list.get(i).getFSel() == 1)
                select++;

        ArrayList<CustomTabEntity> tList = new ArrayList<>();
        tList.add(getTab("全部" + total));
        tList.add(getTab("勾选" + select));
        tList.add(getTab("未勾选" + (total - select)));
        tlCount.setCurrentTab(range);
        tlCount.setTabData(tList);
    }

    /**
     * Builds a new list without changing the full one. A non-empty trimmed search keeps items
     * whose barcode, name or quick number contains the text, matched case-sensitively, and the tab
     * rule then applies. For example, "A1" on tab 2 keeps unmarked items matching "A1". It returns
     * early while list is null, before the first load.
     */
    private void filterList(int tabPosition) {
        if (list == null)
            return;
        String content = etSearch.getTrimmedString();
        List<DistributionVo.EntrySum> newList = new ArrayList<>();
        for (int j = 0; j < list.size(); j++) {
            DistributionVo.EntrySum entrySum = list.get(j);
            if (TextUtils.isEmpty(content)) {
                if (tabPosition == 1) {
                    if (entrySum.getFSel() == 1) {
                        newList.add(entrySum);
                    }
                } else if (tabPosition == 2) {
                    // Tab 2 keeps only FSel exactly 0, so an item with a value other than 0 or 1
                    // appears only under tab 0.
                    if (entrySum.getFSel() == 0) {
                        newList.add(entrySum);
                    }
                } else {
                    newList.add(entrySum);
                }
            } else {
                if (entrySum.getFBarCode().contains(content) || entrySum.getFName().contains(content) || entrySum.getFQuickNum().contains(content)) {
                    if (tabPosition == 1) {
                        if (entrySum.getFSel() == 1) {
                            newList.add(entrySum);
                        }
                    } else if (tabPosition == 2) {
                        if (entrySum.getFSel() == 0) {
                            newList.add(entrySum);
                        }
                    } else {
                        newList.add(entrySum);
                    }
                }
            }
        }
        initData(newList);
    }
}
