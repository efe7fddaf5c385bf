/*
 * Renders cart promotions, one row per CartPromotionVo, choosing the badge text, background and
 * width and which parts of the row show from the promotion's type string. Gift-type promotions
 * show a nested, non-scrolling list of gift goods with image, quantity and struck-through price;
 * reduction types show the amount instead; the coupon type shows neither. The gift button is
 * registered as a child click for the owning screen's listener, and the constructor flag can hide
 * it on every row.
 */
package com.belralia.oms.ui.szx.module.order;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.module.order.vo.OrderVo;
import com.belralia.oms.ui.szx.module.order.vo.OrderVo.CartPromotionGoodsVo;
import com.belralia.oms.ui.szx.module.order.vo.OrderVo.CartPromotionVo;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;

import java.util.ArrayList;

public class CartPromotionAdapter extends BaseAdapter<OrderVo.CartPromotionVo> {
    /**
     * When false, the gift button stays hidden whatever the promotion type allows.
     */
    private boolean isShowGet;

    public CartPromotionAdapter(boolean isShowGet) {
        super(R.layout.item_cart_promotion);
        this.isShowGet = isShowGet;
    }

    @Override
    protected void convert(BaseMyViewHolder holder, final CartPromotionVo item) {
        TextView tv_type = holder.getView(R.id.tv_type);
        TextView tv_promotion_des = holder.getView(R.id.tv_promotion_des);
        TextView tv_name = holder.getView(R.id.tv_name);
        LinearLayout ll_promotion = holder.getView(R.id.ll_promotion);
        TextView tv_promotion = holder.getView(R.id.tv_promotion);
        TextView tv_gift = holder.getView(R.id.tv_gift);
        RecyclerView rv_goods = holder.getView(R.id.rv_goods);
        // Types are matched by exact string; any unlisted type falls to the last branch, which
        // shows the raw type as the badge and lays the row out like a gift promotion.
        if ("满送券".equals(item.getFCxtype())) {
            tv_type.setText("满送券");
            tv_type.setBackgroundResource(R.drawable.img_text_bg_pink);
            // This type alone gets a 40dp badge; every other branch sets 30dp.
            tv_type.getLayoutParams().width = DimenUtils.dp2px(40);

            tv_gift.setVisibility(View.GONE);
            rv_goods.setVisibility(View.GONE);
            ll_promotion.setVisibility(View.GONE);
        } else if ("整单满送".equals(item.getFCxtype())) {
            tv_type.setText("整单满送");
            tv_type.setBackgroundResource(R.drawable.img_text_bg_red_1);
            tv_type.getLayoutParams().width = DimenUtils.dp2px(30);

            ll_promotion.setVisibility(View.GONE);
            // The gift button shows only when FAllowSelZp is 1; the last line of convert may still
            // hide it.
            if (item.getFAllowSelZp() == 1) {
                tv_gift.setVisibility(View.VISIBLE);
            } else {
                tv_gift.setVisibility(View.GONE);
            }
            rv_goods.setVisibility(View.VISIBLE);
        } else if ("混搭满减".equals(item.getFCxtype())) {
            tv_type.setText("满减");
            tv_type.setBackgroundResource(R.drawable.img_text_bg_blue);
            tv_type.getLayoutParams().width = DimenUtils.dp2px(30);
            // The amount is shown as given, so an FYhAmount of 20 reads ¥20元.
            tv_promotion.setText(String.format("¥%s元", item.getFYhAmount()));

            tv_gift.setVisibility(View.GONE);
            rv_goods.setVisibility(View.GONE);
            ll_promotion.setVisibility(View.VISIBLE);
        } else if ("整单满减".equals(item.getFCxtype())) {
            tv_type.setText("整单满减");
            tv_type.setBackgroundResource(R.drawable.img_text_bg_red_1);
            tv_type.getLayoutParams().width = DimenUtils.dp2px(30);
            tv_promotion.setText(String.format("¥%s元", item.getFYhAmount()));

            tv_gift.setVisibility(View.GONE);
            rv_goods.setVisibility(View.GONE);
            ll_promotion.setVisibility(View.VISIBLE);
        } else if ("混搭满额送".equals(item.getFCxtype()) || "混搭满量送".equals(item.getFCxtype())) {
            tv_type.setText("满送");
            tv_type.setBackgroundResource(R.drawable.img_text_bg_blue_1);
            tv_type.getLayoutParams().width = DimenUtils.dp2px(30);

            ll_promotion.setVisibility(View.GONE);
            if (item.getFAllowSelZp() == 1) {
                tv_gift.setVisibility(View.VISIBLE);
            } else {
                tv_gift.setVisibility(View.GONE);
            }
            rv_goods.setVisibility(View.VISIBLE);
        } else {
            tv_type.setText(item.getFCxtype());
            tv_type.setBackgroundResource(R.drawable.img_text_bg_blue_1);
            tv_type.getLayoutParams().width = DimenUtils.dp2px(30);

            ll_promotion.setVisibility(View.GONE);
            if (item.getFAllowSelZp() == 1) {
                tv_gift.setVisibility(View.VISIBLE);
            } else {
                tv_gift.setVisibility(View.GONE);
            }
            rv_goods.setVisibility(View.VISIBLE);
        }


        // A new layout manager and inner adapter are made on every bind because the row view may
        // be reused for another promotion; vertical scrolling is off so the gift list does not
        // scroll on its own inside the outer list.
        rv_goods.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        BaseAdapter adapter = new BaseAdapter<CartPromotionGoodsVo>(R.layout.item_goods_promotion) {
            @Override
            protected void convert(BaseMyViewHolder helper, CartPromotionGoodsVo goodsVo) {
                ImageView iv_img = helper.getView(R.id.iv_img);
                TextView tv_name = helper.getView(R.id.tv_name);
                TextView tv_price = helper.getView(R.id.tv_price);
                TextView tv_price_start = helper.getView(R.id.tv_price_start);
                View view_line = helper.getView(R.id.view_line);
                ImgLoad.loadImg(goodsVo.getFImageUrl(), iv_img, R.mipmap.ic_files_default);
                tv_name.setText(goodsVo.getFName());
                // With FAllowSelZp at 1 the slot shows quantity then unit, so "2" and "pcs" give
                // "2pcs"; otherwise it shows FZsQty.
                if (item.getFAllowSelZp() == 1) {
                    tv_price.setText(goodsVo.getFQtyStr() + goodsVo.getFUnit());
                } else {
                    tv_price.setText(goodsVo.getFZsQty());
                }
                // setFlags replaces every paint flag at once, so anti-aliasing has to be switched
                // back on right after.
                tv_price_start.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_price_start.getPaint().setAntiAlias(true);
                tv_price_start.setText("¥" + goodsVo.getFPrice());

                // getItemCount here is the inner adapter's, so with three gifts the row at
                // position 2 hides its divider while positions 0 and 1 show it.
                if (helper.getAdapterPosition() == getItemCount() - 1) {
                    view_line.setVisibility(View.GONE);
                } else {
                    view_line.setVisibility(View.VISIBLE);
                }
            }
        };
        adapter.bindToRecyclerView(rv_goods);
        // A null gift list is replaced by an empty one stored back on the item, so the inner
        // adapter always gets a list and later binds reuse it.
        if (item.getFZpList() == null) {
            item.setFZpList(new ArrayList<CartPromotionGoodsVo>());
        }
        adapter.setNewData(item.getFZpList());

        tv_name.setText(item.getFTitle());

        holder.addOnClickListener(R.id.tv_gift);

        // Runs after the type branches, so the flag can only hide the button, never show one that
        // a branch hid.
        tv_gift.setVisibility(isShowGet ? tv_gift.getVisibility() : View.GONE);//isShowGet 为 false 时隐藏领取按钮
    }

}
