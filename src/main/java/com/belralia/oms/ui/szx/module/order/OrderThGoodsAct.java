/*
 * Return product picker: it loads the returnable goods for an order and branch from
 * Api.thSaleDetail, each goods item with a nested list of quantity rows, and lets the user open
 * one row for editing. The tv_top_more button opens OrderThGetAct to narrow the list to chosen
 * bills. Their ids, joined by getSelectOrderList, are sent with every later load until another
 * selection replaces them. Tapping a goods name or package, or a quantity row, opens
 * OrderThGoodsEditAct. When the editor returns OK, only that quantity row is fetched again and
 * swapped into place.
 */
package com.belralia.oms.ui.szx.module.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.order.vo.OrderVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.util.List;
import com.belralia.oms.ui.szx.Constant;

/**
 * 类描述：退货选择产品页面
 */
public class OrderThGoodsAct extends ListRefreshAct<BaseSelectAdapter<OrderVo.ThGoods>> {

    public static void action(int orderId, int orderBranchId
            , Activity activity, int requestCode) {
        Intent i = new Intent(activity, OrderThGoodsAct.class);
        i.putExtra("orderId", orderId);
        i.putExtra("orderBranchId", orderBranchId);
        activity.startActivityForResult(i, requestCode);
    }

    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.iv_top_more)
    TextView ivTopMore;

    private int orderId, orderBranchId;

    @Override
    protected int getContentView() {
        return R.layout.act_list_search_3;
    }

    @Override
    protected int isShowMoreText() {
        // Sets the top text to "取单" each time this is asked, then returns 1.
        setShowMoreText("取单");
        return 1;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "选择产品";
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig5();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ids default to 0 when the extras are missing.
        orderId = getIntent().getIntExtra("orderId", 0);
        orderBranchId = getIntent().getIntExtra("orderBranchId", 0);

        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A burst of keystrokes cancels the earlier pending loads, so only the last edit
                // starts initPage after Constant.SEARCH_DELAY.
                searchHandler.removeCallbacks(searchRunnable);
                searchRunnable = new Runnable() {
                    @Override
                    public void run() {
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
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Name and package share one action: open the editor on the goods' first
                    // quantity row (index 0) with this goods position. Goods with no rows do
                    // nothing.
                    case R.id.tv_name:
                    case R.id.tv_packages:
                        OrderVo.ThGoods itemGoods = listAdapter.getData().get(position);
                        if (itemGoods.getFQtyList().size() > 0) {
                            OrderVo.ThGoodsQty itemQty = itemGoods.getFQtyList().get(0);
                            OrderThGoodsEditAct.action(orderId, orderBranchId, position, 0
                                    , itemGoods, itemQty
                                    , mActivity, 1002);
                        }
                        break;
                }
            }
        });
        initPage();
    }

    @Override
    protected void initPage() {
        // Passes the joined bill ids, the trimmed search text and 0 in the item slot; the
        // single-row refresh in onActResultOK fills that slot with a real item id instead.
        OkHttpHelper.request(Api.thSaleDetail(orderId, orderBranchId, getSelectOrderList()
                , etSearch.getTrimmedString(), 0), new NetCallBack<ResponseVo<List<OrderVo.ThGoods>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<OrderVo.ThGoods>> vo) {
                initData(vo.getData());
            }
        });
    }

    private final Handler searchHandler = new Handler();
    private Runnable searchRunnable;

    private List<OrderVo.ThOrder> selectOrderList;

    /**
     * Joins each selected bill's FInterId through ListUtils.list2String. Before any selection, or
     * after an empty one, the server gets an empty string.
     */
    private String getSelectOrderList() {
        if (selectOrderList != null && selectOrderList.size() > 0) {
            return ListUtils.list2String(selectOrderList, new ListUtils.CallBack<OrderVo.ThOrder>() {
                @Override
                public Object getValue(OrderVo.ThOrder checkOrder) {
                    return checkOrder.getFInterId();
                }
            });
        }
        return "";
    }

    @OnClick({R.id.tv_top_more})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_top_more:
                // Request code 1001 brings the chosen bills back to onActResultOK.
                OrderThGetAct.action(orderId, orderBranchId, mActivity, 1001);
                break;
        }
    }

    @Override
    protected BaseSelectAdapter<OrderVo.ThGoods> initAdapter() {
        return new BaseSelectAdapter<OrderVo.ThGoods>(R.layout.item_order_th_goods) {
            @Override
            protected void convert(BaseMyViewHolder helper, OrderVo.ThGoods item) {
                helper.setText(R.id.tv_name, item.getFName())
                        .setText(R.id.tv_packages, item.getFPackages())
                ;
                // Name and package are registered as child click targets so that the child click
                // listener set in onCreate receives them.
                helper.addOnClickListener(R.id.tv_name)
                        .addOnClickListener(R.id.tv_packages)
                        ;

                // 图片
                ImageView ivImg = helper.getView(R.id.iv_img);
                ImgLoad.loadImg(item.getFImageUrl(), ivImg, R.mipmap.ic_files_default);

                // Each bind gives the nested list a fresh layout manager and a fresh adapter
                // filled from this goods' quantity rows, so a recycled row shows the current
                // item's rows.
                RecyclerView rvQty = helper.getView(R.id.rv_qty);
                rvQty.setLayoutManager(new LinearLayoutManager(mContext));
                BaseAdapter<OrderVo.ThGoodsQty> qtyAdapter = new BaseAdapter<OrderVo.ThGoodsQty>(R.layout.item_order_th_goods_qty) {
                    @Override
                    protected void convert(final BaseMyViewHolder helper, OrderVo.ThGoodsQty item) {
                        helper.setTextAndGone(R.id.tv_count, item.getFcurThQty(), "本次退货：%s")
                                .setText(R.id.tv_bill_no, item.getFBillNo())
                                .setText(R.id.tv_date, item.getFDate())
                                .setText(R.id.tv_price, item.getFPrice())
                                .setText(R.id.tv_qty, "数量：" + item.getFQty())
                                .setText(R.id.tv_qty_th, "可退：" + item.getFunThQty())
                        ;
                        // The gift icon shows whenever FPreSend is non-zero.
                        helper.getView(R.id.iv_gift).setVisibility(item.getFPreSend() == 0 ? View.GONE : View.VISIBLE);
                        // The divider is hidden under the last row only: with three rows it shows
                        // under rows 0 and 1 and not under row 2.
                        helper.getView(R.id.v_line).setVisibility(
                                helper.getAdapterPosition() != getItemCount() - 1 ? View.VISIBLE : View.GONE);
                    }
                };
                qtyAdapter.bindToRecyclerView(rvQty);
                qtyAdapter.setNewData(item.getFQtyList());
                qtyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        OrderVo.ThGoodsQty itemQty = qtyAdapter.getData().get(position);
                        // The goods position is read from the outer holder at tap time, and the
                        // tapped row's index goes in as the quantity position, so the result can
                        // find the same row later.
                        OrderThGoodsEditAct.action(orderId, orderBranchId, helper.getAdapterPosition(), position
                                , item, itemQty
                                , mActivity, 1002);
                    }
                });
            }
        };
    }

    @Override
    protected void onActResultOK(int requestCode, final Intent data) {
        super.onActResultOK(requestCode, data);
        switch (requestCode) {
            case 1001:// 取单
                // The returned bills replace any earlier selection. The search text is cleared
                // before reloading, so the load runs against the new bills only.
                selectOrderList = (List<OrderVo.ThOrder>) data.getSerializableExtra("list");
                etSearch.resetText("");
                initPage();
                break;
            case 1002:
                // Both positions come back from the editor, default to 0, and index the list as it
                // stands now.
                int itemPosition = data.getIntExtra("itemPosition", 0);
                int itemQtyPosition = data.getIntExtra("itemQtyPosition", 0);
                final OrderVo.ThGoods itemGoods = listAdapter.getData().get(itemPosition);
                final OrderVo.ThGoodsQty itemQty = itemGoods.getFQtyList().get(itemQtyPosition);
                // Refetches one row, filtered by that row's FInterId and the goods' FItemId with
                // no search text; the callback is built without elView.
                OkHttpHelper.request(Api.thSaleDetail(orderId, orderBranchId, itemQty.getFInterId() + ""
                        , "", itemGoods.getFItemId())
                        , new NetCallBack<ResponseVo<List<OrderVo.ThGoods>>>() {
                            @Override
                            public void doSuccess(ResponseVo<List<OrderVo.ThGoods>> vo) {
                                // Only the first quantity row of the first returned goods is used.
                                // An empty reply leaves the row unchanged, and only that goods row
                                // is redrawn.
                                if (vo.getData().size() > 0 && vo.getData().get(0).getFQtyList().size() > 0) {
                                    itemGoods.getFQtyList().set(itemQtyPosition, vo.getData().get(0).getFQtyList().get(0));
                                    listAdapter.notifyItemChanged(itemPosition);
                                }
                            }
                        });
                break;
        }
    }

}
