/*
 * Lists the line items of one inventory order as a paged, filterable list that search and scanning
 * both feed. initPage and loadMorePage both query Api.listInventoryDetails with the shared state
 * inventoryId, orderId, searchKey, filterRange and pageNo. Search typing is debounced through
 * searchHandler, and each filter pick reloads from page 0. A scanned code or the top "more" button
 * opens DetailsGoodsAct. Tapping a row selects it through setSelect and opens DetailsGoodsEditAct,
 * and onActResultOK then reloads everything (1001) or patches the selected row in place (1002).
 */
package com.belralia.oms.ui.szx.module.inventory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListRefreshAct;
import com.belralia.oms.ui.szx.module.inventory.vo.InventoryDetailsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import com.belralia.oms.ui.szx.Constant;

/**
 * 盘点明细
 */
public class DetailsAct extends ScanListRefreshAct<BaseAdapter<InventoryDetailsVo.Data>> {

    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    /**
     * filterRange is an index into filterList and is sent as-is in the query, so reordering
     * filterList changes what each label requests.
     */
    private int orderId, filterRange, inventoryId;
    private List<String> filterList;
    private String backupName;

    /**
     * -1 means no row is selected; initPage resets it because a reload replaces all rows.
     */
    private int currentSelectPosition = -1;
    /**
     * Marks the new row selected, clears the old one, repaints and scrolls to it. For example,
     * with row 1 selected, calling setSelect(3) sets row 3 true and row 1 false, then stores 3.
     * Passing the current index returns at once.
     */
    public void setSelect(int currentSelectPosition) {
        if(currentSelectPosition == this.currentSelectPosition) {
            return;
        }

        // Indexes outside the loaded data, including -1, are not touched.
        if(currentSelectPosition >= 0 && currentSelectPosition < listAdapter.getData().size()) {
            listAdapter.getData().get(currentSelectPosition).setSelect(true);
        }
        if(this.currentSelectPosition >= 0 && currentSelectPosition < listAdapter.getData().size()) {
            listAdapter.getData().get(this.currentSelectPosition).setSelect(false);
        }

        this.currentSelectPosition = currentSelectPosition;
        listAdapter.notifyDataSetChanged();
        rvList.scrollToPosition(currentSelectPosition);
    }



    /**
     * searchKey only changes when the debounced runnable fires, so both page loads use the last
     * settled text.
     */
    private String searchKey = "";
    private final Handler searchHandler = new Handler();
    private Runnable searchRunnable;


    public static void action(int orderId, int inventoryId, String backupName, Context mContext) {
        Intent intent = new Intent(mContext, DetailsAct.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("inventoryId", inventoryId);
        intent.putExtra("backupName", backupName);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so getTitleStr already has it if the base class asks for the
        // title during creation.
        backupName = getIntent().getStringExtra("backupName");
        super.onCreate(savedInstanceState);
        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));

        filterList = new ArrayList<>();
        filterList.add("全部");
        filterList.add("盘盈");
        filterList.add("盘亏");
        filterList.add("未盘点");
        filterList.add("已盘点");
        // The list starts on index 4, the last of the five labels.
        filterRange = 4;
        tvFilter.setText(filterList.get(filterRange));
        TextViewUtils.setTextViewUnderLine(tvFilter);

        orderId = getIntent().getIntExtra("orderId", 0);
        inventoryId = getIntent().getIntExtra("inventoryId", 0);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InventoryDetailsVo.Data data = listAdapter.getData().get(position);
                // Selection is stored before the edit screen opens, so the 1002 result knows which
                // row to patch.
                setSelect(position);
                DetailsGoodsEditAct.action(orderId, inventoryId, data.getFItemId(), 1, mActivity, 1002);
            }
        });

        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                // Text containing an apostrophe is ignored: nothing is scheduled, and any pending
                // search still runs.
                if (str.contains("'"))
                    return;
                // Each keystroke cancels the pending runnable and posts a new one, so only text
                // left unchanged for Constant.SEARCH_DELAY triggers initPage.
                searchHandler.removeCallbacks(searchRunnable);
                searchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        searchKey = str;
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
        // The first load runs after the filter and listeners are set, so it uses filter index 4
        // and an empty searchKey.
        initPage();
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig();
    }

    @Override
    protected BaseAdapter<InventoryDetailsVo.Data> initAdapter() {
        return new BaseAdapter<InventoryDetailsVo.Data>(R.layout.item_inventory_details) {
            @Override
            protected void convert(BaseMyViewHolder help, InventoryDetailsVo.Data item) {
                TextView tv1 = (TextView) help.getView(R.id.tv_des_1);
                String format;
                // When getFpdok() is 1, getFpdV and getFkcV are parsed with string2BigDecimal0 and
                // compared as doubles. Greater shows Fdiff in green, equal in gray, smaller in
                // red. For example, "12" against "10" gives green. Any other value hides this line
                // and shows only getFkc.
                if(item.getFpdok() == 1) {
                    if(BigDecimalUtils.string2BigDecimal0(item.getFpdV()).doubleValue() > BigDecimalUtils.string2BigDecimal0(item.getFkcV()).doubleValue()) {
                        tv1.setText("盘盈：" + item.getFdiff());
                        tv1.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                    } else if(BigDecimalUtils.string2BigDecimal0(item.getFpdV()).doubleValue() == BigDecimalUtils.string2BigDecimal0(item.getFkcV()).doubleValue()) {
                        tv1.setText("盈亏：" + item.getFdiff());
                        tv1.setTextColor(ContextCompat.getColor(mContext, R.color.font_color_gray));
                    } else {
                        tv1.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                        tv1.setText("盘亏：" + item.getFdiff());
                    }
                    tv1.setVisibility(View.VISIBLE);
                    format = String.format("库存：%s\n盘点：%s", item.getFkc(), item.getFpd());
                }
                else {
                    tv1.setVisibility(View.GONE);
                    format = String.format("库存：%s", item.getFkc());
                }
                help.setText(R.id.tv_name, item.getFName())
                        .setText(R.id.tv_code, item.getFBarCode())
                        .setText(R.id.tv_package, item.getFPackages())
                        .setText(R.id.tv_des, format);
                ImageView ivImg = help.getView(R.id.iv_img);
                ImgLoad.loadImg(item.getFImageUrl(), ivImg, R.mipmap.ic_files_default);
                LinearLayout contentView = help.getView(R.id.ll_content);
                // The highlight follows the isSelect flag that setSelect maintains on the data
                // items.
                contentView.setBackgroundResource(item.isSelect() ? R.drawable.img_bg_yellow_2_10 : R.drawable.img_bg_white_10);
            }
        };
    }

    @Override
    protected int isShowMoreText() {
        setShowMoreText("+商品");
        return 1;
    }

    @Override
    protected void initPage() {
        // Resets the page and the selection; on success initData replaces the rows and tvTotal
        // shows the server total.
        pageNo = 0;
        currentSelectPosition = -1;
        OkHttpHelper.request(Api.listInventoryDetails(inventoryId, orderId, searchKey, filterRange, pageNo), new NetCallBack<ResponseVo<InventoryDetailsVo.DataPageData>>(elView) {
            @Override
            public void doSuccess(ResponseVo<InventoryDetailsVo.DataPageData> json) {
                initData(json.getData().getData());
                tvTotal.setText(json.getData().getTotal());
            }
        });
    }

    @Override
    protected void loadMorePage() {
        // Uses pageNo as the base class leaves it, and appends the returned rows with addData
        // instead of replacing them.
        OkHttpHelper.request(Api.listInventoryDetails(inventoryId, orderId, searchKey, filterRange, pageNo), new NetCallBack<ResponseVo<InventoryDetailsVo.DataPageData>>() {
            @Override
            public void doSuccess(ResponseVo<InventoryDetailsVo.DataPageData> json) {
                addData(json.getData().getData());
            }
        });
    }


    @OnClick({R.id.tv_filter, R.id.tv_top_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_filter:
                // A pick stores its index, updates the label and reloads from page 0.
                ViewHelper.showMenuDialog(filterList, filterRange, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        filterRange = position;
                        tvFilter.setText(filterList.get(position));
                        initPage();
                    }
                });
                break;
            case R.id.tv_top_more:
                // An empty code opens the goods screen without a scan; its 1001 result triggers a
                // full reload.
                DetailsGoodsAct.action(orderId, inventoryId, "", mActivity, 1001);
                break;
        }
    }



    @Override
    protected int getContentView() {
        return R.layout.act_inventory_details;
    }

    @Override
    protected String getTitleStr() {
        return "盘点单." + backupName;
    }

    @Override
    protected boolean isCanLoadMore() {
        return true;
    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String code) {
                // A scanned code opens the same goods screen under request code 1001, so it ends
                // in the same full reload.
                DetailsGoodsAct.action(orderId, inventoryId, code, mActivity, 1001);
            }
        };
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        // 1001 reloads the whole list, which also clears the selection.
        if(requestCode == 1001) {
            initPage();
        }
        else if(requestCode == 1002) {
            // The patch is applied only while the stored selection still points inside the loaded
            // rows.
            if(currentSelectPosition >= 0 && currentSelectPosition < listAdapter.getData().size()) {
                // Takes the first element of the "itemList" list from the result and copies it
                // into the selected row through refresh. Only that row is redrawn, so the list
                // keeps its pages and scroll position.
                InventoryDetailsVo.Data itemData = ((List<InventoryDetailsVo.Data>)data.getSerializableExtra("itemList")).get(0);
                listAdapter.getData().get(currentSelectPosition).refresh(itemData);
                listAdapter.notifyItemChanged(currentSelectPosition);
            }
        }
    }
}
