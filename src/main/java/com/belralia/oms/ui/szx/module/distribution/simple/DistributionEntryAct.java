/*
 * Base screen that shows the goods lines of one order, or of the checked orders, for the type
 * passed in the intent. initParam runs before the base onCreate so the order, selection and config
 * are in place. initPage fetches the lines from the server, and initPageData keeps the full result
 * in list, clears the search box, shows the lines and sets the per-status tab counts. The count
 * tabs and the search box both refilter list through filterList, using range as the shared current
 * tab. Tapping a stock quantity opens the edit screen with request code 1001.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belralia.oms.R;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListRefreshAct;
import com.belralia.oms.ui.szx.model.ConfigModel;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsGoodsStockVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public abstract class DistributionEntryAct<T extends WmsVo.Goods> extends ScanListRefreshAct<DistributionEntryAdapter> implements
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        DistributionEntryAdapter.ClickGoodsStockQty {

    protected String FQtyType;
    protected boolean isDb;

    /**
     * Taken from the type intent extra, 0 when absent; getTypeStr maps 1, 2 and 3 to labels and
     * anything else to an empty string.
     */
    private int type;
    protected int wqPlaceQtyManager;
    protected int WqAreaQtyManager;
    protected int wmsDateFirstInFirstOut;

    protected List<WmsVo.Order> selectList;
    protected WmsVo.Order order;
    protected DistributionVo.Config config;
    /**
     * Full, unfiltered goods lines from the latest load; the adapter only ever receives filtered
     * copies.
     */
    protected List<WmsVo.Goods> list;

    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    @BindView(R.id.iv_top_more)
    TextView ivTopMore;
    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.tv_stock_area)
    TextView tvStockArea;
    @BindView(R.id.tl_count)
    CommonTabLayout tlCount;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_start)
    TextView tvStart;

    protected int getType() {
        return this.type;
    }

    protected String getTypeStr() {
        if (getType() == 1) return "备货";
        else if (getType() == 2) return "验货";
        else if (getType() == 3) return "收货";
        else return "";
    }

    @Override
    protected DistributionEntryAdapter initAdapter() {
        // The second flag is true only for a non-empty selectList, and order must already be set
        // by initParam.
        return new DistributionEntryAdapter(getType(), selectList != null && selectList.size() > 0, wqPlaceQtyManager,
                wmsDateFirstInFirstOut, order.getFStatusValue(), order.getFTrantype(), mActivity,this);
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig();
    }

    /**
     * Title-only tab: both icon resources are 0.
     */
    private CustomTabEntity getTab(final String title) {
        return new CustomTabEntity() {

            @Override
            public String getTabTitle() {
                return title;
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
     * Index of the selected count tab (0 all, 1 done, 2 not done, 3 exception). The search watcher
     * reuses it, and each reload resets it to 0.
     */
    private int range;

    private void initCountView() {
        tlCount.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                range = position;
                filterList(position);
            }

            @Override
            public void onTabReselect(int position) {


            }
        });
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        // Placeholder titles until initCount adds the counts after loading.
        tabList.add(getTab("全部"));
        tabList.add(getTab("已完成"));
        tabList.add(getTab("未完成"));
        tabList.add(getTab("异常"));
        tlCount.setTabData(tabList);
    }

    protected void initCount() {
        tvCount.setVisibility(View.GONE);
        tlCount.setVisibility(View.VISIBLE);

        // cpl counts any status above 0, so status-1 lines add to both the done and exception
        // counts. Example: statuses 0, 1, 2, 2 give total 4, cpl 3, not done 1 and exception 1.
        int total = list.size();
        int cpl = 0;
        int ex = 0;
        for (int i = 0; i < list.size(); i++) {
            WmsVo.Goods goodsVo = list.get(i);
            if (goodsVo.getFStatus() > 0) cpl++;
            if (goodsVo.getFStatus() == 1) ex++;
        }
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        tabList.add(getTab("全部" + total));
        tabList.add(getTab("已完成" + cpl));
        tabList.add(getTab("未完成" + (total - cpl)));
        tabList.add(getTab("异常" + ex));
        tlCount.setCurrentTab(range);
        tlCount.setTabData(tabList);
    }

    /**
     * A checked order stands for the whole selection, whose FInterIDs are joined; otherwise only
     * its own id is sent, as text.
     */
    protected String getBillIds() {
        return order.isCheck() ? ListUtils.list2String(selectList, new ListUtils.CallBack<WmsVo.Order>() {
            @Override
            public Object getValue(WmsVo.Order o) {
                return o.getFInterID();
            }
        }) : order.getFInterID() + "";
    }

    /**
     * Reads everything the screen needs from the launching intent; the three quantity settings
     * stay 0 when no config was passed.
     */
    protected void initParam() {
        isDb = getIntent().getBooleanExtra("isDb", false);
        FQtyType = getIntent().getStringExtra("FQtyType");
        type = getIntent().getIntExtra("type", 0);
        selectList = (List<WmsVo.Order>) getIntent().getSerializableExtra("selectList");
        order = (WmsVo.Order) getIntent().getSerializableExtra("order");

        config = (DistributionVo.Config) getIntent().getSerializableExtra("config");
        if (config != null) {
            wqPlaceQtyManager = config.getWqPlaceQtyManager();
            WqAreaQtyManager = config.getConfig("WqAreaQtyManager");
            wmsDateFirstInFirstOut = config.getConfig("wmsDateFirstInFirstOut");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initParam runs before super.onCreate so the intent values are set before the base setup.
        initParam();
        super.onCreate(savedInstanceState);
        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));
        // Joins stock, area and package with dots, leaving out empty parts; the view still ends up
        // hidden by the call after this block.
        String stockAreaText = order.getFStock()
                + (TextUtils.isEmpty(order.getFStockArea()) ? "" : "." + order.getFStockArea())
                + (TextUtils.isEmpty(order.getFPackageArea()) ? "" : "." + order.getFPackageArea());
        if (TextUtils.isEmpty(stockAreaText)) tvStockArea.setVisibility(View.GONE);
        else {
            tvStockArea.setVisibility(View.VISIBLE);
            tvStockArea.setText(stockAreaText);
        }
        tvStockArea.setVisibility(View.GONE);
        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change refilters the stored list under the current tab.
                filterList(range);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        listAdapter.setOnItemChildClickListener(this);
        listAdapter.setOnItemClickListener(this);
        initCountView();
        initPage();
    }

    private void filterList(int range) {
        // Nothing to filter before the first load, for example when the search text changes early.
        if (list == null) return;
        String keyword = etSearch.getTrimmedString();
        List<WmsVo.Goods> goodsVos = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            WmsVo.Goods goodsVo = list.get(i);
            // Per-tab status filter: tab 1 keeps status 2, tab 2 keeps status 0, tab 3 keeps
            // status 1, and any other tab keeps every line. With a keyword, a line must also match
            // it.
            if (TextUtils.isEmpty(keyword)) {
                if(range==1){//已完成
                    if(goodsVo.getFStatus()==2)goodsVos.add(goodsVo);
                }
                else if(range==2){//未完成
                    if(goodsVo.getFStatus()==0)goodsVos.add(goodsVo);
                }
                else if(range==3){//异常
                    if(goodsVo.getFStatus()==1) goodsVos.add(goodsVo);
                }
                else goodsVos.add(goodsVo);
            } else {
                // A line matches through its own contains test, its name or its quick number.
                if (goodsVo.contains(keyword) || goodsVo.getFName().contains(keyword) || goodsVo.getFQuickNum().contains(keyword)){
                    if(range==1){//已完成
                        if(goodsVo.getFStatus()==2)goodsVos.add(goodsVo);
                    }
                    else if(range==2){//未完成
                        if(goodsVo.getFStatus()==0)goodsVos.add(goodsVo);
                    }
                    else if(range==3){//异常
                        if(goodsVo.getFStatus()==1) goodsVos.add(goodsVo);
                    }
                    else goodsVos.add(goodsVo);
                }
            }
        }
        // Only the adapter gets the filtered list; list stays complete for later filters.
        initData(goodsVos);
    }

    @Override
    protected void initPage() {
        // Loads the lines for the order's fbhKey and bill ids in its stock area or stock, and
        // hands the data to initPageData on success.
        OkHttpHelper.request(Api.bhyhDetail(false, order.getFbhKey(), getBillIds(), order.getFTrantype(), getType(), 0, order.getFStockAreaIDOrStockId(), "0", 0, "", "", 0), new NetCallBack<ResponseVo<List<WmsVo.Goods>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<WmsVo.Goods>> response) {
                initPageData(response.getData());
            }
        });
    }

    protected void initPageData(List<WmsVo.Goods> list) {
        // Back to the All tab; initCount then selects it.
        range = 0;
        // list is set first: clearing the search box refilters it
        this.list = list;
        etSearch.resetText();
        initData(list);
        listAdapter.addFootEmpty(mActivity);
       initCount();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        WmsVo.Goods goodsVo = listAdapter.getData().get(position);
        // Only the image child opens the larger-image screen; other child clicks do nothing here.
        if (view.getId() == R.id.iv_img) {
            LargerImageActivity.action(goodsVo.getFImageUrl(), mActivity);
        }
    }

    @Override
    public void clickGoodsStockQty(WmsGoodsStockVo.Qty item, WmsVo.Goods goodsVo) {
        // Opens the edit screen for this stock row, with its place, produce date and row key, the
        // line's item and bill ids, and the full list and config; 1001 is the request code.
        DistributionEntryEditAct.action(getType(), item.getFPlaceId(), item.getFPlace(), item.getFProduceDate(), item.getFRowKey(), goodsVo.getFItemId(), goodsVo.getFInterID(), goodsVo.getFProduceDateMan(),order, list, config,null, FQtyType, isDb, mActivity, 1001);
    }

    private void setting() {
        // Dialog with one option: ticking it saves the continuous-scan setting at once and closes
        // the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        builder.setTitle("设置");
        final String[] items = {"连续扫码"};
        final boolean[] checkedItems = {ConfigModel.isScanContinueForWms()};
        builder.setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                checkedItems[which] = isChecked;
                ConfigModel.setScanContinueForWms(isChecked);
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected int getContentView() {
        return R.layout.act_distribution_bill_entry;
    }

}
