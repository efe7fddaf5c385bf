/*
 * Lists bill orders for a stock area and lets the user assign workers to an order or open it,
 * choosing between two server queries through isCaiGou(). The static action() fetches a Config
 * first when none is given; actionWithConfig() then picks the screen class from isDb and type and
 * passes every argument as an intent extra. initPageData(Runnable, String) loads the list, keeps
 * it in orderList and renders it. search() either filters orderList through a delayed server
 * lookup or selects the first matching row in place. Child clicks and activity results come back
 * through refreshItem() and addWorker(), which update rows matched by FInterID or by the current
 * selection.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.Constant;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.module.distribution.StaffAddAct;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.distribution.transfer.DistributionTransferAct;
import com.belralia.oms.ui.szx.module.visit.vo.CustomerVo;
import com.belralia.oms.ui.szx.module.wms.BaseStockAreaAct;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.GrayTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Generic over the order type so subclasses can bind their own order rows; it also acts as the
 * listener for its own adapter's child clicks.
 */
public class DistributionAct<T extends WmsVo.Order> extends BaseStockAreaAct<T> implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Request codes for started screens, matched in onActResultOK(); the two values must stay
     * distinct so each result reaches its own branch.
     */
    protected final int REQUEST_CODE_REFRESH = 1856;
    protected final int REQUEST_CODE_ADD_WORKER = 5456;

    /**
     * When config is null, ConfigData is requested first and the screen is launched only from
     * doSuccess with the returned data; otherwise it launches at once.
     */
    public static void action(String title, int isDoing, int stockId, String stock, int _fromTms, int type, int billType, String FQtyType, DistributionVo.Config config, boolean isDb, Context mActivity) {
        if (config == null) {
            OkHttpHelper.request(Api.ConfigData(), new NetCallBack<ResponseVo<DistributionVo.Config>>() {
                @Override
                public void doSuccess(ResponseVo<DistributionVo.Config> model) {
                    actionWithConfig(title, isDoing, stockId, stock, _fromTms, type, billType, FQtyType, model.getData(), isDb, mActivity);
                }
            });
            // Returning here keeps the launch below from running with a null config.
            return;
        }
        actionWithConfig(title, isDoing, stockId, stock, _fromTms, type, billType, FQtyType, config, isDb, mActivity);
    }

    /**
     * isDb takes priority over type: isDb true opens DistributionTransferAct; otherwise type 2
     * opens DistributionYhAct, and type 1 or any other value opens DistributionBhAct.
     */
    private static void actionWithConfig(String title, int isDoing, int stockId, String stock, int _fromTms, int type, int billType, String FQtyType, DistributionVo.Config config, boolean isDb, Context mActivity) {
        Intent intent;
        if (isDb) {
            intent = new Intent(mActivity, DistributionTransferAct.class);
        } else if (type == 1) {
            intent = new Intent(mActivity, DistributionBhAct.class);
        } else if (type == 2) {
            intent = new Intent(mActivity, DistributionYhAct.class);
        } else {
            intent = new Intent(mActivity, DistributionBhAct.class);
        }
        // These key strings are what the started screen reads back. Config is put as an extra, so
        // DistributionVo.Config must be Parcelable or Serializable.
        intent.putExtra("title", title);
        intent.putExtra("isDoing", isDoing);
        intent.putExtra("stockId", stockId);
        intent.putExtra("stock", stock);
        intent.putExtra("_fromTms", _fromTms);
        intent.putExtra("type", type);
        intent.putExtra("billType", billType);
        intent.putExtra("FQtyType", FQtyType);
        intent.putExtra("config", config);
        mActivity.startActivity(intent);
    }

    /**
     * Falls back to a fixed prefix followed by getTypeStr() when the inherited title is null or
     * empty.
     */
    @Override
    protected CharSequence getTitleStr() {
        CharSequence str = super.getTitleStr();
        if(TextUtils.isEmpty(str)){
            return "待"+getTypeStr();
        }
        return str;
    }

    /**
     * Type 3 is sent to the server as 4. The local order gets the names and the split id list only
     * after success. Note that "".split(",") yields one empty string, not an empty list. Only the
     * currently selected row is redrawn, so the order passed in must be that row.
     */
    protected void addWorker(WmsVo.Order order, String names, String ids) {
        int type = getType();
        if (type == 3) {
            type = 4;
        }
        OkHttpHelper.request(Api.addWorker(order.getFInterID(), getStockId(order), type, ids), new NetCallBack<ResponseVo>(mActivity) {
            @Override
            public void doSuccess(ResponseVo model) {
                order.setFWorker(names);
                order.setFWorkerIDList(Arrays.asList(ids.split(",")));
                listAdapter.notifyItemChanged(listAdapter.getCurrentSelectPosition());
            }
        });
    }

    /**
     * Each bind reads getBillType(), getType(), isCaiGou() and the config, so these must be ready
     * before rows are drawn.
     */
    @Override
    protected BaseSelectAdapter<T> initAdapter() {
        return new BaseSelectAdapter<T>(R.layout.item_distribution) {
            @Override
            protected void convert(BaseMyViewHolder holder, T item) {
                super.convert(holder, item);
                // Rows whose status value is 2 are drawn gray.
                ViewHelper.setGray((LinearLayout) holder.getView(R.id.ll_content), item.getFStatusValue() == 2);
                LinearLayout llBhyh = holder.getView(R.id.ll_bhyh);
                LinearLayout llRk = holder.getView(R.id.ll_rk);
                // Bill type 2221 shows the customer, route and remarks block, with a handler label
                // built from getTypeStr(). Every other bill type shows the supplier, entries and
                // date block instead.
                if (getBillType() != 2221) {
                    llBhyh.setVisibility(View.GONE);
                    llRk.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_supplier_name, item.getFOrgaName())
                            .setText(R.id.tv_des, item.getFEntryRows())
                            .setText(R.id.tv_date, item.getFDate())
                            .setText(R.id.tv_handler_rk, item.getFWorker());
                } else {
                    llBhyh.setVisibility(View.VISIBLE);
                    llRk.setVisibility(View.GONE);
                    holder.setText(R.id.tv_customer, item.getFOrgaName())
                            .setText(R.id.tv_route, item.getFRegion())
                            .setText(R.id.tv_remarks, item.getFRemark())
                            .setText(R.id.tv_handler, item.getFWorker())
                            .setText(R.id.tv_handler_title, getTypeStr() + "人：");
                }
                holder.setText(R.id.tv_order, item.getFBillNo())
                        .setText(R.id.tv_status, item.getFStatus())
                ;
                GrayTextView tvBhyh = holder.getView(R.id.tv_bhyh);
                // For type 2, each FunCplOrderBill entry becomes a line "key: value" whose value
                // part is orange and bold. For example, key "A" and value "3" give "A: 3", styled
                // from index 3 (key length 1 plus 2 for ": ") to the end.
                if (getType() == 2 && item.getFunCplOrderBill() != null) {
                    int size = item.getFunCplOrderBill().size();
                    int position = 0;
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                    for (Map.Entry<String, String> entry : item.getFunCplOrderBill().entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        SpannableString spannableString = new SpannableString(key + ": " + value);
                        spannableString.setSpan(new RelativeSizeSpan(1f), key.length() + 2, spannableString.length(), 0);//设置相对字体大小
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FE7C28")), key.length() + 2, spannableString.length(), 0);//设置前景色
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), key.length() + 2, spannableString.length(), 0);//设置粗体
                        stringBuilder.append(spannableString);
                        // A newline goes between lines but not after the last one.
                        if (position < size - 1) {
                            stringBuilder.append("\n");
                        }
                        position++;
                    }
                    // An empty map leaves the builder empty, so the view is hidden rather than
                    // showing blank text.
                    if (stringBuilder.length() > 0) {
                        tvBhyh.setText(stringBuilder);
                        tvBhyh.setVisibility(View.VISIBLE);
                    } else {
                        tvBhyh.setVisibility(View.GONE);
                    }
                } else if (getType() == 2) {
                    tvBhyh.setVisibility(View.GONE);
                }
                GrayTextView tvHandlerTitle = holder.getView(R.id.tv_handler_title);
                View tvHandlerTitleLine = holder.getView(R.id.tv_handler_title_line);
                // Only status 1 highlights the handler label and shows its underline line; every
                // other status uses the gray color with the line INVISIBLE, so the layout keeps
                // its space.
                if (item.getFStatusValue() != 1) {
                    tvHandlerTitle.initTextColor(Color.parseColor("#666666"));
                    tvHandlerTitleLine.setVisibility(View.INVISIBLE);
                } else {
                    tvHandlerTitle.initTextColor(Color.parseColor("#FC8100"));
                    tvHandlerTitleLine.setVisibility(View.VISIBLE);
                }
                ImageView ivSelect = holder.getView(R.id.iv_select);
                GrayTextView tvStatus = holder.getView(R.id.tv_status);
                // Only status 0 shows the select icon. Status 1 and any other value hide it and
                // differ only in the status text color.
                if (item.getFStatusValue() == 0) {
                    ivSelect.setVisibility(View.VISIBLE);
                    tvStatus.initTextColor(Color.parseColor("#FC8100"));
                } else if (item.getFStatusValue() == 1) {
                    ivSelect.setVisibility(View.INVISIBLE);
                    tvStatus.initTextColor(Color.parseColor("#81B826"));
                } else {
                    ivSelect.setVisibility(View.INVISIBLE);
                    tvStatus.initTextColor(Color.parseColor("#929394"));
                }
                // Clears any color filter on the icon before its image is set from isCheck().
                ivSelect.clearColorFilter();
                // Label order: isCaiGou() wins first, then bill types 2221, 2224 and 3308, and
                // otherwise the third label.
                if (isCaiGou()) {
                    holder.setText(R.id.tv_customer_title, "供应商：");
                } else if (getBillType() == 2221 || getBillType() == 2224 || getBillType() == 3308) {
                    holder.setText(R.id.tv_customer_title, "客    户：");
                } else {
                    holder.setText(R.id.tv_customer_title, "仓    库：");
                }
                ivSelect.setImageResource(item.isCheck() ? R.mipmap.ic_distribution_entry_select_1 : R.mipmap.ic_distribution_entry_select_2);
                // onItemChildClick here handles only ll_handler, tv_handler and ll_content; clicks
                // on iv_select and tv_bhyh reach this class's switch without a matching case.
                holder.addOnClickListener(R.id.ll_content)
                        .addOnClickListener(R.id.iv_select)
                        .addOnClickListener(R.id.tv_handler)
                        .addOnClickListener(R.id.ll_handler)
                        .addOnClickListener(R.id.tv_bhyh);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Routes row child clicks to onItemChildClick(); the search hint changes only when
        // isCaiGou() is true.
        listAdapter.setOnItemChildClickListener(this);
        if (isCaiGou()) {
            etSearch.setHint("按产品名称/条码/拼音码搜索");
        }
    }

    /**
     * True for bill types 1212, 1214 and 1215. It is also true for 2224, 3315 and 3325, but only
     * when config.getWqPlaceQtyManager() is 1, so config must be set before this is called.
     */
    private boolean isCaiGou() {
        return getBillType() == 1212 || getBillType() == 1215 || getBillType() == 1214 ||
                (config.getWqPlaceQtyManager() == 1 && (getBillType() == 2224 || getBillType() == 3325 || getBillType() == 3315));
    }

    /**
     * Reloads a single bill by its FbhKey from the same endpoint used for the full list, then
     * merges the result through refreshItem(List).
     */
    protected void refreshItem(WmsVo.Order item) {
        if (isCaiGou()) {
            OkHttpHelper.request(Api.jhBillList(getBillType(), item.getFbhKey(), currentStockArea.getFAreaID()), new NetCallBack<ResponseVo<List<WmsVo.Order>>>(elView) {
                @Override
                public void doSuccess(ResponseVo<List<WmsVo.Order>> model) {
                    refreshItem(model.getData());
                }
            });
        } else {
            // The non-isCaiGou endpoint wraps the list in an OrderPage, so the data list is
            // unwrapped before merging.
            OkHttpHelper.request(Api.bhyhBillList(item.getFbhKey(), getBillType(), getType(), getStockId(item), getRoute(), isDoing, ""), new NetCallBack<ResponseVo<WmsVo.OrderPage>>(elView) {
                @Override
                public void doSuccess(ResponseVo<WmsVo.OrderPage> model) {
                    refreshItem(model.getData().getDatalist());
                }
            });
        }
    }

    /**
     * Copies each fetched order into the displayed order with the same getFInterID(). Fetched
     * orders with no match are ignored, and only the first matching displayed row is updated. The
     * cost is fetched times displayed comparisons.
     */
    protected void refreshItem(List<WmsVo.Order> result) {
        for (WmsVo.Order order : result) {
            for (WmsVo.Order listed : listAdapter.getData()) {
                if (order.getFInterID() == listed.getFInterID()) {
                    listed.refreshItem(order);
                    break;
                }
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    /**
     * setUserConfig() runs before the request. An empty FbhKey asks for the whole list. Only the
     * non-isCaiGou path sends the search key and passes the completed count to setCplBillQty().
     */
    protected void initPageData(final Runnable runnable, String key) {
        setUserConfig();
        if (isCaiGou()) {
            OkHttpHelper.request(Api.jhBillList(getBillType(), "", currentStockArea.getFAreaID()), new NetCallBack<ResponseVo<List<WmsVo.Order>>>(elView) {
                @Override
                public void doSuccess(ResponseVo<List<WmsVo.Order>> model) {
                    initPageData(model.getData(), runnable);
                }
            });
        } else {
            // getStockId(null) resolves to the current stock area's FAreaID.
            OkHttpHelper.request(Api.bhyhBillList("", getBillType(), getType(), getStockId(null), getRoute(), isDoing, key), new NetCallBack<ResponseVo<WmsVo.OrderPage>>(elView) {
                @Override
                public void doSuccess(ResponseVo<WmsVo.OrderPage> model) {
                    initPageData(model.getData().getDatalist(), runnable);
                    setCplBillQty(model.getData().getGetCplBillQty());
                }
            });
        }
    }

    /**
     * The full list from the last load. search() filters against it, and DistributionBhAct looks
     * rows up in it by identity.
     */
    protected List<WmsVo.Order> orderList;

    /**
     * runnable runs only after the list and its empty footer are in place.
     */
    protected void initPageData(List<WmsVo.Order> result, Runnable runnable) {
        orderList = result;
        initData(orderList);
        listAdapter.addFootEmpty(mActivity);
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Default load with no follow-up runnable and an empty search key.
     */
    @Override
    protected void initPageData() {
        initPageData(null, "");
    }

    /**
     * Together these debounce server searches: each new key cancels the pending runnable before
     * posting another after Constant.SEARCH_DELAY.
     */
    private Handler searchHandler = new Handler();
    private Runnable searchRunnable;

    @Override
    protected void search(String key) {
        if (isCaiGou()) {
            // An empty key cancels any pending search and restores the full orderList.
            if (TextUtils.isEmpty(key)) {
                searchHandler.removeCallbacks(searchRunnable);
                initData(orderList);
            } else {
                searchHandler.removeCallbacks(searchRunnable);
                searchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        OkHttpHelper.request(Api.jhBillListSearch(getBillType(), "", currentStockArea.getFAreaID(), key),
                                new NetCallBack<ResponseVo<List<Integer>>>() {
                                    @Override
                                    public void doSuccess(ResponseVo<List<Integer>> result) {
                                        // The reply can arrive before any list is loaded; with no
                                        // orderList there is nothing to filter.
                                        if (orderList == null) {
                                            return;
                                        }
                                        List<Integer> billKeys = result.getData();
                                        List<WmsVo.Order> list = new ArrayList<>();
                                        for (WmsVo.Order item : orderList) {
                                            // Keeps the orders whose FInterID is among the
                                            // returned ids, in orderList order.
                                            if (billKeys.contains(item.getFInterID())) {
                                                list.add(item);
                                            }
                                        }
                                        initData(list);
                                    }
                                });
                    }
                };
                searchHandler.postDelayed(searchRunnable, Constant.SEARCH_DELAY);
            }
        } else {
            // The non-isCaiGou search is local: it selects the first row whose bill number, quick
            // number or orga name contains key, then stops. With no match, the selection stays
            // unchanged.
            for (int i = 0, size = listAdapter.getData().size(); i < size; i++) {
                WmsVo.Order item = listAdapter.getData().get(i);
                if (item.getFBillNo().contains(key) ||
                        item.getFQuickNum().contains(key) ||
                        item.getFOrgaName().contains(key)) {
                    listAdapter.setSelect(i);
                    return;
                }
            }
        }
    }

    /**
     * A null item stands for the list-level query and uses the current area; a given item supplies
     * its own area or stock id.
     */
    protected int getStockId(WmsVo.Order item) {
        if (item == null) {
            return currentStockArea.getFAreaID();
        } else {
            return item.getFStockAreaIDOrStockId();
        }
    }

    /**
     * The row is selected before dispatch so that addWorker() and onActResultOK() later act on it.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        WmsVo.Order item = (WmsVo.Order) listAdapter.getData().get(position);
        listAdapter.setSelect(position);
        switch (view.getId()) {
            case R.id.ll_handler:
            case R.id.tv_handler:
                if (item.getFStatusValue() == 1 &&
                        UserModel.getUser().getUserName().equals(item.getFMainWorker())) {//当前登录人是主要作业人
                    // StaffAddAct receives type 3 as 33; all other types pass through unchanged.
                    int type = getType();
                    if (type == 3) {
                        type = 33;
                    }
                    StaffAddAct.action(type, item.getFWorkerIDList(), item.getFWorker(), false, true, mActivity, REQUEST_CODE_ADD_WORKER);
                }
                break;
            case R.id.ll_content:
                actionEntry(position, item);
                break;
        }
    }

    /**
     * Hook for subclasses to open a tapped row; it does nothing here.
     */
    protected void actionEntry(int position, WmsVo.Order item) {

    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        switch (requestCode) {
            case REQUEST_CODE_REFRESH:
                // An empty billKey reloads the whole page. Otherwise the selected row takes the
                // new key and only that row is refreshed. An out-of-range selection does nothing.
                String billKey = data.getStringExtra("billKey");
                if (TextUtils.isEmpty(billKey)) {
                    initPage();
                } else if (listAdapter.getCurrentSelectPosition() >= 0 && listAdapter.getCurrentSelectPosition() < listAdapter.getData().size()) {
                    WmsVo.Order item = (WmsVo.Order) listAdapter.getData().get(listAdapter.getCurrentSelectPosition());
                    item.setFbhKey(billKey);
                    refreshItem(item);
                }
                break;
            case REQUEST_CODE_ADD_WORKER:
                // Joins the picked names and ids in list order with commas. For example, two picks
                // give "n1,n2" and "i1,i2", which are then sent for the selected row.
                List<CustomerVo> list = (List<CustomerVo>) data.getSerializableExtra("list");
                StringBuilder name = new StringBuilder();
                StringBuilder id = new StringBuilder();
                if (listAdapter.getCurrentSelectPosition() >= 0 && listAdapter.getCurrentSelectPosition() < listAdapter.getData().size()) {
                    WmsVo.Order item = listAdapter.getData().get(listAdapter.getCurrentSelectPosition());
                    for (int i = 0; i < list.size(); i++) {
                        CustomerVo customerVo = list.get(i);
                        name.append(customerVo.getFOrgaName());
                        id.append(customerVo.getFOrgaID());
                        if (i != list.size() - 1) {
                            name.append(",");
                            id.append(",");
                        }
                    }
                    addWorker(item, name.toString(), id.toString());
                }
                break;
        }
    }

    /**
     * Receives the server's completed-bill count after a list load; it does nothing here.
     */
    protected void setCplBillQty(int cplBillQty) {

    }
}
