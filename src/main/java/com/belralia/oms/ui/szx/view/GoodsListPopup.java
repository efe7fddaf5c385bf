/*
 * Shows a bottom dialog that lists the goods rows of one item through GoodsAdapter, opened by
 * show(goods, listAdapter). The constructor sizes the window, fills the list and wires row clicks.
 * Tapping a row image or go area polls every 100 ms, behind a loading dialog, until that row
 * reports submitted, then opens GoodsDetailsAct. Quantity changes and refresh events reduce the
 * rows to a "1"/"0" flag on goods and redraw the caller's listAdapter. The popup registers on the
 * event bus when built; on dismiss it unregisters and stops any poll.
 */
package com.belralia.oms.ui.szx.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.files.Goods.GoodsDetailsAct;
import com.belralia.oms.ui.szx.module.files.Goods.adapter.GoodsAdapter;
import com.belralia.oms.ui.szx.module.files.Goods.vo.GoodsInputVo;
import com.belralia.oms.ui.szx.module.files.Goods.vo.GoodsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.EventBusUtils;
import com.belralia.oms.ui.szx.utils.ScreenUtils;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;
import com.belralia.oms.utils.LoadDialog;
import com.belralia.oms.utils.yzfutils.eventbus.EventBase;
import com.belralia.oms.utils.yzfutils.eventbus.EventBusManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

//商品列表弹窗
public class GoodsListPopup extends Dialog {

    /**
     * Adapter of this popup's own list; listAdapter is the caller's list, redrawn after the flag
     * on goods changes.
     */
    private GoodsAdapter goodsAdapter;
    protected int filesTypeId;
    protected int billType;
    protected int stockId;
    protected int customerId;
    protected int customerBranchId;
    private int billId;
    AppCompatTextView tvName;
    RecyclerView listView;
    /**
     * Set by show; quantity changes and refresh events write the flag into it, so show must come
     * before them.
     */
    private GoodsInputVo goods;
    private GoodsAdapter listAdapter;
    private View currentHasFocusView;
    /**
     * Current wait for a row to be submitted; only one runs at a time, and it is disposed on a new
     * tap and on dismiss.
     */
    private Disposable pollDisposable;
    LinearLayout ll_head;
    /**
     * Kept for showing the loading dialog.
     */
    private Context context;

    public GoodsListPopup(final Context context, List<GoodsVo> list, int filesTypeId, int billType, int stockId, int customerId,
                          int customerBranchId, int billId) {
        super(context);
        this.context = context;
        setContentView(R.layout.dia_goods_list);
        tvName = (AppCompatTextView) findViewById(R.id.tv_name);
        listView = (RecyclerView) findViewById(R.id.list_view);
        ll_head = (LinearLayout) findViewById(R.id.ll_head);
        this.filesTypeId = filesTypeId;
        this.billType = billType;
        this.stockId = stockId;
        this.customerId = customerId;
        this.customerBranchId = customerBranchId;
        this.billId = billId;
        // The complete button only dismisses, which runs the dismiss listener below.
        findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN); //软件盘不遮挡输入框
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);

        // Height leaves room for the action bar and 28dp, e.g. a 1920 px screen, a 168 px action
        // bar and 28dp at 3 px per dp give 1668 px; the attribute array is recycled once read.
        TypedArray actionbarSizeTypedArray = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        float h = actionbarSizeTypedArray.getDimension(0, 0);
        actionbarSizeTypedArray.recycle();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() - (int) h - DimenUtils.dp2px(28));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        ll_head.setVisibility(View.GONE);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.addItemDecoration(new DividerItemDecoration());
        goodsAdapter = new GoodsAdapter(billType, stockId, customerId, customerBranchId, billId, true);
        goodsAdapter.bindToRecyclerView(listView);
        goodsAdapter.setNewData(list);
        goodsAdapter.addFootEmpty(35, getContext());
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The tapped row becomes selected before any child is handled.
                goodsAdapter.setSelect(position);
                final GoodsVo item = goodsAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_img:
                    case R.id.ll_go:
                        // Any earlier poll is dropped first, which closes its loading dialog
                        // through doOnDispose.
                        if (pollDisposable != null) {
                            pollDisposable.dispose();
                        }
                        // The check runs on an io thread every 100 ms, and takeWhile completes the
                        // stream on the first tick that finds the row submitted: saved at 250 ms
                        // gives completion at 300 ms. subscribeOn the main thread shows the
                        // loading dialog there, and observeOn brings completion back to open
                        // details for this row, position and row key.
                        pollDisposable = Observable.interval(100, TimeUnit.MILLISECONDS, Schedulers.io()).takeWhile(new Predicate<Long>() {
                            @Override
                            public boolean test(Long aLong) throws Exception {
                                return !item.isSubmit();
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(new Consumer<Disposable>() {
                                    @Override
                                    public void accept(Disposable disposable) throws Exception {
                                        LoadDialog.show(context);
                                    }
                                })
                                .doOnDispose(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        LoadDialog.close();
                                    }
                                })
                                .doOnComplete(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        LoadDialog.close();
                                        GoodsDetailsAct.action(filesTypeId, item.getFItemID(), billType, stockId, customerId, customerBranchId, position
                                                , item.getFRowKey(), billId, getContext());
                                    }
                                }).subscribe();
                        break;
                    // The unit dialog opens only for rows whose fEditUnit is 1.
                    case R.id.ll_unit:
                        if (item.getFEditUnit() == 1) {
                            goodsAdapter.showUnitDia(item, view, position);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        goodsAdapter.setCallBack(new GoodsAdapter.CallBack() {
            @Override
            public void hasFocusView(View view) {
                currentHasFocusView = view;
            }

            // Sets goods to "1" at the first row whose quantity is neither empty nor the exact
            // text "0" and stops; if there is no such row the last pass leaves "0", and with no
            // rows goods is unchanged. Rows "0", "2", "0" give "1". The caller's list is then
            // redrawn.
            @Override
            public void amountChange(GoodsVo item, int position) {
                for (int i = 0; i < goodsAdapter.getData().size(); i++) {
                    GoodsVo item1 = goodsAdapter.getData().get(i);
                    if (!"0".equals(item1.getFShoppingQtyV()) && !TextUtils.isEmpty(item1.getFShoppingQtyV())) {
                        goods.setFShoppingQtyV("1");
                        break;
                    } else {
                        goods.setFShoppingQtyV("0");
                    }
                }
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void showPop(GoodsVo item) {

            }
        });
        // Registered from construction until dismiss, when the listener below unregisters.
        EventBusManager.register(this);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                EventBusManager.unregister(GoodsListPopup.this);
                // Disposing a running poll also closes its loading dialog.
                if (pollDisposable != null) {
                    pollDisposable.dispose();
                }
            }
        });
    }

    /**
     * Handles only BUS_FILES_REFRESH for this popup's filesTypeId, and the map values must be integer
     * strings. It reloads every row from the server and recomputes the same "1"/"0" flag as
     * amountChange.
     */
    public void onEventMainThread(EventBase eventBase) {
        if (eventBase.getCode() == EventBusUtils.BUS_FILES_REFRESH) {
            Map<String, String> map = (Map<String, String>) eventBase.getData();
            int action = Integer.parseInt(map.get("action"));
            int position = Integer.parseInt(map.get("position"));
            int itemId = Integer.parseInt(map.get("itemId"));
            int filesTypeIdReq = Integer.parseInt(map.get("filesTypeId"));
            if (filesTypeIdReq != filesTypeId) {
                return;
            }
            // Reloads by the item of goods with this popup's customer, branch, stock, bill type
            // and bill id; the response replaces all rows.
            OkHttpHelper.request(Api.listGoods(goods.getFItemID(), customerId, customerBranchId, stockId, billType, billId),
                    new NetCallBack<ResponseVo<List<GoodsVo>>>() {
                        @Override
                        public void doSuccess(ResponseVo<List<GoodsVo>> responseVo) {
                            goodsAdapter.setNewData(responseVo.getData());
                            for (int i = 0; i < responseVo.getData().size(); i++) {
                                GoodsVo item1 = responseVo.getData().get(i);
                                if (!"0".equals(item1.getFShoppingQtyV()) && !TextUtils.isEmpty(item1.getFShoppingQtyV())) {
                                    goods.setFShoppingQtyV("1");
                                    break;
                                } else {
                                    goods.setFShoppingQtyV("0");
                                }
                            }
                            listAdapter.notifyDataSetChanged();
                        }
                    });
        }
    }


    /**
     * The item id and the caller's adapter are set before the dialog appears; the title is filled
     * after.
     */
    public void show(GoodsInputVo goods, GoodsAdapter listAdapter) {
        this.goods = goods;
        goodsAdapter.setItemId(goods.getFItemID());
        this.listAdapter = listAdapter;
        show();
        tvName.setText(goods.getFName());
    }

}
