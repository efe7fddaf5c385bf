/*
 * Binds each goods line of a distribution bill to one list row: it fills the text fields, builds a
 * tappable sub-row for each stock detail entry, and picks icons, quantity rows and background.
 * These choices come from the item's status and selection and from the adapter-wide type,
 * billType, orderStatus and two flags. The flags and codes are fixed at construction, and only
 * orderStatus can change later, through setOrderStatus. Taps on a stock sub-row go to the
 * ClickGoodsStockQty callback. Taps on the select icon and the image are registered as child
 * clicks on the holder.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.module.wms.vo.WmsGoodsStockVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;

public class DistributionEntryAdapter extends BaseSelectAdapter<WmsVo.Goods> {
    /**
     * Settings that convert reads on every bind to decide which rows and icons appear; 1 in
     * wqPlaceQtyManager turns on stock sub-rows for all items.
     */
    private int type, wqPlaceQtyManager, wmsDateFirstInFirstOut, orderStatus, billType;
    private boolean isShowOrgaName;
    private Context mContext;
    /**
     * Receives taps on stock sub-rows; convert uses it without a null check, so it must be set
     * whenever sub-rows can be built.
     */
    private ClickGoodsStockQty clickGoodsStockQty;

    /**
     * Only stores the value, so rows already on screen keep their old look until they are bound
     * again.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public DistributionEntryAdapter(int type, boolean isShowOrgaName, int wqPlaceQtyManager, int wmsDateFirstInFirstOut, int orderStatus, int billType, Context mContext, ClickGoodsStockQty clickGoodsStockQty) {
        super(R.layout.item_distribution_bill_entry);
        this.type = type;
        this.isShowOrgaName = isShowOrgaName;
        this.wqPlaceQtyManager = wqPlaceQtyManager;
        this.wmsDateFirstInFirstOut = wmsDateFirstInFirstOut;
        this.orderStatus = orderStatus;
        this.billType = billType;
        this.mContext = mContext;
        this.clickGoodsStockQty = clickGoodsStockQty;
    }

    @Override
    protected void convert(BaseMyViewHolder helper, WmsVo.Goods item) {
        super.convert(helper, item);
        //设置数据
        if (isShowOrgaName)
            TextViewUtils.setText((TextView) helper.getView(R.id.tv_orga_name), item.getFOrgaName());
        helper.setTextAndGone(R.id.tv_code, item.getFBarCode())
                .setTextAndGone(R.id.tv_package, item.getFPackages())
                .setTextAndGone(R.id.tv_bill_no, item.getFBillNo())
                .setTextAndGone(R.id.tv_position, item.getFStorePlace())
                .setTextAndGone(R.id.tv_stock_qty, item.getFStockQtyTxt())
                .setTextAndGone(R.id.tv_remarks, item.getFMemo())
                .setTextAndGone(R.id.tv_order_qty_sum, item.getFOrderSumQty())
                .setTextAndGone(R.id.tv_number, item.getFbhyhNo())
                .setText(R.id.tv_amount_order, item.getFOrderQty())
                .setText(R.id.tv_amount_distribution_bh, item.getFBhQty())
                .setText(R.id.tv_amount_distribution_yh, item.getFYhQty())
                .setText(R.id.tv_amount_distribution_rk, item.getFShQty())
                .setText(R.id.tv_amount_less, item.getFShortQty())
                .setText(R.id.tv_name, item.getFName());
        final LinearLayout llStock = helper.getView(R.id.ll_stock);
        // Row views are reused for other items, so sub-rows added for an earlier item must be
        // removed before new ones are added.
        llStock.removeAllViews();
        // Sub-rows are built when the adapter-wide flag is 1 or this item's own produce-date flag
        // is 1; otherwise llStock stays empty after the clear above.
        if ((wqPlaceQtyManager == 1) || item.getFProduceDateMan() == 1) {
            for (final WmsGoodsStockVo.Qty qty : item.getFQtyDetailList()) {
                View view = View.inflate(mContext, R.layout.item_distribution_bill_entry_stock, null);
                TextView tvPlace = (TextView) view.findViewById(R.id.tv_1);
                TextView tvQty = (TextView) view.findViewById(R.id.tv_2);
                TextView tvProduceDate = (TextView) view.findViewById(R.id.tv_3);
                // Only the place and date cells are underlined; the quantity cell is left plain.
                TextViewUtils.setTextViewUnderLine(tvPlace);
                TextViewUtils.setTextViewUnderLine(tvProduceDate);
                tvPlace.setText(qty.getFPlace());
                tvQty.setText(qty.getFQtyStr());
                tvProduceDate.setText(qty.getFProduceDate());

                // Keeps the quantity cell at least 30dp wide, converted to pixels for the screen
                // density.
                tvQty.setMinWidth(DimenUtils.dp2px(30));

                llStock.addView(view);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens, not captured at bind time, so
                        // it is still right after rows are inserted or removed; setSelect runs
                        // before the callback gets the tapped detail and its goods item.
                        setSelect(helper.getAdapterPosition());
                        clickGoodsStockQty.clickGoodsStockQty(qty, item);
                    }
                });
            }
        }

        // tv_number keeps whatever visibility the setter above gave it only when type is 1,
        // billType is 2221 and orderStatus is 1; in every other case it is hidden.
        TextView tv = (TextView) helper.getView(R.id.tv_number);
        tv.setVisibility(type == 1
                && billType == 2221
                && orderStatus == 1 ? tv.getVisibility() : View.GONE);

        ImageView ivImg = (ImageView) helper.getView(R.id.iv_img);
        ImgLoad.loadImg(item.getFImageUrl(), ivImg, R.mipmap.ic_files_default);

        LinearLayout llContent = (LinearLayout) helper.getView(R.id.ll_content);
        // Content is grayed whenever the item status is above 0, the same test that shows the
        // status icon below.
        ViewHelper.setGray(llContent, item.getFStatus() > 0);

        //图标
        ImageView ivSelect = (ImageView) helper.getView(R.id.iv_select);
        // Clears any color filter left on the reused icon before its image is chosen.
        ivSelect.clearColorFilter();
        // Example: with orderStatus 1, type 1 and wqPlaceQtyManager 1 the icon is hidden; the same
        // values with type 2 show it.
        ivSelect.setVisibility(orderStatus == 1 && (wqPlaceQtyManager == 0 || type == 2) ? View.VISIBLE : View.GONE);
        LinearLayout llAmountLess = (LinearLayout) helper.getView(R.id.ll_amount_less);
        ImageView ivStatus = (ImageView) helper.getView(R.id.iv_status);
        ivStatus.clearColorFilter();
        // Status 1 gets the first status image, and any higher status, for example 2, gets the
        // second; both also show the shortage row and the third select image.
        if (item.getFStatus() > 0) {
            ivStatus.setVisibility(View.VISIBLE);
            if (item.getFStatus() == 1) {
                ivStatus.setImageResource(R.mipmap.ic_distribution_entry_6);
            } else {
                ivStatus.setImageResource(R.mipmap.ic_distribution_entry_7);
            }
            llAmountLess.setVisibility(View.VISIBLE);
            ivSelect.setImageResource(R.mipmap.ic_distribution_entry_select_3);
        } else {
            ivStatus.setVisibility(View.GONE);
            llAmountLess.setVisibility(View.GONE);
            ivSelect.setImageResource(R.mipmap.ic_distribution_entry_select_2);
        }

        LinearLayout llAmountDistributionBh = (LinearLayout) helper.getView(R.id.ll_amount_distribution_bh);
        LinearLayout llAmountDistributionYh = (LinearLayout) helper.getView(R.id.ll_amount_distribution_yh);
        LinearLayout llAmountDistributionRk = (LinearLayout) helper.getView(R.id.ll_amount_distribution_rk);
        // type 1 shows at most the first quantity row, only when status is above 0. type 2 always
        // shows the first row and shows the second when status is above 0. type 3 sets the first
        // two rows from billType and the third from status. Any other type leaves these rows as
        // the layout or an earlier bind left them.
        if (type == 1) {
            llAmountDistributionYh.setVisibility(View.GONE);
            llAmountDistributionRk.setVisibility(View.GONE);
            if (item.getFStatus() > 0) {
                llAmountDistributionBh.setVisibility(View.VISIBLE);
            } else {
                llAmountDistributionBh.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            llAmountDistributionBh.setVisibility(View.VISIBLE);
            llAmountDistributionRk.setVisibility(View.GONE);
            if (item.getFStatus() > 0) {
                llAmountDistributionYh.setVisibility(View.VISIBLE);
            } else {
                llAmountDistributionYh.setVisibility(View.GONE);
            }
            ImageView ivStatusYh = (ImageView) helper.getView(R.id.iv_status_yh);
            ivStatusYh.clearColorFilter();
            // Values are compared as numbers, so "5" and "5.00" count as equal and hide the icon,
            // while "5" and "4" show it.
            if (BigDecimalUtils.string2BigDecimal0(item.getFBhQtyV()).doubleValue() != BigDecimalUtils.string2BigDecimal0(item.getFYhQtyV()).doubleValue())
                ivStatusYh.setVisibility(View.VISIBLE);
            else
                ivStatusYh.setVisibility(View.GONE);
        } else if (type == 3) {
            ImageView ivStatusRk = (ImageView) helper.getView(R.id.iv_status_rk);
            ivStatusRk.clearColorFilter();
            if (billType == 3309) {
                llAmountDistributionBh.setVisibility(View.VISIBLE);
                llAmountDistributionYh.setVisibility(View.VISIBLE);
            } else {
                llAmountDistributionBh.setVisibility(View.GONE);
                llAmountDistributionYh.setVisibility(View.GONE);
            }

            if (item.getFStatus() > 0) {
                llAmountDistributionRk.setVisibility(View.VISIBLE);
            } else {
                llAmountDistributionRk.setVisibility(View.GONE);
            }
        }

        // Selected items get the yellow background and all others the white one; this is set on
        // every bind so reused rows do not keep an old highlight.
        llContent.setBackgroundResource(item.isSelect() ? R.drawable.img_bg_yellow_2_10 : R.drawable.img_bg_white_10);

        // Registers both views so their taps are reported as child clicks on the holder.
        helper.addOnClickListener(R.id.iv_select)
                .addOnClickListener(R.id.iv_img);
    }

    /**
     * Called with the tapped stock detail entry and the goods item whose row holds it.
     */
    public interface ClickGoodsStockQty {
        void clickGoodsStockQty(WmsGoodsStockVo.Qty qtyDetail, WmsVo.Goods item);
    }
}
