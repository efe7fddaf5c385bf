/*
 * A variant of the stock order screen that reuses StockOrderAct and overrides only the title, the
 * type values, the sub flag and row binding. Each row shows image, price, stock and attributes,
 * plus either a quantity input or a buy button, depending on FEnableInputQty. A quantity entered
 * through GoodsInputView goes to saveDelGoods when it is "0" and to saveGoods otherwise, and
 * further saves are ignored while the item's submit flag is set.
 */
package com.belralia.oms.ui.szx.module.stock;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.GoodsInputView;

public class SellOrderAct extends StockOrderAct {

    @Override
    protected String getTitleStr() {
        return "特价专区";
    }

    @Override
    protected int getType() {
        return 2;
    }

    @Override
    protected int getPageType() {
        return 1;
    }

    @Override
    protected boolean isShowSub() {
        return false;
    }

    @Override
    protected BaseAdapter<StockOrderVo.Goods> initAdapter() {
        return new BaseAdapter<StockOrderVo.Goods>(R.layout.item_stock_order_sell) {
            @Override
            protected void convert(BaseMyViewHolder helper, StockOrderVo.Goods item) {
                // Caps checked stock at the limit-buy quantity and sets the message shown when
                // input exceeds it; the item is changed on every bind.
                item.setFStockQtyCheck(item.getFLimitBuyQty());
                item.setFOverQtyActionText("输入的数量不能大于库存");

                ImageView ivImg = helper.getView(R.id.iv_img);
                // R.mipmap.ic_files_default is passed as the default image.
                ImgLoad.loadImg(item.getFImageUrl(), ivImg, R.mipmap.ic_files_default);

                GoodsInputView giv = helper.getView(R.id.giv);
                giv.setBillType(getBillType());
                TextView tvBuy = helper.getView(R.id.tv_buy);
                // Only save does any work; every other callback is empty for this screen.
                giv.setCallBack(new GoodsInputView.CallBack() {
                    @Override
                    public void showMore() {

                    }

                    @Override
                    public void save(final String num) {
                        // A set submit flag drops the input, so repeated saves for one item send a
                        // single request until the flag is cleared.
                        if (item.isSubmit()) {
                            return;
                        }
                        item.setFShoppingQtyV(num);
                        item.setSubmit(true);
                        // Only the exact string "0" removes the row through saveDelGoods; a value
                        // such as "0.0" goes to saveGoods.
                        if ("0".equals(num)) {
                            saveDelGoods(item.getFRowID(), false);
                        } else {
                            saveGoods(item);
                        }
                    }

                    @Override
                    public void showPop() {

                    }

                    @Override
                    public void hasFocusView(View view) {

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
                    public void showProduceDateDialog(final TextView tvProduceDate) {

                    }
                });
                // Exactly one of the input view and the buy button is visible.
                if (item.getFEnableInputQty() == 1) {
                    giv.setVisibility(View.VISIBLE);
                    tvBuy.setVisibility(View.GONE);
                } else {
                    giv.setVisibility(View.GONE);
                    tvBuy.setVisibility(View.VISIBLE);
                }
                // Marks the buy button selected when the shopping quantity is above zero, e.g. "2"
                // selects it and "0" does not; parseDouble throws on null or non-numeric text.
                tvBuy.setSelected(Double.parseDouble(item.getFShoppingQtyV()) > 0);
                giv.show(item);

                TextView tvRemarks = helper.getView(R.id.tv_remarks);
                RecyclerView rvAttr = helper.getView(R.id.rv_attr);
                rvAttr.setLayoutManager(ChipsLayoutManager.newBuilder(mActivity)
                        .setOrientation(RecyclerView.VERTICAL)
                        .setScrollingEnabled(false)
                        .build());
                // Attributes here are GoodsAttr items, and the colon is added to the caption at
                // bind time.
                BaseAdapter<StockOrderVo.GoodsAttr> mAdapter = new BaseAdapter<StockOrderVo.GoodsAttr>(R.layout.item_stock_order_goods) {
                    @Override
                    protected void convert(BaseMyViewHolder helper, StockOrderVo.GoodsAttr item) {
                        helper.setText(R.id.tv_title, item.getFCaption() + "：")
                                .setText(R.id.tv_value, item.getFValue());
                    }
                };
                mAdapter.bindToRecyclerView(rvAttr);
                mAdapter.setNewData(item.getFAttribList());
                TextViewUtils.setText(tvRemarks, item.getFBatchMemo());
                // Only the main-unit caption is shown, and price gets a yen prefix, e.g. 12.5
                // shows ¥12.5.
                helper.setText(R.id.tv_unit_title, unitValue.getFValue2())
                        .setText(R.id.tv_unit, item.getFStockQty())
                        .setText(R.id.tv_price, "¥" + item.getFPrice())
                        .setText(R.id.tv_price_unit, item.getFUnitName());
                // Registers tv_buy so its clicks are delivered as adapter child clicks rather than
                // handled in this method.
                helper.addOnClickListener(R.id.tv_buy);
            }
        };
    }
}
