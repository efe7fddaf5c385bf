/*
 * Drives an order-entry screen for one customer, and for a branch when the branch field is shown.
 * It loads the current rows from the server and shows each row's quantities, attribute chips and
 * image. From it the user can add, edit or delete rows, cancel the order, or submit it. Customer,
 * branch, the list adapter, unit titles and the total view come from the inherited base screen,
 * and every callback here reads them. Reloads go through initPage, which calls initData; an
 * EventBus event with the refresh flag set triggers the same reload.
 */
package com.belralia.oms.ui.szx.module.stock;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.helper.upload.UploadImgView;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.EventBusUtil;

import java.util.ArrayList;

/**
 * 定做
 */
public class CustomerOrderAct extends BaseOrderAct<BaseAdapter<StockOrderVo.GoodsCustomer>> {
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    @Override
    protected int getContentView() {
        return R.layout.act_stock_order_customer;
    }

    @Override
    protected String getTitleStr() {
        return "定做下单";
    }

    @Override
    protected int getBillType() {
        // Fixed code sent with every request and screen start in this class that takes a bill
        // type; getType below is a separate code that some of the same calls also take.
        return 2221;
    }

    @Override
    protected int getType() {
        return 3;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected BaseAdapter<StockOrderVo.GoodsCustomer> initAdapter() {
        // convert runs each time a recycled view is bound, so everything it sets, including the
        // nested chip list and its adapter, is rebuilt for the row now shown.
        return new BaseAdapter<StockOrderVo.GoodsCustomer>(R.layout.item_stock_order_customer) {
            @Override
            protected void convert(BaseMyViewHolder helper, StockOrderVo.GoodsCustomer item) {
                // Titles come from the shared unitValue, so every row shows the same unit names:
                // its second value titles the main quantity and its first the auxiliary one.
                helper.setText(R.id.tv_unit_title, unitValue.getFValue2())
                        .setText(R.id.tv_aux_unit_title, unitValue.getFValue1())
                        .setText(R.id.tv_unit, item.getFQty())
                        .setText(R.id.tv_aux_unit, item.getFAuxQty());

                // A new non-scrolling chip layout manager is set on each bind, so the chips wrap
                // onto lines and the outer list does all the scrolling.
                RecyclerView rvAttr = helper.getView(R.id.rv_attr);
                rvAttr.setLayoutManager(ChipsLayoutManager.newBuilder(mActivity)
                        .setOrientation(ChipsLayoutManager.HORIZONTAL)
                        .setScrollingEnabled(false)
                        .build());

                // Each attribute chip shows its first value as the title and its second as the
                // value.
                BaseAdapter<ValueVo> adapter = new BaseAdapter<ValueVo>(R.layout.item_stock_order_goods) {
                    @Override
                    protected void convert(BaseMyViewHolder helper, ValueVo item) {
                        helper.setText(R.id.tv_title, item.getFValue1())
                                .setText(R.id.tv_value, item.getFValue2());
                    }
                };
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                        // Uses the outer row's id, not the tapped attribute, so any chip opens
                        // AddAct for the whole row, the same call that tapping the row body makes.
                        AddAct.action(0, customerId, customerSubId, getBillType(), item.getFRowID(), 0, mActivity);
                    }
                });
                adapter.bindToRecyclerView(rvAttr);
                adapter.setNewData(item.getFAttribList());

                UploadImgView viewImg = helper.getView(R.id.uiv_view);
                viewImg.setShowMode(item.getFImageUrl());

                // Taps on delete and on the row body reach the child-click listener set in
                // onCreate.
                helper.addOnClickListener(R.id.tv_del)
                        .addOnClickListener(R.id.ll_parent);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextViewUtils.setTextViewUnderLine(tvCustomer);
        TextViewUtils.setTextViewUnderLine(tvCustomerSub);

        // One listener serves both child views registered in convert; position is captured at tap
        // time and used again after the dialog and the request finish.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final StockOrderVo.GoodsCustomer item = listAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_parent:
                        AddAct.action(0, customerId, customerSubId, getBillType(), item.getFRowID(), 0, mActivity);
                        break;
                    case R.id.tv_del:
                        // Nothing is deleted until the user confirms; the request names the row by
                        // its id, and position only removes it from the local list.
                        ViewHelper.showConfirmDialog("是否删除？", mActivity, new ViewHelper.SimpleConfirmListener() {
                            @Override
                            public void confirm(TextView tv) {
                                OkHttpHelper.request(Api.steelOrderDelRow(customerId, getType(), getBillType(), customerSubId
                                        , item.getFRowID())
                                        , new NetCallBack<ResponseVo<ValueVo>>() {
                                    @Override
                                    public void doSuccess(ResponseVo<ValueVo> vo) {
                                        // Runs only on success: removes the row locally and reloads
                                        // so the total follows.
                                        listAdapter.remove(position);
                                        initPage();
                                    }
                                });
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    protected void initPage() {
        initData();
    }

    @Override
    protected void initData() {
        // With no customer chosen yet, no request is sent and the list keeps whatever it shows.
        if (customerId == 0) {
            return;
        }
        // A visible branch field means a branch must be picked first: with customerId 5 and
        // customerSubId 0 the list is cleared and no request is sent.
        if (tvCustomerSub.getVisibility() == View.VISIBLE && customerSubId == 0) {
            listAdapter.setNewData(null);
            return;
        }
        OkHttpHelper.request(Api.madeOrderShoppingGet(customerId, getBillType(), customerSubId)
                , new NetCallBack<ResponseVo<StockOrderVo.PageDataCustomer>>(elView) {
                    @Override
                    public void doSuccess(ResponseVo<StockOrderVo.PageDataCustomer> vo) {
                        // The content area is shown only after a load succeeds; the third value
                        // fills the list through the inherited initData overload, and the first is
                        // the total.
                        llContent.setVisibility(View.VISIBLE);
                        initData(vo.getData().getFValue3());
                        tvAmount.setText(vo.getData().getFValue1());
                    }
                });
    }

    @Override
    @OnClick({R.id.iv_add, R.id.tv_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        // The base handler sees every click first; this switch acts only on the three ids bound
        // here.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.iv_add:
                // Adding needs the same preconditions as loading, a customer and a branch when the
                // branch field is visible; if either is missing, a failure toast appears instead
                // of AddAct.
                if (customerId == 0) {
                    toastFail("请选择客户");
                } else {
                    if (tvCustomerSub.getVisibility() == View.VISIBLE && customerSubId == 0) {
                        toastFail("请选择分支");
                        return;
                    }
                    // Passes an empty row id where the row and chip taps pass the row's own id.
                    AddAct.action(0, customerId, customerSubId, getBillType(), "", 0, mActivity);
                }
                break;
            case R.id.tv_cancel:
                ViewHelper.showConfirmDialog("是否取消订单？", mActivity,
                        new ViewHelper.SimpleConfirmListener() {
                            @Override
                            public void confirm(TextView tv) {
                                // Cancelling sends the row-delete request with an empty row id; on
                                // success the returned first value is shown as the total, then the
                                // page reloads.
                                OkHttpHelper.request(Api.steelOrderDelRow(customerId, getType(), getBillType(), customerSubId
                                        , "")
                                        , new NetCallBack<ResponseVo<ValueVo>>() {
                                    @Override
                                    public void doSuccess(ResponseVo<ValueVo> vo) {
                                        tvAmount.setText(vo.getData().getFValue1());
                                        initPage();
                                    }
                                });
                            }
                        });
                break;
            case R.id.tv_submit:
                // The server checks the bill first; the reply's first value chooses the path and
                // its second holds the message text.
                OkHttpHelper.request(Api.saveBillCheck(customerId, customerSubId, getType(), 0), new NetCallBack<ResponseVo<ValueVo>>() {
                    @Override
                    public void doSuccess(ResponseVo<ValueVo> vo) {
                        // "1": the message is shown with the extra false argument, and confirming
                        // only reloads, so SubmitAct is not opened.
                        if ("1".equals(vo.getData().getFValue1())) {
                            ViewHelper.showConfirmDialog(vo.getData().getFValue2(), false, mActivity,
                                    new ViewHelper.SimpleConfirmListener() {
                                        @Override
                                        public void confirm(TextView tv) {
                                            initPage();
                                        }
                                    });
                        } else if ("2".equals(vo.getData().getFValue1())) {
                            // "2": the user decides; confirm opens SubmitAct and cancel reloads
                            // the page.
                            ViewHelper.showConfirmDialog(vo.getData().getFValue2(), mActivity,
                                    new ViewHelper.SimpleConfirmListener() {
                                        @Override
                                        public void confirm(TextView tv) {
                                            SubmitAct.action(0, getBillType(), customerId, customerSubId, CustomerOrderAct.this.getType(),"", new ArrayList(), mActivity, 1003);
                                        }

                                        @Override
                                        public void cancel(TextView tv) {
                                            initPage();
                                        }
                                    });
                        } else {
                            // Any other value, "0" or null for example, goes straight to SubmitAct
                            // with request code 1003 and an empty list.
                            SubmitAct.action(0, getBillType(), customerId, customerSubId, CustomerOrderAct.this.getType(),"", new ArrayList(), mActivity, 1003);
                        }
                    }
                });
                break;
        }
    }

    /**
     * EventBus delivery on the main thread; only events with the refresh flag reload the page, and
     * all others are ignored.
     */
    public void onEventMainThread(EventBusUtil eventBusUtil) {
        if (eventBusUtil.getIsRefresh()) {
            initPage();
        }
    }
}
