/*
 * Pages through apply and approval messages from Api.actionAskCheck for one type chosen by its
 * host tab. Each item is drawn with a read-state icon, its attached images and a nested list of
 * check entries. newInstance stores the type in the arguments, and onViewCreated reads it back
 * before the first initPage. Both initPage and loadMorePage send that type with the current
 * pageNo, so the type must be set before any request.
 */
package com.belralia.oms.ui.szx.module.main.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshFra;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.helper.upload.UploadImgView;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.List;

public class MsgApplyFra extends ListRefreshFra<BaseAdapter<MsgVo.ApplyVo>> {
    /**
     * Filter sent with every request; it stays 0 until onViewCreated reads the argument.
     */
    private int type;

    public static MsgApplyFra newInstance(int type) {
        MsgApplyFra fragment = new MsgApplyFra();
        Bundle args = new Bundle();
        args.putInt("value", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fra_list_refresh_1;
    }

    @Override
    protected boolean isCanLoadMore() {
        return true;
    }

    @Override
    protected BaseAdapter<MsgVo.ApplyVo> initAdapter() {
        return new BaseAdapter<MsgVo.ApplyVo>(R.layout.item_msg_apply) {
            @Override
            protected void convert(BaseMyViewHolder helper, MsgVo.ApplyVo item) {
                helper.setText(R.id.tv_type, item.getFType())
                        .setText(R.id.tv_time, item.getFDate())
                        .setText(R.id.tv_content, item.getFContext())
                        .setText(R.id.tv_amount, item.getFAmount())
                        .setText(R.id.tv_name, item.getFBiller());
                ImageView iv = helper.getView(R.id.iv_status);
                FrameLayout flContent = helper.getView(R.id.fl_content);
                // Unread items (FRead 0) show the unread icon in full color, and read items clear
                // the icon and are grayed; both branches set the state because rows are recycled.
                if (item.getFRead() == 0) {
                    iv.setImageResource(R.mipmap.ic_msg_order_3);
                    ViewHelper.setGray(flContent, false);
                } else {
                    iv.setImageDrawable(null);
                    ViewHelper.setGray(flContent, true);
                }
                // Checked after the read state so that FEndStatus 1 replaces the icon whether or
                // not the item was read.
                if (item.getFEndStatus() == 1) {
                    iv.setImageResource(R.mipmap.ic_msg_apply_1);
                }
                UploadImgView uploadImgView = helper.getView(R.id.uiv_view);
                uploadImgView.setShowMode(item.getFImageList());

                RecyclerView recyclerView = helper.getView(R.id.rv_apply);
                // A new layout manager and adapter are created on every bind, so the nested check
                // list always matches the item being bound; each ValueVo row shows its two values
                // separated by three spaces.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                BaseAdapter<ValueVo> dAdapter = new BaseAdapter<ValueVo>(R.layout.item_msg_apply_1) {
                    @Override
                    protected void convert(BaseMyViewHolder helper, ValueVo item) {
                        helper.setText(R.id.tv_content, item.getFValue1() + "   " + item.getFValue2());
                    }
                };
                dAdapter.bindToRecyclerView(recyclerView);
                dAdapter.setNewData(item.getFCheckList());
            }
        };
    }

    @Override
    protected void loadMorePage() {
        OkHttpHelper.request(Api.actionAskCheck(type, pageNo), new NetCallBack<ResponseVo<List<MsgVo.ApplyVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<MsgVo.ApplyVo>> result) {
                addData(result.getData());
            }
        });
    }

    @Override
    protected void initPage() {
        // Resets paging to the first page; unlike loadMorePage, this request also passes elView to
        // the callback, and its result replaces the list instead of appending to it.
        pageNo = 0;
        OkHttpHelper.request(Api.actionAskCheck(type, pageNo), new NetCallBack<ResponseVo<List<MsgVo.ApplyVo>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<MsgVo.ApplyVo>> result) {
                initData(result.getData());
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        type = getArguments().getInt("value");
        initPage();
    }
}
