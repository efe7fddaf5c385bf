/*
 * Loads a refreshable list of bill numbers for a date and an order type, and returns the one the
 * user taps as an activity result. action packs the selection index, date, order type and user id
 * into the launch intent. onCreate reads them, attaches the tap handler and calls initPage.
 * initPage passes the network result to initData. The row at the caller's earlier index is drawn
 * selected.
 */
package com.belralia.oms.ui.szx.module.serial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.List;

public class OrderAct extends ListRefreshAct<BaseAdapter<ValueVo>> {
    private String date;
    private int orderType;
    private int selectPosition;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fields are assigned from the intent before super.onCreate, so they already hold the
        // launch values during the base setup. selectPosition and orderType both fall back to -1
        // when absent.
        selectPosition = getIntent().getIntExtra("selectPosition", -1);
        date = getIntent().getStringExtra("date");
        orderType = getIntent().getIntExtra("orderType", -1);
        userId = getIntent().getStringExtra("userId");
        super.onCreate(savedInstanceState);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ValueVo item = listAdapter.getData().get(position);
                Intent intent = new Intent();
                // The cast requires ValueVo to be Parcelable. The returned index points into the
                // current adapter data and can be passed back as selectPosition on the next
                // launch.
                intent.putExtra("selectOrder", (Parcelable) item);
                intent.putExtra("selectOrderPosition", position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        initPage();
    }

    @Override
    protected String getTitleStr() {
        return "单据号码";
    }

    @Override
    protected BaseAdapter<ValueVo> initAdapter() {
        return new BaseAdapter<ValueVo>(R.layout.item_text) {
            @Override
            protected void convert(BaseMyViewHolder helper, ValueVo item) {
                TextView view = helper.getView(R.id.tv_name);
                view.setText(item.getFValue2());
                // The selected state is true only for the row whose adapter position equals the
                // caller's selectPosition.
                view.setSelected(helper.getAdapterPosition() == selectPosition);
            }
        };
    }

    @Override
    protected void initPage() {
        // On success the returned list is handed to initData, which fills the adapter.
        OkHttpHelper.request(Api.listOrder(date, orderType), new NetCallBack<ResponseVo<List<ValueVo>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<ValueVo>> result) {
                initData(result.getData());
            }
        });
    }

    /**
     * The result reaches the caller's onActivityResult for requestCode under "selectOrder" and
     * "selectOrderPosition". These keys must match what onCreate reads and what the tap handler
     * writes.
     */
    public static void action(int selectPosition, String date, int orderType, String userId, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, OrderAct.class);
        intent.putExtra("selectPosition", selectPosition);
        intent.putExtra("date", date);
        intent.putExtra("orderType", orderType);
        intent.putExtra("userId", userId);
        activity.startActivityForResult(intent, requestCode);
    }
}
