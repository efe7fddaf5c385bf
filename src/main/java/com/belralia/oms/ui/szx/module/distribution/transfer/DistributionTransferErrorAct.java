/*
 * Lists transfer items with three recorded quantities, each with its worker, plus a difference,
 * and lets the user accept the received quantity for one item. action starts the screen with a
 * title extra, which getTitleStr shows. onCreate wires the row click and then calls initPage,
 * which loads Api.dbabNormalList into the adapter. Confirming a row sends Api.dbabNormalHandle for
 * that item. On success the item is marked selected, and the redraw greys the row and shows its
 * confirm label.
 */
package com.belralia.oms.ui.szx.module.distribution.transfer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.util.List;

public class DistributionTransferErrorAct extends ListRefreshAct<BaseAdapter<DistributionVo.ItemError>> {
    /**
     * The title passed here is the only source of the screen's title.
     */
    public static void action(String title, Context context) {
        Intent intent = new Intent(context, DistributionTransferErrorAct.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected BaseAdapter<DistributionVo.ItemError> initAdapter() {
        return new BaseAdapter<DistributionVo.ItemError>(R.layout.item_distribution_error) {
            @Override
            protected void convert(BaseMyViewHolder helper, DistributionVo.ItemError item) {
                helper.setText(R.id.tv_name, item.getFName())
                        .setText(R.id.tv_code, item.getFBarCode())
                        .setText(R.id.tv_package, item.getFPackages())
                        .setText(R.id.tv_amount_distribution_bh, item.getFbhQty())
                        .setText(R.id.tv_worker_bh, item.getFbher())
                        .setText(R.id.tv_amount_distribution_yh, item.getFyhQty())
                        .setText(R.id.tv_worker_yh, item.getFyher())
                        .setText(R.id.tv_amount_distribution_sh, item.getFshQty())
                        .setText(R.id.tv_worker_sh, item.getFsher())
                        .setText(R.id.tv_amount_less, item.getFdiffQty());
                // isSelect marks an item already handled here, so a handled row is greyed.
                ViewHelper.setGray(((LinearLayout) helper.getView(R.id.ll_content)), item.isSelect());
                // The confirm label appears only on handled items.
                helper.setGone(R.id.tv_confirm, !item.isSelect());
                ImageView iv_img = helper.getView(R.id.iv_img);
                // Recycled views may carry a grey filter, so it is cleared before the item image
                // is loaded, with ic_files_default as the fallback image.
                iv_img.clearColorFilter();
                ImgLoad.loadImg(item.getFImageUrl(), iv_img, R.mipmap.ic_files_default);
            }
        };
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // The larger divider separates the card-style rows on the grey background set in onCreate.
        return DividerItemDecoration.getBig();
    }

    @Override
    protected void initPage() {
        // The error list is fetched with no arguments, and initData fills the adapter with the
        // response data.
        OkHttpHelper.request(Api.dbabNormalList(), new NetCallBack<ResponseVo<List<DistributionVo.ItemError>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<DistributionVo.ItemError>> response) {
                initData(response.getData());
            }
        });
    }

    @Override
    protected CharSequence getTitleStr() {
        // If the screen is started without action, this extra is absent and the title is null.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The grey list background makes the cards stand out against it.
        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The item and the position are captured as final, so the dialog and network
                // callbacks update the same row later.
                final DistributionVo.ItemError item = listAdapter.getData().get(position);
                // The prompt asks whether to change the outbound quantity to the item's received
                // quantity, quoted in the message.
                ViewHelper.showConfirmDialog("是否将出库数量更改成" + "\"" + item.getFshQty() + "\"？", mActivity, new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(TextView tvConfirm) {
                        // The request identifies the line by the item's FInterId and FItemID.
                        OkHttpHelper.request(Api.dbabNormalHandle(item.getFInterId(), item.getFItemID()),
                                new NetCallBack<ResponseVo>(mActivity) {
                                    @Override
                                    public void doSuccess(ResponseVo response) {
                                        // Only the local item is updated on success, and the list
                                        // is not reloaded from the server.
                                        item.setSelect(true);
                                        // Only the tapped position is redrawn, which is enough
                                        // because only that item's flag changed.
                                        listAdapter.notifyItemChanged(position);
                                    }
                                });
                    }
                });
            }
        });
        // The first load starts after the click listener is attached.
        initPage();
    }
}
