/*
 * Shows the message-center list fetched from Api.actionList, one row per message type with an
 * icon, a title, a memo and an unread count. It forwards to the matching detail screen when a row
 * is tapped and, on first creation, straight from the billType passed by action(int, Context). The
 * list is fetched again in every onResume, including each time the user returns from a detail
 * screen.
 */
package com.belralia.oms.ui.szx.module.main.msg;

import android.content.Context;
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
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ResUtils;

import java.util.List;

public class MsgAct extends ListRefreshAct<BaseAdapter<MsgVo>> {

    /**
     * Entry point for other screens: the billType extra decides which detail screen opens on top
     * of this list right after it is created, and 0 opens none.
     */
    public static void action(int billType, Context context) {
        Intent intent = new Intent(context, MsgAct.class);
        intent.putExtra("billType", billType);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleStr() {
        return "消息中心";
    }

    @Override
    protected BaseAdapter<MsgVo> initAdapter() {
        return new BaseAdapter<MsgVo>(R.layout.item_msg) {
            @Override
            protected void convert(BaseMyViewHolder helper, MsgVo item) {
                ImageView iv = helper.getView(R.id.iv_img);
                TextView tvName = helper.getView(R.id.tv_title);
                TextView tvContent = helper.getView(R.id.tv_content);
                TextView tvCount = helper.getView(R.id.tv_count);
                // A zero count hides the badge instead of showing 0; visibility is set in both
                // branches because row views are recycled.
                if (item.getFCount() == 0) {
                    tvCount.setVisibility(View.GONE);
                } else {
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText("" + item.getFCount());
                }
                // The icon is looked up by resource name, so trantype 2221 resolves the mipmap
                // named ic_msg_2221.
                iv.setImageResource(ResUtils.getMipmapResource("ic_msg_" + item.getFTrantype()));
                tvName.setText(item.getFTitle());
                tvContent.setText(item.getFMemo());
            }
        };
    }

    @Override
    protected void initPage() {
        OkHttpHelper.request(Api.actionList(), new NetCallBack<ResponseVo<List<MsgVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<MsgVo>> result) {
                initData(result.getData());
            }
        });
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration(){
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        initPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tapping a row calls the private one-argument action with the row's trantype, so taps and
        // the billType extra share the same routing.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                action(listAdapter.getItem(position).getFTrantype());
            }
        });

        // Skipped when the activity is recreated from saved state, so a rotation does not open the
        // detail screen a second time.
        if (savedInstanceState == null) {
            action(getIntent().getIntExtra("billType", 0));
        }
    }

    /**
     * Maps a type code to its detail activity; codes not listed, including the default 0, do
     * nothing and leave the user on this list.
     */
    private void action(int value) {
        switch (value){
            case 1://入职
                startActivity(new Intent(mActivity, MsgJoinAct.class));
                break;
            case 8001://申请审批
                startActivity(new Intent(mActivity, MsgApplyAct.class));
                break;
            case 2221://订货订单
                startActivity(new Intent(mActivity, MsgOrderAct.class));
                break;
            case 2323://收款单
                startActivity(new Intent(mActivity, MsgReceivablesAct.class));
                break;
            case 2222://发货通知
                startActivity(new Intent(mActivity, MsgDeliveryAct.class));
                break;
            default:
                break;
        }
    }

}
