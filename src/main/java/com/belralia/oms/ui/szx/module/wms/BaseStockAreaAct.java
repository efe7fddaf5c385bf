/*
 * Base for warehouse bill screens that filter bills by stock area and, for one bill type, by
 * route. Intent extras are read first, and the last stock area and route are restored from shared
 * preferences under keys built from the assignment type. Depending on config, areas come from the
 * server as a tappable horizontal list, or a single stock label opens a picker screen. Changing
 * the area calls the subclass initPageData; changing the route calls initPage, which refetches
 * areas. Typed and scanned text both go to the subclass search.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.SelectVo;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListRefreshAct;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsStockVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.SPManager;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;
import com.smart.library.view.EmptyLayout;

import java.util.List;

public abstract class BaseStockAreaAct<T extends SelectVo> extends ScanListRefreshAct<BaseSelectAdapter<T>> {
    private int type;//分配类型
    private int billType;//单据类型 1201 1202 ...
    private int stockIdFromLast;//上个界面传过了库区ID
    private List<String> routeList;
    protected int isDoing;
    protected int _fromTms;
    protected DistributionVo.Config config;
    /**
     * Every assignment in this class goes through setCurrentStockArea, and setUserConfig saves
     * this value for the next visit.
     */
    protected WmsStockVo.StockArea currentStockArea;
    private String currentRoute;
    @BindView(R.id.et_search)
    protected XEditText etSearch;
    @BindView(R.id.tv_route_title)
    protected TextView tvRouteTitle;
    @BindView(R.id.tv_stock_title)
    protected TextView tvStockTitle;
    @BindView(R.id.tv_route)
    protected TextView tvRoute;
    @BindView(R.id.tv_stock)
    protected TextView tvStock;
    @BindView(R.id.ll_header)
    protected LinearLayout llHeader;
    @BindView(R.id.rv_stock_area)
    protected RecyclerView rvStockArea;
    @BindView(R.id.ll_route)
    protected LinearLayout llRoute;
    @BindView(R.id.fl_stock_area)
    protected FrameLayout flStockArea;
    @BindView(R.id.iv_gradient_divider)
    AppCompatImageView ivGradientDivider;
    @BindView(R.id.iv_more)
    AppCompatImageView ivMore;
    @BindView(R.id.tv_top_more)
    protected TextView tvTopMore;
    protected BaseAdapter<WmsStockVo.StockArea> stockAreaAdapter;
    protected String FQtyType;// 标识转换单  1 为整单整体转换, 2 为整单拆零转换, 3 为行转换 是不判断库存的  其他不传

    protected int getType() {
        return type;
    }

    protected String getRoute() {
        return currentRoute;
    }

    /**
     * Maps type 1, 2 and 3 to their labels; any other value, including the default 0, gives an
     * empty string.
     */
    protected String getTypeStr(){
        if(type==1){
            return "备货";
        }else if(type==2)
        {
            return "验货";
        }else if(type==3)
        {
            return "收货";
        }
        return "";
    }

    protected int getBillType() {
        return billType;
    }

    @Override
    protected CharSequence getTitleStr() {
        return getIntent().getStringExtra("title");
    }

    /**
     * Prefix of the preference keys, e.g. type 1 gives "1备货" and type 0 gives just "0", so each
     * assignment type keeps its own saved area and route.
     */
    protected String getCacheId(){
        return  getType()+getTypeStr();
    }

    /**
     * Called first in onCreate, so every field below is set before the rest of onCreate and
     * initPage read it.
     */
    protected void initParam() {
        config = (DistributionVo.Config) getIntent().getSerializableExtra("config");
        isDoing = getIntent().getIntExtra("isDoing", 0);
        _fromTms = getIntent().getIntExtra("_fromTms", 0);
        type = getIntent().getIntExtra("type", 0);
        billType = getIntent().getIntExtra("billType", 0);
        stockIdFromLast = getIntent().getIntExtra("stockId", 0);
        String stock = getIntent().getStringExtra("stock");
        FQtyType = getIntent().getStringExtra("FQtyType");
        // A positive stock id from the previous screen wins, with the route set to "全部"; otherwise
        // the saved area and route are restored.
        if (stockIdFromLast > 0) {
            setCurrentStockArea(new WmsStockVo.StockArea(stockIdFromLast, stock));
            currentRoute = "全部";
        } else {//获取最近修改的记录
            // The "{}" default makes Gson return an empty StockArea instead of null, so the
            // getFAreaID and getFAreaName calls later have an object to read.
            String strStockArea = SPManager.getDefaultPre().getString("distribution_stock_area" + getCacheId(), "{}");
            setCurrentStockArea(GsonUtils.getInstance().fromJson(strStockArea, WmsStockVo.StockArea.class));
            currentRoute = SPManager.getDefaultPre().getString("distribution_route" + getCacheId(), "全部");
        }
    }

    /**
     * Writes both values under the same keys initParam reads, committing synchronously, so the
     * next opening of this type restores them.
     */
    protected void setUserConfig() {
        SPManager.getDefaultPreEditor().putString("distribution_stock_area" + getCacheId(), GsonUtils.getInstance().toJson(currentStockArea)).commit();
        SPManager.getDefaultPreEditor().putString("distribution_route" + getCacheId(), currentRoute).commit();
    }

    /**
     * Only bill type 2221 uses the route filter.
     */
    protected boolean isShowRoute() {
        return getBillType() == 2221;
    }

    /**
     * True shows the area list and hides the stock label; false shows the underlined stock label,
     * hides the list and stretches the route row to full width. In both cases the underlined route
     * label appears only when isShowRoute is true.
     */
    protected void setUseStockArea(boolean isuse) {
        if (isuse) {
            tvStockTitle.setVisibility(View.GONE);
            tvStock.setVisibility(View.GONE);
            flStockArea.setVisibility(View.VISIBLE);
            tvRouteTitle.setVisibility(View.GONE);
            if (isShowRoute()) {
                TextViewUtils.setTextViewUnderLine(tvRoute);
                tvRoute.setVisibility(View.VISIBLE);
            } else {
                tvRoute.setVisibility(View.GONE);
            }
        } else {
            tvStockTitle.setVisibility(View.VISIBLE);
            tvStock.setVisibility(View.VISIBLE);
            flStockArea.setVisibility(View.GONE);
            TextViewUtils.setTextViewUnderLine(tvStock);
            if (isShowRoute()) {
                TextViewUtils.setTextViewUnderLine(tvRoute);
                tvRouteTitle.setVisibility(View.VISIBLE);
                tvRoute.setVisibility(View.VISIBLE);
            } else {
                tvRouteTitle.setVisibility(View.GONE);
                tvRoute.setVisibility(View.GONE);
            }
            ViewGroup.LayoutParams params = llRoute.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            llRoute.setLayoutParams(params);
        }
    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        // Scanned text goes into the same search method as typed text.
        return new ScanUtils.CallBack(){
            @Override
            public void success(String scanTxt) {
                BaseStockAreaAct.this.search(scanTxt);
            }
        };
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig();
    }

    @Override
    protected int getContentView() {
        return R.layout.act_distribition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initParam();
        super.onCreate(savedInstanceState);
        // The search hint names the second searchable field per bill type: supplier for 1212, 1214
        // and 1215, customer for 2221 and 2224, only the bill number otherwise.
        switch (getBillType()) {
            case 1212://采购入库单
            case 1214://submit 采购退货单(红字)
            case 1215://submit 采购退货单
                etSearch.setHint("输入单号，供应商名称");
                break;
            case 2221://委托销售订单
            case 2224://销售订单
                etSearch.setHint("输入单号，客户名称");
                break;
            default:
                etSearch.setHint("输入单号");
                break;
        }
        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));
        elView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // config comes from the "config" intent extra and is dereferenced here without a null
        // check, so launchers must pass it.
        setUseStockArea(config.getDisarea(getType()) == 1 || getBillType() == 3309);//  全拣货暂时先这样 查所有的进行选择库区
        initStockAreaView();
        tvRoute.setText(currentRoute);
        // currentStockArea is non-null here in the preference branch because of the "{}" default.
        tvStock.setText(currentStockArea.getFAreaName());
        // Every text change runs search, so results update per keystroke.
        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                BaseStockAreaAct.this.search(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Runs last, after the views, list mode and labels are set up.
        initPage();
    }

    @Override
    protected void initPage() {
        // Same condition as in onCreate, so the fetch happens exactly when the area list is shown.
        if (config.getDisarea(getType()) == 1 || getBillType() == 3309) {
            OkHttpHelper.request(Api.stockArealist(getBillType(), getType(), currentRoute,_fromTms, 0), new NetCallBack<ResponseVo<List<WmsStockVo.StockArea>>>() {
                @Override
                public void doSuccess(ResponseVo<List<WmsStockVo.StockArea>> response) {
                    stockAreaAdapter.setNewData(response.getData());
                    boolean isFound = false;
                    // Re-selects a remembered area in the new list. Example: remembered id 7 and
                    // fetched ids [3, 5]: no match, so the area is reset to (0, "") and then the
                    // first area, id 3, is picked. With an empty list and an id from the previous
                    // screen, that passed area is kept.
                    if (currentStockArea.getFAreaID() > 0) {
                        for (int i = 0; i < stockAreaAdapter.getData().size(); i++) {
                            WmsStockVo.StockArea stockArea = stockAreaAdapter.getData().get(i);
                            if (stockArea.getFAreaID() == currentStockArea.getFAreaID()) {
                                stockArea.setSelect(true);
                                rvStockArea.scrollToPosition(i);
                                stockAreaAdapter.notifyItemChanged(i);
                                isFound = true;
                                break;
                            }
                        }
                        if (!isFound && stockIdFromLast == 0  ) {//不存在上次的不处理
                            setCurrentStockArea(new WmsStockVo.StockArea(0, ""));
                        }
                    }
                    if (!isFound && response.getData().size() > 0) {//如果没找到就取第一个
                        setCurrentStockArea(response.getData().get(0));
                        currentStockArea.setSelect(true);
                        // setCurrentStockArea stored the same object as item 0, so marking it
                        // selected also marks the list item, and only that row is redrawn.
                        stockAreaAdapter.notifyItemChanged(0);
                    }
                    // In list mode, page data is loaded after every fetch, even when the list is
                    // empty.
                    initPageData();
                }
            });
        } else {
            // In label mode, data loads only for a real area id; otherwise the page stays empty
            // until an area is picked through the stock label.
            if (currentStockArea != null && currentStockArea.getFAreaID() > 0)
                initPageData();
        }
    }

    protected abstract void initPageData();

    private void initStockAreaView() {
        // Starts as a single horizontal row; the more button switches between this and a wrapping
        // chip layout.
        rvStockArea.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        (stockAreaAdapter = new BaseAdapter<WmsStockVo.StockArea>(R.layout.item_view_text_44) {
            @Override
            protected void convert(BaseMyViewHolder helper, WmsStockVo.StockArea item) {
                TextView tv = helper.getView(R.id.tv_key);
                tv.setText(item.getFAreaName());
                tv.setSelected(item.isSelect());
                helper.addOnClickListener(R.id.tv_key);
            }
        }).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_key:
                        // All flags are cleared before the tapped area is marked, because the old
                        // selection's position is unknown, so the whole list is redrawn. Only
                        // initPageData runs, so the area list is not refetched.
                        List<WmsStockVo.StockArea> list = stockAreaAdapter.getData();
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(false);
                        }
                        setCurrentStockArea(stockAreaAdapter.getData().get(position));
                        currentStockArea.setSelect(true);
                        stockAreaAdapter.notifyDataSetChanged();
                        initPageData();
                        break;
                }
            }
        });
        stockAreaAdapter.bindToRecyclerView(rvStockArea);
    }

    protected abstract void search(String content);

    /**
     * Protected, and the single path for changing the area in this class, so an override in a
     * subclass sees every change.
     */
    protected void setCurrentStockArea(WmsStockVo.StockArea currentStockArea) {
        this.currentStockArea = currentStockArea;
    }

    @Override
    @OnClick({R.id.tv_stock, R.id.tv_route, R.id.iv_more})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_route://路线
                // The chosen route comes back under request code 7532 as the "value" extra.
                OrgaRegionAct.action(getType(),mActivity,7532);
                break;
            case R.id.tv_stock://库位
                // The chosen item comes back under request code 1002 as a BaseFilesVo in the
                // "object" extra.
                FilesAct.action(5, -1, mActivity, 1002);
                break;
            case R.id.iv_more://更多
                // Expanded, the chips wrap and do not scroll; collapsed, the single row returns
                // and scrolls to the first selected area so it stays visible.
                ivMore.setSelected(!ivMore.isSelected());
                if (ivMore.isSelected()) {
                    rvStockArea.setLayoutManager(ChipsLayoutManager.newBuilder(mActivity)
                            .setOrientation(ChipsLayoutManager.HORIZONTAL)
                            .setScrollingEnabled(false)
                            .build());
                } else {
                    rvStockArea.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
                    List<WmsStockVo.StockArea> list = stockAreaAdapter.getData();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelect()) {
                            rvStockArea.scrollToPosition(i);
                            break;
                        }
                    }
                }
                break;
        }
    }

    private void showRoute() {
        // Reads routeList by index, so it must be set before this runs; picking a route refetches
        // areas for it through initPage.
        ViewHelper.showMenuDialog(routeList, mActivity, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentRoute = routeList.get(position);
                tvRoute.setText(currentRoute);
                initPage();
            }
        });
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        // A picked file becomes the current area with its id and name; only page data reloads. A
        // new route instead calls initPage, since the area request depends on currentRoute.
        if (requestCode == 1002) {
            BaseFilesVo vo = (BaseFilesVo) data.getSerializableExtra("object");
            setCurrentStockArea(new WmsStockVo.StockArea(vo.getFItemID(), vo.getFName()));
            tvStock.setText(currentStockArea.getFAreaName());
            initPageData();
        }  else if (requestCode == 7532) {
            currentRoute = data.getStringExtra("value");
            tvRoute.setText(currentRoute);
            initPage();
        }
    }
}
