/*
 * Shows a customer's stock goods so an order can be built, or a read-only stock view when the
 * launch flag disables editing. initData loads the root goods groups, selects the first one, loads
 * that group's sub-groups as chips and calls initPage for the first goods page. Left and top group
 * clicks, and the search button, change groupId or the search text and reload page 0. Quantity
 * changes go to the server one row at a time, through saveGoods or saveDelGoods. Each reply
 * refreshes the order amount, and submitting opens ConfirmAct with request code 1004, whose OK
 * result clears the screen.
 */
package com.belralia.oms.ui.szx.module.stock;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.stock.adapter.LeftClassAdapter;
import com.belralia.oms.ui.szx.module.stock.adapter.TopClassAdapter;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.ScreenUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.GoodsInputView;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.yzfutils.KeyBoardUtil;

import java.util.Iterator;
import java.util.List;

/**
 * Binds the goods list to BaseAdapter rows of StockOrderVo.Goods and uses customerId,
 * customerSubId, unitValue, pageNo and the list helpers from BaseOrderAct.
 */
public class StockOrderAct extends BaseOrderAct<BaseAdapter<StockOrderVo.Goods>> {

    /**
     * isCanEdit travels as an intent extra; false hides the header, the footer and each row's
     * input controls, and selects the read-only title.
     */
    public static void action(boolean isCanEdit, Context context) {
        Intent intent = new Intent(context, StockOrderAct.class);
        intent.putExtra("isCanEdit", isCanEdit);
        context.startActivity(intent);
    }

    @BindView(R.id.v_mask_all)
    View vMaskAll;
    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.rv_top_class)
    RecyclerView rvTopClass;
    @BindView(R.id.rv_left_class)
    RecyclerView rvLeftClass;
    @BindView(R.id.tv_class_all)
    TextView tvClassAll;
    @BindView(R.id.ll_top_class)
    LinearLayout llTopClass;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    @BindView(R.id.v_mask)
    View vMask;
    /**
     * True while the top chip list is expanded and the all-groups toggle is hidden; set by
     * topClassOpen, cleared by the scroll listener when it collapses.
     */
    private boolean isOpenTopClass;
    private TopClassAdapter topClassAdapter;
    private LeftClassAdapter leftClassAdapter;
    private boolean isCanEdit;
    /**
     * Updated by each row's GoodsInputView through hasFocusView, so the keyboard listener can
     * measure where the active input sits on screen.
     */
    private View currentHasFocusView;
    /**
     * Group value sent to kcOrderGoodsList; initData, a left group click or a top chip click
     * overwrites it before reloading.
     */
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the flag is already set if the base class calls initData
        // or binds rows during creation; both read it.
        isCanEdit = getIntent().getBooleanExtra("isCanEdit", true);
        super.onCreate(savedInstanceState);
        if (!isCanEdit) {
            llHead.setVisibility(View.GONE);
            llFoot.setVisibility(View.GONE);
        }
        // The buy button toggles a whole-stock purchase by comparing the two quantity strings. For
        // example, stock "5" with shopping "0" becomes "5" and is saved; a second tap finds "5"
        // equals "5", resets to "0" and deletes the row. The row redraws right away, before the
        // server replies.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_buy:
                        final StockOrderVo.Goods goods = listAdapter.getItem(position);
                        if (goods.getFStockQtyV().equals(goods.getFShoppingQtyV())) {
                            goods.setFShoppingQtyV("0");
                            saveDelGoods(goods.getFRowID(), false);
                        } else {
                            goods.setFShoppingQtyV(goods.getFStockQtyV());
                            saveGoods(goods);
                        }
                        listAdapter.notifyItemChanged(position);
                        break;
                    default:
                        break;
                }
            }
        });
        // The search bar and the sub-group loading on left clicks both depend on isShowSub, which
        // returns true here.
        llSearch.setVisibility(isShowSub() ? View.VISIBLE : View.GONE);
        TextViewUtils.setTextViewUnderLine(tvCustomer);
        TextViewUtils.setTextViewUnderLine(tvCustomerSub);

        rvLeftClass.setLayoutManager(getLayoutManager());
        leftClassAdapter = new LeftClassAdapter();
        leftClassAdapter.bindToRecyclerView(rvLeftClass);

        // Chips wrap onto more rows instead of scrolling, so the list's height grows with the
        // number of groups; the scroll listener compares that height with 36dp.
        rvTopClass.setLayoutManager(ChipsLayoutManager.newBuilder(mActivity).setOrientation(ChipsLayoutManager.HORIZONTAL).setScrollingEnabled(false).build());
        topClassAdapter = new TopClassAdapter();
        topClassAdapter.bindToRecyclerView(rvTopClass);
        // A chip narrows the listing to a sub-group: its value replaces groupId and the first page
        // reloads.
        topClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ValueVo vo = topClassAdapter.getItem(position);
                topClassAdapter.setSelect(position);
                groupId = vo.getFValue1();
                initPage();
            }
        });
        // Selects a root group, requests its sub-groups when isShowSub allows, and reloads the
        // list right away. The chip request is asynchronous, so the chips may show up after the
        // goods page does.
        leftClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ValueVo vo = leftClassAdapter.getItem(position);
                leftClassAdapter.setSelect(position);
                if (isShowSub()) {
                    initTopClass(vo.getFValue1());
                }
                groupId = vo.getFValue1();
                initPage();
            }

        });
        // Covers the screen with the full mask while the keyboard is up, and shifts the list when
        // the focused input would end up under the keyboard.
        KeyBoardUtil.setKeyboardChangedListener(this, new KeyBoardUtil.OnSoftKeyboardChangeListener() {
            private boolean isShow;
            private int scrollY;

            @Override
            public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
                if (visible) {
                    vMaskAll.setVisibility(View.VISIBLE);
                } else {
                    vMaskAll.setVisibility(View.GONE);
                }
                // 输入框被键盘遮挡时上移列表，键盘收起后还原
                if (visible && currentHasFocusView != null) {
                    int[] location = new int[2];
                    currentHasFocusView.getLocationOnScreen(location);
                    // The limit is the screen height minus the keyboard and a 50dp margin.
                    // Example: screen 2000px, keyboard 800px, 50dp = 150px gives yLimit 1050. A
                    // focused view whose top is at 1200 scrolls the list by 150, and 150 is stored
                    // in scrollY. When the keyboard hides, isShow triggers one scroll back by
                    // -150.
                    int yLimit = ScreenUtils.getScreenHeight() - softKeybardHeight;
                    yLimit = yLimit - DimenUtils.dp2px(50);
                    int focusY = location[1];
                    if (focusY > yLimit) {
                        int overlap = focusY - yLimit;
                        rvList.scrollBy(0, overlap);
                        scrollY = overlap;
                        isShow = true;
                    }
                } else {
                    if (isShow) {
                        rvList.scrollBy(0, -scrollY);
                        isShow = false;
                    }
                }
            }
        });
        // Collapses the wrapped chip list when the user scrolls down, and expands it again at the
        // top of the list when scrolling up.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            long lastTime;
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                // Ignores a state change arriving under 10ms after the last handled one, so a
                // burst of state changes toggles the chips once.
                if (System.currentTimeMillis() - lastTime < 10) {
                    return;
                }
                lastTime = System.currentTimeMillis();

                // Collapse happens only when the chips take more than 36dp, are open, and the last
                // movement had dy >= 0. Expand happens when item 0 is fully visible, the last
                // movement was upward, and the chips are collapsed.
                if (rvTopClass.getHeight() > DimenUtils.dp2px(36) && isOpenTopClass && isSlidingToLast) {
                    tvClassAll.setVisibility(View.VISIBLE);
                    rvTopClass.setVisibility(View.GONE);
                    isOpenTopClass = false;
                } else if (firstVisibleItem == 0 && !isSlidingToLast && !isOpenTopClass) {
                    topClassOpen();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy>0 表示向下滑动
                if (dy >= 0) {
                    // A dy of zero also counts as sliding toward the end.
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }

            }
        });
    }


    /**
     * The root value "0" hides the chip bar without a request. Otherwise the sub-groups are
     * fetched: a non-empty list is shown and expanded, an empty one hides the bar.
     */
    private void initTopClass(String value1) {
        if ("0".equals(value1)) {
            llTopClass.setVisibility(View.GONE);
            return;
        }
        OkHttpHelper.request(Api.getGoodsGroup(customerId, getPageType(), value1), new NetCallBack<ResponseVo<List<ValueVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<ValueVo>> response) {
                topClassAdapter.setNewData(response.getData());
                if (response.getData().size() > 0) {
                    llTopClass.setVisibility(View.VISIBLE);
                    topClassOpen();
                } else {
                    llTopClass.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Only this method sets the expanded state; collapsing is done inline in the scroll listener.
     */
    private void topClassOpen() {
        tvClassAll.setVisibility(View.GONE);
        rvTopClass.setVisibility(View.VISIBLE);
        isOpenTopClass = true;
    }

    @Override
    @OnClick({R.id.tv_cancel, R.id.tv_search, R.id.tv_class_all, R.id.tv_submit})
    public void onViewClicked(View view) {
        // The base handler runs first for shared ids, then the cases below handle this screen's
        // own buttons.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.tv_class_all:
                topClassOpen();
                break;
            case R.id.tv_submit:
                // Passes the main unit title (value2) and the aux unit title (value1) in the same
                // order the rows display them; 1004 is the code onActResultOK checks.
                ConfirmAct.action(0, customerId, customerSubId, getType(), getBillType(), unitValue.getFValue2(), unitValue.getFValue1(), mActivity, 1004);
                break;
            case R.id.tv_search:
                // Search reloads page 0 using the trimmed search text together with the current
                // groupId.
                initPage();
                break;
            case R.id.tv_cancel:
                // On confirm, sends a delete with an empty row id and asks for a refresh, so on
                // success the search is cleared and the list reloads.
                ViewHelper.showConfirmDialog("是否取消订单？", mActivity, new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(TextView textView) {
                        saveDelGoods("", true);
                    }
                });
                break;
            default:
                break;

        }
    }

    /**
     * 删除商品行，isRefresh 为 true 时清空搜索并重新加载
     */
    protected void saveDelGoods(String id, final boolean isRefresh) {
        // The reply's value1 is the new order amount. The row's local quantity has already
        // changed, and a failed request leaves it changed.
        OkHttpHelper.request(Api.steelOrderDelRow(customerId, getType(), getBillType(), customerSubId, id), new NetCallBack<ResponseVo<ValueVo>>() {
            @Override
            public void doSuccess(ResponseVo<ValueVo> response) {
                tvAmount.setText(response.getData().getFValue1());
                if (isRefresh) {
                    etSearch.setText(null);
                    initPage();
                }
            }
        });
    }

    /**
     * 保存
     *
     * @param goods
     */
    protected void saveGoods(StockOrderVo.Goods goods) {
        // Copies the row into the submit object. FQty takes the shopping quantity, while FAuxQty
        // takes the stock aux quantity. The object is sent as Gson JSON with getPageType(), where
        // saveDelGoods passes getType().
        StockOrderVo.GoodsSubmit submit = new StockOrderVo.GoodsSubmit();
        submit.setFAttribList(goods.getFAttribList());
        submit.setFItemID(goods.getFItemID());
        submit.setFBatchNo(goods.getFBatchNo());
        submit.setFSdyhBillID(goods.getFSdyhBillID());
        submit.setFPrice(goods.getFPriceV());
        submit.setFBzkPrice(goods.getFBzkPriceV());
        submit.setFRowID(goods.getFRowID());
        submit.setFStockID(goods.getFStockID());
        submit.setFStockAreaID(goods.getFStockAreaID());
        submit.setFQty(goods.getFShoppingQtyV());
        submit.setFAuxQty(goods.getFStockAuxQtyV());
        OkHttpHelper.request(Api.kcOrderSaveQty(customerId, getPageType(), getBillType(), customerSubId, GsonUtils.getInstance().toJson(submit)), new NetCallBack<ResponseVo<ValueVo>>() {
            @Override
            public void doSuccess(ResponseVo<ValueVo> response) {
                tvAmount.setText(response.getData().getFValue1());
            }
        });
    }

    @Override
    protected int getBillType() {
        // Bill type 2222 goes with the list, save, delete and confirm calls and is handed to each
        // row's GoodsInputView.
        return 2222;
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        // 1004 is the ConfirmAct request started from the submit button; an OK result from it
        // clears the order screen through the base class.
        if (requestCode == 1004) {
            clear();
        }
    }

    @Override
    protected BaseAdapter<StockOrderVo.Goods> initAdapter() {
        // Each bind rewrites the row's limit check, callback, visibility and attribute chips,
        // because recycled holders carry the settings of an earlier row.
        return new BaseAdapter<StockOrderVo.Goods>(R.layout.item_stock_order) {

            @Override
            protected void convert(BaseMyViewHolder helper, final StockOrderVo.Goods item) {
                // The input view checks entered quantities against the limit-buy quantity and
                // shows the "cannot exceed stock" message when that check fails.
                item.setFStockQtyCheck(item.getFLimitBuyQty());
                item.setFOverQtyActionText("输入的数量不能大于库存");
                GoodsInputView giv = helper.getView(R.id.giv);
                giv.setBillType(getBillType());
                TextView tvBuy = helper.getView(R.id.tv_buy);
                helper.addOnClickListener(R.id.tv_buy);
                // A new callback per bind ties the input view to the item currently bound to this
                // holder.
                giv.setCallBack(new GoodsInputView.CallBack() {
                    @Override
                    public void save(String result) {
                        // The submit flag is set before the request is sent, so repeated save
                        // callbacks for the same item send nothing.
                        if (item.isSubmit()) return;
                        item.setFShoppingQtyV(result);
                        item.setSubmit(true);
                        // An entered "0" removes the row on the server; any other value saves the
                        // quantity.
                        if ("0".equals(result)) {
                            saveDelGoods(item.getFRowID(), false);
                        } else {
                            saveGoods(item);
                        }
                    }

                    @Override
                    public void showPop() {

                    }

                    @Override
                    public void showProduceDateDialog(TextView showProductDateTv) {

                    }



                    @Override
                    public void showAdd() {

                    }

                    @Override
                    public void showShopping() {

                    }

                    @Override
                    public void showInput() {

                    }

                    @Override
                    public void showMore() {

                    }

                    @Override
                    public void hasFocusView(View view) {
                        // Stored for the keyboard listener, which scrolls the list based on this
                        // view's on-screen position.
                        currentHasFocusView = view;
                    }

                });
                // Read-only mode hides both controls. In edit mode, FEnableInputQty == 1 shows the
                // quantity input; any other value shows the one-tap buy toggle instead.
                if (!isCanEdit) {
                    giv.setVisibility(View.GONE);
                    tvBuy.setVisibility(View.GONE);
                } else {
                    if (item.getFEnableInputQty() == 1) {
                        giv.setVisibility(View.VISIBLE);
                        tvBuy.setVisibility(View.GONE);
                    } else {
                        giv.setVisibility(View.GONE);
                        tvBuy.setVisibility(View.VISIBLE);
                    }
                }

                // The buy toggle looks selected when the shopping quantity is above zero.
                // Double.parseDouble throws NumberFormatException on a non-numeric string and
                // NullPointerException on null.
                tvBuy.setSelected(Double.parseDouble(item.getFShoppingQtyV()) > 0);
                giv.show(item);
                TextView tvMemo = helper.getView(R.id.tv_remarks);
                RecyclerView rv = helper.getView(R.id.rv_attr);

                // A chip layout and an attribute adapter are created on every bind to list that
                // item's attributes.
                rv.setLayoutManager(ChipsLayoutManager.newBuilder(mActivity).setOrientation(ChipsLayoutManager.HORIZONTAL).setScrollingEnabled(false).build());
                // Rows loaded by initPage have had attributes with FVisible 0 removed; rows added
                // by loadMorePage keep their list as received.
                BaseAdapter<StockOrderVo.GoodsAttr> adapter = new BaseAdapter<StockOrderVo.GoodsAttr>(R.layout.item_stock_order_goods) {

                    @Override
                    protected void convert(BaseMyViewHolder helper, StockOrderVo.GoodsAttr item) {
                        helper.setText(R.id.tv_title, item.getFCaption() + "：").setText(R.id.tv_value, item.getFValue());
                    }
                };
                adapter.bindToRecyclerView(rv);
                adapter.setNewData(item.getFAttribList());

                TextViewUtils.setText(tvMemo, item.getFBatchMemo());

                // Titles come from unitValue: value2 for the main unit and value1 for the aux
                // unit, next to the item's stock quantities.
                helper.setText(R.id.tv_unit_title, unitValue.getFValue2()).setText(R.id.tv_unit, item.getFStockQty())
                        .setText(R.id.tv_unit_aux_title, unitValue.getFValue1()).setText(R.id.tv_unit_aux, item.getFStockAuxQty());
                // The aux-unit row is hidden when the aux stock value converts to zero.
                double fStockAuxQtyV = BigDecimalUtils.string2BigDecimal0(item.getFStockAuxQtyV()).doubleValue();
                helper.getView(R.id.ll_unit_aux).setVisibility(fStockAuxQtyV == 0 ? View.GONE : View.VISIBLE);

                helper.addOnClickListener(R.id.tv_buy);
            }


        };
    }

    @Override
    protected int getType() {
        // Type 1 is sent with the delete-row request and to ConfirmAct.
        return 1;
    }

    protected int getPageType() {
        // Page type 0 goes with the group, goods-list and save requests.
        return 0;
    }

    @Override
    protected boolean isCanLoadMore() {
        // Turns on paging, so loadMorePage fetches further pages.
        return true;
    }

    protected boolean isShowSub() {
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.act_stock_order;
    }

    @Override
    protected void initData() {
        // In edit mode, nothing loads until a customer is chosen. When the sub-customer field is
        // visible but unset, the list is emptied instead. Read-only mode skips both checks.
        if (isCanEdit) {
            if (customerId == 0) return;
            if (tvCustomerSub.getVisibility() == View.VISIBLE && customerSubId == 0) {
                listAdapter.setNewData(null);
                return;
            }
        }
        etSearch.setText(null);
        // Root groups are requested with "0". The first group is selected, its chips are
        // requested, and its goods page loads. An empty reply hides the content area.
        OkHttpHelper.request(Api.getGoodsGroup(customerId, getPageType(), "0"), new NetCallBack<ResponseVo<List<ValueVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<ValueVo>> response) {
                if (response.getData().size() > 0) {
                    llContent.setVisibility(View.VISIBLE);
                    leftClassAdapter.setNewData(response.getData());
                    leftClassAdapter.setSelect(0);
                    ValueVo classVo = leftClassAdapter.getItem(0);
                    initTopClass(classVo.getFValue1());
                    groupId = classVo.getFValue1();
                    initPage();
                } else {
                    llContent.setVisibility(View.GONE);
                }
            }
        });
        // Runs alongside the group request. A negative credit balance shows the server's message,
        // and closing that dialog leaves the screen.
        OkHttpHelper.request(Api.getCreditBal(customerId), new NetCallBack<ResponseVo<ValueVo>>() {
            @Override
            public void doSuccess(ResponseVo<ValueVo> response) {
                // Integer.parseInt throws NumberFormatException if value1 is not a plain integer.
                if (Integer.parseInt(response.getData().getFValue1()) < 0) {
                    View viewDia = View.inflate(mActivity, R.layout.dia_result_1, null);

                    // The custom layout is set on the window after show(), so it replaces the
                    // dialog's content on a window that has already been created.
                    final Dialog dia = new AlertDialog.Builder(mActivity).create();
                    dia.show();
                    dia.setCanceledOnTouchOutside(true);

                    dia.getWindow().setContentView(viewDia);
                    viewDia.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dia.dismiss();
                        }
                    });
                    viewDia.findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dia.dismiss();
                        }
                    });
                    ((TextView) viewDia.findViewById(R.id.tv_msg)).setText(response.getData().getFValue2());
                    // Any dismissal path (a tap on the layout, a tap on its content, or a touch
                    // outside) reaches this listener and finishes the activity.
                    dia.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initPage() {
        // Resets paging to the first page. The chip bar shows only when the search box is empty
        // and sub-groups are loaded, so a text search hides the group chips.
        pageNo = 0;
        if (TextUtils.isEmpty(etSearch.getTrimmedString()) && topClassAdapter.getItemCount() != 0) {
            llTopClass.setVisibility(View.VISIBLE);
        } else {
            llTopClass.setVisibility(View.GONE);
        }
        OkHttpHelper.request(Api.kcOrderGoodsList(customerId, getPageType(), groupId, getBillType(), customerSubId, etSearch.getTrimmedString(), pageNo), new NetCallBack<ResponseVo<StockOrderVo.PageData>>(elView) {
            @Override
            public void doSuccess(ResponseVo<StockOrderVo.PageData> response) {
                // Returns the list to its top, removes hidden attributes from each row, replaces
                // the list through the base initData, and updates the amount from value1.
                rvList.scrollToPosition(0);
                for (int i = 0; i < response.getData().getFValue3().size(); i++) {
                    for (Iterator iterator = response.getData().getFValue3().get(i).getFAttribList().iterator(); iterator.hasNext(); ) {
                        StockOrderVo.GoodsAttr next = (StockOrderVo.GoodsAttr) iterator.next();
                        if (next.getFVisible() == 0) {
                            iterator.remove();
                        }
                    }
                }
                initData(response.getData().getFValue3());
                tvAmount.setText(response.getData().getFValue1());
            }
        });
    }

    @Override
    protected void loadMorePage() {
        // Sends the same group, search text and customer values with the current pageNo and
        // appends the rows. Unlike initPage, it neither filters attributes nor updates the amount.
        OkHttpHelper.request(Api.kcOrderGoodsList(customerId, getPageType(), groupId, getBillType(), customerSubId, etSearch.getTrimmedString(), pageNo), new NetCallBack<ResponseVo<StockOrderVo.PageData>>() {
            @Override
            public void doSuccess(ResponseVo<StockOrderVo.PageData> response) {
                addData(response.getData().getFValue3());
            }
        });
    }

    @Override
    protected String getTitleStr() {
        // Edit mode is titled as stock ordering; read-only mode as live stock.
        return isCanEdit?"库存下单":"即时库存";
    }

}
