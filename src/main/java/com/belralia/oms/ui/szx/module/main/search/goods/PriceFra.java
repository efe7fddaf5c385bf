/*
 * Shows prices for one item per sales unit, with the item's promotions listed below. onViewCreated
 * builds the promotion list and then requests getGoodsInfo. On success it passes the data to the
 * hosting SearchGoodsAct, builds one tab per unit and fills the promotions. Choosing a unit sets
 * currentUnit and calls initPage, which requests getGoodsPrice for that item and unit and replaces
 * the price rows. The lists use layout managers that do not scroll vertically on their own.
 */
package com.belralia.oms.ui.szx.module.main.search.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListFra;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.main.search.SearchGoodsAct;
import com.belralia.oms.ui.szx.module.main.search.vo.PricePageDataVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.ArrayList;
import java.util.List;

public class PriceFra extends ListFra<BaseAdapter<PricePageDataVo.Price>> {
    /**
     * Adapter for the promotion list. It is created in initPromotion before the goods-info request
     * is sent, so it exists by the time initPromotionData runs.
     */
    private BaseAdapter<PricePageDataVo.Promotion> promotionBaseAdapter;
    private int itemId;
    /**
     * Units from the last goods-info response, kept so the tab listener can map a tab position to
     * a unit.
     */
    private List<ValueVo> unitList;
    /**
     * Unit sent with each price request. It is set from the default tab first and then from each
     * tab selection.
     */
    private String currentUnit;
    @BindView(R.id.tl_unit)
    CommonTabLayout tlUnit;
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;
    @BindView(R.id.rv_list_promotion)
    RecyclerView rvListPromotion;

    @Override
    protected BaseAdapter<PricePageDataVo.Price> initAdapter() {
        return new BaseAdapter<PricePageDataVo.Price>(R.layout.item_table_2_1) {
            @Override
            protected void convert(BaseMyViewHolder helper, PricePageDataVo.Price item) {
                // Each price row shows a caption and its formatted value.
                helper.setText(R.id.tv_1, item.getFCaption()).setText(R.id.tv_2, item.getFValueStr());
            }
        };
    }

    public static PriceFra newInstance(int itemId) {
        PriceFra fra = new PriceFra();
        Bundle bundle = new Bundle();
        bundle.putInt("itemId", itemId);
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        itemId = getArguments().getInt("itemId", 0);
        initPromotion();
        // The price list is not requested here. It starts only after the units arrive, because the
        // price request needs a unit.
        OkHttpHelper.request(Api.getGoodsInfo(itemId), new NetCallBack<ResponseVo<PricePageDataVo>>() {
            @Override
            public void doSuccess(ResponseVo<PricePageDataVo> response) {
                // A null tlUnit means the views were unbound before the response came back, so
                // nothing is updated. The next line also requires the host to be a SearchGoodsAct,
                // since the cast fails otherwise.
                if (tlUnit == null) {
                    return;
                }
                ((SearchGoodsAct) getActivity()).setData(response.getData());
                initUnitData(response.getData().getFUnitList());
                initPromotionData(response.getData().getFCxList());
            }
        });
    }

    private void initPromotionData(List<PricePageDataVo.Promotion> fCxList) {
        // The promotion heading is hidden when the list is empty; the adapter is given the list in
        // both cases.
        if (fCxList.size() == 0) {
            tvPromotion.setVisibility(View.GONE);
        } else {
            tvPromotion.setVisibility(View.VISIBLE);
        }
        promotionBaseAdapter.setNewData(fCxList);
    }

    private void initUnitData(List<ValueVo> unitList) {
        // Stored in the field because the tab listener reads it later.
        this.unitList = unitList;
        ArrayList<CustomTabEntity> customTabs = new ArrayList<>();
        int currentTab = 0;
        // The default tab is the unit whose FValue2 is "1". If several units match, the last one
        // wins; if none match, tab 0 is used. For example, values "0", "1", "1" select tab 2.
        for (int i = 0; i < unitList.size(); i++) {
            ValueVo valueVo = unitList.get(i);
            if ("1".equals(valueVo.getFValue2())) {
                currentTab = i;
            }
            customTabs.add(getTab(valueVo.getFValue1()));
        }
        tlUnit.setTabData(customTabs);
        tlUnit.invalidate();
        // Selection is set after setTabData, because the tab positions exist only from then on.
        tlUnit.setCurrentTab(currentTab);

        tlUnit.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // position indexes the stored unitList, which was turned into tabs in the same
                // order.
                currentUnit = PriceFra.this.unitList.get(position).getFValue1();
                initPage();
            }

            // Tapping the tab that is already selected does nothing, so the same unit is not
            // requested again.
            @Override
            public void onTabReselect(int position) {

            }
        });

        // Expects a non-empty unit list, since get(currentTab) needs at least one element. The
        // first price request is sent here for the default unit.
        currentUnit = unitList.get(currentTab).getFValue1();
        initPage();
    }

    @Override
    protected int getContentView() {
        return R.layout.fra_search_goods_price;
    }


    @Override
    protected void initPage() {
        // currentUnit is set by initUnitData before it calls this method. The returned rows go to
        // the inherited initData.
        OkHttpHelper.request(Api.getGoodsPrice(itemId, currentUnit), new NetCallBack<ResponseVo<List<PricePageDataVo.Price>>>() {
            @Override
            public void doSuccess(ResponseVo<List<PricePageDataVo.Price>> response) {
                initData(response.getData());
            }
        });

    }


    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // This override also serves the promotion list and every nested promotion-data list built
        // in initPromotion.
        return new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    private void initPromotion() {
        promotionBaseAdapter = new BaseAdapter<PricePageDataVo.Promotion>(R.layout.item_search_goods_promotion) {
            @Override
            protected void convert(BaseMyViewHolder helper, PricePageDataVo.Promotion item) {
                helper.setText(R.id.tv_title, item.getFValue1());
                RecyclerView recyclerView = helper.getView(R.id.rv_list);
                // A new inner adapter is built on each bind and bound to the row's RecyclerView,
                // replacing the adapter a recycled row had before.
                BaseAdapter<PricePageDataVo.PromotionData> baseAdapter = new BaseAdapter<PricePageDataVo.PromotionData>(R.layout.item_search_goods_promotion_data) {
                    @Override
                    protected void convert(BaseMyViewHolder helper, PricePageDataVo.PromotionData item) {
                        helper.setText(R.id.tv_1, item.getFBuyQty()).setText(R.id.tv_2, item.getFZsQty()).setText(R.id.tv_3, item.getFZsGoods());
                    }
                };
                // Item decorations accumulate on a RecyclerView, so one is added only the first
                // time a row's inner list is bound; recycled rows keep the one they have.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(getItemDecoration());
                }
                recyclerView.setLayoutManager(getLayoutManager());
                baseAdapter.bindToRecyclerView(recyclerView);
                // Each promotion supplies its own rows from FValue2, and each row shows FBuyQty,
                // FZsQty and FZsGoods.
                baseAdapter.setNewData(item.getFValue2());

            }
        };
        rvListPromotion.addItemDecoration(getItemDecoration());
        rvListPromotion.setLayoutManager(getLayoutManager());
        promotionBaseAdapter.bindToRecyclerView(rvListPromotion);
    }

    /**
     * Tabs carry only a title; both icon ids are 0.
     */
    private CustomTabEntity getTab(final String text) {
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
}
