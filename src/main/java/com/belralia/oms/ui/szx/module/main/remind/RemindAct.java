/*
 * Shows the daily-reminder list. initPage fetches reminder entries from Api.actionList and hands
 * them to the base list activity through initData, and the adapter renders each RemindVo as a
 * message row. The FTrantype code of an entry decides the row's icon, title and subtitle in
 * convert. It also decides, in the click listener set up in onCreate, which message activity
 * opens. Both switches cover the same five codes, so a new code must be added to each.
 */
package com.belralia.oms.ui.szx.module.main.remind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.main.msg.MsgApplyAct;
import com.belralia.oms.ui.szx.module.main.msg.MsgDeliveryAct;
import com.belralia.oms.ui.szx.module.main.msg.MsgJoinAct;
import com.belralia.oms.ui.szx.module.main.msg.MsgOrderAct;
import com.belralia.oms.ui.szx.module.main.msg.MsgReceivablesAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ResUtils;

import java.util.List;

public class RemindAct extends ListRefreshAct<BaseAdapter<RemindVo>> {

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Returns null instead of an item decoration, so this class supplies no divider for the
        // list.
        return null;
    }

    @Override
    protected BaseAdapter<RemindVo> initAdapter() {
        return new BaseAdapter<RemindVo>(R.layout.item_msg) {
            @Override
            protected void convert(BaseMyViewHolder helper, RemindVo item) {

                ImageView ivImg = (ImageView) helper.getView(R.id.iv_img);
                TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
                TextView tvContent = (TextView) helper.getView(R.id.tv_content);
                TextView tvCount = (TextView) helper.getView(R.id.tv_count);

                // A count of zero hides the badge entirely; any other value, negative included, is
                // shown as text, so a count of 3 becomes "3".
                if (item.getFCount() == 0) {
                    tvCount.setVisibility(View.GONE);
                } else {
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText("" + item.getFCount());
                }

                // The icon is looked up by name from the type code, so type 2221 needs a mipmap
                // named ic_msg_2221.
                ivImg.setImageResource(ResUtils.getMipmapResource("ic_msg_" + item.getFTrantype()));

                // Codes outside the five cases leave title and subtitle untouched, so the row
                // keeps whatever text the layout or a reused view already holds.
                switch (item.getFTrantype()) {
                    case 1:
                        tvTitle.setText("申请加入通知");
                        tvContent.setText("云订货商城新申请加入客户");
                        break;
                    case 8001:
                        tvTitle.setText("审批通知");
                        tvContent.setText("费用申请&审批");
                        break;
                    case 2323:
                        tvTitle.setText("收款通知");
                        tvContent.setText("云订货商城新申请加入客户");
                        break;
                    case 2221:
                        tvTitle.setText("新订单通知");
                        tvContent.setText("线上线下新增订单提醒");
                        break;
                    case 2222:
                        tvTitle.setText("发货通知");
                        tvContent.setText("订单发货通知");
                        break;
                }
            }
        };
    }

    @Override
    protected void initPage() {
        // Only the success path is handled here; each call fills the list with the whole response
        // data.
        OkHttpHelper.request(Api.actionList(), new NetCallBack<ResponseVo<List<RemindVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<RemindVo>> vo) {
                initData(vo.getData());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Looks up the tapped entry by adapter position and opens the message screen for its type;
        // a code with no case opens nothing.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                RemindVo data = listAdapter.getItem(position);

                switch (data.getFTrantype()) {
                    case 1:
                        startActivity(new Intent(mActivity, MsgJoinAct.class));
                        break;
                    case 8001:
                        startActivity(new Intent(mActivity, MsgApplyAct.class));
                        break;
                    case 2323:
                        startActivity(new Intent(mActivity, MsgReceivablesAct.class));
                        break;
                    case 2221:
                        startActivity(new Intent(mActivity, MsgOrderAct.class));
                        break;
                    case 2222:
                        startActivity(new Intent(mActivity, MsgDeliveryAct.class));
                        break;
                }

            }
        });

        // Starts the first fetch once the activity and its click handling are set up.
        initPage();
    }

    @Override
    protected String getTitleStr() {
        return "每日提醒";
    }


}
