/*
 * Shows the goods lines read from a scanned order beside the catalog goods they were matched to,
 * and lets the user filter, search, edit, re-match, delete and finally submit them. The full set
 * of lines lives in `list`, which `onCreate` fills from the intent extras before anything else
 * runs. `filterList` builds the rows the adapter shows from the same item objects. `initTab`
 * recounts matched and unmatched items for the tab titles, and `initFoot` recomputes the total
 * amount and quantity. Each edit handler writes the new value into an item's named fields, then
 * refreshes the row plus the tabs, the totals or both.
 */
package com.belralia.oms.ui.szx.module.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belralia.oms.R;
import com.belralia.oms.ui.data.AddCustomerListActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.base.ListAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.files.Goods.GoodsAct;
import com.belralia.oms.ui.szx.module.files.Goods.vo.GoodsVo;
import com.belralia.oms.ui.szx.module.order.vo.OrderScanVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;
import com.belralia.oms.utils.yzfutils.eventbus.EventBase;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Screen opened through `action` for a result; the caller's request code gets `RESULT_OK` only
 * after a successful submit.
 */
public class OrderScanMatchDetailsAct extends ListAct<BaseSelectAdapter<OrderScanVo.MatchOrderGoods>> {
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tl_header)
    CommonTabLayout tlHeader;
    @BindView(R.id.et_search)
    XEditText etSearch;
    /**
     * Index of the selected tab: 0 all, 1 matched, 2 unmatched. It is kept so that search
     * refiltering and `initTab`'s `setCurrentTab` reuse the same tab.
     */
    private int range;
    private int stockId;//仓库id
    private int billType;//单据类型
    private boolean isShowAdd;
    /**
     * Every line of the order; the adapter only holds the subset that passes the current tab and
     * search key. Totals, tab counts and the submitted JSON are all taken from this list, never
     * from the adapter rows.
     */
    private List<OrderScanVo.MatchOrderGoods> list;
    /**
     * Supplies the organisation id and table id sent with the save request.
     */
    private OrderScanVo.Match match;

    /**
     * The list travels as one `Serializable` extra. A `List` implementation that is not
     * serializable fails the cast when the intent is built.
     */
    public static void action(List<OrderScanVo.MatchOrderGoods> list, OrderScanVo.Match match, int billType, int stockId, boolean isShowAdd, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, OrderScanMatchDetailsAct.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("isShowAdd", isShowAdd);
        intent.putExtra("stockId", stockId);
        intent.putExtra("billType", billType);
        intent.putExtra("match", match);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_order_scan_match_details;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "单据详情";
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected BaseSelectAdapter<OrderScanVo.MatchOrderGoods> initAdapter() {
        // Each row reads its values by field name through `getField`: barcode, unit, exchange,
        // quantity, price and amount.
        return new BaseSelectAdapter<OrderScanVo.MatchOrderGoods>(R.layout.item_order_scan_match_details) {
            @Override
            protected void convert(BaseMyViewHolder helper, OrderScanVo.MatchOrderGoods item) {
                super.convert(helper, item);
                OrderScanVo.GoodsDetailInfoList unit = item.getField("FUnitName");
                helper.setText(R.id.tv_name, item.getGoodsName())
                        .setText(R.id.tv_name_orc, item.getOcrGoodsName())
                        .setText(R.id.tv_code, item.getField("FBarcode_unit").getFieldValue())
                        .setText(R.id.tv_unit, unit.getFieldValue())
                        .setText(R.id.tv_packages, item.getField("FExchange").getFieldValue())
                        .setText(R.id.tv_qty, item.getField("FQty").getFieldValue())
                        .setText(R.id.tv_price, item.getField("FPrice").getFieldValue())
                        .setText(R.id.tv_amount, item.getField("FAmount").getFieldValue());

                TextView tvNew = helper.getView(R.id.tv_new);
                TextView tvStatus = helper.getView(R.id.tv_status);
                TextView tvStatusUnit = helper.getView(R.id.tv_status_unit);
                // Reset on every bind because rows are recycled; otherwise a reused view could
                // keep a "new" button from another item.
                tvNew.setVisibility(View.INVISIBLE);
                // A goods id of 0 means the line has no catalog goods, so the status badge shows.
                // The "new" button appears only on the selected row, and only when the caller
                // allowed adding.
                if (item.getGoodsId() == 0) {
                    tvStatus.setVisibility(View.VISIBLE);
                    if (item.isSelect() && isShowAdd) {
                        tvNew.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvStatus.setVisibility(View.GONE);
                }

                // The unit badge follows the `FUnitName` field's own match flag, independent of
                // the goods id.
                if (unit.isIsMatch()){
                    tvStatusUnit.setVisibility(View.GONE);
                }else {
                    tvStatusUnit.setVisibility(View.VISIBLE);
                }

                // These child clicks are dispatched by the listener set in `onCreate`.
                helper.addOnClickListener(R.id.ll_content)
                        .addOnClickListener(R.id.ll_del)
                        .addOnClickListener(R.id.tv_new)
                        .addOnClickListener(R.id.tv_qty)
                        .addOnClickListener(R.id.tv_price)
                        .addOnClickListener(R.id.tv_amount)
                        .addOnClickListener(R.id.ll_unit)
                        .addOnClickListener(R.id.tv_name)
                        .addOnClickListener(R.id.tv_code);
            }
        };
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig5();
    }

    @Override
    protected void initPage() {
        // Tab is reset to "all" first, because `initTab` ends by selecting tab `range`.
        range = 0;
        filterList(0);
        initTab();
        initFoot();
    }

    /**
     * Sums over the whole `list`, so hidden rows still count. For example, amounts "10.5" and "2"
     * with quantities "3" and "1" show ¥ plus the formatted 12.5, and 4.
     */
    private void initFoot() {
        double amount = 0;
        double qty = 0;
        for (int i = 0; i < list.size(); i++) {
            OrderScanVo.MatchOrderGoods item = list.get(i);
            amount = amount + BigDecimalUtils.string2BigDecimal0(item.getField("FAmount").getFieldValue()).doubleValue();
            qty = qty + BigDecimalUtils.string2BigDecimal0(item.getField("FQty").getFieldValue()).doubleValue();
        }
        tvAmount.setText("¥" + BigDecimalUtils.getFormat(amount));
        tvCount.setText(BigDecimalUtils.getFormat(qty));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras must be read before `initPage`, since `filterList`, `initTab` and `initFoot` all
        // iterate `list`. A missing "list" extra leaves it null and throws there.
        stockId = getIntent().getIntExtra("stockId", 0);
        billType = getIntent().getIntExtra("billType", 0);
        match = (OrderScanVo.Match) getIntent().getSerializableExtra("match");
        isShowAdd = getIntent().getBooleanExtra("isShowAdd", false);
        list = (List<OrderScanVo.MatchOrderGoods>) getIntent().getSerializableExtra("list");
        initPage();
        // Selecting a tab stores it in `range` so that later search changes filter within the same
        // tab.
        tlHeader.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                range = position;
                filterList(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // `position` indexes the filtered adapter rows, not `list`. Item lookups therefore
                // go through the adapter data.
                OrderScanVo.MatchOrderGoods item = listAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_content:
                        listAdapter.setSelect(position);
                        break;
                    case R.id.ll_del:
                        ViewHelper.showConfirmDialog(String.format("确定删除\n”%s“", item.getGoodsName()), mActivity, new ViewHelper.SimpleConfirmListener() {
                            @Override
                            public void confirm(TextView tv) {
                                // The row leaves the adapter and the item leaves the master list.
                                // Counts and totals are then rebuilt, since both depend on `list`.
                                remove(position);
                                list.remove(item);
                                initTab();
                                initFoot();
                            }
                        });
                        break;
                    case R.id.tv_new:
                        // Opens the add screen with the OCR name and row position. The chosen
                        // goods comes back through `onEventMainThread` with code 1001 and that
                        // position.
                        AddCustomerListActivity.goActivity(mActivity, "4", "0", "0", "0", "2", item.getOcrGoodsName(), position, "1", "1", "0", true);
                        break;
                    case R.id.tv_qty:
                        listAdapter.setSelect(position);

                        OrderScanVo.GoodsDetailInfoList qty = item.getField("FQty");
                        ViewHelper.showInputDialog(R.layout.dia_input_5, "数量修改", "", qty.getFieldValue(), 0, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, true, mActivity, new ViewHelper.SimpleConfirmListener() {
                            @Override
                            public void confirm(TextView tv) {
                                // Quantity changes recompute the amount as price × quantity. When
                                // the item does not use the auxiliary price, the price is first
                                // scaled by `FExchange`. Example: price 2, exchange 12, quantity 3
                                // gives 72; with the auxiliary price it gives 6. Only the totals
                                // are refreshed, because match state is unchanged.
                                qty.setFieldValue(tv.getText().toString());

                                OrderScanVo.GoodsDetailInfoList amount = item.getField("FAmount");
                                BigDecimal unitPrice = BigDecimalUtils.string2BigDecimal0(item.getField("FPrice").getFieldValue());
                                if (!item.isUseAuxPrice()) {
                                    OrderScanVo.GoodsDetailInfoList exchange = item.getField("FExchange");
                                    unitPrice = unitPrice.multiply(BigDecimalUtils.string2BigDecimal0(exchange.getFieldValue()));
                                }
                                amount.setFieldValue(BigDecimalUtils.getFormat(unitPrice.multiply(BigDecimalUtils.string2BigDecimal0(qty.getFieldValue()))));

                                listAdapter.notifyItemChanged(position);
                                initFoot();
                            }
                        });
                        break;
                    case R.id.tv_price:
                        listAdapter.setSelect(position);

                        OrderScanVo.GoodsDetailInfoList price = item.getField("FPrice");
                        ViewHelper.showInputDialog(R.layout.dia_input_5, "价格修改", "", price.getFieldValue(), 0, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, true, mActivity, new ViewHelper.SimpleConfirmListener() {
                            @Override
                            public void confirm(TextView tv) {
                                // Same amount formula as the quantity edit, driven by the new
                                // price: price 2.5, exchange 12, quantity 2 gives 60 without the
                                // auxiliary price.
                                price.setFieldValue(tv.getText().toString());

                                OrderScanVo.GoodsDetailInfoList amount = item.getField("FAmount");
                                OrderScanVo.GoodsDetailInfoList qty = item.getField("FQty");
                                BigDecimal unitPrice = BigDecimalUtils.string2BigDecimal0(price.getFieldValue());
                                if (!item.isUseAuxPrice()) {
                                    OrderScanVo.GoodsDetailInfoList exchange = item.getField("FExchange");
                                    unitPrice = unitPrice.multiply(BigDecimalUtils.string2BigDecimal0(exchange.getFieldValue()));
                                }
                                amount.setFieldValue(BigDecimalUtils.getFormat(unitPrice.multiply(BigDecimalUtils.string2BigDecimal0(qty.getFieldValue()))));

                                listAdapter.notifyItemChanged(position);
                                initFoot();
                            }
                        });
                        break;
                    case R.id.tv_amount:
                        listAdapter.setSelect(position);

                        OrderScanVo.GoodsDetailInfoList amount = item.getField("FAmount");
                        ViewHelper.showInputDialog(R.layout.dia_input_5, "金额修改", "", amount.getFieldValue(), 0, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, true, mActivity, new ViewHelper.SimpleConfirmListener() {
                            @Override
                            public void confirm(TextView tv) {
                                // An amount edit solves back for the price: amount / quantity, or
                                // amount / (quantity × exchange). The result is kept to 4
                                // decimals, rounded toward positive infinity.
                                amount.setFieldValue(tv.getText().toString());

                                OrderScanVo.GoodsDetailInfoList price = item.getField("FPrice");
                                OrderScanVo.GoodsDetailInfoList qty = item.getField("FQty");
                                BigDecimal unitPrice;
                                // Example with the auxiliary price: amount 100, quantity 3 gives
                                // 33.3334. Without it, amount 72, quantity 3, exchange 12 gives
                                // 2.0000. A divisor that parses to zero makes `BigDecimal.divide`
                                // throw `ArithmeticException`.
                                if (item.isUseAuxPrice()) {
                                    unitPrice = BigDecimalUtils.string2BigDecimal0(amount.getFieldValue()).divide(BigDecimalUtils.string2BigDecimal1(qty.getFieldValue()), 4, BigDecimal.ROUND_CEILING);
                                } else {
                                    OrderScanVo.GoodsDetailInfoList exchange = item.getField("FExchange");
                                    unitPrice = BigDecimalUtils.string2BigDecimal0(amount.getFieldValue()).divide(BigDecimalUtils.string2BigDecimal1(qty.getFieldValue()).multiply(BigDecimalUtils.string2BigDecimal1(exchange.getFieldValue())), 4, BigDecimal.ROUND_CEILING);
                                }
                                price.setFieldValue(BigDecimalUtils.getFormat(unitPrice));

                                listAdapter.notifyItemChanged(position);
                                initFoot();
                            }
                        });
                        break;
                    case R.id.ll_unit:
                        listAdapter.setSelect(position);

                        // Preselect the option whose unit name equals the current value. selectedPosition stays
                        // -1 when none matches.
                        OrderScanVo.GoodsDetailInfoList uni = item.getField("FUnitName");
                        int selectedPosition = -1;
                        for (int i = 0; i < uni.getSelectTextList().size(); i++) {
                            OrderScanVo.SelectTextList selectTextList = uni.getSelectTextList().get(i);
                            if (uni.getFieldValue().equals(selectTextList.getUnitName())) {
                                selectedPosition = i;
                                break;
                            }
                        }
                        // The menu lists the unit names; the tapped index addresses the same
                        // `getSelectTextList()` used for preselection.
                        ViewHelper.showMenuDialog(uni.getSelectTextStrList(), selectedPosition, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position2) {
                                final OrderScanVo.SelectTextList selectTextList = uni.getSelectTextList().get(position2);
                                OrderScanVo.GoodsDetailInfoList exchange = item.getField("FExchange");
                                // Picking a unit copies its exchange rate and name into the item
                                // and marks the unit field matched. The tabs are recounted because
                                // that flag feeds the matched counts.
                                exchange.setFieldValue(selectTextList.getExchange());
                                uni.setFieldValue(selectTextList.getUnitName());
                                uni.setIsMatch(true);
                                listAdapter.notifyItemChanged(position);
                                initTab();
                            }
                        });
                        break;
                    case R.id.tv_code:
                        listAdapter.setSelect(position);

                        OrderScanVo.GoodsDetailInfoList code = item.getField("FBarcode_unit");
                        // Barcode input allows digits only, with no decimal flag. The search also
                        // matches against this barcode, but rows are not refiltered until the key
                        // or the tab changes.
                        ViewHelper.showInputDialog(R.layout.dia_input_5, "条形码修改", "", code.getFieldValue(), 0, InputType.TYPE_CLASS_NUMBER, true, mActivity, new ViewHelper.SimpleConfirmListener() {
                            @Override
                            public void confirm(TextView tv) {
                                code.setFieldValue(tv.getText().toString());
                                listAdapter.notifyItemChanged(position);
                            }
                        });
                        break;
                    case R.id.tv_name:
                        // Goods picking returns through `onActResultOK` under request code 1001,
                        // carrying the row position back as "flag".
                        GoodsAct.action(position, item.getOcrGoodsName(), mActivity, 1001);
                        break;
                }
            }
        });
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
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        // The row position comes from the "flag" extra, defaulting to 0. The chosen goods id then
        // drives `refreshItem` for that row.
        if (requestCode == 1001) {
            GoodsVo goodsVo = (GoodsVo) data.getSerializableExtra("object");
            int position = data.getIntExtra("flag", 0);
            OrderScanVo.MatchOrderGoods item = listAdapter.getData().get(position);
            refreshItem(position, goodsVo.getFItemID(), item);
        }
    }

    /**
     * EventBus code 1001 delivers the add-screen result as string values. `Integer.parseInt`
     * throws if any key is absent or not numeric.
     */
    public void onEventMainThread(EventBase eventBase) {
        if (eventBase.getCode() == 1001) {
            //选择商品
            Map<String, String> map = (Map<String, String>) eventBase.getData();
            int action = Integer.parseInt(map.get("action"));
            int position = Integer.parseInt(map.get("position"));
            int id = Integer.parseInt(map.get("itemId"));
            int filesTypeId = Integer.parseInt(map.get("filesTypeId"));
            OrderScanVo.MatchOrderGoods item = listAdapter.getData().get(position);
            refreshItem(position, id, item);
        }
    }


    /**
     * Fetches the goods info for `id` and merges it into the old line. Each field the response
     * returns replaces the old field with the same name. Old fields the response lacks keep their
     * values, including user edits, and response fields with no old counterpart are dropped.
     * Example: old fields `FQty`, `FPrice` and `FUnitName`, with a response of `FUnitName` and
     * `FBarcode_unit`. Only `FUnitName` is replaced, and the edited quantity and price survive.
     */
    private void refreshItem(int position, int id, OrderScanVo.MatchOrderGoods oldItem) {
        OkHttpHelper.request(Api.GetGoodsInfo(id, oldItem.getOcrGoodsName()), new NetCallBack<ResponseVo<OrderScanVo.MatchOrderGoods>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<OrderScanVo.MatchOrderGoods> responseVo) {
                OrderScanVo.MatchOrderGoods newItem = responseVo.getData();
                for (OrderScanVo.GoodsDetailInfoList bean : newItem.getGoodsDetailInfoList()) {
                    for (int i = 0; i < oldItem.getGoodsDetailInfoList().size(); i++) {
                        final OrderScanVo.GoodsDetailInfoList oldField = oldItem.getGoodsDetailInfoList().get(i);
                        if (bean.getFieldName().equals(oldField.getFieldName())) {
                            oldItem.getGoodsDetailInfoList().set(i, bean);
                            break;
                        }
                    }
                }
                // The new item takes over the merged field list, so it carries the response's
                // goods identity with the old line's fields.
                newItem.setGoodsDetailInfoList(oldItem.getGoodsDetailInfoList());
                listAdapter.getData().set(position, newItem);

                // Matched by reference, since the adapter row and `list` hold the same object.
                // This keeps totals, counts and submit in step with the replacement.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) == oldItem) {
                        list.set(i, newItem);
                    }
                }
                listAdapter.notifyItemChanged(position);
                // Only the tabs are recounted; the row stays in place even if it no longer fits
                // the current tab until the next filter.
                initTab();
            }
        });
    }

    private void filterList(int range) {//range 0 全部 1 已匹配 2 未匹配
        // With a non-empty key, an item passes only if its goods name, OCR name or barcode
        // contains the key, case-sensitively. The tab test then applies. Tab 1 keeps items whose
        // fields are all matched, so an item with no fields passes. Tab 2 keeps items with at
        // least one unmatched field. Any other value keeps everything. This filter looks only at
        // the field flags, not at the goods id.
        String key = etSearch.getTrimmedString();
        List<OrderScanVo.MatchOrderGoods> filtered = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            OrderScanVo.MatchOrderGoods item = list.get(i);
            if (TextUtils.isEmpty(key)) {
                if (range == 1) {
                    boolean isGoodMatch = true;
                    for (OrderScanVo.GoodsDetailInfoList bean : item.getGoodsDetailInfoList()) {
                        if (!bean.isIsMatch()) {
                            isGoodMatch = false;
                            break;
                        }
                    }
                    if (isGoodMatch) {
                        filtered.add(item);
                    }
                } else if (range == 2) {
                    boolean hasUnmatched = false;
                    for (OrderScanVo.GoodsDetailInfoList bean : item.getGoodsDetailInfoList()) {
                        if (!bean.isIsMatch()) {
                            hasUnmatched = true;
                            break;
                        }
                    }
                    if (hasUnmatched) {
                        filtered.add(item);
                    }
                } else {
                    filtered.add(item);
                }
            } else if (item.getGoodsName().contains(key) || item.getOcrGoodsName().contains(key) || item.getField("FBarcode_unit").getFieldValue().contains(key)) {
                if (range == 1) {
                    boolean isGoodMatch = true;
                    for (OrderScanVo.GoodsDetailInfoList bean : item.getGoodsDetailInfoList()) {
                        if (!bean.isIsMatch()) {
                            isGoodMatch = false;
                            break;
                        }
                    }
                    if (isGoodMatch) {
                        filtered.add(item);
                    }
                } else if (range == 2) {
                    boolean hasUnmatched = false;
                    for (OrderScanVo.GoodsDetailInfoList bean : item.getGoodsDetailInfoList()) {
                        if (!bean.isIsMatch()) {
                            hasUnmatched = true;
                            break;
                        }
                    }
                    if (hasUnmatched) {
                        filtered.add(item);
                    }
                } else {
                    filtered.add(item);
                }
            }
        }
        // Hands the filtered rows to the list base class for display.
        initData(filtered);
    }

    /**
     * An item counts as matched only if it has a non-zero goods id and every one of its fields is
     * matched. Example: 5 items, one with goods id 0 and another with an unmatched unit, give
     * 全部(5), 已匹配(3), 未匹配(2).
     */
    protected void initTab() {
        int all = list.size();
        int unMatch = 0;
        for (int i = 0; i < list.size(); i++) {
            OrderScanVo.MatchOrderGoods item = list.get(i);

            // goods without an id always count as unmatched
            boolean isGoodMatch = item.getGoodsId() != 0;
            if (item.getGoodsId() != 0) {
                for (OrderScanVo.GoodsDetailInfoList bean : item.getGoodsDetailInfoList()) {
                    if (!bean.isIsMatch()) {
                        isGoodMatch = false;
                        break;
                    }
                }
            }
            if (!isGoodMatch) {
                unMatch = unMatch + 1;
            }
        }
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        tabList.add(getTab(String.format("全部(%s)", all)));
        tabList.add(getTab(String.format("已匹配(%s)", all - unMatch)));
        tabList.add(getTab(String.format("未匹配(%s)", unMatch)));
        // Setting the tab data rebuilds the tabs, so the current tab is set again to keep the
        // user's selection.
        tlHeader.setTabData(tabList);
        tlHeader.setCurrentTab(range);
    }


    /**
     * Text-only tab entries; both icon ids are 0.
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


    @Override
    @OnClick({R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // unmatchedCount counts unmatched fields across all items, not unmatched items, so one item can
                // add more than one.
                int unmatchedCount = 0;
                for (int i = 0; i < list.size(); i++) {
                    for (OrderScanVo.GoodsDetailInfoList bean : list.get(i).getGoodsDetailInfoList()) {
                        if (!bean.isIsMatch()) {
                            unmatchedCount = unmatchedCount + 1;
                        }
                    }
                }
                // unmatchedCount > 0 is passed to the dialog together with the warning text, so that text only
                // applies when there are unmatched fields.
                ViewHelper.showConfirmDialog(unmatchedCount > 0, String.format("存在%s条未匹配单品，是否继续提交", unmatchedCount), mActivity, new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(TextView tv) {
                        // The whole `list` is serialized, including rows hidden by the current
                        // filter and lines still unmatched once the user confirms.
                        String json = GsonUtils.getInstance().toJson(list);
                        // The no-argument `SaveOrder` yields the request URL. The overload below
                        // builds the POST body from the JSON, the match's organisation and table
                        // ids, and the stock and bill type from the intent.
                        String url = Api.SaveOrder();
                        String params = Api.SaveOrder(json, match.getOrgaId(), stockId, billType, match.getTableId());
                        OkHttpHelper.requestPost(url, params, new NetCallBack<ResponseVo>(mActivity) {
                            @Override
                            public void doSuccess(ResponseVo responseVo) {
                                toastSuccess("提交成功");
                                // `RESULT_OK` is returned to the screen that called `action`,
                                // under its request code.
                                OrderScanMatchDetailsAct.this.setResult(Activity.RESULT_OK);
                                OrderScanMatchDetailsAct.this.finish();
                            }
                        });
                    }
                });
                break;
        }
    }

}
