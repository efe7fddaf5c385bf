/*
 * Shows a paged goods list whose behaviour depends on billType: plain archive browsing (0),
 * picking an item to hand back to the caller (-1), opening an inventory entry (-2), or ordering
 * (any other value) with unit editing, details and long-press menus. The static action overloads
 * all end in one private launcher, which asks the server for the page type and then starts either
 * this screen or GoodsClassAct with the same extras. Search terms are kept as chips in
 * searchAdapter, and getSearchKey joins them into searchKey, which initPage and loadMorePage send
 * with every list request. Results from the search screen and the scanner reload the list, while
 * EventBase events reload it or refresh a single row.
 */
package com.belralia.oms.ui.szx.module.files.Goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.data.AddCustomerListActivity;
import com.belralia.oms.ui.data.ProductImageActivity;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.module.files.BaseFilesAct;
import com.belralia.oms.ui.szx.module.files.Goods.adapter.GoodsAdapter;
import com.belralia.oms.ui.szx.module.files.Goods.vo.GoodsVo;
import com.belralia.oms.ui.szx.module.inventory.GoodsAddAct;
import com.belralia.oms.ui.szx.module.stock.AddAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.ScreenUtils;
import com.belralia.oms.ui.szx.view.GoodsListPopup;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;
import com.belralia.oms.ui.szx.view.recycleview.SpacingItemDecoration;
import com.belralia.oms.utils.LoadDialog;
import com.belralia.oms.utils.yzfutils.KeyBoardUtil;
import com.belralia.oms.utils.yzfutils.eventbus.EventBase;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 商品列表
 */
public class GoodsAct extends BaseFilesAct<GoodsAdapter> {
    /**
     * Request codes that onActivityResult uses to tell results apart. REQUEST_SEARCH is also the
     * EventBase code that onEventMainThread reacts to.
     */
    private static final int REQUEST_SCAN = 1000;
    private static final int REQUEST_SEARCH = 1001;

    @BindView(R.id.iv_del)
    AppCompatImageView ivDel;
    @BindView(R.id.iv_scan)
    AppCompatImageView ivScan;
    @BindView(R.id.ll_search_list)
    LinearLayout llSearchList;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;

    /**
     * Every map value is read as a String and parsed with Integer.parseInt, except rowKey. Action,
     * position, itemId and filesTypeId must therefore be present as numeric strings, or parsing
     * throws. A position of -1 reloads the list from page 0; any other position refetches that one
     * item and merges it into the row there.
     */
    public void onEventMainThread(EventBase baseEvent) {
        if (baseEvent.getCode() == REQUEST_SEARCH) {
            final Map map = (Map) baseEvent.getData();
            final int action = Integer.parseInt((String) map.get("action"));
            final int position = Integer.parseInt((String) map.get("position"));
            int itemId = Integer.parseInt((String) map.get("itemId"));
            int reqFilesTypeId = Integer.parseInt((String) map.get("filesTypeId"));
            String rowKey = (String) map.get("rowKey");
            // Events for another archive type share the same event code, so they are dropped
            // before any request is made.
            if (reqFilesTypeId != filesTypeId) return;

            if (position == -1) {
                initPage();
            } else {
                OkHttpHelper.request(Api.getGoods(customerId, customerBranchId, orderId, billType, stockId, itemId, rowKey), new NetCallBack<ResponseVo<GoodsVo>>() {
                    @Override
                    public void doSuccess(ResponseVo<GoodsVo> responseVo) {
                        GoodsVo data = responseVo.getData();
                        // The old row is read when the response arrives, not when the event came
                        // in, so position must still point at the same row by then.
                        GoodsVo dataOld = listAdapter.getData().get(position);

                        // For action 1 or 3 on a row whose FMuliAttrib is not 1, the fetched item
                        // goes to addData at that position instead of overwriting the row. When
                        // the position is 0, the list also scrolls to the top so the first row
                        // stays in view.
                        if ((action == 1 || action == 3) && dataOld.getFMuliAttrib() != 1) {
                            addData(responseVo.getData(), position);
                            if (position == 0) rvList.scrollToPosition(0);
                        } else {
                            // A multi-attribute row keeps its own object and copies over only the
                            // two shopping quantities and the file flag. Any other row is replaced
                            // by the fetched item as a whole.
                            if (dataOld.getFMuliAttrib() == 1) {
                                dataOld.setFShoppingQtyC(data.getFShoppingQtyC());
                                dataOld.setFShoppingQtyV(data.getFShoppingQtyV());
                                dataOld.setFHasFile(data.getFHasFile());
                                listAdapter.notifyItemChanged(position);
                            } else {
                                listAdapter.getData().set(position, data);
                                listAdapter.notifyItemChanged(position);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Plain archive mode: billType 0, every id 0, an empty search key and request code 0.
     */
    public static void action(Activity activity) {
        action("", 0, 0,
                0, 0, 0, 0, "",
                activity, 0);
    }

    /**
     * Picker mode. The flag is passed through and later comes back in the result extra "flag", so
     * the caller can tell which of its rows made the request.
     */
    public static void action(int flag, Activity activity, int requestCode) {
        action(0, flag, "",
                activity, requestCode);
    }

    public static void action(int flag, String searchKey, Activity activity, int requestCode) {
        action(0, flag, searchKey,
                activity, requestCode);
    }

    /**
     * Any picker launch fixes billType at -1. The flag and searchKey travel on to the private
     * launcher.
     */
    public static void action(int stockId, int flag, String searchKey, Activity activity, int requestCode) {
        action("", -1, stockId,
                0, 0, 0, flag, searchKey,
                activity, requestCode);
    }

    /**
     * Inventory mode, with billType -2. The inventory id goes into the inventoryId slot, and the
     * flag slot gets 0.
     */
    public static void action(int orderId, int inventoryId, Activity activity, int requestCode) {
        action("", -2, 0,
                0, 0, orderId, inventoryId, 0, "",
                activity, requestCode);
    }

    /**
     * Public launcher with inventoryId fixed at 0. Only the inventory overload sets it.
     */
    public static void action(String kpType, int billType, int stockId, int customerId, int customerBranchId, int orderId, int flag, String searchKey, Activity activity, int requestCode) {
        action(kpType, billType, stockId, customerId, customerBranchId, orderId, 0, flag, searchKey, activity, requestCode);
    }

    /**
     * The screen is started only inside the success callback of the page-type request for archive
     * type 4, so a failed request opens nothing. A reply of 2 opens the category screen
     * GoodsClassAct; any other value opens this list.
     */
    private static void action(String kpType, int billType, int stockId, int customerId, int customerBranchId, int orderId, int inventoryId, int flag, String searchKey, Activity activity, int requestCode) {
        OkHttpHelper.request(Api.getFilesPageType(4), new NetCallBack<ResponseVo<Integer>>(activity) {
            @Override
            public void doSuccess(ResponseVo<Integer> responseVo) {
                Intent intent;
                if (responseVo.getData() == 2) {
                    intent = new Intent(activity, GoodsClassAct.class);
                } else {
                    intent = new Intent(activity, GoodsAct.class);
                }
                intent.putExtra("kpType", kpType);
                intent.putExtra("billType", billType);
                intent.putExtra("stockId", stockId);
                intent.putExtra("customerId", customerId);
                intent.putExtra("customerBranchId", customerBranchId);
                intent.putExtra("orderId", orderId);
                intent.putExtra("inventoryId", inventoryId);
                // The flag and search key are stored under the lastPage* names, which is where
                // lastPageItemPosition in picker mode gets its value.
                intent.putExtra("lastPageItemPosition", flag);
                intent.putExtra("lastPageSearchKey", searchKey);
                intent.putExtra("filesTypeId", 4);
                // The server's page-type reply is handed on, so the started screen knows which
                // layout was chosen.
                intent.putExtra("filesPageType", responseVo.getData());
                activity.startActivityForResult(intent, requestCode);
            }
        });
    }

    @Override
    protected GoodsAdapter initAdapter() {
        // The last argument is true only for positive billType values, which are the ordering
        // modes. Modes 0, -1 and -2 pass false.
        return new GoodsAdapter(billType, stockId, customerId, customerBranchId, orderId, billType > 0);
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration();
    }

    /**
     * Holds the search chips. Its data list is the single source that getSearchKey builds
     * searchKey from.
     */
    private BaseAdapter<String> searchAdapter;

    private String kpType;
    private int orderId;
    private int inventoryId;

    /**
     * System parameter that is compared with "定制下单" in ordering mode to send custom-order items to
     * AddAct.
     */
    private String Q3AcctSysDefValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The search row is set up before the intent extras are read here. It depends only on user
        // parameters and bound views.
        initSearch();
        Q3AcctSysDefValue = UserModel.getUser().getPara("Q3AcctSysDefValue");

        kpType = getIntent().getStringExtra("kpType");
        orderId = getIntent().getIntExtra("orderId", 0);
        inventoryId = getIntent().getIntExtra("inventoryId", 0);

        // While the keyboard is up, the whole-screen mask is shown. If the focused field would sit
        // under the keyboard, the list scrolls up by the overlap, and it scrolls back when the
        // keyboard hides. For example, with a screen height of 2000 px, a keyboard of 800 px and
        // 50 dp = 150 px, yLimit is 1050. A field at y 1200 scrolls the list by 150, and hiding
        // the keyboard scrolls it by -150.
        KeyBoardUtil.setKeyboardChangedListener(this, new KeyBoardUtil.OnSoftKeyboardChangeListener() {
            // These values remember the last adjustment, so exactly that amount is undone. They
            // are reset only through isShow.
            private int scrollY;
            private boolean isShow;

            @Override
            public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
                if (visible) {
                    vMaskAll.setVisibility(View.VISIBLE);
                } else {
                    vMaskAll.setVisibility(View.GONE);
                }

                if (visible && currentHasFocusView != null) {
                    int[] location = new int[2];
                    currentHasFocusView.getLocationOnScreen(location);
                    int yLimit = ScreenUtils.getScreenHeight() - softKeybardHeight - DimenUtils.dp2px(50.0F);
                    int focusY = location[1];
                    if (focusY > yLimit) {
                        scrollY = focusY - yLimit;
                        rvList.scrollBy(0, scrollY);
                        isShow = true;
                    }

                } else if (isShow) {
                    // The list scrolls back only if an earlier keyboard event actually moved it.
                    rvList.scrollBy(0, -scrollY);
                    isShow = false;
                }

            }
        });
        // Row-level callbacks from the adapter: showing the variant popup and reporting which
        // input field has focus.
        listAdapter.setCallBack(new GoodsAdapter.CallBack() {
            @Override
            public void showPop(GoodsVo goodsVo) {
                // Fetches every variant of the tapped item by FItemID with the current customer,
                // stock and bill context. It then shows them in a popup that writes back into
                // listAdapter.
                OkHttpHelper.request(Api.listGoods(goodsVo.getFItemID(), customerId, customerBranchId, stockId, billType, orderId), new NetCallBack<ResponseVo<List<GoodsVo>>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<List<GoodsVo>> responseVo) {
                        new GoodsListPopup(mActivity, responseVo.getData(), filesTypeId, billType, stockId, customerId, customerBranchId, orderId).show(goodsVo, listAdapter);
                    }
                });

            }

            @Override
            public void hasFocusView(View view) {
                // Stored for the keyboard listener, which measures this view's screen position to
                // decide how far to scroll.
                currentHasFocusView = view;
            }

            @Override
            public void amountChange(GoodsVo goodsVo, int position) {

            }
        });
    }


    @Override
    @OnClick({R.id.iv_add,
            R.id.ll_search_list,
            R.id.iv_scan,
            R.id.iv_del})
    public void onViewClicked(View view) {
        // The base class handles its own shared views first. The switch below adds only this
        // screen's buttons.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.iv_add:
                // Opens the new-record form for this archive type. The page caption, minus "档案",
                // is used as its title, and the edit and new permissions of the menu are passed
                // along.
                AddCustomerListActivity.goActivity(mActivity, filesTypeId + "",
                        filesMenuVo.getFPageCaption().replace("档案", ""), 0 + "", currentClassId + "", "0",
                        "1", "", 0, filesMenuVo.getFEdit() + "", filesMenuVo.getFNew() + "", "0");
                break;
            case R.id.ll_search_list:
                // The search screen's chosen value comes back under REQUEST_SEARCH in
                // onActivityResult, where it replaces all chips.
                GoodsSearchAct.action(1, searchKey, this, REQUEST_SEARCH);
                break;
            case R.id.iv_scan:
                MipcaActivityCapture.action(mActivity, REQUEST_SCAN);
                break;
            case R.id.iv_del:
                // Clearing the chips first makes delSearchKey rebuild an empty key, show the text
                // box again and reload page 0.
                searchAdapter.setNewData(null);
                delSearchKey();
                break;
        }
    }

    /**
     * A WQGoodsSearchStyle value of 1 hides the chip area, and any other value shows it. The chips
     * wrap horizontally with scrolling turned off. Tapping a chip removes it and reloads with the
     * chips that remain.
     */
    private void initSearch() {
        etSearch.setHint("名称/拼音码/条码搜索");
        llSearchList.setVisibility(UserModel.getUser().getParaInt("WQGoodsSearchStyle") == 1 ? View.GONE : View.VISIBLE);
        ivScan.setVisibility(View.VISIBLE);

        rvSearch.setLayoutManager(ChipsLayoutManager.newBuilder(mActivity)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setScrollingEnabled(false)
                .build());
        rvSearch.addItemDecoration(new SpacingItemDecoration(5.0F, 0.0F));
        searchAdapter = new BaseAdapter<String>(R.layout.item_view_text_2) {

            @Override
            protected void convert(BaseMyViewHolder holder, String s) {
                holder.setText(R.id.tv_text, s);
            }
        };
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chip is removed before delSearchKey because the key is rebuilt from whatever
                // chips are left.
                searchAdapter.remove(position);
                delSearchKey();
            }
        });
        searchAdapter.bindToRecyclerView(rvSearch);
    }

    /**
     * Attaches exactly one child-click handler, chosen by billType. It also sets isHideMuliAttrib
     * to 0 in archive mode and 1 in ordering mode, and leaves it at its default 0 for -1 and -2.
     * Long-press handlers are attached only in ordering mode.
     */
    @Override
    protected void initListClickListener() {
        if (billType == 0) { //普通档案
            isHideMuliAttrib = 0;
            listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    listAdapter.setSelect(position);
                    final GoodsVo item = listAdapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.ll_go:
                            // Tapping the row body in archive mode opens the base class's record
                            // menu for that position.
                            showMenu(position);
                            break;
                        case R.id.iv_img:
                            // The image editor opens only when the menu grants image editing
                            // (FEditImage == 1). Otherwise the tap only selects the row.
                            if (filesMenuVo.getFEditImage() == 1)
                                ProductImageActivity.goActivity(mActivity, item.getFName(), item.getFItemID() + "", "产品图片", filesTypeId, position);
                            break;
                    }
                }
            });
        } else if (billType == -1) {
            listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    listAdapter.setSelect(position);
                    final GoodsVo item = listAdapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.iv_img:
                        case R.id.ll_go:
                            // Picker mode returns the whole GoodsVo under "object", plus the
                            // caller's flag, and closes the screen. Tapping the image or the row
                            // body does the same thing.
                            Intent intent = new Intent();
                            intent.putExtra("object", item);
                            intent.putExtra("flag", lastPageItemPosition);
                            setResult(RESULT_OK, intent);
                            finish();
                            break;
                    }
                }
            });
        } else if (billType == -2) {
            listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    listAdapter.setSelect(position);
                    final GoodsVo item = listAdapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.iv_img:
                        case R.id.ll_go:
                            // Inventory mode opens the add screen for the tapped item inside the
                            // given order and inventory.
                            GoodsAddAct.action(orderId, inventoryId, item.getFItemID(), mActivity);
                            break;
                    }
                }
            });
        } else {
            isHideMuliAttrib = 1;
            listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    listAdapter.setSelect(position);
                    final GoodsVo item = listAdapter.getData().get(position);

                    // A custom-order item opens AddAct whenever the account's system value is also
                    // "定制下单", whatever child view was tapped. In that case the view-id switch is
                    // skipped.
                    if ("定制下单".equals(item.getFPp()) && "定制下单".equals(Q3AcctSysDefValue)) {
                        AddAct.action(kpType, position, stockId, item.getFItemID(), item.getFName(), item.getFImageUrl(), item.getFPackages(), orderId, customerId, customerBranchId, billType, "", 0, mActivity);
                        return;
                    }

                    switch (view.getId()) {
                        case R.id.iv_img:
                        // Polls every 100 ms and opens the details page only once the item's
                        // isSubmit() is true, so the earliest it opens is after the first 100
                        // ms tick. The loading dialog shown on subscribe closes only on
                        // completion, so it stays up for as long as the item keeps reporting a
                        // submit in progress.
                        case R.id.ll_go:
                            // wait until the item is no longer being submitted before opening details
                            detailsPolls.add(Observable.interval(100, TimeUnit.MILLISECONDS, Schedulers.io())
                                    .takeWhile(new Predicate<Long>() {
                                        @Override
                                        public boolean test(Long aLong) throws Exception {
                                            // The interval emits on the io scheduler, so this
                                            // predicate runs off the main thread. Because
                                            // observeOn comes after takeWhile, only the completion
                                            // callbacks below run on the main thread.
                                            return !item.isSubmit();
                                        }
                                    })
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .doOnSubscribe(new Consumer<Disposable>() {
                                        @Override
                                        public void accept(Disposable disposable) throws Exception {
                                            // The loading dialog appears as soon as polling
                                            // starts, which blocks further taps while waiting.
                                            LoadDialog.show(mActivity);
                                        }
                                    })
                                    .doOnComplete(new Action() {
                                        @Override
                                        public void run() throws Exception {
                                            LoadDialog.close();
                                            // Passes the row position and row key, so that the
                                            // details page knows which list row it came from.
                                            GoodsDetailsAct.action(filesTypeId, item.getFItemID(), billType, stockId, customerId, customerBranchId, position, item.getFRowKey(), orderId, mActivity);
                                        }
                                    })
                                    .subscribe());
                            break;
                        case R.id.ll_unit:
                            // The unit dialog opens only for items that allow unit editing. The
                            // adapter gets the tapped view to anchor it.
                            if (item.getFEditUnit() == 1)
                                listAdapter.showUnitDia(item, view, position);
                            break;
                    }
                }
            });

            // Long-pressing a child view and long-pressing the whole row both open the same menu.
            // Returning true consumes the press, so no click follows.
            listAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
                @Override
                public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                    listAdapter.setSelect(position);
                    showMenu(position);
                    return true;
                }
            });
            listAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    listAdapter.setSelect(position);
                    showMenu(position);
                    return true;
                }
            });
        }
    }

    /**
     * Sent to listGoods as the multi-attribute flag. initPage and loadMorePage replace it with 0
     * when currentClassId is -1 or -2.
     */
    private int isHideMuliAttrib;

    /**
     * Collects the pending detail-polling subscriptions so that onDestroy can stop them.
     */
    private final CompositeDisposable detailsPolls = new CompositeDisposable();

    @Override
    public void onDestroy() {
        // Clearing disposes any poll still waiting, so its completion cannot show a dialog or open
        // details after the screen is gone.
        detailsPolls.clear();
        super.onDestroy();
    }

    @Override
    protected void initPage() {
        // A reload always restarts from page 0. This request's callback is tied to elView, unlike
        // the one in loadMorePage.
        pageNo = 0;
        // The flag argument is isHideMuliAttrib, except for the special class ids. For example,
        // ordering mode with class 5 sends 1, and with class -1 sends 0.
        OkHttpHelper.request(Api.listGoods(billType, stockId, customerId, customerBranchId, orderId, currentClassId == -1 || currentClassId == -2 ? 0 : isHideMuliAttrib, currentClassId, searchKey, unitEntryId, pageNo, 0), new NetCallBack<ResponseVo<List<GoodsVo>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<GoodsVo>> responseVo) {
                initData(responseVo.getData());
                // The empty footer is added only after the first page. Appended pages do not add
                // it again.
                listAdapter.addFootEmpty(mActivity);
            }
        });
    }

    @Override
    protected void loadMorePage() {
        // Same filters as initPage, but pageNo is not reset, and results are appended through
        // addData instead of replacing the list.
        OkHttpHelper.request(Api.listGoods(billType, stockId, customerId, customerBranchId, orderId, currentClassId == -1 || currentClassId == -2 ? 0 : isHideMuliAttrib, currentClassId, searchKey, unitEntryId, pageNo, 0), new NetCallBack<ResponseVo<List<GoodsVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<GoodsVo>> responseVo) {
                addData(responseVo.getData());
            }
        });
    }

    @Override
    protected void clearSearchKey() {
        // Empties the chips, so getSearchKey returns an empty string and the text box shows again.
        // No reload happens here.
        searchAdapter.getData().clear();
        searchAdapter.notifyDataSetChanged();
        searchKey = getSearchKey();
        etSearch.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds searchKey from the chips and reloads from page 0. The text box is shown only when
     * no chips remain, and it is hidden while any chip is present.
     */
    private void delSearchKey() {
        searchKey = getSearchKey();
        if (searchAdapter.getData().size() == 0) {
            etSearch.setVisibility(View.VISIBLE);
            initPage();
        } else {
            etSearch.setVisibility(View.GONE);
            initPage();
        }
    }

    /**
     * Joins the chips with commas and no trailing separator. For example, ["a","b","c"] gives
     * "a,b,c", and no chips gives "".
     */
    private String getSearchKey() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < searchAdapter.getData().size(); i++) {
            builder.append(searchAdapter.getData().get(i));
            if (i != searchAdapter.getData().size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Sent unchanged with every list request. It stays -1 throughout this class.
     */
    private int unitEntryId = -1;
    /**
     * Set through the adapter's hasFocusView callback and read only by the keyboard listener.
     */
    private View currentHasFocusView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> chips = searchAdapter.getData();
        // data is read only after RESULT_OK, so a cancelled search or scan changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SEARCH:
                    // A search result replaces every chip with a single value, hides the text box
                    // and reloads with that value as the key.
                    chips.clear();
                    chips.add(data.getStringExtra("value"));
                    etSearch.setVisibility(View.GONE);
                    searchAdapter.notifyDataSetChanged();
                    searchKey = getSearchKey();
                    initPage();

                    break;
                case REQUEST_SCAN:
                    // A scanned value becomes searchKey directly and leaves the chips untouched.
                    // The next chip edit rebuilds the key from the chips alone.
                    searchKey = data.getStringExtra("value");
                    initPage();
                    break;
            }
        }
    }

    @Override
    protected boolean isGoodsPage() {
        return true;
    }


    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String value) {
                if (billType == -2) {
                    GoodsAddAct.action(orderId, inventoryId, value, mActivity);
                } else {
                    searchKey = value;
                    initPage();
                }
            }
        };
    }

    @Override
    protected int isShowMoreText() {
        return 0;
    }

    @Override
    protected int isShowMoreImg() {
        return 0;
    }

}
